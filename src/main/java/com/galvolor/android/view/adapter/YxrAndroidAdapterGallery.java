/*
 * Shows a list of Drawables as an endlessly repeating gallery strip. Each image becomes the
 * background of a TextView, and its size comes from YxrAndroidViewImage.calculateFillByWidth,
 * which combines the parent's current size with one shared source size.
 */
package com.galvolor.android.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.List;

public class YxrAndroidAdapterGallery extends YxrAndroidAdapter {
	/**
	 * The source image size passed to the fill calculation; one value is used for every image in
	 * the list.
	 */
	private YxrDimension imageSize;
	
	public YxrAndroidAdapterGallery(List imageArrayList, YxrDimension imageSize) {
		super(imageArrayList);
		this.imageSize = imageSize;
	}

	@Override
	public int getCount() {
		// Count is huge so the images repeat, and zero when there are no images to show.
		if (adapterDataList == null || adapterDataList.size() == 0) {
			return 0;
		}
		return Integer.MAX_VALUE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View currentView = convertView;
		if(currentView == null){
			Context context = parent.getContext();
			
			TextView subView = new TextView(context);
			int imgCount = adapterDataList.size();
			// The modulo keeps the huge gallery position within the list, and getItem wraps the
			// index as well.
			Drawable imageDrawable = (Drawable) getItem(position % imgCount);
			subView.setBackgroundDrawable(imageDrawable);
			//获取填充宽度后的图片尺寸
			YxrDimension fillSize = new YxrDimension(parent.getWidth(), parent.getHeight());
			YxrRectangle imageRect = YxrAndroidViewImage.calculateFillByWidth(fillSize, imageSize, 1);
			Gallery.LayoutParams params = new Gallery.LayoutParams(imageRect.width,imageRect.height);
			subView.setLayoutParams(params);
			currentView = subView;
		}
		return currentView;
	}

}
