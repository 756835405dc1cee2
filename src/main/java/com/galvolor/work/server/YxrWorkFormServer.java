/*
 * Keeps form templates in three places: serialized files named by uuid plus ".yxr" under
 * ./workform/, rows in the TABLEFORM table, and an in-memory map keyed by uuid that the single
 * instance shares across all calls. Submitting writes the file, then replaces the row, then caches
 * the form. Deleting goes the other way: row, file, cache. Reads check the cache first, then load
 * the file and take the version from the database when the two differ. The analysis method turns
 * submitted screen values into insert or update SQL, one statement per save schema, and links
 * every row after the first to the first row's uuid.
 */
package com.galvolor.work.server;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.data.server.YxrModuleDataServer;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentDouble;
import com.galvolor.permanent.YxrPermanentFormSaveSchema;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleData;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableDynamic;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentTableModuleInfo;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.table.server.YxrTableModelServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//工单服务器端 

public class YxrWorkFormServer
{

    //路径定义 
    public static final String WORK_FORM_PATH = "./workform/";

    /**
     * Created once when the class loads; with the private constructor it is the only instance, so
     * its cache map is shared by every caller.
     */
    private static YxrWorkFormServer instance = new YxrWorkFormServer();

    //记录缓存的工单 
    private Map workFormMap = new HashMap();

    //构造函数 
    private YxrWorkFormServer()
    {
    }

    //得到实例 
    public static YxrWorkFormServer getInstance()
    {
        return instance;
    }

    //判断文件是否位于工单目录下 
    private static boolean isInsideWorkFormPath(String filePath)
    {
        try
        {
            // Canonical paths resolve "." and ".." segments, so a uuid such as "../x" ends up
            // outside the base and fails. The added separator stops a sibling directory like
            // "workform2" from passing the prefix test.
            String basePath = new File(WORK_FORM_PATH).getCanonicalPath() + File.separator;
            return new File(filePath).getCanonicalPath().startsWith(basePath);
        }
        catch (IOException e)
        {
            // If a path cannot be resolved it is treated as outside, so callers skip the file
            // instead of failing.
            return false;
        }
    }

    //测试工单模型 
    public YxrPermanentString testWorkFormServer()
    {
        // Returns a fixed text without touching files, database or cache.
        return new YxrPermanentString("Test Work Form Server");
    }

    //清除缓存工单信息 
    public void clearCacheWorkForm()
    {
        // Only memory is cleared; files and rows stay, and the next getWorkForm reloads each form
        // from its file.
        workFormMap.clear();
    }

    //提交工单 
    public YxrPermanentString submitWorkForm(YxrPermanentTableForm workForm)
    {
        //修改模板版本 
        workForm.workFormVersion.elementValue = YxrPermanentTableForm.getPermanentUuid();
        // The form's version was just replaced with a fresh uuid, so the file and the row both
        // carry it. An empty result means success, and each later stage runs only while it is
        // still empty, so the first failure skips the rest and its message is returned.
        YxrPermanentString result = new YxrPermanentString();
        //登陆页面与显示页面只能是二选一 
        if (workForm.mainShowForm.getBooleanValue() && workForm.needLoginPlate.getBooleanValue())
        {
            // When both flags are set, the main-show flag wins and the login flag is cleared
            // before anything is saved.
            workForm.needLoginPlate.elementValue = new Boolean(false);
        }
        //判断执行结果 
        if (result.elementValue == null || result.elementValue.length() == 0)
        {
            //保存工单模板数据文件 
            String filePath = WORK_FORM_PATH + workForm.uuid + ".yxr";
            try
            {
                // The path check comes before writing, so a uuid that escapes the directory turns
                // into the failure message below and no file is written.
                if (!isInsideWorkFormPath(filePath))
                {
                    throw new IOException("invalid form uuid: " + workForm.uuid);
                }
                YxrOutputStream.sendObjectToFile(filePath, workForm);
            }
            catch (Exception err)
            {
                // Any write error, including the path check, becomes the returned message, and the
                // SQL and cache stages are then skipped.
                result.elementValue = "保存模版失败：" + err.getMessage();
            }
        }
        //判断执行结果 
        if (result.elementValue == null || result.elementValue.length() == 0)
        {
            //保存模板数据:执行SQL语句 
            YxrPermanentList sqlList = new YxrPermanentList();
            // Delete-then-insert on the same uuid lets a resubmitted form replace its row instead
            // of adding a second one. This stage runs only after the file was written, and a
            // failure here leaves that file in place and the cache unchanged.
            String whereStr = workForm.getUuidWhere();
            String deleteSql = workForm.getDeleteSql(whereStr);
            sqlList.elementValue.add(new YxrPermanentString(deleteSql));
            String insertSql = workForm.getInsertSql();
            sqlList.elementValue.add(new YxrPermanentString(insertSql));
            YxrPermanentBoolean updateOk = YxrBaseOperateServer.getInstance().executeSqlList(sqlList);
            if (!updateOk.getBooleanValue())
            {
                result.elementValue = "保存数据失败";
            }
        }
        //判断执行结果 
        if (result.elementValue == null || result.elementValue.length() == 0)
        {
            //放入缓存 
            workFormMap.put(workForm.uuid, workForm);
        }
        return result;
    }

    //删除工单 
    public YxrPermanentString deleteWorkForm(YxrPermanentString formUuid)
    {
        // Starts empty, so the delete below always runs; the same empty-check chain then gates
        // file removal and cache removal.
        YxrPermanentString result = new YxrPermanentString();
        if (result.elementValue == null || result.elementValue.length() == 0)
        {
            String tableTableName = "TABLEFORM";
            tableTableName = tableTableName.toLowerCase();
            // Doubling single quotes keeps the uuid inside the SQL literal, e.g. a'b becomes
            // 'a''b'. A null formUuid becomes the text "null".
            String deleteSql = "DELETE FROM " + tableTableName + " WHERE UUID='" + String.valueOf(formUuid).replace("'", "''") + "'";
            YxrPermanentBoolean updateOk = YxrBaseOperateServer.getInstance().executeUpdate(new YxrPermanentString(deleteSql));
            if (!updateOk.getBooleanValue())
            {
                result.elementValue = "删除数据失败";
            }
        }
        //删除文件 
        if (result.elementValue == null || result.elementValue.length() == 0)
        {
            // If the database delete fails, this point is never reached, so the file and cache
            // entry stay.
            String filePath = WORK_FORM_PATH + formUuid + ".yxr";
            File dataFile = new File(filePath);
            // A missing file is not an error, and the boolean that delete returns is ignored, so
            // the result still reports success.
            if (isInsideWorkFormPath(filePath) && dataFile.exists() && dataFile.isFile())
            {
                dataFile.delete();
            }
        }
        if (result.elementValue == null || result.elementValue.length() == 0)
        {
            // Removes the cached form under the same uuid object that was passed in.
            workFormMap.remove(formUuid);
        }
        return result;
    }

    //得到工单 
    public YxrPermanentTableForm getWorkForm(YxrPermanentString formUuid)
    {
        // A cache hit is returned at once, with no file read and no database version check.
        YxrPermanentTableForm workForm = (YxrPermanentTableForm)workFormMap.get(formUuid);
        //从文件中获取 
        if (workForm == null)
        {
            String filePath = WORK_FORM_PATH + formUuid + ".yxr";
            try
            {
                if (isInsideWorkFormPath(filePath))
                {
                    // Reads the whole serialized form object. Any read or cast error is swallowed
                    // and leaves workForm null, so nothing is cached and null is returned.
                    workForm = (YxrPermanentTableForm)YxrInputStream.readObjectFromFile(filePath);
                }
            }
            catch (Exception e)
            {
            }
            if (workForm != null)
            {
                YxrPermanentString tableName = new YxrPermanentString("TABLEFORM");
                YxrPermanentString fieldName = new YxrPermanentString("WORKFORMVERSION");
                YxrPermanentString where = new YxrPermanentString("UUID='" + String.valueOf(formUuid).replace("'", "''") + "'");
                YxrPermanentString connectUuid = new YxrPermanentString();
                // Reads the WORKFORMVERSION column of this form's TABLEFORM row, passing an empty
                // connection uuid.
                YxrPermanentString workFormVersion = (YxrPermanentString)YxrBaseOperateServer.getInstance().selectFieldValue(tableName, fieldName, where, connectUuid);
                String versionText;
                if (workFormVersion == null)
                {
                    versionText = "";
                }
                else
                {
                    versionText = workFormVersion.toString();
                }
                // A missing row or an empty version keeps the version stored in the file.
                if (versionText.length() > 0)
                {
                    boolean workFormAccord = workForm.workFormVersion.toString().equals(workFormVersion.toString());
                    //不一致:表明数据库被改变，则采用数据库中的版本 
                    if (!workFormAccord)
                    {
                        System.out.println(">>>>warning: form " + workForm.formName + "(uuid is " + workForm.uuid + ") is not according with data in base, now make version be " + versionText);
                        // Only the in-memory copy takes the database version; the file on disk
                        // keeps its old one.
                        workForm.workFormVersion.elementValue = versionText;
                    }
                }
                // Cached under the uuid stored in the file, not under the uuid that was passed in.
                workFormMap.put(workForm.uuid, workForm);
            }
        }
        return workForm;
    }

    //得到主页工单 
    public YxrPermanentTableForm getIndexWorkForm(YxrPermanentString moduleUuid, YxrPermanentString productUuid, YxrPermanentString curUserUuid)
    {
        //模块为空:则根据产品得到主模块 
        if (moduleUuid == null || moduleUuid.toString().length() == 0)
        {
            //得到模块 
            YxrBaseOperateServer dmlServer = YxrBaseOperateServer.getInstance();
            // The module-info table model is built only to supply its connection uuid to the query
            // below.
            YxrPermanentTableModuleInfo moduleInfo = new YxrPermanentTableModuleInfo();
            YxrPermanentTableTableMgr tableModel = moduleInfo.getPermanentTable();
            //得到表名称的小写形式 
            String tableTableName = "TABLEMODULEINFO";
            tableTableName = tableTableName.toLowerCase();
            // Looks up the uuid of the module marked MAINMODULE='1' whose MODULESORT equals the
            // product uuid, against the lower-cased table name.
            moduleUuid = (YxrPermanentString)dmlServer.selectFieldValue(new YxrPermanentString(tableTableName), new YxrPermanentString("UUID"), new YxrPermanentString("MAINMODULE='1' AND MODULESORT='" + String.valueOf(productUuid).replace("'", "''") + "'"), tableModel.connectUuid);
            if (moduleUuid == null)
            {
                return null;
            }
            String moduleUuidStr = moduleUuid.toString();
            // A null or empty module lookup gives no index form, and null is returned.
            if (moduleUuidStr.length() == 0)
            {
                return null;
            }
        }
        // An empty form object tells the table server which table to query and what kind of
        // objects to return.
        YxrPermanentTableForm workForm = new YxrPermanentTableForm();
        YxrPermanentString tableWhere = new YxrPermanentString("INDEXSHOWFORM='1' AND MODULEUUID='" + String.valueOf(moduleUuid).replace("'", "''") + "'");
        YxrPermanentList workFormList = YxrTableModelServer.getInstance().selectTableObjectList(workForm, tableWhere, new YxrPermanentString());
        if (workFormList == null)
        {
            return null;
        }
        if (workFormList.elementValue == null)
        {
            return null;
        }
        if (workFormList.elementValue.size() == 0)
        {
            // A null list, null contents or no matching rows all give null.
            return null;
        }
        //取列表中第一个 
        YxrPermanentTableForm firstWorkForm = (YxrPermanentTableForm)workFormList.elementValue.get(0);
        // The queried row is used only for its uuid. The full form comes from the cache or its
        // file, so this still returns null if no file can be read.
        return getInstance().getWorkForm(firstWorkForm.uuid);
    }

    //分析界面工单数据:即将提交时，数据还停放在工单中 
    public YxrPermanentList analyseWorkFormData(YxrPermanentTableForm workForm, YxrPermanentList formSaveList, YxrPermanentMap dataMap, List updateObjectList)
    {
        //需要插入或是更新的SQL语句 
        YxrPermanentList updateDataList = new YxrPermanentList();
        //得到模型相关数据模型 
        YxrPermanentModuleData moduleData = YxrModuleDataServer.getInstance().getModuleDataModel(workForm.moduleData);
        // Without module data, an empty list is returned and updateObjectList is left untouched.
        if (moduleData != null)
        {
            //获取流程信息:工单在流程处理中 
            YxrPermanentString flowInstanceUuid = (YxrPermanentString)dataMap.elementValue.get(new YxrPermanentString("YXR_WORK_FLOW_UUID"));
            //得到更新视图 
            YxrPermanentString upperViewPer = (YxrPermanentString)dataMap.elementValue.get(new YxrPermanentString("VIEW_UPPER_LOWER"));
            boolean isUpperView;
            // A missing flag or "1" selects the upper view; any other value selects the lower one.
            if (upperViewPer == null || upperViewPer.toString().equals("1"))
            {
                isUpperView = true;
            }
            else
            {
                isUpperView = false;
            }
            //确定视图 
            YxrPermanentView workView;
            if (isUpperView)
            {
                workView = workForm.upperView;
            }
            else
            {
                workView = workForm.lowerView;
            }
            //保留原有数据 
            Map srcDataMap = new HashMap();
            // Shallow copy taken before the transfer call, so the where clauses below use the
            // values as they were, whatever the transfer changes in dataMap.
            srcDataMap.putAll(dataMap.elementValue);
            //数据转换:将控件的值转换为模块数据中数据值 
            YxrWorkFormDataTransfer.changeValueSwingToBase(workForm, workView, moduleData, dataMap);

            //把数据换成SQL语句 
            YxrTableModelServer tableServer = YxrTableModelServer.getInstance();
            List tempDataList = new ArrayList();
            List tempSaveList = new ArrayList();
            // Schemas with no table uuid or an unknown table are skipped. tempDataList and
            // tempSaveList are filled together, so index i in one matches index i in the other.
            for (int i = 0; i < formSaveList.elementValue.size(); i++)
            {
                YxrPermanentFormSaveSchema formSaveModel = (YxrPermanentFormSaveSchema)formSaveList.elementValue.get(i);
                //为空则跳过 
                if (formSaveModel.tableUuid == null || formSaveModel.tableUuid.toString().length() == 0)
                {
                    continue;
                }
                YxrPermanentTableTableMgr tableModel = tableServer.getTableModel(formSaveModel.tableUuid);
                if (tableModel == null)
                {
                    continue;
                }
                YxrPermanentTableDynamic tableObject = new YxrPermanentTableDynamic();
                tableObject.tableModel = tableModel;
                // Each key is an entry key in dataMap and each value is a field uuid of the target
                // table; keys whose field cannot be found are skipped.
                Iterator keyIte = formSaveModel.dataFieldMap.elementValue.keySet().iterator();
                while (keyIte.hasNext())
                {
                    YxrPermanentString resultUuid = (YxrPermanentString)keyIte.next();
                    YxrPermanentString fieldUuid = (YxrPermanentString)formSaveModel.dataFieldMap.elementValue.get(resultUuid);
                    YxrPermanentTableFieldMgr fieldModel = tableModel.getFieldModelByUuid(fieldUuid);
                    if (fieldModel == null)
                    {
                        continue;
                    }
                    // A value may be null. Parsing it then throws, the exception is caught, and
                    // null is stored.
                    Object viewValue = dataMap.elementValue.get(resultUuid);
                    //根据字段类型得到不同的类型，以满足接收特定类型的值 
                    int fieldType = fieldModel.fieldType.getNumberIntValue(0);
                    //注意:此处只对数字型数据进行处理，其它类型数据暂不处理 
                    if (fieldType == YxrPermanentTableFieldMgr.NUMBER)
                    {
                        try
                        {
                            // Text such as "42" becomes a number; text such as "4.2" or "abc"
                            // fails to parse and the original value is kept.
                            long numLng = Long.parseLong(viewValue.toString());
                            YxrPermanentNumber longValue = new YxrPermanentNumber(numLng);
                            viewValue = longValue;
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    else if (fieldType == YxrPermanentTableFieldMgr.DOUBLE)
                    {
                        try
                        {
                            // Text such as "4.2" becomes a double; text that does not parse is
                            // kept as it was.
                            double numDbl = Double.parseDouble(viewValue.toString());
                            YxrPermanentDouble doubleValue = new YxrPermanentDouble(numDbl);
                            viewValue = doubleValue;
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    // Stored under the field's name, the key the generated SQL is built from.
                    tableObject.valueMap.elementValue.put(fieldModel.fieldName, viewValue);
                }
                tempDataList.add(tableObject);
                tempSaveList.add(formSaveModel);
            }

            // Holds the uuid of the first object processed, whether it is inserted or updated;
            // every later object points to it.
            String firstInsertUuid = null;
            //创建登录用户id 
            YxrPermanentString createUserPer = (YxrPermanentString)dataMap.elementValue.get(new YxrPermanentString("CREATEUSER"));
            //创建登录公司 
            YxrPermanentString createCompanyPer = (YxrPermanentString)dataMap.elementValue.get(new YxrPermanentString("CREATECOMPANY"));
            //创建时间 
            Object createNumberPer = dataMap.elementValue.get(new YxrPermanentString("CREATEDATE"));
            YxrPermanentNumber createNumber = new YxrPermanentNumber();
            if (createNumberPer != null && createNumberPer.toString().length() > 0)
            {
                // CREATEDATE must be integer text when present; any other text throws out of this
                // method.
                createNumber.elementValue = new Long(createNumberPer.toString());
            }
            //状态 
            Object dataStatusPer = dataMap.elementValue.get(new YxrPermanentString("FLOWSTATUS"));
            YxrPermanentNumber dataStatus = new YxrPermanentNumber();
            if (dataStatusPer != null && dataStatusPer.toString().length() > 0)
            {
                // FLOWSTATUS follows the same rule: empty leaves the number unset, and non-integer
                // text throws.
                dataStatus.elementValue = new Long(dataStatusPer.toString());
            }
            for (int i = 0; i < tempDataList.size(); i++)
            {
                YxrPermanentTableDynamic tableObject = (YxrPermanentTableDynamic)tempDataList.get(i);
                YxrPermanentFormSaveSchema formSaveModel = (YxrPermanentFormSaveSchema)tempSaveList.get(i);
                YxrPermanentString wherePer = new YxrPermanentString();
                // Built from the pre-transfer snapshot. An empty where clause means no lookup, so
                // the object is always inserted.
                wherePer.elementValue = formSaveModel.whereGroup.getWhereGroupSql(srcDataMap);
                //查找已有对象 
                YxrPermanentTableDynamic tempTableObject = null;
                if (wherePer.elementValue != null && wherePer.elementValue.length() > 0)
                {
                    YxrPermanentList tempUpdateList = YxrTableModelServer.getInstance().selectTableObjectList(tableObject, wherePer, new YxrPermanentString());
                    if (tempUpdateList != null && tempUpdateList.elementValue.size() > 0)
                    {
                        // If several rows match, only the first one is used.
                        tempTableObject = (YxrPermanentTableDynamic)tempUpdateList.elementValue.get(0);
                    }
                }
                YxrPermanentString uuidPer = (YxrPermanentString)tableObject.valueMap.elementValue.get(new YxrPermanentString("UUID"));
                //有则沿用旧UUID 
                if (tempTableObject != null)
                {
                    uuidPer = (YxrPermanentString)tempTableObject.valueMap.elementValue.get(new YxrPermanentString("UUID"));
                    // Updates keep the existing row's uuid, replacing any UUID taken from the
                    // screen data.
                    tableObject.valueMap.elementValue.put(new YxrPermanentString("UUID"), uuidPer);
                }
                else if (uuidPer == null || uuidPer.toString().length() == 0)
                {
                    // For a new row, a UUID from the screen data is kept when present; otherwise a
                    // fresh one is generated.
                    uuidPer = new YxrPermanentString(YxrPermanentTableFieldMgr.getPermanentUuid());
                }
                if (firstInsertUuid == null)
                {
                    firstInsertUuid = uuidPer.elementValue;
                }
                else
                {
                    //从属于第一条数据 
                    tableObject.valueMap.elementValue.put(new YxrPermanentString("PARENTRELATE"), new YxrPermanentString(firstInsertUuid));
                }
                //新增 
                if (tempTableObject == null)
                {
                    // Creator, company, date, status and flow instance are set only on inserts, so
                    // updates never overwrite them.
                    tableObject.valueMap.elementValue.put(new YxrPermanentString("UUID"), uuidPer);
                    tableObject.valueMap.elementValue.put(new YxrPermanentString("CREATEUSER"), createUserPer);
                    tableObject.valueMap.elementValue.put(new YxrPermanentString("CREATECOMPANY"), createCompanyPer);
                    tableObject.valueMap.elementValue.put(new YxrPermanentString("CREATEDATE"), createNumber);
                    tableObject.valueMap.elementValue.put(new YxrPermanentString("FLOWSTATUS"), dataStatus);
                    tableObject.valueMap.elementValue.put(new YxrPermanentString("FLOWINSTANCE"), flowInstanceUuid);
                    String insertSql = tableObject.getInsertSql();
                    updateDataList.elementValue.add(new YxrPermanentString(insertSql));
                }
                else
                {
                    //更新 
                    String whereStr = tableObject.getUuidWhere();
                    // The update is matched by the uuid set above.
                    String updateSql = tableObject.getUpdateSql(whereStr);
                    updateDataList.elementValue.add(new YxrPermanentString(updateSql));
                }
                // Objects are added in the same order as their SQL statements, so index i in both
                // lists refers to the same row.
                updateObjectList.add(tableObject);
            }
            return updateDataList;
        }
        return updateDataList;
    }

}
