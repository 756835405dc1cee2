/*
 * Vibrates the device and plays a bundled beep a set number of times, both through the root
 * activity held by the UI manager. The play counters are static and shared, so starting a new beep
 * sequence resets the index that any still-playing player reads in its completion callback.
 */
package com.galvolor.android.device;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Vibrator;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;

public class YxrAndroidDeviceAudioShake {

	private static int playCount = 1;
	private static int playIndex = 0;
	
	public static void vibrateDeviceForTime(long vibrateTime)
	{
		Vibrator vibrator = (Vibrator)YxrAndroidUIManager.getInstance().getRootActivity().getSystemService(Activity.VIBRATOR_SERVICE);
		vibrator.vibrate(vibrateTime);
	}
	
	public static void playBeepSoundForTime(int count)
	{
		// A zero or negative count leaves playCount at its last value, so that earlier count
		// repeats.
		if (count > 0) {
			YxrAndroidDeviceAudioShake.playCount = count;
		}
		YxrAndroidDeviceAudioShake.playIndex = 0;
		
		final Activity context = YxrAndroidUIManager.getInstance().getRootActivity();
		
		// Makes the hardware volume keys adjust the music stream the beep plays on while this
		// activity is in front.
		context.setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		
		final MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(new OnCompletionListener(){

			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.seekTo(0);
				// Each start, including the first one below, adds one to playIndex. For a count of
				// 3, the first start makes the index 1, completions replay at 1 and 2, and at 3
				// the player is released, giving three plays.
				if(playIndex < playCount){
					try{
						mediaPlayer.start();
						
						YxrAndroidDeviceAudioShake.playIndex++;
					}catch(Exception e){
						mediaPlayer.release();
					}
				} else {
					mediaPlayer.release();
				}
			}
			
		});
		AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep);
		try {
			mediaPlayer.setDataSource(file.getFileDescriptor(),
					file.getStartOffset(), file.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();
			
			YxrAndroidDeviceAudioShake.playIndex++;
			
		} catch (Exception e) {
			// If opening or preparing the resource fails, the player is released, so no sound
			// plays and no completion fires.
			mediaPlayer.release();
		}
	}
	
}
