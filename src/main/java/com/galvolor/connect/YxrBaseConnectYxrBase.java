/*
 * Supplies defaults and SQL text for the shared connection base class, aimed at the custom driver
 * named in the constructor. Statements use a MySQL-like ALTER TABLE form with names passed through
 * unchanged, and getSqlCreate is reused by the rename, add and update statements. Dates are
 * rendered as epoch milliseconds. Paging is off: isSupportPaging returns false and
 * getPagingRecordSql returns the query untouched.
 */
package com.galvolor.connect;

import com.galvolor.permanent.YxrPermanentTableFieldMgr;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YxrBaseConnectYxrBase extends AYxrBaseConnect
{
    /**
     * Presets the same model fields as the MySQL and Oracle variants: name, driver class, a local
     * host on port 16902, and a user.
     */
    public YxrBaseConnectYxrBase()
    {
        this.connectModel.name.elementValue = "示例平台连接";

        this.connectModel.baseDriver.elementValue = "com.galvolor.base.driver.YxrDataBaseDriver";
        this.connectModel.baseIpAddr.elementValue = "127.0.0.1:16902";
        this.connectModel.baseUser.elementValue = "dbuser";
    }

    /**
     * 检测连接是否有效
     */
    public boolean checkConnectionValid(Connection conn)
    {
        // Only a null check, as in the MySQL variant; nothing is sent over the connection.
        return conn != null;
    }

    /**
     * 获取数据库的驱动字符串
     */
    public String getBaseDriverUrl(String ipAddr, String base)
    {
        return "jdbc:yxrdriver://" + ipAddr + "/" + base;
    }

    /**
     * 根据模型，生成创表语句中的一个字段的创建字符串
     */
    public String getSqlCreate(YxrPermanentTableFieldMgr fieldModel)
    {
        // No scale is read, and both numeric types get a fixed width of 8. Length matters only in
        // the VARCHAR branch, where both a missing length and a stored 0 become 255.
        int type = 0;
        if (fieldModel.fieldType != null) type = fieldModel.fieldType.getNumberIntValue(0);
        int length = 255;
        if (fieldModel.fieldLength != null) length = fieldModel.fieldLength.getNumberIntValue(255);

        String s;
        switch (type)
        {
            case YxrPermanentTableFieldMgr.NUMBER:
                s = fieldModel.fieldName + " BIGINT(8)";
                break;
            case YxrPermanentTableFieldMgr.DOUBLE:
                s = fieldModel.fieldName + " DOUBLE(8)";
                break;
            default:
                if (length == 0) length = 255;
                s = fieldModel.fieldName + " VARCHAR(" + length + ")";
        }
        return s;
    }

    /**
     * 获取一个连接符号
     */
    public String getQuoteTransChar()
    {
        // Returns an empty fragment, unlike the MySQL and Oracle variants.
        return "";
    }

    /**
     * 获取创建一个唯一约束的sql
     */
    public String getCreateOnlyConstrainSql(String tableName, YxrPermanentTableFieldMgr fieldModel)
    {
        // No parentheses around the field name, unlike MySQL. The matching drop uses DROP UNIQUE
        // with the same field name, so the two must stay paired.
        return "ALTER TABLE " + tableName + " ADD UNIQUE " + fieldModel.fieldName;
    }

    /**
     * 获取删除一个唯一约束的sql
     */
    public String getDropOnlyConstrainSql(String tableName, YxrPermanentTableFieldMgr fieldModel)
    {
        return "ALTER TABLE " + tableName + " DROP UNIQUE " + fieldModel.fieldName;
    }

    /**
     * 获取创建一个索引的sql
     */
    public String getCreateIndexConstrainSql(String tableName, YxrPermanentTableFieldMgr fieldModel)
    {
        // Same form as the unique key, with INDEX; getDropIndexConstrainSql removes it by the same
        // field name.
        return "ALTER TABLE " + tableName + " ADD INDEX " + fieldModel.fieldName;
    }

    /**
     * 获取删除一个索引的sql
     */
    public String getDropIndexConstrainSql(String tableName, YxrPermanentTableFieldMgr fieldModel)
    {
        return "ALTER TABLE " + tableName + " DROP INDEX " + fieldModel.fieldName;
    }

    /**
     * 重命名一个 表名
     *
     * @param srcName
     * @param dicName
     * @return
     */
    public String getRenameTableNameSql(String srcName, String dicName)
    {
        // Both names pass through unchanged, as in the Oracle variant.
        return "ALTER TABLE " + srcName + " RENAME TO " + dicName;
    }

    /**
     * 重命名一个 字段
     *
     * @param tableName
     * @param srcModel
     * @param dicModel
     * @return
     */
    public String getRenameFieldNameSql(String tableName, YxrPermanentTableFieldMgr srcModel,
                                        YxrPermanentTableFieldMgr dicModel)
    {
        // CHANGE restates the full definition from dicModel through getSqlCreate, so a rename also
        // resets any numeric type to the fixed width of 8.
        return "ALTER TABLE " + tableName + " CHANGE " + srcModel.fieldName + " " + getSqlCreate(dicModel);
    }

    /**
     * 插入一个 字段
     *
     * @param tableName
     * @param fieldModel
     * @return
     */
    public String getInsertFieldSql(String tableName, YxrPermanentTableFieldMgr fieldModel)
    {
        return "ALTER TABLE " + tableName + " ADD " + getSqlCreate(fieldModel);
    }

    /**
     * 更新一个 字段
     *
     * @param tableName
     * @param srcModel
     * @param dicModel
     * @return
     */
    public List getUpdateFieldSql(String tableName, YxrPermanentTableFieldMgr srcModel,
                                  YxrPermanentTableFieldMgr dicModel)
    {
        List sqlList = new ArrayList();
        // One CHANGE both renames and retypes, giving the same text as getRenameFieldNameSql in a
        // one-entry list.
        sqlList.add("ALTER TABLE " + tableName + " CHANGE " + srcModel.fieldName + " " + getSqlCreate(dicModel));
        return sqlList;
    }

    /**
     * 删除一个 字段
     *
     * @param tableName
     * @param fieldModel
     * @return
     */
    public String getDeleteFieldSql(String tableName, YxrPermanentTableFieldMgr fieldModel)
    {
        // DROP is used without the COLUMN keyword.
        return "ALTER TABLE " + tableName + " DROP " + fieldModel.fieldName;
    }

    /**
     * 获取日期节点的sql内容
     */
    public String getDateFieldSql(Date date)
    {
        // Milliseconds since the epoch as a bare number, without quotes, and fieldDateFormat is
        // not used here. For example, the epoch start gives "0".
        return "" + date.getTime();
    }

    /**
     * 分页 语句
     *
     * @param selectSql
     * @param startIndex
     * @param endIndex
     * @return
     */
    public String getPagingRecordSql(String selectSql, int startIndex, int endIndex)
    {
        // startIndex and endIndex are ignored; isSupportPaging returns false to signal that no
        // paging clause is added.
        return selectSql;
    }

    /**
     * 是否支持分页操作
     *
     * @return
     */
    public boolean isSupportPaging()
    {
        return false;
    }
}
