/*
 * Builds the Android view for a container that shows at most one centre child at its minimum size,
 * centred in the padded area of an absolute layout. setViewModel creates the child wrapper only
 * when the model has a centre view. getSelfAndroidView builds the layout once and caches it.
 * getViewMinSize prefers the declared sizes and falls back to the child's minimum size.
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
import com.galvolor.permanent.YxrPermanentViewContainerCenterZoom;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * Android 中心缩放布局实现类
 *
 */
public class YxrAndroidContainerCenterZoom extends AYxrAndroidViewContainer
{

	/**
	 * Null when the model has no centre view; every method checks for that and then works with no
	 * child.
	 */
	private IYxrAndroidView centerViewInfo;

	@Override
	public void setViewModel(YxrPermanentView viewModel, YxrPermanentTableForm workForm)
	{
		super.setViewModel(viewModel, workForm);
		
		YxrPermanentViewContainerCenterZoom centerZoom = (YxrPermanentViewContainerCenterZoom)viewModel;
		if(centerZoom.centerView!=null) this.centerViewInfo = YxrAndroidViewUtil.getAndroidView(centerZoom.centerView, workForm);
	}
	
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect)
	{
		// The layout is built once; later calls return it whatever viewRect is passed.
		if(androidView!=null) return androidView;
		
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
		viewGroup.setId(getAndroidViewId());
		
		if(this.centerViewInfo!=null)
		{
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			// The content area is viewRect minus left and right padding, and top and bottom
			// padding.
			int viewWidth = viewRect.width-paddingRect.x-paddingRect.width;
			int viewHeight = viewRect.height-paddingRect.y-paddingRect.height;
			YxrDimension subViewSize = new YxrDimension(viewWidth, viewHeight);
			YxrDimension subMinSize = this.centerViewInfo.getViewMinSize(subViewSize);
			// The child is centred in the content area at its minimum size, e.g. area 200x100 and
			// child 80x40 gives x 60 and y 30. The padding offset is then added.
			YxrRectangle subViewRect = new YxrRectangle(paddingRect.x+viewWidth/2-subMinSize.width/2, paddingRect.y+viewHeight/2-subMinSize.height/2, subMinSize.width, subMinSize.height);
			View centerView = this.centerViewInfo.getAndroidView(subViewRect);
			YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(subViewRect.x, subViewRect.y, subViewRect.width, subViewRect.height);
			viewGroup.addView(centerView, layoutParams);
		}
		
		clickOnViewGroup(viewGroup);
		this.androidView = viewGroup;
		return this.androidView;
	}
	
	@Override
	public YxrDimension getViewMinSize(YxrDimension viewSize)
	{
		int viewWidth = viewModel.viewWidth.getNumberIntValue(0);
		int viewHeight = viewModel.viewHeight.getNumberIntValue(0);
		
		// When both sizes are declared they are returned as they are, with no row-height floor.
		if(viewWidth>0 && viewHeight>0){
			return new YxrDimension(viewWidth, viewHeight);
		}
		else
		{
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			// A container with no child reports a square with the default row height as its side.
			if(this.centerViewInfo==null) return new YxrDimension(rowHeight, rowHeight);
			
			// The child's minimum size is used, with any declared axis taking precedence. For
			// example, declared width 120 and height 0 give width 120 and the child's height; the
			// container's padding is not added.
			YxrDimension minSize = this.centerViewInfo.getViewMinSize(viewSize);
			if(viewWidth>0) minSize.width = viewWidth;
			if(viewHeight>0) minSize.height = viewHeight;
			return minSize;
		}
	}
	
	/**
	 * Returns a new list with one element, or none when there is no centre child.
	 */
	@Override
	public List getChildrenView()
	{
		List childList = new ArrayList();
		if(this.centerViewInfo!=null) childList.add(this.centerViewInfo);
		return childList;
	}
	
}
