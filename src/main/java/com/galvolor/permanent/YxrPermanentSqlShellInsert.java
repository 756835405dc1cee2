/*
 * Holds the settings of a SQL shell: a name, two table names, head, type and tail lists, a search
 * condition and a form string. Each field is created empty, so callers can fill them without null
 * checks.
 */
package com.galvolor.permanent;

public class YxrPermanentSqlShellInsert extends YxrPermanentPlate
{
	public YxrPermanentString sqlShellName;
	public YxrPermanentString sqlTableAName;
	public YxrPermanentString sqlTableBName;
	public YxrPermanentList sqlHeadList;
	public YxrPermanentList sqlTypeList;
	public YxrPermanentList sqlTailList;
	public YxrPermanentString sqlSearchWhere;
	public YxrPermanentString sqlShellPerForm;
	
	public YxrPermanentSqlShellInsert()
	{
		sqlShellName = new YxrPermanentString();
		sqlTableAName = new YxrPermanentString();
		sqlTableBName = new YxrPermanentString();
		sqlHeadList = new YxrPermanentList();
		sqlTypeList = new YxrPermanentList();
		sqlTailList = new YxrPermanentList();
		sqlSearchWhere = new YxrPermanentString();
		sqlShellPerForm = new YxrPermanentString();
	}
}
