/*
 * Defines the condition node drawn as a diamond, with a default width of 120 and a default name
 * set in the constructor.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

/*
 * 条件节点 ， 菱形
 */
public class YxrPermanentNodeWhere extends YxrPermanentNode {
	/*
	 * 节点之间的关联关系集合
	 */
	public YxrPermanentMap whereRelateMap = new YxrPermanentMap();// key:关联UUID，val:关联实体

	/**
	 * 构造函数
	 */
	public YxrPermanentNodeWhere() {
		super();
		topoWidth.elementValue = new Long(120);
		nodeName.elementValue = "条件节点";
	}

	/*
	 * 绘制生成控制图形形状
	 */
	public YxrPermanentPoint[] getNodeShapePoint(YxrRectangle rect) {
		int x = rect.x;
		int y = rect.y;
		int w = rect.width;
		int h = rect.height;
		// The points go left-middle, top-middle, right-middle, bottom-middle; for a rect at 0,0 of
		// 120 by 60 they are (0,30), (60,0), (120,30), (60,60).
		int[] xArr = new int[] { x, w / 2 + x, x + w, w / 2 + x };
		int[] yArr = new int[] { h / 2 + y, y, h / 2 + y, y + h };
		YxrPermanentPoint[] pointArr = new YxrPermanentPoint[xArr.length];
		for (int i = 0; i < pointArr.length; i++) {
			pointArr[i] = new YxrPermanentPoint(xArr[i], yArr[i]);
		}
		return pointArr;
	}

}
