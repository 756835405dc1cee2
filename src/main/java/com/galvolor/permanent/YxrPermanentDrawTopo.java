/*
 * Stores the position and size of a drawn item as four persistent numbers plus a selected flag,
 * and converts them to and from YxrRectangle and YxrPoint. When a value is unset, reads fall back
 * to 0 for position and 1 for size. lockCenterPoint snaps the centre to a grid and then moves a
 * negative left or top up to zero or above by whole grid steps.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrPoint;
import com.galvolor.size.YxrRectangle;

/**
  *	<b>功能说明</b><br>
  *	持久化类，绘制图表基类<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentDrawTopo extends YxrPermanentPlate
{
	// 左侧位置
	public YxrPermanentNumber topoLeft = new YxrPermanentNumber(0L);
	// 顶部位置
	public YxrPermanentNumber topoTop = new YxrPermanentNumber(0L);
	// 宽度
	public YxrPermanentNumber topoWidth = new YxrPermanentNumber(1L);
	// 高度
	public YxrPermanentNumber topoHeight = new YxrPermanentNumber(1L);
	// 是否被选中
	public YxrPermanentBoolean isSelected = new YxrPermanentBoolean(false);

	/**
	  *	设置范围框
	  */
	public void setTopoRectangle(YxrRectangle rect)
	{
		topoLeft.elementValue = new Long(rect.x);
		topoTop.elementValue = new Long(rect.y);
		topoWidth.elementValue = new Long(rect.width);
		topoHeight.elementValue = new Long(rect.height);
	}

	/**
	  *	获得拓扑范围
	  */
	public YxrRectangle getTopoRectangle()
	{
		return new YxrRectangle(topoLeft.getNumberIntValue(0), topoTop.getNumberIntValue(0),
			topoWidth.getNumberIntValue(1), topoHeight.getNumberIntValue(1));
	}

	/**
	  *	设定中心位置到指定坐标
	  */
	public void locateCenterPoint(int cx, int cy)
	{
		// Integer division rounds the half-size down: a width of 5 centred at 10 gives a left of
		// 8.
		topoLeft.elementValue = new Long(cx - topoWidth.getNumberIntValue(1) / 2);
		topoTop.elementValue = new Long(cy - topoHeight.getNumberIntValue(1) / 2);
	}

	/**
	  *	锁定中心点对齐
	  */
	public void lockCenterPoint(int lx, int ly)
	{
		int cx = topoLeft.getNumberIntValue(0) + topoWidth.getNumberIntValue(1) / 2;
		int cy = topoTop.getNumberIntValue(0) + topoHeight.getNumberIntValue(1) / 2;
		// 按网格四舍五入
		cx += lx / 2;
		// Adding half a step and then dropping the remainder rounds to the nearest multiple. With
		// lx 10, cx 14 becomes 19 and then 10, and cx 15 becomes 20 and then 20. An lx or ly of 0
		// makes this modulo throw ArithmeticException.
		cx -= cx % lx;
		cy += ly / 2;
		cy -= cy % ly;
		locateCenterPoint(cx, cy);
		// 修正X < 0的情况
		int newLeft = topoLeft.getNumberIntValue(0);
		int newTop = topoTop.getNumberIntValue(0);
		// The lx > 0 test keeps the loop from never ending on a negative step. The loop adds whole
		// steps, so a left of -3 with lx 10 becomes 7.
		if ((newLeft < 0) && (lx > 0))
		{
			while (newLeft < 0)
				newLeft += lx;
			topoLeft.elementValue = new Long(newLeft);
		}
		// 修正Y < 0的情况
		if ((newTop < 0) && (ly > 0))
		{
			while (newTop < 0)
				newTop += ly;
			topoTop.elementValue = new Long(newTop);
		}
	}

	/**
	  *	获得中心点
	  */
	public YxrPoint getCenterPoint()
	{
		int left = topoLeft.getNumberIntValue(0);
		int top = topoTop.getNumberIntValue(0);
		int width = topoWidth.getNumberIntValue(1);
		int height = topoHeight.getNumberIntValue(1);
		return new YxrPoint(width / 2 + left, height / 2 + top);
	}

	/**
	  *	校验是否包含点，无坐标变换
	  */
	public boolean containPoint(int mx, int my)
	{
		YxrRectangle rect = getTopoRectangle();
		// The stored rectangle is tested as it is, with no coordinate transform, so callers must
		// pass points in the same space as topoLeft and topoTop.
		return rect.contains(mx, my);
	}
}
