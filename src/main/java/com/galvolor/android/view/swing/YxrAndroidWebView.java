/*
 * WebView subclass whose constructor only passes the context on, with a helper that replaces the
 * button images of the zoom controls with a drawable resource.
 */
package com.galvolor.android.view.swing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.example.diyou.R;

/**
 * 自定义WebView
 */
public class YxrAndroidWebView extends WebView{

	//构造方法
    public YxrAndroidWebView(Context context) {
        super(context);
    }

    //清除控件缩放按钮内容
    private void clearButtonImageWithBlank(){
    	// Nothing changes when getZoomControls returns null.
    	ZoomControls zoomControl = (ZoomControls)this.getZoomControls();
    	if(zoomControl != null){
    		if(zoomControl instanceof ViewGroup){
    			ViewGroup viewGroup = (ViewGroup)zoomControl;

    			//取出所有的ImageView，并清除原有显示图片
    			int viewCount = viewGroup.getChildCount();
    			int countInt = 0;
    			while(countInt < viewCount){
    				View subView = viewGroup.getChildAt(countInt);
    				if(subView instanceof ImageView){
    					ImageView imageView = (ImageView)subView;
    					// Only direct ImageView children of the zoom controls get the
    					// yxr_img_blank drawable; nested views are not visited.
    					imageView.setImageResource(R.drawable.yxr_img_blank);
    				}
    				
    				countInt++;
    			}
    		}
    	}
    }
}
