/*
 * Extends the platform gallery so a fling moves exactly one item. It also records whether a finger
 * is on it and when it was last lifted, and lets callers step it one item from code.
 */
package com.galvolor.android.view.swing;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class YxrAndroidSwingGallery extends Gallery {
	private int gallerySpace;
	/**
	 * True between a down and the next up that pass through onTouchEvent.
	 */
	private boolean isFingleOnGallery;
	private long actionUpTime;
	
	public YxrAndroidSwingGallery(Context context, int imageMarginSpace) {
		super(context);
		gallerySpace = imageMarginSpace;
		setSpacing(imageMarginSpace);
		isFingleOnGallery = false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			isFingleOnGallery = true;
		}else if (action == MotionEvent.ACTION_UP) {
			isFingleOnGallery = false;
			actionUpTime = System.currentTimeMillis();
		}
		return super.onTouchEvent(event);
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// Only horizontal travel counts, and 20 px or less does nothing; dragging right sends
		// D-pad left (previous item) and dragging left sends D-pad right, and since super.onFling
		// is never called no free fling scroll runs.
		int width = (int) Math.abs(e2.getX()-e1.getX());
		if(width > 20)
		{
			if (e2.getX()>e1.getX())
			{
				onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			}
			else
			{
				onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
		}
		return false;
	}
	
	public boolean isGalleryFling() {
		if ( !isFingleOnGallery ) {
			long currentTime = System.currentTimeMillis();
			// Reports movement while the finger is down and for 1000 ms after it lifts; e.g.
			// lifted 400 ms ago gives true, 1200 ms ago gives false.
			return (currentTime - actionUpTime > 1000) ? false : true;
		}
		return true;
	}
	
	public void panGalleryScroll(boolean panToLeft) {
		// Posted to the view's queue so it runs later on the UI thread; it scrolls by the spacing
		// plus one pixel, then a key step selects the neighbouring item.
		post(new Thread(){
			@Override
			public void run() {
				if (panToLeft) {
					onScroll(null, null, gallerySpace + 1, 0);
					onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
				}
				else {
					onScroll(null, null, 0 - (gallerySpace + 1), 0);
					onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
				}
			}
		});
	}
}
