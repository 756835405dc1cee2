/*
 * Requests a work form from the server by naming the server class and method and passing the uuid,
 * a fixed product string and the upper-screen flag as parameters. The call object is handed to the
 * shared handler. Its success callback registers a non-null form through pushWorkFormUuid and then
 * calls getWorkFormSuccess, and its failure callback calls getWorkFormFailure.
 */
package com.galvolor.android.form;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;

public class YxrAndroidFormRequest 
{
	//-----------------------------------------------------------------
	public void loadWorkFormFromServer(String workFormUuid, String startUserUuid) 
	{
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "getWorkFormShow";
		YxrPermanentString workFormPer = new YxrPermanentString(workFormUuid); 
		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT"); 
		// The parameters travel in this array order: form uuid, product, then the upper-screen
		// flag.
		YxrPermanentBoolean isUpperBool = new YxrPermanentBoolean(YxrAndroidPlateConfig.isUpperScreen()); 
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{
			workFormPer, productPer, isUpperBool
		}; 
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront("正在加载，请稍后...", "请求中"
				, className, methodName, paraObj)
		{
			@Override
			protected void callServerSuccess(AYxrPermanentObject result) 
			{
				YxrPermanentTableForm workForm = (YxrPermanentTableForm)result;
				if(workForm != null)
					YxrAndroidViewUtil.pushWorkFormUuid(workForm); 
					
				// Called even when the result is null, so overrides must handle a null form.
				getWorkFormSuccess(workForm); 
			}
			@Override
			protected void callServerFailure(AYxrPermanentObject result) 
			{
				getWorkFormFailure(result); 
			}
		};
		YxrAndroidHandler.getInstance().toldMessage(callServer); 
	}
	//-----------------------------------------------------------------
	protected void getWorkFormSuccess(YxrPermanentTableForm tmpWorkForm)
	{
		
	}
	//-----------------------------------------------------------------
	protected void getWorkFormFailure(AYxrPermanentObject result)
	{
		// Shows the failure result's text as a toast; result must be non-null here, since toString
		// is called on it.
		YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast(result.toString())); 
	}
	//-----------------------------------------------------------------
}
