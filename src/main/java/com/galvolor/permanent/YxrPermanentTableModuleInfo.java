/*
 * Persistent row for a module's catalogue data: name, description, developer, type, group, prices,
 * progress, score, test mode and dates. Defaults are set when the fields are created: price 0,
 * maintenance fee 0, progress 1, score 3, test mode 0. toString shows the name, and
 * getModuleString joins the uuid, price and maintenance fee.
 */
package com.galvolor.permanent;

public class YxrPermanentTableModuleInfo extends YxrPermanentTableStatic{
	
	public YxrPermanentString moduleName = new YxrPermanentString();
	public YxrPermanentString moduleMemo = new YxrPermanentString();//内容
	public YxrPermanentString developer = new YxrPermanentString();//开发者
	public YxrPermanentString moduleType = new YxrPermanentString();//产品类型
	public YxrPermanentString moduleSort = new YxrPermanentString();//产品组
	public YxrPermanentNumber modulePrice = new YxrPermanentNumber(0L);//产品价格
	public YxrPermanentNumber maintainPrice = new YxrPermanentNumber(0L);//维护费用
	public YxrPermanentNumber moduleAdvance = new YxrPermanentNumber(1L);//进度
	public YxrPermanentNumber moduleScore = new YxrPermanentNumber(3L);//产品评分
	public YxrPermanentNumber moduleTest = new YxrPermanentNumber(0L);//测试版本模式
	public YxrPermanentBoolean mainModule = new YxrPermanentBoolean(false);
	public YxrPermanentNumber moduleTestDate = new YxrPermanentNumber();
	public YxrPermanentNumber moduleEndDate = new YxrPermanentNumber();//模块到期时间
	public YxrPermanentString moduleValidInfo = new YxrPermanentString();
	
	@Override
	public String getTableMemo() {
		return "记录模块信息";
	}
	
	@Override
	public String toString(){
		return this.moduleName.toString();
	}
	
	//返回统计数据：UUID,价格,维护费用
	public String getModuleString(){
		// Each part uses that field's own string form, joined by commas with no spaces, in the
		// order uuid, price, maintenance fee.
		return this.uuid+","+this.modulePrice+","+this.maintainPrice;
	}
	
}
