/*
 * Repeats the MariaDB checks on the YxrBase engine. Before each test, it registers a connect model
 * as the system base and drops and rebuilds the test table through synBaseTableModel. After each
 * test, it drops the table, removes the model and restores the config file. No database is created
 * by SQL first, and the table has only NAME and AGE, built without the helper that the MariaDB
 * test uses.
 */
package com.galvolor.connect;

import static org.junit.Assert.assertEquals;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The system base on the YxrBase engine (its initial base "yxrtestbase", made by the engine itself)
 * used through YxrBaseOperateServer. The engine writes ./database/ and addConnectModel
 * ./config/baseconfig.yxr of the working directory; the test puts the config file back.
 */
public class YxrBaseOperateServerYxrBaseTest {

	/**
	 * A table name of its own, separate from the MariaDB test's table.
	 */
	private static final String TABLE = "tjunityxr";

	private YxrBaseConnectServer connectServer = YxrBaseConnectServer.getInstance();
	private YxrBaseOperateServer operateServer = YxrBaseOperateServer.getInstance();
	private YxrPermanentConnect connectModel;
	private byte[] savedConfig;

	@Before
	public void registerYxrBase() throws Exception {
		// Null records that no config file existed, so the after-test step deletes the file
		// instead of writing it.
		File configFile = new File(YxrBaseConnectServer.BASE_CONFIG_FILE);
		savedConfig = configFile.exists() ? Files.readAllBytes(configFile.toPath()) : null;

		// Starts from the engine model's defaults and overrides only base, user, password, minimum
		// size and the system flag.
		connectModel = new YxrBaseConnectYxrBase().getConnectModel();
		connectModel.baseBase.elementValue = "yxrtestbase";
		connectModel.baseUser.elementValue = "demouser";
		connectModel.basePass.elementValue = "CHANGE_ME";
		connectModel.minSize.elementValue = 1L;
		connectModel.isSystemBase.elementValue = true;
		assertTrue(connectServer.addConnectModel(connectModel).getBooleanValue());
		// Fails early here if the engine did not start, rather than inside a query.
		assertTrue(connectServer.getConnectServertStatus());

		YxrPermanentTableTableMgr tableModel = new YxrPermanentTableTableMgr();
		tableModel.tableName.elementValue = TABLE;
		tableModel.fieldList.elementValue.clear();
		// NAME is given only a length and keeps the model's default type; AGE gets type 1, as in
		// the MariaDB test.
		YxrPermanentTableFieldMgr name = new YxrPermanentTableFieldMgr();
		name.fieldName.elementValue = "NAME";
		name.fieldLength.elementValue = 20L;
		YxrPermanentTableFieldMgr age = new YxrPermanentTableFieldMgr();
		age.fieldName.elementValue = "AGE";
		age.fieldType.elementValue = 1L;
		tableModel.fieldList.elementValue.add(name);
		tableModel.fieldList.elementValue.add(age);
		// Drops the table before the sync so a table left by an earlier run is rebuilt rather than
		// altered; the result is not checked because the table may not exist.
		operateServer.dropBaseTable(new YxrPermanentString(TABLE));
		assertTrue(operateServer.synBaseTableModel(tableModel, new YxrPermanentString(TABLE)).getBooleanValue());
	}

	@After
	public void restore() throws Exception {
		// Dropped while the model is still registered, before delConnectModel removes it.
		operateServer.dropBaseTable(new YxrPermanentString(TABLE));
		connectServer.delConnectModel(connectModel.uuid);
		File configFile = new File(YxrBaseConnectServer.BASE_CONFIG_FILE);
		if (savedConfig != null) {
			Files.write(configFile.toPath(), savedConfig);
		} else {
			configFile.delete();
		}
	}

	private static YxrPermanentList insertList(int count) {
		YxrPermanentList sqlList = new YxrPermanentList();
		for (int i = 0; i < count; i++) {
			// Same rows as the MariaDB test without SCORE; for example, i = 3 gives ('p3', 23).
			sqlList.elementValue.add(new YxrPermanentString("INSERT INTO " + TABLE + " (NAME,AGE) VALUES ('p" + i + "'," + (20 + i) + ")"));
		}
		return sqlList;
	}

	@Test
	public void selectDataListPagesWithoutDatabasePaging() {
		assertTrue(operateServer.executeSqlList(insertList(7)).getBooleanValue());
		// Page 1 with size 3 must start at p3, the same as on MariaDB.
		YxrPermanentPageData page = operateServer.selectDataList(
				new YxrPermanentString("SELECT NAME,AGE FROM " + TABLE + " ORDER BY NAME"),
				new YxrPermanentNumber(1L), new YxrPermanentNumber(3L), null);
		// Only the page rows are checked here; dataCount is not.
		assertEquals(3, page.dataList.elementValue.size());
		YxrPermanentMap first = (YxrPermanentMap) page.dataList.elementValue.get(0);
		assertEquals("p3", first.elementValue.get(new YxrPermanentString("NAME")).toString());
	}
}
