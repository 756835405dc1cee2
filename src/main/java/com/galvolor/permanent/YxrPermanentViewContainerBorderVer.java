/*
 * Holds up to three child views in top, center and bottom slots of a vertical layout, each named
 * by one of the constants below. The name-based methods route any unrecognised name to the center
 * slot, and getPointAtContainerName turns a point into such a name for addNameView to use.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentViewContainerBorderVer extends YxrPermanentViewContainer {
	
	public static final String VER_TOP_VIEW="VERTOPVIEW";
	public static final String VER_BOTTOM_VIEW="VERBOTTOMVIEW";
	public static final String VER_CENTER_VIEW="VERCENTERVIEW";
	
	//竖排上中下
	public YxrPermanentView topView;
	public YxrPermanentView bottomView;
	public YxrPermanentView centerView;
	
	public YxrPermanentViewContainerBorderVer(){
		this.viewName.elementValue="上中下布局";
		this.gridHorGrap.elementValue=new Long(0);
		this.gridVerGrap.elementValue=new Long(0);
	}

	/**
	 * Top and bottom children get a fresh 30 by 30 rectangle at the origin, while the center child
	 * keeps its own. Any other name, null included, fills the center.
	 */
	public void addNameView(String nameId,YxrPermanentView yxrPermanentView){
		if(VER_TOP_VIEW.equals(nameId)){
			this.topView=yxrPermanentView;
			YxrRectangle kongRect=new YxrRectangle(0,0,30,30);
			this.topView.setTopoRectangle(kongRect);
		}
		else if(VER_BOTTOM_VIEW.equals(nameId)){
			this.bottomView=yxrPermanentView;
			YxrRectangle kongRect=new YxrRectangle(0,0,30,30);
			this.bottomView.setTopoRectangle(kongRect);
		}
		else{
			this.centerView=yxrPermanentView;
		}
	}

	/**
	 * As in addNameView, an unmatched name clears the center slot.
	 */
	public void delNameView(String nameId){
		if(VER_TOP_VIEW.equals(nameId)){
			this.topView=null;
		}
		else if(VER_BOTTOM_VIEW.equals(nameId)){
			this.bottomView=null;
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
			if(yxrPermanentView==this.topView){
				this.topView=null;
			}
			else if(yxrPermanentView==this.bottomView){
				this.bottomView=null;
			}
			else if(yxrPermanentView==this.centerView){
				this.centerView=null;
			}
		}
	}
	
	public YxrPermanentView getView(String nameId){
		return VER_TOP_VIEW.equals(nameId)?this.topView:(VER_BOTTOM_VIEW.equals(nameId)?this.bottomView:this.centerView);
	}
	
	/**
	 * Lists only filled slots, ordered top, center, bottom.
	 */
	public List getChildView(){
		List viewList=new ArrayList();
		if(this.topView!=null){
			viewList.add(this.topView);
		}
		if(this.centerView!=null){
			viewList.add(this.centerView);
		}
		if(this.bottomView!=null){
			viewList.add(this.bottomView);
		}
		return viewList;
	}

	/**
	 * Top is tested before bottom, and center is the fallback. An empty end is a 30-high band on
	 * that edge of the child draw bounds, so it can still be hit. With bounds at y 20 and height
	 * 300, the bottom band starts at y 290.
	 */
	public String getPointAtContainerName(int mx,int my){
		YxrRectangle viewRect=this.getTopoRectangle();
		YxrRectangle drawRect=this.getChildDrawBounds(viewRect);
		if(this.topView!=null){
			if(this.topView.containPoint(mx,my))return VER_TOP_VIEW;
		}
		else{
			YxrRectangle kongRect=new YxrRectangle(drawRect.x,drawRect.y,drawRect.width,30);
			if(kongRect.contains(mx,my))return VER_TOP_VIEW;
		}
		if(this.bottomView!=null){
			if(this.bottomView.containPoint(mx,my))return VER_BOTTOM_VIEW;
		}
		else{
			YxrRectangle kongRect=new YxrRectangle(drawRect.x,drawRect.y+drawRect.height-30,drawRect.width,30);
			if(kongRect.contains(mx,my))return  VER_BOTTOM_VIEW;
		}
		return VER_CENTER_VIEW;
	}
	
	/**
	 * A null view, or a view in neither end slot, yields the center name.
	 */
	public String getViewAtContainerName(YxrPermanentView yxrPermanentView){
		if(yxrPermanentView!=null){
			if(yxrPermanentView.equals(this.topView))return VER_TOP_VIEW;
			else if(yxrPermanentView.equals(this.bottomView))return VER_BOTTOM_VIEW;
		}
		return VER_CENTER_VIEW;
	}
	
	public String getViewEditorClassName(){
		return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerBorderVer";
	}
	
}
