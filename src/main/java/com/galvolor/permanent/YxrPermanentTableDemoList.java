/*
 * Describes a demo entry made of a host address, a port number and an application name.
 * getInitDataList seeds two such entries.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentTableDemoList extends  YxrPermanentTableStatic{
	
	public YxrPermanentString demoIpAddress=new YxrPermanentString();//ｉｐ地址
	/**
	 * Unlike the other fields, the port is created with the no-argument constructor and is given
	 * no default number.
	 */
	public YxrPermanentNumber demoPortNum=new YxrPermanentNumber();//端口号
	public YxrPermanentString demoAppName=new YxrPermanentString();//应用名称
	
	/**
	 * 表备注
	 * @return
	 */
	public String getTableMemo(){
		return "案例明细表";
	}
	/**
	 * Each call builds two new records in a fixed order. They differ in address, port and
	 * application name.
	 */
	public List getInitDataList(){
		List dataList=new ArrayList();
		YxrPermanentTableDemoList demoList=new YxrPermanentTableDemoList();
		demoList.demoIpAddress.elementValue="203.0.113.10";
		demoList.demoPortNum.elementValue=new Long(16905);
		demoList.demoAppName.elementValue="示例应用4.0";
		dataList.add(demoList);
		YxrPermanentTableDemoList demoList1=new YxrPermanentTableDemoList();
		demoList1.demoIpAddress.elementValue="203.0.113.11";
		demoList1.demoPortNum.elementValue=new Long(16910);
		demoList1.demoAppName.elementValue="示例巡检APP";
		dataList.add(demoList1);
		return dataList;
	}
}
