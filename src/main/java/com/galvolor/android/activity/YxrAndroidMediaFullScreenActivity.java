/*
 * Full-screen landscape activity that plays the media whose path and start position were left in
 * the shared temporary cache under "MediaPath" and "MediaPosition". onCreate wraps the path in a
 * media-pane model and turns it into an Android component through the current work form. It then
 * hands that component this activity and the start position, and shows its view sized to the whole
 * display. onDestroy tells the component it has been removed before the activity's own teardown
 * runs.
 */
package com.galvolor.android.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.other.YxrAndroidComponentMediaPane;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentViewComponentMediaPane;
import com.galvolor.size.YxrRectangle;

public class YxrAndroidMediaFullScreenActivity extends Activity{

	private YxrAndroidComponentMediaPane androidShow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android only accepts window features before content is set, so this must stay ahead of
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		DisplayMetrics dispMetrics = new DisplayMetrics();
		// The display size read here becomes the rectangle the pane lays its view out in.
		getWindowManager().getDefaultDisplay().getMetrics(dispMetrics);
    	int screenWidth = dispMetrics.widthPixels;
    	int screenHeight = dispMetrics.heightPixels;
    	
		String mediaPath = YxrAndroidCacheTemporary.getInstance().readCacheShare("MediaPath");
		String mediaPosition = YxrAndroidCacheTemporary.getInstance().readCacheShare("MediaPosition");
		// A missing or non-numeric cached position throws in parseInt; the error is swallowed and
		// playback starts from 0.
		int position = 0;
		try {
			position = Integer.parseInt(mediaPosition);
		} catch (Exception err) {
		}

		YxrPermanentViewComponentMediaPane mediaModel = new YxrPermanentViewComponentMediaPane();
		mediaModel.viewValue.elementValue = mediaPath;
		YxrPermanentTableForm workForm = YxrAndroidViewUtil.getCurrentWorkForm();
		androidShow = (YxrAndroidComponentMediaPane)YxrAndroidViewUtil.getAndroidView(mediaModel, workForm);
		androidShow.setFullScreenActivity(this, position);

		YxrRectangle screenRec = new YxrRectangle(0, 0, screenWidth, screenHeight); 	
		View androidView = androidShow.getAndroidView(screenRec);
		setContentView(androidView);
	}
	
	@Override
	public void onDestroy() {
		// Runs before super.onDestroy, so the pane reacts to removal while the activity is still
		// intact.
		androidShow.performWhenRemoved();
		
		super.onDestroy();
	}
	
}
