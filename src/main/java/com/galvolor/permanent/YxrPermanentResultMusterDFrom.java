/*
 * Looks up a single value from module data. It fetches the module data model by moduleDataUuid
 * from the shared data server and requests its data page with the caller's parameters. It then
 * returns the dataValueUuid entry of the first row as text.
 */
package com.galvolor.permanent;

import com.galvolor.data.server.YxrModuleDataServer;

import java.util.Map;

public class YxrPermanentResultMusterDFrom extends YxrPermanentResultMuster
{
	public YxrPermanentString moduleDataUuid;
	public YxrPermanentString dataValueUuid;
	
	public YxrPermanentResultMusterDFrom()
	{
		moduleDataUuid = new YxrPermanentString();
		dataValueUuid = new YxrPermanentString();
	}
	
	public String getDataMuster(Map paraMap)
	{
		String result = null;
		// An empty module id skips the lookup, and null is returned whenever the model, page, rows
		// or value are missing.
		if(moduleDataUuid.toString().length() != 0)
		{
			YxrModuleDataServer dataServer = YxrModuleDataServer.getInstance();
	    	YxrPermanentModuleData moduleData = dataServer.getModuleDataModel(moduleDataUuid);
	    	if(moduleData != null)
	    	{
	    		YxrPermanentPageData dataPage = dataServer.getModuleDataDataList(moduleData, new YxrPermanentMap(paraMap));
	    		if(dataPage != null)
	    		{
	    			YxrPermanentList dataListPer = dataPage.dataList;
    				if(dataListPer != null && dataListPer.elementValue.size() != 0)
    				{
    					YxrPermanentMap dataMap = (YxrPermanentMap)dataListPer.elementValue.get(0);
    					AYxrPermanentObject valObj = (AYxrPermanentObject)dataMap.elementValue.get(dataValueUuid);
    					if(valObj != null)
    					{
    						result = valObj.toString();
    					}
    				}
	    		}
	    	}
		}
		return result;
	}
}
