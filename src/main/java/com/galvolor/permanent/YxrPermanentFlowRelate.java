/*
 * Stores one connecting line of a flow diagram: the uuids of its start and end items, a name, and
 * a list of bend points held as YxrPermanentPoint objects. moveAllPoint shifts every bend point by
 * an offset. addjustPoint straightens the path so each segment runs horizontally or vertically: it
 * snaps the first point toward the start point, each middle point toward the point before it, and
 * the last point toward the end point.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrPoint;

/**
  *	<b>功能说明</b><br>
  *	持久化类，流程关联线段<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentFlowRelate extends YxrPermanentPlate
{
	// 关联起点数据uuid
	public YxrPermanentString relateHead = new YxrPermanentString();
	// 关联终点数据uuid
	public YxrPermanentString relateTail = new YxrPermanentString();
	// 点阵列表
	public YxrPermanentList pointList = new YxrPermanentList();
	// 线段名称
	public YxrPermanentString relateName = new YxrPermanentString("");

	/**
	  *	返回对象显示描述
	  */
	public String toString()
	{
		return relateName.toString();
	}

	/**
	  *	移动所有点
	  */
	public void moveAllPoint(int dx, int dy)
	{
		for (int i = 0; i < pointList.elementValue.size(); i ++)
		{
			YxrPermanentPoint pointPer = (YxrPermanentPoint)pointList.elementValue.get(i);
			// Coordinates are read through intValue, so a null coordinate throws
			// NullPointerException, and a list element that is not a YxrPermanentPoint fails the
			// cast.
			pointPer.pointX.elementValue = new Long(pointPer.pointX.elementValue.intValue() + dx);
			pointPer.pointY.elementValue = new Long(pointPer.pointY.elementValue.intValue() + dy);
		}
	}

	/**
	  *	对齐点阵
	  */
	public void addjustPoint(YxrPoint sp, YxrPoint ep)
	{
		int pointCount = pointList.elementValue.size();
		if (pointCount == 0)
			return;

		// 只有一个点时向起点对齐
		if (pointCount == 1)
		{
			YxrPermanentPoint pointPer = (YxrPermanentPoint)pointList.elementValue.get(0);
			// 挪正
			YxrPoint pointObj = pointPer.getPoint();
			int dx = Math.abs(sp.x - pointObj.x);
			int dy = Math.abs(sp.y - pointObj.y);
			// With one point, the larger gap decides. From a start of 0,0 to a point at 10,3, dx
			// 10 exceeds dy 3, so y becomes 0 and the segment is horizontal; when the gaps are
			// equal, x moves instead.
			if (dx > dy)
				pointPer.pointY.elementValue = new Long(sp.y);
			else
				pointPer.pointX.elementValue = new Long(sp.x);
		}
		else
		{
			YxrPermanentPoint firstPer = (YxrPermanentPoint)pointList.elementValue.get(0);
			YxrPoint firstPoint = firstPer.getPoint();
			YxrPermanentPoint nextPer = (YxrPermanentPoint)pointList.elementValue.get(1);
			YxrPoint nextPoint = nextPer.getPoint();
			// When the first two points share x, the segment between them is vertical, so the
			// first point takes the start's y to make the segment from the start horizontal.
			// Otherwise it takes the start's x.
			if (firstPoint.x == nextPoint.x)
				firstPer.pointY.elementValue = new Long(sp.y);
			else
				firstPer.pointX.elementValue = new Long(sp.x);
		}

		// 中间点与上一个点的X或Y对齐
		YxrPoint lastPoint = ((YxrPermanentPoint)pointList.elementValue.get(0)).getPoint();
		// The first point was aligned against the start above. The last point is left out of this
		// loop, and only a point that shares neither x nor y with the point before it is moved.
		for (int i = 1; i < pointList.elementValue.size() - 1; i ++)
		{
			YxrPermanentPoint pointPer = (YxrPermanentPoint)pointList.elementValue.get(i);
			YxrPoint pointObj = pointPer.getPoint();
			// lastPoint starts at the first point and moves forward to each point after it has been
			// checked or snapped, so every point is compared with its direct predecessor.
			if ((pointObj.x != lastPoint.x) && (pointObj.y != lastPoint.y))
			{
				// 挪正
				int dx = Math.abs(lastPoint.x - pointObj.x);
				int dy = Math.abs(lastPoint.y - pointObj.y);
				if (dx > dy)
					pointPer.pointY.elementValue = new Long(lastPoint.y);
				else
					pointPer.pointX.elementValue = new Long(lastPoint.x);
			}
			lastPoint = pointPer.getPoint();
		}

		// 如果终点存在，则最后一个点向终点对齐
		if (ep != null)
		{
			// With one point, this is the same point aligned to the start above, and prevPoint
			// stays sp. It is then also aligned to the end point, which gives a path with a single
			// corner.
			YxrPermanentPoint pointPer = (YxrPermanentPoint)pointList.elementValue.get(pointCount - 1);
			lastPoint = pointPer.getPoint();
			YxrPoint prevPoint = sp;
			if (pointCount > 1)
			{
				YxrPermanentPoint prevPer = (YxrPermanentPoint)pointList.elementValue.get(pointCount - 2);
				prevPoint = prevPer.getPoint();
			}

			// Sharing x with the previous point means the segment before it is vertical, so the
			// last point takes the end's y to make the final segment horizontal. Otherwise it
			// takes the end's x.
			if (lastPoint.x == prevPoint.x)
				pointPer.pointY.elementValue = new Long(ep.y);
			else
				pointPer.pointX.elementValue = new Long(ep.x);
		}
	}
}
