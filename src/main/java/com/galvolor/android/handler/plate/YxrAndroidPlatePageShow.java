/*
 * Switches the app's screen to a target work form, picking its upper or lower view from the plate
 * config and either embedding it in a carrier pane or replacing the root layout. handlerMessage
 * hides the soft keyboard, then takes one of two orders: show the view first and fill it
 * afterwards (loadDataAfterShow), or fill it first and then show it (loadPageDataBefore).
 * getCarryPaneUuidStr decides where the view goes, and showWorkFormInCarray or showWorkFormInRoot
 * put it there. Static fields hold state shared by every page switch: the view currently shown in
 * the root, the timer that view started, and a counter of handled switches.
 */
package com.galvolor.android.handler.plate;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.YxrAndroidMessage;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProShow;
import com.galvolor.android.quartz.YxrAndroidTimerTask;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.complex.YxrAndroidComponentCarrier;
import com.galvolor.android.view.complex.swing.YxrAndroidSwingCarrier;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableCallQuartz;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentCarrier;
import com.galvolor.permanent.YxrPermanentViewComponentHideField;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class YxrAndroidPlatePageShow extends YxrAndroidMessage {
	/**
	 * Incremented once at the end of every handlerMessage call, whichever branch it took.
	 */
	public static int requestImageCount = 0;
	/**
	 * At most one timer exists across all instances; showWorkFormInRoot cancels the previous
	 * form's timer before it may start a new one.
	 */
	public static Timer preWorkFormTimer;
	/**
	 * The root-level view currently on screen, kept so that performWhenRemoved can be called on it
	 * when the next form replaces it.
	 */
	public static IYxrAndroidView previousAndroidInfo;
	private YxrPermanentTableForm workForm;
	private YxrPermanentActionUnitGotoPage gotoPage;
	private Map actionMap;
	private YxrPermanentView actView;
	/**
	 * Set to false when showWorkFormInRoot starts and to true when it finishes; the posted
	 * data-loading code waits on this flag.
	 */
	private boolean swingHasOver = false;

	public YxrAndroidPlatePageShow(YxrPermanentTableForm workForm,
			YxrPermanentActionUnitGotoPage gotoPage, Map actionMap,
			YxrPermanentView actView) {
		this.workForm = workForm;
		this.gotoPage = gotoPage;
		this.actionMap = actionMap;
		this.actView = actView;
	}

	public void handlerMessage() {
		// Called before anything else, so that later lookups through YxrAndroidViewUtil see this
		// form as the current one.
		YxrAndroidViewUtil.pushWorkFormUuid(workForm);

		YxrPermanentView rootFormView = this.workForm.lowerView;
		if (YxrAndroidPlateConfig.isUpperScreen()) {
			rootFormView = this.workForm.upperView;
		}

		// 隐藏软键盘
		Activity rootActivity = YxrAndroidUIManager.getInstance()
				.getRootActivity();
		InputMethodManager inputMethodManager = (InputMethodManager) rootActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focusView = rootActivity.getCurrentFocus();
		// getCurrentFocus returns null when no view has focus, and then there is no window token
		// to close the keyboard with.
		if (focusView != null) {
			inputMethodManager.hideSoftInputFromWindow(rootActivity
					.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

		boolean loadDataAfterShow = this.workForm.loadDataAfterShow
				.getBooleanValue();
		// When true, the form is shown first and its data is loaded into the visible views; when
		// false, loadPageDataBefore loads the data and only then shows the form.
		if (loadDataAfterShow) {
			String carryUuidStr = this.getCarryPaneUuidStr();
			// A non-empty uuid means the form goes inside a carrier pane; an empty one means it
			// replaces the whole root layout.
			if (carryUuidStr.length() > 0) {
				IYxrAndroidView rootViewInfo = YxrAndroidViewUtil
						.getAndroidView(rootFormView, this.workForm);
				this.showWorkFormInCarray(rootFormView, rootViewInfo,
						carryUuidStr);
				this.loadDataAfterShow(rootViewInfo, true);
				YxrAndroidDialogProShow proShow = new YxrAndroidDialogProShow(
						"", "", false);
				YxrAndroidHandler.getInstance().toldMessage(proShow);
			} else {
				boolean showUpperView = YxrAndroidPlateConfig.isUpperScreen();
				IYxrAndroidView rootViewInfo = YxrAndroidViewUtil
						.getAndroidRootView(this.workForm, showUpperView);
				this.showWorkFormInRoot(rootViewInfo, true);
				YxrAndroidDialogProShow proShow = new YxrAndroidDialogProShow(
						"", "", false);
				YxrAndroidHandler.getInstance().toldMessage(proShow);
			}
		} else {
			this.loadPageDataBefore(rootFormView);
		}

		YxrAndroidPlatePageShow.requestImageCount++;
	}

	private void showWorkFormInCarray(YxrPermanentView rootFormView,
			IYxrAndroidView rootViewInfo, String carryUuidStr) {
		YxrPermanentString carryUuidPer = new YxrPermanentString(carryUuidStr);
		IYxrAndroidView viewInfo = YxrAndroidViewUtil
				.searchAndroidViewInfo(carryUuidPer);
		// A uuid that matches nothing, or that matches a view that is not a carrier, silently
		// shows nothing.
		if (viewInfo != null && viewInfo instanceof YxrAndroidComponentCarrier) {
			YxrAndroidComponentCarrier carryViewInfo = (YxrAndroidComponentCarrier) viewInfo;
			YxrAndroidSwingCarrier carryPane = carryViewInfo.getCarryPane();
			List hideViewInfoList = new ArrayList();
			List hideViewList = this.workForm.hideViewList.elementValue;
			for (int i = 0; i < hideViewList.size(); i++) {
				YxrPermanentView hideView = (YxrPermanentView) hideViewList
						.get(i);
				IYxrAndroidView androidHideView = YxrAndroidViewUtil
						.getAndroidView(hideView, this.workForm);
				if (androidHideView != null) {
					// Each hidden view is built against the carrier's show rectangle rather than
					// the full screen; hidden views that have no Android counterpart are skipped.
					androidHideView.getAndroidView(viewInfo.getViewShowRect());
					hideViewInfoList.add(androidHideView);
				}
			}

			// The transition direction defaults to 2 when none is set, the same default
			// showWorkFormInRoot uses.
			int moveDirection = this.gotoPage.moveDirection
					.getNumberIntValue(2);
			carryPane.setCarrierViewInfo(rootViewInfo, hideViewInfoList,
					rootFormView, this.workForm.uuid.toString(), moveDirection);
		}
	}

	private void showWorkFormInRoot(final IYxrAndroidView rootViewInfo,
			final boolean needLoadData) {
		this.swingHasOver = false;
		boolean showUpperView = YxrAndroidPlateConfig.isUpperScreen();
		YxrDimension screenSize = YxrAndroidUIManager.getInstance()
				.getScreenSize();

		YxrPermanentAction keyActionOnForm = null;
		if (showUpperView) {
			keyActionOnForm = this.workForm.upperKeyupAction;
		} else {
			keyActionOnForm = this.workForm.lowerKeyupAction;
		}
		// Installs the form's key-up action for the chosen screen half, so key events go to the
		// new form.
		YxrAndroidUIManager.getInstance().keyActionOnForm = keyActionOnForm;
		final YxrAndroidLayoutAbsolute rootViewGroup = YxrAndroidUIManager
				.getInstance().getRootViewGroup();
		// Takes a snapshot of the current root children before the new overlay is added, so only
		// the old views get removed later.
		final List viewBeforeList = new ArrayList();
		int viewCount = rootViewGroup.getChildCount();
		for (int i = 0; i < viewCount; i++) {
			View subView = rootViewGroup.getChildAt(i);
			viewBeforeList.add(subView);
		}
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrAndroidLayoutAbsolute tmpFormView = new YxrAndroidLayoutAbsolute(
				context);
		int rootWidth = rootViewGroup.getWidth();
		int rootHeight = rootViewGroup.getHeight();
		YxrAndroidLayoutAbsolute.LayoutParams tmpLayoutParam = new YxrAndroidLayoutAbsolute.LayoutParams(
				0, 0, rootWidth, rootHeight);
		tmpFormView.layout(0, 0, screenSize.width, screenSize.height);
		// The new form lives in an overlay layout the size of the root, stacked above the old
		// views until the transition ends.
		rootViewGroup.addView(tmpFormView, tmpLayoutParam);

		int moveDirection = this.gotoPage.moveDirection.getNumberIntValue(2);
		Animation animation = null;
		// Directions 1 to 4 slide in from the left, right, top and bottom; 5 fades in from 10%
		// alpha; 6 scales up from 10% around the screen centre. Any other value leaves animation
		// null.
		if (moveDirection == 1) {
			animation = new TranslateAnimation(0 - screenSize.width, 0, 0, 0);
		} else if (moveDirection == 2) {
			animation = new TranslateAnimation(screenSize.width, 0, 0, 0);
		} else if (moveDirection == 3) {
			animation = new TranslateAnimation(0, 0, 0 - screenSize.height, 0);
		} else if (moveDirection == 4) {
			animation = new TranslateAnimation(0, 0, screenSize.height, 0);
		} else if (moveDirection == 5) {
			animation = new AlphaAnimation(0.1f, 1.0f);
		} else if (moveDirection == 6) {
			animation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f,
					screenSize.width / 2, screenSize.height / 2);
		}

		// With no animation the old views are removed at once; otherwise removal waits for
		// onAnimationEnd after 200 ms.
		if (animation == null) {
			int tmpCount = viewBeforeList.size();
			for (int i = 0; i < tmpCount; i++) {
				View subView = (View) viewBeforeList.get(i);
				rootViewGroup.removeView(subView);
			}
			// The Thread object is used only as a Runnable, so run executes on the view's message
			// queue and is not started as a separate thread. It waits for swingHasOver, which the
			// last line of this method sets, so data loading follows the view, previous-view
			// cleanup and timer setup.
			rootViewGroup.post(new Thread() {
				public void run() {
					while (true) {
						if (YxrAndroidPlatePageShow.this.swingHasOver) {
							break;
						}
						try {
							Thread.sleep(10);
						} catch (Exception e) {
						}
					}
					YxrAndroidPlatePageShow.this.loadDataAfterShow(
							rootViewInfo, needLoadData);
				}
			});
		} else {
			animation.setDuration(200);
			animation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					int tmpCount = viewBeforeList.size();
					for (int i = 0; i < tmpCount; i++) {
						View subView = (View) viewBeforeList.get(i);
						rootViewGroup.removeView(subView);
					}
					rootViewGroup.post(new Thread() {
						public void run() {
							while (true) {
								if (YxrAndroidPlatePageShow.this.swingHasOver) {
									break;
								}
								try {
									Thread.sleep(10);
								} catch (Exception e) {
								}
							}
							YxrAndroidPlatePageShow.this.loadDataAfterShow(
									rootViewInfo, needLoadData);
						}
					});
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});
			tmpFormView.startAnimation(animation);
		}

		YxrRectangle marginRect = rootViewInfo.getViewModel().getMarginRect();
		marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(
				marginRect);
		// The Android margin's width and height act as right and bottom insets here: on a
		// 1080x1920 screen, margins x=10, y=20, width=30, height=40 give the rectangle (10, 20,
		// 1040, 1860).
		marginRect = new YxrRectangle(marginRect.x, marginRect.y, screenSize.width
				- marginRect.x - marginRect.width, screenSize.height
				- marginRect.y - marginRect.height);
		View workFormView = rootViewInfo.getAndroidView(marginRect);

		YxrAndroidLayoutAbsolute.LayoutParams rootLayoutParam = new YxrAndroidLayoutAbsolute.LayoutParams(
				0, 0, rootWidth, rootHeight);
		tmpFormView.layout(0, 0, screenSize.width, screenSize.height);
		tmpFormView.addView(workFormView, rootLayoutParam);

		// The outgoing root view is notified before this form's view replaces it in the static
		// field.
		if (YxrAndroidPlatePageShow.previousAndroidInfo != null) {
			YxrAndroidPlatePageShow.previousAndroidInfo.performWhenRemoved();
		}
		YxrAndroidPlatePageShow.previousAndroidInfo = rootViewInfo;

		if (YxrAndroidPlatePageShow.preWorkFormTimer != null) {
			YxrAndroidPlatePageShow.preWorkFormTimer.cancel();
			YxrAndroidPlatePageShow.preWorkFormTimer = null;
		}
		YxrPermanentTableCallQuartz callQuartz = this.workForm.lowerCallQuartz;
		if (showUpperView) {
			callQuartz = this.workForm.upperCallQuartz;
		}
		boolean quartzCanStart = callQuartz.quartzCanStart.getBooleanValue();
		boolean runAtClient = callQuartz.runAtClient.getBooleanValue();
		// A client timer is scheduled only when quartzCanStart and runAtClient are both set and
		// the action defines a unit.
		if (quartzCanStart && runAtClient) {
			if (callQuartz.quartzAction.defineActionUnit()) {
				YxrAndroidPlatePageShow.preWorkFormTimer = new Timer();
				int exeCount = callQuartz.quartzExeCount.getNumberIntValue(0);
				YxrAndroidTimerTask timerTask = new YxrAndroidTimerTask(
						callQuartz.quartzAction, exeCount,
						YxrAndroidPlatePageShow.preWorkFormTimer);
				// The delay and period are configured in seconds and default to 3600, so each
				// defaults to 3,600,000 ms. The execution count (default 0) and the timer go to
				// the task along with the action.
				long quartzDelayTime = callQuartz.quartzDelayTime
						.getNumberLongValue(3600) * 1000;
				long quartzPeriodTime = callQuartz.quartzPeriod
						.getNumberLongValue(3600) * 1000;
				YxrAndroidPlatePageShow.preWorkFormTimer.schedule(timerTask,
						quartzDelayTime, quartzPeriodTime);
			}
		}

		this.swingHasOver = true;
	}

	private String getCarryPaneUuidStr() {
		String carryUuidStr = this.gotoPage.carryUuid.toString();
		YxrPermanentTableForm curWorkForm = YxrAndroidViewUtil
				.getCurrentWorkForm();
		// With no explicit carrier uuid, the current form's views are scanned for a carrier and
		// for the view that triggered this switch.
		if (carryUuidStr.length() == 0 && curWorkForm != null) {
			boolean isUpperView = YxrAndroidPlateConfig.isUpperScreen();
			List carryViewList = curWorkForm.getAllViewList(isUpperView);
			YxrPermanentView subCurrentView = null;
			YxrPermanentViewComponentCarrier carryPane = null;
			for (int i = 0; i < carryViewList.size(); i++) {
				YxrPermanentView subFormView = (YxrPermanentView) carryViewList
						.get(i);
				if (subFormView instanceof YxrPermanentViewComponentCarrier) {
					carryPane = (YxrPermanentViewComponentCarrier) subFormView;
					// The loop stops once both a carrier and the acting view have been found, so
					// carryPane is the last carrier seen up to that point.
					if (subCurrentView != null) {
						break;
					}
				}
				if (subFormView.uuid.toString().equals(
						this.actView.uuid.toString())) {
					subCurrentView = subFormView;
					if (carryPane != null) {
						break;
					}
				}
			}
			// The carrier is used only when the acting view is not in the current form. If the
			// trigger sits in the current form, the result stays empty and the target form
			// replaces the root.
			if (carryPane != null && subCurrentView == null) {
				carryUuidStr = carryPane.uuid.toString();
			}
		} else if (carryUuidStr.equals("ROOT-PANE")) {
			carryUuidStr = "";
		}
		return carryUuidStr;
	}

	private void loadPageDataBefore(final YxrPermanentView rootFormView) {
		if (this.gotoPage.needLoadData.getBooleanValue()) {
			List hideViewList = this.workForm.hideViewList.elementValue;
			for (int i = 0; i < hideViewList.size(); i++) {
				// Each entry in the form's hidden view list is cast to a hidden field and filled
				// from actionMap before the model data loads.
				YxrPermanentViewComponentHideField hideView = (YxrPermanentViewComponentHideField) hideViewList
						.get(i);
				if (hideView != null) {
					hideView.setFormViewValue(this.actionMap);
				}
			}
		}
		// Adds this marker to actionMap before the map is handed to the loaders below;
		// loadDataAfterShow adds it too.
		this.actionMap.put(new YxrPermanentString("SET_VALUE_ROOT"),
				new YxrPermanentString("1"));
		// A non-empty moduleData means the form's data must be fetched through
		// YxrAndroidPlateLoadModelData before it can be shown.
		if (this.workForm.moduleData.toString().length() > 0) {
			final YxrAndroidPlateLoadModelData loadData = new YxrAndroidPlateLoadModelData(
					this.workForm, this.actionMap);
			YxrAndroidHandler.getInstance().toldMessage(loadData);
			// This background thread checks every 10 ms until the loader reports it is done, then
			// posts the display work back to the handler.
			new Thread() {
				public void run() {
					while (true) {
						if (loadData.isLoadDataOver()) {
							break;
						}
						try {
							Thread.sleep(10);
						} catch (Exception e) {
						}
					}
					YxrAndroidHandler.getInstance().post(new Thread() {
						public void run() {
							IYxrAndroidView rootViewInfo = null;
							String carryUuidStr = YxrAndroidPlatePageShow.this
									.getCarryPaneUuidStr();
							if (carryUuidStr.length() > 0) {
								rootViewInfo = YxrAndroidViewUtil
										.getAndroidView(rootFormView,
												YxrAndroidPlatePageShow.this.workForm);
								YxrAndroidPlatePageShow.this
										.showWorkFormInCarray(rootFormView,
												rootViewInfo, carryUuidStr);
								YxrPermanentAction showAction = null;
								if (YxrAndroidPlateConfig.isUpperScreen()) {
									showAction = YxrAndroidPlatePageShow.this.workForm.upperShowAction;
								} else {
									showAction = YxrAndroidPlatePageShow.this.workForm.lowerShowAction;
								}
								if (showAction != null
										&& showAction.actionUnitList.elementValue
												.size() > 0) {
									YxrAndroidActionContent
											.exeAndroidViewAction(
													showAction,
													YxrAndroidPlateConfig
															.isUpperScreen() ? YxrAndroidPlatePageShow.this.workForm.upperView
															: YxrAndroidPlatePageShow.this.workForm.lowerView);
								}
							} else {
								boolean showUpperView = YxrAndroidPlateConfig
										.isUpperScreen();
								rootViewInfo = YxrAndroidViewUtil
										.getAndroidRootView(
												YxrAndroidPlatePageShow.this.workForm,
												showUpperView);
								// needLoadData is false because the data is already loaded, so
								// loadDataAfterShow only runs the show action and loadViewData.
								YxrAndroidPlatePageShow.this.showWorkFormInRoot(
										rootViewInfo, false);
							}
						}
					});
				}
			}.start();
		} else {
			if (this.gotoPage.needLoadData.getBooleanValue()) {
				rootFormView.setFormViewValue(this.actionMap);
			}

			String carryUuidStr = this.getCarryPaneUuidStr();
			if (carryUuidStr.length() > 0) {
				IYxrAndroidView rootViewInfo = YxrAndroidViewUtil.getAndroidView(
						rootFormView, this.workForm);
				this.showWorkFormInCarray(rootFormView, rootViewInfo,
						carryUuidStr);
			} else {
				boolean showUpperView = YxrAndroidPlateConfig.isUpperScreen();
				final IYxrAndroidView rootViewInfo = YxrAndroidViewUtil
						.getAndroidRootView(this.workForm, showUpperView);
				// Only the root case is posted; the carrier case runs right away on the current
				// thread.
				YxrAndroidHandler.getInstance().post(new Thread() {
					public void run() {
						YxrAndroidPlatePageShow.this.showWorkFormInRoot(
								rootViewInfo, false);
					}
				});
			}

			YxrPermanentAction showAction = null;
			if (YxrAndroidPlateConfig.isUpperScreen()) {
				showAction = this.workForm.upperShowAction;
			} else {
				showAction = this.workForm.lowerShowAction;
			}
			// The show action is run here only for the carrier case; in the root case
			// loadDataAfterShow runs it after the transition.
			if (carryUuidStr.length() > 0 && showAction != null
					&& showAction.actionUnitList.elementValue.size() > 0) {
				YxrAndroidActionContent
						.exeAndroidViewAction(
								showAction,
								YxrAndroidPlateConfig.isUpperScreen() ? this.workForm.upperView
										: this.workForm.lowerView);
			}
		}
	}

	private void loadDataAfterShow(IYxrAndroidView viewInfo, boolean needLoadData) {
		// Hidden views are filled only when the caller asked for loading and the goto-page action
		// also requests it.
		if (needLoadData && this.gotoPage.needLoadData.getBooleanValue()) {
			List hideInfoList = YxrAndroidViewUtil.HIDE_ANDROID_VIEW;
			for (int i = 0; i < hideInfoList.size(); i++) {
				IYxrAndroidView hideViewInfo = (IYxrAndroidView) hideInfoList
						.get(i);
				hideViewInfo.setFormViewValue(this.actionMap);
			}
		}
		YxrPermanentAction showAction = null;
		if (YxrAndroidPlateConfig.isUpperScreen()) {
			showAction = this.workForm.upperShowAction;
		} else {
			showAction = this.workForm.lowerShowAction;
		}
		this.actionMap.put(new YxrPermanentString("SET_VALUE_ROOT"),
				new YxrPermanentString("1"));
		if (this.workForm.moduleData.toString().length() > 0) {
			// With model data and loading requested, YxrAndroidPlateLoadViewData takes the view
			// and show action and does the rest; otherwise the show action runs now, followed by
			// loadViewData.
			if (needLoadData) {
				YxrAndroidPlateLoadViewData loadData = new YxrAndroidPlateLoadViewData(
						this.workForm, viewInfo, this.actionMap, showAction);
				YxrAndroidHandler.getInstance().toldMessage(loadData);
			} else {
				if (showAction != null && showAction.actionUnitList.elementValue.size() > 0) {
					YxrAndroidActionContent
							.exeAndroidViewAction(
									showAction,
									YxrAndroidPlateConfig.isUpperScreen() ? this.workForm.upperView
											: this.workForm.lowerView);
				}
				viewInfo.loadViewData();
			}
		} else {
			// Without model data, the values come straight from actionMap, and then the show
			// action and loadViewData run.
			if (this.gotoPage.needLoadData.getBooleanValue()) {
				viewInfo.setFormViewValue(this.actionMap);
			}
			if (showAction.defineActionUnit()) {
				YxrAndroidActionContent
						.exeAndroidViewAction(
								showAction,
								YxrAndroidPlateConfig.isUpperScreen() ? this.workForm.upperView
										: this.workForm.lowerView);
			}
			viewInfo.loadViewData();
		}
	}
}
