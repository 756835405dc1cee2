/*
 * Shows or hides a full-screen busy overlay on the shared dialog view group: a box with a spinning
 * image and a logo, an optional text label, and an optional close after a time limit.
 * handlerMessage picks showDialogLayout or closeDialogLayout from showProDialog. Both set the
 * static DIALOG_HAS_POPUP flag and bump popupSerial, which a timeout thread polls to learn whether
 * its overlay is still the current one. setProgressMessage changes the label text and width on the
 * view's queue.
 */
package com.galvolor.android.handler.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidMessage;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.size.YxrDimension;

public class YxrAndroidDialogProShow extends YxrAndroidMessage {

	/**
	 * Label text; null is shown as an empty string.
	 */
	protected String message;
	protected String title;
	
	// 是否显示对话框
	protected boolean showProDialog = false;
	// 超时自动关闭的限定时间(毫秒)
	protected long exceedTimeVar = 5000;
	// 是否超过限定时间后自动关闭对话框
	protected boolean exceedToClose = false;
	// 是否显示进度信息
	protected boolean showProMessage = false;
	// 进度条开启时间
    protected long showProTime = 0;
    // 每次弹出或关闭对话框时递增，用于区分不同对话框的超时线程
    private static volatile int popupSerial = 0;
    
    // 旋转视图操作动画
	protected Animation animation;
	// 当前对话框展示的内容
	protected TextView progressView;
	
	public YxrAndroidDialogProShow(String message, String title, boolean showProDialog){
		
		this.message = message;
		this.title = title;
		this.showProDialog = showProDialog;
	}
	
	public void setShowProDialog(boolean showProDialog){
		this.showProDialog = showProDialog;
	}
	
	public void setExceedToCloseDialog(boolean exceedToClose){
		this.exceedToClose = exceedToClose;
	}
	
	public void setShowProMessage(boolean showProMessage){
		this.showProMessage = showProMessage;
	}

	/**
	 * Calling this twice with showProDialog true rebuilds the overlay from scratch, because
	 * showDialogLayout first removes all child views.
	 */
	@Override
	public void handlerMessage() {

		if(showProDialog){
			showDialogLayout();
		}else{
			closeDialogLayout();
		}
	}

	protected void showDialogLayout() {

		// 标记对话框已弹出
		YxrAndroidMessage.DIALOG_HAS_POPUP = true;
		// Incrementing before a new timeout thread copies the serial makes any earlier timeout
		// thread stop at its next poll.
		popupSerial++;
		
		// 当前对话框展示的内容
		final YxrAndroidLayoutAbsolute infoView = YxrAndroidUIManager.getInstance().getDialogViewGroup();
		infoView.bringToFront();
		
		// 清空之前的显示信息
		infoView.removeAllViews();
		
		// 设置基准控件属性
		infoView.setFocusable(true);
		// A clickable, focusable full-screen view takes the touches, so views beneath the overlay
		// get none while it is shown.
		infoView.setClickable(true);
		infoView.setFocusableInTouchMode(true);
		infoView.setVisibility(View.VISIBLE);
		
		// 设置背景颜色
		infoView.setBackgroundColor(YxrAndroidDialogContent.getScreenBackColor());
		// 屏幕总宽高
		final YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
		// 基准控件位置信息
		YxrAndroidLayoutAbsolute.LayoutParams viewParams = new YxrAndroidLayoutAbsolute.LayoutParams(0, 0, screenSize.width, screenSize.height);
		infoView.setLayoutParams(viewParams);
		
		// 默认行高度
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// 默认间隔宽度
		int viewGrap = YxrAndroidDialogContent.getViewGrapInt();
		
		// 对话框宽高
		int dialogWidth = rowHeight*2;
		// The box is two rows square and centered; with rowHeight 60 on a 720x1280 screen it is
		// 120x120 at left 300, top 580.
		int dialogHeight = rowHeight*2;
		// 对话框位置
		int dialogLeft = screenSize.width/2-dialogWidth/2;
		int dialogTop = screenSize.height/2-dialogHeight/2;
		
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();

		// 显示框背景
		YxrAndroidLayoutAbsolute innerView = new YxrAndroidLayoutAbsolute(context);
		int fillColor = YxrAndroidDialogContent.getProgressBackColor();
		Drawable drawable = AYxrAndroidView.getViewBorderDrawable(fillColor, fillColor);
		innerView.setBackgroundDrawable(drawable);
		
		YxrAndroidLayoutAbsolute.LayoutParams innerParam 
			= new YxrAndroidLayoutAbsolute.LayoutParams(dialogLeft, dialogTop, dialogWidth, dialogHeight);
		infoView.addView(innerView, innerParam);

		// 旋转图片
		final ImageView rotateImage = new ImageView(context);
		
		// The spinner is 1.5 rows and centered in box coordinates: with rowHeight 60 it is 90px at
		// (15,15).
		int rotateWidth = (int)(rowHeight*1.5);
		int rotateHeight = (int)(rowHeight*1.5);
		
		rotateImage.setImageResource(R.drawable.rotateimage);
		
    	YxrAndroidLayoutAbsolute.LayoutParams rotateParam 
    		= new YxrAndroidLayoutAbsolute.LayoutParams(dialogWidth/2-rotateWidth/2, dialogHeight/2-rotateHeight/2, rotateWidth, rotateHeight);
    	innerView.addView(rotateImage, rotateParam);

		// 中心图标
		ImageView logoImage = new ImageView(context);
		int logoWidth = (int)(rowHeight*1.2);
		int logoHeight = (int)(rowHeight*1.2);
		logoImage.setImageResource(R.drawable.yxrdialogicon);
		YxrAndroidLayoutAbsolute.LayoutParams logoParam 
			= new YxrAndroidLayoutAbsolute.LayoutParams(dialogWidth/2-logoWidth/2, dialogHeight/2-logoHeight/2, logoWidth, logoHeight);
		// The 1.2-row logo is added after the spinner, so it is drawn on top of it, at (24,24) for
		// rowHeight 60.
		innerView.addView(logoImage, logoParam);

		// 显示控件数据
		if(showProMessage){
			
			String s = message==null?"":message;
			
			progressView = new TextView(context);
			progressView.setGravity(Gravity.CENTER);
			progressView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
			progressView.setTextColor(Color.BLACK);
			progressView.setText(s);
			Drawable progressDrawable = AYxrAndroidView.getViewBorderDrawable(Color.LTGRAY, 0x80ffffff);
			progressView.setBackgroundDrawable(progressDrawable);
			
			Paint paint = progressView.getPaint();
			Rect rect = new Rect();
			paint.getTextBounds(s, 0, s.length(), rect);
			
			// The label width is the measured text plus viewGrap on each side, and it sits one row
			// high at the screen center over the box; text 200 wide with viewGrap 10 gives 220, at
			// left 250 on a 720 screen.
			dialogWidth = rect.width()+viewGrap+viewGrap;
			dialogHeight = rowHeight;
			
			// 进度信息位置
			YxrAndroidLayoutAbsolute.LayoutParams progressParam 
				= new YxrAndroidLayoutAbsolute.LayoutParams(screenSize.width/2-dialogWidth/2, screenSize.height/2-dialogHeight/2, dialogWidth, dialogHeight);
			infoView.addView(progressView, progressParam);
		}
		
		// Stops the animation from an earlier show before the field is replaced.
		if(animation!=null){
			try{
				animation.cancel();
			}catch(Exception e){}
		}
		
		// 旋转操作
		// 0-360度，以自身中心为旋转中心
		animation 
			= new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		
		// 1s旋转一周
        animation.setDuration(1000);
        
        // 设置重复属性
        animation.setRepeatCount(10000);

        // 匀速旋转
        animation.setInterpolator(new LinearInterpolator());

        // 开启旋转
		rotateImage.startAnimation(animation);
        
        // The animation is set to 10000 repeats of one second each. When auto-close is on, a
        // background thread polls every 100 ms and closes the overlay once exceedTimeVar ms have
        // passed since showProTime.
        if(exceedToClose){
        	showProTime = System.currentTimeMillis();
        	// The copied serial ties this thread to this show only; a later show or close changes
        	// popupSerial and ends the loop.
        	final int serial = popupSerial;
	        // 开启一个线程，判断是否超时
    		new Thread(){
    		
	    		public void run(){
	    			
	    			// The loop also ends when any later show or close changes popupSerial, so a
	    			// dialog closed early leaves no running timeout thread.
	    			while(YxrAndroidMessage.DIALOG_HAS_POPUP && serial==popupSerial){
	    				
	    				try{
	    					Thread.sleep(100);
	    				}catch(Exception e)
	    				{
	    				}
	    				
	    				long currProTime = System.currentTimeMillis();
	    				
	    				// With the default 5000 ms, the overlay closes between 5.0 and about 5.1
	    				// seconds after showing. closeDialogLayout posts its view changes to the
	    				// view's queue instead of changing views on this thread.
	    				if(currProTime-showProTime>=exceedTimeVar){
	    					closeDialogLayout();
	    					break;
	    				}
	    			}
	    		}
	    	}.start();
        }
	}
	
	/**
	 * The flag and serial change at once, so timeout threads stop even before the posted view
	 * changes run.
	 */
	public void closeDialogLayout() {

		YxrAndroidMessage.DIALOG_HAS_POPUP = false;
		popupSerial++;
		
		final YxrAndroidLayoutAbsolute infoView = YxrAndroidUIManager.getInstance().getDialogViewGroup();
		
		// Only the run method of the Thread object runs, on the view's message queue; no new
		// thread is started.
		infoView.post(new Thread(){
			
			public void run(){

				// 设置透明色
				infoView.setBackgroundColor(0x00ffffff);
				infoView.removeAllViews();
				
				// 恢复属性
				infoView.setFocusable(false);
				infoView.setClickable(false);
				infoView.setFocusableInTouchMode(false);
				// Returns the group to the hidden state: transparent, not clickable or focusable,
				// so touches reach the views beneath.
				infoView.setVisibility(View.INVISIBLE);
				if(animation!=null){
					try{
						animation.cancel();
					}catch(Exception e)
					{}
				}
			}
		});
	}
	
	/**
	 * The text is stored even when no label exists, so a later show with showProMessage set uses
	 * it.
	 */
	public void setProgressMessage(String msg){
		
		message = msg;
		if(progressView==null||!showProMessage)
			return;
		
		progressView.post(new Thread(){
			
			public void run(){
				
				String s = message==null?"":message;
				
				progressView.setText(s);
				
				Paint paint = progressView.getPaint();
				Rect rect = new Rect();
				paint.getTextBounds(s, 0, s.length(), rect);
				
				final YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
				int viewGrap = YxrAndroidDialogContent.getViewGrapInt();
				// The label is re-centered horizontally for the new text width while keeping its y
				// and height; 300px of text with viewGrap 10 gives width 320 at left 200 on a 720
				// screen.
				int dialogWidth = rect.width()+viewGrap+viewGrap;
				
				YxrAndroidLayoutAbsolute.LayoutParams progressParam 
					= (YxrAndroidLayoutAbsolute.LayoutParams)progressView.getLayoutParams();
				YxrAndroidLayoutAbsolute.LayoutParams currentParam 
					= new YxrAndroidLayoutAbsolute.LayoutParams(screenSize.width/2-dialogWidth/2, progressParam.y, dialogWidth, progressParam.height);
				progressView.setLayoutParams(currentParam);
			}
		});
	}
}
