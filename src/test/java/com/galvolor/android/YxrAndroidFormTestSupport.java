package com.galvolor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentTableModuleInfo;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.size.YxrRectangle;
import com.galvolor.socket.YxrPlateServerProcess;

import java.io.File;
import java.sql.Connection;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the Android form tests:
 * <ul>
 * <li>a plate server in a child JVM on a free loopback port with its own MariaDB database
 * ({@link #startServer}, {@link #stopServer}, {@link #call}, {@link #connectBase});</li>
 * <li>forms stored on it through the plate RPC as the product's index page
 * ({@link #saveIndexForm}) or as further pages ({@link #saveForm});</li>
 * <li>the launcher activity started against it ({@link #startPlate}), or a form shown locally on
 * the root layout ({@link #showForm}); waiting on the main looper ({@link #idleUntil}); finding
 * text ({@link #findText}).</li>
 * </ul>
 * Needs MariaDB at 127.0.0.1:3306 (root, empty password).
 */
public final class YxrAndroidFormTestSupport {
	public static final String HOST = "127.0.0.1";

	/**
	 * Static state allows one server at a time for the whole JVM. startServer replaces it, and the
	 * getters fail before the first start.
	 */
	private static YxrPlateServerProcess server;
	private static String moduleUuid;

	private YxrAndroidFormTestSupport() {
	}

	/** Starts the server on a free port over a database of its own named after {@code base} */
	public static int startServer(String base) throws Exception {
		server = new YxrPlateServerProcess(base);
		// The directory exists before firstRun starts the server.
		new File(server.workDir, "workform").mkdirs();
		server.firstRun();
		// The cached module belonged to the previous server's database, so it is forgotten.
		moduleUuid = null;
		return server.port;
	}

	public static int getPort() {
		return server.port;
	}

	public static File getWorkDir() {
		return server.workDir;
	}

	public static void stopServer() throws Exception {
		server.close();
	}

	public static YxrPermanentResponse call(String className, String methodName, AYxrPermanentObject... paras) {
		return server.call(className, methodName, paras);
	}

	/** A JDBC connection to the started server's own MariaDB database */
	public static Connection connectBase() throws Exception {
		return server.connectBase();
	}

	/** The main module of the client's product (YxrAndroidPlateConfig.YXR_PRODUCT_UUID), stored once */
	public static String getMainModuleUuid() {
		// Stored once per server start. Every form saved afterwards goes into this same module.
		if (moduleUuid == null) {
			YxrPermanentTableModuleInfo module = new YxrPermanentTableModuleInfo();
			module.moduleName.elementValue = "android test";
			module.moduleSort.elementValue = YxrAndroidPlateConfig.YXR_PRODUCT_UUID;
			module.mainModule.elementValue = Boolean.TRUE;
			YxrPermanentResponse response = call("com.galvolor.table.server.YxrTableModelServer", "submitTableObject", module);
			// Success here means the result reads "true". Anything else fails the test with the
			// whole response.
			if (!response.checkResponseStatus() || !"true".equals(String.valueOf(response.result))) {
				throw new AssertionError("submitTableObject(module): " + response);
			}
			moduleUuid = module.uuid.toString();
		}
		return moduleUuid;
	}

	/** Stores the form in the main module through YxrWorkFormServer.submitWorkForm */
	public static void saveForm(YxrPermanentTableForm form) {
		form.moduleUuid.elementValue = getMainModuleUuid();
		YxrPermanentResponse response = call("com.galvolor.work.server.YxrWorkFormServer", "submitWorkForm", form);
		// submitWorkForm answers an empty result on success. Any text is taken as an error
		// message.
		if (!response.checkResponseStatus() || String.valueOf(response.result).length() > 0) {
			throw new AssertionError("submitWorkForm: " + response);
		}
	}

	/** Stores the form as the index page (the page the client opens first) */
	public static void saveIndexForm(YxrPermanentTableForm form) {
		form.indexShowForm.elementValue = Boolean.TRUE;
		form.mainShowForm.elementValue = Boolean.TRUE;
		saveForm(form);
	}

	/**
	 * Puts the view into both layouts of the form at a form-grid place "x,y,w,h" given in the
	 * phone (lower) layout's 4 columns; the pad (upper) layout's 12 columns get x and w times 3.
	 */
	public static void addView(YxrPermanentTableForm form, String place, YxrPermanentView view) {
		// place must hold four comma-separated integers. x and w are parsed, while y and h are
		// copied as text. Example: "0,2,4,1" goes into the lower layout as given and into the
		// upper one as "0,2,12,1".
		String[] part = place.split(",");
		form.lowerView.addNameView(place, view);
		form.upperView.addNameView(Integer.parseInt(part[0]) * 3 + "," + part[1] + "," + Integer.parseInt(part[2]) * 3
				+ "," + part[3], view);
	}

	/**
	 * Starts the launcher activity (intro pages already seen) pointed at the started server, and
	 * idles the main looper until the root layout shows a view of {@code formUuid} (or 20 s).
	 */
	public static Activity startPlate(String formUuid) {
		// These settings are static, so they stay in force for later tests in the same JVM.
		YxrAndroidPlateConfig.SELECT_IP_ADDR = new String[] { HOST };
		YxrAndroidPlateConfig.SELECT_PORT = new int[] { server.port };
		YxrAndroidPlateConfig.NEED_UPDATE_SERVER = true;
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Falls back to "ERROR" so that the key below is still defined.
		String versionCode = "ERROR";
		try {
			versionCode = "" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
		} catch (Exception err) {
		}
		// no page handed over by an earlier start (a push, a goto): the index page is opened
		YxrAndroidCacheTemporary.getInstance().saveCacheShare("FormUuid", "");
		YxrAndroidCacheTemporary.getInstance().saveCacheShare("FormPara", "");
		// the key YxrAndroidPlateActivity counts launches under: the intro pages were seen
		YxrAndroidCacheShare.saveCacheShare(app, "YXR-PLATE-" + versionCode, "1");
		Activity activity = Robolectric.buildActivity(YxrAndroidPlateActivity.class).setup().get();
		// Returns the activity even if the form never showed up, so callers check for it
		// themselves.
		idleUntil(() -> {
			YxrPermanentTableForm shown = YxrAndroidViewUtil.getCurrentWorkForm();
			return shown != null && formUuid.equals(shown.uuid.toString());
		}, 20000);
		return activity;
	}

	/** A plain activity as the client's screen, its server calls pointed at this machine's {@code port} */
	public static Activity startScreen(int port) {
		// Sets the same static address as startPlate, but leaves NEED_UPDATE_SERVER as it is.
		YxrAndroidPlateConfig.SELECT_IP_ADDR = new String[] { HOST };
		YxrAndroidPlateConfig.SELECT_PORT = new int[] { port };
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		YxrAndroidUIManager.getInstance().initScreenManager(activity);
		YxrAndroidUIManager.getInstance().initSwingManager(activity);
		return activity;
	}

	/** Builds the form's view (as the plate does) and adds it to the root layout at {@code rect} */
	public static IYxrAndroidView showForm(YxrPermanentTableForm form, YxrRectangle rect) {
		// isUpperScreen picks the pad or the phone layout for the current screen.
		IYxrAndroidView root = YxrAndroidViewUtil.getAndroidRootView(form, YxrAndroidPlateConfig.isUpperScreen());
		View view = root.getAndroidView(rect);
		YxrAndroidUIManager.getInstance().getRootViewGroup().addView(view,
				new com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams(rect.x, rect.y, rect.width, rect.height));
		// Runs pending main-looper work so that layout and posted tasks finish before returning.
		shadowOf(Looper.getMainLooper()).idle();
		return root;
	}

	/** Idles the main looper until the condition holds or the time is up; answers the condition */
	public static boolean idleUntil(BooleanSupplier condition, long millis) {
		// The deadline uses wall-clock time, and the condition is checked at least once, after one
		// idle. The 20 ms sleep gives other threads, such as a server call, time to progress. An
		// interrupt answers false.
		long deadline = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return true;
			if (System.currentTimeMillis() > deadline) return false;
			try {
				Thread.sleep(20);
			} catch (InterruptedException err) {
				return false;
			}
		}
	}

	/**
	 * Searches depth-first and returns the first TextView whose text contains the string. EditText
	 * and Button count, since both are TextViews.
	 */
	public static TextView findText(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findText(group.getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The view's rectangle in window coordinates: x, y, width, height */
	public static YxrRectangle windowRect(View view) {
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// The location is relative to the window, not to the screen or the parent view.
		return new YxrRectangle(location[0], location[1], view.getWidth(), view.getHeight());
	}

	/** The view tree with classes, window rectangles and texts, one view a line (for messages) */
	public static String dumpViews(View view) {
		StringBuilder out = new StringBuilder();
		dumpViews(view, "", out);
		return out.toString();
	}

	private static void dumpViews(View view, String indent, StringBuilder out) {
		YxrRectangle rect = windowRect(view);
		out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(rect.x).append(',').append(rect.y)
				.append(' ').append(rect.width).append('x').append(rect.height);
		if (view.getVisibility() != View.VISIBLE) out.append(" hidden");
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			out.append(" \"").append(text.getText()).append("\" color=").append(Integer.toHexString(text.getCurrentTextColor()))
					.append(" size=").append(text.getTextSize());
		}
		out.append('\n');
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				dumpViews(group.getChildAt(i), indent + "  ", out);
			}
		}
	}
}
