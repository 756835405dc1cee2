/*
 * Builds rows of a selectable search-result table, each row a map from column keys to values.
 * Every row starts with a selection box, a radio image when isSingle is set and a checkbox
 * otherwise, shown as on when the map holds "1" under SELECT_BOX_KEY. Then one single-line black
 * text cell is drawn per column in cellArrayList, placed left to right by the widths in
 * sizeArrayList, formatted by the superclass's getShowFormatText and aligned by alignArrayList.
 * The size, align and show lists are read at the same index as each column, so each must be at
 * least as long as cellArrayList.
 */
package com.galvolor.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;

import java.util.List;

public class YxrAndroidAdapterSearchTable extends YxrAndroidAdapter
{
	/**
	 * Column definitions; each key selects the value shown from a row's map.
	 */
	private List cellArrayList;
	/**
	 * Column widths in pixels, stored as Integer objects.
	 */
	private List sizeArrayList;
	/**
	 * Column alignment codes as Integer objects: 0 left, 2 right, and any other value center.
	 */
	private List alignArrayList;
	/**
	 * Per-column format strings passed to getShowFormatText.
	 */
	private List showArrayList;
	private YxrPermanentString uuidPer;
	
	private int pageNo;
	private int pageCount;
	
	private boolean isSingle;
	
	/**
	 * Read once from the default row height when the adapter is created, so later changes to that
	 * default do not reach this adapter.
	 */
	private int rowListHeight;
	
	/**
	 * Row-map key whose value "1" marks the row as selected; a missing key or any other value
	 * shows the box off.
	 */
	public static final YxrPermanentString SELECT_BOX_KEY = new YxrPermanentString("SELECT_BOX");
	
	public YxrAndroidAdapterSearchTable( List dataArrayList , List aCellArrayList , List aSizeArrayList , List aAlignArrayList , List aShowArrayList , 
			YxrPermanentString aUuidPer , int aPageNo , int aPageCount , boolean aSingle  )
	{
		super(dataArrayList);
		
		cellArrayList = aCellArrayList;
		sizeArrayList = aSizeArrayList;
		alignArrayList = aAlignArrayList;
		showArrayList = aShowArrayList;
		uuidPer = aUuidPer;
		pageNo = aPageNo;
		pageCount = aPageCount;
		isSingle = aSingle;
		
		rowListHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
	}
	
	public View getView(int iPosition, View cacheView, ViewGroup parentView) 
	{
		Context context = parentView.getContext();
		
		YxrAndroidLayoutAbsolute itemLayout = new YxrAndroidLayoutAbsolute(context);
		
		YxrPermanentMap dataMap = (YxrPermanentMap)getItem(iPosition);
		// A missing row is drawn as an empty map, giving an unchecked box and blank cells.
		if( dataMap == null )
		{
			dataMap = new YxrPermanentMap();
		}
		
		//left
		int viewGrap = 5;
		YxrAndroidLayoutAbsolute.LayoutParams viewParam = null;
		// Box is two thirds of the row height, centered in a square slot one row high, e.g.
		// rowListHeight 60 gives a 40-pixel box at x 10, y 10.
		int boxWidthHeight = rowListHeight * 2 / 3;
		int viewLeft = rowListHeight / 2 - boxWidthHeight / 2;
		// Both branches place the box the same way and differ only in the radio or check images.
		if( isSingle )
		{
			ImageView radioBox = new ImageView(context);
			YxrPermanentString boxSelectPer = (YxrPermanentString)dataMap.elementValue.get(SELECT_BOX_KEY);
			if( boxSelectPer != null && boxSelectPer.toString().equals("1") )
			{
				radioBox.setImageResource(R.drawable.btn_radio_on);
			}
			else
			{
				radioBox.setImageResource(R.drawable.btn_radio_off);
			}
			viewParam = new YxrAndroidLayoutAbsolute.LayoutParams( 
					viewLeft , 
					rowListHeight / 2 - boxWidthHeight / 2, 
					boxWidthHeight, 
					boxWidthHeight);
			itemLayout.addView( radioBox , viewParam );
		}
		else
		{
			ImageView checkBox = new ImageView(context);
			YxrPermanentString boxSelectPer = (YxrPermanentString)dataMap.elementValue.get(SELECT_BOX_KEY);
			if( boxSelectPer != null && boxSelectPer.toString().equals("1") )
			{
				checkBox.setImageResource(R.drawable.btn_check_on);
			}
			else
			{
				checkBox.setImageResource(R.drawable.btn_check_off);
			}
			viewParam = new YxrAndroidLayoutAbsolute.LayoutParams( 
					viewLeft, 
					rowListHeight / 2 - boxWidthHeight / 2, 
					boxWidthHeight, 
					boxWidthHeight);
			itemLayout.addView( checkBox , viewParam );
		}
		//width + grap
		viewLeft = rowListHeight;
		
		// Cells start after the box slot, at x equal to rowListHeight.
		for( int i = 0 ; i < cellArrayList.size() ; i++ )
		{
			TextView txtView = new TextView(context);
			txtView.setSingleLine(true);
			txtView.setEllipsize(TextUtils.TruncateAt.END);
			//cell
			txtView.setTextColor(Color.BLACK);
			YxrPermanentKeyText keyTxt = (YxrPermanentKeyText)cellArrayList.get(i);
			// A key missing from the row map yields an empty string before formatting.
			AYxrPermanentObject keyVal = (AYxrPermanentObject)dataMap.elementValue.get(keyTxt.key);
			String txtStr = keyVal == null ? "" : keyVal.toString();
			String showStr = (String)showArrayList.get(i);
			
			txtStr = this.getShowFormatText(txtStr, showStr);
			
			txtView.setText(txtStr);
			//align
			int alignInt = ((Integer)alignArrayList.get(i)).intValue();//0 left , 1 center , 2 right
			// Codes other than 0 and 2 fall through to centered text.
			if( alignInt == 0 )
			{
				txtView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			}
			else if( alignInt == 2 )
			{
				txtView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			}
			else
			{
				txtView.setGravity(Gravity.CENTER);
			}
			//size ,left and right grap
			int viewWidth = ((Integer)sizeArrayList.get(i)).intValue();
			// Each cell is inset 5 pixels on both sides, e.g. rowListHeight 60 and widths 100 and
			// 150 put cells at x 65 width 90 and x 165 width 140.
			viewParam = new YxrAndroidLayoutAbsolute.LayoutParams( 
					viewLeft + viewGrap ,  0, 
					viewWidth - viewGrap - viewGrap, 
					rowListHeight);
			itemLayout.addView( txtView , viewParam );
			//left
			viewLeft = viewLeft + viewWidth;
		}
		return itemLayout;
	}

	private synchronized void loadActDoneImage( String imageName, long imageSize , ImageView imageView )
	{
		YxrAndroidViewImage.setImageViewDrawable(imageName, imageSize, imageView , true, -1 , -1 );
	}
}
