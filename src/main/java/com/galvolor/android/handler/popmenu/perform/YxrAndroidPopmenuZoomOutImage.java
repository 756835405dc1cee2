package com.galvolor.android.handler.popmenu.perform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.view.complex.YxrAndroidComponentWebView;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.size.YxrDimension;

public class YxrAndroidPopmenuZoomOutImage {
	private String imageNameArray[] = null;
	private ImageView leftView;
	private ImageView rightView;
	private HorizontalScrollView scrollView = null;
	private int imageWidth = 0;
	/**
	 * Scroll offset of the page last snapped or stepped to; a release compares against it to
	 * decide whether the drag moved far enough forward.
	 */
	private int prevScrollX = 0;
	/**
	 * Drag distance that must be exceeded to advance a page, one fifth of a page width.
	 */
	private int compareWidth = 0;
	public YxrAndroidPopmenuZoomOutImage(String imageNameArray[]){
		this.imageNameArray = imageNameArray;
	}
	
	public void showImageArray(){
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
		this.scrollView = new HorizontalScrollView(context);
		this.scrollView.setHorizontalScrollBarEnabled(false);
		
		TextView hideView = new TextView(context);
		hideView.setBackgroundResource(R.drawable.yxr_msg_error);
		int rowHeight= YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		this.imageWidth = screenSize.width;
		// Example: on a 1080-wide screen each page is 1080 wide and a forward drag must exceed 216
		// to advance.
		this.compareWidth =  this.imageWidth / 5;
		this.prevScrollX = 0;
		hideView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				YxrAndroidPopmenuMessage popMessage = YxrAndroidPopmenuMessage.getInstance();
				popMessage.hidePopupMenu();
			}
		});

		// Snapping only matters with at least two pages, so a single image gets no touch listener.
		if ( this.imageNameArray != null && this.imageNameArray.length > 1){
			this.scrollView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent me) {
					if ( me.getAction() == MotionEvent.ACTION_UP ){
						// snap to the nearest page, moving forward when dragged far enough
						scrollView.post(new Thread() {
							public void run() {
								int sx = scrollView.getScrollX();
								// Rounds down to the page start, then adds a page for a long
								// enough forward drag: with width 1080 and prevScrollX 0, release
								// at 300 goes to 1080 and release at 150 returns to 0; a backward
								// drag from 1080 to 700 rounds down to 0.
								int mx = sx % imageWidth;
								int msx = sx - mx;
								if ( Math.abs(sx - prevScrollX) > compareWidth && sx > prevScrollX){
									msx += imageWidth;
								}
								scrollView.smoothScrollTo(msx, 0);
								setLeftRightText( msx);												
								prevScrollX = msx;
							}
						});						
					}
					// Returning false leaves the event to the scroll view, which still performs
					// the drag itself.
					return false;
				}
			});
		}
		
		if ( this.imageNameArray != null && this.imageNameArray.length > 0){
			boolean isHttpUrl = false;
			// Only the first entry is checked, so every entry is shown the same way; lowercasing
			// lets a mixed-case scheme match.
			String tmpImageNameStr = this.imageNameArray[0].toLowerCase();
			if ( tmpImageNameStr.toLowerCase().startsWith("http://") || tmpImageNameStr.toLowerCase().startsWith("https://")){
				isHttpUrl = true;
			}
			YxrAndroidLayoutAbsolute imageLayout = new YxrAndroidLayoutAbsolute(context);
			this.scrollView.addView(imageLayout);
			for (int i = 0; i < imageNameArray.length; i++) {
				// Page i starts at imageWidth * i, e.g. the third image at x 2160 on a 1080
				// screen, and is 10 shorter than the screen.
				YxrAndroidLayoutAbsolute.LayoutParams viewParam = new YxrAndroidLayoutAbsolute.LayoutParams(imageWidth * i, 0, imageWidth, screenSize.height- 10);
				String imageNameStr = this.imageNameArray[i].trim();
				if ( isHttpUrl ){
					WebView webView = new WebView(context);
					webView.getSettings().setSupportZoom(true);
					webView.getSettings().setUseWideViewPort(true);
					webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					// The entry is placed as the src of an img centred in a full-size table and
					// stretched to the page width.
					String htmlStr = "<html><body style=\"margin:0px;padding:0px;\"><table style=\"width:100%;height:100%\"><tr><td align=center valign=center><img src=\""+imageNameStr+"\" style=\"width:100%;\"></td></tr></table></body></html>";
					webView.loadDataWithBaseURL("file:///android_asset/", htmlStr, "text/html","UTF-8", YxrAndroidComponentWebView.LOCAL_BLANK_URL);
					imageLayout.addView(webView, viewParam);
				} else {
					ImageView imgView = new ImageView(context);
					YxrAndroidViewImage.setImageViewDrawable( imageNameStr, 0, imgView, true, -1, -1);
					imageLayout.addView(imgView, viewParam);
				}
			}
		}

		
		YxrAndroidLayoutAbsolute layout = new YxrAndroidLayoutAbsolute(context);
		
		// The scroll view is inset by 5 on every side of the screen.
		YxrAndroidLayoutAbsolute.LayoutParams scrollParam = new YxrAndroidLayoutAbsolute.LayoutParams( 5, 5, screenSize.width - 10, screenSize.height- 10);
		layout.addView(this.scrollView, scrollParam);
		
		if ( this.imageNameArray != null && this.imageNameArray.length > 1 ){
			this.leftView = new ImageView(context);
			this.leftView.setImageResource(R.drawable.yxr_img_blank);
			// The left arrow starts blank because the first page has no previous page.
			YxrAndroidLayoutAbsolute.LayoutParams leftParam = new YxrAndroidLayoutAbsolute.LayoutParams( 5, 5, rowHeight, screenSize.height- 10);
			layout.addView(this.leftView, leftParam);
			leftView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					scrollView.post(new Thread() {
						public void run() {
							int sx = scrollView.getScrollX();
							// Steps back only when at least one full page in, so the offset never
							// goes below 0.
							if ( sx >= imageWidth ){
								sx = sx - imageWidth;
								scrollView.smoothScrollTo(sx, 0);
								setLeftRightText( sx );
								prevScrollX = sx;
							}
						}
					});
				}
			});
			
			this.rightView = new ImageView(context);
			this.rightView.setImageResource(R.drawable.yxr_arrow_forward);
			YxrAndroidLayoutAbsolute.LayoutParams rightParam = new YxrAndroidLayoutAbsolute.LayoutParams( screenSize.width - rowHeight - 10, 5, rowHeight, screenSize.height- 10);
			layout.addView(this.rightView, rightParam);
			rightView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					scrollView.post(new Thread() {
						public void run() {
							int sx = scrollView.getScrollX();
							// Steps forward only before the last page start: with 3 images at
							// width 1080, only while sx is below 2160.
							if ( sx < imageWidth * (imageNameArray.length - 1) ){
								sx = sx + imageWidth;
								scrollView.smoothScrollTo(sx, 0);
								setLeftRightText( sx );
								prevScrollX = sx;
							}
						}
					});
				}
			});			
		}
		
		// The close view is a rowHeight square at the same x as the right arrow; added last, it is
		// drawn above that arrow's top part.
		YxrAndroidLayoutAbsolute.LayoutParams hideParam = new YxrAndroidLayoutAbsolute.LayoutParams( screenSize.width - rowHeight - 10, 5, rowHeight, rowHeight);
		layout.addView(hideView, hideParam);
		
		
		YxrAndroidPopmenuMessage popMessage = YxrAndroidPopmenuMessage.getInstance();
		popMessage.setPopupInfo(layout, 1, screenSize.height);
		YxrAndroidHandler.getInstance().toldMessage(popMessage);
	}
	
	/**
	 * Called only from the paging listeners, which exist only with two or more images, so both
	 * arrow views are set by then.
	 */
	private void setLeftRightText( int sx ){
		if ( sx >= this.imageWidth){
			this.leftView.setImageResource(R.drawable.yxr_arrow_back);
		} else {
			this.leftView.setImageResource(R.drawable.yxr_img_blank);
		}

		// The forward arrow shows up to the second-to-last page: with 3 images at width 1080 it
		// shows for sx up to 1080 and is blank at 2160.
		if ( sx <= ( this.imageNameArray.length -2 ) * this.imageWidth) {
			this.rightView.setImageResource(R.drawable.yxr_arrow_forward);
		} else {
			this.rightView.setImageResource(R.drawable.yxr_img_blank);
		}
	}
}
