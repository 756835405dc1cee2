/*
 * Holds a tree as one root node plus a flat list of the other nodes, where each node names its
 * parent by uuid. Every lookup checks the root first and then scans the list in order. Children
 * are found by matching parentDataNodeUuid. The selected node is found through each node's
 * treeNodeSelect flag.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形模块数据层次关系
 *
 */
public class YxrPermanentTreeDataModel extends AYxrPermanentObject {

	/**
	 * Kept outside treeDataList, so each lookup has to test it on its own before scanning the
	 * list.
	 */
	public YxrPermanentModuleDataNode rootDataNode = new YxrPermanentModuleDataNode();
	public YxrPermanentList treeDataList = new YxrPermanentList(); // 层次数据

	public YxrPermanentString treeParentValue = new YxrPermanentString();

	public YxrPermanentModuleDataNode getModuleDataNode(String dataNodeUuid) {
		YxrPermanentModuleDataNode curDataNode = null;

		// Returns null when the uuid matches neither the root nor any listed node; with duplicate
		// uuids, the first match in list order wins.
		if (rootDataNode.uuid.toString().equals(dataNodeUuid) == false) {
			for (int i = 0; i < treeDataList.elementValue.size(); i++) {
				YxrPermanentModuleDataNode childNode = (YxrPermanentModuleDataNode) treeDataList.elementValue.get(i);
				if (childNode.uuid.toString().equals(dataNodeUuid)) {
					curDataNode = childNode;
					break;
				}
			}
		} else {
			curDataNode = rootDataNode;
		}

		return curDataNode;
	}

	public List getChildModuleDataNode(String dataNodeUuid) {
		List childList = new ArrayList();

		YxrPermanentModuleDataNode curDataNode = getModuleDataNode(dataNodeUuid);
		for (int i = 0; i < treeDataList.elementValue.size(); i++) {
			YxrPermanentModuleDataNode childNode = (YxrPermanentModuleDataNode) treeDataList.elementValue.get(i);
			if (childNode.parentDataNodeUuid.toString().equals(dataNodeUuid)) {
				// A child whose moduleDataUuid equals the parent node's own is put into the result
				// as the parent node itself, so the list keeps child order but may hold the
				// parent.
				if (childNode.moduleDataUuid.equals(curDataNode.moduleDataUuid)) {
					childList.add(curDataNode);
				} else {
					childList.add(childNode);
				}
			}
		}

		return childList;
	}

	public YxrPermanentModuleDataNode getCanSelectTreeNode() {
		YxrPermanentModuleDataNode currentNode = null;

		// The root's selection flag takes precedence; otherwise the first selected node in list
		// order is returned, or null if none is selected.
		if (rootDataNode.treeNodeSelect.getBooleanValue() == false) {
			for (int i = 0; i < treeDataList.elementValue.size(); i++) {
				YxrPermanentModuleDataNode tmpDataNode = (YxrPermanentModuleDataNode) treeDataList.elementValue.get(i);
				if (tmpDataNode.treeNodeSelect.getBooleanValue()) {
					currentNode = tmpDataNode;
					break;
				}
			}
		} else {
			currentNode = rootDataNode;
		}

		return currentNode;
	}

	public boolean isRootRelateChild() {
		boolean relateChild = false;

		for (int i = 0; i < treeDataList.elementValue.size(); i++) {
			YxrPermanentModuleDataNode childNode = (YxrPermanentModuleDataNode) treeDataList.elementValue.get(i);
			if (childNode.moduleDataUuid.equals(rootDataNode.moduleDataUuid)) {
				relateChild = true;
				break;
			}
		}

		return relateChild;
	}

}
