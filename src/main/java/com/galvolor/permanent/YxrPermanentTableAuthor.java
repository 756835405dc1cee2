/*
 * Base for permission entities such as companies and departments, each with a name, memo and order
 * number. A subclass may name a separate table through getAuthorTableName, together with a
 * connection id and a field array. getPermanentTable then builds the table definition from that
 * array, and setPermanentMap renames incoming map keys before the usual loading. getAbsoluteUser
 * resolves an entity to concrete users.
 */
package com.galvolor.permanent;

import java.util.List;

public abstract class YxrPermanentTableAuthor extends YxrPermanentTableStatic
{
	public YxrPermanentString authorName;
	public YxrPermanentString authorMemo;
	public YxrPermanentNumber authorLocate;
	
	public YxrPermanentTableAuthor()
	{
		super();
		this.authorName = new YxrPermanentString();
		this.authorMemo = new YxrPermanentString();
		this.authorLocate = new YxrPermanentNumber(0L);
	}
	
	public String toString()
	{
		return authorName == null ? "" : authorName.toString();
	}
	
	public String getAuthorType()
	{
		return "权限";
	}
	
	protected String getAuthorTableName()
	{
		return null;
	}
	
	protected String getAuthorConnectId()
	{
		return null;
	}
	
	protected String [][] getAuthorFieldNameArray()
	{
		return null;
	}
	
	public String getAuthorLocateFieldName()
	{
		return "AUTHORLOCATE";
	}
	
	public String getAuthorCompanyFieldName()
	{
		return "CREATECOMPANY";
	}
	
	public YxrPermanentTableTableMgr getPermanentTable()
	{
		String tableName = getAuthorTableName();
		YxrPermanentTableTableMgr tableMgr;
		// With no table name, the inherited definition is used unchanged.
		if(tableName == null)
		{
			tableMgr = super.getPermanentTable();
		}
		else
		{
			tableMgr = new YxrPermanentTableTableMgr();
			tableMgr.tableName.elementValue = tableName;
			tableMgr.connectUuid.elementValue = getAuthorConnectId();
			tableMgr.referTable.elementValue = new Boolean(false);
			tableMgr.reflectTable.elementValue = new Boolean(true);
			tableMgr.fieldList.elementValue.clear();
			String [][] fieldNameArray = getAuthorFieldNameArray();
			// Each row is {column name, numeric type code, target key}, and a subclass returning a
			// table name must also return this array. Type codes "1" and "2" get length 8 and
			// other codes get 255; e.g. {"NAME","0",...} gives length 255 and type 0.
			for(int i=0;i<fieldNameArray.length;i++)
			{
				YxrPermanentTableFieldMgr fieldMgr = new YxrPermanentTableFieldMgr();
				fieldMgr.fieldName.elementValue = fieldNameArray[i][0];
				int fieldLength = 255;
				if(fieldNameArray[i][1].equals("1"))
				{
					fieldLength = 8;
				}
				else if(fieldNameArray[i][1].equals("2"))
				{
					fieldLength = 8;
				}
				fieldMgr.fieldLength.elementValue = new Long(fieldLength);
				fieldMgr.fieldType.elementValue = new Long(fieldNameArray[i][1]);
				tableMgr.fieldList.elementValue.add(fieldMgr);
			}
		}
		return tableMgr;
	}
	
	public void setPermanentMap(YxrPermanentMap dataMap)
	{
		String tableName = getAuthorTableName();
		if(tableName != null)
		{
			String [][] fieldNameArray = getAuthorFieldNameArray();
			for(int i=0;i<fieldNameArray.length;i++)
			{
				if(this.authorName != null)
				{
					YxrPermanentString key = new YxrPermanentString(fieldNameArray[i][0]);
					// Moves the value found under the column key, possibly null, to the key in
					// row[2], so the inherited loader sees field names instead of column names.
					AYxrPermanentObject val = (AYxrPermanentObject)dataMap.elementValue.get(key);
					dataMap.elementValue.remove(key);
					key.elementValue = fieldNameArray[i][2];
					dataMap.elementValue.put(key, val);
				}
			}
		}
		super.setPermanentMap(dataMap);
	}
	
	public abstract List getAbsoluteUser(YxrPermanentList allUserList, YxrPermanentTableAuthorUser currentUser, YxrPermanentTableAuthorUser startUser);
}
