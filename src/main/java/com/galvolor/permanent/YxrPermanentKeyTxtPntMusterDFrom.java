/*
 * Gets a page of rows from a module data set through the server singleton. Each row becomes a
 * key/text/parent entry, taking each value from a column named by one of the three column ids.
 */
package com.galvolor.permanent;

import com.galvolor.data.server.YxrModuleDataServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YxrPermanentKeyTxtPntMusterDFrom extends YxrPermanentKeyTxtPntMuster{
	
	public YxrPermanentString moduleDataUuid =new YxrPermanentString();//取得  数表的 数据列表
	public YxrPermanentString dataUuidUuid =new YxrPermanentString();//模块数据编号UUID
	public YxrPermanentString dataTextUuid =new YxrPermanentString();//模块数据名称UUID,转成dlist后，就要成为  文本
	public YxrPermanentString dataParentUuid =new YxrPermanentString();//指使用上级数据，不为空的话，用来构建树形结构。比如 地区名，它就有上级地区名的概念。而动物的 老虎、狮子 算一个结构。 动物的 哺乳、爬行 算一个结构。不用并成一起。

	//此方法只用于控件数据握手。 假设是手动输入也要服务器返回。不然跟设定不同。
	public List getDataMuster(Map paraMap,YxrPermanentNumber pageNo,YxrPermanentNumber pageSize){
		// With no data set id, or when the model or page cannot be found, the result is an empty
		// list rather than null.
		if(this.moduleDataUuid.toString().length()==0){
			return(new ArrayList());
		}
		YxrModuleDataServer moduleDataServer =YxrModuleDataServer.getInstance();
		YxrPermanentModuleData moduleData =moduleDataServer.getModuleDataModel(this.moduleDataUuid);
		if(moduleData==null){
			return(new ArrayList());
		}
		//还要重新指定页码
		moduleData.dataPageNo.elementValue =new Long((pageNo==null?0:pageNo.getNumberIntValue(0)));
		moduleData.dataPageSize.elementValue =new Long((pageSize==null?-1:pageSize.getNumberIntValue(-1)));
		
		YxrPermanentMap perParaMap =new YxrPermanentMap(paraMap);
		YxrPermanentPageData dataPage =moduleDataServer.getModuleDataDataList(moduleData,perParaMap);
		if(dataPage==null){
			return(new ArrayList());
		}
		YxrPermanentList dataListPer =dataPage.dataList;
		if(dataListPer==null){
			dataListPer =new YxrPermanentList();
		}
		List keyTxtPntList =new ArrayList();
		for(int i=0;i<dataListPer.elementValue.size();i++){
			// Each row must be a YxrPermanentMap. A missing key, text or parent column becomes "",
			// so rows without a parent get pnt "".
			YxrPermanentMap dataMap =(YxrPermanentMap)dataListPer.elementValue.get(i);
			AYxrPermanentObject keyObj =(AYxrPermanentObject)dataMap.elementValue.get(this.dataUuidUuid);
			if(keyObj==null){
				keyObj =new YxrPermanentString("");
			}
			AYxrPermanentObject txtObj =(AYxrPermanentObject)dataMap.elementValue.get(this.dataTextUuid);
			if(txtObj==null){
				txtObj =new YxrPermanentString("");
			}
			AYxrPermanentObject pntObj =(AYxrPermanentObject)dataMap.elementValue.get(this.dataParentUuid);
			if(pntObj==null){
				pntObj =new YxrPermanentString("");
			}
			YxrPermanentKeyTextPnt keyTxtPnt =new YxrPermanentKeyTextPnt();
			keyTxtPnt.key.elementValue =keyObj.toString();
			keyTxtPnt.txt.elementValue =txtObj.toString();
			keyTxtPnt.pnt.elementValue =(pntObj==null?"":pntObj.toString());
			keyTxtPntList.add(keyTxtPnt);
		}
		return(keyTxtPntList);
	}
	
}
