/*
 * Answers a request with an HTML table of users, filtered by the request's name, sex and birthday
 * parameters. Three fixed user maps, each keyed name, sex and birthday, are built on every call.
 * Each non-empty parameter must equal the user's value exactly, and users that fail a test are
 * removed from the list in place. Each remaining user becomes one table row, and the page is
 * returned as bytes in the platform default charset.
 */
package com.galvolor.http.server.html.developer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrHttpDeveloperModuleHttp extends AYxrHttpDeveloper {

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

        // paraMap must be non-null, and a value here that is not a String throws
        // ClassCastException.
        String name = (String)paraMap.get("name");
        String sex = (String)paraMap.get("sex");
        String birthday = (String)paraMap.get("birthday");
        // keep only the users matching every non-empty parameter
        if ((name!=null&&name.length()>0)||(sex!=null&&sex.length()>0)||(birthday!=null&&birthday.length()>0)) {
            // Walks from the last index down, so remove(i) only shifts entries already visited;
            // for example, removing index 2 and then index 1 leaves index 0 where it was.
            for (int i=userList.size()-1;i>=0;i--) {
                Map currentUser = (Map)userList.get(i);
                if (name!=null&&name.length()>0) {
                    String userName = (String)currentUser.get("name");
                    if (!name.equals(userName)) {
                        userList.remove(i);
                        // Skips the remaining tests, because a second remove(i) on the shortened
                        // list would drop an entry already kept, or fail when i equals the new
                        // size.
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

        StringBuffer sb = new StringBuffer();
        sb.append("<html>");
        sb.append("<body>");
        sb.append("<center>");
        sb.append("<table border=1>");
        for (int i=0;i<userList.size();i++) {
            Map currentUser = (Map)userList.get(i);
            sb.append("<tr>");
            sb.append("<td>"+currentUser.get("name")+"</td>");
            sb.append("<td>"+currentUser.get("sex")+"</td>");
            sb.append("<td>"+currentUser.get("birthday")+"</td>");
            sb.append("</tr>");
        }
        sb.append("</table>");
        sb.append("</center>");
        sb.append("</body>");
        sb.append("</html>");
        return sb.toString().getBytes();
    }

}
