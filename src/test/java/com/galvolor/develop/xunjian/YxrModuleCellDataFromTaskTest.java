package com.galvolor.develop.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galvolor.http.YxrHttpClientRequest;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.stub.xunjian.YxrXunjianStandInServer;
import com.galvolor.util.YxrJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The inspection cells read from the stand-in inspection service on this machine, found through
 * the yxr.xunjian.urls / yxr.xunjian.upload settings. No system base is configured here, so the
 * rows come from the service alone.
 */
public class YxrModuleCellDataFromTaskTest {

	private YxrXunjianStandInServer service;

	@Before
	public void startService() throws Exception {
		service = new YxrXunjianStandInServer();
		service.start(0);
		System.setProperty("yxr.xunjian.urls", service.getUrls());
		System.setProperty("yxr.xunjian.upload", service.getUploadUrls());
		service.addUser("demo_user", "pw1");
		service.addTask("demo_user", task("T2", "巡检二号站", "2026-03-02 08:00:00"));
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
		service.addTask("other_user", task("T9", "别人的任务", "2026-03-03 08:00:00"));
	}

	private static Map task(String id, String name, String createtime) {
		Map task = new LinkedHashMap();
		task.put("taskID", id);
		task.put("taskName", name);
		task.put("createtime", createtime);
		task.put("type", "1");
		task.put("cycle", "7");
		return task;
	}

	@After
	public void stopService() {
		service.stop();
		System.clearProperty("yxr.xunjian.urls");
		System.clearProperty("yxr.xunjian.upload");
	}

	private String login(String user, String pwd) {
		Map para = new HashMap();
		para.put("POST_PARAMETER_UPLOAD", "1");
		para.put("funCode", "login");
		para.put("loginname", user);
		para.put("pwd", pwd);
		para.put("roleflag", "1");
		String html = new YxrHttpClientRequest().requestPostHttpServer(System.getProperty("yxr.xunjian.urls"), new HashMap(), para);
		Map json = (Map) YxrJsonUtil.analyseJsonObject(html, '=');
		return json == null ? null : (String) json.get("ticket");
	}

	@Test
	public void taskCellReadsItsRowsFromTheService() {
		String ticket = login("demo_user", "pw1");
		assertNotNull(ticket);
		YxrPermanentMap parameter = new YxrPermanentMap();
		parameter.elementValue.put(new YxrPermanentString("executorname"), new YxrPermanentString("demo_user"));
		parameter.elementValue.put(new YxrPermanentString("password"), new YxrPermanentString("pw1"));
		parameter.elementValue.put(new YxrPermanentString("ticket"), new YxrPermanentString(ticket));
		YxrPermanentPageData page = new YxrModuleCellDataFromTask().getModuleCellDataList(parameter, new YxrPermanentNumber(0L), new YxrPermanentNumber(-1L));
		assertEquals(2, page.dataList.elementValue.size());
		YxrPermanentMap row = (YxrPermanentMap) page.dataList.elementValue.get(0);
		assertEquals("T1", row.elementValue.get(new YxrPermanentString("taskID")).toString());
		assertEquals("巡检一号站", row.elementValue.get(new YxrPermanentString("taskName")).toString());
		row = (YxrPermanentMap) page.dataList.elementValue.get(1);
		assertEquals("T2", row.elementValue.get(new YxrPermanentString("taskID")).toString());
	}

	@Test
	public void wrongPasswordGetsNoTicket() {
		assertEquals(null, login("demo_user", "bad"));
	}

	@Test
	public void uploadReachesTheService() {
		YxrPermanentMap parameter = new YxrPermanentMap();
		String[][] values = {{"loginname", "demo_user"}, {"BSname", "一号站"}, {"BStype", "A"}, {"BSdescription", "ok"},
				{"BSlatitude", "37.07077"}, {"BSlongitude", "114.43324"}, {"BSphoto", "photo-1"}};
		for (int i = 0; i < values.length; i++) {
			parameter.elementValue.put(new YxrPermanentString(values[i][0]), new YxrPermanentString(values[i][1]));
		}
		YxrPermanentPageData page = new YxrModuleCellDataOrderUpload().getModuleCellDataList(parameter, new YxrPermanentNumber(0L), new YxrPermanentNumber(1L));
		YxrPermanentMap row = (YxrPermanentMap) page.dataList.elementValue.get(0);
		assertEquals("success", row.elementValue.get(new YxrPermanentString("result")).toString());
		assertEquals(1, service.getUploads().size());
		Map form = (Map) service.getUploads().get(0);
		assertEquals("一号站", form.get("BSname"));
		assertEquals("8", form.get("BSphoto.size"));
	}

	@Test
	public void uploadWithoutNameIsRefusedBeforeSending() {
		YxrPermanentMap parameter = new YxrPermanentMap();
		parameter.elementValue.put(new YxrPermanentString("loginname"), new YxrPermanentString("demo_user"));
		YxrPermanentPageData page = new YxrModuleCellDataOrderUpload().getModuleCellDataList(parameter, new YxrPermanentNumber(0L), new YxrPermanentNumber(1L));
		YxrPermanentMap row = (YxrPermanentMap) page.dataList.elementValue.get(0);
		assertEquals("failure", row.elementValue.get(new YxrPermanentString("result")).toString());
		assertTrue(service.getUploads().isEmpty());
	}
}
