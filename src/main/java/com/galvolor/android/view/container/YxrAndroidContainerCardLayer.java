/*
 * Builds the Android view for a card-layer container, which stacks every child over the same
 * padded area of an absolute layout and tracks one selected card. setViewModel wraps each child
 * model in an Android view wrapper and stores it in viewInfoList. getSelfAndroidView builds the
 * stacked layout once and caches it. getViewMinSize measures the children when the container has
 * no declared size. getFormViewValue and setFormViewValue save and restore the selected index
 * under the model uuid. With showOneLayer set, only the selected card is visible; otherwise the
 * selected card is brought to the front. setViewModel must run before the view is built, and the
 * view must exist before setFormViewValue, which posts to it.
 */
package com.galvolor.android.view.container;

import android.content.Context;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewContainer;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainerCardLayer;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Android 层叠样式布局实现类
 *
 */
public class YxrAndroidContainerCardLayer extends AYxrAndroidViewContainer
{
	
	/**
	 * Child wrappers in the same order as the model's viewList. getSelfAndroidView reads both
	 * lists with the same index, so the two must stay aligned.
	 */
	private List viewInfoList = new ArrayList();
	/**
	 * Index of the shown or front card. It is written as a decimal string by getFormViewValue and
	 * parsed back by setFormViewValue.
	 */
	private int selectedIndex = 0;
	
	/**
	 * Creates one wrapper per model child, in list order, and resets the selection to the first
	 * card.
	 */
	@Override
	public void setViewModel(YxrPermanentView viewModel, YxrPermanentTableForm workForm)
	{
		super.setViewModel(viewModel, workForm);
		YxrPermanentViewContainerCardLayer cardLayer = (YxrPermanentViewContainerCardLayer)viewModel;
		List viewList = cardLayer.viewList.elementValue;
		for(int i=0; i<viewList.size(); i++)
		{
			YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
			IYxrAndroidView childViewInfo = YxrAndroidViewUtil.getAndroidView(childViewModel, workForm);
			viewInfoList.add(childViewInfo);
		}
		this.selectedIndex = 0;
	}
	
	/**
	 * Builds the layout only on the first call; later calls return the cached view and ignore
	 * viewRect.
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect)
	{
		if(androidView==null)
		{
			YxrPermanentViewContainerCardLayer cardLayer = (YxrPermanentViewContainerCardLayer)viewModel;
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
			viewGroup.setId(getAndroidViewId());
			
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			// The content area is viewRect minus padding on both sides. For example, width 300
			// with left and right padding of 10 each gives 280.
			YxrDimension subViewSize = new YxrDimension(viewRect.width-paddingRect.x-paddingRect.width, viewRect.height-paddingRect.y-paddingRect.height);
			
			boolean showOneLayer = cardLayer.showOneLayer.getBooleanValue();
			
			List viewList = cardLayer.viewList.elementValue;
			List subExtendHorList = cardLayer.subExtendHor.elementValue;
			List subExtendVerList = cardLayer.subExtendVer.elementValue;
			List subAlignHor = cardLayer.subAlignHor.elementValue;
			List subAlignVer = cardLayer.subAlignVer.elementValue;
			
			// Children are added from last to first, so child 0 is added last and is drawn on top
			// of the others.
			for(int i=viewInfoList.size()-1; i>=0; i--)
			{
				YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
				IYxrAndroidView childViewInfo = (IYxrAndroidView)viewInfoList.get(i);
				
				YxrRectangle tmpMarginRect = childViewModel.getMarginRect();
				tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
				// By default a child fills the content area, inset by its own margin.
				YxrRectangle tmpRect = new YxrRectangle(paddingRect.x+tmpMarginRect.x, paddingRect.y+tmpMarginRect.y, subViewSize.width-tmpMarginRect.x-tmpMarginRect.width, subViewSize.height-tmpMarginRect.y-tmpMarginRect.height);
				
				// A missing extend flag defaults to true, which stretches the child along that
				// axis.
				boolean subExtendHor = true; 
				if(i<subExtendHorList.size()) subExtendHor = ((YxrPermanentBoolean)subExtendHorList.get(i)).getBooleanValue();
				boolean subExtendVer = true;
				if(i<subExtendVerList.size()) subExtendVer = ((YxrPermanentBoolean)subExtendVerList.get(i)).getBooleanValue();
				// On any axis where the child does not stretch, it takes its minimum size and may
				// then be aligned.
				if(subExtendHor==false || subExtendVer==false)
				{
					YxrDimension tmpViewSize = new YxrDimension(tmpRect.width, tmpRect.height);
					YxrDimension minViewRect = childViewInfo.getViewMinSize(tmpViewSize);
					
					if(subExtendHor) minViewRect.width = tmpRect.width;
					if(subExtendVer) minViewRect.height = tmpRect.height;
					
					int subAlignInt;
					// Alignment code 1 centres the child and 2 puts it at the far edge; any other
					// code keeps the margin position. For example, content width 280 and child
					// width 100 give x 90 for code 1, and x 175 for code 2 with a right margin of
					// 5.
					if(subExtendHor==false && i<subAlignHor.size())
					{
						YxrPermanentNumber subAlignNum = (YxrPermanentNumber)subAlignHor.get(i);
						subAlignInt = subAlignNum.getNumberIntValue(0);
						if(subAlignInt==1){
							tmpRect.x = (subViewSize.width/2)-(minViewRect.width/2);
						}
						else if(subAlignInt==2){
							tmpRect.x = subViewSize.width-minViewRect.width-tmpMarginRect.width;
						}
					}
					if(subExtendVer==false && i<subAlignVer.size())
					{
						YxrPermanentNumber subAlignNum = (YxrPermanentNumber)subAlignVer.get(i);
						subAlignInt = subAlignNum.getNumberIntValue(0);
						if(subAlignInt==1){
							tmpRect.y = (subViewSize.height/2)-(minViewRect.height/2);
						}
						else if(subAlignInt==2){
							tmpRect.y = subViewSize.height-minViewRect.height-tmpMarginRect.height;
						}
					}
					
					tmpRect.width = minViewRect.width;
					tmpRect.height = minViewRect.height;
				}
				
				View tmpView = childViewInfo.getAndroidView(tmpRect);
				YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(tmpRect.x, tmpRect.y, tmpRect.width, tmpRect.height);
				viewGroup.addView(tmpView, layoutParams);
				
				// INVISIBLE hides a card but keeps it in the layout, so setFormViewValue can show
				// it later without re-laying out.
				if(showOneLayer)
				{
					if(i==selectedIndex){
						tmpView.setVisibility(View.VISIBLE);
					}
					else{
						tmpView.setVisibility(View.INVISIBLE);
					}
				}
			}
			
			clickOnViewGroup(viewGroup);
			this.androidView = viewGroup;
			return this.androidView;
		}
		else
		{
			return	this.androidView;
		}
	}

	/**
	 * A declared size smaller than the default row height is raised to it; for example, row height
	 * 40 and declared width 30 give 40. A size of 0 or less counts as undeclared and is measured
	 * from the children.
	 */
	@Override
	public YxrDimension getViewMinSize(YxrDimension viewSize)
	{
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		int containerWidth = viewModel.viewWidth.getNumberIntValue(0);
		if(containerWidth>0 && containerWidth<rowHeight) containerWidth = rowHeight;
		int containerHeight = viewModel.viewHeight.getNumberIntValue(0);
		if(containerHeight>0 && containerHeight<rowHeight) containerHeight = rowHeight;
		
		if(containerWidth<=0 || containerHeight<=0)
		{
			boolean noDefineWidth = containerWidth<=0;
			if(noDefineWidth) containerWidth = 0;
			boolean noDefineHeight = containerHeight<=0;
			if(noDefineHeight) containerHeight = 0;
			
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			// The caller's viewSize object is changed in place: padding is subtracted and each
			// side is floored at the row height.
			viewSize.width = viewSize.width-paddingRect.x-paddingRect.width;
			viewSize.height = viewSize.height-paddingRect.y-paddingRect.height;
			if(viewSize.width<rowHeight) viewSize.width = rowHeight;
			if(viewSize.height<rowHeight) viewSize.height = rowHeight;
			
			YxrPermanentViewContainerCardLayer cardLayer = (YxrPermanentViewContainerCardLayer)viewModel;
			List viewList = cardLayer.viewList.elementValue;
			// Each child gets a fresh wrapper for measuring. Its minimum size plus its margins is
			// computed, and the largest value over all children is kept on each undeclared axis.
			for(int i=viewList.size()-1; i>=0; i--)
			{
				YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
				// This clears the child's declared size while measuring, so the child always
				// reports its natural minimum; the declared size is put back afterwards.
				Long childWidth = childViewModel.viewWidth.elementValue;
				Long childHeight = childViewModel.viewHeight.elementValue;
				childViewModel.viewWidth.elementValue = null;
				childViewModel.viewHeight.elementValue = null;
				IYxrAndroidView tmpViewInfo = YxrAndroidViewUtil.getAndroidView(childViewModel, workForm);
				YxrDimension tmpSize = tmpViewInfo.getViewMinSize(new YxrDimension(viewSize.width, viewSize.height));
				childViewModel.viewWidth.elementValue = childWidth;
				childViewModel.viewHeight.elementValue = childHeight;
				YxrRectangle tmpRect = tmpViewInfo.getViewModel().getMarginRect();
				tmpRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpRect);
				tmpSize.width = tmpRect.x+tmpSize.width+tmpRect.width;
				tmpSize.height = tmpRect.y+tmpSize.height+tmpRect.height;
				if(noDefineWidth && tmpSize.width>containerWidth) containerWidth = tmpSize.width;
				if(noDefineHeight && tmpSize.height>containerHeight) containerHeight = tmpSize.height;
			}
			
			// The container's own margin and padding are added around the largest child. For
			// example, child 120, margins 5 and 5 and padding 10 and 10 give 150.
			if(noDefineWidth)
			{
				YxrRectangle marginRect = viewModel.getMarginRect();
				marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
				containerWidth = marginRect.x+containerWidth+paddingRect.x+paddingRect.width+marginRect.width;
			}
			if(noDefineHeight)
			{
				YxrRectangle marginRect = viewModel.getMarginRect();
				marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
				containerHeight = marginRect.y+containerHeight+paddingRect.y+paddingRect.height+marginRect.height;
			}
		}
		return new YxrDimension(containerWidth, containerHeight);
	}

	/**
	 * After the base values, the selected index is stored as a string under the model uuid, for
	 * example "2".
	 */
	@Override
	public void getFormViewValue(Map valueMap)
	{
		super.getFormViewValue(valueMap);
		
		YxrPermanentString cardValue = new YxrPermanentString();
		cardValue.elementValue = ""+selectedIndex;
		valueMap.put(viewModel.uuid, cardValue);
	}

	/**
	 * The base values are applied only when valueMap holds a "1" under a string key built from
	 * SET_VALUE_ROOT. The card index is applied in either case.
	 */
	@Override
	public void setFormViewValue(Map valueMap)
	{
		YxrPermanentString setValuePer = new YxrPermanentString("SET_VALUE_ROOT");
		YxrPermanentString fromRootInfo = (YxrPermanentString)valueMap.get(setValuePer);
		if(fromRootInfo!=null && fromRootInfo.toString().equals("1"))
		{
			super.setFormViewValue(valueMap);
		}
		
		YxrPermanentString cardValue = (YxrPermanentString)valueMap.get(viewModel.uuid);
		if(cardValue!=null)
		{
			final String cardValueStr = cardValue.toString();
			// Only digit strings are accepted; anything else leaves the selection unchanged. A
			// number too large for int makes parseInt throw before the assignment, and the empty
			// catch then keeps the old index.
			if(!cardValueStr.matches("\\d{1,}")) return;
			
			// View.post runs the Runnable on the UI thread, so androidView must already be built.
			// The Thread object is only used as a Runnable and is never started.
			androidView.post(new Thread(){
				public void run()
				{
					try
					{
						selectedIndex = Integer.parseInt(cardValueStr);
						
						YxrPermanentViewContainerCardLayer cardLayer = (YxrPermanentViewContainerCardLayer)viewModel;
						boolean showOneLayer = cardLayer.showOneLayer.getBooleanValue();
						
						if(showOneLayer)
						{
							// An index outside the list matches no child, so every card becomes
							// invisible.
							for(int i=0; i<viewInfoList.size(); i++)
							{
								IYxrAndroidView childViewInfo = (IYxrAndroidView)viewInfoList.get(i);
								View childView = childViewInfo.getAndroidView(new YxrRectangle(0, 0, 20, 20));
								if(i==selectedIndex){
									childView.setVisibility(View.VISIBLE);
								}
								else{
									childView.setVisibility(View.INVISIBLE);
								}
							}
						}
						else
						{
							// Without showOneLayer, all cards stay visible and only the selected
							// one is raised above the rest. An index outside the list changes
							// nothing on screen.
							for(int i=0; i<viewInfoList.size(); i++)
							{
								IYxrAndroidView childViewInfo = (IYxrAndroidView)viewInfoList.get(i);
								View childView = childViewInfo.getAndroidView(new YxrRectangle(0, 0, 20, 20));
								if(i==selectedIndex){
									childView.bringToFront();
								}
							}
						}
					}
					catch(Exception exp)
					{
						
					}
				}
			});
		}
	}

	/**
	 * Returns a new list, so callers cannot add to or remove from viewInfoList; the wrappers
	 * themselves are shared.
	 */
	@Override
	public List getChildrenView()
	{
		List childList = new ArrayList();
		childList.addAll(viewInfoList);
		return childList;
	}
	
	
	
}
