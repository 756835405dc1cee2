/*
 * Two-button dialog showing a message above a single-line text field. getMessageHeight returns the
 * wrapped message height plus one default row reserved for the field. fillMessageView splits that
 * height back: the message gets messageHeight minus one row, and the EditText sits directly below
 * it with exactly one row. The EditText is kept in field after layout.
 */
package com.galvolor.android.handler.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;

public class YxrAndroidDialogInput extends YxrAndroidDialogLayout {

	protected EditText field;
	protected String value;
	protected String message;
	protected int inputType;

	public YxrAndroidDialogInput(String value, String message, String title) {
		// Defaults to plain text input.
		this(value, message, title, InputType.TYPE_CLASS_TEXT);
	}

	public YxrAndroidDialogInput(String value, String message, String title,
			int inputType) {
		super(title, 2);
		this.value = value;
		this.message = message;
		this.inputType = inputType;
	}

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
		// Uses the same wrapping estimate as the confirm dialog, e.g. text 700 px wide in a 300 px
		// area gives 700/300+1 = 3 rows.
		int rowCount = txtWidth / (dialogWidth - viewGrap - viewGrap) + 1;

		txtHeight = tmpView.getLineHeight() * rowCount;
		int rowHeight = YxrAndroidUIManager
				.getInstance().getDefaultRowHeight();
		// Never less than one default row for the message part.
		if (txtHeight < rowHeight) {
			txtHeight = rowHeight;
		}
		// The extra rowHeight is the space for the input field, and fillMessageView subtracts it
		// again.
		return txtHeight + rowHeight;
	}

	protected void fillMessageView(YxrAndroidLayoutAbsolute layer, int viewTop, int messageHeight) {
		Activity activity = YxrAndroidUIManager
				.getInstance().getRootActivity();
		int rowHeight = YxrAndroidUIManager
				.getInstance().getDefaultRowHeight();

		TextView msgView = new TextView(activity);
		msgView.setText(message);
		msgView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		msgView.setTextColor(YxrAndroidDialogContent
				.getDialogMessageColor());
		msgView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());

		// Shifts the message up by viewGrap from viewTop.
		int msgTop = viewTop - viewGrap;
		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		// For example, messageHeight 150 with rowHeight 50 leaves 100 for the message and puts the
		// field at msgTop + 100.
		int msgHeight = messageHeight - rowHeight;
		YxrAndroidLayoutAbsolute.LayoutParams msgPara = new YxrAndroidLayoutAbsolute.LayoutParams(
				viewGrap, msgTop, dialogWidth - viewGrap - viewGrap, msgHeight);
		layer.addView(msgView, msgPara);

		field = new EditText(activity);
		field.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		field.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
		// The field gets a light-grey border on a white background.
		field.setBackgroundDrawable(AYxrAndroidView.getViewBorderDrawable(
				Color.LTGRAY, Color.WHITE));
		// A null initial value shows as an empty field.
		field.setText(value == null ? "" : value);
		field.setInputType(inputType);

		YxrAndroidLayoutAbsolute.LayoutParams fieldParam = new YxrAndroidLayoutAbsolute.LayoutParams(
				viewGrap, msgTop + msgHeight, dialogWidth - viewGrap
						- viewGrap, rowHeight);
		layer.addView(field, fieldParam);
	}
}
