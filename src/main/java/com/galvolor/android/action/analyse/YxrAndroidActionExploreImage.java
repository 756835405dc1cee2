/*
 * Shows an image or page named by an expression resolved against paraMap. It either hands the name
 * to another app through an ACTION_VIEW intent, or builds a full-screen popup holding an ImageView
 * or a WebView with a close icon in the top-right corner. The class also acts as its own popup
 * listener, dimming the popup background while the popup is shown and making it transparent again
 * after it is hidden. The view fields are overwritten on each execution.
 */
package com.galvolor.android.action.analyse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.example.diyou.R;
import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.handler.popmenu.listener.IYxrAndroidPopupListener;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitExploreImage;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.size.YxrDimension;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionExploreImage extends AYxrAndroidActionAnalyse implements IYxrAndroidPopupListener{
	/**
	 * Hold the views from the latest execution only; each call replaces them.
	 */
	private ImageView imageView;
	private WebView webView;
	private String imageName;
	
	
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,Map paraMap, List remainActionList,YxrPermanentView actView) {
		YxrPermanentActionUnitExploreImage exploreImage = (YxrPermanentActionUnitExploreImage)actionUnit;
		// An unresolved name ends the action quietly with success. An empty name also shows
		// nothing, through the length check below.
		YxrPermanentString showImageName = YxrActionUtil.getOperatorString(exploreImage.showImageName,paraMap);
		if(showImageName==null){
			return "EXECUTE_SUCCESS";
		}
		imageName = showImageName.toString();
		if(imageName.length()>0){
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			// Only the part before the first comma is used, so "a.jpg,b.jpg" shows just "a.jpg".
			int index = imageName.indexOf(",");
			if(index!=-1){
				imageName = imageName.substring(0,index);
			}
			boolean showWebView = exploreImage.showInWebView.getBooleanValue();
			boolean showInExplore =  exploreImage.showInExplore.getBooleanValue();
			if(showInExplore&&showInExplore){
				// The name is parsed as a URI and started with ACTION_VIEW, so the system picks
				// the app that opens it. No popup or listener is involved on this path.
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(imageName);
				intent.setData(content_url);
				context.startActivity(intent);
			}else{
				View popupView = null;
				YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
				if(!showWebView){
					YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
					popupView = viewGroup;
					int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
					imageView = new ImageView(context);
					// A placeholder drawable is set first, so the view shows something even if
					// loading from imageName fails or takes time.
					imageView.setImageResource(R.drawable.image_nofind);
					YxrAndroidViewImage.setImageViewDrawable(imageName,0L,imageView,true,-1,-1);
					// The content is placed at 0,0 with the full screen size, and the close icon
					// is added after it so it draws on top.
					YxrAndroidLayoutAbsolute.LayoutParams imgParams = 
						new YxrAndroidLayoutAbsolute.LayoutParams(0,0,screenSize.width,screenSize.height);
					viewGroup.addView(imageView,imgParams);
					ImageView closeView = new ImageView(context);
					closeView.setImageResource(R.drawable.yxr_close_icon);
					YxrAndroidLayoutAbsolute.LayoutParams closeParams = 
						new YxrAndroidLayoutAbsolute.LayoutParams(screenSize.width-10-rowHeight,10,rowHeight,rowHeight);
					viewGroup.addView(closeView,closeParams);
					closeView.setOnClickListener(new View.OnClickListener(){
						public void onClick(View view) {
							YxrAndroidPopmenuMessage popMenu = YxrAndroidPopmenuMessage.getInstance();
							popMenu.hidePopupMenu();
						}
					});
				}else{
					YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
					popupView = viewGroup;
					int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
					webView = new WebView(context);
					WebSettings webSettings = webView.getSettings();
					// The settings enable JavaScript, a wide viewport and pinch or built-in zoom,
					// so large content can be scaled inside the popup.
					webSettings.setJavaScriptEnabled(true);
					webSettings.setUseWideViewPort(true);
					webSettings.setSupportZoom(true) ;
					webSettings.setBuiltInZoomControls(true) ;
					webView.loadUrl(imageName);
					YxrAndroidLayoutAbsolute.LayoutParams webParams = 
						new YxrAndroidLayoutAbsolute.LayoutParams(0,0,screenSize.width,screenSize.height);
					viewGroup.addView(webView,webParams);
					ImageView closeView = new ImageView(context);
					closeView.setImageResource(R.drawable.yxr_close_icon);
					YxrAndroidLayoutAbsolute.LayoutParams closeParams = 
						new YxrAndroidLayoutAbsolute.LayoutParams(screenSize.width-10-rowHeight,10,rowHeight,rowHeight);
					viewGroup.addView(closeView,closeParams);
					closeView.setOnClickListener(new View.OnClickListener(){
						public void onClick(View view) {
							YxrAndroidPopmenuMessage popMenu = YxrAndroidPopmenuMessage.getInstance();
							popMenu.hidePopupMenu();
						}
					});
				}
				YxrAndroidPopmenuMessage popMenu = YxrAndroidPopmenuMessage.getInstance();
				// The listener is registered before the popup is queued so that
				// beforeShowPopupMenu and afterHidePopupMenu apply to this popup.
				popMenu.setPopupListener(this);
				popMenu.setPopupInfo(popupView,0,screenSize.height);
				YxrAndroidHandler.getInstance().toldMessage(popMenu);
			}
			
		}
		return "EXECUTE_SUCCESS";
	}
	
	public void beforeShowPopupMenu(){
		// 0x80000000 is an ARGB colour: black at about half alpha, which dims the screen behind
		// the popup.
		YxrAndroidUIManager.getInstance().getPopupViewGroup().setBackgroundColor(0x80000000);
	}

	public void afterShowPopupMenu(){
	}

	public void beforeHidePopupMenu(){
	}

	public void afterHidePopupMenu(){
		// Restores the popup container to transparent, so the dimming lasts only while this popup
		// is open.
		YxrAndroidUIManager.getInstance().getPopupViewGroup().setBackgroundColor(Color.TRANSPARENT);
	}

	
}
