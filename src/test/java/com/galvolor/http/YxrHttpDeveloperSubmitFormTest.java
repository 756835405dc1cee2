package com.galvolor.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnitSubmitForm;
import com.galvolor.permanent.YxrPermanentFormSaveSchema;
import com.galvolor.permanent.YxrPermanentModuleCellFromBase;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentResultCell;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.permanent.YxrPermanentViewComponentTextField;
import com.galvolor.permanent.YxrPermanentViewContainerFlowVer;
import com.galvolor.socket.YxrPlateFirstRun;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The submit action of a form shown in the browser: the plate server (YxrPlateServer in its own JVM,
 * MariaDB at 127.0.0.1:3306 as system base) holds a form saved through the plate RPC with a text
 * field bound to a table field and a button whose action is a submit-form unit; the test POSTs to
 * /yxrdevelop/YxrHttpDeveloperSubmitForm what the page's script sends and looks for the row.
 */
public class YxrHttpDeveloperSubmitFormTest {
	private static final String HOST = "127.0.0.1";
	private static final String TEST_BASE = "yxrplate_httpsubmit_" + Long.toString(System.currentTimeMillis(), 36);
	private static final String FORM_UUID = "H7SUBMITFORM";
	private static final String TEXT_UUID = "H7TEXTFIELD";

	private static Process serverProcess;
	private static File workDir;
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:mysql://" + HOST + ":3306/?useSSL=false", "root", "")) {
			conn.createStatement().executeUpdate("CREATE DATABASE " + TEST_BASE + " DEFAULT CHARACTER SET utf8");
		}
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		workDir = Files.createTempDirectory("yxrhttpsubmit").toFile();
		new File(workDir, "config").mkdirs();
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		StringBuilder classPath = new StringBuilder();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			classPath.append(new File(entry).getAbsolutePath()).append(File.pathSeparator);
		}
		ProcessBuilder builder = new ProcessBuilder(java, "-cp", classPath.toString(),
				"com.galvolor.server.YxrPlateServer", "-port" + port);
		builder.directory(workDir);
		builder.redirectErrorStream(true);
		builder.redirectOutput(new File(workDir, "server.log"));
		serverProcess = builder.start();
		long deadline = System.currentTimeMillis() + 30000;
		while (true) {
			try (Socket probe = new Socket(HOST, port)) {
				break;
			} catch (Exception err) {
				if (System.currentTimeMillis() > deadline || !serverProcess.isAlive()) {
					throw new AssertionError("server did not start, see " + workDir + "/server.log");
				}
				Thread.sleep(200);
			}
		}
		YxrPermanentResponse response = YxrPlateFirstRun.registerSystemBase(HOST, port, TEST_BASE);
		assertTrue(response.toString(), response.checkResponseStatus());
		response = call("com.galvolor.plate.server.YxrPlateServerInit", "forceInitSystemModel");
		assertTrue(response.toString(), response.checkResponseStatus());

		// a table H7ITEM with the text field ITEMNAME, a data set reading it, and the form
		YxrPermanentTableTableMgr table = new YxrPermanentTableTableMgr();
		table.uuid.elementValue = "H7ITEM";
		table.tableName.elementValue = "H7ITEM";
		YxrPermanentTableFieldMgr nameField = YxrPermanentTableFieldMgr.getStringField("ITEMNAME", "name", 64);
		nameField.uuid.elementValue = "H7ITEMF1";
		table.fieldList.elementValue.add(nameField);
		assertEquals("", call("com.galvolor.table.server.YxrTableModelServer", "submitTableModel", table).result.toString());

		YxrPermanentResultCell resultCell = new YxrPermanentResultCell();
		resultCell.uuid.elementValue = "H7RESULTNAME";
		resultCell.tableUuid.elementValue = "H7ITEM";
		resultCell.fieldUuid.elementValue = "H7ITEMF1";
		resultCell.cellName.elementValue = "NAME";
		YxrPermanentModuleCellFromBase moduleCell = new YxrPermanentModuleCellFromBase();
		moduleCell.uuid.elementValue = "H7CELL";
		moduleCell.tableList.elementValue.add(new YxrPermanentString("H7ITEM"));
		moduleCell.resultList.elementValue.add(resultCell);
		YxrPermanentModuleData moduleData = new YxrPermanentModuleData();
		moduleData.uuid.elementValue = "H7DATA";
		moduleData.dataGroup.elementValue.add(moduleCell);
		assertEquals("", call("com.galvolor.data.server.YxrModuleDataServer", "submitModuleDataModel", moduleData).result
				.toString());

		YxrPermanentViewComponentTextField textField = new YxrPermanentViewComponentTextField();
		textField.uuid.elementValue = TEXT_UUID;
		textField.moduleCellUuid.elementValue = "H7CELL";
		textField.cellKeyValue.elementValue = "H7RESULTNAME";
		YxrPermanentViewComponentButton button = new YxrPermanentViewComponentButton();
		button.uuid.elementValue = "H7BUTTON";
		YxrPermanentActionUnitSubmitForm submitForm = new YxrPermanentActionUnitSubmitForm();
		submitForm.saveKeyValue.elementValue = "submitResult";
		button.clickAction.actionUnitList.elementValue.add(submitForm);
		YxrPermanentViewContainerFlowVer root = new YxrPermanentViewContainerFlowVer();
		root.uuid.elementValue = "H7ROOT";
		root.viewList.elementValue.add(textField);
		root.viewList.elementValue.add(button);
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		form.uuid.elementValue = FORM_UUID;
		form.moduleData.elementValue = "H7DATA";
		form.upperView = root;
		form.lowerView = root;
		YxrPermanentFormSaveSchema saveSchema = new YxrPermanentFormSaveSchema();
		saveSchema.tableUuid.elementValue = "H7ITEM";
		saveSchema.dataFieldMap.elementValue.put(new YxrPermanentString("H7RESULTNAME"), new YxrPermanentString("H7ITEMF1"));
		form.dataSaveList.elementValue.add(saveSchema);
		response = call("com.galvolor.work.server.YxrWorkFormServer", "submitWorkForm", form);
		assertTrue(response.toString(), response.checkResponseStatus());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		if (serverProcess != null) {
			serverProcess.destroy();
			serverProcess.waitFor();
		}
		try (Connection conn = DriverManager.getConnection("jdbc:mysql://" + HOST + ":3306/?useSSL=false", "root", "")) {
			conn.createStatement().executeUpdate("DROP DATABASE IF EXISTS " + TEST_BASE);
		}
		if (workDir != null) {
			Files.walk(workDir.toPath()).sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile)
					.forEach(File::delete);
		}
	}

	private static YxrPermanentResponse call(String className, String methodName, AYxrPermanentObject... paras) {
		return YxrPlateFirstRun.call(HOST, port, className, methodName, paras);
	}

	/** POST as the page's script does: the action's parameters joined as escape()d pairs */
	private static String post(String urls, String body) throws Exception {
		String request = "POST " + urls + " HTTP/1.1\r\nHost: " + HOST + "\r\nContent-Type: text/plain;charset=UTF-8\r\n"
				+ "Content-Length: " + body.length() + "\r\n\r\n" + body;
		try (Socket socket = new Socket(HOST, port)) {
			socket.setSoTimeout(10000);
			socket.getOutputStream().write(request.getBytes("UTF-8"));
			InputStream input = socket.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int count; (count = input.read(buffer)) != -1;) {
				answer.write(buffer, 0, count);
			}
			String text = answer.toString("UTF-8");
			assertTrue(text, text.startsWith("HTTP/1.1 200 OK"));
			return text.substring(text.indexOf("\r\n\r\n") + 4).trim();
		}
	}

	private static List<String> savedNames() throws Exception {
		List<String> names = new ArrayList<String>();
		try (Connection conn = DriverManager.getConnection("jdbc:mysql://" + HOST + ":3306/" + TEST_BASE
				+ "?useSSL=false&useUnicode=true&characterEncoding=UTF-8", "root", "")) {
			ResultSet rows = conn.createStatement().executeQuery("SELECT ITEMNAME FROM h7item ORDER BY ITEMNAME");
			while (rows.next()) {
				names.add(rows.getString(1));
			}
		}
		return names;
	}

	@Test
	public void submitSavesTheFormRowOnce() throws Exception {
		// the text field holds "苹果 1"; getBaseAndUserInfo adds the form uuid and the platform values
		String answer = post("/yxrdevelop/YxrHttpDeveloperSubmitForm", TEXT_UUID + "=%u82F9%u679C%201"
				+ "&YXR_WORK_FORM_UUID=" + FORM_UUID + "&CREATEDATE=1765660000000&FLOWSTATUS=1&VIEW_UPPER_LOWER=0"
				+ "&USERSERVERIP=127.0.0.1&CREATEUSER=&CURRENTUSERACCOUNT=&CURRENTUSERNAME=&CREATECOMPANY=");
		assertEquals("{\"error\":\"1\"}", answer);
		assertTrue(savedNames().toString(), savedNames().contains("苹果 1"));
		assertEquals(1, java.util.Collections.frequency(savedNames(), "苹果 1"));
	}

	@Test
	public void submitOfAnUnknownFormIsRefused() throws Exception {
		List<String> before = savedNames();
		String answer = post("/yxrdevelop/YxrHttpDeveloperSubmitForm",
				TEXT_UUID + "=x&YXR_WORK_FORM_UUID=H7NOFORM&VIEW_UPPER_LOWER=0");
		assertEquals("{\"error\":\"没有找到UUID=H7NOFORM的表单\"}", answer);
		assertEquals(before, savedNames());
	}
}
