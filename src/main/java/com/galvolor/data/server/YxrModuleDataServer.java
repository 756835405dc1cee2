/*
 * Stores template (module) data models and builds their result pages. Saving writes the model to a
 * file under the data-model directory and then replaces its database rows. Deleting removes the
 * rows and then the file. Loading by key goes through an in-memory cache and returns a clone. To
 * build a page, the main cell is queried first, and rows of cells related to it are joined in on
 * matching key fields. In portrait mode, the remaining cells' rows are appended with their keys
 * renamed to the main cell's keys by matching display text. Optional before and after action code
 * runs on the parameters and on each row.
 */
package com.galvolor.data.server;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.java.server.action.YxrServerActionContent;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCell;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentRelate;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableModuleData;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.util.YxrCloneUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title:模板数据服务器 </p>
 */
public class YxrModuleDataServer 
{
	/**
	 * Base directory, relative to the working directory; each model is stored here as its uuid
	 * plus ".yxr".
	 */
	public static final String DATA_MODEL_PATH = "./datamodel/";	

	/**
	 * Created eagerly as the single shared instance. Its cache is the only cache, shared by every
	 * caller.
	 */
	private static YxrModuleDataServer instance = new YxrModuleDataServer();
	
	public static boolean PRINT_JSON_REQUEST = false;
	
	private YxrModuleDataServer()
	{
		// Instance field initializers, including moduleDataMap declared further down, run before
		// this body, so the map already exists here.
		clearCacheModuleData();
	}
	
	public static YxrModuleDataServer getInstance()
	{
		return YxrModuleDataServer.instance;
	}
	
	public YxrPermanentBoolean setPrintJsonRequest(YxrPermanentBoolean printJsonRequest)
	{
		// A null argument counts as false.
		YxrModuleDataServer.PRINT_JSON_REQUEST = (printJsonRequest==null ? false: printJsonRequest.getBooleanValue());
		
		System.out.println(">>>>json print status: "+(YxrModuleDataServer.PRINT_JSON_REQUEST));
		
		return new YxrPermanentBoolean(true);
	}
	
	public YxrPermanentBoolean getPrintJsonRequest()
	{
		return new YxrPermanentBoolean(YxrModuleDataServer.PRINT_JSON_REQUEST);
	}
	
	public YxrPermanentString testDataServer()
	{
		return new YxrPermanentString("test data server");
	}
	
	/**
	 * 得到模板数据文件，文件不在模板目录内时返回null
	 * @param dataUuid 模板数据主键
	 */
	private static File getDataModelFile(Object dataUuid)
	{
		// Any IOException while resolving the paths makes the method return null.
		try
		{
			File baseDir = new File(YxrModuleDataServer.DATA_MODEL_PATH).getCanonicalFile();
			File dataFile = new File(baseDir, dataUuid+".yxr").getCanonicalFile();
			// Both paths are canonical, so ".." segments are already resolved. A key such as
			// "../x" ends up outside the base and yields null. Path.startsWith compares whole name
			// elements, so a sibling such as "datamodel2" does not match.
			if (dataFile.toPath().startsWith(baseDir.toPath()) && !dataFile.equals(baseDir))
			{
				return dataFile;
			}
		}
		catch (IOException err)
		{
		}
		return null;
	}
	
	/**
	 * 清空缓存的模板数据
	 */
	public void clearCacheModuleData()
	{
		moduleDataMap.clear();
	}
	
	/**
	 * 提交保存模板数据模型
	 * @param dataModel 模板数据模型
	 */
	public YxrPermanentString submitModuleDataModel(YxrPermanentModuleData dataModel)
	{
		// The result text holds an error message. Each following block runs only while no message
		// has been set, so a failed file write skips the database and cache steps.
		YxrPermanentString result = new YxrPermanentString();
		
		if (result.elementValue==null || result.elementValue.length()==0)
		{
			File modelFile = getDataModelFile(dataModel.uuid);
			if (modelFile == null)
			{
				result.elementValue = "保存模版失败";
			}
			else
			{
				String filePath = modelFile.getPath();
				try 
				{
					// The file is written before the database is touched.
					YxrOutputStream.sendObjectToFile(filePath, dataModel);
				} 
				catch (Exception err) 
				{
					result.elementValue = "保存模版失败："+err.getMessage();
				}
			}
		}
		
		if (result.elementValue==null || result.elementValue.length()==0)
		{
			YxrPermanentTableModuleData tableData = dataModel.getTableModuleData();
			
			//先删除原有数据，再插入新数据
			YxrPermanentList sqlList = new YxrPermanentList();
			
			//删除原有数据
			String whereStr = tableData.getUuidWhere();
			String deleteSql = tableData.getDeleteSql(whereStr);
			// The delete statement is queued ahead of the insert, so the old rows for this uuid
			// are removed before the new ones go in within the same list execution.
			sqlList.elementValue.add(new YxrPermanentString(deleteSql));
			
			//插入新数据
			String insertSql = tableData.getInsertSql();
			sqlList.elementValue.add(new YxrPermanentString(insertSql));
			
			YxrPermanentBoolean updateOk = YxrBaseOperateServer.getInstance().executeSqlList(sqlList);
			if (updateOk.getBooleanValue() == false)
			{
				result.elementValue = "保存数据失败";
			}
		}
		
		if (result.elementValue==null || result.elementValue.length()==0)
		{
			// The cache is updated only after both the file and the database succeed. It stores
			// the caller's object itself, not a clone.
			moduleDataMap.put(dataModel.uuid, dataModel);
		}
		
		return result;
	}
	
	/**
	 * 删除模板数据模型
	 * @param dataUuid 模板数据主键
	 */
	public YxrPermanentString deleteModuleDataModel(YxrPermanentString dataUuid)
	{
		// The stages run in order: database, then file, then cache. A failed database delete
		// leaves the file and the cache untouched.
		YxrPermanentString result = new YxrPermanentString();
		
		if (result.elementValue==null || result.elementValue.length()==0)
		{
			YxrPermanentTableModuleData tableData = new YxrPermanentTableModuleData();
			tableData.uuid = dataUuid;
			
			//删除数据库中的数据
			String whereStr = tableData.getUuidWhere();
			String deleteSql = tableData.getDeleteSql(whereStr);
			
			YxrPermanentBoolean updateOk = YxrBaseOperateServer.getInstance().
					executeUpdate(new YxrPermanentString(deleteSql));
			if (updateOk.getBooleanValue() == false)
			{
				result.elementValue = "删除数据失败";
			}
		}
		
		if (result.elementValue==null || result.elementValue.length()==0)
		{
            File dataFile = getDataModelFile(dataUuid);
            if(dataFile!=null && dataFile.exists() && dataFile.isFile())
            {
            	// The return value of delete is ignored, so a file that cannot be removed still
            	// ends in success.
            	dataFile.delete();
            }
		}
		
		if (result.elementValue==null || result.elementValue.length()==0)
		{
			moduleDataMap.remove(dataUuid);
		}
		
		return result;
	}
	
	/**
	 * 得到模板数据模型(克隆)
	 * @param dataUuid 模板数据主键
	 */
	public YxrPermanentModuleData getModuleDataModel(YxrPermanentString dataUuid)
	{
		YxrPermanentModuleData dataModel = null;
		
		if (dataModel == null)
		{
			// A cached model is used directly, and the file is not read.
			dataModel = (YxrPermanentModuleData)moduleDataMap.get(dataUuid);
		}
		
		//查找模版文件
		if (dataModel == null)
		{
            File dataFile = getDataModelFile(dataUuid);
            if(dataFile!=null && dataFile.exists() && dataFile.isFile())
            {
            	try 
            	{
            		// A read or cast failure leaves dataModel null, so the method returns null.
            		dataModel = (YxrPermanentModuleData) YxrInputStream.readObjectFromFile(dataFile.getPath());
				} 
            	catch (Exception err) //读取文件时出错
				{
				}
            }
            
            // Only models that loaded successfully are cached, so a missing file is looked for
            // again on every call.
            if(dataModel != null)
            	moduleDataMap.put(dataUuid, dataModel);
		}
		
		if (dataModel != null)
		{
			//返回缓存对象的克隆
			dataModel = (YxrPermanentModuleData)YxrCloneUtil.cloneObject(dataModel);
		}
		
		return dataModel;
	}
	
	/**
	 * 根据模版获取模版结果数据
	 */
	public YxrPermanentPageData getModuleDataDataList(YxrPermanentModuleData moduleData,YxrPermanentMap parameter)
	{
		if (moduleData.codeBefore!=null && moduleData.codeBefore.defineActionUnit())
		{
			// The before code gets the live parameter map, so anything it changes there is seen by
			// every query below.
			YxrServerActionContent.analyseExecuteAction(moduleData.codeBefore, parameter.elementValue);
		}
		
		YxrPermanentModuleCell mainCell = moduleData.getMainModuleCell();
		
		if (mainCell == null)
		{
			// With no main cell marked, the first cell of dataGroup is used. If the group is
			// empty, mainCell stays null.
			int cellCount = moduleData.dataGroup.elementValue.size();
			
			if (cellCount > 0)
			{
				mainCell = (YxrPermanentModuleCell)moduleData.dataGroup.elementValue.get(0);
			}
		}
		
		List allModuleCellList = new ArrayList();
		// This is a working copy of the cells. The select method removes each cell it consumes
		// (the main cell and its related cells), leaving only the cells still to be appended.
		allModuleCellList.addAll(moduleData.dataGroup.elementValue);
		
		YxrPermanentPageData dataPage = selectModuleCellDataFromModuleData(moduleData,mainCell,parameter,allModuleCellList,true);
		
		if (dataPage == null)
		{
			dataPage = new YxrPermanentPageData();
		}
		else
		{
			if (dataPage.dataList == null)
			{
				dataPage.dataList = new YxrPermanentList();
				// A page without a list gets an empty list and a count of zero, so later steps can
				// add rows to it.
				dataPage.dataCount.elementValue = new Long(0);
			}
		}
		
		boolean isLandscape = moduleData.isLandscape.getBooleanValue();
		
		if (isLandscape == false && allModuleCellList.size()>0)
		{
			// Maps display text to the main cell's key. For example, the main key "NAME" with text
			// "Name" lets a sub cell's key "N2", also labelled "Name", be renamed to "NAME" in its
			// rows.
			Map keyTxtMap = new HashMap();
			List keyTxtLst = mainCell.getResultKeyNameList();
			for (int i=0;i<keyTxtLst.size();i++)
			{
				YxrPermanentKeyText keyTxt = (YxrPermanentKeyText)keyTxtLst.get(i);
				keyTxtMap.put(keyTxt.txt.toString(), keyTxt.key);
			}
			
			while(allModuleCellList.size()>0)
			{
				YxrPermanentModuleCell subCell = (YxrPermanentModuleCell)allModuleCellList.remove(0);
				// This pass uses isMainCell false, so the sub cell is queried with page 0 and size
				// -1. Its own related cells are joined into its rows and dropped from the working
				// list.
				YxrPermanentPageData subPage = selectModuleCellDataFromModuleData(moduleData,subCell,parameter,allModuleCellList,false);
				
				if(subPage!=null && subPage.dataList!=null)
				{
					List subKeyTxtLst = subCell.getResultKeyNameList();
					List subKeyObjLst = new ArrayList();
					List subKeyManLst = new ArrayList();
					for (int i=0;i<subKeyTxtLst.size();i++)
					{
						YxrPermanentKeyText keyTxt = (YxrPermanentKeyText)subKeyTxtLst.get(i);
						YxrPermanentString tmpKeyPer = (YxrPermanentString)keyTxtMap.get(keyTxt.txt.toString());
						if (tmpKeyPer != null)
						{
							subKeyObjLst.add(keyTxt.key);
							subKeyManLst.add(tmpKeyPer);
						}
					}
					
					List subDataList = subPage.dataList.elementValue;
					for (int i=0;i<subDataList.size();i++)
					{
						YxrPermanentMap subDataMap = (YxrPermanentMap)subDataList.get(i);
						for (int j=0;j<subKeyObjLst.size();j++)
						{
							YxrPermanentString subPer = (YxrPermanentString)subKeyObjLst.get(j);
							YxrPermanentString manPer = (YxrPermanentString)subKeyManLst.get(j);
							// The value is moved, not copied. A row without the sub key gets null
							// under the main key. Fields whose text has no match in the main cell
							// keep their original keys.
							Object subDataObj = subDataMap.elementValue.remove(subPer);
							subDataMap.elementValue.put(manPer,subDataObj);
						}
						// Sub rows are appended after the main rows in the same list.
						dataPage.dataList.elementValue.add(subDataMap);
					}
				}
			}
		}
		
		if (moduleData.codeAfter!=null && moduleData.codeAfter.defineActionUnit())
		{
			YxrPermanentString moduleDataIndex = new YxrPermanentString("MODULE_DATA_INDEX");
			YxrPermanentString moduleDataValue = new YxrPermanentString();
			YxrPermanentString dataValidIndex = new YxrPermanentString("YXR-DATA-VALID");
			
			// The loop walks backwards so that removing row i does not shift rows still to be
			// visited.
			for (int i=dataPage.dataList.elementValue.size()-1;i>=0;i--)
			{
				YxrPermanentMap dataMap = (YxrPermanentMap)dataPage.dataList.elementValue.get(i);
				moduleDataValue.elementValue = i+"";
				dataMap.elementValue.put(moduleDataIndex, moduleDataValue);
				// Request parameters are merged into each row and overwrite fields of the same
				// name, so the after code sees both.
				dataMap.elementValue.putAll(parameter.elementValue);
				YxrServerActionContent.analyseExecuteAction(moduleData.codeAfter, dataMap.elementValue);
				
				YxrPermanentString dataValidPer = (YxrPermanentString)dataMap.elementValue.get(dataValidIndex);
				
				// The after code drops a row by setting the "YXR-DATA-VALID" field to "YXR-NO".
				if (dataValidPer != null && dataValidPer.toString().equals("YXR-NO"))
				{
					dataPage.dataList.elementValue.remove(i);
				}
			}
		}
		
		return dataPage;
	}
	
	/**
	 * 获取模版单元结果数据
	 * @param moduleCell 模版单元数据模型
	 * @param parameter 请求参数
	 * @param dataPageNo 页码
	 * @param dataPageSize 页大小
	 */
	public YxrPermanentPageData getModuleCellDataList(YxrPermanentModuleCell moduleCell,
			YxrPermanentMap parameter,YxrPermanentNumber dataPageNo,YxrPermanentNumber dataPageSize)
	{
		if (moduleCell.codeBefore!=null && moduleCell.codeBefore.defineActionUnit())
		{
			YxrServerActionContent.analyseExecuteAction(moduleCell.codeBefore, parameter.elementValue);
		}
		
		// The cell runs its own query with the paging values as given.
		YxrPermanentPageData dataPage = moduleCell.getModuleCellDataList(parameter, dataPageNo, dataPageSize);
				
		if (moduleCell.codeAfter!=null && moduleCell.codeAfter.defineActionUnit())
		{
			YxrPermanentString moduleCellIndex = new YxrPermanentString("MODULE_CELL_INDEX");
			YxrPermanentString moduleCellValue = new YxrPermanentString();
			for (int i=0;i<dataPage.dataList.elementValue.size();i++)
			{
				YxrPermanentMap dataMap = (YxrPermanentMap)dataPage.dataList.elementValue.get(i);
				moduleCellValue.elementValue = i+"";
				// The row's position is written under "MODULE_CELL_INDEX" before the after code
				// runs on that row.
				dataMap.elementValue.put(moduleCellIndex, moduleCellValue);
				YxrServerActionContent.analyseExecuteAction(moduleCell.codeAfter, dataMap.elementValue);
			}
		}
		return dataPage;
	}
	
	/**
	 * Cache keyed by model uuid. It holds the model last loaded or saved, and getModuleDataModel
	 * only hands out clones of it.
	 */
	private Map moduleDataMap = new HashMap();
	
	private YxrPermanentPageData selectModuleCellDataFromModuleData(YxrPermanentModuleData moduleData,
			YxrPermanentModuleCell mainCell,YxrPermanentMap parameter,List allModuleCellList,boolean isMainCell)
	{
		// Removing the cell here stops the portrait pass in getModuleDataData List from querying
		// it a second time.
		allModuleCellList.remove(mainCell);
		
		//先查询主单元数据
		YxrPermanentNumber dataPageNo = new YxrPermanentNumber(0L);
		// Only the main cell uses the model's own paging; every other cell is queried with 0 and
		// -1.
		YxrPermanentNumber dataPageSize = new YxrPermanentNumber(-1L);
		
		if (isMainCell)
		{
			dataPageNo = moduleData.dataPageNo;
			dataPageSize = moduleData.dataPageSize;
		}
		
		YxrPermanentPageData dataPage = getModuleCellDataList(mainCell,parameter,dataPageNo,dataPageSize);
		
		//查询其他单元数据
		int relateCount = moduleData.relateGroup.elementValue.size();
		
		for (int i=0;i<relateCount;i++)
		{
			YxrPermanentRelate subRelate = (YxrPermanentRelate)moduleData.relateGroup.elementValue.get(i);
			
			if (subRelate.relateHead == null || subRelate.relateTail == null)
				continue;
			
			// Only relations with the main cell at either end are used; all others are skipped.
			if (!subRelate.relateHead.equals(mainCell.uuid) && !subRelate.relateTail.equals(mainCell.uuid))
				continue;
			
			YxrPermanentModuleCell subCell;
			if (subRelate.relateHead.equals(mainCell.uuid))
			{
				subCell = moduleData.getModuleCell((YxrPermanentString)subRelate.relateTail);
			}
			else
			{
				subCell = moduleData.getModuleCell((YxrPermanentString)subRelate.relateHead);
			}
			
			if (subCell == null)
				continue;
			
			allModuleCellList.remove(subCell);
			
			// Related cells are queried with default-constructed page numbers, not the model's
			// paging.
			YxrPermanentPageData subDataPage = getModuleCellDataList(subCell,parameter,new YxrPermanentNumber(),new YxrPermanentNumber());
			
			if (subDataPage == null)
				continue;
			
			YxrPermanentKeyText headKey = (YxrPermanentKeyText)subRelate.attrHead;
			YxrPermanentKeyText tailKey = (YxrPermanentKeyText)subRelate.attrTail;
			
			//主单元位于关联尾部时交换关联字段
			YxrPermanentString mainKey = headKey.key;
			YxrPermanentString subKey = tailKey.key;
			// Example: a relation with head C1 on key "ID" and tail C2 on key "PID", where C2 is
			// the main cell. Main rows are then matched on "PID" and sub rows on "ID".
			if (subRelate.relateTail.equals(mainCell.uuid))
			{
				mainKey = tailKey.key;
				subKey = headKey.key;
			}

			Map tmpDataMap = new HashMap();
			
			for (int j=0;j<subDataPage.dataList.elementValue.size();j++)
			{
				YxrPermanentMap dataMap = (YxrPermanentMap)subDataPage.dataList.elementValue.get(j);
				
				AYxrPermanentObject dataKey = (AYxrPermanentObject)dataMap.elementValue.get(subKey);
				
				// The sub rows are indexed by their join value. With duplicate values the later
				// row wins, and rows lacking the field are stored under null.
				tmpDataMap.put(dataKey,dataMap);
			}
			
			for (int j=0;j<dataPage.dataList.elementValue.size();j++)
			{
				YxrPermanentMap dataMap = (YxrPermanentMap)dataPage.dataList.elementValue.get(j);
				
				AYxrPermanentObject dataKey = (AYxrPermanentObject)dataMap.elementValue.get(mainKey);
				
				YxrPermanentMap subDataMap = (YxrPermanentMap)tmpDataMap.get(dataKey);
				
				if (subDataMap != null)
				{
					// Sub fields are merged into the main row and overwrite main fields that share
					// a key. Main rows with no matching sub row stay as they are.
					dataMap.elementValue.putAll(subDataMap.elementValue);
				}
			}
		}

		return dataPage;
	}
}
