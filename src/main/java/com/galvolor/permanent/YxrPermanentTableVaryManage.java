/*
 * Declares a global key-value store for custom features. Each row holds a key, a value, an order
 * number for keys that have several values, and the submitter.
 */
package com.galvolor.permanent;

// 开发商定制化需求，需要存储一些全局变量
// 此类用于实现开发商特殊功能定制的类
// 一个单独的表结构中，将整个系统的变量进行全局管理
public class YxrPermanentTableVaryManage extends YxrPermanentTableStatic {
	public YxrPermanentString    varyKey              =            new YxrPermanentString();            //用于定制功能中的关键字
	public YxrPermanentString    varyVal              =            new YxrPermanentString();            //关键字对应的值
	public YxrPermanentNumber    varyOrder            =            new YxrPermanentNumber();            //若一个关键字用于多个值，则进行排序存储
	public YxrPermanentString    varySubmitor         =            new YxrPermanentString();            //提交此关键字及对应值的操作者
	
	@Override
	public String getTableMemo(){
		return "产品全局变量";
	}
	
}
