/*
 * Holds the settings of a popup-page action (a direction number, an edge distance and a view
 * container) and turns them into one PopupPage(...) script call placed after the given indent.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitPopupPage extends YxrPermanentActionUnit{

	public YxrPermanentNumber popupDirect         = new YxrPermanentNumber(0L);       //弹出窗口方向
	public YxrPermanentDouble popupDistance       = new YxrPermanentDouble(0.0);      //离边缘的距离
	public YxrPermanentViewContainer popupContainer = new YxrPermanentViewContainerFormGrid();
	
	public YxrPermanentActionUnitPopupPage(){
		this.actionName.elementValue = "弹出页面";
	}
	
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorPopupPage";
	}
	
	//创建动作代码
	public String createActionUnitCode(String headSpace){
		StringBuilder sb = new StringBuilder(String.valueOf(headSpace));
		sb.append("PopupPage(");
		sb.append(popupDirect).append(",");
		sb.append(popupDistance).append(",'");
		// The container's XML goes between single quotes, so the call reads
		// PopupPage(direction,distance,'xml');
		sb.append(popupContainer.getPermanentXml()).append("');");
		return sb.toString();
	}
	
}
