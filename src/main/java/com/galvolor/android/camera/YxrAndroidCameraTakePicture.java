/*
 * Abstract photo capture that shows a camera preview in a dialog and takes a picture on a short
 * tap or the dialog's OK button. The picture is handed to afterGetPictureData as JPEG bytes. The
 * flow is startCameraDevice, then surfaceCreated opens the camera and starts the preview, then
 * takePicture asks for autofocus. onAutoFocus captures only if focusing succeeded, and
 * onPictureTaken rotates and re-encodes the image before calling the hook. Having no camera or a
 * failed focus closes the dialog instead.
 */
package com.galvolor.android.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogDefine;

import java.io.ByteArrayOutputStream;

public abstract class YxrAndroidCameraTakePicture implements SurfaceHolder.Callback, Camera.PictureCallback,
		Camera.AutoFocusCallback {

	private Camera mCamera;
	private YxrAndroidDialogDefine defineDialog;
	private SurfaceView surfaceView;
	/**
	 * Set while a focus-and-capture is in progress; cleared only when autoFocus throws or a new
	 * surface is created.
	 */
	private boolean mTaking;

	public void startCameraDevice() {
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		surfaceView = new SurfaceView(context);
		try {
			SurfaceHolder holder = surfaceView.getHolder();
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			holder.addCallback(this);
		} catch (Exception err) {
			err.printStackTrace();
		}
		surfaceView.setOnTouchListener(new View.OnTouchListener() {
            //first touch position and time
            private float pressX;
            private float pressY;
            private long pressT;
            @Override
            public boolean onTouch(View view, MotionEvent me) {
            	int action = me.getAction();
            	if (action == MotionEvent.ACTION_DOWN) {
            		pressX = me.getX();
            		pressY = me.getY();
            		pressT = System.currentTimeMillis();
                    // Returning true on DOWN is required for Android to deliver the matching UP to
                    // this listener.
                    return true;
            	} else if (action == MotionEvent.ACTION_UP) {
            		float lastX = me.getX();
            		float lastY = me.getY();
            		long lastT = System.currentTimeMillis();
            		boolean isClickOn = false;
            		// A tap means release within 300 ms and under 5 px of movement on each axis.
            		// For example, press at (100,100) and release 200 ms later at (103,98) counts
            		// as a tap; release at (110,100) does not.
            		if ((lastT - pressT) < 300) {
            			if (Math.abs(lastX - pressX) < 5.0f) {
            				if (Math.abs(lastY - pressY) < 5.0f) {
            					isClickOn = true;
            				}
            			}
            		}
            		if (isClickOn) {
            			takePicture();
            		}
                    return true;
            	} else {
                    //not dealing
                    return true;
            	}
            }

        });
		// The anonymous subclass routes the dialog's OK button into the same capture path as a
		// tap.
		defineDialog = new YxrAndroidDialogDefine(surfaceView, "拍照", YxrAndroidDialogContent.getDialogMaxHeight(), 2) {

			@Override
			protected void innerOkButton() {
				YxrAndroidCameraTakePicture.this.takePicture();
			}

		};

		YxrAndroidHandler.getInstance().toldMessage(defineDialog);

	}

	public void takePicture() {
		if (mCamera != null) {
			// Taps that arrive while a capture is in progress are ignored.
			if (mTaking) {
				return;
			}
			mTaking = true;
			try {
				mCamera.autoFocus(this);
			} catch (RuntimeException err) {
				mTaking = false;
			}
		} else {
			// Without an open camera there is nothing to capture, so the dialog is just closed.
			defineDialog.closeDialogLayout();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mTaking = false;
		mCamera = YxrAndroidCameraConfig.openCamera();
		if (mCamera == null) {
			return;
		}
		if (!YxrAndroidPlateConfig.isUpperScreen()) {
			mCamera.setDisplayOrientation(90);
		}
		Camera.Parameters parameters = mCamera.getParameters();
		// JPEG output is requested, with a 90-degree rotation set in the camera parameters.
		parameters.setPictureFormat(PixelFormat.JPEG);
		parameters.set("rotation", 90); // 设置成顺时针旋转90度
		parameters.set("orientation", "portrait");
		mCamera.setParameters(parameters);
		// This runs on every device, so the preview ends up rotated 90 degrees whatever the check
		// above decided.
		mCamera.setDisplayOrientation(90);
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (Exception err) {
		}
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			try {
				mCamera.stopPreview();
			} catch (Exception err) {
			}
			mCamera.release();
			mCamera = null;
		}
	}


	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (success) {
			// Only the JPEG callback is passed; the shutter and raw callbacks are null.
			camera.takePicture(null, null,this);
		} else {
			defineDialog.closeDialogLayout();
		}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
	    defineDialog.closeDialogLayout();
		byte[] imgData = data;
		try {
	        // If decoding fails or throws, the camera's original bytes go to the hook unchanged;
	        // otherwise the image is rotated 270 degrees and re-encoded at quality 100.
	        Bitmap mbitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

			if (mbitmap != null) {
				Matrix matrix = new Matrix();
				 matrix.setRotate(270);// 旋转270度
				mbitmap = Bitmap.createBitmap(mbitmap, 0, 0, mbitmap.getWidth(),
						mbitmap.getHeight(), matrix, true);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				imgData = baos.toByteArray();
			}
		} catch (Exception err) {
		}
		afterGetPictureData(imgData);
	}
	
	/**
	 * Hook for subclasses that receives the final JPEG bytes; it does nothing by default.
	 */
	protected void afterGetPictureData(byte[] data) {
		
	}

}
