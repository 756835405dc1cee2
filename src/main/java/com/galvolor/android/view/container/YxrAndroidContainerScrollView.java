/*
 * Wraps one optional child view in a vertical scroller placed inside an absolute layout.
 * setViewModel builds the child wrapper. getSelfAndroidView sizes the scroller to the container
 * minus padding and child margin, then gives the child a content area as wide as the scroller and
 * as tall as the child's own minimum height, so taller content scrolls. getViewMinSize claims the
 * whole offered window plus its own margin, without asking the child.
 */
package com.galvolor.android.view.container;

import android.content.Context;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidViewScrollVer;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainerScrollView;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

public class YxrAndroidContainerScrollView extends AYxrAndroidView {

	/**
	 * Wrapper for the model's scroll content. It is null when the model has none, and the layout
	 * is then left empty.
	 */
	private IYxrAndroidView childViewInfo;
	
	@Override
	public void setViewModel(YxrPermanentView viewModel,YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);
		final YxrPermanentViewContainerScrollView yxrPermanentViewContainerScrollView = (YxrPermanentViewContainerScrollView)viewModel;
		if(null != yxrPermanentViewContainerScrollView.scrollView){
			childViewInfo = YxrAndroidViewUtil.getAndroidView(yxrPermanentViewContainerScrollView.scrollView,workForm);
		}
	}
	
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// The built layout is cached; later calls return it and ignore the new viewRect.
		if(null != this.androidView){
			return androidView;
		}
		Context rootContext = YxrAndroidUIManager.getInstance().getRootActivity();
        final YxrPermanentViewContainerScrollView yxrPermanentViewContainerScrollView = (YxrPermanentViewContainerScrollView)this.viewModel; 
		YxrAndroidLayoutAbsolute yxrAndroidLayoutAbsolute = new YxrAndroidLayoutAbsolute(rootContext);
		yxrAndroidLayoutAbsolute.setId(this.getAndroidViewId());
		this.androidView = yxrAndroidLayoutAbsolute;
		if(null != childViewInfo){
			YxrAndroidViewScrollVer yxrAndroidViewScrollVer = new YxrAndroidViewScrollVer(rootContext);
			// Scroll bar visibility comes from the model's two boolean flags and is applied with
			// the standard View setters.
			boolean showHorScrollBar = yxrPermanentViewContainerScrollView.showHorScrollBar.getBooleanValue();
			yxrAndroidViewScrollVer.setHorizontalScrollBarEnabled(showHorScrollBar);
			boolean showVerScrollBar = yxrPermanentViewContainerScrollView.showVerScrollBar.getBooleanValue();
			yxrAndroidViewScrollVer.setVerticalScrollBarEnabled(showVerScrollBar);
			
			YxrRectangle paddingRect = yxrPermanentViewContainerScrollView.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			YxrRectangle marginRect = yxrPermanentViewContainerScrollView.scrollView.getMarginRect();
			marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
			// The scroller sits inside the container padding and the child margin. For example,
			// width 400 with padding 8 per side and margin 4 per side gives a viewport 376 wide at
			// x = 12.
			int viewLeft = paddingRect.x + marginRect.x;
			int viewTop = paddingRect.y + marginRect.y;
			int viewWidth = viewRect.width - paddingRect.x - paddingRect.width - marginRect.x - marginRect.width;
	        int viewHeight = viewRect.height - paddingRect.y - paddingRect.height - marginRect.y - marginRect.height;
	        YxrAndroidLayoutAbsolute.LayoutParams scrollParams = new YxrAndroidLayoutAbsolute.LayoutParams(viewLeft,
					viewTop, viewWidth, viewHeight);
	        yxrAndroidLayoutAbsolute.addView(yxrAndroidViewScrollVer, scrollParams);
	        YxrDimension tmpViewSize = new YxrDimension(viewWidth,viewHeight);
	        // The child's minimum size is measured against the viewport. A narrower width is
	        // widened to fill it, while the height is kept as measured, so it may exceed the
	        // viewport and scroll.
	        YxrDimension minViewSize = childViewInfo.getViewMinSize(tmpViewSize);
	        if(minViewSize.width < viewWidth){
	        	minViewSize.width = viewWidth;
	        }
	        // Content is laid out from the origin of the scrolled area, not from the viewport
	        // offset.
	        YxrRectangle subRect = new YxrRectangle(0,0,minViewSize.width,minViewSize.height);
	        View subChildView = childViewInfo.getAndroidView(subRect);
	        // The child is wrapped in its own absolute layout, which becomes the scroller's
	        // content and holds the child's fixed position and size.
	        YxrAndroidLayoutAbsolute subLayout = new YxrAndroidLayoutAbsolute(rootContext);
	        YxrAndroidLayoutAbsolute.LayoutParams subParam = new YxrAndroidLayoutAbsolute.LayoutParams(subRect.x,
					subRect.y, subRect.width, subRect.height);
	        subLayout.addView(subChildView, subParam);
	        yxrAndroidViewScrollVer.addView(subLayout);
		}
		clickOnViewGroup(yxrAndroidLayoutAbsolute);
		return androidView;
	}
	
	@Override
	public YxrDimension getViewMinSize(YxrDimension windowSize) {
		YxrRectangle marginRect = this.viewModel.getMarginRect();
		marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
		// The container claims whatever size it is offered plus its own margin; the child's size
		// does not affect it.
		int viewWidth = windowSize.width+marginRect.x+marginRect.width;
		int viewHeight = windowSize.height+marginRect.y+marginRect.height;
		return new YxrDimension(viewWidth,viewHeight);
	}
	
	@Override
	public List getChildrenView() {
		// Builds a fresh list on each call, holding the single child or nothing when the model has
		// no scroll content.
		List childList = new ArrayList();
		if(null != childViewInfo){
			childList.add(childViewInfo);
		}
		return childList;
	}
}
