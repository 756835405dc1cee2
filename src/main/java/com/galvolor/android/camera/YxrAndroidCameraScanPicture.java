/*
 * Barcode scanner that shows the camera preview inside a dialog, decodes preview frames with
 * ZXing, and passes the found text to afterScanCodeData for subclasses. startCameraDevice only
 * builds the surface and dialog. surfaceCreated then opens the camera, records the preview size,
 * starts a per-frame callback and autofocus, and registers an accelerometer listener;
 * surfaceDestroyed undoes both. onPreviewFrame drops frames while one is being handled, and
 * onSensorChanged asks for a new autofocus some readings after the device moves.
 */
package com.galvolor.android.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogDefine;
import com.galvolor.android.view.component.source.YxrPlanarYUVLuminanceSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidCameraScanPicture implements SurfaceHolder.Callback, Camera.PreviewCallback,
		Camera.AutoFocusCallback, SensorEventListener {

	protected Camera mCamera;
	protected SurfaceView surfaceView;

	/**
	 * Preview dimensions read in surfaceCreated; they stay 0 until then and drive the rotation
	 * loop and the luminance source size.
	 */
	protected int prvWidth = 0;
	protected int prvHeight = 0;
	protected int prvFormat = ImageFormat.NV21;
	protected String prvFormatString;
	protected byte[] currentData;
	/**
	 * True while a frame is being handled; onPreviewFrame ignores frames that arrive while it is
	 * set.
	 */
	protected boolean isDealImage = false;
	
	private YxrAndroidDialogDefine defineDialog;
	private Map hints = new HashMap();
	/**
	 * -1 means no frame has been seen yet.
	 */
	private long prevTakeTime = -1;

	/**
	 * Sensor tick at which movement was first noticed; -1 means no refocus is pending.
	 */
	private int focusCount = -1;
	/**
	 * Number of readings to wait after movement before refocusing.
	 */
	private int needFocusC = 10;
	private int sensorCount = 0;
	/**
	 * All three last values at -1 mark that no reading has arrived yet.
	 */
	private float lastX = -1;
	private float lastY = -1;
	private float lastZ = -1;

	@SuppressWarnings("unchecked")
	public YxrAndroidCameraScanPicture() {

		// The list goes into the map before it is filled; the map holds the same list object, so
		// the added formats still appear under POSSIBLE_FORMATS.
		List totalFormats = new ArrayList();
        hints.put(DecodeHintType.POSSIBLE_FORMATS, totalFormats);
		totalFormats.add(BarcodeFormat.UPC_A);
		totalFormats.add(BarcodeFormat.UPC_E);
		totalFormats.add(BarcodeFormat.EAN_13);
		totalFormats.add(BarcodeFormat.EAN_8);
		totalFormats.add(BarcodeFormat.RSS_14);
		totalFormats.add(BarcodeFormat.CODE_39);
		totalFormats.add(BarcodeFormat.CODE_93);
		totalFormats.add(BarcodeFormat.CODE_128);
		totalFormats.add(BarcodeFormat.ITF);
		totalFormats.add(BarcodeFormat.QR_CODE);
		totalFormats.add(BarcodeFormat.DATA_MATRIX);

	}

	/**
	 * The camera is not opened here; that waits for surfaceCreated, once the surface inside the
	 * dialog exists.
	 */
	public void startCameraDevice() {
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		surfaceView = new SurfaceView(context);
		try {
			SurfaceHolder holder = surfaceView.getHolder();
			// Older Android versions need push buffers for camera preview surfaces; newer versions
			// ignore this setting.
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			holder.addCallback(this);
			
			defineDialog = new YxrAndroidDialogDefine(surfaceView, "扫描", YxrAndroidDialogContent.getDialogMaxHeight(), 1);
			defineDialog.setButtonText("放弃", "取消");
			YxrAndroidHandler.getInstance().toldMessage(defineDialog);
			
		} catch (Exception err) {
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// With no camera available, this returns with no preview, no frame callback and no sensor
		// listener.
		mCamera = YxrAndroidCameraConfig.openCamera();
		if (mCamera == null) {
			return;
		}
		if (!YxrAndroidPlateConfig.isUpperScreen()) {
			mCamera.setDisplayOrientation(90);
		}		
		Camera.Parameters parameters = mCamera.getParameters();
	    // The preview size is read rather than set, so decoding works on the device's default
	    // preview size.
	    Camera.Size prvSize = parameters.getPreviewSize();
		prvWidth = prvSize.width;
		prvHeight = prvSize.height;
		prvFormat = parameters.getPreviewFormat();
		prvFormatString = parameters.get("preview-format");
		// The callback is set before startPreview so the first frames already reach
		// onPreviewFrame.
		mCamera.setPreviewCallback(this);
		
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (Exception err) {
		}

		mCamera.autoFocus(this);
		SensorManager sensorMgr = (SensorManager) YxrAndroidUIManager.getInstance().getRootActivity().getSystemService(Context.SENSOR_SERVICE);
		Sensor acceleromererSensor=sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer feeds onSensorChanged, which triggers refocusing after movement.
		sensorMgr.registerListener(this, acceleromererSensor, SensorManager.SENSOR_DELAY_NORMAL);

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			// The frame callback is cleared before stopping and releasing, so no frame arrives for
			// a released camera.
			mCamera.setPreviewCallback(null);
			try {
				mCamera.stopPreview();
			} catch (Exception err) {
			}
			mCamera.release();
			mCamera = null;
		}
		SensorManager sensorMgr = (SensorManager) YxrAndroidUIManager.getInstance().getRootActivity().getSystemService(Context.SENSOR_SERVICE);
		sensorMgr.unregisterListener(this);
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (!isDealImage) {
			currentData = data;
			afterGetPreviewData(data);
		}
	}
	
	private MultiFormatReader multiFormatReader = new MultiFormatReader();

	
	/**
	 * The first frame only records the time and is not decoded. Later frames update the time and
	 * are decoded; a gap under 500 ms only clears isDealImage early.
	 */
	protected void afterGetPreviewData(byte[] data) {
		isDealImage = true;
		if (prevTakeTime != -1) {
			long currTakeTime = System.currentTimeMillis();
			if (currTakeTime - prevTakeTime < 500) {
				isDealImage = false;
			}
			prevTakeTime = currTakeTime;
		} else {
			prevTakeTime = System.currentTimeMillis();
			isDealImage = false;
			return;
		}
		
		Result rawResult = null;

		// rotate the luminance plane by 90 degrees
		byte[] rotatedData = new byte[data.length];

		// This rotates the W-by-H luminance plane 90 degrees clockwise: pixel (x, y) moves to row
		// x, column H-1-y. For example, with W=4 and H=2, source index 1 (x=1, y=0) lands at
		// 1*2+2-0-1=3. Chroma bytes after the plane stay zero.
		for (int y = 0; y < prvHeight; y++) {

			for (int x = 0; x < prvWidth; x++)
				rotatedData[x * prvHeight + prvHeight - y - 1] = data[x + y
						* prvWidth];
		}

		// Width and height are swapped because the rotated image is prvHeight wide and prvWidth
		// tall; the crop covers the whole frame from 0,0.
		YxrPlanarYUVLuminanceSource source = new YxrPlanarYUVLuminanceSource(rotatedData,
				prvHeight, prvWidth, 0, 0,
				prvHeight, prvWidth);
		
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		try {
			// A ReaderException means no code was found in this frame, so rawResult stays null;
			// reset in finally clears reader state before the next frame.
			rawResult = multiFormatReader.decodeWithState(bitmap);

		} catch (ReaderException ex) {

		} finally {
			multiFormatReader.reset();

		}
		if (rawResult != null) {
			String barCode = rawResult.getText();
			// Empty text is ignored; the dialog is closed before the subclass gets the code.
			if (barCode != null && barCode.length() > 0) {
				if (defineDialog != null) {
					defineDialog.closeDialogLayout();
				}
				System.out.println(">>>>scan code: " + barCode);
				afterScanCodeData(barCode);
			}
		}
		
		// Cleared so the next preview frame can be handled.
		isDealImage = false;
	}
	
	/**
	 * Hook for subclasses; it does nothing by default.
	 */
	protected void afterScanCodeData(String barCode) {
		
	}
	
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		System.out.println(">>>>onAutoFocus=" + success);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[SensorManager.DATA_X];
		float y = event.values[SensorManager.DATA_Y];
		float z = event.values[SensorManager.DATA_Z];
		// The first reading only stores a baseline.
		if (lastX == -1 && lastY == -1 && lastZ == -1) {
			lastX = x;
			lastY = y;
			lastZ = z;
		} else {
			sensorCount = sensorCount + 1;
			
			// A change above 0.5 on any axis records the current tick once, while no refocus is
			// pending.
			if (Math.abs(x - lastX) > 0.5 || Math.abs(y - lastY) > 0.5 || Math.abs(z - lastZ) > 0.5) {
				if (focusCount == -1) {
					focusCount = sensorCount;
				}
			}

			// Example: movement seen at tick 5 sets focusCount to 5; at tick 16, 16-5=11 exceeds
			// 10, so autofocus runs and the pending mark is cleared.
			if (focusCount > 0 && sensorCount - focusCount > needFocusC) {
				if (mCamera != null) {
					mCamera.autoFocus(this);
				}
				focusCount = -1;
			}
			lastX = x;
			lastY = y;
			lastZ = z;
			
		}
	}

}
