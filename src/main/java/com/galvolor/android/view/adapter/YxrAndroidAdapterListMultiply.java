/*
 * Adapter for a multi-choice dialog list: each row shows a name from nameArray with a check image
 * that is on when the entry of valueArray at the same position appears in the comma-separated
 * selection. The selection is set at construction or replaced through setSelectedValue, and each
 * getView call rebuilds its row from scratch, sized from the dialog width, gap and default row
 * height.
 */
package com.galvolor.android.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;

public class YxrAndroidAdapterListMultiply extends BaseAdapter {
	private String[] valueArray;
	private String[] nameArray;
	/**
	 * Selected values split from a comma-separated string; a null selection becomes an empty array
	 * so no row is checked.
	 */
	private String[] selectArray;

	public YxrAndroidAdapterListMultiply(String[] valueArray, String[] nameArray, String value) {
		this.valueArray = valueArray;
		this.nameArray = nameArray;
		if (value != null) {
			this.selectArray = value.split(",");
		} else {
			this.selectArray = new String[0];
		}
	}
	
	@Override
	public int getCount() {
		// Row count follows nameArray; valueArray is read at the same positions, so it must be at
		// least as long.
		return this.nameArray == null ? 0 : this.nameArray.length;
	}

	@Override
	public Object getItem(int position) {
		return this.nameArray == null ? null : this.nameArray[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setSelectedValue(String value) {
		if (value != null) {
			this.selectArray = value.split(",");
		} else {
			this.selectArray = new String[0];
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Activity context = YxrAndroidUIManager.getInstance().getRootActivity();
		
		YxrAndroidLayoutAbsolute layout = null;
		if (convertView != null) {			
			if (convertView instanceof YxrAndroidLayoutAbsolute) {				
				layout = (YxrAndroidLayoutAbsolute) convertView;
				layout.removeAllViews();
			}
		} 		
		if (layout == null) {
			layout = new YxrAndroidLayoutAbsolute(context);
		}

		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		int viewGrap = YxrAndroidDialogContent.getViewGrapInt();
		
		layout.setBackgroundColor(0x00FFFFFF);
		int viewHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// Rows are 1.2 times the default height with a square check image two thirds of that, e.g.
		// default 50 gives a 60 row and a 40 image.
		int rowHeight = (int) (viewHeight * 1.2);
		int imgHeight = rowHeight * 2 / 3;
		
		boolean selected = false;
		// Matching is exact and case-sensitive; e.g. selection "a,c" checks the row whose value is
		// "c".
		for (int m = 0; m < this.selectArray.length; m++) {
			if (this.selectArray[m].equals(this.valueArray[position])) {
				selected = true;
				break;
			}
		}
		ImageView btnView = new ImageView(context);
		if (selected) {
			btnView.setImageResource(R.drawable.btn_check_on);
		} else {			
			btnView.setImageResource(R.drawable.btn_check_off);
		}
		// The image sits at the right, one default height plus two gaps in from the dialog width,
		// with its top at rowHeight/2 - viewHeight/2 (5 for the numbers above).
		LayoutParams btnParam = new LayoutParams(
				dialogWidth - viewGrap - viewGrap - viewHeight, 
				rowHeight / 2 - viewHeight / 2, imgHeight, imgHeight);
		layout.addView(btnView, btnParam);

		TextView txtView = new TextView(context);
		txtView.setText(this.nameArray[position]);
		txtView.setTextColor(YxrAndroidDialogContent.getDialogMessageColor());
		txtView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
		txtView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);		
		txtView.setLines(2);
		txtView.setEllipsize(TextUtils.TruncateAt.END);
		
		// Text runs from one gap on the left up to the image area, at most two lines with an
		// ellipsis at the end.
		LayoutParams txtParam = new LayoutParams(viewGrap, 0, 
				dialogWidth - viewGrap - viewHeight - viewGrap - viewGrap, rowHeight);
		layout.addView(txtView, txtParam);
		
		return layout;
	}

}
