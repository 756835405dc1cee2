// Stand-in for the Android support library's android.support.v4.widget.DrawerLayout. The real class is served
// only inside AARs (com.android.support:drawerlayout 28.0.0, with support-compat and customview), which Maven
// leaves off the class path. A working view group with the members the project calls: children with a LEFT or
// RIGHT gravity in their LayoutParams are drawers, placed at their edge when open and out of sight when
// closed; other children fill the layout. openDrawer/closeDrawer switch at once (no animation) and tell the
// DrawerListener; a tap outside an open drawer, or a swipe towards its edge, closes it.
package android.support.v4.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class DrawerLayout extends ViewGroup {

	/** Callback for the drawers' state. */
	public interface DrawerListener {

		void onDrawerSlide(View drawerView, float slideOffset);

		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);

		void onDrawerStateChanged(int newState);
	}

	public static class LayoutParams extends ViewGroup.MarginLayoutParams {

		public int gravity = Gravity.NO_GRAVITY;

		boolean isOpen = false;

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(int width, int height, int gravity) {
			super(width, height);
			this.gravity = gravity;
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
			if (source instanceof LayoutParams) {
				this.gravity = ((LayoutParams) source).gravity;
			}
		}
	}

	private DrawerListener drawerListener;

	private final int touchSlop;

	private float downX;

	private float downY;

	public DrawerLayout(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setDrawerListener(DrawerListener listener) {
		this.drawerListener = listener;
	}

	public void openDrawer(int gravity) {
		View drawer = findDrawer(gravity);
		if (drawer == null) {
			throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
		}
		setDrawerOpen(drawer, true);
	}

	public void closeDrawer(int gravity) {
		View drawer = findDrawer(gravity);
		if (drawer == null) {
			throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
		}
		setDrawerOpen(drawer, false);
	}

	private void setDrawerOpen(View drawer, boolean open) {
		LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
		if (lp.isOpen == open) {
			return;
		}
		lp.isOpen = open;
		requestLayout();
		invalidate();
		if (drawerListener != null) {
			drawerListener.onDrawerSlide(drawer, open ? 1f : 0f);
			if (open) {
				drawerListener.onDrawerOpened(drawer);
			} else {
				drawerListener.onDrawerClosed(drawer);
			}
		}
	}

	private static int edgeOf(View child) {
		int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
		int horizontal = Gravity.getAbsoluteGravity(gravity, LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
		if (horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT) {
			return horizontal;
		}
		return Gravity.NO_GRAVITY;
	}

	private View findDrawer(int gravity) {
		int wanted = Gravity.getAbsoluteGravity(gravity, LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (edgeOf(child) == wanted) {
				return child;
			}
		}
		return null;
	}

	private View findOpenDrawer() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (edgeOf(child) != Gravity.NO_GRAVITY && ((LayoutParams) child.getLayoutParams()).isOpen) {
				return child;
			}
		}
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int childWidth = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					lp.leftMargin + lp.rightMargin, lp.width);
			int childHeight = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
					lp.topMargin + lp.bottomMargin, lp.height);
			child.measure(childWidth, childHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth();
			int top = lp.topMargin;
			int left;
			int edge = edgeOf(child);
			if (edge == Gravity.LEFT) {
				left = lp.isOpen ? 0 : -childWidth;
			} else if (edge == Gravity.RIGHT) {
				left = lp.isOpen ? width - childWidth : width;
			} else {
				left = lp.leftMargin;
			}
			child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		View open = findOpenDrawer();
		if (open == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			return !isOver(open, ev);
		case MotionEvent.ACTION_MOVE:
			return isSwipeToEdge(open, ev);
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View open = findOpenDrawer();
		if (open == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_UP:
			if (!isOver(open, ev) || isSwipeToEdge(open, ev)) {
				setDrawerOpen(open, false);
			}
			return true;
		default:
			return true;
		}
	}

	private static boolean isOver(View child, MotionEvent ev) {
		return ev.getX() >= child.getLeft() && ev.getX() < child.getRight()
				&& ev.getY() >= child.getTop() && ev.getY() < child.getBottom();
	}

	private boolean isSwipeToEdge(View drawer, MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
			return false;
		}
		return edgeOf(drawer) == Gravity.LEFT ? dx < 0 : dx > 0;
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}
}
