/*
 * Splits a lower-cased SQL statement into tokens on spaces, newlines, carriage returns and tabs,
 * skipping empty tokens; quotes get no special handling, so a quoted string with spaces becomes
 * several tokens.
 */
package com.galvolor.base.driver.sql;

import java.util.ArrayList;
import java.util.List;

public class YxrDataBaseSqlAnalyse {

    private static final char[] SPLIT_SQL_ARRAY = new char[] { ' ', '\n', '\r', '\t' };
    
    /**
     * 以关键字切分sql，并返回sql中的有用信息
     * @return List[sqlFlag1, sqlFlag2, ...]
     */
    public static List analyseSqlByKeyWorkd(String sql) {
        List flagList = new ArrayList();
        int startIndex = 0;
        
        String tmpSql = sql.toLowerCase();
        int sqlLength = tmpSql.length();
        String sqlFlag;
        for (int i = 0; i < sqlLength; i++) {
            char ch = tmpSql.charAt(i);
            if (isSplitChar(ch)) {
                sqlFlag = tmpSql.substring(startIndex, i).trim();
                if(sqlFlag.length() == 0) {//空字符串不需要放进去
                    continue;
                }
                // startIndex moves to the delimiter itself, which trim removes on the next cut,
                // and runs of delimiters give empty pieces that are skipped: SELECT  a\tFROM t
                // yields select, a, from, t.
                startIndex = i;
                flagList.add(sqlFlag);
            }
        }
        
        if(startIndex < sqlLength) {
            sqlFlag = tmpSql.substring(startIndex).trim();
            if(sqlFlag.length() > 0) {
                flagList.add(sqlFlag);
            }
        }
        
        return flagList;
    }
    
    /**
     * 字符是否在分隔符数组中
     */
    private static boolean isSplitChar(char ch) {
        for(int i = 0; i < SPLIT_SQL_ARRAY.length; i++) {
            if(SPLIT_SQL_ARRAY[i] == ch) {
                return true;
            }
        }
        
        return false;
    }
}
