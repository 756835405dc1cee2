/*
 * Popup listener that keeps a SurfaceView hidden while the popup slides in or out, and runs a
 * stored view action once the popup has closed. During each animation the overlay is tinted
 * half-transparent black. When the popup is fully shown, or fully hidden, the SurfaceView is made
 * visible again and the overlay becomes fully transparent.
 */
package com.galvolor.android.handler.popmenu.listener;

import android.view.SurfaceView;
import android.view.ViewGroup;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentView;

/**
 * 弹出对话框监听器的实现，菜单关闭后执行指定的动作。<br>
 * 弹出与关闭动画期间隐藏SurfaceView。
 */
public class YxrAndroidPopupSurfaceView implements IYxrAndroidPopupListener {

	private YxrPermanentView viewModel;	//视图模型
	private YxrPermanentAction clickAction;	//执行的动作

	private SurfaceView surfaceView;

	public YxrAndroidPopupSurfaceView(YxrPermanentView viewModel, YxrPermanentAction action, SurfaceView surfaceView){
		this.viewModel = viewModel;
		this.clickAction = action;
		this.surfaceView = surfaceView;
	}

	public void beforeShowPopupMenu() {
		ViewGroup infoView = YxrAndroidUIManager.getInstance().getPopupViewGroup();
		surfaceView.setVisibility(SurfaceView.INVISIBLE);		//隐藏当前的SurfaceView
		infoView.setBackgroundColor(0x80000000);

	}

	public void afterShowPopupMenu() {
		ViewGroup infoView = YxrAndroidUIManager.getInstance().getPopupViewGroup();
		// While the popup stays open, the surface is visible and the overlay has no tint.
		surfaceView.setVisibility(SurfaceView.VISIBLE);
		infoView.setBackgroundColor(0x00000000);
	}

	public void beforeHidePopupMenu() {
		ViewGroup infoView = YxrAndroidUIManager.getInstance().getPopupViewGroup();
		surfaceView.setVisibility(SurfaceView.INVISIBLE);		//隐藏当前的SurfaceView
		infoView.setBackgroundColor(0x80000000);
	}

	/**
	 * The popup skips its own background reset when a listener is set, so the transparent color
	 * set here is what clears the overlay after closing.
	 */
	public void afterHidePopupMenu() {
		ViewGroup infoView = YxrAndroidUIManager.getInstance().getPopupViewGroup();
		// The SurfaceView hidden by beforeHidePopupMenu is shown again.
		surfaceView.setVisibility(SurfaceView.VISIBLE);
		infoView.setBackgroundColor(0x00000000);		//显示原来的界面
		// The action runs only when both model and action were given; if either is null, the
		// display is just restored.
		if(viewModel != null 
			&& clickAction != null){
			YxrAndroidActionContent.exeAndroidViewAction(clickAction, viewModel);
		}
	}


}
