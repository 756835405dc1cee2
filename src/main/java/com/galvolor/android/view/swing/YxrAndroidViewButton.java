/*
 * Builds a button whose background and text colour switch while it is pressed: a state-list
 * drawable swaps between two border drawables, and a colour state list swaps the text between
 * black and white.
 */
package com.galvolor.android.view.swing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

import com.galvolor.android.view.AYxrAndroidView;

public class YxrAndroidViewButton extends Button
{
	public YxrAndroidViewButton(Context context)
	{
		super(context);
		setTextColor(addStateColor());
		setBackgroundDrawable(addStateDrawable());
	}
	/**
	 * The pressed drawable is added first. A StateListDrawable uses the first entry that matches,
	 * so the pressed look wins while the button is down, and the -state_pressed entry covers every
	 * other state.
	 */
	protected StateListDrawable addStateDrawable()
	{
		final int idPressed = android.R.attr.state_pressed;
		StateListDrawable sd = new StateListDrawable();
		Drawable normalDrawable = AYxrAndroidView.getViewBorderDrawable(0xffcccccc, 0xffffffff);
		Drawable pressedDrawable = AYxrAndroidView.getViewBorderDrawable(0xffaaaaaa, 0xff0066cc);
		sd.addState(new int[] { idPressed }, pressedDrawable);
		sd.addState(new int[] { -idPressed }, normalDrawable);
		return sd;
	}
	protected ColorStateList addStateColor()
	{
		final int idPressed = android.R.attr.state_pressed;
		// The rows pair up with colorArr by index: not pressed is black, pressed is white.
		final int[][] state = new int[][] { new int[] { -idPressed }, new int[] { idPressed }, };
		final int[] colorArr = new int[] { Color.BLACK, Color.WHITE };
		return new ColorStateList(state, colorArr);
	}
}
