/*
 * Supplies fixed colors, text sizes, spacing and animation timing for dialogs. It also derives a
 * dialog width and maximum height from the screen size reported by the UI manager. Both derived
 * sizes are computed on first request and then kept in static fields. The UI manager must already
 * hold the real screen metrics when they are first read, or the startup defaults get cached for
 * good.
 */
package com.galvolor.android.content;

import android.graphics.Color;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.size.YxrDimension;

public class YxrAndroidDialogContent {
	/**
	 * -1 means not yet computed; once set, the value is kept for the life of the class.
	 */
	private static int DIALOG_WIDTH = -1;
	private static int DIALOG_HEIGHT = -1;

	public static int getScreenBackColor() {
		return 0x80333333;
	}

	public static int getDialogBorderColor() {
		return Color.WHITE;
	}

	public static int getDialogBackColor() {
		return 0xff666666;
	}
	
	public static int getProgressBackColor() {
		return Color.BLACK;
	}

	public static int getDialogTitleSize() {
		return 16;
	}

	public static int getDialogMessageSize() {
		return 14;
	}

	public static int getDialogTitleColor() {
		return Color.WHITE;
	}

	public static int getDialogMessageColor() {
		return Color.WHITE;
	}

	public static int getDialogAnimationDuration() {
		return 120;
	}

	public static int getDialogSeparatorLineColor() {
		return 0xffcccccc;
	}

	public static int getDialogWidth() {
		if (DIALOG_WIDTH == -1) {
			YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
			if(YxrAndroidPlateConfig.isUpperScreen()) {
				// Upper-screen devices get a fixed width regardless of screen size.
				DIALOG_WIDTH = 480;
			} else {
				// Width is 280/320 of the screen width with integer truncation; e.g. a
				// 480-pixel-wide screen gives 480*280/320 = 420.
				DIALOG_WIDTH = (screenSize.width * 280 / 320);
			}
		}

		return DIALOG_WIDTH;
	}
	
	public static int getButtonAreaColor() {
		return Color.WHITE;
	}
	
	public static int getViewGrapInt() {
		return 10;
	}
	
	public static int getDialogMaxHeight() {
		if (DIALOG_HEIGHT == -1) {
			YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();			
			// Leaves six default row heights of vertical room; e.g. screen height 770 and row
			// height 52 give 770 - 312 = 458.
			DIALOG_HEIGHT = screenSize.height - rowHeight*6;
		}
		
		return DIALOG_HEIGHT;
	}
}
