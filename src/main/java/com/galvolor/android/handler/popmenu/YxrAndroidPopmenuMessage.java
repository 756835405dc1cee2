/*
 * Shows one full-screen overlay that slides a given view in from one screen edge and slides it
 * back out when closed. Callers store the view, edge and size with setPopupInfo, then pass the
 * shared instance to YxrAndroidHandler.toldMessage; handlerMessage does the showing and
 * hidePopupMenu reverses the layout and animation. An optional IYxrAndroidPopupListener is called
 * before and after each show and hide, and it takes over the overlay background when set.
 * popupExecuteAction builds a bar of action buttons and sends it through the same path.
 */
package com.galvolor.android.handler.popmenu;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.YxrAndroidMessage;
import com.galvolor.android.handler.popmenu.listener.IYxrAndroidPopupListener;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.permanent.YxrPermanentViewContainerFlowHor;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.List;

/**
 * 弹出菜单部件。
 */
public class YxrAndroidPopmenuMessage extends YxrAndroidMessage {

	// 弹出菜单显示直角坐标，临时保存信息
	private int popupDirection;
	/**
	 * Width of a left or right popup, or height of a top or bottom one, in the same units as the
	 * screen size; it is also the slide distance of both animations.
	 */
	private int popMenuDistance;
	/**
	 * Stays set after hiding; while it is null, hidePopupMenu only clears the status and notifies
	 * the listener.
	 */
	private View showView;
	private boolean isPopupStatus = false;		// 是否处于弹出状态
	/**
	 * Set for each popup: hidePopupMenu drops it after calling afterHidePopupMenu, so every show
	 * that needs callbacks must set it again.
	 */
	private IYxrAndroidPopupListener popupListener;

	/**
	 * 设置弹出监听器。
	 */
	public void setPopupListener(IYxrAndroidPopupListener popupListener) {	// 设置弹出监听器
		this.popupListener = null;
		this.popupListener = popupListener;
	}

	/**
	 * Created when the class is initialized, and the constructor asks the UI manager for its popup
	 * view group, so that group must already be available then.
	 */
	private static YxrAndroidPopmenuMessage popupMenu = 
		new YxrAndroidPopmenuMessage();

	/**
	 * 获得弹出框唯一性对象。
	 */
	public static YxrAndroidPopmenuMessage getInstance() {
		return popupMenu;
	}

	protected YxrAndroidPopmenuMessage() {
		ViewGroup infoView =
			YxrAndroidUIManager.getInstance().getPopupViewGroup();
		// A touch release anywhere on the overlay closes the popup unless DIALOG_HAS_POPUP is set;
		// returning true consumes every event sent to the overlay.
		infoView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent me) {
				int action = me.getAction();
				if(action == MotionEvent.ACTION_UP) {
					if(!DIALOG_HAS_POPUP) {
						
						// 将菜单关闭
						hidePopupMenu();
					}
				}

				return true;
			}
		});
	}

	/**
	 * 设置弹出菜单信息。
	 * @param showView 弹出的视图
	 * @param direction 弹出方向：
	 * 		0-下方,1-上方,2-左侧,3-右侧(屏幕直角坐标系)
	 * @param popMenuDistance 弹出菜单的宽度或者高度
	 */
	public void setPopupInfo(View showView, int direction, int popMenuDistance) {

		// 设定菜单部件的信息
		this.showView = showView;
		this.popupDirection = direction;
		this.popMenuDistance = popMenuDistance;
	}

	/**
	 * 处理弹出菜单操作。
	 */
	public void handlerMessage() {
		// Becomes true before anything is drawn; hidePopupMenu clears it when hiding starts, not
		// when the hide animation ends.
		isPopupStatus = true;
		ViewGroup infoView =
			YxrAndroidUIManager.getInstance().getPopupViewGroup();
		infoView.bringToFront();
		// Clearing old children keeps only one popup view in the overlay at a time.
		infoView.removeAllViews();
		infoView.setClickable(true);
		infoView.setFocusable(true);
		YxrDimension screenSize =
			YxrAndroidUIManager.getInstance().getScreenSize();
		// The overlay first covers the whole screen, so a tap outside the menu lands on it and
		// reaches the close listener.
		YxrAndroidLayoutAbsolute.LayoutParams absParams =
			new LayoutParams(0, 0, screenSize.width, screenSize.height);
		infoView.setLayoutParams(absParams);
		
		// 回调至外部，获得点击时背景颜色
		if (popupListener != null) {
			popupListener.beforeShowPopupMenu();
		} else {
			// With no listener the overlay gets a half-transparent gray; with a listener, the
			// listener sets the background.
			infoView.setBackgroundColor(0x803A3A3A);
		}

		TranslateAnimation ani = null;
		// Each branch places showView at its final spot on the chosen edge and starts the
		// animation one distance further out. For direction 0 with screen height 800 and distance
		// 100, the view sits at y 700, is first drawn 100 lower at 800 (just off screen), then
		// slides up.
		if(popupDirection == 0) {
			absParams =
				new LayoutParams(0, screenSize.height - popMenuDistance,
					screenSize.width, popMenuDistance);
			infoView.addView(showView, absParams);
			ani = new TranslateAnimation(0,0,popMenuDistance,0);
		} else if(popupDirection == 1) {
			absParams =
				new LayoutParams(0, 0, screenSize.width, popMenuDistance);
			infoView.addView(showView, absParams);
			ani = new TranslateAnimation(0,0,0-popMenuDistance,0);
		} else if(popupDirection == 2) {
			absParams =
				new LayoutParams(0, 0, popMenuDistance, screenSize.height);
			infoView.addView(showView, absParams);
			ani = new TranslateAnimation(0-popMenuDistance,0,0,0);
		} else if(popupDirection == 3) {
			absParams =
				new LayoutParams(screenSize.width - popMenuDistance, 0,
					popMenuDistance, screenSize.height);
			infoView.addView(showView, absParams);
			ani = new TranslateAnimation(popMenuDistance,0,0,0);
		}
		// A direction outside 0 to 3 adds no view and creates no animation, so only the empty
		// full-screen overlay is shown.
		infoView.setVisibility(View.VISIBLE);

		if(ani != null) {
			ani.setAnimationListener(new AnimationListener() {
				public void onAnimationStart(Animation animation) {}
				public void onAnimationRepeat(Animation animation) {}
				public void onAnimationEnd(Animation animation) {
					// afterShowPopupMenu is called only after the 200 ms slide has ended.
					showView.clearAnimation();
					if (popupListener != null) {
						popupListener.afterShowPopupMenu();
					}
				}
			});
			ani.setDuration(200);
			showView.startAnimation(ani);
		}
	}

	/**
	 * 隐藏弹出菜单。
	 * 如果需要程序继续执行，需要在listener的afterHidePopupMenu()中处理。
	 */
	public void hidePopupMenu() {
		isPopupStatus = false;
		
		// 菜单隐藏动画要执行之前，让菜单显示背景色恢复到原始状态
		if (popupListener != null) {
			popupListener.beforeHidePopupMenu();
		}
		// If no view was ever set, only the status change and beforeHidePopupMenu happen and the
		// overlay is left as it is.
		if(showView != null) {
			final ViewGroup infoView =
				YxrAndroidUIManager.getInstance().getPopupViewGroup();
			// The layout change and animation are posted to the overlay's message queue, while the
			// clickable and focusable flags below are cleared at once.
			infoView.post(new Thread() {
				@Override
				public void run() {
					YxrDimension screenSize =
						YxrAndroidUIManager.getInstance().getScreenSize();
					TranslateAnimation ani = null;
					// Each branch first moves the view to its final spot just past the edge, then
					// starts the animation at the shown position. For direction 0 with screen
					// height 800 and distance 100, the new top is 800 and the start offset of -100
					// draws it at 700, where it was shown, before it slides down out of view.
					if(popupDirection == 0) {
						showView.setLayoutParams(
							new LayoutParams(0, screenSize.height,
								screenSize.width, popMenuDistance));
						ani = new TranslateAnimation(0,0,0-popMenuDistance,0);
					} else if(popupDirection == 1) {
						showView.setLayoutParams(
							new LayoutParams(0, 0-popMenuDistance,
								screenSize.width, popMenuDistance));
						ani = new TranslateAnimation(0,0,popMenuDistance,0);
					} else if(popupDirection == 2) {
						showView.setLayoutParams(
							new LayoutParams(0-popMenuDistance, 0,
								popMenuDistance, screenSize.height));
						ani = new TranslateAnimation(popMenuDistance,0,0,0);
					} else if(popupDirection == 3) {
						showView.setLayoutParams(
							new LayoutParams(screenSize.width, 0,
								popMenuDistance, screenSize.height));
						ani = new TranslateAnimation(0-popMenuDistance,0,0,0);
					}

					if(ani != null) {
						ani.setAnimationListener(new AnimationListener() {
							public void onAnimationRepeat(Animation animation) {}
							public void onAnimationStart(Animation animation) {}
							public void onAnimationEnd(Animation animation) {
								showView.clearAnimation();

								// 回调至外部，让调用外层接口
								if (popupListener != null) {
									popupListener.afterHidePopupMenu();
									popupListener = null;
								}else{
									infoView.post(new Thread(){
										@Override
										public void run() {
											infoView.setBackgroundColor(0x003A3A3A);
										}
									});
								}
								// Removing the children and shrinking the overlay to zero size
								// stop it from covering the screen and catching touches.
								infoView.removeAllViews();
								infoView.setLayoutParams(
									new LayoutParams(0, 0, 0, 0));
							}
						});
						ani.setDuration(200);
						showView.startAnimation(ani);
					}
				}
			});
			infoView.setClickable(false);
			infoView.setFocusable(false);
		}
		
	}

	/**
	 * 获得弹出框
	 * 当前弹出框是否正在弹出中
	 */
	public boolean getPopupStatus() {
		// Reports false as soon as hiding starts, even while the hide animation is still running.
		return isPopupStatus;
	}

	/**
	 * 弹出执行action菜单（调用指定菜单）。
	 */
	public static void popupExecuteAction(final List exeActionList,
			final YxrPermanentTableForm workForm) {

		// 必须通过线程来完成动作
		YxrAndroidHandler.getInstance().post(new Thread() {
			public void run() {

				// The list is read when the posted task runs, not when popupExecuteAction is
				// called; an empty list shows nothing.
				int actionCount = exeActionList.size();
				if (actionCount <= 0) {
					return;	// 没有动作
				}

				// 显示动作的菜单
				YxrPermanentViewContainerFlowHor flowHorView = new YxrPermanentViewContainerFlowHor();
				flowHorView.backgroundColor.elementValue = new Long(0x88888888);
				flowHorView.backImageName.elementValue = "menu_bar";
				flowHorView.horAlign.elementValue = new Long(1);
				flowHorView.verAlign.elementValue = new Long(1);

				// 添加每个动作的工具按钮
				for (int i = 0; i < actionCount; i++) {
					// Each element must be a YxrPermanentAction or the cast fails; its name
					// becomes the button text and the action itself becomes the button's click
					// action.
					YxrPermanentAction execAction = (YxrPermanentAction) 
						exeActionList.get(i);
					YxrPermanentViewComponentButton buttonView =
						new YxrPermanentViewComponentButton();
					buttonView.marginLeft.elementValue = new Long(0);
					// Only the first button gets a left margin of 5; the rest sit flush.
					if (i == 0) {
						buttonView.marginLeft.elementValue = new Long(5);
					}
					flowHorView.viewList.elementValue.add(buttonView);
					buttonView.viewValue.elementValue =
						execAction.actionName.elementValue;
					buttonView.clickAction = execAction;
				}

				// 生成视图菜单
				YxrDimension screenSize =
					YxrAndroidUIManager.getInstance().getScreenSize();
				int rowHeight = 
					YxrAndroidUIManager.getInstance().getDefaultRowHeight();
				// The popup is 30 taller than the rendered row: with a row height of 50, the bar
				// is drawn in a 50-high rectangle but the popup area is 80 high.
				int popMenuHeight = rowHeight + 30;
				IYxrAndroidView actionView =
					YxrAndroidViewUtil.getAndroidView(flowHorView, workForm);
				YxrRectangle viewRect =
					new YxrRectangle(0, 0, screenSize.width, rowHeight);
				View componentView = actionView.getAndroidView(viewRect);

				// 从屏幕下方弹出
				int popDirect = 0;
				YxrAndroidPopmenuMessage popMenu = getInstance();
				// Direction 0 makes the bar slide up from the bottom edge.
				popMenu.setPopupInfo(componentView, popDirect, popMenuHeight);
				YxrAndroidHandler.getInstance().toldMessage(popMenu);
			}
		});
	}
}
