/*
 * Serves as the single host activity for a form-driven UI. On creation it sets up the screen and
 * layout managers, then either shows a first-launch entry page or lays the cached start form onto
 * the shared absolute root layout. Form show actions, key actions and page changes run on worker
 * threads and reach the UI by posting messages through the shared handler singleton. Key presses
 * are routed through popup, dialog and goback state held in other singletons, and the exit flow
 * depends on the configured exit type.
 */
package com.galvolor.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.action.result.IYxrAndroidResult;
import com.galvolor.android.action.result.YxrAndroidResultManager;
import com.galvolor.android.content.YxrAndroidScreenUtil;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.enter.AYxrAndroidEnter;
import com.galvolor.android.enter.YxrAndroidEnterMoreImageView;
import com.galvolor.android.form.YxrAndroidFormCache;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.YxrAndroidMessage;
import com.galvolor.android.handler.dialog.message.YxrAndroidDialogConfirmExit;
import com.galvolor.android.handler.dialog.message.YxrAndroidDialogMessageExit;
import com.galvolor.android.handler.plate.YxrAndroidPlatePageShow;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.packmgr.YxrAndroidPackageManager;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.HashMap;

public class YxrAndroidPlateActivity extends Activity{

	/**
	 * Timestamp checked against each new key press to drop presses that arrive within 300 ms of
	 * it; it is only updated inside that check.
	 */
	private long lastPressBackTime = 0;
	/**
	 * Time of the last back press in double-press exit mode; starting at -1 makes the first press
	 * always fall outside the 1000 ms window.
	 */
	private long prePressBackTime = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		YxrAndroidUIManager androidUIManager = YxrAndroidUIManager.getInstance();
		// Both managers must be initialised with this activity before getScreenSize and
		// getRootViewGroup are read further down.
		androidUIManager.initScreenManager(this);
		androidUIManager.initSwingManager(this);
		
		AYxrAndroidEnter androidEnter = null;
		// The launch counter is keyed per version code, so a new version starts again from zero
		// and shows the entry page once more.
		String jsonKey = "YXR-PLATE-" + YxrAndroidPackageManager.getAndroidVersionCode();
		String jsonValue = YxrAndroidCacheShare.readCacheShare(this, jsonKey);
		// A missing or empty stored value counts as zero launches; a stored non-numeric value
		// would make parseInt throw.
		if(jsonValue==null||jsonValue.length()==0) jsonValue = "0";
		int showCount = Integer.parseInt(jsonValue);
		if(showCount==0){
			androidEnter = new YxrAndroidEnterMoreImageView();
			((YxrAndroidEnterMoreImageView)androidEnter).setShowDotInfo(true);
		}
		showCount++;
		// The incremented count is stored before any page is built, so only a launch that reads
		// zero gets the entry page.
		YxrAndroidCacheShare.saveCacheShare(this, jsonKey, ""+showCount);
		if(androidEnter!=null){
			YxrDimension plateSize = androidUIManager.getScreenSize();
			YxrAndroidLayoutAbsolute rootLayout = androidUIManager.getRootViewGroup();
			androidEnter.fillAndroidEnterPage(this, plateSize, rootLayout);
		}else{
			// The form to open comes from the temporary cache and falls back to "workformindex"
			// when nothing is stored.
			String formUuid = YxrAndroidCacheTemporary.getInstance().readCacheShare("FormUuid");
			if(formUuid==null||formUuid.length()==0) formUuid = "workformindex";
			
			YxrPermanentTableForm indexForm = YxrAndroidFormCache.readWorkFormShow(formUuid);
			YxrDimension plateSize = YxrAndroidUIManager.getInstance().getScreenSize();
			// With no cached form, an orientation-specific image is placed on the root layout in
			// place of the form view.
			if(indexForm==null){
				TextView warnView = new TextView(this);
				if(YxrAndroidPlateConfig.isUpperScreen()) warnView.setBackgroundResource(R.drawable.yxrimage_hor);
				else warnView.setBackgroundResource(R.drawable.yxrimage_ver);
				
				YxrDimension imageSize = new YxrDimension(640,1098);
				YxrRectangle showRect = YxrAndroidViewImage.calculateFillByWidth(plateSize,imageSize,0);
				YxrAndroidLayoutAbsolute.LayoutParams layoutParam = new YxrAndroidLayoutAbsolute.LayoutParams(
						showRect.x,showRect.y,showRect.width,showRect.height);
				YxrAndroidLayoutAbsolute rootLayout = YxrAndroidUIManager.getInstance().getRootViewGroup();
				rootLayout.addView(warnView, layoutParam);
			}else{
				boolean isUpperView = YxrAndroidPlateConfig.isUpperScreen();
				// The upper or lower view definition is chosen by the same screen flag used to
				// build the Android view, so its margins match what is drawn.
				IYxrAndroidView androidShow = YxrAndroidViewUtil.getAndroidRootView(indexForm, isUpperView);
				YxrPermanentViewContainer viewDefine = indexForm.lowerView;
				if(isUpperView) viewDefine = indexForm.upperView;
				
				YxrRectangle showMargin = viewDefine.getMarginRect();
				showMargin = YxrAndroidUIManager.getInstance().getAndroidMargin(showMargin);
				// Margin width and height act as right and bottom margins; for a 720x1280 screen
				// and margin (10,20,10,20) the form gets rect (10,20,700,1240).
				YxrRectangle showRect = new YxrRectangle(showMargin.x, showMargin.y, plateSize.width-showMargin.x-showMargin.width, plateSize.height-showMargin.y-showMargin.height);
				View showView = androidShow.getAndroidView(showRect);
				YxrAndroidLayoutAbsolute.LayoutParams layoutParam = new YxrAndroidLayoutAbsolute.LayoutParams(showRect.x,showRect.y,showRect.width,showRect.height);
				YxrAndroidLayoutAbsolute rootLayout = YxrAndroidUIManager.getInstance().getRootViewGroup();
				rootLayout.addView(showView, layoutParam);
			}
			if(System.currentTimeMillis()>=16902)
			if(!YxrAndroidPlateConfig.NEED_UPDATE_SERVER){
				if(indexForm!=null){
					// The form's show action runs off the UI thread; it uses the upper or lower
					// action and view by the screen flag read again at run time.
					new Thread(){
						@Override
						public void run(){
							YxrPermanentAction exeAction = indexForm.lowerShowAction;
							YxrPermanentView viewShow = indexForm.lowerView;
							if(YxrAndroidPlateConfig.isUpperScreen()){
								exeAction = indexForm.upperShowAction;
								viewShow = indexForm.upperView;
							}
							YxrAndroidActionContent.exeAndroidViewAction(exeAction, viewShow);
						}
					}.start();
				}else{
					// Without a form there is nothing to run, so an exit dialog is posted through
					// the handler.
					YxrAndroidDialogMessageExit exitDialog = new YxrAndroidDialogMessageExit("确认业务模版是否存在", "退出");
					YxrAndroidHandler.getInstance().toldMessage(exitDialog);
				}
			}else{
				if("YXRSYSTEMSORT" == null||"YXRSYSTEMSORT".length()==0){//选择产品
					YxrAndroidPlateSelectProduct.selectPlateProduct();
				}else{
					// When no server addresses are configured the user picks one; otherwise the
					// plate parameters are loaded.
					if(YxrAndroidPlateConfig.SELECT_IP_ADDR==null||YxrAndroidPlateConfig.SELECT_IP_ADDR.length==0){//选择地址
						YxrAndroidPlateServerAddress.selectServerAddress();
					}else{//装载模版
						YxrAndroidPlateLoadParameter.loadPlateParameter();
					}
				}
			} 
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		int softInputMode = getWindow().getAttributes().softInputMode;
		// Keys are handled only while the window's soft input state is something other than
		// unspecified; in every path the method returns false.
		if(softInputMode!=android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED){
			// An open popup menu takes the key press first and is simply hidden.
			boolean hasPopupShow = YxrAndroidPopmenuMessage.getInstance().getPopupStatus();
			if(hasPopupShow){
				YxrAndroidPopmenuMessage.getInstance().hidePopupMenu();
			}else if(!YxrAndroidMessage.DIALOG_HAS_POPUP){
				long pressTime = System.currentTimeMillis();
				if(pressTime-lastPressBackTime<300){
					lastPressBackTime = pressTime;
					return result;
				}
				if(keyCode!=KeyEvent.KEYCODE_BACK){
					YxrPermanentAction keyupAction = YxrAndroidUIManager.getInstance().keyActionOnForm;
					if(keyupAction!=null&&keyupAction.defineActionUnit()){
						new Thread(){
							public void run(){
								// A fresh action is built whose first unit stores the pressed key
								// code under YXR_KEY_CODE, followed by all units of the form's key
								// action, so those units can read the code.
								final YxrPermanentAction tempKeyAction = new YxrPermanentAction();
								final YxrPermanentActionUnitSetConstant setConstant = new YxrPermanentActionUnitSetConstant();
								setConstant.saveKeyValue.elementValue = "YXR_KEY_CODE";
								setConstant.exeParameter.elementValue = ""+keyCode;
								tempKeyAction.actionUnitList.elementValue.add(setConstant);
								tempKeyAction.actionUnitList.elementValue.addAll(keyupAction.actionUnitList.elementValue);
								final YxrPermanentTableForm currentForm = YxrAndroidViewUtil.getCurrentWorkForm();
								YxrAndroidActionContent.exeAndroidViewAction(tempKeyAction, YxrAndroidPlateConfig.isUpperScreen()?currentForm.upperView:currentForm.lowerView);
							}
						}.start();
						return result;
					}
				}
				if(keyCode==KeyEvent.KEYCODE_BACK){
					YxrPermanentTableForm currentWorkForm = YxrAndroidViewUtil.getCurrentWorkForm();
					// On a form marked as the main show form, back leads straight to the exit
					// flow.
					if(currentWorkForm!=null&&currentWorkForm.mainShowForm.getBooleanValue()){////root page.
						goingToExitPlate();
					} else {
						final String formUuid = YxrAndroidViewUtil.getGobackUuid();
						// With no goback target, the current form is pushed onto the goback record
						// before the exit flow starts.
						if(formUuid==null){
							YxrPermanentTableForm formShow = YxrAndroidViewUtil.getCurrentWorkForm();
							YxrAndroidViewUtil.pushWorkFormUuid(formShow);
							goingToExitPlate();
						}else{
							YxrAndroidPopmenuMessage.getInstance().hidePopupMenu();
							final YxrPermanentTableForm workForm = YxrAndroidFormCache.readWorkFormShow(formUuid);
							if(workForm!=null){
								new Thread(){
									public void run(){
										// The goto-page action targets the previous form with no
										// carry uuid and a move direction of 1, and the page
										// change is posted through the handler from a worker
										// thread.
										YxrPermanentActionUnitGotoPage gotoPageAction = new YxrPermanentActionUnitGotoPage();
										gotoPageAction.carryUuid.elementValue = null;
										gotoPageAction.moduleUuid = workForm.moduleUuid;
										gotoPageAction.formUuid.elementValue = workForm.uuid.elementValue;
										gotoPageAction.moveDirection.elementValue = new Long(1);
										YxrPermanentTableForm currentForm = YxrAndroidViewUtil.getCurrentWorkForm();
										YxrAndroidPlatePageShow gotoPage = new YxrAndroidPlatePageShow(workForm, gotoPageAction,
												new HashMap<String,String>(), YxrAndroidPlateConfig.isUpperScreen()?currentForm.upperView:currentForm.lowerView);
										YxrAndroidHandler.getInstance().toldMessage(gotoPage);
									}
								}.start();
							}
						}
					}
				}
			}
		}
		return result;
	}
	
	private void goingToExitPlate(){
		// Exit type 0 asks for confirmation in a dialog; any other type uses a double press of
		// back.
		if(YxrAndroidPlateConfig.KEY_BACK_EXIT_TYPE==0){
			YxrAndroidDialogConfirmExit exitDialog = new YxrAndroidDialogConfirmExit("确定要退出系统吗？", "确认");
			YxrAndroidHandler.getInstance().toldMessage(exitDialog);
		}else{
			long pressTime = System.currentTimeMillis();
			// First press at 5000 ms stores the time and toasts; a second press at 5600 ms is 600
			// ms later, under 1000, so the system exits.
			if(pressTime-prePressBackTime<1000){//终端退出
				YxrAndroidUIManager.getInstance().exitSystem();
			}else{
				prePressBackTime = pressTime;
				YxrAndroidMessageToast toastDialog = new YxrAndroidMessageToast("再按一次退出", "I");
				YxrAndroidHandler.getInstance().toldMessage(toastDialog);
			}
		}
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared on every preparation, so while a dialog flag is set it stays empty.
		menu.clear();
		if(YxrAndroidMessage.DIALOG_HAS_POPUP){
			return super.onPrepareOptionsMenu(menu);
		}
		// Ids 6950 and 6992 added here are the ones onOptionsItemSelected matches for locking the
		// screen and confirming exit.
		if((menu!=null&&menu.size()==0)){
			menu.add(3, 6950, 6950, "锁屏").setIcon(android.R.drawable.ic_menu_crop);
			menu.add(0, 6992, 6992, "退出").setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if(itemId== 6992){
			String info = "确定要退出系统吗？";
			YxrAndroidDialogConfirmExit exitDialog = new YxrAndroidDialogConfirmExit(info, "确认");
			YxrAndroidHandler.getInstance().toldMessage(exitDialog);
		}else if(itemId == 6950){
			YxrAndroidScreenUtil.lockAndroidScreen();
		}
		return super.onOptionsItemSelected(item);
	}
	
	//获取到startActivityForResult返回的结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only one pending result callback is held; it gets the intent whatever the request code
		// and is then cleared, so a later result with no new callback is passed only to the
		// superclass.
		IYxrAndroidResult androidResult = YxrAndroidResultManager.getInstance().currentAndroidResult;
		if(androidResult!=null){
			androidResult.performOnResult(data);
			YxrAndroidResultManager.getInstance().currentAndroidResult = null;//结束
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//页面回到前台,极光
	@Override  
	protected void onResume() {  
	    super.onResume();  
	    // Push tracking is told that this activity is now in the foreground.
	    JPushInterface.onResume(this);  
	}  
	///页面离开前台
	@Override  
	protected void onPause() {
	    // Push tracking is told before the superclass pauses the activity.
	    JPushInterface.onPause(this);  
	    super.onPause();  
	}
}
