/*
 * Synchronises inspection tasks for one executor from a remote HTTP service into local tables and
 * returns that user's tasks as one page. It first selects the user's open tasks (taskstatus '0')
 * and then reads the latest stored request time for the user, falling back to two years before now
 * when there is none. It then posts "synctask" requests from that time, inserting each returned
 * task with its positions and their equipment, until a reply's newtaskstate is not "1". Last, it
 * replaces the user's request-table row with the last createtime plus one second. keyValArray
 * drives the select column list, the JSON keys read from each reply and the cell keys from
 * getCellKeyValList.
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

public class YxrModuleCellDataFromTask extends AYxrModuleCellDataFrom {
	
	/**
	 * Order matters: it sets the column order of the select and of each generated insert.
	 */
	private String [] keyValArray = {"createtime", "cycle", "retCode", "newtaskstate", "type", "taskName", "taskID"};

	// Doubles single quotes so a value can be embedded in a quoted SQL literal
	private static String escapeSql(Object value){
		// Example: O'Neil becomes O''Neil, so the quote can't end the literal early.
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	public YxrPermanentPageData getModuleCellDataList(
			YxrPermanentMap parameter, YxrPermanentNumber dataPageNo, YxrPermanentNumber dataPageSize) {
		YxrPermanentPageData jsonPageData = new YxrPermanentPageData();
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		YxrPermanentString selectSql = new YxrPermanentString();
		YxrPermanentList executeList = new YxrPermanentList();
		
		// All three keys are expected; password and ticket are only dereferenced (toString) inside
		// the sync loop.
		YxrPermanentString executorname = (YxrPermanentString)(parameter.elementValue.get(new YxrPermanentString("executorname")));
		YxrPermanentString password = (YxrPermanentString)(parameter.elementValue.get(new YxrPermanentString("password")));
		YxrPermanentString ticket = (YxrPermanentString)(parameter.elementValue.get(new YxrPermanentString("ticket")));
		
		YxrBaseOperateServer server = YxrBaseOperateServer.getInstance();
		YxrPermanentNumber pageNo = new YxrPermanentNumber(0L);
		YxrPermanentNumber pageSize = new YxrPermanentNumber(-1L);
		// The same paging arguments and connectUuid are passed to both selects below.
		YxrPermanentString connectUuid = new YxrPermanentString();
		
		String requestTableName = "REQUEST_TABLE";
		String taskTableName = "TASK_TABLE";
		String positonTableName = "POSITION_TABLE";
		String equipmentTableName = "EQUIPMENT_TABLE";
		requestTableName = requestTableName.toLowerCase();
		taskTableName = taskTableName.toLowerCase();
		positonTableName = positonTableName.toLowerCase();
		equipmentTableName = equipmentTableName.toLowerCase();
		
		int dataCount = 0;
		
		String taskSql = "select ";
		int i;
		// Commas go only between names, giving "select createtime,cycle,...,taskID".
		for(i = 0; i < keyValArray.length; i++){
			if(i > 0){
				taskSql += ",";
			}
			taskSql += keyValArray[i];
		}
		taskSql += (" from " + taskTableName + " where taskstatus='0' and taskuser='" + escapeSql(executorname) + "'");
		selectSql.elementValue = taskSql;
		YxrPermanentPageData taskPageData = server.selectDataList(selectSql, pageNo, pageSize, connectUuid);
		// A null result leaves the returned list without prior tasks instead of failing.
		if(taskPageData != null){
			jsonPageData.dataList.elementValue.addAll(taskPageData.dataList.elementValue);
			dataCount += taskPageData.dataList.elementValue.size();
		}
		
		String timestamp = null;
		// Descending order puts the most recent request time at index 0, which is the only row
		// read.
		selectSql.elementValue = ("select requesttime from " + requestTableName + " where username='" + escapeSql(executorname) + "' order by requesttime desc");
		YxrPermanentPageData selectPageData = server.selectDataList(selectSql, pageNo, pageSize, connectUuid);
		if(selectPageData != null && selectPageData.dataList.elementValue.size() > 0){
			YxrPermanentMap tmpDataMap = (YxrPermanentMap)(selectPageData.dataList.elementValue.get(0));
			YxrPermanentString requesttime = (YxrPermanentString)(tmpDataMap.elementValue.get(new YxrPermanentString("requesttime")));
			if(requesttime != null){
				timestamp = requesttime.toString();
			}
		}
		// Without a previous request, sync everything from the last two years
		if(timestamp == null || timestamp.length() == 0){
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.YEAR, -2);
			// The fallback uses the same "yyyy-MM-dd HH:mm:ss" pattern that the stored times are
			// parsed with.
			timestamp = dateFormat.format(cal.getTime());
		}
		
		// Keep fetching while the server reports further new tasks
		String newtaskstate = "1";
		String requestTime = timestamp;
		// Starting at "1" makes at least one request; resetting to "0" below means a missing body,
		// unparsable JSON or a non-"0000" retCode ends the loop.
		while("1".equals(newtaskstate)){
			newtaskstate = "0";
			// Cleared each round so a batch executes only this round's statements.
			executeList.elementValue.clear();
			
			String tmpHttpUrls = System.getProperty("yxr.xunjian.urls", "http://203.0.113.10:18093");
			String jsonTestMethod = "POST";
			Map paraMap = new HashMap();
			paraMap.put("funCode", "synctask");
			paraMap.put("executorname", executorname.toString());
			paraMap.put("password", password.toString());
			paraMap.put("timestamp", requestTime);
			paraMap.put("ticket", ticket.toString());
			paraMap.put("POST_PARAMETER_UPLOAD", "1");
			Map requestMap = new HashMap();
			requestMap.put("HTTP_URLS_KEY", tmpHttpUrls);
			requestMap.put("HTTP_METHOD_KEY", jsonTestMethod);
			requestMap.put("PARA_INFO_KEY", paraMap);
			YxrHttpClientRequest clientRequest = new YxrHttpClientRequest();
			String jsonHtml = clientRequest.requestHttpServer(requestMap);
			if(jsonHtml != null && jsonHtml.length() > 0){
				List dataList = new ArrayList();
				Map jsonMap = (Map)(YxrJsonUtil.analyseJsonObject(jsonHtml, ':'));
				if(jsonMap != null){
					String retCode = (String)(jsonMap.get("retCode"));
					// Each successful reply carries exactly one task, so each round adds at most
					// one task row.
					if(retCode != null && retCode.equals("0000")){
						
						String taskId = null;
						YxrPermanentMap taskDataMap = new YxrPermanentMap();
						StringBuffer taskKSb = new StringBuffer();
						StringBuffer taskVSb = new StringBuffer();
						
						// Every inserted task gets taskuser and taskstatus '0', matching the
						// initial select, so later calls return it as an existing task.
						taskKSb.append("taskuser");
						taskVSb.append("'" + escapeSql(executorname) + "'");
						taskKSb.append(",taskstatus");
						taskVSb.append(",'0'");
						
						for(i = 0; i < keyValArray.length; i++){
							String taskValue = (String)(jsonMap.get(keyValArray[i]));
							// Absent keys are left out of both the column list and the returned
							// map, e.g. a reply with only taskName and taskID yields
							// "(taskuser,taskstatus,taskName,taskID)".
							if(taskValue != null){
								taskKSb.append(",");
								taskVSb.append(",");
								taskKSb.append(keyValArray[i]);
								taskVSb.append("'" + escapeSql(taskValue) + "'");
								taskDataMap.elementValue.put(new YxrPermanentString(keyValArray[i]),
										new YxrPermanentString(taskValue));
							}
							// taskId is recorded even when null, and later links positions and
							// equipment to this task.
							if(keyValArray[i].equals("taskID")){
								taskId = taskValue;
							}
						}
						
						executeList.elementValue.add(new YxrPermanentString("insert into " + taskTableName
								+ " (" + taskKSb + ") values (" + taskVSb + ")"));
						
						jsonPageData.dataList.elementValue.add(taskDataMap);
						dataCount++;
						
						String createTime = (String)(jsonMap.get("createtime"));
						if(createTime != null && createTime.length() > 0){
							timestamp = createTime;
							// The next request asks from one second after this task, e.g. a
							// createtime ending 10:15:59 gives 10:16:00; an unparsable value is
							// sent unchanged.
							try{
								requestTime = dateFormat.format(new Date(dateFormat.parse(createTime).getTime() + 1000));
							}catch(Exception e){
								requestTime = createTime;
							}
						}
						// A missing newtaskstate is null, which also ends the loop.
						newtaskstate = (String)(jsonMap.get("newtaskstate"));
						
						String [] postionKeyArray = {"positionlocid", "longitude", "latitude", "postitionID", "positionName", "positionState"};
						List positionList = (List)(jsonMap.get("positionlist"));
						if(positionList != null){
							// Reuses i, which the keyValArray loop has already finished with.
							for(i = 0; i < positionList.size(); i++){
								String positionId = null;
								
								Map postionMap = (Map)(positionList.get(i));
								StringBuffer postionKSb = new StringBuffer();
								StringBuffer postionVSb = new StringBuffer();
								
								// Each position row starts with this task's taskID, then only the
								// position keys present in the reply.
								postionKSb.append("taskID");
								postionVSb.append("'" + escapeSql(taskId) + "'");
								
								int j;
								for(j = 0; j < postionKeyArray.length; j++){
									String positionValue = (String)(postionMap.get(postionKeyArray[j]));
									if(positionValue != null){
										postionKSb.append(",");
										postionVSb.append(",");
										postionKSb.append(postionKeyArray[j]);
										postionVSb.append("'" + escapeSql(positionValue) + "'");
									}
									if(postionKeyArray[j].equals("postitionID")){
										positionId = positionValue;
									}
								}
								executeList.elementValue.add(new YxrPermanentString("insert into " + positonTableName
										+ " (" + postionKSb + ") values (" + postionVSb + ")"));
								
								List equipmentList = (List)(postionMap.get("equipmentlist"));
								if(equipmentList != null){
									// Equipment rows carry both the position's ID and the task's
									// ID; equipmentID and equipmentState are written even when
									// absent.
									for(j = 0; j < equipmentList.size(); j++){
										Map equipmentMap = (Map)(equipmentList.get(j));
										String equipmentID = (String)(equipmentMap.get("equipmentID"));
										String equipmentState = (String)(equipmentMap.get("equipmentState"));
										executeList.elementValue.add(new YxrPermanentString("insert into " + equipmentTableName
												+ " (equipmentID,equipmentState,postitionID,taskID)"
												+ " values ('" + escapeSql(equipmentID) + "','" + escapeSql(equipmentState) + "','" + escapeSql(positionId) + "','" + escapeSql(taskId) + "')"));
									}
								}
							}
						}
					}
				}
			}
			
			// The task insert precedes its positions and equipment in the batch, and the batch
			// runs once per round.
			if(executeList.elementValue.size() > 0){
				server.executeSqlList(executeList);
			}
		}
		
		// Advance the stored timestamp by one second past the last synced task
		try{
			// timestamp holds the last createtime, or the stored or default time when nothing
			// synced; on a parse failure it is kept unchanged.
			Date dateObj = dateFormat.parse(timestamp);
			Date nextSecondDate = new Date(dateObj.getTime() + 1000);
			timestamp = dateFormat.format(nextSecondDate);
		}catch(Exception e){
		}
		
		// Delete then insert in one batch keeps a single request row per user.
		executeList.elementValue.clear();
		executeList.elementValue.add(new YxrPermanentString("delete from " + requestTableName
				+ " where username='" + escapeSql(executorname) + "'"));
		executeList.elementValue.add(new YxrPermanentString("insert into " + requestTableName
				+ " (requesttime,username) values ('" + escapeSql(timestamp) + "','" + escapeSql(executorname) + "')"));
		server.executeSqlList(executeList);
		
		jsonPageData.pageNo.elementValue = new Long(0);
		// A page size one above the count makes the whole list one page; the count includes both
		// existing and newly synced tasks.
		jsonPageData.pageSize.elementValue = new Long(dataCount+1);
		jsonPageData.dataCount.elementValue = new Long(dataCount);
		return jsonPageData;
	}
	
	@Override
	public List getCellKeyValList(){
		// Key, text and uuid of each entry are all the column name.
		List keyValList = new ArrayList();
		for(int i = 0; i < keyValArray.length; i++){
			YxrPermanentKeyText keyTxtObj = new YxrPermanentKeyText(keyValArray[i], keyValArray[i]);
			keyTxtObj.uuid.elementValue = keyValArray[i];
			keyValList.add(keyTxtObj);
		}
		return keyValList;
	}
	
	/**
	 * Logs in with funCode "login", reads the ticket from a reply parsed with '=', then runs one
	 * sync for the same user.
	 */
	public static void main(String [] args){
		String urls = System.getProperty("yxr.xunjian.urls", "http://203.0.113.10:18093");
		Map headMap = new HashMap();
		Map paraMap = new HashMap();
		paraMap.put("POST_PARAMETER_UPLOAD", "1");
		paraMap.put("funCode", "login");
		paraMap.put("loginname", "testuser");
		paraMap.put("pwd", "PASSWORD_PLACEHOLDER");
		paraMap.put("roleflag", "1");
		YxrHttpClientRequest request = new YxrHttpClientRequest();
		String httpHtml = request.requestPostHttpServer(urls, headMap, paraMap);
		Map httpJson = (Map)(YxrJsonUtil.analyseJsonObject(httpHtml, '='));
		if(httpJson != null){
			String ticket = (String)(httpJson.get("ticket"));
			if(ticket != null && ticket.length() > 0){
				YxrPermanentMap parameter = new YxrPermanentMap();
				parameter.elementValue.put(new YxrPermanentString("funCode"), new YxrPermanentString("synctask"));
				parameter.elementValue.put(new YxrPermanentString("executorname"), new YxrPermanentString("testuser"));
				parameter.elementValue.put(new YxrPermanentString("password"), new YxrPermanentString("PASSWORD_PLACEHOLDER"));
				parameter.elementValue.put(new YxrPermanentString("ticket"), new YxrPermanentString(ticket));
				YxrPermanentNumber dataPageNo = new YxrPermanentNumber(0L);
				YxrPermanentNumber dataPageSize = new YxrPermanentNumber(-1L);
				YxrModuleCellDataFromTask task = new YxrModuleCellDataFromTask();
				task.getModuleCellDataList(parameter, dataPageNo, dataPageSize);
			}
		}
	}
}
