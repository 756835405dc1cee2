/*
 * Exposes the column descriptions of a YxrBase result set through the JDBC ResultSetMetaData
 * interface. Each per-column call looks up the field structure at a 1-based index in the owning
 * result set's field list. It then maps that field's type onto a SQL type code, type name and
 * scale: INTEGER becomes BIGINT, DOUBLE stays DOUBLE, and every other code becomes VARCHAR. Column
 * names come from the result set itself, precision from the field size, and nullability from the
 * field's dataNull flag. Catalog, schema, table, display-size and writability queries throw
 * SQLFeatureNotSupportedException.
 */
package com.galvolor.base.driver;

import com.galvolor.base.struct.YxrDataFieldStruct;

import java.sql.*;

/**
 * YxrBase结果集的列信息：STRING -> VARCHAR, INTEGER -> BIGINT, DOUBLE -> DOUBLE
 */
public class YxrBaseResultSetMetaData implements ResultSetMetaData {

	/**
	 * The owning result set; its field structure list is read again on every call rather than
	 * captured at construction.
	 */
	private YxrBaseResultSet	resultSet;

	public YxrBaseResultSetMetaData(YxrBaseResultSet resultSet){
		this.resultSet = resultSet;
	}

	/**
	 * Any type code other than INTEGER or DOUBLE, including unknown ones, falls to VARCHAR;
	 * getSqlTypeName below must keep the same mapping so the type code and its name agree.
	 */
	static int getSqlType(int fieldType){
		switch(fieldType){
			case YxrDataFieldStruct.INTEGER:
				return Types.BIGINT;
			case YxrDataFieldStruct.DOUBLE:
				return Types.DOUBLE;
			default:
				return Types.VARCHAR;
		}
	}

	static String getSqlTypeName(int fieldType){
		switch(fieldType){
			case YxrDataFieldStruct.INTEGER:
				return "BIGINT";
			case YxrDataFieldStruct.DOUBLE:
				return "DOUBLE";
			default:
				return "VARCHAR";
		}
	}

	//DOUBLE存8字节浮点数，按小数位非0报告，使 AYxrBaseConnect.getFieldType 认作小数
	static int getSqlScale(int fieldType){
		// Example: a DOUBLE column reports scale 8, while an INTEGER or string column reports 0.
		return fieldType == YxrDataFieldStruct.DOUBLE ? 8 : 0;
	}

	private YxrDataFieldStruct getFieldStruct(int column) throws SQLException {
		// Indexes are 1-based as JDBC requires, so column 0, a negative index or one above the
		// list size throws; a result set with no fields rejects every index.
		if(column < 1 || column > resultSet.getFieldStructList().size()){
			throw new SQLException("column index " + column + " out of range");
		}
		// The cast expects every list element to be a YxrDataFieldStruct; a null element is
		// handled by the callers, which fall back to VARCHAR, scale 0, precision 0 and nullable.
		return (YxrDataFieldStruct)resultSet.getFieldStructList().get(column - 1);
	}

	@Override
	public int getColumnCount() throws SQLException {
		return resultSet.getFieldStructList().size();
	}

	@Override
	public String getColumnLabel(int column) throws SQLException {
		// Label and name both come from the result set's getColumnName, so they always match, and
		// index checking here is left to the result set rather than getFieldStruct.
		return resultSet.getColumnName(column);
	}

	@Override
	public String getColumnName(int column) throws SQLException {
		return resultSet.getColumnName(column);
	}

	@Override
	public int getColumnType(int column) throws SQLException {
		YxrDataFieldStruct fieldStruct = getFieldStruct(column);
		return fieldStruct == null ? Types.VARCHAR : getSqlType(fieldStruct.fieldType);
	}

	@Override
	public String getColumnTypeName(int column) throws SQLException {
		YxrDataFieldStruct fieldStruct = getFieldStruct(column);
		return fieldStruct == null ? "VARCHAR" : getSqlTypeName(fieldStruct.fieldType);
	}

	@Override
	public int getScale(int column) throws SQLException {
		YxrDataFieldStruct fieldStruct = getFieldStruct(column);
		return fieldStruct == null ? 0 : getSqlScale(fieldStruct.fieldType);
	}

	@Override
	public int getPrecision(int column) throws SQLException {
		YxrDataFieldStruct fieldStruct = getFieldStruct(column);
		// Precision is the stored field size as is, whatever the field type.
		return fieldStruct == null ? 0 : fieldStruct.fieldSize;
	}

	@Override
	public int isNullable(int column) throws SQLException {
		YxrDataFieldStruct fieldStruct = getFieldStruct(column);
		// Only a present field with dataNull false reports columnNoNulls; a null field or a set
		// flag reports columnNullable.
		return fieldStruct == null || fieldStruct.dataNull ? columnNullable : columnNoNulls;
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Nothing is wrapped, so unwrap only ever returns this object itself when it already
		// implements the requested interface.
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
	public String getCatalogName(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.getCatalogName");
	}

	@Override
	public String getColumnClassName(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.getColumnClassName");
	}

	@Override
	public int getColumnDisplaySize(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.getColumnDisplaySize");
	}

	@Override
	public String getSchemaName(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.getSchemaName");
	}

	@Override
	public String getTableName(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.getTableName");
	}

	@Override
	public boolean isAutoIncrement(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.isAutoIncrement");
	}

	@Override
	public boolean isCaseSensitive(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.isCaseSensitive");
	}

	@Override
	public boolean isCurrency(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.isCurrency");
	}

	@Override
	public boolean isDefinitelyWritable(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.isDefinitelyWritable");
	}

	@Override
	public boolean isReadOnly(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.isReadOnly");
	}

	@Override
	public boolean isSearchable(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.isSearchable");
	}

	@Override
	public boolean isSigned(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.isSigned");
	}

	@Override
	public boolean isWritable(int column) throws SQLException {
		throw new SQLFeatureNotSupportedException("ResultSetMetaData.isWritable");
	}
}
