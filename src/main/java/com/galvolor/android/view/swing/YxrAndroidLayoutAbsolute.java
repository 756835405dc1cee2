/*
 * Lays children out at fixed offsets given by their own LayoutParams. onMeasure measures each
 * child that is not GONE with the parent's specs, keeps the furthest right and bottom edge (x plus
 * width, y plus height), adds padding, applies the minimum size and resolves the result against
 * the specs. onLayout puts each child at the padding plus its x and y, at its measured size. A
 * child whose params are not this class's LayoutParams gets offset 0, 0.
 */
package com.galvolor.android.view.swing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Absolute layout: every child sits at the x/y of its LayoutParams with the width/height given
 * there (MATCH_PARENT and WRAP_CONTENT are taken as in any ViewGroup).
 */
public class YxrAndroidLayoutAbsolute extends ViewGroup {

	public YxrAndroidLayoutAbsolute(Context context) {
		super(context);
	}

	public YxrAndroidLayoutAbsolute(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getChildCount();
		int maxWidth = 0;
		int maxHeight = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Example: one child at x 30 measured 100 wide and another at x 0 measured 200 wide
			// give a content width of max(130, 200) = 200.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			int childX = 0;
			int childY = 0;
			if (params instanceof LayoutParams) {
				childX = ((LayoutParams) params).x;
				childY = ((LayoutParams) params).y;
			}
			maxWidth = Math.max(maxWidth, childX + child.getMeasuredWidth());
			maxHeight = Math.max(maxHeight, childY + child.getMeasuredHeight());
		}
		maxWidth += getPaddingLeft() + getPaddingRight();
		maxHeight += getPaddingTop() + getPaddingBottom();
		maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
		maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
		// resolveSize uses the spec size for an exact spec and the smaller value for an at-most
		// spec.
		setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int childLeft = getPaddingLeft();
			int childTop = getPaddingTop();
			ViewGroup.LayoutParams params = child.getLayoutParams();
			if (params instanceof LayoutParams) {
				childLeft += ((LayoutParams) params).x;
				childTop += ((LayoutParams) params).y;
			}
			child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
		}
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		// New children default to offset 0, 0 and wrap-content size.
		return new LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Returning false for other params makes ViewGroup convert them through
		// generateLayoutParams, which keeps x and y only from this class's LayoutParams.
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		// Pressed state is shown at once, since this layout does not scroll.
		return false;
	}

	/**
	 * Place of a child: left x, top y, width and height in pixels.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int x;
		public int y;

		public LayoutParams(int x, int y, int width, int height) {
			super(width, height);
			this.x = x;
			this.y = y;
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			// Reads only width and height attributes; x and y stay 0.
			super(context, attrs);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
			if (source instanceof LayoutParams) {
				this.x = ((LayoutParams) source).x;
				this.y = ((LayoutParams) source).y;
			}
		}
	}
}
