/*
 * Declares a two-row yes/no dictionary table. Its initial data gives the stored numbers and the
 * labels shown for them.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentTableYesOrNo extends YxrPermanentTableStatic {
	public YxrPermanentNumber  yesnoValue     =    new YxrPermanentNumber();
	public YxrPermanentString  yesnoName      =    new YxrPermanentString();
	
	@Override
	public String getTableMemo() {
		return "记录是否字典数据信息";
	}
	
	/**
	 * 返回表中的初始数据项：1为是，2为否
	 */
	@Override
	public List getInitDataList() {
		// Each seed row is a fresh instance of this class. Value 1 is labelled yes and value 2 is
		// labelled no, in that order.
		List dataList = new ArrayList();
		YxrPermanentTableYesOrNo yesRow = new YxrPermanentTableYesOrNo();
		yesRow.yesnoValue.elementValue = new Long(1);
		yesRow.yesnoName.elementValue  = "是";
		dataList.add(yesRow);
		YxrPermanentTableYesOrNo noRow = new YxrPermanentTableYesOrNo();
		noRow.yesnoValue.elementValue = new Long(2);
		noRow.yesnoName.elementValue  = "否";
		dataList.add(noRow);
		return dataList;
	}

}
