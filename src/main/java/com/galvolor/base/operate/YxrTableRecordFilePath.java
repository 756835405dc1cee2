package com.galvolor.base.operate;

/**
 * 根据基础数据空间名称及数据表名称获取对应的数据存储文件的文件名称
 */
public class YxrTableRecordFilePath {

	/**
	 * 根据数据空间名称及数据表名称获取对应的数据文件路径名称
	 * @param baseName    数据空间名称
	 * @param tableName   数据表名称
	 * @return            对应的数据存储文件的文件名称(包括有路径信息)
	 */
	public static String getRecordFilePath(String baseName, String tableName){
		String recordFile;
		// Only the table "yxrsystembase" sits directly under ./database/ and ignores baseName;
		// e.g. ("a","t") gives ./database/a/Rt.
		if (tableName.equals("yxrsystembase"))
			recordFile = "./database/R"+tableName;
		else recordFile = "./database/"+baseName+"/R"+tableName;
		return recordFile;
	}

	/**
	 * 根据数据空间名称及数据表名称获取对应的数据表文件路径名称
	 * @param baseName    数据空间名称
	 * @param tableName   数据表名称
	 * @return            对应的数据存储文件的文件名称(包括有路径信息)
	 */
	public static String getTableFilePath(String baseName, String tableName){
		String recordFile;
		// Same rule as the record path, but with prefix T: ("a","t") gives ./database/a/Tt, and
		// "yxrsystembase" gives ./database/Tyxrsystembase.
		if (tableName.equals("yxrsystembase"))
			recordFile = "./database/T"+tableName;
		else recordFile = "./database/"+baseName+"/T"+tableName;
		return recordFile;
	}

	/**
	 * 根据数据空间名称获取对应的数据空间的路径名称
	 * @param baseName    数据空间名称
	 * @return            对应的数据存储文件的文件路径
	 */
    public static String getBaseFilePath(String baseName){
    	String dirPath;
		// The space "yxrsystem" maps to the root folder itself, so deleting it through this path
		// would remove the whole ./database/ tree.
		if (baseName.equals("yxrsystem"))
			dirPath = "./database/";
		else dirPath = "./database/"+baseName+"/";
    	return dirPath;
	}
}
