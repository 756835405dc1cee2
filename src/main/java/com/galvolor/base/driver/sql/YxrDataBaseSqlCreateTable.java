/*
 * Parses a CREATE TABLE statement into a table struct and lays its columns out one after another
 * in a fixed-size record. It then sizes the record and creates the table, caching the struct only
 * when creation succeeds. Each column is written as "name type(length)"; varchar, bigint and
 * double are accepted, and any other type makes the call return false.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.table.YxrTableStructCreate;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseStringUtil;

public class YxrDataBaseSqlCreateTable {

    public static boolean createDataBaseTable(String sql, String baseName) {

        // The whole statement is lowercased, so table and column names are stored in lowercase.
        sql = sql.toLowerCase();
        int startIndex = sql.indexOf("table");
        int stopIndex = sql.indexOf("(");
        if (startIndex == -1 || stopIndex == -1) {
            return false;
        }
        // The table name is the text between the first "table" and the first "(", e.g. "create
        // table users (id bigint(20))" gives "users".
        String tableName = sql.substring(startIndex + 5, stopIndex).trim();
        if (tableName.length() == 0) {
            return false;
        }

        YxrDataTableStruct dataTable = new YxrDataTableStruct();
        dataTable.tableName = tableName;
        dataTable.baseName = baseName;
        dataTable.tableMemo = "SQL创建表结构";

        startIndex = stopIndex;
        // Column text runs to the last ")", so the closing parentheses of the type lengths stay
        // inside it.
        stopIndex = sql.lastIndexOf(")");
        String fieldsStr = sql.substring(startIndex + 1, stopIndex);
        if (fieldsStr.length() == 0) {
            return false;
        }

        // Columns are split at every comma, so a type length must be a single number.
        String[] fieldArr = fieldsStr.split(",");
        int fieldPos = 0;
        for (int i = 0, len = fieldArr.length; i < len; i++) {
            fieldArr[i] = fieldArr[i].trim();

            String fieldName = null;
            String fieldType = null;
            int fieldArrLen = fieldArr[i].length();
            // Name and type are split at the first whitespace character; a column with no
            // whitespace leaves both null and fails.
            for (int z = 0; z < fieldArrLen; z++) {
                char sign = fieldArr[i].charAt(z);

                if (YxrBaseStringUtil.isWhiteSpaceChar(sign)) {
                    fieldName = fieldArr[i].substring(0, z).trim();
                    fieldType = fieldArr[i].substring(z + 1).trim();
                    break;
                }
            }

            if (fieldName == null || fieldType == null) {
                System.out.println("can not analyse information of field[" + fieldArr[i] + "]");
                return false;
            }

            YxrDataFieldStruct dataField = new YxrDataFieldStruct();
            dataTable.fieldList.add(dataField);
            dataField.fieldName = fieldName;
            dataField.fieldMemo = "SQL字段属性";
            dataField.tableName = dataTable.tableName;
            // Every type needs parentheses, e.g. "bigint(20)"; without them the create fails.
            startIndex = fieldType.indexOf("(");
            stopIndex = fieldType.indexOf(")");
            if (startIndex == -1 || stopIndex == -1) {
                return false;
            }
            // For bigint and double the number in parentheses is read but not used, and both get
            // size 8.
            String tempLengthStr = fieldType.substring(startIndex + 1, stopIndex);
            String tempTypeStr = fieldType.substring(0, startIndex);
            // field types: 0 = string, 1 = integer, 2 = double
            if (tempTypeStr.equals("varchar")) {
                dataField.fieldType = YxrDataFieldStruct.STRING;
                // Integer.parseInt throws NumberFormatException on a non-numeric length, and
                // nothing here catches it.
                dataField.fieldSize = Integer.parseInt(tempLengthStr);
                dataField.startIndex = fieldPos;
                dataField.endIndex = dataField.startIndex + dataField.fieldSize + 1;
                // Because startIndex equals the old fieldPos, fieldPos becomes endIndex:
                // varchar(10) at 0 ends at 11, then bigint runs from 11 to 20.
                fieldPos = dataField.endIndex + fieldPos - dataField.startIndex;
            } else if (tempTypeStr.equals("bigint")) {
                dataField.fieldType = YxrDataFieldStruct.INTEGER;
                dataField.fieldSize = 8;
                dataField.startIndex = fieldPos;
                dataField.endIndex = dataField.startIndex + dataField.fieldSize + 1;
                fieldPos = dataField.endIndex + fieldPos - dataField.startIndex;
            } else if (tempTypeStr.equals("double")) {
                dataField.fieldType = YxrDataFieldStruct.DOUBLE;
                dataField.fieldSize = 8;
                dataField.startIndex = fieldPos;
                dataField.endIndex = dataField.startIndex + dataField.fieldSize + 1;
                fieldPos = dataField.endIndex + fieldPos - dataField.startIndex;
            } else {
                System.out.println("can not analyse information of field[" + fieldArr[i] + "]");
                return false;
            }
        }
        int dataSize = dataTable.getTableRecordSize();
        // Rounds up to a multiple of 1024 after adding 512 bytes: size 20 gives (532/1024 + 1) *
        // 1024 = 1024, and size 600 gives (1112/1024 + 1) * 1024 = 2048.
        dataTable.maxRecordSize = ((dataSize + 512) / 1024 + 1) * 1024;

        boolean createFlg = YxrTableStructCreate.createTableStruct(dataTable);
        if (createFlg) {
            YxrTableStructGetByName.putTableStructIntoCache(dataTable);
        }
        return createFlg;
    }
}
