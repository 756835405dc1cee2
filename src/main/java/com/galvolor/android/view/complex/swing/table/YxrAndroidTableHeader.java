/*
 * Lays out a table's header row on an absolute-position layout. Each column title is placed at a
 * pixel x offset taken from the running sum of the column widths. An optional action-column title
 * comes after the last data column. An optional 1-pixel separator line sits below the row. The
 * gaps between the cells let the table background color show as vertical dividers.
 */
package com.galvolor.android.view.complex.swing.table;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;

import java.util.List;

public class YxrAndroidTableHeader extends YxrAndroidLayoutAbsolute {

	/**
	 * 标题构造函数
	 */
	public YxrAndroidTableHeader(Context context,List headNameList,
			List headSizeList,List actDoneList,
			int tableBackColor,int msTextForeColor,int msTextBackColor,
			int actDoneWidth,String actDoneName,
			boolean hasLine,int lineColor,int tableHeadHeight){
		super(context);
		setId(AYxrAndroidView.getAndroidViewId());
		setBackgroundColor(tableBackColor);

		int rowListHeight=tableHeadHeight;

		int subHeadLeft=0;
		int totalWidth=0;
		int nameCount=headNameList.size();
		// Controls whether the last data column gives up an extra pixel for the right edge and
		// whether an action title follows.
		boolean hasAction=(actDoneList!=null && actDoneList.size()>0);

		for(int i=0;i<nameCount;i++){
			String titleStr=(String)headNameList.get(i);
			Integer widthPer=(Integer) headSizeList.get(i);
			int widthInt = widthPer;
			totalWidth+=widthInt;

			TextView titleView=new TextView(context);
			titleView.setGravity(Gravity.CENTER);
			titleView.setText(titleStr);
			titleView.setTextColor(msTextForeColor);
			titleView.setBackgroundColor(msTextBackColor);
			titleView.setSingleLine(true); //单行显示
			titleView.setEllipsize(TextUtils.TruncateAt.END);

			YxrAndroidLayoutAbsolute.LayoutParams params;
			// The first column starts at x 0 at full width. Later columns start 1 pixel right of
			// their slot and are 1 pixel narrower, leaving a divider gap. Without an action
			// column, the last column loses one more pixel. For example, widths 100 and 80 give
			// cells at 0 (width 100) and 101 (width 78).
			if(i==0){	//首项
				params=new YxrAndroidLayoutAbsolute.LayoutParams(subHeadLeft,1, widthInt, rowListHeight);
			}else{
				if(!hasAction && i==headNameList.size()-1){
					params=new YxrAndroidLayoutAbsolute.LayoutParams(subHeadLeft+1,1, widthInt-2, rowListHeight);
				}else{
					params=new YxrAndroidLayoutAbsolute.LayoutParams(subHeadLeft+1,1, widthInt-1, rowListHeight);
				}
			}
			addView(titleView, params);
			subHeadLeft+=widthInt;
		}

		//有操作列表时才显示
		if(actDoneList!=null && actDoneList.size()>0){
			TextView titleView=new TextView(context);
			titleView.setGravity(Gravity.CENTER);
			titleView.setText(actDoneName);
			titleView.setTextColor(msTextForeColor);
			titleView.setBackgroundColor(msTextBackColor);
			titleView.setSingleLine(true); //单行显示
			titleView.setEllipsize(TextUtils.TruncateAt.END);

			// The action title uses the same 1-pixel inset as a last column, 2 pixels narrower
			// than actDoneWidth.
			YxrAndroidLayoutAbsolute.LayoutParams params=new YxrAndroidLayoutAbsolute.LayoutParams(subHeadLeft+1,1,actDoneWidth-2, rowListHeight);
			addView(titleView, params);
		}

		//显示分隔线
		if(hasLine){
			TextView lineView=new TextView(context);
			lineView.setBackgroundColor(lineColor);

			//从0开始即可
			YxrAndroidLayoutAbsolute.LayoutParams lineParams=new YxrAndroidLayoutAbsolute.LayoutParams(0,rowListHeight,totalWidth,1);
			addView(lineView, lineParams);
		}
	}

}
