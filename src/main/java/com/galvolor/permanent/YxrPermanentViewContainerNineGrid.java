/*
 * Keeps child views in an ordered list, viewList, where each view's name is its decimal position.
 * Names therefore shift when views are inserted or removed earlier in the list. The add, delete
 * and lookup methods parse that index and silently ignore names that are not integers. Both
 * name-reporting methods use the list size as the position just past the end.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentViewContainerNineGrid extends YxrPermanentViewContainer {
	
	public YxrPermanentNumber gridColNum				= new YxrPermanentNumber();
	public YxrPermanentNumber gridColWidth				= new YxrPermanentNumber(120l);
	public YxrPermanentList viewList					= new YxrPermanentList(); 									// 视图按顺序一个一个存放
	public YxrPermanentNumber gridHorAlign				= new YxrPermanentNumber(1l);								// 格子水平对齐方式: 0(左对齐), 1(水平中间对齐), 2(右对齐)
	public YxrPermanentNumber gridVerAlign				= new YxrPermanentNumber(1l);								// 格子垂直对齐方式: 0(上对齐), 1(垂直中间对齐), 2(下对齐)
	
	public YxrPermanentViewContainerNineGrid() {		
		viewName.elementValue = "网格布局";
		gridHorGrap.elementValue = new Long(10L);
		gridVerGrap.elementValue = new Long(10L);
	}

	/**
	 * Inserts at the parsed index, shifting later views right, or appends when the index is at or
	 * past the end. A null view is skipped.
	 */
	@Override
	public void addNameView(String name, YxrPermanentView view) {
		try {
			if(view != null) {
				int index = Integer.parseInt(name);
				if(index < viewList.elementValue.size()) {
					viewList.elementValue.add(index, view);
				} else {
					viewList.elementValue.add(view);
				}
			}
		} catch(Exception e) {
		}		
	}

	/**
	 * Out-of-range or non-numeric names leave the list unchanged.
	 */
	@Override
	public void delNameView(String name) {
		try {
			int index = Integer.parseInt(name);
			if(index < viewList.elementValue.size()) {
				viewList.elementValue.remove(index);
			}
		} catch(Exception e) {
		}
	}

	/**
	 * Removes by the list's equality test rather than by position.
	 */
	@Override
	public void delChildView(YxrPermanentView view) {
		if(view != null) {
			viewList.elementValue.remove(view);
		}
	}

	@Override
	public YxrPermanentView getView(String name) {
		YxrPermanentView view = null;
		try {
			int index = Integer.parseInt(name);
			if(index < viewList.elementValue.size()) {
				view = (YxrPermanentView)viewList.elementValue.get(index);
			}
		} catch(Exception e) {
		}	
		return view;
	}

	/**
	 * Returns the index of the first view containing the point, or the list size, which
	 * addNameView treats as an append.
	 */
	@Override
	public String getPointAtContainerName(int mx, int my) {
		int viewCount = viewList.elementValue.size();
		for(int i = 0; i < viewCount; i++) {
			YxrPermanentView view = (YxrPermanentView)viewList.elementValue.get(i);
			if(view.containPoint(mx, my)) {
				return "" + i;
			}
		}
		return "" + viewCount;
	}

	@Override
	public String getViewAtContainerName(YxrPermanentView view) {
		int viewCount = viewList.elementValue.size();
		if(view != null) {
			for(int i = 0; i < viewCount; i++) {
				YxrPermanentView tmpView = (YxrPermanentView)viewList.elementValue.get(i);
				if(view.equals(tmpView)) {
					return "" + i;
				}
			}
		}
		return "" + viewCount;
	}

	@Override
	public List getChildView() {
		List childList = new ArrayList();
		childList.addAll(viewList.elementValue);
		return childList;
	}
	
	@Override
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerNineGrid";
	}

}
