/*
 * Runs the persistence layer against a real MariaDB database. Each test starts from a freshly
 * created database that is registered as the system base and filled with the system tables. Tests
 * then insert, read, update and delete rows through the table server singleton, or check raw row
 * counts over JDBC. Setup records the config file and working directories before addConnectModel
 * changes them, and teardown unregisters the connection, restores that state and drops the
 * database.
 */
package com.galvolor.permanent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvolor.connect.YxrBaseConnectMysql;
import com.galvolor.connect.server.YxrBaseConnectServer;
import com.galvolor.plate.server.YxrPlateServerInit;
import com.galvolor.plate.server.call.YxrPlateQuartzCallValidDeveloper;
import com.galvolor.table.server.YxrTableModelServer;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The system tables on MariaDB (127.0.0.1:3306, root, empty password, own database yxrjunit4),
 * registered as system base through addConnectModel and built by forceInitSystemModel.
 * addConnectModel writes ./config/baseconfig.yxr, and ./system/ and ./resource/ are made in the
 * working directory; the test puts back what was there (empty directories it made are removed).
 */
public class YxrPermanentTableBaseTest {

	private static final String DATABASE = "yxrjunit4";

	private YxrBaseConnectServer connectServer = YxrBaseConnectServer.getInstance();
	private YxrTableModelServer tableServer = YxrTableModelServer.getInstance();
	/**
	 * Kept so restore can unregister the same connection by its uuid.
	 */
	private YxrPermanentConnect connectModel;
	/**
	 * Bytes of the config file before setup, or null when it did not exist; restore writes them
	 * back or deletes the file.
	 */
	private byte[] savedConfig;
	private boolean configDirExisted;
	private boolean resourceDirExisted;
	private boolean systemDirExisted;

	/**
	 * Connects as root with an empty password; an empty base name gives a server-level connection,
	 * which setup and teardown use to create and drop the test database.
	 */
	private static Connection openBase(String base) throws Exception {
		Class.forName("org.gjt.mm.mysql.Driver");
		return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/" + base + "?useUnicode=true&characterEncoding=UTF-8", "root", "");
	}

	@Before
	public void registerAndInit() throws Exception {
		Connection conn = openBase("");
		conn.createStatement().executeUpdate("DROP DATABASE IF EXISTS " + DATABASE);
		conn.createStatement().executeUpdate("CREATE DATABASE " + DATABASE + " CHARACTER SET utf8mb4");
		conn.close();

		File configFile = new File(YxrBaseConnectServer.BASE_CONFIG_FILE);
		// Existence is recorded before addConnectModel runs, because that call creates the config
		// file and its directory.
		configDirExisted = configFile.getParentFile().exists();
		resourceDirExisted = new File("./resource").exists();
		systemDirExisted = new File("./system").exists();
		savedConfig = configFile.exists() ? Files.readAllBytes(configFile.toPath()) : null;

		connectModel = new YxrBaseConnectMysql().getConnectModel();
		connectModel.baseBase.elementValue = DATABASE;
		connectModel.basePass.elementValue = "";
		connectModel.minSize.elementValue = 1L;
		// Flagged as system base before registering so that forceInitSystemModel, run next, builds
		// the system tables in this database.
		connectModel.isSystemBase.elementValue = true;
		assertTrue(connectServer.addConnectModel(connectModel).getBooleanValue());
		new YxrPlateServerInit().forceInitSystemModel();
	}

	@After
	public void restore() throws Exception {
		connectServer.delConnectModel(connectModel.uuid);
		File configFile = new File(YxrBaseConnectServer.BASE_CONFIG_FILE);
		if (savedConfig != null) {
			Files.write(configFile.toPath(), savedConfig);
		} else {
			// File.delete removes a directory only when it is empty, so the config, ./resource and
			// ./system directories go only if nothing else was put in them.
			configFile.delete();
			if (!configDirExisted) {
				configFile.getParentFile().delete();
			}
		}
		if (!resourceDirExisted) {
			new File("./resource").delete();
		}
		if (!systemDirExisted) {
			new File("./system").delete();
		}
		Connection conn = openBase("");
		conn.createStatement().executeUpdate("DROP DATABASE IF EXISTS " + DATABASE);
		conn.close();
	}

	/**
	 * Opens a fresh connection per call; the query throws if the table does not exist, so callers
	 * can use it as an existence check.
	 */
	private static int count(String table) throws Exception {
		Connection conn = openBase(DATABASE);
		ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM " + table);
		rs.next();
		int n = rs.getInt(1);
		conn.close();
		return n;
	}

	@Test
	public void forceInitCreatesEverySystemTableAndLoadsInitData() throws Exception {
		List tableList = YxrPermanentTableObject.getSystemTableList();
		for (int i = 0; i < tableList.size(); i++) {
			YxrPermanentTableObject tableObject = (YxrPermanentTableObject) tableList.get(i);
			// The result is discarded; the call fails the test with an SQL exception when a system
			// table was not created.
			count(tableObject.getTableName().toLowerCase());
			List initList = tableObject.getInitDataList();
			// The table-model table is left out of the row comparison, and tables with no init
			// data are only checked for existence.
			if (tableObject.getClass() != YxrPermanentTableTableMgr.class && initList != null) {
				assertEquals(tableObject.getTableName(), initList.size(), count(tableObject.getTableName().toLowerCase()));
			}
		}
		assertEquals(3, count("tabledeveloper"));
	}

	@Test
	public void formInsertReadUpdateDelete() {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		form.formName.elementValue = "客户表单";
		// The single quote in the value must survive the insert and come back unchanged.
		form.moduleUuid.elementValue = "M'1";
		form.indexShowForm.elementValue = Boolean.TRUE;
		assertTrue(tableServer.insertTableObject(form).getBooleanValue());

		YxrPermanentTableForm read = (YxrPermanentTableForm) tableServer.selectTableObject(new YxrPermanentTableForm(), new YxrPermanentString(form.getUuidWhere()));
		assertEquals(form.uuid, read.uuid);
		assertEquals("客户表单", read.formName.toString());
		assertEquals("M'1", read.moduleUuid.toString());
		assertTrue(read.indexShowForm.getBooleanValue());
		assertEquals(1, tableServer.selectTableObjectList(new YxrPermanentTableForm(),
			new YxrPermanentString("INDEXSHOWFORM='1'"), new YxrPermanentString()).elementValue.size());

		read.formName.elementValue = "renamed";
		// submitTableObject on a row that already exists updates it, as the renamed value read
		// back shows.
		assertTrue(tableServer.submitTableObject(read).getBooleanValue());
		read = (YxrPermanentTableForm) tableServer.selectTableObject(new YxrPermanentTableForm(), new YxrPermanentString(form.getUuidWhere()));
		assertEquals("renamed", read.formName.toString());

		assertTrue(tableServer.deleteTableObject(read).getBooleanValue());
		assertNull(tableServer.selectTableObject(new YxrPermanentTableForm(), new YxrPermanentString(form.getUuidWhere())));
	}

	@Test
	public void userInsertReadUpdateDelete() {
		YxrPermanentTableAuthorUser user = new YxrPermanentTableAuthorUser();
		user.authorName.elementValue = "tester";
		user.userAccount.elementValue = "tester";
		user.userSex.elementValue = Boolean.FALSE;
		user.userStatus.elementValue = 2L;
		assertTrue(tableServer.insertTableObject(user).getBooleanValue());

		YxrPermanentTableAuthorUser read = (YxrPermanentTableAuthorUser) tableServer.selectTableObject(new YxrPermanentTableAuthorUser(), new YxrPermanentString(user.getUuidWhere()));
		assertEquals("tester", read.userAccount.toString());
		assertFalse(read.userSex.getBooleanValue());
		// The default passed to getNumberIntValue differs from the expected value, 0 against 2
		// here and -1 against 0 below, so a missing value cannot pass by chance.
		assertEquals(2, read.userStatus.getNumberIntValue(0));

		read.userStatus.elementValue = 0L;
		assertTrue(tableServer.updateTableObject(read).getBooleanValue());
		read = (YxrPermanentTableAuthorUser) tableServer.selectTableObject(new YxrPermanentTableAuthorUser(), new YxrPermanentString(user.getUuidWhere()));
		assertEquals(0, read.userStatus.getNumberIntValue(-1));

		assertTrue(tableServer.deleteTableObject(read).getBooleanValue());
		assertNull(tableServer.selectTableObject(new YxrPermanentTableAuthorUser(), new YxrPermanentString(user.getUuidWhere())));
	}

	@Test
	public void tableModelIsStoredInTableMgrAndFieldMgrAndReadBack() throws Exception {
		YxrPermanentTableTableMgr model = new YxrPermanentTableTableMgr();
		model.tableName.elementValue = "TJUNITPERSON";
		model.moduleUuid.elementValue = "MODULEJUNIT";
		model.fieldList.elementValue.add(YxrPermanentTableFieldMgr.getStringField("PNAME", "name", 32));
		// An empty string from submitTableModel means success, and the new table then exists with
		// no rows.
		assertEquals("", tableServer.submitTableModel(model).toString());
		assertEquals(0, count("tjunitperson"));

		// Clearing the cache makes getTableModel load the model back from the stored table and
		// field rows rather than return the submitted object.
		tableServer.clearCacheTableModel();
		YxrPermanentTableTableMgr read = tableServer.getTableModel(model.uuid);
		assertEquals("TJUNITPERSON", read.getTableName());
		assertEquals("MODULEJUNIT", read.moduleUuid.toString());
		// Eight fields where one was added: submitting the model adds seven more, among them UUID
		// with isOnly set.
		assertEquals(8, read.fieldList.elementValue.size());
		assertEquals(32, read.getFieldModelByName(new YxrPermanentString("PNAME")).fieldLength.getNumberIntValue(0));
		assertTrue(read.getFieldModelByName(new YxrPermanentString("UUID")).isOnly.getBooleanValue());
	}

	@Test
	public void emptyUuidReadGivesNull() {
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		form.uuid.elementValue = "";
		assertNull(tableServer.selectTableObject(form, new YxrPermanentString(form.getUuidWhere())));
		assertNull(tableServer.getTableModel(new YxrPermanentString()));
	}

	@Test
	public void developerCheckDeletesRowsWithWrongVerifyCode() {
		YxrPermanentTableDeveloper bad = YxrPermanentTableDeveloper.getTestDeveloper();
		bad.uuid.elementValue = "BADDEVELOPER";
		// This verify code does not match the developer's data, so the scheduled check should
		// delete the row, while the plate developer created at initialisation stays.
		bad.developVerify.elementValue = "0123456789ABCDEF";
		assertTrue(tableServer.insertTableObject(bad).getBooleanValue());

		new YxrPlateQuartzCallValidDeveloper().callPlateMessage(new YxrPermanentString());

		assertNull(tableServer.selectTableObject(new YxrPermanentTableDeveloper(), new YxrPermanentString(bad.getUuidWhere())));
		YxrPermanentTableDeveloper admin = YxrPermanentTableDeveloper.getPlateDeveloper();
		assertNotNull(tableServer.selectTableObject(new YxrPermanentTableDeveloper(), new YxrPermanentString(admin.getUuidWhere())));
	}

	/**
	 * Builds a code rule list that is evaluated in order: the constant A, today's date in the
	 * given format, then a sequence read from the PCODE column with withTime set. With the format
	 * yyyyMMdd, the expected codes are A, then eight date digits, then a six-digit number such as
	 * 000001.
	 */
	private YxrPermanentViewComponentCodeField codeField(YxrPermanentTableTableMgr model, String dateFormat) {
		YxrPermanentViewCodeRuleConstant prefix = new YxrPermanentViewCodeRuleConstant();
		prefix.ruleConstant.elementValue = "A";
		YxrPermanentViewCodeRuleDate date = new YxrPermanentViewCodeRuleDate();
		date.dateFormat.elementValue = dateFormat;
		YxrPermanentViewCodeRuleField order = new YxrPermanentViewCodeRuleField();
		order.tableUuid.elementValue = model.uuid.toString();
		order.fieldUuid.elementValue = model.getFieldModelByName(new YxrPermanentString("PCODE")).uuid.toString();
		order.withTime.elementValue = Boolean.TRUE;
		YxrPermanentViewComponentCodeField field = new YxrPermanentViewComponentCodeField();
		field.codeRuleList.elementValue.add(prefix);
		field.codeRuleList.elementValue.add(date);
		field.codeRuleList.elementValue.add(order);
		return field;
	}

	/**
	 * Writes a row through plain JDBC, bypassing the table server, so the code field sees an
	 * existing value; the prepared statement binds both strings.
	 */
	private static void insertCode(String uuid, String code) throws Exception {
		try (Connection conn = openBase(DATABASE);
				java.sql.PreparedStatement insert = conn.prepareStatement("INSERT INTO tjunitcode(UUID,PCODE) VALUES(?,?)")) {
			insert.setString(1, uuid);
			insert.setString(2, code);
			assertEquals(1, insert.executeUpdate());
		}
	}

	@Test
	public void codeFieldContinuesTodaysSequenceAndRestartsAfterShortValues() throws Exception {
		YxrPermanentTableTableMgr model = new YxrPermanentTableTableMgr();
		model.tableName.elementValue = "TJUNITCODE";
		model.fieldList.elementValue.add(YxrPermanentTableFieldMgr.getStringField("PCODE", "code", 32));
		assertEquals("", tableServer.submitTableModel(model).toString());
		model = tableServer.getTableModel(model.uuid);
		// Formatted with the same pattern the date rule uses, so the expected codes can be built
		// from it.
		String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
		// a short value only: the sequence restarts instead of failing
		insertCode("R0", "A1");
		// Expected value: A, today's eight digits and 000001, fifteen characters in all.
		assertEquals("A" + today + "000001", codeField(model, "yyyyMMdd").createServerCodeByRule());
		// today's seventh code is stored: an empty date format (the eight-digit fallback) continues with the eighth
		insertCode("R1", "A" + today + "000007");
		// The stored A plus today plus 000007 is the only row carrying today's date, so the next
		// number is 7 + 1 = 8; the A1 row does not count.
		assertEquals("A" + today + "000008", codeField(model, "").createServerCodeByRule());
	}
}
