/*
 * Holds the data of one tree node: id, display name, level, open, folder and selection flags, an
 * untyped list of children, plus dataUuid, nodePnt and hasLoadData. toString returns nodeName.
 */
package com.galvolor.android.view.complex.swing.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * Android下树结构的节点
 * 
 */
public class YxrAndroidTreeNode {
	public String nodeId;
	public String nodeName;
	public int nodeLevel = 0;
	public boolean isOpen = true;
	public boolean isFolder = true;
	public boolean canSelected = false;
	public boolean hasSelected = false;

	public List childNode = new ArrayList();

	public String dataUuid;
	public String nodePnt;
	public boolean hasLoadData = false;

	public YxrAndroidTreeNode() {
		this("", "");
	}

	public YxrAndroidTreeNode(String nodeId, String nodeName) {
		this(nodeId, nodeName, 0);
	}

	/**
	 * The other two constructors chain here, giving an empty id and name and level 0.
	 */
	public YxrAndroidTreeNode(String nodeId, String nodeName, int nodeLevel) {
		super();
		this.nodeId = nodeId;
		this.nodeName = nodeName;
		this.nodeLevel = nodeLevel;
	}

	@Override
	public String toString() {
		return this.nodeName;
	}
}
