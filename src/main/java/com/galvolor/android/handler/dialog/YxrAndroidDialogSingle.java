/*
 * A single-choice list dialog built on YxrAndroidDialogLayout from two arrays, name and value,
 * indexed together. The constructor picks the first index whose value equals the given one, or
 * index 0 when there is no match. getMessageHeight sizes the list area to at most seven rows.
 * fillMessageView builds a ListView with a YxrAndroidAdapterListSingle and moves the adapter's
 * selected value on each tap.
 */
package com.galvolor.android.handler.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.adapter.YxrAndroidAdapterListSingle;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;

public class YxrAndroidDialogSingle extends YxrAndroidDialogLayout {

	protected String[] name;
	protected String[] value;
	/**
	 * -1 means nothing is selected; after construction it stays -1 only when name is empty.
	 */
	protected int selectItemIndex = -1;
	
	public YxrAndroidDialogSingle(String title, String[] name, String[] value){
		
		this(title, name, value, null);
	}
	
	public YxrAndroidDialogSingle(String title, String[] name, String[] value, String selectValue) {
		
		super(title, 2, false);
		
		// Null arrays become empty ones, so later length checks need no null tests.
		if (name == null)
			name = new String[0];
		if (value == null)
			value = new String[0];

		this.name = name;
		this.value = value;
		
		// With duplicate values, the first match wins.
		if(selectValue!=null)
			for(int i=0;i<value.length;i++){
				
				if(selectValue.equals(value[i])){
					selectItemIndex = i; 
					break;
				}
			}
		
		if(name!=null&&name.length>0&&selectItemIndex==-1)
			selectItemIndex=0;
	}
	
	/**
	 * No bounds check is made; fillMessageView indexes value with this, so it must be -1 or a
	 * valid index.
	 */
	public void setSelectItemIndex(int selectItemIndex){
		this.selectItemIndex = selectItemIndex;
	}

	protected int getMessageHeight(int dialogWidth){

		int viewHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// Each row is 1.2 default rows high and at most seven rows are counted; rowHeight 50 with
		// 10 values gives 7*60=420, plus viewGrap. With no values, one row is reserved.
		int rowHeight = (int)(viewHeight*1.2);
		int msgHeight = rowHeight;
			
		if(value!=null&&value.length>0){
			int valueCount = value.length>7?7:value.length;
			msgHeight = rowHeight*(valueCount);
		}

		return msgHeight+viewGrap;
	}
	
	protected void fillMessageView(YxrAndroidLayoutAbsolute layer, int viewTop, int messageHeight){

		Activity context = YxrAndroidUIManager.getInstance().getRootActivity();

        // 创建listview
        final ListView listView = new ListView(context);
        
        // 设置listview的分隔线样式
        listView.setDivider(context.getResources().getDrawable(R.drawable.list_divider));
        // 设置点击事件,将listview的背景设置成透明色
        listView.setSelector(new ColorDrawable(0));
        // Matching the cache hint to the dialog background keeps the list background in that color
        // while it scrolls.
        listView.setCacheColorHint(YxrAndroidDialogContent.getDialogBackColor());
        // 设置footer不显示分割线
        listView.setFooterDividersEnabled(false);

        // An empty string is passed to the adapter when nothing is selected.
        String valueStr = "";
		if(selectItemIndex!=-1)
        	valueStr = value[selectItemIndex];
        
        final YxrAndroidAdapterListSingle listAdapter = new YxrAndroidAdapterListSingle(value, name, valueStr);
        listView.setAdapter(listAdapter);
        
		final int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		
		// 列表位置
        YxrAndroidLayoutAbsolute.LayoutParams listParam 
			= new YxrAndroidLayoutAbsolute.LayoutParams(viewGrap, 
					viewTop, dialogWidth-viewGrap-viewGrap, messageHeight);
		// The list is inset by viewGrap on the left and right of the dialog width.
		layer.addView(listView, listParam);
		
   		// Scrolls the list so that the selected row is in view when the dialog opens.
   		if(selectItemIndex!=-1)
        	listView.setSelection(selectItemIndex);
        
   		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView adapterView, View view,
					int position, long id) {
				// The tapped position is used directly as an index into value, and the adapter is
				// redrawn to show the new choice.
				selectItemIndex = position;
				listAdapter.setSelectedValue(value[selectItemIndex]);
				listAdapter.notifyDataSetChanged();
			}
		});
	}
}
