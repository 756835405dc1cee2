package com.galvolor.util;

import com.galvolor.stream.YxrInputStream;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串相关的工具集合
 */
public class YxrStringUtil {
    
    /**
     * 空格，换行，回车，空字符 等分隔符
     */
    public static final char[] SPLIT_CHAR = new char[] {'\t', '\n', '\u000B','\f', '\r', ' '};
    
    /**
     * 用字符串分割字符串字符串
     * @param str    字符串，可以为null
     * @param spStr    分割字符串，可以为null
     * @return
     */
    public static String[] splitStringByString(String str, String spStr){
        String[] spArr = null;
        if(str == null){
            spArr = new String[0];
        }else if(spStr == null || spStr.length() == 0){
            spArr = new String[] {str};
        }else{
            List spList = new ArrayList();
            int spsLength = spStr.length();
            int lastIndex = 0;
            int curIndex = 0;
            while(true){
                curIndex = str.indexOf(spStr, lastIndex);
                if(curIndex == -1){
                    spList.add(str.substring(lastIndex, str.length()));
                    break;
                }else{
                    spList.add(str.substring(lastIndex, curIndex));
                    lastIndex = curIndex + spsLength;
                }
            }
            spArr = new String[spList.size()];
            for(int i = 0; i < spArr.length; i++){
                spArr[i] = (String)spList.get(i);
            }
        }
        return spArr;
    }
    
    /**
     * 用指定的字符分割字符串
     * @param str     将要分割的字符串
     * @return
     */
    public static String[] splitStringByChar(String str){
        List spList = new ArrayList();
        int nodeTextLen = str.length();
        if(nodeTextLen > 0) {
            StringBuffer sb = new StringBuffer();
            char ch = ' ';
            boolean isSplit = false;
            boolean inQuote = false;
            char quoteCh = ' ';
            String spStr = null;
            for(int i = 0; i < nodeTextLen; i++) {
                ch = str.charAt(i);
                if(ch == '"' || ch == '\'') {
                    if(!inQuote) {
                        inQuote = true;
                        quoteCh = ch;
                        continue;
                    }else if(ch == quoteCh) {
                        inQuote = false;
                        quoteCh = ' ';
                        continue;
                    }
                }
                if(!inQuote) {
                    isSplit = false;
                    for(int j = 0; j < YxrStringUtil.SPLIT_CHAR.length; j++) {
                        if(ch == YxrStringUtil.SPLIT_CHAR[j]) {
                            isSplit = true;
                            if(sb.length() > 0) {
                                spStr = sb.toString();
                                sb.delete(0, sb.length());
                                spList.add(spStr);
                            }
                            break;
                        }
                    }
                    if(!isSplit) {
                        sb.append(ch);
                    }
                }else{
                    sb.append(ch);
                }
            }
            spStr = sb.toString();
            spList.add(spStr);
        }
        String[] spArr = new String[spList.size()];
        for(int i = 0; i < spArr.length; i++) {
            spArr[i] = (String)spList.get(i);
        }
        return spArr;
    }

    /**
     * 替换一个字符串中所有出现的字符串
     * @param str    要被替换的字符串
     * @param src    源字符串
     * @param dic    目标字符串
     * @return
     */
    public static String replaceAllString(String str, String src, String dic){
        int srcLen = src.length();
        int dicLen = dic.length();
        int index = 0;
        while(true){
            index = str.indexOf(src, index);
            if(index == -1){
                break;
            }
            str = str.substring(0, index) + dic + str.substring(index + srcLen);
            index = index + dicLen;
        }
        return str;
    }
    
    /**
     * 判断字符串是否完全由数字字母下划线组成
     * @param str    要验证的字符串，可以为null
     * @param noCharOk    如果输入字符串为null或为空，则返回此参数值
     * @return
     */
    public static boolean stringIsNumOrLetterOrUnderLine(String str, boolean noCharOk){
        if(str != null){
            int length = str.length();
            if(length == 0){
                return noCharOk;
            }
            for(int i = 0; i < length; i++){
                char ch = str.charAt(i);
                boolean chIsOk = charIsNumOrLetterOrUnderLine(ch);
                if(!chIsOk){
                    return false;
                }
            }
            return true;
        }
        return noCharOk;
    }
    
    /**
     * 是否是数字或字母或下划线
     * @param ch
     * @return
     */
    public static boolean charIsNumOrLetterOrUnderLine(char ch){
        return (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || ch == '_';
    }
    
    /**
     * 是否是数字
     * @param ch
     * @return
     */
    public static boolean isNumberCharactor(char ch) {
        return (ch >= '0' && ch <= '9');
    }

    /**
     * 字符是空格或换行符
     * @param ch
     * @return
     */
    public static boolean charIsBlankOrEnterLine(char ch){
        return (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n' || ch == 0x0B);
    }

    
    /**
     * 转换文本数据格式（将文件内容中的旧字符串替换为新字符串后输出）
     * @param filePath
     * @param oldStr
     * @param newStr 
     */
    public static void changeTextFormat(String filePath, String oldStr, String newStr) {
        try {
            byte[] fileInfo = YxrInputStream.readInfoFromFile(filePath);
            String fileStr = new String(fileInfo);
            fileStr = fileStr.replaceAll(oldStr, newStr);
            System.out.println(fileStr);
        } catch(Exception err) {
        }
    }

    /**
     * 测试程序
     * @param args
     */
    public static void main(String[] args) {
        YxrStringUtil.changeTextFormat("c:/dataFromSleepCare.txt", "FF 55 AA", "FF \n55 AA");
    }
}
