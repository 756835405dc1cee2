/*
 * Answers routing questions about a running flow instance and performs task-level actions,
 * delegating to YxrWorkInstanceServer, YxrWorkFlowServer, YxrTableModelServer and YxrAuthorServer.
 * Queries follow one lookup chain: flow instance, then the node instance (except in
 * getScopeNodeUserList and getScopeNodeAndUserMap), then the flow model, returning an empty list
 * or map as soon as a link is missing. Candidate nodes come from a comma-separated selection, the
 * whole model, or the model's successors of the current node. User variants then ask each action
 * node for its authorised users. Action methods load the task instance by UUID and answer "1" or a
 * Chinese message.
 */
package com.galvolor.business;

import com.galvolor.author.server.YxrAuthorServer;
import com.galvolor.author.server.inter.IYxrAuthorInstance;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentNodeAction;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;
import com.galvolor.permanent.YxrPermanentTableTaskInstance;
import com.galvolor.table.server.YxrTableModelServer;
import com.galvolor.work.server.YxrWorkFlowServer;
import com.galvolor.work.server.YxrWorkInstanceServer;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程信息服务
 */
public class YxrPlateFlowNodeServer {
	/**
	 * 单例
	 */
	private static YxrPlateFlowNodeServer instance = new YxrPlateFlowNodeServer();

	/**
	 * Returns the instance created eagerly at class load; the class keeps no other state, so each
	 * call works only on its arguments and the servers it consults.
	 */
	public static YxrPlateFlowNodeServer getInstance() {
		return instance;
	}

	/**
	 * Private, so the instance behind getInstance is the only one this class creates.
	 */
	private YxrPlateFlowNodeServer() {
	}

	/**
	 * 功能：获取选择范围内的节点，未选择时返回流程的全部节点
	 * 
	 * @param flowInstanceUuid
	 *            流程实例NUID
	 * @param nodeInstanceUuid
	 *            当前节点实例NUID
	 * @param selectNodeUuid
	 *            选择的节点UUID，逗号分隔
	 */
	public YxrPermanentList getScopeNodeList(YxrPermanentString flowInstanceUuid, YxrPermanentString nodeInstanceUuid,
			YxrPermanentString selectNodeUuid) {
		// The node instance is only checked for existence here; any missing link leaves the
		// returned list empty.
		YxrPermanentList nodeList = new YxrPermanentList();
		// 获取当前流程实例
		YxrPermanentTableFlowInstance flowInstance = YxrWorkInstanceServer.getInstance()
				.getFlowInstance(flowInstanceUuid);
		if (flowInstance == null) {
			return nodeList;
		}
		// 当前节点实例
		YxrPermanentTableNodeInstance nodeInstance = flowInstance.getNodeInstance(nodeInstanceUuid);
		if (nodeInstance == null) {
			return nodeList;
		}
		// 当前流程模型
		YxrPermanentTableFlow flowModel = YxrWorkFlowServer.getInstance().getWorkFlow(flowInstance.flowUuid);
		if (flowModel == null) {
			return nodeList;
		}

		// A selection such as "n1,n3" yields model nodes n1 and n3 in that order; ids the model
		// doesn't know are dropped, pieces are not trimmed, and a repeated id adds its node twice.
		// A null or empty selection takes every node of the model.
		if (selectNodeUuid != null && selectNodeUuid.toString().length() != 0) {
			String[] nodeUuidArr = selectNodeUuid.toString().split(",");
			for (int i = 0; i < nodeUuidArr.length; i++) {
				YxrPermanentNode flowNode = flowModel.getFlowNode(new YxrPermanentString(nodeUuidArr[i]));
				if (flowNode != null) {
					nodeList.elementValue.add(flowNode);
				}
			}
		} else {
			nodeList.elementValue.addAll(flowModel.nodeList.elementValue);
		}

		return nodeList;
	}

	/**
	 * 功能：获取后续节点
	 * 
	 * @param flowInstanceUuid
	 *            流程实例NUID
	 * @param nodeInstanceUuid
	 *            当前节点实例NUID
	 */
	public YxrPermanentList getNextNodeList(YxrPermanentString flowInstanceUuid, YxrPermanentString nodeInstanceUuid) {
		// Candidates come from the model's transition graph for the current node instance's node
		// UUID, never from a selection.
		YxrPermanentList nodeList = new YxrPermanentList();
		// 获取当前流程实例
		YxrPermanentTableFlowInstance flowInstance = YxrWorkInstanceServer.getInstance()
				.getFlowInstance(flowInstanceUuid);
		if (flowInstance == null) {
			return nodeList;
		}
		// 当前节点实例
		YxrPermanentTableNodeInstance nodeInstance = flowInstance.getNodeInstance(nodeInstanceUuid);
		if (nodeInstance == null) {
			return nodeList;
		}
		// 当前流程模型
		YxrPermanentTableFlow flowModel = YxrWorkFlowServer.getInstance().getWorkFlow(flowInstance.flowUuid);
		if (flowModel == null) {
			return nodeList;
		}
		// Each successor UUID is resolved to its node in the order the model returns them; UUIDs
		// with no node are skipped.
		List nodeUuidList = flowModel.getNextNodeList(nodeInstance.nodeUuid);
		for (int i = 0; i < nodeUuidList.size(); i++) {
			YxrPermanentString nodeUuid = (YxrPermanentString) nodeUuidList.get(i);
			YxrPermanentNode flowNode = flowModel.getFlowNode(nodeUuid);
			if (flowNode != null) {
				nodeList.elementValue.add(flowNode);
			}
		}
		return nodeList;
	}

	/**
	 * 功能：获取选择范围内节点的权限用户
	 * 
	 * @param flowInstanceUuid
	 *            流程实例NUID
	 * @param nodeInstanceUuid
	 *            当前节点实例NUID
	 * @param selectNodeUuid
	 *            选择的节点UUID，逗号分隔
	 */
	public YxrPermanentList getScopeNodeUserList(YxrPermanentString flowInstanceUuid,
			YxrPermanentString nodeInstanceUuid, YxrPermanentString selectNodeUuid) {
		// No node instance is looked up, so only the flow instance and the flow model must exist.
		YxrPermanentList userList = new YxrPermanentList();
		// 获取当前流程实例
		YxrPermanentTableFlowInstance flowInstance = YxrWorkInstanceServer.getInstance()
				.getFlowInstance(flowInstanceUuid);
		if (flowInstance == null) {
			return userList;
		}
		// 当前流程模型
		YxrPermanentTableFlow flowModel = YxrWorkFlowServer.getInstance().getWorkFlow(flowInstance.flowUuid);
		if (flowModel == null) {
			return userList;
		}

		List nodeList = new ArrayList();
		// Same selection rule as getScopeNodeList, collected into a plain list before the user
		// lookup.
		if (selectNodeUuid != null && selectNodeUuid.toString().length() != 0) {
			String[] nodeUuidArr = selectNodeUuid.toString().split(",");
			for (int i = 0; i < nodeUuidArr.length; i++) {
				YxrPermanentNode flowNode = flowModel.getFlowNode(new YxrPermanentString(nodeUuidArr[i]));
				if (flowNode != null) {
					nodeList.add(flowNode);
				}
			}
		} else {
			nodeList.addAll(flowModel.nodeList.elementValue);
		}

		// The start user and the full user list are fetched once, only when there is at least one
		// candidate node, and reused for every node's rule.
		if (nodeList.size() > 0) {
			// 启动用户
			YxrPermanentTableAuthorUser startUser = (YxrPermanentTableAuthorUser) YxrAuthorServer.getInstance()
					.getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER), flowInstance.startUserUuid);
			YxrPermanentList allUserList = YxrAuthorServer.getInstance().getAuthorUserList();
			for (int i = 0; i < nodeList.size(); i++) {
				YxrPermanentNode flowNode = (YxrPermanentNode) nodeList.get(i);
				// Only action nodes yield users; other node kinds add nothing. The start user is
				// passed for both of the last two arguments.
				if (flowNode instanceof YxrPermanentNodeAction) {
					YxrPermanentNodeAction actionNode = (YxrPermanentNodeAction) flowNode;
					List authorUserList = actionNode.getNodeAuthUser(flowInstance, flowModel, allUserList, startUser,
							startUser);
					if (authorUserList == null || authorUserList.size() == 0) {
						continue;
					}
					for (int j = 0; j < authorUserList.size(); j++) {
						YxrPermanentTableAuthorUser nodeUser = (YxrPermanentTableAuthorUser) authorUserList.get(j);
						// indexOf relies on equals, so a user authorised on several nodes appears
						// once, where first met: nodes A→[u1,u2] and B→[u2,u3] give [u1,u2,u3].
						if (userList.elementValue.indexOf(nodeUser) != -1) {
							continue;
						}
						userList.elementValue.add(nodeUser);
					}
				}
			}
		}

		return userList;
	}

	/**
	 * 功能：获取后续节点的权限用户
	 * 
	 * @param flowInstanceUuid
	 *            流程实例NUID
	 * @param nodeInstanceUuid
	 *            当前节点实例NUID
	 */
	public YxrPermanentList getNextNodeUserList(YxrPermanentString flowInstanceUuid,
			YxrPermanentString nodeInstanceUuid) {
		// Successor lookup as in getNextNodeList, followed by the merged, de-duplicated user
		// collection of getScopeNodeUserList.
		YxrPermanentList userList = new YxrPermanentList();
		// 获取当前流程实例
		YxrPermanentTableFlowInstance flowInstance = YxrWorkInstanceServer.getInstance()
				.getFlowInstance(flowInstanceUuid);
		if (flowInstance == null) {
			return userList;
		}
		// 当前节点实例
		YxrPermanentTableNodeInstance nodeInstance = flowInstance.getNodeInstance(nodeInstanceUuid);
		if (nodeInstance == null) {
			return userList;
		}
		// 当前流程模型
		YxrPermanentTableFlow flowModel = YxrWorkFlowServer.getInstance().getWorkFlow(flowInstance.flowUuid);
		if (flowModel == null) {
			return userList;
		}
		List nextNodeList = flowModel.getNextNodeList(nodeInstance.nodeUuid);
		List flowNodeList = new ArrayList();
		for (int i = 0; i < nextNodeList.size(); i++) {
			YxrPermanentString nextNodeUuid = (YxrPermanentString) nextNodeList.get(i);
			YxrPermanentNode flowNode = flowModel.getFlowNode(nextNodeUuid);
			// A UUID with no model node adds null here; null fails the instanceof test below, so
			// it is skipped without error, yet it still makes the list non-empty and triggers the
			// user lookups.
			flowNodeList.add(flowNode);
		}
		if (flowNodeList.size() > 0) {
			// 启动用户
			YxrPermanentTableAuthorUser startUser = (YxrPermanentTableAuthorUser) YxrAuthorServer.getInstance()
					.getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER), flowInstance.startUserUuid);
			YxrPermanentList allUserList = YxrAuthorServer.getInstance().getAuthorUserList();
			for (int i = 0; i < flowNodeList.size(); i++) {
				YxrPermanentNode flowNode = (YxrPermanentNode) flowNodeList.get(i);
				if (flowNode instanceof YxrPermanentNodeAction) {
					YxrPermanentNodeAction actionNode = (YxrPermanentNodeAction) flowNode;
					List authorUserList = actionNode.getNodeAuthUser(flowInstance, flowModel, allUserList, startUser,
							startUser);
					if (authorUserList == null || authorUserList.size() == 0) {
						continue;
					}
					for (int j = 0; j < authorUserList.size(); j++) {
						YxrPermanentTableAuthorUser nodeUser = (YxrPermanentTableAuthorUser) authorUserList.get(j);
						if (userList.elementValue.indexOf(nodeUser) != -1) {
							continue;
						}
						userList.elementValue.add(nodeUser);
					}
				}
			}
		}
		return userList;
	}

	/**
	 * 功能：获取选择范围内的节点及其权限用户
	 * 
	 * @param flowInstanceUuid
	 *            流程实例NUID
	 * @param nodeInstanceUuid
	 *            当前节点实例NUID
	 * @param selectNodeUuid
	 *            选择节点
	 */
	public YxrPermanentMap getScopeNodeAndUserMap(YxrPermanentString flowInstanceUuid,
			YxrPermanentString nodeInstanceUuid, YxrPermanentString selectNodeUuid) {
		// Builds the same node set as getScopeNodeUserList but keeps users grouped per node
		// instead of merging them into one list.
		YxrPermanentMap nodeUserMap = new YxrPermanentMap();
		// 获取当前流程实例
		YxrPermanentTableFlowInstance flowInstance = YxrWorkInstanceServer.getInstance()
				.getFlowInstance(flowInstanceUuid);
		if (flowInstance == null) {
			return nodeUserMap;
		}
		// 当前流程模型
		YxrPermanentTableFlow flowModel = YxrWorkFlowServer.getInstance().getWorkFlow(flowInstance.flowUuid);
		if (flowModel == null) {
			return nodeUserMap;
		}
		List nodeList = new ArrayList();
		if (selectNodeUuid != null && selectNodeUuid.toString().length() != 0) {
			String[] nodeUuidArr = selectNodeUuid.toString().split(",");
			for (int i = 0; i < nodeUuidArr.length; i++) {
				YxrPermanentNode flowNode = flowModel.getFlowNode(new YxrPermanentString(nodeUuidArr[i]));
				if (flowNode != null) {
					nodeList.add(flowNode);
				}
			}
		} else {
			nodeList.addAll(flowModel.nodeList.elementValue);
		}

		if (nodeList.size() > 0) {
			// 启动用户
			YxrPermanentTableAuthorUser startUser = (YxrPermanentTableAuthorUser) YxrAuthorServer.getInstance()
					.getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER), flowInstance.startUserUuid);
			YxrPermanentList allUserList = YxrAuthorServer.getInstance().getAuthorUserList();
			for (int i = 0; i < nodeList.size(); i++) {
				YxrPermanentNode flowNode = (YxrPermanentNode) nodeList.get(i);
				if (flowNode instanceof YxrPermanentNodeAction) {
					YxrPermanentNodeAction actionNode = (YxrPermanentNodeAction) flowNode;
					List authorUserList = actionNode.getNodeAuthUser(flowInstance, flowModel, allUserList, startUser,
							startUser);
					if (authorUserList == null || authorUserList.size() == 0) {
						continue;
					}
					// Non-action nodes and nodes with no authorised users get no entry, so there
					// can be fewer keys than selected nodes; a node selected twice is put twice,
					// the later list replacing the earlier.
					nodeUserMap.elementValue.put(flowNode, new YxrPermanentList(authorUserList));
				}
			}
		}
		return nodeUserMap;
	}

	/**
	 * 功能：获取后续节点及其权限用户
	 * 
	 * @param flowInstanceUuid
	 *            流程实例NUID
	 * @param nodeInstanceUuid
	 *            当前节点实例NUID
	 */
	public YxrPermanentMap getNextNodeAndUserMap(YxrPermanentString flowInstanceUuid,
			YxrPermanentString nodeInstanceUuid) {
		// Successor-based counterpart of getScopeNodeAndUserMap; unlike getNextNodeUserList, it
		// drops UUIDs with no model node before the user lookups.
		YxrPermanentMap nodeUserMap = new YxrPermanentMap();
		// 获取当前流程实例
		YxrPermanentTableFlowInstance flowInstance = YxrWorkInstanceServer.getInstance()
				.getFlowInstance(flowInstanceUuid);
		if (flowInstance == null) {
			return nodeUserMap;
		}
		// 当前节点实例
		YxrPermanentTableNodeInstance nodeInstance = flowInstance.getNodeInstance(nodeInstanceUuid);
		if (nodeInstance == null) {
			return nodeUserMap;
		}
		// 当前流程模型
		YxrPermanentTableFlow flowModel = YxrWorkFlowServer.getInstance().getWorkFlow(flowInstance.flowUuid);
		if (flowModel == null) {
			return nodeUserMap;
		}
		List nextNodeList = flowModel.getNextNodeList(nodeInstance.nodeUuid);
		List nodeList = new ArrayList();
		for (int i = 0; i < nextNodeList.size(); i++) {
			YxrPermanentString nodeUuid = (YxrPermanentString) nextNodeList.get(i);
			YxrPermanentNode flowNode = flowModel.getFlowNode(nodeUuid);
			if (flowNode != null) {
				nodeList.add(flowNode);
			}
		}
		if (nodeList.size() > 0) {
			// 启动用户
			YxrPermanentTableAuthorUser startUser = (YxrPermanentTableAuthorUser) YxrAuthorServer.getInstance()
					.getAuthorByUuid(new YxrPermanentNumber(IYxrAuthorInstance.AUTHOR_USER), flowInstance.startUserUuid);
			YxrPermanentList allUserList = YxrAuthorServer.getInstance().getAuthorUserList();
			for (int i = 0; i < nodeList.size(); i++) {
				YxrPermanentNode flowNode = (YxrPermanentNode) nodeList.get(i);
				if (flowNode instanceof YxrPermanentNodeAction) {
					YxrPermanentNodeAction actionNode = (YxrPermanentNodeAction) flowNode;
					List authorUserList = actionNode.getNodeAuthUser(flowInstance, flowModel, allUserList, startUser,
							startUser);
					if (authorUserList == null || authorUserList.size() == 0) {
						continue;
					}
					nodeUserMap.elementValue.put(flowNode, new YxrPermanentList(authorUserList));
				}
			}
		}
		return nodeUserMap;
	}

	/**
	 * 回退流程
	 * 
	 * @param taskInstanceUuid
	 *            任务实例NUID
	 * @param backUserUuid
	 *            指定退回的用户NUID，可为null
	 * @param backTypePer
	 *            回退的方式，“当前节点”
	 *            ，“当前节点且删除”，“上一节点”，“上一节点且删除”，默认值是“当前节点”
	 *            0:current_node,1:prev_node,2:current_node_and_delete,3:prev_node_and_delete
	 * @param currentUserUuid
	 *            当前用户NUID
	 * @return 1-回退成功，其它-错误信息
	 */
	public YxrPermanentString rebackFlowInstance(YxrPermanentString taskInstanceUuid,
			YxrPermanentString currentUserUuid, YxrPermanentString backUserUuid, YxrPermanentString backTypePer,
			YxrPermanentMap dataParaMap) {
		// The parameter order is task, current user, back user, back type, form data. Every
		// failure before the engine call returns a Chinese message and leaves the flow untouched.
		YxrPermanentString result = new YxrPermanentString();
		YxrPermanentTableTaskInstance tmpTaskInstance = new YxrPermanentTableTaskInstance();
		// The task UUID sits inside a UUID='...' condition with each single quote doubled, so it
		// stays one literal; a null argument becomes the text "null" through String.valueOf.
		YxrPermanentTableTaskInstance taskInstance = (YxrPermanentTableTaskInstance) YxrTableModelServer.getInstance()
				.selectTableObject(tmpTaskInstance,
						new YxrPermanentString("UUID='" + String.valueOf(taskInstanceUuid).replace("'", "''") + "'"));
		if (taskInstance == null) {
			result.elementValue = "没有找到任务实例";
			return result;
		}

		// 查找流程实例
		YxrPermanentTableFlowInstance flowInstance = YxrWorkInstanceServer.getInstance()
				.getFlowInstance(taskInstance.flowInstance);
		if (flowInstance == null) {
			result.elementValue = "没有找到流程实例";
			return result;
		}
		// 查找节点实例
		YxrPermanentTableNodeInstance nodeInstance = flowInstance.getNodeInstance(taskInstance.nodeInstance);
		if (nodeInstance == null) {
			result.elementValue = "没有找到节点实例";
			return result;
		}
		// 查找流程模型
		YxrPermanentTableFlow flowModel = YxrWorkFlowServer.getInstance().getWorkFlow(flowInstance.flowUuid);
		if (flowModel == null) {
			result.elementValue = "没有找到流程";
			return result;
		}
		List prevNodeList = null;
		// A missing type, or one holding null, means "0". Types 0 and 2 return to every
		// predecessor of the current node in the model graph. Types 1 and 3 return only to the
		// node of the instance recorded as preceding this one. Any other value leaves the target
		// list null and ends with the not-found message.
		String backType = "0";
		if (backTypePer != null && backTypePer.elementValue != null) {
			backType = backTypePer.elementValue;
		}
		if (backType.equals("0") || backType.equals("2")) {
			prevNodeList = flowModel.getPrevNodeList(nodeInstance.nodeUuid);
		} else if (backType.equals("1") || backType.equals("3")) {
			YxrPermanentTableNodeInstance prevNodeInstance = flowInstance.getNodeInstance(nodeInstance.prevNodeInstance);
			if (prevNodeInstance != null) {
				YxrPermanentNode prevNode = flowModel.getFlowNode(prevNodeInstance.nodeUuid);
				if (prevNode != null) {
					prevNodeList = new ArrayList();
					prevNodeList.add(prevNode.uuid);
				}
			}
		}
		if (prevNodeList == null || prevNodeList.size() == 0) {
			result.elementValue = "没有找到回退的节点";
			return result;
		}

		// The return targets are handed to the engine as the next nodes of an ordinary
		// continuation, so going back runs as a forward move onto earlier nodes.
		YxrPermanentList nextNodeList = new YxrPermanentList();
		nextNodeList.elementValue.addAll(prevNodeList);
		// Target users are comma-separated: "u1,u2" becomes two entries, while null or empty
		// leaves the list empty.
		String nextUser = "";
		if (backUserUuid != null) {
			nextUser = backUserUuid.toString();
		}
		YxrPermanentList nextUserList = new YxrPermanentList();
		if (nextUser != null && nextUser.length() > 0) {
			String[] nextUserArray = nextUser.split(",");
			for (int i = 0; i < nextUserArray.length; i++) {
				nextUserList.elementValue.add(new YxrPermanentString(nextUserArray[i]));
			}
		}
		YxrWorkInstanceServer instanceServer = YxrWorkInstanceServer.getInstance();
		YxrPermanentResponse response = instanceServer.continueAutoFlow(taskInstance.flowInstance,
				taskInstance.nodeInstance, taskInstanceUuid, currentUserUuid, dataParaMap, nextUserList, nextNodeList);
		// Success is assumed, then replaced by the engine's message, or a generic unknown-error
		// text, when the response status is false.
		result.elementValue = "1";
		if (!response.status.getBooleanValue()) {
			if (response.result == null) {
				result.elementValue = "未知错误";
			} else {
				result.elementValue = response.result.toString();
			}
		}
		if ((!result.toString().equals("1"))) {
			return result;
		}
		// Deletion runs only after a successful return and only for types 2 and 3. The current
		// node instance and all its task instances go in one batch. A failed delete is only
		// printed, and the result stays "1".
		if ((backType.equals("2") || backType.equals("3"))) {
			YxrPermanentList deleteList = new YxrPermanentList();
			deleteList.elementValue.add(nodeInstance);
			deleteList.elementValue.addAll(nodeInstance.taskInstanceList.elementValue);
			YxrPermanentBoolean deleteOk = YxrTableModelServer.getInstance().deleteBatchTableObject(deleteList);
			if (deleteOk == null || (!deleteOk.getBooleanValue())) {
				System.out.println("remove history failure, nodeInstanceUuid=" + nodeInstance.uuid);
			}
		}
		return result;
	}

	/**
	 * 功能：停止流程，中途处理结束
	 * 
	 * @param taskInstanceUuid
	 *            任务实例NUID
	 * @param currentUserUuid
	 *            当前用户NUID
	 * @param dataParaMap
	 *            历史表单数据
	 * @return 1-停止成功，其它-错误信息
	 */
	public YxrPermanentString stopFlowInstance(YxrPermanentString taskInstanceUuid,
			YxrPermanentString currentUserUuid, YxrPermanentMap dataParaMap) {
		// Loads the task the same way as rebackFlowInstance, then submits the form history before
		// the stop, whatever the stop's outcome.
		YxrPermanentString result = new YxrPermanentString();

		// 获取当前任务实例
		YxrPermanentTableTaskInstance tmpTaskInstance = new YxrPermanentTableTaskInstance();
		YxrPermanentTableTaskInstance taskInstance = (YxrPermanentTableTaskInstance) YxrTableModelServer.getInstance()
				.selectTableObject(tmpTaskInstance,
						new YxrPermanentString("UUID='" + String.valueOf(taskInstanceUuid).replace("'", "''") + "'"));
		if (taskInstance == null) {
			result.elementValue = "没有找到任务实例";
			return result;
		}
		YxrWorkInstanceServer instanceServer = YxrWorkInstanceServer.getInstance();
		// 提交历史数据
		instanceServer.submitHistoryData(dataParaMap, taskInstance.flowInstance, taskInstance.nodeInstance,
				taskInstanceUuid);
		// 停止流程
		YxrPermanentResponse response = instanceServer.stopFlowInstanceManual(taskInstance.flowInstance,
				currentUserUuid);
		// Stopping counts as successful only if the status is true and the response carries no
		// text; any non-empty result, even with a true status, reports failure.
		boolean stopSuccess = false;
		if (response.status.getBooleanValue()) {
			String resultStr = "";
			if (response.result == null) {
				resultStr = "";
			} else {
				resultStr = response.result.toString();
			}
			if (resultStr == null || resultStr.length() == 0) {
				stopSuccess = true;
			}
		}

		if (stopSuccess) {
			result.elementValue = "1";
		} else {
			result.elementValue = "停止流程失败";
		}
		return result;
	}

	/**
	 * 功能：代理用户执行任务
	 * 
	 * @param taskInstanceUuid
	 *            任务实例NUID
	 * @param currentUserUuid
	 *            操作用户NUID
	 * @param executeUserUuid
	 *            代理用户NUID
	 * @return 1-委托成功，其它-错误信息
	 */
	public YxrPermanentString agentUserToExecute(YxrPermanentString taskInstanceUuid,
			YxrPermanentString currentUserUuid, YxrPermanentString executeUserUuid) {
		// Delegation passes the task row's own uuid, together with the flow and node instances
		// that row references, the acting user and the user who will execute.
		YxrPermanentString result = new YxrPermanentString();

		// 获取当前任务实例
		YxrPermanentTableTaskInstance tmpTaskInstance = new YxrPermanentTableTaskInstance();
		YxrPermanentTableTaskInstance taskInstance = (YxrPermanentTableTaskInstance) YxrTableModelServer.getInstance()
				.selectTableObject(tmpTaskInstance,
						new YxrPermanentString("UUID='" + String.valueOf(taskInstanceUuid).replace("'", "''") + "'"));
		if (taskInstance == null) {
			result.elementValue = "没有找到任务实例";
			return result;
		}
		YxrWorkInstanceServer instanceServer = YxrWorkInstanceServer.getInstance();
		// 代理用户执行任务
		YxrPermanentBoolean agentOk = instanceServer.agentUserToExecuteTask(taskInstance.flowInstance,
				taskInstance.nodeInstance, taskInstance.uuid, currentUserUuid, executeUserUuid);
		// A null answer from the engine counts as failure, the same as false.
		boolean agentSuccess = false;
		if (agentOk != null && agentOk.getBooleanValue()) {
			agentSuccess = true;
		}

		if (agentSuccess) {
			result.elementValue = "1";
		} else {
			result.elementValue = "委托处理失败";
		}
		return result;
	}
}
