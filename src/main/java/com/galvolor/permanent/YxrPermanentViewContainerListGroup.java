/*
 * Holds a grouped list container whose child views sit on a cell grid, keyed in viewMap as
 * "col,row,colSpan,rowSpan" strings with the same methods and cell arithmetic as
 * YxrPermanentViewContainerListForm. The cell width is the child draw width split by formColCount.
 * The row pitch is 30 px times listFormRowHeight plus gridVerGrap, so groupRowHeight plays no part
 * in placement here. The group fields (data, colours, sort direction, alignment, height) and the
 * paging and refresh fields are only stored by this class.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class YxrPermanentViewContainerListGroup extends YxrPermanentViewContainer {
	
	public YxrPermanentBoolean downRefreshData			= new YxrPermanentBoolean(true);							// 启用下拉刷新数据
	public YxrPermanentString downPressText				= new YxrPermanentString("下拉刷新");
	public YxrPermanentString downReleaseText			= new YxrPermanentString("松开刷新数据");
	public YxrPermanentBoolean upLoadMoreData			= new YxrPermanentBoolean(true);							// 启用上拉更多数据
	public YxrPermanentString upPressText				= new YxrPermanentString("查看更多");
	public YxrPermanentString upReleaseText				= new YxrPermanentString("松开载入更多");
	
	public YxrPermanentNumber formColCount				= new YxrPermanentNumber(4L);								// 表单的列数
	public YxrPermanentMap viewMap						= new YxrPermanentMap(); 									// 名称-视图
	public YxrPermanentString moduleDataUuid        	= new YxrPermanentString(); 								// 模块数据的UUID（关联到表或者视图或自定义数据源等）
	public YxrPermanentMap dataViewMap					= new YxrPermanentMap(); 									// 数据集名称-视图表集合（begin和end生成）
	public YxrPermanentString listFormUuid      		= new YxrPermanentString(); 								// 表单视图布局UUID（可以为空，为空使用系统生成默认的表单视图布局）

	public YxrPermanentList listDataList				= new YxrPermanentList(); 									// 表单每行记录记录数据集合
	public YxrPermanentNumber pageNoValue				= new YxrPermanentNumber(0L);								// 当前页码
	public YxrPermanentNumber pageSizeValue				= new YxrPermanentNumber(10L);								// 每页记录数
	public YxrPermanentNumber  pageCountValue			= new YxrPermanentNumber(1L);     							// 列表记录需在分页模式下才会有页码数。
	public YxrPermanentBoolean needAlertWhenNoData      = new YxrPermanentBoolean(true);							// 当没有数据记录的时候是否通过弹出对话框显示
	public YxrPermanentBoolean needSaveDataToCache      = new YxrPermanentBoolean(true);							// 是否需要将接口返回的数据JSON写到本地缓存
	public YxrPermanentBoolean showSeparatorLine        = new YxrPermanentBoolean(false);         					// 是否显示列表线（网格线）
	public YxrPermanentDouble listFormRowHeight 		= new YxrPermanentDouble(1.0d); 							// 表单行的高度倍率
	public YxrPermanentString listGroupValue			= new YxrPermanentString();									// 分组的数据
	public YxrPermanentNumber groupTextColor			= new YxrPermanentNumber(-16777216L);						// 分组文字颜色
	public YxrPermanentNumber groupBackColor			= new YxrPermanentNumber(-3355444L);						// 分组背景颜色
	public YxrPermanentBoolean groupSortAsc				= new YxrPermanentBoolean(true);							// 分组排序：true：升序，false：降序
	public YxrPermanentNumber groupTextAlign			= new YxrPermanentNumber(0L);								// 分组文字对齐：0：左对齐，1：中间对齐，2：右对齐
	public YxrPermanentDouble groupRowHeight			= new YxrPermanentDouble(1.0);								// 分组的高度倍率

	/**
	 * Names the container and sets every padding to 0.
	 */
	public YxrPermanentViewContainerListGroup() {
		viewName.elementValue = "分组列表";
		paddingLeft.elementValue = new Long(0L);
		paddingTop.elementValue = new Long(0L);
		paddingRight.elementValue = new Long(0L);
		paddingBottom.elementValue = new Long(0L);
	}

	/**
	 * Accepts only names with exactly four comma-separated parts; anything else is dropped without
	 * error. The parts are not validated as integers here.
	 */
	@Override
	public void addNameView(String name, YxrPermanentView view) {
		String[] locArr = name.split(",");
		if(locArr.length == 4) {
			viewMap.elementValue.put(new YxrPermanentString(name), view);
		}
	} 

	/**
	 * Deletes the view whose stored rectangle contains the cell at the name's column and row; the
	 * span parts of the name are ignored. Example: "3,2,1,1" hits a key "2,2,2,1", since 2 <= 3 <
	 * 4 and 2 <= 2 < 3. Non-numeric parts in the name or a key throw NumberFormatException.
	 */
	@Override
	public void delNameView(String name) {
		String[] locArr = name.split(",");
		if(locArr.length == 4) {
			int left = Integer.parseInt(locArr[0]);
			int top = Integer.parseInt(locArr[1]);
			Set keySet = viewMap.elementValue.keySet();
			Iterator keyIte = keySet.iterator();
			while(keyIte.hasNext()) {
				YxrPermanentString locateName = (YxrPermanentString)keyIte.next();
				if(locateName != null) {
					String[] locateArr = locateName.toString().split(",");
					if(locateArr.length == 4) {
						int inLeft = Integer.parseInt(locateArr[0]);
						int inTop = Integer.parseInt(locateArr[1]);
						int inWidth = Integer.parseInt(locateArr[2]);
						int inHeight = Integer.parseInt(locateArr[3]);
						if(left >= inLeft && left < inLeft + inWidth && top >= inTop && top < inTop + inHeight) {
							viewMap.elementValue.remove(locateName);
							// The method stops right after the first removal, so overlapping
							// rectangles lose only one view.
							return ;
						}
					}
				}
			}
		}
	}

	/**
	 * Finds the entry by reference identity and removes the first match. A null argument is
	 * ignored.
	 */
	@Override
	public void delChildView(YxrPermanentView view) {
		if(view != null) {
			Set keySet = viewMap.elementValue.keySet();
			Iterator keyIte = keySet.iterator();
			while(keyIte.hasNext()) {
				YxrPermanentString locateName = (YxrPermanentString)keyIte.next();
				YxrPermanentView subView = (YxrPermanentView)viewMap.elementValue.get(locateName);
				if(view == subView) {
					viewMap.elementValue.remove(locateName);
					break;
				}
			}
		}
	}

	/**
	 * Looks up a view by comparing the name with each key through the key's equals, not by cell
	 * containment. It returns null for a name without four parts or with no matching key.
	 */
	@Override
	public YxrPermanentView getView(String name) {
		String[] locArr = name.split(",");
		if(locArr.length == 4) {
			Set keySet = viewMap.elementValue.keySet();
			Iterator keyIte = keySet.iterator();
			while(keyIte.hasNext()) {
				YxrPermanentString locateName = (YxrPermanentString)keyIte.next();
				if(locateName.equals(name)) {
					return (YxrPermanentView)viewMap.elementValue.get(locateName);
				}
			}
		}
		return null;
	}

	/**
	 * Converts a pixel point into a single-cell key "col,row,1,1". Example: with a content width
	 * of 300 and formColCount 3, columns are 100 px. With listFormRowHeight 2.0 and gridVerGrap 5,
	 * rows are 65 px, so offsets (120, 140) give "1,2,1,1".
	 */
	@Override
	public String getPointAtContainerName(int mx, int my) {
		YxrRectangle viewRect = getTopoRectangle();
		YxrRectangle curRect = getChildDrawBounds(viewRect);		
		int verGrap = gridVerGrap.getNumberIntValue(0);
		int colCountInt = formColCount.getNumberIntValue(12);
		// Clamping the column count to at least 1 avoids a division by zero when computing the
		// cell width.
		if(colCountInt <= 0) {
			colCountInt = 1;
		}
		// The 1 px minimum keeps the later index division defined when the width is smaller than
		// the column count.
		int horCellGrap = Math.max(1, curRect.width / colCountInt);

		int rowHeight = 30;
		double rowRate = listFormRowHeight.getNumberDoubleValue(1);
		// The row multiplier is applied to 30 px and truncated to an int before adding the
		// vertical gap.
		int verCellGrap = (int)(rowHeight * rowRate) + verGrap;
		// Truncating division sends offsets between minus one cell and zero to index 0, and larger
		// negative offsets to negative indexes.
		int colIndex = (mx - curRect.x) / horCellGrap;
		int rowIndex = (my - curRect.y) / verCellGrap; 
		return colIndex + "," + rowIndex + "," + 1 + "," + 1;
	}

	/**
	 * Returns the key of the first entry whose view equals the argument. When the view is not in
	 * the map it returns "0,0,1,1", the top-left single cell.
	 */
	@Override
	public String getViewAtContainerName(YxrPermanentView view) {
		Set keySet = viewMap.elementValue.keySet();
		Iterator keyIte = keySet.iterator();
		while(keyIte.hasNext()) {
			YxrPermanentString locateName = (YxrPermanentString)keyIte.next();
			YxrPermanentView tempView = (YxrPermanentView)viewMap.elementValue.get(locateName);
			if(view.equals(tempView)) {
				return locateName.toString();
			}
		}
		return "0,0,1,1";
	}

	/**
	 * Builds a fresh list of the stored views in key iteration order, independent of viewMap's own
	 * structure.
	 */
	@Override
	public List getChildView() {
		List childList = new ArrayList();
		Set keySet = viewMap.elementValue.keySet();
		Iterator keyIte = keySet.iterator();
		while(keyIte.hasNext()) {
			YxrPermanentString locateName = (YxrPermanentString)keyIte.next();
			YxrPermanentView view = (YxrPermanentView)viewMap.elementValue.get(locateName);
			childList.add(view);
		}
		return childList;
	}

	/**
	 * Converts a pixel rectangle into grid cells by rounding to the nearest cell and re-keys the
	 * view. Example: with 30 px rows and no gap, a y offset of 50 becomes (50+15)/30 = 2, and a
	 * height of 70 becomes (70+15)/30 = 2 rows.
	 */
	@Override
	public void adjustViewRect(YxrPermanentView view, YxrRectangle rect) {
		YxrRectangle viewRect = getTopoRectangle();
		YxrRectangle curRect = getChildDrawBounds(viewRect);		
		int verGrap = gridVerGrap.getNumberIntValue(0);
		int colCountInt = formColCount.getNumberIntValue(12);
		if(colCountInt <= 0) {
			colCountInt = 1;
		}
		int horCellGrap = Math.max(1, curRect.width / colCountInt);
		int rowHeight = 30;
		double rowRate = listFormRowHeight.getNumberDoubleValue(1);
		int verCellGrap = (int)(rowHeight * rowRate) + verGrap;
		
		int left = rect.x - curRect.x; left = (left + horCellGrap / 2) / horCellGrap;
		int top = rect.y - curRect.y; top = (top + verCellGrap / 2) / verCellGrap;
		int width = rect.width;  width = Math.max(1, (width + horCellGrap / 2) / horCellGrap);
		// Sizes under half a cell are kept at a span of 1.
		int height = rect.height; height = Math.max(1, (height + verCellGrap / 2) / verCellGrap);
		
		// Removes any existing key for this exact view instance before adding the new one, so one
		// view never holds two cells.
		Set keySet = viewMap.elementValue.keySet();
		Iterator keyIte = keySet.iterator();
		while(keyIte.hasNext()) {
			YxrPermanentString locateName = (YxrPermanentString)keyIte.next();
			YxrPermanentView subView = (YxrPermanentView)viewMap.elementValue.get(locateName);
			if(subView == view) {
				viewMap.elementValue.remove(locateName);
				break;
			}
		}
		
		// The key is rebuilt in the same four-part order that the other methods split and parse.
		String locateName = "" + left + "," + top + "," + width + "," + height;
		viewMap.elementValue.put(new YxrPermanentString(locateName), view);
	}
	
	/**
	 * Computes the row extent as the maximum of row + rowSpan across all four-part keys, starting
	 * from 1. For example, a single key "0,4,2,2" gives 6.
	 */
	public int getMaxRowCount() {
		int maxCount = 1;
		Set keySet = viewMap.elementValue.keySet();
		Iterator keyIte = keySet.iterator();
		while(keyIte.hasNext()) {
			YxrPermanentString locateName = (YxrPermanentString)keyIte.next();
			if(locateName != null) {
				String[] locArr = locateName.elementValue.split(",");
				if(locArr.length == 4) {
					int rowIndex = Integer.parseInt(locArr[1]);
					int rowCount = Integer.parseInt(locArr[3]);
					if(maxCount < rowIndex + rowCount) {
						maxCount = rowIndex + rowCount;
					}
				}
			}
		}
		return maxCount;
	}
	
	/**
	 * Computes the column extent as the maximum of col + colSpan, starting from 1. It depends only
	 * on stored keys, not on formColCount.
	 */
	public int getMaxColCount() {
		int maxCount = 1;
		Set keySet = viewMap.elementValue.keySet();
		Iterator keyIte = keySet.iterator();
		while(keyIte.hasNext()) {
			YxrPermanentString locateName = (YxrPermanentString)keyIte.next();
			if(locateName != null) {
				String[] locArr = locateName.elementValue.split(",");
				if(locArr.length == 4) {
					int colIndex = Integer.parseInt(locArr[0]);
					int colCount = Integer.parseInt(locArr[2]);					
					if(maxCount < colIndex + colCount) {
						maxCount = colIndex + colCount;
					}
				}
			}
		}
		return maxCount;
	}
	
	/**
	 * Returns the editor class name for this container as a constant string.
	 */
	@Override
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorContainerListGroup";
	}

}
