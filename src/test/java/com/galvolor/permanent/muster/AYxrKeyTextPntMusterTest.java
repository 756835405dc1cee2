/*
 * Checks the key-text-parent lists registered in AYxrKeyTextPntMuster: the week list, and the area
 * lists, where each city points to a province key and each county points to a city key. Lists are
 * looked up by the simple class name of each registered muster. A parameter map narrows the county
 * list to one city.
 */
package com.galvolor.permanent.muster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentString;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class AYxrKeyTextPntMusterTest {

	@Test
	public void areaKeysLinkProvinceCityXianAndWeek() {
		Map lists = new HashMap();
		for (Iterator it = AYxrKeyTextPntMuster.getSupportMusterList().iterator(); it.hasNext();) {
			IYxrKeyTextPntMuster muster = (IYxrKeyTextPntMuster) it.next();
			// Keyed by simple class name; a later muster with the same name would replace an
			// earlier one.
			lists.put(muster.getClass().getSimpleName(), muster);
		}
		List week = ((IYxrKeyTextPntMuster) lists.get("YxrKeyTextPntMusterTimeWeek")).getMusterData(new HashMap());
		assertEquals(7, week.size());
		assertEquals("星期日", week.get(0).toString());

		Set provinceKeys = keys(((IYxrKeyTextPntMuster) lists.get("YxrKeyTextPntMusterAreaProvince")).getMusterData(new HashMap()));
		List cities = ((IYxrKeyTextPntMuster) lists.get("YxrKeyTextPntMusterAreaCity")).getMusterData(new HashMap());
		Set cityKeys = keys(cities);
		for (int i = 0; i < cities.size(); i++) {
			assertTrue(provinceKeys.contains(((YxrPermanentKeyTextPnt) cities.get(i)).pnt.toString()));
		}
		IYxrKeyTextPntMuster xian = (IYxrKeyTextPntMuster) lists.get("YxrKeyTextPntMusterAreaXian");
		List allXian = xian.getMusterData(new HashMap());
		for (int i = 0; i < allXian.size(); i++) {
			assertTrue(cityKeys.contains(((YxrPermanentKeyTextPnt) allXian.get(i)).pnt.toString()));
		}
		// Counted as distinct keys, so a county listed twice adds only one to this total.
		assertEquals(2861, keys(allXian).size());

		// city "135" (济南市) under 山东省 lists its districts through the county list
		Map paraMap = new HashMap();
		paraMap.put(YxrKeyTextPntMusterAreaXian.CITY_NAME, new YxrPermanentString("135"));
		List jinan = xian.getMusterData(paraMap);
		assertEquals(10, jinan.size());
		assertEquals("历下区", jinan.get(0).toString());
		assertNotNull(findText(cities, "135", "济南市"));
	}

	/**
	 * Collects the key strings of the entries into a set, so repeated keys collapse to one.
	 */
	private static Set keys(List list) {
		Set keySet = new HashSet();
		for (int i = 0; i < list.size(); i++) {
			keySet.add(((YxrPermanentKeyTextPnt) list.get(i)).key.toString());
		}
		return keySet;
	}

	/**
	 * Returns the first entry whose key and text both match, or null when none does.
	 */
	private static YxrPermanentKeyTextPnt findText(List list, String key, String text) {
		for (int i = 0; i < list.size(); i++) {
			YxrPermanentKeyTextPnt ktp = (YxrPermanentKeyTextPnt) list.get(i);
			if (ktp.key.toString().equals(key) && ktp.txt.toString().equals(text)) {
				return ktp;
			}
		}
		return null;
	}
}
