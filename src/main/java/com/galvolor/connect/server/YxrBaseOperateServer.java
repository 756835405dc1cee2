/*
 * Wraps JDBC work behind a lazily created singleton. It reads table names and column structure
 * through DatabaseMetaData, builds and runs DDL to create, alter or drop tables, runs single
 * updates or a batch in one transaction, and runs paged selects that turn each row into a map of
 * permanent objects. Each operation borrows a connection unit from YxrBaseConnectServer and hands
 * it back with returnBaseConnection before returning normally. Schema work flows from
 * synBaseTableModel through getTableModelFromBase into alterBaseTable or createBaseTable, which
 * send their SQL through executeUpdate. After a successful update, the table name is parsed from
 * the SQL text, and the four author tables mark the matching author cache for refresh.
 */
package com.galvolor.connect.server;

import com.galvolor.author.server.YxrAuthorServer;
import com.galvolor.author.server.inter.IYxrAuthorInstance;
import com.galvolor.compare.YxrComparatorString;
import com.galvolor.connect.AYxrBaseConnect;
import com.galvolor.connect.YxrBaseConnectOracle;
import com.galvolor.connect.YxrBaseConnectUnit;
import com.galvolor.connect.YxrBaseConnectYxrBase;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentDate;
import com.galvolor.permanent.YxrPermanentDouble;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableTableMgr;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the instance, its only state is the print flag and the connection server reference, and
 * every method on the single instance shares both.
 */
public class YxrBaseOperateServer {
	
	/**
	 * Created on the first getInstance call and reused for all later calls.
	 */
	private static YxrBaseOperateServer instance = null;
	
	/**
	 * When true, executeUpdate, executeSqlList and selectDataList print each SQL statement before
	 * running it; it starts off.
	 */
	private boolean printSqlInfo = false;
	
	/**
	 * Supplies connection units and connect managers; it is fetched once in the constructor and
	 * never replaced.
	 */
	private YxrBaseConnectServer connectServer = null;
	
	/**
	 * Private, so the only way to get an instance is through getInstance.
	 */
	private YxrBaseOperateServer(){
		connectServer = YxrBaseConnectServer.getInstance();
	}
	
	public static YxrBaseOperateServer getInstance(){
		if(instance == null){
			instance = new YxrBaseOperateServer();
		}
		return instance;
	}
	
	/**
	 * Returns a fixed string and touches no database.
	 */
	public YxrPermanentString testBaseOperateServer()throws Exception{
		return new YxrPermanentString("Test Base Operate Server");
	}
	
	/**
	 * A null argument or a false value turns printing off; the result is true in every case and
	 * only reports that the call ran.
	 */
	public YxrPermanentBoolean setPrintSqlInfo(YxrPermanentBoolean psiPer){
		if(psiPer != null && psiPer.getBooleanValue()){
			this.printSqlInfo = true;
		}else{
			this.printSqlInfo = false;
		}
		System.out.println(">>>>set print sql status is " + this.printSqlInfo);
		return new YxrPermanentBoolean(true);
	}
	
	public YxrPermanentBoolean getPrintSqlInfo(){
		return new YxrPermanentBoolean(this.printSqlInfo);
	}
	
	/**
	 * 从数据库中获取表名列表
	 */
	public YxrPermanentList getBaseTableList(YxrPermanentString connectUuid) {
		// Returns null when no unit can be borrowed for connectUuid. It returns an empty list when
		// the unit has no JDBC connection or the metadata query throws, because that exception is
		// swallowed.
		YxrPermanentList list = null;
		YxrBaseConnectUnit connectUnit = connectServer.refineBaseConnection(connectUuid);
		if(connectUnit != null){
			list = new YxrPermanentList();
			Connection conn = connectUnit.conn;
			if(conn != null){
				connectServer.getConnectModel(connectUuid);
				try{
					DatabaseMetaData meta = conn.getMetaData();
					String catalog = conn.getCatalog();
					// Restricts the lookup to the connection's current catalog, any schema (null),
					// every table name ("%") and the TABLE type only, so views are not listed.
					String schema = null;//schemaPattern
					String tableName = "%";//tableName
					String[] tableType = new String[1]; 
					tableType[0] = "TABLE";
					ResultSet rs = meta.getTables(catalog, schema, tableName, tableType);
					while (rs.next()){
						String baseTableName = rs.getString("TABLE_NAME");
						if(baseTableName != null){
							YxrPermanentString tableNamePer = new YxrPermanentString(baseTableName);
							list.elementValue.add(tableNamePer);
						}
					}
				}catch(Exception e){
				}
				// Sorting also runs after a failed query, so partial results come back ordered.
				Collections.sort(list.elementValue, new YxrComparatorString(true));
			}
			connectServer.returnBaseConnection(connectUuid, connectUnit);
		}
		return list;
	}
	
	/**
	 * 从数据库中获取表结构
	 */
	public YxrPermanentTableTableMgr getTableModelFromBase(YxrPermanentString tableNamePer, YxrPermanentString connectUuid){
		// Stays null when no unit can be borrowed or the column query yields no rows, which is how
		// synBaseTableModel tells that the table does not exist.
		YxrPermanentTableTableMgr tableModel = null;
		YxrBaseConnectUnit connectUnit = connectServer.refineBaseConnection(connectUuid);
		if(connectUnit == null){
			tableModel = null;
		}else{
			Connection conn = connectUnit.conn;
			ResultSet rs = null;
			String tableName = tableNamePer.toString();
			// The lowercase name serves as both the metadata pattern and the stored tableName;
			// matching against the catalog's spelling is left to the driver.
			tableName = tableName.toLowerCase();
			try{
				DatabaseMetaData dbmd = conn.getMetaData();
				// The "%" patterns match any schema and every column; JDBC treats the table name
				// as a pattern too, so "_" or "%" in it act as wildcards.
				rs = dbmd.getColumns(conn.getCatalog(),"%",tableName,"%");
				while(rs.next()){
					// The model is created on the first column row, so a missing table yields null
					// rather than an empty model.
					if(tableModel == null){
						tableModel = new YxrPermanentTableTableMgr();
						tableModel.tableName.elementValue = tableName;
						tableModel.tableMemo.elementValue = "映射表结构：" + tableName;
						tableModel.fieldList.elementValue.clear();
						tableModel.connectUuid = connectUuid;
					}
					
					// DATA_TYPE is a java.sql.Types code and DECIMAL_DIGITS the scale;
					// getFieldType maps the pair to one of the YxrPermanentTableFieldMgr type
					// constants.
					int type = rs.getShort("DATA_TYPE");
					int scale = rs.getShort("DECIMAL_DIGITS");
					long fieldType = AYxrBaseConnect.getFieldType(type, scale);
					// The model already exists at this point, so a table whose columns are all
					// unrecognized comes back with an empty field list instead of null.
					if(fieldType == YxrPermanentTableFieldMgr.UNKNOWN){
						//过滤掉不识别的字段
						continue;
					}
					YxrPermanentTableFieldMgr fieldModel = new YxrPermanentTableFieldMgr();
					tableModel.fieldList.elementValue.add(fieldModel);
					fieldModel.fieldName.elementValue = rs.getString("COLUMN_NAME");
					int length = rs.getInt("COLUMN_SIZE");
					// DATE columns get fieldType NUMBER while reflectType keeps DATE, which lines
					// up with selectDataList returning Date values as YxrPermanentNumber
					// milliseconds.
					if(fieldType == YxrPermanentTableFieldMgr.DATE){
						fieldModel.fieldType.elementValue = new Long(YxrPermanentTableFieldMgr.NUMBER);
						fieldModel.reflectType.elementValue = new Long(fieldType);
					}else{
						fieldModel.fieldType.elementValue = new Long(fieldType);
						fieldModel.reflectType.elementValue = new Long(fieldType);
					}
					fieldModel.fieldLength.elementValue = new Long(length);
					fieldModel.fieldScale.elementValue = new Long(scale);
				}
			}catch(Exception e){
			}
			// Closing sits outside the read try, so it also runs after a read error; any exception
			// here is ignored, including one raised when rs was never assigned.
			try{
				rs.close();
			}catch(Exception e){}
			connectServer.returnBaseConnection(connectUuid, connectUnit);
		}
		return tableModel;
	}
	
	/**
	 * Reads the live structure of baseTableName with a null connectUuid and copies isIndex, isNull
	 * and isOnly from fields of tableModel whose fieldName objects are equal. The metadata read
	 * does not fill those flags, so without the copy alterBaseTable would see every index and
	 * constraint as changed. With no live columns, the table is created from tableModel instead.
	 */
	public YxrPermanentBoolean synBaseTableModel(YxrPermanentTableTableMgr tableModel,YxrPermanentString baseTableName){
		YxrPermanentTableTableMgr baseTableModel = getTableModelFromBase(baseTableName, null);
		if(baseTableModel != null){
			for(int i = 0;i < baseTableModel.fieldList.elementValue.size();i++){
				YxrPermanentTableFieldMgr baseFieldModel = (YxrPermanentTableFieldMgr)baseTableModel.fieldList.elementValue.get(i);
				for(int j = 0;j < tableModel.fieldList.elementValue.size();j++){
					YxrPermanentTableFieldMgr fieldModel = (YxrPermanentTableFieldMgr)tableModel.fieldList.elementValue.get(j);
					if(baseFieldModel.fieldName.equals(fieldModel.fieldName)){
						baseFieldModel.isIndex = fieldModel.isIndex;
						baseFieldModel.isNull = fieldModel.isNull;
						baseFieldModel.isOnly = fieldModel.isOnly;
					}
				}
			}
			return alterBaseTable(baseTableModel,tableModel);
		}else{
			return createBaseTable(tableModel);
		}
	}
	
	/**
	 * 在数据库中创建表
	 * @param tableModel
	 */
	public YxrPermanentBoolean createBaseTable(YxrPermanentTableTableMgr tableModel){
		boolean exeOk = true;
		YxrPermanentBoolean ypb;
		// All DDL uses the system connect manager's dialect and runs through executeUpdate with a
		// null connectUuid, not through tableModel.connectUuid.
		AYxrBaseConnect connMgr = connectServer.getSystemConnectManager();
		if(connMgr == null){
			System.out.println("no database connected");
			ypb = new YxrPermanentBoolean(false);
		}else{
			if(exeOk){
				// Builds CREATE TABLE name(def,def,...) with one definition per field from
				// getSqlCreate; fields a and b give CREATE TABLE t(def of a,def of b), with the
				// name lowercased.
				StringBuffer sb = new StringBuffer();
				sb.append("CREATE TABLE ");
				sb.append(tableModel.tableName.toString().toLowerCase());
				sb.append("(");
				for(int i = 0;i < tableModel.fieldList.elementValue.size();i++){
					YxrPermanentTableFieldMgr fieldModel = (YxrPermanentTableFieldMgr)tableModel.fieldList.elementValue.get(i);
					if(i > 0){
						sb.append(",");
					}
					sb.append(connMgr.getSqlCreate(fieldModel));
				}
				sb.append(")");
				// Only this CREATE statement decides the returned result.
				exeOk = executeUpdate(new YxrPermanentString(sb.toString())).getBooleanValue();
			}
			if(exeOk){
				// isOnly and index constraints are separate statements issued after the table
				// exists, and are skipped when the manager's class is exactly
				// YxrBaseConnectYxrBase. Their results are ignored, so a failed constraint still
				// returns true.
				if(connMgr.getClass() != YxrBaseConnectYxrBase.class){
					for(int i = 0;i < tableModel.fieldList.elementValue.size();i++){
						YxrPermanentTableFieldMgr fieldModel = (YxrPermanentTableFieldMgr)tableModel.fieldList.elementValue.get(i);
						if(fieldModel.isOnly.getBooleanValue()){
							String updateSql = connMgr.getCreateOnlyConstrainSql(tableModel.tableName.elementValue,fieldModel);
							executeUpdate(new YxrPermanentString(updateSql));
						}
						if(fieldModel.isIndex.getBooleanValue()){
							String updateSql = connMgr.getCreateIndexConstrainSql(tableModel.tableName.elementValue,fieldModel);
							executeUpdate(new YxrPermanentString(updateSql));
						}
					}
				}
			}
			ypb = new YxrPermanentBoolean(exeOk);
		}
		return ypb;
	}
	
	/**
	 * 修改数据库表结构
	 * @param srcModel 源模型
	 * @param dicModel 目标模型
	 */
	public YxrPermanentBoolean alterBaseTable(YxrPermanentTableTableMgr srcModel,YxrPermanentTableTableMgr dicModel){
		// Applies changes in a fixed order: rename the table, add fields, drop fields, then per
		// field a rename, a type change, an index change and an isOnly change. Each statement runs
		// through its own executeUpdate, so when a failure returns false, earlier statements stay
		// applied. The add, drop, rename and type steps stop at the first failure; index and
		// isOnly changes only log and go on.
		AYxrBaseConnect connMgr = connectServer.getSystemConnectManager();
		//修改名称
		if(!srcModel.tableName.elementValue.equalsIgnoreCase(dicModel.tableName.elementValue)){
			String renameTableSql = connMgr.getRenameTableNameSql(srcModel.tableName.elementValue,dicModel.tableName.elementValue);
			if(!executeUpdate(new YxrPermanentString(renameTableSql)).getBooleanValue()){
				System.out.println("rename table name from " + srcModel.tableName + " to " + dicModel.tableName + " failure");
				return new YxrPermanentBoolean(false);
			}
		}
		
		// Every later statement uses the target name, because the rename has already run.
		String tableName = dicModel.tableName.elementValue;
		
		// Fields are keyed by upper-cased name so that add and drop detection ignores case; if two
		// fields differ only in case, the later one wins.
		Map srcMap = new HashMap();
		for(int i = 0;i < srcModel.fieldList.elementValue.size();i++){
			YxrPermanentTableFieldMgr fieldModel = (YxrPermanentTableFieldMgr)srcModel.fieldList.elementValue.get(i);
			srcMap.put(fieldModel.fieldName.elementValue.toUpperCase(),fieldModel);
		}
		
		Map dicMap = new HashMap();
		for(int i = 0;i < dicModel.fieldList.elementValue.size();i++){
			YxrPermanentTableFieldMgr fieldModel = (YxrPermanentTableFieldMgr)dicModel.fieldList.elementValue.get(i);
			dicMap.put(fieldModel.fieldName.elementValue.toUpperCase(),fieldModel);
		}
		
		//插入字段
		for(int i = 0;i < dicModel.fieldList.elementValue.size();i++){
			// A target field missing from the source is added, then its index and isOnly
			// constraint are created.
			YxrPermanentTableFieldMgr fieldModel = (YxrPermanentTableFieldMgr)dicModel.fieldList.elementValue.get(i);
			if(srcMap.get(fieldModel.fieldName.elementValue.toUpperCase()) == null){
				String insertFieldSql = connMgr.getInsertFieldSql(tableName,fieldModel);
				if(!executeUpdate(new YxrPermanentString(insertFieldSql)).getBooleanValue()){
					System.out.println("insert field[" + fieldModel.fieldName + "] failure");
					return new YxrPermanentBoolean(false);
				}
				if(fieldModel.isIndex.getBooleanValue()){
					String updateSql = connMgr.getCreateIndexConstrainSql(tableName,fieldModel);
					if (!executeUpdate(new YxrPermanentString(updateSql)).getBooleanValue()) {
						System.out.println("create field["+fieldModel.fieldName+"] index failure");
						// On failure, the flag on the target model's field is cleared to record
						// that the index was not created.
						fieldModel.isIndex.elementValue = new Boolean(false);
						return new YxrPermanentBoolean(false);
					}
				}
				if(fieldModel.isOnly.getBooleanValue()){
					String updateSql = connMgr.getCreateOnlyConstrainSql(tableName,fieldModel);
					if (!executeUpdate(new YxrPermanentString(updateSql)).getBooleanValue()) {
						System.out.println("create field["+fieldModel.fieldName+"] not null constains failure");
						fieldModel.isOnly.elementValue = new Boolean(false);
						return new YxrPermanentBoolean(false);
					}
				}
			}
		}
		
		//删除字段
		for(int i = 0;i < srcModel.fieldList.elementValue.size();i++){
			// A source field missing from the target has its index and isOnly constraint dropped
			// before the column itself is deleted; on a failed drop, the flag is set back to true.
			YxrPermanentTableFieldMgr fieldModel = (YxrPermanentTableFieldMgr)srcModel.fieldList.elementValue.get(i);
			if(dicMap.get(fieldModel.fieldName.elementValue.toUpperCase()) == null){
				if(fieldModel.isIndex.getBooleanValue()){
					String updateSql = connMgr.getDropIndexConstrainSql(tableName,fieldModel);
					if (!executeUpdate(new YxrPermanentString(updateSql)).getBooleanValue()) {
						System.out.println("delete field["+fieldModel.fieldName+"] index failure");
						fieldModel.isIndex.elementValue = new Boolean(true);
						return new YxrPermanentBoolean(false);
					}
				}
				if(fieldModel.isOnly.getBooleanValue()){
					String updateSql = connMgr.getDropOnlyConstrainSql(tableName,fieldModel);
					if(!executeUpdate(new YxrPermanentString(updateSql)).getBooleanValue()) {
						System.out.println("delete field["+fieldModel.fieldName+"] not null constain failure");
						fieldModel.isOnly.elementValue = new Boolean(true);
						return new YxrPermanentBoolean(false);
					}
				}
				String deleteFieldSql = connMgr.getDeleteFieldSql(tableName,fieldModel);
				if(!executeUpdate(new YxrPermanentString(deleteFieldSql)).getBooleanValue()){
					System.out.println("delete field[" + fieldModel.fieldName + "] failure");
					return new YxrPermanentBoolean(false);
				}
			}
		}
		//修改字段
		for(int i = 0;i < srcModel.fieldList.elementValue.size();i++){
			YxrPermanentTableFieldMgr srcField = (YxrPermanentTableFieldMgr)srcModel.fieldList.elementValue.get(i);
			// The lookup uses the upper-cased source name, so a field only pairs with a target
			// field of the same name ignoring case.
			YxrPermanentTableFieldMgr dicField = (YxrPermanentTableFieldMgr)dicMap.get(srcField.fieldName.elementValue.toUpperCase());
			if(dicField != null){
				//修改字段名称
				if(srcField.fieldName != null && !srcField.fieldName.elementValue.equalsIgnoreCase(dicField.fieldName.elementValue)){
					String renameFieldSql = connMgr.getRenameFieldNameSql(tableName,srcField, dicField);
					if(!executeUpdate(new YxrPermanentString(renameFieldSql)).getBooleanValue()){
						System.out.println("rename field[" + srcField.fieldName + "] failure");
						return new YxrPermanentBoolean(false);
					}
				}
				//修改字段类型
				int srcType = srcField.fieldType.elementValue.intValue();
				int dicType = dicField.fieldType.elementValue.intValue();
				if(srcType != dicType || 
						(srcType == YxrPermanentTableFieldMgr.STRING && srcField.fieldLength.elementValue.intValue() != dicField.fieldLength.elementValue.intValue()) ||
						(srcType == YxrPermanentTableFieldMgr.DOUBLE && srcField.fieldScale.elementValue.intValue() != dicField.fieldScale.elementValue.intValue())
				){
					// This applies only when the manager's class is exactly YxrBaseConnectOracle;
					// because it uses continue, the index and isOnly comparisons below are also
					// skipped for that field.
					if((srcType == YxrPermanentTableFieldMgr.NUMBER ||
							srcType == YxrPermanentTableFieldMgr.DOUBLE) &&
							(dicType == YxrPermanentTableFieldMgr.NUMBER ||
									dicType == YxrPermanentTableFieldMgr.DOUBLE) &&
							connMgr.getClass() == YxrBaseConnectOracle.class){
						//ORACLE数据库修改数字和数字之间的字段类型时忽略该字段
						continue;
					}
					// One change may need several statements; they run in list order and the first
					// failure aborts.
					List updateFieldList = connMgr.getUpdateFieldSql(tableName,srcField,dicField);
					for(int j = 0;j < updateFieldList.size();j++){
						String updateFieldSql = (String)updateFieldList.get(j);
						if(!executeUpdate(new YxrPermanentString(updateFieldSql)).getBooleanValue()){
							System.out.println("modify field[" + srcField.fieldName + "] failure");
							return new YxrPermanentBoolean(false);
						}
					}
				}
				//修改索引
				if(srcField.isIndex.getBooleanValue() != dicField.isIndex.getBooleanValue()){
					if(dicField.isIndex.getBooleanValue()){
						//创建索引
						String indexSql = connMgr.getCreateIndexConstrainSql(tableName,dicField);
						srcField.isIndex.elementValue = new Boolean(true);
						if(!executeUpdate(new YxrPermanentString(indexSql)).getBooleanValue()){
							System.out.println("create field[" + dicField.fieldName + "] index failure");
							srcField.isIndex.elementValue = new Boolean(false);
						}
					}else{
						//删除索引
						String indexSql = connMgr.getDropIndexConstrainSql(tableName,dicField);
						srcField.isIndex.elementValue = new Boolean(false);
						if(!executeUpdate(new YxrPermanentString(indexSql)).getBooleanValue()){
							System.out.println("delete field[" + dicField.fieldName + "] index failure");
							srcField.isIndex.elementValue = new Boolean(true);
						}
					}
				}
				//修改非空约束性
				if (srcField.isOnly.getBooleanValue() != dicField.isOnly.getBooleanValue()) {
					if (dicField.isOnly.getBooleanValue()) {
						//添加非空约束
						String onlySql = connMgr.getCreateOnlyConstrainSql(tableName,dicField);
						srcField.isOnly.elementValue = new Boolean(true);
						if(!executeUpdate(new YxrPermanentString(onlySql)).getBooleanValue()){
							System.out.println("create field[" + dicField.fieldName + "] not null constain failure");
							srcField.isOnly.elementValue = new Boolean(false);
						}
					}else{
						//删除非空约束
						String onlySql = connMgr.getDropOnlyConstrainSql(tableName,dicField);
						srcField.isOnly.elementValue = new Boolean(false);
						if(!executeUpdate(new YxrPermanentString(onlySql)).getBooleanValue()){
							System.out.println("delete field[" + dicField.fieldName + "] not null constain failure");
							srcField.isOnly.elementValue = new Boolean(true);
						}
					}
				}
			}
		}
		// True means every aborting step succeeded; index and isOnly changes may still have failed
		// and only been logged.
		return new YxrPermanentBoolean(true);
	}
	
	public YxrPermanentBoolean dropBaseTable(YxrPermanentString tableNamePer){
		// The name is lowercased and the statement goes through executeUpdate with a null
		// connectUuid; a database error comes back as false.
		String dropSql = "DROP TABLE " + tableNamePer.toString().toLowerCase();
		return executeUpdate(new YxrPermanentString(dropSql));
	}
	
	/**
	 * 执行更新SQL
	 * @param sql
	 */
	public YxrPermanentBoolean executeUpdate(YxrPermanentString sql){
		// Delegates with a null connectUuid.
		return executeUpdate(sql,null);
	}
	
	/**
	 * 执行更新SQL
	 * @param sql
	 */
	public YxrPermanentBoolean executeUpdate(YxrPermanentString sql,YxrPermanentString connectUuid){
		YxrPermanentBoolean ypb;
		boolean exeOk = false;
		// Null or empty SQL returns false without borrowing a connection.
		if(sql == null || sql.toString().length() == 0){
			ypb = new YxrPermanentBoolean(false);
		}else{
			if(printSqlInfo){
				System.out.println("[update]" + sql);
			}
			YxrBaseConnectUnit connectUnit = connectServer.refineBaseConnection(connectUuid);
			if(connectUnit == null){
				ypb = new YxrPermanentBoolean(false);
			}else{
				Connection conn = connectUnit.conn;
				Statement st = null;
				// If the statement cannot be created, the unit is handed back at once, since
				// nothing below can run without st.
				try{
					st = conn.createStatement();
				}catch(Exception e){
					connectServer.returnBaseConnection(connectUuid, connectUnit);
					return new YxrPermanentBoolean(false);
				}
				String updateSql = sql.toString();
				// A failed update is logged, not thrown; exeOk stays false and the method still
				// closes the statement and returns the unit.
				try{
					st.executeUpdate(updateSql);
					exeOk = true;
				}catch(Exception err){
					System.out.println("execute SQL[" + sql + "]failure: " + err.getMessage());
				}
				// A close failure returns early with the update's result and skips the cache
				// refresh, even after a successful update.
				try{
					st.close();
				}catch(Exception e){
					connectServer.returnBaseConnection(connectUuid, connectUnit);
					return new YxrPermanentBoolean(exeOk);
				}
				//刷新缓存
				if(exeOk){
					// The parsed name is upper-cased, so "update tableauthoruser set ..." yields
					// TABLEAUTHORUSER and marks the user cache; CREATE or DROP statements yield
					// null and refresh nothing.
					String tableName = getUpdateSqlTableName(updateSql);
					if(tableName != null){
						// The match must be exact, so a schema-qualified name such as
						// X.TABLEAUTHORUSER triggers no refresh.
						if(tableName.equals("TABLEAUTHORUSER")){
							//用户更新
							YxrAuthorServer.getInstance().setAuthorCacheUpdate(IYxrAuthorInstance.AUTHOR_USER);
						}else if(tableName.equals("TABLEAUTHORDEPT")){
							//组织更新
							YxrAuthorServer.getInstance().setAuthorCacheUpdate(IYxrAuthorInstance.AUTHOR_DEPT);
						}else if(tableName.equals("TABLEAUTHORROLE")){
							//角色更新
							YxrAuthorServer.getInstance().setAuthorCacheUpdate(IYxrAuthorInstance.AUTHOR_ROLE);
						}else if(tableName.equals("TABLEAUTHORCOMPANY")){
							//企业更新
							YxrAuthorServer.getInstance().setAuthorCacheUpdate(IYxrAuthorInstance.AUTHOR_COMPANY);
						}
					}
				}
				connectServer.returnBaseConnection(connectUuid, connectUnit);
				ypb = new YxrPermanentBoolean(exeOk);
			}
		}
		return ypb;
	}
	
	/**
	 * 执行一组SQL
	 * @param sqlList 元素为YxrPermanentString
	 */
	public YxrPermanentBoolean executeSqlList(YxrPermanentList sqlList){
		// Delegates with a null connectUuid.
		return executeSqlList(sqlList,null);
	}
	
	/**
	 * 执行一组SQL
	 * @param sqlList 元素为YxrPermanentString
	 */
	public YxrPermanentBoolean executeSqlList(YxrPermanentList sqlList,YxrPermanentString connectUuid){
		YxrPermanentBoolean ypb;
		// A null list, a null element list or an empty one returns false without borrowing a
		// connection.
		if(sqlList == null || 
				sqlList.elementValue == null || 
				sqlList.elementValue.size() == 0){
			ypb = new YxrPermanentBoolean(false);
		}else{
			YxrBaseConnectUnit connectUnit = connectServer.refineBaseConnection(connectUuid);
			if(connectUnit == null){
				ypb = new YxrPermanentBoolean(false);
			}else{
				Connection conn = connectUnit.conn;
				try {
					// Turning auto-commit off makes the whole list one transaction that is
					// committed or rolled back as a unit.
					conn.setAutoCommit(false);
				} catch (Exception err) {
					err.printStackTrace();
					connectServer.returnBaseConnection(connectUuid, connectUnit);
					return new YxrPermanentBoolean(false);
				}
				Statement st;
				try {
					st = conn.createStatement();
				} catch (Exception err) {
					err.printStackTrace();
					connectServer.returnBaseConnection(connectUuid, connectUnit);
					return new YxrPermanentBoolean(false);
				}
				boolean exeOk = true;
				// Statements run in list order on one Statement, stopping at the first failure;
				// every element must be a YxrPermanentString for the cast to succeed.
				for(int i = 0;i < sqlList.elementValue.size();i++){
					YxrPermanentString storeSql = (YxrPermanentString)sqlList.elementValue.get(i);
					String updateSql = storeSql.toString();
					if(printSqlInfo){
						System.out.println("[updatelist]" + updateSql);
					}
					try {
						st.executeUpdate(updateSql);
					} catch (Exception err) {
						err.printStackTrace();
						System.out.println("execute SQL[" + storeSql + "]failure: " + err.getMessage());
						exeOk = false;
						break;
					}
				}
				try {
					st.close();
				} catch (Exception e) {
				}
				// A failed commit turns the result to false; rollback errors are ignored, and the
				// result is already false on that path.
				if(exeOk){
					try{
						conn.commit();
					}catch(Exception e){
						exeOk = false;
					}
				}else{
					try {
						conn.rollback();
					} catch (Exception e) {
					}
				}
				try {
					// executeUpdate never calls commit, so a unit handed back with auto-commit
					// still off would leave its later updates uncommitted.
					conn.setAutoCommit(true);
				} catch (Exception e) {
				}
				//刷新缓存
				if(exeOk){
					// Runs only after a successful commit and checks every statement, so a batch
					// touching both users and roles marks both caches.
					for(int i = 0;i < sqlList.elementValue.size();i++){
						YxrPermanentString storeSql = (YxrPermanentString)sqlList.elementValue.get(i);
						String updateSql = storeSql.toString();
						String tableName = getUpdateSqlTableName(updateSql);
						if(tableName != null){
							if(tableName.equals("TABLEAUTHORUSER")){
								//用户更新
								YxrAuthorServer.getInstance().setAuthorCacheUpdate(IYxrAuthorInstance.AUTHOR_USER);
							}else if(tableName.equals("TABLEAUTHORDEPT")){
								//组织更新
								YxrAuthorServer.getInstance().setAuthorCacheUpdate(IYxrAuthorInstance.AUTHOR_DEPT);
							}else if(tableName.equals("TABLEAUTHORROLE")){
								//角色更新
								YxrAuthorServer.getInstance().setAuthorCacheUpdate(IYxrAuthorInstance.AUTHOR_ROLE);
							}else if(tableName.equals("TABLEAUTHORCOMPANY")){
								//企业更新
								YxrAuthorServer.getInstance().setAuthorCacheUpdate(IYxrAuthorInstance.AUTHOR_COMPANY);
							}
						}
					}
				}
				connectServer.returnBaseConnection(connectUuid, connectUnit);
				ypb = new YxrPermanentBoolean(exeOk);
			}
		}
		return ypb;
	}
	
	/**
	 * 获取更新SQL的表名
	 * @param updateSql 更新SQL
	 */
	private static String getUpdateSqlTableName(String updateSql){
		// Returns the upper-cased first word after INSERT ... INTO, after UPDATE, or after DELETE
		// with or without FROM, ending at whitespace or "(". It returns null for other statements
		// or when no word follows.
		if(updateSql != null){
			int index;
			String s = updateSql.toUpperCase().trim();
			index = -1;
			if(s.startsWith("INSERT")){
				//INSERT INTO TABLENAME
				index = s.indexOf("INTO", 6);
				if(index != -1){
					index += 4;
				}
			}else if(s.startsWith("UPDATE")){
				//UPDATE TABLENAME
				index = 6;
			}else if(s.startsWith("DELETE")){
				//DELETE FROM TABLENAME
				index = s.indexOf("FROM",6);
				if(index == -1){
					// Without FROM, as in "DELETE T WHERE ...", the first word after DELETE is
					// taken.
					index = 6;
				}else{
					index += 4;
				}
			}
			if(index != -1){
				int sqlLength = s.length();
				StringBuffer sb = new StringBuffer();
				// Separators are skipped while nothing is collected, and the first separator after
				// a name ends it. For "insert into tableauthoruser (uuid) values ('xxxxx')", INTO
				// is found at 7, so index becomes 11 and the scan returns TABLEAUTHORUSER.
				for(int i = index;i < sqlLength;i++){
					char ch = s.charAt(i);
					if(ch == ' ' || ch == '\r' || ch == '\n' || ch =='\t' || ch == '('){
						if(sb.length() > 0){
							return sb.toString();
						}
					}else{
						sb.append(ch);
					}
				}
				// Covers a name that runs to the end of the text, as in "DELETE FROM T".
				if(sb.length() > 0){
					return sb.toString();
				}
			}
		}
		return null;
	}
	
	/**
	 * Counts the rows of the query wrapped as a subselect, then runs the paged form built by the
	 * connect manager and turns each row into a YxrPermanentMap keyed by column label. When no
	 * manager or unit is available, an empty page model comes back; one whose statement cannot be
	 * created comes back the same way, after the unit is handed back.
	 */
	public YxrPermanentPageData selectDataList(YxrPermanentString selectSql,YxrPermanentNumber pageNo,YxrPermanentNumber pageSize,YxrPermanentString connectUuid){
		long startSelectTime = System.currentTimeMillis();
		String connectUuidStr;
		if(connectUuid == null){
			connectUuidStr = "";
		}else{
			connectUuidStr = connectUuid.toString();
		}
		if(printSqlInfo){
			System.out.println("[select " + ((connectUuidStr.length() > 0)? connectUuidStr : "mainconnect") + "]" + selectSql);
		}
		YxrPermanentPageData pageModel = new YxrPermanentPageData();
		AYxrBaseConnect connectMgr = connectServer.getConnectManager(connectUuid);
		if(connectMgr != null){
			YxrBaseConnectUnit connectUnit = connectMgr.refineConnetion();
			if(connectUnit != null){
				Connection conn = connectUnit.conn;
				Statement st = null;
				try {
					// Scroll-insensitive and read-only; both the count and the data query run on
					// this one statement.
					st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
				} catch (Exception err) {
					err.printStackTrace();
					connectServer.returnBaseConnection(connectUuid, connectUnit);
					return pageModel;
				}
				String tmpSelectSql = selectSql.elementValue;
				// The RC and A aliases let the count wrap any select; a failed count leaves
				// totalCount at 0 and is not reported.
				String countSelectSql = "SELECT COUNT(*) RC FROM (" + tmpSelectSql + ") A";
				int totalCount = 0;
				try{
					ResultSet rs = st.executeQuery(countSelectSql);
					rs.next();
					int rowCount = rs.getInt("RC");
					totalCount = rowCount;
					pageModel.dataCount.elementValue = new Long(rowCount);
				}catch(Exception e){
				}
				// A null or negative pageNo, or a pageSize that is null or not positive, requests
				// rows 0 to 4096; pageNo 2 with pageSize 20 gives startIndex 40 and endIndex 60.
				int startIndex = 0;
				int endIndex = 4096;
				int pageNoInt;
				if(pageNo.elementValue == null){
					pageNoInt = -1;
				}else{
					pageNoInt = pageNo.elementValue.intValue();
				}
				int pageSizeInt;
				if(pageSize.elementValue == null){
					pageSizeInt = -1;
				}else{
					pageSizeInt = pageSize.elementValue.intValue();
				}
				if(pageNoInt >= 0 && pageSizeInt > 0){
					startIndex = pageNoInt * pageSizeInt;
					endIndex = startIndex + pageSizeInt;
				}
				// The caller's selectSql object is overwritten with the paged SQL, so after the
				// call it holds the statement actually run, which the error and slow-query logs
				// print.
				selectSql.elementValue = connectMgr.getPagingRecordSql(tmpSelectSql, startIndex, endIndex);
				boolean isSupportPage = connectMgr.isSupportPaging();
				String[] fieldNameArr;
				int[] fieldTypeArr;
				int[] fieldScaleArr;
				List dataList = new ArrayList();
				try{
					ResultSet rs = st.executeQuery(selectSql.toString());
					ResultSetMetaData rsmd = rs.getMetaData();
					fieldNameArr = new String[rsmd.getColumnCount()];
					fieldTypeArr = new int[fieldNameArr.length];
					fieldScaleArr = new int[fieldNameArr.length];
					for(int i = 0;i < fieldNameArr.length;i++){
						// The column label, so an alias, becomes the map key; type and scale are
						// mapped through getFieldType, just as getTableModelFromBase maps
						// metadata.
						fieldNameArr[i] = rsmd.getColumnLabel(i + 1);
						fieldTypeArr[i] = rsmd.getColumnType(i + 1);
						fieldScaleArr[i] = rsmd.getScale(i + 1); 
						fieldTypeArr[i] = AYxrBaseConnect.getFieldType(fieldTypeArr[i],fieldScaleArr[i]);
					}
					// When the database cannot page, the first startIndex rows are read and
					// dropped, and the loop below keeps at most endIndex - startIndex rows;
					// startIndex 40 and endIndex 60 skip 40 rows and keep up to 20. When paging is
					// supported, every returned row is kept.
					if(!isSupportPage){
						//如果数据库不支持分页查询,模拟数据库的分页操作
						for(int i = 0;i < startIndex;i++){
							if(!rs.next()){
								break;
							}
						}
					}
					while((isSupportPage || dataList.size() < endIndex - startIndex) && rs.next()){
						YxrPermanentMap dataMap = new YxrPermanentMap();
						for(int i = 0;i < fieldNameArr.length;i++){
							// A null column, or a value getFieldValue turns into null, is left out
							// of the map rather than stored as null.
							Object value = rs.getObject(fieldNameArr[i]);
							if(value != null){
								value = connectMgr.getFieldValue(value,fieldTypeArr[i],fieldScaleArr[i]);
								if(value != null){
									AYxrPermanentObject object;
									// A Long becomes a YxrPermanentNumber, a Double a
									// YxrPermanentDouble, a Date a YxrPermanentNumber of epoch
									// milliseconds, and anything else its toString text.
									if(value instanceof Long){
										object = new YxrPermanentNumber(((Long)value).longValue());
									}else if(value instanceof Double){
										object = new YxrPermanentDouble(((Double)value).doubleValue());
									}else if(value instanceof Date){
										Date dateValue = (Date)value;
										object = new YxrPermanentNumber(dateValue.getTime());
									}else{
										object = new YxrPermanentString(value.toString());
									}
									dataMap.elementValue.put(new YxrPermanentString(fieldNameArr[i]),object);
								}
							}
						}
						dataList.add(dataMap);
					}
					rs.close();
				}catch(Exception err){
					// A query error logs the SQL and still returns the rows collected so far.
					System.out.println("[select sql]: " + selectSql);
					err.printStackTrace();
				}
				pageModel.pageNo.elementValue = new Long(pageNoInt);
				pageModel.pageSize.elementValue = new Long(pageSizeInt);
				// Set again from totalCount, giving the counted value or 0 when the count failed.
				pageModel.dataCount.elementValue = new Long(totalCount);
				pageModel.dataList.elementValue = dataList;
				try{
					st.close();
				}catch(Exception e){}
				try{
					connectServer.returnBaseConnection(connectUuid, connectUnit);
				}catch(Exception e){}
				long endSelectTime = System.currentTimeMillis();
				// Timed from method entry, so the count query is included; anything over one
				// second is logged with the current time.
				long disSelectTime = endSelectTime - startSelectTime;
				if(disSelectTime > 1000){
					String costDateStr = YxrPermanentDate.formatDateTime(new Date());
					System.out.println("at " + costDateStr + ", execute select sql costing " + disSelectTime + "ms, sql is: " + selectSql);
				}
			}
		}
		return pageModel;
	}
	
	public YxrPermanentMap selectSingleData(YxrPermanentString selectSqlPer,YxrPermanentString where,YxrPermanentString connectUuid){
		// The WHERE clause is appended when where is non-empty, so selectSqlPer must not already
		// have one. Page 0 with size 1 is fetched, and the first row or null comes back.
		String selectSql = selectSqlPer.toString();
		if(where != null && where.toString().length() > 0){
			selectSql += " WHERE " + where;
		}
		YxrPermanentPageData selectList = selectDataList(new YxrPermanentString(selectSql),new YxrPermanentNumber(0L),new YxrPermanentNumber(1L),connectUuid);
		return (selectList.dataList != null && selectList.dataList.elementValue.size() > 0)? (YxrPermanentMap)selectList.dataList.elementValue.get(0) : null;
	}
	
	public AYxrPermanentObject selectFieldValue(YxrPermanentString tableName,YxrPermanentString fieldName,YxrPermanentString where,YxrPermanentString connectUuid){
		String tableNameStr = tableName.toString();
		tableNameStr = tableNameStr.toLowerCase();
		// The field is aliased as FIELDVALUE so its value can be read from the row map under a
		// fixed key; null comes back when no row matches or the value was null.
		String selectSql = "SELECT " + fieldName + " FIELDVALUE FROM " + tableNameStr;
		YxrPermanentMap dataMap = selectSingleData(new YxrPermanentString(selectSql),where,connectUuid);
		return (dataMap != null)? (AYxrPermanentObject)dataMap.elementValue.get(new YxrPermanentString("FIELDVALUE")) : null;
	}
	
	public static void main(String[] args){
		// Runs getUpdateSqlTableName on a sample INSERT and prints TABLEAUTHORUSER.
		String updateSql = "insert into tableauthoruser (uuid) values ('xxxxx')";
		String tableName = getUpdateSqlTableName(updateSql);
		System.out.println(tableName);
	}

}
