/*
 * Holds a form-style list container whose child views sit on a cell grid. Each view is stored in
 * viewMap under a key "col,row,colSpan,rowSpan", such as "1,0,2,1". getPointAtContainerName uses
 * it to hit-test and adjustViewRect uses it to snap views, and both share one cell size: the
 * content width divided by formColCount, and a row pitch of 30 px times listFormRowHeight plus
 * gridVerGrap. The add, delete and lookup methods parse these keys, and getMaxRowCount and
 * getMaxColCount derive the grid extent from them. The paging, refresh, cache and colour fields
 * are only stored by this class.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class YxrPermanentViewContainerListForm extends YxrPermanentViewContainer {
	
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
	public YxrPermanentBoolean fixedRecordCount         = new YxrPermanentBoolean(false);							// 数据源里有多少条记录就有多少行记录视图
	public YxrPermanentBoolean needAlertWhenNoData      = new YxrPermanentBoolean(true);							// 当没有数据记录的时候是否通过弹出对话框显示
	public YxrPermanentBoolean needSaveDataToCache      = new YxrPermanentBoolean(true);							// 是否需要将接口返回的数据JSON写到本地缓存
	public YxrPermanentBoolean showSeparatorLine        = new YxrPermanentBoolean(false);         					// 是否显示列表线（网格线）
	public YxrPermanentDouble listFormRowHeight 		= new YxrPermanentDouble(1.0d); 							// 表单行的高度倍率
	public YxrPermanentBoolean enableAdvanceShow        = new YxrPermanentBoolean(false);         					// 即将渲染的元素加载等待状态
	public YxrPermanentNumber hasExistRecordColor       = new YxrPermanentNumber(-3355444L);         				// 即将渲染的存在的记录背景色
	public YxrPermanentNumber notExistRecordColor       = new YxrPermanentNumber(-16738603L);         				// 即将渲染的不存在的记录背景色
	public YxrPermanentString checkRecordKeyName        = new YxrPermanentString("YXR-RECORD");         			// 检查记录设置此记录的key名称，用于标识此记录存在

	/**
	 * Sets the display name and resets all four paddings to 0.
	 */
	public YxrPermanentViewContainerListForm() {
		viewName.elementValue = "表单列表";
		paddingLeft.elementValue = new Long(0L);
		paddingTop.elementValue = new Long(0L);
		paddingRight.elementValue = new Long(0L);
		paddingBottom.elementValue = new Long(0L);
	}

	/**
	 * Stores the view only when the name splits into exactly four comma-separated parts, and other
	 * names are ignored. The parts are not checked to be numbers, so a non-numeric key makes later
	 * parses in delNameView, getMaxRowCount or getMaxColCount throw NumberFormatException.
	 */
	@Override
	public void addNameView(String name, YxrPermanentView view) {
		String[] locArr = name.split(",");
		if(locArr.length == 4) {
			viewMap.elementValue.put(new YxrPermanentString(name), view);
		}
	} 

	/**
	 * Removes the first stored view whose cell rectangle covers the named cell. Only the name's
	 * column and row are used, and a key covers them when inLeft <= left < inLeft + inWidth, and
	 * likewise for rows. Example: the name "2,1,1,1" removes a view keyed "1,0,2,3", because
	 * column 2 lies in 1..2 and row 1 lies in 0..2.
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
							// At most one view is removed per call, and the loop ends as soon as
							// the map has been changed.
							return ;
						}
					}
				}
			}
		}
	}

	/**
	 * Matches by reference and removes only the first entry holding this exact instance. A null
	 * view, or one not in the map, leaves viewMap unchanged.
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
	 * Compares the name with each key through the key's equals and never by covered cell, so
	 * "1,0,1,1" does not find a view keyed "1,0,2,1". Names without four parts, and names no key
	 * matches, return null.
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
	 * Maps a pixel point to the 1x1 cell key under it. Example: a 400 px wide content area with
	 * formColCount 4 gives 100 px columns, and listFormRowHeight 1.0 with gridVerGrap 0 gives 30
	 * px rows. A point 250 px right of and 95 px below the content origin therefore yields
	 * "2,3,1,1".
	 */
	@Override
	public String getPointAtContainerName(int mx, int my) {
		YxrRectangle viewRect = getTopoRectangle();
		YxrRectangle curRect = getChildDrawBounds(viewRect);		
		int verGrap = gridVerGrap.getNumberIntValue(0);
		int colCountInt = formColCount.getNumberIntValue(12);
		// Forcing a zero or negative column count to 1 keeps the width division below from
		// dividing by zero.
		if(colCountInt <= 0) {
			colCountInt = 1;
		}
		// The cell width is kept at least 1 px, so the column index division stays defined even
		// when the content area is narrower than the column count.
		int horCellGrap = Math.max(1, curRect.width / colCountInt);

		int rowHeight = 30;
		double rowRate = listFormRowHeight.getNumberDoubleValue(1);
		// The scaled height is truncated before the gap is added, e.g. a multiplier of 1.5 gives
		// 45 px plus gridVerGrap.
		int verCellGrap = (int)(rowHeight * rowRate) + verGrap;
		// Integer division truncates toward zero. A point less than one cell left of or above the
		// content origin still maps to index 0, and points further out give negative indexes.
		int colIndex = (mx - curRect.x) / horCellGrap;
		int rowIndex = (my - curRect.y) / verCellGrap; 
		return colIndex + "," + rowIndex + "," + 1 + "," + 1;
	}

	/**
	 * Returns the key of the first entry whose view equals the argument, or "0,0,1,1" when none
	 * does, so an unplaced view reports the top-left single cell.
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
	 * Collects the stored views into a new list in the map's key iteration order. Adding to or
	 * removing from that list does not change viewMap.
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
	 * Snaps a dragged pixel rectangle to the grid and stores the view under the resulting cell
	 * key. Position and size round to the nearest cell: with 100 px columns, an x offset of 160
	 * gives (160+50)/100 = 2, and a width of 130 gives (130+50)/100 = 1 column.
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
		// Sizes round the same way; a dimension under half a cell is kept at a span of 1.
		int height = rect.height; height = Math.max(1, (height + verCellGrap / 2) / verCellGrap);
		
		// Drops the view's old key first, matched by reference, so the view is not left stored
		// under both its old and new cells.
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
		
		// The new key keeps the col,row,colSpan,rowSpan order that delNameView and the extent
		// methods parse.
		String locateName = "" + left + "," + top + "," + width + "," + height;
		viewMap.elementValue.put(new YxrPermanentString(locateName), view);
	}
	
	/**
	 * Returns how many grid rows the placed views reach: the largest row + rowSpan over all
	 * four-part keys, never below 1. Keys "0,0,1,1" and "1,2,1,3" give 5, and an empty map gives
	 * 1.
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
	 * Column counterpart of getMaxRowCount: the largest col + colSpan, at least 1. It reflects
	 * placed views only and does not read formColCount.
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
	 * Returns the fully qualified name of this container's editor class as a fixed string.
	 */
	@Override
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorContainerListForm";
	}

}
