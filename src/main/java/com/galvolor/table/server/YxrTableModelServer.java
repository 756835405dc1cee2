/*
 * Stores table definitions (a table row plus its field rows) and reads and writes generic table
 * objects by turning them into SQL that YxrBaseOperateServer runs. Table definitions go through a
 * static uuid-keyed map: getTableModel fills it from the database on a miss, submitTableModel and
 * deleteTableModel update it only after their SQL succeeds, and clearCacheTableModel empties it.
 * The object methods build SQL from each object's own getInsertSql, getUpdateSql and getDeleteSql.
 * Multi-statement work is collected into a YxrPermanentList and sent in one executeSqlList call,
 * so the order statements are added is the order they run.
 */
package com.galvolor.table.server;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableDynamic;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableObject;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.util.YxrClassUtil;

import java.util.HashMap;
import java.util.Map;

public class YxrTableModelServer
{
  /**
   * Cache of table definitions shared by every caller because it is static. Keys are
   * YxrPermanentString uuids, so hits depend on that class's equals and hashCode. Only successful
   * lookups are stored, so a uuid that is not found is queried again on every call.
   */
  private static final Map TABLE_MODEL_MAP = new HashMap();
  
  /**
   * Created eagerly when the class loads, so the constructor's cache clear runs once, before any
   * caller can fill the map.
   */
  private static YxrTableModelServer instance = new YxrTableModelServer();
  
  public static YxrTableModelServer getInstance()
  {
    return instance;
  }
  
  private YxrTableModelServer()
  {
    clearCacheTableModel();
  }
  
  // Escapes a value for use inside a single-quoted SQL literal
  private static String quoteSql(Object value)
  {
    // Doubles every single quote, so a uuid of O'B becomes O''B and the literal UUID='O''B' stays
    // closed. String.valueOf turns null into the text null rather than throwing.
    return String.valueOf(value).replace("'", "''");
  }
  
  public YxrPermanentString testTableModelServer()
  {
    return new YxrPermanentString("Test Table Model Server");
  }
  
  public void clearCacheTableModel()
  {
    TABLE_MODEL_MAP.clear();
  }
  
  /**
   * Saves a table definition and returns null on success or error text on failure. Refer and
   * reflect tables skip the physical table sync and only have their definition rows rewritten.
   */
  public YxrPermanentString submitTableModel(YxrPermanentTableTableMgr tableModel)
  {
    boolean submitOk = true;
    String errorInfo = null;
    boolean isRefer = tableModel.referTable.getBooleanValue();
    boolean isReflect = tableModel.reflectTable.getBooleanValue();
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    if ((submitOk) && (!isRefer) && (!isReflect))
    {
      YxrPermanentString srcTableName = tableModel.tableName;
      // Looks up any stored model with the same uuid, which also caches it as a side effect. Its
      // name is passed to the sync so the sync gets the name on record rather than the newly
      // submitted one.
      YxrPermanentTableTableMgr srcTableModel = getTableModel(tableModel.uuid);
      if (srcTableModel != null) {
        srcTableName = srcTableModel.tableName;
      }
      YxrPermanentBoolean synOk = baseServer.synBaseTableModel(tableModel, srcTableName);
      submitOk = synOk.getBooleanValue();
      if (!submitOk) {
        errorInfo = "同步表结构失败";
      }
    }
    // Replaces the definition by delete then insert, for both the table row and its field rows,
    // all in one statement list. The delete must come first, or the insert would duplicate the
    // existing uuid row.
    if (submitOk)
    {
      YxrPermanentTableTableMgr tableMgr = new YxrPermanentTableTableMgr();
      
      YxrPermanentList sqlList = new YxrPermanentList();
      String whereStr = "UUID='" + quoteSql(tableModel.uuid) + "'";
      String deleteSql = tableMgr.getDeleteSql(whereStr);
      sqlList.elementValue.add(new YxrPermanentString(deleteSql));
      
      String insertSql = tableModel.getInsertSql();
      String srcTableName = tableModel.getTableName();
      String dicTableName = tableMgr.getTableName();
      srcTableName = srcTableName.toLowerCase();
      dicTableName = dicTableName.toLowerCase();
      // Swaps the submitted model's table name for the dictionary table name returned by a fresh
      // YxrPermanentTableTableMgr. Both are lower-cased first, and replaceAll treats the pattern
      // as a regular expression.
      insertSql = insertSql.replaceAll("INTO " + srcTableName, "INTO " + dicTableName);
      
      sqlList.elementValue.add(new YxrPermanentString(insertSql));
      
      YxrPermanentTableFieldMgr fieldObject = new YxrPermanentTableFieldMgr();
      whereStr = "TABLEUUID='" + quoteSql(tableModel.uuid) + "'";
      deleteSql = fieldObject.getDeleteSql(whereStr);
      sqlList.elementValue.add(new YxrPermanentString(deleteSql));
      for (int i = 0; i < tableModel.fieldList.elementValue.size(); i++)
      {
        YxrPermanentTableFieldMgr fieldItem = (YxrPermanentTableFieldMgr)tableModel.fieldList.elementValue.get(i);
        // Refer tables get new field uuids so their field rows do not share ids with the fields
        // they were copied from. The submitted field objects are changed in place.
        if (isRefer) {
          fieldItem.uuid.elementValue = YxrPermanentTableFieldMgr.getPermanentUuid();
        }
        // Every field row is tied to the table by uuid. This is the link the TABLEUUID delete
        // above and the field lookup in getTableModel match on.
        fieldItem.tableUuid = tableModel.uuid;
        String fieldInsertSql = fieldItem.getInsertSql();
        sqlList.elementValue.add(new YxrPermanentString(fieldInsertSql));
      }
      submitOk = baseServer.executeSqlList(sqlList).getBooleanValue();
    }
    // The cache entry is written only when every step succeeded. After a failure the map keeps
    // whatever it held before, which may be the entry loaded at the start of this method.
    if (submitOk) {
      TABLE_MODEL_MAP.put(tableModel.uuid, tableModel);
    } else {
      errorInfo = "记录表结构数据失败";
    }
    return new YxrPermanentString(errorInfo);
  }
  
  /**
   * Removes a definition and returns null or error text. The model is fetched before anything is
   * deleted, because after the delete the database lookup would no longer find its name and flags.
   */
  public YxrPermanentString deleteTableModel(YxrPermanentString tableUuid)
  {
    boolean deleteOk = true;
    String errorInfo = null;
    YxrPermanentTableTableMgr tableModel = getTableModel(tableUuid);
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    if (deleteOk)
    {
      // The table row and all of its field rows are deleted in one statement list, matched by UUID
      // and TABLEUUID.
      YxrPermanentList sqlList = new YxrPermanentList();
      YxrPermanentTableTableMgr tableObject = new YxrPermanentTableTableMgr();
      String whereStr = "UUID='" + quoteSql(tableUuid) + "'";
      String deleteSql = tableObject.getDeleteSql(whereStr);
      sqlList.elementValue.add(new YxrPermanentString(deleteSql));
      
      YxrPermanentTableObject fieldObject = new YxrPermanentTableFieldMgr();
      whereStr = "TABLEUUID='" + quoteSql(tableUuid) + "'";
      deleteSql = fieldObject.getDeleteSql(whereStr);
      sqlList.elementValue.add(new YxrPermanentString(deleteSql));
      
      YxrPermanentBoolean deleteOkPer = baseServer.executeSqlList(sqlList);
      deleteOk = deleteOkPer.getBooleanValue();
    }
    else
    {
      errorInfo = "清除表结构数据失败";
      deleteOk = false;
    }
    // The physical table is dropped only after the definition rows are gone, only when a model was
    // found, and never for refer or reflect tables. The drop's result is not checked.
    if ((deleteOk) && (tableModel != null))
    {
      boolean isRefer = tableModel.referTable.getBooleanValue();
      boolean isReflect = tableModel.reflectTable.getBooleanValue();
      if ((!isRefer) && (!isReflect)) {
        baseServer.dropBaseTable(tableModel.tableName);
      }
    }
    // The cache entry is removed under the same key that was passed in, so a failed delete leaves
    // both the rows and the cache entry as they were.
    if (deleteOk) {
      TABLE_MODEL_MAP.remove(tableUuid);
    }
    return new YxrPermanentString(errorInfo);
  }
  
  /**
   * Returns the cached model, or loads the table row and its fields from the database. Returns
   * null when no row matches the uuid.
   */
  public YxrPermanentTableTableMgr getTableModel(YxrPermanentString tableUuid)
  {
    YxrPermanentTableTableMgr tableModel = null;
    if (0 == 0) {
      tableModel = (YxrPermanentTableTableMgr)TABLE_MODEL_MAP.get(tableUuid);
    }
    if (tableModel == null)
    {
      String whereStr = "UUID='" + quoteSql(tableUuid) + "'";
      YxrPermanentTableTableMgr tableMgr = new YxrPermanentTableTableMgr();
      YxrPermanentTableTableMgr foundTableMgr = (YxrPermanentTableTableMgr)selectTableObject(tableMgr, new YxrPermanentString(whereStr));
      if (foundTableMgr != null)
      {
        whereStr = "TABLEUUID='" + quoteSql(foundTableMgr.uuid) + "'";
        YxrPermanentTableFieldMgr fieldMgr = new YxrPermanentTableFieldMgr();
        // An empty order string means selectTableObjectList adds no ORDER BY, so fields come back
        // in the order the database returns them.
        YxrPermanentList fieldList = selectTableObjectList(fieldMgr, new YxrPermanentString(whereStr), new YxrPermanentString());
        // selectTableObjectList always returns a list, possibly empty, so in practice the loaded
        // list always replaces the default field list.
        if (fieldList != null) {
          foundTableMgr.fieldList = fieldList;
        }
        tableModel = foundTableMgr;
        // The cache key is the caller's uuid object, not foundTableMgr.uuid. A later get must pass
        // an equal key to hit.
        TABLE_MODEL_MAP.put(tableUuid, tableModel);
      }
    }
    return tableModel;
  }
  
  /**
   * Runs the object's base select with optional WHERE and ORDER BY and returns one new object per
   * row. For example, a where of UUID='A' and an order of NAME produce select + " WHERE UUID='A'
   * ORDER BY NAME". A null or empty string adds no clause.
   */
  public YxrPermanentList selectTableObjectList(YxrPermanentTableObject tableObject, YxrPermanentString wherePer, YxrPermanentString orderPer)
  {
    YxrPermanentList objectList = new YxrPermanentList();
    YxrPermanentTableTableMgr tableModel = tableObject.getPermanentTable();
    String selectSql = tableModel.getSelectSql();
    String whereStr;
    if (wherePer != null)
    {
      whereStr = wherePer.toString();
      if (whereStr.length() > 0) {
        selectSql = selectSql + " WHERE " + whereStr;
      }
    }
    if (orderPer != null)
    {
      String orderStr = orderPer.toString();
      if (orderStr.length() > 0) {
        selectSql = selectSql + " ORDER BY " + orderStr;
      }
    }
    YxrPermanentString connectUuid = tableModel.connectUuid;
    // Dynamic objects carry their own model, so the connection uuid is taken from that model
    // instead of from getPermanentTable.
    if ((tableObject instanceof YxrPermanentTableDynamic))
    {
      YxrPermanentTableDynamic dynamicTable = (YxrPermanentTableDynamic)tableObject;
      connectUuid = dynamicTable.tableModel.connectUuid;
    }
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    // Passes -1 for both numeric arguments, where selectTableObject passes 0 and 1 and reads only
    // the first row.
    YxrPermanentPageData pageData = baseServer.selectDataList(new YxrPermanentString(selectSql), new YxrPermanentNumber(-1L), new YxrPermanentNumber(-1L), connectUuid);
    if (pageData != null)
    {
      int dataCount = pageData.dataList.elementValue.size();
      Class dataClass = tableObject.getClass();
      // Each row gets a fresh instance of the caller's runtime class, made with its no-argument
      // constructor. A row whose instance cannot be created or filled is skipped after printing
      // the stack trace, so the result can be shorter than the row count.
      for (int i = 0; i < dataCount; i++)
      {
        YxrPermanentMap dataMap = (YxrPermanentMap)pageData.dataList.elementValue.get(i);
        try
        {
          YxrPermanentTableObject tmpTableObject = (YxrPermanentTableObject)dataClass.newInstance();
          tmpTableObject.setPermanentMap(dataMap);
          objectList.elementValue.add(tmpTableObject);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      return objectList;
    }
    return objectList;
  }
  
  /**
   * Returns the first matching row as a new object of the same class as tableObject, or null. Null
   * covers three cases: a null tableObject, no matching row, and a failure to create the instance.
   * Callers cannot tell these apart.
   */
  public YxrPermanentTableObject selectTableObject(YxrPermanentTableObject tableObject, YxrPermanentString wherePer)
  {
    YxrPermanentTableObject object;
    if (tableObject == null)
    {
      object = null;
    }
    else
    {
      YxrPermanentTableTableMgr tableModel = tableObject.getPermanentTable();
      String selectSql = tableModel.getSelectSql();
      if (wherePer != null)
      {
        String whereStr = wherePer.toString();
        if (whereStr.length() > 0) {
          selectSql = selectSql + " WHERE " + whereStr;
        }
      }
      YxrPermanentString connectUuid = tableModel.connectUuid;
      if ((tableObject instanceof YxrPermanentTableDynamic))
      {
        YxrPermanentTableDynamic dynamicTable = (YxrPermanentTableDynamic)tableObject;
        connectUuid = dynamicTable.tableModel.connectUuid;
      }
      YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
      YxrPermanentPageData pageData = baseServer.selectDataList(new YxrPermanentString(selectSql), new YxrPermanentNumber(0L), new YxrPermanentNumber(1L), connectUuid);
      if ((pageData != null) && (pageData.dataList.elementValue.size() > 0))
      {
        YxrPermanentMap dataMap = (YxrPermanentMap)pageData.dataList.elementValue.get(0);
        Class clsObj = tableObject.getClass();
        try
        {
          // Instantiates by class name through YxrClassUtil rather than newInstance as
          // selectTableObjectList does. Any exception here turns into a null result.
          object = (YxrPermanentTableObject)YxrClassUtil.getInstanceForName(clsObj.getName());
          object.setPermanentMap(dataMap);
        }
        catch (Exception e)
        {
          object = null;
        }
      }
      else
      {
        object = null;
      }
    }
    return object;
  }
  
  /**
   * Upsert by uuid: the existence check and the insert or update are two separate database calls.
   */
  public YxrPermanentBoolean submitTableObject(YxrPermanentTableObject tableObject)
  {
    String whereStr = tableObject.getUuidWhere();
    YxrPermanentTableObject tmpObject = selectTableObject(tableObject, new YxrPermanentString(whereStr));
    return tmpObject == null ? insertTableObject(tableObject) : updateTableObject(tableObject);
  }
  
  /**
   * Runs one select per object to choose between insert and update, then sends all writes in a
   * single executeSqlList call. An empty list sends an empty statement list.
   */
  public YxrPermanentBoolean submitBatchTableObject(YxrPermanentList objectList)
  {
    YxrPermanentList sqlList = new YxrPermanentList();
    for (int i = 0; i < objectList.elementValue.size(); i++)
    {
      YxrPermanentTableObject tableObject = (YxrPermanentTableObject)objectList.elementValue.get(i);
      String whereStr = tableObject.getUuidWhere();
      YxrPermanentTableObject tmpObject = selectTableObject(tableObject, new YxrPermanentString(whereStr));
      if (tmpObject == null)
      {
        String insertSql = tableObject.getInsertSql();
        sqlList.elementValue.add(new YxrPermanentString(insertSql));
      }
      else
      {
        String updateSql = tableObject.getUpdateSql(whereStr);
        sqlList.elementValue.add(new YxrPermanentString(updateSql));
      }
    }
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeSqlList(sqlList);
  }
  
  /**
   * Chooses insert or update for the parent the same way as submitTableObject. Only the update
   * path uses relateObject, to clear the old children.
   */
  public YxrPermanentBoolean submitRelateTableObject(YxrPermanentTableObject tableObject, YxrPermanentTableDynamic relateObject, YxrPermanentList relateList)
  {
    String whereStr = tableObject.getUuidWhere();
    YxrPermanentTableObject tmpObject = selectTableObject(tableObject, new YxrPermanentString(whereStr));
    return tmpObject == null ? insertRelateTableObject(tableObject, relateList) : updateRelateTableObject(tableObject, relateObject, relateList);
  }
  
  public YxrPermanentBoolean insertTableObject(YxrPermanentTableObject tableObject)
  {
    String insertSql = tableObject.getInsertSql();
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeUpdate(new YxrPermanentString(insertSql));
  }
  
  public YxrPermanentBoolean insertBatchTableObject(YxrPermanentList objectList)
  {
    YxrPermanentList sqlList = new YxrPermanentList();
    for (int i = 0; i < objectList.elementValue.size(); i++)
    {
      YxrPermanentTableObject tableObject = (YxrPermanentTableObject)objectList.elementValue.get(i);
      String insertSql = tableObject.getInsertSql();
      sqlList.elementValue.add(new YxrPermanentString(insertSql));
    }
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeSqlList(sqlList);
  }
  
  /**
   * The parent insert is added first, then one insert per child. Each child is stamped with
   * PARENTRELATE set to the parent's uuid, which changes the caller's objects in place.
   */
  public YxrPermanentBoolean insertRelateTableObject(YxrPermanentTableObject tableObject, YxrPermanentList relateList)
  {
    YxrPermanentList sqlList = new YxrPermanentList();
    String insertSql = tableObject.getInsertSql();
    sqlList.elementValue.add(new YxrPermanentString(insertSql));
    for (int i = 0; i < relateList.elementValue.size(); i++)
    {
      YxrPermanentTableDynamic tempObject = (YxrPermanentTableDynamic)relateList.elementValue.get(i);
      tempObject.valueMap.elementValue.put(new YxrPermanentString("PARENTRELATE"), tableObject.uuid);
      insertSql = tempObject.getInsertSql();
      sqlList.elementValue.add(new YxrPermanentString(insertSql));
    }
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeSqlList(sqlList);
  }
  
  public YxrPermanentBoolean updateTableObject(YxrPermanentTableObject tableObject)
  {
    String updateWhere = tableObject.getUuidWhere();
    String updateSql = tableObject.getUpdateSql(updateWhere);
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeUpdate(new YxrPermanentString(updateSql));
  }
  
  public YxrPermanentBoolean updateBatchTableObject(YxrPermanentList objectList)
  {
    YxrPermanentList sqlList = new YxrPermanentList();
    for (int i = 0; i < objectList.elementValue.size(); i++)
    {
      YxrPermanentTableObject tableObject = (YxrPermanentTableObject)objectList.elementValue.get(i);
      String updateSql = tableObject.getUpdateSql(tableObject.getUuidWhere());
      sqlList.elementValue.add(new YxrPermanentString(updateSql));
    }
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeSqlList(sqlList);
  }
  
  /**
   * Children are replaced rather than merged. The update path deletes every row whose parent
   * relation matches this uuid, then inserts the given list. The delete must precede the inserts,
   * or the new children would be removed too.
   */
  public YxrPermanentBoolean updateRelateTableObject(YxrPermanentTableObject tableObject, YxrPermanentTableDynamic relateObject, YxrPermanentList relateList)
  {
    YxrPermanentList sqlList = new YxrPermanentList();
    String updateWhere = tableObject.getUuidWhere();
    String updateSql = tableObject.getUpdateSql(updateWhere);
    sqlList.elementValue.add(new YxrPermanentString(updateSql));
    
    // Concatenating with an empty string turns the uuid into text. This form also yields the text
    // null for a null uuid where toString would throw.
    String deleteWhere = YxrPermanentTableTableMgr.getParentRelateWhere("" + tableObject.uuid);
    String deleteSql = relateObject.getDeleteSql(deleteWhere);
    sqlList.elementValue.add(new YxrPermanentString(deleteSql));
    for (int i = 0; i < relateList.elementValue.size(); i++)
    {
      YxrPermanentTableDynamic tempObject = (YxrPermanentTableDynamic)relateList.elementValue.get(i);
      tempObject.valueMap.elementValue.put(new YxrPermanentString("PARENTRELATE"), tableObject.uuid);
      String insertSql = tempObject.getInsertSql();
      sqlList.elementValue.add(new YxrPermanentString(insertSql));
    }
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeSqlList(sqlList);
  }
  
  /**
   * Deletes only the row matching this object's uuid condition, as a single update call.
   */
  public YxrPermanentBoolean deleteTableObject(YxrPermanentTableObject tableObject)
  {
    String deleteWhere = tableObject.getUuidWhere();
    String deleteSql = tableObject.getDeleteSql(deleteWhere);
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeUpdate(new YxrPermanentString(deleteSql));
  }
  
  public YxrPermanentBoolean deleteAllTableObject(YxrPermanentTableObject tableObject)
  {
    // Passes null instead of a uuid condition; which rows go depends on how getDeleteSql handles a
    // null where.
    String deleteSql = tableObject.getDeleteSql(null);
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeUpdate(new YxrPermanentString(deleteSql));
  }
  
  /**
   * One delete per object is built from its own uuid condition, and all are sent together in one
   * executeSqlList call.
   */
  public YxrPermanentBoolean deleteBatchTableObject(YxrPermanentList objectList)
  {
    YxrPermanentList sqlList = new YxrPermanentList();
    for (int i = 0; i < objectList.elementValue.size(); i++)
    {
      YxrPermanentTableObject tableObject = (YxrPermanentTableObject)objectList.elementValue.get(i);
      String deleteSql = tableObject.getDeleteSql(tableObject.getUuidWhere());
      sqlList.elementValue.add(new YxrPermanentString(deleteSql));
    }
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeSqlList(sqlList);
  }
  
  public YxrPermanentBoolean deleteRelateTableObject(YxrPermanentTableObject tableObject, YxrPermanentTableObject relateObject)
  {
    YxrPermanentList sqlList = new YxrPermanentList();
    // Child rows are deleted before the parent, both in one statement list. Unlike
    // updateRelateTableObject, this calls toString on the uuid directly.
    String deleteWhere = YxrPermanentTableTableMgr.getParentRelateWhere(tableObject.uuid.toString());
    String deleteSql = relateObject.getDeleteSql(deleteWhere);
    sqlList.elementValue.add(new YxrPermanentString(deleteSql));
    deleteWhere = tableObject.getUuidWhere();
    deleteSql = tableObject.getDeleteSql(deleteWhere);
    sqlList.elementValue.add(new YxrPermanentString(deleteSql));
    YxrBaseOperateServer baseServer = YxrBaseOperateServer.getInstance();
    return baseServer.executeSqlList(sqlList);
  }
  
  /**
   * Manual driver: testInt selects one scenario, where 0 submits a two-field sample model, 1 looks
   * it up, and 2 deletes it. With testInt set to 1, only the lookup runs.
   */
  public static void main(String[] args)
  {
    int testInt = 1;
    String tableUuid = "YXRTESTTABLE";
    String tableName = "TESTTABLEYXR";
    String moduleUuid = "MODULEUUID";
    YxrTableModelServer tableServer = getInstance();
    if (testInt == 0)
    {
      YxrPermanentTableTableMgr tableModel = new YxrPermanentTableTableMgr();
      tableModel.uuid.elementValue = tableUuid;
      tableModel.tableName.elementValue = tableName;
      tableModel.moduleUuid.elementValue = moduleUuid;
      // The sample model has a string field of length 32 and a number field. Its uuid and name are
      // what branches 1 and 2 expect to find.
      tableModel.fieldList.elementValue.add(YxrPermanentTableFieldMgr.getStringField("TESTSTRING", "TESTSTRING", 32));
      tableModel.fieldList.elementValue.add(YxrPermanentTableFieldMgr.getNumberField("TESTNUMBER", "TESTNUMBER"));
      System.out.println(tableServer.submitTableModel(tableModel));
    }
    if (testInt == 1)
    {
      YxrPermanentTableTableMgr tableModel = tableServer.getTableModel(new YxrPermanentString(tableUuid));
      System.out.println(tableModel);
    }
    if (testInt == 2)
    {
      YxrPermanentString deleteOk = tableServer.deleteTableModel(new YxrPermanentString(tableUuid));
      System.out.println(deleteOk);
    }
  }
}
