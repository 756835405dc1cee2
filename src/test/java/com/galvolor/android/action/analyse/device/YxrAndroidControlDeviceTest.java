/*
 * Tests each device action by running it from a button click on a built form and reading its
 * result as label text, and tests the WeChat entry screen, the map component, the application's
 * start and the JPush receiver directly. clickDeviceButton builds a label and a button whose click
 * runs the device unit and then copies the value stored under "devReturn" into that label. The
 * other tests drive their target directly, through an activity, a simulated location fix, captured
 * console output or a broadcast. Each test idles the main looper so that work posted to it runs
 * before the assertions.
 */
package com.galvolor.android.action.analyse.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.galvolor.android.YxrAndroidPlateActivity;
import com.galvolor.android.YxrAndroidPlateApplicatin;
import com.galvolor.android.YxrAndroidFormTestSupport;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.android.view.other.YxrAndroidComponentMapView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.YxrPermanentActionUnitComponentAttr;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.permanent.AYxrPermanentControlDevice;
import com.galvolor.permanent.YxrPermanentActionUnitControlDevice;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentControlDeviceJPushInfo;
import com.galvolor.permanent.YxrPermanentControlDeviceSinaLogin;
import com.galvolor.permanent.YxrPermanentControlDeviceSinaShare;
import com.galvolor.permanent.YxrPermanentControlDeviceSpeechInput;
import com.galvolor.permanent.YxrPermanentControlDeviceTencentLogin;
import com.galvolor.permanent.YxrPermanentControlDeviceTencentShare;
import com.galvolor.permanent.YxrPermanentControlDeviceWeiChatShare;
import com.galvolor.permanent.YxrPermanentViewComponentMapView;
import com.galvolor.size.YxrRectangle;
import com.example.diyou.wxapi.WXEntryActivity;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.tencent.tencentmap.mapsdk.map.MapView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device actions run through the project's action chain to the SDK stand-ins and back through
 * the project's listeners; the application and the JPush receiver start with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = YxrAndroidPlateApplicatin.class)
public class YxrAndroidControlDeviceTest {

	private Activity activity;

	/**
	 * Runs before every test, so the form screen is running before any test attaches views under
	 * the UI manager's root view group.
	 */
	@Before
	public void setUp() {
		// Any server call goes to this machine, never to the address in the code.
		activity = YxrAndroidFormTestSupport.startScreen(16905);
	}

	/**
	 * Shows a form with a label and a button whose click action is [device unit, set label to the
	 * device's return value], clicks the button and returns the label's text once it shows
	 * {@code expected} (or after 3 s; the main looper is idled at least once).
	 */
	private String clickDeviceButton(AYxrPermanentControlDevice device, String expected) throws InterruptedException {
		// The device unit runs first in the click action; its result is what the second unit later
		// reads.
		YxrPermanentActionUnitControlDevice unit = new YxrPermanentActionUnitControlDevice();
		unit.controlDevice = device;
		YxrPermanentViewComponentLabel label = new YxrPermanentViewComponentLabel();
		// Set before the label's view is built; the second unit changes this label's text after
		// the click.
		label.txtLockChange.elementValue = false;
		// Targets the label by its uuid string, and copies into it the value stored under
		// "devReturn", the key the device action writes its result to.
		YxrPermanentActionUnitComponentAttr show = new YxrPermanentActionUnitComponentAttr();
		show.compUuid.elementValue = label.uuid.toString();
		show.compType.elementValue = 0L;
		show.compValue.elementValue = "devReturn";
		YxrPermanentViewComponentButton button = new YxrPermanentViewComponentButton();
		// Order matters: the device unit must run before the attribute unit, or there is no return
		// value yet to copy into the label.
		button.clickAction.actionUnitList.elementValue.add(unit);
		button.clickAction.actionUnitList.elementValue.add(show);
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		// The same label and button go into both the upper and the lower grid, so the form holds
		// them whichever half isUpperScreen selects; each takes a full 12-wide row, label in row 0
		// and button in row 1.
		for (YxrPermanentViewContainer grid : new YxrPermanentViewContainer[]{form.upperView, form.lowerView}) {
			grid.addNameView("0,0,12,1", label);
			grid.addNameView("0,1,12,1", button);
		}
		IYxrAndroidView root = YxrAndroidViewUtil.getAndroidRootView(form, YxrAndroidPlateConfig.isUpperScreen());
		// Attaching the built view under the root view group puts it in the running screen, so the
		// click can act on it.
		YxrAndroidUIManager.getInstance().getRootViewGroup().addView(root.getAndroidView(new YxrRectangle(0, 0, 320, 400)));
		// Lets layout and any posted work finish before the views are looked up by uuid.
		shadowOf(Looper.getMainLooper()).idle();

		IYxrAndroidView labelView = YxrAndroidViewUtil.searchAndroidViewInfo(label.uuid);
		YxrAndroidViewUtil.searchAndroidViewInfo(button.uuid).getAndroidView(null).performClick();
		// Polls up to 60 times with 50 ms sleeps, about 3 s in all, idling the main looper each
		// round so that results posted back from other threads reach the label. The check comes
		// before the sleep, so a result already there after the first idle returns at once. On a
		// timeout the current text is returned, and the caller's assertEquals then shows what the
		// label held instead.
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (expected.equals(labelView.getViewTextString())) {
				break;
			}
			Thread.sleep(50);
		}
		return labelView.getViewTextString();
	}

	@Test
	public void qqShareIsHandedToQQ() throws Exception {
		YxrPermanentControlDeviceTencentShare share = new YxrPermanentControlDeviceTencentShare();
		// String parameters are given in single quotes; as the WeChat test shows, the quotes are
		// gone once the action has read the value.
		share.tencentShareInfo.elementValue = "'hello qq'";
		// "1": the share was handed over (the project does not wait for QQ's answer).
		assertEquals("1", clickDeviceButton(share, "1"));
	}

	@Test
	public void qqLoginWithoutQQClientShowsNotLoggedIn() throws Exception {
		assertEquals("0", clickDeviceButton(new YxrPermanentControlDeviceTencentLogin(), "0"));
	}

	@Test
	public void weChatShareWithoutWeChatAsksToInstallIt() throws Exception {
		YxrPermanentControlDeviceWeiChatShare share = new YxrPermanentControlDeviceWeiChatShare();
		// The app id goes in as 'wx-app-id' and comes out of the temporary cache as wx-app-id, so
		// the action evaluates the quoted value before storing it.
		share.weiChatUuid.elementValue = "'wx-app-id'";
		share.weiChatInfo.elementValue = "'hello wechat'";
		assertEquals("请先安装微信", clickDeviceButton(share, "请先安装微信"));
		// The id is stored even though the share itself stops at the install prompt.
		assertEquals("wx-app-id", YxrAndroidCacheTemporary.getInstance().readCacheShare("WeiXinUuid"));
	}

	@Test
	public void weChatResponseClosesTheEntryScreen() {
		// setup() takes the activity through its start-up lifecycle, so onResp acts on a live
		// screen.
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		// An empty response with default fields is enough; the screen closes whatever the response
		// holds.
		entry.onResp(new BaseResp() {});
		assertTrue(entry.isFinishing());
	}

	@Test
	public void weiboShareWithoutWeiboShowsFailure() throws Exception {
		YxrPermanentControlDeviceSinaShare share = new YxrPermanentControlDeviceSinaShare();
		share.sinaShareInfo.elementValue = "'hello weibo'";
		assertEquals("新浪微博分享失败", clickDeviceButton(share, "新浪微博分享失败"));
	}

	@Test
	public void weiboLoginErrorReachesTheAuthListener() throws Exception {
		// The expected text is the error prefix followed by the message the login attempt
		// reported, showing the error passed through the project's auth listener into the return
		// key.
		String shown = "错误：no Weibo client present";
		assertEquals(shown, clickDeviceButton(new YxrPermanentControlDeviceSinaLogin(), shown));
	}

	@Test
	public void speechInputPutsTheWordsHeardUnderTheReturnKey() throws Exception {
		// Queues the words the next recognition hears; the action joins them in order, "今天" + "下雨"
		// giving "今天下雨".
		RecognizerDialog.hear("今天", "下雨");
		assertEquals("今天下雨", clickDeviceButton(new YxrPermanentControlDeviceSpeechInput(), "今天下雨"));
	}

	@Test
	public void speechInputErrorGoesUnderTheReturnKeyAndGoesOn() throws Exception {
		// Nothing is queued here, so recognition reports an error; its prefixed message still
		// lands under the return key and the second unit still runs.
		String shown = "错误：no speech recognition engine present";
		assertEquals(shown, clickDeviceButton(new YxrPermanentControlDeviceSpeechInput(), shown));
	}

	@Test
	public void mapViewFollowsTheDevicePosition() {
		Application app = RuntimeEnvironment.getApplication();
		// The location permission and an enabled GPS provider must both be in place before the
		// component is built, or it receives no location updates.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locMgr = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locMgr).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

		YxrPermanentViewComponentMapView model = new YxrPermanentViewComponentMapView();
		model.zoomLevelInt.elementValue = 12L;
		model.isMapTraceCenter = new YxrPermanentBoolean(true);
		YxrAndroidComponentMapView mapComp = new YxrAndroidComponentMapView();
		mapComp.setViewModel(model, null);
		// Building the view at 300x300 yields the map library's own MapView.
		assertTrue(mapComp.getAndroidView(new YxrRectangle(0, 0, 300, 300)) instanceof MapView);

		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.5);
		here.setLongitude(117.25);
		// The fix carries the current time.
		here.setTime(System.currentTimeMillis());
		// The simulated fix goes to the registered listeners; idling runs them, and the component
		// copies the position into the static plate config fields.
		shadowOf(locMgr).simulateLocation(here);
		shadowOf(Looper.getMainLooper()).idle();

		// A delta of 0 demands the exact coordinates of the fix, unchanged.
		assertEquals(31.5, YxrAndroidPlateConfig.MAP_LATITUDE, 0);
		assertEquals(117.25, YxrAndroidPlateConfig.MAP_LONGITUDE, 0);
		mapComp.performWhenRemoved();
	}

	@Test
	public void applicationStartsWithJPushEnabledOrDisabled() {
		Application app = RuntimeEnvironment.getApplication();
		// Clearing the preference file leaves PUSH_INFO_ENABLED absent: absent and "1" both start
		// JPush, and only "0" prints the forbid line.
		app.getSharedPreferences("YXR_SHARE_KEY", Context.MODE_PRIVATE).edit().clear().commit();
		assertTrue(startOutput(app).contains(">>>>init jpush"));
		YxrAndroidCacheShare.saveCacheShare(app, "PUSH_INFO_ENABLED", "1");
		assertTrue(startOutput(app).contains(">>>>init jpush"));
		YxrAndroidCacheShare.saveCacheShare(app, "PUSH_INFO_ENABLED", "0");
		assertTrue(startOutput(app).contains(">>>>forbit jpush"));
	}

	/**
	 * Captures everything printed to System.out while onCreate runs; the finally block restores
	 * the previous stream even if onCreate throws, and auto-flush keeps every line in the buffer.
	 */
	private static String startOutput(Application app) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			app.onCreate();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void jPushOpenBroadcastOpensTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
		opened.addCategory("com.example.diyou");
		// Limits delivery to this application's own receivers.
		opened.setPackage(app.getPackageName());
		opened.putExtra("cn.jpush.android.ALERT", "new order");
		app.sendBroadcast(opened);
		shadowOf(Looper.getMainLooper()).idle();

		// The receiver stores "push_content=" followed by the alert text as the form parameter,
		// then starts the plate activity.
		assertEquals("push_content=new order", YxrAndroidCacheTemporary.getInstance().readCacheShare("FormPara"));
		assertEquals("PUSH_OUT_UUID", YxrAndroidCacheTemporary.getInstance().readCacheShare("FormUuid"));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(YxrAndroidPlateActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void jPushStateIsUnderTheReturnKeyForTheNextAction() throws Exception {
		YxrPermanentControlDeviceJPushInfo jpush = new YxrPermanentControlDeviceJPushInfo();
		jpush.jpushCommandIndex.elementValue = 2L;
		// "0": push is not stopped
		assertEquals("0", clickDeviceButton(jpush, "0"));
	}

	/** A push service that answers a tag request a little later, on its own thread. */
	@Implements(JPushInterface.class)
	public static class ShadowJPushAnsweringLater {
		/**
		 * Returns at once and answers 200 ms later from a new thread with code 6002, so the result
		 * reaches the action chain only after the click has returned.
		 */
		@Implementation
		public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
			new Thread(() -> {
				try {
					// An interrupt is ignored; the callback runs either way.
					Thread.sleep(200);
				} catch (InterruptedException err) {
				}
				callback.gotResult(6002, null, tags);
			}).start();
		}
	}

	/**
	 * instrumentedPackages makes Robolectric instrument the JPush classes, which the shadow needs
	 * in order to replace setTags.
	 */
	@Test
	@Config(shadows = ShadowJPushAnsweringLater.class, instrumentedPackages = "cn.jpush")
	public void jPushTagRequestHandsItsLaterAnswerToTheNextAction() throws Exception {
		YxrPermanentControlDeviceJPushInfo jpush = new YxrPermanentControlDeviceJPushInfo();
		// Command 4 with the parameter 'vip' sends a tag request; its code 6002 arrives about 200
		// ms later, well inside clickDeviceButton's wait, and shows as the text "6002".
		jpush.jpushCommandIndex.elementValue = 4L;
		jpush.jpushCmdParameter.elementValue = "'vip'";
		assertEquals("6002", clickDeviceButton(jpush, "6002"));
	}

	@Test
	public void jPushOpenedTextWithACommaReachesTheFormWhole() {
		Application app = RuntimeEnvironment.getApplication();
		Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
		opened.setPackage(app.getPackageName());
		// The JSON extra supplies form values by key, and the comma in the alert must not split
		// push_content.
		opened.putExtra("cn.jpush.android.EXTRA", "{\"order\":\"7\"}");
		opened.putExtra("cn.jpush.android.ALERT", "new order, paid");
		app.sendBroadcast(opened);
		shadowOf(Looper.getMainLooper()).idle();

		// addPlateParameter fills the map with YxrPermanentString keys, so the lookups must use
		// that type rather than plain strings.
		Map formValues = new HashMap();
		YxrAndroidViewUtil.addPlateParameter(formValues);
		assertEquals("7", String.valueOf(formValues.get(new YxrPermanentString("order"))));
		assertEquals("new order, paid", String.valueOf(formValues.get(new YxrPermanentString("push_content"))));
	}
}
