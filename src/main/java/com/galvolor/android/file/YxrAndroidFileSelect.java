/*
 * Shows a dialog listing the folders and files under a starting path so the user can tick one
 * file, then reads that file's bytes and hands them, with its name, to the subclass through
 * afterSelectFileData. showPaneToSelect builds the list adapter, the ListView, its click listener
 * and the OK handler, passes the dialog to the shared handler, and queues the first call to
 * loadCurrentFilePath. From then on, loadCurrentFilePath refills the adapter from curFilePath, and
 * clicks change curFilePath or selectIndex. The row renderer, the click listener and the OK
 * handler all share those two fields.
 */
package com.galvolor.android.file;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogDefine;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.adapter.YxrAndroidAdapter;
import com.galvolor.compare.YxrComparatorString;
import com.galvolor.stream.YxrInputStream;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class YxrAndroidFileSelect 
{
	/**
	 * Placeholder entries, not real paths: rows are recognised by equals against these objects,
	 * and their names are shown as the row text for jumping to curRootPath or to the parent
	 * folder.
	 */
	protected static final File ROOT_FILE = new File("根目录"); 
	protected static final File PREV_FILE = new File("上级目录"); 
	//------------------------------------------------------------------------------------
	protected String curFilePath; 
	/**
	 * Starting folder; clicking ROOT_FILE returns here, and the two placeholder rows appear only
	 * while curFilePath is a longer string than this.
	 */
	protected String curRootPath; 
	protected boolean readData;
	//------------------------------------------------------------------------------------
	protected int selectIndex = -1; 
	protected int minFileCount = 6; 
	//------------------------------------------------------------------------------------
	protected YxrAndroidAdapter listAdapter; 
	protected ListView fileListView; 
	protected YxrComparatorString cmparator = new YxrComparatorString(true, true);
	//------------------------------------------------------------------------------------
	protected YxrAndroidDialogDefine defineDialog; 
	//------------------------------------------------------------------------------------
	public YxrAndroidFileSelect(String filePath, boolean readData)
	{
		this.curFilePath = filePath; 
		this.curRootPath = filePath; 
		this.readData = readData; 
	} 
	//---------------------------------------------------------------------------------
	protected abstract void afterSelectFileData(byte[] fileData, String fileName); 
	//---------------------------------------------------------------------------------
	public void showPaneToSelect()
	{
		final Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		listAdapter = new YxrAndroidAdapter() 
		{
			@Override
			public View getView(int index, View view, ViewGroup viewGroup) 
			{
				// Rows are built fresh on every call; the recycled view argument is ignored.
				File subFile = (File)this.getItem(index); 
				String fileName = subFile.getName(); 
				boolean isFile = subFile.isFile(); 
				boolean isDire = subFile.isDirectory(); 
				boolean isRoot = subFile.equals(ROOT_FILE); 
				boolean isPrev = subFile.equals(PREV_FILE);
				
				LinearLayout layout = new LinearLayout(context); 
				int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
				// Icon and text rows are 1.2 times the default row height, for example 50 becomes
				// 60 after the int cast.
				rowHeight = (int)(rowHeight * 1.2); 
				LinearLayout.LayoutParams chkParas = new LinearLayout.LayoutParams(32, 32); 
				chkParas.leftMargin = 3; 
				chkParas.rightMargin = 3; 
				LinearLayout.LayoutParams imgParas = new LinearLayout.LayoutParams(rowHeight, rowHeight); 
				LinearLayout.LayoutParams txtParas = new LinearLayout.LayoutParams(-1, rowHeight); 
				layout.setOrientation(LinearLayout.HORIZONTAL); 
				layout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				
				ImageView chkBox = new ImageView(context);
				// Only the row whose position equals selectIndex shows the checked image; every
				// other kind of row gets the unchecked image.
				if(index == selectIndex)
					chkBox.setImageResource(R.drawable.btn_check_on); 
				else if(isFile)
					chkBox.setImageResource(R.drawable.btn_check_off); 
				else if(isDire)
					chkBox.setImageResource(R.drawable.btn_check_off); 
				else if(isRoot)
					chkBox.setImageResource(R.drawable.btn_check_off); 
				else if(isPrev)
					chkBox.setImageResource(R.drawable.btn_check_off); 
				layout.addView(chkBox, chkParas);
				ImageView img = new ImageView(context); 
				if(isFile)
					img.setImageResource(R.drawable.tree_page); 
				else if(isDire)
					img.setImageResource(R.drawable.tree_folder); 
				else if(isRoot)
					img.setImageResource(R.drawable.tree_folder); 
				else if(isPrev)
					img.setImageResource(R.drawable.tree_folder); 
				layout.addView(img, imgParas); 
				
				TextView txt = new TextView(context);
				txt.setTextColor(YxrAndroidDialogContent.getDialogMessageColor());
				txt.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
				txt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				
				// An empty name leaves the TextView blank.
				if(fileName.length() > 0)
					txt.setText(fileName); 
				layout.addView(txt, txtParas); 
				
				return layout;
			}
		};
		listAdapter.getAdapterDataList();
		fileListView = new ListView(context);
		fileListView.setBackgroundColor(YxrAndroidDialogContent.getDialogBackColor());
		fileListView.setCacheColorHint(YxrAndroidDialogContent.getDialogBackColor());
		fileListView.setDivider(context.getResources().getDrawable(R.drawable.list_divider));
		fileListView.setAdapter(listAdapter);
		
		fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(AdapterView adapter, View view, int position, long id) 
			{
				File fileObj = (File)listAdapter.getItem((int)id); 
				// Real files are tested before the placeholders, so a click on a file only moves
				// the tick, while folders and the two placeholder rows change curFilePath and
				// reload the list.
				if(fileObj.isFile())
				{
					selectIndex = (int)id; 
					listAdapter.notifyDataSetChanged(); 
				}
				else if(fileObj.isDirectory())
				{
					curFilePath = fileObj.getAbsolutePath(); 
					loadCurrentFilePath(); 
				}
				else if(fileObj.equals(ROOT_FILE))
				{
					curFilePath = curRootPath; 
					loadCurrentFilePath(); 
				}
				else if(fileObj.equals(PREV_FILE))
				{
					// Moves up one level by taking the parent of the current folder; this row
					// exists only below the root, because of the length check in
					// loadCurrentFilePath.
					File tmpFileObj = new File(curFilePath); 
					File filePnt = tmpFileObj.getParentFile(); 
					curFilePath = filePnt.getAbsolutePath(); 
					loadCurrentFilePath(); 
				}
			}
		});
		defineDialog = new YxrAndroidDialogDefine(fileListView, "选择文件"
				, YxrAndroidDialogContent.getDialogMaxHeight(), 2) 
		{
			@Override
			protected void pressOkButton() 
			{
				// Checks the tick before reading: no tick, a missing item or a non-file each
				// produce an error toast instead of a call to afterSelectFileData.
				if(selectIndex == -1)
				{
					YxrAndroidMessageToast toastMsg = new YxrAndroidMessageToast("没有选择文件", "E"); 
					YxrAndroidHandler.getInstance().toldMessage(toastMsg); 
				}
				else 
				{
					File fileObj = (File)listAdapter.getItem(selectIndex); 
					if(fileObj == null)
					{
						YxrAndroidMessageToast toastMsg = new YxrAndroidMessageToast("文件不存在", "E"); 
						YxrAndroidHandler.getInstance().toldMessage(toastMsg); 
					}
					else if(!fileObj.isFile())
					{
						YxrAndroidMessageToast toastMsg = new YxrAndroidMessageToast("类型不是文件", "E"); 
						YxrAndroidHandler.getInstance().toldMessage(toastMsg); 
					}
					else 
					{
						String fileName = fileObj.getName(); 
						
						try 
						{
							// The whole file is read into memory in one call before the subclass
							// sees it.
							byte[] fileInfo = YxrInputStream.readInfoFromFile(fileObj.getAbsolutePath()); 
							afterSelectFileData(fileInfo, fileName); 
						}
						catch(Exception err)
						{
							YxrAndroidMessageToast toastMsg = new YxrAndroidMessageToast("异常：" + err.getMessage(), "E"); 
							YxrAndroidHandler.getInstance().toldMessage(toastMsg); 
						}
					}
				}
			}
		};
		// The dialog is handed to the handler first, and the list is filled 200 ms later on the
		// ListView's message queue, where the Thread's run method is called directly as a Runnable
		// rather than started as a separate thread.
		YxrAndroidHandler.getInstance().toldMessage(defineDialog);
		fileListView.postDelayed(new Thread() 
		{
			@Override
			public void run() 
			{
				loadCurrentFilePath(); 
			}
		}, 200); 
	}
	//---------------------------------------------------------------------------------
	protected void loadCurrentFilePath()
	{
		// Refills the shared adapter list in place, with directories first and then files, each
		// group sorted with cmparator.
		List adapterDataList = listAdapter.getAdapterDataList();
		adapterDataList.clear();
		
		File tmpFilePath = new File(curFilePath); 
		File[] subFileArr = tmpFilePath.listFiles(); 
		List fileObjList = new ArrayList(); 
		if(subFileArr != null)
		{
			for(int i=0;i<subFileArr.length;i++)
			{
				// Anything that is not a regular file, such as a directory, goes straight into the
				// adapter list; files wait in fileObjList so they end up after all folders.
				if(subFileArr[i].isFile())
					fileObjList.add(subFileArr[i]); 
				else 
					adapterDataList.add(subFileArr[i]); 
			}
		}
		Collections.sort(adapterDataList, cmparator); 
		if(fileObjList.size() > 0)
		{
			Collections.sort(fileObjList, cmparator); 
			for(int i=0;i<fileObjList.size();i++)
			{
				File tmpFileObj = (File)fileObjList.get(i); 
				adapterDataList.add(tmpFileObj); 
			}
		}
		// Below the root, both placeholders are inserted at position 0 in turn, so ROOT_FILE ends
		// at row 0 and PREV_FILE at row 1; at the root itself neither row appears.
		if(curFilePath.length() > curRootPath.length())
		{
			adapterDataList.add(0, PREV_FILE); 
			adapterDataList.add(0, ROOT_FILE); 
		}
		// selectIndex is reset here, so a tick from the previous folder does not carry over to
		// another row.
		selectIndex = -1;
		listAdapter.notifyDataSetChanged();
	}
}
