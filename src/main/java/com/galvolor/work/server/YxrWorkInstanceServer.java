/*
 * Runs instances of workflow models. startAutoFlow records a flow instance together with a
 * finished start node and task, caches it, and passes it to continueAutoFlow. continueAutoFlow
 * closes the given task and node, picks the successor nodes through branch conditions, join rules
 * and lock and xor groups, creates node and task instances, and executes automatic nodes inline
 * until a node has to wait for users or an end node finishes the flow. Running flow instances are
 * cached in flowInstanceMap, and getFlowInstance rebuilds them from tables on a miss. Submitted
 * form data is serialized to files under FLOW_INSTANCE_PATH and the latest map per flow and module
 * data is kept in LatestModuleDataMap. Finishing an instance updates the form tables and resumes
 * the parent flow's node, if any.
 */
package com.galvolor.work.server;

import com.galvolor.author.server.YxrAuthorServer;
import com.galvolor.author.server.inter.IYxrAuthorInstance;
import com.galvolor.compare.YxrComparatorTaskInstance;
import com.galvolor.compiler.YxrJavaCompiler;
import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.data.server.YxrModuleDataServer;
import com.galvolor.java.server.action.YxrServerActionContent;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentDate;
import com.galvolor.permanent.YxrPermanentDrawTopo;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCell;
import com.galvolor.permanent.YxrPermanentModuleCellFromBase;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentNodeAction;
import com.galvolor.permanent.YxrPermanentNodeCode;
import com.galvolor.permanent.YxrPermanentNodeEnd;
import com.galvolor.permanent.YxrPermanentNodeProgram;
import com.galvolor.permanent.YxrPermanentNodeSystem;
import com.galvolor.permanent.YxrPermanentNodeWhere;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableFlowNotice;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.permanent.YxrPermanentTableTaskAgent;
import com.galvolor.permanent.YxrPermanentTableTaskInstance;
import com.galvolor.permanent.YxrPermanentWhereCell;
import com.galvolor.permanent.YxrPermanentWhereGroup;
import com.galvolor.permanent.YxrPermanentWhereValue;
import com.galvolor.permanent.YxrPermanentWhereValueBase;
import com.galvolor.permanent.YxrPermanentWhereValueFunContent;
import com.galvolor.permanent.YxrPermanentWhereValueFunVarible;
import com.galvolor.permanent.YxrPermanentWhereValueJava;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.table.server.YxrTableModelServer;
import com.galvolor.work.flow.system.IYxrWorkFlowSystemCode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrWorkInstanceServer
{
	/**
	 * Relative to the process working directory; history files live at
	 * FLOW_INSTANCE_PATH/flowInstanceUuid/nodeInstanceUuid/taskInstanceUuid.yxr.
	 */
	public final static String FLOW_INSTANCE_PATH="./flowinstance/";
	/**
	 * Eagerly created singleton, so the two maps below are shared by every caller of getInstance.
	 */
	private static YxrWorkInstanceServer instance=new YxrWorkInstanceServer();
	/**
	 * Cache of flow instances keyed by their uuid object; getFlowInstance adds only instances
	 * whose run status is 0, and startAutoFlow, stopFlowInstanceManual and stopFlowInstanceNature
	 * add or remove entries.
	 */
	private Map flowInstanceMap=new HashMap();
	/**
	 * Keyed by the text "flowInstanceUuid_moduleDataUuid", holding the data map last submitted or
	 * loaded for that pair; written by submitHistoryData and getLatestModuleData.
	 */
	private Map LatestModuleDataMap=new HashMap();
	public static YxrWorkInstanceServer getInstance()
	{
		return instance;
	}
	private YxrWorkInstanceServer()
	{

	}
	//转义SQL字符串中的特殊字符
	private static String escapeSql(Object value)
	{
		// String.valueOf turns null into the text "null"; backslashes are doubled first and then
		// single quotes, so the result can sit inside a single-quoted SQL literal, for example
		// O'Brien becomes O''Brien.
		return String.valueOf(value).replace("\\","\\\\").replace("'","''");
	}
	//判断文件是否位于流程实例目录之下
	private static boolean isInsideInstancePath(File file)
	{
		try
		{
			// Canonical paths resolve "." and ".." segments, so a uuid such as "../x" that climbs
			// out of the base is caught here.
			String basePath=new File(FLOW_INSTANCE_PATH).getCanonicalPath();
			String filePath=file.getCanonicalPath();
			// The separator is appended so that a sibling such as ./flowinstance2/x, whose path
			// only shares the prefix text, is rejected, and so is the base directory itself.
			return filePath.startsWith(basePath+File.separator);
		}
		catch(IOException err)
		{
			// A path that cannot be resolved is treated as outside, which makes callers refuse the
			// operation.
			return false;
		}
	}
	/**
	 * 
	 * @param flowUuid YxrPermanentString 流程模型UUID
	 * @param parentFlowUuid YxrPermanentString 父流程实例UUID
	 * @param parentNodeUuid YxrPermanentString 父节点实例UUID
	 * @param parentTaskUuid YxrPermanentString 父任务实例UUID
	 * @param userUuid YxrPermanentString 当前用户UUID
	 * @param workFormUuid YxrPermanentString 工作表单UUID
	 * @param dataMap YxrPermanentMap 参数值
	 * @return YxrPermanentResponse
	 */
	public YxrPermanentResponse startAutoFlow(YxrPermanentString flowUuid,YxrPermanentString parentFlowUuid,YxrPermanentString parentNodeUuid,YxrPermanentString parentTaskUuid,YxrPermanentString userUuid,YxrPermanentString workFormUuid,YxrPermanentMap dataMap)
	{
		// The response's status and result are overwritten on every return path; on success the
		// result is whatever continueAutoFlow returns.
		YxrPermanentResponse response=new YxrPermanentResponse();
		//根据用户UUID获取用户模型
		YxrPermanentTableAuthorUser authUser=(YxrPermanentTableAuthorUser)YxrAuthorServer.getInstance().getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),userUuid);
		if(authUser==null)
			authUser=YxrPermanentTableAuthorUser.getDefaultUser();
		// One timestamp is reused for the flow start and for the start node's and start task's
		// start and end dates, so they match exactly.
		Date curDate=new Date();
		YxrPermanentTableFlow flowModel=YxrWorkFlowServer.getInstance().getWorkFlow(flowUuid);
		if(flowModel==null)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u6d41\u7a0b[UUID="+flowUuid+"]\u6ca1\u6709\u627e\u5230");
			return response;
		}
		//得到开始节点
		YxrPermanentNode startNode=flowModel.getStartNode();
		if(startNode==null)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u6d41\u7a0b["+flowModel+"]\u6ca1\u6709\u627e\u5230\u5f00\u59cb\u8282\u70b9");
			return response;
		}
		//创建流程实例
		YxrPermanentTableFlowInstance flowInstance=new YxrPermanentTableFlowInstance();
		flowInstance.flowUuid=flowUuid;
		flowInstance.startFlowDate.elementValue=curDate;
		flowInstance.startUserUuid=userUuid;
		flowInstance.flowFormUuid=workFormUuid;
		flowInstance.instanceRunStatus.elementValue=new Long(0L);
		flowInstance.parentFlowUuid=parentFlowUuid;
		flowInstance.parentNodeUuid=parentNodeUuid;
		flowInstance.parentTaskUuid=parentTaskUuid;
		//当前节点创建
		YxrPermanentTableNodeInstance nodeInstance=new YxrPermanentTableNodeInstance();
		flowInstance.nodeInstanceList.elementValue.add(nodeInstance);
		
		// Reads the uuid of the newly constructed flow instance, so that object must already carry
		// its uuid before it is saved.
		nodeInstance.flowInstance.elementValue=flowInstance.uuid.elementValue;
		nodeInstance.prevNodeInstance.elementValue="";
		nodeInstance.nodeUuid=startNode.uuid;
		nodeInstance.startNodeDate.elementValue=curDate;
		nodeInstance.nodeFormUuid=workFormUuid;
		nodeInstance.endNodeDate.elementValue=curDate;
		nodeInstance.instanceRunStatus.elementValue=new Long(1L);
		nodeInstance.instanceEndStatus.elementValue=new Long(0L);
		//开始任务创建
		YxrPermanentTableTaskInstance taskInstance=new YxrPermanentTableTaskInstance();
		nodeInstance.taskInstanceList.elementValue.add(taskInstance);
		
		taskInstance.flowUuid.elementValue=flowInstance.flowUuid.elementValue;
		taskInstance.nodeUuid.elementValue=startNode.uuid.elementValue;
		taskInstance.nodeName.elementValue=startNode.nodeName.elementValue;
		taskInstance.instanceTitle.elementValue=flowInstance.instanceTitle.elementValue;
		taskInstance.flowInstance.elementValue=flowInstance.uuid.elementValue;
		taskInstance.nodeInstance.elementValue=nodeInstance.uuid.elementValue;
		taskInstance.userUuid=userUuid;
		taskInstance.userName.elementValue=authUser.authorName.elementValue;
		taskInstance.startTaskDate.elementValue=curDate;
		taskInstance.endTaskDate.elementValue=curDate;
		taskInstance.instanceRunStatus.elementValue=new Long(1L);
		taskInstance.instanceEndStatus.elementValue=new Long(0L);
		//设置流程标题
		if(flowModel.flowTitle.hasSetWhereValue())
		{
			String flowInstanceTitle=getWhereCellValue(flowInstance,nodeInstance,flowModel,startNode,flowModel.flowTitle,authUser,authUser);
			flowInstance.instanceTitle=new YxrPermanentString(flowInstanceTitle);
		}
		// Fallback title: the starter's name, the formatted start time and the model name, with a
		// fixed suffix word appended only when the model name does not already end with it, so it
		// is not doubled.
		if(flowInstance.instanceTitle==null||flowInstance.instanceTitle.toString().length()==0)
		{
			//根据用户UUID获取用户模型
			YxrPermanentTableAuthorUser startUser=(YxrPermanentTableAuthorUser)YxrAuthorServer.getInstance().getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),userUuid);
			if(startUser==null&&flowModel.flowManager!=null&&flowModel.flowManager.toString().length()>0)
			{
				startUser=(YxrPermanentTableAuthorUser)YxrAuthorServer.getInstance().getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),flowModel.flowManager);
			}
			if(startUser==null)
				startUser=YxrPermanentTableAuthorUser.getDefaultUser();
			String flowModelName=flowModel.flowName.toString();
			flowInstance.instanceTitle=new YxrPermanentString(startUser+"\u4e8e"+YxrPermanentDate.formatDateTime(curDate)+"\u53d1\u8d77"+flowModelName+(flowModelName.endsWith("\u6d41\u7a0b")?"":"\u6d41\u7a0b"));
		}
		YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
		YxrPermanentList objectList=new YxrPermanentList();
		objectList.elementValue.add(flowInstance);
		objectList.elementValue.add(nodeInstance);
		objectList.elementValue.add(taskInstance);
		// The flow, node and task rows go into one batch; on failure nothing is cached and no node
		// is executed.
		YxrPermanentBoolean insertOk=tableServer.insertBatchTableObject(objectList);
		if(insertOk==null||!insertOk.getBooleanValue())
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u53d1\u8d77\u6d41\u7a0b\u8bb0\u5f55\u6d41\u7a0b\u72b6\u6001\u5931\u8d25");
			return response;
		}
		// Cached before continuing so that continueAutoFlow's getFlowInstance returns this same
		// in-memory object with its node and task lists instead of reloading it.
		flowInstanceMap.put(flowInstance.uuid,flowInstance);
		//执行第一个节点
		response=continueAutoFlow(flowInstance.uuid,nodeInstance.uuid,taskInstance.uuid,userUuid,dataMap,new YxrPermanentList(),new YxrPermanentList());
		return response;
	}
	/**
	 * 
	 * @param flowInstanceUuid YxrPermanentString
	 * @param nodeInstanceUuid YxrPermanentString
	 * @param taskInstanceUuid YxrPermanentString
	 * @param userUuid YxrPermanentString
	 * @param dataMap YxrPermanentMap
	 * @param nextUserList YxrPermanentList
	 * @param nextNodeList YxrPermanentList
	 * @return YxrPermanentResponse
	 *   如果返回的status属性值为true，result属性值是流程实例UUID
	 *   如果返回的status属性值为false，result属性值是错误说明
	 */
	public YxrPermanentResponse continueAutoFlow(YxrPermanentString flowInstanceUuid,YxrPermanentString nodeInstanceUuid,YxrPermanentString taskInstanceUuid,YxrPermanentString userUuid,YxrPermanentMap dataMap,YxrPermanentList nextUserList,YxrPermanentList nextNodeList)
	{
		YxrPermanentResponse response=new YxrPermanentResponse();
		YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
		YxrAuthorServer authorServer=YxrAuthorServer.getInstance();
		//将用户UUID转化为用户模型
		if(nextUserList!=null&&nextUserList.elementValue.size()>0)
		{
			// Converts the caller's list in place from user uuids to user models, walking
			// backwards so remove(i) never shifts an element not yet visited; for example [a, b,
			// c] with b unknown becomes [userA, userC].
			for(int i=nextUserList.elementValue.size()-1;i>=0;i--)
			{
				//得到用户UUID
				YxrPermanentString authUuid=(YxrPermanentString)nextUserList.elementValue.get(i);
				YxrPermanentTableAuthorUser nodeExeUser=(YxrPermanentTableAuthorUser)authorServer.getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),authUuid);
				if(nodeExeUser!=null)
					nextUserList.elementValue.set(i,nodeExeUser);
				else
					nextUserList.elementValue.remove(i);
			}
		}
		//根据UUID得到流程实例
		YxrPermanentTableFlowInstance flowInstance=getFlowInstance(flowInstanceUuid);
		if(flowInstance==null)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u627e\u4e0d\u5230\u6d41\u7a0b\u5b9e\u4f8b\uff0cUUID\uff1d"+flowInstanceUuid);
			return response;
		}
		//得到流程模型
		YxrPermanentTableFlow flowModel=YxrWorkFlowServer.getInstance().getWorkFlow(flowInstance.flowUuid);
		if(flowModel==null)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u627e\u4e0d\u5230\u6d41\u7a0b\uff0cUUID\uff1d"+flowInstance.flowUuid);
			return response;
		}
		//得到当前节点实例
		YxrPermanentTableNodeInstance nodeInstance=flowInstance.getNodeInstance(nodeInstanceUuid);
		if(nodeInstance==null)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u627e\u4e0d\u5230\u8282\u70b9\u5b9e\u4f8b\uff0cFLOWUUID="+flowInstanceUuid+"\uff0cUUID\uff1d"+nodeInstanceUuid);
			return response;
		}
		//得到当前节点
		YxrPermanentNode nodeModel=flowModel.getFlowNode(nodeInstance.nodeUuid);
		if(nodeModel==null)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString(flowModel+"\u627e\u4e0d\u5230\u8282\u70b9\uff0cUUID\uff1d"+nodeInstanceUuid);
			return response;
		}
		// Neither user falls back to a default here, so both may be null; getCurrentEnviParameter
		// puts empty strings for a null user.
		YxrPermanentTableAuthorUser currentUser=(YxrPermanentTableAuthorUser)authorServer.getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),userUuid);
		YxrPermanentTableAuthorUser startUser=(YxrPermanentTableAuthorUser)authorServer.getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),flowInstance.startUserUuid);
		Date curDate=new Date();
		YxrPermanentBoolean updateOk;
		// When a task uuid is given, that task is closed with a normal end; a null or empty uuid
		// skips straight to the node completion check, as happens when a parent is resumed without
		// a task.
		if(taskInstanceUuid!=null&&taskInstanceUuid.toString().length()>0)
		{
			YxrPermanentTableTaskInstance taskInstance=nodeInstance.getTaskInstance(taskInstanceUuid);
			if(taskInstance==null)
			{
				response.status.elementValue=new Boolean(false);
				response.result=new YxrPermanentString("\u627e\u4e0d\u5230\u8282\u70b9\u5b9e\u4f8b\uff0cUUID\uff1d"+nodeInstanceUuid);
				return response;
			}
			// Run status 1 with end status 0 is the "finished normally" pair used throughout this
			// class.
			taskInstance.instanceRunStatus=new YxrPermanentNumber(1L);
			taskInstance.instanceEndStatus=new YxrPermanentNumber(0L);
			taskInstance.endTaskDate=new YxrPermanentDate(curDate);
			updateOk=tableServer.updateTableObject(taskInstance);
			if(updateOk==null||!updateOk.getBooleanValue())
			{
				response.status.elementValue=new Boolean(false);
				response.result=new YxrPermanentString("\u66f4\u65b0\u5f53\u524d\u4efb\u52a1\u72b6\u6001\u5931\u8d25\uff0c\u6d41\u7a0b\u5b9e\u4f8b\uff1a" +flowInstance.instanceTitle);
				return response;
			}
			//保存当前任务填写的数据
			if(dataMap!=null)
			{
				// The response object is replaced by the one from submitHistoryData; on failure
				// its result is overwritten with a generic message, while on success it is
				// replaced again later.
				response=submitHistoryData(dataMap,flowInstance.uuid,nodeInstance.uuid,taskInstance.uuid);
				if(response.status.getBooleanValue()==false)
				{
					response.result=new YxrPermanentString("\u4fdd\u5b58\u4efb\u52a1\u4e0a\u7684\u6570\u636e\u5931\u8d25");
					return response;
				}
			}
		}
		// The node model decides when the node's tasks count as complete; while it does not, the
		// call reports success with the flow uuid and the node keeps running.
		boolean allTaskIsOver=nodeInstance.allTaskInstanceIsOver(nodeModel);
		if(allTaskIsOver==false)
		{
			response.status.elementValue=new Boolean(true);
			response.result=flowInstance.uuid;
			return response;
		}
		YxrPermanentList updateNodeList=new YxrPermanentList();
		//先将节点上面的剩下的任务结束
		List stopNodeList=nodeInstance.stopNodeInstance();
		updateNodeList.elementValue.addAll(stopNodeList);
		nodeInstance.instanceRunStatus=new YxrPermanentNumber(1L);
		nodeInstance.instanceEndStatus=new YxrPermanentNumber(0L);
		nodeInstance.endNodeDate=new YxrPermanentDate(curDate);
		updateNodeList.elementValue.add(nodeInstance);
		updateOk=tableServer.updateBatchTableObject(updateNodeList);
		if(updateOk==null||!updateOk.getBooleanValue())
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u66f4\u65b0\u5f53\u524d\u8282\u70b9\u72b6\u6001\u5931\u8d25\uff0c\u6d41\u7a0b\u5b9e\u4f8b\uff1a" +flowInstance.instanceTitle);
			return response;
		}
		// The list is emptied so it can collect the forced endings of the next step.
		updateNodeList.elementValue.clear();
		//得到所有未完成的节点
		List tmpRunningNodeList=new ArrayList();
		for(int i=0;i<flowInstance.nodeInstanceList.elementValue.size();i++)
		{
			YxrPermanentTableNodeInstance tmpNodeInstance=(YxrPermanentTableNodeInstance)flowInstance.nodeInstanceList.elementValue.get(i);
			if(tmpNodeInstance.instanceRunStatus.getNumberIntValue(0)==0)
			{
				tmpRunningNodeList.add(tmpNodeInstance);
			}
		}
		if(tmpRunningNodeList.size()>0)
		{
			// For each successor whose prevNodeSyn is false, other running predecessor instances
			// are force-ended, node and open tasks with end status 1, since the successor will not
			// wait for them. Example: A and B both lead to an asynchronous C; when A finishes, a
			// running B instance and its open tasks get run status 1 and end status 1.
			List tmpNextNodeList=flowModel.getNextNodeList(nodeInstance.nodeUuid);
			for(int i=0;i<tmpNextNodeList.size();i++)
			{
				YxrPermanentString tmpNextNodeUuid=(YxrPermanentString)tmpNextNodeList.get(i);
				YxrPermanentNode tmpNextNode=flowModel.getFlowNode(tmpNextNodeUuid);
				if(tmpNextNode==null)
					continue;
				boolean prevNodeSyn=tmpNextNode.prevNodeSyn.getBooleanValue();
				//先将异步的上节点中还未结束的节点结束掉
				if(prevNodeSyn==false)
				{
					List tmpPrevNodeList=flowModel.getPrevNodeList(tmpNextNodeUuid);
					for(int j=0;j<tmpPrevNodeList.size();j++)
					{
						YxrPermanentString tmpPrevNodeUuid=(YxrPermanentString)tmpPrevNodeList.get(j);
						// The current node's own model is skipped because its instance was already
						// closed normally above.
						if(tmpPrevNodeUuid.equals(nodeInstance.nodeUuid))
							continue;
						for(int k=0;k<tmpRunningNodeList.size();k++)
						{
							YxrPermanentTableNodeInstance tmpNodeInstance=(YxrPermanentTableNodeInstance)tmpRunningNodeList.get(k);
							if(tmpNodeInstance.nodeUuid.equals(tmpPrevNodeUuid))
							{
								tmpNodeInstance.instanceRunStatus.elementValue=new Long(1L);
								tmpNodeInstance.instanceEndStatus.elementValue=new Long(1L);
								updateNodeList.elementValue.add(tmpNodeInstance);
								//将这个节点下面未完成的任务结束掉
								for(int m=0;m<tmpNodeInstance.taskInstanceList.elementValue.size();m++)
								{
									YxrPermanentTableTaskInstance tmpTaskInstance=(YxrPermanentTableTaskInstance)tmpNodeInstance.taskInstanceList.elementValue.get(m);
									if(tmpTaskInstance.instanceRunStatus.getNumberIntValue(0)==0)
									{
										tmpTaskInstance.instanceRunStatus.elementValue=new Long(1L);
										tmpTaskInstance.instanceEndStatus.elementValue=new Long(1L);
										updateNodeList.elementValue.add(tmpTaskInstance);
									}
								}
							}
						}
					}
				}
			}
		}
		//更新数据库
		if(updateNodeList.elementValue.size()>0)
		{
			// Only written when the asynchronous scan ended something.
			updateOk=tableServer.updateBatchTableObject(updateNodeList);
			if(updateOk==null||!updateOk.getBooleanValue())
			{
				response.status.elementValue=new Boolean(false);
				response.result=new YxrPermanentString("\u5904\u7406\u4e0a\u8282\u70b9\u5f02\u6b65\u5931\u8d25\uff0c\u6d41\u7a0b\u5b9e\u4f8b\uff1a" +flowInstance.instanceTitle);
				return response;
			}
		}
		updateNodeList.elementValue.clear();
		//判断当前是否在节点互斥队列中
		List lockNodeList=new ArrayList();
		boolean curNodeIsLock=false;
		if(nodeModel instanceof YxrPermanentNodeAction)
		{
			// When the node belongs to a lock group, setLockedNode returns all members of any
			// group whose other members have all finished, or an empty list while some are still
			// missing or running.
			curNodeIsLock=flowModel.checkNodeIsLock(nodeModel.uuid);
			if(curNodeIsLock)
			{
				//将当前节点实例进行封索
				lockNodeList=setLockedNode(flowInstance,flowModel,nodeModel.uuid);
			}
			// Stops running instances of the other nodes in every xor group that contains this
			// node.
			boolean rejectNodeOk=setRejectNode(flowInstance,flowModel,nodeModel.uuid);
			if(rejectNodeOk==false)
			{
				response.status.elementValue=new Boolean(false);
				response.result=new YxrPermanentString("\u5904\u7406"+nodeModel+"\u76f8\u5173\u7684\u8282\u70b9\u4e92\u65a5\u5931\u8d25");
				return response;
			}
		}
		//根据当前节点得到下个节点的UUID
		List gotoNextNodeList=new ArrayList();
		// Routing priority: next nodes chosen explicitly by the caller win; otherwise, for a
		// locked node, successors of every completed lock group member; otherwise the current
		// node's successors. An incomplete lock group gives an empty list, so nothing new starts.
		if(nextNodeList!=null&&nextNodeList.elementValue.size()>0)
		{
			gotoNextNodeList.addAll(nextNodeList.elementValue);
		}
		else if(curNodeIsLock)
		{
			for(int i=0;i<lockNodeList.size();i++)
			{
				YxrPermanentString lockNodeUuid=(YxrPermanentString)lockNodeList.get(i);
				YxrPermanentNode lockNodeModel=flowModel.getFlowNode(lockNodeUuid);
				if(lockNodeModel!=null)
				{
					List tempNextNodeList=getNextNodeList(flowInstance,nodeInstance,flowModel,lockNodeModel,currentUser,startUser);
					if(tempNextNodeList!=null&&tempNextNodeList.size()>0)
					{
						gotoNextNodeList.addAll(tempNextNodeList);
					}
				}
			}
		}
		else
		{
			List tempNextNodeList=getNextNodeList(flowInstance,nodeInstance,flowModel,nodeModel,currentUser,startUser);
			if(tempNextNodeList!=null&&tempNextNodeList.size()>0)
			{
				gotoNextNodeList.addAll(tempNextNodeList);
			}
		}
		//获取所有用户列表
		YxrPermanentList allAuthorUserList=authorServer.getAuthorUserList();
		
		//用于将多流转单流变成单流循环处理的待处理列表
		List continueNodeList=new ArrayList();
		// A FIFO work queue: nodes that finish at once push their successors, so a chain of
		// automatic nodes runs within one call.
		continueNodeList.addAll(gotoNextNodeList);
		//用于将要执行的节点UUID放入到列表中，然后扫描多流
		List executeNodeList=new ArrayList();
		// executeNodeList keeps each node uuid from being handled twice in one call, which also
		// stops a loop of automatic nodes from cycling forever.
		while(continueNodeList.size()>0)
		{
			YxrPermanentString nextNodeUuid=(YxrPermanentString)continueNodeList.get(0);
			continueNodeList.remove(0);
			//判断执行列表中是否有此UUID，如果有则不进行执行
			if(executeNodeList.indexOf(nextNodeUuid)!=-1)
				continue;
			else
				executeNodeList.add(nextNodeUuid);
			//在流程实例上判断是否已经存在此节点
			boolean hasNodeInstance=false;
			// A node that already has an instance which is not finished is not started twice;
			// finished instances do not block, so a loop back to that node creates a fresh
			// instance.
			List nextNodeInstanceList=flowInstance.getNodeInstanceList(nextNodeUuid);
			for(int i=0;i<nextNodeInstanceList.size();i++)
			{
				YxrPermanentTableNodeInstance nextNodeInstance=(YxrPermanentTableNodeInstance)nextNodeInstanceList.get(i);
				int nextNodeStatus=nextNodeInstance.instanceRunStatus.getNumberIntValue(0);
				if(nextNodeStatus!=1)
				{
					hasNodeInstance=true;
					break;
				}
			}
			if(hasNodeInstance)
				continue;
			YxrPermanentNode nextNodeModel=flowModel.getFlowNode(nextNodeUuid);
			if(nextNodeModel==null)
			{
				// A successor missing from the model is logged to standard output and skipped; the
				// rest of the queue is still processed.
				System.out.println("confirm changing. can not find node(UUID="+nextNodeUuid+")");
				continue;
			}
			//创建下一节点实例
			List updateObjectList=new ArrayList();
			YxrPermanentTableNodeInstance nextNodeInstance=new YxrPermanentTableNodeInstance();
			// The predecessor recorded is the node that started this call, even for nodes reached
			// later through the queue.
			nextNodeInstance.prevNodeInstance.elementValue=nodeInstance.uuid.elementValue;
			updateObjectList.add(nextNodeInstance);
			// The node instance joins the in-memory flow before it is inserted, so join and
			// duplicate checks for later queue entries already see it.
			flowInstance.nodeInstanceList.elementValue.add(nextNodeInstance);
			
			nextNodeInstance.flowInstance.elementValue=flowInstance.uuid.elementValue;
			
			nextNodeInstance.nodeUuid=nextNodeModel.uuid;
			

			nextNodeInstance.startNodeDate.elementValue=curDate;
			// Reaching an end node finishes the flow at once: the objects returned by
			// stopFlowInstance are submitted, the flow row is rewritten and evicted, the form
			// tables are updated and any parent is resumed; nodes left in the queue are not
			// processed.
			if(nextNodeModel instanceof YxrPermanentNodeEnd)
			{
				List endObjectList=flowInstance.stopFlowInstance();
				flowInstance.instanceEndStatus=new YxrPermanentNumber(0L);//正常结束
				nextNodeInstance.instanceEndStatus=new YxrPermanentNumber(0L);//正常结束
				//更新数据库
				updateOk=tableServer.submitBatchTableObject(new YxrPermanentList(endObjectList));
				if(updateOk==null||!updateOk.getBooleanValue())
				{
					response.status.elementValue=new Boolean(false);
					response.result=new YxrPermanentString("\u505c\u6b62\u8282\u70b9\u505c\u6b62\u6d41\u7a0b\u5931\u8d25");
					return response;
				}
				// Its return value is not checked, so the call reports success even if this final
				// write fails.
				stopFlowInstanceNature(flowInstance);
				//通知可能的父流程实例的子流程已经成熟
				triggerParentFlowInstance(flowInstance,userUuid);
				response.status.elementValue=new Boolean(true);
				response.result=flowInstance.uuid;
				return response;
			}
			//判断互斥节点
			if(nextNodeModel instanceof YxrPermanentNodeAction)
			{
				// When the successor belongs to an xor group, the loop below scans every group in
				// xorNodeMap, and a finished instance (run status 1) of any other node found there
				// marks the successor as excluded.
				boolean isXorNode=flowModel.checkNodeIsXor(nextNodeUuid);
				if(isXorNode)
				{
					isXorNode=false;
					Map xorMap=flowModel.xorNodeMap.elementValue;
					Set xorSet=xorMap.keySet();
					Iterator xorIte=xorSet.iterator();
					while(xorIte.hasNext())
					{
						Object xorKey=xorIte.next();
						YxrPermanentList xorList=(YxrPermanentList)xorMap.get(xorKey);
						if(xorList==null||xorList.elementValue.size()==0)
							continue;
						for(int i=0;i<xorList.elementValue.size();i++)
						{
							//得到互斥中的节点UUID
							YxrPermanentString xorNodeUuid=(YxrPermanentString)xorList.elementValue.get(i);
							//过滤当前节点自己
							if(xorNodeUuid.equals(nextNodeUuid))
								continue;
							//扫描流程实例上相应的节点实例状态
							List nodeInstanceList=flowInstance.getNodeInstanceList(xorNodeUuid);
							for(int j=0;j<nodeInstanceList.size();j++)
							{
								YxrPermanentTableNodeInstance tmpNodeInstance=(YxrPermanentTableNodeInstance)nodeInstanceList.get(j);
								// Example: group {B, C} where B already has a finished instance;
								// reaching C records C as finished normally, with no tasks.
								if(tmpNodeInstance.instanceRunStatus.getNumberIntValue(0)==1)
								{
									//互斥的节点已经执行完毕
									isXorNode=true;
									break;
								}
							}
							if(isXorNode)
								break;
						}
						if(isXorNode)
							break;
					}
				}
				// An excluded node is inserted as finished, and the continue below skips the
				// successor routing at the end of the loop, so the branch stops here.
				if(isXorNode)
				{
					nextNodeInstance.endNodeDate.elementValue=curDate;
					nextNodeInstance.instanceRunStatus.elementValue=new Long(1L);
					nextNodeInstance.instanceEndStatus.elementValue=new Long(0L);
					updateOk=tableServer.insertBatchTableObject(new YxrPermanentList(updateObjectList));
					if(updateOk==null||!updateOk.getBooleanValue())
					{
						response.status.elementValue=new Boolean(false);
						response.result=new YxrPermanentString("\u6d41\u8f6c\u4e2d\u521b\u5efa\u65b0\u4efb\u52a1\u5931\u8d25\uff0c\u8282\u70b9\uff1a"+nextNodeModel);
						return response;
					}
					continue;
				}
			}
			// Only action nodes get a form: the node's own form, or the flow instance's form when
			// the node gives none; other node kinds keep null.
			YxrPermanentString formUuidPer=null;
			if(nextNodeModel instanceof YxrPermanentNodeAction)
			{
				//根据节点得到表单
				formUuidPer=nextNodeModel.getWorkFormUuid(flowInstance,flowModel,currentUser,startUser);
				//节点没有表单，则使用流程实例的表单
				if(formUuidPer==null||formUuidPer.toString().length()==0)
					formUuidPer=flowInstance.flowFormUuid;
			}
			// Executors for an action node are the users passed by the caller, already converted
			// to models at the top, or else the model's own rule, then the flow manager, then the
			// default user, so an action node never ends up without an executor.
			List authorList=new ArrayList();
			if(nextNodeModel instanceof YxrPermanentNodeAction)
			{
				if(nextUserList!=null&&nextUserList.elementValue.size()>0)
					authorList.addAll(nextUserList.elementValue);
				else
					authorList=nextNodeModel.getNodeAuthUser(flowInstance,flowModel,allAuthorUserList,currentUser,startUser);
				if(authorList==null||authorList.size()==0)
				{
					//节点其他方式没有找到执行人
					authorList=new ArrayList();
					if(nextNodeModel instanceof YxrPermanentNodeAction)
					{
						//使用流程流程管理人为节点执行人
						YxrPermanentString flowManager=flowModel.flowManager;
						// The manager uuid must resolve to an existing user; an unknown uuid falls
						// through to the default user.
						if(flowManager!=null
						&&flowManager.elementValue!=null
						&&flowManager.elementValue.length()>0)
						{
							YxrPermanentTableAuthorUser flowManagerUser=(YxrPermanentTableAuthorUser)authorServer.getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),flowManager);
							if(flowManagerUser!=null)
							{
								authorList.add(flowManagerUser);
							}
						}
						//流程管理人没有，使用默认用户为节点执行人
						if(authorList.size()==0)
							authorList.add(YxrPermanentTableAuthorUser.getDefaultUser());
					}
				}
			}
			// An empty list here means the node is not an action node; it is recorded as finished
			// normally before any code runs, so only its end status can change.
			if(authorList.size()==0)
			{
				nextNodeInstance.endNodeDate.elementValue=curDate;
				nextNodeInstance.instanceRunStatus.elementValue=new Long(1L);
				nextNodeInstance.instanceEndStatus.elementValue=new Long(0L);
				//判断是否有执行代码
				if(nextNodeModel instanceof YxrPermanentNodeProgram)
				{
					// A program node runs its compiled Java code with the flow's environment
					// parameters, but only when a class name is set.
					YxrPermanentNodeProgram codeProgram=(YxrPermanentNodeProgram) nextNodeModel;
					if(codeProgram.nodeJavaCode.getClassName().length()>0)
					{
						Map paraMap=this.getCurrentEnviParameter(flowInstance,flowModel,currentUser,startUser);
						String codeExeResult=YxrJavaCompiler.executeJavaCode(codeProgram.nodeJavaCode,paraMap,false);
						// Any result other than "SUCCESS", null included, sets end status 1; the
						// run status stays 1, so routing still continues past the node.
						if(codeExeResult==null||!codeExeResult.equals("SUCCESS"))
						{
							nextNodeInstance.instanceEndStatus.elementValue=new Long(1L);
						}
					}
				}
				else if(nextNodeModel instanceof YxrPermanentNodeCode)
				{
					// A code node's action runs with the same environment parameters; no result is
					// checked, so the node stays finished normally.
					YxrPermanentNodeCode codeNode=(YxrPermanentNodeCode) nextNodeModel;
					Map paraMap=this.getCurrentEnviParameter(flowInstance,flowModel,currentUser,startUser);
					YxrServerActionContent.analyseExecuteAction(codeNode.nodePlateAction,paraMap);
				}
				else if(nextNodeModel instanceof YxrPermanentNodeSystem)
				{
					String result=null;
					YxrPermanentNodeSystem sysCode=(YxrPermanentNodeSystem) nextNodeModel;
					// A system node names a class that is loaded reflectively, built with its
					// no-argument constructor and cast to IYxrWorkFlowSystemCode.
					String sysCodeClassName=sysCode.exeCodeClass.toString();
					if(sysCodeClassName.length()>0)
					{
						try
						{
							Class<?> clsObj=Class.forName(sysCodeClassName);
							IYxrWorkFlowSystemCode sysCodeObj=(IYxrWorkFlowSystemCode)clsObj.newInstance();
							// Any exception while loading, creating or running the class leaves
							// result null, which is handled as a failure below.
							result=sysCodeObj.executeCode(sysCode.exeCodeParam,flowInstance,flowModel,nextNodeInstance,nextNodeModel,currentUser,startUser);
						}
						catch(Exception exc)
						{
							
						}
					}
					// On "SUCCESS", toKeepRun keeps the node running (run status 0, no end status)
					// so routing stops here; otherwise the node finishes normally.
					if(result!=null&&result.equals("SUCCESS"))
					{
						boolean toKeepRun=sysCode.toKeepRun.getBooleanValue();
						if(toKeepRun)
						{
							nextNodeInstance.instanceRunStatus.elementValue=new Long(0L);
							nextNodeInstance.instanceEndStatus.elementValue=null;
						}
						else
						{
							nextNodeInstance.instanceRunStatus.elementValue=new Long(1L);
							nextNodeInstance.instanceEndStatus.elementValue=new Long(0L);
						}
					}
					else
					{
						// On failure the node is ended with end status 1 and a notice is added to
						// the same insert batch as the node instance.
						nextNodeInstance.instanceRunStatus.elementValue=new Long(1L);
						nextNodeInstance.instanceEndStatus.elementValue=new Long(1L);
						YxrPermanentTableFlowNotice errNotice=new YxrPermanentTableFlowNotice();
						errNotice.flowInstance=flowInstance.uuid;
						errNotice.noticeUser=currentUser.uuid;
						errNotice.noticeDate.elementValue=curDate;
						// String concatenation turns a null result into the text "null".
						errNotice.noticeInfo.elementValue=""+result;
						errNotice.noticeType.elementValue=new Long(0L);
						updateObjectList.add(errNotice);
					}
				}
			}
			else
			{
				// A node with executors stays running with no end date and gets one task per
				// executor; successors are queued only when its tasks complete in a later call.
				nextNodeInstance.endNodeDate.elementValue=null;
				nextNodeInstance.instanceRunStatus.elementValue=new Long(0L);
				nextNodeInstance.instanceEndStatus.elementValue=null;
				nextNodeInstance.nodeFormUuid.elementValue=(formUuidPer==null?null:formUuidPer.toString());
				Map autoAgentMap=new HashMap();
				
				// Delegations are valid when the current epoch milliseconds lie between STARTDATE
				// and ENDDATE, with a null bound meaning open-ended on that side.
				long currentTime=System.currentTimeMillis();
				String tableName="tableautoagent";
				String autoAgentSql="SELECT AGENTUSER AGENTUSER,EXECUSER EXECUSER FROM "+tableName+" WHERE (STARTDATE IS NULL || STARTDATE<="+currentTime+") AND (ENDDATE IS NULL || ENDDATE>="+currentTime+")";
				// The agent table is read once for each node created here; each row maps AGENTUSER
				// to EXECUSER.
				YxrPermanentPageData autoPageData=YxrBaseOperateServer.getInstance().selectDataList(new YxrPermanentString(autoAgentSql),new YxrPermanentNumber(-1L),new YxrPermanentNumber(-1L),new YxrPermanentString());
				if(autoPageData!=null&&autoPageData.dataList.elementValue.size()>0)
				{
					List autoAgentList=autoPageData.dataList.elementValue;
					for(int i=0;i<autoAgentList.size();i++)
					{
						YxrPermanentMap agentDataMap=(YxrPermanentMap)autoAgentList.get(i);
						YxrPermanentString agentUserUuid=(YxrPermanentString)agentDataMap.elementValue.get(new YxrPermanentString("AGENTUSER"));
						YxrPermanentString execUserUuid=(YxrPermanentString)agentDataMap.elementValue.get(new YxrPermanentString("EXECUSER"));
						autoAgentMap.put(agentUserUuid,execUserUuid);
					}
				}
				
				//获取所有的用户并记录到表中
				for(int j=0;j<authorList.size();j++)
				{
					// Null entries in the executor list are skipped without creating a task.
					YxrPermanentTableAuthorUser authorUser=(YxrPermanentTableAuthorUser)authorList.get(j);
					if(authorUser==null)
						continue;
					// One mapping step only: a task for a delegating user goes to EXECUSER when
					// that user exists, otherwise to the original executor.
					YxrPermanentString autoAgentUuid=(YxrPermanentString)autoAgentMap.get(authorUser.uuid);
					YxrPermanentTableAuthorUser autoAgentUser=null;
					if(autoAgentUuid!=null&&autoAgentUuid.toString().length()>0)
					{
						autoAgentUser=(YxrPermanentTableAuthorUser)authorServer.getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),autoAgentUuid);
					}
					if(autoAgentUser==null)
						autoAgentUser=authorUser;
					//开始任务创建
					YxrPermanentTableTaskInstance nextTaskInstance=new YxrPermanentTableTaskInstance();
					// Each task is added to the insert batch and to the node's in-memory list; it
					// starts at run status 0 with no end status.
					updateObjectList.add(nextTaskInstance);
					nextNodeInstance.taskInstanceList.elementValue.add(nextTaskInstance);
					
					nextTaskInstance.flowUuid.elementValue=flowInstance.flowUuid.elementValue;
					nextTaskInstance.nodeUuid.elementValue=nextNodeModel.uuid.elementValue;
					nextTaskInstance.nodeName.elementValue=nextNodeModel.nodeName.elementValue;
					nextTaskInstance.instanceTitle.elementValue=flowInstance.instanceTitle.elementValue;
					nextTaskInstance.flowInstance.elementValue=flowInstance.uuid.elementValue;
					nextTaskInstance.nodeInstance.elementValue=nextNodeInstance.uuid.elementValue;
					nextTaskInstance.userUuid=autoAgentUser.uuid;
					nextTaskInstance.userName=autoAgentUser.authorName;
					nextTaskInstance.startTaskDate.elementValue=curDate;
					nextTaskInstance.instanceRunStatus.elementValue=new Long(0L);
					nextTaskInstance.instanceEndStatus.elementValue=null;
				}
			}
			// On failure the error is returned at once, while nodes handled earlier in this call
			// stay inserted and this node stays in the in-memory flow.
			if(updateObjectList.size()>0)
			{
				updateOk=tableServer.insertBatchTableObject(new YxrPermanentList(updateObjectList));
				if(updateOk==null||!updateOk.getBooleanValue())
				{
					response.status.elementValue=new Boolean(false);
					response.result=new YxrPermanentString("\u6d41\u8f6c\u4e2d\u521b\u5efa\u65b0\u4efb\u52a1\u5931\u8d25\uff0c\u8282\u70b9\uff1a"+nextNodeModel);
					return response;
				}
			}
			// Only a node that finished during this pass feeds its successors into the queue.
			int nodeInstanceStatus=nextNodeInstance.instanceRunStatus.getNumberIntValue(0);
			if(nodeInstanceStatus==1)
			{
				// Joins are checked against the in-memory flow, which already contains the
				// instances created earlier in this call.
				List tempNextNodeList=getNextNodeList(flowInstance,nextNodeInstance,flowModel,nextNodeModel,currentUser,startUser);
				if(tempNextNodeList!=null)
					continueNodeList.addAll(tempNextNodeList);
			}
		}
		// A flow can also end without an end node, once every node instance is finished, for
		// example after a last automatic branch.
		if(flowInstance.allNodeInstanceIsOver())
		{
			stopFlowInstanceNature(flowInstance);
			//通知可能的父流程实例的子流程已经成熟
			triggerParentFlowInstance(flowInstance,userUuid);
		}
		// Success returns the flow instance uuid, even when new nodes are still waiting for users.
		response.status.elementValue=new Boolean(true);
		response.result=flowInstance.uuid;
		return response;
	}
	/**
	 * 手动停止流程实例
	 * @param flowInstanceUuid YxrPermanentString
	 * @param userUuid YxrPermanentString 当前用户UUID
	 * @return YxrPermanentResponse
	 *   如果返回的status属性值为true
	 *   如果返回的status属性值为false，result属性值是错误说明
	 */
	public YxrPermanentResponse stopFlowInstanceManual(YxrPermanentString flowInstanceUuid,YxrPermanentString userUuid)
	{
		YxrPermanentResponse response=new YxrPermanentResponse();
		YxrPermanentTableFlowInstance flowInstance=getFlowInstance(flowInstanceUuid);
		if(flowInstance==null)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u627e\u4e0d\u5230\u6d41\u7a0b\u5b9e\u4f8b\uff0cUUID\uff1d"+flowInstanceUuid);
			return response;
		}
		// Run status 1 means the flow is already over, which is reported as an error.
		if(flowInstance.instanceRunStatus.getNumberIntValue(0)==1)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u6d41\u7a0b\u5b9e\u4f8b\u5df2\u7ecf\u505c\u6b62");
			return response;
		}
		// The objects returned by stopFlowInstance are written in one batch; on failure the
		// instance stays cached and nothing else happens.
		List updateObjectList=flowInstance.stopFlowInstance();
		YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
		YxrPermanentBoolean updateOk=tableServer.updateBatchTableObject(new YxrPermanentList(updateObjectList));
		if(updateOk==null||!updateOk.getBooleanValue())
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u505c\u6b62\u6d41\u7a0b\u5b9e\u4f8b\u66f4\u65b0\u6570\u636e\u5931\u8d25");
			return response;
		}
		// The response is filled before the follow-up steps, whose outcomes (parent resumption and
		// form update) do not change it.
		response.status.elementValue=new Boolean(true);
		response.result=new YxrPermanentString();
		//移除已经停止的流程实例对像
		flowInstanceMap.remove(flowInstance.uuid);
		//通知可能的父流程实例的子流程已经成熟
		triggerParentFlowInstance(flowInstance,userUuid);
		//将流程实例状态更新到单据表中
		updateFormDataInFlowInstance(flowInstance);
		return response;
	}
	/**
	 * 停止节点
	 * @param flowInstanceUuid YxrPermanentString
	 * @param nodeInstanceUuid YxrPermanentString
	 * @param userUuid YxrPermanentString
	 * @return YxrPermanentResponse
	 *   如果返回的status属性值为true
	 *   如果返回的status属性值为false，result属性值是错误说明
	 */
	public YxrPermanentResponse stopNodeInstance(YxrPermanentString flowInstanceUuid,YxrPermanentString nodeInstanceUuid,YxrPermanentString userUuid)
	{
		YxrPermanentResponse response=new YxrPermanentResponse();
		YxrPermanentTableFlowInstance flowInstance=getFlowInstance(flowInstanceUuid);
		if(flowInstance==null)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u627e\u4e0d\u5230\u6d41\u7a0b\u5b9e\u4f8b\uff0cUUID\uff1d"+flowInstanceUuid);
			return response;
		}
		// The node is looked up only in this flow instance's in-memory node list.
		YxrPermanentTableNodeInstance nodeInstance=flowInstance.getNodeInstance(nodeInstanceUuid);
		if(nodeInstance==null)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u627e\u4e0d\u5230\u8282\u70b9\u5b9e\u4f8b\uff0cUUID\uff1d"+flowInstanceUuid);
			return response;
		}
		//停止所有的任务
		List updateObjectList=nodeInstance.stopNodeInstance();
		//判断流程实例是否可以停止
		if(flowInstance.allNodeInstanceIsOver())
		{
			// When every node instance is over after the stop, the flow row joins the same batch
			// with run status 1 and end status 1.
			flowInstance.instanceRunStatus=new YxrPermanentNumber(1L);
			flowInstance.instanceEndStatus=new YxrPermanentNumber(1L);
			flowInstance.endFlowDate=new YxrPermanentDate(new Date());
			updateObjectList.add(flowInstance);
		}
		// An empty list means nothing changed, which is reported as an error.
		if(updateObjectList.size()==0)
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u8282\u70b9\u5b9e\u4f8b\u5df2\u7ecf\u7ed3\u675f");
			return response;
		}
		YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
		YxrPermanentBoolean updateOk=tableServer.updateBatchTableObject(new YxrPermanentList(updateObjectList));
		if(updateOk==null||!updateOk.getBooleanValue())
		{
			response.status.elementValue=new Boolean(false);
			response.result=new YxrPermanentString("\u505c\u6b62\u8282\u70b9\u5b9e\u4f8b\u66f4\u65b0\u6570\u636e\u5931\u8d25");
			return response;
		}
		response.status.elementValue=new Boolean(true);
		response.result=new YxrPermanentString("\u6210\u529f\u505c\u6b62\u6d41\u7a0b\u5b9e\u4f8b");
		// After a successful write, stopFlowInstanceNature writes the flow again with its own
		// status values, evicts it and updates the form tables, and then any parent is resumed.
		if(flowInstance.allNodeInstanceIsOver())
		{
			stopFlowInstanceNature(flowInstance);
			//通知可能的父流程实例的子流程已经成熟
			triggerParentFlowInstance(flowInstance,userUuid);
		}
		return response;
	}
	/**
	 * Resumes the parent node of a finished child flow by calling continueAutoFlow with the parent
	 * flow, node and task uuids recorded at start; a parent that finishes in turn resumes its own
	 * parent.
	 */
	public void triggerParentFlowInstance(YxrPermanentTableFlowInstance flowInstance,YxrPermanentString userUuid)
	{
		//通知可能的父流程实例的子流程已经成熟
		// A flow started on its own has no parent: startRunFlow passes null for the parent uuids.
		if(flowInstance.parentFlowUuid!=null&&flowInstance.parentFlowUuid.toString().length()!=0
		&&flowInstance.parentNodeUuid!=null&&flowInstance.parentNodeUuid.toString().length()!=0)
		{
			// The parent is only resumed when both its flow instance and its node instance can
			// still be found.
			YxrPermanentTableFlowInstance parentFlowInstance=getFlowInstance(flowInstance.parentFlowUuid);
			if(parentFlowInstance!=null)
			{
				YxrPermanentTableNodeInstance parentNodeInstance=parentFlowInstance.getNodeInstance(flowInstance.parentNodeUuid);
				if(parentNodeInstance!=null)
				{
					// The returned response is discarded, so a parent that cannot continue leaves
					// the child's result unchanged.
					continueAutoFlow(flowInstance.parentFlowUuid,flowInstance.parentNodeUuid,flowInstance.parentTaskUuid,userUuid,new YxrPermanentMap(),new YxrPermanentList(),new YxrPermanentList());
				}
			}
			
		}
	}
	/**
	 * Reassigns one task to userUuid and records the delegation; it returns false when the flow,
	 * node or task is missing or the batch write fails.
	 */
	public YxrPermanentBoolean agentUserToExecuteTask(YxrPermanentString flowInstanceUuid,YxrPermanentString nodeInstanceUuid,YxrPermanentString taskInstanceUuid,YxrPermanentString currentUserUuid,YxrPermanentString userUuid)
	{
		boolean agentOk=false;
		YxrPermanentTableFlowInstance flowInstance=getFlowInstance(flowInstanceUuid);
		if(flowInstance!=null)
		{
			YxrPermanentTableNodeInstance nodeInstance=flowInstance.getNodeInstance(nodeInstanceUuid);
			if(nodeInstance!=null)
			{
				YxrPermanentTableTaskInstance taskInstance=nodeInstance.getTaskInstance(taskInstanceUuid);
				if(taskInstance!=null)
				{
					YxrPermanentList updateList=new YxrPermanentList();
					updateList.elementValue.add(taskInstance);
					//修改任务的代理属性（修改人）
					taskInstance.userUuid=userUuid;
					YxrPermanentTableAuthorUser authorUser=null;
					// userUuid must be non-null; an empty uuid leaves the task with an empty user
					// name.
					if(userUuid.toString().length()>0)
					{
						authorUser=(YxrPermanentTableAuthorUser)YxrAuthorServer.getInstance().getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER),userUuid);
					}
					// The in-memory task has already been changed here, even if the write below
					// fails.
					taskInstance.userName.elementValue=(authorUser==null?"":authorUser.authorName.toString());
					//创建任务代理记录
					YxrPermanentTableTaskAgent taskAgent=new YxrPermanentTableTaskAgent();
					updateList.elementValue.add(taskAgent);
					taskAgent.agentUser=currentUserUuid;
					taskAgent.execUser=userUuid;
					taskAgent.agentDate.elementValue=new Date();
					taskAgent.agentMemo.elementValue="No Memo";
					YxrPermanentBoolean updateOk=YxrTableModelServer.getInstance().submitBatchTableObject(updateList);
					if(updateOk!=null&&updateOk.getBooleanValue())
					{
						agentOk=true;
					}
					else
						agentOk=false;
				}
			}
		}
		return new YxrPermanentBoolean(agentOk);
	}
	/**
	 * Writes a task's submitted form data to its history file and caches it as the latest module
	 * data for the flow; the flow and node instance must exist.
	 */
	public YxrPermanentResponse submitHistoryData(YxrPermanentMap dataMap,YxrPermanentString flowInstanceUuid,YxrPermanentString nodeInstanceUuid,YxrPermanentString taskInstanceUuid)
	{
		YxrPermanentResponse response=new YxrPermanentResponse();
		// Uuids are joined into a path as plain text; the check below rejects any that lead
		// outside FLOW_INSTANCE_PATH.
		String filePath=FLOW_INSTANCE_PATH+flowInstanceUuid+"/"+nodeInstanceUuid+"/";
		File saveFile=new File(filePath);
		if(isInsideInstancePath(saveFile)==false)
		{
			response.result=new YxrPermanentString("\u65e0\u6cd5\u521b\u5efa\u5b9e\u4f8b\u76ee\u5f55\uff1a"+filePath);
			response.status.elementValue=new Boolean(false);
			return response;
		}
		// Missing directories are created in one go; a failed mkdirs is reported as an error.
		if(saveFile.exists()==false)
		{
			boolean mkDirOk=saveFile.mkdirs();
			if(mkDirOk==false)
			{
				response.result=new YxrPermanentString("\u65e0\u6cd5\u521b\u5efa\u5b9e\u4f8b\u76ee\u5f55\uff1a"+filePath);
				response.status.elementValue=new Boolean(false);
				return response;
			}
		}
		//将对应表格中的字段值填入到dataMap中
		YxrPermanentTableFlowInstance flowInstance=getFlowInstance(flowInstanceUuid);
		// The node's form decides which module data the fields are copied into.
		YxrPermanentTableNodeInstance nodeInstance=flowInstance.getNodeInstance(nodeInstanceUuid);
		YxrPermanentTableForm workForm=YxrWorkFormServer.getInstance().getWorkForm(nodeInstance.nodeFormUuid);
		if(workForm!=null&&workForm.moduleData.toString().length()>0)
		{
			YxrPermanentModuleData moduleData=YxrModuleDataServer.getInstance().getModuleDataModel(workForm.moduleData);
			if(moduleData!=null)
			{
				YxrPermanentString upperLowerPer=new YxrPermanentString("VIEW_UPPER_LOWER");
				YxrPermanentString upperLowerView=(YxrPermanentString)dataMap.elementValue.get(upperLowerPer);
				boolean isUpperView=true;
				// A missing VIEW_UPPER_LOWER or the value "1" selects the upper view; any other
				// value, for example "0", selects the lower view.
				if(upperLowerView!=null&&upperLowerView.toString().equals("1")==false)
					isUpperView=false;
				// Fills dataMap in place, so the caller's map also holds the added field values.
				YxrWorkFormDataTransfer.changeValueSwingToBase(workForm,(isUpperView?workForm.upperView:workForm.lowerView),moduleData,dataMap);
			}
		}
		//得到获当前使用的表单
		YxrPermanentString workFormUuid=(YxrPermanentString)dataMap.elementValue.get(new YxrPermanentString("YXR_WORK_FORM_UUID"));
		YxrWorkFormServer formServer=YxrWorkFormServer.getInstance();
		YxrPermanentTableForm workFormModel=formServer.getWorkForm(workFormUuid);
		// The map is cached only when YXR_WORK_FORM_UUID names a known form; the caller's own map
		// is stored, not a copy.
		if(workFormModel!=null)
		{
			String key=flowInstanceUuid+"_"+workFormModel.moduleData;
			LatestModuleDataMap.put(key,dataMap);
		}
		//将task中的形成对应的存储文件地址
		filePath+=taskInstanceUuid+".yxr";
		// The full file name is checked again because taskInstanceUuid could also carry path
		// segments.
		if(isInsideInstancePath(new File(filePath))==false)
		{
			response.result=new YxrPermanentString("\u4fdd\u5b58\u5386\u53f2\u6570\u636e["+filePath+"]\u5931\u8d25");
			response.status.elementValue=new Boolean(false);
			return response;
		}
		try
		{
			// Any exception during serialization becomes a false status with the exception
			// message.
			YxrOutputStream.sendObjectToFile(filePath,dataMap);
			response.result=new YxrPermanentString("\u4fdd\u5b58\u5386\u53f2\u6570\u636e["+filePath+"]\u6210\u529f");
			response.status.elementValue=new Boolean(true);
		}
		catch(Exception err)
		{
			response.result=new YxrPermanentString("\u4fdd\u5b58\u5386\u53f2\u6570\u636e["+filePath+"]\u5931\u8d25\uff1a"+err.getMessage());
			response.status.elementValue=new Boolean(false);
		}
		return response;
	}
	public YxrPermanentMap getHistoryData(YxrPermanentString flowInstanceUuid,YxrPermanentString nodeInstanceUuid,YxrPermanentString taskInstanceUuid)
	{
		//通过实例UUID的关系找到文件
		String filePath=FLOW_INSTANCE_PATH+flowInstanceUuid+"/"+nodeInstanceUuid+"/"+taskInstanceUuid+".yxr";
		File dataFile=new File(filePath);
		// Returns the stored map; an outside path, a missing file, a read error or a wrong object
		// type all give an empty map, never null.
		if(isInsideInstancePath(dataFile)&&dataFile.exists()&&dataFile.isFile())
		{
			try
			{
				return (YxrPermanentMap)YxrInputStream.readObjectFromFile(filePath);
			}
			catch(Exception err)
			{
			}
		}
		return new YxrPermanentMap();
	}
	public YxrPermanentMap getLatestModuleData(YxrPermanentString flowInstanceUuid,YxrPermanentString moduleDataUuid)
	{
		// The key format matches the one built in submitHistoryData.
		String key=flowInstanceUuid+"_"+moduleDataUuid;
		YxrPermanentMap moduleDataMap=(YxrPermanentMap)LatestModuleDataMap.get(key);
		// On a cache miss, the tasks of node instances whose form uses this module data are
		// collected and their history files are read.
		if(moduleDataMap==null)
		{
			YxrPermanentTableFlowInstance flowInstance=getFlowInstance(flowInstanceUuid);
			if(flowInstance!=null)
			{
				YxrWorkFormServer formServer=YxrWorkFormServer.getInstance();
				List nodeInstanceList=flowInstance.nodeInstanceList.elementValue;
				List nodeTaskList=new ArrayList();
				for(int i=0;i<nodeInstanceList.size();i++)
				{
					YxrPermanentTableNodeInstance nodeInstance=(YxrPermanentTableNodeInstance)nodeInstanceList.get(i);
					// Node instances without a form are skipped.
					if(nodeInstance.nodeFormUuid.toString().length()>0)
					{
						YxrPermanentTableForm workForm=formServer.getWorkForm(nodeInstance.nodeFormUuid);
						if(workForm!=null&&workForm.moduleData.equals(moduleDataUuid))
						{
							nodeTaskList.addAll(nodeInstance.taskInstanceList.elementValue);
						}
					}
				}
				if(nodeTaskList.size()>0)
				{
					//将节点列表按照时间顺序排序
					if(nodeTaskList.size()>1)
					{
						// The comparator decides the order in which tasks are tried; the first
						// task with a non-empty history file wins.
						YxrComparatorTaskInstance taskComparator=new YxrComparatorTaskInstance(false);
						Collections.sort(nodeTaskList,taskComparator);
					}
					//扫描节点列表，根据任务找到最近的数据
					for(int i=0;i<nodeTaskList.size();i++)
					{
						YxrPermanentTableTaskInstance taskInstance=(YxrPermanentTableTaskInstance)nodeTaskList.get(i);
						moduleDataMap=getHistoryData(taskInstance.flowInstance,taskInstance.nodeInstance,taskInstance.uuid);
						if(moduleDataMap!=null&&moduleDataMap.elementValue.size()>0)
							break;
					}
				}
			}
		}
		// An empty result is cached too, so later calls skip the scan until submitHistoryData
		// stores a newer map.
		if(moduleDataMap==null)
		{
			moduleDataMap=new YxrPermanentMap();
		}
		//加入到缓存中
		LatestModuleDataMap.put(key,moduleDataMap);
		//复制一份，防止意外修改
		YxrPermanentMap resultDataMap=new YxrPermanentMap();
		// Only the entries are copied: changing the returned map leaves the cache alone, but the
		// values inside are shared objects.
		resultDataMap.elementValue.putAll(moduleDataMap.elementValue);
		return resultDataMap;
	}
	/**
	 * 根据UUID得到流程实例
	 * @param flowInstanceUuid YxrPermanentString 流程实例UUID
	 * @return YxrPermanentTableFlowInstance
	 */
	public YxrPermanentTableFlowInstance getFlowInstance(YxrPermanentString flowInstanceUuid)
	{
		// A cache hit returns the shared in-memory instance; on a miss, the flow row, then its
		// node rows, then their task rows are read and linked.
		YxrPermanentTableFlowInstance flowInstance=(YxrPermanentTableFlowInstance)flowInstanceMap.get(flowInstanceUuid);
		if(flowInstance==null)
		{
			YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
			//得到流程实例对像
			YxrPermanentString wherePer=new YxrPermanentString("UUID='"+escapeSql(flowInstanceUuid)+"'");
			// The uuid is escaped before going into the single-quoted filter.
			flowInstance=(YxrPermanentTableFlowInstance)tableServer.selectTableObject(new YxrPermanentTableFlowInstance(),wherePer);
			//得到所有的节点实例列表
			if(flowInstance!=null)
			{
				YxrPermanentTableNodeInstance nodeInstance=new YxrPermanentTableNodeInstance();
				YxrPermanentString nodeWherePer=new YxrPermanentString("FLOWINSTANCE='"+escapeSql(flowInstanceUuid)+"'");
				// Node instances are loaded newest end date first and appended to the flow's list
				// in that order.
				YxrPermanentList nodeList=tableServer.selectTableObjectList(nodeInstance,nodeWherePer,new YxrPermanentString("ENDNODEDATE DESC"));
				if(nodeList!=null)
				{
					flowInstance.nodeInstanceList.elementValue.addAll(nodeList.elementValue);
					//得到所有的任务实例列表
					StringBuffer whereSb=new StringBuffer();
					Map nodeInstanceMap=new HashMap();
					// Builds a comma list of quoted node uuids for the IN filter and a map from
					// node uuid to node instance for attaching tasks.
					for(int i=0;i<nodeList.elementValue.size();i++)
					{
						YxrPermanentTableNodeInstance foundNodeInstance=(YxrPermanentTableNodeInstance)nodeList.elementValue.get(i);
						nodeInstanceMap.put(foundNodeInstance.uuid,foundNodeInstance);
						if(whereSb.length()>0)
							whereSb.append(",");
						whereSb.append("'"+foundNodeInstance.uuid.elementValue+"'");
					}
					//得到流程实例上的所有任务实例
					YxrPermanentTableTaskInstance taskInstance=new YxrPermanentTableTaskInstance();
					YxrPermanentString taskWherePer=new YxrPermanentString("NODEINSTANCE IN ("+whereSb+")");
					YxrPermanentList taskList=tableServer.selectTableObjectList(taskInstance,taskWherePer,new YxrPermanentString("ENDTASKDATE DESC"));
					// Each task is attached to its node through its nodeInstance field; tasks
					// whose node is not in the map are dropped.
					for(int i=0;i<taskList.elementValue.size();i++)
					{
						YxrPermanentTableTaskInstance foundTaskInstance=(YxrPermanentTableTaskInstance)taskList.elementValue.get(i);
						YxrPermanentTableNodeInstance foundNodeInstance=(YxrPermanentTableNodeInstance)nodeInstanceMap.get(foundTaskInstance.nodeInstance);
						if(foundNodeInstance!=null)
							foundNodeInstance.taskInstanceList.elementValue.add(foundTaskInstance);
					}
				}
			}
		}
		if(flowInstance!=null)
		{
			// Only running instances are cached; finished ones are rebuilt from the tables on
			// every call.
			int runStatus=flowInstance.instanceRunStatus.getNumberIntValue(0);
			if(runStatus==0)
				flowInstanceMap.put(flowInstance.uuid,flowInstance);
		}
		return flowInstance;
	}
	/**
	 * Finds a flow instance from a flow (type 0), node (type 1) or task (type 2) instance uuid and
	 * returns [flow model, flow instance], or an empty list when any step fails.
	 */
	public YxrPermanentList getFlowInstanceAndFlowModel(YxrPermanentString InstanceUuid,YxrPermanentNumber uuidType)
	{
		YxrPermanentList flowList=new YxrPermanentList();
		int uuidTypeInt=uuidType.getNumberIntValue(0);
		YxrPermanentString flowInstanceUuid=null;
		YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
		// Any other type value leaves flowInstanceUuid null, so an empty list is returned.
		if(uuidTypeInt==0)
		{
			flowInstanceUuid=InstanceUuid;
		}
		else if(uuidTypeInt==1)
		{
			YxrPermanentTableNodeInstance nodeInstance=new YxrPermanentTableNodeInstance();
			YxrPermanentString wherePer=new YxrPermanentString("UUID='"+escapeSql(InstanceUuid)+"'");
			YxrPermanentTableNodeInstance foundNodeInstance=(YxrPermanentTableNodeInstance)tableServer.selectTableObject(nodeInstance,wherePer);
			if(foundNodeInstance!=null)
				flowInstanceUuid=foundNodeInstance.flowInstance;
		}
		else if(uuidTypeInt==2)
		{
			YxrPermanentTableTaskInstance taskInstance=new YxrPermanentTableTaskInstance();
			YxrPermanentString wherePer=new YxrPermanentString("UUID='"+escapeSql(InstanceUuid)+"'");
			YxrPermanentTableTaskInstance foundTaskInstance=(YxrPermanentTableTaskInstance)tableServer.selectTableObject(taskInstance,wherePer);
			if(foundTaskInstance!=null)
				flowInstanceUuid=foundTaskInstance.flowInstance;
		}
		if(flowInstanceUuid!=null&&flowInstanceUuid.toString().length()>0)
		{
			YxrPermanentTableFlowInstance flowInstance=getFlowInstance(flowInstanceUuid);
			if(flowInstance!=null)
			{
				YxrPermanentTableFlow flowModel=YxrWorkFlowServer.getInstance().getWorkFlow(flowInstance.flowUuid);
				if(flowModel!=null)
				{
					// The model always comes first and the instance second, which callers depend
					// on by position.
					flowList.elementValue.add(flowModel);
					flowList.elementValue.add(flowInstance);
				}
			}
		}
		return flowList;
	}
	/**
	 * Lists flow instances, newest start first, filtered by model uuid and run status when these
	 * are given.
	 */
	public YxrPermanentList getFlowInstanceList(YxrPermanentString flowUuid,YxrPermanentNumber instanceRunStatus)
	{
		YxrPermanentList flowList;
		StringBuffer whereSb=new StringBuffer();
		if(flowUuid!=null)
		{
			String flowUuidStr=flowUuid.toString();
			if(flowUuidStr.length()>0)
			{
				if(whereSb.length()>0)
					whereSb.append(" AND ");
				// The " AND " join is only needed when an earlier filter exists, so the filters
				// can be added in any order.
				whereSb.append("FLOWUUID='"+escapeSql(flowUuid)+"'");
			}
		}
		if(instanceRunStatus!=null&&instanceRunStatus.elementValue!=null)
		{
			if(whereSb.length()>0)
				whereSb.append(" AND ");
			// The run status is inserted as its text form inside quotes.
			whereSb.append("INSTANCERUNSTATUS='"+instanceRunStatus+"'");
		}
		// The ordering clause is always appended, even when no filter was added.
		whereSb.append(" ORDER BY STARTFLOWDATE DESC");
		YxrPermanentTableFlowInstance flowInstance=new YxrPermanentTableFlowInstance();
		YxrPermanentString wherePer=new YxrPermanentString(whereSb.toString());
		YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
		flowList=tableServer.selectTableObjectList(flowInstance,wherePer,new YxrPermanentString());
		// A null query result becomes an empty list so callers never receive null.
		if(flowList==null)
			flowList=new YxrPermanentList();
		return flowList;
	}
	
	
	
	
	/**
	 * Sets FLOWSTATUS to 2 on the rows of this flow instance in every base table reached through
	 * the forms used by the flow and its nodes; it returns true when no table is found or every
	 * update succeeds.
	 */
	private boolean updateFormDataInFlowInstance(YxrPermanentTableFlowInstance flowInstance)
	{
		//扫描流程实例中的所有表单
		List workFormList=new ArrayList();
		if(flowInstance.flowFormUuid!=null&&flowInstance.flowFormUuid.toString().length()>0)
		{
			workFormList.add(flowInstance.flowFormUuid);
		}
		// Forms may repeat across nodes; duplicate table names are removed below instead.
		for(int i=0;i<flowInstance.nodeInstanceList.elementValue.size();i++)
		{
			YxrPermanentTableNodeInstance nodeInstance=(YxrPermanentTableNodeInstance)flowInstance.nodeInstanceList.elementValue.get(i);
			if(nodeInstance.nodeFormUuid!=null&&nodeInstance.nodeFormUuid.toString().length()>0)
			{
				workFormList.add(nodeInstance.nodeFormUuid);
			}
		}
		//从表单中找到所有的表
		List tableNameList=new ArrayList();
		if(workFormList.size()>0)
		{
			YxrWorkFormServer formServer=YxrWorkFormServer.getInstance();
			YxrModuleDataServer dataServer=YxrModuleDataServer.getInstance();
			YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
			// Forms without module data, or whose module data cannot be found, are skipped.
			for(int i=0;i<workFormList.size();i++)
			{
				YxrPermanentString workFormUuid=(YxrPermanentString)workFormList.get(i);
				YxrPermanentTableForm workForm=formServer.getWorkForm(workFormUuid);
				if(workForm==null||workForm.moduleData==null||workForm.moduleData.toString().length()==0)
					continue;
				//找到表单中使用的所有表
				YxrPermanentModuleData moduleData=dataServer.getModuleDataModel(workForm.moduleData);
				if(moduleData==null)
					continue;
				for(int j=0;j<moduleData.dataGroup.elementValue.size();j++)
				{
					YxrPermanentModuleCell moduleCell=(YxrPermanentModuleCell)moduleData.dataGroup.elementValue.get(j);
					//单据表
					if(moduleCell instanceof YxrPermanentModuleCellFromBase)
					{
						// Only cells read from base tables contribute tables; other cell kinds are
						// ignored.
						YxrPermanentModuleCellFromBase baseCell=(YxrPermanentModuleCellFromBase)moduleCell;
						for(int k=0;k<baseCell.tableList.elementValue.size();k++)
						{
							YxrPermanentString tableUuid=(YxrPermanentString)baseCell.tableList.elementValue.get(k);
							YxrPermanentTableTableMgr tableModel=tableServer.getTableModel(tableUuid);
							// Table names are kept once each, so each table receives one UPDATE.
							if(tableModel!=null&&tableNameList.indexOf(tableModel.tableName)==-1)
							{
								tableNameList.add(tableModel.tableName);
							}
						}
					}
				}
			}
		}
		if(tableNameList.size()>0)
		{
			YxrPermanentList sqlList=new YxrPermanentList();
			for(int i=0;i<tableNameList.size();i++)
			{
				YxrPermanentString tableName=(YxrPermanentString)tableNameList.get(i);
				String tableNameStr=tableName.toString();
				//强制修改为小写的
				tableNameStr=tableNameStr.toLowerCase();
				// Table names are lowercased before use.
				String updateSql="UPDATE "+tableNameStr+" SET FLOWSTATUS=2 WHERE FLOWINSTANCE='"+flowInstance.uuid+"'";
				sqlList.elementValue.add(new YxrPermanentString(updateSql));
			}
			// All updates go in one call; whether they succeed together depends on executeSqlList.
			YxrPermanentBoolean boolObj=YxrBaseOperateServer.getInstance().executeSqlList(sqlList);
			if(boolObj!=null&&boolObj.getBooleanValue())
				return true;
		}
		else
			return true;
		// Reached only when tables existed and the SQL list failed.
		return false;
	}
	/**
	 * Marks the flow finished normally with the current end time and writes it; the in-memory
	 * fields change even when the write fails.
	 */
	private boolean stopFlowInstanceNature(YxrPermanentTableFlowInstance flowInstance)
	{
		flowInstance.instanceRunStatus=new YxrPermanentNumber(1L);
		flowInstance.instanceEndStatus=new YxrPermanentNumber(0L);
		flowInstance.endFlowDate=new YxrPermanentDate(new Date());
		YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
		YxrPermanentBoolean updateOk=tableServer.updateTableObject(flowInstance);
		// Eviction and the form update happen only after a successful write, so a failed write
		// leaves the instance cached.
		boolean updated=(updateOk!=null&&updateOk.getBooleanValue());
		//更新数据到单据表中
		if(updated)
		{
			flowInstanceMap.remove(flowInstance.uuid);
			updateFormDataInFlowInstance(flowInstance);
		}
		return updated;
	}
	/**
	 * Decides whether a node may start, given its predecessors' instances in this flow.
	 */
	private boolean checkPrevNodeIsOver(YxrPermanentTableFlowInstance flowInstance,YxrPermanentTableFlow flowModel,YxrPermanentNode nodeModel)
	{
		boolean prevNodeIsSyn=nodeModel.prevNodeSyn.getBooleanValue();
		List tmpPrevNodeList=flowModel.getPrevNodeList(nodeModel.uuid);
		boolean allPrevNodeOver;
		// Synchronous join: every predecessor needs at least one instance, and each of its
		// instances must be finished (run status 1).
		if(prevNodeIsSyn)
		{
			allPrevNodeOver=true;
			//判断节点的上节点是否执行完毕
			for(int i=0;i<tmpPrevNodeList.size();i++)
			{
				YxrPermanentString tmpPrevNodeUuid=(YxrPermanentString)tmpPrevNodeList.get(i);
				List tmpPrevNodeInstanceList=flowInstance.getNodeInstanceList(tmpPrevNodeUuid);
				// Example: C follows A and B; A finished and B has no instance yet, so C is not
				// started.
				if(tmpPrevNodeInstanceList==null||tmpPrevNodeInstanceList.size()==0)
				{
					//只要有一个上节点没有执行，就放弃尝试
					return false;
				}
				for(int j=0;j<tmpPrevNodeInstanceList.size();j++)
				{
					YxrPermanentTableNodeInstance tmpPrevNodeInstance=(YxrPermanentTableNodeInstance)tmpPrevNodeInstanceList.get(j);
					boolean nodeInstanceOver;
					if(tmpPrevNodeInstance.instanceRunStatus.getNumberIntValue(0)==1)
						nodeInstanceOver=true;
					else
						nodeInstanceOver=false;
					if(nodeInstanceOver==false)
					{
						allPrevNodeOver=false;
						break;
					}
				}
				if(allPrevNodeOver==false)
					break;
			}
			return allPrevNodeOver;
		}
		else
		{
			// Asynchronous join: one finished instance of any predecessor is enough; with no
			// predecessors this returns false, while the synchronous branch returns true.
			allPrevNodeOver=false;
			for(int i=0;i<tmpPrevNodeList.size();i++)
			{
				YxrPermanentString tmpPrevNodeUuid=(YxrPermanentString)tmpPrevNodeList.get(i);
				List tmpPrevNodeInstanceList=flowInstance.getNodeInstanceList(tmpPrevNodeUuid);
				for(int j=0;j<tmpPrevNodeInstanceList.size();j++)
				{
					YxrPermanentTableNodeInstance tmpPrevNodeInstance=(YxrPermanentTableNodeInstance)tmpPrevNodeInstanceList.get(j);
					if(tmpPrevNodeInstance.instanceRunStatus.getNumberIntValue(0)==1)
					{
						allPrevNodeOver=true;
						break;
					}
				}
				if(allPrevNodeOver)
					break;
			}
			return allPrevNodeOver;
		}
	}
	/**
	 * Returns the successors of nodeModel that may start now: branch conditions filter them first,
	 * then each remaining one must pass its join check.
	 */
	private List getNextNodeList(YxrPermanentTableFlowInstance flowInstance,YxrPermanentTableNodeInstance nodeInstance,YxrPermanentTableFlow flowModel,YxrPermanentNode nodeModel,YxrPermanentTableAuthorUser currentUser,YxrPermanentTableAuthorUser startUser)
	{
		List nextNodeList=new ArrayList();
		List tempNextNodeList=flowModel.getNextNodeList(nodeModel.uuid);
		YxrPermanentNode curNodeModel=flowModel.getFlowNode(nodeModel.uuid);
		// Conditions apply only when the node is a branch node; other nodes keep all successors.
		if(curNodeModel instanceof YxrPermanentNodeWhere)
		{
			YxrPermanentNodeWhere whereNode=(YxrPermanentNodeWhere)curNodeModel;
			// Walks backwards so remove(i) does not shift successors still to be checked.
			for(int i=tempNextNodeList.size()-1;i>=0;i--)
			{
				//得到下一节点的UUID
				YxrPermanentString tempNextNodeUuid=(YxrPermanentString)tempNextNodeList.get(i);
				//得到条件组
				YxrPermanentWhereGroup whereGroup=(YxrPermanentWhereGroup)whereNode.whereRelateMap.elementValue.get(tempNextNodeUuid);
				// A successor with no condition group, or an empty one, is always kept.
				if(whereGroup==null||whereGroup.cellList.elementValue.size()==0)
				{
					continue;
				}
				boolean checkWhereOk=checkWhereGroup(flowInstance,nodeInstance,flowModel,whereNode,whereGroup,currentUser,startUser);
				if(checkWhereOk==false)
				{
					//当前条件不符合跳转条件，则不作为下一节点继续处理
					tempNextNodeList.remove(i);
				}
			}
		}
		//判断下节点是否是同步，如果是同步则要判断上节点的执行情况
		for(int i=0;i<tempNextNodeList.size();i++)
		{
			YxrPermanentString tempNextNodeUuid=(YxrPermanentString)tempNextNodeList.get(i);
			YxrPermanentNode tempNextNodeModel=flowModel.getFlowNode(tempNextNodeUuid);
			if(tempNextNodeModel!=null)
			{
				// Example: a synchronous successor with one predecessor still running is dropped
				// now; it is started later, when a run that finishes its last predecessor checks
				// it again.
				boolean tempPrevNodeOver=checkPrevNodeIsOver(flowInstance,flowModel,tempNextNodeModel);
				if(tempPrevNodeOver)
					nextNodeList.add(tempNextNodeUuid);
			}
		}
		// The result contains uuids only; continueAutoFlow resolves them to node models.
		return nextNodeList;
	}
	/**
	 * Evaluates a condition group in order, with isAndOr true meaning AND and false meaning OR;
	 * nested groups are evaluated recursively, and objects that are neither groups nor cells are
	 * ignored.
	 */
	private boolean checkWhereGroup(YxrPermanentTableFlowInstance flowInstance,YxrPermanentTableNodeInstance nodeInstance,YxrPermanentTableFlow flowModel,YxrPermanentNodeWhere whereNode,YxrPermanentWhereGroup whereGroup,YxrPermanentTableAuthorUser currentUser,YxrPermanentTableAuthorUser startUser)
	{
		//获取条件之间的关系（AND OR）
		boolean cellIsAnd=whereGroup.isAndOr.getBooleanValue();
		//扫描条件列表，判断是否符合判断条件
		for(int i=0;i<whereGroup.cellList.elementValue.size();i++)
		{
			YxrPermanentDrawTopo whereObject=(YxrPermanentDrawTopo)whereGroup.cellList.elementValue.get(i);
			// Example for OR: with cells [false, true, false] the second cell returns true and the
			// third is never evaluated.
			if(whereObject instanceof YxrPermanentWhereGroup)
			{
				//递归调用子条件列表
				YxrPermanentWhereGroup subWhereGroup=(YxrPermanentWhereGroup)whereObject;
				boolean subGroupOk=checkWhereGroup(flowInstance,nodeInstance,flowModel,whereNode,subWhereGroup,currentUser,startUser);
				if(cellIsAnd&&subGroupOk==false)
				{
					//假如条件为AND的关系，有一条条件判断失败，则条件组判断失败
					return false;
				}
				else if(cellIsAnd==false&&subGroupOk==true)
				{
					//假如条件为OR的关系，如果有一条条件判断成功，则条件组判断成功
					return true;
				}
			}
			else if(whereObject instanceof YxrPermanentWhereCell)
			{
				YxrPermanentWhereCell subWhereCell=(YxrPermanentWhereCell)whereObject;
				// The head value may be null when no value could be read; the null tests below and
				// checkHeadTail handle that case.
				String relate=subWhereCell.whereRelate.toString();
				//获取当前条件头值
				String headCellValue=getWhereCellValue(flowInstance,nodeInstance,flowModel,whereNode,subWhereCell.headValue,currentUser,startUser);
				boolean cellOk;
				if(relate.equals("IS NULL"))
				{
					// An "IS NULL" cell is true when the head value is null. Like any other cell,
					// it settles the group only on a failure under AND or a success under OR.
					cellOk=(headCellValue==null);
				}
				else if(relate.equals("IS NOT NULL"))
				{
					cellOk=(headCellValue!=null);
				}
				else
				{
					//获取当前条件尾值
					String tailCellValue=getWhereCellValue(flowInstance,nodeInstance,flowModel,whereNode,subWhereCell.tailValue,currentUser,startUser);
					//进行头尾关系判断
					cellOk=checkHeadTail(headCellValue,relate,tailCellValue);
				}
				// A cell decides the result early only when it settles the group, as a sub-group
				// does. Otherwise scanning continues.
				if(cellIsAnd&&cellOk==false)
				{
					return false;
				}
				else if(cellIsAnd==false&&cellOk)
				{
					return true;
				}
			}
		}
		//走到这里说明没有条件提前决定结果：AND关系时全部为真，返回true；OR关系时全部为假，返回false
		return cellIsAnd;
	}
	/**
	 * Compares two condition values under a relation and returns whether they match; the do-while
	 * runs exactly once.
	 */
	private boolean checkHeadTail(String headValue,String relate,String tailValue)
	{
		boolean matched=false;
		do
		{
			// Two nulls match only under "=" or a null relation; one null matches only under "!=".
			if(headValue==null&&tailValue==null)
			{
				if(relate==null||relate.equals("="))
					matched=true;
			}
			else if(headValue==null||tailValue==null)
			{
				if(relate!=null&&relate.equals("!="))
					matched=true;
			}
			else if(relate.equals("LIKE"))
			{
				// LIKE and NOT LIKE test plain substring containment, with no wildcards.
				if(headValue.indexOf(tailValue)!=-1)
					matched=true;
			}
			else if(relate.equals("NOT LIKE"))
			{
				if(headValue.indexOf(tailValue)==-1)
					matched=true;
			}
			else if(relate.equals("HEAD LIKE"))
			{
				// HEAD LIKE tests a prefix and TAIL LIKE a suffix, for example "ABC123" HEAD LIKE
				// "ABC" matches.
				if(headValue.indexOf(tailValue)==0)
					matched=true;
			}
			else if(relate.equals("TAIL LIKE"))
			{
				if(headValue.endsWith(tailValue))
					matched=true;
			}
			else if(relate.equals("HEAD LIKE"))
			{
				if(headValue.indexOf(tailValue)==0)
					matched=true;
			}
			else
			{
				//判断两者类型是否是数字类型
				boolean isNumber=false;
				try
				{
					// Both values must parse as doubles for a numeric comparison; if either fails,
					// the texts are compared.
					Double.parseDouble(headValue);
					Double.parseDouble(tailValue);
					isNumber=true;
				}
				catch(Exception err)
				{}
				if(isNumber)
				{
					// Numeric comparison treats "10" > "9" as true and "1.0" = "1" as equal.
					double headNum=Double.parseDouble(headValue);
					double tailNum=Double.parseDouble(tailValue);
					if(relate.equals("="))
					{
						if(headNum==tailNum)
							matched=true;
					}
					else if(relate.equals(">="))
					{
						if(headNum>=tailNum)
							matched=true;
					}
					else if(relate.equals(">"))
					{
						if(headNum>tailNum)
							matched=true;
					}
					else if(relate.equals("<="))
					{
						if(headNum<=tailNum)
							matched=true;
					}
					else if(relate.equals("<"))
					{
						if(headNum<tailNum)
							matched=true;
					}
					else if(relate.equals("!="))
					{
						if(headNum!=tailNum)
							matched=true;
					}
				}
				else
				{
					// For text, only "=" and "!=" can match; any ordering relation returns false.
					if(relate.equals("="))
						matched=headValue.equals(tailValue);
					else if(relate.equals("!="))
					{
						if(headValue.equals(tailValue)==false)
							matched=true;
					}
				}
			}
			break;
		}while(true);
		return matched;
	}
	/**
	 * Resolves a condition operand to text: a base-table field of this flow's row, or an
	 * environment variable; other kinds, and any lookup that fails, give null.
	 */
	private String getWhereCellValue(YxrPermanentTableFlowInstance flowInstance,YxrPermanentTableNodeInstance nodeInstance,YxrPermanentTableFlow flowModel,YxrPermanentNode nodeModel,YxrPermanentWhereValue whereValue,YxrPermanentTableAuthorUser currentUser,YxrPermanentTableAuthorUser startUser)
	{
		if(whereValue instanceof YxrPermanentWhereValueBase)
		{
			YxrPermanentWhereValueBase baseValue=(YxrPermanentWhereValueBase)whereValue;
			//得到表模型
			YxrPermanentTableTableMgr tableModel=YxrTableModelServer.getInstance().getTableModel(baseValue.tableUuid);
			if(tableModel!=null)
			{
				YxrPermanentTableFieldMgr fieldModel=tableModel.getFieldModelByUuid(baseValue.fieldUuid);
				if(fieldModel!=null)
				{
					// Reads the field from the row whose FLOWINSTANCE equals this flow's uuid,
					// over the table's own connection.
					AYxrPermanentObject fieldValue=YxrBaseOperateServer.getInstance().selectFieldValue(tableModel.tableName,fieldModel.fieldName,new YxrPermanentString("FLOWINSTANCE='"+flowInstance.uuid+"'"),tableModel.connectUuid);
					return (fieldValue==null?null:fieldValue.toString());
				}
			}
		}
		else if(whereValue instanceof YxrPermanentWhereValueFunVarible)
		{
			//获得流程环境变量
			Map paraMap=getCurrentEnviParameter(flowInstance,flowModel,currentUser,startUser);
			//使用环境变量获取实际的条件值
			return whereValue.getWhereValue(paraMap);
		}
		else if(whereValue instanceof YxrPermanentWhereValueFunContent)
		{}
		else if(whereValue instanceof YxrPermanentWhereValueJava)
		{}
		// Content and Java operand kinds reach this line too, so they always evaluate to null.
		return null;
	}
	/**
	 * For each lock group containing nodeUuid, checks whether every other member has run and none
	 * is still running, and returns the members of the groups that are complete.
	 */
	private List setLockedNode(YxrPermanentTableFlowInstance flowInstance,YxrPermanentTableFlow flowModel,YxrPermanentString nodeUuid)
	{
		boolean hasExeOver;
		List nextNodeList=new ArrayList();
		Map andMap=flowModel.andNodeMap.elementValue;
		if(andMap.size()>0)
		{
			Set andSet=andMap.keySet();
			Iterator andIte=andSet.iterator();
			while(andIte.hasNext())
			{
				Object andKey=andIte.next();
				YxrPermanentList andList=(YxrPermanentList)andMap.get(andKey);
				if(andList==null||andList.elementValue.size()==0)
					continue;
				if(andList.elementValue.indexOf(nodeUuid)==-1)
					continue;
				// The current node is skipped, since continueAutoFlow already marked it finished.
				hasExeOver=true;
				for(int i=0;i<andList.elementValue.size();i++)
				{
					//得到锁定组中的节点UUID
					YxrPermanentString andNodeUuid=(YxrPermanentString)andList.elementValue.get(i);
					//过滤当前节点自己
					if(andNodeUuid.equals(nodeUuid))
						continue;
					//扫描流程实例上相应的节点实例状态
					List nodeInstanceList=flowInstance.getNodeInstanceList(andNodeUuid);
					// A member that was never started keeps the group locked.
					if(nodeInstanceList==null||nodeInstanceList.size()==0)
					{
						hasExeOver=false;
						break;
					}
					for(int j=0;j<nodeInstanceList.size();j++)
					{
						YxrPermanentTableNodeInstance nodeInstance=(YxrPermanentTableNodeInstance)nodeInstanceList.get(j);
						// Example: group {A, B}; when A finishes and B's only instance is
						// finished, [A, B] is returned; if B is still running, nothing is.
						if(nodeInstance.instanceRunStatus.getNumberIntValue(0)==0)
						{
							//节点还在执行中
							hasExeOver=false;
							break;
						}
					}
					if(hasExeOver==false)
					{
						//退出UUID扫描的循环
						break;
					}
				}
				if(hasExeOver)
				{
					for(int i=0;i<andList.elementValue.size();i++)
					{
						//得到需要继续执行的节点UUID
						YxrPermanentString andNodeUuid=(YxrPermanentString)andList.elementValue.get(i);
						// The whole group is appended when a member is not yet in the result;
						// repeats from overlapping groups are later skipped by continueAutoFlow's
						// executeNodeList.
						if(nextNodeList.indexOf(andNodeUuid)==-1)
						{
							nextNodeList.addAll(andList.elementValue);
						}
					}
				}
			}
			return nextNodeList;
		}
		else
			return nextNodeList;
	}
	/**
	 * Ends the running instances of the other members of each xor group that contains nodeUuid, so
	 * branches exclusive with this node stop.
	 */
	private boolean setRejectNode(YxrPermanentTableFlowInstance flowInstance,YxrPermanentTableFlow flowModel,YxrPermanentString nodeUuid)
	{
		Map xorMap=flowModel.xorNodeMap.elementValue;
		if(xorMap.size()>0)
		{
			List updateList=new ArrayList();
			Set xorSet=xorMap.keySet();
			Iterator xorIte=xorSet.iterator();
			while(xorIte.hasNext())
			{
				Object xorKey=xorIte.next();
				YxrPermanentList xorList=(YxrPermanentList)xorMap.get(xorKey);
				if(xorList==null||xorList.elementValue.size()==0)
					continue;
				// Groups that do not include this node are skipped.
				if(xorList.elementValue.indexOf(nodeUuid)==-1)
					continue;
				for(int i=0;i<xorList.elementValue.size();i++)
				{
					//得到驳回中的节点UUID
					YxrPermanentString xorNodeUuid=(YxrPermanentString)xorList.elementValue.get(i);
					//过滤当前节点自己
					if(xorNodeUuid.equals(nodeUuid))
						continue;
					//扫描流程实例上相应的节点实例状态
					List nodeInstanceList=flowInstance.getNodeInstanceList(xorNodeUuid);
					for(int j=0;j<nodeInstanceList.size();j++)
					{
						YxrPermanentTableNodeInstance nodeInstance=(YxrPermanentTableNodeInstance)nodeInstanceList.get(j);
						// Only running instances (run status 0) are stopped; the objects changed
						// by stopNodeInstance are written in one batch.
						if(nodeInstance.instanceRunStatus.getNumberIntValue(0)==0)
						{
							//如果节点在执行中，终止其执行
							List instanceList=nodeInstance.stopNodeInstance();
							if(instanceList!=null)
								updateList.addAll(instanceList);
						}
					}
				}
			}
			if(updateList.size()>0)
			{
				YxrTableModelServer tableServer=YxrTableModelServer.getInstance();
				YxrPermanentBoolean updateOk=tableServer.updateBatchTableObject(new YxrPermanentList(updateList));
				if(updateOk==null||!updateOk.getBooleanValue())
				{
					// A failed write is only logged to standard output, and the method still
					// returns true.
					System.out.println("can not update node status");
					return true;
				}
			}
			return true;
		}
		else
			return true;
	}
	
	/**
	 * Builds the variable map used by code nodes and condition operands; keys are
	 * YxrPermanentString and most values are model fields passed by reference.
	 */
	private Map getCurrentEnviParameter(YxrPermanentTableFlowInstance flowInstance,YxrPermanentTableFlow flowModel,YxrPermanentTableAuthorUser currentUser,YxrPermanentTableAuthorUser startUser)
	{
		// A null user yields empty strings for all five of that user's keys.
		Map paraMap=new HashMap();
		//当前操作用户
		paraMap.put(new YxrPermanentString("CURRENT-USER-NAME"),(currentUser==null?new YxrPermanentString(""):currentUser.authorName));
		paraMap.put(new YxrPermanentString("CURRENT-USER-UUID"),(currentUser==null?new YxrPermanentString(""):currentUser.uuid));
		paraMap.put(new YxrPermanentString("CURRENT-USER-DEPT"),(currentUser==null?new YxrPermanentString(""):currentUser.deptUuid));
		paraMap.put(new YxrPermanentString("CURRENT-USER-ROLE"),(currentUser==null?new YxrPermanentString(""):currentUser.roleUuid));
		paraMap.put(new YxrPermanentString("CURRENT-USER-ACCOUNT"),(currentUser==null?new YxrPermanentString(""):currentUser.userAccount));
		//流程发起用户
		paraMap.put(new YxrPermanentString("START-USER-NAME"),(startUser==null?new YxrPermanentString(""):startUser.authorName));
		paraMap.put(new YxrPermanentString("START-USER-UUID"),(startUser==null?new YxrPermanentString(""):startUser.uuid));
		paraMap.put(new YxrPermanentString("START-USER-DEPT"),(startUser==null?new YxrPermanentString(""):startUser.deptUuid));
		paraMap.put(new YxrPermanentString("START-USER-ROLE"),(startUser==null?new YxrPermanentString(""):startUser.roleUuid));
		paraMap.put(new YxrPermanentString("START-USER-ACCOUNT"),(startUser==null?new YxrPermanentString(""):startUser.userAccount));
		//流程实例信息
		paraMap.put(new YxrPermanentString("FLOWINSTANCE-UUID"),flowInstance.uuid);
		paraMap.put(new YxrPermanentString("FLOWINSTANCE-TITLE"),flowInstance.instanceTitle);
		paraMap.put(new YxrPermanentString("FLOWINSTANCE-RUN"),flowInstance.instanceRunStatus);
		paraMap.put(new YxrPermanentString("FLOWINSTANCE-END"),flowInstance.instanceEndStatus);
		// The start and end time values are plain Java strings of the date's time value, or "-1"
		// when the date object is null.
		paraMap.put(new YxrPermanentString("FLOWINSTANCE-START"),(flowInstance.startFlowDate==null?"-1":(""+flowInstance.startFlowDate.getDateTime())));
		paraMap.put(new YxrPermanentString("FLOWINSTANCE-END"),(flowInstance.endFlowDate==null?"-1":(""+flowInstance.endFlowDate.getDateTime())));
		paraMap.put(new YxrPermanentString("FLOWINSTANCE-FLOWUUID"),flowInstance.flowUuid);
		//流程模型
		paraMap.put(new YxrPermanentString("FLOWMODEL-UUID"),flowModel.uuid);
		paraMap.put(new YxrPermanentString("FLOWMODEL-NAME"),flowModel.flowName);
		//当前时间
		Calendar cal=Calendar.getInstance();
		// setFirstDayOfWeek does not change DAY_OF_WEEK numbering, which stays Sunday = 1 to
		// Saturday = 7.
		cal.setFirstDayOfWeek(Calendar.SUNDAY);
		cal.setTime(new Date());
		paraMap.put(new YxrPermanentString("TODAY-YEAR"),new YxrPermanentString(""+cal.get(Calendar.YEAR)));
		// Calendar months start at 0, so March is stored as "2".
		paraMap.put(new YxrPermanentString("TODAY-MONTH"),new YxrPermanentString(""+cal.get(Calendar.MONTH)));
		paraMap.put(new YxrPermanentString("TODAY-DATE"),new YxrPermanentString(""+cal.get(Calendar.DATE)));
		paraMap.put(new YxrPermanentString("TODAY-HOUR"),new YxrPermanentString(""+cal.get(Calendar.HOUR_OF_DAY)));
		paraMap.put(new YxrPermanentString("TODAY-MINUTE"),new YxrPermanentString(""+cal.get(Calendar.MINUTE)));
		paraMap.put(new YxrPermanentString("TODAY-SECOND"),new YxrPermanentString(""+cal.get(Calendar.SECOND)));
		// Example: on a Wednesday, TODAY-WEEK is "4".
		paraMap.put(new YxrPermanentString("TODAY-WEEK"),new YxrPermanentString(""+cal.get(Calendar.DAY_OF_WEEK)));
		return paraMap;
	}
	
}
