/*
 * Describes a relation between fixed table structures as two head parts and two tail parts, which
 * toString shows as headA.headB=tailA.tailB.
 */
package com.galvolor.permanent;

/**
 * 这个关系是关於固定表结构的关系
 * 
 * 
 */
public class YxrPermanentObjectRelate extends YxrPermanentTableStatic {
	/*
	 * 关联头部类型
	 */
	public YxrPermanentString relateHeadA = new YxrPermanentString();
	/*
	 * 关联头部类型
	 */
	public YxrPermanentString relateHeadB = new YxrPermanentString();
	/*
	 * 关联尾部类型
	 */
	public YxrPermanentString relateTailA = new YxrPermanentString();
	/*
	 * 关联尾部类型
	 */
	public YxrPermanentString relateTailB = new YxrPermanentString();

	public String toString() {
		return relateHeadA + "." + relateHeadB + "=" + relateTailA + "."
				+ relateTailB;
	}

}
