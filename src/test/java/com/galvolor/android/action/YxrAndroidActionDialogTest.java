/*
 * Each test builds a one-button form through the base class and puts a dialog unit in the click
 * action, often followed by a set of "result". It then finds the dialog's widgets in the UI
 * manager's layers, answers the dialog, and waits for the label to show the stored value. The
 * label's starting text 标签 is the sign that nothing after the dialog has run yet. Buttons are
 * pressed by their shown text, so the tests depend on the captions the dialogs use.
 */
package com.galvolor.android.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolor.android.YxrAndroidPlateApplicatin;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentActionUnitDialogConfirm;
import com.galvolor.permanent.YxrPermanentActionUnitDialogInput;
import com.galvolor.permanent.YxrPermanentActionUnitDialogMessage;
import com.galvolor.permanent.YxrPermanentActionUnitDialogMultiply;
import com.galvolor.permanent.YxrPermanentActionUnitDialogProgress;
import com.galvolor.permanent.YxrPermanentActionUnitDialogSelect;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterInput;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentTextField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The dialog units, run from a form's button: the dialog appears and its answer lands in the label. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = YxrAndroidPlateApplicatin.class)
public class YxrAndroidActionDialogTest extends AYxrAndroidActionFormTest {

	@Test
	public void messageHoldsTheActionUntilOk() throws Exception {
		YxrPermanentActionUnitDialogMessage message = new YxrPermanentActionUnitDialogMessage();
		message.dialogMessage.elementValue = "'订单已保存'";
		// The set unit after the message must not run while the dialog is up. Only pressing 确定
		// lets the rest of the units run.
		clickForm(new YxrPermanentView[0], message, set("result", "'after ok'"));
		// The quoted constant is evaluated, so the dialog shows the text without its quotes.
		assertNotNull(waitView(TextView.class, "订单已保存"));
		// labelText waits for "标签", which already holds, so it returns at once; any other text
		// would mean the action went past the dialog.
		assertEquals("标签", labelText("标签"));
		press("确定");
		assertEquals("after ok", labelText("after ok"));
	}

	@Test
	public void confirmNoStoresZero() throws Exception {
		YxrPermanentActionUnitDialogConfirm confirm = new YxrPermanentActionUnitDialogConfirm();
		// confirmValue is the key the answer is stored under, and "result" is the key the appended
		// showInLabel unit reads.
		confirm.confirmValue.elementValue = "result";
		confirm.dialogMessage.elementValue = "'删除这条记录？'";
		clickForm(new YxrPermanentView[0], confirm);
		assertNotNull(waitView(TextView.class, "删除这条记录？"));
		// Pressing 取消 stores 0 under the key, and the action then continues to the label unit.
		press("取消");
		assertEquals("0", labelText("0"));
	}

	@Test
	public void inputAnswerLandsInTheField() throws Exception {
		YxrPermanentActionUnitDialogInput input = new YxrPermanentActionUnitDialogInput();
		input.inputValue.elementValue = "result";
		input.dialogMessage.elementValue = "'客户名称'";
		// The quoted default becomes the field's starting text, which is how waitView finds the
		// field: it matches an EditText showing 无名.
		input.inputDefault.elementValue = "'无名'";
		clickForm(new YxrPermanentView[0], input);
		EditText field = waitView(EditText.class, "无名");
		field.setText("安徽客户");
		press("确定");
		assertEquals("安徽客户", labelText("安徽客户"));
	}

	@Test
	public void selectStoresTheChosenKeyAndText() throws Exception {
		YxrPermanentActionUnitDialogSelect select = new YxrPermanentActionUnitDialogSelect();
		select.saveKeyValue.elementValue = "city";
		YxrPermanentKeyTxtPntMusterInput muster = new YxrPermanentKeyTxtPntMusterInput();
		muster.dataMusterList.elementValue.add(new YxrPermanentKeyTextPnt("hf", "合肥", ""));
		muster.dataMusterList.elementValue.add(new YxrPermanentKeyTextPnt("wh", "芜湖", ""));
		select.selectMuster = muster;
		// The chosen item's text is read back under "cityText", the save key with Text appended,
		// and copied to "result" for the label.
		clickForm(new YxrPermanentView[0], select, set("result", "cityText"));
		ListView list = waitView(ListView.class, null);
		// Position 1 is the second item, ("wh", "芜湖"); position 0 would give 合肥.
		list.performItemClick(null, 1, 1);
		press("确定");
		assertEquals("芜湖", labelText("芜湖"));
	}

	@Test
	public void multiplyStoresEachFieldUnderItsUuid() throws Exception {
		YxrPermanentActionUnitDialogMultiply multiply = new YxrPermanentActionUnitDialogMultiply();
		YxrPermanentViewComponentTextField phone = new YxrPermanentViewComponentTextField();
		phone.viewName.elementValue = "电话";
		// The uuid is fixed so the field's answer can be read back under the known key
		// "phoneCell".
		phone.uuid.elementValue = "phoneCell";
		multiply.viewCellList.elementValue.add(phone);
		clickForm(new YxrPermanentView[0], multiply, set("result", "phoneCell"));
		// The form itself holds no text field, so the first EditText found is the dialog's own.
		EditText field = waitView(EditText.class, null);
		field.setText("0551-6902");
		press("确定");
		assertEquals("0551-6902", labelText("0551-6902"));
	}

	@Test
	public void progressShowsAndGoesOn() throws Exception {
		YxrPermanentActionUnitDialogProgress progress = new YxrPermanentActionUnitDialogProgress();
		progress.dialogMessage.elementValue = "'正在计算'";
		// A progress dialog waits for no press: the following set unit runs while the spinner is
		// up.
		clickForm(new YxrPermanentView[0], progress, set("result", "'done'"));
		// the spinner shows on the dialog layer (its text is shown only on request)
		assertEquals(View.VISIBLE, YxrAndroidUIManager.getInstance().getDialogViewGroup().getVisibility());
		assertNotNull(waitView(ImageView.class, null));
		assertEquals("done", labelText("done"));
	}

	@Test
	public void emptyRequiredFieldStopsTheDialog() throws Exception {
		YxrPermanentViewComponentTextField name = new YxrPermanentViewComponentTextField();
		name.viewName.elementValue = "姓名";
		name.mustFillValue.elementValue = true;
		YxrPermanentActionUnitDialogMessage message = new YxrPermanentActionUnitDialogMessage();
		message.dialogMessage.elementValue = "'不该出现'";
		// Makes buttonOf set checkDataValid, so the button's action checks the required empty
		// field before any unit runs.
		checkFormValues = true;
		clickForm(new YxrPermanentView[]{name}, message);
		// The toast text is built from the field's viewName, and the dialog layer stays empty
		// because the message unit never ran.
		assertEquals("姓名必须填写", ShadowToast.getTextOfLatestToast());
		assertEquals(0, YxrAndroidUIManager.getInstance().getDialogViewGroup().getChildCount());
	}
}
