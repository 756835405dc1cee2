/*
 * Builds popup-menu rows from a list of actions, each row holding the action's icon on the left
 * and its name on the right in an absolute layout. A new row is built only when there is no
 * recycled view. A recycled row is updated in place by child index, so the icon must stay the
 * first child added and the text the second.
 */
package com.galvolor.android.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentAction;

import java.util.List;

public class YxrAndroidAdapterPopupList extends YxrAndroidAdapter 
{
	/**
	 * Horizontal gap in pixels on both sides of the icon.
	 */
	private int grapInt = 5;
	private int textColor;
	/**
	 * Height of the text area; the icon is centered vertically against this height, not the row
	 * height.
	 */
	private int textHeight;
	
	public YxrAndroidAdapterPopupList( List actionArrayList ,int aTextColor , int aTextHeight )
	{
		super(actionArrayList);
		textColor = aTextColor;
		textHeight = aTextHeight;
	}

	public View getView(int iPosition, View cacheView, ViewGroup parentView) 
	{
		// A recycled row keeps its layout; its icon and name are set again for the new position.
		if( cacheView == null )
		{
			Context context = parentView.getContext();
			
			YxrAndroidLayoutAbsolute itemLayout = new YxrAndroidLayoutAbsolute(context);
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			// The icon is square and as tall as the default row height.
			int imgHeight = rowHeight;
			
			// The cast requires every item in the data list to be a YxrPermanentAction.
			YxrPermanentAction subAction = (YxrPermanentAction)adapterDataList.get(iPosition);
			String subActionName = subAction.toString();
			String subIconName = subAction.actionImageName.toString();
			
			int listWidth = parentView.getWidth();
			
			YxrAndroidLayoutAbsolute.LayoutParams params = null;
			
			YxrAndroidLayoutAbsolute.LayoutParams imgViewParam;
			ImageView imageView = new ImageView(context);
			Drawable iconDrawable = YxrAndroidViewImage.getImageDrawable( subIconName , 0 , true, -1 , -1 );
			imageView.setImageDrawable(iconDrawable);
			// Icon top is centered on the text height, e.g. textHeight 80 and imgHeight 60 give y
			// 40 - 30 = 10; a textHeight below imgHeight gives a negative top.
			imgViewParam = new YxrAndroidLayoutAbsolute.LayoutParams( 
					grapInt,
					textHeight / 2 - imgHeight / 2 , 
					imgHeight, 
					imgHeight);
			itemLayout.addView( imageView , imgViewParam );
	
			TextView textView = new TextView(context);
			textView.setBackgroundColor(0xffffff);
			textView.setTextSize(YxrAndroidUIManager.getInstance().getDefaultTextSize());
			textView.setText(subActionName);
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			textView.setTextColor(textColor);
			// Text starts after icon plus both gaps, e.g. 5 + 60 + 5 = 70, and takes the rest of
			// the parent's current width.
			params = new YxrAndroidLayoutAbsolute.LayoutParams(
					grapInt + imgHeight + grapInt,
					0, 
					listWidth - (grapInt + imgHeight + grapInt), 
					textHeight);
			itemLayout.addView(textView, params);
			
			return itemLayout;
		}
		// Recycled path reuses child 0 as the icon and child 1 as the text, matching the addView
		// order above.
		YxrPermanentAction cachedAction = (YxrPermanentAction)adapterDataList.get(iPosition);
		ViewGroup cachedLayout = (ViewGroup)cacheView;
		((ImageView)cachedLayout.getChildAt(0)).setImageDrawable(
				YxrAndroidViewImage.getImageDrawable( cachedAction.actionImageName.toString() , 0 , true, -1 , -1 ));
		((TextView)cachedLayout.getChildAt(1)).setText(cachedAction.toString());
		return cacheView;
	}
}
