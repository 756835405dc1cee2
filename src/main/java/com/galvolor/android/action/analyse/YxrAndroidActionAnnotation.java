/*
 * Treats an annotation action unit as a no-op: it reads none of its arguments, changes nothing and
 * returns the success marker straight away.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionAnnotation extends AYxrAndroidActionAnalyse{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,Map actionDataMap, List remainActionList,YxrPermanentView actView) {
		return "EXECUTE_SUCCESS";
	}
}
