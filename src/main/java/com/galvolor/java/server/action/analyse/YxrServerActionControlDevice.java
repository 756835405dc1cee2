/*
 * Casts the unit to a device-control unit and reports success without reading or changing
 * anything; a unit of another type fails the cast with ClassCastException.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.IYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitControlDevice;

import java.util.Map;

/**
 * 控制设备
 */
public class YxrServerActionControlDevice implements IYxrServerActionAnalyse{
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitControlDevice device = (YxrPermanentActionUnitControlDevice)actionUnit;
		return "EXECUTE_SUCCESS";
	}
}
