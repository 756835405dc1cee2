package com.galvolor.android.content.timer;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.galvolor.android.view.AYxrAndroidView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Flashes a view's background between a highlight drawable and its own background, then restores
 * the original.
 */
public class YxrAndroidTimerFlashWhenError {

	private View flashView;
	private Drawable flashDrawable;
	private int flashCount;
	private int periodTime;
	
	private int flashIndex = 0;
	private Timer flashTimer;
	private Drawable backDrawable;
	
	// The flash still running on each view. Every caller flashes through a new instance, so a flash
	// started while another is showing its highlight takes the real background from that one.
	private static final Map RUNNING_FLASH = new HashMap();
	
	public YxrAndroidTimerFlashWhenError(View flashView)
	{
		this(flashView
			,AYxrAndroidView.getViewBorderDrawable(Color.RED, Color.WHITE)
			, 3, 300);
	}
	
	public YxrAndroidTimerFlashWhenError(View flashView
			, int flashCount, int periodTime)
	{
		this(flashView
				,AYxrAndroidView.getViewBorderDrawable(Color.RED, Color.WHITE)
				,flashCount, periodTime);
	}
	
	public YxrAndroidTimerFlashWhenError(View flashView
			,Drawable flashDrawable 
			, int flashCount, int periodTime)
	{
		this.flashView = flashView;
		this.flashDrawable = flashDrawable;
		this.flashCount = flashCount;
		this.periodTime = periodTime;
	}
	
	/**
	 * Does nothing but print when the view is null; otherwise saves the current background (or,
	 * while another flash still runs on the view, the one that flash saved) to restore later.
	 */
	public void startFlashView() {
		if (flashView == null) {
			System.out.println(">>>>the view to flash is null");
		} else {
			
			synchronized (RUNNING_FLASH) {
				YxrAndroidTimerFlashWhenError running = (YxrAndroidTimerFlashWhenError) RUNNING_FLASH.put(flashView, this);
				backDrawable = (running == null) ? flashView.getBackground() : running.backDrawable;
			}
			
			// Non-positive counts fall back to 3 flashes and periods below 100 ms are raised to
			// 100 ms.
			if (flashCount <= 0) {
				flashCount = 3;
			}
			if (periodTime <= 100) {
				periodTime = 100;
			}
	
			// Restarting cancels any running timer so two tasks never toggle the same view.
			if (flashTimer != null) {
				flashTimer.cancel();
				flashTimer = null;
			}
	
			flashIndex = 0;
			flashTimer = new Timer();
	
			YxrAndroidFlashTask flashTask = new YxrAndroidFlashTask();
	
			flashTimer.schedule(flashTask, 100, periodTime);
		}
	}

	private class YxrAndroidFlashTask extends TimerTask{

		/**
		 * Runs on the timer thread, so view changes are posted to the UI thread. With flashCount 3
		 * the ticks 1 to 6 alternate, and tick 7 stops the timer and restores the background.
		 */
		public void run() {
			flashIndex++;
			if(flashIndex > flashCount*2){
				flashTimer.cancel();
				synchronized (RUNNING_FLASH) {
					if (RUNNING_FLASH.get(flashView) == YxrAndroidTimerFlashWhenError.this) {
						RUNNING_FLASH.remove(flashView);
					}
				}
				
				flashView.post(new Thread(){
					public void run(){
						flashView.setBackgroundDrawable(backDrawable);
					}
				});
			}else{
				
				flashView.post(new Thread(){
					public void run(){
						// Even ticks show the flash drawable, odd ticks the saved background.
						if(flashIndex%2 == 0){
							flashView.setBackgroundDrawable(flashDrawable);
						}else{
							flashView.setBackgroundDrawable(backDrawable);
						}
					}
				});
				
			}
			
		}
		
	}
	
}
