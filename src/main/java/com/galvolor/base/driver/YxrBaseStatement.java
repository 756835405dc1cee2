/*
 * Runs SQL text against a YxrBase database on behalf of one connection. Queries go straight to the
 * select executor. Changes are first split into lower-case keywords and raw words, then dispatched
 * by leading keyword to the insert, update, delete, create-table, drop-table or alter-table
 * executor, and alter forms are dispatched again by their fourth and fifth keywords. The last
 * result set or update count is kept as statement state and replaced by each successful execution.
 * Most operations first check that both the statement and its connection are still open.
 */
package com.galvolor.base.driver;

import com.galvolor.base.driver.sql.YxrDataBaseSqlAddField;
import com.galvolor.base.driver.sql.YxrDataBaseSqlAddIndex;
import com.galvolor.base.driver.sql.YxrDataBaseSqlAddUnique;
import com.galvolor.base.driver.sql.YxrDataBaseSqlAnalyse;
import com.galvolor.base.driver.sql.YxrDataBaseSqlChangeField;
import com.galvolor.base.driver.sql.YxrDataBaseSqlCreateTable;
import com.galvolor.base.driver.sql.YxrDataBaseSqlDataDelete;
import com.galvolor.base.driver.sql.YxrDataBaseSqlDataInsert;
import com.galvolor.base.driver.sql.YxrDataBaseSqlDataSelect;
import com.galvolor.base.driver.sql.YxrDataBaseSqlDataUpdate;
import com.galvolor.base.driver.sql.YxrDataBaseSqlDropField;
import com.galvolor.base.driver.sql.YxrDataBaseSqlDropIndex;
import com.galvolor.base.driver.sql.YxrDataBaseSqlDropTable;
import com.galvolor.base.driver.sql.YxrDataBaseSqlDropUnique;
import com.galvolor.base.driver.sql.YxrDataBaseSqlRenameTable;

import java.sql.*;
import java.util.List;

/**
 * YxrBase数据库的语句，按语句的关键字分发给 driver/sql 下的各个执行类
 */
public class YxrBaseStatement implements Statement {

	private YxrBaseConnection	connection;
	private int					resultSetType;
	private int					resultSetConcurrency;
	/**
	 * Result of the last successful query; set to null by a successful update.
	 */
	private ResultSet			resultSet			= null;
	/**
	 * Count from the last successful update, or -1 after a query or when no result is pending.
	 */
	private int					updateCount			= -1;
	private boolean				closed				= false;

	public YxrBaseStatement(YxrBaseConnection connection, int resultSetType, int resultSetConcurrency){
		this.connection = connection;
		this.resultSetType = resultSetType;
		this.resultSetConcurrency = resultSetConcurrency;
	}

	private void checkClosed() throws SQLException{
		if(closed){
			throw new SQLException("statement is closed");
		}
		// A closed connection also makes this statement unusable even if close was never called on
		// it.
		connection.checkClosed();
	}

	@Override
	public ResultSet executeQuery(String sql) throws SQLException {
		checkClosed();
		// The database name and this statement are handed to the select executor; a null return
		// throws before any state is touched, so the previous result set and count stay as they
		// were.
		ResultSet set = YxrDataBaseSqlDataSelect.executeSelectSql(sql, connection.getBaseName(), this);
		if(set == null){
			throw new SQLException("execute select sql failure: " + sql);
		}
		resultSet = set;
		updateCount = -1;
		return set;
	}

	@Override
	public int executeUpdate(String sql) throws SQLException {
		checkClosed();
		String baseName = connection.getBaseName();
		// The auto-commit flag and the connect and affair ids are read once here and passed only
		// to the insert, update and delete executors; table-structure branches get just the base
		// name.
		boolean autoCommit = connection.getAutoCommit();
		long connectId = connection.getConnectId();
		long affairId = connection.getAffairId();
		// Trimming before the split stops a leading space from producing an empty first word,
		// which would shift every wordArr index used below.
		String s = sql.trim();
		//关键字(小写)与原始大小写的单词一一对应
		List flagList = YxrDataBaseSqlAnalyse.analyseSqlByKeyWorkd(s);
		String[] wordArr = s.split("\\s+");
		// With no keywords, firstFlag is empty and the text falls through to the unsupported-SQL
		// exception.
		String firstFlag = flagList.size() > 0 ? (String)flagList.get(0) : "";
		int result;
		if(firstFlag.equals("insert")){
			if(!YxrDataBaseSqlDataInsert.executeInsertSql(s, baseName, autoCommit, connectId, affairId)){
				throw new SQLException("execute insert sql failure: " + sql);
			}
			// A successful insert always reports a count of 1; a failed one throws instead of
			// returning a count.
			result = 1;
		}else if(firstFlag.equals("update")){
			// Update and delete return their executor's count directly; a negative count becomes
			// an exception below.
			result = YxrDataBaseSqlDataUpdate.executeUpdateSql(s, baseName, autoCommit, connectId, affairId);
		}else if(firstFlag.equals("delete")){
			result = YxrDataBaseSqlDataDelete.executeDeleteSql(s, baseName, autoCommit, connectId, affairId);
		}else if(firstFlag.equals("create") && flagList.size() > 1 && flagList.get(1).equals("table")){
			result = YxrDataBaseSqlCreateTable.createDataBaseTable(s, baseName) ? 0 : -1;
		}else if(firstFlag.equals("drop") && flagList.size() > 2 && flagList.get(1).equals("table")){
			// The table name is the third raw word, so "DROP TABLE Orders" passes "Orders" with
			// its case kept, unlike the alter path, which lower-cases it.
			result = YxrDataBaseSqlDropTable.dropTableStruct(baseName, wordArr[2]) ? 0 : -1;
		}else if(firstFlag.equals("alter") && flagList.size() > 4 && flagList.get(1).equals("table")){
			result = executeAlterSql(flagList, wordArr, baseName) ? 0 : -1;
		}else{
			throw new SQLException("sql is not supported: " + sql);
		}
		// Any negative result, including the -1 from failed table-structure branches, is raised as
		// an exception, so callers never see a negative count.
		if(result < 0){
			throw new SQLException("execute sql failure: " + sql);
		}
		// A successful change drops the reference to any earlier query result and records the new
		// count for getUpdateCount.
		resultSet = null;
		updateCount = result;
		return result;
	}

	/**
	 * ALTER TABLE t ADD f TYPE(n) | ADD UNIQUE f | ADD INDEX f | DROP [COLUMN] f | DROP UNIQUE f | DROP INDEX f
	 *               | CHANGE f1 f2 TYPE(n) | RENAME TO t2
	 */
	private boolean executeAlterSql(List flagList, String[] wordArr, String baseName){
		// Example: "ALTER TABLE Users ADD age INTEGER(8)" gives tableName "users" and operate
		// "add"; since keyword 4 is neither unique, index nor column, the field text is rebuilt
		// from word 4 as "age INTEGER(8)".
		String tableName = wordArr[2].toLowerCase();
		String operate = (String)flagList.get(3);
		String nextFlag = (String)flagList.get(4);
		if(operate.equals("add")){
			// "ADD UNIQUE f" and "ADD INDEX f" take the field from word 5; without a sixth word
			// they fall through to the add-field call below, with "UNIQUE" or "INDEX" as the field
			// text.
			if(nextFlag.equals("unique") && wordArr.length > 5){
				return YxrDataBaseSqlAddUnique.addFieldUnique(baseName, tableName, wordArr[5]);
			}else if(nextFlag.equals("index") && wordArr.length > 5){
				return YxrDataBaseSqlAddIndex.addFieldIndex(baseName, tableName, wordArr[5]);
			}
			// The optional COLUMN word is skipped, so "ADD COLUMN f TYPE(n)" and "ADD f TYPE(n)"
			// build the same field text.
			int startWord = nextFlag.equals("column") ? 5 : 4;
			return YxrDataBaseSqlAddField.addFieldStruct(baseName, tableName, joinWords(wordArr, startWord));
		}else if(operate.equals("drop")){
			if(nextFlag.equals("unique") && wordArr.length > 5){
				return YxrDataBaseSqlDropUnique.dropFieldUnique(baseName, tableName, wordArr[5]);
			}else if(nextFlag.equals("index") && wordArr.length > 5){
				return YxrDataBaseSqlDropIndex.dropFieldIndex(baseName, tableName, wordArr[5]);
			}else if(nextFlag.equals("column") && wordArr.length > 5){
				return YxrDataBaseSqlDropField.dropFieldStruct(baseName, tableName, wordArr[5]);
			}
			// Without a qualifier, word 4 is the field name; "DROP COLUMN" with no name after it
			// also lands here and passes "COLUMN" itself.
			return YxrDataBaseSqlDropField.dropFieldStruct(baseName, tableName, wordArr[4]);
		}else if(operate.equals("change") && wordArr.length > 5){
			// "CHANGE old new TYPE(n)" passes word 4 as the old field and the words from 5 on,
			// such as "new TYPE(n)", as the new definition.
			return YxrDataBaseSqlChangeField.changeFieldStruct(baseName, tableName, wordArr[4], joinWords(wordArr, 5));
		}else if(operate.equals("rename") && wordArr.length > 5 && nextFlag.equals("to")){
			// The new table name is word 5, passed with its case kept while the old name is
			// lower-cased.
			return YxrDataBaseSqlRenameTable.renameTableStruct(baseName, tableName, wordArr[5]);
		}
		// Unsupported forms are reported on standard output and return false, which executeUpdate
		// turns into -1 and then an exception.
		System.out.println("alter sql is not supported: " + joinWords(wordArr, 0));
		return false;
	}

	/**
	 * Words are rejoined with single spaces, so runs of whitespace in the original text collapse,
	 * and a start past the end gives an empty string.
	 */
	private static String joinWords(String[] wordArr, int startWord){
		StringBuffer sb = new StringBuffer();
		for(int i = startWord; i < wordArr.length; i++){
			if(sb.length() > 0){
				sb.append(" ");
			}
			sb.append(wordArr[i]);
		}
		return sb.toString();
	}

	@Override
	public boolean execute(String sql) throws SQLException {
		// Only a case-insensitive "select" prefix chooses the query path; anything else, including
		// a query that begins with a parenthesis, goes to executeUpdate. True means a result set
		// is now available.
		if(sql.trim().toLowerCase().startsWith("select")){
			executeQuery(sql);
			return true;
		}
		executeUpdate(sql);
		return false;
	}

	@Override
	public ResultSet getResultSet() throws SQLException {
		checkClosed();
		return resultSet;
	}

	@Override
	public int getUpdateCount() throws SQLException {
		checkClosed();
		return updateCount;
	}

	@Override
	public boolean getMoreResults() throws SQLException {
		checkClosed();
		// Each execution yields at most one result, so this closes the current result set, clears
		// the count and always reports no further results.
		if(resultSet != null){
			resultSet.close();
		}
		resultSet = null;
		updateCount = -1;
		return false;
	}

	@Override
	public Connection getConnection() throws SQLException {
		checkClosed();
		return connection;
	}

	@Override
	public int getResultSetType() throws SQLException {
		// Type and concurrency are only stored from the constructor and are returned without
		// checking whether the statement is closed.
		return resultSetType;
	}

	@Override
	public int getResultSetConcurrency() throws SQLException {
		return resultSetConcurrency;
	}

	@Override
	public void close() throws SQLException {
		// Close does not check the connection and can be repeated, because the result set
		// reference is cleared after it is closed.
		if(resultSet != null){
			resultSet.close();
			resultSet = null;
		}
		closed = true;
	}

	@Override
	public boolean isClosed() throws SQLException {
		return closed;
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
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
	public void addBatch(String sql) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.addBatch");
	}

	@Override
	public void cancel() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.cancel");
	}

	@Override
	public void clearBatch() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.clearBatch");
	}

	@Override
	public void clearWarnings() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.clearWarnings");
	}

	@Override
	public void closeOnCompletion() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.closeOnCompletion");
	}

	@Override
	public boolean execute(String sql, int[] columnIndexes) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.execute");
	}

	@Override
	public boolean execute(String sql, String[] columnNames) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.execute");
	}

	@Override
	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.execute");
	}

	@Override
	public int[] executeBatch() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.executeBatch");
	}

	@Override
	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.executeUpdate");
	}

	@Override
	public int executeUpdate(String sql, String[] columnNames) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.executeUpdate");
	}

	@Override
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.executeUpdate");
	}

	@Override
	public int getFetchDirection() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.getFetchDirection");
	}

	@Override
	public int getFetchSize() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.getFetchSize");
	}

	@Override
	public java.sql.ResultSet getGeneratedKeys() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.getGeneratedKeys");
	}

	@Override
	public int getMaxFieldSize() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.getMaxFieldSize");
	}

	@Override
	public int getMaxRows() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.getMaxRows");
	}

	@Override
	public boolean getMoreResults(int current) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.getMoreResults");
	}

	@Override
	public int getQueryTimeout() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.getQueryTimeout");
	}

	@Override
	public int getResultSetHoldability() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.getResultSetHoldability");
	}

	@Override
	public java.sql.SQLWarning getWarnings() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.getWarnings");
	}

	@Override
	public boolean isCloseOnCompletion() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.isCloseOnCompletion");
	}

	@Override
	public boolean isPoolable() throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.isPoolable");
	}

	@Override
	public void setCursorName(String name) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.setCursorName");
	}

	@Override
	public void setEscapeProcessing(boolean enable) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.setEscapeProcessing");
	}

	@Override
	public void setFetchDirection(int direction) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.setFetchDirection");
	}

	@Override
	public void setFetchSize(int rows) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.setFetchSize");
	}

	@Override
	public void setMaxFieldSize(int max) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.setMaxFieldSize");
	}

	@Override
	public void setMaxRows(int max) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.setMaxRows");
	}

	@Override
	public void setPoolable(boolean poolable) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.setPoolable");
	}

	@Override
	public void setQueryTimeout(int seconds) throws SQLException {
		throw new SQLFeatureNotSupportedException("Statement.setQueryTimeout");
	}
}
