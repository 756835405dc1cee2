/*
 * Builds menu rows, each an icon followed by a single-line text label whose color is fixed when
 * the adapter is created. Items come from the superclass's data list and must be
 * YxrPermanentKeyTextPnt objects, whose txt gives the label. A new row layout is built on every
 * call, and cacheView is not used.
 */
package com.galvolor.android.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.List;

public class YxrAndroidAdapterMenuItem extends YxrAndroidAdapter 
{
	private int txtColor;
	
	public YxrAndroidAdapterMenuItem( List adapterDataList , int aTxtColor )
	{
		super(adapterDataList);
		txtColor = aTxtColor;
	}

	public View getView(int iPosition, View cacheView, ViewGroup parentView) 
	{
		// Context is taken from the parent list rather than a shared activity.
		Context context = parentView.getContext();
		
		LinearLayout itemLayout = new LinearLayout(context);
		itemLayout.setGravity( Gravity.CENTER_VERTICAL | Gravity.LEFT );
		itemLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		
		// The cast requires every list item to be a YxrPermanentKeyTextPnt; any other item type
		// throws ClassCastException.
		YxrPermanentKeyTextPnt ktp =  (YxrPermanentKeyTextPnt)getItem(iPosition);
		String itemName = ktp.txt.toString();
		
	   LinearLayout.LayoutParams params = null;
		ImageView imgView = new ImageView(context);
		// All rows show the same unselected icon, whatever the item.
		int imgResId = R.drawable.yxr_item_unselect;

		imgView.setImageResource( imgResId );
		params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT );
		params.leftMargin = 3;
		itemLayout.addView(imgView, params);
		
		TextView txtView = new TextView(context);
		txtView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		txtView.setText(itemName);
		txtView.setSingleLine(true);
		txtView.setEllipsize(TextUtils.TruncateAt.END);
		txtView.setTextColor(txtColor);
		
		// The label fills the rest of the row at the default row height, and the row's vertical
		// centering aligns the icon with it.
		params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, rowHeight );
		params.leftMargin = 3;
		itemLayout.addView(txtView, params);
		
		return itemLayout;
	}
}
