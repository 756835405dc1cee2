/*
 * Keeps workflow definitions in three places: a serialized file per flow under the workflow
 * directory named by its uuid, database rows built by the flow's own SQL methods, and an in-memory
 * map from uuid to flow in the single instance. Saving writes the file, then replaces the rows,
 * then caches the flow. Deleting removes the rows, then the file, then the cache entry. Each stage
 * runs only while the result string is still empty, so the first failure stops the later stages
 * and its message is returned; an empty result means success. Reads check the cache first and load
 * the file on a miss.
 */
package com.galvolor.work.server;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentNodeAction;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.util.YxrCloneUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class YxrWorkFlowServer
{
	
	//定义流程保存路径
	public static final String WORK_FLOW_PATH = "./workflow/";
	
	//定义单一对象
	private static YxrWorkFlowServer instance = new YxrWorkFlowServer();
	//定义缓存中的流程Map
	private Map workShowMap = new HashMap();
	
	private YxrWorkFlowServer()
	{
	}
	
	public static YxrWorkFlowServer getInstance()
	{
		return instance;
	}
	
	/**
	 * 获取流程文件路径，文件必须位于流程保存路径之内
	 * @param flowUuid	流程的UUID
	 * @return			流程文件路径，如果不在流程保存路径之内，返回null
	 */
	private static String getFlowFilePath(Object flowUuid)
	{
		// The uuid is concatenated through its string form, so uuid abc maps to
		// ./workflow/abc.yxr. The canonical-path check then rejects any uuid that resolves outside
		// the directory.
		String filePath = WORK_FLOW_PATH + flowUuid + ".yxr";
		try
		{
			String basePath = new File(WORK_FLOW_PATH).getCanonicalPath() + File.separator;
			String fullPath = new File(filePath).getCanonicalPath();
			if (fullPath.startsWith(basePath))
			{
				return filePath;
			}
		}
		catch (IOException err)
		{
		}
		return null;
	}
	
	/**
	 * 测试服务器的方法
	 * @return	返回字符串
	 */
	public YxrPermanentString testWorkShowServer()
	{
		return new YxrPermanentString("Test Work Show Server");
	}
	
	/**
	 * 清空流程缓存
	 */
	public void clearCacheWorkFlow()
	{
		workShowMap.clear();
	}
	
	/**
	 * 保存流程
	 * @param workFlow	保存的流程对象
	 * @return			保存流程结果，如果成功，字符串为空
	 */
	public YxrPermanentString submitWorkFlow(YxrPermanentTableFlow workFlow)
	{
		YxrPermanentString result = new YxrPermanentString();
		if (result.elementValue == null || result.elementValue.length() == 0)
		{
			//保存流程数据文件
			String filePath = getFlowFilePath(workFlow.uuid);
			if (filePath == null)
			{
				result.elementValue = "保存模版失败：" + workFlow.uuid;
			}
			else
			{
				try
				{
					// The file is written before the database update, so if the SQL later fails,
					// the new file stays on disk and the cache is left unchanged.
					YxrOutputStream.sendObjectToFile(filePath, workFlow);
				}
				catch (Exception err)
				{
					result.elementValue = "保存模版失败：" + err.getMessage();
				}
			}
		}
		if (result.elementValue == null || result.elementValue.length() == 0)
		{
			YxrPermanentList sqlList = new YxrPermanentList();
			//更新数据库中的流程记录，先删除再插入
			String whereStr = workFlow.getUuidWhere();
			String deleteSql = workFlow.getDeleteSql(whereStr);
			sqlList.elementValue.add(new YxrPermanentString(deleteSql));
			//保存流程数据
			String insertSql = workFlow.getInsertSql();
			sqlList.elementValue.add(new YxrPermanentString(insertSql));
			// The delete built from the uuid condition comes before the insert in one list, so a
			// resubmitted flow replaces its earlier row.
			YxrPermanentBoolean updateOk =
				YxrBaseOperateServer.getInstance().executeSqlList(sqlList);
			if (!updateOk.getBooleanValue())
			{
				result.elementValue = "保存数据失败";
			}
		}
		if (result.elementValue == null || result.elementValue.length() == 0)
		{
			//将流程添加到缓存
			workShowMap.put(workFlow.uuid, workFlow);
		}
		return result;
	}
	
	/**
	 * 删除流程
	 * @param flowUuid	流程的UUID
	 * @return			删除的结果，如果为空表示成功
	 */
	public YxrPermanentString deleteWorkFlow(YxrPermanentString flowUuid)
	{
		/*
		 * 删除流程分为，删除数据库中的流程记录，删除流程文件，移除缓存
		 */
		YxrPermanentString result = new YxrPermanentString();
		YxrPermanentTableFlow workFlow = getWorkFlow(flowUuid);
		// When the flow cannot be found, a blank flow carrying only the uuid still lets the delete
		// SQL be built, so the rows are removed even without a file or cache entry.
		if (workFlow == null)
		{
			System.out.println("没有找到流程模版" + flowUuid);
			workFlow = new YxrPermanentTableFlow();
			workFlow.uuid = flowUuid;
		}
		if (result.elementValue == null || result.elementValue.length() == 0)
		{
			String whereStr = workFlow.getUuidWhere();
			String deleteSql = workFlow.getDeleteSql(whereStr);
			YxrPermanentBoolean updateOk =
				YxrBaseOperateServer.getInstance().executeUpdate(new YxrPermanentString(deleteSql));
			if (!updateOk.getBooleanValue())
			{
				result.elementValue = "删除数据失败";
			}
		}
		if (result.elementValue == null || result.elementValue.length() == 0)
		{
			String filePath = getFlowFilePath(flowUuid);
			if (filePath != null)
			{
				File dataFile = new File(filePath);
				if (dataFile.exists() && dataFile.isFile())
				{
					// The boolean from delete is not checked, so a file that cannot be removed
					// does not change the result.
					dataFile.delete();
				}
			}
		}
		if (result.elementValue == null || result.elementValue.length() == 0)
		{
			// Reached only after the database delete succeeded; a failed delete leaves both the
			// file and the cache untouched.
			workShowMap.remove(flowUuid);
		}
		return result;
	}
	
	/**
	 * 根据UUID获取流程
	 * @param flowUuid	流程的UUID
	 * @return			流程对象，如果为空，则没有
	 */
	public YxrPermanentTableFlow getWorkFlow(YxrPermanentString flowUuid)
	{
		YxrPermanentTableFlow workFlow =
			(YxrPermanentTableFlow)workShowMap.get(flowUuid);
		if (workFlow == null)
		{
			//如果本地没有该流程
			String filePath = getFlowFilePath(flowUuid);
			try
			{
				if (filePath != null)
				{
					workFlow = (YxrPermanentTableFlow)YxrInputStream.readObjectFromFile(filePath);
				}
			}
			catch (Exception err)
			{
			}
			if (workFlow != null)
			{
				// The flow is cached under the uuid stored inside the loaded flow, not under the
				// requested key. The cached instance itself is returned, so changes a caller makes
				// show up in later reads.
				workShowMap.put(workFlow.uuid, workFlow);
			}
		}
		return workFlow;
	}
	
	/**
	 * 根据UUID获取流程的副本，并设置节点执行者的显示名字
	 * @param flowUuid	流程的UUID
	 * @return			流程对象，如果为空，则没有
	 */
	public YxrPermanentTableFlow getWorkFlowForUserName(YxrPermanentString flowUuid)
	{
		YxrPermanentTableFlow workFlow =
			(YxrPermanentTableFlow)workShowMap.get(flowUuid);
		if (workFlow == null)
		{
			//如果本地没有该流程
			String filePath = getFlowFilePath(flowUuid);
			try
			{
				if (filePath != null)
				{
					workFlow = (YxrPermanentTableFlow)YxrInputStream.readObjectFromFile(filePath);
				}
			}
			catch (Exception err)
			{
			}
			if (workFlow != null)
			{
				workShowMap.put(workFlow.uuid, workFlow);
			}
		}
		if (workFlow != null)
		{
			//复制对象，避免和本地重合
			workFlow = (YxrPermanentTableFlow)YxrCloneUtil.cloneObject(workFlow);
			for (int i = 0; i < workFlow.nodeList.elementValue.size(); i++)
			{
				YxrPermanentNode flowNode =
					(YxrPermanentNode)workFlow.nodeList.elementValue.get(i);
				if (flowNode instanceof YxrPermanentNodeAction)
				{
					YxrPermanentNodeAction nodeAction =
						(YxrPermanentNodeAction)flowNode;
					// Each action node's executor name is filled from its user settings. An empty
					// name stands for the flow's initiator and gets that label instead.
					nodeAction.executorName.elementValue =
						nodeAction.nodeUser.getShowExecuter();
					//如果执行者对象为空，表示为流程发起人，则改变显示名字
					if (nodeAction.executorName.toString().length() == 0)
					{
						nodeAction.executorName.elementValue = "流程发起人";
					}
				}
			}
			return workFlow;
		}
		else
		{
			return workFlow;
		}
	}
	
}
