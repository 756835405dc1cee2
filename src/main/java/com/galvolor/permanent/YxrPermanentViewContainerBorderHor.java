/*
 * Holds up to three child views in left, center and right slots of a horizontal layout, each named
 * by one of the constants below. The name-based methods route any unrecognised name to the center
 * slot, and getPointAtContainerName turns a point into such a name for addNameView to use.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentViewContainerBorderHor extends YxrPermanentViewContainer {
	
	public static final String HOR_LEFT_VIEW="HORLEFTVIEW";
	public static final String HOR_RIGHT_VIEW="HORRIGHTVIEW";
	public static final String HOR_CENTER_VIEW="HORCENTERVIEW";
	
	//横排左中右
	public YxrPermanentView leftView;
	public YxrPermanentView rightView;
	public YxrPermanentView centerView;
	
	public YxrPermanentViewContainerBorderHor(){
		this.viewName.elementValue="左中右布局";
		this.gridHorGrap.elementValue=new Long(0);
		this.gridVerGrap.elementValue=new Long(0);
	}

	/**
	 * Side children get a fresh 30 by 30 rectangle at the origin, while the center child keeps its
	 * own. Any other name, null included, fills the center.
	 */
	public void addNameView(String nameId,YxrPermanentView yxrPermanentView){
		if(HOR_LEFT_VIEW.equals(nameId)){
			this.leftView=yxrPermanentView;
			YxrRectangle kongRect=new YxrRectangle(0,0,30,30);
			this.leftView.setTopoRectangle(kongRect);
		}
		else if(HOR_RIGHT_VIEW.equals(nameId)){
			this.rightView=yxrPermanentView;
			YxrRectangle kongRect=new YxrRectangle(0,0,30,30);
			this.rightView.setTopoRectangle(kongRect);
		}
		else{
			this.centerView=yxrPermanentView;
		}
	}

	/**
	 * As in addNameView, an unmatched name clears the center slot.
	 */
	public void delNameView(String nameId){
		if(HOR_LEFT_VIEW.equals(nameId)){
			this.leftView=null;
		}
		else if(HOR_RIGHT_VIEW.equals(nameId)){
			this.rightView=null;
		}
		else{
			this.centerView=null;
		}
	}
	
	/**
	 * Matches by reference, unlike the equals test in getViewAtContainerName.
	 */
	public void delChildView(YxrPermanentView yxrPermanentView){
		if(yxrPermanentView!=null){
			if(yxrPermanentView==this.leftView){
				this.leftView=null;
			}
			else if(yxrPermanentView==this.rightView){
				this.rightView=null;
			}
			else if(yxrPermanentView==this.centerView){
				this.centerView=null;
			}
		}
	}
	
	public YxrPermanentView getView(String nameId){
		return HOR_LEFT_VIEW.equals(nameId)?this.leftView:(HOR_RIGHT_VIEW.equals(nameId)?this.rightView:this.centerView);
	}

	/**
	 * Lists only filled slots, ordered left, center, right.
	 */
	public List getChildView(){
		List viewList=new ArrayList();
		if(this.leftView!=null){
			viewList.add(this.leftView);
		}
		if(this.centerView!=null){
			viewList.add(this.centerView);
		}
		if(this.rightView!=null){
			viewList.add(this.rightView);
		}
		return viewList;
	}
	
	/**
	 * Left is tested before right, and center is the fallback. An empty side is a 30-wide strip on
	 * that edge of the child draw bounds, so it can still be hit. With bounds at x 10 and width
	 * 200, the right strip starts at x 180.
	 */
	public String getPointAtContainerName(int mx,int my){
		YxrRectangle viewRect=this.getTopoRectangle();
		YxrRectangle drawRect=this.getChildDrawBounds(viewRect);
		if(this.leftView!=null){
			if(this.leftView.containPoint(mx,my))return HOR_LEFT_VIEW;
		}
		else{
			YxrRectangle kongRect=new YxrRectangle(drawRect.x,drawRect.y,30,drawRect.height);
			if(kongRect.contains(mx,my))return HOR_LEFT_VIEW;
		}
		if(this.rightView!=null){
			if(this.rightView.containPoint(mx,my))return HOR_RIGHT_VIEW;
		}
		else{
			YxrRectangle kongRect=new YxrRectangle(drawRect.x+drawRect.width-30,drawRect.y,30,drawRect.height);
			if(kongRect.contains(mx,my))return  HOR_RIGHT_VIEW;
		}
		return HOR_CENTER_VIEW;
	}
	
	/**
	 * A null view, or a view in no side slot, yields the center name.
	 */
	public String getViewAtContainerName(YxrPermanentView yxrPermanentView){
		if(yxrPermanentView!=null){
			if(yxrPermanentView.equals(this.leftView))return HOR_LEFT_VIEW;
			else if(yxrPermanentView.equals(this.rightView))return HOR_RIGHT_VIEW;
		}
		return HOR_CENTER_VIEW;
	}
	
	public String getViewEditorClassName(){
		return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerBorderHor";
	}
	
}
