/*
 * Result source that ignores the parameter map and returns the stored inputResult text, or an
 * empty string when it is unset.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentResultMusterInput extends YxrPermanentResultMuster
{
	public YxrPermanentString inputResult;
	
	public YxrPermanentResultMusterInput()
	{
		inputResult = new YxrPermanentString();
	}
	
	public String getDataMuster(Map paraMap)
	{
		return inputResult.toString();
	}
}
