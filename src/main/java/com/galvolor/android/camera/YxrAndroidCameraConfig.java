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
		int bestWidth = 0; 
    	int bestHeight = 0;
    	List sizeList = params.getSupportedPictureSizes();
    	if (isMin) {
    		bestWidth = Integer.MAX_VALUE;
    		bestHeight = Integer.MAX_VALUE;
	    	for (int i = 0; i < sizeList.size(); i++) {
	    		Camera.Size size = (Camera.Size)sizeList.get(i);
	    		if (size.width < bestWidth || (size.width == bestWidth && size.height < bestHeight)) {
	    			bestWidth = size.width;
	    			bestHeight = size.height;
	    		}
	    	}
    	} else {
	    	for (int i = 0; i < sizeList.size(); i++) {
	    		Camera.Size size = (Camera.Size)sizeList.get(i);
	    		if (size.width > bestWidth || (size.width == bestWidth && size.height > bestHeight)) {
	    			bestWidth = size.width;
	    			bestHeight = size.height;
	    		}
	    	}
    	}
    	// Applies only when a value was found; an empty list leaves 0 (max) or MAX_VALUE (min),
    	// and the unchanged pair is still returned.
    	if (bestWidth > 0 && bestWidth < Integer.MAX_VALUE) {
    		params.setPictureSize(bestWidth, bestHeight);
    	}
    	int chosenSize[] = new int[2];
    	chosenSize[0] = bestWidth;
    	chosenSize[1] = bestHeight;
    	return chosenSize;
	}

	@SuppressWarnings("rawtypes")
	public static int[] setMinSupportPreviewSize(Camera.Parameters params, boolean isMin) {
    	
    	int bestWidth = 0; 
    	int bestHeight = 0;
    	List sizeList = params.getSupportedPreviewSizes();
    	if (isMin) {
    		bestWidth = Integer.MAX_VALUE;
    		bestHeight = Integer.MAX_VALUE;
	    	for (int i = 0; i < sizeList.size(); i++) {
	    		Camera.Size size = (Camera.Size)sizeList.get(i);
	    		if (size.width < bestWidth || (size.width == bestWidth && size.height < bestHeight)) {
	    			bestWidth = size.width;
	    			bestHeight = size.height;
	    		}
	    	}
    	} else {
	    	for (int i = 0; i < sizeList.size(); i++) {
	    		Camera.Size size = (Camera.Size)sizeList.get(i);
	    		if (size.width > bestWidth || (size.width == bestWidth && size.height > bestHeight)) {
	    			bestWidth = size.width;
	    			bestHeight = size.height;
	    		}
	    	}
    	}
    	if (bestWidth > 0 && bestWidth < Integer.MAX_VALUE) {
    		params.setPreviewSize(bestWidth, bestHeight);
    	}
    	int chosenSize[] = new int[2];
    	chosenSize[0] = bestWidth;
    	chosenSize[1] = bestHeight;
    	return chosenSize;
    	
	}
	
}
