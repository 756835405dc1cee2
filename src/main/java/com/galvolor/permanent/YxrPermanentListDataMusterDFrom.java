/*
 * Turns a module data query into list rows. The module model named by moduleDataUuid is loaded and
 * its page number and size are overwritten. The query then runs with the parameter map, and each
 * result row is reduced to at most six fixed keys read from the configured columns.
 */
package com.galvolor.permanent;

import com.galvolor.data.server.YxrModuleDataServer;

//由模块数据得到列表数据：每行按 UUID、NORTH、WEST、CENTER、EAST、SOUTH 取指定的模块数据列
public class YxrPermanentListDataMusterDFrom extends YxrPermanentListDataMuster {

	public YxrPermanentString moduleDataUuid = new YxrPermanentString();//模块数据UUID
	public YxrPermanentString dataUuidUuid = new YxrPermanentString();//行标识列
	public YxrPermanentString dataNorthUuid = new YxrPermanentString();//上部显示列
	public YxrPermanentString dataWestUuid = new YxrPermanentString();//左部显示列
	public YxrPermanentString dataCenterUuid = new YxrPermanentString();//中部显示列
	public YxrPermanentString dataEastUuid = new YxrPermanentString();//右部显示列
	public YxrPermanentString dataSouthUuid = new YxrPermanentString();//下部显示列

	public YxrPermanentPageData getListDataMuster(YxrPermanentMap perParaMap, YxrPermanentNumber pageNo, YxrPermanentNumber pageSize) {
		YxrPermanentPageData listPage = new YxrPermanentPageData();
		// A missing module uuid, an unknown module or a null query result all yield an empty page
		// rather than null.
		if (this.moduleDataUuid == null || this.moduleDataUuid.toString().length() == 0) {
			return listPage;
		}
		YxrModuleDataServer moduleDataServer = YxrModuleDataServer.getInstance();
		YxrPermanentModuleData moduleData = moduleDataServer.getModuleDataModel(this.moduleDataUuid);
		if (moduleData == null) {
			return listPage;
		}
		//重新指定页码
		moduleData.dataPageNo.elementValue = new Long((pageNo == null ? 0 : pageNo.getNumberIntValue(0)));
		// A null pageNo becomes 0, a null pageSize -1, and a null parameter map an empty one.
		moduleData.dataPageSize.elementValue = new Long((pageSize == null ? -1 : pageSize.getNumberIntValue(-1)));
		YxrPermanentPageData dataPage = moduleDataServer.getModuleDataDataList(moduleData, perParaMap == null ? new YxrPermanentMap() : perParaMap);
		if (dataPage == null) {
			return listPage;
		}
		listPage.pageNo = dataPage.pageNo;
		listPage.pageSize = dataPage.pageSize;
		listPage.dataCount = dataPage.dataCount;
		// Keys and source columns are paired by index: UUID comes from dataUuidUuid, NORTH from
		// dataNorthUuid, and so on to SOUTH from dataSouthUuid.
		YxrPermanentString[] keyArr = new YxrPermanentString[] {new YxrPermanentString("UUID"), new YxrPermanentString("NORTH"),
			new YxrPermanentString("WEST"), new YxrPermanentString("CENTER"), new YxrPermanentString("EAST"), new YxrPermanentString("SOUTH")};
		YxrPermanentString[] cellArr = new YxrPermanentString[] {dataUuidUuid, dataNorthUuid, dataWestUuid, dataCenterUuid, dataEastUuid, dataSouthUuid};
		for (int i = 0; dataPage.dataList != null && i < dataPage.dataList.elementValue.size(); i++) {
			YxrPermanentMap dataMap = (YxrPermanentMap) dataPage.dataList.elementValue.get(i);
			YxrPermanentMap rowMap = new YxrPermanentMap();
			for (int j = 0; j < keyArr.length; j++) {
				// Unconfigured columns are skipped, and so are configured ones absent from a row.
				// A row can therefore have fewer than six keys, and it is still added even when
				// empty.
				if (cellArr[j] == null || cellArr[j].toString().length() == 0) {
					continue;
				}
				AYxrPermanentObject cellValue = (AYxrPermanentObject) dataMap.elementValue.get(cellArr[j]);
				if (cellValue != null) {
					rowMap.elementValue.put(keyArr[j], cellValue);
				}
			}
			listPage.dataList.elementValue.add(rowMap);
		}
		return listPage;
	}
}
