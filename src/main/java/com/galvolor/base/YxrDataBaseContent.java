/*
 * Holds shared constants: the system database name and the three system table names built from it,
 * a test database name, the on-disk base directory, the text encoding, the marker bytes and the
 * one-letter codes for insert, update and delete.
 */
package com.galvolor.base;

public class YxrDataBaseContent {

    public static final String          SYSTEM_BASE_NAME       = "yxrsystem";
    /**
     * Each table name is the system base name plus a suffix, so changing SYSTEM_BASE_NAME renames
     * all three tables.
     */
    public static final String          TABLE_NAME_BASE        = SYSTEM_BASE_NAME + "base";
    public static final String          TABLE_NAME_TABLE       = SYSTEM_BASE_NAME + "table";
    public static final String          TABLE_NAME_AFFAIR      = SYSTEM_BASE_NAME + "affair";

    public static final String          SYSTEM_BASE_TEST       = "yxrtestbase";

    public static final String          SYSTEM_BASE_PATH       = "./database/";
    
    public static final String          ENCODE_DATA            = "UTF-8";
    
    public static final byte            VALUE_NOT_NULL         = 0x000f;
    
    public static final byte            VALUE_NULL             = 0x0007;
    
    public static final byte            DATA_VALID             = 0x000f;
    
    public static final byte            DATA_UNVALID           = 0x0007;
    
    public static final String          OPERATE_DATA_INSERT    = "I";
    public static final String          OPERATE_DATA_UPDATE    = "U";
    public static final String          OPERATE_DATA_DELETE    = "D";

}
