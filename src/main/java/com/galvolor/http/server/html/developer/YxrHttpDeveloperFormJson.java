/*
 * Serves a work form's definition as a script that assigns it to the global workFormObject, which
 * the page from YxrHttpDeveloperFormShow loads through a script tag. Both methods look the form up
 * from the formuuid and IS_UPPER_VIEW request parameters plus the configured product uuid.
 * getLastModifyFlag reports the form version, so the flag stays the same until the version
 * changes.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.YxrHttpConfigContent;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 作业窗体信息
 */
public class YxrHttpDeveloperFormJson extends AYxrHttpDeveloper
{
    /**
     * 获取节点资源最后更新标志
     */
    public String getLastModifyFlag(Map paraMap, Map fileMap)
    {
        String formUuid = (String) paraMap.get("formuuid");
        YxrPermanentString workFormUuid = new YxrPermanentString(formUuid);
        String upperView = (String) paraMap.get("IS_UPPER_VIEW");
        // Only the exact lowercase string true selects the upper view; TRUE, 1 or a missing
        // parameter all mean false.
        YxrPermanentBoolean isUpper = new YxrPermanentBoolean(upperView != null && upperView.equals("true"));

        YxrPermanentString productUuid = YxrHttpConfigContent.PRODUCT_UUID;
        YxrPlateBusinessServer plateServer = YxrPlateBusinessServer.getInstance();
        YxrPermanentTableForm showWorkForm = plateServer.getWorkFormShow(workFormUuid, productUuid, isUpper);
        // A missing form gets a fixed flag; a found one gets FORMVER_ plus its version, e.g.
        // version 7 gives FORMVER_7.
        if (showWorkForm == null)
        {
            return "YXR_WORK_FORM";
        } else
        {
            return "FORMVER_" + showWorkForm.workFormVersion.toString();
        }
    }

    /**
     * 获取节点资源内容
     */
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        String formUuid = (String) paraMap.get("formuuid");
        YxrPermanentString workFormUuid = new YxrPermanentString(formUuid);
        String upperView = (String) paraMap.get("IS_UPPER_VIEW");
        YxrPermanentBoolean isUpper = new YxrPermanentBoolean(upperView != null && upperView.equals("true"));

        YxrPermanentString productUuid = YxrHttpConfigContent.PRODUCT_UUID;
        YxrPlateBusinessServer plateServer = YxrPlateBusinessServer.getInstance();
        YxrPermanentTableForm showWorkForm = plateServer.getWorkFormShow(workFormUuid, productUuid, isUpper);
        if (showWorkForm == null)
        {
            // A missing form still yields a valid script that sets workFormObject to null, so the
            // page's scripts find the variable defined.
            return "var workFormObject=null;".getBytes();
        } else
        {
            String workFormJson = showWorkForm.getPermanentJson();
            // The form JSON becomes the right-hand side of a global assignment ending in a
            // semicolon.
            workFormJson = "var workFormObject=" + workFormJson + ";";
            // Encoded as UTF-8 to match the declared content type.
            return workFormJson.getBytes(StandardCharsets.UTF_8);
        }
    }
}
