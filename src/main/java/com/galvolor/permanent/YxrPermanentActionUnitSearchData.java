/*
 * Stores a list of views, a distinct UUID string and a boolean flag for a search action, and
 * renders them as one SearchData(...) script call after the given indent.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitSearchData extends YxrPermanentActionUnit {
  
  public YxrPermanentList  searchViewList   = new YxrPermanentList();
  public YxrPermanentString distinctUuid     = new YxrPermanentString();
  public YxrPermanentBoolean popupDirect     = new YxrPermanentBoolean(true);    
  
  public YxrPermanentActionUnitSearchData(){
    actionName.elementValue = "查询动作";
  }
  
  public String getActionEditorClassName(){
    return "com.galvolor.work.swing.action.editor.YxrActionEditorSearchData";
  }
  
  //创建动作代码
  public String createActionUnitCode(String headSpace){
    StringBuffer sb = new StringBuffer();
    for(int i=0;i<searchViewList.elementValue.size();i++){
      // Each list entry must be a YxrPermanentView or the cast fails; each view's XML is quoted
      // and the results are comma-joined, so two views give ['xml1','xml2'] and an empty list
      // gives [].
      YxrPermanentView viewModel = (YxrPermanentView)searchViewList.elementValue.get(i);
      String viewXml     = viewModel.getPermanentXml();
      if(i > 0)sb.append(",");
      sb.append("'"+viewXml+"'");
    }
    return headSpace+"SearchData(["+sb+"],'"+distinctUuid+"',"+popupDirect+");";
    
  }
  
}
