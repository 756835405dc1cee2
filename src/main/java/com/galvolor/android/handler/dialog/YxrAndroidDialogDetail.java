/*
 * One-button dialog listing title and value pairs in a ListView. Null arrays become empty ones.
 * getMessageHeight reserves rows for at most seven entries, and fillMessageView measures the
 * widest title and passes that width to YxrAndroidAdapterListDetail.
 */
package com.galvolor.android.handler.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.adapter.YxrAndroidAdapterListDetail;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;

public class YxrAndroidDialogDetail extends YxrAndroidDialogLayout {

	protected String[] titleArr;
	protected String[] infoArr;
	protected String btnTxt = "确定";

	public YxrAndroidDialogDetail(String title, String[] titleArr,
			String[] infoArr) {
		super(title, 1);
		// Replacing null with an empty array lets the length checks and loops below run without
		// null checks.
		String[] titles = titleArr == null ? new String[0] : titleArr;
		String[] infos = infoArr == null ? new String[0] : infoArr;
		this.titleArr = titles;
		this.infoArr = infos;
	}

	protected int getMessageHeight(int dialogWidth) {
		int viewHeight = YxrAndroidUIManager
				.getInstance().getDefaultRowHeight();
		// Each row is 1.2 times the default row height, e.g. 50 px becomes 60 px.
		int rowHeight = (int) (viewHeight * 1.2);
		int msgHeight = rowHeight;
		// With no titles, one row of height is still reserved.
		if (titleArr.length > 0) {
			int valueCount = titleArr.length;
			// The height stops growing after seven rows, and the ListView scrolls the rest, e.g.
			// 10 titles with 60 px rows give 420 px, plus viewGrap.
			if (valueCount > 7) {
				valueCount = 7;
			}
			msgHeight = rowHeight * valueCount;
		}
		return msgHeight + viewGrap;
	}

	protected void fillMessageView(YxrAndroidLayoutAbsolute layer, int viewTop, int messageHeight) {
		Activity activity = YxrAndroidUIManager
				.getInstance().getRootActivity();
		TextView tmpView = new TextView(activity);
		tmpView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());

		Rect tmpRect = new Rect();
		// The widest-title search starts at the default row height, so every title gets at least
		// that width.
		int maxTitleWidth = YxrAndroidUIManager
				.getInstance().getDefaultRowHeight();
		for (int i = 0; i < titleArr.length; i++) {
			tmpView.setText(titleArr[i]);
			Paint tmpPaint = tmpView.getPaint();
			tmpPaint.getTextBounds(titleArr[i], 0, titleArr[i].length(), tmpRect);
			int tmpWidth = tmpRect.width();
			if (tmpWidth > maxTitleWidth) {
				maxTitleWidth = tmpWidth;
			}
		}
		// Adds viewGrap as spacing after the widest title.
		maxTitleWidth += viewGrap;

		ListView listView = new ListView(activity);
		listView.setDivider(activity.getResources().getDrawable(
				R.drawable.list_divider));
		// A transparent selector shows no highlight on a pressed row.
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Matches the dialog background, so the list's cached drawing blends with it.
		listView.setCacheColorHint(YxrAndroidDialogContent
				.getDialogBackColor());
		listView.setFooterDividersEnabled(false);
		YxrAndroidAdapterListDetail listAdapter = new YxrAndroidAdapterListDetail(
				titleArr, infoArr, maxTitleWidth);
		listView.setAdapter(listAdapter);
		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		YxrAndroidLayoutAbsolute.LayoutParams listParam = new YxrAndroidLayoutAbsolute.LayoutParams(
				viewGrap, viewTop, dialogWidth - viewGrap - viewGrap,
				messageHeight);
		layer.addView(listView, listParam);
	}
}
