/*
 * Checks what a browser-side form does on a plate server process. Setup saves, in this order
 * through the plate RPC, a table H7ITEM with one string field, a module data model whose base cell
 * reads that field as result H7RESULTNAME, and a form whose text field is bound to that result and
 * whose button's click runs a submit-form unit, with a save schema mapping the result back to the
 * field. Each later model refers to the uuids of the earlier ones. The tests then send raw HTTP to
 * the developer pages and read h7item over JDBC, upload a file with odd bytes, relay a request
 * through the HTTP submit page, and read an attribute-based HTML page with an HTTP cell.
 */
package com.galvolor.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnitSubmitForm;
import com.galvolor.permanent.YxrPermanentFormSaveSchema;
import com.galvolor.permanent.YxrPermanentModuleCellFromBase;
import com.galvolor.permanent.YxrPermanentModuleCellFromHttp;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentResultCell;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.permanent.YxrPermanentViewComponentTextField;
import com.galvolor.permanent.YxrPermanentViewContainerFlowVer;
import com.galvolor.socket.YxrPlateServerProcess;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.Socket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
	private static final String HOST = YxrPlateServerProcess.HOST;
	/**
	 * FORM_UUID is what the submit names in YXR_WORK_FORM_UUID; TEXT_UUID is the text field's uuid
	 * and also the parameter name that carries its value in the posted body.
	 */
	private static final String FORM_UUID = "H7SUBMITFORM";
	private static final String TEXT_UUID = "H7TEXTFIELD";

	private static YxrPlateServerProcess server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new YxrPlateServerProcess("yxrplate_httpsubmit");
		server.firstRun();
		YxrPermanentResponse response;

		// a table H7ITEM with the text field ITEMNAME, a data set reading it, and the form
		YxrPermanentTableTableMgr table = new YxrPermanentTableTableMgr();
		table.uuid.elementValue = "H7ITEM";
		table.tableName.elementValue = "H7ITEM";
		// ITEMNAME is the column the submit tests read back; its uuid H7ITEMF1 is what the result
		// cell and the save schema point at.
		YxrPermanentTableFieldMgr nameField = YxrPermanentTableFieldMgr.getStringField("ITEMNAME", "name", 64);
		nameField.uuid.elementValue = "H7ITEMF1";
		table.fieldList.elementValue.add(nameField);
		// submitTableModel answers an empty result on success, so any other text is the failure
		// shown.
		assertEquals("", call("com.galvolor.table.server.YxrTableModelServer", "submitTableModel", table).result.toString());

		// Reads H7ITEM's field H7ITEMF1 under the name NAME; its uuid H7RESULTNAME is the key the
		// text field and the save schema share.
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

		// The text field is tied to the data through the cell uuid H7CELL and the result key
		// H7RESULTNAME.
		YxrPermanentViewComponentTextField textField = new YxrPermanentViewComponentTextField();
		textField.uuid.elementValue = TEXT_UUID;
		textField.moduleCellUuid.elementValue = "H7CELL";
		textField.cellKeyValue.elementValue = "H7RESULTNAME";
		YxrPermanentViewComponentButton button = new YxrPermanentViewComponentButton();
		button.uuid.elementValue = "H7BUTTON";
		YxrPermanentActionUnitSubmitForm submitForm = new YxrPermanentActionUnitSubmitForm();
		submitForm.saveKeyValue.elementValue = "submitResult";
		// The submit is not a separate page element; it is the single action unit of the button's
		// click.
		button.clickAction.actionUnitList.elementValue.add(submitForm);
		YxrPermanentViewContainerFlowVer root = new YxrPermanentViewContainerFlowVer();
		root.uuid.elementValue = "H7ROOT";
		root.viewList.elementValue.add(textField);
		root.viewList.elementValue.add(button);
		YxrPermanentTableForm form = new YxrPermanentTableForm();
		form.uuid.elementValue = FORM_UUID;
		form.moduleData.elementValue = "H7DATA";
		// Both views share one root, so the text field and button are present whichever view the
		// post selects.
		form.upperView = root;
		form.lowerView = root;
		// Maps the result H7RESULTNAME to field H7ITEMF1 of H7ITEM, which is how a submitted value
		// becomes an ITEMNAME row.
		YxrPermanentFormSaveSchema saveSchema = new YxrPermanentFormSaveSchema();
		saveSchema.tableUuid.elementValue = "H7ITEM";
		saveSchema.dataFieldMap.elementValue.put(new YxrPermanentString("H7RESULTNAME"), new YxrPermanentString("H7ITEMF1"));
		form.dataSaveList.elementValue.add(saveSchema);
		response = call("com.galvolor.work.server.YxrWorkFormServer", "submitWorkForm", form);
		assertTrue(response.toString(), response.checkResponseStatus());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	private static YxrPermanentResponse call(String className, String methodName, AYxrPermanentObject... paras) {
		return server.call(className, methodName, paras);
	}

	/** POST as the page's script does: the action's parameters joined as escape()d pairs */
	private static String post(String urls, String body) throws Exception {
		// Content-Length counts characters, which equals the byte count here only because every
		// body sent is ASCII, the escape()d forms keeping it so.
		String request = "POST " + urls + " HTTP/1.1\r\nHost: " + HOST + "\r\nContent-Type: text/plain;charset=UTF-8\r\n"
				+ "Content-Length: " + body.length() + "\r\n\r\n" + body;
		try (Socket socket = new Socket(HOST, server.port)) {
			socket.setSoTimeout(10000);
			socket.getOutputStream().write(request.getBytes("UTF-8"));
			InputStream input = socket.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Reads until the server closes the connection; the 10-second timeout turns a silent
			// server into a failed test instead of a hang.
			for (int count; (count = input.read(buffer)) != -1;) {
				answer.write(buffer, 0, count);
			}
			String text = answer.toString("UTF-8");
			assertTrue(text, text.startsWith("HTTP/1.1 200 OK"));
			// Returns only the body after the blank line that ends the headers, trimmed.
			return text.substring(text.indexOf("\r\n\r\n") + 4).trim();
		}
	}

	/**
	 * Reads every ITEMNAME from h7item over JDBC, sorted, so two reads can be compared as lists.
	 */
	private static List<String> savedNames() throws Exception {
		List<String> names = new ArrayList<String>();
		try (Connection conn = server.connectBase()) {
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
		// A successful submit answers error set to 1.
		assertEquals("{\"error\":\"1\"}", answer);
		assertTrue(savedNames().toString(), savedNames().contains("苹果 1"));
		// A count of exactly 1 shows the submit wrote one row, not two.
		assertEquals(1, java.util.Collections.frequency(savedNames(), "苹果 1"));
	}

	@Test
	public void submitOfAnUnknownFormIsRefused() throws Exception {
		// Snapshot before the call, so the final check shows the refused submit wrote no row.
		List<String> before = savedNames();
		String answer = post("/yxrdevelop/YxrHttpDeveloperSubmitForm",
				TEXT_UUID + "=x&YXR_WORK_FORM_UUID=H7NOFORM&VIEW_UPPER_LOWER=0");
		assertEquals("{\"error\":\"没有找到UUID=H7NOFORM的表单\"}", answer);
		assertEquals(before, savedNames());
	}

	@Test
	public void uploadedFileReachesTheServerByteForByte() throws Exception {
		// the file field's upload frame through the FILE method; 0x89 and 0xFF are not UTF-8 on their own
		byte[] file = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xFF, (byte) 0xD8, '\r', '\n', 1};
		Map para = new HashMap();
		para.put("YxrPlateFileUpload", "a.png");
		Map files = new HashMap();
		files.put("YxrPlateFileUpload", file);
		String html = new YxrHttpClientRequest().requestFileHttpServer("http://" + HOST + ":" + server.port
				+ "/yxrdevelop/YxrHttpDeveloperUploadFile", null, para, files);
		// The reply holds the saved name after a quoted 1 and comma; the +3 skips those three
		// characters, and a missing marker gives -1 + 3 = 2, which the next assertion rejects.
		int start = html.indexOf("\"1,") + 3;
		assertTrue(html, start > 2);
		String saved = html.substring(start, html.indexOf('"', start));
		// The saved file lies under the server's work directory in fileupload and must equal the
		// sent bytes.
		assertArrayEquals(file, Files.readAllBytes(new File(server.workDir, "fileupload/" + saved).toPath()));
	}

	@Test
	public void clientSendsParameterValuesWhole() {
		// the relay asks the JSON module page with dataPost; its "&" and "=" belong to the value
		String urls = "http://" + HOST + ":" + server.port + "/yxrdevelop/";
		// dataUrls is the page the relay asks; the & and = inside dataPost must reach that page as
		// one value.
		Map para = new HashMap();
		para.put("dataUrls", urls + "YxrHttpDeveloperModuleJson");
		para.put("dataPost", "sex=男&birthday=1977-11-20");
		// GET and POST to the relay must both bring back UserCount 1, showing the filter in
		// dataPost reached the JSON page.
		String html = new YxrHttpClientRequest().requestGetHttpServer(urls + "YxrHttpDeveloperHttpSubmit", null, para);
		assertTrue(html, html.contains("\"UserCount\":\"1\""));
		html = new YxrHttpClientRequest().requestPostHttpServer(urls + "YxrHttpDeveloperHttpSubmit", null, para);
		assertTrue(html, html.contains("\"UserCount\":\"1\""));
	}

	@Test
	public void httpCellReadsAnEmptyAttributeAsEmpty() throws Exception {
		// a page served by the plate whose rows carry their value in an attribute, the second one empty
		new File(server.workDir, "fileupload").mkdirs();
		Files.write(new File(server.workDir, "fileupload/rows.htm").toPath(),
				"<table><tr><td title=\"Bolt\"></td></tr><tr><td title=\"\"></td></tr></table>".getBytes());
		YxrPermanentModuleCellFromHttp cell = new YxrPermanentModuleCellFromHttp();
		cell.httpTestUrls.elementValue = "http://" + HOST + ":" + server.port + "/fileupload/rows.htm";
		cell.httpTestMethod.elementValue = "GET";
		// Rows are the tr elements inside the first table, and each row's name is the TITLE
		// attribute of its first td.
		cell.httpScopeNode.elementValue = "table[0]";
		cell.httpMoreNode.elementValue = "tr";
		cell.httpDataKey.elementValue.add(new YxrPermanentString("name"));
		cell.httpDataVal.elementValue.add(new YxrPermanentString("td[0],TITLE"));
		// The cell runs in the test JVM and fetches the page over HTTP from the plate server.
		YxrPermanentPageData page = cell.getModuleCellDataList(new YxrPermanentMap(), new YxrPermanentNumber(0L),
				new YxrPermanentNumber(-1L));
		List names = new ArrayList();
		for (Object row : page.dataList.elementValue) {
			names.add(((YxrPermanentMap) row).elementValue.get(new YxrPermanentString("name")).toString());
		}
		// The second row's empty attribute gives an empty string, not null and not a missing row.
		assertEquals("[Bolt, ]", names.toString());
	}
}
