/*
 * Lays out a map of child views on a fixed grid of columns and rows inside an absolute layout.
 * setViewModel reads each map key as "left,top,width,height" in grid cells, wraps each child model
 * and orders the children by row-major cell position. getSelfAndroidView turns the cell rectangles
 * into pixel rectangles using the container size, the column and row counts and the density-scaled
 * gaps. getViewMinSize estimates a container size from the children's own minimum sizes when the
 * model does not fix both dimensions. The lists are filled in setViewModel and read by index in
 * the other methods.
 */
package com.galvolor.android.view.container;

import android.content.Context;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainerScreenGrid;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrAndroidContainerScreenGrid extends AYxrAndroidView {

	/**
	 * Child wrappers in row-major grid order; getChildrenView copies this list.
	 */
	List viewInfoList = new ArrayList();
	/**
	 * Cell rectangles parsed from the map keys, read by index next to the wrappers during layout.
	 */
	List viewRectList = new ArrayList();
	/**
	 * Child view models, inserted at the same index as their wrappers so each child's margin can
	 * be looked up during layout.
	 */
	List viewModeList = new ArrayList();
	
	@Override
	public void setViewModel(YxrPermanentView viewModel,YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);
		final YxrPermanentViewContainerScreenGrid yxrPermanentViewContainerScreenGrid = (YxrPermanentViewContainerScreenGrid)viewModel;
		
		Map viewMap = yxrPermanentViewContainerScreenGrid.viewMap.elementValue;
		Set keySet = viewMap.keySet();
        Iterator keyIte = keySet.iterator();
        viewInfoList.clear();
        viewRectList.clear();
        List tempInfoList = new ArrayList();
        // This column count is used only for the sort key below, and it defaults to 4 here when
        // unset.
        int scrColCount = yxrPermanentViewContainerScreenGrid.scrColCount.getNumberIntValue(4);
        while(keyIte.hasNext()){
        	
        	YxrPermanentString locateName = (YxrPermanentString)keyIte.next();
        	YxrPermanentView subViewModel = (YxrPermanentView)viewMap.get(locateName);
        	IYxrAndroidView subViewInfo = YxrAndroidViewUtil.getAndroidView(subViewModel, workForm);

        	// The key's text must hold at least four comma-separated integers. Fewer parts throw
        	// ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        	String[] locateArr = locateName.toString().split(",");
            int inLeft = Integer.parseInt(locateArr[0]);
            int inTop = Integer.parseInt(locateArr[1]);
            int inWidth  = Integer.parseInt(locateArr[2]);
            int inHeight = Integer.parseInt(locateArr[3]);
            YxrRectangle viewRect = new YxrRectangle(inLeft, inTop, inWidth, inHeight);
            viewRectList.add(viewRect);
        	
        	// keep children ordered by grid position (row-major)
        	int rowColCount = inTop*scrColCount + inLeft;
        	// Inserts before the first entry with a larger key, or at the end. With 4 columns, top
        	// 2 and left 1 give key 9. Existing keys 0, 5, 9 and a new key 5 give index 2, so
        	// equal keys keep the map's iteration order.
        	int insertIndex = tempInfoList.size();
        	for(int i=0;i<tempInfoList.size();i++){
        		if(rowColCount < (Integer)tempInfoList.get(i)){
        			insertIndex =  i;
        			break;
        		}
        	}
        	// Sort keys are kept in step with the lists so later children can be compared against
        	// them.
        	tempInfoList.add(insertIndex, new Integer(rowColCount));
        	viewInfoList.add(insertIndex, subViewInfo);
        	viewModeList.add(insertIndex,subViewModel);
        	viewRectList.add(insertIndex,viewRect);
        }
	}
	
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		
		// The built layout is cached; later calls return it and ignore the new viewRect.
		if(null != this.androidView){
			return androidView;
		}
		Context rootContext = YxrAndroidUIManager.getInstance().getRootActivity();
        final YxrPermanentViewContainerScreenGrid yxrPermanentViewContainerScreenGrid = (YxrPermanentViewContainerScreenGrid)this.viewModel; 
		YxrAndroidLayoutAbsolute yxrAndroidLayoutAbsolute = new YxrAndroidLayoutAbsolute(rootContext);
		yxrAndroidLayoutAbsolute.setId(this.getAndroidViewId());
		YxrRectangle paddingRect = viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		int viewLeft = paddingRect.x;
        int viewTop = paddingRect.y;
        // Inner area after padding; all child positions are offset from its top-left at (viewLeft,
        // viewTop).
        int viewWidth = viewRect.width - paddingRect.x - paddingRect.width;
        int viewHeight = viewRect.height - paddingRect.y - paddingRect.height;
        
        int gridHorGrap = yxrPermanentViewContainerScreenGrid.gridHorGrap.getNumberIntValue(0);
        gridHorGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridHorGrap);
        int gridVerGrap = yxrPermanentViewContainerScreenGrid.gridVerGrap.getNumberIntValue(0);
        gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);
        // Counts are floored at 1 so the cell size divisions cannot divide by zero. Unset counts
        // default to 12 columns and 8 rows.
        int scrColCount = Math.max(1, yxrPermanentViewContainerScreenGrid.scrColCount.getNumberIntValue(12));
        // The cell size excludes the gap, so one cell pitch is cellWidth + gap. For example, an
        // inner width of 1200, 12 columns and a gap of 10 give cells 90 wide on a pitch of 100.
        double cellWidth = viewWidth*1.0/scrColCount-gridHorGrap;
        int scrRowCount = Math.max(1, yxrPermanentViewContainerScreenGrid.scrRowCount.getNumberIntValue(8));
        double cellHeight = viewHeight*1.0/scrRowCount-gridVerGrap;
        
        int viewCount = viewInfoList.size();
        for(int i=0;i<viewCount;i++){
        	IYxrAndroidView subViewInfo = (IYxrAndroidView)viewInfoList.get(i);
        	YxrPermanentView subViewMode =  (YxrPermanentView)viewModeList.get(i);
        	YxrRectangle subViewRect = (YxrRectangle)viewRectList.get(i);
        	YxrRectangle marginRect = subViewMode.getMarginRect();
        	marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
        	// Position is the cell index times the pitch, rounded, plus the padding, half a gap
        	// and the child's left margin. With the numbers above and no padding or margin, column
        	// 2 starts at 200 + 5 = 205.
        	int subViewLeft = (int) Math.round(subViewRect.x*(gridHorGrap+cellWidth)) + viewLeft + gridHorGrap/2+marginRect.x;
        	int subViewTop = (int) Math.round(subViewRect.y*(gridVerGrap+cellHeight)) + viewTop + gridVerGrap/2+marginRect.y;
        	// Size is a span of w cells minus one gap and the child's margins. A 3-cell span gives
        	// 300 - 10 = 290, so a child at column 5 starts 10 pixels later, at 505.
        	int subViewWidth = (int) Math.round((gridHorGrap+cellWidth)*subViewRect.width) - gridHorGrap-marginRect.x-marginRect.width;
        	int subViewHeight = (int) Math.round((gridVerGrap+cellHeight)*subViewRect.height) - gridVerGrap-marginRect.y-marginRect.height;
        	YxrRectangle tmpRect = new YxrRectangle(subViewLeft,subViewTop,subViewWidth,subViewHeight);
        	View tmpView = subViewInfo.getAndroidView(tmpRect);
        	YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(tmpRect.x,
    				tmpRect.y, tmpRect.width, tmpRect.height);
        	yxrAndroidLayoutAbsolute.addView(tmpView,layoutParams);
        }
        clickOnViewGroup(yxrAndroidLayoutAbsolute);
		// Cached only after every child has been added.
		androidView = yxrAndroidLayoutAbsolute;
		return androidView;
	}
	
	
	@Override
	public YxrDimension getViewMinSize(YxrDimension windowSize) {
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		int containerWidth = this.viewModel.viewWidth.getNumberIntValue(0);
		// A configured side smaller than the default row height is raised to it; zero stays unset.
		if(containerWidth > 0 && containerWidth < rowHeight){
			containerWidth = rowHeight;
		}
		int containerHeight = this.viewModel.viewHeight.getNumberIntValue(0);
		if(containerHeight > 0 && containerHeight < rowHeight){
			containerHeight = rowHeight;
		}
		// When both sides are configured, the children are not consulted.
		if(containerWidth > 0 && containerHeight > 0){
			return new YxrDimension(containerWidth,containerHeight);
		}
		final YxrPermanentViewContainerScreenGrid yxrPermanentViewContainerScreenGrid = (YxrPermanentViewContainerScreenGrid)this.viewModel;
		int scrRowCount = Math.max(1, yxrPermanentViewContainerScreenGrid.scrRowCount.getNumberIntValue(8));
        int scrColCount = Math.max(1, yxrPermanentViewContainerScreenGrid.scrColCount.getNumberIntValue(12));
        // Each child is asked for its minimum within one cell of the window. For example, a 1200
        // by 800 window with 12 columns and 8 rows offers 100 by 100.
        int maxViewWidth = windowSize.width/scrColCount;
        int maxViewHeight = windowSize.height/scrRowCount;
        int minViewWidth = Integer.MAX_VALUE;
        int minViewHeight = Integer.MAX_VALUE;
        int viewCount = viewInfoList.size();
        YxrDimension minTmpSize = new YxrDimension(maxViewWidth,maxViewHeight);
        // Keeps the smallest width and the smallest height reported by any child; the two may come
        // from different children.
        for(int i=0;i<viewCount;i++){
        	IYxrAndroidView subViewInfo = (IYxrAndroidView)viewInfoList.get(i);
        	YxrDimension subViewRect = subViewInfo.getViewMinSize(minTmpSize);
        	if(subViewRect.width < minViewWidth){
        		minViewWidth = subViewRect.width;
        	}
        	if(subViewRect.height < minViewHeight){
        		minViewHeight = subViewRect.height;
        	}
        }
        // With no children, falls back to the one-cell budget.
        if(minViewWidth == Integer.MAX_VALUE){
        	minViewWidth = maxViewWidth;
        }
        if(minViewHeight == Integer.MAX_VALUE){
        	minViewHeight = maxViewHeight;
        }
        YxrRectangle paddingRect = viewModel.getPaddingRect();
    	paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
        int gridHorGrap = yxrPermanentViewContainerScreenGrid.gridHorGrap.getNumberIntValue(0);
        gridHorGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridHorGrap);
        int gridVerGrap = yxrPermanentViewContainerScreenGrid.gridVerGrap.getNumberIntValue(0);
        gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);
        // Only unset sides are derived: the smallest child size plus one gap, times the cell
        // count, plus padding. For example, a smallest width of 60, a gap of 10 and 12 columns
        // give 840 before padding.
        if(containerWidth <= 0){
        	containerWidth = (minViewWidth+gridHorGrap)*scrColCount;
        	containerWidth = paddingRect.x+containerWidth+paddingRect.width;
        }
        if(containerHeight <= 0){
        	containerHeight = (minViewHeight+gridVerGrap)*scrRowCount;
        	containerHeight = paddingRect.y+containerHeight+paddingRect.height;
        }
        return new YxrDimension(containerWidth,containerHeight);
	}
	
	@Override
	public List getChildrenView() {
		// Returns a copy, so callers can change the returned list without touching viewInfoList.
		List childList = new ArrayList();
		childList.addAll(this.viewInfoList);
		return childList;
	}
}
