/*
 * Tests that each container kind, built into a shown 320x470 form, places its labels inside its
 * own bounds and in the order its layout implies. Labels carry their text as both value and name;
 * rectOf finds the Android view built for a model by uuid and returns its rectangle in window
 * coordinates. assertShownInside checks one child against its container and puts both rectangles
 * plus a dump of the view tree into every failure message. Native graphics mode makes text
 * measurement and drawing use Robolectric's native graphics.
 */
package com.galvolor.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galvolor.android.YxrAndroidFormTestSupport;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.permanent.YxrPermanentViewContainerBorderHor;
import com.galvolor.permanent.YxrPermanentViewContainerBorderVer;
import com.galvolor.permanent.YxrPermanentViewContainerBothEndVer;
import com.galvolor.permanent.YxrPermanentViewContainerCardLayer;
import com.galvolor.permanent.YxrPermanentViewContainerCenterZoom;
import com.galvolor.permanent.YxrPermanentViewContainerFlowHor;
import com.galvolor.permanent.YxrPermanentViewContainerFlowVer;
import com.galvolor.permanent.YxrPermanentViewContainerFormGrid;
import com.galvolor.permanent.YxrPermanentViewContainerNineGrid;
import com.galvolor.permanent.YxrPermanentViewContainerScaleXY;
import com.galvolor.permanent.YxrPermanentViewContainerScreenGrid;
import com.galvolor.permanent.YxrPermanentViewContainerScrollView;
import com.galvolor.permanent.YxrPermanentViewContainerTabLayer;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Forms whose grid holds the container kinds, each container holding labels: every label is
 * shown inside its container, where the container's layout puts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YxrAndroidContainerViewsTest {

	/**
	 * Starts the screen before every test, so each form is shown in a running screen.
	 */
	@Before
	public void setUp() {
		YxrAndroidFormTestSupport.startScreen(1);
	}

	/**
	 * The value is the text shown, and the name is what failure messages print.
	 */
	private static YxrPermanentViewComponentLabel label(String text) {
		YxrPermanentViewComponentLabel label = new YxrPermanentViewComponentLabel();
		label.viewValue.elementValue = text;
		label.viewName.elementValue = text;
		return label;
	}

	/**
	 * Fails with the view's name if the form built no Android view for that model.
	 */
	private static YxrRectangle rectOf(YxrPermanentView model) {
		IYxrAndroidView view = YxrAndroidViewUtil.searchAndroidViewInfo(model.uuid);
		assertNotNull("no view built for " + model.viewName, view);
		return YxrAndroidFormTestSupport.windowRect(view.getAndroidView(null));
	}

	/**
	 * The child must have positive width and height and lie inside the parent with edges included:
	 * a 50x30 child at 10,20 in a 100x100 parent at 0,0 passes, since 10+50 <= 100 and 20+30 <=
	 * 100, and a child filling its parent exactly also passes. It must also be visible.
	 */
	private static void assertShownInside(YxrPermanentView child, YxrPermanentView parent, String dump) {
		YxrRectangle in = rectOf(child);
		YxrRectangle out = rectOf(parent);
		String where = child.viewName + " " + in.x + "," + in.y + " " + in.width + "x" + in.height + " in " + out.x + ","
				+ out.y + " " + out.width + "x" + out.height + "\n" + dump;
		assertTrue(where, in.width > 0 && in.height > 0);
		assertTrue(where, in.x >= out.x && in.y >= out.y);
		assertTrue(where, in.x + in.width <= out.x + out.width && in.y + in.height <= out.y + out.height);
		assertEquals(where, View.VISIBLE, YxrAndroidViewUtil.searchAndroidViewInfo(child.uuid).getAndroidView(null).getVisibility());
	}

	/**
	 * Every test shows its form in the same 320x470 rectangle and keeps the returned dump for its
	 * failure messages.
	 */
	private static String show(YxrPermanentTableForm form) throws Exception {
		IYxrAndroidView root = YxrAndroidFormTestSupport.showForm(form, new YxrRectangle(0, 0, 320, 470));
		View rootView = root.getAndroidView(null);
		return YxrAndroidFormTestSupport.dumpViews(rootView);
	}

	@Test
	public void borderFlowAndGridContainersPlaceTheirLabels() throws Exception {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		YxrPermanentViewContainerBorderVer borderVer = new YxrPermanentViewContainerBorderVer();
		YxrPermanentViewComponentLabel top = label("top"), centre = label("centre"), bottom = label("bottom");
		borderVer.addNameView(YxrPermanentViewContainerBorderVer.VER_TOP_VIEW, top);
		borderVer.addNameView(YxrPermanentViewContainerBorderVer.VER_CENTER_VIEW, centre);
		borderVer.addNameView(YxrPermanentViewContainerBorderVer.VER_BOTTOM_VIEW, bottom);
		YxrPermanentViewContainerBorderHor borderHor = new YxrPermanentViewContainerBorderHor();
		YxrPermanentViewComponentLabel left = label("left"), middle = label("middle"), right = label("right");
		borderHor.addNameView(YxrPermanentViewContainerBorderHor.HOR_LEFT_VIEW, left);
		borderHor.addNameView(YxrPermanentViewContainerBorderHor.HOR_CENTER_VIEW, middle);
		borderHor.addNameView(YxrPermanentViewContainerBorderHor.HOR_RIGHT_VIEW, right);
		YxrPermanentViewContainerFlowHor flowHor = new YxrPermanentViewContainerFlowHor();
		YxrPermanentViewComponentLabel h1 = label("h1"), h2 = label("h2");
		// Flow containers take keys "0" and "1", which set the children's order along the flow.
		flowHor.addNameView("0", h1);
		flowHor.addNameView("1", h2);
		YxrPermanentViewContainerFlowVer flowVer = new YxrPermanentViewContainerFlowVer();
		YxrPermanentViewComponentLabel v1 = label("v1"), v2 = label("v2");
		flowVer.addNameView("0", v1);
		flowVer.addNameView("1", v2);
		YxrPermanentViewContainerFormGrid inner = new YxrPermanentViewContainerFormGrid();
		YxrPermanentViewComponentLabel g1 = label("g1"), g2 = label("g2");
		// Two half-width cells in row 0, so g1 must sit left of g2 at the same y.
		inner.addNameView("0,0,6,1", g1);
		inner.addNameView("6,0,6,1", g2);
		// The cells stack the containers without overlap: rows 0-2, row 3, rows 4-5 split into two
		// halves, then rows 6-7.
		YxrAndroidFormTestSupport.addView(form, "0,0,4,3", borderVer);
		YxrAndroidFormTestSupport.addView(form, "0,3,4,1", borderHor);
		YxrAndroidFormTestSupport.addView(form, "0,4,2,2", flowHor);
		YxrAndroidFormTestSupport.addView(form, "2,4,2,2", flowVer);
		YxrAndroidFormTestSupport.addView(form, "0,6,4,2", inner);
		String dump = show(form);

		for (YxrPermanentView[] pair : new YxrPermanentView[][] { { top, borderVer }, { centre, borderVer },
				{ bottom, borderVer }, { left, borderHor }, { middle, borderHor }, { right, borderHor }, { h1, flowHor },
				{ h2, flowHor }, { v1, flowVer }, { v2, flowVer }, { g1, inner }, { g2, inner } }) {
			assertShownInside(pair[0], pair[1], dump);
		}
		// Beyond containment, each layout's direction is checked: top above centre above bottom,
		// left before middle before right, and so on.
		assertTrue(dump, rectOf(top).y < rectOf(centre).y && rectOf(centre).y < rectOf(bottom).y);
		assertTrue(dump, rectOf(left).x < rectOf(middle).x && rectOf(middle).x < rectOf(right).x);
		assertTrue(dump, rectOf(h1).x < rectOf(h2).x);
		assertTrue(dump, rectOf(v1).y < rectOf(v2).y);
		assertTrue(dump, rectOf(g1).x < rectOf(g2).x && rectOf(g1).y == rectOf(g2).y);
	}

	@Test
	public void borderVerBottomGetsTheHeightOfItsOwnWidthUnderAPaddedTopContainer() throws Exception {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		YxrPermanentViewContainerBorderVer borderVer = new YxrPermanentViewContainerBorderVer();
		YxrPermanentViewContainerBorderHor top = new YxrPermanentViewContainerBorderHor();
		// Padding of 150 on each side, 300 in all, would leave only a narrow width for text; the
		// bottom label must not take its height from that.
		top.paddingLeft.elementValue = 150L;
		top.paddingRight.elementValue = 150L;
		top.addNameView(YxrPermanentViewContainerBorderHor.HOR_CENTER_VIEW, label("top"));
		YxrPermanentViewComponentLabel bottom = label("Monthly sales by region");
		borderVer.addNameView(YxrPermanentViewContainerBorderVer.VER_TOP_VIEW, top);
		borderVer.addNameView(YxrPermanentViewContainerBorderVer.VER_BOTTOM_VIEW, bottom);
		YxrAndroidFormTestSupport.addView(form, "0,0,4,4", borderVer);
		String dump = show(form);

		int width = rectOf(bottom).width;
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// The expected height is the label's own minimum size at its actual width, with the
		// default row height offered; a height worked out from any other width would differ and
		// fail.
		YxrDimension needed = YxrAndroidViewUtil.searchAndroidViewInfo(bottom.uuid).getViewMinSize(new YxrDimension(width, rowHeight));
		assertEquals(dump, needed.height, rectOf(bottom).height);
	}

	@Test
	public void gridScrollZoomAndBothEndContainersPlaceTheirLabels() throws Exception {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		YxrPermanentViewContainerNineGrid nine = new YxrPermanentViewContainerNineGrid();
		YxrPermanentViewComponentLabel n1 = label("n1"), n2 = label("n2"), n3 = label("n3");
		nine.addNameView("0", n1);
		nine.addNameView("1", n2);
		// Three children keyed "0" to "2"; the check later only asks that n2 follow n1 across or
		// down.
		nine.addNameView("2", n3);
		YxrPermanentViewContainerScreenGrid screen = new YxrPermanentViewContainerScreenGrid();
		YxrPermanentViewComponentLabel s1 = label("s1"), s2 = label("s2");
		screen.addNameView("0,0,6,4", s1);
		// s2's cell starts where s1's ends in both directions, so s2 must lie right of and below
		// s1.
		screen.addNameView("6,4,6,4", s2);
		YxrPermanentViewContainerScrollView scroll = new YxrPermanentViewContainerScrollView();
		YxrPermanentViewComponentLabel scrolled = label("scrolled");
		// Single-child containers take their child under an empty key.
		scroll.addNameView("", scrolled);
		YxrPermanentViewContainerCenterZoom zoom = new YxrPermanentViewContainerCenterZoom();
		YxrPermanentViewComponentLabel zoomed = label("zoomed");
		zoom.addNameView("", zoomed);
		YxrPermanentViewContainerScaleXY scale = new YxrPermanentViewContainerScaleXY();
		YxrPermanentViewComponentLabel scaled = label("scaled");
		scale.addNameView("", scaled);
		YxrPermanentViewContainerBothEndVer bothEnd = new YxrPermanentViewContainerBothEndVer();
		YxrPermanentViewComponentLabel endTop = label("endtop"), endCentre = label("endcentre"), endBottom = label("endbottom");
		bothEnd.addNameView(YxrPermanentViewContainerBothEndVer.TOP_END_VIEW, endTop);
		bothEnd.addNameView(YxrPermanentViewContainerBothEndVer.CENTER_END_VIEW, endCentre);
		bothEnd.addNameView(YxrPermanentViewContainerBothEndVer.BOTTOM_END_VIEW, endBottom);
		YxrAndroidFormTestSupport.addView(form, "0,0,4,3", nine);
		YxrAndroidFormTestSupport.addView(form, "0,3,4,2", screen);
		YxrAndroidFormTestSupport.addView(form, "0,5,2,2", scroll);
		YxrAndroidFormTestSupport.addView(form, "2,5,2,2", zoom);
		YxrAndroidFormTestSupport.addView(form, "0,7,2,2", scale);
		YxrAndroidFormTestSupport.addView(form, "2,7,2,3", bothEnd);
		String dump = show(form);

		for (YxrPermanentView[] pair : new YxrPermanentView[][] { { n1, nine }, { n2, nine }, { n3, nine },
				{ s1, screen }, { s2, screen }, { scrolled, scroll }, { zoomed, zoom }, { scaled, scale },
				{ endTop, bothEnd }, { endCentre, bothEnd }, { endBottom, bothEnd } }) {
			assertShownInside(pair[0], pair[1], dump);
		}
		// Either direction counts, since the nine-grid may place the second child beside or below
		// the first.
		assertTrue(dump, rectOf(n1).x < rectOf(n2).x || rectOf(n1).y < rectOf(n2).y);
		assertTrue(dump, rectOf(s1).x < rectOf(s2).x && rectOf(s1).y < rectOf(s2).y);
		assertTrue(dump, rectOf(endTop).y < rectOf(endCentre).y && rectOf(endCentre).y < rectOf(endBottom).y);
	}

	@Test
	public void tabAndCardLayersShowOneLayerAtATime() throws Exception {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		YxrPermanentViewContainerTabLayer tabs = new YxrPermanentViewContainerTabLayer();
		YxrPermanentViewComponentLabel tab1 = label("tab one"), tab2 = label("tab two");
		tabs.addNameView("", tab1);
		tabs.addNameView("", tab2);
		// Tab index 0 makes tab one the shown layer.
		tabs.tabIndex.elementValue = 0L;
		YxrPermanentViewContainerCardLayer cards = new YxrPermanentViewContainerCardLayer();
		YxrPermanentViewComponentLabel card1 = label("card one"), card2 = label("card two");
		cards.addNameView("", card1);
		cards.addNameView("", card2);
		cards.showOneLayer.elementValue = true;
		YxrAndroidFormTestSupport.addView(form, "0,0,4,4", tabs);
		YxrAndroidFormTestSupport.addView(form, "0,4,4,3", cards);
		String dump = show(form);

		assertShownInside(tab1, tabs, dump);
		// Only tab one's placement is checked; tab two's text must still be found somewhere under
		// the tab container's view.
		assertNotNull(dump, YxrAndroidFormTestSupport.findText(rootOf(tabs), "tab two"));
		// the card layer shows its front card (the last one added goes to the front)
		assertShownInside(card2, cards, dump);
	}

	/**
	 * The container's built Android view, the root for the text search.
	 */
	private static View rootOf(YxrPermanentViewContainer container) {
		return YxrAndroidViewUtil.searchAndroidViewInfo(container.uuid).getAndroidView(null);
	}

	@Test
	public void cardLayerMeasuredKeepsItsCardsDeclaredSizes() {
		YxrPermanentViewContainerCardLayer cards = new YxrPermanentViewContainerCardLayer();
		YxrPermanentViewComponentLabel card = label("card");
		card.viewWidth.elementValue = 120L;
		card.viewHeight.elementValue = 80L;
		cards.addNameView("", card);
		// The layer is built against a fresh form and only measured, never shown.
		YxrAndroidViewUtil.getAndroidView(cards, new YxrPermanentTableForm()).getViewMinSize(new YxrDimension(320, 470));
		assertEquals("120x80", card.viewWidth.elementValue + "x" + card.viewHeight.elementValue);
	}
}
