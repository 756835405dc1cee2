/*
 * Checks a user account and password through the business server and returns either selected user
 * fields or an error object as JSON. A null user gets the credentials error. Otherwise the numeric
 * status decides: 2 is refused, 0 and 1 are accepted, and any other value is reported as abnormal.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;

import java.util.Map;

/**
 * 登录平台:参数userAccount、userPassword,由YxrPlateBusinessServer.loginPlateUser校验<br>
 * 返回登录用户{"uuid","userAccount","authorName","company","deptUuid","roleUuid","userStatus"}
 * (状态0为审核中,由页面提示),帐号密码不对、禁止登录或状态不正常时返回{"error":提示}(与手机端相同的提示)
 */
public class YxrHttpDeveloperLoginPlate extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentTableAuthorUser authorUser = YxrPlateBusinessServer.getInstance().loginPlateUser(
                new YxrPermanentString((String) paraMap.get("userAccount")),
                new YxrPermanentString((String) paraMap.get("userPassword")));
        String jsonStr;
        if (authorUser == null)
        {
            // Any null result from loginPlateUser gets this single error text, whether the account
            // or the password was wrong.
            jsonStr = "{\"error\":" + getJsonText("用户帐号密码不对") + "}";
        } else
        {
            int userStatus = authorUser.userStatus.getNumberIntValue(0);
            // Status 1 returns the user object with "userStatus":1, while status 3 returns the
            // abnormal-user error.
            if (userStatus == 2)
            {
                jsonStr = "{\"error\":" + getJsonText("用户禁止登录") + "}";
            } else if (userStatus != 0 && userStatus != 1)
            {
                jsonStr = "{\"error\":" + getJsonText("用户信息不正常") + "}";
            } else
            {
                // 只返回页面需要的用户信息,不返回密码
                jsonStr = "{\"uuid\":" + getJsonText(authorUser.uuid)
                        + ",\"userAccount\":" + getJsonText(authorUser.userAccount)
                        + ",\"authorName\":" + getJsonText(authorUser.authorName)
                        + ",\"company\":" + getJsonText(authorUser.company)
                        + ",\"deptUuid\":" + getJsonText(authorUser.deptUuid)
                        + ",\"roleUuid\":" + getJsonText(authorUser.roleUuid)
                        + ",\"userStatus\":" + userStatus + "}";
            }
        }
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(jsonStr);
    }
}
