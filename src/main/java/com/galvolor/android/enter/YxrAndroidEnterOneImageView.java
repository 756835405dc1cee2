/*
 * Fills the entry page with one background image, picked by YxrAndroidPlateConfig.isUpperScreen
 * and placed by calculateFillByWidth.
 */
package com.galvolor.android.enter;

import android.app.Activity;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

public class YxrAndroidEnterOneImageView extends AYxrAndroidEnter {

	public YxrAndroidEnterOneImageView(){
		
	}
	
	public void fillAndroidEnterPage(Activity rootActivity, YxrDimension fillSize, 
			YxrAndroidLayoutAbsolute rootViewGroup){
		
		TextView indexPage = new TextView(rootActivity);
		if(YxrAndroidPlateConfig.isUpperScreen()){
			indexPage.setBackgroundResource(R.drawable.yxrimage_hor);
		}else{
			indexPage.setBackgroundResource(R.drawable.yxrimage_ver);
		}
		
		// The same fixed 640 by 1098 size is used for both images. Together with the page size, it
		// gives the rectangle that sets the view's position and size, with no margin passed.
		YxrDimension imageDimm = new YxrDimension(640,1098);
		YxrRectangle imageRect = YxrAndroidViewImage.calculateFillByWidth(fillSize
				, imageDimm, 0);
		
		YxrAndroidLayoutAbsolute.LayoutParams rootParam = new YxrAndroidLayoutAbsolute.LayoutParams(
				imageRect.x, imageRect.y, 
				imageRect.width, imageRect.height);
		rootViewGroup.addView(indexPage, rootParam);
		
	}
	
}
