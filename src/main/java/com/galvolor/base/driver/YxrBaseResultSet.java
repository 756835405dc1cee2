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

	private YxrBaseStatement	statement;
	private List				dataList			= new ArrayList();
	private List				fieldStructList		= new ArrayList();
	private int					rowIndex			= -1;
	private boolean				lastWasNull			= false;
	private boolean				closed				= false;

	public YxrBaseResultSet(YxrBaseStatement statement){
		this.statement = statement;
	}

	/**
	 * 设置结果集数据
	 * @param dataList 行数据(Map)
	 * @param fieldStructList 列的字段结构(YxrDataFieldStruct，未识别的字段为null)
	 */
	public void setResultSetData(List dataList, List fieldStructList){
		this.dataList = dataList == null ? new ArrayList() : dataList;
		this.fieldStructList = fieldStructList == null ? new ArrayList() : fieldStructList;
		this.rowIndex = -1;
	}

	private void checkClosed() throws SQLException{
		if(closed){
			throw new SQLException("result set is closed");
		}
	}

	private Map getCurrentRow() throws SQLException{
		checkClosed();
		if(rowIndex < 0 || rowIndex >= dataList.size()){
			throw new SQLException("no current row in result set");
		}
		return (Map)dataList.get(rowIndex);
	}

	String getColumnName(int columnIndex) throws SQLException{
		if(columnIndex < 1 || columnIndex > fieldStructList.size()){
			throw new SQLException("column index " + columnIndex + " out of range");
		}
		YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)fieldStructList.get(columnIndex - 1);
		return fieldStruct == null ? null : fieldStruct.fieldName;
	}

	List getFieldStructList(){
		return fieldStructList;
	}

	@Override
	public boolean next() throws SQLException {
		checkClosed();
		if(rowIndex < dataList.size()){
			rowIndex++;
		}
		return rowIndex < dataList.size();
	}

	@Override
	public void close() throws SQLException {
		closed = true;
	}

	@Override
	public boolean isClosed() throws SQLException {
		return closed;
	}

	@Override
	public boolean wasNull() throws SQLException {
		return lastWasNull;
	}

	@Override
	public int findColumn(String columnLabel) throws SQLException {
		checkClosed();
		for(int i = 0; i < fieldStructList.size(); i++){
			YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)fieldStructList.get(i);
			if(fieldStruct != null && fieldStruct.fieldName.equalsIgnoreCase(columnLabel)){
				return i + 1;
			}
		}
		throw new SQLException("column[" + columnLabel + "] not found");
	}

	@Override
	public Object getObject(int columnIndex) throws SQLException {
		Map row = getCurrentRow();
		String columnName = getColumnName(columnIndex);
		Object value = columnName == null ? null : row.get(columnName);
		lastWasNull = value == null;
		return value;
	}

	@Override
	public Object getObject(String columnLabel) throws SQLException {
		return getObject(findColumn(columnLabel));
	}

	@Override
	public String getString(int columnIndex) throws SQLException {
		Object value = getObject(columnIndex);
		return value == null ? null : value.toString();
	}

	@Override
	public String getString(String columnLabel) throws SQLException {
		return getString(findColumn(columnLabel));
	}

	private Number getNumber(int columnIndex) throws SQLException {
		Object value = getObject(columnIndex);
		if(value == null){
			return null;
		}
		if(value instanceof Number){
			return (Number)value;
		}
		try{
			return new Double(value.toString().trim());
		}catch(NumberFormatException e){
			throw new SQLException("value[" + value + "] of column " + columnIndex + " is not a number");
		}
	}

	@Override
	public long getLong(int columnIndex) throws SQLException {
		Number value = getNumber(columnIndex);
		return value == null ? 0 : value.longValue();
	}

	@Override
	public long getLong(String columnLabel) throws SQLException {
		return getLong(findColumn(columnLabel));
	}

	@Override
	public int getInt(int columnIndex) throws SQLException {
		Number value = getNumber(columnIndex);
		return value == null ? 0 : value.intValue();
	}

	@Override
	public int getInt(String columnLabel) throws SQLException {
		return getInt(findColumn(columnLabel));
	}

	@Override
	public short getShort(int columnIndex) throws SQLException {
		Number value = getNumber(columnIndex);
		return value == null ? 0 : value.shortValue();
	}

	@Override
	public short getShort(String columnLabel) throws SQLException {
		return getShort(findColumn(columnLabel));
	}

	@Override
	public double getDouble(int columnIndex) throws SQLException {
		Number value = getNumber(columnIndex);
		return value == null ? 0 : value.doubleValue();
	}

	@Override
	public double getDouble(String columnLabel) throws SQLException {
		return getDouble(findColumn(columnLabel));
	}

	@Override
	public ResultSetMetaData getMetaData() throws SQLException {
		checkClosed();
		return new YxrBaseResultSetMetaData(this);
	}

	@Override
	public Statement getStatement() throws SQLException {
		return statement;
	}

	@Override
	public int getType() throws SQLException {
		return statement == null ? TYPE_FORWARD_ONLY : statement.getResultSetType();
	}

	@Override
	public int getConcurrency() throws SQLException {
		return CONCUR_READ_ONLY;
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
	public boolean absolute(int arg0) throws SQLException {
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
	public java.sql.Array getArray(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getArray");
	}

	@Override
	public java.sql.Array getArray(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getArray");
	}

	@Override
	public java.io.InputStream getAsciiStream(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getAsciiStream");
	}

	@Override
	public java.io.InputStream getAsciiStream(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getAsciiStream");
	}

	@Override
	public java.math.BigDecimal getBigDecimal(String arg0, int arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBigDecimal");
	}

	@Override
	public java.math.BigDecimal getBigDecimal(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBigDecimal");
	}

	@Override
	public java.math.BigDecimal getBigDecimal(int arg0, int arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBigDecimal");
	}

	@Override
	public java.math.BigDecimal getBigDecimal(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBigDecimal");
	}

	@Override
	public java.io.InputStream getBinaryStream(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBinaryStream");
	}

	@Override
	public java.io.InputStream getBinaryStream(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBinaryStream");
	}

	@Override
	public java.sql.Blob getBlob(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBlob");
	}

	@Override
	public java.sql.Blob getBlob(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBlob");
	}

	@Override
	public boolean getBoolean(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBoolean");
	}

	@Override
	public boolean getBoolean(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBoolean");
	}

	@Override
	public byte getByte(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getByte");
	}

	@Override
	public byte getByte(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getByte");
	}

	@Override
	public byte[] getBytes(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBytes");
	}

	@Override
	public byte[] getBytes(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getBytes");
	}

	@Override
	public java.io.Reader getCharacterStream(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getCharacterStream");
	}

	@Override
	public java.io.Reader getCharacterStream(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getCharacterStream");
	}

	@Override
	public java.sql.Clob getClob(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getClob");
	}

	@Override
	public java.sql.Clob getClob(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getClob");
	}

	@Override
	public String getCursorName() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getCursorName");
	}

	@Override
	public java.sql.Date getDate(String arg0, java.util.Calendar arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getDate");
	}

	@Override
	public java.sql.Date getDate(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getDate");
	}

	@Override
	public java.sql.Date getDate(int arg0, java.util.Calendar arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getDate");
	}

	@Override
	public java.sql.Date getDate(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getDate");
	}

	@Override
	public int getFetchDirection() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getFetchDirection");
	}

	@Override
	public int getFetchSize() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getFetchSize");
	}

	@Override
	public float getFloat(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getFloat");
	}

	@Override
	public float getFloat(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getFloat");
	}

	@Override
	public int getHoldability() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getHoldability");
	}

	@Override
	public java.io.Reader getNCharacterStream(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNCharacterStream");
	}

	@Override
	public java.io.Reader getNCharacterStream(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNCharacterStream");
	}

	@Override
	public java.sql.NClob getNClob(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNClob");
	}

	@Override
	public java.sql.NClob getNClob(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNClob");
	}

	@Override
	public String getNString(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNString");
	}

	@Override
	public String getNString(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getNString");
	}

	@Override
	public <T> T getObject(String arg0, Class<T> arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getObject");
	}

	@Override
	public Object getObject(String arg0, java.util.Map<String, Class<?>> arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getObject");
	}

	@Override
	public <T> T getObject(int arg0, Class<T> arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getObject");
	}

	@Override
	public Object getObject(int arg0, java.util.Map<String, Class<?>> arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getObject");
	}

	@Override
	public java.sql.Ref getRef(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getRef");
	}

	@Override
	public java.sql.Ref getRef(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getRef");
	}

	@Override
	public int getRow() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getRow");
	}

	@Override
	public java.sql.RowId getRowId(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getRowId");
	}

	@Override
	public java.sql.RowId getRowId(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getRowId");
	}

	@Override
	public java.sql.SQLXML getSQLXML(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getSQLXML");
	}

	@Override
	public java.sql.SQLXML getSQLXML(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getSQLXML");
	}

	@Override
	public java.sql.Time getTime(String arg0, java.util.Calendar arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTime");
	}

	@Override
	public java.sql.Time getTime(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTime");
	}

	@Override
	public java.sql.Time getTime(int arg0, java.util.Calendar arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTime");
	}

	@Override
	public java.sql.Time getTime(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTime");
	}

	@Override
	public java.sql.Timestamp getTimestamp(String arg0, java.util.Calendar arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTimestamp");
	}

	@Override
	public java.sql.Timestamp getTimestamp(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTimestamp");
	}

	@Override
	public java.sql.Timestamp getTimestamp(int arg0, java.util.Calendar arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTimestamp");
	}

	@Override
	public java.sql.Timestamp getTimestamp(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getTimestamp");
	}

	@Override
	public java.net.URL getURL(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getURL");
	}

	@Override
	public java.net.URL getURL(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getURL");
	}

	@Override
	public java.io.InputStream getUnicodeStream(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getUnicodeStream");
	}

	@Override
	public java.io.InputStream getUnicodeStream(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getUnicodeStream");
	}

	@Override
	public java.sql.SQLWarning getWarnings() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.getWarnings");
	}

	@Override
	public void insertRow() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.insertRow");
	}

	@Override
	public boolean isAfterLast() throws SQLException {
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
		throw new SQLFeatureNotSupportedException("ResultSet.previous");
	}

	@Override
	public void refreshRow() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.refreshRow");
	}

	@Override
	public boolean relative(int arg0) throws SQLException {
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
	public void setFetchDirection(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.setFetchDirection");
	}

	@Override
	public void setFetchSize(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.setFetchSize");
	}

	@Override
	public void updateArray(String arg0, java.sql.Array arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateArray");
	}

	@Override
	public void updateArray(int arg0, java.sql.Array arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateArray");
	}

	@Override
	public void updateAsciiStream(String arg0, java.io.InputStream arg1, int arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateAsciiStream(String arg0, java.io.InputStream arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateAsciiStream(String arg0, java.io.InputStream arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateAsciiStream(int arg0, java.io.InputStream arg1, int arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateAsciiStream(int arg0, java.io.InputStream arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateAsciiStream(int arg0, java.io.InputStream arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateAsciiStream");
	}

	@Override
	public void updateBigDecimal(String arg0, java.math.BigDecimal arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBigDecimal");
	}

	@Override
	public void updateBigDecimal(int arg0, java.math.BigDecimal arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBigDecimal");
	}

	@Override
	public void updateBinaryStream(String arg0, java.io.InputStream arg1, int arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBinaryStream(String arg0, java.io.InputStream arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBinaryStream(String arg0, java.io.InputStream arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBinaryStream(int arg0, java.io.InputStream arg1, int arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBinaryStream(int arg0, java.io.InputStream arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBinaryStream(int arg0, java.io.InputStream arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBinaryStream");
	}

	@Override
	public void updateBlob(String arg0, java.io.InputStream arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBlob(String arg0, java.io.InputStream arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBlob(String arg0, java.sql.Blob arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBlob(int arg0, java.io.InputStream arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBlob(int arg0, java.io.InputStream arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBlob(int arg0, java.sql.Blob arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBlob");
	}

	@Override
	public void updateBoolean(String arg0, boolean arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBoolean");
	}

	@Override
	public void updateBoolean(int arg0, boolean arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBoolean");
	}

	@Override
	public void updateByte(String arg0, byte arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateByte");
	}

	@Override
	public void updateByte(int arg0, byte arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateByte");
	}

	@Override
	public void updateBytes(String arg0, byte[] arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBytes");
	}

	@Override
	public void updateBytes(int arg0, byte[] arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateBytes");
	}

	@Override
	public void updateCharacterStream(String arg0, java.io.Reader arg1, int arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateCharacterStream(String arg0, java.io.Reader arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateCharacterStream(String arg0, java.io.Reader arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateCharacterStream(int arg0, java.io.Reader arg1, int arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateCharacterStream(int arg0, java.io.Reader arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateCharacterStream(int arg0, java.io.Reader arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateCharacterStream");
	}

	@Override
	public void updateClob(String arg0, java.io.Reader arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateClob(String arg0, java.io.Reader arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateClob(String arg0, java.sql.Clob arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateClob(int arg0, java.io.Reader arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateClob(int arg0, java.io.Reader arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateClob(int arg0, java.sql.Clob arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateClob");
	}

	@Override
	public void updateDate(String arg0, java.sql.Date arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateDate");
	}

	@Override
	public void updateDate(int arg0, java.sql.Date arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateDate");
	}

	@Override
	public void updateDouble(String arg0, double arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateDouble");
	}

	@Override
	public void updateDouble(int arg0, double arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateDouble");
	}

	@Override
	public void updateFloat(String arg0, float arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateFloat");
	}

	@Override
	public void updateFloat(int arg0, float arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateFloat");
	}

	@Override
	public void updateInt(String arg0, int arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateInt");
	}

	@Override
	public void updateInt(int arg0, int arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateInt");
	}

	@Override
	public void updateLong(String arg0, long arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateLong");
	}

	@Override
	public void updateLong(int arg0, long arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateLong");
	}

	@Override
	public void updateNCharacterStream(String arg0, java.io.Reader arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNCharacterStream");
	}

	@Override
	public void updateNCharacterStream(String arg0, java.io.Reader arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNCharacterStream");
	}

	@Override
	public void updateNCharacterStream(int arg0, java.io.Reader arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNCharacterStream");
	}

	@Override
	public void updateNCharacterStream(int arg0, java.io.Reader arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNCharacterStream");
	}

	@Override
	public void updateNClob(String arg0, java.io.Reader arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNClob(String arg0, java.io.Reader arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNClob(String arg0, java.sql.NClob arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNClob(int arg0, java.io.Reader arg1, long arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNClob(int arg0, java.io.Reader arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNClob(int arg0, java.sql.NClob arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNClob");
	}

	@Override
	public void updateNString(String arg0, String arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNString");
	}

	@Override
	public void updateNString(int arg0, String arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNString");
	}

	@Override
	public void updateNull(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNull");
	}

	@Override
	public void updateNull(int arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateNull");
	}

	@Override
	public void updateObject(String arg0, Object arg1, int arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateObject");
	}

	@Override
	public void updateObject(String arg0, Object arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateObject");
	}

	@Override
	public void updateObject(int arg0, Object arg1, int arg2) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateObject");
	}

	@Override
	public void updateObject(int arg0, Object arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateObject");
	}

	@Override
	public void updateRef(String arg0, java.sql.Ref arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateRef");
	}

	@Override
	public void updateRef(int arg0, java.sql.Ref arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateRef");
	}

	@Override
	public void updateRow() throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateRow");
	}

	@Override
	public void updateRowId(String arg0, java.sql.RowId arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateRowId");
	}

	@Override
	public void updateRowId(int arg0, java.sql.RowId arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateRowId");
	}

	@Override
	public void updateSQLXML(String arg0, java.sql.SQLXML arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateSQLXML");
	}

	@Override
	public void updateSQLXML(int arg0, java.sql.SQLXML arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateSQLXML");
	}

	@Override
	public void updateShort(String arg0, short arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateShort");
	}

	@Override
	public void updateShort(int arg0, short arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateShort");
	}

	@Override
	public void updateString(String arg0, String arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateString");
	}

	@Override
	public void updateString(int arg0, String arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateString");
	}

	@Override
	public void updateTime(String arg0, java.sql.Time arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateTime");
	}

	@Override
	public void updateTime(int arg0, java.sql.Time arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateTime");
	}

	@Override
	public void updateTimestamp(String arg0, java.sql.Timestamp arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateTimestamp");
	}

	@Override
	public void updateTimestamp(int arg0, java.sql.Timestamp arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSet.updateTimestamp");
	}
}
