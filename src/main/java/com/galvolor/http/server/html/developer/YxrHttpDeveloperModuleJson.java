/*
 * Answers a request with JSON describing the users that match the request's name, sex and birthday
 * parameters. It builds the same three fixed user maps and removes, in place, any user whose value
 * differs from a non-empty parameter. It then puts the remaining users into one map together with
 * a company string and a count. YxrJsonUtil.createJsonString turns that map into text, which is
 * returned as bytes in the platform default charset.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.util.YxrJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrHttpDeveloperModuleJson extends AYxrHttpDeveloper {

    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap) {
        List userList = new ArrayList();

        Map userMap;
        userMap = new HashMap();
        userMap.put("name","张三");
        userMap.put("sex","男");
        userMap.put("birthday","2006-09-02");
        userList.add(userMap);

        userMap = new HashMap();
        userMap.put("name","李四");
        userMap.put("sex","男");
        userMap.put("birthday","1977-11-20");
        userList.add(userMap);

        userMap = new HashMap();
        userMap.put("name","王五");
        userMap.put("sex","女");
        userMap.put("birthday","1978-11-08");
        userList.add(userMap);

        String name = (String)paraMap.get("name");
        String sex = (String)paraMap.get("sex");
        String birthday = (String)paraMap.get("birthday");
        // keep only the users matching every non-empty parameter
        if ((name!=null&&name.length()>0)||(sex!=null&&sex.length()>0)||(birthday!=null&&birthday.length()>0)) {
            // Going in reverse order keeps the indexes not yet visited valid while entries are
            // removed.
            for (int i=userList.size()-1;i>=0;i--) {
                Map currentUser = (Map)userList.get(i);
                if (name!=null&&name.length()>0) {
                    String userName = (String)currentUser.get("name");
                    if (!name.equals(userName)) {
                        userList.remove(i);
                        // The continue stops a second remove(i) from deleting a neighbour that was
                        // already kept.
                        continue;
                    }
                }
                if (sex!=null&&sex.length()>0) {
                    String userSex = (String)currentUser.get("sex");
                    if (!sex.equals(userSex)) {
                        userList.remove(i);
                        continue;
                    }
                }
                if (birthday!=null&&birthday.length()>0) {
                    String userBirthday = (String)currentUser.get("birthday");
                    if (!birthday.equals(userBirthday)) {
                        userList.remove(i);
                    }
                }
            }
        }

        Map jsonMap = new HashMap();
        jsonMap.put("Company","示例网络公司");
        // The count is stored as a String, not a number; for example, two matches give "2", and
        // zero matches give "0" with an empty UserInfo list.
        jsonMap.put("UserCount",""+userList.size());
        jsonMap.put("UserInfo",userList);
        return YxrJsonUtil.createJsonString(jsonMap).getBytes();
    }

}
