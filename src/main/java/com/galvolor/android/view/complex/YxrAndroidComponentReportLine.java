/*
 * Builds a line-chart view for a report component, loads its points and turns the user's pick into
 * a form value. The first getSelfAndroidView call creates the chart and stores it in androidView,
 * which every other method and both callbacks cast and use, so that call has to come first.
 * loadViewData chooses between data kept in the view model and a selectReportViewData server call,
 * depending on whether moduleDataUuid is empty.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.complex.swing.YxrAndroidReportLine;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentReportLine;
import com.galvolor.size.YxrRectangle;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示报表实现
 */
public class YxrAndroidComponentReportLine extends AYxrAndroidViewComplex {

    /**
     * Returns the stored view when there is one, so only the first call's viewRect is used for
     * layout.
     */
    @Override
    public View getSelfAndroidView(YxrRectangle viewRect) {
        View componentView = null;
        //如果存在直接返回,否则构建组件
        if(androidView != null){
            componentView = androidView;
        }else{
            //创建报表组件
            YxrPermanentViewComponentReportLine componentReportLine = (YxrPermanentViewComponentReportLine)this.viewModel;
            Context activity = YxrAndroidUIManager.getInstance().getRootActivity();
            YxrAndroidReportLine reportLine = new YxrAndroidReportLine(activity, componentReportLine,viewRect);
            componentView = reportLine;
            androidView = componentView;
            YxrRectangle paddingRect = this.viewModel.getPaddingRect();
            paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
            // setPadding expects left, top, right and bottom, which is what the rectangle's x, y,
            // width and height hold here.
            componentView.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height);

            //给视图设置id，便于后续刷新数据的时候找到视图控件
            componentView.setId(getAndroidViewId());
        }

        return componentView;
    }

    /**
     * A chosen group is stored as G plus its name; otherwise a chosen name is stored as N plus the
     * name, so name March gives NMarch. When nothing is chosen the map is left untouched.
     */
    @Override
    public void getFormViewValue(Map valueMap) {
        YxrAndroidReportLine reportLine = (YxrAndroidReportLine)androidView;
        String groupName = reportLine.getSelectedGroup();
        String name = reportLine.getSelectedName();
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
        YxrPermanentViewComponentReportLine componentReportLine = (YxrPermanentViewComponentReportLine)this.viewModel;
        String moduleDataUuid = componentReportLine.moduleDataUuid.toString();
        // The toString of the bound id decides the source: empty means model data, anything else
        // means a server query.
        if(moduleDataUuid.length() == 0){
            //直接在设计器中读取数据
            YxrAndroidReportLine reportLine = (YxrAndroidReportLine)androidView;
            YxrPermanentPageData pvData = componentReportLine.getReportLineData();
            reportLine.initReportData(pvData);
        }else{
            //调用服务器从服务器中读取数据
            //构造查询条件和必传条件
            Map paraMap = new HashMap();
            // The map passed here with false becomes the query conditions sent to the server.
            YxrAndroidViewUtil.getFillViewValue(paraMap,false);
            String boInterface = YxrPlateBusinessServer.class.getName();
            String boMethod = "selectReportViewData";
            YxrPermanentString product = new YxrPermanentString("YXRSYSTEMSORT");
            //构造pv模板绑定参数
            YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(boInterface, boMethod,
                    new AYxrPermanentObject[]{componentReportLine.moduleDataUuid,componentReportLine.lineUuidUuid,
                            componentReportLine.lineNameUuid,componentReportLine.lineValueUuid,
                            componentReportLine.lineGroupUuid,
                            new YxrPermanentMap(paraMap),product}) {

                @Override
                protected void callServerSuccess(AYxrPermanentObject result) {
                    // androidView is read when the result arrives, so the points go into whichever
                    // view is cached at that time.
                    YxrAndroidReportLine reportLine = (YxrAndroidReportLine)androidView;
                    YxrPermanentPageData pvData = (YxrPermanentPageData)result;
                    reportLine.initReportData(pvData);
                }

                @Override
                protected void callServerFailure(AYxrPermanentObject result) {
                    // On failure the result object is not used; the chart only shows its
                    // load-error state.
                    YxrAndroidReportLine reportLine = (YxrAndroidReportLine)androidView;
                    reportLine.initLoadErrorData();
                }
            };
            callServer.execute("");
        }
    }
}
