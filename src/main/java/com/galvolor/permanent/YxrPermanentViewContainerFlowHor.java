/*
 * Keeps an ordered list of child views in a horizontal flow, each addressed by its decimal index
 * as a string. getPointAtContainerName and getViewAtContainerName return an index, or the child
 * count to mean the position after the last child; addNameView then treats that count as an
 * append.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentViewContainerFlowHor extends YxrPermanentViewContainer {
	
	public YxrPermanentList viewList=new YxrPermanentList();
	
	public YxrPermanentNumber horAlign=new YxrPermanentNumber(1L);//水平对齐
	public YxrPermanentNumber verAlign=new YxrPermanentNumber(1L);//垂直对齐
	
	public YxrPermanentBoolean verExtend=new YxrPermanentBoolean(false);
	
	public YxrPermanentViewContainerFlowHor(){
		this.viewName.elementValue="水平布局";
	}
	
	/**
	 * An index below the size inserts there and shifts later children right; a larger index
	 * appends. A non-numeric or negative name throws inside the try, and nothing is added.
	 */
	public void addNameView(String nameId,YxrPermanentView yxrPermanentView){
		try{
			int index=Integer.parseInt(nameId);
			if(index<this.viewList.elementValue.size()){
				this.viewList.elementValue.add(index,yxrPermanentView);
			}
			else{
				this.viewList.elementValue.add(yxrPermanentView);
			}
		}
		catch(Exception err){}
	}

	/**
	 * Out-of-range and unparsable names are ignored.
	 */
	public void delNameView(String nameId){
		try{
			int index=Integer.parseInt(nameId);
			if(index<this.viewList.elementValue.size()){
				this.viewList.elementValue.remove(index);
			}
		}
		catch(Exception err){}
	}
	
	/**
	 * Removes the first matching child, if any.
	 */
	public void delChildView(YxrPermanentView yxrPermanentView){
		if(yxrPermanentView!=null){
			this.viewList.elementValue.remove(yxrPermanentView);
		}
	}

	public YxrPermanentView getView(String nameId){
		try{
			int index=Integer.parseInt(nameId);
			return index<this.viewList.elementValue.size()?(YxrPermanentView)this.viewList.elementValue.get(index):null;
		}
		catch(Exception err){}
		return null;
	}
	
	/**
	 * The first child whose area holds the point wins. With three children and a point in none of
	 * them, "3" comes back.
	 */
	public String getPointAtContainerName(int mx,int my){
		int viewCount=this.viewList.elementValue.size();
		for(int i=0;i<viewCount;i++){
			YxrPermanentView permanentView=(YxrPermanentView)this.viewList.elementValue.get(i);
			if(permanentView.containPoint(mx,my)){
				return i+"";
			}
		}
		return viewCount+"";
	}
	
	public String getViewAtContainerName(YxrPermanentView yxrPermanentView){
		int viewCount=this.viewList.elementValue.size();
		if(yxrPermanentView!=null){
			for(int i=0;i<viewCount;i++){
				YxrPermanentView childView=(YxrPermanentView)this.viewList.elementValue.get(i);
				if(yxrPermanentView.equals(childView)){
					return i+"";
				}
			}
		}
		return viewCount+"";
	}
	
	public List getChildView(){
		List viewList=new ArrayList();
		viewList.addAll(this.viewList.elementValue);
		return viewList;
	}

	/**
	 * Only the first child whose uuid string matches is updated; a non-positive w or h leaves that
	 * dimension as it was.
	 */
	public void changeViewModelSize(String uuid,int w,int h){
		for(int i=0;i<this.viewList.elementValue.size();i++){
			YxrPermanentView viewModel=(YxrPermanentView)this.viewList.elementValue.get(i);
			if(viewModel.uuid.toString().equals(uuid)){
				if(w>0) viewModel.viewWidth.elementValue=new Long(w);
				if(h>0) viewModel.viewHeight.elementValue=new Long(h);
				break;
			}
		}
	}

	public String getViewEditorClassName(){
		return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerFlowHor";
	}
	
}
