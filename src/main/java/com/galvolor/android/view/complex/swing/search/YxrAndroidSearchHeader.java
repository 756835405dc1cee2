/*
 * Builds a light-gray header row of centered, single-line column titles for a search result list.
 * A selection column is placed first. Each white title cell has a 1-pixel margin, so the gray
 * background shows through as grid lines between the cells.
 */
package com.galvolor.android.view.complex.swing.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;

import java.util.List;

/**
 * 搜索定制列表表头
 */
public class YxrAndroidSearchHeader extends LinearLayout {

	public YxrAndroidSearchHeader(Context context,List headNameList, List headSizeList) {
		super(context);
		setId(AYxrAndroidView.getAndroidViewId());
		setOrientation(HORIZONTAL); //水平方向
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);

		int rowListHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();

		//插入选择头
		headNameList.add(0, "选");
		// Inserts into the caller's lists, so they must be mutable and of equal length. Reusing
		// the same lists adds another selection column each time.
		headSizeList.add(0, new Integer(rowListHeight));

		for(int i=0;i<headNameList.size();i++){
			String titleStr=(String)headNameList.get(i);
			Integer widthPer=(Integer)headSizeList.get(i);
			int widthInt=widthPer.intValue();

			TextView titleView=new TextView(context);
			titleView.setGravity(Gravity.CENTER);
			titleView.setText(titleStr);
			titleView.setTextColor(Color.BLACK);
			titleView.setBackgroundColor(Color.WHITE);
			titleView.setSingleLine(true); //单行显示
			titleView.setEllipsize(TextUtils.TruncateAt.END);

			// A width of zero or less wraps the content. Otherwise 2 pixels are taken off to leave
			// room for the 1-pixel margins, so a width of 100 gives a 98-pixel cell plus margins,
			// filling exactly 100.
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
					(widthInt<=0)?LinearLayout.LayoutParams.WRAP_CONTENT:(widthInt-2),
					rowListHeight-2
			);

			params.leftMargin=1;
			params.topMargin=1;
			params.rightMargin=1;
			params.bottomMargin=1;
			addView(titleView, params);
		}
	}


}
