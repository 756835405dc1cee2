/*
 * Holds an x,y coordinate as two persistent numbers, with the text form x,y and a conversion to
 * YxrPoint.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrPoint;

/*
 * 定义一个坐标对象
 */
public class YxrPermanentPoint extends AYxrPermanentObject {
	/*
	 * 坐标x值
	 */
	public YxrPermanentNumber pointX = new YxrPermanentNumber(0);
	/*
	 * 坐标y值
	 */
	public YxrPermanentNumber pointY = new YxrPermanentNumber(0);

	/**
	 * 默认构造函数
	 */
	public YxrPermanentPoint() {

	}

	/**
	 * 构造函数
	 * 
	 * @param x
	 * @param y
	 */
	public YxrPermanentPoint(int x, int y) {
		pointX.elementValue = new Long(x);
		pointY.elementValue = new Long(y);
	}

	/**
	 * 获取XY值
	 */
	public String toString() {
		return pointX + "," + pointY;
	}

	/**
	 * 获取坐标点
	 * 
	 * @return
	 */
	public YxrPoint getPoint() {
		// Both coordinates must be set, because a null value throws NullPointerException when
		// unboxed.
		return new YxrPoint(pointX.elementValue.intValue(),
				pointY.elementValue.intValue());
	}
}
