/*
 * Holds the single root activity, the measured screen metrics, and the stacked layout containers
 * that hold screens, messages, popups and dialogs. initScreenManager must run first, before the
 * activity's content is set, because it requests a window with no title. It also records the
 * metrics and classifies the device as pad or phone. initSwingManager then reads the status bar
 * height and builds the container stack. Size helpers scale design values by the ratio of device
 * density to 240; row height and text size are computed on first use and cached. exitSystem
 * shrinks the root container away and then ends the process.
 */
package com.galvolor.android.content;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.lang.reflect.Field;

public class YxrAndroidUIManager {
	/**
	 * Reference density: layout values are designed for 240 dpi and scaled by density/240.
	 */
	private static final int ANDROID_DESITY = 240;
	
	private static YxrAndroidUIManager instance = new YxrAndroidUIManager();

	private Activity rootActivity;
	private YxrAndroidLayoutAbsolute rootViewGroup; // 根容器
	private YxrAndroidLayoutAbsolute msgViewGroup; // 全局消息容器
	private YxrAndroidLayoutAbsolute popViewGroup; // 弹出窗口容器
	private YxrAndroidLayoutAbsolute dlgViewGroup; // 对话框容器

	/**
	 * Subtracted from one side in getScreenSize; initSwingManager replaces it with the system
	 * status bar height or the default row height.
	 */
	private int titleHeight = 30; // 标题高度
	/**
	 * These defaults only hold until initScreenManager replaces them with the display metrics.
	 */
	private int screenWidth = 480;
	private int screenHeight = 800;
	private int screenDesity = 240; //像素密度
	
	/**
	 * e.g. a density of 480 gives 2.0, so a 10-pixel margin becomes 20.
	 */
	private double desityRate = 1.0; //与安卓240的像素密度比例
	private double screenSize = 3.5; //屏幕打小，单位寸
	/**
	 * 0 means not yet measured; getDefaultRowHeight fills it once.
	 */
	private int textRowHeight = 0;
	private int viewTextSize = -1; //组件文字高度，默认是-1时，表示用默认
	
	public YxrPermanentAction keyActionOnForm; // 窗口键响应事件


	public static YxrAndroidUIManager getInstance() {
		return instance;
	}

	private YxrAndroidUIManager() {
		
	}
		
	/**
	 * 设置屏幕的基本参数，包括分辨率、像素密度、每寸多少像索等
	 * @param rootActivity
	 */
	public void initScreenManager(Activity rootActivity){
		this.rootActivity = rootActivity;
		
		DisplayMetrics dm=new DisplayMetrics();
		rootActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;	
		screenDesity = dm.densityDpi;
		// e.g. 320 dpi gives 320/240, about 1.33.
		desityRate = 1.0*screenDesity/ANDROID_DESITY; //与安卓240的像素密度比例
		screenSize = YxrAndroidScreenUtil.getScreenInchSize(screenWidth, screenHeight, screenDesity);//屏幕打小，单位寸
		
		// A diagonal of 7 inches or more counts as a pad, which decides how getScreenSize orients
		// width and height.
		YxrAndroidPlateConfig.DEVICE_TYPE_NAME = (screenSize>=7)?"PAD":"PHONE";
		
		
		System.out.println(">>>>screen: "+screenWidth+"*"+screenHeight+"; desity: "+screenDesity+"; size: "+screenSize);
		System.out.println(">>>>Android SDK Version: "+YxrAndroidPlateConfig.ANDROID_SDK_VERSION);
		
		//去除android自己的问题栏
		rootActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//判断是竖屏还是横屏
		int screenOrient = rootActivity.getRequestedOrientation(); // 获得屏幕显示方式属性
		// When isUpperScreen holds, the activity is fixed to landscape, otherwise to portrait, and
		// only if it is not already requested that way.
		if(YxrAndroidPlateConfig.isUpperScreen()){
			if (screenOrient != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) { // 屏幕始终维持横向显示，不随手机翻转
				rootActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}else{
			if (screenOrient != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { // 屏幕始终维持纵向显示，不随手机翻转
				rootActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
	}
	
	/**
	 * Returns width and height with the status height taken off one side, so phones are
	 * portrait-shaped and pads landscape-shaped whatever the raw metrics report. The string is
	 * compared by reference, which holds here because only literals are assigned above.
	 */
	public YxrDimension getScreenSize() {		
		if(YxrAndroidPlateConfig.DEVICE_TYPE_NAME == "PHONE"){
			if(screenWidth < screenHeight){
				return new YxrDimension(screenWidth, screenHeight-titleHeight);
				
			} else{
				// e.g. a phone reporting 800x480 with a status height of 30 yields 480 wide by 770
				// high.
				return new YxrDimension(screenHeight, screenWidth-titleHeight);
			} 
		} else {
			if(screenWidth > screenHeight){
				return new YxrDimension(screenWidth, screenHeight-titleHeight);
				
			} else{
				return new YxrDimension(screenHeight, screenWidth-titleHeight);
			} 		
		}
	}

	public int getStatusHeight() {		
		return titleHeight;
	}
	
	public int getDefaultRowHeight(){
		// Picks a height cap by density bucket, then measures an EditText holding one line of
		// sample text with no size limit. The smaller of the two is kept; e.g. at 240 dpi with a
		// measured 60, the row height is 52. This needs rootActivity, so initScreenManager must
		// have run.
		if (textRowHeight == 0){
			int defineHeight = 0;
			if (screenDesity <= 160){
				defineHeight = 36;
			}else if (screenDesity <= 240) {
				defineHeight = 52;
			} else if (screenDesity <= 320) {
				defineHeight = 72;
			} else if (screenDesity <= 480) {
				defineHeight = 102;
			}else {
				defineHeight = 144;
			} 
			
			EditText txtFld = new EditText(rootActivity);
			txtFld.setText("YONGQING");
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			txtFld.measure(w, h);
			int measureHeight = txtFld.getMeasuredHeight();		
			textRowHeight = Math.min(defineHeight, measureHeight);
		}
		
		return textRowHeight;
	}
		
	/**
	 * Scales all four values in place by the density rate, truncating, and returns the same
	 * object; e.g. a rate of 1.33 turns 10 into 13.
	 */
	public YxrRectangle getAndroidPadding(YxrRectangle rect) {		
		rect.x = (int)(rect.x * desityRate);
		rect.y = (int)(rect.y * desityRate);
		rect.width = (int)(rect.width * desityRate);
		rect.height = (int)(rect.height * desityRate);
		
		return rect;
	}

	/**
	 * Same in-place density scaling as getAndroidPadding.
	 */
	public YxrRectangle getAndroidMargin(YxrRectangle rect) {
		rect.x = (int)(rect.x * desityRate);
		rect.y = (int)(rect.y * desityRate);
		rect.width = (int)(rect.width * desityRate);
		rect.height = (int)(rect.height * desityRate);
		
		return rect;
	}
	
	public int getDesityRateValue(int value) {
		return (int) (value * desityRate);
	}
	
	//获取默认标签文字的大小
	public int getDefaultTextSize(){
		if(viewTextSize == -1){
			viewTextSize = 14; //需要根据实际的系统字体效果判定
		}
		
		return viewTextSize;
	}
	
	public double getScreenSizeInch() {
		return screenSize;
	}
	
	public int getScreenDesity() {
		return screenDesity;
	}
	
	/**
	 * Recomputes the same ratio as desityRate from the current density rather than reading the
	 * stored field.
	 */
	public double getMarginPaddingRate() {
		return (1.0*screenDesity)/ANDROID_DESITY;
	}
	
	public void initSwingManager(Activity rootActivity){
		//获取安卓系统配置的状态栏高度，取不到时用默认行高
		try {
			// Looks up the status bar dimension id in the platform's internal resource class by
			// reflection. Any failure falls back to the default row height.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object dimen = c.newInstance();
			Field field = c.getField("status_bar_height");
			int resourceId = Integer.parseInt(field.get(dimen).toString());
			titleHeight = rootActivity.getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e) {
			titleHeight = getDefaultRowHeight();
		}
		
		YxrAndroidLayoutAbsolute activityGroup = new YxrAndroidLayoutAbsolute(rootActivity);
		activityGroup.setId(1690200);

		// Containers are added in this order: the root at full screen width and height, then the
		// message, popup and dialog containers. Later children draw above earlier ones, so dialogs
		// sit on top.
		rootViewGroup = new YxrAndroidLayoutAbsolute(rootActivity);
		activityGroup
				.addView(rootViewGroup, new YxrAndroidLayoutAbsolute.LayoutParams(0, 0, screenWidth, screenHeight));

		msgViewGroup = new YxrAndroidLayoutAbsolute(rootActivity);
		activityGroup.addView(msgViewGroup, new YxrAndroidLayoutAbsolute.LayoutParams(0, 0, 0, 0));

		popViewGroup = new YxrAndroidLayoutAbsolute(rootActivity);
		activityGroup.addView(popViewGroup, new YxrAndroidLayoutAbsolute.LayoutParams(0, 0, 0, 0));

		dlgViewGroup = new YxrAndroidLayoutAbsolute(rootActivity);
		activityGroup.addView(dlgViewGroup, new YxrAndroidLayoutAbsolute.LayoutParams(0, 0, 0, 0));

		activityGroup.setBackgroundColor(Color.WHITE);
		rootActivity.setContentView(activityGroup);
	}
	
	public Activity getRootActivity() {
		return this.rootActivity;
	}

	public YxrAndroidLayoutAbsolute getRootViewGroup() {
		return rootViewGroup;
	}

	public YxrAndroidLayoutAbsolute getInfoViewGroup() {
		return msgViewGroup;
	}

	public YxrAndroidLayoutAbsolute getPopupViewGroup() {
		return popViewGroup;
	}

	public YxrAndroidLayoutAbsolute getDialogViewGroup() {
		return dlgViewGroup;
	}
		
	/**
	 * Static guard so that repeated calls start only one shutdown.
	 */
	private static boolean isExiting = false;
	public void exitSystem() {
		if (isExiting == false) {
			isExiting = true;
			final Activity activity = getInstance().getRootActivity();

			// 0 moves the task to the back, 1 finishes the activity, and 2 runs a shrink animation
			// before finishing and killing the process.
			int exitType = 2;
			if(exitType == 0) {
		        activity.moveTaskToBack(true);
			} else if(exitType == 1) {
				activity.finish();
			} else if(exitType == 2) {
				//缩小动画结束后关闭应用并结束进程
		        rootViewGroup.post(new Thread() {
		        	public void run() {
		        		// Raises the root container above the message, popup and dialog containers
		        		// so the shrink is visible.
		        		rootViewGroup.bringToFront(); //把不显示的主窗口组，拉到前面

		        		YxrDimension size = YxrAndroidUIManager.getInstance().getScreenSize();
		        		// Shrinks both axes from full size to 0.01 around the centre of the screen
		        		// size, over 200 ms.
		        		Animation scaleAnim = new ScaleAnimation(1.0f, 0.01f, 1.0f, 0.01f, size.width/2, size.height/2); //缩小0.01倍
		        		scaleAnim.setDuration(200);
		        		scaleAnim.setAnimationListener(new Animation.AnimationListener() {
		        			public void onAnimationEnd(Animation animation) {
		        		        // The activity is finished and the process killed only after the
		        		        // animation ends.
		        		        activity.finish();
		        		        android.os.Process.killProcess(android.os.Process.myPid());
		        			}
		        			public void onAnimationRepeat(Animation animation) {
		        			}
		        			public void onAnimationStart(Animation animation) {
		        			}		        			
		        		});

		        		rootViewGroup.startAnimation(scaleAnim);
		        	}
		        });			
			}
		}
	}
	
	//根据android组件转换为Bitmap
	public static Bitmap convertDrawableToBitmap(Drawable drawable) {
		// Creates a bitmap at the drawable's intrinsic size and draws the drawable onto it. It
		// uses 16-bit RGB_565 only when the drawable reports itself opaque, otherwise ARGB_8888 to
		// keep transparency.
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		Bitmap.Config config = Bitmap.Config.RGB_565;
		if (drawable.getOpacity() != PixelFormat.OPAQUE){
			config = Bitmap.Config.ARGB_8888;			
		}		
		
		Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());    
		drawable.draw(canvas);
		return bitmap;
	}	
}
