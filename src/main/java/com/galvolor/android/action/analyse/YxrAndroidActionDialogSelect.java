/*
 * Runs a selection-dialog action: it gets a list of key/text options, shows them in a single- or
 * multi-choice dialog, and writes the chosen key and text into the shared parameter map. Options
 * come either straight from an input muster held by the action unit or from an asynchronous server
 * call to selectComboBoxData. executeAndroidAction returns at once. The remaining actions in
 * remainActionList run only from the dialog's OK or cancel handlers, so paraMap must be the
 * mutable map those later actions read.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.YxrAndroidMessage;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.dialog.YxrAndroidDialogMultiply;
import com.galvolor.android.handler.dialog.YxrAndroidDialogSingle;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitDialogSelect;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterInput;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YxrAndroidActionDialogSelect extends AYxrAndroidActionAnalyseAsyn{

	/**
	 * Returns "EXECUTE_SUCCESS" before the dialog is shown or answered; the remaining actions are
	 * passed along rather than run here, so the dialog buttons decide when they continue.
	 */
	@SuppressWarnings({"rawtypes","unchecked"})
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,Map paraMap, List remainActionList,YxrPermanentView actView) {
		final YxrPermanentActionUnitDialogSelect dialogSelect = (YxrPermanentActionUnitDialogSelect)actionUnit;
		loadSelectDataList(dialogSelect,paraMap,remainActionList,actView);
		return "EXECUTE_SUCCESS";
	}
	
	@SuppressWarnings({"rawtypes","unchecked"})
	private void loadSelectDataList(final YxrPermanentActionUnitDialogSelect dialogSelect,final Map paraMap, final List remainActionList,final YxrPermanentView actView){
		// Inline options need no server round trip, so the dialog is queued right away with the
		// muster's own list.
		if(dialogSelect.selectMuster instanceof YxrPermanentKeyTxtPntMusterInput){
			YxrPermanentKeyTxtPntMusterInput inputMuster = (YxrPermanentKeyTxtPntMusterInput)dialogSelect.selectMuster;
			YxrPermanentList dataList = inputMuster.dataMusterList;
			showSelectDialog(dialogSelect,dataList,paraMap,remainActionList,actView);
		}else{
			// Page number, page size and a sort string are sent after the muster and a map wrapper
			// of paraMap, in that argument order, to selectComboBoxData.
			YxrPermanentNumber pageNo = new YxrPermanentNumber(0L);
			YxrPermanentNumber pageSize =new YxrPermanentNumber(-1L);
			YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
			YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront("请求数据......",
				"请求中",YxrPlateBusinessServer.class.getName(),"selectComboBoxData",
				new AYxrPermanentObject[]{dialogSelect.selectMuster,new YxrPermanentMap(paraMap),pageNo,pageSize,productPer}){
				@SuppressWarnings({"unchecked", "rawtypes"})
				protected void callServerSuccess(AYxrPermanentObject result) {
					YxrPermanentList dataList  = (YxrPermanentList)result;
					YxrAndroidActionDialogSelect.this.showSelectDialog(dialogSelect,dataList,paraMap,remainActionList,actView);
				}
			};
			// Only queues the call; the dialog, and with it the rest of the action chain, appears
			// only once callServerSuccess runs.
			YxrAndroidHandler.getInstance().toldMessage(callServer);
		}
	}
	
	@SuppressWarnings({"unchecked","rawtypes"})
	private void showSelectDialog(final YxrPermanentActionUnitDialogSelect dialogSelect,final YxrPermanentList dataList,final Map paraMap, final List remainActionList,final YxrPermanentView actView){
		List selectList = null ;
		// A null list becomes an empty one, so both arrays below have length zero and the dialog
		// still opens.
		if(dataList==null){
			selectList = new ArrayList();
		}else{
			selectList = dataList.elementValue;
		}
		YxrPermanentString dialogTitlePer = YxrActionUtil.getOperatorString(dialogSelect.dialogTitle, paraMap);
		String dialogTitleStr = null;
		// When the title expression does not resolve against paraMap, a fixed default title is
		// used instead.
		if(dialogTitlePer==null){
			dialogTitleStr = "选择";
		}else{
			dialogTitleStr = dialogTitlePer.elementValue;
		}
		// The two arrays run in parallel: items {key "01", txt "Red"} and {key "02", txt "Blue"}
		// give nameArray ["Red","Blue"] and valueArray ["01","02"]. Every element must be a
		// YxrPermanentKeyTextPnt or the cast throws.
		String[] nameArray = new String[selectList.size()];
		String[] valueArray = new String[selectList.size()];
		String selectValue = dialogSelect.selectDefaultValue.toString();
		for(int i=0;i<selectList.size();i++){
			YxrPermanentKeyTextPnt keyTxt = (YxrPermanentKeyTextPnt)selectList.get(i);
			nameArray[i]= keyTxt.txt.toString();
			valueArray[i]= keyTxt.key.toString();
		}
		YxrAndroidMessage selectDialogMessage = null ;
		// singleSelectItem picks between the single-choice and the multi-choice dialog; both
		// receive the same arrays and the default value as the preselection.
		if(dialogSelect.singleSelectItem.getBooleanValue()){
			selectDialogMessage = new YxrAndroidDialogSingle(dialogTitleStr,nameArray,valueArray,selectValue){
				protected void pressOkButton() {
					// An index of -1 means no item was chosen. paraMap is then left unchanged, but
					// the remaining actions still run.
					if(selectItemIndex!=-1){
						String nameStr = name[selectItemIndex];
						String valueStr = value[selectItemIndex];
						paraMap.put(dialogSelect.saveKeyValue,new YxrPermanentString(valueStr));
						// The display text is stored under the save key plus "Text", so a save key
						// "color" also fills "colorText".
						YxrPermanentString saveKeyText = new YxrPermanentString(dialogSelect.saveKeyValue.toString()+"Text");
						paraMap.put(saveKeyText,new YxrPermanentString(nameStr));
					}
					YxrAndroidActionContent.exeActionGroup(paraMap,remainActionList,actView);
				}
				protected void pressNoButton() {
					// Cancel clears both the value key and its "Text" key to empty strings, then
					// continues the chain just as OK does.
					paraMap.put(dialogSelect.saveKeyValue,new YxrPermanentString(""));
					YxrPermanentString saveKeyText = new YxrPermanentString(dialogSelect.saveKeyValue.toString()+"Text");
					paraMap.put(saveKeyText,new YxrPermanentString(""));
					YxrAndroidActionContent.exeActionGroup(paraMap,remainActionList,actView);
				}
			};
		}else{
			selectDialogMessage = new YxrAndroidDialogMultiply(dialogTitleStr,nameArray,valueArray,selectValue){
				protected void pressOkButton() {
					// The multi-choice dialog exposes its combined selectValue and selectName
					// fields, which are written without any empty-selection check.
					paraMap.put(dialogSelect.saveKeyValue,new YxrPermanentString(this.selectValue));
					YxrPermanentString saveKeyText = new YxrPermanentString(dialogSelect.saveKeyValue.toString()+"Text");
					paraMap.put(saveKeyText,new YxrPermanentString(selectName));
					YxrAndroidActionContent.exeActionGroup(paraMap,remainActionList,actView);
				}
				protected void pressNoButton() {
					paraMap.put(dialogSelect.saveKeyValue,new YxrPermanentString(""));
					YxrPermanentString saveKeyText = new YxrPermanentString(dialogSelect.saveKeyValue.toString()+"Text");
					paraMap.put(saveKeyText,new YxrPermanentString(""));
					YxrAndroidActionContent.exeActionGroup(paraMap,remainActionList,actView);
				}
			};
		}
		YxrAndroidHandler.getInstance().toldMessage(selectDialogMessage);
	}

}
