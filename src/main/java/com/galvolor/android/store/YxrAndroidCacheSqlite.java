/*
 * Builds SQL text from comma-separated field names and per-field values and runs it on one private
 * SQLite database opened through the root activity from YxrAndroidUIManager. Each static method
 * opens the database, runs one statement and closes it, so no connection is kept between calls.
 * Tables made by createBaseTable are then filled, changed, emptied or read by the other methods
 * using the same name lists.
 */
package com.galvolor.android.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galvolor.android.content.YxrAndroidUIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidCacheSqlite {	
	
	/**
	 * Shared by every method, so all tables live in this one database.
	 */
	private static final String ANDROID_DATABASE_NAME="YXRDATABASE";//数据库名称
	
	//创建表格
	public static void createBaseTable(String tableName,String fieldName,String fieldType){
		StringBuffer sqlSb=new StringBuffer();
		sqlSb.append("CREATE TABLE ");
		sqlSb.append(tableName);
		sqlSb.append("(");
		String[] fieldNameArr=fieldName.split(",");
		String [] fieldTypeArr=fieldType.split(",");
		// The loop stops at the shorter list, so extra names or types are dropped; "id,name,score"
		// with "1,0,2" gives id INTEGER, name VARCHAR, score REAL.
		for(int i=0;i<fieldNameArr.length && i<fieldTypeArr.length;i++){ 
			// Any type code other than "1" or "2" falls back to VARCHAR.
			String curFieldType="VARCHAR";
			if(fieldTypeArr[i].equals("1")) curFieldType="INTEGER";
			else if(fieldTypeArr[i].equals("2")) curFieldType="REAL";
			if(i>0) sqlSb.append(",");
			sqlSb.append(fieldNameArr[i]+" "+curFieldType);
		}
		sqlSb.append(")");
		SQLiteDatabase dataBase=YxrAndroidUIManager.getInstance().getRootActivity().openOrCreateDatabase(ANDROID_DATABASE_NAME, Context.MODE_PRIVATE, null);
		//执行创建SQL
		dataBase.execSQL(sqlSb.toString());
		//关闭数据库
		dataBase.close();
	}

	
	//插入一条数据；值每字段一个，不以逗号连接，故值中可含逗号
	public static void insertBaseData(String tableName,String fieldName,String[] fieldValueArr){
		String[] fieldNameArr=fieldName.split(",");
		StringBuffer fieldSb=new StringBuffer();
		StringBuffer valueSb=new StringBuffer();
		// Names without a matching value, or values without a name, are left out of the statement.
		for(int i=0;i<fieldNameArr.length && i<fieldValueArr.length;i++){ 
			if(i>0){
				fieldSb.append(",");
				valueSb.append(",");
			}
			fieldSb.append(fieldNameArr[i]);
			// Every value is written as quoted text with single quotes doubled, so it's becomes
			// 'it''s'.
			valueSb.append("'"+fieldValueArr[i].replace("'", "''")+"'");
		}
		StringBuffer sqlSb=new StringBuffer();
		sqlSb.append("INSERT INTO ");
		sqlSb.append(tableName);
		sqlSb.append("(");
		sqlSb.append(fieldSb);
		sqlSb.append(") VALUES (");
		sqlSb.append(valueSb);
		sqlSb.append(")");
		SQLiteDatabase dataBase=YxrAndroidUIManager.getInstance().getRootActivity().openOrCreateDatabase(ANDROID_DATABASE_NAME, Context.MODE_PRIVATE, null);
		//执行SQL
		dataBase.execSQL(sqlSb.toString());
		//关闭数据库
		dataBase.close();
	}
	
	//更新一条数据；值每字段一个，不以逗号连接，故值中可含逗号
	public static void updateBaseData(String tableName,String fieldName,String[] fieldValueArr,String whereValue){
		String[] fieldNameArr=fieldName.split(",");
		StringBuffer sqlSb=new StringBuffer();
		sqlSb.append("UPDATE ");
		sqlSb.append(tableName);
		sqlSb.append(" SET ");
		for(int i=0;i<fieldNameArr.length && i<fieldValueArr.length;i++){ 
			if(i>0)sqlSb.append(",");
			// Same quoting as insert; each pair becomes name='value'.
			sqlSb.append(fieldNameArr[i]+"='"+fieldValueArr[i].replace("'", "''")+"'");
		}
		// A null or empty condition leaves out WHERE, so every row is updated.
		if(whereValue!=null && whereValue.length()>0) sqlSb.append(" WHERE "+whereValue);
		SQLiteDatabase dataBase=YxrAndroidUIManager.getInstance().getRootActivity().openOrCreateDatabase(ANDROID_DATABASE_NAME, Context.MODE_PRIVATE, null);
		//执行SQL
		dataBase.execSQL(sqlSb.toString());
		//关闭数据库
		dataBase.close();
	}
	
	//删除数据
	public static void deleteBaseData(String tableName,String whereValue){
		StringBuffer sqlSb=new StringBuffer();
		sqlSb.append("DELETE FROM ");
		sqlSb.append(tableName);
		// A null or empty condition deletes every row of the table.
		if(whereValue!=null && whereValue.length()>0) sqlSb.append(" WHERE "+whereValue);
		SQLiteDatabase dataBase=YxrAndroidUIManager.getInstance().getRootActivity().openOrCreateDatabase(ANDROID_DATABASE_NAME, Context.MODE_PRIVATE, null);
		//执行SQL
		dataBase.execSQL(sqlSb.toString());
		//关闭数据库
		dataBase.close();
	}
	
	//查询数据
	public static List selectBaseData(String tableName,String fieldName,String whereValue){
		StringBuffer sqlSb=new StringBuffer();
		sqlSb.append("SELECT ");
		String[] fieldNameArr=fieldName.split(",");
		for(int i=0;i<fieldNameArr.length;i++){ 
			if(i>0)sqlSb.append(",");
			// Names are uppercased in the query, but the result maps use the names as given.
			sqlSb.append(fieldNameArr[i].toUpperCase());
		}
		sqlSb.append(" FROM ");
		sqlSb.append(tableName);
		if(whereValue!=null && whereValue.length()>0) sqlSb.append(" WHERE "+whereValue);
		SQLiteDatabase dataBase=YxrAndroidUIManager.getInstance().getRootActivity().openOrCreateDatabase(ANDROID_DATABASE_NAME, Context.MODE_PRIVATE, null);
		Cursor cursor=dataBase.rawQuery(sqlSb.toString(), new String[]{});
		List dataList=new ArrayList();
		while(cursor.moveToNext()){
			Map dataMap=new HashMap();
			dataList.add(dataMap);
			for(int i=0;i<fieldNameArr.length;i++){ 
				// Column i is read by position, matching name i because the select list was built
				// in the same order.
				String fieldVal=cursor.getString(i);
				// Null columns are left out, so callers find the key missing rather than mapped to
				// null.
				if(fieldVal!=null) dataMap.put(fieldNameArr[i],fieldVal);
			}
			
		}
		// The cursor is closed before the database it reads from.
		cursor.close();
		//关闭数据库
		dataBase.close();
		return dataList;
	}
}
