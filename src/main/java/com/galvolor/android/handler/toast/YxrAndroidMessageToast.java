/*
 * Shows a short message either as a platform Toast or as a custom icon-and-text panel.
 * handlerMessage uses the Toast while useDefaultToast is true, its default, and calls
 * afterToastDisppear right after showing it. Otherwise it fills the UI manager's shared info view
 * group with a panel, slides it up over 200 ms, clears it 2 s after the slide ends and then calls
 * afterToastDisppear. beforeToastDisppear and afterToastDisppear are empty hooks a subclass can
 * override.
 */
package com.galvolor.android.handler.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidMessage;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.size.YxrDimension;

import java.util.Timer;
import java.util.TimerTask;

public class YxrAndroidMessageToast extends YxrAndroidMessage {
	protected String message;
	/**
	 * W, Q and E select the warning, question and error icons, case-insensitively; null or any
	 * other value shows the info icon.
	 */
	protected String msgType = "I";
	/**
	 * Protected, so a subclass can clear it to get the custom sliding panel instead of the
	 * platform Toast.
	 */
	protected boolean useDefaultToast = true;

	public YxrAndroidMessageToast( String message, String msgType ) {
		// A null message becomes an empty string so the Toast and the text measuring always
		// receive text; a null type is kept and handled later.
		if ( message == null )
			message = "";
		this.message = message;
		this.msgType = msgType;
	}

	public YxrAndroidMessageToast( String message ) {
		this( message, "I" );
	}

	public void setMessageType(String msgType) {
		this.msgType = msgType;
	}
	
	@Override
	public void handlerMessage() {
		if ( this.useDefaultToast){
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			Toast toast = Toast.makeText( context, this.message, Toast.LENGTH_SHORT);
			toast.show();
			// In this branch the hook runs right after show returns, not once the Toast has gone,
			// and beforeToastDisppear is not called.
			afterToastDisppear();
			return;
		}
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();

		TextView msgView = new TextView(context);
		msgView.setText( message );
		msgView.setGravity(Gravity.CENTER);
		msgView.setTextColor( Color.WHITE);
		msgView.setSingleLine(true);
		msgView.setTextSize( YxrAndroidUIManager.getInstance().getDefaultTextSize() );
		Paint txtPaint = msgView.getPaint();
		// The panel width comes from this measured pixel width of the single-line text.
		int txtWidth = (int) txtPaint.measureText(msgView.getText().toString());

		ImageView imgView = new ImageView(context);
		imgView.setId(AYxrAndroidView.getAndroidViewId());
		if (this.msgType==null){
			imgView.setImageResource(R.drawable.yxr_msg_info);
		} else {
			// The type is normalised in place, so later handling sees the uppercase, trimmed
			// value.
			this.msgType = msgType.toUpperCase().trim();
			if (msgType.equals("W")){
				imgView.setImageResource(R.drawable.yxr_msg_warning);
			} else if (msgType.equals("Q")){
				imgView.setImageResource(R.drawable.yxr_msg_question);
			} else if (msgType.equals("E")){
				imgView.setImageResource(R.drawable.yxr_msg_error);
			} else {
				imgView.setImageResource(R.drawable.yxr_msg_info);
			}
		}
		
		int imgWidth = rowHeight;
		int imgHeight = rowHeight;
		// Example with rowHeight 40 and text width 200: toastWidth 260, toastHeight 48, and
		// toastTop 48/2 - 20 = 4, which centres the icon vertically.
		int toastWidth = txtWidth + imgWidth + 20;
		int toastHeight = (int)( rowHeight * 1.2 );
		int toastLeft = 10;
		int toastTop = toastHeight / 2 - imgHeight / 2;

		final YxrAndroidLayoutAbsolute toastLayout = new YxrAndroidLayoutAbsolute(context);
		toastLayout.setBackgroundDrawable(AYxrAndroidView.getViewBorderDrawable( 0xff8888ff, YxrAndroidDialogContent.getDialogBackColor()));
		
		YxrAndroidLayoutAbsolute.LayoutParams imgParam = new YxrAndroidLayoutAbsolute.LayoutParams(toastLeft, toastTop, imgWidth, imgHeight);
		toastLayout.addView(imgView, imgParam);

		// The text starts right after the icon, at x 50 in that example; the remaining 10 of the
		// 20 padding lies after it.
		toastLeft += imgWidth;
		YxrAndroidLayoutAbsolute.LayoutParams msgParam = new YxrAndroidLayoutAbsolute.LayoutParams(toastLeft, toastTop, txtWidth, imgHeight);
		toastLayout.addView(msgView, msgParam);
		
		final ViewGroup infoView = YxrAndroidUIManager.getInstance().getInfoViewGroup();
		infoView.bringToFront();
		// Clearing the shared group first means only the newest panel is shown.
		infoView.removeAllViews();
		infoView.setVisibility(View.VISIBLE);
		// In the example infoWidth is 280, infoLeft centres it on screen, and infoTop sits 96
		// above the bottom edge.
		int infoWidth = toastWidth + 20;
		int infoHeight = toastWidth * 3;
		int infoLeft = screenSize.width / 2 - infoWidth / 2;
		int infoTop = screenSize.height - toastHeight * 2;;
		
		YxrAndroidLayoutAbsolute.LayoutParams infoParam = new YxrAndroidLayoutAbsolute.LayoutParams( infoLeft, infoTop, infoWidth, infoHeight);
		infoView.setLayoutParams(infoParam);
		
		// The panel starts two toast heights down, which is the bottom edge of the screen given
		// infoTop, so it begins out of sight.
		YxrAndroidLayoutAbsolute.LayoutParams toastParam = new YxrAndroidLayoutAbsolute.LayoutParams( infoWidth / 2 - toastWidth / 2, toastHeight * 2, toastWidth, toastHeight);
		infoView.addView(toastLayout, toastParam);
		
		// Moves the panel up by exactly its start offset, so it ends at y 0 inside the info group.
		TranslateAnimation animation = new TranslateAnimation( 0, 0, 0, 0 - toastHeight * 2);
		animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation anim) {
			}
			@Override
			public void onAnimationRepeat(Animation anim) {
			}
			@Override
			public void onAnimationEnd(Animation anim) {
				toastLayout.clearAnimation();
				// The animation is cleared first and the panel is then placed at y 0, so it stays
				// where the slide ended.
				toastLayout.setLayoutParams(new YxrAndroidLayoutAbsolute.LayoutParams( infoWidth / 2 - toastWidth / 2, 0, toastWidth, toastHeight));
				
				Timer toastTimer = new Timer();
	            // The Timer fires on its own thread, so the removal is posted back to the info
	            // group's UI thread.
	            toastTimer.schedule( new TimerTask() {
	                @Override
	                public void run() {
	        			infoView.post(new Thread() {
	        				public void run() {
	        					infoView.removeAllViews();
	        					// INVISIBLE hides the group until the next custom message makes it
	        					// VISIBLE again.
	        					infoView.setVisibility(View.INVISIBLE);
	        					afterToastDisppear();
	        				}
						});
	                }
	            }, 2000 );
			}
		});

		// Starting the animation returns at once, so the beforeToastDisppear hook that follows
		// runs while the panel is sliding in, well before its removal.
		toastLayout.startAnimation(animation);

		//**************** 扩展方法**************
		beforeToastDisppear();
		//***************************************
	}

	/**
	 *  Toast消息消失之前执行
	 */
	protected void beforeToastDisppear(){}
			
	/**
	 *  Toast消息消失之后执行
	 */
	protected void afterToastDisppear(){
	}
}
