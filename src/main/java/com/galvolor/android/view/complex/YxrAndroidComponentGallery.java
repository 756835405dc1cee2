/*
 * Shows a looping image gallery bound to a list of key, text and picture entries, and uses the
 * selected entry's key as the form value. getSelfAndroidView creates the YxrAndroidGalleryView and
 * wraps it in an absolute layout inset by the model padding; loadViewData then fills
 * galleryDataList from the model, an input muster or the server before asking the pane for images.
 * Because the pane's selected index can exceed the entry count, readers and writers reduce it
 * modulo the image count. These methods use galleryPane directly, so the view must be built first.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.complex.swing.YxrAndroidGalleryView;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterInput;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentGallery;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidComponentGallery extends AYxrAndroidViewComplex {
	
	/**
	 * The inner gallery. androidView holds the wrapping layout, so selection and image calls go
	 * through this field instead.
	 */
	private YxrAndroidGalleryView  galleryPane;

	 public View getSelfAndroidView(YxrRectangle viewRect){
		 if(androidView != null){
			 return androidView;
		 }
		 
		 this.viewRect = viewRect;
		 
		 YxrPermanentViewComponentGallery galleryView = (YxrPermanentViewComponentGallery)viewModel;
		 int galleryImageWidth = galleryView.galleryImageWidth.getNumberIntValue(0);
		 // A missing or non-positive image size falls back to the whole view size.
		 if(galleryImageWidth <= 0){
			 galleryImageWidth = viewRect.width;
		 }
		 int galleryImageHeight = galleryView.galleryImageHeight.getNumberIntValue(0);
		 if(galleryImageHeight <= 0){
			 galleryImageHeight = viewRect.height;
		 }
		 YxrDimension galleryImageSize = new YxrDimension(galleryImageWidth,galleryImageHeight);
		 
		 YxrDimension galleryViewSize = new YxrDimension(viewRect.width,viewRect.height);
		 
		 Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		 galleryPane = new YxrAndroidGalleryView(context,galleryView,galleryViewSize,galleryImageSize);
		 galleryPane.setId(getAndroidViewId()); 
		 
		 YxrRectangle paddingRect = viewModel.getPaddingRect();
		 paddingRect =  YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		 
		 YxrAndroidLayoutAbsolute layout = new YxrAndroidLayoutAbsolute(context);
		 // The gallery sits inside the converted padding. For a 300x200 view with padding 10, 5,
		 // 10, 5 it is placed at (10, 5) with size 280x190.
		 YxrAndroidLayoutAbsolute.LayoutParams galleryParam = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,paddingRect.y,
				 viewRect.width - paddingRect.x -paddingRect.width, viewRect.height - paddingRect.y -paddingRect.height);
		 layout.addView(galleryPane, galleryParam);
		 androidView = layout;
		 
		 return androidView;
	 }
	 
	 /** 获取安卓视图*/
	 public View  getAndroidView(YxrRectangle viewRect){
    	// Background colour, defaulting to white, and visibility are applied only on the first
    	// call; later calls return the cached layout unchanged.
    	if(androidView != null){
    		return androidView;
    	}
    	
    	View view = getSelfAndroidView(viewRect);
    	
    	int backgroundColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
		 view.setBackgroundColor(backgroundColor);
		 
		 setViewVisible(view);
		 
		 return view;
	 }
	 
	 /** 获取界面最小尺寸 */
	 public YxrDimension  getViewMinSize(YxrDimension viewSize){

		 YxrPermanentViewComponentGallery galleryView = (YxrPermanentViewComponentGallery)viewModel;
		 int viewWidth = galleryView.viewWidth.getNumberIntValue(0);
		 int viewHeight = galleryView.viewHeight.getNumberIntValue(0);
		 
		 YxrDimension dimension = null;
		 // An explicit model width and height are used outright. Otherwise the height follows the
		 // image aspect ratio, and with no image size a single default-height row is used.
		 if(viewWidth > 0 && viewHeight > 0){
			 dimension = new YxrDimension(viewWidth,viewHeight); 
		 }else{
			 int galleryImageWidth = galleryView.galleryImageWidth.getNumberIntValue(0);
			 int galleryImageHeight = galleryView.galleryImageHeight.getNumberIntValue(0);
			 if(galleryImageWidth > 0 && galleryImageHeight > 0){
				 // Worked example: a 400x200 image gives a ratio of 2.0. With no model width and
				 // an offered width of 360, the height is 180, and padding of 10, 5, 10, 5 then
				 // grows the result to 380x190. A model width without a height is kept, and only
				 // the height is derived.
				 double imageRate  =  1.0 * galleryImageWidth/galleryImageHeight;
				 if(viewWidth <= 0){
					 viewWidth = viewSize.width;
				 }
				 
				 viewHeight = (int)(viewWidth/imageRate);
				 
				 YxrRectangle paddingRect = viewModel.getPaddingRect();
				 paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
				 viewWidth = paddingRect.x + viewWidth + paddingRect.width;
				 viewHeight = paddingRect.y + viewHeight + paddingRect.height;
				 
				 dimension = new YxrDimension(viewWidth,viewHeight);
			 }else{
				 int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			     dimension = new YxrDimension(viewSize.width,rowHeight);
			 }
		 }
		 
		 return dimension;
	 }
	 
	 /** 获得表单界面显示数据 */
	 public void getFormViewValue(Map valueMap){
		 if(galleryPane != null){
			 int tmpSelectIndex = galleryPane.getSelectedIndex();
			 int galleryCount = galleryPane.getGalleryImageCount();
			 // With no images nothing is written, so the map keeps any earlier value for this
			 // uuid.
			 if(galleryCount > 0){
				 // Java's % keeps the sign, so a -1 selection stays -1 when there are two or more
				 // images and is rejected below; an index beyond the data list is rejected too.
				 tmpSelectIndex = tmpSelectIndex % galleryCount;
				 YxrPermanentViewComponentGallery galleryView = (YxrPermanentViewComponentGallery)viewModel;
				 if(tmpSelectIndex != -1 && tmpSelectIndex < galleryView.galleryDataList.elementValue.size()){
					 YxrPermanentKeyTextPnt keyTxtPnt = (YxrPermanentKeyTextPnt)galleryView.galleryDataList.elementValue.get(tmpSelectIndex);
					 valueMap.put(viewModel.uuid, (keyTxtPnt ==null ? new YxrPermanentString("") : keyTxtPnt.key));
				 }
			 }
		 }
	 }
	 
	 /** 设置界面对象值 */
	 public void setFormViewValue(Map valueMap){
	    	// The stored value must be a YxrPermanentString key; a missing key leaves the
	    	// selection unchanged.
	    	YxrPermanentString txtPer =(YxrPermanentString)valueMap.get(viewModel.uuid);
	    	if(txtPer == null){
	    		return;
	    	}
	        
	    	YxrPermanentViewComponentGallery galleryView = (YxrPermanentViewComponentGallery)viewModel;
	        int setSelectIndex = -1;
	        // The first entry whose key equals the value is chosen, and entries with a null key
	        // are skipped.
	        for(int i=0;i<galleryView.galleryDataList.elementValue.size();i++){
	        	YxrPermanentKeyTextPnt keyTxtPnt = (YxrPermanentKeyTextPnt)galleryView.galleryDataList.elementValue.get(i);
	        	if(keyTxtPnt.key != null && keyTxtPnt.key.equals(txtPer)){
	        		setSelectIndex = i;
	        		break;
	        	}
	        }
	        if(setSelectIndex != -1){
	        	 int galleryCount = galleryPane.getGalleryImageCount();
	        	 int curSelectIndex = galleryPane.getSelectedIndex();
	        	 if(galleryCount > 0){
	        		 curSelectIndex = curSelectIndex%galleryCount;
	        	 }
	        	 // The selection changes only when the reduced current index differs. With no
	        	 // images the count term is zero, so the found index is set as it is.
	        	 if(curSelectIndex != setSelectIndex){
	        		 // 选中序号按循环轮播的方式放大，实际位置取模得到
	        		 galleryPane.setSelectedIndex(galleryCount*10000+setSelectIndex); 
	        	 }
	        }
	 }
	 
	 /** 获得文本组件文本*/
	 public String  getViewTextString(){
		 // Returns the selected entry's text, or an empty string when the selection is -1 or
		 // beyond the data list. With no images the raw index is used without reduction.
		 int tmpSelectIndex = galleryPane.getSelectedIndex();
		 int galleryCount = galleryPane.getGalleryImageCount();
		 if(galleryCount > 0){
			 tmpSelectIndex = tmpSelectIndex % galleryCount;
		 }
		 YxrPermanentViewComponentGallery galleryView = (YxrPermanentViewComponentGallery)viewModel;
		 if(tmpSelectIndex != -1 && tmpSelectIndex < galleryView.galleryDataList.elementValue.size()){
			 YxrPermanentKeyTextPnt keyTxtPnt = (YxrPermanentKeyTextPnt)galleryView.galleryDataList.elementValue.get(tmpSelectIndex);
			 return keyTxtPnt.txt.toString();
		 }
         return "";
	 }
	 
	 /** 载入界面相关数据 */
	 public void  loadViewData(){
		 YxrPermanentViewComponentGallery galleryView = (YxrPermanentViewComponentGallery)viewModel;
		 // Data is loaded only when the list is empty. Loaded entries are appended to the model's
		 // list, so later calls skip straight to the image request.
		 if(galleryView.galleryDataList.elementValue.size() > 0){
			 galleryPane.requestGalleryImage();
		 }else{
			 if(galleryView.dataMuster instanceof YxrPermanentKeyTxtPntMusterInput){
	                YxrPermanentKeyTxtPntMusterInput inputMuster = (YxrPermanentKeyTxtPntMusterInput)galleryView.dataMuster;
	                YxrPermanentNumber pageNo = new YxrPermanentNumber(0L);
	                YxrPermanentNumber pageSize = new YxrPermanentNumber(-1L);
				   // An input muster is read synchronously with an empty parameter map, and its
				   // result is appended before images are requested.
				   List inputList = inputMuster.getDataMuster(new HashMap(),pageNo,pageSize);
				   galleryView.galleryDataList.elementValue.addAll(inputList);
				   galleryPane.requestGalleryImage();
			 }else{
				 String className = YxrPlateBusinessServer.class.getName();
			     String methodName = "selectComboBoxData";
			        
			     Map paraMap = new HashMap();
			     // The current values of the filled views are sent as parameters together with the
			     // muster, the paging values and a fixed string.
			     YxrAndroidViewUtil.getFillViewValue(paraMap, false);
			     YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
			  
		        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{
		        		 galleryView.dataMuster,new YxrPermanentMap(paraMap),
		                 galleryView.pageNoValue,galleryView.pageSizeValue,productPer                
		        };

		        YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(className,methodName,paraObj){
		            protected void  callServerSuccess(AYxrPermanentObject result){
		            	
		            	YxrPermanentList dataList = (YxrPermanentList)result;
		            	if(dataList != null && dataList.elementValue != null){
		            		galleryView.galleryDataList.elementValue.addAll(dataList.elementValue);
		            	}
		            	
		                galleryPane.requestGalleryImage();
		           }
		           
		           // The image request runs after both success and failure, so the pane is always
		           // asked to load once the call ends.
		           protected void  callServerFailure(AYxrPermanentObject result){
		                galleryPane.requestGalleryImage();
		           }
		       };
		       callServer.execute("");
			 }
		 }
	 }
	 
	 /** 响应界面删除，停止图片轮播 */
	 public void performWhenRemoved(){
		 // Stops the gallery animation when the component is removed; galleryPane must already
		 // exist.
		 galleryPane.setShowGalleryAnimate(false);
	 }
}
