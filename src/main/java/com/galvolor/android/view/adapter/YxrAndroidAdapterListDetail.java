/*
 * Shows a two-column detail list. Each row has a title from titileArr in a column of fixed width
 * and, beside it, the entry at the same index of infoArr. Row height, text style and column widths
 * come from the UI manager and from YxrAndroidDialogContent. The count and the items come from
 * titileArr alone, so infoArr needs at least as many entries or getView throws
 * ArrayIndexOutOfBoundsException.
 */
package com.galvolor.android.view.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;

public class YxrAndroidAdapterListDetail extends BaseAdapter {

	/**
	 * The width of the title column; the info column starts one gap after it. The initial 120 is
	 * always replaced by the constructor argument.
	 */
	private int maxTitleWidth = 120;

	private String titileArr[];

	private String infoArr[];

	public YxrAndroidAdapterListDetail(String titileArr[], String infoArr[],
			int maxTitleWidth) {
		this.titileArr = titileArr;
		this.infoArr = infoArr;
		this.maxTitleWidth = maxTitleWidth;
	}

	@Override
	public int getCount() {
		return titileArr == null ? 0 : titileArr.length;
	}

	@Override
	public Object getItem(int position) {
		return titileArr == null ? null : titileArr[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are created with the root activity taken from the UI manager rather than with the
		// parent's context.
		Activity context = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrAndroidLayoutAbsolute layout = new YxrAndroidLayoutAbsolute(context);
		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		int viewGrap = YxrAndroidDialogContent.getViewGrapInt();
		layout.setBackgroundColor(0XFFFFFF);
		int viewHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// Rows are 1.2 times the default row height, cast down to an int; for example, a default
		// of 50 gives 60.
		int rowHeight = (int) (viewHeight * 1.2);

		TextView titleView = new TextView(context);
		titleView.setText(titileArr[position]);
		titleView.setTextColor(YxrAndroidDialogContent.getDialogMessageColor());
		titleView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
		titleView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		YxrAndroidLayoutAbsolute.LayoutParams titleParam = new YxrAndroidLayoutAbsolute.LayoutParams(0, 0, maxTitleWidth,
				rowHeight);
		layout.addView(titleView, titleParam);

		TextView txtView = new TextView(context);
		txtView.setText(infoArr[position]);
		txtView.setTextColor(YxrAndroidDialogContent.getDialogMessageColor());
		txtView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
		txtView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		// For example, a dialog 600 wide with a title width of 120 and a gap of 10 places the info
		// text at x = 130 with width 600-120-30 = 450, leaving three gaps in total.
		YxrAndroidLayoutAbsolute.LayoutParams txtParam = new YxrAndroidLayoutAbsolute.LayoutParams(maxTitleWidth + viewGrap, 0,
				dialogWidth - maxTitleWidth - viewGrap * 3, rowHeight);
		layout.addView(txtView, txtParam);

		return layout;
	}

}
