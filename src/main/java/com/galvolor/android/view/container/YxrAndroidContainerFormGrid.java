/*
 * Places child views on a grid of cells, using each child's map key "left,top,width,height" (in
 * cell units) as its position and span, and can draw border lines between cells. setViewModel must
 * run first: it builds the child wrappers and keeps them in three parallel lists sorted by
 * top-left cell. When borders are shown, it also records the cells covered by merged areas in two
 * maps. getSelfAndroidView then builds the container once. It converts cell rectangles to pixels
 * and, when borders are shown, paints grid lines except where the maps mark a merged cell.
 */
package com.galvolor.android.view.container;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainerFormGrid;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrAndroidContainerFormGrid extends AYxrAndroidView {
	/**
	 * Child view wrappers; index i here, in viewModelList and in viewRectList always refers to the
	 * same grid entry.
	 */
	private List viewInfoList = new ArrayList();

	private List viewModelList = new ArrayList();

	/**
	 * Rectangles in cell units as parsed from the map keys, not pixels.
	 */
	private List viewRectList = new ArrayList();

	/**
	 * Keys "col,row" of cells whose top edge lies inside a merged area; the onDraw row pass skips
	 * its horizontal segment for these cells.
	 */
	private Map viewHorMap = new HashMap();

	/**
	 * Keys "col,row" of cells whose left edge lies inside a merged area; the onDraw column pass
	 * skips its vertical segment for these cells.
	 */
	private Map viewVerMap = new HashMap();

	@Override
	public void setViewModel(YxrPermanentView viewModel, YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);
		YxrPermanentViewContainerFormGrid formGrid = (YxrPermanentViewContainerFormGrid) viewModel;
		boolean showWorkFormBorder = formGrid.showWorkFormBorder.getBooleanValue();

		Map viewMap = formGrid.viewMap.elementValue;
		Set keySet = viewMap.keySet();
		Iterator keyIte = keySet.iterator();
		viewInfoList.clear();
		viewModelList.clear();
		viewRectList.clear();

		List tempInfoList = new ArrayList();
		// The column count is used here only to build the row-major sort key below.
		int formColCount = formGrid.formColCount.getNumberIntValue(4);
		while (keyIte.hasNext()) {
			YxrPermanentString locateName = (YxrPermanentString) keyIte.next();

			YxrPermanentView subViewModel = (YxrPermanentView) viewMap.get(locateName);
			IYxrAndroidView subViewInfo = YxrAndroidViewUtil.getAndroidView(subViewModel, workForm);

			// A key with fewer than four comma-separated parts or a non-numeric part throws here.
			String[] locateArr = locateName.toString().split(",");
			int inLeft = Integer.parseInt(locateArr[0]);
			int inTop = Integer.parseInt(locateArr[1]);
			int inWidth = Integer.parseInt(locateArr[2]);
			int inHeight = Integer.parseInt(locateArr[3]);
			YxrRectangle viewRect = new YxrRectangle(inLeft, inTop, inWidth, inHeight);

			// Row-major sort key: with 4 columns, the cell at left 1, top 2 gives 2*4+1=9.
			int rowColCount = inTop * formColCount + inLeft;
			// 按左上角位置进行排序
			int insertIndex = tempInfoList.size();
			// Insertion sort: the new entry goes before the first strictly larger key, so entries
			// with equal keys keep map iteration order.
			for (int i = 0; i < tempInfoList.size(); i++) {
				if (rowColCount < ((Integer) tempInfoList.get(i)).intValue()) {
					insertIndex = i;
					break;
				}
			}
			// Inserting at the same index in all four lists keeps them parallel.
			tempInfoList.add(insertIndex, new Integer(rowColCount));
			viewInfoList.add(insertIndex, subViewInfo);
			viewModelList.add(insertIndex, subViewModel);
			viewRectList.add(insertIndex, viewRect);

			// 计算被合并的单元格信息
			if (showWorkFormBorder == true && (inWidth > 1 || inHeight > 1)) {
				// Example: an area at left 1, top 0, width 2, height 2 marks vertical "2,0" and
				// "2,1" and horizontal "1,1" and "2,1", the inner edges of the merged block.
				for (int i = inLeft; i < inLeft + inWidth; i++) {
					for (int j = inTop; j < inTop + inHeight; j++) {
						if (i != inLeft) {
							viewVerMap.put(new StringBuilder(String.valueOf(i)).append(",").append(j).toString(), new Boolean(
									true));
						}

						if (j != inTop) {
							viewHorMap.put(new StringBuilder(String.valueOf(i)).append(",").append(j).toString(), new Boolean(
									true));
						}
					}
				}
			}
		}

		tempInfoList.clear();
	}

	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// Built only on the first call; later calls return the cached view and ignore the new
		// viewRect.
		if (androidView == null) {
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrPermanentViewContainerFormGrid formGrid = (YxrPermanentViewContainerFormGrid) viewModel;
			boolean showWorkFormBorder = formGrid.showWorkFormBorder.getBooleanValue();
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			int viewLeft = paddingRect.x;
			int viewTop = paddingRect.y;
			// Usable width inside left and right padding.
			int viewWidth = viewRect.width - paddingRect.x - paddingRect.width;
			int gridHorGrap = formGrid.gridHorGrap.getNumberIntValue(0);
			gridHorGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridHorGrap);
			int gridVerGrap = formGrid.gridVerGrap.getNumberIntValue(0);
			gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);
			int formColCount = formGrid.formColCount.getNumberIntValue(12);
			// Example: 600 px usable width over 12 columns gives 50 px per cell.
			float cellWidth = (1.0f * viewWidth) / formColCount;
			// 所有窗体的行高是一样的
			float cellHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			float rowScale = (float) formGrid.formRowHeightScale.getNumberDoubleValue(1.0);
			// A zero or negative scale falls back to 1 so rows keep the default height.
			if (rowScale <= 0.0f) {
				rowScale = 1.0f;
			}
			cellHeight = cellHeight * rowScale;
			YxrAndroidLayoutAbsolute viewGroup = null;
			if (showWorkFormBorder == true) {
				final float drawColWidth = cellWidth;
				// Row pitch includes the vertical gap so that drawn lines match the child
				// placement below.
				final float drawRowHeight = cellHeight + gridVerGrap;
				viewGroup = new YxrAndroidLayoutAbsolute(context) {

					@Override
					public void onDraw(Canvas canvas) {
						YxrRectangle paddingRect = viewModel.getPaddingRect();
						paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
						int left = getLeft();
						int top = getTop();
						int right = getRight();
						int bottom = getBottom();
						int width = right - left;
						int height = bottom - top;
						// Canvas coordinates are relative to this view, so the origin is reset to
						// 0 after taking the size.
						left = 0;
						top = 0;
						Paint paint = new Paint();
						paint.setAntiAlias(false);
						YxrPermanentViewContainerFormGrid formGrid = (YxrPermanentViewContainerFormGrid) viewModel;
						int borderColor = formGrid.borderStrokeColor.getNumberIntValue(Color.GRAY);
						paint.setColor(borderColor);
						paint.setStrokeWidth(1.0f);
						paint.setStyle(Paint.Style.STROKE);

						String drawRowLine = formGrid.drawRowBorderLine.toString();
						String[] drawRowArray = null;
						// An empty setting draws every row line; otherwise only the 1-based row
						// indices listed in the setting are drawn.
						if (drawRowLine.length() == 0) {
							drawRowArray = new String[] {};
						} else {
							drawRowArray = drawRowLine.split(",");
						}
						int rowIndex = 1;
						// Stopping half a row before the bottom keeps a line off the bottom edge.
						float lineBottom = height - drawRowHeight / 2.0f;
						for (float lineTop = top + paddingRect.y + drawRowHeight; lineTop < lineBottom; lineTop += drawRowHeight) {
							float lineLeft = left + paddingRect.x;
							float lineRight = lineLeft + drawColWidth;

							boolean drawRowCol = true;
							if (drawRowArray.length > 0) {
								drawRowCol = false;
								String colIndexStr = "" + rowIndex;
								for (int i = 0; i < drawRowArray.length; i++) {
									if (drawRowArray[i].equals(colIndexStr)) {
										drawRowCol = true;
										break;
									}
								}
							}
							if (drawRowCol == true) {
								for (int i = 0; i < formColCount; i++) {
									// One segment per column; the segment is skipped when
									// viewHorMap marks that column and row as inside a merged
									// area.
									if (viewHorMap.get(new StringBuilder(String.valueOf(i)).append(",").append(rowIndex)
											.toString()) == null) {
										// 有单元格被合并则不画线
										canvas.drawLine(lineLeft, lineTop, lineRight, lineTop, paint);
									}

									lineLeft += drawColWidth;
									lineRight = lineLeft + drawColWidth;
								}
							}

							rowIndex++;
						}

						String drawColLine = formGrid.drawColBorderLine.toString();
						String[] drawColArray = null;
						if (drawColLine.length() == 0) {
							drawColArray = new String[] {};
						} else {
							drawColArray = drawColLine.split(",");
						}
						int colIndex = 1;
						// Same half-cell margin on the right keeps a line off the right edge.
						float lineRight = width - drawColWidth / 2.0f;
						for (float lineLeft = left + paddingRect.x + drawColWidth; lineLeft < lineRight; lineLeft += drawColWidth) {
							float lineTop = top + paddingRect.y;
							lineBottom = lineTop + drawRowHeight;

							boolean drawCurCol = true;
							if (drawColArray.length > 0) {
								drawCurCol = false;
								String colIndexStr = "" + colIndex;
								for (int i = 0; i < drawColArray.length; i++) {
									if (drawColArray[i].equals(colIndexStr)) {
										drawCurCol = true;
										break;
									}
								}
							}
							if (drawCurCol == true) {
								// After the row pass, rowIndex equals the number of row bands that
								// fit, so each column line is drawn as that many one-row segments,
								// keyed by the 1-based column boundary and the 0-based row.
								for (int i = 0; i < rowIndex; i++) {
									if (viewVerMap.get(new StringBuilder(String.valueOf(colIndex)).append(",").append(i)
											.toString()) == null) {
										// 有单元格被合并则不画线
										canvas.drawLine(lineLeft, lineTop, lineLeft, lineBottom, paint);
									}

									lineTop += drawRowHeight;
									lineBottom = lineTop + drawRowHeight;
								}
							}

							colIndex++;
						}
					}

				};
			} else {
				viewGroup = new YxrAndroidLayoutAbsolute(context);
			}

			androidView = viewGroup;
			{ // 设置标识名称
				viewGroup.setId(this.getAndroidViewId());
			}

			int viewCount = viewInfoList.size();
			int formMaxRow = formGrid.getMaxRowCount();
			int formMaxCol = formGrid.formColCount.getNumberIntValue(12);
			// 组合单元格，则必须根据原始高度信息来进行内部子视图布局
			int formMaxHeight = (int) (formMaxRow * (cellHeight + gridVerGrap)) + viewTop + paddingRect.height;
			for (int i = 0; i < viewCount; i++) {
				IYxrAndroidView subViewInfo = (IYxrAndroidView) viewInfoList.get(i);
				YxrPermanentView subViewModel = (YxrPermanentView) viewModelList.get(i);

				YxrRectangle subViewRect = (YxrRectangle) viewRectList.get(i);
				YxrRectangle subMarginRect = subViewModel.getMarginRect();
				subMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(subMarginRect);

				// Example: x 2, cell width 50, gap 10, padding left 8, margin 0 gives 100+8+5=113;
				// a one-cell width gives 50-10=40.
				int subViewLeft = Math.round(subViewRect.x * cellWidth) + viewLeft + gridHorGrap / 2 + subMarginRect.x;
				int subViewTop = Math.round(subViewRect.y * (cellHeight + gridVerGrap)) + viewTop + gridVerGrap / 2
						+ subMarginRect.y;
				int subViewWidth = Math.round(subViewRect.width * cellWidth) - gridHorGrap - subMarginRect.x - subMarginRect.width;
				int subViewHeight = (int) ((cellHeight + gridVerGrap) * subViewRect.height - gridVerGrap - subMarginRect.y - subMarginRect.height);

				// Children ending on the last row are stretched to the form's bottom padding edge,
				// absorbing truncation in the per-row height.
				if (subViewRect.y + subViewRect.height == formMaxRow) {
					subViewHeight = formMaxHeight - subViewTop - subMarginRect.height - paddingRect.height - gridVerGrap / 2;
				}
				// Children ending on the last column are stretched to the container's right
				// padding edge.
				if (subViewRect.x + subViewRect.width == formMaxCol) {
					subViewWidth = viewRect.width - subViewLeft - subMarginRect.width - paddingRect.width - gridHorGrap / 2;
				}

				YxrRectangle tmpRect = new YxrRectangle(subViewLeft, subViewTop, subViewWidth, subViewHeight);
				View tmpView = subViewInfo.getAndroidView(tmpRect);

				YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(tmpRect.x, tmpRect.y, tmpRect.width,
						tmpRect.height);
				viewGroup.addView(tmpView, layoutParams);
			}

			this.clickOnViewGroup(viewGroup);
		}

		return androidView;
	}

	@Override
	public YxrDimension getViewMinSize(YxrDimension viewSize) {
		YxrDimension minViewSize = null;
		int containerWidth = viewModel.viewWidth.getNumberIntValue(0);
		int containerHeight = viewModel.viewHeight.getNumberIntValue(0);

		// Both explicit sizes set: they are returned without the row-height minimum applied below.
		if (containerWidth > 0 && containerHeight > 0) {
			minViewSize = new YxrDimension(containerWidth, containerHeight);
		} else {
			YxrPermanentViewContainerFormGrid formGrid = (YxrPermanentViewContainerFormGrid) viewModel;
			double rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			double rowScale = formGrid.formRowHeightScale.getNumberDoubleValue(1.0);
			if (rowScale <= 0.0) {
				rowScale = 1.0;
			}
			rowHeight = rowHeight * rowScale;

			// In this branch at most one size is positive; a positive one is raised to at least
			// one scaled row height.
			if (containerWidth > 0 && containerWidth < rowHeight) {
				containerWidth = (int) rowHeight;
			}
			if (containerHeight > 0 && containerHeight < rowHeight) {
				containerHeight = (int) rowHeight;
			}

			boolean noDefineWidth = containerWidth <= 0;
			if (noDefineWidth == true) {
				containerWidth = viewSize.width;
			}
			if (containerHeight <= 0) {
				int gridVerGrap = formGrid.gridVerGrap.getNumberIntValue(0);
				gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);

				int maxRowCount = formGrid.getMaxRowCount();
				// Example: 3 rows of 40 px with a 4 px gap give 132, then top and bottom padding
				// are added.
				containerHeight = (int) ((rowHeight + gridVerGrap) * maxRowCount);

				YxrRectangle paddingRect = formGrid.getPaddingRect();
				paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
				containerHeight = paddingRect.y + containerHeight + paddingRect.height;
			}
			minViewSize = new YxrDimension(containerWidth, containerHeight);
		}
		return minViewSize;
	}

	@Override
	public List getChildrenView() {
		// Returns a new list so callers cannot change the internal child order.
		List childList = new ArrayList();
		childList.addAll(viewInfoList);
		return childList;
	}
}
