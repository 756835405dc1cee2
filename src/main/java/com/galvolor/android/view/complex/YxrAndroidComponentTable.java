/*
 * Wraps a table model in an Android table view. getSelfAndroidView builds the view once and caches
 * it in androidView. loadViewData and setFormViewValue both cast and use that cached view, so it
 * must be built before either is called. setFormViewValue reads a "field,flag" string from the
 * form map, re-sorts the adapter's rows by that field and asks the list to redraw.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.adapter.YxrAndroidAdapterTableView;
import com.galvolor.android.view.complex.swing.YxrAndroidTableView;
import com.galvolor.compare.YxrComparatorPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentTable;
import com.galvolor.size.YxrRectangle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class YxrAndroidComponentTable extends AYxrAndroidViewComplex {
    /**
     * Returns the cached view if there is one; otherwise it builds the table view from the model
     * and the given rectangle. The model's padding is converted by the UI manager and passed to
     * setPadding as left = x, top = y, right = width, bottom = height.
     */
    public View getSelfAndroidView(YxrRectangle viewRect) {
        if (androidView != null)
            return androidView;
        YxrPermanentViewComponentTable tableModel = (YxrPermanentViewComponentTable) viewModel;
        Context context = YxrAndroidUIManager.getInstance().getRootActivity();
        YxrAndroidTableView tableView = new YxrAndroidTableView(context, tableModel, viewRect);
        androidView = tableView;
        YxrRectangle paddingRect = viewModel.getPaddingRect();
        paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
        tableView.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height);
        tableView.setId(getAndroidViewId());
        return androidView;
    }

    public void loadViewData() {
        // post queues this Runnable on the view's message queue, so run() executes there and no
        // new thread is started.
        androidView.post(new Thread() {
            public void run() {
                YxrAndroidTableView tableView = (YxrAndroidTableView) androidView;
                tableView.loadCurrentTableData();
            }
        });
    }

    /**
     * For a value such as "amount,0", the field is "amount" and the flag "0" makes isAsc true; any
     * other flag makes it false. An absent or empty value, or one without a comma such as
     * "amount", returns without sorting.
     */
    public void setFormViewValue(Map valueMap) {
        YxrPermanentString valuePer = (YxrPermanentString) valueMap.get(viewModel.uuid);
        if (valuePer == null)
            return;
        String valueStr = valuePer.toString();
        if (valueStr.length() == 0)
            return;
        String[] valueArr = valueStr.split(",");
        if (valueArr.length == 1)
            return;
        String keyStr = valueArr[0];
        String ascStr = valueArr[1];
        YxrAndroidTableView tableView = (YxrAndroidTableView) androidView;
        YxrAndroidAdapterTableView listAdapter = tableView.getTableAdapter();
        List dataList = listAdapter.getAdapterDataList();
        String fieldName = keyStr;
        boolean isAsc = ascStr.equals("0");
        YxrPermanentString fieldPer = new YxrPermanentString(fieldName);
        YxrComparatorPermanentMap comparator = new YxrComparatorPermanentMap(fieldPer, isAsc);
        // Sorts the list returned by the adapter in place. notifyDataSetChanged is then posted to
        // the view so the redraw runs on its queue.
        Collections.sort(dataList, comparator);
        tableView.post(new Thread() {
            public void run() {
                YxrAndroidTableView tableView = (YxrAndroidTableView) androidView;
                YxrAndroidAdapterTableView listAdapter = tableView.getTableAdapter();
                listAdapter.notifyDataSetChanged();
            }
        });
    }
}
