/*
 * Base for sources that return a page of list data for given parameters and paging.
 */
package com.galvolor.permanent;

public abstract class YxrPermanentListDataMuster  extends AYxrPermanentObject{
	
	public abstract YxrPermanentPageData getListDataMuster(YxrPermanentMap perParaMap,YxrPermanentNumber pageNo,YxrPermanentNumber pageSize);
}
