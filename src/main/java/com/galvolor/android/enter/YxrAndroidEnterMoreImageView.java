/*
 * Fills the entry page with a horizontal slider of four images and, optionally, a row of dots
 * marking the shown slide. Selection changes post a dot update to the parent layout. A click
 * enters the plate system only from the last slide, and only once per instance. isDirectEnterPlate
 * returns false because entering is driven by that click.
 */
package com.galvolor.android.enter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.example.diyou.R;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.YxrAndroidPlateLoadParameter;
import com.galvolor.android.YxrAndroidPlateServerAddress;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.swing.YxrAndroidHorSlideImage;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.size.YxrDimension;

public class YxrAndroidEnterMoreImageView extends AYxrAndroidEnter {

	/**
	 * Set before entering, so further clicks on the last slide do nothing.
	 */
	private boolean hasEnterPlate = false;
	
	public YxrAndroidEnterMoreImageView(){
		
	}

	private int[] slideImageArray = {
			R.drawable.yxrimage_slide1_ver,
			R.drawable.yxrimage_slide2_ver,
			R.drawable.yxrimage_slide3_ver,
			R.drawable.yxrimage_slide4_ver,
			
			};
	
	private YxrAndroidLayoutAbsolute parentViewGroup;
	
	private ImageView[] dotImageView;
	
	private boolean showDotInfo = true;
	
	public void setShowDotInfo(boolean showDotInfo){
		this.showDotInfo = showDotInfo;
	}
	
	public void fillAndroidEnterPage(Activity rootActivity, YxrDimension fillSize, 
			YxrAndroidLayoutAbsolute rootViewGroup){
		
		this.parentViewGroup = rootViewGroup;
		
		int imageWidth = fillSize.width;
		int imageHeight = fillSize.height;
			
		int imageLen = slideImageArray.length;
		
		Drawable[] drawable = new Drawable[imageLen];
		for(int i = 0 ; i < imageLen; i++)
			drawable[i] = rootActivity.getResources().getDrawable(slideImageArray[i]);
		
		
		YxrAndroidHorSlideImage layerView = new YxrAndroidHorSlideImage(rootActivity, imageWidth, drawable, fillSize){
			protected void clickAtSlideView(){
				if(hasEnterPlate){
					return;
				}
				
				// entering is only triggered from the last slide
				if(selectedImageIndex == slideImageCount - 1){
					hasEnterPlate = true;
					enterPlateSystem();
				}
			}
			
			protected void selectAtSlideView(){
				
				// The dot change runs as a task posted to the parent view, which the platform runs
				// on the UI thread.
				parentViewGroup.post(new Thread(){
					public void run(){
						setSelectDotImage(selectedImageIndex);
					}
				});
				
			}
		};
		
		YxrAndroidLayoutAbsolute.LayoutParams rootParam = new YxrAndroidLayoutAbsolute.LayoutParams(
				0, 0, 
				imageWidth, imageHeight);
		rootViewGroup.addView(layerView, rootParam);
		
		if(showDotInfo){
			YxrAndroidLayoutAbsolute dotLayout = new YxrAndroidLayoutAbsolute(rootActivity);
			
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			
			// The dot strip is one row high, and its top sits one and a half rows above the
			// bottom. With height 1000 and row 80, the top is 1000 - 120 = 880.
			rootParam = new YxrAndroidLayoutAbsolute.LayoutParams(
					0, imageHeight - rowHeight*3/2, 
					imageWidth, rowHeight);
			rootViewGroup.addView(dotLayout, rootParam);
			
			dotImageView = new ImageView[imageLen];
			
			int dotImgWidth = rowHeight/2;
			int dotImgHeight = dotImgWidth;
			
			// Each dot takes a slot one row wide, the slots as a group are centred, and each dot
			// sits at the left of its slot. For width 640, four images and row 80, start = 320 -
			// 160 = 160, then 240, 320 and 400.
			int start = imageWidth/2 - imageLen * rowHeight/2;
			// Centres each dot in the strip: row 80 gives a dot 40 high and a top of 40 - 20 = 20.
			int top = rowHeight/2 - dotImgHeight/2;
			
			for(int i = 0 ; i < dotImageView.length; i++){
				dotImageView[i] = new ImageView(rootActivity);
				
				YxrAndroidLayoutAbsolute.LayoutParams dotImgParam = new YxrAndroidLayoutAbsolute.LayoutParams(
						start, top, 
						dotImgWidth, dotImgHeight);
				
				dotLayout.addView(dotImageView[i], dotImgParam);
				
				start += rowHeight;
			}
			
			setSelectDotImage(0);
		}
		
	}
	
	public boolean isDirectEnterPlate(){
		return false;
	}
	
	private void enterPlateSystem(){
		// When SELECT_IP_ADDR is null or empty, selectServerAddress runs instead of
		// loadPlateParameter.
		if(YxrAndroidPlateConfig.SELECT_IP_ADDR == null || YxrAndroidPlateConfig.SELECT_IP_ADDR.length == 0){
			YxrAndroidPlateServerAddress.selectServerAddress();
		}else{
			YxrAndroidPlateLoadParameter.loadPlateParameter();
			
		}
	}
	
	private void setSelectDotImage(int index){
		// Dots are only built when showDotInfo was true at fill time. Otherwise selection
		// callbacks do nothing here.
		if(dotImageView == null || dotImageView.length == 0){
			return;
		}
		
		for(int i = 0 ; i < dotImageView.length; i++){
			if(i == index)
				dotImageView[i].setImageResource(R.drawable.yxr_gallery_yes);
			else
				dotImageView[i].setImageResource(R.drawable.yxr_gallery_no);
		}
	}
	
}
