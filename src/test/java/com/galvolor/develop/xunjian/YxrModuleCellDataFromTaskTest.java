package com.galvolor.develop.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galvolor.file.YxrFileInfoSend;
import com.galvolor.http.YxrHttpClientRequest;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCellFromCode;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.socket.YxrPlateServerProcess;
import com.galvolor.stub.xunjian.YxrXunjianStandInServer;
import com.galvolor.util.YxrJsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The inspection cells as the program joins them: a plate server (its own JVM, MariaDB system base
 * after the first run, the cells' tables from the shipped xunjian.sql) started with yxr.xunjian.urls /
 * yxr.xunjian.upload pointing at the stand-in inspection service run here; module data models whose
 * code class is a cell, asked for through the plate RPC (YxrPlateBusinessServer.selectModuleData), the
 * ticket from the service's login through the /yxrdevelop/YxrHttpDeveloperHttpSubmit relay.
 */
public class YxrModuleCellDataFromTaskTest {

	private static YxrXunjianStandInServer service;
	/**
	 * Plate server in its own process, created in start and closed in stop; it stays null if start
	 * fails before or inside its constructor, which is why stop checks it.
	 */
	private static YxrPlateServerProcess server;

	@BeforeClass
	public static void start() throws Exception {
		service = new YxrXunjianStandInServer();
		service.start(0);
		service.addUser("demo_user", "pw1");
		service.addUser("other_user", "pw2");
		// T2 is added before T1 and has the later createtime, yet the first test expects T1 as the
		// first row, so insertion order does not decide the row order.
		service.addTask("demo_user", task("T2", "巡检二号站", "2026-03-02 08:00:00"));
		// T1 alone carries a position list with one position and one piece of equipment, built
		// from nested maps with keys spelled as they stand.
		Map first = task("T1", "巡检一号站", "2026-03-01 08:00:00");
		Map position = new LinkedHashMap();
		position.put("postitionID", "P1");
		position.put("positionName", "机房");
		List equipment = new ArrayList();
		Map device = new LinkedHashMap();
		device.put("equipmentID", "E1");
		device.put("equipmentState", "0");
		equipment.add(device);
		position.put("equipmentlist", equipment);
		List positions = new ArrayList();
		positions.add(position);
		first.put("positionlist", positions);
		service.addTask("demo_user", first);
		// The only task of other_user; the per-user test expects exactly this one row for that
		// user.
		service.addTask("other_user", task("T9", "别人的任务", "2026-03-03 08:00:00"));

		// The properties are set only around the constructor, so the server process must take them
		// at construction; the finally clears them even when construction throws, so later code in
		// this JVM does not see them.
		System.setProperty("yxr.xunjian.urls", service.getUrls());
		System.setProperty("yxr.xunjian.upload", service.getUploadUrls());
		try {
			server = new YxrPlateServerProcess("yxrplate_xunjian");
		} finally {
			System.clearProperty("yxr.xunjian.urls");
			System.clearProperty("yxr.xunjian.upload");
		}
		// The system base is registered before any SQL is sent, because executeSqlList works on
		// that base.
		server.firstRun();
		YxrPermanentList schema = new YxrPermanentList();
		String sqlText = new String(YxrModuleCellDataFromTaskTest.class.getResourceAsStream("xunjian.sql").readAllBytes(),
				StandardCharsets.UTF_8);
		// Splits the script into statements at each semicolon; pieces that are empty after
		// trimming, such as the one after the final semicolon, are not sent.
		for (String sql : sqlText.split(";")) {
			if (sql.trim().length() > 0) {
				schema.elementValue.add(new YxrPermanentString(sql));
			}
		}
		YxrPermanentResponse applied = server.call("com.galvolor.connect.server.YxrBaseOperateServer", "executeSqlList", schema);
		// executeSqlList answers the text true on success; the response's text is the failure
		// message shown otherwise.
		assertEquals(applied.toString(), "true", String.valueOf(applied.result));
		// The two uuids saved here are the names that rows() asks for; each model holds one code
		// cell naming the cell class.
		saveModuleData("XJTASKDATA", YxrModuleCellDataFromTask.class.getName());
		saveModuleData("XJUPLOADDATA", YxrModuleCellDataOrderUpload.class.getName());
	}

	/**
	 * Builds one task map with the fields shared by all three tasks; type and cycle are the same
	 * fixed values each time.
	 */
	private static Map task(String id, String name, String createtime) {
		Map task = new LinkedHashMap();
		task.put("taskID", id);
		task.put("taskName", name);
		task.put("createtime", createtime);
		task.put("type", "1");
		task.put("cycle", "7");
		return task;
	}

	/**
	 * Saves a module data model with a single code cell whose uuid is the data uuid plus CELL,
	 * e.g. XJTASKDATA gives XJTASKDATACELL; the submit answers an empty result on success.
	 */
	private static void saveModuleData(String uuid, String codeClassName) {
		YxrPermanentModuleCellFromCode cell = new YxrPermanentModuleCellFromCode();
		cell.uuid.elementValue = uuid + "CELL";
		cell.codeClassName.elementValue = codeClassName;
		YxrPermanentModuleData data = new YxrPermanentModuleData();
		data.uuid.elementValue = uuid;
		data.dataGroup.elementValue.add(cell);
		YxrPermanentResponse saved = server.call("com.galvolor.data.server.YxrModuleDataServer", "submitModuleDataModel", data);
		assertEquals(saved.toString(), "", saved.result.toString());
	}

	@AfterClass
	public static void stop() throws Exception {
		if (server != null) {
			server.close();
		}
		service.stop();
	}

	/** the service's login through the plate server's HTTP relay, as the form pages ask for it */
	private static String login(String user, String pwd) {
		Map para = new HashMap();
		para.put("postMethod", "POST");
		para.put("dataUrls", service.getUrls());
		// The relay forwards this body to dataUrls; user and pwd are joined in without escaping.
		para.put("dataPost", "funCode=login&loginname=" + user + "&pwd=" + pwd + "&roleflag=1&POST_PARAMETER_UPLOAD=1");
		String html = new YxrHttpClientRequest().requestPostHttpServer("http://" + YxrPlateServerProcess.HOST + ":" + server.port
				+ "/yxrdevelop/YxrHttpDeveloperHttpSubmit", null, para);
		// The reply is parsed with '=' as the second argument; a reply that does not parse or has
		// no ticket gives null, which the wrong-password test relies on.
		Map json = (Map) YxrJsonUtil.analyseJsonObject(html, '=');
		return json == null ? null : (String) json.get("ticket");
	}

	/**
	 * Turns the name/value pairs into the parameter map of selectModuleData, sends the module data
	 * uuid with the numbers 0 and -1, and returns the data list of the page; a failed response
	 * fails the test with its text.
	 */
	private static List rows(String moduleDataUuid, String[][] values) {
		YxrPermanentMap parameter = new YxrPermanentMap();
		for (int i = 0; i < values.length; i++) {
			parameter.elementValue.put(new YxrPermanentString(values[i][0]), new YxrPermanentString(values[i][1]));
		}
		YxrPermanentResponse response = server.call("com.galvolor.business.YxrPlateBusinessServer", "selectModuleData",
				new YxrPermanentString(moduleDataUuid), new YxrPermanentNumber(0L), new YxrPermanentNumber(-1L), parameter,
				new YxrPermanentString());
		assertTrue(response.toString(), response.checkResponseStatus());
		return ((YxrPermanentPageData) response.result).dataList.elementValue;
	}

	/**
	 * String.valueOf turns a missing key into the text null instead of throwing.
	 */
	private static String value(Object row, String key) {
		return String.valueOf(((YxrPermanentMap) row).elementValue.get(new YxrPermanentString(key)));
	}

	@Test
	public void taskModelGivesTheServiceTasksThenKeepsThemInItsTable() {
		// The task cell is given the ticket together with executorname and password, so a login
		// comes first.
		String ticket = login("demo_user", "pw1");
		assertNotNull(ticket);
		String[][] parameter = {{"executorname", "demo_user"}, {"password", "pw1"}, {"ticket", ticket}};
		List page = rows("XJTASKDATA", parameter);
		assertEquals(2, page.size());
		assertEquals("T1", value(page.get(0), "taskID"));
		assertEquals("巡检一号站", value(page.get(0), "taskName"));
		assertEquals("T2", value(page.get(1), "taskID"));
		// asked again: nothing newer at the service, the two rows come from task_table
		page = rows("XJTASKDATA", parameter);
		assertEquals(2, page.size());
		// The second read's order is not checked, only that both task names are present.
		List names = new ArrayList();
		names.add(value(page.get(0), "taskName"));
		names.add(value(page.get(1), "taskName"));
		assertTrue(names.toString(), names.contains("巡检一号站") && names.contains("巡检二号站"));
	}

	@Test
	public void eachUserGetsOnlyTheirOwnStoredTasks() {
		// demo_user is read first so the task table also holds demo_user's rows; other_user must
		// still get only T9.
		rows("XJTASKDATA", new String[][] {{"executorname", "demo_user"}, {"password", "pw1"}, {"ticket", login("demo_user", "pw1")}});
		List page = rows("XJTASKDATA", new String[][] {{"executorname", "other_user"}, {"password", "pw2"},
				{"ticket", login("other_user", "pw2")}});
		assertEquals(1, page.size());
		assertEquals("T9", value(page.get(0), "taskID"));
	}

	@Test
	public void wrongPasswordIsRefusedByTheService() {
		// The service refuses the password, the reply has no ticket, and login returns null.
		assertEquals(null, login("demo_user", "bad"));
	}

	@Test
	public void uploadModelSendsTheFormToTheService() {
		byte[] photo = "photo of station one".getBytes(StandardCharsets.UTF_8);
		// The photo is first uploaded under the name photo-1 through the file protocol; BSphoto
		// then names that upload.
		new YxrFileInfoSend(photo, 0, "photo-1", YxrPlateServerProcess.HOST, server.port).run();
		List page = rows("XJUPLOADDATA", new String[][] {{"loginname", "demo_user"}, {"BSname", "一号站"}, {"BStype", "A"},
				{"BSdescription", "ok"}, {"BSlatitude", "37.07077"}, {"BSlongitude", "114.43324"}, {"BSphoto", "photo-1"}});
		assertEquals("success", value(page.get(0), "result"));
		// The last form the service received; BSphoto.size must equal the photo's 20 bytes.
		Map form = (Map) service.getUploads().get(service.getUploads().size() - 1);
		assertEquals("一号站", form.get("BSname"));
		assertEquals(String.valueOf(photo.length), form.get("BSphoto.size"));
	}

	@Test
	public void uploadWithoutNameIsRefusedBeforeSending() {
		// Counts the uploads before the request, so the last assertion shows that the refusal sent
		// nothing.
		int sent = service.getUploads().size();
		List page = rows("XJUPLOADDATA", new String[][] {{"loginname", "demo_user"}});
		assertEquals("failure", value(page.get(0), "result"));
		assertEquals("BSname不能为空", value(page.get(0), "error_msg"));
		assertEquals(sent, service.getUploads().size());
	}
}
