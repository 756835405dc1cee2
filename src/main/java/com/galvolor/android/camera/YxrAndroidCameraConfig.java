package com.galvolor.android.camera;

import android.hardware.Camera;

import java.util.List;

public class YxrAndroidCameraConfig {

	// Camera.open throws when there is no camera or another app holds it; the caller then gets null.
	public static Camera openCamera() {
		try {
			return Camera.open();
		} catch (RuntimeException err) {
			return null;
		}
	}

	@SuppressWarnings("rawtypes")
	public static int[] setMinSupportPictureSize(Camera.Parameters params, boolean isMin) {
		int tpWidth = 0; 
    	int tpHeight = 0;
    	List sizeList = params.getSupportedPictureSizes();
    	if (isMin) {
    		tpWidth = Integer.MAX_VALUE;
    		tpHeight = Integer.MAX_VALUE;
	    	for (int ui = 0; ui < sizeList.size(); ui++) {
	    		Camera.Size tpSize = (Camera.Size)sizeList.get(ui);
	    		if (tpSize.width < tpWidth || (tpSize.width == tpWidth && tpSize.height < tpHeight)) {
	    			tpWidth = tpSize.width;
	    			tpHeight = tpSize.height;
	    		}
	    	}
    	} else {
	    	for (int ui = 0; ui < sizeList.size(); ui++) {
	    		Camera.Size tpSize = (Camera.Size)sizeList.get(ui);
	    		if (tpSize.width > tpWidth || (tpSize.width == tpWidth && tpSize.height > tpHeight)) {
	    			tpWidth = tpSize.width;
	    			tpHeight = tpSize.height;
	    		}
	    	}
    	}
    	// Applies only when a value was found; an empty list leaves 0 (max) or MAX_VALUE (min),
    	// and the unchanged pair is still returned.
    	if (tpWidth > 0 && tpWidth < Integer.MAX_VALUE) {
    		params.setPictureSize(tpWidth, tpHeight);
    	}
    	int tpSize[] = new int[2];
    	tpSize[0] = tpWidth;
    	tpSize[1] = tpHeight;
    	return tpSize;
	}

	@SuppressWarnings("rawtypes")
	public static int[] setMinSupportPreviewSize(Camera.Parameters params, boolean isMin) {
    	
    	int tpWidth = 0; 
    	int tpHeight = 0;
    	List sizeList = params.getSupportedPreviewSizes();
    	if (isMin) {
    		tpWidth = Integer.MAX_VALUE;
    		tpHeight = Integer.MAX_VALUE;
	    	for (int ui = 0; ui < sizeList.size(); ui++) {
	    		Camera.Size tpSize = (Camera.Size)sizeList.get(ui);
	    		if (tpSize.width < tpWidth || (tpSize.width == tpWidth && tpSize.height < tpHeight)) {
	    			tpWidth = tpSize.width;
	    			tpHeight = tpSize.height;
	    		}
	    	}
    	} else {
	    	for (int ui = 0; ui < sizeList.size(); ui++) {
	    		Camera.Size tpSize = (Camera.Size)sizeList.get(ui);
	    		if (tpSize.width > tpWidth || (tpSize.width == tpWidth && tpSize.height > tpHeight)) {
	    			tpWidth = tpSize.width;
	    			tpHeight = tpSize.height;
	    		}
	    	}
    	}
    	if (tpWidth > 0 && tpWidth < Integer.MAX_VALUE) {
    		params.setPreviewSize(tpWidth, tpHeight);
    	}
    	int tpSize[] = new int[2];
    	tpSize[0] = tpWidth;
    	tpSize[1] = tpHeight;
    	return tpSize;
    	
	}
	
}
