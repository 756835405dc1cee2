package com.galvolor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheFile;
import com.galvolor.android.view.swing.YxrAndroidHorSlideImage;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher activity with the application of the manifest, as the device would.
 */
@RunWith(RobolectricTestRunner.class)
public class YxrAndroidPlateActivityTest {

	@Before
	public void pointAtThisMachine() {
		// no run calls the address written in the code: the client is pointed at this machine
		YxrAndroidPlateConfig.SELECT_IP_ADDR = new String[] { "127.0.0.1" };
		YxrAndroidPlateConfig.SELECT_PORT = new int[] { 16902 };
		// no form cached: an earlier test class may have left its index form on the card
		String storage = YxrAndroidCacheFile.getExtendValidStorage();
		if (storage != null) {
			deleteTree(new File(storage, "yxrandroid"));
		}
	}

	private static void deleteTree(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			deleteTree(children[i]);
		}
		file.delete();
	}

	@Test
	public void firstLaunchShowsIntroPagesThenNoFormAsksToExit() {
		// first launch of this version: the sliding intro pages with their dots
		YxrAndroidPlateActivity first = Robolectric.buildActivity(YxrAndroidPlateActivity.class).setup().get();
		YxrAndroidLayoutAbsolute root = YxrAndroidUIManager.getInstance().getRootViewGroup();
		assertTrue(root.getChildAt(0) instanceof YxrAndroidHorSlideImage);
		assertEquals(YxrAndroidUIManager.getInstance().getScreenSize().width, root.getChildAt(0).getLayoutParams().width);

		// second launch goes on to the form; with no form cached (and no server asked) the exit dialog shows
		YxrAndroidPlateConfig.NEED_UPDATE_SERVER = false;
		try {
			YxrAndroidPlateActivity second = Robolectric.buildActivity(YxrAndroidPlateActivity.class).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			YxrAndroidLayoutAbsolute secondRoot = YxrAndroidUIManager.getInstance().getRootViewGroup();
			assertTrue(!(secondRoot.getChildAt(0) instanceof YxrAndroidHorSlideImage));
			assertNotNull(findText(second.getWindow().getDecorView(), "确认业务模版是否存在"));
		} finally {
			YxrAndroidPlateConfig.NEED_UPDATE_SERVER = true;
		}
	}

	@Test
	public void enteredProductWithAServerAddressGoesOnToLoadTheParameters() {
		YxrAndroidPlateActivity plate = Robolectric.buildActivity(YxrAndroidPlateActivity.class).setup().get();
		// nothing listens on this port: the loading ends with its message that no server answered
		YxrAndroidPlateConfig.SELECT_PORT = new int[] { 16905 };
		YxrAndroidPlateSelectProduct.selectPlateProduct();
		shadowOf(Looper.getMainLooper()).idle();
		findText(plate.getWindow().getDecorView(), "确定").performClick();
		assertTrue(YxrAndroidFormTestSupport.idleUntil(() -> findText(plate.getWindow().getDecorView(), "没有找到有效服务地址") != null, 5000));
	}

	private static TextView findText(View view, String text) {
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
}
