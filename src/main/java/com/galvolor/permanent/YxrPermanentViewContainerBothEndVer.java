/*
 * Splits a vertical area into top, center and bottom slots. The center has its own height, and the
 * remaining height is shared between top and bottom in the ratio of topEndScale to bottomEndScale.
 * Slot handling follows the other border containers: unknown names map to the center, and
 * getPointAtContainerName hit-tests using that split.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentViewContainerBothEndVer extends YxrPermanentViewContainer {
	
	public static final String TOP_END_VIEW="ENDTOPVIEW";
	public static final String BOTTOM_END_VIEW="ENDBOTTOMVIEW";
	public static final String CENTER_END_VIEW="ENDCENTERVIEW";
	
	public YxrPermanentView topEndView;
	public YxrPermanentView bottomEndView;
	public YxrPermanentView centerEndView;
	
	/**
	 * These are relative weights, not pixels; two equal values of 100 give top and bottom equal
	 * shares.
	 */
	public YxrPermanentNumber topEndScale=new YxrPermanentNumber(100L);//默认双顶端1:1展示
	public YxrPermanentNumber bottomEndScale=new YxrPermanentNumber(100L);//默认双低端1:1展示
	
	public YxrPermanentViewContainerBothEndVer(){
		this.viewName.elementValue="纵边分布局";
		this.gridHorGrap.elementValue=new Long(0);
		this.gridVerGrap.elementValue=new Long(0);
	}
	
	/**
	 * Top and bottom children get a fresh 30 by 30 rectangle at the origin; any other name fills
	 * the center.
	 */
	public void addNameView(String nameId,YxrPermanentView yxrPermanentView){
		if(TOP_END_VIEW.equals(nameId)){
			this.topEndView=yxrPermanentView;
			YxrRectangle kongRect=new YxrRectangle(0,0,30,30);
			this.topEndView.setTopoRectangle(kongRect);
		}
		else if(BOTTOM_END_VIEW.equals(nameId)){
			this.bottomEndView=yxrPermanentView;
			YxrRectangle kongRect=new YxrRectangle(0,0,30,30);
			this.bottomEndView.setTopoRectangle(kongRect);
		}
		else{
			this.centerEndView=yxrPermanentView;
		}
	}

	public void delNameView(String nameId){
		if(TOP_END_VIEW.equals(nameId)){
			this.topEndView=null;
		}
		else if(BOTTOM_END_VIEW.equals(nameId)){
			this.bottomEndView=null;
		}
		else{
			this.centerEndView=null;
		}
	}
	
	/**
	 * Matches by reference; a view held in no slot changes nothing.
	 */
	public void delChildView(YxrPermanentView yxrPermanentView){
		if(yxrPermanentView!=null){
			if(yxrPermanentView==this.topEndView){
				this.topEndView=null;
			}
			else if(yxrPermanentView==this.bottomEndView){
				this.bottomEndView=null;
			}
			else if(yxrPermanentView==this.centerEndView){
				this.centerEndView=null;
			}
		}
	}
	
	public YxrPermanentView getView(String nameId){
		return TOP_END_VIEW.equals(nameId)?this.topEndView:(BOTTOM_END_VIEW.equals(nameId)?this.bottomEndView:this.centerEndView);
	}
	
	public List getChildView(){
		List viewList=new ArrayList();
		if(this.topEndView!=null){
			viewList.add(this.topEndView);
		}
		if(this.centerEndView!=null){
			viewList.add(this.centerEndView);
		}
		if(this.bottomEndView!=null){
			viewList.add(this.bottomEndView);
		}
		return viewList;
	}
	
	public String getPointAtContainerName(int mx,int my){
		YxrRectangle viewRect=this.getTopoRectangle();
		YxrRectangle drawRect=this.getChildDrawBounds(viewRect);
		// Center height used for the split: 30 while the center slot is empty, otherwise the
		// child's topoHeight read with 30 as the argument.
		int midHei=30;
		if(this.centerEndView!=null){
			if(this.centerEndView.containPoint(mx,my))return CENTER_END_VIEW;
			midHei=this.centerEndView.topoHeight.getNumberIntValue(30);
		}
		int topScale=this.topEndScale.getNumberIntValue(100);
		int bottomScale=this.bottomEndScale.getNumberIntValue(100);
		// For example, a draw height of 330, a center of 30 and scales of 100 and 100 give a top
		// band of 300*100/200 = 150, then the center band from 150 to 180, and bottom below that.
		// Integer division rounds the top band down.
		int topHei=(drawRect.height-midHei)*topScale/(topScale+bottomScale);
		YxrRectangle topRect=new YxrRectangle(drawRect.x,drawRect.y,drawRect.width,topHei);
		if(topRect.contains(mx,my))return TOP_END_VIEW;
		YxrRectangle centerRect=new YxrRectangle(drawRect.x,drawRect.y+topHei,drawRect.width,midHei);
		// Any point outside the top and center bands, including points outside the draw bounds,
		// maps to bottom.
		return centerRect.contains(mx,my)?CENTER_END_VIEW:BOTTOM_END_VIEW;	
	}
	
	/**
	 * A null view, or a view in neither end slot, yields the center name.
	 */
	public String getViewAtContainerName(YxrPermanentView yxrPermanentView){
		if(yxrPermanentView!=null){
			if(yxrPermanentView.equals(this.topEndView))return TOP_END_VIEW;
			else if(yxrPermanentView.equals(this.bottomEndView))return BOTTOM_END_VIEW;
		}
		return CENTER_END_VIEW;
	}
	
	public String getViewEditorClassName(){
		return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerBothEndVer";
	}

	
}
