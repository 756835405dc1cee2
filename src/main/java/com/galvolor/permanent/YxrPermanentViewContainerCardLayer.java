/*
 * Stacks child views as cards in viewList, with four parallel lists holding each card's horizontal
 * and vertical extend flags and alignment numbers at the same index. Only the card at index 0 is
 * treated as current: getView and getChildView expose just that card, while getAllChildView
 * returns every card. Name arguments are ignored, and both hit tests return "0".
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentViewContainerCardLayer extends YxrPermanentViewContainer {
	
	public YxrPermanentList viewList=new YxrPermanentList();
	
	/**
	 * Indexed in step with viewList. Every insert and removal below touches all five lists at the
	 * same position to keep them aligned.
	 */
	public YxrPermanentList subExtendHor=new YxrPermanentList();
	public YxrPermanentList subExtendVer=new YxrPermanentList();
	public YxrPermanentList subAlignHor=new YxrPermanentList();
	public YxrPermanentList subAlignVer=new YxrPermanentList();

	public YxrPermanentBoolean showOneLayer=new YxrPermanentBoolean(false);
	
	public YxrPermanentViewContainerCardLayer(){
		this.viewName.elementValue="卡片布局";
	}

	/**
	 * Inserts at the front, so the newest card becomes current; a null view adds nothing. New
	 * cards default to extend true and alignment 1.
	 */
	public void addNameView(String nameId,YxrPermanentView yxrPermanentView){
		if(yxrPermanentView!=null){
			this.viewList.elementValue.add(0,yxrPermanentView);
			this.subExtendHor.elementValue.add(0,new YxrPermanentBoolean(true));
			this.subExtendVer.elementValue.add(0,new YxrPermanentBoolean(true));
			this.subAlignHor.elementValue.add(0,new YxrPermanentNumber(1L));
			this.subAlignVer.elementValue.add(0,new YxrPermanentNumber(1L));
		}
	}

	/**
	 * Removes the current card at index 0 whatever the name. The size checks skip any parallel
	 * list that is already empty.
	 */
	public void delNameView(String nameId){
		int viewCount=this.viewList.elementValue.size();
		if(viewCount>0){
			this.viewList.elementValue.remove(0);
			if(this.subExtendHor.elementValue.size()>0){
				this.subExtendHor.elementValue.remove(0);
			}
			if(this.subExtendVer.elementValue.size()>0){
				this.subExtendVer.elementValue.remove(0);
			}
			if(this.subAlignHor.elementValue.size()>0){
				this.subAlignHor.elementValue.remove(0);
			}
			if(this.subAlignVer.elementValue.size()>0){
				this.subAlignVer.elementValue.remove(0);
			}			
		}
	}
	
	/**
	 * Finds the card with indexOf, which compares with equals, then removes that same index from
	 * each parallel list long enough to hold it.
	 */
	public void delChildView(YxrPermanentView yxrPermanentView){
		if(yxrPermanentView!=null){
			int pos=this.viewList.elementValue.indexOf(yxrPermanentView);
			if(pos>=0){
				this.viewList.elementValue.remove(pos);
				if(this.subExtendHor.elementValue.size()>pos){
					this.subExtendHor.elementValue.remove(pos);
				}
				if(this.subExtendVer.elementValue.size()>pos){
					this.subExtendVer.elementValue.remove(pos);
				}
				if(this.subAlignHor.elementValue.size()>pos){
					this.subAlignHor.elementValue.remove(pos);
				}
				if(this.subAlignVer.elementValue.size()>pos){
					this.subAlignVer.elementValue.remove(pos);
				}
			}
		}
	}

	public YxrPermanentView getView(String nameId){
		int viewCount=this.viewList.elementValue.size();
		return viewCount>0?(YxrPermanentView)this.viewList.elementValue.get(0):null;
	}
	
	public List getChildView(){//只返回第一位
		List viewList=new ArrayList();
		if(this.viewList.elementValue.size()>0){
			viewList.add(this.viewList.elementValue.get(0));
		}
		return viewList;
	}
	
	public List getAllChildView(){//返回所有子view
		List viewList=new ArrayList();
		viewList.addAll(this.viewList.elementValue);
		return viewList;
	}
	
	public String getPointAtContainerName(int mx,int my){
		return "0";
	}
	
	public String getViewAtContainerName(YxrPermanentView yxrPermanentView){
		return "0";
	}
	
	public String getViewEditorClassName(){
		return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerCardLayer";
	}
	
}
