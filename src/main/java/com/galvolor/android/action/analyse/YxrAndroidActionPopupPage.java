/*
 * Shows a page container as a popup from one of four edges and returns at once. With no container,
 * the remaining actions run instead; only that branch runs remainActionList. Otherwise it builds
 * the container's view in the current work form and sizes it either by the popupDistance fraction
 * of the screen or by the view's minimum size. It then fills the view with paraMap values. Left
 * and right pages go into a DrawerLayout that is added to the root layout, opened, and removed
 * when closed. Top and bottom pages go to the shared popup-menu message.
 */
package com.galvolor.android.action.analyse;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitPopupPage;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.List;
import java.util.Map;

/**
 * 弹出页面显示动作：
 * 0-底部弹出
 * 1-上部弹出
 * 2-左侧弹出
 * 3-右侧弹出
 *
 */
public class YxrAndroidActionPopupPage extends AYxrAndroidActionAnalyseAsyn {

	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paraMap,List remainActionList,YxrPermanentView actView) {
	
		//获取弹出页面参数
		YxrPermanentActionUnitPopupPage popupPage = (YxrPermanentActionUnitPopupPage) actionUnit;
		
		//没有视图则直接执行剩余动作
		if(popupPage.popupContainer == null){
			YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
		}else{
			//获取并初始化页面
			YxrPermanentTableForm workForm = YxrAndroidViewUtil.getCurrentWorkForm();
			// The view is resolved against the current work form.
			IYxrAndroidView viewInfo = YxrAndroidViewUtil.getAndroidView(popupPage.popupContainer, workForm);
			
			//获取弹出方向
			int popupDirect = popupPage.popupDirect.getNumberIntValue(0);
			
			int viewWidth = 0;//预设显示宽度
			int viewHeight = 0;//预设显示高度(页面区域)
			int popMenuHeight = 0;//弹出窗口时窗口的高
			
			//获取页面显示占比（0-自适应）
			double popupDistance = popupPage.popupDistance.getNumberDoubleValue(0);
			// The fraction is capped at 1.0; zero or negative means fit to the view's minimum
			// size.
			if(popupDistance>1.0){
				popupDistance = 1.0;
			}
			YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();

			if(popupDistance>0){
				//指定占比
				if(popupDirect == 0 || popupDirect == 1){
					// e.g. a 1280-high screen with 0.4 gives a 512-high page across the full
					// width.
					viewHeight = (int)(screenSize.height*popupDistance);
					popMenuHeight = viewHeight;
					viewWidth = screenSize.width;
				}else if(popupDirect == 2 || popupDirect == 3){
					// Side pages take a width fraction and the full height; popMenuHeight carries
					// the width, the size along the popup direction.
					viewWidth = (int)(screenSize.width*popupDistance);
					viewHeight = screenSize.height;
					popMenuHeight = viewWidth;
				}
			}else{
				//自适应
				YxrDimension minViewSize = viewInfo.getViewMinSize(screenSize);
				// A direction outside 0 to 3 leaves every size 0, shows nothing further and still
				// returns success.
				if(popupDirect == 0 || popupDirect == 1){
					viewHeight = minViewSize.height;
					popMenuHeight = viewHeight;
					viewWidth = screenSize.width;
				}else if(popupDirect == 2 || popupDirect == 3){
					viewWidth = minViewSize.width;
					popMenuHeight = viewWidth;
					viewHeight = screenSize.height;
				}
			}

			
			//获取视图
			final YxrRectangle viewRect = new YxrRectangle(0, 0, viewWidth, viewHeight);
			// The view is built at the origin with the computed size before it is placed.
			final View androidView = viewInfo.getAndroidView(viewRect);
			//设置值
			viewInfo.setFormViewValue(paraMap);
			
			if(popupDirect == 2 || popupDirect == 3){
				//获取高宽
				final int drawViewWidth = viewWidth;
				final int drawGravity = popupDirect == 3 ? Gravity.RIGHT : Gravity.LEFT;
				// A right drawer is placed so its right edge meets the screen edge, e.g. 1080 wide
				// with a 540 drawer gives x = 540.
				final int drawViewX = popupDirect == 3 ? screenSize.width - drawViewWidth : 0;
				final YxrAndroidLayoutAbsolute rootLayout = YxrAndroidUIManager.getInstance().getRootViewGroup();
				// View changes are posted to the root layout's UI queue; the Thread serves only as
				// the Runnable.
				rootLayout.post(new Thread(){
					public void run(){
						Context context = YxrAndroidUIManager.getInstance().getRootActivity();
						final DrawerLayout drawerLayout = new DrawerLayout(context);
						
						//设置View
						DrawerLayout.LayoutParams param = new DrawerLayout.LayoutParams(drawViewWidth, DrawerLayout.LayoutParams.MATCH_PARENT, drawGravity);
						// The gravity in the layout params marks this child as the drawer that
						// openDrawer slides in.
						drawerLayout.addView(androidView, param);
						
						//设置移除
						YxrAndroidLayoutAbsolute.LayoutParams tmpParam = new YxrAndroidLayoutAbsolute.LayoutParams(drawViewX, 0, drawViewWidth,screenSize.height);
						// The DrawerLayout box is only as wide as the drawer, at drawViewX, and is
						// full height.
						rootLayout.addView(drawerLayout,tmpParam);
						// Direction 2 opens from the left edge and direction 3 from the right
						// edge.
						drawerLayout.openDrawer(drawGravity);
						//设置监听器-关闭后移除根布局
						drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
							public void onDrawerSlide(View drawerView, float slideOffset) {}
							public void onDrawerOpened(View drawerView) {}
							public void onDrawerStateChanged(int newState) {}
							public void onDrawerClosed(View drawerView) {
								// Removing the DrawerLayout when the drawer closes takes the page
								// off the root layout.
								rootLayout.removeView(drawerLayout);
							}
						});
					}
				});
			}
			
			//生成好页面后调用显示
			//上下排布对页面进行包含
			if(popupDirect == 0 || popupDirect == 1){
				// Top and bottom pages reuse the single shared popup message, with popMenuHeight
				// as the page height.
				YxrAndroidPopmenuMessage popupMenu = YxrAndroidPopmenuMessage.getInstance();
				popupMenu.setPopupInfo(androidView, popupDirect, popMenuHeight);
				YxrAndroidHandler.getInstance().toldMessage(popupMenu);
			}
			
		}
		
		// Returns right after starting the display; it does not wait for the page to close.
		return "EXECUTE_SUCCESS";

	}

}
