/*
 * Creates each listed model class by reflection, by prefixing
 * com.galvolor.permanent.YxrPermanentView to the kind. It builds that model's Android view through
 * YxrAndroidViewUtil.getAndroidView against one empty form. It checks that the result wraps the
 * same model and that its simple class name is YxrAndroid plus the same kind. The activity and the
 * UI manager's screen and swing parts are set up once, before any view is built.
 */
package com.galvolor.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every view kind a form can hold (YxrPermanentViewComponentX / YxrPermanentViewContainerX) is
 * built by YxrAndroidViewUtil as its own Android kind (YxrAndroidComponentX / YxrAndroidContainerX),
 * not as the red "不支持" label that stands in for a kind it does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class YxrAndroidViewRegistryTest {

	/**
	 * Each entry gives both the model class name and the expected Android class name. A kind added
	 * here needs both classes, and the model needs a no-argument constructor that the test can
	 * call.
	 */
	private static final String[] KINDS = {
			"ComponentButton", "ComponentCalendar", "ComponentCarrier", "ComponentChatPane", "ComponentCheckBox", 
			"ComponentCheckField", "ComponentCodeField", "ComponentComboBox", "ComponentDateField", "ComponentDateTime", 
			"ComponentDefineSelf", "ComponentDim2Field", "ComponentFileField", "ComponentGallery", "ComponentGroupView", 
			"ComponentGuesturePwd", "ComponentHideField", "ComponentImage", "ComponentImageLabel", "ComponentImageText", 
			"ComponentInformation", "ComponentLabel", "ComponentListView", "ComponentMapView", "ComponentMediaPane", 
			"ComponentMenuBar", "ComponentMultiShow", "ComponentNevigation", "ComponentPassField", "ComponentPrintPane", 
			"ComponentRadio", "ComponentReportColumn", "ComponentReportLine", "ComponentReportPie", 
			"ComponentSearchField", "ComponentSeekBar", "ComponentSwitcher", "ComponentTable", "ComponentTextArea", 
			"ComponentTextField", "ComponentTimeField", "ComponentTreeField", "ComponentTreePanel", "ComponentWebView", 
			"ContainerBorderHor", "ContainerBorderVer", "ContainerBothEndVer", "ContainerCardLayer", 
			"ContainerCenterZoom", "ContainerFlowHor", "ContainerFlowVer", "ContainerFormGrid", "ContainerGalleryForm", 
			"ContainerListForm", "ContainerListGroup", "ContainerNineGrid", "ContainerScaleXY", "ContainerScreenGrid", 
			"ContainerScrollView", "ContainerTabLayer" };

	@Test
	public void everyKindIsBuiltAsItsOwnAndroidView() throws Exception {
		// A plain Activity built through setup is enough for the UI manager's two initializers.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		YxrAndroidUIManager.getInstance().initScreenManager(activity);
		YxrAndroidUIManager.getInstance().initSwingManager(activity);
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		for (String kind : KINDS) {
			YxrPermanentView model = (YxrPermanentView) Class.forName("com.galvolor.permanent.YxrPermanentView" + kind)
					.getDeclaredConstructor().newInstance();
			// One empty form is shared by every kind; the loop stops at the first kind that fails.
			IYxrAndroidView view = YxrAndroidViewUtil.getAndroidView(model, form);
			// The kind is the assertion message, so a failure names the entry, and assertSame
			// checks that the view holds the very model object.
			assertSame(kind, model, view.getViewModel());
			// A kind the util does not know comes back with another class name, so this check
			// catches it.
			assertEquals(kind, "YxrAndroid" + kind, view.getClass().getSimpleName());
		}
	}
}
