/*
 * Builds a column-chart view for a report component, fills it with data and reads the user's
 * selection back as a form value. getSelfAndroidView creates the chart once and caches it in
 * androidView. loadViewData, getFormViewValue and the server callbacks all cast that field, so
 * getSelfAndroidView must run first. When moduleDataUuid is empty the data comes straight from the
 * view model; otherwise selectReportViewData is called with the model's column field ids and the
 * current form values.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.complex.swing.YxrAndroidReportColumn;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentReportColumn;
import com.galvolor.size.YxrRectangle;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示报表柱状图
 */
public class YxrAndroidComponentReportColumn extends AYxrAndroidViewComplex {

    /**
     * Later calls return the cached view, so viewRect, padding and id only take effect on the
     * first build.
     */
    @Override
    public View getSelfAndroidView(YxrRectangle viewRect) {
        View componentView = null;
        //如果存在直接返回,否则构建组件
        if(androidView != null){
            componentView = androidView;
        }else{
            YxrPermanentViewComponentReportColumn componentReportColumn = (YxrPermanentViewComponentReportColumn)this.viewModel;
            Context activity = YxrAndroidUIManager.getInstance().getRootActivity();
            YxrAndroidReportColumn reportColumn = new YxrAndroidReportColumn(activity,componentReportColumn,viewRect);
            componentView = reportColumn;
            androidView = componentView;
            YxrRectangle paddingRect = this.viewModel.getPaddingRect();
            paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
            // Android's setPadding takes left, top, right and bottom, so the x, y, width and
            // height of the rectangle returned by getAndroidPadding carry those four insets, not a
            // position and size.
            componentView.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height);
            //给视图设置id，便于后续刷新数据的时候找到视图控件
            componentView.setId(getAndroidViewId());
        }

        return componentView;
    }

    /**
     * Writes the selection under the model's uuid, marked by a leading G for a group or N for a
     * name. A selected group wins over a name, so group East gives GEast. With neither selected
     * nothing is put, and any earlier value for that key stays.
     */
    @Override
    public void getFormViewValue(Map valueMap) {
        YxrAndroidReportColumn reportColumn = (YxrAndroidReportColumn)androidView;
        String groupName = reportColumn.getSelectedGroup();
        String name = reportColumn.getSelectedName();
        if(groupName != null){
            valueMap.put(viewModel.uuid,  new YxrPermanentString("G"+groupName));
        }else if(name != null){
            valueMap.put(viewModel.uuid, new YxrPermanentString("N"+name));
        }
    }

    /**
     * 加载组件的数据信息
     */
    @Override
    public void loadViewData() {
        YxrPermanentViewComponentReportColumn componentReportColumn = (YxrPermanentViewComponentReportColumn)this.viewModel;
        String moduleDataUuid = componentReportColumn.moduleDataUuid.toString();
        // An empty id means no data source is bound, so the chart draws the data held in the
        // model; any non-empty id goes to the server.
        if(moduleDataUuid.length() == 0){
            //1.直接从设计器读取数据展示
            YxrAndroidReportColumn reportColumn = (YxrAndroidReportColumn)androidView;
            YxrPermanentPageData pvData = componentReportColumn.getReportColumnData();
            reportColumn.initReportData(pvData);
        }else{
            //2.调用服务器从数据库读取数据展示
            //构造查询条件和必传条件
            Map paraMap = new HashMap();
            // After this call with false, the map is sent as the query conditions, wrapped as the
            // sixth argument.
            YxrAndroidViewUtil.getFillViewValue(paraMap,false);
            String boInterface = YxrPlateBusinessServer.class.getName();
            String boMethod = "selectReportViewData";
            YxrPermanentString product = new YxrPermanentString("YXRSYSTEMSORT");
            //构造pv模板绑定参数
            YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(boInterface, boMethod,
                    new AYxrPermanentObject[]{componentReportColumn.moduleDataUuid,componentReportColumn.columnUuidUuid,
                            componentReportColumn.columnNameUuid,componentReportColumn.columnValueUuid,
                            componentReportColumn.columnGroupUuid,
                            new YxrPermanentMap(paraMap),product}) {

                // The callbacks read androidView when they run, not when the call is built, so
                // they draw into whichever view is cached at that moment.
                @Override
                protected void callServerSuccess(AYxrPermanentObject result) {
                    YxrAndroidReportColumn reportColumn = (YxrAndroidReportColumn)androidView;
                    YxrPermanentPageData pvData = (YxrPermanentPageData)result;
                    reportColumn.initReportData(pvData);
                }

                @Override
                protected void callServerFailure(AYxrPermanentObject result) {
                    // The failure result is ignored, and the chart switches to its load-error
                    // state.
                    YxrAndroidReportColumn reportColumn = (YxrAndroidReportColumn)androidView;
                    reportColumn.initLoadErrorData();
                }
            };
            callServer.execute("");
        }
    }
}
