package com.galvolor.opensrc;

import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentString;
import java.util.List;

/**
 * 为注册测试生成随机用户资料，两个方法各自只取 certNameArray 中的一行。
 */
public class YxrOpenSourceChinaPnr
{
    /**
     * 方法说明: 获取经处理后的网页文字
     * 输入参数: @param httpHtml  原始网页
     * 输出参数: @return         经处理后网页
     */
    public static final String getHtmlUserAccount(String httpHtml){
        //修改提交Html的URL
        httpHtml=httpHtml.replace("form action=\"/muser/reg/regInfoSubmit/confirm\"","form action=\"http://mertest.chinapnr.com/muser/reg/regInfoSubmit/confirm\"\"");
        //固定密码Passwd和Pin
        httpHtml=httpHtml.replace("input type=\"password\" name=\"loginPwd\"","input type=\"password\" name=\"loginPwd\" value=\"LOGIN_PWD_PLACEHOLDER\"");
        httpHtml=httpHtml.replace("input type=\"password\" name=\"reLoginPwd\"","input type=\"password\" name=\"reLoginPwd\" value=\"LOGIN_PWD_PLACEHOLDER\"");
        httpHtml=httpHtml.replace("input type=\"password\" name=\"transPwd\"","input type=\"password\" name=\"transPwd\" value=\"TRANS_PWD_PLACEHOLDER\"");
        httpHtml=httpHtml.replace("input type=\"password\" name=\"reTransPwd\"","input type=\"password\" name=\"reTransPwd\" value=\"TRANS_PWD_PLACEHOLDER\"");
        //随机生成名称、个人身份证、邮箱地址
        int index=(int)(Math.random()*certNameArray.length);
        httpHtml=httpHtml.replace("name=\"usrId\"","name=\"usrId\" value=\""+AYxrPermanentObject.getPermanentUuid()+"\"");
        // usrName 与 certId 使用同一个 index，保证姓名和证件号来自同一行。
        httpHtml=httpHtml.replace("name=\"usrName\"","name=\"usrName\" value=\""+certNameArray[index][0]+"\"");
        httpHtml=httpHtml.replace("name=\"certId\"","name=\"certId\" value=\""+certNameArray[index][1]+"\"");
        // 邮箱取证件号前 9 位，证件号短于 9 位时 substring 会抛异常。
        httpHtml=httpHtml.replace("name=\"usrEmail\"","name=\"usrEmail\" value=\""+certNameArray[index][1].substring(0,9)+"@qq.com\"");
        //随机生成手机号码
        String usrMP="138";
        // "138" 加 8 位随机数字共 11 位，例如 13804719265；每位取 0 到 9。
        for(int i=0;i<8;i++)
            usrMP+=(char)(Math.random()*10+'0');
        httpHtml=httpHtml.replace("name=\"usrMp\"","name=\"usrMp\" value=\""+usrMP+"\"");
        //同意协议
        httpHtml=httpHtml.replace("name=\"agreement\"","name=\"agreement\" checked");
        //返回处理过的网页
        return httpHtml;
    }

    /**
     * keyList 与 valList 按下标一一对应，valList 长度须不小于 keyList；只覆盖列出的键，其余值保持不变。
     */
    public static final void autoFillUserAccount(List keyList,List valList){
        int index=(int)(Math.random()*certNameArray.length);
        //随机生成手机号码
        String usrMP="138";
        for(int i=0;i<8;i++)
            usrMP+=(char)(Math.random()*10+'0');
        //填写KeyList与ValList
        for(int i=0;i<keyList.size();i++){
            // keyList 元素必须是 YxrPermanentString，否则抛出 ClassCastException。
            YxrPermanentString keyPer=(YxrPermanentString)keyList.get(i);
            String keyStr=keyPer.toString();
            if(keyStr.equals("UsrName"))valList.set(i,new YxrPermanentString("'"+certNameArray[index][0]+"'"));
            else if(keyStr.equals("IdType"))valList.set(i,new YxrPermanentString("'00'"));
            else if(keyStr.equals("IdNo"))valList.set(i,new YxrPermanentString("'"+certNameArray[index][1]+"'"));
            else if(keyStr.equals("UsrMp"))valList.set(i,new YxrPermanentString("'"+usrMP+"'"));
            else if(keyStr.equals("UsrEmail"))valList.set(i,new YxrPermanentString("'"+usrMP+"@qq.com'"));
            else if(keyStr.equals("UsrId"))valList.set(i,new YxrPermanentString("'YMD_"+usrMP+"'"));
        }

    }
}
