/*
 * Shows a horizontally swipeable strip of images. A gallery with no item spacing gets one item per
 * drawable, and each item is drawn as a view background at a fixed size. A touch listener on the
 * gallery picks out quick taps, and the gallery's selection callbacks record the current index.
 * Both paths end in empty protected hooks that subclasses override to react to taps, selection
 * changes or loss of selection.
 */
package com.galvolor.android.view.swing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolor.size.YxrDimension;

public class YxrAndroidHorSlideImage extends YxrAndroidLayoutAbsolute {
	protected YxrAndroidSwingGallery gallery;
	
	/**
	 * Read by the adapter on every getView; replacing this array later changes what is drawn but
	 * not slideImageCount, which is taken once from the constructor argument.
	 */
	protected Drawable[] drawablArray;
	protected int slideImageCount;
	/**
	 * Starts at 0 to match setSelection(0) below, then follows the gallery's selected position on
	 * each selection callback.
	 */
	protected int selectedImageIndex;
	protected YxrDimension fillImageSize;

	public YxrAndroidHorSlideImage(Context context, int paddingSpace, Drawable[] drawables, YxrDimension imageSize) {
		super(context);
		drawablArray = drawables;
		fillImageSize = imageSize;
		selectedImageIndex = 0;
		// A null drawables array fails here with a NullPointerException before any view is built.
		slideImageCount = drawables.length;

		gallery = new YxrAndroidSwingGallery(context, 0);
		gallery.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
	
		BaseAdapter ga = new BaseAdapter() {
			public int getCount() {
				return slideImageCount;
			}

			public Object getItem(int position) {
				return drawablArray[position];
			}

			public long getItemId(int position) {
				return position;
			}

			// convertView is never reused, so each call builds a fresh wrapper that centres a
			// TextView whose background is the drawable, sized to fillImageSize.
			public View getView(int position, View convertView, ViewGroup parent) {
				Drawable curDrawable = drawablArray[position];
				Context context = parent.getContext();
				LinearLayout imageLayout = new LinearLayout(context);
				imageLayout.setGravity(Gravity.CENTER);
				
				TextView image = new TextView(parent.getContext());
				image.setBackgroundDrawable(curDrawable);

				LinearLayout.LayoutParams plist = new LinearLayout.LayoutParams(fillImageSize.width, fillImageSize.height);
				imageLayout.addView(image, plist);
				return imageLayout;
			}
		};
		gallery.setAdapter(ga);
		gallery.setSelection(0);
		
		LayoutParams param = new LayoutParams(0, 0, fillImageSize.width, fillImageSize.height);
		addView(gallery, param);
		
		gallery.setOnTouchListener(new OnTouchListener() {
			protected float pressX;
			protected float pressY;
			protected long pressT;

			@Override
			public boolean onTouch(View v, MotionEvent me) {
				boolean retOp = false;
				int action = me.getAction();
				if(action == MotionEvent.ACTION_DOWN) {
					pressX = me.getRawX();
					pressY = me.getRawY();
					pressT = System.currentTimeMillis();
				}
				else if(action == MotionEvent.ACTION_UP) {
					float lastX = me.getRawX();
					float lastY = me.getRawY();
					long lastT = System.currentTimeMillis();
					
					// A tap is an up within 300 ms of the down with under 5 px of travel on each
					// axis; e.g. a press at (100,200) released at (103,198) after 150 ms counts,
					// while 6 px sideways or 300 ms does not.
					if (lastT - pressT < 300) {
						// on click event.
						if (Math.abs(lastX - pressX) < 5 && Math.abs(lastY - pressY) < 5) {
							retOp = true;
							// Returning true keeps the gallery's own onTouchEvent from seeing this
							// up, so the event is handed over by hand to keep its finger-down flag
							// and up time current.
							gallery.onTouchEvent(me);
							clickAtSlideView();
						}
					}
				}
				// False for every other event, including drags and slow releases, so the gallery
				// handles them itself.
				return retOp;
			}
		});
		
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Stored before the hook runs so an override of selectAtSlideView sees the new
				// index.
				selectedImageIndex = gallery.getSelectedItemPosition();
				selectAtSlideView();
			}

			public void onNothingSelected(AdapterView<?> parent) {
				onthingAtSlideView();
			}
		});
	}
	
	/**
	 * Hook for a detected tap; runs after the gallery has already received the up event.
	 */
	protected void clickAtSlideView() {
		// add you implement here.
	}
	
	protected void selectAtSlideView() {
		// add you implement here.
	}
	
	protected void onthingAtSlideView() {
		// add you implement here.
	}
}
