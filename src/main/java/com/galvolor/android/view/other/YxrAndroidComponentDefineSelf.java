/*
 * Hosts a custom view from an IYxrViewDefine implementation, loaded by reflection from the model's
 * defineSwingClass name, and forwards data loading and removal to it. getSelfAndroidView creates
 * the implementation and its view once. If the class cannot be loaded or returns no view, a
 * centred placeholder TextView reading "no " plus the class name is shown instead. loadViewData
 * and performWhenRemoved do nothing when no implementation was created.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.other.define.IYxrViewDefine;
import com.galvolor.permanent.YxrPermanentViewComponentDefineSelf;
import com.galvolor.size.YxrRectangle;

//定制化视图
public class YxrAndroidComponentDefineSelf extends AYxrAndroidViewComponent {
     
	private IYxrViewDefine defineView; //自定义视图对象
	
     public YxrAndroidComponentDefineSelf(){
    	 this.defineView=null;
     }
     
     /**
      * 获取自身视图实现
      * @param viewRect 视图物理大小
      * @return 自身视图
      */
     public View getSelfAndroidView(YxrRectangle viewRect){
    	 View ownView=null;
        if(this.androidView!=null){
        	ownView=this.androidView;
        }
        else{
        	//定制化模型
        	YxrPermanentViewComponentDefineSelf defineSelf=(YxrPermanentViewComponentDefineSelf)viewModel;
        	//创建定制视图对象
        	String clsNameStr=defineSelf.defineSwingClass.toString();
        	if(this.defineView==null&&clsNameStr.length()>0){
        		// The configured name is relative: it is prefixed with the interface's package, so
        		// a value Foo loads Foo from that package. newInstance needs an accessible
        		// no-argument constructor, and any failure is printed and leaves defineView null.
        		clsNameStr=IYxrViewDefine.class.getPackage().getName()+"."+clsNameStr;
        		try{
					Class<?> clsObj=Class.forName(clsNameStr);
					this.defineView=(IYxrViewDefine)clsObj.newInstance();	
				}catch(Exception err){
					err.printStackTrace();
				}        		
        	}
        	//处理定制自身视图
        	if(this.defineView!=null){
        		this.androidView=this.defineView.getDefineSelfView(viewRect, defineSelf);
        	}
        	// This fallback covers both a failed load and an implementation whose
        	// getDefineSelfView returned null.
        	if(this.androidView==null){
        		Context context=YxrAndroidUIManager.getInstance().getRootActivity();
        		TextView tmpTxtView=new TextView(context);
        		tmpTxtView.setGravity(Gravity.CENTER);
        		// With an empty class name the text is just "no ", and the text and background
        		// colours come from the model, each with 0xff000000 passed as the default.
        		tmpTxtView.setText("no "+clsNameStr);
        		tmpTxtView.setTextColor(viewModel.textForeground.getNumberIntValue(0xff000000));
        		tmpTxtView.setBackgroundColor(viewModel.backgroundColor.getNumberIntValue(0xff000000));
        		this.androidView=tmpTxtView;
        	}
        	ownView=this.androidView;
        }
        return ownView;
     }
     
     
     /**
      * 加载所有视图数据( 在初始化窗口的时候做一次性调用)
      */
     public void loadViewData(){
    	 if(this.defineView!=null){
    		 defineView.loadDefineSelfData(); 
    	 }
     }
     
     /**
      * 移出时处理
      */
     public void performWhenRemoved(){
    	 if(this.defineView!=null){
    		 defineView.distroyDefineSelf();
    	 }
     }
}
