/*
 * Navigates to another page ("work form") identified by a uuid, on a background thread.
 * executeAndroidAction closes any open popup menu and shows a progress dialog when the form is not
 * in the show cache. It then starts a thread that runs executeGotoPage and returns at once;
 * actionIsAsyn reports this to the caller. executeGotoPage merges the page parameters into paraMap
 * and shows a cached form that checkLatestWorkForm confirms is current. Otherwise it fetches the
 * form from the server and shows it in the callback. All UI work is posted through
 * YxrAndroidHandler rather than done on the worker thread.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.form.YxrAndroidFormCache;
import com.galvolor.android.form.YxrAndroidFormRequest;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProShow;
import com.galvolor.android.handler.plate.YxrAndroidPlatePageShow;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionGotoPage extends AYxrAndroidActionAnalyse
{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, final Map paraMap, List remainActionList,
			final YxrPermanentView actView)
	{
		final YxrPermanentActionUnitGotoPage gotoPage = (YxrPermanentActionUnitGotoPage) actionUnit;
		// An empty target uuid makes the action a no-op that still reports success.
		if (gotoPage.formUuid.toString().length() == 0)
			return "EXECUTE_SUCCESS";
		boolean isPopupStatus = YxrAndroidPopmenuMessage.getInstance().getPopupStatus();
		if(isPopupStatus)
		{
			YxrAndroidPopmenuMessage.getInstance().hidePopupMenu();
		}
		final String workFormUuid = gotoPage.formUuid.toString();
		YxrPermanentTableForm workForm = (YxrPermanentTableForm) YxrAndroidFormCache.WORK_FORM_SHOW_MAP
			.get(workFormUuid);
		if(workForm==null)
		{
			//如果展现没有缓存起来，则提示用户
			YxrAndroidDialogProShow proShow = new YxrAndroidDialogProShow("", "",true);
			YxrAndroidHandler.getInstance().toldMessage(proShow);
		}
		// Loading may hit the server, so it runs off the calling thread; paraMap and actView are
		// captured by the thread and shared with the page-show message.
		new Thread()
		{
			@Override
			public void run()
			{
				YxrAndroidActionGotoPage.this.executeGotoPage(workFormUuid, 
						paraMap, gotoPage, actView);
			}
		}.start();
		return "EXECUTE_SUCCESS";
	}

	/**
	 * Returns true so that callers treat this action as asynchronous.
	 */
	public boolean actionIsAsyn()
	{
		return true;
	}
	
	private void executeGotoPage(String workFormUuid, Map paraMap, final YxrPermanentActionUnitGotoPage gotoPage, 
			final YxrPermanentView actView)
	{
		Map gotoMap = gotoPage.pageParaMap.elementValue;
		// The page's own parameters are merged before the page-show message is built, so the new
		// page receives them through paraMap.
		mergeActiontoParamMap(gotoMap, paraMap, paraMap);
		
		YxrPermanentTableForm workForm = YxrAndroidFormCache.readWorkFormShow(workFormUuid);
		boolean isLastest = false;
		// The cached copy is kept so the server callback can fall back to it when the server
		// returns nothing.
		final YxrPermanentTableForm curWorkForm = workForm;
		if(workForm!=null)
		{
			isLastest = YxrAndroidFormCache.checkLatestWorkForm(workForm);
		}
		
		if(isLastest)
		{
			// A form that requires login is swapped for the "workformindex" form plus a warning
			// toast when no user is logged in; the same rule is repeated in the server callback.
			if(workForm.needLoginPlate.getBooleanValue())
			{
				boolean hasLogin = YxrAndroidViewUtil.userHasLoginned;
				if(!hasLogin)
				{
					workForm = YxrAndroidFormCache.readWorkFormShow("workformindex");
					YxrAndroidMessageToast toastMsg = new YxrAndroidMessageToast("没有登录", "W");
					YxrAndroidHandler.getInstance().toldMessage(toastMsg);
				}
			}
			
			//加载完毕，可以显示
			YxrAndroidPlatePageShow gotoPageMsg = new YxrAndroidPlatePageShow(workForm, gotoPage, paraMap, actView);
			YxrAndroidHandler.getInstance().toldMessage(gotoPageMsg);
		}
		else
		{
			// The server request needs a starting user: FLOW_START_USER from paraMap is used when
			// non-empty, else the logged-in author's uuid, else null.
			String startUserUuid = (String) paraMap.get("FLOW_START_USER");
			if(startUserUuid==null||startUserUuid.length()==0)
			{
				if(YxrAndroidViewUtil.authorUser!=null)
					startUserUuid = YxrAndroidViewUtil.authorUser.uuid.elementValue;
			}
			YxrAndroidFormRequest fromReadServer = new YxrAndroidFormRequest()
			{
				protected void getWorkFormSuccess(YxrPermanentTableForm tmpWorkForm) 
				{
					// A null server result falls back to the cached form even if it was judged out
					// of date; only when both are null is the "not found" toast shown.
					if(tmpWorkForm==null)
						tmpWorkForm = curWorkForm;
					if(tmpWorkForm!=null)
					{
						if(tmpWorkForm.needLoginPlate.getBooleanValue())
						{
							boolean hasLogin = YxrAndroidViewUtil.userHasLoginned;
							if(!hasLogin)
							{
								tmpWorkForm = YxrAndroidFormCache.readWorkFormShow("workformindex");
								YxrAndroidMessageToast toastMsg = new YxrAndroidMessageToast("没有登录", "W");
								YxrAndroidHandler.getInstance().toldMessage(toastMsg);
							}
						}
						YxrAndroidPlatePageShow gotoPageMsg = new YxrAndroidPlatePageShow(tmpWorkForm, gotoPage, paraMap, actView);
						YxrAndroidHandler.getInstance().toldMessage(gotoPageMsg);
					}
					else
					{
						//如果没有查询到结果，则显示提示信息
						YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("没找到展现，确认是否存在"));
					}
					
				}
				
				
			};
			fromReadServer.loadWorkFormFromServer(workFormUuid, startUserUuid);
		}
	}
	
}
