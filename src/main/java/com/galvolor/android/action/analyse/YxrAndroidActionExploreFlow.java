/*
 * Fetches a workflow by UUID from the server and shows it either as a full-height popup or
 * embedded in an existing carrier component named by carryUuid. The UUID expression is resolved
 * against paraMap first. An empty or unresolved UUID produces an error toast and no request. The
 * server call is asynchronous, and all view building happens in its success callback after
 * executeAndroidAction has already returned.
 */
package com.galvolor.android.action.analyse;

import android.app.Activity;
import android.widget.FrameLayout;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.complex.YxrAndroidComponentCarrier;
import com.galvolor.android.view.complex.swing.YxrAndroidSwingCarrier;
import com.galvolor.android.view.swing.YxrAndroidSwingWorkFlow;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitExploreFlow;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.size.YxrDimension;
import com.galvolor.util.action.YxrActionUtil;
import com.galvolor.work.server.YxrWorkFlowServer;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionExploreFlow extends AYxrAndroidActionAnalyse{

	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,Map paraMap, List remainActionList,YxrPermanentView actView) {
		final YxrPermanentActionUnitExploreFlow exploreFlow = (YxrPermanentActionUnitExploreFlow)actionUnit;
		YxrPermanentString flowUuid = YxrActionUtil.getOperatorString(exploreFlow.flowUuid,paraMap);
		// Both a null result and an empty string stop here with an error toast, yet still return
		// success, so the calling chain treats this as handled.
		if(flowUuid==null||flowUuid.toString().length()==0){
			YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("没有定义流程UUID","E"));
			return "EXECUTE_SUCCESS";
		}
		String message = "正在请求流程......";
		String title = "提示" ;
		String className = YxrWorkFlowServer.class.getName();
		String methodName = "getWorkFlowForUserName";
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{flowUuid};
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message,title,className,methodName,
			paraObj){
			@Override
			protected void callServerSuccess(AYxrPermanentObject result) {
				// A null result, meaning no such flow, is reported with the configured flow name
				// rather than the UUID.
				YxrPermanentTableFlow workFlow = (YxrPermanentTableFlow)result;
				if(workFlow==null){
					YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast(exploreFlow.flowName+"不存在"));
				}else{
					boolean isPopupShow = false;
					// An empty carryUuid means there is no target container, so the flow view is
					// built for popup display instead of embedding.
					if(exploreFlow.carryUuid.toString().length()==0){
						isPopupShow = true;
					}
					Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
					YxrAndroidSwingWorkFlow workFlowView = new YxrAndroidSwingWorkFlow(activity,workFlow,isPopupShow);
					if(isPopupShow){
						YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
						YxrAndroidPopmenuMessage popupMenu = YxrAndroidPopmenuMessage.getInstance();
						// The popup is sized to the full screen height; the popup message is a
						// shared instance, so this replaces whatever popup content it held before.
						popupMenu.setPopupInfo(workFlowView,1,screenSize.height);
						YxrAndroidHandler.getInstance().toldMessage(popupMenu);
					}else{
						IYxrAndroidView viewInfo = YxrAndroidViewUtil.searchAndroidViewInfo(exploreFlow.carryUuid);
						// If the UUID matches no view, or a view that is not a carrier, nothing is
						// shown and no message is given.
						if(viewInfo!=null&&viewInfo instanceof YxrAndroidComponentCarrier){
							YxrAndroidComponentCarrier carryViewInfo = (YxrAndroidComponentCarrier)viewInfo;
						    YxrAndroidSwingCarrier carryPane = carryViewInfo.getCarryPane();
						    // Clearing the carrier first makes a repeated explore replace the
						    // previous flow instead of stacking views.
						    carryPane.removeAllViews();
						    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
							carryPane.addView(workFlowView,params);
						    // postInvalidate is used because it may be called from a non-UI
						    // thread.
						    carryPane.postInvalidate();
						}
					}
				}
			}
		};
		// Returns as soon as the request is queued; the view appears later, if at all.
		YxrAndroidHandler.getInstance().toldMessage(callServer);
		return "EXECUTE_SUCCESS";
	}
	
}
