/*
 * Builds entries by loading a class by name and calling its getMusterData.
 */
package com.galvolor.permanent;

import com.galvolor.permanent.muster.IYxrKeyTextPntMuster;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YxrPermanentKeyTxtPntMusterPCode extends YxrPermanentKeyTxtPntMuster{
	
	public YxrPermanentString dataClassName =new YxrPermanentString();//实现类的类名  IYxrKeyTextPntMuster 接口
	
	//此方法只用于控件数据握手。 假设是手动输入也要服务器返回。不然跟设定不同。
	public List getDataMuster(Map paraMap,YxrPermanentNumber pageNo,YxrPermanentNumber pageSize){
		List musterData;
		try{
			// The class needs a public no-argument constructor and must implement
			// IYxrKeyTextPntMuster. Only paraMap is passed on, so paging is ignored. Any failure,
			// including a bad name, gives an empty list.
			Class clsObj =Class.forName(this.dataClassName.toString());
			IYxrKeyTextPntMuster musterObj =(IYxrKeyTextPntMuster)clsObj.newInstance();
			musterData =musterObj.getMusterData(paraMap);
		}catch(Exception excp){
			musterData =new ArrayList();
		}
		return(musterData);
	}
	
}
