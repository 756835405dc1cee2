/*
 * Builds the rows of a single-choice list, drawing a radio image that is on only for the row whose
 * entry in valueArray equals the current value. The visible text comes from nameArray at the same
 * position, so valueArray must be at least as long as nameArray. Each row is an absolute layout
 * sized from the dialog width, dialog gap and default row height, with the label on the left and
 * the radio image at the right edge.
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

public class YxrAndroidAdapterListSingle extends BaseAdapter
{
	/**
	 * Stored values matched against the selected value; indexed by the same position as nameArray.
	 */
	private String[] valueArray;
	/**
	 * Displayed labels; their count alone decides the number of rows.
	 */
	private String[] nameArray;
	/**
	 * Currently selected value; null leaves every radio image off.
	 */
	private String value;
	
	public YxrAndroidAdapterListSingle( String[] aValueArray , String[] aNameArray , String aValue )
	{
		valueArray = aValueArray;
		nameArray = aNameArray;
		value = aValue;
	}
	
    public int getCount() 
    {
    	// A null name array gives an empty list rather than an exception.
    	return nameArray == null ? 0 : nameArray.length;
    }
    
    public Object getItem( int iPosition ) 
    {
    	return nameArray == null ? null : nameArray[ iPosition ];
    }
    
    public long getItemId( int iPosition ) 
    {
        return iPosition;
    }
    
    /**
     * Only stores the value; rows already on screen show it after their next getView call.
     */
    public void setSelectedValue( String aValue )
    {
    	value = aValue;
    }

	public View getView(int iPosition, View cacheView, ViewGroup parentView) {
		Activity context = YxrAndroidUIManager.getInstance().getRootActivity();
		
		YxrAndroidLayoutAbsolute itemLayout = null;
		// A recycled absolute layout is emptied and rebuilt; any other kind of view is dropped and
		// a new layout made.
		if( cacheView != null )
		{
			if(cacheView instanceof YxrAndroidLayoutAbsolute)
			{
				itemLayout = (YxrAndroidLayoutAbsolute)cacheView;
				itemLayout.removeAllViews();
			}
		}
		if( itemLayout == null )
		{
			itemLayout = new YxrAndroidLayoutAbsolute(context);
		}
		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		int viewGrap = YxrAndroidDialogContent.getViewGrapInt();
		itemLayout.setBackgroundColor(0xffffff);
		//row height
		int viewHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// Rows are 20% taller than the default height, e.g. default 60 gives rowHeight 72 and
		// imgHeight 48.
		int rowHeight = (int)(viewHeight * 1.2);
		//button height
		int imgHeight = rowHeight * 2 / 3;
		
		ImageView btnView = new ImageView(context);
		// equals is called on value, so a null entry in valueArray simply leaves the radio off.
		if( value != null && value.equals(valueArray[iPosition]) )
		{
			btnView.setImageResource(R.drawable.btn_radio_on);
		}
		else
		{
			btnView.setImageResource(R.drawable.btn_radio_off);
		}
		// Radio is placed at the right edge and centered vertically, e.g. dialogWidth 600,
		// viewGrap 10, viewHeight 60 gives x 520 and y 36 - 24 = 12.
		YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams( 
				dialogWidth - viewGrap - viewGrap - viewHeight, 
				rowHeight / 2 - imgHeight / 2, 
				imgHeight, 
				imgHeight);
		itemLayout.addView( btnView , params );
		
		TextView txtView = new TextView(context);
		txtView.setText(nameArray[iPosition]);
		txtView.setTextColor(YxrAndroidDialogContent.getDialogMessageColor());
		txtView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
		txtView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		txtView.setLines(2);
		txtView.setEllipsize(TextUtils.TruncateAt.END);
		// Label width stops one gap short of the radio, e.g. 600 - 10 - 60 - 10 - 10 = 510
		// starting at x 10, ending at x 520 where the radio begins.
		params = new YxrAndroidLayoutAbsolute.LayoutParams( 
				viewGrap, 
				0, 
				dialogWidth - viewGrap - viewHeight - viewGrap - viewGrap, 
				rowHeight);
		itemLayout.addView( txtView , params );
		
		return itemLayout;
	}
}
