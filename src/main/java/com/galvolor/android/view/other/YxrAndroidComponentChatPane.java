/*
 * Supplies a chat pane view that, on the first call, is an empty TextView built on the root
 * activity and stored in androidView; every later call returns that same stored view.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewOther;
import com.galvolor.size.YxrRectangle;

//聊天窗口实现
public class YxrAndroidComponentChatPane extends AYxrAndroidViewOther {
     
	
	
	
     public YxrAndroidComponentChatPane(){

     }
     
     /**
      * 获取自身视图实现
      * @param viewRect 视图物理大小
      * @return 自身视图
      */
     public View getSelfAndroidView(YxrRectangle viewRect){
        // The empty branch returns an already-built view untouched, and viewRect is never read in
        // either branch.
        if(this.androidView!=null){
        }
        else{
        	Context context=YxrAndroidUIManager.getInstance().getRootActivity();
        	this.androidView=new TextView(context);
        }
    	 return this.androidView;
     }
 
     
     
}
