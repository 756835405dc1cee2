/*
 * Draws a multi-series line chart on a View and turns taps on its legend or x-axis labels into a
 * click action. initReportData, or one of the empty-state initializers, fills groupMap, nameList
 * and maxNumber. onDraw reads these to lay out the grid, axes, labels, one polyline per group and
 * a centered legend, and records the hit rectangles of the labels and legend entries. onTouchEvent
 * relies on those rectangles and on the lineWidth from the latest onDraw, so hit testing and drag
 * limits follow the most recent draw. Dragging moves the whole view sideways inside its parent
 * rather than scrolling its content.
 */
package com.galvolor.android.view.complex.swing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentDouble;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentReportLine;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrAndroidReportLine extends View{ 
	/**
	 * Series colors, chosen by the group's position in groupMap iteration; a tenth group reuses
	 * the first color.
	 */
	private static final int[] LINE_COLOR={Color.RED,Color.GREEN,Color.BLUE,Color.YELLOW,Color.MAGENTA,Color.CYAN,0xFFFF8888,0xFF88FF88,0xFF8888FF};
	
	
	/**
	 * Supplies the padding used by onDraw and the click action run on a tap.
	 */
	private YxrPermanentViewComponentReportLine lineModel;
	
	/**
	 * Only its width is read, as the visible width the drag clamp compares lineWidth against.
	 */
	private YxrRectangle lineRect;
	
	/**
	 * Group name to values keyed by x-axis name and stored as Double, plus a "UUID" String entry;
	 * onDraw plots any non-Double entry as 0.
	 */
	private Map<String,Map<String,Object>> groupMap=new HashMap<String,Map<String,Object>>();
	/**
	 * X-axis names in first-seen order; name i is drawn at originX+i*gridWidth.
	 */
	private List<String> nameList=new ArrayList<String>();
	/**
	 * Top of the y scale; initReportData leaves it at the largest value (at least 100) plus 10%.
	 */
	private int maxNumber=100;
	
	/**
	 * Filled by onDraw in the same order as groupValueList, so index i of each list describes the
	 * same legend entry.
	 */
	private List<Rect> groupLocateList=new ArrayList<Rect>();
	private List<String> groupValueList=new ArrayList<String>();
	/**
	 * Index-aligned with nameList: bounds of each x label, used to detect taps.
	 */
	private List<Rect> nameLocateList=new ArrayList<Rect>();
	
	/**
	 * Set in onDraw and read by the drag clamp; it is 0 until the first draw.
	 */
	private int lineWidth;
	/**
	 * pressX, pressY and pressT record where and when the current touch began, to tell a tap from
	 * a drag.
	 */
	private float pressX;
	private float pressY;
	/**
	 * Reference x for drag offsets, set only on press.
	 */
	private float movelX;
	private long pressT;
	/**
	 * Result of the last tap; both are reset on every tap.
	 */
	private String selectGroup;
	private String selectName;
	
	
		   
    /**
     * No data is loaded here; the first onDraw falls back to the "no data" series.
     */
    public YxrAndroidReportLine(Context context,YxrPermanentViewComponentReportLine lineModel,YxrRectangle lineRect) { 
        super(context); 
        
        this.lineModel=lineModel;
        this.lineRect=lineRect;
    } 
    
    @Override
    public void onDraw(Canvas canvas){
    	//画表格
    	Paint drawPaint=new Paint();
    	drawPaint.setAntiAlias(true);
    	drawPaint.setTextSize(YxrAndroidUIManager.getInstance().getDefaultTextSize());
    	//计算绘图有效范围
    	YxrRectangle paddingRect=lineModel.getPaddingRect();
    	paddingRect=YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
    	Rect txtRect=new Rect();
    	int viewLeft=this.getLeft();
    	int viewTop=this.getTop();
    	int viewRight=this.getRight();
    	int viewBottom=this.getBottom();
    	//得到y轴最大字的长度
    	String maxNumStr=""+maxNumber;
    	// The y-label column width is measured from maxNumber's text.
    	drawPaint.getTextBounds(maxNumStr, 0, maxNumStr.length(), txtRect);
    	int yTxtWidth=txtRect.width();
    	
    	// One row height is reserved for the x labels under the axis and another for the legend
    	// above the plot.
    	int xTxtHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
    	
    	// Plot width is the view width minus left and right padding, the y-label column and a 30px
    	// margin; it can grow further below.
    	lineWidth=viewRight-viewLeft-paddingRect.x-paddingRect.width-yTxtWidth-30;
    	// initNoLineData also posts an invalidate, so one more draw follows, and by then the lists
    	// are not empty.
    	if(nameList.size()==0||groupMap.size()==0){
    		//没有数据时初始化空数据
    		initNoLineData(); 
    	}
    
    	//x轴需要总长度lineWidth，尽量分为一个合适的长度
    	int gridWidth=0;
    	for(int i=0;i<nameList.size();i++){
    		String lineName=nameList.get(i);
    		drawPaint.getTextBounds(lineName, 0, lineName.length(), txtRect);
    		if(txtRect.width()>gridWidth){
    			gridWidth=txtRect.width();
    		}
    	}
    	// Cell width comes from the widest name: the default row height if every name is empty,
    	// capped at 120, otherwise plus a 10px gap.
    	if(gridWidth==0){
    		gridWidth=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
    	}else if(gridWidth>120){
    		gridWidth=120;
    	}else{
    		gridWidth=gridWidth+10;
    	}   
    	// When the names fit, they are spread so the first sits on the origin and the last at the
    	// right end: lineWidth 600 with 4 names of width 60 gives 240<600, so gridWidth becomes
    	// 200.
    	if(nameList.size()>1){
    		if(nameList.size()*gridWidth<lineWidth){
        		gridWidth=lineWidth/(nameList.size()-1);
        	} 
    	}
    	
    	
    	//y轴需要总长度lineHeight，尽量分为一个合适的长度
    	int lineHeight=viewBottom-viewTop-paddingRect.y-paddingRect.height-xTxtHeight-xTxtHeight;
    	// Aims for 10 rows, clamped to 20..60px; a lineHeight of 400 gives 40.
    	int gridHeight=lineHeight/10;
    	if(gridHeight<20){//尽量10个格子 20*10=200
    		gridHeight=20;
    	}else if(gridHeight>60){
    		gridHeight=60;
    	} 
    	
    	
    	// When the names need more room, lineWidth extends past the view and the drag in
    	// onTouchEvent brings the rest into sight.
    	if(nameList.size()*gridWidth>lineWidth){
    		//数据过多时加长x轴
    		lineWidth=nameList.size()*gridWidth;
    	}
    	
    	// Origin in view-local coordinates: right of the y-label column and above the x-label row.
    	int originX=paddingRect.x+yTxtWidth+3;//原点X
    	int originY=viewBottom-viewTop-paddingRect.height-xTxtHeight;//原点Y
    	
    	drawPaint.setStyle(Style.STROKE);
    	drawPaint.setColor(Color.LTGRAY);
    	//画表格
    	for(int tempGrid=originX+gridWidth;tempGrid<originX+lineWidth;tempGrid=tempGrid+gridWidth){
    		//画竖线
    		canvas.drawLine(tempGrid,originY,tempGrid,originY-lineHeight, drawPaint);
    	}
    	for(int tempGrid=originY- gridHeight;tempGrid>originY-lineHeight;tempGrid=tempGrid-gridHeight){
    		//画横线
    		canvas.drawLine(originX, tempGrid, originX+lineWidth, tempGrid, drawPaint);
    	}
    	//画黑的坐标轴 
    	drawPaint.setColor(Color.BLACK);
    	canvas.drawLine(originX,originY,originX+lineWidth,originY, drawPaint);
    	canvas.drawLine(originX,originY,originX,originY-lineHeight, drawPaint);
    	
    	//画x轴文字
    	drawPaint.setColor(Color.BLACK);
    	int tempGrid=originX;
    	int drawTextSize=(int)drawPaint.getTextSize();
    	nameLocateList.clear();
    	for(int i=0;i<nameList.size();i++){
    		String lineName=nameList.get(i);
    		drawPaint.getTextBounds(lineName, 0, lineName.length(), txtRect);
    		// Each label is centered on its point, with its baseline text size plus 5px below the
    		// axis.
    		int lineNameLeft=tempGrid-txtRect.width()/2;
    		int lineNameTop=originY+drawTextSize+5;
    		canvas.drawText(lineName, lineNameLeft,lineNameTop,drawPaint);
    		
    		// The hit rectangle spans the label width and runs from the axis to 10px below the
    		// text height, in the same local coordinates as touch events.
    		nameLocateList.add(new Rect(lineNameLeft,originY,lineNameLeft+txtRect.width(),originY+drawTextSize+10));
    		
    		tempGrid=tempGrid+gridWidth;
    	}
        
    	drawPaint.setColor(Color.BLACK);
    	//y坐标文字 可以保证所有的y坐标文字都在格子里（0除外）
        //y坐标格子数目（无法整除进1）
    	int yCellCount=(gridHeight-1+lineHeight)/gridHeight;
    	// Only zero is guarded, which keeps the division below valid.
    	if(yCellCount==0){
    		yCellCount=1;//防止出现意外
    	}
        //y坐标每个格子对应的数
        int yCellNumber=(maxNumber+(yCellCount-1))/yCellCount;
        int tempNumb=0;
    	tempGrid=originY;
    	int yTextX=originX-yTxtWidth-3;
    	int yTextY=originY;
    	FontMetrics fm=drawPaint.getFontMetrics();
    	// Vertical offset of the legend text baseline, from the text size and font metrics, where
    	// ascent is negative.
    	int topDisp=(int) (drawPaint.getTextSize()+fm.ascent/2-fm.descent / 2);
    	
    	// One label per horizontal grid line, starting with 0 on the axis; with lineHeight 400,
    	// gridHeight 40 and yCellNumber 11 it writes 0, 11, … 99.
    	while(tempGrid>originY-lineHeight){
    		String tempNumStr=""+tempNumb;
    		canvas.drawText(tempNumStr, yTextX, yTextY, drawPaint);
    		tempNumb=tempNumb+yCellNumber;
    		tempGrid=tempGrid-gridHeight;
    		yTextY=yTextY-gridHeight;
    	}
    	
    	//计算一共所有组的图标宽度和名字宽度
    	int groupNameWidth=0;
    	Set<String> keySet=groupMap.keySet();
    	Iterator<String> keyIte=keySet.iterator();
    	while(keyIte.hasNext()){
    		String groupName=keyIte.next();
    		drawPaint.getTextBounds(groupName, 0, groupName.length(), txtRect);
    		// Each legend entry takes a 20px icon, a 5px gap, the text and another 5px, which is
    		// text width plus 30, the same advance used when drawing.
    		groupNameWidth=groupNameWidth+txtRect.width()+20+10;
    	}
    	
    	// Centers the whole legend horizontally in the view.
    	int groupIconLeft=(viewRight-viewLeft)/2-groupNameWidth/2;
    	// The 20px icon is centered at xTxtHeight/2 below the top padding.
    	int groupIconTop=paddingRect.y+xTxtHeight/2-10;
    	int groupTextTop=paddingRect.y+xTxtHeight/2+topDisp;
    	//画各组折线和顶部居中的组图标
    	int lineIndex=0;
    	keyIte=groupMap.keySet().iterator();
    	groupLocateList.clear();
        groupValueList.clear();
    	while(keyIte.hasNext()){
    		String groupName=keyIte.next();
    		Map<String,Object> groupData=groupMap.get(groupName);
    		
    		drawPaint.setColor(LINE_COLOR[lineIndex%LINE_COLOR.length]);
    		//画当前折线
    		int lineDotX=originX;
    		int lineDotY=0;
    		for(int i=0;i<nameList.size();i++){
    			String lineName=nameList.get(i);
    			Object lineObj=groupData.get(lineName);
    			// A missing or non-Double value is plotted as 0.
    			Double lineDbl=lineObj instanceof Double?(Double)lineObj:null;
    			if(lineDbl==null){
    				lineDbl=new Double(0);
    			}
    			if(i==0){//起点不用画线
    				// Height is the value in cells times pixels per cell: value 55, yCellNumber
    				// 11, gridHeight 40 puts the point 200px above the axis. The first point only
    				// sets the start and gets no marker.
    				lineDotY=originY-(int)(lineDbl/yCellNumber*gridHeight);
    			}else{
	    			int tempDotX=originX+i*gridWidth;
	    			int tempDotY=originY-(int)(lineDbl/yCellNumber*gridHeight);
	    			
	    			drawPaint.setStyle(Style.STROKE);
	    			canvas.drawLine(lineDotX, lineDotY, tempDotX, tempDotY,drawPaint);
	    			
	    			drawPaint.setStyle(Style.FILL);
	    			// 4x4 marker on each point after the first.
	    			canvas.drawRect(new Rect(tempDotX-2,tempDotY-2,tempDotX+2,tempDotY+2), drawPaint);
	    			//记住上次画点
	    			lineDotX=tempDotX;
	    			lineDotY=tempDotY;
    			}
    		}
    		//画图标
    		drawPaint.getTextBounds(groupName, 0, groupName.length(), txtRect);
    		// The legend hit rectangle covers the icon, the text and 10px more, and is 20px tall.
    		groupLocateList.add(new Rect(groupIconLeft,groupIconTop,groupIconLeft+txtRect.width()+20+10,groupIconTop+20));
    		groupValueList.add(groupName);
    		
    		drawPaint.setStyle(Style.FILL);
    		canvas.drawRect(new Rect(groupIconLeft,groupIconTop,groupIconLeft+20,groupIconTop+20),drawPaint);
    		groupIconLeft=groupIconLeft+20+5;
    		
    		canvas.drawText(groupName, groupIconLeft,groupTextTop, drawPaint);
    		groupIconLeft=groupIconLeft+txtRect.width()+5;
    		
    		lineIndex++;
    	}
    	
    }
    
    //触屏事件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	// Always true, so the view keeps receiving move and up events after a down.
    	boolean touchOk=true;
    	
    	int ex=(int) ev.getX();
    	int ey=(int) ev.getY();
    	
    	int action=ev.getAction();
    	if(action==MotionEvent.ACTION_DOWN){
    		pressX=ev.getX();
    		pressY=ev.getY();
    		pressT=System.currentTimeMillis();
    		movelX=pressX;
    	}else if(action==MotionEvent.ACTION_MOVE){
    		float lastX=ev.getX();
    		float dispX=lastX-movelX;
    		//移动
    		//注意移动有边界
    		float viewLeft=this.getLeft();
        	float viewTop=this.getTop();
        	float viewRight=this.getRight();
        	float viewBottom=this.getBottom();
    		int viewWidth=(int)(viewRight-viewLeft);
    		int viewHeight=(int)(viewBottom-viewTop);
    		// getX is local to this already moved view, so viewLeft+dispX equals the finger's x in
    		// the parent minus pressX, which keeps the grabbed point under the finger.
    		int moveLeft=(int)(viewLeft+dispX);
    		int moveTop=(int)viewTop;
    		//检查移动的边界
    		if(moveLeft<Math.min(0,lineRect.width-lineWidth-10)){
    			moveLeft=Math.min(0,lineRect.width-lineWidth-10);
    		}else if(moveLeft>0){
    			moveLeft=0;
    		}
    		this.layout(moveLeft, moveTop, moveLeft+viewWidth,moveTop+viewHeight);
    	}else if(action==MotionEvent.ACTION_UP){
    		float lastX=ev.getX();
    		float lastY=ev.getY();
    		long lastT=System.currentTimeMillis();
    		// A tap is under 300ms and under 10px on each axis; any other release leaves the
    		// previous selection untouched.
    		if(lastT-pressT<300&&Math.abs(lastX-pressX)<10&&Math.abs(lastY-pressY)<10){
    			//所有的边界点（包括组图标）都是全框 
    			selectGroup=null;
    			selectName=null;
    			if(selectGroup==null){
    				for(int i=0;i<groupLocateList.size();i++){
	    				Rect groupRect=groupLocateList.get(i);
	    				if(ex>=groupRect.left&&ex<=groupRect.right&&ey>=groupRect.top&&ey<=groupRect.bottom){
	    					selectGroup=groupValueList.get(i);
	    					break;
	    				}
	    			}
    			}
    			// Legend hits win; names are checked only when no legend entry was hit, with edges
    			// inclusive.
    			if(selectGroup==null){
    				for(int i=0;i<nameLocateList.size();i++){
    					Rect groupRect=nameLocateList.get(i);
    					if(ex>=groupRect.left&&ex<=groupRect.right&&ey>=groupRect.top&&ey<=groupRect.bottom){
	    					selectName=nameList.get(i);
	    					break;
	    				} 
    				}
    			}
    			// The action runs only when something was hit and the click action has at least
    			// one unit.
    			if(selectGroup!=null||selectName!=null){
	    			//直接执行动作
		            if (lineModel.clickAction!=null&&lineModel.clickAction.actionUnitList!=null&&lineModel.clickAction.actionUnitList.elementValue.size() > 0) {
		                YxrAndroidActionContent.exeAndroidViewAction(lineModel.clickAction,lineModel);
		            } 
    			}
    		}
    	}
    	return touchOk;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
    	//讲自己占满窗口
    	int lineHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The round trip returns the same size, so the view takes exactly the offered width and
        // height whatever the mode.
        lineHeight = MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(lineHeight, MeasureSpec.EXACTLY));
        int lineWidth = MeasureSpec.getSize(widthMeasureSpec);
        lineWidth = MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.EXACTLY));
        setMeasuredDimension(lineWidth, lineHeight);
    	
    }
    
    //得到选定的值（返回null不是选定组或值）
    public String getSelectedGroup(){
    	// Null unless the last tap hit a legend entry.
    	return selectGroup;
    }
    public String getSelectedName(){
    	// Null unless the last tap hit an x label and no legend entry.
    	return selectName;
    }
    
    //初始化没有数据
    public void initNoLineData(){
    	// One empty name and one "no data" group valued 0 give onDraw something to draw;
    	// postInvalidate may be called from any thread.
    	groupMap.clear();
    	nameList.clear();
    	nameList.add("");
    	//增加一条空数据
    	Map<String,Object> damiMap=new HashMap<String,Object>();
    	groupMap.put("no data", damiMap);
    	damiMap.put("UUID", "");
    	damiMap.put("", new Double(0));
    	
    	maxNumber=100;
    	postInvalidate();
    }
    //初始化正在读取数据
    public void initLoadErrorData(){
    	// Same placeholder under "loading", but no redraw is requested, so it shows at the next
    	// draw.
    	groupMap.clear();
    	nameList.clear();
    	nameList.add("");
    	//增加一条空数据
    	Map<String,Object> damiMap=new HashMap<String,Object>();
    	groupMap.put("loading", damiMap);
    	damiMap.put("UUID", "");
    	damiMap.put("", new Double(0));
    	
    	maxNumber=100;
    }
   
    
    public void initReportData(YxrPermanentPageData pageData){
       if(pageData==null||pageData.dataList==null||pageData.dataList.elementValue==null||pageData.dataList.elementValue.size()==0){
    	   //没有数据  
    	   initNoLineData();
       }else { 
	       //按全部数据找出最大的值，决定y轴大小
	       groupMap.clear();
	       nameList.clear();
	       // Restarting at 100 keeps the scale from ever dropping below 100.
	       maxNumber=100;
	       List<?> dataList=pageData.dataList.elementValue;
	       
	       for(int i=0;i<dataList.size();i++){
	    	   // Each element is cast to YxrPermanentMap; NORTH gives the x name, WEST the value,
	    	   // CENTER the group, and UUID is stored per group.
	    	   YxrPermanentMap dataMap=(YxrPermanentMap)dataList.get(i);
	    	   AYxrPermanentObject uuidObj=(AYxrPermanentObject)dataMap.elementValue.get(new YxrPermanentString("UUID"));
	    	   AYxrPermanentObject nameObj=(AYxrPermanentObject)dataMap.elementValue.get(new YxrPermanentString("NORTH"));
	    	   AYxrPermanentObject valueObj=(AYxrPermanentObject)dataMap.elementValue.get(new YxrPermanentString("WEST"));
	    	   AYxrPermanentObject groupObj=(AYxrPermanentObject)dataMap.elementValue.get(new YxrPermanentString("CENTER"));
	    	   String nameStr;
	    	   if(nameObj==null){
	    		   nameStr="";
	    	   }else{
	    		   nameStr=nameObj.toString();
	    	   }
	    	   // Names are deduplicated and keep first-seen order.
	    	   if(nameList.indexOf(nameStr)==-1){
	    		   nameList.add(nameStr);
	    	   }
	    	   String groupStr=null;    
	    	   if(groupObj==null){
	    		   groupStr="";
	    	   }else{
	    		   groupStr=groupObj.toString();
	    	   }
	    	   Map<String,Object> groupData=groupMap.get(groupStr);
	    	   if(groupData==null){
	    		   groupData=new HashMap<String,Object>();
	    		   groupMap.put(groupStr, groupData);
	    	   }
	    	   // Each row of a group overwrites its UUID, so the last row's value remains.
	    	   groupData.put("UUID", uuidObj==null?"":uuidObj.toString());
	    	   Double valueDbl=null;
	    	   // Numbers and doubles are read directly; anything else is parsed from its text, and
	    	   // a parse failure is swallowed and becomes 0.
	    	   if(valueObj!=null){
	    		   if(valueObj instanceof YxrPermanentNumber){
	    			   YxrPermanentNumber numObj=(YxrPermanentNumber)valueObj;
	    			   if(numObj.elementValue!=null){
	    				   valueDbl=new Double(numObj.getNumberLongValue(0L));
	    			   }
	    		   }else if(valueObj instanceof YxrPermanentDouble){
	    			   YxrPermanentDouble dblObj=(YxrPermanentDouble)valueObj;
	    			   if(dblObj.elementValue!=null){
	    				   valueDbl=dblObj.elementValue;
	    			   }
	    		   }else{
		    		   try{
		    			   valueDbl=new Double(valueObj.toString());
		    		   }catch (Exception ex) {}
	    		   }
	    	   }
	    	   if(valueDbl==null){
	    		   valueDbl=new Double(0.0);
	    	   }
	    	   // intValue truncates, so 99.9 does not raise the scale.
	    	   if(valueDbl.intValue()>maxNumber){
	    		   maxNumber=valueDbl.intValue();
	    	   }
	    	   // A repeated name and group pair replaces the earlier value.
	    	   groupData.put(nameStr, valueDbl);
	       }
	       // Integer 10% headroom: a maximum of 250 gives 275, and values that never pass 100 give
	       // 110.
	       maxNumber=maxNumber+maxNumber/10;//最大值多加10%
	       postInvalidate();
       }
    }
}
