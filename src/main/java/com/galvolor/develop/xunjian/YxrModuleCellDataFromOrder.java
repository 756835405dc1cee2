/*
 * Serves order records for a user from a local table, first refreshing them from a remote service
 * when pending orders are asked for. For pending requests it reads the user's last request time
 * from order_time, posts a temporarytask request with that timestamp and the ticket, inserts each
 * returned task into order_table with orderstatus '0', stores the current time in order_time, then
 * selects the pending rows. Any other orderstatus skips the network and returns stored rows whose
 * orderstatus is '1'. All SQL goes through the shared YxrBaseOperateServer instance.
 */
package com.galvolor.develop.xunjian;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.develop.AYxrModuleCellDataFrom;
import com.galvolor.http.YxrHttpClientRequest;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.util.YxrJsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrModuleCellDataFromOrder extends AYxrModuleCellDataFrom {

	/**
	 * These names serve as the selected columns, the fields copied from each remote task and the
	 * cell's column keys, so each must be a column of order_table.
	 */
	private String[] keyValArray = new String[] { "createtime", "faultid", "faultloc", "faultofficer", "faultphenomenon", "retCode", "starttime", "stationid", "stationlatitude", "stationlevel", "stationlongitude", "stationname", "tempfaultstate", "orderstatus" };

	// Doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String escapeSql(Object value) {
		// String.valueOf turns null into the text null, and a value like it's becomes it''s.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * The caller's dataPageNo and dataPageSize are not used; every query passes the local page 0
	 * and page size -1 instead.
	 */
	@Override
	public YxrPermanentPageData getModuleCellDataList(YxrPermanentMap parameter, YxrPermanentNumber dataPageNo, YxrPermanentNumber dataPageSize) {

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		YxrPermanentString selectSql = new YxrPermanentString();
		YxrPermanentList executeList = new YxrPermanentList();

		YxrPermanentString executorname = (YxrPermanentString) parameter.elementValue.get(new YxrPermanentString("executorname"));
		YxrPermanentString ticket = (YxrPermanentString) parameter.elementValue.get(new YxrPermanentString("ticket"));
		YxrPermanentString orderstatus = (YxrPermanentString) parameter.elementValue.get(new YxrPermanentString("orderstatus"));

		boolean needLoad = false;
		// A missing orderstatus or "0" asks for pending orders and triggers the remote refresh;
		// "1" or any other value returns only stored rows with orderstatus '1'.
		if (orderstatus == null || orderstatus.toString().equals("0")) {
			needLoad = true;
		}

		YxrBaseOperateServer server = YxrBaseOperateServer.getInstance();
		YxrPermanentNumber pageNo = new YxrPermanentNumber(0L);
		YxrPermanentNumber pageSize = new YxrPermanentNumber(-1L);
		YxrPermanentString connectUuid = new YxrPermanentString();
		String orderTableName = "ORDER_TABLE";
		String requestTableName = "ORDER_TIME";
		// Table names are lowercased, so the SQL uses order_table and order_time.
		orderTableName = orderTableName.toLowerCase();
		requestTableName = requestTableName.toLowerCase();

		if (!needLoad) {
			String taskSql = "select ";
			for (int i = 0; i < keyValArray.length; i++) {
				if (i > 0) {
					taskSql += ",";
				}
				taskSql += keyValArray[i];
			}
			taskSql += " from " + orderTableName;
			taskSql += " where orderstatus='1'";

			selectSql.elementValue = taskSql;
			return server.selectDataList(selectSql, pageNo, pageSize, connectUuid);
		}

		String timestamp = null;
		// Rows come newest first, so the first row holds the latest time this user's orders were
		// requested.
		selectSql.elementValue = "select ordertime from " + requestTableName + " where requestuser='" + escapeSql(executorname) + "' order by ordertime desc";
		YxrPermanentPageData selectPageData = server.selectDataList(selectSql, pageNo, pageSize, connectUuid);
		if (selectPageData != null && selectPageData.dataList.elementValue.size() > 0) {
			YxrPermanentMap tmpDataMap = (YxrPermanentMap) selectPageData.dataList.elementValue.get(0);
			YxrPermanentString requesttime = (YxrPermanentString) tmpDataMap.elementValue.get(new YxrPermanentString("ordertime"));
			if (requesttime != null) {
				timestamp = requesttime.toString();
			}
		}
		// With no stored time, the request starts from one year before now, formatted as
		// yyyy-MM-dd HH:mm:ss.
		if (timestamp == null || timestamp.length() == 0) {
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.YEAR, -1);
			timestamp = dateFormat.format(cal.getTime());
		}

		executeList.elementValue.clear();

		String tmpHttpUrls = System.getProperty("yxr.xunjian.urls", "http://203.0.113.10:18093");
		String jsonTestMethod = "POST"; // GET | POST

		Map paraMap = new HashMap();
		paraMap.put("funCode", "temporarytask");
		// executorname must be present on this path, since toString is called on it directly; a
		// missing ticket is sent as an empty string.
		paraMap.put("executorname", executorname.toString());
		paraMap.put("timestamp", timestamp);
		paraMap.put("ticket", (ticket == null ? "" : ticket.toString()));
		paraMap.put("POST_PARAMETER_UPLOAD", "1");

		Map requestMap = new HashMap();
		requestMap.put("HTTP_URLS_KEY", tmpHttpUrls);
		requestMap.put("HTTP_METHOD_KEY", jsonTestMethod);
		requestMap.put("PARA_INFO_KEY", paraMap);

		YxrHttpClientRequest clientRequest = new YxrHttpClientRequest();
		String jsonHtml = clientRequest.requestHttpServer(requestMap);

		if (jsonHtml != null && jsonHtml.length() > 0) {
			// The reply is parsed with ':' as the separator, and tasks are read only when retCode
			// is "0000".
			Map jsonMap = (Map) YxrJsonUtil.analyseJsonObject(jsonHtml, ':');
			if (jsonMap != null) {
				String retCode = (String) jsonMap.get("retCode");
				if (retCode != null && retCode.equals("0000")) {
					List orderList = (List) jsonMap.get("temptasklist");
					if (orderList != null) {

						for (int i = 0; i < orderList.size(); i++) {
							Map orderMap = (Map) orderList.get(i);

							StringBuffer taskKSb = new StringBuffer();
							StringBuffer taskVSb = new StringBuffer();

							// Each insert starts with orderstatus '0' and adds only the fields
							// present in the task, e.g. a task with faultid F1 and stationname A
							// gives insert into order_table (orderstatus,faultid,stationname)
							// values ('0','F1','A').
							taskKSb.append("orderstatus");
							taskVSb.append("'0'");

							for (int j = 0; j < keyValArray.length; j++) {
								String taskValue = (String) orderMap.get(keyValArray[j]);
								if (taskValue != null) {
									taskKSb.append(",");
									taskVSb.append(",");

									taskKSb.append(keyValArray[j]);
									taskVSb.append("'" + escapeSql(taskValue) + "'");
								}
							}
							executeList.elementValue.add(new YxrPermanentString("insert into " + orderTableName + " (" + taskKSb + ") values (" + taskVSb + ")"));
						}
					}
				}
			}
		}

		// The inserts run as one list, and only when at least one task arrived.
		if (executeList.elementValue.size() > 0) {
			server.executeSqlList(executeList);
		}

		// The current time is stored whether or not the remote call succeeded; deleting first
		// keeps one order_time row per user, and the next call sends this time as its timestamp.
		timestamp = dateFormat.format(new Date());

		executeList.elementValue.clear();
		executeList.elementValue.add(new YxrPermanentString("delete from " + requestTableName + " where requestuser='" + escapeSql(executorname) + "'"));
		executeList.elementValue.add(new YxrPermanentString("insert into " + requestTableName + " (ordertime,requestuser) values ('" + timestamp + "','" + escapeSql(executorname) + "')"));

		server.executeSqlList(executeList);

		// The final select runs even when the remote call returned nothing, so it yields whatever
		// pending rows are already stored.
		String taskSql = "select ";
		for (int i = 0; i < keyValArray.length; i++) {
			if (i > 0) {
				taskSql += ",";
			}
			taskSql += keyValArray[i];
		}
		taskSql += " from " + orderTableName;
		taskSql += " where orderstatus='0'";

		selectSql.elementValue = taskSql;
		return server.selectDataList(selectSql, pageNo, pageSize, connectUuid);
	}

	@Override
	public List getCellKeyValList() {
		// Same mapping as the sample source: each key serves as key, text and uuid of its entry.
		List keyValList = new ArrayList();
		for (int i = 0; i < keyValArray.length; i++) {
			YxrPermanentKeyText keyTxtObj = new YxrPermanentKeyText(keyValArray[i], keyValArray[i]);
			keyTxtObj.uuid.elementValue = keyValArray[i];
			keyValList.add(keyTxtObj);
		}
		return keyValList;
	}

	/**
	 * Logs in the same way as the debug driver, then runs one pending-order refresh for demo_user,
	 * since orderstatus is left unset; the returned page is discarded.
	 */
	public static void main(String args[]) {
	
		String urls = System.getProperty("yxr.xunjian.urls", "http://203.0.113.10:18093");

		Map headMap = new HashMap();

		Map paraMap = new HashMap();
		paraMap.put("POST_PARAMETER_UPLOAD", "1");
		paraMap.put("funCode", "login");
		paraMap.put("loginname", "demo_user");
		paraMap.put("pwd", "PASSWORD_PLACEHOLDER");
		paraMap.put("roleflag", "1");
	
		YxrHttpClientRequest request = new YxrHttpClientRequest();
		String httpHtml = request.requestPostHttpServer(urls, headMap, paraMap);
		Map httpJson = (Map) YxrJsonUtil.analyseJsonObject(httpHtml, '=');
		// Without a non-empty ticket from the login reply, nothing else runs.
		if (httpJson != null) {
			String ticket = (String) httpJson.get("ticket");
			if (ticket != null && ticket.length() > 0) {
				YxrPermanentMap parameter = new YxrPermanentMap();
				parameter.elementValue.put(new YxrPermanentString("executorname"), new YxrPermanentString("demo_user"));
				parameter.elementValue.put(new YxrPermanentString("ticket"), new YxrPermanentString(ticket));
				YxrPermanentNumber dataPageNo = new YxrPermanentNumber(0L);
				YxrPermanentNumber dataPageSize = new YxrPermanentNumber(-1L);
				YxrModuleCellDataFromOrder task = new YxrModuleCellDataFromOrder();
				task.getModuleCellDataList(parameter, dataPageNo, dataPageSize);
			}
		}
		
	}

}
