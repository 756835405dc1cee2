package com.galvolor.android.handler.popmenu.listener;

/**
 * 弹出菜单部件监听器，在菜单部件执行动画的各个阶段回调方法。
 * 	可以通过此类设置弹出背景颜色，或执行其它附加动作。
 */
public interface IYxrAndroidPopupListener {

	/**
	 * 弹出菜单之前
	 */
	public void beforeShowPopupMenu();

	/**
	 * 弹出菜单之后
	 */
	public void afterShowPopupMenu();

	/**
	 * 关闭菜单之前
	 */
	public void beforeHidePopupMenu();

	/**
	 * 关闭菜单之后
	 */
	public void afterHidePopupMenu();

}
