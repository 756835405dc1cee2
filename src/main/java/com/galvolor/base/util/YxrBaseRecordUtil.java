/*
 * Record-level helpers for a file-based table store. They produce random letter ids and check a
 * field-name-to-value map for required values and uniqueness against a table structure. They pack
 * the map into a fixed-size record byte array and find a reusable free slot in a record file. They
 * also query or delete rows of the system base, system table and transaction tables through
 * YxrRecordDataSelect and YxrRecordDataDelete. The uniqueness check builds its conditions with
 * getCheckDataOnly, and both it and the slot search read the current transaction's pending records
 * and locations from YxrBaseDataAffairCache.
 */
package com.galvolor.base.util;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.operate.cache.YxrBaseDataAffairCache;
import com.galvolor.base.operate.cache.YxrBaseDataAffairModel;
import com.galvolor.base.operate.record.YxrRecordDataDelete;
import com.galvolor.base.operate.record.YxrRecordDataSelect;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckDouble;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckGroup;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckInteger;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckString;
import com.galvolor.base.struct.YxrDataBaseStruct;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrBaseRecordUtil {
    //获取一个随机的UUID
    public static String getBaseRecordUuid(int uuidLen) {
        //随机的长度
        if(uuidLen<=0) {
            // A zero or negative length falls back to 16 characters.
            uuidLen = 16;
        }

        //构造字符串
        StringBuffer sb = new StringBuffer(uuidLen);

        //产生随机字符串
        for(int i=0;i<uuidLen;i++){
            // Math.random() * 26 lies in [0, 26), so adding 65 and truncating gives a letter from
            // 'A' to 'Z'; 0.5 gives 13 + 65 = 78, which is 'N'; nothing checks the result against
            // earlier ids.
            sb.append((char) (Math.random() * 26 + 65));
        }

        return sb.toString();
    }

    /**
     * 检查字段是否为空
     *
     * @return
     */
    public static boolean checkRecordNull(Map dataMap, List fieldList) {
        //循环字段列表
        for (int i = 0; i < fieldList.size(); i++) {
            //取字段
            YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct) fieldList.get(i);
            // Fields marked dataNull may be missing, so only the others are checked.
            if (fieldStruct.dataNull) {
                //字段可以为空，不需要判断
                continue;
            }

            //判断字段是否为空
            Object fieldValue = dataMap.get(fieldStruct.fieldName);
            // A missing key and a key mapped to null are treated alike, and the first such field
            // ends the check.
            if (fieldValue == null) {
                System.out.println("field[" + fieldStruct.fieldName + "] must be not null");
                return false;
            } else if (fieldStruct.fieldType == YxrDataFieldStruct.STRING) {
                //判断字符串是否为空
                String valueString = fieldValue.toString();
                // For string fields an empty value also counts as missing, while for other types
                // only null fails.
                if (valueString.length() == 0) {
                    System.out.println("field[" + fieldStruct.fieldName + "] must be not null");
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * 检查数据唯一性
     *
     * @param dataMap
     * @param tableStruct
     * @param affairId
     * @return
     */
    public static boolean checkRecordOnly(Map dataMap, YxrDataTableStruct tableStruct, long affairId) {
        // Passes checkStored as true, so any stored record with the same unique value makes the
        // check fail.
        return checkRecordOnly(dataMap, tableStruct, affairId, true);
    }

    /**
     * With checkStored false (update), a stored record holding the same value counts only while
     * the transaction has changes, since the stored match may be the record being updated.
     */
    public static boolean checkRecordOnly(Map dataMap, YxrDataTableStruct tableStruct, long affairId, boolean checkStored) {
        //获取唯一性检测
        YxrBaseDataCheckGroup checkGroup = getCheckDataOnly(dataMap, tableStruct);

        //没有唯一字段
        if (checkGroup.getCheckCount() == 0) {
            // A table without dataOnly fields cannot conflict, so the data is accepted at once.
            return true;
        }

        //获取所有事务
        List affairDataList = YxrBaseDataAffairCache.getInstance().getAffairData(affairId);
        // Pending records of this transaction are tested first, and a true result from the check
        // group for any of them makes the data a duplicate.
        if (affairDataList != null && affairDataList.size() > 0) {
            //遍历所有事务，看是否有相同的值
            for (int i = 0; i < affairDataList.size(); i++) {
                //取出数据
                byte[] recordInfo = (byte[]) affairDataList.get(i);

                //检测数据是否相同
                boolean checkOk = checkGroup.checkSingleTableRecordValid(recordInfo, tableStruct.tableName);
                if (checkOk) {
                    return false;
                }
            }
        }

        //构造查询字段
        List fieldList = new ArrayList();
        fieldList.add(tableStruct.fieldList.get(0));

        //查询记录值
        List locateList = YxrRecordDataSelect.selectDataLocate(tableStruct.baseName, tableStruct.tableName, tableStruct.maxRecordSize, checkGroup);

        //获取所有事务的删除
        List affairLocateList = YxrBaseDataAffairCache.getInstance().getAffairLocate(affairId);
        // With checkStored false and no recorded locations in the transaction, stored matches are
        // ignored and the method returns true even when locateList has entries.
        if (locateList.size() > 0 && (checkStored || (affairLocateList != null && affairLocateList.size() > 0))) {
            //遍历结果，看查到的位置是不是被删除了
            for (int i = 0; i < locateList.size(); i++) {
                // Each location is a Long and is compared with the deleteLocate of every
                // transaction entry.
                long locateNum = ((Long) locateList.get(i)).longValue();

                //在事务中查看是否有这条数据
                boolean isDelete = false;
                // The loop condition handles a null location list, so in that case no match counts
                // as deleted.
                for (int j = 0; affairLocateList != null && j < affairLocateList.size(); j++) {
                    YxrBaseDataAffairModel affairModel = (YxrBaseDataAffairModel) affairLocateList.get(j);
                    if (affairModel.deleteLocate == locateNum) {
                        //在事务中被删除
                        isDelete = true;
                        break;
                    }
                }

                // One stored match that this transaction has not deleted is enough to fail; true
                // is returned only when every match was deleted.
                if (!isDelete) {
                    //没有在事务中被删除
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 获取字段是唯一性的检测
     *
     * @param dataMap
     * @param tableStruct
     * @return
     */
    public static YxrBaseDataCheckGroup getCheckDataOnly(Map dataMap, YxrDataTableStruct tableStruct) {
        //检测组
        YxrBaseDataCheckGroup checkGroup = new YxrBaseDataCheckGroup();
        // The group starts empty, so a table without unique fields gives a group with a count of
        // zero, which checkRecordOnly treats as nothing to check.
        checkGroup.setCheckAndOr(false);

        //循环所有字段
        for (int i = 0; i < tableStruct.fieldList.size(); i++) {
            //获取字段
            YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct) tableStruct.fieldList.get(i);

            //判断字段是否唯一
            if (!fieldStruct.dataOnly) {
                // Only fields flagged dataOnly take part in the uniqueness test.
                continue;
            }

            //取字段值
            Object fieldValue = dataMap.get(fieldStruct.fieldName);
            if (fieldStruct.fieldType == YxrDataFieldStruct.STRING) {
                //构造检测
                YxrBaseDataCheckString checkString = null;
                if (fieldValue == null) {
                    // A null value becomes a check built from the first entry of NULL_TYPE_ARRAY
                    // in place of an "=" comparison.
                    checkString = new YxrBaseDataCheckString(YxrBaseDataCheckString.NULL_TYPE_ARRAY[0], null, fieldStruct.startIndex, fieldStruct.endIndex, tableStruct.tableName);
                } else {
                    checkString = new YxrBaseDataCheckString("=", fieldValue.toString(), fieldStruct.startIndex, fieldStruct.endIndex, tableStruct.tableName);
                }

                //添加唯一性判断
                checkGroup.addCheckData(checkString);
            } else if (fieldStruct.fieldType == YxrDataFieldStruct.INTEGER) {
                //构造检测
                YxrBaseDataCheckInteger checkInteger = null;
                if (fieldValue == null) {
                    // The integer and double cases take their null operator from the string
                    // check's NULL_TYPE_ARRAY and pass -1 as the value array.
                    checkInteger = new YxrBaseDataCheckInteger(YxrBaseDataCheckString.NULL_TYPE_ARRAY[0], new long[]{-1}, fieldStruct.startIndex, fieldStruct.endIndex, tableStruct.tableName);
                } else {
                    // The value must be a Long here; any other boxed type fails the cast with
                    // ClassCastException.
                    checkInteger = new YxrBaseDataCheckInteger("=", new long[]{((Long) fieldValue).longValue()}, fieldStruct.startIndex, fieldStruct.endIndex, tableStruct.tableName);
                }

                //添加唯一性判断
                checkGroup.addCheckData(checkInteger);
            } else if (fieldStruct.fieldType == YxrDataFieldStruct.DOUBLE) {
                //构造检测
                YxrBaseDataCheckDouble checkDouble = null;
                if (fieldValue == null) {
                    checkDouble = new YxrBaseDataCheckDouble(YxrBaseDataCheckString.NULL_TYPE_ARRAY[0], new double[]{-1}, fieldStruct.startIndex, fieldStruct.endIndex, tableStruct.tableName);
                } else {
                    // Double fields need a Double value in the same way, and field types other
                    // than the three are never added to the group.
                    checkDouble = new YxrBaseDataCheckDouble("=", new double[]{((Double) fieldValue).doubleValue()}, fieldStruct.startIndex, fieldStruct.endIndex, tableStruct.tableName);
                }

                //添加唯一性判断
                checkGroup.addCheckData(checkDouble);
            }
        }

        // Each added check covers the field's [startIndex, endIndex) byte range in the record of
        // tableStruct.tableName.
        return checkGroup;
    }

    /**
     * 获取记录信息
     *
     * @param dataMap
     * @param tableStruct
     * @param fieldList
     * @param recordInfo
     * @return
     */
    public static boolean getRecordFileInfo(Map dataMap, YxrDataTableStruct tableStruct, List fieldList, byte[] recordInfo) {

        //记录初始化为有效
        recordInfo[recordInfo.length - 1] = YxrDataBaseContent.DATA_VALID;

        //构造文件信息
        for (int i = 0; i < fieldList.size(); i++) {
            //取字段
            YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct) fieldList.get(i);

            //取值
            Object fieldValue = dataMap.get(fieldStruct.fieldName);

            //判断值是不是null
            if (fieldValue == null) {
                // Each field spans [startIndex, endIndex) and its last byte is a null flag, so a
                // null value only sets that flag and the value bytes keep whatever recordInfo
                // already held.
                recordInfo[fieldStruct.endIndex - 1] = YxrDataBaseContent.VALUE_NULL;
                continue;
            }

            //总长度减掉最后的标志字节
            int valueSize = (fieldStruct.endIndex - fieldStruct.startIndex) - 1;

            //构造字节
            byte[] tmpValueByte = null;

            //判断字段
            if (fieldStruct.fieldType == YxrDataFieldStruct.STRING) {
                //字符串类型
                if (!(fieldValue instanceof String)) {
                    // A value of the wrong Java type stops packing and returns false, which can
                    // leave earlier fields already written into recordInfo.
                    System.out.println("type of field[" + fieldStruct.fieldName + "] is string, but type of data is " + fieldValue.getClass().getName());
                    return false;
                }

                try {
                    // Length is measured in UTF-8 bytes, not characters: a field spanning 10 to 43
                    // has 32 value bytes, so 11 three-byte characters (33 bytes) are rejected.
                    byte[] tmpStrByte = ((String) fieldValue).getBytes("UTF-8");
                    if (tmpStrByte.length > valueSize) {
                        System.out.println("field[" + fieldStruct.fieldName + "] is too long, max length is " + valueSize + " but length is " + tmpStrByte.length);
                        // Shorter strings are copied into a zeroed buffer of valueSize bytes, so
                        // the rest of the value area is filled with zeros.
                        return false;
                    }

                    //分配字段值空间
                    tmpValueByte = new byte[valueSize];

                    //拷贝字段值
                    System.arraycopy(tmpStrByte, 0, tmpValueByte, 0, tmpStrByte.length);
                } catch (Exception e) {

                }
            } else if (fieldStruct.fieldType == YxrDataFieldStruct.INTEGER) {
                //将long转换为字节
                if (!(fieldValue instanceof Long)) {
                    System.out.println("type of field[" + fieldStruct.fieldName + "] is integer, but type of data is " + fieldValue.getClass().getName());
                    return false;
                }

                long tmpFieldValue = ((Long) fieldValue).longValue();
                // Integers are always written as 8 big-endian bytes from startIndex, whatever the
                // field's width.
                tmpValueByte = YxrBaseNumberUtil.getLongToByteArray(tmpFieldValue);
            } else if (fieldStruct.fieldType == YxrDataFieldStruct.DOUBLE) {
                //将double转换为字节
                if (!(fieldValue instanceof Double)) {
                    System.out.println("type of field[" + fieldStruct.fieldName + "] is double, but type of data is " + fieldValue.getClass().getName());
                    return false;
                }

                double tmpFieldValue = ((Double) fieldValue).doubleValue();
                // Doubles are written as the 8 bytes of their bit pattern, in the same byte order
                // as integers.
                tmpValueByte = YxrBaseNumberUtil.getDoubleToByteArray(tmpFieldValue);
            }

            //判断转换字节是否有错误
            if (tmpValueByte == null) {
                // tmpValueByte is still null when the field type matches none of the three, or
                // when getBytes threw inside the swallowed catch.
                return false;
            }

            //拷贝字段值
            System.arraycopy(tmpValueByte, 0, recordInfo, fieldStruct.startIndex, tmpValueByte.length);

            //字段有值标志
            recordInfo[fieldStruct.endIndex - 1] = YxrDataBaseContent.VALUE_NOT_NULL;
        }

        // Every listed field has then been written with its flag, and the record's last byte holds
        // DATA_VALID.
        return true;
    }

    /**
     * 获取插入位置
     *
     * @param fileWrite
     * @param recordSize
     * @param affairId
     * @return
     */
    public static long getUnvalidRecordLocate(RandomAccessFile fileWrite, int recordSize, long affairId) {
        //插入的位置
        long writeLocate = -1;

        //获取文件实际大小
        try {
            // The file length is the default result, which means appending at the end; if length
            // fails, the result stays -1.
            writeLocate = fileWrite.length();
        } catch (Exception e) {
        }

        //尝试的次数
        int seekCount = 0;

        //获取所有事务中插入的位置
        Map locateMap = new HashMap();
        // With affairId -1 no locations are collected, so every slot marked invalid can be handed
        // out.
        if (affairId != -1) {
            List locateList = YxrBaseDataAffairCache.getInstance().getAffairLocate(affairId);
            String existStr = "";
            for (int i = 0; locateList != null && i < locateList.size(); i++) {
                //取值
                YxrBaseDataAffairModel affairModel = (YxrBaseDataAffairModel) locateList.get(i);
                // Only keys matter in locateMap: a location this transaction already used for an
                // insert is never returned again, even if its flag still reads invalid.
                if (affairModel.insertLocate >= 0) {
                    //保存位置
                    locateMap.put(new Long(affairModel.insertLocate), existStr);
                }
            }
        }

        //保存长度
        long recordSizeLong = recordSize;

        // A 1050-byte file with recordSize 100 gives recordCount 10 (the trailing 50 bytes are
        // ignored), seekLocate 999 and recordLocate 900; the scan then steps back one record at a
        // time for at most 128 records.
        try {
            //计算记录条数
            long recordCount = writeLocate / recordSizeLong;

            //计算最后一条记录标志字节的位置
            long seekLocate = (recordSize * recordCount) - 1;

            //计算记录的位置
            long recordLocate = (seekLocate + 1) - recordSize;

            //开始循环查找可插入地点
            while (seekCount < 128 && seekLocate >= 0) {
                //设置查找位置
                fileWrite.seek(seekLocate);

                //读取标志
                int recordFlag = fileWrite.read();
                // A slot is reused when its flag byte equals DATA_UNVALID and the transaction has
                // not used it; the offset returned equals recordLocate, the first byte of that
                // record.
                if (recordFlag == YxrDataBaseContent.DATA_UNVALID && locateMap.get(new Long(recordLocate)) == null) {
                    //找到记录
                    return ((seekLocate + 1) - recordSize);
                } else {
                    //指向上一条记录
                    seekLocate -= recordSize;

                    //计算记录的位置
                    recordLocate -= recordSize;
                }

                //查找次数
                seekCount++;
            }

        } catch (Exception err) {
            // A read or seek failure makes the result -1.
            System.out.println("some error in file: " + err.getMessage());
            writeLocate = -1;
        }

        // When no free slot turns up within the scan, the file length is returned so the record is
        // appended; it is not a multiple of recordSize when the file ends in a partial record.
        return writeLocate;
    }

    /**
     * 查询base是否有效
     *
     * @param baseName
     * @return
     */
    public static byte[] selectDataBase(String baseName) {
        //查询字段
        YxrDataFieldStruct nameField = (new YxrDataBaseStruct()).getStructTableInfo("").getFieldStructByName("basename");
        // The layout of the basename field comes from the structure built with an empty base name,
        // and the check is attached to the "yxrsystembase" table.
        YxrBaseDataCheckString nameCheck = new YxrBaseDataCheckString("=", baseName, nameField.startIndex, nameField.endIndex, "yxrsystembase");

        //获取表结构
        YxrDataTableStruct baseDataTable = (new YxrDataBaseStruct()).getStructTableInfo(baseName);

        //查询字段
        List fieldList = new ArrayList();
        YxrDataFieldStruct baseNameField = baseDataTable.getFieldStructByName("basename");
        // Only the basename field is requested, so the returned bytes hold that single field.
        fieldList.add(baseNameField);

        //查询base
        return YxrRecordDataSelect.selectDataRecord(baseName, "yxrsystembase", YxrDataBaseStruct.BASE_STRUCT_SIZE, fieldList, nameCheck);
    }

    /**
     * 返回所有的base信息
     *
     * @return
     */
    public static byte[] selectAllDataBase() {
        //获取表结构
        YxrDataTableStruct baseDataTable = (new YxrDataBaseStruct()).getStructTableInfo("");

        //查询字段
        List fieldList = new ArrayList();
        YxrDataFieldStruct baseNameField = baseDataTable.getFieldStructByName("basename");
        // A null condition is passed, so this method applies no filter on "yxrsystembase".
        fieldList.add(baseNameField);

        //查询base
        return YxrRecordDataSelect.selectDataRecord(baseDataTable.baseName,
                "yxrsystembase", YxrDataBaseStruct.BASE_STRUCT_SIZE, fieldList, null);
    }

    /**
     * 查询base是否有效
     *
     * @param baseName
     * @return
     */
    public static byte[] selectDataBase(String baseName, String userName, String userPass) {
        //获取表结构
        YxrDataTableStruct baseTable = (new YxrDataBaseStruct()).getStructTableInfo(baseName);

        //构造检索
        YxrBaseDataCheckGroup checkGroup = new YxrBaseDataCheckGroup();

        //检测库名字
        YxrDataFieldStruct nameField = baseTable.getFieldStructByName("basename");
        YxrBaseDataCheckString nameCheck = new YxrBaseDataCheckString("=", baseName, nameField.startIndex, nameField.endIndex, "yxrsystembase");
        // The name, account and password checks go into one group with its default combining mode.
        checkGroup.addCheckData(nameCheck);

        //检测用户名
        YxrDataFieldStruct userField = baseTable.getFieldStructByName("baseaccount");
        YxrBaseDataCheckString userCheck = new YxrBaseDataCheckString("=", userName, userField.startIndex, userField.endIndex, "yxrsystembase");
        checkGroup.addCheckData(userCheck);

        //检测密码
        YxrDataFieldStruct passField = baseTable.getFieldStructByName("basepassword");
        YxrBaseDataCheckString passCheck = new YxrBaseDataCheckString("=", userPass, passField.startIndex, passField.endIndex, "yxrsystembase");
        // The password is compared with "=" on its stored bytes, the same way as the name and
        // account.
        checkGroup.addCheckData(passCheck);

        //查询字段
        List fieldList = new ArrayList();
        YxrDataFieldStruct baseNameField = baseTable.getFieldStructByName("basename");
        // Only basename is selected, so the result identifies the base but carries no account
        // fields.
        fieldList.add(baseNameField);

        //查询base
        return YxrRecordDataSelect.selectDataRecord(baseName, "yxrsystembase", YxrDataBaseStruct.BASE_STRUCT_SIZE, fieldList, checkGroup);
    }

    /**
     * 查询表是否有效
     *
     * @param baseName
     * @param tableName
     * @return
     */
    public static byte[] selectDataTable(String baseName, String tableName) {
        //查询字段
        YxrDataFieldStruct nameField = (new YxrDataTableStruct()).getStructTableInfo(baseName).getFieldStructByName("tablename");
        // The tablename field layout comes from the table structure of the given base.
        YxrBaseDataCheckString nameCheck = new YxrBaseDataCheckString("=", tableName, nameField.startIndex, nameField.endIndex, "yxrsystembase");

        //获取表结构
        YxrDataTableStruct tableStruct = (new YxrDataTableStruct()).getStructTableInfo(baseName);

        //查询base
        return YxrRecordDataSelect.selectDataRecord(baseName, "yxrsystemtable", tableStruct.maxRecordSize, tableStruct.fieldList, nameCheck);
    }

    /**
     * 查询指定连接的事务
     *
     * @param baseName
     * @param connectionId
     * @return
     */
    public static List selectConnectAffair(String baseName, long connectionId) {
        //获取事务结构
        YxrDataTableStruct tableStruct = YxrDataTableStruct.getAffairTableStruct(baseName);

        //事务连接字段
        YxrDataFieldStruct fieldStruct = tableStruct.getFieldStructByName("affairconn");

        //构造查询条件
        YxrBaseDataCheckInteger dataCheck = new YxrBaseDataCheckInteger("=", new long[]{connectionId}, fieldStruct.startIndex, fieldStruct.endIndex, tableStruct.tableName);

        //开始查找
        return YxrRecordDataSelect.selectDataList(baseName, tableStruct.tableName, tableStruct.maxRecordSize, tableStruct.fieldList, dataCheck);
    }

    /**
     * 删除指定连接上的事务
     *
     * @param baseName
     * @param connectionId
     */
    public static void deleteConnectAffair(String baseName, long connectionId) {
        //获取事务结构
        YxrDataTableStruct tableStruct = YxrDataTableStruct.getAffairTableStruct(baseName);

        //事务连接字段
        YxrDataFieldStruct fieldStruct = tableStruct.getFieldStructByName("affairconn");

        //构造查询条件
        YxrBaseDataCheckInteger dataCheck = new YxrBaseDataCheckInteger("=", new long[]{connectionId}, fieldStruct.startIndex, fieldStruct.endIndex, tableStruct.tableName);

        //开始删除
        YxrRecordDataDelete.deleteDataRecord(baseName, tableStruct.tableName, tableStruct.maxRecordSize, dataCheck, true);
    }

    /**
     * 获取库里的所有表
     *
     * @param baseName
     * @return
     */
    public static List getTableFromBase(String baseName) {
        //获取表结构
        YxrDataTableStruct tableStruct = (new YxrDataTableStruct()).getStructTableInfo(baseName);

        //开始查找
        List selectList = YxrRecordDataSelect.selectDataList(baseName, tableStruct.tableName, tableStruct.maxRecordSize, tableStruct.fieldList, null);
        // Lists the table records with no filter and prints the list to standard output before
        // returning it.
        System.out.println(selectList);

        // The list comes straight from YxrRecordDataSelect.selectDataList and is not copied or
        // filtered here.
        return selectList;
    }
}
