/*
 * Shows a tree as a flat ListView whose adapter list holds only the visible rows, in display
 * order. Rows come either from a prebuilt node list, all marked loaded, or from a tree data model.
 * With a model, the root rows and each folder's children are fetched from the server through
 * selectModuleData, and cached data is merged in. A tap toggles selection, and a long press on a
 * folder either loads its children once or expands and collapses it by inserting or removing
 * descendants in the adapter list. Each change of node state ends with a notifyDataSetChanged
 * posted to the view's queue.
 */
package com.galvolor.android.view.complex.swing;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvolor.android.content.YxrAndroidModuleData;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.adapter.YxrAndroidAdapterTreeView;
import com.galvolor.android.view.complex.swing.tree.YxrAndroidTreeNode;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleDataNode;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTreeDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidTreeView extends ListView {
	
	/**
	 * Stays null for the node-list constructor; server loading is only reached when it is set.
	 */
	private YxrPermanentTreeDataModel treeDataModel;
	/**
	 * Its data list is the flattened visible tree: expanding inserts descendants after their
	 * parent and collapsing removes them, while hidden nodes stay reachable through each node's
	 * childNode list.
	 */
	private YxrAndroidAdapterTreeView dataListAdapter;
	/**
	 * When false, selecting a node clears the selection of all others.
	 */
	private boolean multiSelect = false;
	
	public YxrAndroidTreeView(Context context, YxrPermanentTreeDataModel treeDataModel) {
		super(context);
		this.treeDataModel = treeDataModel;
		this.setId(AYxrAndroidView.getAndroidViewId());
		this.setCacheColorHint(0);
		
		// Starting empty makes initTreeView request the root rows, since there is no already
		// loaded first node.
		List treeNodeList = new ArrayList();
		
		this.initTreeView(treeNodeList);
	}
	
	public YxrAndroidTreeView(Context context, List treeNodeList) {
		super(context);
		
		List allTreeNodeList = new ArrayList();
		List tmpTreeNodeList = new ArrayList();
		// 这里的克隆列表是为了遍历所有层次的子节点并跳过已存在的节点
		tmpTreeNodeList.addAll(treeNodeList);
		// Breadth-first walk: a node is taken from the front, and its children are queued only the
		// first time it is seen, so a node reached twice (by equals-based indexOf) is neither
		// recorded nor expanded again.
		while (tmpTreeNodeList.size() > 0) {
			YxrAndroidTreeNode treeNode = (YxrAndroidTreeNode)tmpTreeNodeList.get(0);
			tmpTreeNodeList.remove(0);
			
			if (allTreeNodeList.indexOf(treeNode) == -1) {
				allTreeNodeList.add(treeNode);
				tmpTreeNodeList.addAll(treeNode.childNode);
			}
		}
		// 去重后所有节点列表中的节点默认已加载数据
		for (int i = 0; i < allTreeNodeList.size(); i++) {
			YxrAndroidTreeNode treeNode = (YxrAndroidTreeNode)allTreeNodeList.get(i);
			// Marked loaded so that a long press expands or collapses it instead of calling
			// loadChildNode.
			treeNode.hasLoadData = true;
		}
		
		// Only the top-level list goes to the adapter; children appear when their parent is
		// expanded.
		this.initTreeView(treeNodeList);
	}
	
	private void initTreeView(List treeNodeList) {
		// The adapter must exist before setShowSelectBox, which delegates to it.
		this.dataListAdapter = new YxrAndroidAdapterTreeView(treeNodeList);
		this.setShowSelectBox(false);
		this.setAdapter(dataListAdapter);
		// Root rows are fetched only with a data model and when the list is empty or its first
		// node is not yet loaded; the model constructor passes an empty list, so it always loads.
		boolean needLoadRoot = false;
		if (treeDataModel != null) {
			needLoadRoot = true;
		}
		if (needLoadRoot && treeNodeList.size() > 0) {
			YxrAndroidTreeNode rootNode = (YxrAndroidTreeNode)treeNodeList.get(0);
			if (rootNode.hasLoadData) {
				needLoadRoot = false;
			} else {
				needLoadRoot = true;
			}
		}
		if (needLoadRoot) {
			this.loadRootData();
		}
		
		this.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView adapter, View view, int position, long id) {
				List adapterDataList = dataListAdapter.getAdapterDataList();
				YxrAndroidTreeNode treeNode = (YxrAndroidTreeNode)adapterDataList.get(position);
				// Rows with canSelected false ignore taps.
				if (treeNode.canSelected) {
					setSelectedNode(treeNode);
				}
			}
		});
		
		this.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
				List adapterDataList = dataListAdapter.getAdapterDataList();
				YxrAndroidTreeNode treeNode = (YxrAndroidTreeNode)adapterDataList.get(position);
				// Leaf rows do nothing; returning true still consumes the long press, so no click
				// follows it.
				if (treeNode.isFolder) {
					if (!(treeNode.hasLoadData)) {
						loadChildNode(treeNode);
					} else {
						openCloseNode(treeNode);
					}
				}
				return true;
			}
		});
	}
	
	/**
	 * Covariant override so callers get the tree adapter type without a cast.
	 */
	@Override
	public YxrAndroidAdapterTreeView getAdapter() {
		return dataListAdapter;
	}
	
	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}
	
	public void setShowSelectBox(boolean showSelectBox) {
		dataListAdapter.setShowSelectBox(showSelectBox);
	}
	
	public List getAllTreeNode() {
		// 获取树的所有节点列表
		List treeNodeList = new ArrayList();
		// Starts from the visible rows but follows childNode, so collapsed descendants that were
		// loaded before are included too.
		List adapterList = dataListAdapter.getAdapterDataList();
		
		List tempNodeList = new ArrayList();
		tempNodeList.addAll(adapterList);
		
		Map tmpNodeMap = new HashMap();
		while (tempNodeList.size() > 0) {	
			YxrAndroidTreeNode tempTreeNode = (YxrAndroidTreeNode)tempNodeList.get(0);
			tempNodeList.remove(0);
			// Deduplicates by nodeId, not identity; e.g. adapter [A,B,C] where B and C are A's
			// open children queues B and C twice, and the second visits are skipped.
			if (tmpNodeMap.get(tempTreeNode.nodeId) == null) {
				tmpNodeMap.put(tempTreeNode.nodeId, tempTreeNode.nodeId);
				treeNodeList.add(tempTreeNode);
			}
			tempNodeList.addAll(tempTreeNode.childNode);
		}
		return treeNodeList;
	}
	
	public List getSelectNodeList() {
		// 获得选中的所有节点列表
		List treeNodeList = new ArrayList();
		// Covers hidden nodes too, since getAllTreeNode follows childNode lists.
		List allNodeList = this.getAllTreeNode();
		for (int i = 0; i < allNodeList.size(); i++) {
			YxrAndroidTreeNode tmpTreeNode = (YxrAndroidTreeNode)allNodeList.get(i);
			if (tmpTreeNode.hasSelected) {
				treeNodeList.add(tmpTreeNode);
			}
		}
		return treeNodeList;
	}
	
	public void setSelectedNode(YxrAndroidTreeNode treeNode) {
		// Multi-select flips only this node; single select sets exactly the nodes sharing its
		// nodeId, so tapping the selected node again keeps it selected, and collapsed nodes are
		// cleared as well.
		if (this.multiSelect) {
			treeNode.hasSelected = !(treeNode.hasSelected);
		} else {
			List allNodeList = this.getAllTreeNode();
			for (int i = 0; i < allNodeList.size(); i++) {
				YxrAndroidTreeNode tmpTreeNode = (YxrAndroidTreeNode)allNodeList.get(i);
				tmpTreeNode.hasSelected = (tmpTreeNode.nodeId.equals(treeNode.nodeId));
			}
		}
		// The Thread object is only used as a Runnable; post runs it on the UI thread and no
		// thread is started.
		this.post(new Thread() {
			@Override
			public void run() {
				List nodeList = dataListAdapter.getAdapterDataList();
				for (int i = 0; i < nodeList.size(); i++) {
					YxrAndroidTreeNode node = (YxrAndroidTreeNode)nodeList.get(i);
				}
				dataListAdapter.notifyDataSetChanged();
			}
		});
	}
	
	private void loadRootData() {
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "selectModuleData";
		YxrPermanentString moduleDataUuid = treeDataModel.rootDataNode.moduleDataUuid;
		YxrPermanentNumber pageNo = new YxrPermanentNumber(-1L);
		YxrPermanentNumber pageSize = new YxrPermanentNumber(-1L);
		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
		// Unlike the child request, the parameter map is empty, with no user or parent values.
		AYxrPermanentObject[] paraArr = {moduleDataUuid, pageNo, pageSize, new YxrPermanentMap(), productPer};
		
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront("加载数据......", "加载", 
				className, methodName, paraArr) {
			@Override
			protected void callServerSuccess(AYxrPermanentObject result) {
				List adapterDataList = dataListAdapter.getAdapterDataList();
				
				// 清空列表中所有的自定义树节点
				adapterDataList.clear();
				YxrPermanentPageData pageData = (YxrPermanentPageData)result;
				
				// Rows are merged with cached data before nodes are built; the id, text and parent
				// column keys come from the root data node.
				pageData = YxrAndroidModuleData.merginDataAndCache(pageData);
				
				YxrPermanentString treeNodeUuid = treeDataModel.rootDataNode.treeNodeUuid;
				YxrPermanentString treeNodeText = treeDataModel.rootDataNode.treeNodeText;
				YxrPermanentString treeNodePnt = treeDataModel.rootDataNode.treeNodePnt;
				
				for (int i = 0; i < pageData.dataList.elementValue.size(); i++) {
					YxrPermanentMap dataMap = (YxrPermanentMap)pageData.dataList.elementValue.get(i);
					
					AYxrPermanentObject nodePntObj = (AYxrPermanentObject)dataMap.elementValue.get(treeNodePnt);
					// Rows with a non-empty parent value are not roots and are skipped; a missing
					// key or an empty string keeps the row.
					if (nodePntObj != null && nodePntObj.toString().length() > 0) {
						continue;
					}
						
					YxrAndroidTreeNode rootNode = new YxrAndroidTreeNode();
					AYxrPermanentObject nodeUuidObj = (AYxrPermanentObject)dataMap.elementValue.get(treeNodeUuid);
					AYxrPermanentObject nodeTextObj = (AYxrPermanentObject)dataMap.elementValue.get(treeNodeText);
					rootNode.nodeId = (nodeUuidObj == null)?"":nodeUuidObj.toString();
					rootNode.nodeName = (nodeTextObj == null)?"":nodeTextObj.toString();
					rootNode.nodePnt = (nodePntObj == null)?"":nodePntObj.toString();
					
					rootNode.nodeLevel = 0;
					rootNode.isOpen = false;
					// Every root is treated as a folder and left unloaded, so its first long press
					// runs loadChildNode.
					rootNode.isFolder = true;
					
					rootNode.canSelected = treeDataModel.rootDataNode.treeNodeSelect.getBooleanValue();
					rootNode.dataUuid = treeDataModel.rootDataNode.uuid.toString();
					
					rootNode.hasLoadData = false;
					
					adapterDataList.add(rootNode);
				}
				
				YxrAndroidTreeView.this.post(new Thread() {
					@Override
					public void run() {
						dataListAdapter.notifyDataSetChanged();
					}
				});
			}
		};
		// The request is handed to the YxrAndroidHandler singleton; rows only appear once
		// callServerSuccess runs.
		YxrAndroidHandler.getInstance().toldMessage(callServer);
	}
	
	private void openCloseNode(YxrAndroidTreeNode treeNode) {
		List adapterDataList = this.dataListAdapter.getAdapterDataList();
		if (treeNode.isOpen) {
			treeNode.isOpen = false;
			// Descendants are removed, but their own isOpen flags are kept, so reopening restores
			// expanded sub-branches.
			this.closeAllChildNode(treeNode);
		} else {
			treeNode.isOpen = true;
			// Children are inserted directly after this node's current position.
			int nodeIndex = adapterDataList.indexOf(treeNode);
			this.openAllChildNode(treeNode, nodeIndex);
		}
		this.post(new Thread() {
			@Override
			public void run() {
				dataListAdapter.notifyDataSetChanged();
			}
		});
	}
	
	/**
	 * Removes every descendant recursively, whatever its isOpen flag; a node not in the list is
	 * left alone, as List.remove(Object) just returns false.
	 */
	private void closeAllChildNode(YxrAndroidTreeNode treeNode) {
		List adapterDataList = this.dataListAdapter.getAdapterDataList();
		for (int i = 0; i < treeNode.childNode.size(); i++) {
			YxrAndroidTreeNode childNode = (YxrAndroidTreeNode)treeNode.childNode.get(i);
			adapterDataList.remove(childNode);
			this.closeAllChildNode(childNode);
		}
	}
	
	private void openAllChildNode(YxrAndroidTreeNode treeNode, int nodeIndex) {
		List adapterDataList = this.dataListAdapter.getAdapterDataList();
		for (int i = 0; i < treeNode.childNode.size(); i++) {
			// nodeIndex always points at the last inserted row.
			nodeIndex++;
			YxrAndroidTreeNode childNode = (YxrAndroidTreeNode)treeNode.childNode.get(i);
			adapterDataList.add(nodeIndex, childNode);
			if (childNode.isOpen) {
				int sizeBefore = adapterDataList.size();
				this.openAllChildNode(childNode, nodeIndex);
				// Skips past the rows the recursion inserted; e.g. parent at 2, child X open with
				// two children, then Y: X goes to 3, its children to 4 and 5, nodeIndex becomes 3
				// + 2 = 5, and Y goes to 6.
				nodeIndex += adapterDataList.size() - sizeBefore;
			}
		}
	}
	
	private void loadChildNode(YxrAndroidTreeNode treeNode) {
		// Flags are set before any request returns, so a second long press toggles the node rather
		// than starting another load.
		treeNode.hasLoadData = true;
		treeNode.isOpen = true;
		
		if (treeDataModel != null){
			// Child model nodes are looked up by the data node uuid stored on the tree node, not
			// by its row id.
			List childDataList = treeDataModel.getChildModuleDataNode(treeNode.dataUuid);
			this.loadChildNodeStep(treeNode, childDataList);
		}
	}

	/**
	 * Sends one request per child model node, in list order. Each success callback inserts its
	 * rows and then calls this method again with the same, now shorter list, so requests never
	 * overlap. The final call, with an empty list, refreshes the view.
	 */
	private void loadChildNodeStep(YxrAndroidTreeNode parentTreeNode, List childDataList) {
		if (childDataList.size() == 0) {
			this.post(new Thread() {
				@Override
				public void run() {
					dataListAdapter.notifyDataSetChanged();
				}
			});
			
		} else {
			YxrPermanentModuleDataNode moduleDataNode = null;
			// 跳过为空的模型节点
			while (moduleDataNode == null && childDataList.size() > 0) {
				moduleDataNode = (YxrPermanentModuleDataNode)childDataList.get(0);
				// The list is consumed in place from the front.
				childDataList.remove(0);
			}
			// If only nulls remained, the chain ends here without a refresh.
			if (moduleDataNode != null) {
				final YxrPermanentModuleDataNode currentDataNode = moduleDataNode;
				final List subChildList = this.treeDataModel.getChildModuleDataNode(currentDataNode.uuid.toString());
				// Rows from this model node become folders only when the model has a further level
				// below it.
				final boolean hasChild = (subChildList.size() > 0);
	
				String className = YxrPlateBusinessServer.class.getName();
				String methodName = "selectModuleData";
				YxrPermanentString moduleDataUuid = currentDataNode.moduleDataUuid;
				YxrPermanentNumber pageNo = new YxrPermanentNumber(-1L);
				YxrPermanentNumber pageSize = new YxrPermanentNumber(-1L);
				
				YxrPermanentMap paraMap = new YxrPermanentMap();
				// Left without a value when YxrAndroidViewUtil.authorUser is null, but the key is
				// still sent.
				YxrPermanentString curUserUuidPer = new YxrPermanentString();
				if (YxrAndroidViewUtil.authorUser != null) {
					curUserUuidPer.elementValue = YxrAndroidViewUtil.authorUser.uuid.toString();
				}
				paraMap.elementValue.put(new YxrPermanentString("CREATEUSER"), curUserUuidPer);
				YxrPermanentString curUserNamePer = new YxrPermanentString();
				if (YxrAndroidViewUtil.authorUser != null) {
					curUserNamePer.elementValue = YxrAndroidViewUtil.authorUser.authorName.toString();
				}
				paraMap.elementValue.put(new YxrPermanentString("CURRENTUSERNAME"), curUserNamePer);
				paraMap.elementValue.put(new YxrPermanentString("PARENT_VALUE"), 
						new YxrPermanentString(parentTreeNode.nodeId));
				
				YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
				AYxrPermanentObject[] paraArr = {moduleDataUuid, pageNo, pageSize, paraMap, productPer};
				
				YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront("加载数据......", "加载", 
						className, methodName, paraArr) {
					@Override
					protected void callServerSuccess(AYxrPermanentObject result) {
						List adapterDataList = dataListAdapter.getAdapterDataList();
						YxrPermanentPageData pageData = (YxrPermanentPageData)result;
						
						pageData = YxrAndroidModuleData.merginDataAndCache(pageData);
						
						// The column keys come from the root data node for every level.
						YxrPermanentString treeNodeUuid = treeDataModel.rootDataNode.treeNodeUuid;
						YxrPermanentString treeNodeText = treeDataModel.rootDataNode.treeNodeText;
						YxrPermanentString treeNodePnt = treeDataModel.rootDataNode.treeNodePnt;
						
						// Each callback starts from the parent's current position, inserts its
						// rows in order right below it, and also appends them to the parent's
						// childNode.
						int nodeIndex = adapterDataList.indexOf(parentTreeNode);
						for (int i = 0; i < pageData.dataList.elementValue.size(); i++) {
							YxrPermanentMap dataMap = (YxrPermanentMap)pageData.dataList.elementValue.get(i);
							
							// Unlike root loading, rows are not filtered by their parent column
							// here.
							AYxrPermanentObject nodePntObj = (AYxrPermanentObject)dataMap.elementValue.get(treeNodePnt);
							
							YxrAndroidTreeNode treeNodeObj = new YxrAndroidTreeNode();
							AYxrPermanentObject nodeUuidObj = (AYxrPermanentObject)dataMap.elementValue.get(treeNodeUuid);
							AYxrPermanentObject nodeTextObj = (AYxrPermanentObject)dataMap.elementValue.get(treeNodeText);
							treeNodeObj.nodeId = (nodeUuidObj == null)?"":nodeUuidObj.toString();
							treeNodeObj.nodeName = (nodeTextObj == null)?"":nodeTextObj.toString();
							treeNodeObj.nodePnt = (nodePntObj == null)?"":nodePntObj.toString();
							
							// Level is one deeper than the parent; selectability and dataUuid come
							// from the model node that produced the row.
							treeNodeObj.nodeLevel = parentTreeNode.nodeLevel + 1;
							treeNodeObj.isOpen = false;
							treeNodeObj.isFolder = hasChild;
							
							treeNodeObj.canSelected = currentDataNode.treeNodeSelect.getBooleanValue();
							treeNodeObj.dataUuid = currentDataNode.uuid.toString();
							
							treeNodeObj.hasLoadData = false;
							
							nodeIndex++;
							adapterDataList.add(nodeIndex, treeNodeObj);
							parentTreeNode.childNode.add(treeNodeObj);
						}
						// Continues with the remaining model nodes only after this response.
						loadChildNodeStep(parentTreeNode, childDataList);
					}
				};
				YxrAndroidHandler.getInstance().toldMessage(callServer);
			}
		}
	}
	
	/**
	 * Returns the root data node when the uuid matches it, otherwise the first entry of
	 * treeDataList with that uuid, or null.
	 */
	private YxrPermanentModuleDataNode getModuleDataNode(String dataNodeUuid) {
		if (!(this.treeDataModel.rootDataNode.uuid.toString().equals(dataNodeUuid))) {
			List treeNodeList = this.treeDataModel.treeDataList.elementValue;
			for (int i = 0; i < treeNodeList.size(); i++) {
				YxrPermanentModuleDataNode dataNode = (YxrPermanentModuleDataNode)treeNodeList.get(i);
				if (dataNode.uuid.toString().equals(dataNodeUuid)) {
					return dataNode;
				}
			}
			return null;
		} else {
			return this.treeDataModel.rootDataNode;
		}
	}
}
