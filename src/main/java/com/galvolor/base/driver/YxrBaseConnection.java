/*
 * A JDBC Connection over a YxrBase database named baseName. Each connection takes a connectId and
 * an affairId from static counters; statements are built with the connection itself. Ending a
 * transaction reads this connection's rows from the affair table, writes a validity byte into the
 * last byte of each affected record in the table's record file, deletes those rows, drops the
 * cached affair data and takes a new affairId. getMetaData returns a dynamic proxy answering
 * getTables and getColumns from the system table list and the table structures. After close, any
 * method that calls checkClosed throws SQLException.
 */
package com.galvolor.base.driver;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.cache.YxrBaseDataAffairCache;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.AYxrDataStructModel;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseRecordUtil;

import java.io.RandomAccessFile;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * YxrBase数据库的连接
 * 自动提交时语句直接存储；非自动提交时记录写入事务表(yxrsystemaffair)，commit时生效，rollback时作废
 */
public class YxrBaseConnection implements Connection {

	//连接ID与事务ID的计数器，以时间起始，避免与重启前残留的事务记录重复
	private static long			CONNECT_INDEX		= System.currentTimeMillis();
	/**
	 * Both counters are incremented under the class lock: directly in the constructor, and through
	 * static synchronized nextAffairId.
	 */
	private static long			AFFAIR_INDEX		= System.currentTimeMillis();

	private String				baseName;
	private long				connectId;
	private long				affairId;
	/**
	 * Starts in auto-commit; setAutoCommit(false) is needed before records go through the affair
	 * table.
	 */
	private boolean				autoCommit			= true;
	private boolean				closed				= false;

	public YxrBaseConnection(String baseName){
		this.baseName = baseName;
		synchronized(YxrBaseConnection.class){
			connectId = CONNECT_INDEX++;
		}
		affairId = nextAffairId();
	}

	private static synchronized long nextAffairId(){
		return AFFAIR_INDEX++;
	}

	/**
	 * Package-private accessors give other classes in the driver package the base name and the ids
	 * tied to this connection.
	 */
	String getBaseName(){
		return baseName;
	}

	long getConnectId(){
		return connectId;
	}

	long getAffairId(){
		return affairId;
	}

	void checkClosed() throws SQLException{
		if(closed){
			throw new SQLException("connection of base[" + baseName + "] is closed");
		}
	}

	@Override
	public Statement createStatement() throws SQLException {
		checkClosed();
		// The no-argument form gives a forward-only, read-only statement.
		return new YxrBaseStatement(this, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
	}

	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		checkClosed();
		return new YxrBaseStatement(this, resultSetType, resultSetConcurrency);
	}

	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		checkClosed();
		//由非自动提交切换为自动提交时，提交未完成的事务
		if(!this.autoCommit && autoCommit){
			commit();
		}
		this.autoCommit = autoCommit;
	}

	@Override
	public boolean getAutoCommit() throws SQLException {
		checkClosed();
		return autoCommit;
	}

	@Override
	public void commit() throws SQLException {
		checkClosed();
		endAffair(true);
	}

	@Override
	public void rollback() throws SQLException {
		checkClosed();
		endAffair(false);
	}

	/**
	 * 结束当前事务：按事务表中本连接的记录设置数据记录的有效标志，然后删除这些事务记录
	 * I: 新记录提交时有效; D: 原记录提交时无效; U: 新记录提交时有效，原记录提交时无效
	 */
	private void endAffair(boolean commit) throws SQLException {
		// The whole end of a transaction runs under the class lock, the same lock the id counters
		// use, so only one connection ends a transaction at a time.
		synchronized(YxrBaseConnection.class){
			List affairList = YxrBaseRecordUtil.selectConnectAffair(baseName, connectId);
			boolean writeOk = true;
			// A null list skips the loop, but the affair rows are still deleted and a new affairId
			// is still taken.
			for(int i = 0; affairList != null && i < affairList.size(); i++){
				Map affairMap = (Map)affairList.get(i);
				String operate = (String)affairMap.get("yxrsystemaffair.affairoper");
				String tableName = (String)affairMap.get("yxrsystemaffair.affairtable");
				long recordSize = getLongValue(affairMap.get("yxrsystemaffair.affairrecord"));
				long insertLocate = getLongValue(affairMap.get("yxrsystemaffair.affairinsert"));
				long deleteLocate = getLongValue(affairMap.get("yxrsystemaffair.affairdelete"));
				// Rows without an operation or table, or with a record size not above 0, are
				// skipped.
				if(operate == null || tableName == null || recordSize <= 0){
					continue;
				}
				byte validFlag = YxrDataBaseContent.DATA_VALID;
				byte unvalidFlag = YxrDataBaseContent.DATA_UNVALID;
				// I: commit makes the new record valid, rollback invalid. D: commit invalidates
				// the old record, rollback writes nothing. U: commit validates the new and
				// invalidates the old record, rollback invalidates only the new one. Any other
				// operation is ignored.
				if(operate.equals("I")){
					// The &= keeps going after a failed write so every row is tried; the failure
					// is only reported after the cleanup below.
					writeOk &= setRecordFlag(tableName, recordSize, insertLocate, commit ? validFlag : unvalidFlag);
				}else if(operate.equals("D")){
					if(commit){
						writeOk &= setRecordFlag(tableName, recordSize, deleteLocate, unvalidFlag);
					}
				}else if(operate.equals("U")){
					if(commit){
						writeOk &= setRecordFlag(tableName, recordSize, insertLocate, validFlag);
						writeOk &= setRecordFlag(tableName, recordSize, deleteLocate, unvalidFlag);
					}else{
						writeOk &= setRecordFlag(tableName, recordSize, insertLocate, unvalidFlag);
					}
				}
			}
			YxrBaseRecordUtil.deleteConnectAffair(baseName, connectId);
			YxrBaseDataAffairCache.getInstance().delAffairDataInfo(affairId);
			affairId = nextAffairId();
			if(!writeOk){
				throw new SQLException((commit ? "commit" : "rollback") + " of base[" + baseName + "] failure");
			}
		}
	}

	private static long getLongValue(Object value){
		// Only a Long counts; anything else, including null, yields -1, which setRecordFlag takes
		// as no record to write.
		return value instanceof Long ? ((Long)value).longValue() : -1;
	}

	private boolean setRecordFlag(String tableName, long recordSize, long recordLocate, byte flag){
		if(recordLocate < 0){
			return true;
		}
		String recordFile = YxrTableRecordFilePath.getRecordFilePath(baseName, tableName);
		try{
			RandomAccessFile fileAccess = new RandomAccessFile(recordFile, "rw");
			try{
				// The flag is the last byte of a record, e.g. a 64-byte record at offset 200 gets
				// its flag at byte 263.
				fileAccess.seek(recordLocate + recordSize - 1);
				fileAccess.write(flag);
			}finally{
				fileAccess.close();
			}
			return true;
		}catch(Exception e){
			// Failure is printed and returned as false so endAffair can finish the other rows.
			System.out.println("set flag of record in [" + recordFile + "] failure: " + e.getMessage());
			return false;
		}
	}

	@Override
	public void close() throws SQLException {
		// A second close does nothing; open work is rolled back first, and if that throws, closed
		// stays false and the exception propagates.
		if(!closed){
			//关闭时放弃未提交的事务
			if(!autoCommit){
				endAffair(false);
			}
			closed = true;
		}
	}

	@Override
	public boolean isClosed() throws SQLException {
		return closed;
	}

	@Override
	public boolean isValid(int timeout) throws SQLException {
		// The timeout is ignored; only the closed flag decides.
		return !closed;
	}

	@Override
	public String getCatalog() throws SQLException {
		checkClosed();
		return baseName;
	}

	/**
	 * 只提供 getTables 与 getColumns，其余方法不支持
	 */
	@Override
	public DatabaseMetaData getMetaData() throws SQLException {
		checkClosed();
		final YxrBaseConnection conn = this;
		InvocationHandler handler = new InvocationHandler(){
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				String name = method.getName();
				// getTables and getColumns both take the table name from the third argument;
				// getColumns treats it as a plain name, not a pattern, and takes the column
				// pattern from the fourth.
				if(name.equals("getTables")){
					return conn.getMetaTables((String)args[2]);
				}else if(name.equals("getColumns")){
					return conn.getMetaColumns((String)args[2], (String)args[3]);
				}else if(name.equals("getConnection")){
					return conn;
				}else if(name.equals("equals")){
					// equals, hashCode and toString are answered here so the proxy works in
					// collections and logs; equality is by identity.
					return proxy == args[0];
				}else if(name.equals("hashCode")){
					return System.identityHashCode(proxy);
				}else if(name.equals("toString")){
					return "YxrBaseDatabaseMetaData[" + baseName + "]";
				}
				throw new SQLFeatureNotSupportedException("DatabaseMetaData." + name);
			}
		};
		return (DatabaseMetaData)Proxy.newProxyInstance(DatabaseMetaData.class.getClassLoader(),
				new Class[]{DatabaseMetaData.class}, handler);
	}

	//SQL的LIKE模式是否匹配名称('%'任意串，'_'任意字符)，模式为空时全部匹配
	private static boolean matchPattern(String pattern, String name){
		// A null pattern matches every name.
		if(pattern == null){
			return true;
		}
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < pattern.length(); i++){
			char ch = pattern.charAt(i);
			if(ch == '%'){
				sb.append(".*");
			}else if(ch == '_'){
				sb.append('.');
			}else{
				// Literal characters are quoted for the regular expression and the name is
				// lower-cased, so matching ignores case. Example: us_r% becomes quoted u, quoted
				// s, a dot, quoted r and .*, which matches User_Info.
				sb.append(java.util.regex.Pattern.quote(String.valueOf(ch).toLowerCase()));
			}
		}
		// matches needs the whole name to fit, not just a part.
		return name.toLowerCase().matches(sb.toString());
	}

	/**
	 * Each table in the system table list whose name fits the pattern gives one row, in list
	 * order, with TABLE_TYPE always TABLE.
	 */
	ResultSet getMetaTables(String tableNamePattern) throws SQLException {
		List fieldList = new ArrayList();
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("TABLE_CAT", "", YxrDataFieldStruct.STRING, 32, false, false, true));
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("TABLE_NAME", "", YxrDataFieldStruct.STRING, 32, false, false, true));
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("TABLE_TYPE", "", YxrDataFieldStruct.STRING, 32, false, false, true));
		List dataList = new ArrayList();
		List tableList = YxrBaseRecordUtil.getTableFromBase(baseName);
		for(int i = 0; tableList != null && i < tableList.size(); i++){
			Map tableMap = (Map)tableList.get(i);
			String tableName = (String)tableMap.get("yxrsystemtable.tablename");
			if(tableName == null || !matchPattern(tableNamePattern, tableName)){
				continue;
			}
			Map dataMap = new HashMap();
			dataMap.put("TABLE_CAT", baseName);
			dataMap.put("TABLE_NAME", tableName);
			dataMap.put("TABLE_TYPE", "TABLE");
			dataList.add(dataMap);
		}
		YxrBaseResultSet set = new YxrBaseResultSet(null);
		set.setResultSetData(dataList, fieldList);
		return set;
	}

	ResultSet getMetaColumns(String tableName, String columnNamePattern) throws SQLException {
		List fieldList = new ArrayList();
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("TABLE_CAT", "", YxrDataFieldStruct.STRING, 32, false, false, true));
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("TABLE_NAME", "", YxrDataFieldStruct.STRING, 32, false, false, true));
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("COLUMN_NAME", "", YxrDataFieldStruct.STRING, 32, false, false, true));
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("DATA_TYPE", "", YxrDataFieldStruct.INTEGER, 8, false, false, true));
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("TYPE_NAME", "", YxrDataFieldStruct.STRING, 32, false, false, true));
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("COLUMN_SIZE", "", YxrDataFieldStruct.INTEGER, 8, false, false, true));
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("DECIMAL_DIGITS", "", YxrDataFieldStruct.INTEGER, 8, false, false, true));
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("NULLABLE", "", YxrDataFieldStruct.INTEGER, 8, false, false, true));
		fieldList.add(AYxrDataStructModel.getDataFieldStruct("ORDINAL_POSITION", "", YxrDataFieldStruct.INTEGER, 8, false, false, true));
		List dataList = new ArrayList();
		YxrDataTableStruct tableStruct = null;
		//只取系统表中登记的表(已删除的表可能仍在表结构缓存中)
		List tableList = tableName == null ? null : YxrBaseRecordUtil.getTableFromBase(baseName);
		for(int i = 0; tableList != null && i < tableList.size(); i++){
			Map tableMap = (Map)tableList.get(i);
			if(tableName.toLowerCase().equals(tableMap.get("yxrsystemtable.tablename"))){
				tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName.toLowerCase());
				break;
			}
		}
		for(int i = 0; tableStruct != null && i < tableStruct.fieldList.size(); i++){
			YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)tableStruct.fieldList.get(i);
			if(!matchPattern(columnNamePattern, fieldStruct.fieldName)){
				continue;
			}
			Map dataMap = new HashMap();
			dataMap.put("TABLE_CAT", baseName);
			dataMap.put("TABLE_NAME", tableStruct.tableName);
			dataMap.put("COLUMN_NAME", fieldStruct.fieldName);
			// Field types are turned into SQL type, name and scale by the YxrBaseResultSetMetaData
			// helpers.
			dataMap.put("DATA_TYPE", new Long(YxrBaseResultSetMetaData.getSqlType(fieldStruct.fieldType)));
			dataMap.put("TYPE_NAME", YxrBaseResultSetMetaData.getSqlTypeName(fieldStruct.fieldType));
			dataMap.put("COLUMN_SIZE", new Long(fieldStruct.fieldSize));
			dataMap.put("DECIMAL_DIGITS", new Long(YxrBaseResultSetMetaData.getSqlScale(fieldStruct.fieldType)));
			dataMap.put("NULLABLE", new Long(fieldStruct.dataNull ? DatabaseMetaData.columnNullable : DatabaseMetaData.columnNoNulls));
			// Position in the full field list, so a field keeps its number when the pattern skips
			// others, e.g. the third field is 3.
			dataMap.put("ORDINAL_POSITION", new Long(i + 1));
			dataList.add(dataMap);
		}
		YxrBaseResultSet set = new YxrBaseResultSet(null);
		set.setResultSetData(dataList, fieldList);
		return set;
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Only this connection itself can be unwrapped; there is no inner object.
		if(iface.isInstance(this)){
			return iface.cast(this);
		}
		throw new SQLException("not a wrapper for " + iface.getName());
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}

	//以下成员本驱动不支持
	@Override
	public void abort(java.util.concurrent.Executor executor) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.abort");
	}

	@Override
	public void clearWarnings() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.clearWarnings");
	}

	@Override
	public java.sql.Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.createArrayOf");
	}

	@Override
	public java.sql.Blob createBlob() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.createBlob");
	}

	@Override
	public java.sql.Clob createClob() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.createClob");
	}

	@Override
	public java.sql.NClob createNClob() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.createNClob");
	}

	@Override
	public java.sql.SQLXML createSQLXML() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.createSQLXML");
	}

	@Override
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		// Only the form with a holdability argument is unsupported; the two-argument form works.
		throw new SQLFeatureNotSupportedException("Connection.createStatement");
	}

	@Override
	public java.sql.Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.createStruct");
	}

	@Override
	public java.util.Properties getClientInfo() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.getClientInfo");
	}

	@Override
	public String getClientInfo(String name) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.getClientInfo");
	}

	@Override
	public int getHoldability() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.getHoldability");
	}

	@Override
	public int getNetworkTimeout() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.getNetworkTimeout");
	}

	@Override
	public String getSchema() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.getSchema");
	}

	@Override
	public int getTransactionIsolation() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.getTransactionIsolation");
	}

	@Override
	public java.util.Map<String, Class<?>> getTypeMap() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.getTypeMap");
	}

	@Override
	public java.sql.SQLWarning getWarnings() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.getWarnings");
	}

	@Override
	public boolean isReadOnly() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.isReadOnly");
	}

	@Override
	public String nativeSQL(String sql) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.nativeSQL");
	}

	@Override
	public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.prepareCall");
	}

	@Override
	public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.prepareCall");
	}

	@Override
	public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.prepareCall");
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.prepareStatement");
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.prepareStatement");
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.prepareStatement");
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.prepareStatement");
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.prepareStatement");
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.prepareStatement");
	}

	@Override
	public void releaseSavepoint(java.sql.Savepoint savepoint) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.releaseSavepoint");
	}

	@Override
	public void rollback(java.sql.Savepoint savepoint) throws SQLException {
		// Savepoint rollback is unsupported; plain rollback works.
		throw new SQLFeatureNotSupportedException("Connection.rollback");
	}

	@Override
	public void setCatalog(String catalog) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.setCatalog");
	}

	@Override
	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		// The interface declares only SQLClientInfoException here, so that is thrown instead of
		// SQLFeatureNotSupportedException.
		throw new SQLClientInfoException("Connection.setClientInfo is not supported", null);
	}

	@Override
	public void setClientInfo(java.util.Properties properties) throws SQLClientInfoException {
		throw new SQLClientInfoException("Connection.setClientInfo is not supported", null);
	}

	@Override
	public void setHoldability(int holdability) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.setHoldability");
	}

	@Override
	public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.setNetworkTimeout");
	}

	@Override
	public void setReadOnly(boolean readOnly) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.setReadOnly");
	}

	@Override
	public java.sql.Savepoint setSavepoint() throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.setSavepoint");
	}

	@Override
	public java.sql.Savepoint setSavepoint(String name) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.setSavepoint");
	}

	@Override
	public void setSchema(String schema) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.setSchema");
	}

	@Override
	public void setTransactionIsolation(int level) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.setTransactionIsolation");
	}

	@Override
	public void setTypeMap(java.util.Map<String, Class<?>> map) throws SQLException {
		throw new SQLFeatureNotSupportedException("Connection.setTypeMap");
	}
}
