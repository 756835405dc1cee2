/*
 * Builds an Android absolute layout for a vertical container holding up to three optional child
 * views, stacked top, center and bottom. setViewModel must run first: it wraps each non-null child
 * model into an Android view wrapper and stores it in one of three fields that every other method
 * reads. getSelfAndroidView gives the center child its minimum height and splits the rest between
 * top and bottom by their scale values, with a density-scaled vertical gap between children.
 * getViewMinSize returns the declared size, or builds one from the children's minimum sizes.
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
import com.galvolor.permanent.YxrPermanentViewContainerBothEndVer;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

//两端式上下容器
public class YxrAndroidContainerBothEndVer extends AYxrAndroidView
{
	/**
	 * Each child field stays null when the model has no matching child, so every method
	 * null-checks all three before use.
	 */
	private IYxrAndroidView topEndViewInfo;
	private IYxrAndroidView centerEndViewInfo;
	private IYxrAndroidView bottomEndViewInfo;
	
	@Override
	public void setViewModel(YxrPermanentView viewModel,YxrPermanentTableForm workForm) 
	{
		super.setViewModel(viewModel,workForm);
		// The cast assumes the model is the both-end vertical type; any other model type throws
		// ClassCastException here.
		YxrPermanentViewContainerBothEndVer bothEndVer = (YxrPermanentViewContainerBothEndVer)viewModel;
		if ( bothEndVer.topEndView != null )
			this.topEndViewInfo = YxrAndroidViewUtil.getAndroidView(bothEndVer.topEndView,workForm);
		if ( bothEndVer.centerEndView != null )
			this.centerEndViewInfo = YxrAndroidViewUtil.getAndroidView(bothEndVer.centerEndView,workForm);
		if ( bothEndVer.bottomEndView != null )
			this.bottomEndViewInfo = YxrAndroidViewUtil.getAndroidView(bothEndVer.bottomEndView,workForm);
	}
	
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) 
	{
		// The built layout is cached, so later calls ignore viewRect and return the first result.
		if ( this.androidView != null )
			return this.androidView;
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrPermanentViewContainerBothEndVer bothEndVer = (YxrPermanentViewContainerBothEndVer)this.viewModel;
		YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
		viewGroup.setId(this.getAndroidViewId());
		
		//只处理边距
		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		// Example: a 400x300 rect with padding 10 on every side gives left=10, top=10, width=380,
		// height=280 for the children.
		int left = paddingRect.x;
		int top = paddingRect.y;
		int width = viewRect.width - paddingRect.x - paddingRect.width;
		int height = viewRect.height - paddingRect.y - paddingRect.height;
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// The center child is measured against the full inner width and a height of one default
		// row plus vertical padding, not against the real free height.
		YxrDimension viewSize = new YxrDimension(width,paddingRect.y+rowHeight+paddingRect.height);
		int centerEndHeight = 0;
		if (this.centerEndViewInfo!=null) {
			YxrDimension minSize = this.centerEndViewInfo.getViewMinSize(viewSize);
			YxrRectangle centerMarginRect = bothEndVer.centerEndView.getMarginRect();
			centerMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(centerMarginRect);
			// The center slot height includes the center child's own top and bottom margins.
			centerEndHeight = minSize.height+centerMarginRect.y+centerMarginRect.height;
		}
		
		// An unset gap counts as 0 and is then scaled by the screen density.
		int gridVerGrap = bothEndVer.gridVerGrap.getNumberIntValue(0);
		gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);
		int viewCount = 0;
		if (this.topEndViewInfo!=null) viewCount++;
		if (this.centerEndViewInfo!=null) viewCount++;
		if (this.bottomEndViewInfo!=null) viewCount++;
		
		//prepare
		int topBottomHeight = height-centerEndHeight;
		// A gap is needed only between neighbours, so n children take n-1 gaps; with three
		// children and a gap of 8, 16 is removed.
		if ( viewCount > 1 )
		{
			topBottomHeight -= (viewCount-1)*gridVerGrap;
		}
		// 上下间高度分配
		int topEndScale = bothEndVer.topEndScale.getNumberIntValue(100);
		int bottomEndScale = bothEndVer.bottomEndScale.getNumberIntValue(100);
		int topEndHeight;
		if (topEndViewInfo!=null) {
			if (bottomEndViewInfo==null) {
				topEndHeight = topBottomHeight;
			} else {
				// Integer division; with 200 free and scales 100/300 the top gets 200*100/400=50,
				// and any remainder falls to the bottom, which takes whatever height is left.
				topEndHeight = topBottomHeight*topEndScale/(topEndScale+bottomEndScale);
			}
			YxrRectangle tmpMarginRect = bothEndVer.topEndView.getMarginRect();
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
			int rectX = tmpMarginRect.x+left;
			int rectY = tmpMarginRect.y+top;
			int rectWidth = width - tmpMarginRect.x-tmpMarginRect.width;
			// The child rect is its slot minus its margins, offset by the container padding.
			int rectHeight = topEndHeight - tmpMarginRect.y - tmpMarginRect.height;
			YxrRectangle tmpRect = new YxrRectangle(rectX,rectY,rectWidth,rectHeight);
			View tmpView = this.topEndViewInfo.getAndroidView(tmpRect);
			int x = tmpRect.x;
			int y = tmpRect.y;
			int layoutWidth = tmpRect.width;
			int layoutHeight = tmpRect.height;
			YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(x,y,layoutWidth,layoutHeight);
			viewGroup.addView(tmpView,layoutParams);
			// The gap is added after placement so the center and bottom start below it.
			topEndHeight += gridVerGrap;
		} else {
			// With no top or bottom child, topEndHeight is still used as an offset: with default
			// scales a lone center child is pushed down by half the free height, centering it;
			// when a bottom child exists the offset is 0.
			if (bottomEndViewInfo == null) {
				topEndHeight = topBottomHeight*topEndScale/(topEndScale+bottomEndScale);
			} else {
				topEndHeight = 0;
			}
		}
		//center
		if (this.centerEndViewInfo!=null) {
			YxrRectangle tmpMarginRect = bothEndVer.centerEndView.getMarginRect();
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
			int rectX = tmpMarginRect.x+left;
			int rectY = top+topEndHeight + tmpMarginRect.y;
			int rectWidth = width - tmpMarginRect.x-tmpMarginRect.width;
			int rectHeight = centerEndHeight-tmpMarginRect.y - tmpMarginRect.height;
			YxrRectangle tmpRect = new YxrRectangle(rectX,rectY,rectWidth,rectHeight);
			View tmpView = this.centerEndViewInfo.getAndroidView(tmpRect);
			int x = tmpRect.x;
			int y = tmpRect.y;
			int layoutWidth = tmpRect.width;
			int layoutHeight = tmpRect.height;
			YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(x,y,layoutWidth,layoutHeight);
			viewGroup.addView(tmpView,layoutParams);
			// The gap is added so the bottom child starts below it.
			centerEndHeight += gridVerGrap;
		}
		//bottom
		if (this.bottomEndViewInfo!=null) {
			// topEndHeight and centerEndHeight already include their gaps, so the bottom child
			// gets exactly the height left over.
			int bottomEndHeight = height - topEndHeight - centerEndHeight;
			YxrRectangle tmpMarginRect = bothEndVer.bottomEndView.getMarginRect();
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
			int rectX = tmpMarginRect.x+left;
			int rectY = top+topEndHeight+centerEndHeight+tmpMarginRect.y;
			int rectWidth = width - tmpMarginRect.x-tmpMarginRect.width;
			int rectHeight = bottomEndHeight - tmpMarginRect.y - tmpMarginRect.height;
			YxrRectangle tmpRect = new YxrRectangle(rectX,rectY,rectWidth,rectHeight);
			View tmpView = this.bottomEndViewInfo.getAndroidView(tmpRect);
			int x = tmpRect.x;
			int y = tmpRect.y;
			int layoutWidth = tmpRect.width;
			int layoutHeight = tmpRect.height;
			YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(x,y,layoutWidth,layoutHeight);
			viewGroup.addView(tmpView,layoutParams);
		}
		
		// The group goes to clickOnViewGroup before it is cached and returned.
		this.clickOnViewGroup(viewGroup);
		this.androidView = viewGroup;
		return this.androidView;
	}

	@Override
	public YxrDimension getViewMinSize(YxrDimension viewSize) 
	{
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// A declared size of 0 or less means undefined; a positive size below one default row is
		// raised to the row height.
		int containerWidth = this.viewModel.viewWidth.getNumberIntValue(0);
		if ( containerWidth > 0 && containerWidth < rowHeight )
			containerWidth = rowHeight;
		int containerHeight = this.viewModel.viewHeight.getNumberIntValue(0);
		if ( containerHeight > 0 && containerHeight < rowHeight )
			containerHeight = rowHeight;
		// Children are measured only when at least one dimension is undefined; otherwise the
		// declared size is returned as is.
		if ( containerWidth <= 0 || containerHeight <= 0 )
		{
			boolean noDefineWidth = containerWidth <= 0;
			if ( noDefineWidth )containerWidth = 0;
			boolean noDefineHeight = containerHeight <= 0;
			if ( noDefineHeight ) containerHeight = 0;
			//获得剩余空间
			YxrRectangle paddingRect = this.viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			// This writes into the caller's viewSize object, removing padding and keeping each
			// side at least one row high.
			viewSize.width = viewSize.width - paddingRect.x - paddingRect.width;
			viewSize.height = viewSize.height - paddingRect.y - paddingRect.height;
			if ( viewSize.width < rowHeight ) viewSize.width = rowHeight;
			if ( viewSize.height < rowHeight ) viewSize.height = rowHeight;
			
	
			YxrPermanentViewContainerBothEndVer bothEndVer = (YxrPermanentViewContainerBothEndVer)this.viewModel;
			List viewInfoArray = new ArrayList();
			if (this.topEndViewInfo!=null) {viewInfoArray.add(this.topEndViewInfo);}
			if (this.centerEndViewInfo!=null) {viewInfoArray.add(this.centerEndViewInfo);}
			if (this.bottomEndViewInfo!=null) {viewInfoArray.add(this.bottomEndViewInfo);}
			for ( int i=0;i<viewInfoArray.size();i++ )
			{
				IYxrAndroidView tmpViewInfo = (IYxrAndroidView)viewInfoArray.get(i);
				// Each child gets a fresh dimension, so a child that changes its argument cannot
				// affect the size passed to its siblings.
				YxrDimension tmpSize = tmpViewInfo.getViewMinSize(new YxrDimension(viewSize.width, viewSize.height));
				YxrRectangle tmpRect = tmpViewInfo.getViewModel().getMarginRect();
				tmpRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpRect);
				tmpSize.width = tmpRect.x+tmpSize.width + tmpRect.width;
				tmpSize.height = tmpRect.y + tmpSize.height + tmpRect.height;
				// Width is the widest child including margins; height is the sum of the children's
				// heights including margins.
				if ( noDefineWidth && tmpSize.width > containerWidth ) containerWidth = tmpSize.width;
				if ( noDefineHeight ) containerHeight += tmpSize.height;
			}
			if ( viewInfoArray.size() > 0 )
			{
				int gridVerGrap = bothEndVer.gridVerGrap.getNumberIntValue(0);
				gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);
				// As in the layout, n children add n-1 gaps to a computed height.
				if ( noDefineHeight ) containerHeight += (viewInfoArray.size()-1)*gridVerGrap;
			}
			if ( noDefineWidth )
			{
				YxrRectangle marginRect = this.viewModel.getMarginRect();
				marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
				// Example: a widest child of 120 with container margins 5/5 and padding 10/10
				// gives 150.
				containerWidth = marginRect.x+containerWidth+paddingRect.x+paddingRect.width + marginRect.width;
			}
			if ( noDefineHeight )
			{
				YxrRectangle marginRect = this.viewModel.getMarginRect();
				marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
				containerHeight = marginRect.y+containerHeight+paddingRect.y+paddingRect.height + marginRect.height;
			}
			return new YxrDimension(containerWidth,containerHeight);
		} else {
			return new YxrDimension(containerWidth,containerHeight);
		}
	}

	@Override
	public List getChildrenView() 
	{
		// The children come in top, center, bottom order with absent ones skipped; the list is
		// empty when there are no children.
		List childList = new ArrayList();
		if (this.topEndViewInfo!=null) childList.add(this.topEndViewInfo);
		if (this.centerEndViewInfo!=null) childList.add(this.centerEndViewInfo);
		if (this.bottomEndViewInfo!=null) childList.add(this.bottomEndViewInfo);
		return childList;
	}
}
