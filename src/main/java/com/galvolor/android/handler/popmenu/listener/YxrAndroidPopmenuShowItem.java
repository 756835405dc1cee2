/*
 * Builds a centered column of text items, shows it through the shared popup sliding down from the
 * top edge, and runs the chosen item only after the hide animation ends. Clicking an item records
 * its index and view and closes the popup. The popup then calls afterHidePopupMenu on this
 * listener, which passes the stored choice to executePopMenu. Subclasses override executePopMenu
 * to act on the choice; the other callbacks do nothing.
 */
package com.galvolor.android.handler.popmenu.listener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.size.YxrDimension;

/**
 * 菜单显示项，主要是作为按钮显示，供用户执行指定方法。
 * 执行完毕后，关闭菜单，继承后可以覆写executePopMenu()方法
 */
public class YxrAndroidPopmenuShowItem implements IYxrAndroidPopupListener {

	// 菜单名称列表
	private String[] menuNameArray;

	// 被点击的菜单项
	protected View itemView;
	/**
	 * Index of the clicked item, taken from the TextView id, which is set to the item's position
	 * in menuNameArray.
	 */
	protected int itemIndex;
	/**
	 * True only between a click and the next afterHidePopupMenu, which tells a close by item apart
	 * from a tap on the overlay.
	 */
	private boolean itemChosen;

	/**
	 * 生成菜单以及执行的动作。
	 */
	public YxrAndroidPopmenuShowItem(String[] menuNameArray) {
		this.menuNameArray = menuNameArray;
	}

	/**
	 * Must be called again for each showing, because the popup drops this listener after every
	 * close.
	 */
	public void showPopupMenuItem() {
		final Context context =
			YxrAndroidUIManager.getInstance().getRootActivity();
		YxrDimension screenSize =
			YxrAndroidUIManager.getInstance().getScreenSize();

		// 菜单的间隙、宽度与位置，宽度最多480
		int gridGrap = 5;
		// Width is capped at 480, less a gap of 5 on each side, and then centered: on a 720-wide
		// screen the menu is 470 wide at left 125; on a 320-wide screen it is 310 wide at left 5.
		int menuWidth = Math.min(screenSize.width, 480) - gridGrap - gridGrap;
		int menuLeft = screenSize.width / 2 - menuWidth / 2;
		int menuTop = gridGrap;

		// 菜单项的高度
		int itemHeight =
			YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// Each item takes its height plus one gap, with one more gap at the bottom: three items of
		// height 50 give (50 + 5) * 3 + 5 = 170, and an empty array gives 5.
		int menuHeight = (itemHeight + gridGrap) * menuNameArray.length
			+ gridGrap;

		// 显示的外层矩形抬头
		YxrAndroidLayoutAbsolute rootLayout = new YxrAndroidLayoutAbsolute(
			context);
		rootLayout.setBackgroundDrawable(AYxrAndroidView
			.getViewRectangleBorderDrawable(0xff888888, 0xffcccccc));

		// 显示的主框底框
		YxrAndroidLayoutAbsolute menuLayout = new YxrAndroidLayoutAbsolute(
			context);
		menuLayout.setBackgroundDrawable(AYxrAndroidView
			.getViewBorderDrawable(0xffAAAAAA, 0xffffffff));
		YxrAndroidLayoutAbsolute.LayoutParams menuParam =
			new 
			YxrAndroidLayoutAbsolute.LayoutParams(menuLeft, menuTop,
				menuWidth, menuHeight);
		rootLayout.addView(menuLayout, menuParam);

		// 显示每个选择项目
		int itemLeft = gridGrap;
		int itemTop = gridGrap;
		int itemWidth = menuWidth - gridGrap - gridGrap;
		for (int i = 0; i < menuNameArray.length; i++) {
			TextView itemView = new TextView(context);
			// The id equals the item's index, so the shared click handler can tell from v.getId()
			// which item was tapped.
			itemView.setId(i);
			itemView.setBackgroundDrawable(AYxrAndroidView
				.getViewBorderDrawable(0xffAAAAAA, 0xffcccccc));
			itemView.setText(menuNameArray[i]);
			itemView.setGravity(Gravity.CENTER);
			itemView.setTextColor(0xff444444);
			YxrAndroidLayoutAbsolute.LayoutParams itemParam =
				new 
				YxrAndroidLayoutAbsolute.LayoutParams(itemLeft, itemTop,
					itemWidth, itemHeight);
			menuLayout.addView(itemView, itemParam);
			itemView.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					YxrAndroidPopmenuShowItem.this.clickOnPopMenu(v.getId(), v);
				}
			});
			// Items stack one gap apart, so item i starts at 5 + i * (itemHeight + 5).
			itemTop = itemTop + itemHeight + gridGrap;
		}

		// 显示弹出菜单信息
		YxrAndroidPopmenuMessage popMenu =
			YxrAndroidPopmenuMessage.getInstance();
		// Registering this object makes afterHidePopupMenu run when the menu finishes closing.
		popMenu.setPopupListener(this);

		// 从屏幕上方弹出
		int popupDirection = 1;
		// The popup height adds one gap above and one below the menu: with menuHeight 170, the
		// popup area is 180 high.
		popMenu.setPopupInfo(rootLayout, popupDirection, menuHeight + gridGrap
			+ gridGrap);
		YxrAndroidHandler.getInstance().toldMessage(popMenu);
	}

	/**
	 * 选择了哪个菜单项目
	 */
	protected void clickOnPopMenu(int index, View itemView) {

		// 保留选择的菜单
		this.itemIndex = index;
		this.itemView = itemView;
		// Set before hiding, so afterHidePopupMenu, which runs after the hide animation, sees that
		// an item was picked.
		this.itemChosen = true;

		// 让所有点击的菜单消失
		YxrAndroidPopmenuMessage popMenu =
			YxrAndroidPopmenuMessage.getInstance();
		popMenu.hidePopupMenu();
	}

	/**
	 * 执行选择菜单的动作，子类覆写此方法
	 */
	public void executePopMenu(int index, View itemView) {}

	public void beforeShowPopupMenu() {}

	public void afterShowPopupMenu() {}

	public void beforeHidePopupMenu() {}

	/**
	 * This also runs when the menu is closed by tapping the overlay. In that case no item was
	 * chosen and no action runs.
	 */
	public void afterHidePopupMenu() {

		if (!itemChosen) {
			return;
		}
		// Clearing the flag before executing means one click leads to exactly one execution.
		itemChosen = false;
		// 执行页面动作并显示
		this.executePopMenu(itemIndex, itemView);
	}
}
