/*
 * Runs YxrBaseOperateServer against a real MariaDB, with each test starting from a known state.
 * Before each test, the database is created if missing, the test table is dropped, the config
 * file's bytes are saved, and a MySQL connect model is registered as the system base. After each
 * test, the table is dropped, the model is removed, and the config file is written back or
 * deleted. Tables are made only through synBaseTableModel, so the code under test builds the
 * schema that the queries then use.
 */
package com.galvolor.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galvolor.connect.server.YxrBaseConnectServer;
import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.permanent.YxrPermanentConnect;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableTableMgr;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The system base on MariaDB (127.0.0.1:3306, root, empty password) registered through
 * addConnectModel, then used through YxrBaseOperateServer. addConnectModel writes
 * ./config/baseconfig.yxr of the working directory; the test puts back what was there.
 */
public class YxrBaseOperateServerTest {

	/**
	 * Used both by the plain JDBC setup and as the connect model's base name.
	 */
	private static final String DATABASE = "yxrjunit5";
	private static final String TABLE = "tjunitperson";

	/**
	 * Both servers are singletons shared by every test, which is why the after-test step must undo
	 * the registration.
	 */
	private YxrBaseConnectServer connectServer = YxrBaseConnectServer.getInstance();
	private YxrBaseOperateServer operateServer = YxrBaseOperateServer.getInstance();
	private YxrPermanentConnect connectModel;
	private byte[] savedConfig;

	@Before
	public void registerMariaDb() throws Exception {
		// Loads the driver by this class name before DriverManager is asked for a connection.
		Class.forName("org.gjt.mm.mysql.Driver");
		// The URL names no database, so this connection can create it.
		Connection conn = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/", "root", "");
		conn.createStatement().executeUpdate("CREATE DATABASE IF NOT EXISTS " + DATABASE);
		// Dropping the table first means a table left by an earlier failed run cannot affect this
		// one.
		conn.createStatement().executeUpdate("DROP TABLE IF EXISTS " + DATABASE + "." + TABLE);
		conn.close();

		File configFile = new File(YxrBaseConnectServer.BASE_CONFIG_FILE);
		// Null records that no config file existed, so the after-test step deletes the file
		// instead of writing it.
		savedConfig = configFile.exists() ? Files.readAllBytes(configFile.toPath()) : null;

		// Only the base name, password, minimum size and system flag are overridden; everything
		// else, host and user included, comes from getConnectModel.
		connectModel = new YxrBaseConnectMysql().getConnectModel();
		connectModel.baseBase.elementValue = DATABASE;
		connectModel.basePass.elementValue = "";
		connectModel.minSize.elementValue = 1L;
		connectModel.isSystemBase.elementValue = true;
		assertTrue(connectServer.addConnectModel(connectModel).getBooleanValue());
	}

	@After
	public void restore() throws Exception {
		// The table is dropped through operateServer before delConnectModel, while the model still
		// gives it a connection.
		operateServer.executeUpdate(new YxrPermanentString("DROP TABLE IF EXISTS " + TABLE));
		connectServer.delConnectModel(connectModel.uuid);
		File configFile = new File(YxrBaseConnectServer.BASE_CONFIG_FILE);
		if (savedConfig != null) {
			Files.write(configFile.toPath(), savedConfig);
		} else {
			configFile.delete();
		}
	}

	/**
	 * Type, length and scale codes are passed through as given; createPersonTable uses length and
	 * scale only for the text and decimal fields.
	 */
	private static YxrPermanentTableFieldMgr field(String name, long type, long length, long scale) {
		YxrPermanentTableFieldMgr fieldModel = new YxrPermanentTableFieldMgr();
		fieldModel.fieldName.elementValue = name;
		fieldModel.fieldType.elementValue = type;
		fieldModel.fieldLength.elementValue = length;
		fieldModel.fieldScale.elementValue = scale;
		return fieldModel;
	}

	private YxrPermanentTableTableMgr createPersonTable() {
		YxrPermanentTableTableMgr tableModel = new YxrPermanentTableTableMgr();
		// The model names the table in upper case, while synBaseTableModel and all later SQL use
		// the lower-case TABLE.
		tableModel.tableName.elementValue = TABLE.toUpperCase();
		// Clearing makes the list hold exactly these three fields, which the alter test counts on:
		// three plus MEMO gives four.
		tableModel.fieldList.elementValue.clear();
		tableModel.fieldList.elementValue.add(field("NAME", 0, 20, 0));
		tableModel.fieldList.elementValue.add(field("AGE", 1, 0, 0));
		tableModel.fieldList.elementValue.add(field("SCORE", 2, 10, 2));
		// The sync creates the table here, since setup dropped it.
		assertTrue(operateServer.synBaseTableModel(tableModel, new YxrPermanentString(TABLE)).getBooleanValue());
		return tableModel;
	}

	/**
	 * Row i is ('p' + i, 20 + i, i + .25); for example, i = 3 gives ('p3', 23, 3.25).
	 */
	private static YxrPermanentList insertList(int count) {
		YxrPermanentList sqlList = new YxrPermanentList();
		for (int i = 0; i < count; i++) {
			sqlList.elementValue.add(new YxrPermanentString("INSERT INTO " + TABLE
					+ " (NAME,AGE,SCORE) VALUES ('p" + i + "'," + (20 + i) + "," + i + ".25)"));
		}
		return sqlList;
	}

	@Test
	public void registeredModelIsTheLiveSystemBaseAndIsSaved() {
		// Registration as the system base must leave the connect server running and saved to the
		// config file.
		assertTrue(connectServer.getConnectServertStatus());
		assertEquals(connectModel.uuid, connectServer.getSystemConnectModel().uuid);
		assertTrue(new File(YxrBaseConnectServer.BASE_CONFIG_FILE).isFile());
	}

	@Test
	public void selectDataListPagesTheRowsOfABatch() {
		createPersonTable();
		assertTrue(operateServer.executeSqlList(insertList(7)).getBooleanValue());

		// Page 1 with size 3 skips p0 to p2 in NAME order, so paging counts from 0 and the first
		// row is p3.
		YxrPermanentPageData page = operateServer.selectDataList(
				new YxrPermanentString("SELECT NAME,AGE,SCORE FROM " + TABLE + " ORDER BY NAME"),
				new YxrPermanentNumber(1L), new YxrPermanentNumber(3L), null);
		// dataCount is the whole result, 7, not the page size.
		assertEquals(7L, page.dataCount.elementValue.longValue());
		assertEquals(3, page.dataList.elementValue.size());
		YxrPermanentMap first = (YxrPermanentMap) page.dataList.elementValue.get(0);
		assertEquals("p3", first.elementValue.get(new YxrPermanentString("NAME")).toString());
		// AGE comes back as a YxrPermanentNumber: 20 + 3 = 23.
		assertEquals(23L, ((YxrPermanentNumber) first.elementValue.get(new YxrPermanentString("AGE"))).elementValue.longValue());
	}

	@Test
	public void failingBatchIsRolledBack() {
		createPersonTable();
		YxrPermanentList sqlList = insertList(2);
		// The third statement fails on a missing table after two good inserts.
		sqlList.elementValue.add(new YxrPermanentString("INSERT INTO nosuchtable (A) VALUES (1)"));
		assertFalse(operateServer.executeSqlList(sqlList).getBooleanValue());

		YxrPermanentPageData page = operateServer.selectDataList(
				new YxrPermanentString("SELECT NAME FROM " + TABLE), new YxrPermanentNumber(), new YxrPermanentNumber(), null);
		assertEquals(0, page.dataList.elementValue.size());
	}

	@Test
	public void synBaseTableModelAltersAnExistingTable() throws Exception {
		YxrPermanentTableTableMgr tableModel = createPersonTable();
		// Adds a fourth field and widens NAME from 20 to 30, so one sync must both add and alter
		// columns.
		tableModel.fieldList.elementValue.add(field("MEMO", 0, 40, 0));
		((YxrPermanentTableFieldMgr) tableModel.fieldList.elementValue.get(0)).fieldLength.elementValue = 30L;
		assertTrue(operateServer.synBaseTableModel(tableModel, new YxrPermanentString(TABLE)).getBooleanValue());

		// getTableModelFromBase reads the table back from the database, so the four fields were
		// really created there.
		YxrPermanentTableTableMgr baseModel = operateServer.getTableModelFromBase(new YxrPermanentString(TABLE), null);
		assertNotNull(baseModel);
		assertEquals(4, baseModel.fieldList.elementValue.size());
		// Column metadata is read over plain JDBC, apart from the code under test, to confirm that
		// NAME now has size 30.
		Connection conn = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/" + DATABASE, "root", "");
		ResultSet rs = conn.getMetaData().getColumns(DATABASE, null, TABLE, "NAME");
		assertTrue(rs.next());
		assertEquals(30, rs.getInt("COLUMN_SIZE"));
		conn.close();
	}
}
