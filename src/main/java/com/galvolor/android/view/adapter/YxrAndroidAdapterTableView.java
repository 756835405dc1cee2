/*
 * Builds data rows of a table as horizontal linear layouts, one text cell per column, followed by
 * an optional strip of action icons. Cell text comes from the row map by column key, is formatted
 * by the superclass's getShowFormatText, and may carry an inline "-YXR-" color prefix that
 * overrides the column's text color and the cell background. Each action with units gets a
 * YxrTableExecuteAction click listener on its icon. The action whose index equals the table
 * model's actAccord value is also bound to the whole row. A click runs a new action that first
 * stores the row's uuid and then runs the original action's units against the table model.
 */
package com.galvolor.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentTable;

import java.util.List;

public class YxrAndroidAdapterTableView extends YxrAndroidAdapter{
	/**
	 * Columns whose keys pick values from each row map; the size, align, show and text-color lists
	 * are read at the same index and must be at least as long.
	 */
	private List cellArrayList;
	private List sizeArrayList;
	/**
	 * Alignment names: "LEFT" and "RIGHT" are matched exactly, and anything else centers the text;
	 * a null entry throws.
	 */
	private List alignArrayList;
	private List showArrayList;
	/**
	 * Per-column text colors as Integer; a null entry means black.
	 */
	private List textColorList;
	/**
	 * Actions drawn as icons at the end of each row; empty or null means no action strip.
	 */
	private List actDoneList;
	/**
	 * Row-map key whose value identifies the row and is passed to the actions.
	 */
	private YxrPermanentString uuidPer;
	/**
	 * Pixel width of the action strip.
	 */
	private int actDoneWidth;
	private int pageNo;
	private int pageCount;
	
	/**
	 * Supplies actAccord for choosing the row-wide action and is passed on when actions run.
	 */
	private YxrPermanentViewComponentTable tableModel; 
	
	/**
	 * Height of every cell and of the action strip.
	 */
	private int rowListHeight;
	
	public YxrAndroidAdapterTableView( List dataArrayList , List aCellArrayList , List aSizeArrayList , List aAlignArrayList , List aShowArrayList , List aTextColorList , List aActDoneList ,
			YxrPermanentString aUuidPer , int aActList , int aPageNo , int aPageCount , YxrPermanentViewComponentTable aTableModel , int aRowListHeight )
	{
		super(dataArrayList);
		
		cellArrayList = aCellArrayList;
		sizeArrayList = aSizeArrayList;
		alignArrayList = aAlignArrayList;
		showArrayList = aShowArrayList;
		textColorList = aTextColorList;
		actDoneList = aActDoneList;
		uuidPer = aUuidPer;
		
		actDoneWidth = aActList;
		pageNo = aPageNo;
		pageCount = aPageCount;
		
		tableModel = aTableModel;
		
		rowListHeight = aRowListHeight;
	}
	
	public View getView(int iPosition, View cacheView, ViewGroup parentView) 
	{
		Context context = parentView.getContext();
		
		LinearLayout layout = null;
		// A recycled LinearLayout is emptied and refilled; it keeps the orientation and gravity
		// set when it was first created.
		if( cacheView != null )
		{
			if( cacheView instanceof LinearLayout )
			{
				layout = (LinearLayout)cacheView;
				layout.removeAllViews();
			}
		}
		if( layout == null )
		{
			layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity( Gravity.CENTER );
		}
		
		// Action icons are sized from the default row height, not rowListHeight, e.g. 60 gives
		// 40-pixel icons.
		int imgHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight() * 2 / 3;
		
		YxrPermanentMap dataMap = (YxrPermanentMap)getItem(iPosition);
		// A missing row is drawn as an empty map, so every cell is blank and the uuid is null.
		if( dataMap == null )
		{
			dataMap = new YxrPermanentMap();
		}
		
		// Colors are reset for each cell so an override from the color prefix applies to that cell
		// only.
		int textColorInt = Color.BLACK;
		int backColorInt = 0xffffff;
		
		LinearLayout.LayoutParams params = null;
		for( int i = 0 ; i < cellArrayList.size() ; i++ )
		{
			Integer textColorObj = (Integer)textColorList.get(i);
			if( textColorObj == null )
			{
				textColorInt = Color.BLACK;
			}
			else
			{
				textColorInt = textColorObj.intValue();
			}
			//background color
			backColorInt = 0xffffff;
			TextView txtView = new TextView(context);
			YxrPermanentKeyText keyTxt = (YxrPermanentKeyText)cellArrayList.get(i);
			AYxrPermanentObject keyVal = (AYxrPermanentObject)dataMap.elementValue.get(keyTxt.key);
			String txtStr = keyVal == null ? "" : keyVal.toString();
			String showStr = (String)showArrayList.get(i);
			
			txtStr = this.getShowFormatText(txtStr, showStr);
			
			// "-YXR-" prefix: 9-char color entries ('F' text / 'B' background + hex) before the first comma
			if( txtStr.startsWith("-YXR-") )
			{
				// Worked case: "-YXR-FFF0000FF,Total" becomes "FFF0000FF,Total", the comma is at
				// 9, one entry 'F' with "FF0000FF" sets the text color, and "Total" is displayed.
				txtStr = txtStr.substring(5);
				int txtIndex = txtStr.indexOf(",");
				if( txtIndex != -1 )
				{
					String colorStr = txtStr.substring( 0 , txtIndex );
					// The color part must be a multiple of nine characters; a shorter last entry
					// makes substring throw. Letters other than F and B are skipped.
					for( int j = 0 ; j < colorStr.length() ; j = j + 9 )
					{
						String tmpColorStr = colorStr.substring( j , j + 9 );
						char tmpChar = tmpColorStr.charAt( 0 );
						tmpColorStr = tmpColorStr.substring(1);
						if( tmpChar == 'F' )
						{
							// Long.parseLong accepts eight hex digits above the int range, and the
							// cast keeps the low 32 bits as an ARGB color.
							textColorInt = (int)Long.parseLong( tmpColorStr ,16 );
						}
						else if( tmpChar == 'B' )
						{
							backColorInt = (int)Long.parseLong( tmpColorStr ,16 );
						}
					}
					// Without a comma the text keeps the color characters but loses only the
					// "-YXR-" prefix.
					txtStr = txtStr.substring( txtIndex + 1 );
				}
			}
			
			txtView.setText(txtStr);
			txtView.setSingleLine(true);
			txtView.setEllipsize(TextUtils.TruncateAt.END);
			txtView.setTextColor(textColorInt);
			txtView.setBackgroundColor(backColorInt);
			txtView.setPadding(5,5,5,5);
			
			Integer sizeInt = (Integer)sizeArrayList.get(i);
			// Cell width comes from sizeArrayList; a null entry throws when unboxed.
			params = new LinearLayout.LayoutParams( sizeInt.intValue() , rowListHeight );
			String alignStr = (String)alignArrayList.get(i);
			if( alignStr.equals("LEFT") )
			{
				txtView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				params.leftMargin = 3;
			}
			else if( alignStr.equals("RIGHT") )
			{
				txtView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				params.rightMargin = 3;
			}
			else
			{
				txtView.setGravity(Gravity.CENTER);
			}
			
			layout.addView( txtView , params);
		}
		//layout list params
		if( actDoneList != null && actDoneList.size() > 0 )
		{
			// The action strip is added after all cells, so it sits at the right end of the row.
			LinearLayout operateLayout = new LinearLayout(context);
			operateLayout.setOrientation(LinearLayout.HORIZONTAL);
			operateLayout.setGravity(Gravity.CENTER);
			
			params = new LinearLayout.LayoutParams( actDoneWidth , rowListHeight );
			layout.addView(operateLayout, params);
			//get row data uuid
			Object tmpDataUuid = dataMap.elementValue.get(uuidPer);
			YxrPermanentString rowDataUuid;
			// A non-string uuid value is converted through toString so the click handler always
			// gets a YxrPermanentString or null.
			if( tmpDataUuid instanceof YxrPermanentString )
			{
				rowDataUuid = (YxrPermanentString)tmpDataUuid;
			}
			else
			{
				rowDataUuid = tmpDataUuid == null ? null : new YxrPermanentString( tmpDataUuid.toString() );
			} 
			
			// Falls back to -1, which matches no icon index, so no row-wide action is bound.
			int actAccordIndex = tableModel.actAccord.getNumberIntValue(-1);
			//operate button
			for( int i = 0 ; i < actDoneList.size() ; i++ )
			{
				ImageView actImgView = new ImageView(context);
				YxrPermanentAction actionPer = (YxrPermanentAction)actDoneList.get(i);
				String imageName = actionPer.actionImageName.toString();
				// An empty image name or missing drawable leaves a blank icon that still takes its
				// slot in the strip.
				if(imageName.length() > 0 )
				{
					Drawable drawable = YxrAndroidViewImage.getImageDrawable( imageName , 0 , true, -1 , -1 );
					if( drawable != null )
					{
						actImgView.setImageDrawable(drawable);
					}
				}
				
				params = new LinearLayout.LayoutParams( imgHeight , imgHeight);
				operateLayout.addView(actImgView, params);
				
				// Actions without units get an icon but no click listener.
				if( actionPer != null && actionPer.actionUnitList != null && actionPer.actionUnitList.elementValue.size() > 0 )
				{
					new YxrTableExecuteAction( rowDataUuid , actionPer , actImgView );
					
					// The same action is also bound to the whole row layout, so tapping anywhere
					// on the row runs it.
					if( actAccordIndex == i )
					{
						new YxrTableExecuteAction( rowDataUuid , actionPer , layout );
					}
				}
			}
		}
		return layout;
	}

	/**
	 * Click handler tying one action to one row's uuid; constructing it is enough, since it
	 * registers itself on the given view.
	 */
	private class YxrTableExecuteAction implements View.OnClickListener
	{
		private YxrPermanentString rowDataUuid;
		private YxrPermanentAction actionPer;
		private View actImgView;
		
		public YxrTableExecuteAction( YxrPermanentString rdUuid , YxrPermanentAction aPer , View aView )
		{
			rowDataUuid = rdUuid;
			actionPer = aPer;
			actImgView = aView;
			actImgView.setOnClickListener(this);
		}
		
		public void onClick(View view) 
		{
			// A new action object is built on each click, so the shared action's unit list is not
			// changed.
			YxrPermanentAction tmpActionObj = new YxrPermanentAction();
			YxrPermanentActionUnitSetConstant setContent = new YxrPermanentActionUnitSetConstant();
			setContent.saveKeyValue.elementValue = "uuid";
			// The uuid is wrapped in single quotes, e.g. abc becomes 'abc'; a null uuid gives ''.
			setContent.exeParameter.elementValue = rowDataUuid == null ? "''" : "'" + rowDataUuid.elementValue + "'";
			
			// The uuid-setting unit is added first so the action's own units run after "uuid" is
			// set.
			tmpActionObj.actionUnitList.elementValue.add(setContent);
			tmpActionObj.actionUnitList.elementValue.addAll( actionPer.actionUnitList.elementValue );
			
			YxrAndroidActionContent.exeAndroidViewAction( tmpActionObj , tableModel );
		}
	}
}
