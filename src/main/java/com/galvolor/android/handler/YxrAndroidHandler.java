/*
 * Queues YxrAndroidMessage objects and runs them on the looper of the thread that first loads this
 * class, since the singleton Handler is created during class initialization. toldMessage adds to
 * the list and posts an empty message, and handleMessage then drains the whole list in order.
 */
package com.galvolor.android.handler;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class YxrAndroidHandler extends Handler {

	private static YxrAndroidHandler instance = new YxrAndroidHandler();

	public static YxrAndroidHandler getInstance() {
		return instance;
	}

	private YxrAndroidHandler() {

	}

	private List messageList = new ArrayList();

	public synchronized void toldMessage(YxrAndroidMessage message) {
		if (message != null) {
			messageList.add(message);
			sendEmptyMessage(0);
		}
	}

	@SuppressWarnings("unchecked")
	public synchronized void handleMessage(Message msg) {
		super.handleMessage(msg);
		// One posted message empties the list, so later empty messages can find nothing left to
		// run.
		while (messageList.size() > 0) {
			YxrAndroidMessage curMessage = (YxrAndroidMessage) messageList
					.remove(0);
			if (curMessage != null) {
				curMessage.handlerMessage();
			}
		}

	}
}
