/*
 * Keeps a form's child views on a cell grid, keyed by strings of the form
 * "column,row,columnSpan,rowSpan", and converts between pixel positions and those keys. Cell width
 * is the child drawing area's width divided by formColCount, and row height is 30 pixels times
 * formRowHeightScale plus the inherited vertical gap. getPointAtContainerName and adjustViewRect
 * share that arithmetic, so a point and a snapped rectangle land on the same cells. The add,
 * delete and lookup methods scan viewMap's key set and parse each key as they go, and removals
 * stop at the first match. getMaxRowCount and getMaxColCount report how far the stored keys reach.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class YxrPermanentViewContainerFormGrid extends YxrPermanentViewContainer{
	/**
	 * Every scanning method re-checks that a key has four parts before parsing it, and skips keys
	 * that do not.
	 */
	public YxrPermanentMap viewMap=new YxrPermanentMap();		//容器内的控件，键为"列,行,占列数,占行数"（以单元格计）
	
	//格栅表单属性
	public YxrPermanentNumber formColCount=new YxrPermanentNumber(12L);
	public YxrPermanentBoolean showWorkFormBorder=new YxrPermanentBoolean(false);
	public YxrPermanentString drawColBorderLine=new YxrPermanentString();
	public YxrPermanentString drawRowBorderLine=new YxrPermanentString();
	public YxrPermanentDouble formRowHeightScale=new YxrPermanentDouble(1.0);		//单元格行高的放大倍数
	
	
	public YxrPermanentViewContainerFormGrid() {
		super();
		viewName.elementValue="表单布局";	
	}
	
	@Override
	public void addNameView(String name, YxrPermanentView view) {
		// Only names with exactly four comma-separated parts are stored, and others are silently
		// ignored. The parts are not checked to be numbers here, so a bad number fails only when a
		// later scan parses it.
		String splitValue[]=name.split(",");
		if(splitValue.length==4){
			viewMap.elementValue.put(new YxrPermanentString(name), view);
		}
	}

	@Override
	public void delNameView(String name) {
		String splitValue[]=name.split(",");
		if(splitValue.length==4){
			// Only the column and row of the given name are used and its spans are ignored, so the
			// name selects a single cell.
			int left=Integer.parseInt(splitValue[0]);
			int top=Integer.parseInt(splitValue[1]);
			Set keySet=viewMap.elementValue.keySet();
			Iterator keyIte=keySet.iterator();
			while(keyIte.hasNext()){
				YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
				if(locateName!=null){
					String locateArr[]=locateName.toString().split(",");
					if(locateArr.length==4){
						int tempLeft=Integer.parseInt(locateArr[0]);
						int tempTop=Integer.parseInt(locateArr[1]);
						int tempWidth=Integer.parseInt(locateArr[2]);
						int tempHeight=Integer.parseInt(locateArr[3]);
						//删除覆盖该单元格的控件
						if(left>=tempLeft  && left<tempLeft+tempWidth  && top>=tempTop  && top<tempTop+tempHeight){
							viewMap.elementValue.remove(locateName);
							// The scan stops right after the removal, so the iterator is never
							// advanced once the map has changed, and at most one view is removed
							// even if keys overlap.
							break;
						}
					}
				}
			}			
		}		
	}

	@Override
	public void delChildView(YxrPermanentView view) {
		if(view!=null){
			Set keySet=viewMap.elementValue.keySet();
			Iterator keyIte=keySet.iterator();
			while(keyIte.hasNext()){
				YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
				YxrPermanentView subView=(YxrPermanentView)viewMap.elementValue.get(locateName);
				// Matching is by reference identity, not by equals.
				if(view==subView){
					viewMap.elementValue.remove(locateName);
					break;
				}
			}
		}
	}

	@Override
	public YxrPermanentView getView(String name) {
		String splitValue[]=name.split(",");
		if(splitValue.length==4){
			Set keySet=viewMap.elementValue.keySet();
			Iterator keyIte=keySet.iterator();
			while(keyIte.hasNext()){
				YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
				// Lookup is a linear scan that compares each key object with the plain name string
				// through the key's equals.
				if(locateName.equals(name)){
					return (YxrPermanentView)viewMap.elementValue.get(locateName);
				}
			}	
		}
		return null;
	}

	@Override
	public String getPointAtContainerName(int mx, int my) {
		YxrRectangle viewRect=this.getTopoRectangle();
		YxrRectangle curRect=this.getChildDrawBounds(viewRect);
		int verGrap=gridVerGrap.getNumberIntValue(0);
		int colCountInt=formColCount.getNumberIntValue(12);
		// A column count below 1 becomes 1 so the width division never divides by zero, and the
		// cell width is likewise kept at least 1 pixel.
		if(colCountInt<=0){
			colCountInt=1;
		}
		int horCellGrap=Math.max(1, curRect.width/colCountInt);
		double rowScale=formRowHeightScale.getNumberDoubleValue(1.0);	
		// With a 600 px wide child area and 12 columns, cells are 50 px wide. With scale 1 and no
		// gap, rows are 30 px, so a point 120 px right and 65 px down maps to "2,2,1,1".
		int verCellGrap=(int)(30*rowScale)+verGrap;
		// Integer division truncates toward zero, so a point less than one cell left of or above
		// the area still gives index 0.
		int colIndex=(mx-curRect.x)/horCellGrap;
		int rowIndex=(my-curRect.y)/verCellGrap;
		return colIndex+","+rowIndex+",1,1";
	}

	@Override
	public String getViewAtContainerName(YxrPermanentView view) {
		Set keySet=viewMap.elementValue.keySet();
		Iterator keyIte=keySet.iterator();
		while(keyIte.hasNext()){
			YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
			YxrPermanentView tempView=(YxrPermanentView)viewMap.elementValue.get(locateName);
			// The view must not be null, since equals is called on it. A view that is not stored
			// gets the default "0,0,1,1".
			if(view.equals(tempView)){
				return locateName.toString();
			}
		}			
		return "0,0,1,1";
	}

	@Override
	public List getChildView() {
		List childList=new ArrayList();
		Set keySet=viewMap.elementValue.keySet();
		Iterator keyIte=keySet.iterator();
		while(keyIte.hasNext()){
			YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
			YxrPermanentView tempView=(YxrPermanentView)viewMap.elementValue.get(locateName);
			// Views come out in key-set iteration order, not sorted by row or column.
			childList.add(tempView);
		}		
		return childList;
	}
	
	@Override
	public void adjustViewRect(YxrPermanentView view, YxrRectangle rect) {
		YxrRectangle viewRect=this.getTopoRectangle();
		YxrRectangle curRect=this.getChildDrawBounds(viewRect);
		int verGrap=gridVerGrap.getNumberIntValue(0);
		int colCountInt=formColCount.getNumberIntValue(12);
		if(colCountInt<=0){
			colCountInt=1;
		}
		int horCellGrap=Math.max(1, curRect.width/colCountInt);
		double rowScale=formRowHeightScale.getNumberDoubleValue(1.0);	
		int verCellGrap=(int)(30*rowScale)+verGrap;
		//像素位置和大小四舍五入到单元格
		int left=rect.x-curRect.x;
		// Adding half a cell before the integer division rounds to the nearest cell: with 50 px
		// cells, an offset of 74 gives 1 and 76 gives 2.
		left=(left+horCellGrap/2)/horCellGrap;
		int top=rect.y-curRect.y;
		top=(top+verCellGrap/2)/verCellGrap;
		int width=rect.width;
		// Spans round the same way but never drop below one cell, so a 20 px wide view still takes
		// one column.
		width=Math.max(1, (width+horCellGrap/2)/horCellGrap);
		int height=rect.height;
		height=Math.max(1, (height+verCellGrap/2)/verCellGrap);
		Set keySet=viewMap.elementValue.keySet();
		Iterator keyIte=keySet.iterator();
		while(keyIte.hasNext()){
			YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
			YxrPermanentView subView=(YxrPermanentView)viewMap.elementValue.get(locateName);
			// The view's old key is removed first, by identity, so a moved view is not left under
			// its previous cell.
			if(subView==view){
				viewMap.elementValue.remove(locateName);
				break;
			}
		}
		String locateName=(left+","+top+","+width+","+height);
		viewMap.elementValue.put(new YxrPermanentString(locateName),view);
	}
	
	public int getMaxRowCount(){
		int maxCount=1;
		Set keySet=viewMap.elementValue.keySet();
		Iterator keyIte=keySet.iterator();
		while(keyIte.hasNext()){
			YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
			if(locateName!=null){
				String splitArray[]=locateName.elementValue.split(",");
				if(splitArray.length==4){
					int rowIndex=Integer.parseInt(splitArray[1]);
					int rowCount=Integer.parseInt(splitArray[3]);
					// The extent is the start row plus the row span. Key "2,3,1,2" reaches 5, and
					// an empty map gives 1.
					if(maxCount<(rowIndex+rowCount)){
						maxCount=rowIndex+rowCount;
					}
				}
			}
		}
		return maxCount;
	}
	
	public int getMaxColCount(){
		int maxCount=1;
		Set keySet=viewMap.elementValue.keySet();
		Iterator keyIte=keySet.iterator();
		while(keyIte.hasNext()){
			YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
			if(locateName!=null){
				String splitArray[]=locateName.elementValue.split(",");
				if(splitArray.length==4){
					int colIndex=Integer.parseInt(splitArray[0]);
					int colCount=Integer.parseInt(splitArray[2]);
					// This works like the row extent, using the column start plus the column span.
					if(maxCount<(colIndex+colCount)){
						maxCount=colIndex+colCount;
					}
				}
			}
		}
		return maxCount;		
	}
	
	@Override
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.container.YxrWorkViewEditorContainerFormGrid";
	}
}
