/*
 * Supplies fixed sample person records as a module cell data source, optionally filtered by the
 * USER_UUID parameter. The column list it returns for the cell matches the four keys each record
 * holds.
 */
package com.galvolor.develop;

import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;

import java.util.ArrayList;
import java.util.List;

public class YxrModuleCellDataFromTest extends AYxrModuleCellDataFrom {

	/**
	 * Column keys; each sample record stores exactly these four keys.
	 */
	private String[] keyValArray = new String[] {"id", "name", "sex", "birthday"};
	
	/**
	 * The dataPageNo and dataPageSize arguments are not read; the whole filtered list is returned
	 * as one page.
	 */
	@Override
	public YxrPermanentPageData getModuleCellDataList(YxrPermanentMap parameter, YxrPermanentNumber dataPageNo, YxrPermanentNumber dataPageSize) {
		
		YxrPermanentPageData pageData = new YxrPermanentPageData();
		int dataCount = 0;
		
		YxrPermanentString userUuidPer = (YxrPermanentString) parameter.elementValue.get(new YxrPermanentString("USER_UUID"));
		// A missing USER_UUID returns all three records; "ZS", "LS" or "WW" returns just that one;
		// any other value returns an empty list.
		String userUuidStr = (userUuidPer == null ? null : userUuidPer.toString());
		
		// With repeatCount 1 each record is added once; a larger value would append the same
		// records again and raise dataCount with them.
		int repeatCount = 1;
		for (int i = 0; i < repeatCount; i++) {
			if (userUuidStr == null || userUuidStr.equals("ZS")) {
				YxrPermanentMap dataMap = new YxrPermanentMap();
				dataMap.elementValue.put(new YxrPermanentString("id"), new YxrPermanentString("ZS"));
				dataMap.elementValue.put(new YxrPermanentString("name"), new YxrPermanentString("张三"));
				dataMap.elementValue.put(new YxrPermanentString("sex"), new YxrPermanentString("男"));
				dataMap.elementValue.put(new YxrPermanentString("birthday"), new YxrPermanentString("1977-11-20"));
				pageData.dataList.elementValue.add(dataMap);
				dataCount++;
			}
			if (userUuidStr == null || userUuidStr.equals("LS")) {
				YxrPermanentMap dataMap = new YxrPermanentMap();
				dataMap.elementValue.put(new YxrPermanentString("id"), new YxrPermanentString("LS"));
				dataMap.elementValue.put(new YxrPermanentString("name"), new YxrPermanentString("李四"));
				dataMap.elementValue.put(new YxrPermanentString("sex"), new YxrPermanentString("女"));
				dataMap.elementValue.put(new YxrPermanentString("birthday"), new YxrPermanentString("1978-11-08"));
				pageData.dataList.elementValue.add(dataMap);
				dataCount++;
			}
			if (userUuidStr == null || userUuidStr.equals("WW")) {
				YxrPermanentMap dataMap = new YxrPermanentMap();
				dataMap.elementValue.put(new YxrPermanentString("id"), new YxrPermanentString("WW"));
				dataMap.elementValue.put(new YxrPermanentString("name"), new YxrPermanentString("王五"));
				dataMap.elementValue.put(new YxrPermanentString("sex"), new YxrPermanentString("男"));
				dataMap.elementValue.put(new YxrPermanentString("birthday"), new YxrPermanentString("2006-09-02"));
				pageData.dataList.elementValue.add(dataMap);
				dataCount++;
			}
		}
		
		// The result is reported as page 0, with page size and total both equal to the records
		// added, e.g. 3 with no filter and 0 for an unknown id.
		pageData.pageNo.elementValue = new Long(0);
		pageData.pageSize.elementValue = new Long(dataCount);
		pageData.dataCount.elementValue = new Long(dataCount);
		
		return pageData;
	}

	@Override
	public List getCellKeyValList() {
		// Each key becomes a key-text entry that uses the key as its key, text and uuid alike.
		List keyValList = new ArrayList();
		for (int i = 0; i < keyValArray.length; i++) {
			YxrPermanentKeyText keyTxtObj = new YxrPermanentKeyText(keyValArray[i], keyValArray[i]);
			keyTxtObj.uuid.elementValue = keyValArray[i];
			keyValList.add(keyTxtObj);
		}
		return keyValList;
	}
	
}
