/*
 * Arranges child views in a wrapping grid of equal cells, filled row by row in list order.
 * getColWidthAndCount derives the cell width and column count from the model. getColMaxHeight
 * derives the row height from the first child's minimum size. getSelfAndroidView uses these values
 * to align and place the children. getViewMinSize uses them to report the grid's size plus
 * padding.
 */
package com.galvolor.android.view.container;

import android.content.Context;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewContainer;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainerNineGrid;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

public class YxrAndroidContainerNineGrid extends AYxrAndroidViewContainer {

	/**
	 * Child wrappers in the model's list order, which is also their placement order.
	 */
	private List viewInfoList = new ArrayList();

	@Override
	public void setViewModel(YxrPermanentView viewModel, YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);
		YxrPermanentViewContainerNineGrid nineGrid = (YxrPermanentViewContainerNineGrid) viewModel;
		List viewList = nineGrid.viewList.elementValue;
		for (int i = 0; i < viewList.size(); i++) {
			YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
			IYxrAndroidView childViewInfo = YxrAndroidViewUtil.getAndroidView(childViewModel, workForm);
			viewInfoList.add(childViewInfo);
		}
	}

	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// Built only on the first call; later calls return the cached view.
		if (androidView == null) {
			YxrPermanentViewContainerNineGrid nineGrid = (YxrPermanentViewContainerNineGrid) viewModel;
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
			androidView = viewGroup;
			{ // 设置标识名称
				viewGroup.setId(this.getAndroidViewId());
			}

			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			int gridHorGrap = nineGrid.gridHorGrap.getNumberIntValue(0);
			gridHorGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridHorGrap);
			int gridVerGrap = nineGrid.gridVerGrap.getNumberIntValue(0);
			gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);

			YxrDimension tmpViewSize = new YxrDimension(viewRect.width, viewRect.height);
			int[] gridColWidthCount = getColWidthAndCount(tmpViewSize);
			int gridColWidth = gridColWidthCount[0];
			int gridColCount = gridColWidthCount[1];

			int gridColHeight = getColMaxHeight(gridColWidth);
			int subViewCount = viewInfoList.size();
			// Example: 3 columns of 100 px and 5 children give a width of 300; fewer children than
			// columns narrow the grid.
			int gridWidth = Math.min(gridColCount, subViewCount) * gridColWidth;
			// Ceiling division for row count: 3 columns and 5 children give (3-1+5)/3 = 2 rows.
			int gridHeight = ((gridColCount - 1 + subViewCount) / gridColCount) * gridColHeight;
			// 默认水平左对齐
			int gridHorAlign = nineGrid.gridHorAlign.getNumberIntValue(0);
			// Centered position, clamped to the left padding; the alignment checks below replace
			// it for left or right alignment.
			int tmpViewLeft = paddingRect.x + viewRect.width / 2 - gridWidth / 2 + gridHorGrap / 2;
			if (tmpViewLeft < paddingRect.x) {
				tmpViewLeft = paddingRect.x;
			}
			if (gridHorAlign == YxrPermanentView.HOR_ALIGN_LEFT) {
				tmpViewLeft = paddingRect.x + gridHorGrap / 2;
			} else if (gridHorAlign == YxrPermanentView.HOR_ALIGN_RIGHT) {
				tmpViewLeft = viewRect.width - paddingRect.width - gridWidth + gridHorGrap / 2;
			}
			// 默认垂直顶部对齐
			int gridVerAlign = nineGrid.gridVerAlign.getNumberIntValue(0);
			// Centered position, clamped to the top padding; the alignment checks below replace it
			// for top or bottom alignment.
			int tmpViewTop = paddingRect.y + viewRect.height / 2 - gridHeight / 2;
			if (tmpViewTop < paddingRect.y) {
				tmpViewTop = paddingRect.y;
			}
			if (gridVerAlign == YxrPermanentView.VER_ALIGN_TOP) {
				tmpViewTop = paddingRect.y + gridVerGrap / 2;
			} else if (gridVerAlign == YxrPermanentView.VER_ALIGN_BOTTOM) {
				tmpViewTop = viewRect.height - paddingRect.height - gridHeight + gridVerGrap / 2;
			}

			int viewLeft = tmpViewLeft;
			int viewTop = tmpViewTop;
			// Each child gets its cell minus the gaps, so neighbours stay one gap apart.
			int viewWidth = gridColWidth - gridHorGrap;
			int viewHeight = gridColHeight - gridVerGrap;
			YxrRectangle subViewRect = new YxrRectangle(0, 0, viewWidth, viewHeight);
			for (int i = 0; i < subViewCount; i++) {
				IYxrAndroidView subViewInfo = (IYxrAndroidView) viewInfoList.get(i);
				YxrPermanentView subViewModel = subViewInfo.getViewModel();
				// Writes the cell size into the child's model before building it, so the child
				// lays itself out at that size.
				subViewModel.viewWidth.elementValue = new Long(viewWidth);
				subViewModel.viewHeight.elementValue = new Long(viewHeight);

				View subViewSwing = subViewInfo.getAndroidView(subViewRect);
				YxrAndroidLayoutAbsolute.LayoutParams subViewPara = new YxrAndroidLayoutAbsolute.LayoutParams(viewLeft, viewTop, viewWidth, viewHeight);
				viewGroup.addView(subViewSwing, subViewPara);

				viewLeft += gridColWidth;
				// 一行排满
				if ((i + 1) % gridColCount == 0) {
					viewLeft = tmpViewLeft;
					viewTop += gridColHeight;
				}
			}
		}

		return androidView;
	}

	@Override
	public YxrDimension getViewMinSize(YxrDimension viewSize) {
		YxrDimension minViewSize = null;
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		int containerWidth = viewModel.viewWidth.getNumberIntValue(0);
		// A positive configured size is raised to at least the default row height.
		if (containerWidth > 0 && containerWidth < rowHeight) {
			containerWidth = rowHeight;
		}
		int containerHeight = viewModel.viewHeight.getNumberIntValue(0);
		if (containerHeight > 0 && containerHeight < rowHeight) {
			containerHeight = rowHeight;
		}

		if (containerWidth > 0 && containerHeight > 0) {
			minViewSize = new YxrDimension(containerWidth, containerHeight);
		} else {
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			// An unset dimension falls back to the offered size minus padding.
			int tmpGridWidth = containerWidth;
			if (containerWidth <= 0) {
				tmpGridWidth = viewSize.width - paddingRect.x - paddingRect.width;
			}
			int tmpGridHeight = containerHeight;
			if (containerHeight <= 0) {
				tmpGridHeight = viewSize.height - paddingRect.x - paddingRect.height;
			}

			YxrDimension tmpViewSize = new YxrDimension(tmpGridWidth, tmpGridHeight);
			int[] gridColWidthCount = getColWidthAndCount(tmpViewSize);
			int gridColWidth = gridColWidthCount[0];
			int gridColCount = gridColWidthCount[1];

			int gridColHeight = getColMaxHeight(gridColWidth);
			int subViewCount = viewInfoList.size();
			int gridWidth = Math.min(gridColCount, subViewCount) * gridColWidth;
			int gridHeight = ((gridColCount - 1 + subViewCount) / gridColCount) * gridColHeight;

			// Padding is added back so the result covers the whole container.
			gridWidth = paddingRect.x + gridWidth + paddingRect.width;
			gridHeight = paddingRect.y + gridHeight + paddingRect.height;
			minViewSize = new YxrDimension(gridWidth, gridHeight);
		}

		return minViewSize;
	}

	@Override
	public List getChildrenView() {
		List childList = new ArrayList();
		childList.addAll(viewInfoList);
		return childList;
	}

	private int[] getColWidthAndCount(YxrDimension viewSize) {
		YxrPermanentViewContainerNineGrid nineGrid = (YxrPermanentViewContainerNineGrid) viewModel;
		YxrRectangle paddingRect = viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		int viewWidth = viewSize.width - paddingRect.x - paddingRect.width;
		int gridColCount = 0;
		int gridColWidth = 0;
		// 可配置列数或列宽
		gridColCount = nineGrid.gridColNum.getNumberIntValue(0);
		if (gridColCount > 0) {
			gridColWidth = viewWidth / gridColCount;
		} else {
			gridColWidth = nineGrid.gridColWidth.getNumberIntValue(0);
			gridColCount = viewWidth / gridColWidth;
			// At least one column, even when the width is smaller than one column.
			if (gridColCount == 0) {
				gridColCount = 1;
			}
		}

		return new int[] { gridColWidth, gridColCount };
	}

	private int getColMaxHeight(int gridColWidth) {
		int gridColMaxHeight = 0;

		YxrPermanentViewContainerNineGrid nineGrid = (YxrPermanentViewContainerNineGrid) viewModel;
		int subViewCount = viewInfoList.size();
		// 获取列最高
		if (subViewCount > 0) {
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			YxrDimension tmpViewSize = new YxrDimension(gridColWidth, rowHeight);
			IYxrAndroidView subViewInfo = (IYxrAndroidView) viewInfoList.get(0);
			// Sets the child's width before measuring so its minimum height reflects the column
			// width.
			subViewInfo.getViewModel().viewWidth.elementValue = new Long(gridColWidth);
			YxrDimension subViewSize = subViewInfo.getViewMinSize(tmpViewSize);
			if (subViewSize.height > gridColMaxHeight) {
				gridColMaxHeight = subViewSize.height;
			}
		}
		// With no children the height stays 0 and no gap is added.
		if (gridColMaxHeight > 0) {
			int gridVerGrap = nineGrid.gridVerGrap.getNumberIntValue(0);
			gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);
			gridColMaxHeight = gridColMaxHeight + gridVerGrap;
		}

		return gridColMaxHeight;
	}
}
