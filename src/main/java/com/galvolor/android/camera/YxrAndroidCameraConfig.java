/*
 * Static camera helpers: one opens the default camera without throwing, and the others pick the
 * smallest or largest supported picture or preview size. Both size setters share chooseSize, which
 * scans the list once and returns {width, height}. They write the choice into the given Parameters
 * only; applying it to a camera is left to the caller.
 */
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

	/**
	 * The chosen pair is returned even when nothing was set, so callers should check it for 0 or
	 * Integer.MAX_VALUE.
	 */
	public static int[] setMinSupportPictureSize(Camera.Parameters params, boolean isMin) {
    	int chosenSize[] = chooseSize(params.getSupportedPictureSizes(), isMin);
    	// With an empty list, width stays Integer.MAX_VALUE in smallest mode or 0 in largest mode,
    	// and this check skips the set in both cases.
    	if (chosenSize[0] > 0 && chosenSize[0] < Integer.MAX_VALUE) {
    		params.setPictureSize(chosenSize[0], chosenSize[1]);
    	}
    	return chosenSize;
	}

	public static int[] setMinSupportPreviewSize(Camera.Parameters params, boolean isMin) {
    	int chosenSize[] = chooseSize(params.getSupportedPreviewSizes(), isMin);
    	if (chosenSize[0] > 0 && chosenSize[0] < Integer.MAX_VALUE) {
    		params.setPreviewSize(chosenSize[0], chosenSize[1]);
    	}
    	return chosenSize;
	}

	// The smallest (isMin) or largest size of the list, by width and then height, as {width, height}.
	@SuppressWarnings("rawtypes")
	private static int[] chooseSize(List sizeList, boolean isMin) {
		int bestWidth = 0; 
    	int bestHeight = 0;
    	if (isMin) {
    		bestWidth = Integer.MAX_VALUE;
    		bestHeight = Integer.MAX_VALUE;
	    	for (int i = 0; i < sizeList.size(); i++) {
	    		Camera.Size size = (Camera.Size)sizeList.get(i);
	    		// Example in smallest mode with 640x480, 320x240, 320x200: 640x480 replaces MAX,
	    		// 320x240 wins on width, and 320x200 wins the width tie on height.
	    		if (size.width < bestWidth || (size.width == bestWidth && size.height < bestHeight)) {
	    			bestWidth = size.width;
	    			bestHeight = size.height;
	    		}
	    	}
    	} else {
	    	// Largest mode starts from 0, so the first size with a positive width replaces it.
	    	for (int i = 0; i < sizeList.size(); i++) {
	    		Camera.Size size = (Camera.Size)sizeList.get(i);
	    		if (size.width > bestWidth || (size.width == bestWidth && size.height > bestHeight)) {
	    			bestWidth = size.width;
	    			bestHeight = size.height;
	    		}
	    	}
    	}
    	int chosenSize[] = new int[2];
    	chosenSize[0] = bestWidth;
    	chosenSize[1] = bestHeight;
    	return chosenSize;
	}
	
}
