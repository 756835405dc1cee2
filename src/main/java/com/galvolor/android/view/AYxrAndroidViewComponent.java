/*
 * Gives simple components a minimum size from the model's width and height. Each set dimension is
 * raised to at least the default row height and then gets padding added; each unset one is just
 * the row height. The picker helpers return four row heights.
 */
package com.galvolor.android.view;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

//简单组件
public abstract class AYxrAndroidViewComponent extends AYxrAndroidView
{
	//获取视图的最小尺寸，不小于默认行高，并加上内边距
	public YxrDimension getViewMinSize(YxrDimension viewSize)
	{
		// With row height 40: width 0 gives 40 with no padding, while width 30 is raised to 40 and
		// then gets left plus right padding added.
		int width = viewModel.viewWidth.getNumberIntValue(0);
		int height = viewModel.viewHeight.getNumberIntValue(0);
		int minHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		YxrRectangle rect = viewModel.getPaddingRect();
		rect = YxrAndroidUIManager.getInstance().getAndroidPadding(rect);
		if(width <= 0)
			width = minHeight;
		else
		{
			if(width <= minHeight)
				width = minHeight;
			width += rect.x + rect.width;
		}
		if(height <= 0)
			height = minHeight;
		else
		{
			if(height <= minHeight)
				height = minHeight;
			height += rect.y + rect.height;
		}
		return new YxrDimension(width,height);
	}
	protected int getDatePickerHeight()
	{
		// Four default rows tall; the time picker below uses the same value.
		int height = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		height = height * 4;			
		return height;		
	}
	protected int getTimePickerHeight()
	{
		int height = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		height = height * 4;			
		return height;		
	}	
	
}
