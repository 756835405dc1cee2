/*
 * End node of a flow, drawn as a hexagon with pointed left and right sides.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

/**
 * 结束节点
 *
 */
public class YxrPermanentNodeEnd extends YxrPermanentNode {

	public YxrPermanentNodeEnd(){
		nodeName.elementValue	= "结束节点";
	}

	@Override
	public YxrPermanentPoint[] getNodeShapePoint(YxrRectangle topoRectangle){

		int x		= topoRectangle.x;
		int y		= topoRectangle.y;
		int width	= topoRectangle.width;
		int height	= topoRectangle.height;

		// Six points clockwise from the left tip, with the top and bottom edges inset by width/6.
		// Example: rectangle (0,0,90,40) gives (0,20),(15,0),(75,0),(90,20),(75,40),(15,40).
		int[] px	= new int[]{
				x,					x + width/6,
				x + width - width/6,x + width,
				x + width - width/6,x + width/6
		};
		int[] py	= new int[]{
				y + height/2,		y,
				y,					y + height/2,
				y + height,			y + height
		};
		
		YxrPermanentPoint[] pntArray	= new YxrPermanentPoint[px.length];

		for(int i=0;i<pntArray.length;i++){
			pntArray[i]	= new YxrPermanentPoint(px[i],py[i]);
		}

		return pntArray;

	}
	
}
