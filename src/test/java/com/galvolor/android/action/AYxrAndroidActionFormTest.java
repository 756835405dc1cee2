package com.galvolor.android.action;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolor.android.YxrAndroidFormTestSupport;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitComponentAttr;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.size.YxrRectangle;

import org.junit.Before;

/**
 * Shows a form of a label, the given views and a button whose click action is the given units
 * followed by [set the label to the value under "result"]; clicks it and reads what the form shows.
 */
public abstract class AYxrAndroidActionFormTest {

	protected Activity activity;
	protected YxrPermanentViewComponentLabel label;
	/** Whether the button's action checks the form's values (required fields) before it runs. */
	protected boolean checkFormValues;

	@Before
	public void setUpScreen() {
		// serverPort() is called here, before any test body, so a subclass's override (the flow
		// test points the call server at its port there) runs before the screen starts.
		activity = YxrAndroidFormTestSupport.startScreen(serverPort());
		label = new YxrPermanentViewComponentLabel();
		label.txtLockChange.elementValue = false;
	}

	/** The plate server's port; a port nothing listens on for tests that need no server. */
	protected int serverPort() {
		return 16905;
	}

	/** Unit that stores {@code value} (a quoted constant, a number or a key) under {@code key}. */
	protected static YxrPermanentActionUnitSetConstant set(String key, String value) {
		YxrPermanentActionUnitSetConstant unit = new YxrPermanentActionUnitSetConstant();
		unit.saveKeyValue.elementValue = key;
		unit.exeParameter.elementValue = value;
		return unit;
	}

	/** Unit that shows the value under {@code key} in the label. */
	protected YxrPermanentActionUnitComponentAttr showInLabel(String key) {
		YxrPermanentActionUnitComponentAttr show = new YxrPermanentActionUnitComponentAttr();
		show.compUuid.elementValue = label.uuid.toString();
		show.compType.elementValue = 0L;
		show.compValue.elementValue = key;
		return show;
	}

	/** Shows the form and clicks its button. */
	protected void clickForm(YxrPermanentView[] views, YxrPermanentActionUnit... units) {
		YxrPermanentViewComponentButton button = buttonOf(units);
		clickButtonOf(formOf(views, button), button);
	}

	/** A button whose click action is the units followed by [set the label to the value under "result"]. */
	protected YxrPermanentViewComponentButton buttonOf(YxrPermanentActionUnit... units) {
		YxrPermanentViewComponentButton button = new YxrPermanentViewComponentButton();
		for (YxrPermanentActionUnit unit : units) {
			button.clickAction.actionUnitList.elementValue.add(unit);
		}
		// The label unit goes last so the label shows "result" only after every given unit has
		// run; a unit that sets "result" anywhere earlier is what the label shows.
		button.clickAction.actionUnitList.elementValue.add(showInLabel("result"));
		// Read when the button is built, so a test must set checkFormValues before clickForm or
		// buttonOf.
		button.clickAction.checkDataValid.elementValue = checkFormValues;
		return button;
	}

	/** A form of the label, the views and the button, one per row. */
	protected YxrPermanentTableForm formOf(YxrPermanentView[] views, YxrPermanentViewComponentButton button) {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		// Both grids get the same rows, so the form holds the label, views and button whichever
		// grid isUpperScreen() leads to.
		for (YxrPermanentViewContainer grid : new YxrPermanentViewContainer[]{form.upperView, form.lowerView}) {
			grid.addNameView("0,0,12,1", label);
			for (int i = 0; i < views.length; i++) {
				// Row 0 holds the label, so view i goes to row i+1 and the button follows the
				// views; with two views they take rows 1 and 2 and the button row 3.
				grid.addNameView("0," + (i + 1) + ",12,1", views[i]);
			}
			grid.addNameView("0," + (views.length + 1) + ",12,1", button);
		}
		return form;
	}

	/** Shows the form and clicks the button in it. */
	protected void clickButtonOf(YxrPermanentTableForm form, YxrPermanentViewComponentButton button) {
		IYxrAndroidView root = YxrAndroidViewUtil.getAndroidRootView(form, YxrAndroidPlateConfig.isUpperScreen());
		YxrAndroidUIManager.getInstance().getRootViewGroup().addView(root.getAndroidView(new YxrRectangle(0, 0, 320, 400)));
		// Building the views posts work to the main looper, which Robolectric runs only on idle;
		// the button must exist before it is looked up. The second idle runs what the click
		// posted.
		idle();
		YxrAndroidViewUtil.searchAndroidViewInfo(button.uuid).getAndroidView(null).performClick();
		idle();
	}

	/** Runs the units from a button and returns the label's text once it shows {@code expected}. */
	protected String run(String expected, YxrPermanentActionUnit... units) throws InterruptedException {
		clickForm(new YxrPermanentView[0], units);
		return labelText(expected);
	}

	/** The label's text once it shows {@code expected}, or after 5 s. */
	protected String labelText(String expected) throws InterruptedException {
		return labelTextChanged(expected, true);
	}

	/** The label's text once it has changed and starts with {@code prefix}, or after 5 s. */
	protected String labelStarting(String prefix) throws InterruptedException {
		return labelTextChanged(prefix, false);
	}

	private String labelTextChanged(String expected, boolean whole) throws InterruptedException {
		IYxrAndroidView labelView = YxrAndroidViewUtil.searchAndroidViewInfo(label.uuid);
		// 100 rounds of 50 ms give the 5 s limit. On timeout the current text is still returned,
		// so the assertion shows what the label held.
		for (int i = 0; i < 100; i++) {
			String text = labelView.getViewTextString();
			// "标签" is the label's text before any unit sets it; skipping it lets an empty prefix
			// mean "wait for any change".
			if (whole ? expected.equals(text) : (!"标签".equals(text) && text.startsWith(expected))) {
				break;
			}
			Thread.sleep(50);
			idle();
		}
		return labelView.getViewTextString();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The shown view (in the screen's root, dialog and info layers) of the given type and text, or null after 5 s. */
	protected <T extends View> T waitView(Class<T> type, String text) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			idle();
			YxrAndroidUIManager ui = YxrAndroidUIManager.getInstance();
			// Dialog, info and popup layers are searched before the form's root, so a dialog's
			// text is found ahead of equal text in the form.
			for (View layer : new View[]{ui.getDialogViewGroup(), ui.getInfoViewGroup(), ui.getPopupViewGroup(), ui.getRootViewGroup()}) {
				T found = findView(layer, type, text);
				if (found != null) {
					return found;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	private static <T extends View> T findView(View view, Class<T> type, String text) {
		// A GONE view and its whole subtree never match; INVISIBLE views still can.
		if (view == null || view.getVisibility() == View.GONE) {
			return null;
		}
		// A null text matches by type alone; otherwise only a TextView (Button and EditText
		// included) whose text is exactly equal.
		if (type.isInstance(view) && (text == null
				|| (view instanceof TextView && text.equals(((TextView) view).getText().toString())))) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = findView(group.getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Presses the shown button with this text. */
	protected void press(String text) throws InterruptedException {
		// Button extends TextView, so searching TextView finds buttons as well as plain texts.
		View button = waitView(TextView.class, text);
		if (button == null) {
			throw new AssertionError("no button " + text + " shown");
		}
		button.performClick();
		idle();
	}
}
