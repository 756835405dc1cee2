/*
 * Shows a one-button dialog whose message band is a single TextView sized to its text.
 * getMessageHeight estimates how many lines the message will wrap to, and fillMessageView then
 * lays the text into a band of exactly that height below the title.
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
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;

/**
 * 消息对话框的基本类
 * 
 */
public class YxrAndroidDialogMessage extends YxrAndroidDialogLayout {

	protected String message;
	
	public YxrAndroidDialogMessage(String message,String title) {
		super(title, 1);
		// A null message becomes empty, so the measuring and setText calls always get a string.
		this.message = message == null ? "" : message;
	}

	@Override
	protected int getMessageHeight(int dialogWidth) {
		Activity context = YxrAndroidUIManager.getInstance().getRootActivity();
		// A throwaway TextView with the same text and size as the displayed one supplies the paint
		// and line height used for measuring.
		TextView tmpView = new TextView(context);
		tmpView.setText(message);
		tmpView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
		Paint paint = tmpView.getPaint();
		Rect rect = new Rect();
		// Measures the text as a single line; its width is divided by the message area width to
		// estimate wrapped rows.
		paint.getTextBounds(this.message, 0, this.message.length(), rect);
		int txtWidth = rect.width();
		int txtHeight = rect.height();
		// Integer division plus one: text 1300 px wide in a 600 px message area gives 3 rows; a
		// short text always counts as one row.
		int rowCount = txtWidth / (dialogWidth - viewGrap - viewGrap) + 1;
		// The bounds height is replaced: the band height is the view's line height times the
		// estimated rows.
		txtHeight = tmpView.getLineHeight() * rowCount;
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// The band is never shorter than 1.6 default rows; with a 40 px row, a one-line message
		// still gets 64 px.
		int minHeight = (int)(rowHeight * 1.6);
		if(txtHeight < minHeight){
			txtHeight = minHeight;
		}
		return txtHeight;
	}

	@Override
	protected void fillMessageView(YxrAndroidLayoutAbsolute layer, int viewTop,
			int messageHeight) {
		Activity context = YxrAndroidUIManager.getInstance().getRootActivity();
		TextView msgView = new TextView(context);
		msgView.setText(message);
		msgView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		msgView.setTextColor(YxrAndroidDialogContent.getDialogMessageColor());
		msgView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		// Matches the width used for the row estimate, one gap in from each side.
		LayoutParams msgPara = new LayoutParams(viewGrap, viewTop,
			dialogWidth - viewGrap - viewGrap, messageHeight);
		layer.addView(msgView, msgPara);
	}

}
