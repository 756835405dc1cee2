/*
 * Base unit of work for YxrAndroidHandler, whose handlerMessage does nothing unless a subclass
 * overrides it.
 */
package com.galvolor.android.handler;

public class YxrAndroidMessage {
	
	public static boolean DIALOG_HAS_POPUP = false;

	public YxrAndroidMessage messageAfterHandler;

	public String toString() {
		return this.getClass().getName();
	}

	public void handlerMessage() {

	}
}
