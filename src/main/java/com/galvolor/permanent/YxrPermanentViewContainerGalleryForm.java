/*
 * Holds a gallery list container's layout, with child views on a cell grid keyed
 * "column,row,columnSpan,rowSpan", together with gallery settings: selected data set, record
 * limit, no-data alert, caching, auto-scrolling, delay, looping, dot display and a stop action.
 * The grid handling follows the form-grid container. Cell width is the child area's width over
 * formColCount (4 by default), and row height is 30 px times formRowHeightScale plus the vertical
 * gap. Both hit-testing and rectangle snapping use that arithmetic, so they agree on cell
 * boundaries. The add, delete and lookup methods scan and parse viewMap's keys on every call. The
 * gallery settings are only declared and given defaults here, and the shown methods read only
 * viewMap and the sizing fields.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class YxrPermanentViewContainerGalleryForm extends YxrPermanentViewContainer{
	//画廊样式
	public static final int GALLERY_FORM_SWAY=0;		//摇摆式
	public static final int GALLERY_FORM_RIGHT=1;		//右移式
	public static final int GALLERY_FORM_LEFT=2;		//左移式
	
	//格栅表单属性
	public YxrPermanentNumber formColCount=new YxrPermanentNumber(4L);
	public YxrPermanentMap viewMap=new YxrPermanentMap();		//容器内布局
		//画廊表单特有
	public YxrPermanentString moduleDataUuid=new YxrPermanentString();		//选中的数据集编号
	public YxrPermanentMap dataViewMap=new YxrPermanentMap();
	public YxrPermanentString listFormUuid=new YxrPermanentString();
	public YxrPermanentList listDataList=new YxrPermanentList();		//数据列表
	public YxrPermanentNumber showMaxRecordCount=new YxrPermanentNumber(3L);		//画廊引用时读取最大记录数
	public YxrPermanentBoolean needAlertWhenNoData=new YxrPermanentBoolean(false);		//无数据是否提示
	public YxrPermanentBoolean needSaveDataToCache=new YxrPermanentBoolean(true);	//是否需要将列表数据缓存
	public YxrPermanentBoolean galleryAutoChange=new YxrPermanentBoolean(true);  //画廊自动滚动
	public YxrPermanentNumber galleryDelayTime=new YxrPermanentNumber(3000L);  //画廊滚动延时
	public YxrPermanentNumber galleryRecycle=new YxrPermanentNumber(0L);  //画廊循环滚动
	public YxrPermanentBoolean showGalleryDot=new YxrPermanentBoolean(false);  //画廊显示间隔圆点
	public YxrPermanentDouble formRowHeightScale=new YxrPermanentDouble(1.0);		//单元格行高的放大倍数
	public YxrPermanentAction whenGalleryStopAction=new YxrPermanentAction();
	
	public YxrPermanentViewContainerGalleryForm() {
		super();
		viewName.elementValue="画廊列表";
		
		// These assignments run after super(), so they override any padding values it assigned,
		// leaving the gallery's content flush with its edges.
		paddingLeft.elementValue=new Long(0);		//画廊表单容器边界默认0
		paddingTop.elementValue=new Long(0);	
		paddingRight.elementValue=new Long(0);	
		paddingBottom.elementValue=new Long(0);	
	}
	
	@Override
	public void addNameView(String name, YxrPermanentView view) {
		String splitValue[]=name.split(",");
		// Names without exactly four comma parts are dropped without error. Because split discards
		// trailing empty strings, "1,2,," yields only two parts and is dropped too.
		if(splitValue.length==4){
			viewMap.elementValue.put(new YxrPermanentString(name), view);
		}
	}

	@Override
	public void delNameView(String name) {
		String splitValue[]=name.split(",");
		if(splitValue.length==4){
			// Only the column and row locate the target, so a span in the name does not widen the
			// deletion.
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
							// Breaking right after the removal keeps the iterator from advancing
							// over a changed map and limits the call to one view.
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
				// The comparison is by reference, so an equal but distinct view object is not
				// removed.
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
				// The key object's equals is given the raw name string, and the first key that
				// matches wins.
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
		// Forcing a count of at least 1 keeps the width division from dividing by zero.
		if(colCountInt<=0){
			colCountInt=1;
		}
		// For example, 400 px over 4 columns gives 100 px cells, and rows are 30 px times the row
		// scale. With no gap and a scale of 1, a point 250 px right and 40 px down gives "2,1,1,1".
		int horCellGrap=Math.max(1, curRect.width/colCountInt);
		int verCellGrap=(int)(30*formRowHeightScale.getNumberDoubleValue(1.0))+verGrap;
		// Integer division truncates toward zero, so points slightly left of or above the area
		// still map to index 0 rather than to -1.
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
			// The view must not be null because equals is called on it. An unplaced view reports
			// "0,0,1,1".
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
			// The order follows the key set's iteration, not the grid position.
			childList.add(tempView);
		}		
		return childList;
	}
	
	@Override
	public void adjustViewRect(YxrPermanentView view, YxrRectangle rect) {
		YxrRectangle viewRect=this.getTopoRectangle();
		YxrRectangle curRect=this.getChildDrawBounds(viewRect);
		int horGrap=gridHorGrap.getNumberIntValue(0);
		int verGrap=gridVerGrap.getNumberIntValue(0);
		int colCountInt=formColCount.getNumberIntValue(12);
		if(colCountInt<=0){
			colCountInt=1;
		}
		int horCellGrap=Math.max(1, curRect.width/colCountInt);
		int verCellGrap=(int)(30*formRowHeightScale.getNumberDoubleValue(1.0))+verGrap;
		//像素位置和大小四舍五入到单元格
		int left=rect.x-curRect.x;
		// Adding half a cell before dividing rounds to the nearest cell. With 100 px cells (400 px
		// over 4 columns), an offset of 149 gives column 1 and 150 gives column 2.
		left=(left+horCellGrap/2)/horCellGrap;
		int top=rect.y-curRect.y;
		top=(top+verCellGrap/2)/verCellGrap;
		int width=rect.width;
		// A 30 px wide view at 100 px cells gives (30+50)/100 = 0, which the max raises to a
		// one-column span.
		width=Math.max(1, (width+horCellGrap/2)/horCellGrap);
		int height=rect.height;
		height=Math.max(1, (height+verCellGrap/2)/verCellGrap);
		Set keySet=viewMap.elementValue.keySet();
		Iterator keyIte=keySet.iterator();
		while(keyIte.hasNext()){
			YxrPermanentString locateName=(YxrPermanentString)keyIte.next();
			YxrPermanentView subView=(YxrPermanentView)viewMap.elementValue.get(locateName);
			// Removing the view's current key first, by identity, keeps a moved view from staying
			// under its former cell.
			if(subView==view){
				viewMap.elementValue.remove(locateName);
				break;
			}
		}
		String locateName=(left+","+top+","+width+","+height);
		// The new key always has four integer parts, so every later scan can parse it.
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
					// The reach is start row plus row span: "3,0,1,4" gives 4. Without keys the
					// result stays 1.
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
					// The reach is start column plus column span: "1,0,3,1" gives 4, which equals
					// the default formColCount.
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
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorContainerGalleryForm";
	}		
}
