/*
 * Shows a two-button dialog whose message band is a list of checkable items, where name and value
 * are parallel arrays, value[i] being the item id and name[i] its label. The current choice is
 * held as comma-joined strings in selectValue and selectName, kept in the same order. Each tap on
 * a row toggles that value in both strings and passes the new selectValue to the list adapter,
 * which then redraws.
 */
package com.galvolor.android.handler.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.adapter.YxrAndroidAdapterListMultiply;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;

/**
 * 在对话框内显示一个复选的消息对话框基本类
 * 
 */
public class YxrAndroidDialogMultiply extends YxrAndroidDialogLayout {
	
	/**
	 * 消息对话框中显示的标题名称列表
	 */
	protected String[] name;
	/**
	 * 消息对话框中显示的互换值列表
	 */
	protected String[] value;
	/**
	 * 当前选择的互换值内容，多个互换值间用“,”分割
	 */
	protected String selectValue;
	/**
	 * 当前选择的标题内容，多个标题用“,”分割
	 */
	protected String selectName;

	public YxrAndroidDialogMultiply(String title, String[] name, String[] value) {
		this(title, name, value, null);
	}

	public YxrAndroidDialogMultiply(String title, String[] name,
			String[] value, String selectValue) {
		//两个按钮的对话框
		super(title, 2,false);
		// Null arrays and a null selection become empty, so the later loops and split calls need
		// no null checks.
		if(name == null){
			name = new String[0];
		}
		if(value == null){
			value = new String[0];
		}
		if(selectValue == null){
			selectValue = "";
		}
		this.name = name;
		this.value = value;
		//获取初始选中的标题
		setSelectedValue(selectValue);
	}
	
	/**
	 * 直接设定选中值，不可以从目前面板控件重置，建议仅用于初始化目前的选中项
	 * @param selectValue
	 */
	public void setSelectedValue(String selectValue){
		this.selectValue = selectValue;
		//同步更新选中的标题
		StringBuffer sb = new StringBuffer();
		// For each selected value, in the order given, the label of every equal entry in value is
		// appended: value {"a","b","c"} with names {"A","B","C"} and selection "c,a" yields "C,A".
		// Values not in the array are left out of selectName but stay in selectValue.
		if (selectValue != null) {
			String[] selectArray = selectValue.split(",");
			for (int i = 0; i < selectArray.length; i++) {
				for (int j = 0; j < value.length; j++) {
					if (value[j].equals(selectArray[i])) {
						if (sb.length() > 0)
							sb.append(",");
						sb.append(name[j]);
					}
				}
			}
		}
		selectName = sb.toString();
	}
	
	@Override
	protected int getMessageHeight(int dialogWidth) {
		int viewHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// Each list row is 1.2 default rows and the band holds at most 7 of them plus one gap.
		// With 48 px rows, 10 values give 7 x 48 + 10 = 346, and no values give 48 + 10 = 58.
		int rowHeight = (int)(viewHeight * ROW_HEIGHT_RATE);
		int msgHeight = rowHeight;
		if(value != null && value.length >0){
			int valueCount = value.length;
			//最多显示7行
			if(valueCount > 7){
				valueCount = 7;
			}
			msgHeight = rowHeight * valueCount;
		}
		return msgHeight + viewGrap;
	}

	@Override
	protected void fillMessageView(YxrAndroidLayoutAbsolute layer,
			int viewTop, int messageHeight) {
		Activity context = YxrAndroidUIManager.getInstance().getRootActivity();
		ListView listView = new ListView(context);
		listView.setDivider(context.getResources().getDrawable(
			R.drawable.list_divider));
		// A transparent selector, so pressing a row shows no highlight.
		listView.setSelector(new ColorDrawable(0));
		listView.setCacheColorHint(YxrAndroidDialogContent.getDialogBackColor());
		listView.setFooterDividersEnabled(false);
		final YxrAndroidAdapterListMultiply listAdapter = 
			new YxrAndroidAdapterListMultiply(this.value, this.name, this.selectValue);
		listView.setAdapter(listAdapter);
		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		LayoutParams listParam = new LayoutParams(viewGrap, viewTop,
			dialogWidth - viewGrap - viewGrap, messageHeight);
		layer.addView(listView,listParam);
		//设置默认选中项
		if(selectValue != null && selectValue.length() > 0){
		  String[] selectArray = selectValue.split(","); 
		  for(int i = 0;i < value.length;i++){
			  if(value[i].equals(selectArray[0])){
				  //设置选中项
				  listView.setSelection(i);
				  break;
			  }
		  }
		}
		
		//选择项后的相应处理
		listView.setOnItemClickListener(new OnItemClickListener(){
			public void onItemClick(AdapterView adapterView, View view, int positon,
					long id) {
				// An empty selection simply becomes the tapped item.
				if(selectValue == null || selectValue.length() == 0){
					selectValue = value[positon];
					selectName = name[positon];
				}else{
					StringBuffer valsb = new StringBuffer();
					StringBuffer namesb = new StringBuffer();
					String[] selectValueArray = selectValue.split(",");
					String[] selectNameArray = selectName == null ? new String[0] : selectName.split(",");
					boolean foundValue = false;
					// Rebuilds both strings without the tapped value, which removes it if it was
					// chosen. Names are taken by position, with an empty entry where selectName
					// has fewer parts, so the two strings stay aligned.
					for (int i = 0;i < selectValueArray.length;i++){
						if(selectValueArray[i].equals(value[positon])){
							foundValue = true;
						}else{
							if(valsb.length() > 0){
								valsb.append(",");
								namesb.append(",");
							}
							valsb.append(selectValueArray[i]);
							if(i < selectNameArray.length)
								namesb.append(selectNameArray[i]);
							else
								namesb.append("");
						}
					}
					// A value not already chosen is appended at the end. Example: "a,c" with "b"
					// tapped gives "a,c,b"; tapping "a" next gives "c,b".
					if(!foundValue){
						if(valsb.length() > 0){
							valsb.append(",");
							namesb.append(",");
						}
						valsb.append(value[positon]);
						namesb.append(name[positon]);
					}
					selectValue = valsb.toString();
					selectName = namesb.toString();
				}
				// The adapter receives only the value string, then is told to redraw so the row
				// states match it.
				listAdapter.setSelectedValue(selectValue);
				//列表重新显示，显示选中项的变化
				listAdapter.notifyDataSetChanged();
			}
  
		});
	}
	
}
