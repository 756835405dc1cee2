/*
 * Returns the stored entry list, ignoring the parameters and paging.
 */
package com.galvolor.permanent;

import java.util.List;
import java.util.Map;

//手动输入（只用于控件数据握手）
public class YxrPermanentKeyTxtPntMusterInput extends YxrPermanentKeyTxtPntMuster{

	public YxrPermanentList dataMusterList =new YxrPermanentList();//取得  d表的 静态输出的 数据列表
	
	//此方法只用于控件数据握手。 假设是手动输入也要服务器返回。不然跟设定不同。
	public List getDataMuster(Map paraMap,YxrPermanentNumber pageNo,YxrPermanentNumber pageSize){
		// The stored list object itself is returned, so changes by the caller change this muster's
		// data.
		return(this.dataMusterList.elementValue);
	}
	
}
