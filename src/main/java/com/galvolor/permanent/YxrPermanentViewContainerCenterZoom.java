/*
 * Holds a single center child. Every name maps to that child, and both hit tests return the fixed
 * name "YXRCENTER".
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentViewContainerCenterZoom extends YxrPermanentViewContainer {
	
	public YxrPermanentView centerView;
	
	public YxrPermanentViewContainerCenterZoom(){
		this.viewName.elementValue="中心布局";
	}
	
	public void addNameView(String nameId,YxrPermanentView yxrPermanentView){
		this.centerView=yxrPermanentView;
	}

	public void delNameView(String nameId){
		this.centerView=null;
	}
	
	/**
	 * Clears the slot only when given the same reference.
	 */
	public void delChildView(YxrPermanentView yxrPermanentView){
		if(yxrPermanentView!=null){
			if(yxrPermanentView==this.centerView){
				this.centerView=null;
			}
		}
	}
	
	public YxrPermanentView getView(String nameId){
		return this.centerView;
	}
	
	public String getPointAtContainerName(int mx,int my){
		return "YXRCENTER";
	}
	
	public String getViewAtContainerName(YxrPermanentView yxrPermanentView){
		return "YXRCENTER";
	}
	
	public List getChildView(){
		List viewList=new ArrayList();
		if(this.centerView!=null){
			viewList.add(this.centerView);
		}
		return viewList;
	}
	
	public String getViewEditorClassName(){
		return null;
	}
	
	/**
	 * Updates the child's stored width and height when its uuid string equals the argument. A zero
	 * or negative w or h leaves that dimension unchanged, so (0, 120) sets only the height.
	 */
	public void changeViewModelSize(String uuid,int w,int h){
		if(this.centerView!=null){
			if(this.centerView.uuid.toString().equals(uuid)){
				if(w>0) this.centerView.viewWidth.elementValue=new Long(w);
				if(h>0) this.centerView.viewHeight.elementValue=new Long(h);
			}
		}
	}
	
}
