/*
 * Two-button dialog whose body is one message TextView. getMessageHeight estimates how tall the
 * wrapped message will be before layout, and fillMessageView places the text in an area of that
 * height, inset by viewGrap on both sides.
 */
package com.galvolor.android.handler.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;

public class YxrAndroidDialogConfirm extends YxrAndroidDialogLayout {

	protected String message;

	public YxrAndroidDialogConfirm(String message, String title) {
		// Fixes the button count at 2 for the layout superclass.
		super(title, 2);
		this.message = message;
	}

	/**
	 * Estimates wrapped text height from a single-line measurement, e.g. 500 px of text in a 300
	 * px message area gives 500/300+1 = 2 rows, twice the line height.
	 */
	protected int getMessageHeight(int dialogWidth) {
		Activity activity = YxrAndroidUIManager
				.getInstance().getRootActivity();
		TextView tmpView = new TextView(activity);
		tmpView.setText(message);
		tmpView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());

		Paint paint = tmpView.getPaint();
		Rect rect = new Rect();
		paint.getTextBounds(message, 0, message.length(), rect);

		int txtWidth = rect.width();
		int txtHeight = rect.height();
		// Subtracts viewGrap from both sides to get the usable width. The +1 rounds a partial row
		// up, and it also adds a row when the width divides exactly, e.g. 600/300+1 = 3.
		int rowCount = txtWidth / (dialogWidth - viewGrap - viewGrap) + 1;

		// The measured bounds cover only a single line, so the height becomes line height times
		// rows.
		txtHeight = tmpView.getLineHeight() * rowCount;
		int rowHeight = YxrAndroidUIManager
				.getInstance().getDefaultRowHeight();
		// Never less than one default row, so a short message still fills a full row.
		if (txtHeight < rowHeight) {
			txtHeight = rowHeight;
		}
		return txtHeight;
	}

	protected void fillMessageView(YxrAndroidLayoutAbsolute layer, int viewTop,
			final int messageHeight) {
		Activity activity = YxrAndroidUIManager
				.getInstance().getRootActivity();
		TextView msgView = new TextView(activity);
		msgView.setText(message);
		msgView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		msgView.setTextColor(YxrAndroidDialogContent
				.getDialogMessageColor());
		msgView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());

		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		// The insets match the width used in getMessageHeight, keeping the row estimate consistent
		// with the view actually placed.
		YxrAndroidLayoutAbsolute.LayoutParams msgPara = new YxrAndroidLayoutAbsolute.LayoutParams(
				viewGrap, viewTop, dialogWidth - viewGrap - viewGrap,
				messageHeight);
		layer.addView(msgView, msgPara);

	}
}
