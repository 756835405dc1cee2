/*
 * Adapts a scale-XY view model to an Android view: one optional inner child sits in an absolute
 * layout, inset by the container's padding and the child's margin. setViewModel must run first,
 * because it builds the child wrapper that getSelfAndroidView and getChildrenView read.
 * getViewMinSize keeps the model's X:Y ratio when one or neither dimension is configured.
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
import com.galvolor.permanent.YxrPermanentViewContainerScaleXY;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

public class YxrAndroidContainerScaleXY extends AYxrAndroidView {

	/**
	 * Wrapper for the model's inner view. It stays null when the model has none; the layout is
	 * then left empty and getChildrenView returns an empty list.
	 */
	private IYxrAndroidView childViewInfo;
	
	@Override
	public void setViewModel(YxrPermanentView viewModel,YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);
		YxrPermanentViewContainerScaleXY yxrPermanentViewContainerScaleXY = (YxrPermanentViewContainerScaleXY)viewModel;
		if(null != yxrPermanentViewContainerScaleXY.innerScaleView){
			childViewInfo = YxrAndroidViewUtil.getAndroidView(yxrPermanentViewContainerScaleXY.innerScaleView,workForm);
		}
	}
	
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// The built view is cached, so later calls return it unchanged and ignore the new
		// viewRect.
		if(null != this.androidView){
			return androidView;
		}
		Context rootContext = YxrAndroidUIManager.getInstance().getRootActivity();
        final YxrPermanentViewContainerScaleXY yxrPermanentViewContainerScaleXY = (YxrPermanentViewContainerScaleXY)this.viewModel; 
		YxrAndroidLayoutAbsolute yxrAndroidLayoutAbsolute = new YxrAndroidLayoutAbsolute(rootContext);
		yxrAndroidLayoutAbsolute.setId(this.getAndroidViewId());
		// The layout is cached before the child is built, so any repeat call from this point on
		// returns this same layout.
		this.androidView = yxrAndroidLayoutAbsolute;
		if(null != childViewInfo){
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			YxrRectangle marginRect = yxrPermanentViewContainerScaleXY.innerScaleView.getMarginRect();
			marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
			// The child area is the given rect minus the container padding and the child margin on
			// both sides. For example, width 300 with padding 10 per side and margin 5 per side
			// gives 270, placed at x = 15.
			int viewWidth = viewRect.width - paddingRect.x - paddingRect.width - marginRect.x - marginRect.width;
	        int viewHeight = viewRect.height - paddingRect.y - paddingRect.height - marginRect.y - marginRect.height;
	        YxrRectangle subViewRect = new YxrRectangle(paddingRect.x+marginRect.x,paddingRect.y+marginRect.y,viewWidth,viewHeight);
	        View childAndroidView = childViewInfo.getAndroidView(subViewRect);
	        YxrAndroidLayoutAbsolute.LayoutParams childLayParam = new YxrAndroidLayoutAbsolute.LayoutParams(subViewRect.x,
					subViewRect.y, subViewRect.width, subViewRect.height);
	        yxrAndroidLayoutAbsolute.addView(childAndroidView, childLayParam);
		}
		clickOnViewGroup(yxrAndroidLayoutAbsolute);
		return androidView;
	}
	
	@Override
	public YxrDimension getViewMinSize(YxrDimension windowSize) {
		// A zero default means unset. When both sides are configured they are returned as they
		// are, with no margin added.
		int viewWidth = this.viewModel.viewWidth.getNumberIntValue(0);
		int viewHeight = this.viewModel.viewHeight.getNumberIntValue(0);
		if(viewWidth > 0 && viewHeight > 0){
			return new YxrDimension(viewWidth,viewHeight);
		}
		final YxrPermanentViewContainerScaleXY yxrPermanentViewContainerScaleXY = (YxrPermanentViewContainerScaleXY)this.viewModel;
		int scaleXNumber = yxrPermanentViewContainerScaleXY.scaleXNumber.getNumberIntValue(100);
		int scaleYNumber = yxrPermanentViewContainerScaleXY.scaleYNumber.getNumberIntValue(100);
		// Guards the division below: a non-positive Y scale is treated as 1.
		if(scaleYNumber <= 0){
			scaleYNumber = 1;
		}
		// Width-to-height ratio. For example, scales 16 and 9 give 1.777…, so a configured width
		// of 320 yields a height of (int)(320 / 1.777…) = 180.
		double sizeRate = scaleXNumber*1.0/scaleYNumber;
		if(viewWidth > 0){
			viewHeight = (int)(viewWidth/sizeRate);
		}else if(viewHeight > 0){
			viewWidth = (int)(viewHeight*sizeRate);
		}else{
			// Neither side is set, so the view fills the offered window width and takes its height
			// from the ratio.
			viewWidth = windowSize.width;
			viewHeight = (int)(viewWidth/sizeRate);
		}
		YxrRectangle marginRect = viewModel.getMarginRect();
		marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
		// The margin is added outside the ratio-derived size, so the result is the outer size.
		viewWidth = marginRect.x+viewWidth+marginRect.width;
		viewHeight = marginRect.y+viewHeight+marginRect.height;
		return new YxrDimension(viewWidth,viewHeight);
	}
	
	@Override
	public List getChildrenView() {
		// Builds a fresh list on each call, holding the single child or nothing when there is no
		// inner view.
		List childList = new ArrayList();
		if(null != childViewInfo){
			childList.add(childViewInfo);
		}
		return childList;
	}

}
