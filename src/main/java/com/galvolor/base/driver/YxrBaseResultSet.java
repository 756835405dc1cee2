/*
 * Exposes rows that are already held in memory as a list of maps through the JDBC ResultSet
 * interface, read-only and forward-only. Whoever builds it hands over the row list and a parallel
 * list of field structures through setResultSetData. A structure's position in that list, plus
 * one, is the JDBC column index, and its fieldName is the key looked up in each row map. next
 * moves the shared rowIndex cursor, and every value getter goes through getObject, which resolves
 * the current row and the column name and records for wasNull whether a value was found. Numeric
 * getters convert through getNumber, getString uses toString, and the remaining ResultSet members
 * throw SQLFeatureNotSupportedException.
 */
package com.galvolor.base.driver;

import com.galvolor.base.struct.YxrDataFieldStruct;

import java.sql.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * YxrBase数据库的结果集，数据为行Map(列别名 -> Long/Double/String/Integer，空值不在Map中)
 * 列由字段结构列表描述，顺序即查询字段的顺序
 */
public class YxrBaseResultSet implements ResultSet {

	/**
	 * Owning statement, returned as is by getStatement and asked for the result set type. It may
	 * be null, in which case getType falls back to TYPE_FORWARD_ONLY.
	 */
	private YxrBaseStatement	statement;
	/**
	 * Rows in cursor order; each element is cast to Map by getCurrentRow, so anything else in the
	 * list fails with ClassCastException when that row is read. Starts empty so that next returns
	 * false before any data is set.
	 */
	private List				dataList			= new ArrayList();
	/**
	 * Column descriptors, indexed from 0 while JDBC column indexes start at 1. Null entries are
	 * allowed: they count as columns but read as null and never match in findColumn.
	 */
	private List				fieldStructList		= new ArrayList();
	/**
	 * Cursor position: -1 before the first row, 0 to size-1 on a row, and size once next has run
	 * past the end. next never moves it beyond size.
	 */
	private int					rowIndex			= -1;
	/**
	 * Set by every call to getObject(int), and so by every typed getter that reaches it. It keeps
	 * its old value when a read fails before the lookup, for example when there is no current row.
	 */
	private boolean				lastWasNull			= false;
	/**
	 * Once true it is never cleared, so a closed result set cannot be reopened, not even by
	 * setResultSetData.
	 */
	private boolean				closed				= false;

	/**
	 * Leaves the data empty; until setResultSetData is called, next returns false and every column
	 * index is out of range.
	 */
	public YxrBaseResultSet(YxrBaseStatement statement){
		this.statement = statement;
	}

	/**
	 * 设置结果集数据
	 * @param dataList 行数据(Map)
	 * @param fieldStructList 列的字段结构(YxrDataFieldStruct，未识别的字段为null)
	 */
	public void setResultSetData(List dataList, List fieldStructList){
		// The lists are kept by reference, not copied, so later changes the caller makes to them
		// show through this result set. A null argument becomes an empty list, which makes the
		// result behave as having no rows or no columns.
		this.dataList = dataList == null ? new ArrayList() : dataList;
		this.fieldStructList = fieldStructList == null ? new ArrayList() : fieldStructList;
		// Puts the cursor back before the first row, so a second call restarts iteration over the
		// new data. The closed and lastWasNull flags are left as they are.
		this.rowIndex = -1;
	}

	/**
	 * Guards cursor moves and reads. close, isClosed, wasNull, getStatement, getType and
	 * getConcurrency skip it and keep working after close.
	 */
	private void checkClosed() throws SQLException{
		if(closed){
			throw new SQLException("result set is closed");
		}
	}

	/**
	 * Resolves the row under the cursor. It fails before the first next, after next has returned
	 * false, and on an empty result, because each of those leaves rowIndex outside 0..size-1.
	 */
	private Map getCurrentRow() throws SQLException{
		checkClosed();
		// Example: with 3 rows, rowIndex -1 (no next yet) and 3 (after the fourth next) both
		// throw, while 0, 1 and 2 return a row.
		if(rowIndex < 0 || rowIndex >= dataList.size()){
			throw new SQLException("no current row in result set");
		}
		return (Map)dataList.get(rowIndex);
	}

	/**
	 * Package-private, so other classes in this package can map a 1-based index to the row key.
	 * Index 0, negative indexes and indexes past the struct list all throw, even while the list is
	 * empty.
	 */
	String getColumnName(int columnIndex) throws SQLException{
		if(columnIndex < 1 || columnIndex > fieldStructList.size()){
			throw new SQLException("column index " + columnIndex + " out of range");
		}
		// Converts to the 0-based list position: column 1 is element 0.
		YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)fieldStructList.get(columnIndex - 1);
		// A null structure gives a null name, which getObject turns into a null value rather than
		// an error.
		return fieldStruct == null ? null : fieldStruct.fieldName;
	}

	/**
	 * Returns the live list, not a copy, so changes made through it alter the columns this result
	 * set reports.
	 */
	List getFieldStructList(){
		return fieldStructList;
	}

	@Override
	public boolean next() throws SQLException {
		// Fails once closed, even when the cursor is already past the end.
		checkClosed();
		// Stops the cursor at size, so repeated calls after the last row keep returning false
		// without overflowing rowIndex. Example with 2 rows: -1 to 0 gives true, 0 to 1 gives
		// true, 1 to 2 gives false, and further calls stay at 2 and return false.
		if(rowIndex < dataList.size()){
			rowIndex++;
		}
		return rowIndex < dataList.size();
	}

	@Override
	public void close() throws SQLException {
		// Only raises the flag; the row and field lists stay referenced, and calling close again
		// has no further effect.
		closed = true;
	}

	@Override
	public boolean isClosed() throws SQLException {
		return closed;
	}

	@Override
	public boolean wasNull() throws SQLException {
		// Refers to the last getObject(int) call, and typed getters reach it through getObject.
		// Example: after getInt on an absent value it is true and the getter returns 0; after
		// getString on "abc" it is false.
		return lastWasNull;
	}

	/**
	 * Matches labels without regard to case and returns the first match, so with two columns named
	 * "id" and "ID" both labels resolve to the lower index. The row is then read by the
	 * structure's own fieldName, not by the label the caller passed.
	 */
	@Override
	public int findColumn(String columnLabel) throws SQLException {
		// Checks only the closed flag, not the cursor, so labels can be resolved before the first
		// next.
		checkClosed();
		for(int i = 0; i < fieldStructList.size(); i++){
			YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)fieldStructList.get(i);
			// Null entries are skipped, so a column without a structure cannot be reached by
			// label, only by index.
			if(fieldStruct != null && fieldStruct.fieldName.equalsIgnoreCase(columnLabel)){
				return i + 1;
			}
		}
		// An unknown label is an error here, not a null result, unlike a known column that is
		// absent from a row.
		throw new SQLException("column[" + columnLabel + "] not found");
	}

	@Override
	public Object getObject(int columnIndex) throws SQLException {
		// The current row is resolved first, so on a closed set or a missing row that error wins
		// over an invalid column index.
		Map row = getCurrentRow();
		String columnName = getColumnName(columnIndex);
		// Rows leave out null values, so an absent key and a null structure both read as null. A
		// key present with a null value reads the same way.
		Object value = columnName == null ? null : row.get(columnName);
		lastWasNull = value == null;
		return value;
	}

	@Override
	public Object getObject(String columnLabel) throws SQLException {
		// Label lookup goes through findColumn; the value is then fetched exactly as for an index.
		return getObject(findColumn(columnLabel));
	}

	@Override
	public String getString(int columnIndex) throws SQLException {
		Object value = getObject(columnIndex);
		// Converts with the value's own toString: a Long 5 gives "5" and a Double 1.0 gives "1.0".
		// A null value stays null and does not become "null".
		return value == null ? null : value.toString();
	}

	@Override
	public String getString(String columnLabel) throws SQLException {
		// An unknown label throws from findColumn before any row is read.
		return getString(findColumn(columnLabel));
	}

	/**
	 * Shared by the long, int, short and double getters; it returns null for absent values, and
	 * each caller turns that into 0.
	 */
	private Number getNumber(int columnIndex) throws SQLException {
		Object value = getObject(columnIndex);
		if(value == null){
			return null;
		}
		// Long, Double and Integer values are returned unchanged, so the caller's narrowing
		// decides the result.
		if(value instanceof Number){
			return (Number)value;
		}
		try{
			// Non-numeric objects, usually strings, are parsed as a Double after trimming spaces.
			// Example: " 42 " becomes 42.0, which getLong returns as 42.
			return new Double(value.toString().trim());
		}catch(NumberFormatException e){
			// lastWasNull is already false at this point, so after this exception wasNull reports
			// that a value was present.
			throw new SQLException("value[" + value + "] of column " + columnIndex + " is not a number");
		}
	}

	@Override
	public long getLong(int columnIndex) throws SQLException {
		Number value = getNumber(columnIndex);
		// longValue drops any fraction of a Double, so 12.9 reads as 12.
		return value == null ? 0 : value.longValue();
	}

	@Override
	public long getLong(String columnLabel) throws SQLException {
		// Resolves the label with findColumn, then reads like the index form.
		return getLong(findColumn(columnLabel));
	}

	@Override
	public int getInt(int columnIndex) throws SQLException {
		Number value = getNumber(columnIndex);
		// intValue narrows a Long by keeping its low 32 bits: 4294967297 reads as 1. A Double 12.9
		// reads as 12.
		return value == null ? 0 : value.intValue();
	}

	@Override
	public int getInt(String columnLabel) throws SQLException {
		// Resolves the label with findColumn, then reads like the index form.
		return getInt(findColumn(columnLabel));
	}

	@Override
	public short getShort(int columnIndex) throws SQLException {
		Number value = getNumber(columnIndex);
		// shortValue keeps the low 16 bits: a Long 70000 reads as 4464, which is 70000 - 65536.
		return value == null ? 0 : value.shortValue();
	}

	@Override
	public short getShort(String columnLabel) throws SQLException {
		// Resolves the label with findColumn, then reads like the index form.
		return getShort(findColumn(columnLabel));
	}

	@Override
	public double getDouble(int columnIndex) throws SQLException {
		Number value = getNumber(columnIndex);
		// An absent value reads as 0.0, so only wasNull tells it apart from a stored zero.
		return value == null ? 0 : value.doubleValue();
	}

	@Override
	public double getDouble(String columnLabel) throws SQLException {
		// Resolves the label with findColumn, then reads like the index form.
		return getDouble(findColumn(columnLabel));
	}

	@Override
	public ResultSetMetaData getMetaData() throws SQLException {
		// Fails once closed; otherwise it builds a new metadata object on each call, passing this
		// result set.
		checkClosed();
		return new YxrBaseResultSetMetaData(this);
	}

	@Override
	public Statement getStatement() throws SQLException {
		// May return null when the result set was built without a statement.
		return statement;
	}

	@Override
	public int getType() throws SQLException {
		// Reports whatever the owning statement reports, even though only forward movement is
		// supported here.
		return statement == null ? TYPE_FORWARD_ONLY : statement.getResultSetType();
	}

	@Override
	public int getConcurrency() throws SQLException {
		// Always read-only: every update method below throws.
		return CONCUR_READ_ONLY;
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Succeeds only for this class and the types it extends or implements, such as ResultSet
		// or Wrapper; no other wrapped object is ever returned.
		if(iface.isInstance(this)){
			return iface.cast(this);
		}
		throw new SQLException("not a wrapper for " + iface.getName());
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// Agrees with unwrap: true exactly when unwrap would return this object instead of
		// throwing.
		return iface.isInstance(this);
	}

	//以下成员本驱动不支持
	@Override
	public boolean absolute(int row) throws SQLException {
		// Only next moves the cursor; absolute, relative, first, last, previous, beforeFirst and
		// afterLast all throw, so a result can be read once, front to back.
		throw new SQLFeatureNotSupportedException("ResultSet.absolute");
	}

	@Override
	public void afterLast() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.afterLast");
	}

	@Override
	public void beforeFirst() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.beforeFirst");
	}

	@Override
	public void cancelRowUpdates() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.cancelRowUpdates");
	}

	@Override
	public void clearWarnings() throws SQLException {
		// Warnings are not tracked, so clearing them throws rather than doing nothing.
		throw new SQLFeatureNotSupportedException("ResultSet.clearWarnings");
	}

	@Override
	public void deleteRow() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.deleteRow");
	}

	@Override
	public boolean first() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.first");
	}

	@Override
	public java.sql.Array getArray(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getArray");
	}

	@Override
	public java.sql.Array getArray(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getArray");
	}

	@Override
	public java.io.InputStream getAsciiStream(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getAsciiStream");
	}

	@Override
	public java.io.InputStream getAsciiStream(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getAsciiStream");
	}

	@Override
	public java.math.BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		// Numeric values can be read through getLong, getDouble or getObject instead; every
		// getBigDecimal form throws.
		throw new SQLFeatureNotSupportedException("ResultSet.getBigDecimal");
	}

	@Override
	public java.math.BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBigDecimal");
	}

	@Override
	public java.math.BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBigDecimal");
	}

	@Override
	public java.math.BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBigDecimal");
	}

	@Override
	public java.io.InputStream getBinaryStream(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBinaryStream");
	}

	@Override
	public java.io.InputStream getBinaryStream(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBinaryStream");
	}

	@Override
	public java.sql.Blob getBlob(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBlob");
	}

	@Override
	public java.sql.Blob getBlob(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBlob");
	}

	@Override
	public boolean getBoolean(String columnLabel) throws SQLException {
		// No conversion to boolean exists; a value stored as a number can be read with getInt and
		// compared by the caller.
		throw new SQLFeatureNotSupportedException("ResultSet.getBoolean");
	}

	@Override
	public boolean getBoolean(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBoolean");
	}

	@Override
	public byte getByte(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getByte");
	}

	@Override
	public byte getByte(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getByte");
	}

	@Override
	public byte[] getBytes(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBytes");
	}

	@Override
	public byte[] getBytes(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBytes");
	}

	@Override
	public java.io.Reader getCharacterStream(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getCharacterStream");
	}

	@Override
	public java.io.Reader getCharacterStream(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getCharacterStream");
	}

	@Override
	public java.sql.Clob getClob(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getClob");
	}

	@Override
	public java.sql.Clob getClob(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getClob");
	}

	@Override
	public String getCursorName() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getCursorName");
	}

	@Override
	public java.sql.Date getDate(String columnLabel, java.util.Calendar cal) throws SQLException {
		// Date and time getters throw in every form; a value stored as text is still readable
		// through getString.
		throw new SQLFeatureNotSupportedException("ResultSet.getDate");
	}

	@Override
	public java.sql.Date getDate(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getDate");
	}

	@Override
	public java.sql.Date getDate(int columnIndex, java.util.Calendar cal) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getDate");
	}

	@Override
	public java.sql.Date getDate(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getDate");
	}

	@Override
	public int getFetchDirection() throws SQLException {
		// Fetch direction and size are not tracked, since all rows are already in the list before
		// reading starts.
		throw new SQLFeatureNotSupportedException("ResultSet.getFetchDirection");
	}

	@Override
	public int getFetchSize() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getFetchSize");
	}

	@Override
	public float getFloat(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getFloat");
	}

	@Override
	public float getFloat(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getFloat");
	}

	@Override
	public int getHoldability() throws SQLException {
		// Holdability is not reported; the result's lifetime is set only by close.
		throw new SQLFeatureNotSupportedException("ResultSet.getHoldability");
	}

	@Override
	public java.io.Reader getNCharacterStream(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNCharacterStream");
	}

	@Override
	public java.io.Reader getNCharacterStream(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNCharacterStream");
	}

	@Override
	public java.sql.NClob getNClob(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNClob");
	}

	@Override
	public java.sql.NClob getNClob(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNClob");
	}

	@Override
	public String getNString(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNString");
	}

	@Override
	public String getNString(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNString");
	}

	@Override
	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		// Typed getObject forms throw; only the plain getObject overloads return values.
		throw new SQLFeatureNotSupportedException("ResultSet.getObject");
	}

	@Override
	public Object getObject(String columnLabel, java.util.Map<String, Class<?>> map) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getObject");
	}

	@Override
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getObject");
	}

	@Override
	public Object getObject(int columnIndex, java.util.Map<String, Class<?>> map) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getObject");
	}

	@Override
	public java.sql.Ref getRef(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getRef");
	}

	@Override
	public java.sql.Ref getRef(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getRef");
	}

	@Override
	public int getRow() throws SQLException {
		// The row number is not exposed even though rowIndex holds it; callers must count their
		// own next calls.
		throw new SQLFeatureNotSupportedException("ResultSet.getRow");
	}

	@Override
	public java.sql.RowId getRowId(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getRowId");
	}

	@Override
	public java.sql.RowId getRowId(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getRowId");
	}

	@Override
	public java.sql.SQLXML getSQLXML(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getSQLXML");
	}

	@Override
	public java.sql.SQLXML getSQLXML(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getSQLXML");
	}

	@Override
	public java.sql.Time getTime(String columnLabel, java.util.Calendar cal) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTime");
	}

	@Override
	public java.sql.Time getTime(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTime");
	}

	@Override
	public java.sql.Time getTime(int columnIndex, java.util.Calendar cal) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTime");
	}

	@Override
	public java.sql.Time getTime(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTime");
	}

	@Override
	public java.sql.Timestamp getTimestamp(String columnLabel, java.util.Calendar cal) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTimestamp");
	}

	@Override
	public java.sql.Timestamp getTimestamp(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTimestamp");
	}

	@Override
	public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar cal) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTimestamp");
	}

	@Override
	public java.sql.Timestamp getTimestamp(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTimestamp");
	}

	@Override
	public java.net.URL getURL(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getURL");
	}

	@Override
	public java.net.URL getURL(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getURL");
	}

	@Override
	public java.io.InputStream getUnicodeStream(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getUnicodeStream");
	}

	@Override
	public java.io.InputStream getUnicodeStream(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getUnicodeStream");
	}

	@Override
	public java.sql.SQLWarning getWarnings() throws SQLException {
		// Like clearWarnings, this throws instead of returning null.
		throw new SQLFeatureNotSupportedException("ResultSet.getWarnings");
	}

	@Override
	public void insertRow() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.insertRow");
	}

	@Override
	public boolean isAfterLast() throws SQLException {
		// Position queries throw; the return value of next is the only way to learn whether the
		// cursor is on a row.
		throw new SQLFeatureNotSupportedException("ResultSet.isAfterLast");
	}

	@Override
	public boolean isBeforeFirst() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.isBeforeFirst");
	}

	@Override
	public boolean isFirst() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.isFirst");
	}

	@Override
	public boolean isLast() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.isLast");
	}

	@Override
	public boolean last() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.last");
	}

	@Override
	public void moveToCurrentRow() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.moveToCurrentRow");
	}

	@Override
	public void moveToInsertRow() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.moveToInsertRow");
	}

	@Override
	public boolean previous() throws SQLException {
		// Moving back is not supported, matching the forward-only cursor in next.
		throw new SQLFeatureNotSupportedException("ResultSet.previous");
	}

	@Override
	public void refreshRow() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.refreshRow");
	}

	@Override
	public boolean relative(int rows) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.relative");
	}

	@Override
	public boolean rowDeleted() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.rowDeleted");
	}

	@Override
	public boolean rowInserted() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.rowInserted");
	}

	@Override
	public boolean rowUpdated() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.rowUpdated");
	}

	@Override
	public void setFetchDirection(int direction) throws SQLException {
		// Setting fetch options throws as well, so callers cannot tune reading through this
		// object.
		throw new SQLFeatureNotSupportedException("ResultSet.setFetchDirection");
	}

	@Override
	public void setFetchSize(int rows) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.setFetchSize");
	}

	@Override
	public void updateArray(String columnLabel, java.sql.Array x) throws SQLException {
		// Every update method throws, in both label and index forms, which keeps the row maps
		// unchanged by this class.
		throw new SQLFeatureNotSupportedException("ResultSet.updateArray");
	}

	@Override
	public void updateArray(int columnIndex, java.sql.Array x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateArray");
	}

	@Override
	public void updateAsciiStream(String columnLabel, java.io.InputStream x, int length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateAsciiStream(String columnLabel, java.io.InputStream x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateAsciiStream(String columnLabel, java.io.InputStream x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateBigDecimal(String columnLabel, java.math.BigDecimal x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBigDecimal");
	}

	@Override
	public void updateBigDecimal(int columnIndex, java.math.BigDecimal x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBigDecimal");
	}

	@Override
	public void updateBinaryStream(String columnLabel, java.io.InputStream x, int length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBinaryStream(String columnLabel, java.io.InputStream x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBinaryStream(String columnLabel, java.io.InputStream x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBlob(String columnLabel, java.io.InputStream inputStream, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBlob(String columnLabel, java.io.InputStream inputStream) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBlob(String columnLabel, java.sql.Blob x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBlob(int columnIndex, java.io.InputStream inputStream) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBlob(int columnIndex, java.sql.Blob x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBoolean(String columnLabel, boolean x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBoolean");
	}

	@Override
	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBoolean");
	}

	@Override
	public void updateByte(String columnLabel, byte x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateByte");
	}

	@Override
	public void updateByte(int columnIndex, byte x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateByte");
	}

	@Override
	public void updateBytes(String columnLabel, byte[] x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBytes");
	}

	@Override
	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBytes");
	}

	@Override
	public void updateCharacterStream(String columnLabel, java.io.Reader reader, int length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateCharacterStream(String columnLabel, java.io.Reader reader, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateCharacterStream(int columnIndex, java.io.Reader x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateCharacterStream(int columnIndex, java.io.Reader x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateClob(String columnLabel, java.io.Reader reader, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateClob(String columnLabel, java.io.Reader reader) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateClob(String columnLabel, java.sql.Clob x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateClob(int columnIndex, java.io.Reader reader, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateClob(int columnIndex, java.io.Reader reader) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateClob(int columnIndex, java.sql.Clob x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateDate(String columnLabel, java.sql.Date x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateDate");
	}

	@Override
	public void updateDate(int columnIndex, java.sql.Date x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateDate");
	}

	@Override
	public void updateDouble(String columnLabel, double x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateDouble");
	}

	@Override
	public void updateDouble(int columnIndex, double x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateDouble");
	}

	@Override
	public void updateFloat(String columnLabel, float x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateFloat");
	}

	@Override
	public void updateFloat(int columnIndex, float x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateFloat");
	}

	@Override
	public void updateInt(String columnLabel, int x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateInt");
	}

	@Override
	public void updateInt(int columnIndex, int x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateInt");
	}

	@Override
	public void updateLong(String columnLabel, long x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateLong");
	}

	@Override
	public void updateLong(int columnIndex, long x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateLong");
	}

	@Override
	public void updateNCharacterStream(String columnLabel, java.io.Reader reader, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNCharacterStream");
	}

	@Override
	public void updateNCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNCharacterStream");
	}

	@Override
	public void updateNCharacterStream(int columnIndex, java.io.Reader x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNCharacterStream");
	}

	@Override
	public void updateNCharacterStream(int columnIndex, java.io.Reader x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNCharacterStream");
	}

	@Override
	public void updateNClob(String columnLabel, java.io.Reader reader, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNClob(String columnLabel, java.io.Reader reader) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNClob(String columnLabel, java.sql.NClob nClob) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNClob(int columnIndex, java.io.Reader reader, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNClob(int columnIndex, java.io.Reader reader) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNClob(int columnIndex, java.sql.NClob nClob) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNString(String columnLabel, String nString) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNString");
	}

	@Override
	public void updateNString(int columnIndex, String nString) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNString");
	}

	@Override
	public void updateNull(String columnLabel) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNull");
	}

	@Override
	public void updateNull(int columnIndex) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNull");
	}

	@Override
	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateObject");
	}

	@Override
	public void updateObject(String columnLabel, Object x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateObject");
	}

	@Override
	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateObject");
	}

	@Override
	public void updateObject(int columnIndex, Object x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateObject");
	}

	@Override
	public void updateRef(String columnLabel, java.sql.Ref x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateRef");
	}

	@Override
	public void updateRef(int columnIndex, java.sql.Ref x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateRef");
	}

	@Override
	public void updateRow() throws SQLException {
		// Row writes, inserts, deletes and refreshes all throw, consistent with CONCUR_READ_ONLY.
		throw new SQLFeatureNotSupportedException("ResultSet.updateRow");
	}

	@Override
	public void updateRowId(String columnLabel, java.sql.RowId x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateRowId");
	}

	@Override
	public void updateRowId(int columnIndex, java.sql.RowId x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateRowId");
	}

	@Override
	public void updateSQLXML(String columnLabel, java.sql.SQLXML xmlObject) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateSQLXML");
	}

	@Override
	public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateSQLXML");
	}

	@Override
	public void updateShort(String columnLabel, short x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateShort");
	}

	@Override
	public void updateShort(int columnIndex, short x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateShort");
	}

	@Override
	public void updateString(String columnLabel, String x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateString");
	}

	@Override
	public void updateString(int columnIndex, String x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateString");
	}

	@Override
	public void updateTime(String columnLabel, java.sql.Time x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateTime");
	}

	@Override
	public void updateTime(int columnIndex, java.sql.Time x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateTime");
	}

	@Override
	public void updateTimestamp(String columnLabel, java.sql.Timestamp x) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateTimestamp");
	}

	@Override
	public void updateTimestamp(int columnIndex, java.sql.Timestamp x) throws SQLException {
		// Like the other update methods, this throws; the final member ends the unsupported block
		// that begins after isWrapperFor.
		throw new SQLFeatureNotSupportedException("ResultSet.updateTimestamp");
	}
}
