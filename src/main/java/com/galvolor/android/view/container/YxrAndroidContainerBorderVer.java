/*
 * Lays out up to three child views in a vertical column inside an absolute layout: one at the top
 * at its minimum height, one anchored to the bottom at its minimum height, and one in the middle
 * that takes whatever height remains. All three are stretched to the inner width. setViewModel
 * must run first, because it builds the child wrappers read by the other methods. On the path
 * where it derives a size, getViewMinSize writes a fixed width into the top and bottom child
 * models. getSelfAndroidView builds the layout once and caches it.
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
import com.galvolor.permanent.YxrPermanentViewContainerBorderVer;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

public class YxrAndroidContainerBorderVer extends AYxrAndroidView {
	private IYxrAndroidView topViewInfo;

	private IYxrAndroidView bottomViewInfo;

	private IYxrAndroidView centerViewInfo;

	@Override
	public void setViewModel(YxrPermanentView viewModel, YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);

		// The model must be a vertical border model; any other type fails this cast with a
		// ClassCastException.
		YxrPermanentViewContainerBorderVer borderVer = (YxrPermanentViewContainerBorderVer) viewModel;

		if (borderVer.topView != null) {
			this.topViewInfo = YxrAndroidViewUtil.getAndroidView(borderVer.topView, workForm);
		}
		if (borderVer.centerView != null) {
			this.centerViewInfo = YxrAndroidViewUtil.getAndroidView(borderVer.centerView, workForm);
		}
		if (borderVer.bottomView != null) {
			this.bottomViewInfo = YxrAndroidViewUtil.getAndroidView(borderVer.bottomView, workForm);
		}
	}

	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// androidView is assigned only after all children are added, so an exception while
		// building them leaves nothing cached, and the next call starts over.
		if (this.androidView != null) {
			return this.androidView;
		}
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();

		YxrPermanentViewContainerBorderVer borderVer = (YxrPermanentViewContainerBorderVer) this.viewModel;

		// 创建一个绝对布局
		YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
		viewGroup.setId(this.getAndroidViewId());

		// 行之间的间隔高度
		int gridVerGrap = borderVer.gridVerGrap.getNumberIntValue(0);
		// The gap is scaled the same way getViewMinSize scales it, so the measured and laid-out
		// heights agree.
		gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);
		// 得到组件的Padding区域
		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		int left = paddingRect.x;
		int top = paddingRect.y;
		// This is the inner area after padding: a 400 high rect with padding 10 above and below
		// leaves 380.
		int width = viewRect.width - paddingRect.x - paddingRect.width;
		int height = viewRect.height - paddingRect.y - paddingRect.height;
		int centerTop = top;
		int centerHeight = height;
		// 子视图可用的区域大小
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// The children measure against the full inner width but only one row height plus the
		// padding as height, so their minimum height is computed against a short space. A child
		// container shrinks the size it measures against, so the top one gets its own copy.
		YxrDimension viewSize = new YxrDimension(width, paddingRect.y + rowHeight + paddingRect.height);
		if (this.topViewInfo != null) {
			YxrRectangle tmpMarginRect = borderVer.topView.getMarginRect();
			// 留出MARGIN的宽度
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
			// 得到该视图最小的高度

			YxrDimension minSize = this.topViewInfo.getViewMinSize(new YxrDimension(viewSize.width, viewSize.height));
			// The top child spans the inner width minus its margins and takes its measured minimum
			// height, starting below the top padding and its top margin.
			YxrRectangle tmpRect = new YxrRectangle(tmpMarginRect.x + left, tmpMarginRect.y + top, width
					- tmpMarginRect.x - tmpMarginRect.width, minSize.height);
			View tmpView = this.topViewInfo.getAndroidView(tmpRect);
			// 得到关于控件的容器的布局信息
			YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(tmpRect.x,
					tmpRect.y, tmpRect.width, tmpRect.height);
			viewGroup.addView(tmpView, layoutParams);

			// With top padding 10, a 40 high top child, no margins and gap 8, centerTop becomes 58
			// and centerHeight becomes 380 - 48 = 332.
			centerTop = centerTop + tmpMarginRect.y + tmpRect.height + tmpMarginRect.height + gridVerGrap;
			centerHeight = centerHeight - gridVerGrap - tmpMarginRect.y - tmpRect.height - tmpMarginRect.height;
		}
		if (this.bottomViewInfo != null) {
			YxrRectangle tmpMarginRect = borderVer.bottomView.getMarginRect();
			// 留出MARGIN的宽度
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
			// 得到该视图最小的高度
			YxrDimension minSize = this.bottomViewInfo.getViewMinSize(viewSize);
			// The bottom child is anchored above the bottom padding: with a 400 high rect, padding
			// 10 and a 30 high child, y is 400 - 10 - 30 = 360. It is measured against viewSize
			// itself, which nothing reads after this.
			YxrRectangle tmpRect = new YxrRectangle(tmpMarginRect.x + left, viewRect.height - paddingRect.height
					- tmpMarginRect.height - minSize.height, width - tmpMarginRect.x - tmpMarginRect.width,
					minSize.height);
			View tmpView = this.bottomViewInfo.getAndroidView(tmpRect);
			// 得到关于控件的容器的布局信息
			YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(tmpRect.x,
					tmpRect.y, tmpRect.width, tmpRect.height);
			viewGroup.addView(tmpView, layoutParams);

			// centerTop is unchanged. Continuing the example, centerHeight drops to 332 - 38 =
			// 294, so the center spans 58 to 352 and ends one gap above the bottom child.
			centerHeight = centerHeight - gridVerGrap - tmpMarginRect.y - tmpRect.height - tmpMarginRect.height;
		}

		if (this.centerViewInfo != null) {
			YxrRectangle tmpMarginRect = borderVer.centerView.getMarginRect();
			// 留出MARGIN的宽度
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);

			// The center child is not measured; it fills the remaining height minus its own
			// margins.
			YxrRectangle tmpRect = new YxrRectangle(tmpMarginRect.x + left, tmpMarginRect.y + centerTop, width
					- tmpMarginRect.x - tmpMarginRect.width, centerHeight - tmpMarginRect.y - tmpMarginRect.height);
			View tmpView = this.centerViewInfo.getAndroidView(tmpRect);
			// 得到关于控件的容器的布局信息
			YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(tmpRect.x,
					tmpRect.y, tmpRect.width, tmpRect.height);
			viewGroup.addView(tmpView, layoutParams);
		}
		// 设置点击事件
		this.clickOnViewGroup(viewGroup);
		
		this.androidView = viewGroup;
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
			// This writes into the caller's object, so a caller that reuses it afterwards sees the
			// reduced size.
			viewSize.width = viewSize.width - paddingRect.x - paddingRect.width;
			viewSize.height = viewSize.height - paddingRect.y - paddingRect.height;
			// 宽度最小只能是一个空格的大小
			if (viewSize.width < rowHeight) {
				viewSize.width = rowHeight;
			}
			if (viewSize.height < rowHeight) {
				viewSize.height = rowHeight;
			}

			YxrPermanentViewContainerBorderVer borderVer = (YxrPermanentViewContainerBorderVer) this.viewModel;

			// 先校验所有的子元素
			List viewInfoArray = new ArrayList();
			if (this.topViewInfo != null) {
				viewInfoArray.add(this.topViewInfo);
				// 设置拥有的空中的宽度
				YxrRectangle tmpMarginRect = borderVer.topView.getMarginRect();
				// 留出MARGIN的宽度
				tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
				// Before measuring, the top child's model gets a fixed width of the inner width
				// minus its margins, so its own getViewMinSize treats its width as set. The value
				// stays on the model after this call.
				borderVer.topView.viewWidth.elementValue = new Long(viewSize.width - tmpMarginRect.x
						- tmpMarginRect.width);
			}
			if (this.centerViewInfo != null) {
				viewInfoArray.add(this.centerViewInfo);
			}
			if (this.bottomViewInfo != null) {
				viewInfoArray.add(this.bottomViewInfo);
				// 设置拥有的空中的宽度
				YxrRectangle tmpMarginRect = borderVer.bottomView.getMarginRect();
				// 留出MARGIN的宽度
				tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
				// The bottom child gets the same fixed width; the center child's width is left as
				// its model has it.
				borderVer.bottomView.viewWidth.elementValue = new Long(viewSize.width - tmpMarginRect.x
						- tmpMarginRect.width);
			}
			for (int i = 0; i < viewInfoArray.size(); i++) {
				IYxrAndroidView tmpViewInfo = (IYxrAndroidView) viewInfoArray.get(i);
				YxrDimension tmpSize = tmpViewInfo.getViewMinSize(new YxrDimension(viewSize.width, viewSize.height));
				YxrRectangle tmpRect = tmpViewInfo.getViewModel().getMarginRect();
				tmpRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpRect);
				tmpSize.width = tmpRect.x + tmpSize.width + tmpRect.width;
				tmpSize.height = tmpRect.y + tmpSize.height + tmpRect.height;

				// Widths take the maximum because the children are stacked, and each outer height,
				// margins included, adds to the total.
				if (noDefineWidth) {
					// 宽度必须的自适应的-->修正父容器的宽度
					if (tmpSize.width > containerWidth) {
						// 如果大于,就修改
						containerWidth = tmpSize.width;
					}
				}
				if (noDefineHeight) {
					// 高度必须的自适应的-->修正父容器的高度
					containerHeight = containerHeight + tmpSize.height;
				}
			}
			if (viewInfoArray.size() > 0) {
				// 行之间的间隔高度
				int gridVerGrap = borderVer.gridVerGrap.getNumberIntValue(0);
				gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);
				// Outer heights of 40, 200 and 30 with gap 8 give 270 + 2 * 8 = 286, and padding
				// of 10 above and below then makes 306.
				if (noDefineHeight) {
					// 高度自适应的
					containerHeight = containerHeight + (viewInfoArray.size() - 1) * gridVerGrap;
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
		// Builds a new list on each call, in top, center, bottom order, skipping empty slots.
		List childList = new ArrayList();
		if (this.topViewInfo != null) {
			childList.add(this.topViewInfo);
		}
		if (this.centerViewInfo != null) {
			childList.add(this.centerViewInfo);
		}
		if (this.bottomViewInfo != null) {
			childList.add(this.bottomViewInfo);
		}
		return childList;
	}
}
