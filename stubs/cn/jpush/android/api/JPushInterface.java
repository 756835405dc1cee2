// Stand-in for JPush's cn.jpush.android.api.JPushInterface (JPush Android SDK, not served by any registry).
// There is no push service behind it: it keeps whether push is stopped, takes push and silence times to no
// effect, never registers, so the registration id is empty, and answers every alias and tag request
// through the caller's TagAliasCallback with CODE_NO_SERVICE. Only the members the project calls.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

	/** Intent action of a broadcast sent when the user opens a push notification. */
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

	/** Extra holding the JSON of the custom fields of a push message. */
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	/** Extra holding the text of a push notification. */
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

	/** Result code of every alias and tag request: no push service is present to take it. */
	public static final int CODE_NO_SERVICE = -1;

	private static boolean debugMode = false;

	private static boolean pushStopped = false;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		if (debugMode) {
			System.out.println(">>>>JPush stand-in: init, no push service present");
		}
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void stopPush(Context context) {
		pushStopped = true;
	}

	public static void resumePush(Context context) {
		pushStopped = false;
	}

	public static boolean isPushStopped(Context context) {
		return pushStopped;
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		if (callback != null) {
			callback.gotResult(CODE_NO_SERVICE, alias, null);
		}
	}

	public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
		if (callback != null) {
			callback.gotResult(CODE_NO_SERVICE, null, tags);
		}
	}

	/** Empty: the device never registered with a push service. */
	public static String getRegistrationID(Context context) {
		return "";
	}

	/** No push notification was ever shown, so there is nothing to clear. */
	public static void clearAllNotifications(Context context) {
	}

	public static void clearNotificationById(Context context, int notificationId) {
	}

	public static void setPushTime(Context context, Set<Integer> weekDays, int startHour, int endHour) {
	}

	public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
	}
}
