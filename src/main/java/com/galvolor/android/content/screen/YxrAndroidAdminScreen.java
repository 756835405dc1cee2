/*
 * An empty device-admin receiver that adds no behaviour of its own.
 */
package com.galvolor.android.content.screen;

import android.app.admin.DeviceAdminReceiver;

public class YxrAndroidAdminScreen extends DeviceAdminReceiver{

	
}
