/*
 * Describes one result cell: source table and field ids, an aggregate type, a display name and a
 * sort setting; toString shows only the name.
 */
package com.galvolor.permanent;

public class YxrPermanentResultCell extends YxrPermanentPlate
{
	/**
	 * Index 0 is the empty string, the same value staticsType starts with.
	 */
	public static final String [] STATICS_ARRAY = new String[]{"", 
				"SUM", "COUNT", "AVG", "MAX", "MIN"};
	public YxrPermanentString tableUuid;
	public YxrPermanentString fieldUuid;
	public YxrPermanentString staticsType;
	public YxrPermanentString cellName;
	public YxrPermanentString dataSortAsc;
	
	public YxrPermanentResultCell()
	{
		tableUuid = new YxrPermanentString();
		fieldUuid = new YxrPermanentString();
		staticsType = new YxrPermanentString("");
		cellName = new YxrPermanentString();
		dataSortAsc = new YxrPermanentString();
	}
	
	public String toString()
	{
		return cellName.toString();
	}
}
