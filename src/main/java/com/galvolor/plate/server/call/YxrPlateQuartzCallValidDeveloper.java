/*
 * Scans every developer account row and deletes each one whose stored verification code does not
 * equal what getDevelopVerify returns for it. One YxrPermanentTableDeveloper object is reused for
 * all rows: each row map is loaded into it and checked, and for a failing row a delete statement
 * keyed on its UUID is queued. After the scan, all queued deletes are sent together through
 * YxrBaseOperateServer.
 */
package com.galvolor.plate.server.call;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableDeveloper;

import java.util.List;

public class YxrPlateQuartzCallValidDeveloper extends AYxrPlateQuartzCall {

    public YxrPlateQuartzCallValidDeveloper() {
        this.quartzCallName = "有效帐户";
        this.quartzCallMemo = "清除恶意添加的帐号";
    }

    @Override
    public YxrPermanentString callPlateMessage(YxrPermanentString tmpUser) {

        YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
        YxrPermanentTableDeveloper tmpDeveloper = new YxrPermanentTableDeveloper();
        String tmpSelectSql = tmpDeveloper.getPermanentTable().getSelectSql();
        // The table object's own select SQL is used, so the rows read match the columns
        // setPermanentMap expects.
        YxrPermanentPageData tmpPageData = baseServer.
                selectDataList(new YxrPermanentString(tmpSelectSql),
                        new YxrPermanentNumber(0L), new YxrPermanentNumber(-1L), new YxrPermanentString());
        if (tmpPageData!=null) {
            YxrPermanentList deleteList = new YxrPermanentList();
            List dataList = tmpPageData.dataList.elementValue;
            for (int i=0; i<dataList.size(); i++) {
                YxrPermanentMap tmpMap = (YxrPermanentMap) dataList.get(i);

                // 过滤非法用户
                tmpDeveloper.setPermanentMap(tmpMap);
                // A row with no stored verify code keeps this false and is deleted.
                boolean isValidCode = false;
                if (tmpDeveloper.developVerify!=null) {
                    String curVerifyCode = tmpDeveloper.developVerify.toString();
                    String tmpVerifyCode = tmpDeveloper.getDevelopVerify();
                    if (curVerifyCode.equals(tmpVerifyCode)) {
                        isValidCode = true;
                    }
                }

                // 将非法用户删除
                if (!isValidCode) {
                    // The delete SQL is built while the reused object still holds this row, so
                    // uuid is the current row's value.
                    String tmpDeleteSql = tmpDeveloper.getDeleteSql("UUID='"+tmpDeveloper.uuid+"'");
                    deleteList.elementValue.add(new YxrPermanentString(tmpDeleteSql));
                }
            }

            // 删除非法用户
            if (deleteList.elementValue.size()>0) {
                // Runs only when at least one row failed, so no empty batch is sent.
                baseServer.executeSqlList(deleteList);
            }
        }

        // Returns an empty message whether or not any rows were deleted.
        return new YxrPermanentString("");
    }

}
