/*
 * Runs end-to-end checks against one plate server that YxrAndroidFormTestSupport starts before the
 * first test of the class and stops after the last, so both tests save forms into the same server.
 * The first test builds two forms in memory and saves them. It then starts the launcher on the
 * first form, checks where its views were laid out, and drives a click whose units copy the text
 * field's value into the second form's label. The second test calls the server's getWorkFormShow
 * directly, once for each layout flag. Every wait goes through idleUntil with a time limit rather
 * than a fixed sleep.
 */
package com.galvolor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewComponentTextField;
import com.galvolor.size.YxrRectangle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A plate server on loopback holds two forms stored through the plate RPC; the launcher loads the
 * index form through YxrAndroidPlateLoadParameter, shows its views at their grid rectangles, and a
 * click on its button sets a value and goes to the second page, which shows that value.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YxrAndroidPlateServerFormTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Started once per class rather than per test, so the forms saved by one test stay on the
		// server while the other runs.
		YxrAndroidFormTestSupport.startServer("yxrplate_androidform");
	}

	@AfterClass
	public static void stopServer() throws Exception {
		// Stops the server that startServer started, once every test of the class has run.
		YxrAndroidFormTestSupport.stopServer();
	}

	@Test
	public void serverFormLoadsShowsAndItsButtonGoesToTheSecondPage() throws Exception {
		// The target page is built first because the first page's action units need both its uuid
		// and its label's uuid.
		YxrPermanentTableForm second = new YxrPermanentTableForm();
		second.formName.elementValue = "second page";
		YxrPermanentViewComponentLabel secondLabel = new YxrPermanentViewComponentLabel();
		// Set false as in the base class's label; the final wait depends on this label showing the
		// copied value.
		secondLabel.txtLockChange.elementValue = false;
		// As in the base class's formOf, the second number of the grid string is the row, so this
		// label sits on row 0 with width 4.
		YxrAndroidFormTestSupport.addView(second, "0,0,4,1", secondLabel);

		YxrPermanentTableForm first = new YxrPermanentTableForm();
		first.formName.elementValue = "first page";
		YxrPermanentViewComponentLabel label = new YxrPermanentViewComponentLabel();
		label.viewValue.elementValue = "Name";
		YxrPermanentViewComponentTextField field = new YxrPermanentViewComponentTextField();
		YxrPermanentViewComponentButton button = new YxrPermanentViewComponentButton();
		button.viewValue.elementValue = "Go";
		// the click: the second page's label gets the text field's value, then the second page opens
		YxrPermanentActionUnitSetConstant setValue = new YxrPermanentActionUnitSetConstant();
		// The field's uuid goes in as a key rather than as a quoted constant, so the value stored
		// is whatever the field holds at click time.
		setValue.saveKeyValue.elementValue = secondLabel.uuid.toString();
		setValue.exeParameter.elementValue = field.uuid.toString();
		YxrPermanentActionUnitGotoPage gotoPage = new YxrPermanentActionUnitGotoPage();
		// The later wait compares this uuid with getCurrentWorkForm to know the second page is
		// showing.
		gotoPage.formUuid.elementValue = second.uuid.toString();
		gotoPage.needLoadData.elementValue = true;
		button.clickAction.actionUnitList.elementValue.add(setValue);
		button.clickAction.actionUnitList.elementValue.add(gotoPage);
		YxrAndroidFormTestSupport.addView(first, "0,0,4,1", label);
		YxrAndroidFormTestSupport.addView(first, "0,1,4,1", field);
		YxrAndroidFormTestSupport.addView(first, "0,2,4,1", button);

		// The second form is saved as an ordinary form and the first as the index form; the uuid
		// check below shows that startPlate really loaded the index form from the server.
		YxrAndroidFormTestSupport.saveForm(second);
		YxrAndroidFormTestSupport.saveIndexForm(first);

		Activity activity = YxrAndroidFormTestSupport.startPlate(first.uuid.toString());
		YxrPermanentTableForm shown = YxrAndroidViewUtil.getCurrentWorkForm();
		assertNotNull("the index form did not come from the server", shown);
		assertEquals(first.uuid.toString(), shown.uuid.toString());

		// The views are found by the uuids of the models built above.
		View labelView = YxrAndroidViewUtil.searchAndroidViewInfo(label.uuid).getAndroidView(null);
		View fieldView = YxrAndroidViewUtil.searchAndroidViewInfo(field.uuid).getAndroidView(null);
		View buttonView = YxrAndroidViewUtil.searchAndroidViewInfo(button.uuid).getAndroidView(null);
		// Layout runs on the main looper, so the rectangles are read only after the button has a
		// non-zero width, with a limit of 2000.
		YxrAndroidFormTestSupport.idleUntil(() -> buttonView.getWidth() > 0, 2000);
		YxrRectangle labelRect = YxrAndroidFormTestSupport.windowRect(labelView);
		YxrRectangle fieldRect = YxrAndroidFormTestSupport.windowRect(fieldView);
		YxrRectangle buttonRect = YxrAndroidFormTestSupport.windowRect(buttonView);
		// grid rows 0, 1, 2 of one width, one under the other
		assertTrue(labelRect.width > 0 && labelRect.height > 0);
		// All three views were given width 4 in the grid, so their widths must match exactly.
		assertEquals(labelRect.width, fieldRect.width);
		assertEquals(labelRect.width, buttonRect.width);
		// The bottom edge of each view must not go past the top of the next. For example, a label
		// at y 0 with height h means the field starts at y h or lower.
		assertTrue(labelRect.y + labelRect.height <= fieldRect.y);
		assertTrue(fieldRect.y + fieldRect.height <= buttonRect.y);
		assertNotNull(YxrAndroidFormTestSupport.findText(labelView, "Name"));
		assertNotNull(YxrAndroidFormTestSupport.findText(buttonView, "Go"));

		((EditText) fieldView).setText("typed on page one");
		buttonView.performClick();
		// The wait ends only when three things hold together: the current form is the second page,
		// its label view has been built, and that label shows the typed text. The longer limit
		// covers the page being loaded from the server.
		boolean secondShown = YxrAndroidFormTestSupport.idleUntil(() -> {
			YxrPermanentTableForm current = YxrAndroidViewUtil.getCurrentWorkForm();
			IYxrAndroidView secondView = YxrAndroidViewUtil.searchAndroidViewInfo(secondLabel.uuid);
			return current != null && second.uuid.toString().equals(current.uuid.toString()) && secondView != null
					&& "typed on page one".equals(secondView.getViewTextString());
		}, 10000);
		// The failure message includes the current form, so it shows where the flow stopped.
		assertTrue("second page did not show the value; current form "
				+ YxrAndroidViewUtil.getCurrentWorkForm(), secondShown);
		activity.finish();
	}

	@Test
	public void formAskedForTheUpperThenTheLowerLayoutKeepsBoth() {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		form.formName.elementValue = "both layouts";
		YxrPermanentViewComponentLabel label = new YxrPermanentViewComponentLabel();
		YxrAndroidFormTestSupport.addView(form, "0,0,4,1", label);
		YxrAndroidFormTestSupport.saveForm(form);
		// The same stored form is asked for twice, with upper true and then false. Each response
		// must still hold the label in the layout that was asked for, so the first request must
		// not leave the second answer without its layout.
		for (boolean upper : new boolean[] { true, false }) {
			// call invokes getWorkFormShow on the named business class with these arguments: the
			// form's uuid as a string, an empty string, and the layout flag.
			YxrPermanentResponse response = YxrAndroidFormTestSupport.call("com.galvolor.business.YxrPlateBusinessServer",
					"getWorkFormShow", new YxrPermanentString(form.uuid.toString()), new YxrPermanentString(""),
					new YxrPermanentBoolean(upper));
			// searchViewByUuid looks in the layout that the flag selects; the message names the
			// case that failed.
			assertNotNull("upper " + upper, ((YxrPermanentTableForm) response.result).searchViewByUuid(label.uuid.toString(), upper));
		}
	}
}
