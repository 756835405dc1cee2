/*
 * Builds a seek bar whose track, progress fill and thumb are app drawables loaded through the root
 * activity that the UI manager singleton holds.
 */
package com.galvolor.android.view.swing;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.SeekBar;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;

public class YxrAndroidSwingSeekBar extends SeekBar {
	public YxrAndroidSwingSeekBar(Context context) {
		super(context);
		Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		Drawable drawable = rootActivity.getResources().getDrawable(R.drawable.yxr_seekbar_up);
		// Clipping from the left edge horizontally makes the fill show only the share of the bar
		// that matches the current progress.
		ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.LEFT,ClipDrawable.HORIZONTAL);   
		setProgressDrawable(clipDrawable);
		setBackgroundResource(R.drawable.yxr_seekbar_dn);

		Drawable thumbDrawable = rootActivity.getResources().getDrawable(R.drawable.yxr_seekbar_thumb);
		setThumb(thumbDrawable);
		setThumbOffset(0);
	}
}
