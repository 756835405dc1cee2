/*
 * Rebuilds the platform database from built-in definitions and from files under the working
 * directory, in a fixed order. System tables are re-synced, emptied and refilled with their
 * built-in rows first. Next come the table and field definition files from ./initdata, a schema
 * re-sync of the user tables, and the remaining ./initdata data files. After that, module data,
 * forms, flows, resources and timer calls are each replaced by a delete-then-insert pair. Module
 * uuids referenced by those files but missing from the module table are collected and registered
 * as placeholder modules at the end.
 */
package com.galvolor.plate.server;

import com.galvolor.connect.server.YxrBaseConnectServer;
import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.data.server.YxrModuleDataServer;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableCallQuartz;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentTableModuleData;
import com.galvolor.permanent.YxrPermanentTableModuleInfo;
import com.galvolor.permanent.YxrPermanentTableObject;
import com.galvolor.permanent.YxrPermanentTableResource;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.quartz.server.YxrCallQuartzServer;
import com.galvolor.resource.server.YxrResourceServer;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.table.server.YxrTableModelServer;
import com.galvolor.util.YxrEncodeUtil;
import com.galvolor.work.server.YxrWorkFlowServer;
import com.galvolor.work.server.YxrWorkFormServer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrPlateServerInit {

	public void forceInitSystemModel() {
		// When the database connection is down nothing is touched; the method only prints a
		// message and returns.
		boolean connectServerStatus = YxrBaseConnectServer.getInstance().getConnectServertStatus();
		if (!connectServerStatus) {
			System.out.println(">>>>init system connect failure.");
			return;
		}
		YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
		YxrTableModelServer tableServer = YxrTableModelServer.getInstance();
		// Cached table models are dropped first, so later getTableModel lookups do not return
		// models cached before this run.
		tableServer.clearCacheTableModel();
		// Always true, so every stage below runs; the guards only group the stages.
		boolean needSynInfo = true;
		int i = 0;
		// Collects module uuids that loaded files reference but the module table lacks, in
		// first-seen order; each is also put into moduleInfoMap when recorded, so none is listed
		// twice.
		List noExistModuleList = new ArrayList();
		System.out.println(">>>>now force to initial system data for direction: " + (new File(".").getAbsolutePath()));
		if (needSynInfo) {// 同步基础表及表的数据
			System.out.println(">>>>start synchronizing system tables......");
			// System tables come from code rather than files, so this stage runs even when no
			// ./initdata folder exists.
			List tableModelList = YxrPermanentTableObject.getSystemTableList();
			for (i = 0; i < tableModelList.size(); i++) {
				YxrPermanentTableObject tableObject = (YxrPermanentTableObject) tableModelList.get(i);
				YxrPermanentTableTableMgr tableModel = tableObject.getPermanentTable();
				System.out.println("synchronized table [" + tableModel + "]......");
				// Brings the physical table in line with its model; on failure the table is left
				// alone and its rows are neither cleared nor refilled.
				YxrPermanentBoolean tableOk = baseServer.synBaseTableModel(tableModel, tableModel.tableName);
				if (tableOk == null || !tableOk.getBooleanValue()) {
					System.out.println(">>>>****synchronized table[" + tableModel + "] failure");
					continue;
				}
				System.out.println(">>>>synchronized table[" + tableModel + "] success");
				String tableNameStr = tableModel.getTableName().toLowerCase();
				// The table is emptied before it is refilled, so built-in rows are replaced rather
				// than duplicated.
				baseServer.executeUpdate(new YxrPermanentString("DELETE FROM " + tableNameStr));
				// The table-manager table is only emptied here, and its content is restored from
				// TABLETABLEMGR.YXR in the next stage; this is an exact class match, so a subclass
				// is still refilled.
				if (tableObject.getClass() == YxrPermanentTableTableMgr.class) {
					continue;
				}
				List initDataList = tableObject.getInitDataList();
				// A table with no built-in rows stays empty after the delete above.
				if (initDataList == null || initDataList.size() == 0) {
					continue;
				}
				// Only inserts that return true are counted, and a null result counts as a
				// failure; for example, 5 rows with one failed insert prints total 5 datas, 4
				// success.
				int succOkInt = 0;
				for (int j = 0; j < initDataList.size(); j++) {
					YxrPermanentTableObject initObject = (YxrPermanentTableObject) initDataList.get(j);
					YxrPermanentBoolean dataOk = tableServer.insertTableObject(initObject);
					if (dataOk != null && dataOk.getBooleanValue()) {
						succOkInt++;
					}
				}
				System.out.println(">>>>total " + initDataList.size() + " datas, " + "synchronized " + succOkInt
						+ " datas success");
			}
		}
		// listFiles returns null when ./initdata is missing or is not a directory, and both stages
		// below then do nothing.
		File[] initDataFileArray = (new File("./initdata/")).listFiles();
		if (needSynInfo) {// 同步表模型和表字段的数据
			System.out.println(">>>>start synchronizing users tables......");
			if (initDataFileArray != null && initDataFileArray.length > 0) {
				for (i = 0; i < initDataFileArray.length; i++) {
					String fileName = initDataFileArray[i].getName().toUpperCase();
					// This stage takes only the two definition files, matched without regard to
					// case because the name was upper-cased.
					if (!fileName.equals("TABLETABLEMGR.YXR") && !fileName.equals("TABLEFIELDMGR.YXR")) {
						continue;
					}
					String path = initDataFileArray[i].getPath();
					YxrPermanentList initDataList = null;
					try {
						// Each file holds a serialized list of SQL statements that executeSqlList
						// runs together; any read, cast or execution error skips the file
						// silently.
						initDataList = (YxrPermanentList) YxrInputStream.readObjectFromFile(path);
						System.out.println("    synchronizing " + initDataList.elementValue.size() + " datas in "
								+ fileName);
						if (initDataList != null && initDataList.elementValue.size() > 0) {
							baseServer.executeSqlList(initDataList);
						}
					} catch (Exception e) {
					}
				}
				// 更新数据库 tabletablemgr 表
				String tableNameStr = "TABLETABLEMGR".toLowerCase();
				// Once the definition SQL has run, every table uuid now stored is read back, so
				// each user table's physical schema can be re-synced from its freshly loaded
				// model.
				String selectSql = "SELECT UUID UUID FROM " + tableNameStr;
				YxrPermanentPageData tablePageData = baseServer.selectDataList(new YxrPermanentString(selectSql),
						new YxrPermanentNumber(-1L), new YxrPermanentNumber(-1L), new YxrPermanentString());
				for (i = 0; i < tablePageData.dataList.elementValue.size(); i++) {
					YxrPermanentMap tableDataMap = (YxrPermanentMap) tablePageData.dataList.elementValue.get(i);
					YxrPermanentString uuidPer = (YxrPermanentString) tableDataMap.elementValue
							.get(new YxrPermanentString("UUID"));
					if (uuidPer == null || uuidPer.toString().length() == 0) {
						continue;
					}
					YxrPermanentTableTableMgr tableTableMgr = tableServer.getTableModel(uuidPer);
					// Uuids with no model are skipped, as are reference and reflect tables, so
					// only ordinary tables get a physical sync here.
					if (tableTableMgr == null || tableTableMgr.referTable.getBooleanValue()
							|| tableTableMgr.reflectTable.getBooleanValue()) {
						continue;
					}
					System.out.println("    synchonized table [" + tableTableMgr.getTableName() + "]");
					// Unlike the system-table stage, this sync result is not checked.
					baseServer.synBaseTableModel(tableTableMgr, tableTableMgr.tableName);
				}
			}
		}

		if (needSynInfo) {// 同步表模型的数据
			System.out.println(">>>>start synchonizing user datas......");
			if (initDataFileArray != null && initDataFileArray.length > 0) {
				for (i = 0; i < initDataFileArray.length; i++) {
					String fileName = initDataFileArray[i].getName().toUpperCase();
					// The definition files were handled in the previous stage, so only other .YXR
					// files of any case run here, after their tables have their synced schema.
					if (fileName.equals("TABLETABLEMGR.YXR") || fileName.equals("TABLEFIELDMGR.YXR")) {
						continue;
					}
					if (!fileName.endsWith(".YXR")) {
						continue;
					}
					String path = initDataFileArray[i].getPath();
					YxrPermanentList initDataList = null;
					try {
						initDataList = (YxrPermanentList) YxrInputStream.readObjectFromFile(path);
						System.out.println("    synchronize " + initDataList.elementValue.size() + "datas in "
								+ fileName);
						if (initDataList != null && initDataList.elementValue.size() > 0) {
							baseServer.executeSqlList(initDataList);
						}
					} catch (Exception e) {
					}
				}
			}
		}
		// Used as a set of module uuids, with the same string as key and value; it starts from the
		// module table and grows as missing uuids are recorded.
		Map moduleInfoMap = new HashMap();
		// 得到所有的moduleUuid
		String tableNameStr = "TABLEMODULEINFO".toLowerCase();
		YxrPermanentString selectSql = new YxrPermanentString("SELECT UUID UUID FROM " + tableNameStr);
		YxrPermanentNumber pageNo = new YxrPermanentNumber(-1L);
		YxrPermanentNumber pageSize = new YxrPermanentNumber(-1L);
		YxrPermanentString connectUuid = new YxrPermanentString();
		YxrPermanentPageData pageDataInfo = baseServer.selectDataList(selectSql, pageNo, pageSize, connectUuid);
		List moduleInfoList = null;
		// A null query result is treated as an empty module table, so every module uuid found in
		// the files below is then counted as missing.
		if (pageDataInfo == null) {
			moduleInfoList = new ArrayList();
		} else {
			moduleInfoList = pageDataInfo.dataList.elementValue;
		}
		YxrPermanentString uuidPer = new YxrPermanentString("UUID");
		for (i = 0; moduleInfoList != null && i < moduleInfoList.size(); i++) {
			YxrPermanentString moduleUuidPer = (YxrPermanentString) ((YxrPermanentMap) moduleInfoList.get(i)).elementValue
					.get(uuidPer);
			// Rows without a UUID value are ignored.
			if (moduleUuidPer == null) {
				continue;
			}
			String moduleUuidStr = moduleUuidPer.toString();
			moduleInfoMap.put(moduleUuidStr, moduleUuidStr);
		}

		// This list is renewed before each file's delete/insert pair is added, so each
		// executeSqlList call runs only the current file's pair.
		YxrPermanentList sqlList = new YxrPermanentList();
		if (needSynInfo) {
			// 得到所有的模型数据资源文件
			System.out.println(">>>>start synchonizing module data......");
			// The module data cache is cleared before its rows are replaced, so cached entries do
			// not outlive the rows rewritten below.
			YxrModuleDataServer.getInstance().clearCacheModuleData();
			File[] moduleDataFileArray = (new File("./datamodel/")).listFiles();
			if (moduleDataFileArray != null && moduleDataFileArray.length > 0) {
				for (i = 0; i < moduleDataFileArray.length; i++) {
					String fileName = moduleDataFileArray[i].getName();
					// Unlike the ./initdata stages, this suffix check is case-sensitive, so a file
					// named X.YXR is skipped here.
					if (!fileName.endsWith(".yxr")) {
						continue;
					}
					String path = moduleDataFileArray[i].getPath();
					try {
						YxrPermanentModuleData dataModel = (YxrPermanentModuleData) YxrInputStream
								.readObjectFromFile(path);
						if (dataModel == null) {
							continue;
						}
						String moduleUuidStr = dataModel.moduleUuid.toString();
						// A new uuid is recorded once; putting it into moduleInfoMap stops later
						// files of the same module from adding it again.
						if (moduleInfoMap.get(moduleUuidStr) == null) {
							noExistModuleList.add(moduleUuidStr);
							moduleInfoMap.put(moduleUuidStr, moduleUuidStr);
						}

						System.out.println("    synchronize module data [" + dataModel + "]");
						YxrPermanentTableModuleData tableData = dataModel.getTableModuleData();
						// The delete uses the where clause the object builds for itself and is
						// followed by the insert, and both run in one executeSqlList call.
						String whereStr = tableData.getUuidWhere();
						String deleteSql = tableData.getDeleteSql(whereStr);
						sqlList = new YxrPermanentList();
						sqlList.elementValue.add(new YxrPermanentString(deleteSql));
						String insertSql = tableData.getInsertSql();
						sqlList.elementValue.add(new YxrPermanentString(insertSql));
						YxrPermanentBoolean updateOk = YxrBaseOperateServer.getInstance().executeSqlList(sqlList);
						// A failed pair is only reported, and the loop moves on to the next file.
						if (updateOk == null || !updateOk.getBooleanValue()) {
							System.out.println("    synchronized module data [" + dataModel + "] failure");
						}
					} catch (Exception e) {
					}
				}
			}
		}
		if (needSynInfo) {// 同步表单
			System.out.println(">>>>start synchronizing work form......");
			// Forms follow the same steps as module data: clear the cache, then replace each form
			// by a delete and insert pair.
			YxrWorkFormServer.getInstance().clearCacheWorkForm();
			File[] workFormFileArray = (new File("./workform/")).listFiles();
			if (workFormFileArray != null && workFormFileArray.length > 0) {
				for (i = 0; i < workFormFileArray.length; i++) {
					String fileName = workFormFileArray[i].getName();
					if (!fileName.endsWith(".yxr")) {
						continue;
					}
					String path = workFormFileArray[i].getPath();
					try {
						YxrPermanentTableForm workForm = (YxrPermanentTableForm) YxrInputStream
								.readObjectFromFile(path);
						if (workForm == null) {
							continue;
						}
						String moduleUuidStr = workForm.moduleUuid.toString();
						if (moduleInfoMap.get(moduleUuidStr) == null) {
							noExistModuleList.add(moduleUuidStr);
							moduleInfoMap.put(moduleUuidStr, moduleUuidStr);
						}
						System.out.println("    synchronizing work form[" + workForm + "]");
						String whereStr = workForm.getUuidWhere();
						String deleteSql = workForm.getDeleteSql(whereStr);
						sqlList = new YxrPermanentList();
						sqlList.elementValue.add(new YxrPermanentString(deleteSql));
						String insertSql = workForm.getInsertSql();
						sqlList.elementValue.add(new YxrPermanentString(insertSql));
						YxrPermanentBoolean updateOk = YxrBaseOperateServer.getInstance().executeSqlList(sqlList);
						if (updateOk == null || !updateOk.getBooleanValue()) {
							System.out.println("    synchronized work form[" + workForm + "] failure");
						}
					} catch (Exception e) {
					}
				}
			}
		}
		if (needSynInfo) {// 同步流程
			System.out.println(">>>>start synchronizing work flow......");
			// Flows are handled in the same way as forms, from ./workflow.
			YxrWorkFlowServer.getInstance().clearCacheWorkFlow();
			File[] workFlowFileArray = (new File("./workflow/")).listFiles();
			if (workFlowFileArray != null && workFlowFileArray.length > 0) {
				for (i = 0; i < workFlowFileArray.length; i++) {
					String fileName = workFlowFileArray[i].getName();
					if (!fileName.endsWith(".yxr")) {
						continue;
					}
					String path = workFlowFileArray[i].getPath();
					try {
						YxrPermanentTableFlow workFlow = (YxrPermanentTableFlow) YxrInputStream
								.readObjectFromFile(path);
						if (workFlow == null) {
							continue;
						}
						String moduleUuidStr = workFlow.moduleUuid.toString();
						if (moduleInfoMap.get(moduleUuidStr) == null) {
							noExistModuleList.add(moduleUuidStr);
							moduleInfoMap.put(moduleUuidStr, moduleUuidStr);
						}
						System.out.println("    synchronizing work flow [" + workFlow + "]");
						String whereStr = workFlow.getUuidWhere();
						String deleteSql = workFlow.getDeleteSql(whereStr);
						sqlList = new YxrPermanentList();
						sqlList.elementValue.add(new YxrPermanentString(deleteSql));
						String insertSql = workFlow.getInsertSql();
						sqlList.elementValue.add(new YxrPermanentString(insertSql));
						YxrPermanentBoolean updateOk = YxrBaseOperateServer.getInstance().executeSqlList(sqlList);
						if (updateOk == null || !updateOk.getBooleanValue()) {
							System.out.println("    synchronized work flow[" + workFlow + "] failure");
						}
					} catch (Exception e) {
					}
				}
			}
		}
		if (needSynInfo) {// 同步资源
			System.out.println(">>>>start synchronizing resource......");
			YxrResourceServer.getInstance().clearCacheResource();
			File[] resourceFileArray = (new File("./resource/")).listFiles();
			if (resourceFileArray != null && resourceFileArray.length > 0) {
				for (i = 0; i < resourceFileArray.length; i++) {
					// Resource files are not filtered by extension; an entry that does not hold a
					// resource object fails the cast and is skipped by the catch.
					String path = resourceFileArray[i].getPath();
					try {
						YxrPermanentTableResource resource = (YxrPermanentTableResource) YxrInputStream
								.readObjectFromFile(path);
						if (resource == null) {
							continue;
						}
						String moduleUuidStr = resource.moduleUuid.toString();
						if (moduleInfoMap.get(moduleUuidStr) == null) {
							noExistModuleList.add(moduleUuidStr);
							moduleInfoMap.put(moduleUuidStr, moduleUuidStr);
						}
						System.out.println("    synchronizing resource [" + resource + "]");
						String whereStr = resource.getUuidWhere();
						String deleteSql = resource.getDeleteSql(whereStr);
						sqlList = new YxrPermanentList();
						sqlList.elementValue.add(new YxrPermanentString(deleteSql));
						String insertSql = resource.getInsertSql();
						sqlList.elementValue.add(new YxrPermanentString(insertSql));
						YxrPermanentBoolean updateOk = YxrBaseOperateServer.getInstance().executeSqlList(sqlList);
						if (updateOk == null || !updateOk.getBooleanValue()) {
							System.out.println("    synchronized resource [" + resource + "] failure");
						}
					} catch (Exception e) {
					}
				}
			}
		}

		if (needSynInfo) {// 同步定时器
			System.out.println(">>>>start synchronizing quart calls......");
			YxrCallQuartzServer.getInstance().clearCacheCallQuartz();
			File[] quartzFileArray = (new File("./quartzcall/")).listFiles();
			if (quartzFileArray != null && quartzFileArray.length > 0) {
				for (i = 0; i < quartzFileArray.length; i++) {
					String fileName = quartzFileArray[i].getName();
					if (!fileName.endsWith(".yxr")) {
						continue;
					}
					String path = quartzFileArray[i].getPath();
					try {
						YxrPermanentTableCallQuartz callQuartz = (YxrPermanentTableCallQuartz) YxrInputStream
								.readObjectFromFile(path);
						if (callQuartz == null) {
							continue;
						}
						// Timer calls carry their module under quartzModuleUuid instead of
						// moduleUuid.
						String moduleUuidStr = callQuartz.quartzModuleUuid.toString();
						if (moduleInfoMap.get(moduleUuidStr) == null) {
							noExistModuleList.add(moduleUuidStr);
							moduleInfoMap.put(moduleUuidStr, moduleUuidStr);
						}
						System.out.println("    synchronized quart call [" + callQuartz + "]");
						String whereStr = callQuartz.getUuidWhere();
						String deleteSql = callQuartz.getDeleteSql(whereStr);
						sqlList = new YxrPermanentList();
						sqlList.elementValue.add(new YxrPermanentString(deleteSql));
						String insertSql = callQuartz.getInsertSql();
						sqlList.elementValue.add(new YxrPermanentString(insertSql));
						YxrPermanentBoolean updateOk = YxrBaseOperateServer.getInstance().executeSqlList(sqlList);
						if (updateOk == null || !updateOk.getBooleanValue()) {
							System.out.println("    synchronized quart call [" + callQuartz + "] failure");
						}
					} catch (Exception e) {
					}
				}
			}
		}

		// Missing modules are registered only after every folder has been scanned, so uuids from
		// all file kinds are included.
		if (noExistModuleList.size() > 0) {// 同步系统没有登记的模块信息，分配为系统信息
			System.out.println(">>>>start synchronizing module information......");
			for (i = 0; i < noExistModuleList.size(); i++) {
				String moduleUuidStr = (String) noExistModuleList.get(i);
				// Blank uuids are skipped but i still advances, so the numbering in the names
				// below can have gaps.
				if (moduleUuidStr == null || moduleUuidStr.trim().length() == 0) {
					continue;
				}
				YxrPermanentTableModuleInfo moduleInfo = new YxrPermanentTableModuleInfo();
				moduleInfo.uuid.elementValue = moduleUuidStr;
				// The suffix is the list index padded to two digits: index 3 gives unknown_03, 9
				// gives unknown_09 and 12 gives unknown_12.
				moduleInfo.moduleName.elementValue = "unknown_" + (i > 9 ? "" + i : ("0" + i));
				moduleInfo.moduleMemo.elementValue = "created by system plate";
				moduleInfo.developer.elementValue = "PLATEDEVELOPER";
				moduleInfo.moduleType.elementValue = "YXRSYSTEMTYPE";
				moduleInfo.moduleSort.elementValue = "YXRSYSTEMSORT";
				// The MD5 digest of getModuleString is stored as the module's validation value; it
				// is taken after all the fields above are set.
				String moduleMd5 = YxrEncodeUtil.encodeMd5(moduleInfo.getModuleString());
				moduleInfo.moduleValidInfo.elementValue = moduleMd5;
				// Each placeholder goes through the table server one module at a time rather than
				// as raw SQL, and its result is not checked.
				YxrTableModelServer.getInstance().submitTableObject(moduleInfo);
			}
		}

	}
}
