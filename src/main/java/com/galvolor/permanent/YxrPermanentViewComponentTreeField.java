/*
 * Tree input view holding a tree data model and a multi-select flag that is off by default;
 * getAllNodeMap indexes the root and every listed node by uuid.
 */
package com.galvolor.permanent;

import java.util.HashMap;
import java.util.Map;

public class YxrPermanentViewComponentTreeField extends YxrPermanentViewComponent {

	{
		viewName.elementValue = "树输入";
	}

	public YxrPermanentTreeDataModel treeDataModel;
	public YxrPermanentBoolean allowMultiSelect = new YxrPermanentBoolean(false);

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentTreeField";
	}

	/**
	 * treeDataModel must be set first or this throws NullPointerException; a node that shares an
	 * earlier uuid replaces that entry in the map.
	 */
	public Map getAllNodeMap() {
		Map nodeMap = new HashMap();
		nodeMap.put(treeDataModel.rootDataNode.uuid,
				treeDataModel.rootDataNode);
		for (int i = 0; i < treeDataModel.treeDataList.elementValue.size(); i++) {
			YxrPermanentModuleDataNode childDataNode = (YxrPermanentModuleDataNode) treeDataModel.treeDataList.elementValue
					.get(i);
			nodeMap.put(childDataNode.uuid, childDataNode);
		}
		return nodeMap;
	}
}
