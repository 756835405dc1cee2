/*
 * Tests the list, table and tree views of the form code against a plate server started once for
 * the class. startServer creates table L11ITEM through the table model server, inserts ROWS over
 * JDBC and submits the module data the views bind to. Each test builds a view model and shows it
 * with show, or saves it and opens it through the launcher. It then steps the main looper's clock
 * with waitFor until the expected texts appear. The paging tests click a footer or the table's
 * load-more text and wait for the next rows. The tree tests open a level or pick a node in a
 * dialog. Two tests check the gallery grid math and the list-group adapter without loading from
 * the server.
 */
package com.galvolor.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolor.android.YxrAndroidFormTestSupport;
import com.galvolor.android.YxrAndroidPlateApplicatin;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.adapter.YxrAndroidAdapterListGroup;
import com.galvolor.android.view.complex.swing.YxrAndroidListView;
import com.galvolor.android.view.complex.swing.listview.YxrAndroidListFooter;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentListDataMusterDFrom;
import com.galvolor.permanent.YxrPermanentModuleCellFromBase;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleDataNode;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentResultCell;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.permanent.YxrPermanentTreeDataModel;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentImage;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewComponentListView;
import com.galvolor.permanent.YxrPermanentViewComponentTable;
import com.galvolor.permanent.YxrPermanentViewComponentTreeField;
import com.galvolor.permanent.YxrPermanentViewComponentTreePanel;
import com.galvolor.permanent.YxrPermanentViewContainerGalleryForm;
import com.galvolor.permanent.YxrPermanentViewContainerListForm;
import com.galvolor.permanent.YxrPermanentViewContainerListGroup;
import com.galvolor.permanent.YxrPermanentWhereCell;
import com.galvolor.permanent.YxrPermanentWhereValueBase;
import com.galvolor.permanent.YxrPermanentWhereValueFunVarible;
import com.galvolor.size.YxrRectangle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The lists and tables against a plate server on loopback (YxrAndroidFormTestSupport; MariaDB at
 * 127.0.0.1:3306, root, empty password). The server holds a table L11ITEM of five rows (two
 * groups, two tree levels), a module data L11DATA reading all of it in ITEMID order and a module
 * data L11CHILD reading the rows whose ITEMPNT is the parameter PARENT_VALUE, and a module data
 * L11EMPTY of no cells, on which the server's selectModuleData fails. Each test shows a form of one
 * list kind bound to them and looks for the rows; one form is opened by the launcher from the
 * server. The lists post their loads delayed, so the tests move the main looper's clock on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = YxrAndroidPlateApplicatin.class)
public class YxrAndroidListViewsTest {
	/**
	 * The columns follow the insert order ITEMID, ITEMNAME, ITEMGROUP, ITEMPNT. A and B have empty
	 * parents; A1 and A2 sit under A, and B1 under B. G1 holds three rows and G2 holds two. In
	 * ITEMID order the names come out as 水果, 苹果, 香蕉, 蔬菜, 白菜, and the paging tests count on that
	 * order.
	 */
	private static final String[][] ROWS = { { "A", "水果", "G1", "" }, { "A1", "苹果", "G1", "A" },
			{ "A2", "香蕉", "G1", "A" }, { "B", "蔬菜", "G2", "" }, { "B1", "白菜", "G2", "B" } };
	/**
	 * These are the result-cell uuids that saveModuleData gives its columns. Views name row values
	 * by these keys, not by the database column names.
	 */
	private static final String ID = "L11RID", NAME = "L11RNAME", GROUP = "L11RGROUP", PNT = "L11RPNT";

	/**
	 * Set once in startServer and copied into the call server's settings by setUp before every
	 * test.
	 */
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		// The returned port is the one the plate server listens on. Every request made by the app
		// under test and by call goes there.
		port = YxrAndroidFormTestSupport.startServer("yxrplate_listviews");
		YxrPermanentTableTableMgr table = new YxrPermanentTableTableMgr();
		table.uuid.elementValue = "L11ITEM";
		table.tableName.elementValue = "L11ITEM";
		String[] fields = { "ITEMID", "ITEMNAME", "ITEMGROUP", "ITEMPNT" };
		for (String field : fields) {
			// Each field is a string field 64 wide with the uuid "L11F" + name, for example
			// "L11FITEMID". The result cells and the where cell in saveModuleData refer to fields
			// by these uuids.
			YxrPermanentTableFieldMgr fieldModel = YxrPermanentTableFieldMgr.getStringField(field, field, 64);
			fieldModel.uuid.elementValue = "L11F" + field;
			table.fieldList.elementValue.add(fieldModel);
		}
		// The submit answers with an empty result on success. Any other text becomes the failure
		// message.
		assertEquals("", call("com.galvolor.table.server.YxrTableModelServer", "submitTableModel", table).result.toString());
		// The rows go in directly over JDBC, so this step depends on the table model submit above
		// having created the table in the database.
		try (Connection conn = YxrAndroidFormTestSupport.connectBase(); PreparedStatement insert = conn.prepareStatement(
				"INSERT INTO l11item (ITEMID, ITEMNAME, ITEMGROUP, ITEMPNT) VALUES (?, ?, ?, ?)")) {
			for (String[] row : ROWS) {
				for (int i = 0; i < row.length; i++) {
					insert.setString(i + 1, row[i]);
				}
				// Each insert must add exactly one row, so a duplicate or a failed insert stops
				// the setup here.
				assertEquals(1, insert.executeUpdate());
			}
		}
		// L11DATA reads every row. L11CHILD reads only the rows whose ITEMPNT equals the parameter
		// PARENT_VALUE.
		saveModuleData("L11DATA", false);
		saveModuleData("L11CHILD", true);
		// This module data has a uuid and nothing else, with no cell in its dataGroup.
		YxrPermanentModuleData empty = new YxrPermanentModuleData();
		empty.uuid.elementValue = "L11EMPTY";
		assertEquals("", call("com.galvolor.data.server.YxrModuleDataServer", "submitModuleDataModel", empty).result.toString());
	}

	/** Module data of the four fields in ITEMID order; {@code children}: only ITEMPNT = PARENT_VALUE */
	private static void saveModuleData(String uuid, boolean children) {
		YxrPermanentModuleCellFromBase cell = new YxrPermanentModuleCellFromBase();
		cell.uuid.elementValue = uuid + "CELL";
		cell.tableList.elementValue.add(new YxrPermanentString("L11ITEM"));
		// Each pair maps a result key to the table column it reads; for example, NAME reads
		// ITEMNAME through the field uuid "L11FITEMNAME".
		String[][] results = { { ID, "ITEMID" }, { NAME, "ITEMNAME" }, { GROUP, "ITEMGROUP" }, { PNT, "ITEMPNT" } };
		for (String[] result : results) {
			YxrPermanentResultCell resultCell = new YxrPermanentResultCell();
			resultCell.uuid.elementValue = result[0];
			resultCell.tableUuid.elementValue = "L11ITEM";
			resultCell.fieldUuid.elementValue = "L11F" + result[1];
			resultCell.cellName.elementValue = result[1];
			// Only the ID column gets a sort order, ascending, which gives the ITEMID order the
			// tests expect.
			if (result[0].equals(ID)) resultCell.dataSortAsc.elementValue = "ASC";
			cell.resultList.elementValue.add(resultCell);
		}
		if (children) {
			// The where cell compares the ITEMPNT field (the head) with the function variable
			// PARENT_VALUE (the tail), and is marked as a required cell.
			YxrPermanentWhereCell where = new YxrPermanentWhereCell();
			YxrPermanentWhereValueBase head = new YxrPermanentWhereValueBase();
			head.tableUuid.elementValue = "L11ITEM";
			head.fieldUuid.elementValue = "L11FITEMPNT";
			where.headValue = head;
			YxrPermanentWhereValueFunVarible tail = new YxrPermanentWhereValueFunVarible();
			tail.parameter.elementValue = "PARENT_VALUE";
			where.tailValue = tail;
			where.isMustCell.elementValue = true;
			cell.whereGroup.cellList.elementValue.add(where);
		}
		YxrPermanentModuleData data = new YxrPermanentModuleData();
		data.uuid.elementValue = uuid;
		data.dataGroup.elementValue.add(cell);
		YxrPermanentResponse saved = call("com.galvolor.data.server.YxrModuleDataServer", "submitModuleDataModel", data);
		// Using the whole response as the message means a failed submit shows everything the
		// server answered.
		assertEquals(saved.toString(), "", saved.result.toString());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		YxrAndroidFormTestSupport.stopServer();
	}

	/**
	 * Passes the class name, the method name and the arguments through unchanged to the shared
	 * support call, which sends them to the test server.
	 */
	private static YxrPermanentResponse call(String className, String methodName, AYxrPermanentObject... paras) {
		return YxrAndroidFormTestSupport.call(className, methodName, paras);
	}

	@Before
	public void setUp() {
		// Each test points the app's call server singleton at loopback and the test server's port
		// before starting its screen.
		YxrAndroidCallServer.getInstance().serverIp = "127.0.0.1";
		YxrAndroidCallServer.getInstance().serverPort = port;
		YxrAndroidFormTestSupport.startScreen(port);
	}

	/** Shows a form of the view over the screen's width, loads its data, waits until all texts show */
	private static View show(YxrPermanentView view, String... texts) {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		// One view spans the full 4-column width and 12 rows of a 480 by 800 frame, so a whole
		// page of rows fits.
		YxrAndroidFormTestSupport.addView(form, "0,0,4,12", view);
		IYxrAndroidView root = YxrAndroidFormTestSupport.showForm(form, new YxrRectangle(0, 0, 480, 800));
		// loadViewData starts the data load. Rows arrive only as the looper runs, so nothing shows
		// until waitFor steps it.
		root.loadViewData();
		View shown = YxrAndroidViewUtil.searchAndroidViewInfo(view.uuid).getAndroidView(null);
		// The result of waitFor is ignored here. The checks below run again with a dump, so a
		// timeout fails with the name of the missing text.
		waitFor(() -> {
			for (String text : texts) {
				if (YxrAndroidFormTestSupport.findText(shown, text) == null) return false;
			}
			return true;
		});
		String dump = YxrAndroidFormTestSupport.dumpViews(shown);
		for (String text : texts) {
			assertNotNull(text + " missing\n" + dump, YxrAndroidFormTestSupport.findText(shown, text));
		}
		return shown;
	}

	/**
	 * Runs the main looper with its clock moving on (the lists post their loads and refreshes
	 * delayed) until the condition holds or 5 s have passed
	 */
	private static boolean waitFor(BooleanSupplier condition) {
		// Each round moves the main looper's clock on by 100 ms, so a delayed load posted by a
		// list gets to run. 5000 is the limit in milliseconds.
		return YxrAndroidFormTestSupport.idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return condition.getAsBoolean();
		}, 5000);
	}

	private static YxrPermanentViewComponentLabel cellLabel() {
		YxrPermanentViewComponentLabel label = new YxrPermanentViewComponentLabel();
		// Every list cell in these tests is a label built this way, with txtLockChange turned off.
		label.txtLockChange.elementValue = false;
		return label;
	}

	@Test
	public void listViewShowsAPageOfTheModuleDataRowsAndLoadsMore() {
		YxrPermanentViewComponentListView list = new YxrPermanentViewComponentListView();
		list.centerViewModel = cellLabel();
		list.eastViewModel = cellLabel();
		YxrPermanentListDataMusterDFrom muster = new YxrPermanentListDataMusterDFrom();
		muster.moduleDataUuid.elementValue = "L11DATA";
		muster.dataUuidUuid.elementValue = ID;
		muster.dataCenterUuid.elementValue = NAME;
		muster.dataEastUuid.elementValue = GROUP;
		list.dataMuseter = muster;
		// With a page size of 3, the first page holds A, A1 and A2: three names, G1 in the east
		// cell and a "查看更多" footer. 蔬菜, the fourth row, must not be there yet.
		list.pageSizeValue.elementValue = 3L;
		View shown = show(list, "水果", "苹果", "香蕉", "G1", "查看更多");
		assertNull(YxrAndroidFormTestSupport.dumpViews(shown), YxrAndroidFormTestSupport.findText(shown, "蔬菜"));
		// the footer offers the next page: a click loads it below
		clickFooter(shown);
		// The next page holds the last two rows, B and B1. Waiting for 白菜 waits for the whole page
		// to arrive.
		waitFor(() -> YxrAndroidFormTestSupport.findText(shown, "白菜") != null);
		String dump = YxrAndroidFormTestSupport.dumpViews(shown);
		assertNotNull(dump, YxrAndroidFormTestSupport.findText(shown, "蔬菜"));
		assertNotNull(dump, YxrAndroidFormTestSupport.findText(shown, "G2"));
		assertNotNull(dump, YxrAndroidFormTestSupport.findText(shown, "水果"));
		// The count is 5, the first page's 3 rows plus the 2 new ones, which shows the second page
		// is added below rather than replacing the first.
		assertEquals(5, ((YxrAndroidListView) shown).getAdapter().getCount());
	}

	@Test
	public void tableShowsTheServersRefusalAsItsLoadFailure() {
		// module data of no cells: the server's selectModuleData fails on it and answers status false
		YxrPermanentViewComponentTable table = new YxrPermanentViewComponentTable();
		// The five head lists are parallel, with one entry per column. Here there is a single
		// column reading NAME.
		table.moduleDataUuid.elementValue = "L11EMPTY";
		table.headNameList.elementValue.add(new YxrPermanentString("name"));
		table.headSizeList.elementValue.add(new YxrPermanentNumber(0L));
		table.headCellList.elementValue.add(new YxrPermanentKeyText(new YxrPermanentString(NAME), new YxrPermanentString("name")));
		table.headAlignList.elementValue.add(new YxrPermanentString("LEFT"));
		table.headShowList.elementValue.add(new YxrPermanentString(""));
		// show waits for the table's load-failure text. After that the server's error must also
		// come up as a toast.
		show(table, "加载失败，重新加载");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("执行方法失败：selectModuleData()", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void launcherLoadsAServerFormWhoseListsShowTheirRows() {
		// the form is stored on the server and opened by the launcher, which loads the lists' data
		YxrPermanentViewComponentListView list = new YxrPermanentViewComponentListView();
		list.centerViewModel = cellLabel();
		YxrPermanentListDataMusterDFrom muster = new YxrPermanentListDataMusterDFrom();
		muster.moduleDataUuid.elementValue = "L11DATA";
		muster.dataUuidUuid.elementValue = ID;
		muster.dataCenterUuid.elementValue = NAME;
		// This list sets no page size. The checks below still expect all five names without any
		// footer click.
		list.dataMuseter = muster;
		YxrPermanentViewContainerListGroup listGroup = new YxrPermanentViewContainerListGroup();
		listGroup.moduleDataUuid.elementValue = "L11DATA";
		listGroup.listFormUuid.elementValue = ID;
		listGroup.listGroupValue.elementValue = GROUP;
		YxrPermanentViewComponentLabel name = cellLabel();
		listGroup.addNameView("0,0,4,1", name);
		listGroup.dataViewMap.elementValue.put(name.uuid, new YxrPermanentString(NAME));
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		YxrAndroidFormTestSupport.addView(form, "0,0,4,6", list);
		// The list takes rows 0 to 5 of the grid, and the group starts at row 6 with a height of
		// 8.
		YxrAndroidFormTestSupport.addView(form, "0,6,4,8", listGroup);
		// The form is stored on the server, and startPlate opens it by its uuid. The assertion
		// below confirms that the launcher's current work form is that form.
		YxrAndroidFormTestSupport.saveIndexForm(form);
		Activity plate = YxrAndroidFormTestSupport.startPlate(form.uuid.toString());
		assertEquals(form.uuid.toString(), YxrAndroidViewUtil.getCurrentWorkForm().uuid.toString());
		View listView = YxrAndroidViewUtil.searchAndroidViewInfo(list.uuid).getAndroidView(null);
		View groupView = YxrAndroidViewUtil.searchAndroidViewInfo(listGroup.uuid).getAndroidView(null);
		// The test waits for both views: the list's last row, 白菜, and the group's second title,
		// G2.
		waitFor(() -> YxrAndroidFormTestSupport.findText(listView, "白菜") != null
				&& YxrAndroidFormTestSupport.findText(groupView, "G2") != null);
		String dump = YxrAndroidFormTestSupport.dumpViews(YxrAndroidUIManager.getInstance().getRootViewGroup());
		for (String text : new String[] { "水果", "苹果", "香蕉", "蔬菜", "白菜" }) {
			assertNotNull(text + "\n" + dump, YxrAndroidFormTestSupport.findText(listView, text));
		}
		assertNotNull(dump, YxrAndroidFormTestSupport.findText(groupView, "G1"));
		assertNotNull(dump, YxrAndroidFormTestSupport.findText(groupView, "G2"));
		// Ends the launcher's activity at the close of this test.
		plate.finish();
	}

	@Test
	public void tableShowsAPageAndLoadsMore() {
		YxrPermanentViewComponentTable table = new YxrPermanentViewComponentTable();
		table.moduleDataUuid.elementValue = "L11DATA";
		table.dataPageSize.elementValue = 2L;
		// There are two columns, keyed by ID and NAME, and each header's name is its key.
		for (String key : new String[] { ID, NAME }) {
			table.headNameList.elementValue.add(new YxrPermanentString(key));
			table.headSizeList.elementValue.add(new YxrPermanentNumber(0L));
			table.headCellList.elementValue.add(new YxrPermanentKeyText(new YxrPermanentString(key), new YxrPermanentString(key)));
			table.headAlignList.elementValue.add(new YxrPermanentString("LEFT"));
			table.headShowList.elementValue.add(new YxrPermanentString(""));
		}
		View shown = show(table, "水果", "苹果", "第1页　共3页　加载更多");
		// findText returns the text view that holds the words, and the click goes to that view.
		YxrAndroidFormTestSupport.findText(shown, "加载更多").performClick();
		// Page 2 holds A2 and B, so 蔬菜 shows once it has loaded, and the footer then reads page 2
		// of 3.
		waitFor(() -> YxrAndroidFormTestSupport.findText(shown, "蔬菜") != null);
		assertNotNull(YxrAndroidFormTestSupport.dumpViews(shown), YxrAndroidFormTestSupport.findText(shown, "第2页　共3页"));
	}

	@Test
	public void listFormShowsAPageOfRowsAndLoadsMore() {
		YxrPermanentViewContainerListForm listForm = new YxrPermanentViewContainerListForm();
		listForm.moduleDataUuid.elementValue = "L11DATA";
		listForm.listFormUuid.elementValue = ID;
		// With a page size of 2, only A and A1 show at first, so 香蕉, the third row, must be absent
		// until the footer is clicked.
		listForm.pageSizeValue.elementValue = 2L;
		YxrPermanentViewComponentLabel name = cellLabel();
		// The label is the row template's one view. dataViewMap binds its uuid to the NAME key, so
		// each row's label shows that row's ITEMNAME.
		listForm.addNameView("0,0,4,1", name);
		listForm.dataViewMap.elementValue.put(name.uuid, new YxrPermanentString(NAME));
		View shown = show(listForm, "水果", "苹果");
		assertNull(YxrAndroidFormTestSupport.dumpViews(shown), YxrAndroidFormTestSupport.findText(shown, "香蕉"));
		clickFooter(shown);
		waitFor(() -> YxrAndroidFormTestSupport.findText(shown, "香蕉") != null);
		assertNotNull(YxrAndroidFormTestSupport.dumpViews(shown), YxrAndroidFormTestSupport.findText(shown, "蔬菜"));
	}

	/** Clicks the list's "查看更多" footer, which loads the next page */
	private static void clickFooter(View list) {
		// findText returns the text view inside the footer. The loop climbs its parents until it
		// reaches the YxrAndroidListFooter itself, which takes the click.
		View footer = YxrAndroidFormTestSupport.findText(list, "查看更多");
		while (!(footer instanceof YxrAndroidListFooter)) footer = (View) footer.getParent();
		footer.performClick();
	}

	@Test
	public void listGroupShowsGroupTitlesAndRows() {
		YxrPermanentViewContainerListGroup listGroup = new YxrPermanentViewContainerListGroup();
		listGroup.moduleDataUuid.elementValue = "L11DATA";
		listGroup.listFormUuid.elementValue = ID;
		// Rows are grouped by the GROUP key. The titles G1 and G2 show alongside the row names.
		listGroup.listGroupValue.elementValue = GROUP;
		YxrPermanentViewComponentLabel name = cellLabel();
		listGroup.addNameView("0,0,4,1", name);
		listGroup.dataViewMap.elementValue.put(name.uuid, new YxrPermanentString(NAME));
		show(listGroup, "G1", "G2", "水果", "白菜");
	}

	@Test
	public void galleryFormShowsTheRows() {
		YxrPermanentViewContainerGalleryForm gallery = new YxrPermanentViewContainerGalleryForm();
		gallery.moduleDataUuid.elementValue = "L11DATA";
		gallery.listFormUuid.elementValue = ID;
		// Automatic paging is turned off, so the rows shown do not change while the test waits.
		gallery.galleryAutoChange.elementValue = false;
		YxrPermanentViewComponentLabel name = cellLabel();
		gallery.addNameView("0,0,4,1", name);
		gallery.dataViewMap.elementValue.put(name.uuid, new YxrPermanentString(NAME));
		View shown = show(gallery, "水果");
		// the rows are in (at most showMaxRecordCount = 3 of them) and the loading cover is gone
		waitFor(() -> YxrAndroidFormTestSupport.findText(shown, "加载中").getVisibility() != View.VISIBLE);
		assertEquals(View.INVISIBLE, YxrAndroidFormTestSupport.findText(shown, "加载中").getVisibility());
		// listDataList on the model holds the rows the gallery has taken in. 3 of the 5 rows are
		// expected.
		assertEquals(3, gallery.listDataList.elementValue.size());
	}

	@Test
	public void galleryFormCellsFollowTheRowHeightScale() {
		// 400 px over 4 columns and rows of 30 px x 2: a child moved to (0,60) 100x60 takes one cell
		YxrPermanentViewContainerGalleryForm gallery = new YxrPermanentViewContainerGalleryForm();
		gallery.formRowHeightScale.elementValue = 2.0;
		gallery.topoWidth.elementValue = 400L;
		YxrPermanentViewComponentLabel name = cellLabel();
		// With 400 px over 4 columns, each column is 100 px wide. x = 0 gives column 0, and a
		// width of 100 gives 1 column. With 60 px rows, y = 60 gives row 1, and a height of 60
		// gives 1 row.
		gallery.adjustViewRect(name, new YxrRectangle(0, 60, 100, 60));
		assertEquals("0,1,1,1", gallery.getViewAtContainerName(name));
		// The point (10, 70) lies in column 0, since 10 < 100, and in row 1, since 70 / 60 rounds
		// down to 1. It therefore names the same cell.
		assertEquals("0,1,1,1", gallery.getPointAtContainerName(10, 70));
	}

	private static YxrPermanentTreeDataModel treeModel() {
		// The root node reads L11DATA with ID, NAME and PNT as its key, text and parent columns.
		// The child node reads L11CHILD under the root's uuid. The tests expect only the top-level
		// rows at first and a node's children once it is opened.
		YxrPermanentTreeDataModel tree = new YxrPermanentTreeDataModel();
		YxrPermanentModuleDataNode root = tree.rootDataNode;
		root.moduleDataUuid.elementValue = "L11DATA";
		root.treeNodeUuid.elementValue = ID;
		root.treeNodeText.elementValue = NAME;
		root.treeNodePnt.elementValue = PNT;
		root.treeNodeSelect.elementValue = true;
		YxrPermanentModuleDataNode child = new YxrPermanentModuleDataNode();
		child.moduleDataUuid.elementValue = "L11CHILD";
		child.parentDataNodeUuid.elementValue = root.uuid.toString();
		child.treeNodeSelect.elementValue = true;
		tree.treeDataList.elementValue.add(child);
		return tree;
	}

	@Test
	public void treePanelShowsRootsAndOpensALevel() {
		YxrPermanentViewComponentTreePanel panel = new YxrPermanentViewComponentTreePanel();
		panel.treeDataModel = treeModel();
		View shown = show(panel, "水果", "蔬菜");
		// Before any node is opened, the child 苹果 must not be in the list.
		assertTrue(YxrAndroidFormTestSupport.dumpViews(shown), YxrAndroidFormTestSupport.findText(shown, "苹果") == null);
		ListView tree = (ListView) shown;
		TextView fruit = YxrAndroidFormTestSupport.findText(shown, "水果");
		View row = fruit;
		while (row.getParent() != tree) row = (View) row.getParent();
		// The long-click listener is called directly with the row and its position, and the test
		// expects that to open the 水果 level.
		tree.getOnItemLongClickListener().onItemLongClick(tree, row, tree.getPositionForView(row), 0);
		waitFor(() -> YxrAndroidFormTestSupport.findText(shown, "香蕉") != null);
		assertNotNull(YxrAndroidFormTestSupport.dumpViews(shown), YxrAndroidFormTestSupport.findText(shown, "苹果"));
		assertNotNull(YxrAndroidFormTestSupport.findText(shown, "香蕉"));
	}

	@Test
	public void treeFieldPicksANodeFromItsTree() {
		YxrPermanentViewComponentTreeField field = new YxrPermanentViewComponentTreeField();
		field.treeDataModel = treeModel();
		// noManEdit is set on the field. Its stored value "B1" must show as that node's text, 白菜.
		field.noManEdit.elementValue = true;
		field.viewValue.elementValue = "B1";
		// the stored value shows as its node's text, asked of the server
		View shown = show(field, "白菜");
		shown.performClick();
		// The click opens the tree in an AlertDialog. findList searches its decor view for the
		// ListView that holds the nodes.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull("no tree dialog", dialog);
		ListView tree = findList(dialog.getWindow().getDecorView());
		waitFor(() -> YxrAndroidFormTestSupport.findText(tree, "蔬菜") != null);
		View row = YxrAndroidFormTestSupport.findText(tree, "蔬菜");
		while (row.getParent() != tree) row = (View) row.getParent();
		// The item click selects the 蔬菜 row, and the positive button confirms that choice.
		tree.performItemClick(row, tree.getPositionForView(row), 0);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "蔬菜".equals(((TextView) shown).getText().toString()));
		assertEquals("蔬菜", ((TextView) shown).getText().toString());
		Map<Object, Object> values = new HashMap<Object, Object>();
		YxrAndroidViewUtil.searchAndroidViewInfo(field.uuid).getFormViewValue(values);
		// The field's value is the chosen node's key, B, not the text it shows.
		assertEquals("B", values.get(field.uuid).toString());
	}

	/**
	 * Searches depth first in child order and returns the first ListView it finds, or null when
	 * none is there.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView) return (ListView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = findList(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void listGroupRowOfAnImageValueLeavesTheDesignedImageToTheNextRows() {
		YxrPermanentViewContainerListGroup listGroup = new YxrPermanentViewContainerListGroup();
		YxrPermanentViewComponentImage image = new YxrPermanentViewComponentImage();
		image.backImageName.elementValue = "logo";
		listGroup.addNameView("0,0,4,1", image);
		// The image is bound to the row value PIC, and this single row gives PIC the value
		// "row.png".
		listGroup.dataViewMap.elementValue.put(image.uuid, new YxrPermanentString("PIC"));
		YxrPermanentMap withImage = new YxrPermanentMap();
		withImage.elementValue.put(new YxrPermanentString("PIC"), new YxrPermanentString("row.png"));
		YxrAndroidAdapterListGroup adapter = new YxrAndroidAdapterListGroup(Arrays.asList(withImage), listGroup,
				new YxrPermanentTableForm());
		// position 0 is the group title
		adapter.getView(1, null, YxrAndroidUIManager.getInstance().getRootViewGroup());
		// After the row is built, the model's backImageName must still be "logo". The row's image
		// therefore does not overwrite the shared model that the next rows start from.
		assertEquals("logo", image.backImageName.toString());
	}

	@Test
	public void treeFieldSetToNoValueShowsNoNode() {
		YxrPermanentViewComponentTreeField field = new YxrPermanentViewComponentTreeField();
		field.treeDataModel = treeModel();
		field.viewValue.elementValue = "B1";
		TextView shown = (TextView) show(field, "白菜");
		// An empty map carries no entry for the field's uuid, and the test expects the shown node
		// text to clear to empty.
		YxrAndroidViewUtil.searchAndroidViewInfo(field.uuid).setFormViewValue(new HashMap<Object, Object>());
		waitFor(() -> shown.getText().length() == 0);
		assertEquals("", shown.getText().toString());
	}
}
