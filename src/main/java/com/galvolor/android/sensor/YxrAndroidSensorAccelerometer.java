/*
 * Acts as one shared shake detector: it compares the truncated x and y of each accelerometer
 * reading with the previous reading, and posts a toast on a large jump.
 */
package com.galvolor.android.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;

//aim: sensor accelerometer code

public class YxrAndroidSensorAccelerometer implements SensorEventListener 
{
	private static YxrAndroidSensorAccelerometer instance = new YxrAndroidSensorAccelerometer();
	private YxrAndroidSensorAccelerometer() {}
	public static YxrAndroidSensorAccelerometer getInstance() { return instance; }
	
	private YxrAndroidMessageToast toastMsg = new YxrAndroidMessageToast("摇一摇", "W");
	
	/**
	 * -99 marks that no reading has arrived yet, so the first event only stores its values.
	 */
	private int lastX = -99;
	private int lastY = -99;
	private int count = 0;
	private boolean showToast = false;	
	
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}	
	
	public void onSensorChanged(SensorEvent sensorEvent) 
	{
		int x = (int) sensorEvent.values[0];
		int y = (int) sensorEvent.values[1];
		if (lastX != -99 && lastY != -99 && !showToast)
		{
			int dispX = Math.abs(x - lastX);
			int dispY = Math.abs(y - lastY);
			// A change of more than 8 on either axis counts as a shake, e.g. lastX 2 and x -7 give
			// 9.
			if (dispX > 8 || dispY > 8)
			{
				showToast = true;
				YxrAndroidHandler.getInstance().toldMessage(toastMsg);
				count = 0;
			}
		}
		lastX = x;
		lastY = y;
		count++;
		// After a toast, count restarts at 0 and is bumped to 1 on the same event, so 30 more
		// events must arrive before another toast is allowed.
		if (count > 30) showToast = false;
	}

}
