/*
 * Base type for sources that turn a parameter map into one result string through getDataMuster.
 */
package com.galvolor.permanent;

import java.util.Map;

public abstract class YxrPermanentResultMuster extends AYxrPermanentObject
{
	public YxrPermanentResultMuster()
	{
	}
	
	public abstract String getDataMuster(Map paraMap);
}
