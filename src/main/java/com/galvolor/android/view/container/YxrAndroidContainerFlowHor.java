/*
 * Lays out child views in a single horizontal row inside an absolute-position layout. setViewModel
 * resolves each child model into a view-info object and keeps them in viewInfoList in model order.
 * getSelfAndroidView later reads that list by the same index, so setViewModel has to run first.
 * getViewMinSize and the private getFlowHorRealSize both measure the row by adding up child
 * widths, their margins and n-1 gaps. getSelfAndroidView uses getFlowHorRealSize to place the row
 * by horizontal alignment, then walks the children left to right while moving an x cursor.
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
import com.galvolor.permanent.YxrPermanentViewContainerFlowHor;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平流
 */
public class YxrAndroidContainerFlowHor extends AYxrAndroidView {
	
	/**
	 * 保存所有的视图信息
	 */
	private List viewInfoList = new ArrayList();
	

	@Override
	public void setViewModel(YxrPermanentView viewModel, YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);
		
		//首先把所有子视图的视图信息保存起来
		YxrPermanentViewContainerFlowHor flowHor = (YxrPermanentViewContainerFlowHor) viewModel;
		// The order of viewList sets both the left-to-right order of the row and the index used to
		// read viewInfoList in getSelfAndroidView.
		List viewList = flowHor.viewList.elementValue;
		
		for ( int i = 0; i < viewList.size(); i++ ) {
			YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
			// 得到视图信息数据
			IYxrAndroidView childViewInfo = YxrAndroidViewUtil.getAndroidView(childViewModel, workForm);
			viewInfoList.add(childViewInfo);
		}
	}
	
	/**
	 * 通过视图模型对象产生视图
	 * @param viewRect
	 * @return
	 */
	@Override
	public View getSelfAndroidView( YxrRectangle viewRect ) {
		
		// The view group is built only once. Later calls return the cached androidView and ignore
		// the viewRect they pass.
		if ( androidView == null) {
			YxrPermanentViewContainerFlowHor flowHor = (YxrPermanentViewContainerFlowHor) viewModel;
			
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
			viewGroup.setId(getAndroidViewId());
			
			//得到当前相对于父控件的有效矩形空间(去除margin)
			YxrRectangle marginRect = viewModel.getMarginRect();
			// Margin, padding and the gap are all converted through the UI manager before any
			// arithmetic in this class.
			marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			
			// This inner height is used only when verExtend stretches the children.
			int height = viewRect.height - paddingRect.y - paddingRect.height;
			//得到默认行高
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			//计算当前子视图集最小实际大小,主要是得到视图集的实际宽度，供对齐控制
			YxrDimension curSubSize = new YxrDimension(viewRect.width, rowHeight);
			// getFlowHorRealSize shrinks curSubSize in place by this container's padding, with
			// each side kept at least rowHeight. The children measured in the loop below therefore
			// get that reduced size, not viewRect.width. The result includes this container's own
			// margin and padding, which the next two lines take off again.
			YxrDimension curMinSize = getFlowHorRealSize(curSubSize);
			//减去自身的margin和padding，得到子视图集的实际大小
			curMinSize.width = curMinSize.width - marginRect.x - marginRect.width -paddingRect.x - paddingRect.width;
			curMinSize.height = curMinSize.height - marginRect.y - marginRect.height -paddingRect.y - paddingRect.height;
			
			//得到水平对齐方式
			int alignHor = flowHor.horAlign.getNumberIntValue(1);
			int viewLeft = 0;
			// Right alignment puts the row's right edge at the inner right edge: with
			// viewRect.width 300, right padding 10 and a row width of 200, viewLeft is 90. The
			// centre branch gives 150 - 100 = 50 for the same numbers and ignores padding.
			if(alignHor == YxrPermanentView.HOR_ALIGN_LEFT) {//左对齐
				viewLeft = paddingRect.x;
			} else if (alignHor == YxrPermanentView.HOR_ALIGN_RIGHT) {//右对齐
				viewLeft = viewRect.width - paddingRect.width - curMinSize.width;
			} else {//默认为居中对齐
				viewLeft = viewRect.width / 2 - curMinSize.width / 2; 
			}
			//得到垂直拉伸设置
			boolean verExtend = flowHor.verExtend.getBooleanValue();
			//得到水平间距
			int gridHorGrap = flowHor.gridHorGrap.getNumberIntValue(0);
			// The gap is scaled by the UI manager's density rate before it is added to pixel
			// positions.
			gridHorGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridHorGrap);
			//依次生成所有子视图，注意要计算相对坐标位置
			List viewList = flowHor.viewList.elementValue;
			//获取垂直对齐换标志位
			int alignVer = flowHor.verAlign.getNumberIntValue(1);
			int viewTop = 0;
			// viewTop is worked out again for each child, while viewLeft carries over from one
			// child to the next.
			for ( int i = 0; i < viewList.size(); i++ ) {
				YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
				// 得到视图信息数据
				IYxrAndroidView childViewInfo = (IYxrAndroidView) viewInfoList.get(i);
				//得到视图的最小大小
				YxrDimension childMinSize = childViewInfo.getViewMinSize(curSubSize);
				
				//创建相对于当前视图的当前孩子控件的有效矩形空间(去除margin,按照像素密度调整后大小)
				YxrRectangle childMarginRect = childViewModel.getMarginRect();
				childMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(childMarginRect);
				//如果设置了垂直拉伸，那么需要重新计算子视图的高度
				if ( verExtend ) {
					// Stretched children all start at the top padding plus their own top margin.
					// They take the full inner height less their vertical margins, which replaces
					// any measured height.
					viewTop = paddingRect.y + childMarginRect.y;
					//需要重新计算子视图的高度
					childMinSize.height = height - childMarginRect.y - childMarginRect.height;
				} else {//验证对齐方式
					if(alignVer == YxrPermanentView.VER_ALIGN_TOP) {//上对齐
						viewTop = paddingRect.y + childMarginRect.y;
					} else if (alignVer == YxrPermanentView.VER_ALIGN_BOTTOM) {//下对齐
						// Bottom and centre alignment work from viewRect.height. Centre ignores
						// padding and the child's margins: a height of 100 and a child of 40 give
						// a viewTop of 30.
						viewTop = viewRect.height - paddingRect.height - childMarginRect.height - childMinSize.height;
					} else {//默认为居中对齐
						viewTop = viewRect.height / 2 - childMinSize.height / 2; 
					}
				}
				//创建生成孩子的有效区域矩形重心
				YxrRectangle tmpRect = new YxrRectangle(childMarginRect.x+viewLeft, 
						viewTop, childMinSize.width, childMinSize.height); 
				//添加该视图控件到视图组中
				View tmpView = childViewInfo.getAndroidView(tmpRect);
				// The layout parameters repeat tmpRect, so the child is placed at the same
				// rectangle it was built for.
				YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(tmpRect.x, tmpRect.y, tmpRect.width, tmpRect.height);
				viewGroup.addView(tmpView, layoutParams);
				// With viewLeft 50, left margin 4, width 80, right margin 6 and gap 8, the cursor
				// moves to 148. The next child's own left margin is then added when its tmpRect is
				// built.
				viewLeft += (childMarginRect.x + tmpRect.width + childMarginRect.width + gridHorGrap);
			}
			
			clickOnViewGroup(viewGroup);
			
			androidView = (View)viewGroup;
		}
		
		return androidView;
	}
	
	/**
	 * 通过视图界面术语，得到当前控件的最小界面大小
	 * 
	 * @param viewSize
	 * @return
	 */
	@Override
	public YxrDimension getViewMinSize(YxrDimension viewSize) {
		
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		
		// A positive fixed width or height below the default row height is raised to it. For
		// example, with rowHeight 40 a width of 30 becomes 40, while 0 or less means the size is
		// not set.
		int containerWidth = viewModel.viewWidth.getNumberIntValue(0);
		if ( containerWidth > 0 && containerWidth < rowHeight ) {
			containerWidth = rowHeight;
		}
		int containerHeight = viewModel.viewHeight.getNumberIntValue(0);
		if ( containerHeight > 0 && containerHeight < rowHeight ) {
			containerHeight = rowHeight;
		}
		
		// When both sizes are fixed, the children are not measured at all.
		boolean isDefine = containerWidth > 0 && containerHeight > 0;
		if ( isDefine ) {	//如果两个都存在
			return new YxrDimension(containerWidth, containerHeight);
		}
		//如果只存在一个
		boolean noDefineWidth = containerWidth <= 0;
		if ( noDefineWidth) {
			containerWidth = 0;
		}
		boolean noDefineHeight = containerHeight <= 0;
		if ( noDefineHeight) {
			containerHeight = 0;
		}
		
		//得到当前相对于父控件的有效矩形空间(去除padding)
		YxrRectangle paddingRect = viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		//得到视图实际有效矩形大小
		viewSize.width = viewSize.width - paddingRect.x - paddingRect.width;
		viewSize.height = viewSize.height - paddingRect.y - paddingRect.height;
		if ( viewSize.width < rowHeight ) {
			viewSize.width = rowHeight;
		}
		if ( viewSize.height < rowHeight ) {
			viewSize.height = rowHeight;
		}
		
		//从最后一个视图开始计算现有的大小
		YxrPermanentViewContainerFlowHor flowHor = (YxrPermanentViewContainerFlowHor) viewModel;
		boolean verExtend = flowHor.verExtend.getBooleanValue();
		
		List viewList = flowHor.viewList.elementValue;
		// Children are visited from last to first. An unset width adds up each child's width plus
		// horizontal margins. An unset height keeps the tallest child plus its vertical margins.
		for ( int i = viewList.size() - 1; i >= 0; i-- ) {
			YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
			//得到视图信息
			IYxrAndroidView tmpViewInfo = YxrAndroidViewUtil.getAndroidView(childViewModel, workForm);
			//得到当前相对于即将生成的子视图的有效矩形空间(去除margin)
			YxrRectangle tmpMarginRect = tmpViewInfo.getViewModel().getMarginRect();
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
			
			//以去除子视图margin后的有效空间计算子视图的最小大小
			YxrDimension cldSize = new YxrDimension(viewSize.width - tmpMarginRect.x - tmpMarginRect.width, viewSize.height-tmpMarginRect.y-tmpMarginRect.height);
			YxrDimension tmpSize = tmpViewInfo.getViewMinSize(cldSize);
			//如果指定了垂直拉伸
			if ( verExtend ) {
				// With verExtend, the measured height is replaced by the full inner height less
				// the child's margins, so the container height follows the available space.
				tmpSize.height = viewSize.height-tmpMarginRect.y-tmpMarginRect.height;
			}
			
			//计算加上子视图的空间后的大小
			tmpSize.width = tmpMarginRect.x+tmpSize.width+tmpMarginRect.width;
			tmpSize.height = tmpMarginRect.y+tmpSize.height+tmpMarginRect.height;
			
			//计算累加以下加上子视图的空间后的大小
			if ( noDefineWidth ) {
				containerWidth = containerWidth + tmpSize.width;
			}
			if ( noDefineHeight ) {
				if ( tmpSize.height > containerHeight ) {
					containerHeight = tmpSize.height;
				}
			}
		}
		
		//计算中间间隔的大小
		if (viewList.size() > 1 && noDefineWidth) {	//如果超过一个视图，间隔数量就是视图数量-1
			int gridHorGrap = flowHor.gridHorGrap.getNumberIntValue(0);
			gridHorGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridHorGrap);
			// n children have n-1 gaps; for example 4 children and a 6px gap add 18px. The gaps
			// are added to containerWidth only when the width is not fixed.
			int hight = (viewList.size() - 1) * gridHorGrap;
			containerWidth += hight;
		}
		//需要加上自身的paddingRect
		if ( noDefineWidth ) {
			// Padding is added only to a measured dimension. A fixed one is returned as it stands
			// after the rowHeight clamp.
			containerWidth = paddingRect.x + containerWidth + paddingRect.width;
		}
		if ( noDefineHeight ) {
			containerHeight = paddingRect.y + containerHeight + paddingRect.height;
		}
		
		return new YxrDimension(containerWidth, containerHeight);
	}
	
	/**
	 * 得到所有的孩子视图
	 */
	@Override
	public List getChildrenView() {
		List childList = new ArrayList();
		// A new list is returned, so callers that change it do not alter viewInfoList; the
		// view-info objects in it are shared.
		childList.addAll(viewInfoList);
		return childList;
	}
	
	/**
	 * 计算水平流的实际大小（加上间隔等其他信息）
	 * 
	 * @param viewSize
	 * @return
	 */
	private YxrDimension getFlowHorRealSize(YxrDimension viewSize) {
		//得到默认行高
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		//得到当前相对于父控件的有效矩形空间(去除padding)
		YxrRectangle paddingRect = viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		
		//得到视图实际有效矩形大小
		viewSize.width = viewSize.width - paddingRect.x - paddingRect.width;
		viewSize.height = viewSize.height - paddingRect.y - paddingRect.height;
		if ( viewSize.width < rowHeight ) {
			viewSize.width = rowHeight;
		}
		if ( viewSize.height < rowHeight ) {
			viewSize.height = rowHeight;
		}
		
		int containerWidth = 0;
		int containerHeight = 0;
		//计算横排的所有孩子的大小
		YxrPermanentViewContainerFlowHor flowHor = (YxrPermanentViewContainerFlowHor) viewModel;
		
		List viewList = flowHor.viewList.elementValue;
		// Unlike getViewMinSize, this method has no fixed-size shortcut and no verExtend handling.
		// The width always adds up all children, their margins and the gaps.
		for ( int i = viewList.size() - 1; i >= 0; i-- ) {
			YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
			//得到视图信息
			IYxrAndroidView tmpViewInfo = YxrAndroidViewUtil.getAndroidView(childViewModel, workForm);
			//以视图实际有效大小计算子视图的最小大小
			YxrDimension tmpSize = tmpViewInfo.getViewMinSize(viewSize);
			//得到当前相对于即将生成的子视图的有效矩形空间(增加margin)
			YxrRectangle tmpRect = tmpViewInfo.getViewModel().getMarginRect();
			tmpRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpRect);
			
			//计算加上子视图的空间后的大小
			tmpSize.width = tmpRect.x+tmpSize.width+tmpRect.width;
			tmpSize.height = tmpRect.y+tmpSize.height+tmpRect.height;
			//累加计算整体大小
			containerWidth = containerWidth + tmpSize.width;
			containerHeight = tmpSize.height;
		}
		
		//计算中间间隔的大小
		if (viewList.size() > 1) {	//如果超过一个视图，间隔数量就是视图数量-1
			int gridHorGrap = flowHor.gridHorGrap.getNumberIntValue(0);
			gridHorGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridHorGrap);
			int hight = (viewList.size() - 1) * gridHorGrap;
			containerWidth += hight;
		}
		
		//获取当前父控件的修正矩形空间
		YxrRectangle marginRect = viewModel.getMarginRect();
		marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
		//需要加上自身的paddingRect和修正矩形空间
		containerWidth =  marginRect.x + containerWidth + paddingRect.x + paddingRect.width + marginRect.width;
		containerHeight = marginRect.y + containerHeight + paddingRect.y + paddingRect.height + marginRect.height;
		
		return new YxrDimension(containerWidth, containerHeight);
	}
}
