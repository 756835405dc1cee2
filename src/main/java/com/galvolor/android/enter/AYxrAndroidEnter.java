/*
 * Base for entry pages that fill the root layout. Subclasses build the page and report through
 * isDirectEnterPlate whether entry happens directly.
 */
package com.galvolor.android.enter;

import android.app.Activity;

import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.size.YxrDimension;

public abstract class AYxrAndroidEnter {

	public AYxrAndroidEnter(){
		
	}
	
	public boolean isDirectEnterPlate(){
		return true;
	}
	
	public abstract void fillAndroidEnterPage(Activity rootActivity, YxrDimension fillSize, 
			YxrAndroidLayoutAbsolute rootViewGroup);

}
