/*
 * Lays out up to three child views in a horizontal row inside an absolute layout: one on the left
 * at its minimum width, one flush against the right edge at its minimum width, and one in the
 * middle that takes whatever width is left. setViewModel must run first, because it builds the
 * child wrappers that the other methods read. getViewMinSize either returns the model's fixed size
 * or derives one from the children's summed outer widths, the gaps and the padding.
 * getSelfAndroidView builds the layout once and caches it in androidView.
 */
package com.galvolor.android.view.container;

import android.content.Context;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainerBorderHor;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

public class YxrAndroidContainerBorderHor extends AYxrAndroidView {
	/**
	 * Child wrappers built in setViewModel; a slot stays null when the model has nothing there,
	 * and every method here skips null slots.
	 */
	private IYxrAndroidView leftViewInfo;

	private IYxrAndroidView rightViewInfo;

	private IYxrAndroidView centerViewInfo;

	@Override
	public void setViewModel(YxrPermanentView viewModel, YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);

		// The model must be a horizontal border model; any other type fails this cast with a
		// ClassCastException.
		YxrPermanentViewContainerBorderHor borderHor = (YxrPermanentViewContainerBorderHor) viewModel;

		if (borderHor.leftView != null) {
			this.leftViewInfo = YxrAndroidViewUtil.getAndroidView(borderHor.leftView, workForm);
		}
		if (borderHor.centerView != null) {
			this.centerViewInfo = YxrAndroidViewUtil.getAndroidView(borderHor.centerView, workForm);
		}
		if (borderHor.rightView != null) {
			this.rightViewInfo = YxrAndroidViewUtil.getAndroidView(borderHor.rightView, workForm);
		}
	}

	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// The layout is built only once; later calls return the cached group whatever rectangle
		// they pass, so a new size does not move the children.
		if (this.androidView != null) {
			return this.androidView;
		}
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();

		YxrPermanentViewContainerBorderHor borderHor = (YxrPermanentViewContainerBorderHor) this.viewModel;

		// 创建一个绝对布局
		YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
		viewGroup.setId(this.getAndroidViewId());
		this.androidView = viewGroup;
		// 列之间的间隔宽度
		int gridHorGrap = borderHor.gridHorGrap.getNumberIntValue(0);
		// The gap is scaled the same way getViewMinSize scales it, so the measured width and the
		// laid-out width agree.
		gridHorGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridHorGrap);
		// 得到组件的Padding区域
		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		int left = paddingRect.x;
		int width = viewRect.width - paddingRect.x - paddingRect.width;
		int height = viewRect.height - paddingRect.y - paddingRect.height;
		// The center starts as the whole inner area and shrinks as the side children claim space.
		int centerLeft = left;
		int centerWidth = width;
		// 子视图可用的区域大小
		YxrDimension viewSize = new YxrDimension(width, height);
		if (this.leftViewInfo != null) {
			YxrRectangle tmpMarginRect = borderHor.leftView.getMarginRect();
			// 留出MARGIN的宽度
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
			int tmpHeight = height - tmpMarginRect.y - tmpMarginRect.height;
			// 得到该视图最小的宽度
			YxrDimension leftMinSize = this.leftViewInfo.getViewMinSize(new YxrDimension(viewSize.width, viewSize.height));

			// The y centres the child on the full rect height: with height 100, padding 10 above
			// and below and no margins, tmpHeight is 80 and y is 50 - 40 = 10.
			YxrRectangle tmpRect = new YxrRectangle(tmpMarginRect.x + left, (viewRect.height / 2 - tmpHeight / 2),
					leftMinSize.width, tmpHeight);
			View tmpView = this.leftViewInfo.getAndroidView(tmpRect);
			// 得到关于控件的容器的布局信息
			YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(
					tmpRect.x, tmpRect.y, tmpRect.width, tmpRect.height);
			viewGroup.addView(tmpView, layoutParams);

			// With left padding 10, an inner width of 280, a 50 wide child, no margins and gap 5,
			// centerLeft becomes 65 and centerWidth becomes 225.
			centerLeft = centerLeft + tmpMarginRect.x + tmpRect.width + tmpMarginRect.width + gridHorGrap;
			centerWidth = centerWidth - gridHorGrap - tmpMarginRect.x - tmpRect.width - tmpMarginRect.width;
		}
		if (this.rightViewInfo != null) {
			YxrRectangle tmpMarginRect = borderHor.rightView.getMarginRect();
			// 留出MARGIN的宽度
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
			int tmpHeight = height - tmpMarginRect.y - tmpMarginRect.height;
			// 得到该视图最小的宽度
			YxrDimension rightMinSize = this.rightViewInfo.getViewMinSize(viewSize);

			YxrRectangle tmpRect = new YxrRectangle(tmpMarginRect.x + left, (viewRect.height / 2 - tmpHeight / 2),
					rightMinSize.width, tmpHeight);
			// The right child's position comes from its layout params rather than tmpRect.x: x is
			// the rect width minus right padding, right margin and the child's width.
			View tmpView = this.rightViewInfo.getAndroidView(tmpRect);
			// 得到关于控件的容器的布局信息
			YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(viewRect.width
					- paddingRect.width - tmpMarginRect.width - tmpRect.width, tmpRect.y,
					tmpRect.width, tmpRect.height);
			viewGroup.addView(tmpView, layoutParams);

			// centerLeft is unchanged here. Continuing the example, a 40 wide right child leaves
			// 225 - 45 = 180, so the center spans 65 to 245, and the right child starts at 300 -
			// 10 - 40 = 250, one gap later.
			centerWidth = centerWidth - gridHorGrap - tmpMarginRect.x - tmpRect.width - tmpMarginRect.width;
		}
		if (this.centerViewInfo != null) {
			YxrRectangle tmpMarginRect = borderHor.centerView.getMarginRect();
			// 留出MARGIN的宽度
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
			int tmpHeight = height - tmpMarginRect.y - tmpMarginRect.height;

			// The center child is not measured; it fills the remaining width minus its own
			// margins.
			YxrRectangle tmpRect = new YxrRectangle(tmpMarginRect.x + centerLeft, (viewRect.height / 2 - tmpHeight / 2),
					centerWidth - tmpMarginRect.x - tmpMarginRect.width, tmpHeight);
			View tmpView = this.centerViewInfo.getAndroidView(tmpRect);
			// 得到关于控件的容器的布局信息
			YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(tmpRect.x,
					tmpRect.y, tmpRect.width, tmpRect.height);
			viewGroup.addView(tmpView, layoutParams);

		}
		// 设置点击事件
		this.clickOnViewGroup(viewGroup);

		return this.androidView;
	}

	/**
	 * A set width or height below the default row height is raised to it. If both are set, they
	 * are returned as they are. Otherwise the missing one comes from the children, and viewSize is
	 * reduced in place by the padding, clamped to at least one row height.
	 */
	@Override
	public YxrDimension getViewMinSize(YxrDimension viewSize) {
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// 本组件的宽度
		int containerWidth = this.viewModel.viewWidth.getNumberIntValue(0);
		if (containerWidth > 0 && containerWidth < rowHeight) {
			// 设置为最小的高度
			containerWidth = rowHeight;
		}
		// 本组件的高度
		int containerHeight = this.viewModel.viewHeight.getNumberIntValue(0);
		if (containerHeight > 0 && containerHeight < rowHeight) {
			// 设置为最小的高度
			containerHeight = rowHeight;
		}
		if (containerWidth <= 0 || containerHeight <= 0) {
			// 宽度或高度有一项没有确定大小
			// 是否没有确定宽度
			boolean noDefineWidth = (containerWidth <= 0);
			if (noDefineWidth) {
				containerWidth = 0;
			}
			// 是否没有确定高度
			boolean noDefineHeight = (containerHeight <= 0);
			if (noDefineHeight) {
				containerHeight = 0;
			}

			// 得到组件的Padding区域
			YxrRectangle paddingRect = this.viewModel.getPaddingRect();
			// 去掉Padding的宽高度
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			// This writes into the caller's object, which is why the children below are measured
			// against copies.
			viewSize.width = viewSize.width - paddingRect.x - paddingRect.width;
			viewSize.height = viewSize.height - paddingRect.y - paddingRect.height;
			// 宽度最小只能是一个空格的大小
			if (viewSize.width < rowHeight) {
				viewSize.width = rowHeight;
			}
			if (viewSize.height < rowHeight) {
				viewSize.height = rowHeight;
			}

			YxrPermanentViewContainerBorderHor borderHor = (YxrPermanentViewContainerBorderHor) this.viewModel;

			// 先校验所有的子元素
			List viewInfoArray = new ArrayList();
			if (this.leftViewInfo != null) {
				viewInfoArray.add(this.leftViewInfo);
			}
			if (this.centerViewInfo != null) {
				viewInfoArray.add(this.centerViewInfo);
			}
			if (this.rightViewInfo != null) {
				viewInfoArray.add(this.rightViewInfo);
			}
			for (int i = 0; i < viewInfoArray.size(); i++) {
				IYxrAndroidView tmpViewInfo = (IYxrAndroidView) viewInfoArray.get(i);
				// Each child's outer size adds its margins; heights take the maximum because the
				// children sit side by side, and widths add up.
				YxrDimension tmpSize = tmpViewInfo.getViewMinSize(new YxrDimension(viewSize.width, viewSize.height));
				YxrRectangle tmpRect = tmpViewInfo.getViewModel().getMarginRect();
				tmpRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpRect);
				tmpSize.width = tmpRect.x + tmpSize.width + tmpRect.width;
				tmpSize.height = tmpRect.y + tmpSize.height + tmpRect.height;

				if (noDefineHeight) {
					// 高度必须的自适应的-->修正父容器的高度
					if (tmpSize.height > containerHeight) {
						// 如果大于,就修改
						containerHeight = tmpSize.height;
					}
				}
				if (noDefineWidth) {
					// 宽度必须的自适应的-->修正父容器的宽度
					containerWidth = containerWidth + tmpSize.width;
				}
			}
			if (viewInfoArray.size() > 0) {
				// 列之间的间隔宽度
				int gridHorGrap = borderHor.gridHorGrap.getNumberIntValue(0);
				gridHorGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridHorGrap);
				// Outer widths of 50, 100 and 40 with gap 5 give 190 + 2 * 5 = 200, and padding of
				// 10 on each side then makes 220.
				if (noDefineWidth) {
					// 宽度自适应的
					containerWidth = containerWidth + (viewInfoArray.size() - 1) * gridHorGrap;
				}
			}

			if (noDefineWidth) {
				containerWidth = paddingRect.x + containerWidth + paddingRect.width;
			}
			if (noDefineHeight) {
				containerHeight = paddingRect.y + containerHeight + paddingRect.height;
			}

			return new YxrDimension(containerWidth, containerHeight);
		} else {
			// 已经定义了宽和高
			return new YxrDimension(containerWidth, containerHeight);
		}
	}

	@Override
	public List getChildrenView() {
		// Builds a new list on each call, in left, center, right order, skipping empty slots.
		List childList = new ArrayList();
		if (this.leftViewInfo != null) {
			childList.add(this.leftViewInfo);
		}
		if (this.centerViewInfo != null) {
			childList.add(this.centerViewInfo);
		}
		if (this.rightViewInfo != null) {
			childList.add(this.rightViewInfo);
		}
		return childList;
	}

}
