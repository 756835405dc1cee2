/*
 * Shows a single-select tree panel and keeps the selected node's id in one YxrPermanentString,
 * which getFormViewValue hands out. A row click always marks that node selected in the view. Only
 * nodes flagged canSelected update the stored id. After the update, the model's click action runs
 * if it has action units.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.adapter.YxrAndroidAdapterTreeView;
import com.galvolor.android.view.complex.swing.YxrAndroidTreeView;
import com.galvolor.android.view.complex.swing.tree.YxrAndroidTreeNode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentTreePanel;
import com.galvolor.size.YxrRectangle;

import java.util.List;
import java.util.Map;

public class YxrAndroidComponentTreePanel extends AYxrAndroidViewComplex {
    /**
     * 缓存选中节点uuid信息
     */
    private YxrPermanentString selectNodeUuid;

    /**
     * 功能：默认构造函数
     */
    public YxrAndroidComponentTreePanel() {
        // One instance is created here and then changed in place on each selection. Any map that
        // received it from getFormViewValue therefore sees later selections too.
        selectNodeUuid = new YxrPermanentString();
    }

    /**
     * 取得view界面对象
     */
    public View getSelfAndroidView(YxrRectangle viewRect) {
        if (androidView != null)
            return androidView;
        //基础信息
        Context context = YxrAndroidUIManager.getInstance().getRootActivity();
        YxrPermanentViewComponentTreePanel treePanel = (YxrPermanentViewComponentTreePanel) viewModel;
        //创建对象
        final YxrAndroidTreeView treeView = new YxrAndroidTreeView(context, treePanel.treeDataModel);
        androidView = treeView;
        YxrRectangle paddingRect = viewModel.getPaddingRect();
        paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
        treeView.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height);
        treeView.setId(getAndroidViewId());
        treeView.setMultiSelect(false);
        treeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapter, View view, int position, long id) {
                YxrAndroidAdapterTreeView treeAdapter = treeView.getAdapter();
                List adapterDataList = treeAdapter.getAdapterDataList();
                // The click position indexes the adapter's data list, whose entries are cast to
                // tree nodes.
                YxrAndroidTreeNode treeNode = (YxrAndroidTreeNode) adapterDataList.get(position);
                //选中指定的treeNode
                treeView.setSelectedNode(treeNode);
                if (treeNode.canSelected) {
                    // The id is stored before the action runs, so an action reading this view's
                    // value gets the newly selected node.
                    selectNodeUuid.elementValue = treeNode.nodeId;
                    // The action runs only when the click action, its unit list, and at least one
                    // unit in that list exist.
                    if (viewModel.clickAction != null && viewModel.clickAction.actionUnitList != null && viewModel.clickAction.actionUnitList.elementValue.size() > 0) {
                        YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
                    }
                }
            }
        });
        return androidView;
    }

    /**
     * 调用点:取得ViewForm的值
     */
    public void getFormViewValue(final Map valueMap) {
        // Puts the same selectNodeUuid object, not a copy, so the value in the map tracks later
        // clicks.
        valueMap.put(viewModel.uuid, this.selectNodeUuid);
    }

    public void loadViewData() {
    }
}
