/*
 * Models a business workflow as a node list, a list of head-to-tail relations between node uuids,
 * and maps that group nodes to run together or exclusively. Navigation scans these lists linearly.
 * getStartNode finds the start node, getNextNodeList and getPrevNodeList follow relations in
 * either direction and return uuids, and getFlowNode turns a uuid back into a node.
 * checkObjectValid checks the graph's shape, and getWorkFlowMaxSize derives a canvas size from
 * node positions.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrDimension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// 业务流程表持久对象
public class YxrPermanentTableFlow extends YxrPermanentTableStatic{

	/*
	 * 流程名称
	 */
	public YxrPermanentString flowName = new YxrPermanentString();

	/*
	 * 流程说明
	 */
	public YxrPermanentString flowMemo = new YxrPermanentString();

	/*
	 * 所属模块UUID
	 */
	public YxrPermanentString moduleUuid = new YxrPermanentString();

	/*
	 * 流程管理员
	 */
	public YxrPermanentString flowManager = new YxrPermanentString();

	/*
	 * 流程监控者
	 */
	public YxrPermanentList flowMonitor = new YxrPermanentList();

	/*
	 * 是否时间触发业务流程
	 */
	public YxrPermanentBoolean isQuartzFlow = new YxrPermanentBoolean(false);

	/*
	 * 流程动态标题
	 */
	public YxrPermanentWhereValue flowTitle = new YxrPermanentWhereValueJava();

	/*
	 * 流程节点集合(YxrPermanentNode)
	 */
	public YxrPermanentList nodeList = new YxrPermanentList();

	/*
	 * 流转关联集合(YxrPermanentFlowRelate)
	 */
	public YxrPermanentList relateList = new YxrPermanentList();

	/*
	 * 并行节点集合
	 */
	public YxrPermanentMap andNodeMap = new YxrPermanentMap();

	/*
	 * 互斥节点集合
	 */
	public YxrPermanentMap xorNodeMap = new YxrPermanentMap();

	public String getTableMemo() {
		return "记录业务流程信息";
	}

	public String toString() {
		return flowName.toString();
	}

	/**
	 * Returns the first start node found, or null if there is none. checkObjectValid rejects flows
	 * that do not have exactly one.
	 */
	public YxrPermanentNode getStartNode() {
		for (int i = 0; i < nodeList.elementValue.size(); i ++) {
			YxrPermanentNode flowNode = (YxrPermanentNode) nodeList.elementValue.get(i);
			if (flowNode instanceof YxrPermanentNodeStart) {
				return flowNode;
			}
		}
		return null;
	}

	/**
	 * <b>function:</b> 获得节点下一步节点集合
	 * @param nodeUuid
	 * @return
	 */
	public List getNextNodeList(YxrPermanentString nodeUuid) {
		// The local list shadows the nodeList field, so here nodeList is the result. It holds tail
		// uuids, not nodes; resolve each with getFlowNode. A relation listed twice yields its uuid
		// twice.
		List nodeList = new ArrayList();
		for (int i = 0; i < relateList.elementValue.size(); i ++) {
			YxrPermanentFlowRelate flowRelate = (YxrPermanentFlowRelate) relateList.elementValue.get(i);
			if (flowRelate.relateHead.equals(nodeUuid)) {
				nodeList.add(flowRelate.relateTail);
			}
		}
		return nodeList;
	}

	/**
	 * <b>function:</b> 获得节点上一步节点集合
	 * @param nodeUuid
	 * @return
	 */
	public List getPrevNodeList(YxrPermanentString nodeUuid) {
		// Mirror of getNextNodeList: matches on tail and collects head uuids, with the same
		// shadowing of the nodeList field.
		List nodeList = new ArrayList();
		for (int i = 0; i < relateList.elementValue.size(); i ++) {
			YxrPermanentFlowRelate flowRelate = (YxrPermanentFlowRelate) relateList.elementValue.get(i);
			if (flowRelate.relateTail.equals(nodeUuid)) {
				nodeList.add(flowRelate.relateHead);
			}
		}
		return nodeList;
	}

	/**
	 * <b>function:</b> 获得节点实体
	 * @param nodeUuid
	 * @return
	 */
	public YxrPermanentNode getFlowNode(YxrPermanentString nodeUuid) {
		for (int i = 0; i < nodeList.elementValue.size(); i ++) {
			YxrPermanentNode flowNode = (YxrPermanentNode) nodeList.elementValue.get(i);
			if (flowNode.uuid.equals(nodeUuid)) {
				return flowNode;
			}
		}
		return null;
	}

	/**
	 * <b>function:</b> 获得两个节点之间的流转关联
	 * @param headUuid
	 * @param tailUuid
	 * @return
	 */
	public YxrPermanentFlowRelate getNodeRelate(YxrPermanentString headUuid, YxrPermanentString tailUuid) {
		// Direction matters: swapping head and tail finds a different relation or none. The first
		// match is returned.
		for (int i = 0; i < relateList.elementValue.size(); i ++) {
			YxrPermanentFlowRelate flowRelate = (YxrPermanentFlowRelate) relateList.elementValue.get(i);
			if (flowRelate.relateHead.equals(headUuid) && flowRelate.relateTail.equals(tailUuid)) {
				return flowRelate;
			}
		}
		return null;
	}

	/**
	 * <b>function:</b> 判断节点是否被锁且不能单独处理
	 * @param nodeUuid
	 * @return
	 */
	public boolean checkNodeIsLock(YxrPermanentString nodeUuid) {
		// Each value in andNodeMap is a list of node uuids. The node is locked if indexOf (equals)
		// finds it in any group, whatever that group's key.
		Map andMap = andNodeMap.elementValue;
		if (andMap.size() > 0) {
			Set andSet = andMap.keySet();
			Iterator andIte = andSet.iterator();
			while (andIte.hasNext()) {
				Object andKey = andIte.next();
				YxrPermanentList andList = (YxrPermanentList) andMap.get(andKey);
				if (andList != null) {
					if (andList.elementValue.indexOf(nodeUuid) != -1) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * <b>function:</b> 判断该节点必须与其它某些不同时执行
	 * @param nodeUuid
	 * @return
	 */
	public boolean checkNodeIsXor(YxrPermanentString nodeUuid) {
		// Same membership test as checkNodeIsLock, against the exclusive groups in xorNodeMap.
		Map xorMap = xorNodeMap.elementValue;
		if (xorMap.size() > 0) {
			Set xorSet = xorMap.keySet();
			Iterator xorIte = xorSet.iterator();
			while (xorIte.hasNext()) {
				Object xorKey = xorIte.next();
				YxrPermanentList xorList = (YxrPermanentList) xorMap.get(xorKey);
				if (xorList != null) {
					if (xorList.elementValue.indexOf(nodeUuid) != -1) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public String checkObjectValid() {
		// Checks run in this order, returning the first failure message: exactly one start node,
		// no node without any relation, and executors for every action node.
		int startCount = 0;
		for (int i = 0; i < nodeList.elementValue.size(); i ++) {
			YxrPermanentNode flowNode = (YxrPermanentNode) nodeList.elementValue.get(i);
			if (flowNode instanceof YxrPermanentNodeStart) {
				startCount ++;
			}
		}
		if (startCount != 1) {
			return "开始节点数量不对";
		}
		// Collects every uuid that appears as a head or tail. A node counts as isolated when its
		// uuid is not a key, found through the key's equals and hashCode.
		Map nodeRelateMap = new HashMap();
		for (int i = 0; i < relateList.elementValue.size(); i ++) {
			YxrPermanentFlowRelate flowRelate = (YxrPermanentFlowRelate) relateList.elementValue.get(i);
			nodeRelateMap.put(flowRelate.relateHead, flowRelate.relateHead);
			nodeRelateMap.put(flowRelate.relateTail, flowRelate.relateTail);
		}
		for (int i = 0; i < nodeList.elementValue.size(); i ++) {
			YxrPermanentNode flowNode = (YxrPermanentNode) nodeList.elementValue.get(i);
			if (nodeRelateMap.get(flowNode.uuid) == null) {
				return flowNode + "为孤立节点";
			}
		}
		for (int i = 0; i < nodeList.elementValue.size(); i ++) {
			YxrPermanentNode flowNode = (YxrPermanentNode) nodeList.elementValue.get(i);
			if (flowNode instanceof YxrPermanentNodeAction) {
				YxrPermanentNodeAction actionNode = (YxrPermanentNodeAction) flowNode;
				// When no node user is set, executors come from the author list of a
				// YxrPermanentNodeUserSelect, and an empty list fails the check.
				if (!actionNode.nodeUser.hasSetNodeUser()) {
					YxrPermanentNodeUserSelect userSelect = (YxrPermanentNodeUserSelect) actionNode.nodeUser;
					if (userSelect.authorList.elementValue.size() == 0) {
						return flowNode + "需要设置执行者";
					}
				}
			}
		}
		return null;
	}

	/**
	 * <b>function:</b> 得到流程的最大大小
	 * @return
	 */
	public YxrDimension getWorkFlowMaxSize() {
		// Starts at a 120×120 minimum, grows to the farthest right and bottom node edges, then
		// adds 60 and 30 as margin. Example: a node at left 300, width 80, top 50, height 40 gives
		// 380 and 120 (90 is below the minimum), so the result is 440×150.
		int maxWidth = 2 * 60;
		int maxHeight = 2 * 60;
		for (int i = 0; i < nodeList.elementValue.size(); i ++) {
			YxrPermanentNode flowNode = (YxrPermanentNode) nodeList.elementValue.get(i);
			int nodeRight = flowNode.topoLeft.getNumberIntValue(0) + flowNode.topoWidth.getNumberIntValue(0);
			if (nodeRight > maxWidth) {
				maxWidth = nodeRight;
			}
			int nodeBottom = flowNode.topoTop.getNumberIntValue(0) + flowNode.topoHeight.getNumberIntValue(0);
			if (nodeBottom > maxHeight) {
				maxHeight = nodeBottom;
			}
		}
		return new YxrDimension(maxWidth + 60, maxHeight + 30);
	}

}
