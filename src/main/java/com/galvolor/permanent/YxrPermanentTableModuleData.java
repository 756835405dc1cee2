/*
 * Persistent row describing a module data source: name, owning module UUID, description, and
 * sharing and landscape flags that both default to true. toString shows the name.
 */
package com.galvolor.permanent;

public class YxrPermanentTableModuleData extends YxrPermanentTableStatic{
	
	public YxrPermanentString dataName = new YxrPermanentString();
	public YxrPermanentString moduleUuid = new YxrPermanentString();//产品UUID
	public YxrPermanentString dataMemo = new YxrPermanentString();//描述
	public YxrPermanentBoolean shareData = new YxrPermanentBoolean(true);
	public YxrPermanentBoolean landscape = new YxrPermanentBoolean(true);//是否按横向读取和显示
	
	@Override
	public String getTableMemo() {
		return "记录数据来源信息";
	}
	
	@Override
	public String toString(){
		return this.dataName.toString();
	}
	
}
