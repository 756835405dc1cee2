/*
 * Popup listener whose only work is to run a stored action on a view model after the popup has
 * finished closing; the show and pre-hide callbacks do nothing. Running can be turned off with
 * setExecuteClickAction, and it is skipped when the model or action is null.
 */
package com.galvolor.android.handler.popmenu.listener;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentView;

/**
 * 弹出对话框监听器的实现，菜单关闭后可以执行指定的动作。
 */
public class YxrAndroidPopupViewAction implements IYxrAndroidPopupListener {

	private YxrPermanentView viewModel;	//视图模型
	private YxrPermanentAction clickAction;	//执行的动作

	// 是否执行点击事件
	private boolean executeClickAction = true;

	/**
	 * 设置是否执行click命令，默认为是。
	 */
	public void setExecuteClickAction(boolean execute) {
		// Read only when the popup closes, so it can be changed at any time while the popup is
		// open.
		this.executeClickAction = execute;
	}

	public YxrAndroidPopupViewAction(YxrPermanentView viewModel, YxrPermanentAction action){
		this.viewModel = viewModel;
		this.clickAction = action;
	}

	public void beforeShowPopupMenu() {}

	public void afterShowPopupMenu() {}

	public void beforeHidePopupMenu() {}

	/**
	 * The popup calls this after the hide animation ends, so the action starts only once the menu
	 * is gone.
	 */
	public void afterHidePopupMenu() {

		// 如果点击了某个自定义执行动作：需要执行指定动作
		if (executeClickAction && viewModel != null && 
			clickAction != null) {
			YxrAndroidActionContent.exeAndroidViewAction(clickAction, viewModel);
		}
	}


}
