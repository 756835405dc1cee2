/*
 * Program node holding a code action to run, drawn as a five-point arrow shape pointing right.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

/**
 * 程序节点
 *
 */
public class YxrPermanentNodeCode extends YxrPermanentNode {

	public YxrPermanentAction		nodePlateAction	= new YxrPermanentAction();		/* 节点应用代码	*/
	
	
	public YxrPermanentNodeCode(){
		nodeName.elementValue	= "程序节点";
	}

	@Override
	public YxrPermanentPoint[] getNodeShapePoint(YxrRectangle topoRectangle){

		int x		= topoRectangle.x;
		int y		= topoRectangle.y;
		int width	= topoRectangle.width;
		int height	= topoRectangle.height;

		// Points go clockwise from top left with the tip at mid height, set back by width/6
		// (integer division). Example: rectangle (0,0,90,40) gives
		// (0,0),(75,0),(90,20),(75,40),(0,40).
		int[] px	= new int[]{
				x,						x + width - width/6,
				x + width,				x + width - width/6,
				x
		};
		int[] py	= new int[]{
				y,						y,
				y + height/2,			y + height,
				y + height
		};
		
		YxrPermanentPoint[] pntArray	= new YxrPermanentPoint[px.length];

		for(int i=0;i<pntArray.length;i++){
			pntArray[i]	= new YxrPermanentPoint(px[i],py[i]);
		}

		return pntArray;

	}
	
}
