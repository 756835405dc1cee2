/*
 * Fetches a workflow model and one of its instances from the server and draws them as a flow view.
 * executeAndroidAction resolves the flow uuid against paraMap and shows an error toast if it is
 * empty. Otherwise it posts a server call to getFlowInstanceAndFlowModel. The success callback
 * builds a YxrAndroidSwingWorkFlow, fills it with instance data, and shows it as a popup or inside
 * a carrier view named by carryUuid. The action returns "EXECUTE_SUCCESS" without waiting for the
 * server.
 */
package com.galvolor.android.action.analyse;

import android.app.Activity;
import android.view.ViewGroup;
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
import com.galvolor.permanent.YxrPermanentActionUnitInstanceImage;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.size.YxrDimension;
import com.galvolor.util.action.YxrActionUtil;
import com.galvolor.work.server.YxrWorkInstanceServer;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionInstanceImage extends AYxrAndroidActionAnalyse
{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paraMap, List remainActionList,
			final YxrPermanentView actView)
	{
		final YxrPermanentActionUnitInstanceImage instanceImage = (YxrPermanentActionUnitInstanceImage) actionUnit;

		final YxrPermanentString flowUuid = YxrActionUtil.getOperatorString(instanceImage.flowUuid, paraMap);
		if (flowUuid == null || flowUuid.toString().length() == 0)
		{
			YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("没有定义实例参数", "E"));
		}
		else
		{
			String message = "正在请求实例......";
			String title = "提示";
			String className = YxrWorkInstanceServer.class.getName();
			String methodName = "getFlowInstanceAndFlowModel";
			// The uuid type is sent with the uuid, so the server can tell which kind of uuid it
			// was given.
			AYxrPermanentObject[] paraObj = new AYxrPermanentObject[] { flowUuid, instanceImage.uuidType };

			YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message, title, className, methodName,
					paraObj)
			{
				protected void callServerSuccess(AYxrPermanentObject result)
				{
					YxrPermanentList flowList = (YxrPermanentList) result;

					/**
					 * 返回结果的顺序必须保持一致 1：流程模型信息 2：流程实例信息
					 */
					if (flowList != null && flowList.elementValue.size() >= 2)
					{
						YxrPermanentTableFlow workFlow = (YxrPermanentTableFlow) flowList.elementValue.get(0);
						YxrPermanentTableFlowInstance flowInstance = (YxrPermanentTableFlowInstance) flowList.elementValue
								.get(1);
						// An empty carrier uuid selects popup display; any other value targets an
						// embedded carrier.
						boolean isPopupShow = (instanceImage.carryUuid.toString().length() == 0);
						Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
						YxrAndroidSwingWorkFlow workFlowView = new YxrAndroidSwingWorkFlow(activity, 
								workFlow, isPopupShow);
						workFlowView.setFlowInstanceInfo(flowInstance, instanceImage.showFlowData.getBooleanValue(), 
								instanceImage.showAllData.getBooleanValue());
						if (isPopupShow)
						{
							YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
							YxrAndroidPopmenuMessage popupMenu = YxrAndroidPopmenuMessage.getInstance();
							// The popup is sized to the full screen height.
							popupMenu.setPopupInfo(workFlowView, 1, screenSize.height);
							YxrAndroidHandler.getInstance().toldMessage(popupMenu);
						}
						else
						{
							IYxrAndroidView viewInfo = 
								YxrAndroidViewUtil.searchAndroidViewInfo(instanceImage.carryUuid);
							// When the uuid names no view, or a view that is not a carrier, the
							// fetched flow is silently not shown.
							if(viewInfo!=null&&viewInfo instanceof YxrAndroidComponentCarrier)
							{
								YxrAndroidComponentCarrier carryViewInfo = (YxrAndroidComponentCarrier) viewInfo;
								YxrAndroidSwingCarrier carryPane = carryViewInfo.getCarryPane();
								// The carrier's children are cleared first, so repeated runs
								// replace the previous flow instead of stacking views; the flow
								// view fills the carrier and postInvalidate asks for a redraw.
								carryPane.removeAllViews();
								FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
								carryPane.addView(workFlowView, params);
								carryPane.postInvalidate();
							}
						}
					}
					else
					{
						YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("没有查到实例数据"));
					}
				}
			};
			YxrAndroidHandler.getInstance().toldMessage(callServer);
		}

		return "EXECUTE_SUCCESS";
	}

}
