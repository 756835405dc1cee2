/*
 * Queries the server for one module's data and shows the answer in a detail dialog.
 * executeAndroidAction first resolves the unit's request parameters into paraMap, joins the wanted
 * result cell ids with commas, and calls getModuleDataValue on YxrPlateBusinessServer with the
 * module id, those ids, paraMap and a product string. On success showInfoDetailDialog parses the
 * reply into key/value pairs, maps each title to the value of its cell id, formats digit-only
 * values as dates where a format is given, and shows the dialog. The remaining actions run only
 * when its OK button is pressed.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.dialog.YxrAndroidDialogDetail;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitDialogDetail;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询服务器数据，并以详情弹出框的形式展示。
 *
 */
public class YxrAndroidActionDialogDetail extends AYxrAndroidActionAnalyseAsyn{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
			final Map paraMap, final List remainActionList, final YxrPermanentView actView) {
		final YxrPermanentActionUnitDialogDetail dialogDetail = (YxrPermanentActionUnitDialogDetail) actionUnit;

		// 保存Request所需参数。
		List paraNameList = dialogDetail.paraNameList.elementValue;
		// Names and values are paired by index, so the value list must be at least as long as the
		// name list or get(i) throws IndexOutOfBoundsException.
		List paraValueList = dialogDetail.paraValueList.elementValue;
		int i = 0;
		for ( ; i < paraNameList.size() ; i++ ){
			YxrPermanentString paraNamePer = (YxrPermanentString) paraNameList.get(i);
			YxrPermanentString paraValPer = (YxrPermanentString) paraValueList.get(i);
			// Each value is resolved with the current user and the screen flag; a null result
			// skips the put, leaving any earlier entry under that name in paraMap.
			YxrPermanentString contentSet = YxrActionUtil.getContentValue(paraValPer, YxrAndroidViewUtil.authorUser,
					YxrAndroidPlateConfig.isUpperScreen(),paraMap );
			if ( contentSet != null ){
				// Written into the shared paraMap itself, so these parameters reach the server
				// call below and stay visible to later actions.
				paraMap.put(paraNamePer, contentSet);
			}
		}

		// 是否是前台查询。
		boolean requestFront = true;

		// 生成选择查询的列数据。
		StringBuffer cellSb = new StringBuffer();
		List infoResultList = dialogDetail.infoResultList.elementValue;
		// A comma is added only before every id after the first: ids a and b give "a,b", and an
		// empty list gives an empty string.
		for ( i = 0 ; i < infoResultList.size() ; i++ ){
			YxrPermanentString resultCellUuid = (YxrPermanentString) infoResultList.get(i);
			if ( cellSb.length() > 0 ){
				cellSb.append(",");
			}
			cellSb.append(resultCellUuid.elementValue);
		}

		// 设置服务器接口。
		String className = YxrPlateBusinessServer.class.getName();
		// The server call is named by class and method; its arguments are the module id, the
		// joined cell ids, all of paraMap wrapped as a YxrPermanentMap, and a fixed product
		// string.
		String methodName = "getModuleDataValue";
		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{
				dialogDetail.moduleDataUuid,new YxrPermanentString(cellSb.toString()),new YxrPermanentMap(paraMap),productPer
				};

		if ( requestFront ){
			String message = "正在查询数据......";
			String title = "提示";
			YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message,title,className,methodName,paraObj){

				@Override
				protected void callServerSuccess(AYxrPermanentObject result) {
					// A null reply becomes an empty string, so the dialog still opens, with every
					// value left null.
					String s = result == null ? "" : result.toString();
					YxrAndroidActionDialogDetail.this.showInfoDetailDialog(dialogDetail,s ,paraMap,remainActionList,actView);
				}
			};
			// Returns before the server replies; the remaining actions continue only from the
			// detail dialog's OK button.
			YxrAndroidHandler.getInstance().toldMessage(callServer);
			return "EXECUTE_SUCCESS";
		}else{
			YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(className,methodName,paraObj) {
				@Override
				protected void callServerSuccess(AYxrPermanentObject result) {
					String s = result == null ? "" : result.toString();
					YxrAndroidActionDialogDetail.this.showInfoDetailDialog(dialogDetail,s ,paraMap,remainActionList,actView);
				}
			};
			callServer.execute("");
			return "EXECUTE_SUCCESS";
		}
	}

	private void showInfoDetailDialog(YxrPermanentActionUnitDialogDetail dialogDetail,final String infoStr,final Map paraMap,final List remainActionList,final YxrPermanentView actView){
		// 查询反馈结果。
		List infoTitleList = dialogDetail.infoTitleList.elementValue;
		List infoResultList = dialogDetail.infoResultList.elementValue;
		List infoFormatList = dialogDetail.infoFormatList.elementValue;

		// Both arrays follow the title list, so the result list must be at least as long as it, or
		// get(i) below throws IndexOutOfBoundsException.
		String[] titleArr = new String[infoTitleList.size()];
		String[] infoArr = new String[infoTitleList.size()];

		// 反馈数据以"-YXR-"分隔，每项为"键=值"。
		Map tmpMap = new HashMap();
		// Each piece is split at its first '=' only: "a=1-YXR-b=x=y" gives a to "1" and b to
		// "x=y"; pieces without '=' are dropped, and a repeated key keeps its last value.
		String[] tmpArr = infoStr.split("-YXR-");
		int i = 0 ;
		for ( ; i < tmpArr.length ; i++ ){
			int index = tmpArr[i].indexOf("=");
			if ( index != -1 ){
				tmpMap.put(tmpArr[i].substring(0,index), tmpArr[i].substring(index + 1));
			}
		}

		for ( i = 0 ; i < infoTitleList.size() ; i++ ){
			YxrPermanentString titlePer = (YxrPermanentString) infoTitleList.get(i);
			titleArr[i] = titlePer == null ? "" : titlePer.elementValue;
			YxrPermanentString resultPer = (YxrPermanentString) infoResultList.get(i);
			// A cell id with no matching key leaves a null entry, and a null cell id looks up the
			// empty key.
			infoArr[i] = (String) tmpMap.get(resultPer == null ? "" : resultPer.toString());

			// 处理日期格式
			if ( i < infoFormatList.size() ){
				YxrPermanentString formatPer = (YxrPermanentString) dialogDetail.infoFormatList.elementValue.get(i);
				String formatStr = formatPer.toString();
				if (formatStr.length() > 0)//如果有格式
				{
					 // Only all-digit values are read as milliseconds since the epoch and
					 // formatted with the given SimpleDateFormat pattern; digits beyond the long
					 // range make parseLong throw NumberFormatException, and a bad pattern throws
					 // IllegalArgumentException.
					 if(infoArr[i] != null && infoArr[i].matches("\\d{1,}"))  //如果为毫秒
					{
							SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);
							long dateTime = Long.parseLong(infoArr[i]);
							infoArr[i] = dateFormat.format(new Date(dateTime));
					}
				}
			}
		}


		// 弹出框的标题。
		YxrPermanentString titlePer = YxrActionUtil.getContentValue(
				dialogDetail.dialogTitle, YxrAndroidViewUtil.authorUser,
				YxrAndroidPlateConfig.isUpperScreen(),paraMap );
		// The title is resolved the same way as the request parameters; a null result shows an
		// empty title.
		String s = titlePer == null ? "" : titlePer.elementValue;
		YxrAndroidDialogDetail dialogMessage = new YxrAndroidDialogDetail(s,titleArr,infoArr){
			@Override
			protected void pressOkButton() {
				// OK resumes the remaining actions with the same paraMap, which still holds the
				// request parameters added above.
				YxrAndroidActionContent.exeActionGroup(paraMap,remainActionList,actView);
			}
		};
		YxrAndroidHandler.getInstance().toldMessage(dialogMessage);
	}
}
