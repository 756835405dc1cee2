/*
 * Builds a pie-chart view for a report component, fills it with slices and returns the picked
 * slice as a form value. getSelfAndroidView creates the chart once and keeps it in androidView,
 * and the other methods and both callbacks cast that field, so it must be called before them.
 * loadViewData uses data held in the view model when moduleDataUuid is empty. Otherwise it asks
 * selectReportViewData on the server, passing the pie field ids and the current form values.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.complex.swing.YxrAndroidReportPie;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentReportPie;
import com.galvolor.size.YxrRectangle;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示报表实现
 */
public class YxrAndroidComponentReportPie extends AYxrAndroidViewComplex {

    /**
     * A second call returns the cached chart unchanged, ignoring the new viewRect.
     */
    @Override
    public View getSelfAndroidView(YxrRectangle viewRect) {
        View componentView = null;
        //如果存在直接返回,否则构建组件
        if(androidView != null){
            componentView = androidView;
        }else{
            //创建报表组件
            YxrPermanentViewComponentReportPie componentReportPie = (YxrPermanentViewComponentReportPie)this.viewModel;
            Context activity = YxrAndroidUIManager.getInstance().getRootActivity();
            YxrAndroidReportPie reportPie = new YxrAndroidReportPie(activity, componentReportPie,viewRect);
            componentView = reportPie;
            androidView = componentView;
            YxrRectangle paddingRect = this.viewModel.getPaddingRect();
            paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
            // setPadding takes left, top, right and bottom, held here in the rectangle's x, y,
            // width and height.
            componentView.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height);

            //给视图设置id，便于后续刷新数据的时候找到视图控件
            componentView.setId(getAndroidViewId());
        }

        return componentView;
    }

    /**
     * Unlike the column and line charts, no G or N prefix is added and there is no null check. The
     * selected name is put exactly as returned, so the uuid key is written on every call.
     */
    @Override
    public void getFormViewValue(Map valueMap) {
        YxrAndroidReportPie reportPie = (YxrAndroidReportPie)androidView;
        YxrPermanentString name = reportPie.getSelectedName();
        valueMap.put(viewModel.uuid,  name);
    }

    /**
     * 加载组件的数据信息
     */
    @Override
    public void loadViewData() {
        YxrPermanentViewComponentReportPie componentReportPie = (YxrPermanentViewComponentReportPie)this.viewModel;
        String moduleDataUuid = componentReportPie.moduleDataUuid.toString();
        // An empty data id sends the chart to the model's own slice data; a non-empty one leads to
        // a server query.
        if(moduleDataUuid.length() == 0){
            //直接在设计器中读取数据
            YxrAndroidReportPie reportPie = (YxrAndroidReportPie)androidView;
            YxrPermanentPageData pvData = componentReportPie.getReportPieData();
            reportPie.initReportData(pvData);
        }else{
            //调用服务器从服务器中读取数据
            //构造查询条件和必传条件
            Map paraMap = new HashMap();
            // Whatever this call with false leaves in the map goes to the server as the query
            // conditions.
            YxrAndroidViewUtil.getFillViewValue(paraMap,false);
            String boInterface = YxrPlateBusinessServer.class.getName();
            String boMethod = "selectReportViewData";
            YxrPermanentString product = new YxrPermanentString("YXRSYSTEMSORT");
            //构造pv模板绑定参数
            YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(boInterface, boMethod,
                    new AYxrPermanentObject[]{componentReportPie.moduleDataUuid,componentReportPie.pieUuidUuid,
                            componentReportPie.pieNameUuid,componentReportPie.pieValueUuid,
                            componentReportPie.pieValueUuid,
                            new YxrPermanentMap(paraMap),product}) {

                @Override
                protected void callServerSuccess(AYxrPermanentObject result) {
                    // The view is looked up when the callback fires, so the slices go into
                    // whichever chart is cached then.
                    YxrAndroidReportPie reportPie = (YxrAndroidReportPie)androidView;
                    YxrPermanentPageData pvData = (YxrPermanentPageData)result;
                    reportPie.initReportData(pvData);
                }

                @Override
                protected void callServerFailure(AYxrPermanentObject result) {
                    // The failure result is not inspected; the chart just switches to its
                    // load-error display.
                    YxrAndroidReportPie reportPie = (YxrAndroidReportPie)androidView;
                    reportPie.initLoadErrorData();
                }
            };
            callServer.execute("");
        }
    }
}
