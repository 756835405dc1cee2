/*
 * Base for sources that supply key/text/parent entries, one page at a time.
 */
package com.galvolor.permanent;

import java.util.List;
import java.util.Map;

public abstract class YxrPermanentKeyTxtPntMuster extends AYxrPermanentObject{
	
	//此方法只用于控件数据握手。 假设是手动输入也要服务器返回。不然跟设定不同。
	public abstract List getDataMuster(Map paraMap,YxrPermanentNumber pageNo,YxrPermanentNumber pageSize);
	
}
