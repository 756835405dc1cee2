/*
 * Builds a toggle switch inside an absolute layout and moves its on/off state to and from a form
 * value map. getSelfAndroidView must run first, because both value methods use the switcher it
 * creates. getFormViewValue turns the state into one of the model's two configured values, and
 * setFormViewValue turns a value back into a state by comparing strings. getViewMinSize works from
 * the model alone and needs no built view.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewOther;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidSwingSwithcer;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentSwitcher;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

/**
 * 类描述：开关按钮
 */
public class YxrAndroidComponentSwitcher extends AYxrAndroidViewOther {

	/** switcher按钮对象 */
	private YxrAndroidSwingSwithcer switcher;

	/**
	 *方法描述：获得Android界面对象
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// The cached layout is returned so that repeated calls reuse one layout and one switcher
		// rather than building new ones.
		if (this.androidView != null) {
			return this.androidView;
		}
	
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		// 初始化对象
		YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
		viewGroup.setId(this.getAndroidViewId());
		this.androidView = viewGroup;
		// 边框大小
		YxrPermanentViewComponentSwitcher switcherModel = (YxrPermanentViewComponentSwitcher) this.viewModel;
		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		// After conversion, x and y act as the left and top insets and width and height act as the
		// right and bottom insets, as the layout sizing below shows.
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		// 设置控件
		this.switcher = new YxrAndroidSwingSwithcer(context);
		this.switcher.setShowType(switcherModel.switcherShowType.getNumberIntValue(0));
		this.switcher.setSelectedStyle(switcherModel.switcherSelectedBackColor.getNumberIntValue(0xff2f952f), 
				switcherModel.switcherSelectedText.toString(), 
				switcherModel.switcherSelectedTextColor.getNumberIntValue(0xffffffff));
		this.switcher.setUnselectStyle(switcherModel.switcherUnselectBackColor.getNumberIntValue(0xffededed), 
				switcherModel.switcherUnselectText.toString(), 
				switcherModel.switcherUnselectTextColor.getNumberIntValue(0xff333333));
		this.switcher.setSlideStyle(switcherModel.switcherSlideColor.getNumberIntValue(0xffcccccc));
		this.switcher.setBorderStyle(switcherModel.switcherBorderColor.getNumberIntValue(0xffcccccc));
		this.switcher.setSwitcherSelected(switcherModel.switcherIsSelect.getBooleanValue());
		// The model's click action and the model itself are handed to the switcher along with its
		// initial state.
		this.switcher.setExecuteAction(this.viewModel.clickAction, this.viewModel);
		// 加入界面
		YxrAndroidLayoutAbsolute.LayoutParams param = new YxrAndroidLayoutAbsolute.LayoutParams(
				paddingRect.x, paddingRect.y, 
				viewRect.width - paddingRect.x - paddingRect.width, 
				viewRect.height - paddingRect.y - paddingRect.height);
		// The switcher fills the area inside the padding. For example, a 200x60 rect with padding
		// 10,5,10,5 gives a child at (10,5) sized 180x50.
		viewGroup.addView(this.switcher, param);
		
		return this.androidView;
	}
	
	/**
	 * 方法描述：填充窗口的值
	 * @param valueMap 窗口值的map结构
	 */
	public void getFormViewValue(Map valueMap) {
		// 获取值
		boolean switcherIsSelect = this.switcher.getSwitcherSelected();
		// 填充元素值
		YxrPermanentViewComponentSwitcher switcherModel = (YxrPermanentViewComponentSwitcher) this.viewModel;
		// The map receives the configured permanent object itself, while the model's element value
		// receives its string form.
		if (switcherIsSelect) {
			switcherModel.viewValue.elementValue = switcherModel.switcherSelectedValue.toString();
			valueMap.put(this.viewModel.uuid, switcherModel.switcherSelectedValue);
		} else {
			switcherModel.viewValue.elementValue = switcherModel.switcherUnselectValue.toString();
			valueMap.put(this.viewModel.uuid, switcherModel.switcherUnselectValue);
		}
	}

	/**
	 * 方法描述：设置窗口的值
	 * @param valueMap 窗口值的map结构
	 */
	public void setFormViewValue(Map valueMap) {
		// 获得设置值
		YxrPermanentString switcherSelectedValue = (YxrPermanentString) valueMap.get(this.viewModel.uuid);
		YxrPermanentViewComponentSwitcher switcherModel = (YxrPermanentViewComponentSwitcher) this.viewModel;
		String configValueStr = switcherModel.switcherSelectedValue.toString();
		boolean switcherIsSelected = false;
		if (switcherSelectedValue != null) {
			// The switch turns on only when the stored value's string equals the configured
			// selected value. A null entry or any other value leaves it off; for example, with "1"
			// configured, a map value of "0" gives off.
			if (configValueStr.equals("" + switcherSelectedValue)) {
				switcherIsSelected = true;
			}
		}
		this.switcher.setSwitcherSelected(switcherIsSelected);
		// postInvalidate requests a redraw and may be called from a non-UI thread.
		this.switcher.postInvalidate();
	}

	/**
	 * 方法描述：获得界面的最小尺寸，宽高不小于默认行高，并加上边框
	 * @return 界面尺寸
	 */
	public YxrDimension getViewMinSize(YxrDimension viewSize) {
		// 元素尺寸上的宽度和高度
		int viewWidth = this.viewModel.viewWidth.getNumberIntValue(0);
		int viewHeight = this.viewModel.viewHeight.getNumberIntValue(0);
		// 默认高度
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// 边框大小
		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		// A non-positive model size becomes the row height with no padding added. A positive size
		// is raised to at least the row height and then padded. For example, width 30, row height
		// 40 and side padding of 5 each gives 50.
		if (viewWidth <= 0) {
			viewWidth = rowHeight;
		} else {
			viewWidth = viewWidth > rowHeight ? viewWidth : rowHeight;
			viewWidth += paddingRect.x + paddingRect.width;
		}
		if (viewHeight <= 0) {
			viewHeight = rowHeight;
		} else {
			viewHeight = viewHeight > rowHeight ? viewHeight : rowHeight;
			viewHeight += paddingRect.y + paddingRect.height;
		}
		// 生成尺寸
		return new YxrDimension(viewWidth, viewHeight);
	}

}
