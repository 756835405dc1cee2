/*
 * Stacks child views top to bottom inside an absolute-position layout. setViewModel resolves each
 * child model into a view-info object kept in viewInfoList in model order, and getSelfAndroidView
 * reads that list by the same index. getSelfAndroidView measures the whole column with
 * getViewMinSize to place it by vertical alignment. It then places each child horizontally on its
 * own, moving a y cursor down by the child's height, margins and the vertical gap. getViewMinSize
 * gives the widest child and the summed heights plus n-1 vertical gaps.
 */
package com.galvolor.android.view.container;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainerFlowVer;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直流
 */
public class YxrAndroidContainerFlowVer extends AYxrAndroidView {
	
	/**
	 * 保存所有的视图信息
	 */
	private List viewInfoList = new ArrayList();

	@Override
	public void setViewModel(YxrPermanentView viewModel, YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);
		
		//首先把所有子视图的视图信息保存起来
		YxrPermanentViewContainerFlowVer flowVer = (YxrPermanentViewContainerFlowVer) viewModel;
		// The order of viewList sets the top-to-bottom order and the index used into viewInfoList.
		List viewList = flowVer.viewList.elementValue;
		//获取各个孩子视图信息
		for ( int i = 0; i < viewList.size(); i++ ) {
			YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
			//得到视图信息数据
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
	public View getSelfAndroidView( YxrRectangle viewRect) {
		
		// The view is built once and cached. Later calls return the same view whatever viewRect
		// they pass.
		if ( androidView == null) {
			YxrPermanentViewContainerFlowVer flowVer = (YxrPermanentViewContainerFlowVer) viewModel;
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
			viewGroup.setId(getAndroidViewId());
			
			//得到当前相对于父控件的有效矩形空间(去除padding)
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			
			// This inner width is used only to size the children when horExtend stretches them.
			int width = viewRect.width - paddingRect.x - paddingRect.width;
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			//实际计算的子视图集矩形有效空间
			YxrDimension curSubSize = new YxrDimension(viewRect.width, viewRect.height);
			//计算当前子视图集最小实际大小,主要是得到视图集的实际宽度，供对齐控制
			YxrDimension curMinSize = getViewMinSize(curSubSize);
			//计算当前孩子视图集最小实际有效大小时候，没有将自己的padding去减，所以这次计算一次性进行减去
			curMinSize.width = curMinSize.width - paddingRect.x - paddingRect.width;
			curMinSize.height = curMinSize.height - paddingRect.y - paddingRect.height;
			
			//获取垂直对齐换标志位
			int alignVer = flowVer.verAlign.getNumberIntValue(1);
			int viewTop = 0;
			if(alignVer == YxrPermanentView.VER_ALIGN_TOP) {//上对齐
				viewTop = paddingRect.y;
			} else if (alignVer == YxrPermanentView.VER_ALIGN_BOTTOM) {//下对齐
				// For bottom alignment with viewRect.height 400, bottom padding 10 and a column
				// height of 300, viewTop is 90. Centre gives 200 - 150 = 50.
				viewTop = viewRect.height - curMinSize.height - paddingRect.height;
			} else {//默认为居中对齐
				viewTop = viewRect.height / 2 - curMinSize.height / 2; 
			}
			
			//得到水平间距
			int gridHorGrap = flowVer.gridHorGrap.getNumberIntValue(0);
			gridHorGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridHorGrap);
			//得到垂直间距
			int gridVerGrap = flowVer.gridVerGrap.getNumberIntValue(0);
			gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);
			//依次生成所有子视图，注意要计算相对坐标位置
			List viewList = flowVer.viewList.elementValue;
			
			//得到水平拉伸选项
			boolean horExtend = flowVer.horExtend.getBooleanValue();
			
			int alignHor = flowVer.horAlign.getNumberIntValue(1);
			for ( int i = 0; i < viewList.size(); i++ ) {
				YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
				
				//创建相对于当前视图的当前孩子控件的有效矩形空间(去除margin,按照像素密度调整后大小)
				YxrRectangle childMarginRect = childViewModel.getMarginRect();
				childMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(childMarginRect);
				
				//计算当前孩子的有效区域空间
				int tmpViewWidth = (viewRect.width - childMarginRect.x - childMarginRect.width);
				int tmpViewHeight = (viewRect.height - childMarginRect.y - childMarginRect.height);
				YxrDimension tmpChildSize = new YxrDimension(tmpViewWidth, tmpViewHeight);
				//得到孩子的数据视图信息
				IYxrAndroidView childViewInfo = (IYxrAndroidView) viewInfoList.get(i);
				//得到视图的最小大小
				YxrDimension childMinSize = childViewInfo.getViewMinSize(tmpChildSize);
				
				int viewLeft;
				//如果设置了水平拉伸，那么需要重新计算子视图的宽度
				if ( horExtend ) {
					// Stretched children start at the left padding plus their own margin. They
					// fill the inner width less their horizontal margins.
					viewLeft = paddingRect.x + childMarginRect.x;
					//需要重新计算子视图的宽度
					childMinSize.width = width - childMarginRect.x - childMarginRect.width;
				} else {//验证对齐方式
					if(alignHor == YxrPermanentView.HOR_ALIGN_LEFT) {//左对齐
						viewLeft = paddingRect.x + childMarginRect.x;
					} else if (alignHor == YxrPermanentView.HOR_ALIGN_RIGHT) {//右对齐
						// Right and centre alignment are worked out per child, so children of
						// different widths line up on their right edges or their centres. Centre
						// ignores padding and margins.
						viewLeft = viewRect.width - paddingRect.width - childMarginRect.width - childMinSize.width;
					} else {//默认为居中对齐
						viewLeft = viewRect.width / 2 - childMinSize.width / 2; 
					}
				}
				
				//创建生成孩子的有效区域矩形重心
				YxrRectangle tmpRect = new YxrRectangle(viewLeft, 
						childMarginRect.y + viewTop, childMinSize.width, childMinSize.height);
				//添加该视图控件到视图组中
				View tmpView = childViewInfo.getAndroidView(tmpRect);
				YxrAndroidLayoutAbsolute.LayoutParams layoutParams = new YxrAndroidLayoutAbsolute.LayoutParams(tmpRect.x, tmpRect.y, tmpRect.width, tmpRect.height);
				viewGroup.addView(tmpView, layoutParams);
				//该视图尚没有到达最底部，计算下次视图的在底部的水平位置
				if ( i < viewList.size()-1 ) {
					// With viewTop 10, top margin 4, height 50, bottom margin 6 and gap 8, the
					// next child's viewTop is 78.
					viewTop = viewTop + childMarginRect.y + tmpRect.height + childMarginRect.height + gridVerGrap;
				} else {	//该视图到达最底部
					//最后一个控件，只需要调整一下自身的层和底边距
					viewTop = viewTop + childMarginRect.y + tmpRect.height;
					// After the last child, viewTop is its bottom edge. A TextView with alpha 0 is
					// placed below it, as tall as the child's bottom margin plus the gridHorGrap
					// value. It is added only when that height is positive.
					if ( childMarginRect.height + gridHorGrap > 0 ) {
						//在底部放一个透明的占位视图
						TextView gapView = new TextView(context);
						gapView.setBackgroundColor(0x00FFFFFF);
						YxrAndroidLayoutAbsolute.LayoutParams gapParam = new YxrAndroidLayoutAbsolute.LayoutParams(viewLeft, viewTop, viewRect.width, childMarginRect.height + gridHorGrap);
						viewGroup.addView(gapView, gapParam);
					}
				}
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

		// Unlike the horizontal flow, fixed sizes are not raised to the default row height, and
		// the caller's viewSize is not changed.
		int viewWidth = viewModel.viewWidth.getNumberIntValue(0);
		int viewHeight = viewModel.viewHeight.getNumberIntValue(0);
		
		// When both sizes are fixed, the children are not measured.
		boolean isDefine = viewWidth > 0 && viewHeight > 0;
		if ( isDefine ) {	//如果两个都存在
			return new YxrDimension(viewWidth, viewHeight);
		}
		
		//得到当前相对于父控件的有效矩形空间(去除padding)
		YxrRectangle paddingRect = viewModel.getPaddingRect();
		
		//从第一个视图开始计算现有的大小
		YxrPermanentViewContainerFlowVer flowVer = (YxrPermanentViewContainerFlowVer) viewModel;
		
		int minWidth = 0;
		int minHeight = 0;
		//得到视图集合
		List viewList = flowVer.viewList.elementValue;
		
		//得到水平拉伸选项
		boolean horExtend = flowVer.horExtend.getBooleanValue();
		int width = viewSize.width - paddingRect.x - paddingRect.width;
		
		// Children are measured first to last. The widest child, with its margins, sets the width,
		// and the heights plus vertical margins are added up.
		for ( int i = 0; i < viewList.size(); i++ ) {
			YxrPermanentView childViewModel = (YxrPermanentView) viewList.get(i);
			//得到视图信息
			IYxrAndroidView tmpViewInfo = YxrAndroidViewUtil.getAndroidView(childViewModel, workForm);
			//得到当前相对于即将生成的子视图的有效矩形空间(去除margin)
			YxrRectangle tmpMarginRect = tmpViewInfo.getViewModel().getMarginRect();
			tmpMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(tmpMarginRect);
			
			//以去除子视图margin后的有效空间计算子视图的最小大小
			YxrDimension cldSize = new YxrDimension(viewSize.width - tmpMarginRect.x - tmpMarginRect.width, viewSize.height-tmpMarginRect.y-tmpMarginRect.height);
			YxrDimension tmpSize = tmpViewInfo.getViewMinSize(cldSize);
			//计算加上子视图的空间后的大小
			//如果设置了水平拉伸，那么子视图宽度是整个视图集的宽度
			if ( horExtend ) {
				//计算当前孩子的有效区域空间
				YxrRectangle childMarginRect = childViewModel.getMarginRect();
				childMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(childMarginRect);
				// With horExtend, the measured width is replaced by the inner width less the
				// child's margins, so the column width follows the available space.
				tmpSize.width = width - childMarginRect.x - childMarginRect.width;
			} else {
				tmpSize.width = tmpMarginRect.x+tmpSize.width+tmpMarginRect.width;
			}
			tmpSize.height = tmpMarginRect.y+tmpSize.height+tmpMarginRect.height;
			
			//水平取最大长度
			if ( tmpSize.width > minWidth ) {
				minWidth = tmpSize.width;
			}
			//当前加上子视图的空间后的垂直大小
			minHeight = minHeight + tmpSize.height;
		}
		
		//计算中间间隔的大小
		if (viewList.size() > 1) {	//如果超过一个视图，间隔数量就是视图数量-1
			int gridVerGrap = flowVer.gridVerGrap.getNumberIntValue(0);
			gridVerGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(gridVerGrap);
			// n children have n-1 gaps: 3 children with a 5-pixel gap add 10 to the height.
			int hight = (viewList.size() - 1) * gridVerGrap;
			minHeight = minHeight + hight;
		}
		//需要加上自身的paddingRect
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		// Only an unset dimension (0 or less) takes the measured value plus padding. A fixed one
		// is kept as given.
		if ( viewWidth <= 0 ) {
			viewWidth = paddingRect.x + minWidth + paddingRect.width;
		}
		if ( viewHeight <= 0 ) {
			viewHeight = paddingRect.y + minHeight + paddingRect.height;
		}
		
		return new YxrDimension(viewWidth, viewHeight);
	}
	
	/**
	 * 得到所有的孩子视图
	 */
	@Override
	public List getChildrenView() {
		// A new list is returned, so callers that change it do not alter viewInfoList.
		List childList = new ArrayList();
		childList.addAll(viewInfoList);
		return childList;
	}
}
