/*
 * Stacks its children top to bottom at full width. A child with a positive height keeps it, a
 * FILL_PARENT child gets the space left after the fixed heights, and any other negative height
 * gets the default row height. onMeasure and onLayout each work out these heights the same way, so
 * a change to one must be made in the other. moveChildView reorders children while keeping their
 * layout params.
 */
package com.galvolor.android.view.complex.swing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvolor.android.content.YxrAndroidUIManager;

/**
 * 功能说明：装载资源菜单栏目负责进行格子的展示
 * 内部的格子为栏目内部具体的菜单资源项基类普通数据树等，
 * 对于树等类型来说，这个地方仅仅只是承载根节点的实体
 */


public class YxrAndroidMenuItemView extends ViewGroup {

	public YxrAndroidMenuItemView(Context context) {
		super(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// First pass adds up the fixed heights; e.g. 800 available with children of 100 and 200
		// leaves 500 for a FILL_PARENT child.
		final int count = getChildCount();
		int usedHeight = 0;
		final int fillHeight = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			// Every child must carry this class's LayoutParams, since the cast uses the nested
			// type.
			LayoutParams params = (LayoutParams)child.getLayoutParams();
			int childHeight = params.height;
			if(childHeight>0){
				usedHeight = usedHeight + childHeight;
			}
		}
		int lestHeight = fillHeight - usedHeight;
		int rowsHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		
        int childMeasureWidth = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			YxrAndroidMenuItemView.LayoutParams params = (LayoutParams)child.getLayoutParams();
			int childHeight = params.height;
			if (childHeight < 0) {
				// Each FILL_PARENT child gets the whole remainder, not a share of it.
				if (childHeight == LayoutParams.FILL_PARENT) {
					childHeight = lestHeight;
				} else {
					childHeight = rowsHeight;
				}
			}
			// A remainder below zero is measured as 0.
			child.measure(childMeasureWidth, MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
		}
		// The group's own size comes from the parent's specs, not from its children.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		final int count = getChildCount();
		int width = right - left;
		int fillHeight = bottom - top;
		int usedHeight = 0;
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			LayoutParams params = (LayoutParams)child.getLayoutParams();
			int childHeight = params.height;
			if(childHeight>0){
				usedHeight = usedHeight + childHeight;
			}
		}
		// Uses the real bounds given to onLayout rather than the measure spec, so the remainder
		// matches the final size.
		int lestHeight = fillHeight - usedHeight;
		int rowsHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		
		int viewTop = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			YxrAndroidMenuItemView.LayoutParams params = (LayoutParams)child.getLayoutParams();
			int childHeight = params.height;
			if (childHeight < 0) {
				if (childHeight == LayoutParams.FILL_PARENT) {
					childHeight = lestHeight;
				} else {
					childHeight = rowsHeight;
				}
			}
			int viewLeft = 0;
			int viewRight = width;
			int viewBottom = viewTop + childHeight;
			child.layout(viewLeft, viewTop, viewRight, viewBottom);
			// Each child starts where the previous one ended, with no gaps or margins.
			viewTop = viewTop + childHeight;
		}
	}
	
	/**
	 * 目前本视图内部仅仅装载的是栏目资源项，不参杂其他的，因此其宽度应该是固定的
	 *
	 */
	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		/**
		 * 当前控件的所处位置
		 */
		public int viewIndex;
		
		public LayoutParams(int height,int viewIndex) {
			// Width is always MATCH_PARENT; only the height varies.
			super(MATCH_PARENT, height);
			this.viewIndex = viewIndex;
		}
	}
	
	/**
	 * 移动某个控件movingIndex上位置到dicIndex
	 * @param movingIndex
	 * @param dicIndex
	 */
	public void moveChildView(int movingIndex,int dicIndex){
		int count = this.getChildCount();
		// Both indices must already be in range and must differ; otherwise nothing changes.
		if(count>movingIndex && count>dicIndex && movingIndex!=dicIndex){
			//先获取被移动控件，移动其实就是把其中的一项remove到view位置
			View child = this.getChildAt(movingIndex);
			LayoutParams params = (LayoutParams)child.getLayoutParams();
			// Insertion uses the index after removal: moving 1 to 3 in [A,B,C,D] gives [A,C,D] and
			// then [A,C,D,B].
			this.removeViewAt(movingIndex);
			if(dicIndex<movingIndex){
				//如果是往上移动，则放到dicIndex位置
				this.addView(child,dicIndex,params);
			} else {
				this.addView(child,dicIndex,params);
			}
		}
	}
}
