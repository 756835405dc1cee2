/*
 * Integration tests that drive a running plate server through its RPC entry point: each call names
 * a server class, a method and its permanent-object arguments, and the reply carries a status and
 * a result. One server process and one database are shared by every test. The class setup creates
 * two users, a logging table and a timed call, then restarts the server so the timed call is live
 * before any test runs. Nothing is reset between tests, so later tests find earlier rows, models
 * and flow instances, and several helpers compare lists taken before and after a call. Queries
 * either go through the server (select) or straight to the database over JDBC (executeOnBase).
 */
package com.galvolor.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvolor.file.YxrFileInfoSend;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnitBaseOperate;
import com.galvolor.permanent.YxrPermanentActionUnitImportData;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentBaseDelete;
import com.galvolor.permanent.YxrPermanentBaseInsert;
import com.galvolor.permanent.YxrPermanentBaseUpdate;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentFlowRelate;
import com.galvolor.permanent.YxrPermanentImexportField;
import com.galvolor.permanent.YxrPermanentImexportTable;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCellFromCode;
import com.galvolor.permanent.YxrPermanentModuleCellFromFileXls;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentNodeAction;
import com.galvolor.permanent.YxrPermanentNodeEnd;
import com.galvolor.permanent.YxrPermanentNodeStart;
import com.galvolor.permanent.YxrPermanentNodeUserSelect;
import com.galvolor.permanent.YxrPermanentNodeWhere;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorReferCurrentUser;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableCallQuartz;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;
import com.galvolor.permanent.YxrPermanentTableResource;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.permanent.YxrPermanentWhereCell;
import com.galvolor.permanent.YxrPermanentWhereGroup;
import com.galvolor.permanent.YxrPermanentWhereValueFunVarible;
import com.galvolor.socket.YxrPlateServerProcess;
import com.galvolor.util.YxrEncodeUtil;
import com.galvolor.util.YxrExcelUtil;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server's jobs through the plate RPC: log-in (YxrAuthorServer), a two-node work flow
 * (YxrWorkFlowServer, YxrPlateBusinessServer, YxrWorkInstanceServer), a timed call
 * (YxrCallQuartzServer, YxrCallQuartzTimer) and Excel export/import (YxrImexportServer,
 * YxrModuleDataServer, YxrPlateBusinessServer.importModuleData). The server runs in its own JVM
 * on a free port with a temporary working directory and its own MariaDB database
 * (127.0.0.1:3306, root, empty password; dropped at the end); it is restarted once after the first run, since it
 * loads timed calls at start-up only.
 */
public class YxrPlateServicesTest {
	/**
	 * Server class names are plain strings handed to the process, so the compiler cannot catch a
	 * renamed or moved server class; only a failing test shows it.
	 */
	private static final String TABLE_SERVER = "com.galvolor.table.server.YxrTableModelServer";
	private static final String AUTHOR_SERVER = "com.galvolor.author.server.YxrAuthorServer";
	private static final String BUSINESS_SERVER = "com.galvolor.business.YxrPlateBusinessServer";
	private static final String OPERATE_SERVER = "com.galvolor.connect.server.YxrBaseOperateServer";

	/**
	 * Built once in startServer and closed in stopServer; every test and helper goes through this
	 * one instance, so its database state carries over from test to test.
	 */
	private static YxrPlateServerProcess server;

	@BeforeClass
	public static void startServer() throws Exception {
		// a database of its own per run, so that runs side by side do not share timed calls or rows
		server = new YxrPlateServerProcess("yxrplate_services");
		// Must run before any call below, since every call is sent through this process.
		server.firstRun();

		// two users, one password stored plain and one as MD5
		assertOk(call(TABLE_SERVER, "insertTableObject", user("T10ALICE", "Alice", "alice", "secret1")));
		assertOk(call(TABLE_SERVER, "insertTableObject",
				user("T10BOB", "Bob", "bob", YxrEncodeUtil.encodeMd5("secret2"))));

		// a timed call: every second, three times, it inserts a row into a table of its own
		assertEquals("", call(TABLE_SERVER, "submitTableModel", table("T10QTABLE", "T10QUARTZLOG")).result.toString());
		YxrPermanentTableCallQuartz quartz = new YxrPermanentTableCallQuartz();
		quartz.uuid.elementValue = "T10QUARTZ";
		// A delay of 1, a period of 1 and a run count of 3 give the three rows that
		// timedCallRunsItsActionEverySecond waits for, at about one, two and three seconds after
		// start.
		quartz.quartzDelayTime.elementValue = 1L;
		quartz.quartzPeriod.elementValue = 1L;
		quartz.quartzExeCount.elementValue = 3L;
		quartz.runAtClient.elementValue = Boolean.FALSE;
		// The constant unit stores the value of the expression 'tick' under the key tickValue; the
		// insert below lists tickValue as its value, and the test later reads back the text tick,
		// so the insert resolves the key.
		YxrPermanentActionUnitSetConstant setConstant = new YxrPermanentActionUnitSetConstant();
		setConstant.saveKeyValue.elementValue = "tickValue";
		setConstant.exeParameter.elementValue = "'tick'";
		YxrPermanentBaseInsert insert = new YxrPermanentBaseInsert();
		insert.insertTableUuid.elementValue = "T10QTABLE";
		insert.insertFieldList.elementValue.add(new YxrPermanentString("T10QTABLEF1"));
		insert.insertValueList.elementValue.add(new YxrPermanentString("tickValue"));
		YxrPermanentActionUnitBaseOperate baseOperate = new YxrPermanentActionUnitBaseOperate();
		baseOperate.baseObjectList.elementValue.add(insert);
		// Order matters: the constant unit must come before the base operate, or the insert would
		// run before tickValue is set.
		quartz.quartzAction.actionUnitList.elementValue.add(setConstant);
		quartz.quartzAction.actionUnitList.elementValue.add(baseOperate);
		assertOk(call("com.galvolor.quartz.server.YxrCallQuartzServer", "submitCallQuartz", quartz));

		// restart: the server now starts with the system base and loads the timed call
		server.stop();
		server.start();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		// Ends the process started in startServer; per the class comment its database is dropped
		// here too.
		server.close();
	}

	/**
	 * Varargs wrapper so tests can pass any number of permanent objects as the method's arguments,
	 * in the order the server method expects.
	 */
	private static YxrPermanentResponse call(String className, String methodName, AYxrPermanentObject... paras) {
		return server.call(className, methodName, paras);
	}

	/**
	 * The whole response is the failure message, so a failed status shows what the server sent
	 * back.
	 */
	private static void assertOk(YxrPermanentResponse response) {
		assertTrue(response.toString(), response.checkResponseStatus());
		// String.valueOf turns a null result into the text "null", so a missing result fails this
		// assertion instead of throwing a NullPointerException.
		assertEquals("true", String.valueOf(response.result));
	}

	private static YxrPermanentTableAuthorUser user(String uuid, String name, String account, String password) {
		YxrPermanentTableAuthorUser user = new YxrPermanentTableAuthorUser();
		user.uuid.elementValue = uuid;
		user.authorName.elementValue = name;
		user.userAccount.elementValue = account;
		user.userPassword.elementValue = password;
		return user;
	}

	/** a table with a text field (uuid+"F1") and a number field (uuid+"F2") */
	private static YxrPermanentTableTableMgr table(String uuid, String name) {
		// Each table gets the same two column names, ITEMNAME and ITEMQTY, which is why tests can
		// query those columns on any table built here; only the field uuids differ, for example
		// T10BTABLE gives T10BTABLEF1 and T10BTABLEF2.
		YxrPermanentTableTableMgr table = new YxrPermanentTableTableMgr();
		table.uuid.elementValue = uuid;
		table.tableName.elementValue = name;
		YxrPermanentTableFieldMgr nameField = YxrPermanentTableFieldMgr.getStringField("ITEMNAME", "name", 64);
		nameField.uuid.elementValue = uuid + "F1";
		// A number field, so ordering by ITEMQTY is numeric; the export test relies on 3 sorting
		// before 12.
		YxrPermanentTableFieldMgr qtyField = YxrPermanentTableFieldMgr.getNumberField("ITEMQTY", "qty");
		qtyField.uuid.elementValue = uuid + "F2";
		table.fieldList.elementValue.add(nameField);
		table.fieldList.elementValue.add(qtyField);
		return table;
	}

	/**
	 * Runs a query through the server's own selectDataList, so it sees what the server's services
	 * see; the result is taken as page data whose dataList holds one map per row, keyed by column
	 * name.
	 */
	private static List select(String sql) {
		YxrPermanentResponse response = call(OPERATE_SERVER, "selectDataList", new YxrPermanentString(sql),
				new YxrPermanentNumber(-1L), new YxrPermanentNumber(-1L), new YxrPermanentString());
		assertTrue(response.toString(), response.checkResponseStatus());
		return ((YxrPermanentPageData) response.result).dataList.elementValue;
	}

	/** SQL with its values as ? parameters, on the server's MariaDB database directly; the rows of a query */
	private static List executeOnBase(String sql, String... values) {
		// Returns rows in the same map shape as select, so value works on both.
		List rows = new java.util.ArrayList();
		// Try-with-resources closes the statement and connection even when an assertion or SQL
		// error leaves early.
		try (Connection conn = server.connectBase(); PreparedStatement statement = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				// Every value is bound as a string, numbers included; the export test passes
				// quantities such as "3" this way.
				statement.setString(i + 1, values[i]);
			}
			// execute returns true only for a statement that yields a result set, so INSERT and
			// other updates return an empty list.
			if (statement.execute()) {
				ResultSet result = statement.getResultSet();
				while (result.next()) {
					YxrPermanentMap row = new YxrPermanentMap();
					for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
						// Keys are column labels, so an alias in the SQL becomes the key, and
						// every value is read with getString whatever the column type.
						row.elementValue.put(new YxrPermanentString(result.getMetaData().getColumnLabel(i)),
								new YxrPermanentString(result.getString(i)));
					}
					rows.add(row);
				}
			}
		} catch (Exception err) {
			// Any failure, SQL errors included, becomes an AssertionError carrying the SQL text,
			// so the test is reported as failed with the statement in view.
			throw new AssertionError(sql, err);
		}
		return rows;
	}

	/**
	 * A missing key gives the text "null" through String.valueOf rather than a
	 * NullPointerException, so a wrong column name shows up as a value mismatch.
	 */
	private static String value(Object row, String key) {
		return String.valueOf(((YxrPermanentMap) row).elementValue.get(new YxrPermanentString(key)));
	}

	/**
	 * Start, end and condition nodes are passed a null user; an action node given a user must hold
	 * a user-select nodeUser, or the casts throw ClassCastException.
	 */
	private static YxrPermanentNode node(YxrPermanentNode node, String uuid, String name, String userUuid) {
		node.uuid.elementValue = uuid;
		node.nodeName.elementValue = name;
		if (userUuid != null) {
			((YxrPermanentNodeUserSelect) ((YxrPermanentNodeAction) node).nodeUser).authorList.elementValue
					.add(new YxrPermanentString("3=" + userUuid));
		}
		return node;
	}

	/**
	 * Adds one directed edge from head to tail; a node with two outgoing edges, as the condition
	 * node later, is built by calling this twice with the same head.
	 */
	private static void relate(YxrPermanentTableFlow flow, String head, String tail) {
		YxrPermanentFlowRelate relate = new YxrPermanentFlowRelate();
		relate.relateHead.elementValue = head;
		relate.relateTail.elementValue = tail;
		flow.relateList.elementValue.add(relate);
	}

	/**
	 * Finishes the given task as the given user with an empty data map and two empty lists; the
	 * result is compared as text, "" on success.
	 */
	private static YxrPermanentResponse continueTask(String taskUuid, String userUuid) {
		return call(BUSINESS_SERVER, "continueAutoFlow", new YxrPermanentString(taskUuid),
				new YxrPermanentString(userUuid), new YxrPermanentMap(), new YxrPermanentList(), new YxrPermanentList());
	}

	/**
	 * getAuthorByAccount returns the matching user object on success and a null result, with a
	 * good status, when the account or password does not match.
	 */
	@Test
	public void userLogsInAndWrongPasswordIsRefused() {
		YxrPermanentResponse response = call(AUTHOR_SERVER, "getAuthorByAccount", new YxrPermanentString("alice"),
				new YxrPermanentString("secret1"));
		assertTrue(response.toString(), response.checkResponseStatus());
		assertEquals("T10ALICE", ((YxrPermanentTableAuthorUser) response.result).uuid.toString());

		// a stored password of 32 characters is compared as MD5
		response = call(BUSINESS_SERVER, "loginPlateUser", new YxrPermanentString("bob"), new YxrPermanentString("secret2"));
		assertEquals("Bob", ((YxrPermanentTableAuthorUser) response.result).authorName.toString());

		// Alice's account with Bob's password: the call itself succeeds but finds no user.
		response = call(AUTHOR_SERVER, "getAuthorByAccount", new YxrPermanentString("alice"), new YxrPermanentString("secret2"));
		assertTrue(response.checkResponseStatus());
		assertNull(response.result);
		// An unknown account behaves the same as a wrong password: null result.
		response = call(AUTHOR_SERVER, "getAuthorByAccount", new YxrPermanentString("nobody"), new YxrPermanentString("secret1"));
		assertNull(response.result);
	}

	/** start -> 申请 (Alice) -> 审批 (Bob) -> end */
	private static void submitTwoNodeFlow() {
		// Three tests submit this same flow under the uuid T10FLOW, so resubmitting an existing
		// flow model must again answer with an empty string.
		YxrPermanentTableFlow flow = new YxrPermanentTableFlow();
		flow.uuid.elementValue = "T10FLOW";
		flow.flowName.elementValue = "请假";
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeStart(), "T10S", "开始", null));
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeAction(), "T10N1", "申请", "T10ALICE"));
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeAction(), "T10N2", "审批", "T10BOB"));
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeEnd(), "T10E", "结束", null));
		relate(flow, "T10S", "T10N1");
		relate(flow, "T10N1", "T10N2");
		relate(flow, "T10N2", "T10E");
		assertEquals("", call("com.galvolor.work.server.YxrWorkFlowServer", "submitWorkFlow", flow).result.toString());
	}

	/** starts the flow as Alice, returns the flow instance uuid */
	private static String startFlow() {
		// startRunFlow answers "1", not the new uuid, so the instance is found by diffing the
		// instance list before and after; this relies on no other flow starting in between, which
		// holds while tests run one at a time.
		List before = select("SELECT UUID FROM tableflowinstance");
		YxrPermanentMap dataMap = new YxrPermanentMap();
		// CREATEUSER makes Alice the starting user; the condition-flow test depends on that for
		// its start-user variables.
		dataMap.elementValue.put(new YxrPermanentString("CREATEUSER"), new YxrPermanentString("T10ALICE"));
		assertEquals("1", call(BUSINESS_SERVER, "startRunFlow", new YxrPermanentString("T10FLOW"), dataMap).result.toString());
		List started = select("SELECT UUID FROM tableflowinstance");
		started.removeAll(before);
		// Exactly one new instance must appear; a second one would make the returned uuid
		// ambiguous.
		assertEquals(1, started.size());
		return value(started.get(0), "UUID");
	}

	private static List openTasks(String userUuid, String flowInstanceUuid) {
		// Filtering by flow instance keeps tasks left open by other tests, which reuse the same
		// users and flow, out of the count.
		return executeOnBase("SELECT UUID,NODENAME FROM tabletaskinstance WHERE USERUUID=? AND INSTANCERUNSTATUS=0 AND FLOWINSTANCE=?",
				userUuid, flowInstanceUuid);
	}

	/**
	 * Walks one instance from Alice's node to Bob's node and then to the end, checking open tasks
	 * at each step.
	 */
	@Test
	public void twoNodeFlowMovesToTheNextUserAndEnds() {
		submitTwoNodeFlow();
		String instance = startFlow();
		List aliceTasks = openTasks("T10ALICE", instance);
		assertEquals(1, aliceTasks.size());
		assertEquals("申请", value(aliceTasks.get(0), "NODENAME"));
		assertEquals(0, openTasks("T10BOB", instance).size());

		// Alice finishes her task: the flow moves to its second node, whose task is Bob's
		YxrPermanentResponse response = continueTask(value(aliceTasks.get(0), "UUID"), "T10ALICE");
		assertEquals("", response.result.toString());
		assertEquals(0, openTasks("T10ALICE", instance).size());
		List bobTasks = openTasks("T10BOB", instance);
		assertEquals(1, bobTasks.size());
		assertEquals("审批", value(bobTasks.get(0), "NODENAME"));

		// Bob finishes: the end node closes the flow instance (it has no parent flow)
		response = continueTask(value(bobTasks.get(0), "UUID"), "T10BOB");
		assertTrue(response.toString(), response.checkResponseStatus());
		assertEquals("", response.result.toString());
		// A run status of 1 on the flow instance marks it as closed, in contrast to the 0 used for
		// open tasks.
		List instances = executeOnBase("SELECT INSTANCERUNSTATUS FROM tableflowinstance WHERE UUID=?", instance);
		assertEquals("1", value(instances.get(0), "INSTANCERUNSTATUS"));
	}

	/**
	 * Sends Bob's task back with type 2 and checks that Alice has an open task again while Bob's
	 * task row and the node instance of T10N2 are gone.
	 */
	@Test
	public void rebackToTheCurrentNodeWithDeleteRemovesTheRejectedNode() {
		submitTwoNodeFlow();
		String instance = startFlow();
		continueTask(value(openTasks("T10ALICE", instance).get(0), "UUID"), "T10ALICE");
		String bobTask = value(openTasks("T10BOB", instance).get(0), "UUID");

		// type 2: back to the node before the current one in the model, and delete the current node
		YxrPermanentResponse response = call("com.galvolor.business.YxrPlateFlowNodeServer", "rebackFlowInstance",
				new YxrPermanentString(bobTask), new YxrPermanentString("T10BOB"), new YxrPermanentString(),
				new YxrPermanentString("2"), new YxrPermanentMap());
		// A result of "1" is the success answer of rebackFlowInstance.
		assertEquals("1", response.result.toString());
		assertEquals(1, openTasks("T10ALICE", instance).size());
		assertEquals(0, executeOnBase("SELECT UUID FROM tabletaskinstance WHERE UUID=?", bobTask).size());
		assertEquals(0, executeOnBase("SELECT UUID FROM tablenodeinstance WHERE NODEUUID=? AND FLOWINSTANCE=?", "T10N2", instance)
				.size());
	}

	/**
	 * The error texts are compared exactly, so changing the server's wording breaks this test.
	 */
	@Test
	public void unknownFlowAndTaskAreReported() {
		YxrPermanentResponse response = call(BUSINESS_SERVER, "startRunFlow", new YxrPermanentString("T10NOFLOW"),
				new YxrPermanentMap());
		assertEquals("流程[UUID=T10NOFLOW]没有找到", response.result.toString());
		assertEquals("没有找到任务实例", continueTask("T10NOTASK", "T10ALICE").result.toString());
	}

	@Test
	public void timedCallRunsItsActionEverySecond() throws Exception {
		List rows = select("SELECT ITEMNAME FROM t10quartzlog");
		for (long deadline = System.currentTimeMillis() + 15000; rows.size() < 3
				&& System.currentTimeMillis() < deadline; rows = select("SELECT ITEMNAME FROM t10quartzlog")) {
			Thread.sleep(250);
		}
		assertEquals(3, rows.size());
		assertEquals("tick", value(rows.get(0), "ITEMNAME"));
		// three runs and then the timer is cancelled
		Thread.sleep(1500);
		assertEquals(3, select("SELECT ITEMNAME FROM t10quartzlog").size());
	}

	@Test
	public void tableRowsExportToXlsAndImportBack() throws Exception {
		assertEquals("", call(TABLE_SERVER, "submitTableModel", table("T10ITEM", "T10ITEM")).result.toString());
		assertEquals("", call(TABLE_SERVER, "submitTableModel", table("T10COPY", "T10ITEMCOPY")).result.toString());
		// A non-ASCII name and a two-digit quantity, so the round trip covers both text encoding
		// and numeric order.
		String[][] rows = { { "苹果", "3" }, { "pear", "12" } };
		for (String[] row : rows) {
			// Rows go in directly with generated UUIDs, bypassing the server, so the export reads
			// data the server did not write.
			executeOnBase("INSERT INTO t10item (UUID,ITEMNAME,ITEMQTY) VALUES (?,?,?)", AYxrPermanentObject.getPermanentUuid(),
					row[0], row[1]);
		}

		// export by an export model over the table
		YxrPermanentImexportTable exportModel = new YxrPermanentImexportTable();
		exportModel.uuid.elementValue = "T10EXPORT";
		exportModel.imexportName.elementValue = "items";
		exportModel.imexportTable.elementValue = "T10ITEM";
		// The export lists fields by field uuid; the sheet header that comes back uses the column
		// names ITEMNAME and ITEMQTY.
		for (String field : new String[] { "T10ITEMF1", "T10ITEMF2" }) {
			YxrPermanentImexportField exportField = new YxrPermanentImexportField();
			exportField.imexportField.elementValue = field;
			exportModel.imexportList.elementValue.add(exportField);
		}
		String exportServer = "com.galvolor.imexport.server.YxrImexportServer";
		assertOk(call(exportServer, "submitImexportModel", exportModel));
		YxrPermanentResponse response = call(exportServer, "exportDataByModel", new YxrPermanentString("T10EXPORT"));
		byte[] xls = ((YxrPermanentByteArray) response.result).elementValue;
		String[][] sheet = YxrExcelUtil.readExcelFromStream(new ByteArrayInputStream(xls), 0);
		assertArrayEquals(new String[] { "ITEMNAME", "ITEMQTY" }, sheet[0]);
		// One header row plus the two data rows.
		assertEquals(3, sheet.length);
		// Rows are compared as a set, so the test does not depend on the order in which the export
		// returns them.
		java.util.Set exported = new java.util.HashSet();
		exported.add(java.util.Arrays.asList(sheet[1]));
		exported.add(java.util.Arrays.asList(sheet[2]));
		assertTrue(exported.toString(), exported.contains(java.util.Arrays.asList(rows[0])));
		assertTrue(exported.toString(), exported.contains(java.util.Arrays.asList(rows[1])));

		// an unknown model exports nothing
		assertNull(call(exportServer, "exportDataByModel", new YxrPermanentString("T10NOEXPORT")).result);

		// upload the .xls, read it through a module data set and import its rows into the copy table
		new YxrFileInfoSend(xls, 0, "t10items.xls", YxrPlateServerProcess.HOST, server.port).run();
		YxrPermanentModuleCellFromFileXls xlsCell = new YxrPermanentModuleCellFromFileXls();
		xlsCell.cellFilePath.elementValue = "./fileupload/t10items.xls";
		YxrPermanentModuleData moduleData = new YxrPermanentModuleData();
		moduleData.uuid.elementValue = "T10XLSDATA";
		moduleData.dataGroup.elementValue.add(xlsCell);
		YxrPermanentActionUnitImportData importData = new YxrPermanentActionUnitImportData();
		importData.moduleDataUuid.elementValue = "T10XLSDATA";
		importData.importTableUuid.elementValue = "T10COPY";
		String[] fields = { "ITEMNAME", "ITEMQTY" };
		// Pairs each sheet column with a field of the copy table by position: ITEMNAME goes to
		// T10COPYF1 and ITEMQTY to T10COPYF2; each field also gets type 0 and an empty value.
		for (int i = 0; i < fields.length; i++) {
			xlsCell.cellResultList.elementValue.add(new YxrPermanentString(fields[i]));
			xlsCell.cellColumnList.elementValue.add(new YxrPermanentString(fields[i]));
			importData.fieldCellList.elementValue.add(new YxrPermanentString("T10COPYF" + (i + 1)));
			importData.dataCellList.elementValue.add(new YxrPermanentString(fields[i]));
			importData.dataTypeList.elementValue.add(new YxrPermanentNumber(0L));
			importData.dataValueList.elementValue.add(new YxrPermanentString());
		}
		assertEquals("", call("com.galvolor.data.server.YxrModuleDataServer", "submitModuleDataModel", moduleData).result
				.toString());
		response = call(BUSINESS_SERVER, "importModuleData", importData, new YxrPermanentMap());
		// The result is compared as exact text.
		assertEquals("2,2,0", response.result.toString());
		// Ordering by the number column puts quantity 3 before 12, so the first row is 苹果 and the
		// second has quantity 12.
		List copied = select("SELECT ITEMNAME,ITEMQTY FROM t10itemcopy ORDER BY ITEMQTY");
		assertEquals(2, copied.size());
		assertEquals("苹果", value(copied.get(0), "ITEMNAME"));
		assertEquals("12", value(copied.get(1), "ITEMQTY"));

		// import into a table that has no model
		importData.importTableUuid.elementValue = "T10NOTABLE";
		assertEquals("没有找到表结构", call(BUSINESS_SERVER, "importModuleData", importData, new YxrPermanentMap()).result
				.toString());
	}

	/**
	 * A blank 4 by 3 PNG is stored as a resource and must come back with the GIF89a header;
	 * decoding the first six bytes as ISO-8859-1 maps each byte to one character.
	 */
	@Test
	public void resourceImageIsSentAsGif() throws Exception {
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
		com.galvolor.permanent.YxrPermanentTableResource resource = new com.galvolor.permanent.YxrPermanentTableResource();
		resource.uuid.elementValue = "t10dot.png";
		resource.moduleUuid.elementValue = "T10MODULE";
		resource.resourceInfo.elementValue = png.toByteArray();
		String resourceServer = "com.galvolor.resource.server.YxrResourceServer";
		assertOk(call(resourceServer, "submitResourceInfo", resource));
		YxrPermanentResponse response = call(resourceServer, "requestResourceTransfor", new YxrPermanentString("t10dot.png"));
		byte[] gif = ((YxrPermanentByteArray) response.result).elementValue;
		assertEquals("GIF89a", new String(gif, 0, 6, "ISO-8859-1"));
		// An unknown resource name gives a null result.
		assertNull(call(resourceServer, "requestResourceTransfor", new YxrPermanentString("t10none.png")).result);
	}

	/**
	 * Table names come back in lower case, so the check looks for t14drop while the model was
	 * named T14DROP.
	 */
	@Test
	public void deletedTableModelDropsItsTable() {
		assertEquals("", call(TABLE_SERVER, "submitTableModel", table("T14DROP", "T14DROP")).result.toString());
		YxrPermanentString table = new YxrPermanentString("t14drop");
		assertTrue(((YxrPermanentList) call(OPERATE_SERVER, "getBaseTableList", new YxrPermanentString()).result).elementValue
				.contains(table));
		assertEquals("", call(TABLE_SERVER, "deleteTableModel", new YxrPermanentString("T14DROP")).result.toString());
		assertFalse(((YxrPermanentList) call(OPERATE_SERVER, "getBaseTableList", new YxrPermanentString()).result).elementValue
				.contains(table));
	}

	/**
	 * Hands Alice's open task on node T10N1 to Bob, then checks that the same task uuid is now
	 * Bob's and that one agent row records Alice and Bob.
	 */
	@Test
	public void taskHandedToAnotherUserLeavesItsAgentRecord() {
		submitTwoNodeFlow();
		String instance = startFlow();
		String aliceTask = value(openTasks("T10ALICE", instance).get(0), "UUID");
		String instanceServer = "com.galvolor.work.server.YxrWorkInstanceServer";
		YxrPermanentTableFlowInstance flowInstance = (YxrPermanentTableFlowInstance) call(instanceServer, "getFlowInstance",
				new YxrPermanentString(instance)).result;
		// A flow instance may hold several node instances for one node; the first one for T10N1 is
		// the one carrying Alice's task.
		YxrPermanentTableNodeInstance nodeInstance = (YxrPermanentTableNodeInstance) flowInstance
				.getNodeInstanceList(new YxrPermanentString("T10N1")).get(0);
		assertOk(call(instanceServer, "agentUserToExecuteTask", new YxrPermanentString(instance), nodeInstance.uuid,
				new YxrPermanentString(aliceTask), new YxrPermanentString("T10ALICE"), new YxrPermanentString("T10BOB")));
		assertEquals(aliceTask, value(openTasks("T10BOB", instance).get(0), "UUID"));
		// The whole agent table is read, so the count of one holds only while no other test hands
		// over a task.
		List agents = select("SELECT AGENTUSER,EXECUSER FROM tabletaskagent");
		assertEquals(1, agents.size());
		assertEquals("T10ALICE", value(agents.get(0), "AGENTUSER"));
		assertEquals("T10BOB", value(agents.get(0), "EXECUSER"));
	}

	/** one base insert, update or delete through updateBaseOperate; the count of rows it reports */
	private static String baseOperate(AYxrPermanentObject baseObject) {
		YxrPermanentActionUnitBaseOperate operate = new YxrPermanentActionUnitBaseOperate();
		operate.baseObjectList.elementValue.add(baseObject);
		return call(BUSINESS_SERVER, "updateBaseOperate", operate).result.toString();
	}

	/**
	 * Text with an apostrophe must be written, matched in a WHERE clause and deleted intact; each
	 * step reports "1" and the row is checked over JDBC.
	 */
	@Test
	public void baseOperateKeepsQuoteInText() {
		assertEquals("", call(TABLE_SERVER, "submitTableModel", table("T10BTABLE", "T10BASEOP")).result.toString());
		YxrPermanentBaseInsert insert = new YxrPermanentBaseInsert();
		insert.insertTableUuid.elementValue = "T10BTABLE";
		insert.insertFieldList.elementValue.add(new YxrPermanentString("T10BTABLEF1"));
		insert.insertValueList.elementValue.add(new YxrPermanentString("O'Neil"));
		insert.insertFieldList.elementValue.add(new YxrPermanentString("T10BTABLEF2"));
		insert.insertValueList.elementValue.add(new YxrPermanentString("7"));
		assertEquals("1", baseOperate(insert));
		assertEquals("O'Neil", value(executeOnBase("SELECT ITEMNAME FROM t10baseop").get(0), "ITEMNAME"));

		YxrPermanentBaseUpdate update = new YxrPermanentBaseUpdate();
		update.updateTableUuid.elementValue = "T10BTABLE";
		update.updateFieldList.elementValue.add(new YxrPermanentString("T10BTABLEF1"));
		update.updateValueList.elementValue.add(new YxrPermanentString("it's"));
		update.whereFieldList.elementValue.add(new YxrPermanentString("T10BTABLEF1"));
		update.whereRelateList.elementValue.add(new YxrPermanentString("="));
		// The WHERE value carries the same apostrophe, so the update must match the stored text
		// exactly.
		update.whereValueList.elementValue.add(new YxrPermanentString("O'Neil"));
		assertEquals("1", baseOperate(update));
		assertEquals("it's", value(executeOnBase("SELECT ITEMNAME FROM t10baseop").get(0), "ITEMNAME"));

		YxrPermanentBaseDelete delete = new YxrPermanentBaseDelete();
		delete.deleteTableUuid.elementValue = "T10BTABLE";
		delete.whereFieldList.elementValue.add(new YxrPermanentString("T10BTABLEF1"));
		delete.whereRelateList.elementValue.add(new YxrPermanentString("="));
		delete.whereValueList.elementValue.add(new YxrPermanentString("it's"));
		assertEquals("1", baseOperate(delete));
		assertEquals(0, executeOnBase("SELECT ITEMNAME FROM t10baseop").size());
	}

	/**
	 * An update whose number condition has an empty value must leave the existing row alone; the
	 * name stays ann.
	 */
	@Test
	public void numberConditionWithoutValueMatchesNoRow() {
		assertEquals("", call(TABLE_SERVER, "submitTableModel", table("T12BTABLE", "T12BASEOP")).result.toString());
		// Inserted without a UUID, so the table must accept a row without one.
		executeOnBase("INSERT INTO t12baseop (ITEMNAME,ITEMQTY) VALUES ('ann',7)");
		YxrPermanentBaseUpdate update = new YxrPermanentBaseUpdate();
		update.updateTableUuid.elementValue = "T12BTABLE";
		update.updateFieldList.elementValue.add(new YxrPermanentString("T12BTABLEF1"));
		update.updateValueList.elementValue.add(new YxrPermanentString("bob"));
		update.whereFieldList.elementValue.add(new YxrPermanentString("T12BTABLEF2"));
		update.whereRelateList.elementValue.add(new YxrPermanentString("="));
		update.whereValueList.elementValue.add(new YxrPermanentString(""));
		assertEquals("1", baseOperate(update));
		assertEquals("ann", value(executeOnBase("SELECT ITEMNAME FROM t12baseop").get(0), "ITEMNAME"));
	}

	@Test
	public void failedBaseOperateStopsTheRestOfItsAction() {
		// after each row, an operate with nothing to write fails; the unit after it would drop the row
		YxrPermanentModuleData moduleData = new YxrPermanentModuleData();
		// The result is compared by row count only: all three rows the code cell yields must
		// remain.
		moduleData.dataGroup.elementValue.add(new YxrPermanentModuleCellFromCode());
		YxrPermanentActionUnitSetConstant drop = new YxrPermanentActionUnitSetConstant();
		drop.saveKeyValue.elementValue = "YXR-DATA-VALID";
		drop.exeParameter.elementValue = "'YXR-NO'";
		// The operate is empty and goes first, so the drop unit after it is reached only if a
		// failed operate lets the action go on.
		moduleData.codeAfter.actionUnitList.elementValue.add(new YxrPermanentActionUnitBaseOperate());
		moduleData.codeAfter.actionUnitList.elementValue.add(drop);
		YxrPermanentResponse response = call("com.galvolor.data.server.YxrModuleDataServer", "getModuleDataDataList",
				moduleData, new YxrPermanentMap());
		assertEquals(3, ((YxrPermanentPageData) response.result).dataList.elementValue.size());
	}

	/**
	 * Both sides are variables resolved by name when the condition is weighed; the cell's
	 * comparison is left at its default.
	 */
	private static YxrPermanentWhereCell startUserCell(String head, String tail) {
		YxrPermanentWhereCell cell = new YxrPermanentWhereCell();
		YxrPermanentWhereValueFunVarible headValue = new YxrPermanentWhereValueFunVarible();
		headValue.parameter.elementValue = head;
		YxrPermanentWhereValueFunVarible tailValue = new YxrPermanentWhereValueFunVarible();
		tailValue.parameter.elementValue = tail;
		cell.headValue = headValue;
		cell.tailValue = tailValue;
		return cell;
	}

	/** start -> condition -> Alice when (uuid=uuid AND name=uuid), Bob when (name=uuid OR uuid=uuid) */
	@Test
	public void conditionGroupWeighsEveryCell() {
		// Named in this test's javadoc as Alice for the AND group and Bob for the OR group.
		YxrPermanentTableFlow flow = new YxrPermanentTableFlow();
		flow.uuid.elementValue = "T11FLOW";
		flow.flowName.elementValue = "条件";
		YxrPermanentNodeWhere where = new YxrPermanentNodeWhere();
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeStart(), "T11S", "开始", null));
		flow.nodeList.elementValue.add(node(where, "T11W", "条件", null));
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeAction(), "T11N1", "申请", "T10ALICE"));
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeAction(), "T11N2", "审批", "T10BOB"));
		flow.nodeList.elementValue.add(node(new YxrPermanentNodeEnd(), "T11E", "结束", null));
		relate(flow, "T11S", "T11W");
		relate(flow, "T11W", "T11N1");
		relate(flow, "T11W", "T11N2");
		relate(flow, "T11N1", "T11E");
		relate(flow, "T11N2", "T11E");
		YxrPermanentWhereGroup andGroup = new YxrPermanentWhereGroup();
		andGroup.cellList.elementValue.add(startUserCell("START-USER-UUID", "START-USER-UUID"));
		andGroup.cellList.elementValue.add(startUserCell("START-USER-NAME", "START-USER-UUID"));
		YxrPermanentWhereGroup orGroup = new YxrPermanentWhereGroup();
		// Only the OR group sets isAndOr; the AND group relies on its default.
		orGroup.isAndOr.elementValue = Boolean.FALSE;
		orGroup.cellList.elementValue.add(startUserCell("START-USER-NAME", "START-USER-UUID"));
		orGroup.cellList.elementValue.add(startUserCell("START-USER-UUID", "START-USER-UUID"));
		where.whereRelateMap.elementValue.put(new YxrPermanentString("T11N1"), andGroup);
		where.whereRelateMap.elementValue.put(new YxrPermanentString("T11N2"), orGroup);
		assertEquals("", call("com.galvolor.work.server.YxrWorkFlowServer", "submitWorkFlow", flow).result.toString());

		// Same before-and-after diff as startFlow, for the condition flow.
		List before = select("SELECT UUID FROM tableflowinstance");
		YxrPermanentMap dataMap = new YxrPermanentMap();
		dataMap.elementValue.put(new YxrPermanentString("CREATEUSER"), new YxrPermanentString("T10ALICE"));
		assertEquals("1", call(BUSINESS_SERVER, "startRunFlow", new YxrPermanentString("T11FLOW"), dataMap).result.toString());
		List started = select("SELECT UUID FROM tableflowinstance");
		started.removeAll(before);
		String instance = value(started.get(0), "UUID");
		// No task for Alice and one for Bob show that the AND group failed on its second cell even
		// though its first cell held.
		assertEquals(0, openTasks("T10ALICE", instance).size());
		assertEquals(1, openTasks("T10BOB", instance).size());
	}

	@Test
	public void resourceLargerThanTheCacheIsStillServed() throws Exception {
		byte[] info = new byte[520 * 1024];
		new java.util.Random(7).nextBytes(info);
		YxrPermanentTableResource resource = new YxrPermanentTableResource();
		resource.uuid.elementValue = "t11big.png";
		resource.moduleUuid.elementValue = "T10MODULE";
		resource.resourceInfo.elementValue = info;
		String resourceServer = "com.galvolor.resource.server.YxrResourceServer";
		assertOk(call(resourceServer, "submitResourceInfo", resource));
		// Only the size is checked, not the bytes themselves.
		assertEquals(String.valueOf(info.length),
				call(resourceServer, "requestResourceSize", new YxrPermanentString("t11big.png")).result.toString());
	}

	/**
	 * The current-user refer must include and resolve to the second argument, Alice, and ignore
	 * Bob, given as the third argument.
	 */
	@Test
	public void currentUserReferResolvesToTheCurrentUser() {
		YxrPermanentList refer = new YxrPermanentList();
		refer.elementValue.add(new YxrPermanentTableAuthorReferCurrentUser());
		// includeAuthor answers "true" when the refer covers the user.
		assertOk(call(AUTHOR_SERVER, "includeAuthor", refer, new YxrPermanentString("T10ALICE"), new YxrPermanentString("T10BOB")));
		YxrPermanentResponse response = call(AUTHOR_SERVER, "getReferUser", refer, new YxrPermanentString("T10ALICE"),
				new YxrPermanentString("T10BOB"));
		List users = ((YxrPermanentList) response.result).elementValue;
		assertEquals(1, users.size());
		assertEquals("T10ALICE", ((YxrPermanentTableAuthorUser) users.get(0)).uuid.toString());
		// a current user that does not resolve gives no user, not a failed answer
		response = call(AUTHOR_SERVER, "getReferUser", refer, new YxrPermanentString("T10NOBODY"), new YxrPermanentString("T10BOB"));
		assertTrue(response.toString(), response.checkResponseStatus());
		assertEquals(0, ((YxrPermanentList) response.result).elementValue.size());
	}
}
