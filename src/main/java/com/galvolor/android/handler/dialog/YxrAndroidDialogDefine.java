/*
 * Dialog that hosts a caller-supplied view with a given height and button count. A null view is
 * replaced by an empty transparent TextView, so fillMessageView always has something to place.
 */
package com.galvolor.android.handler.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;

public class YxrAndroidDialogDefine extends YxrAndroidDialogLayout {

	protected int viewHeight;
	protected Dialog dialog;
	protected View defineView;

	public YxrAndroidDialogDefine(View defineView, String title, int viewHeight,
			int buttonCount) {
		super(title, buttonCount);
		if (defineView == null) {
			Context context = YxrAndroidUIManager
					.getInstance().getRootActivity();
			defineView = new TextView(context);
			// Alpha 0x00 makes this background fully transparent.
			defineView.setBackgroundColor(0x00FFFFFF);
		}
		this.defineView = defineView;
		this.viewHeight = viewHeight;
	}

	protected int getMessageHeight(int dialogWidth) {
		int rowHeight = YxrAndroidUIManager
				.getInstance().getDefaultRowHeight();
		// Raises a height below the default row height up to it and writes it back to viewHeight,
		// so later calls see the raised value.
		if (viewHeight < rowHeight) {
			viewHeight = rowHeight;
		}
		return viewHeight;
	}

	protected void fillMessageView(YxrAndroidLayoutAbsolute layer, int viewTop, int messageHeight) {
		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		// Inset by viewGrap on both sides, the same as the other dialog bodies.
		YxrAndroidLayoutAbsolute.LayoutParams param = new YxrAndroidLayoutAbsolute.LayoutParams(viewGrap, viewTop,
				dialogWidth - viewGrap - viewGrap, messageHeight);
		layer.addView(defineView, param);
	}
}
