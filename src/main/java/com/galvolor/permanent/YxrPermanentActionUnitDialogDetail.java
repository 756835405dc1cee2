/*
 * Describes a step that opens a data dialog for one module record. Display rows are kept as three
 * parallel lists (title, result, format) and parameters as two parallel lists (name, value).
 * createActionUnitCode walks each group by a shared index and emits quoted triples or pairs inside
 * square brackets.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitDialogDetail extends YxrPermanentActionUnit{
	public YxrPermanentString dialogTitle = new YxrPermanentString("'数据信息'");
	public YxrPermanentString moduleDataUuid = new YxrPermanentString();
	public YxrPermanentString moduleDataName = new YxrPermanentString();
	public YxrPermanentList infoTitleList = new YxrPermanentList();
	public YxrPermanentList infoResultList = new YxrPermanentList();
	public YxrPermanentList infoFormatList = new YxrPermanentList();
	public YxrPermanentList paraNameList = new YxrPermanentList();
	public YxrPermanentList paraValueList = new YxrPermanentList();
	public YxrPermanentString dialogStatus = new YxrPermanentString("'查看数据详情'");
	public YxrPermanentActionUnitDialogDetail(){
		this.actionName.elementValue = "数据对话框";//动作名称
	}
	public String getActionMemo(){
		return this.actionName+(this.moduleDataName.toString().length()>0?"("+this.moduleDataName.toString()+")":"");
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorDialogDetail";
	}
	public String createActionUnitCode(String headSpace){
		StringBuffer showsb = new StringBuffer();
		// infoTitleList sets the count, so infoResultList and infoFormatList must each hold at
		// least as many entries or get(i) throws. Two rows flatten to 'a','r1','f1','b','r2','f2'.
		for(int i=0;i<this.infoTitleList.elementValue.size();i++){
			if(i > 0){
				showsb.append(",");
			}
			YxrPermanentString titlePer = (YxrPermanentString)this.infoTitleList.elementValue.get(i);
			YxrPermanentString resultPer = (YxrPermanentString)this.infoResultList.elementValue.get(i);
			YxrPermanentString formatPer = (YxrPermanentString)this.infoFormatList.elementValue.get(i);
			showsb.append("'"+titlePer+"','"+resultPer+"','"+formatPer+"'");
		}
		StringBuffer parasb = new StringBuffer();
		// paraNameList likewise sets the count here, so paraValueList needs one entry for each
		// name.
		for(int i=0;i<this.paraNameList.elementValue.size();i++){
			if(i > 0){
				parasb.append(",");
			}
			YxrPermanentString namePer = (YxrPermanentString)this.paraNameList.elementValue.get(i);
			YxrPermanentString valuePer = (YxrPermanentString)this.paraValueList.elementValue.get(i);
			parasb.append("'"+namePer+"','"+valuePer+"'");
		}
		// The title is inserted without added quotes, since its value carries its own, while
		// moduleDataUuid is wrapped in quotes here.
		return headSpace+"DialogDetail("+this.dialogTitle+",'"+this.moduleDataUuid+"',["+showsb+"],["+parasb+"])";
	}
}
