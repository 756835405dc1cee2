/*
 * Data cell whose values are entered directly: constantKeyList holds the column keys and
 * constantValList the values, which are returned whole regardless of the parameters or paging
 * requested.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentModuleCellConstant extends YxrPermanentModuleCell {
	public YxrPermanentList constantKeyList = new YxrPermanentList();
	public YxrPermanentList constantValList = new YxrPermanentList();
	
	public YxrPermanentModuleCellConstant(){
		this.cellName.elementValue = "直接通过录入获取";
		this.editorClass.elementValue = "com.galvolor.data.swing.pane.YxrModuleCellEditorPaneConstant";
	}
	
	public com.galvolor.permanent.YxrPermanentPageData getModuleCellDataList(YxrPermanentMap parameter,YxrPermanentNumber dataPageNo,YxrPermanentNumber dataPageSize){
		YxrPermanentPageData pageData = new YxrPermanentPageData();
		
		// 检测参数
		if(this.constantValList.elementValue == null){
			return pageData;
		}
		
		// 添加参数,全部数据显示
		pageData.dataCount.elementValue = new Long(this.constantValList.elementValue.size());
		// dataCount equals the number of values, so the single page holds every entry.
		pageData.dataList.elementValue.addAll(this.constantValList.elementValue);
		
		return pageData;
	}
	
	public List getResultKeyNameList(){
		List keyValList = new ArrayList();
		int count = this.constantKeyList.elementValue.size();
		for(int i=0; i<count; i++){
			// Each key must be a YxrPermanentString and serves as both the key and its display
			// text.
			YxrPermanentString key = (YxrPermanentString)(this.constantKeyList.elementValue.get(i));
			YxrPermanentKeyText keyTxt = new YxrPermanentKeyText(key,key);
			keyValList.add(keyTxt);
		}
		return keyValList;
	}
}
