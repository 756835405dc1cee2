/*
 * Builds table forms out of persistent view models, shows them through the form test support and
 * checks that each model becomes an Android view of its own kind, stacked in order and as wide as
 * its cell. showInRows is the shared path for most tests: it lays each model in a band of grid
 * rows, shows the form, loads its data, idles and then measures every view, finding it again
 * through YxrAndroidViewUtil by the model's uuid. Other tests build a single component directly
 * (report pie, workflow, gallery) against the root activity of YxrAndroidUIManager and drive it by
 * hand. The gallery tests count threads by stack trace and change the shared YxrAndroidCallServer
 * address, so they depend on timing and restore the address afterwards.
 */
package com.galvolor.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.example.diyou.R;
import com.galvolor.android.YxrAndroidFormTestSupport;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidFormCache;
import com.galvolor.android.view.complex.swing.YxrAndroidGalleryView;
import com.galvolor.android.view.complex.swing.YxrAndroidReportPie;
import com.galvolor.android.view.swing.YxrAndroidSwingWorkFlow;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentListDataMusterInput;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNodeStart;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentGallery;
import com.galvolor.permanent.YxrPermanentViewComponentImage;
import com.galvolor.permanent.YxrPermanentViewComponentImageText;
import com.galvolor.permanent.YxrPermanentViewComponentInformation;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewComponentListView;
import com.galvolor.permanent.YxrPermanentViewComponentMediaPane;
import com.galvolor.permanent.YxrPermanentViewComponentReportColumn;
import com.galvolor.permanent.YxrPermanentViewComponentReportLine;
import com.galvolor.permanent.YxrPermanentViewComponentReportPie;
import com.galvolor.permanent.YxrPermanentViewComponentWebView;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Forms holding the show kinds and the reports with the designer's sample data, each built as its
 * own kind and shown where its grid rectangle puts it, and a list view with the rows of its data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YxrAndroidShowViewsTest {

	/**
	 * Runs before every test; the tests below read YxrAndroidUIManager's root activity and root
	 * view group without creating them.
	 */
	@Before
	public void setUp() {
		YxrAndroidFormTestSupport.startScreen(1);
	}

	/** Shows each view in a grid band of {@code rows} rows, loads the form's data and checks the places */
	private static IYxrAndroidView showInRows(int rows, YxrPermanentView... views) throws Exception {
		// A fresh form per call, so only the given views take part in the place checks.
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		for (int i = 0; i < views.length; i++) {
			// Band i starts at row i*rows and is rows tall, so bands follow one another: with rows
			// 2 the third view (i 2) gets "0,4,4,2", directly below the second at "0,2,4,2".
			YxrAndroidFormTestSupport.addView(form, "0," + i * rows + ",4," + rows, views[i]);
		}
		// The 320x900 rectangle gives ten 2-row bands room enough for the kinds test to lay out.
		IYxrAndroidView root = YxrAndroidFormTestSupport.showForm(form, new YxrRectangle(0, 0, 320, 900));
		root.loadViewData();
		// The condition never holds, so this just idles for the whole 200 limit, letting posted
		// work from the data load run before anything is measured.
		YxrAndroidFormTestSupport.idleUntil(() -> false, 200);
		View rootView = root.getAndroidView(null);
		// Dumped once and added to every failure message, so a wrong place shows the whole tree.
		String dump = YxrAndroidFormTestSupport.dumpViews(rootView);
		// Every shown view must be exactly this wide: the root's window width less 4.
		int cellWidth = YxrAndroidFormTestSupport.windowRect(rootView).width - 4;
		int lastBottom = 0;
		for (YxrPermanentView view : views) {
			// The view is found again by the model's uuid rather than by walking the tree, so this
			// also checks that it was registered.
			IYxrAndroidView shown = YxrAndroidViewUtil.searchAndroidViewInfo(view.uuid);
			assertNotNull(view.getClass().getSimpleName() + " not built", shown);
			// The view's model must be of the very class asked for, so a kind shown through some
			// other kind's model fails here.
			assertEquals(view.getClass(), shown.getViewModel().getClass());
			YxrRectangle rect = YxrAndroidFormTestSupport.windowRect(shown.getAndroidView(null));
			String where = view.getClass().getSimpleName() + " at " + rect.x + "," + rect.y + " " + rect.width + "x"
					+ rect.height + "\n" + dump;
			// Each view must have height and start at or below the bottom of the one before, which
			// holds only if the bands were kept in order and do not overlap vertically.
			assertTrue(where, rect.height > 0 && rect.y >= lastBottom);
			assertEquals(where, cellWidth, rect.width);
			lastBottom = rect.y + rect.height;
		}
		return root;
	}

	@Test
	public void showKindsAndReportsShowAtTheirRectangles() throws Exception {
		YxrPermanentViewComponentLabel label = new YxrPermanentViewComponentLabel();
		label.viewValue.elementValue = "Sales 2024";
		YxrPermanentViewComponentImage image = new YxrPermanentViewComponentImage();
		// Ten models of two rows each fill grid rows 0 to 19.
		showInRows(2, label, image, new YxrPermanentViewComponentReportColumn(),
				new YxrPermanentViewComponentReportLine(), new YxrPermanentViewComponentReportPie(),
				new YxrPermanentViewComponentImageText(), new YxrPermanentViewComponentInformation(),
				new YxrPermanentViewComponentGallery(), new YxrPermanentViewComponentWebView(),
				new YxrPermanentViewComponentMediaPane());
		// Besides its place, the label must show its own text somewhere in its view tree.
		assertNotNull(YxrAndroidFormTestSupport.findText(
				YxrAndroidViewUtil.searchAndroidViewInfo(label.uuid).getAndroidView(null), "Sales 2024"));
	}

	@Test
	public void listViewShowsTheRowsOfItsData() throws Exception {
		YxrPermanentViewComponentListView list = new YxrPermanentViewComponentListView();
		YxrPermanentViewComponentLabel centre = new YxrPermanentViewComponentLabel();
		// Both labels get txtLockChange set to false before they become the list's centre and east
		// cells.
		centre.txtLockChange.elementValue = false;
		YxrPermanentViewComponentLabel east = new YxrPermanentViewComponentLabel();
		east.txtLockChange.elementValue = false;
		list.centerViewModel = centre;
		list.eastViewModel = east;
		YxrPermanentListDataMusterInput rows = new YxrPermanentListDataMusterInput();
		for (String[] row : new String[][] { { "ACME Ltd", "12" }, { "Bolt & Co", "7" } }) {
			YxrPermanentMap data = new YxrPermanentMap();
			// The keys CENTER and EAST go with centerViewModel and eastViewModel; each map is one
			// row, so two rows give the four texts looked for below.
			data.elementValue.put(new YxrPermanentString("CENTER"), new YxrPermanentString(row[0]));
			data.elementValue.put(new YxrPermanentString("EAST"), new YxrPermanentString(row[1]));
			rows.dataMusterList.elementValue.add(data);
		}
		list.dataMuseter = rows;
		// Six grid rows give the list room to show both rows.
		showInRows(6, list);
		View listView = YxrAndroidViewUtil.searchAndroidViewInfo(list.uuid).getAndroidView(null);
		String dump = YxrAndroidFormTestSupport.dumpViews(listView);
		// Every cell value of both rows must appear as text inside the list's own view.
		for (String text : new String[] { "ACME Ltd", "12", "Bolt & Co", "7" }) {
			assertNotNull(text + "\n" + dump, YxrAndroidFormTestSupport.findText(listView, text));
		}
	}

	@Test
	public void webViewLoadsAContentUrl() throws Exception {
		YxrPermanentViewComponentWebView web = new YxrPermanentViewComponentWebView();
		web.viewValue.elementValue = "content://com.example.files/report.html";
		showInRows(4, web);
		// The registered view is a group whose first child is the WebView, as the cast below
		// shows.
		ViewGroup layout = (ViewGroup) YxrAndroidViewUtil.searchAndroidViewInfo(web.uuid).getAndroidView(null);
		// Robolectric's shadow records the last URL given to the WebView, which must be the
		// model's value unchanged.
		assertEquals("content://com.example.files/report.html", shadowOf((WebView) layout.getChildAt(0)).getLastLoadedUrl());
	}

	@Test
	public void pieTouchedAfterAFailedReloadSelectsItsNoDataSlice() {
		YxrPermanentViewComponentReportPie model = new YxrPermanentViewComponentReportPie();
		// Built directly at 300x300, outside any form, so the test controls the data, layout and
		// drawing.
		YxrAndroidReportPie pie = new YxrAndroidReportPie(YxrAndroidUIManager.getInstance().getRootActivity(), model,
				new YxrRectangle(0, 0, 300, 300));
		// Sample data first, then the load error data, the order a reload that fails would take.
		pie.initReportData(model.getReportPieData());
		pie.initLoadErrorData();
		// The touch comes only after a layout and a draw at the same size, as it would on screen.
		pie.layout(0, 0, 300, 300);
		pie.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
		// left of the centre: past the first of the six sample slices
		pie.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60, 134, 0));
		// With the error data in place, the touched slice must be the one named "no data".
		assertEquals("no data", pie.getSelectedName().toString());
	}

	@Test
	public void aSecondViewOfTheSameWorkFlowHasTheSameSize() {
		YxrPermanentTableFlow flow = new YxrPermanentTableFlow();
		YxrPermanentNodeStart start = new YxrPermanentNodeStart();
		// A start node placed at 100,200 gives the flow image a size of its own to compute.
		start.topoLeft.elementValue = 100L;
		start.topoTop.elementValue = 200L;
		flow.nodeList.elementValue.add(start);
		Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
		// Two separate views of the same flow object must report the same image height, so
		// building one must not change what the next one computes.
		int height = new YxrAndroidSwingWorkFlow(activity, flow, false).getFlowImageHeight();
		assertEquals(height, new YxrAndroidSwingWorkFlow(activity, flow, false).getFlowImageHeight());
	}

	/** A 300x200 gallery of the given image names, its images put in through requestGalleryImage */
	private static YxrAndroidGalleryView gallery(YxrPermanentViewComponentGallery model, String... images) {
		// Each name serves as all three values of its entry.
		for (String image : images) {
			model.galleryDataList.elementValue.add(new YxrPermanentKeyTextPnt(image, image, image));
		}
		// The same 300x200 size is passed for both dimension arguments.
		YxrDimension size = new YxrDimension(300, 200);
		return new YxrAndroidGalleryView(YxrAndroidUIManager.getInstance().getRootActivity(), model, size, size);
	}

	/** Threads sleeping in a gallery view's own loop: the auto-play loops */
	private static long autoPlayLoops() {
		// For each live thread the first frame not in a java.lang.Thread class (skipping, for
		// example, Thread.sleep) is its own top frame; the thread counts only if that frame is in
		// a nested or anonymous class of YxrAndroidGalleryView, and a thread with an empty stack
		// never counts.
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.filter(frame -> !frame.getClassName().startsWith("java.lang.Thread")).findFirst()
				.map(frame -> frame.getClassName().startsWith(YxrAndroidGalleryView.class.getName() + "$")).orElse(false))
				.count();
	}

	@Test
	public void galleryRequestedTwiceRunsOneAutoPlayLoop() throws Exception {
		YxrPermanentViewComponentGallery model = new YxrPermanentViewComponentGallery();
		// A 60000 delay keeps any auto-play loop asleep for the whole test, so it is still there
		// to be counted.
		model.galleryDelayTime.elementValue = 60000L;
		YxrAndroidGalleryView view = gallery(model, "yxr_img_blank", "image_nofind");
		// Counted before the requests, so loops from earlier tests are left out of the difference.
		long before = autoPlayLoops();
		view.requestGalleryImage();
		view.requestGalleryImage();
		Thread.sleep(300);
		// Two requests must add exactly one loop; a second one started by the repeat request makes
		// this 2.
		assertEquals(1, autoPlayLoops() - before);
		view.setShowGalleryAnimate(false);
	}

	@Test
	public void galleryRequestedAgainWhileLoadingKeepsTheNewImages() throws Exception {
		YxrPermanentViewComponentGallery model = new YxrPermanentViewComponentGallery();
		// Auto change is off, so no auto-play loop takes part in this test.
		model.galleryAutoChange.elementValue = false;
		YxrAndroidGalleryView view = gallery(model, "photo1", "photo2", "photo3");
		YxrAndroidCallServer server = YxrAndroidCallServer.getInstance();
		// The call server is one shared instance, so its address is saved here and put back in the
		// finally block for the tests that follow.
		String ip = server.serverIp;
		int port = server.serverPort;
		// a server that never answers: the loader waits its 2 s for photo1
		try (ServerSocket silent = new ServerSocket(0)) {
			server.serverIp = "127.0.0.1";
			server.serverPort = silent.getLocalPort();
			view.requestGalleryImage();
			// Gives the first request time to start waiting for photo1 before the list is
			// replaced.
			Thread.sleep(300);
			model.galleryDataList.elementValue.clear();
			// The new single entry names the image_nofind resource, so the image it should end
			// with is known.
			model.galleryDataList.elementValue.add(new YxrPermanentKeyTextPnt("new", "new", "image_nofind"));
			view.requestGalleryImage();
			// 2500 outlasts the 2 s wait of the first request, so any late result of photo1 would
			// have arrived by the check.
			Thread.sleep(2500);
		} finally {
			server.serverIp = ip;
			server.serverPort = port;
		}
		Drawable shown = (Drawable) ((AdapterView<?>) view.getChildAt(0)).getAdapter().getItem(0);
		// Drawables loaded from the same resource share one constant state, so comparing states
		// shows the first item is image_nofind rather than anything left from the first request.
		assertEquals(view.getResources().getDrawable(R.drawable.image_nofind).getConstantState(), shown.getConstantState());
	}

	@Test
	public void galleryRequestedTwiceShowsOneRowOfDots() {
		YxrPermanentViewComponentGallery model = new YxrPermanentViewComponentGallery();
		model.galleryAutoChange.elementValue = false;
		YxrAndroidGalleryView view = gallery(model, "yxr_img_blank", "image_nofind");
		// Added to the root view group so the work it posts to the main looper runs when that
		// looper is idled.
		YxrAndroidUIManager.getInstance().getRootViewGroup().addView(view);
		view.requestGalleryImage();
		view.requestGalleryImage();
		// Runs everything both requests posted before the children are counted.
		shadowOf(Looper.getMainLooper()).idle();
		// the gallery, its title and one dot row
		assertEquals(3, view.getChildCount());
	}

	/** Notes whether a web view was given a page on the UI thread, as the platform demands. */
	@Implements(WebView.class)
	public static class ShadowWebViewThread extends ShadowWebView {
		/**
		 * Null until a non-empty page is loaded; volatile because loadData may run on another
		 * thread than the test that reads it.
		 */
		static volatile Boolean pageOnUiThread;

		@Implementation
		protected void loadData(String data, String mimeType, String encoding) {
			// Empty data is skipped, so only a real page records which thread it came on.
			if (data.length() > 0) pageOnUiThread = Looper.myLooper() == Looper.getMainLooper();
			// The normal shadow behaviour still runs after the note is taken.
			super.loadData(data, mimeType, encoding);
		}
	}

	@Test
	@Config(shadows = ShadowWebViewThread.class)
	public void webViewShowsThePageOfItsCodeOnTheUiThread() throws Exception {
		// The field is static and outlives a test, so it is reset before this one starts.
		ShadowWebViewThread.pageOnUiThread = null;
		YxrPermanentViewComponentWebView web = new YxrPermanentViewComponentWebView();
		// In code mode the value is read as the name of a class whose page the view shows, here
		// the sample class that returns a fixed paragraph.
		web.valueIsUrls.elementValue = (long) YxrPermanentViewComponentWebView.WEB_VALUE_CODE;
		web.viewValue.elementValue = "YxrAndroidWebViewCodeSample";
		showInRows(4, web);
		// Waits up to 3000 for the page to be loaded at all, then checks which thread loaded it.
		YxrAndroidFormTestSupport.idleUntil(() -> ShadowWebViewThread.pageOnUiThread != null, 3000);
		assertEquals(Boolean.TRUE, ShadowWebViewThread.pageOnUiThread);
	}

	@Test
	public void webViewLinkToAFormWithoutParametersOpensThatForm() throws Exception {
		YxrPermanentTableForm linked = new YxrPermanentTableForm();
		// The uuid is what the form: link below names.
		linked.uuid.elementValue = "linkedPage";
		YxrPermanentViewComponentLabel title = new YxrPermanentViewComponentLabel();
		title.viewValue.elementValue = "Linked page";
		YxrAndroidFormTestSupport.addView(linked, "0,0,4,1", title);
		// Put in the form cache, so the link can find it there.
		YxrAndroidFormCache.setWorkFormToCache(linked);
		YxrPermanentViewComponentWebView web = new YxrPermanentViewComponentWebView();
		showInRows(4, web);
		WebView webView = (WebView) ((ViewGroup) YxrAndroidViewUtil.searchAndroidViewInfo(web.uuid).getAndroidView(null)).getChildAt(0);
		// Calls the view's own WebViewClient directly with a link that carries no parameters, as a
		// tapped link would reach it.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "form:linkedPage");
		View root = YxrAndroidUIManager.getInstance().getRootViewGroup();
		// Passes only if a form showing the linked label text appears in the root view group
		// within 3000.
		assertTrue(YxrAndroidFormTestSupport.idleUntil(() -> YxrAndroidFormTestSupport.findText(root, "Linked page") != null, 3000));
	}
}
