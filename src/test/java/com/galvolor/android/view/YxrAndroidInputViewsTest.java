/*
 * Builds table forms under Robolectric with native graphics and checks the Android view that the
 * form code builds for each input model. The helper assertShownAndValuesKept does most of the work
 * for the first three tests. It gives each view one grid row and checks the built views stack
 * downward inside the form's width. It then hands the root a value per uuid and reads every value
 * back through the view utility. The remaining tests each drive one view: the required-field
 * message, a combo box narrowed by a parent value, typing into a text area that has an action, and
 * a print pane whose read has to return.
 */
package com.galvolor.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galvolor.android.YxrAndroidFormTestSupport;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.component.YxrAndroidComponentComboBox;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterInput;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentCheckBox;
import com.galvolor.permanent.YxrPermanentViewComponentCodeField;
import com.galvolor.permanent.YxrPermanentViewComponentComboBox;
import com.galvolor.permanent.YxrPermanentViewComponentDateField;
import com.galvolor.permanent.YxrPermanentViewComponentDateTime;
import com.galvolor.permanent.YxrPermanentViewComponentDim2Field;
import com.galvolor.permanent.YxrPermanentViewComponentFileField;
import com.galvolor.permanent.YxrPermanentViewComponentPassField;
import com.galvolor.permanent.YxrPermanentViewComponentPrintPane;
import com.galvolor.permanent.YxrPermanentViewComponentRadio;
import com.galvolor.permanent.YxrPermanentViewComponentSearchField;
import com.galvolor.permanent.YxrPermanentViewComponentSeekBar;
import com.galvolor.permanent.YxrPermanentViewComponentSwitcher;
import com.galvolor.permanent.YxrPermanentViewComponentTextArea;
import com.galvolor.permanent.YxrPermanentViewComponentTextField;
import com.galvolor.permanent.YxrPermanentViewComponentTimeField;
import com.galvolor.size.YxrRectangle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Forms holding the input kinds: each is shown in its grid row, takes the value the form hands it
 * under its uuid and gives it back under the same uuid; an empty required field gets the code's
 * own message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YxrAndroidInputViewsTest {

	/**
	 * Runs before every test, so each test shows its form on a screen that the test support has
	 * started again.
	 */
	@Before
	public void setUp() {
		YxrAndroidFormTestSupport.startScreen(1);
	}

	/** Shows the views one a row, sets each its value through the form and reads the form back */
	private static void assertShownAndValuesKept(Map<YxrPermanentView, String> values) throws Exception {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		// Grid names read column,row,width,height, as the gallery test elsewhere confirms. Each
		// view takes the next row at the full width of 4 and a height of 1, so the third view gets
		// "0,2,4,1". Row order follows the map's iteration order, which is why the callers pass a
		// LinkedHashMap.
		int row = 0;
		for (YxrPermanentView view : values.keySet()) {
			YxrAndroidFormTestSupport.addView(form, "0," + row++ + ",4,1", view);
		}
		// A 320 by 640 frame gives every test in this class room for all of its rows.
		IYxrAndroidView root = YxrAndroidFormTestSupport.showForm(form, new YxrRectangle(0, 0, 320, 640));
		View rootView = root.getAndroidView(null);
		// The dump is taken once, before any checks, and is added to each failure message so a bad
		// layout can be read from the test output.
		String dump = YxrAndroidFormTestSupport.dumpViews(rootView);
		YxrRectangle formRect = YxrAndroidFormTestSupport.windowRect(rootView);
		// Starts at the form's top edge. Each view must begin at or below the bottom of the one
		// before it, so the views stack in map order without overlapping.
		int lastBottom = formRect.y;
		for (YxrPermanentView view : values.keySet()) {
			// The built view is found by the model's uuid. The class check below confirms that it
			// wraps the same model kind and not some other view that shares the slot.
			IYxrAndroidView shown = YxrAndroidViewUtil.searchAndroidViewInfo(view.uuid);
			assertNotNull(view.getClass().getSimpleName() + " not built", shown);
			assertEquals(view.getClass().getSimpleName(), view.getClass(), shown.getViewModel().getClass());
			YxrRectangle rect = YxrAndroidFormTestSupport.windowRect(shown.getAndroidView(null));
			String where = view.getClass().getSimpleName() + " at " + rect.x + "," + rect.y + " " + rect.width + "x"
					+ rect.height + "\n" + dump;
			// For example, a first view at the form's top with height 40 moves lastBottom to top +
			// 40, and the next view must then start at or below that.
			assertTrue(where, rect.width > 0 && rect.height > 0 && rect.y >= lastBottom);
			assertTrue(where, rect.x >= formRect.x && rect.x + rect.width <= formRect.x + formRect.width);
			lastBottom = rect.y + rect.height;
		}

		// The map is raw because setFormViewValue takes a raw Map. Every value, even a date or a
		// number, goes in as a YxrPermanentString under the view's uuid.
		Map valueMap = new HashMap();
		for (Map.Entry<YxrPermanentView, String> entry : values.entrySet()) {
			valueMap.put(entry.getKey().uuid, new YxrPermanentString(entry.getValue()));
		}
		root.setFormViewValue(valueMap);
		// The condition never holds, so this just runs the looper for the whole 100 ms and lets
		// any posted updates land before the read.
		YxrAndroidFormTestSupport.idleUntil(() -> false, 100);
		Map readMap = new HashMap();
		// Passing false reads the values without the required-field check. The required test below
		// passes true and gets its message back instead.
		YxrAndroidViewUtil.getFillViewValue(readMap, false);
		for (Map.Entry<YxrPermanentView, String> entry : values.entrySet()) {
			// String.valueOf turns a missing entry into "null", so a view that gives nothing back
			// fails on a mismatch rather than with a NullPointerException.
			assertEquals(entry.getKey().getClass().getSimpleName(), entry.getValue(),
					String.valueOf(readMap.get(entry.getKey().uuid)));
		}
	}

	@Test
	public void textKindsShowAndKeepTheirValues() throws Exception {
		Map<YxrPermanentView, String> values = new LinkedHashMap<>();
		values.put(new YxrPermanentViewComponentTextField(), "Alice");
		values.put(new YxrPermanentViewComponentPassField(), "secret");
		values.put(new YxrPermanentViewComponentTextArea(), "first line");
		YxrPermanentViewComponentTextField number = new YxrPermanentViewComponentTextField();
		// The field accepts only the characters in allowTxt. The value "42" uses only digits, so
		// it should come back unchanged.
		number.allowTxt.elementValue = "0123456789";
		values.put(number, "42");
		// The code, two-dimension-code and search fields all carry plain text here, and each must
		// give back the same string it was given.
		values.put(new YxrPermanentViewComponentCodeField(), "NO-0001");
		values.put(new YxrPermanentViewComponentDim2Field(), "https://127.0.0.1/item/7");
		values.put(new YxrPermanentViewComponentSearchField(), "found key");
		assertShownAndValuesKept(values);
	}

	@Test
	public void dateAndChoiceKindsShowAndKeepTheirValues() throws Exception {
		Calendar day = Calendar.getInstance();
		// clear() zeroes every field before set(), so the date value is midnight of that day in
		// the default time zone, with no seconds or millis left over.
		day.clear();
		day.set(2024, Calendar.MARCH, 15);
		Map<YxrPermanentView, String> values = new LinkedHashMap<>();
		values.put(new YxrPermanentViewComponentDateField(), "" + day.getTimeInMillis());
		// A time of day in milliseconds: (10 × 3600 + 30 × 60) × 1000 = 37,800,000, which is
		// 10:30.
		values.put(new YxrPermanentViewComponentTimeField(), "" + (10 * 3600 + 30 * 60) * 1000L);
		// The date-time value reuses the same calendar with 9:45 added. It is that day's midnight
		// plus 35,100,000 ms.
		day.set(Calendar.HOUR_OF_DAY, 9);
		day.set(Calendar.MINUTE, 45);
		values.put(new YxrPermanentViewComponentDateTime(), "" + day.getTimeInMillis());
		YxrPermanentViewComponentCheckBox check = new YxrPermanentViewComponentCheckBox();
		// The check box reports checkValue when it is checked. Giving it "yes" checks it, and
		// "yes" must come back.
		check.checkValue.elementValue = "yes";
		values.put(check, "yes");
		YxrPermanentViewComponentComboBox combo = new YxrPermanentViewComponentComboBox();
		YxrPermanentKeyTxtPntMusterInput items = new YxrPermanentKeyTxtPntMusterInput();
		// The items have empty parent values, so both are offered. The combo's value is the key
		// "k2", not the shown text "second".
		items.dataMusterList.elementValue.add(new YxrPermanentKeyTextPnt("k1", "first", ""));
		items.dataMusterList.elementValue.add(new YxrPermanentKeyTextPnt("k2", "second", ""));
		combo.dataMuster = items;
		values.put(combo, "k2");
		YxrPermanentViewComponentSeekBar seek = new YxrPermanentViewComponentSeekBar();
		values.put(seek, "30");
		// The seek bar takes its position as the text "30", and the switcher is turned on with
		// "1".
		values.put(new YxrPermanentViewComponentSwitcher(), "1");
		assertShownAndValuesKept(values);
	}

	@Test
	public void radioGroupGivesTheCheckedValueToEveryMember() throws Exception {
		YxrPermanentViewComponentRadio a = new YxrPermanentViewComponentRadio();
		YxrPermanentViewComponentRadio b = new YxrPermanentViewComponentRadio();
		a.radioValue.elementValue = "A";
		b.radioValue.elementValue = "B";
		// Each radio lists both uuids in its radioGroup, so a and b form one group whose members
		// carry the values "A" and "B".
		for (YxrPermanentViewComponentRadio radio : new YxrPermanentViewComponentRadio[] { a, b }) {
			radio.radioGroup.elementValue.add(a.uuid);
			radio.radioGroup.elementValue.add(b.uuid);
		}
		Map<YxrPermanentView, String> values = new LinkedHashMap<>();
		// Both members are given "B" and both must read back "B". The group's value is the checked
		// member's radioValue, held by every member.
		values.put(a, "B");
		values.put(b, "B");
		// a file field's value is the name of its upload, not the name it shows: none yet
		values.put(new YxrPermanentViewComponentFileField(), "");
		assertShownAndValuesKept(values);
	}

	@Test
	public void emptyRequiredFieldGetsTheMessage() throws Exception {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		YxrPermanentViewComponentTextField name = new YxrPermanentViewComponentTextField();
		name.viewName.elementValue = "客户名称";
		// A required field shown empty makes the checking read return a message instead of null.
		name.mustFillValue.elementValue = true;
		YxrAndroidFormTestSupport.addView(form, "0,0,4,1", name);
		YxrAndroidFormTestSupport.showForm(form, new YxrRectangle(0, 0, 320, 200));
		// The message is the viewName followed by a fixed suffix.
		assertEquals("客户名称必须填写", YxrAndroidViewUtil.getFillViewValue(new HashMap(), true));

		Map valueMap = new HashMap();
		valueMap.put(name.uuid, new YxrPermanentString("ACME"));
		// The current root view is the form that showForm has just shown, since its return value
		// is not kept here.
		YxrAndroidViewUtil.getAndroidCurrentRootView().setFormViewValue(valueMap);
		YxrAndroidFormTestSupport.idleUntil(() -> false, 50);
		// Null means no required field is left empty.
		assertEquals(null, YxrAndroidViewUtil.getFillViewValue(new HashMap(), true));
	}

	@Test
	public void comboBoxWithAParentValueOffersItsChildren() throws Exception {
		YxrPermanentViewComponentComboBox combo = new YxrPermanentViewComponentComboBox();
		YxrPermanentKeyTxtPntMusterInput items = new YxrPermanentKeyTxtPntMusterInput();
		// The items have parent values A, B and B, so a parent of "B" should offer only k2 and k3.
		items.dataMusterList.elementValue.add(new YxrPermanentKeyTextPnt("k1", "first", "A"));
		items.dataMusterList.elementValue.add(new YxrPermanentKeyTextPnt("k2", "second", "B"));
		items.dataMusterList.elementValue.add(new YxrPermanentKeyTextPnt("k3", "third", "B"));
		combo.dataMuster = items;
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		YxrAndroidFormTestSupport.addView(form, "0,0,4,1", combo);
		YxrAndroidFormTestSupport.showForm(form, new YxrRectangle(0, 0, 320, 200));
		YxrAndroidComponentComboBox box = (YxrAndroidComponentComboBox) YxrAndroidViewUtil.searchAndroidViewInfo(combo.uuid);
		Map value = new HashMap();
		value.put(combo.uuid, new YxrPermanentString("k3"));
		// a parent value set before the value is shown clears it
		box.setFormViewValue(value);
		// The parent is set after the value, and the test expects the text to end up empty even
		// though k3 belongs to parent B.
		box.setFormViewParentValue("B");
		YxrAndroidFormTestSupport.idleUntil(() -> false, 50);
		assertEquals("", box.getComboBox().getText().toString());
		// the list offers the parent's children, with the value's item picked
		box.setFormViewValue(value);
		YxrAndroidFormTestSupport.idleUntil(() -> false, 50);
		// The click opens a picker in the UI manager's info view group. The test waits up to 2 s
		// for its "确定" button and fails with a dump of the dialog if it never appears.
		box.getComboBox().performClick();
		View dialog = YxrAndroidUIManager.getInstance().getInfoViewGroup();
		assertTrue(YxrAndroidFormTestSupport.dumpViews(dialog),
				YxrAndroidFormTestSupport.idleUntil(() -> YxrAndroidFormTestSupport.findText(dialog, "确定") != null, 2000));
		YxrAndroidFormTestSupport.findText(dialog, "确定").performClick();
		YxrAndroidFormTestSupport.idleUntil(() -> false, 50);
		// The value set a second time picks k3 in the list, and confirming shows that item's text.
		assertEquals("third", box.getComboBox().getText().toString());
	}

	@Test
	public void textAreaWithAnActionTakesTypedKeys() throws Exception {
		YxrPermanentViewComponentTextArea area = new YxrPermanentViewComponentTextArea();
		YxrPermanentActionUnitSetConstant typed = new YxrPermanentActionUnitSetConstant();
		typed.saveKeyValue.elementValue = "typed";
		typed.exeParameter.elementValue = "'1'";
		// The area gets a click action that sets a constant. The test checks that a view with an
		// action still takes typed keys.
		area.clickAction.actionUnitList.elementValue.add(typed);
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		YxrAndroidFormTestSupport.addView(form, "0,0,4,2", area);
		YxrAndroidFormTestSupport.showForm(form, new YxrRectangle(0, 0, 320, 200));
		EditText text = (EditText) YxrAndroidViewUtil.searchAndroidViewInfo(area.uuid).getAndroidView(null);
		assertTrue(text.isEnabled());
		text.requestFocus();
		// Both the down and up events are sent, as a real key press would send them. KEYCODE_A
		// without shift adds the lowercase "a".
		text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		assertEquals("a", text.getText().toString());
	}

	@Test
	public void printPaneWhosePageNeverAnswersLetsTheFormBeRead() throws Exception {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		YxrAndroidFormTestSupport.addView(form, "0,0,4,2", new YxrPermanentViewComponentPrintPane());
		YxrAndroidFormTestSupport.showForm(form, new YxrRectangle(0, 0, 320, 200));
		// no script runs here, so the page never calls back
		Thread read = new Thread(() -> YxrAndroidViewUtil.getFillViewValue(new HashMap(), false));
		// The read runs on a daemon thread so that a hang cannot keep the test JVM alive.
		read.setDaemon(true);
		read.start();
		// The join waits at most 10 s. A thread still alive after that means getFillViewValue
		// stayed blocked waiting for the page.
		read.join(10000);
		assertFalse(read.isAlive());
	}
}
