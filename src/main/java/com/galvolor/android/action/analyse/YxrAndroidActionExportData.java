/*
 * Exports module data: the action unit and the parameter map go to the server's exportModuleData,
 * and a byte-array reply is saved as a spreadsheet file that the app then tries to open. Any other
 * reply, and any failure, ends in a toast. The request runs through a call-server object whose
 * success and failure callbacks forward to the two private handlers. executeAndroidAction returns
 * before the result arrives.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.dialog.message.YxrAndroidDialogMessageDownload;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.store.YxrAndroidCacheFile;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitExportData;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionExportData extends AYxrAndroidActionAnalyse{

	@SuppressWarnings({"rawtypes","unchecked"})
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,Map paraMap, List remainActionList,YxrPermanentView actView) {
		final YxrPermanentActionUnitExportData exportData = (YxrPermanentActionUnitExportData)actionUnit;
		// Runs before paraMap is wrapped for the request, so the values it adds are part of what
		// the server receives.
		mergeActiontoParamMap(exportData.getExportParaMap(),paraMap,paraMap);
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "exportModuleData";
		// The server method receives the export unit first and then a map wrapper of paraMap.
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{exportData,new YxrPermanentMap(paraMap)};
		boolean requestFront = true;
		if(requestFront){
			String message = "正在导出数据......";
			String title = "提示" ;
			YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message,title,className,methodName,paraObj){
				protected void callServerSuccess(AYxrPermanentObject result) {
					YxrAndroidActionExportData.this.afterCallServerSuccess(result);
				}
				protected void callServerFailure(AYxrPermanentObject exceptionMessage) {
					YxrAndroidActionExportData.this.afterCallServerFailure(exceptionMessage);
				}
			};
			YxrAndroidHandler.getInstance().toldMessage(callServer);
		}else{
			YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(className,methodName,paraObj){
				protected void callServerSuccess(AYxrPermanentObject result) {
					YxrAndroidActionExportData.this.afterCallServerSuccess(result);
				}
				protected void callServerFailure(AYxrPermanentObject exceptionMessage) {
					YxrAndroidActionExportData.this.afterCallServerFailure(exceptionMessage);
				}
			};
			callServer.execute("");
		}
		return "EXECUTE_SUCCESS";
	}
	
	private void afterCallServerSuccess(AYxrPermanentObject result){
		// A null or non-byte-array result counts as "nothing to export" and only shows an error
		// toast.
		if(result!=null&&result instanceof YxrPermanentByteArray){
			YxrPermanentByteArray byteArray = (YxrPermanentByteArray)result;
			// Every export uses the same fixed file name.
			String tmpExportName = "yxrexportdata.xls";
			try {
				String tmpFileName = YxrAndroidCacheFile.saveFileInfoInCard(tmpExportName,byteArray.elementValue);
				YxrAndroidDialogMessageDownload.tryToOpenDownFile(tmpFileName);
			} catch (Exception err) {
				YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("无法写入文件"));
				err.printStackTrace();
			}
		}else{
			YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("没有数据导出来","E"));
		}
	}
	
	/**
	 * Any server-side failure gives the same generic error toast, and the exception message is not
	 * shown to the user.
	 */
	protected void afterCallServerFailure(AYxrPermanentObject exceptionMessage){
		YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("数据导出失败","E"));
	}
}
