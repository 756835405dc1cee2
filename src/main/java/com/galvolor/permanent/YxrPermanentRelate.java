/*
 * Links a head and a tail attribute object and a head and a tail related object, all generic
 * persistent objects, under a name that toString returns.
 */
package com.galvolor.permanent;

/*
 * 实体的关联关系，这个关系应该是一个抽象层次上的关联关系
 * 
 */
public class YxrPermanentRelate extends YxrPermanentPlate {
	/*
	 * 关联头部对象
	 */
	public AYxrPermanentObject attrHead;
	/*
	 * 关联尾部对象
	 */
	public AYxrPermanentObject attrTail;
	/*
	 * 关联头部对象
	 */
	public AYxrPermanentObject relateHead;
	/*
	 * 关联尾部对象
	 */
	public AYxrPermanentObject relateTail;
	/*
	 * 关联关系名称
	 */
	public YxrPermanentString relateName = new YxrPermanentString("关联关系");

	public String toString() {
		return relateName.toString();
	}

}
