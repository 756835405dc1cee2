/*
 * Draws a grid of dots, three by three unless resized, and records a gesture as the ordered list
 * of dot indices the finger passes over. onDraw works out a square cell layout from the view size
 * and stores it in the drawView fields. onTouchEvent reads those fields to map a move to a cell,
 * so moves are ignored until the first draw. selectArray is shared by both: touches append to it,
 * and drawing colours the selected dots and joins them in order. When a gesture ends with at least
 * one dot, the configured action runs, and getGuesturePassword encodes the selection as one
 * character per dot.
 */
package com.galvolor.android.view.swing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentView;

/**
 * 手势密码View
 */
public class YxrAndroidViewGuesturePwd extends View{
	
    /**
     * Filled from the front with no gaps, and the first -1 ends the gesture; the index of a dot is
     * colCount * row + col, the same scheme onDraw and onTouchEvent use.
     */
    private int[] selectArray;                                   //按选中顺序存放的点编号，-1表示未选
    
    private int rowCount;                                        //显示几行数字

    private int colCount;                                        //显示几列数字
    
    private int backColor;                                       //背景色
    
    private int arcColor;                                        //没有选中的外圈颜色
    
    private int docColor;                                        //没有选中的内点颜色
    
    private int fillColor;                                       //数字部分填充颜色

    private int selectColor;                                     //选中颜色
    
    /**
     * Value 0 draws round cells with round centres, 1 square cells with square centres, 2 round
     * cells with square centres and 3 square cells with round centres; other values draw both as
     * squares.
     */
    private int drawType;                                        //绘制类型

    /**
     * Value 0 puts the grid half a gap below the top, 2 puts it flush with the bottom, and any
     * other value centres it vertically.
     */
    private int alignInt;                                        //对齐方式        
    
    private YxrPermanentAction guestureAction;                   //输入手势密码后执行的动作
    
    private YxrPermanentView guestureView;                       //触发输入手势密码动作的view
    
    /**
     * The drawView and drawReal fields are written by onDraw and hold -1 until the first draw;
     * onTouchEvent checks drawViewLeft to skip moves before then.
     */
    private int drawViewLeft;                                    //第一个绘制点的左侧距离
    
    private int drawViewSize;                                    //每个绘制点占用的位置宽度
    
    private int drawViewTop;                                     //第一行第一列绘制点的上边距离
    
    private int drawRealSize;                                    //绘制范围宽度
    
    private int drawViewBlank;                                   //页面空余位置范围
    
    /**
     * Finger position in view coordinates for the trailing line from the last selected dot; -1
     * means no trailing line is drawn.
     */
    private int lastPointX;                                      //最后一次触点位置X
    
    private int lastPointY;                                      //最后一次触点位置Y
    
	//构造方法
    public YxrAndroidViewGuesturePwd(Context context) {
        super(context);
        
        //初始化参数
        this.selectArray = new int[9];
        // Nine slots match the default 3 by 3 grid; setRowAndColCount replaces the array when the
        // grid changes.
        for(int i = 0 ; i < this.selectArray.length ; i++){
			this.selectArray[i] = -1;
		}
        this.rowCount = 3;
        this.colCount = 3;
        this.backColor = Color.WHITE;
        this.arcColor = Color.BLACK;
        this.docColor = Color.BLACK;
        this.fillColor = Color.WHITE;
        this.selectColor = Color.RED;
        this.drawType = 0;
        this.alignInt = 1;
        
        this.drawViewLeft = -1;
        this.drawViewTop = -1;
        this.drawViewSize = -1;
        this.drawRealSize = -1;
        this.drawViewBlank = -1;
        
        this.lastPointX = -1;
        this.lastPointY = -1;
    }
    
    //触屏事件
    public boolean onTouchEvent(MotionEvent me){
    	// Returns true for every event so the view keeps receiving the moves and the end of the
    	// gesture. A down event clears the old gesture, a move may add a dot, and any other action
    	// ends the gesture.
    	int eventAction = me.getAction();                    //获取事件
    	if(eventAction == MotionEvent.ACTION_DOWN){
    		this.restartGuesture();
    	}else if(eventAction == MotionEvent.ACTION_MOVE){
			// Moves are skipped until onDraw has stored the layout.
			if(this.drawViewLeft >= 0){		
				//计算当前触点所在区域
				int xPos = (int)me.getX();              //X点
				xPos -= this.drawViewLeft;
				
				int yPos = (int)me.getY();              //Y点
				yPos -= this.drawViewTop;
				
				//判断触点所在的行列
				boolean isCurDraw = false;
				// Example: with drawViewSize 270, a touch 400 px right of drawViewLeft gives
				// colIndex 1.
				int colIndex = xPos / this.drawViewSize;
				int rowIndex = yPos / this.drawViewSize;
				int selectIndex = this.colCount * rowIndex + colIndex;
				
				//判断是否在绘制区域范围内，才进行绘制
				if(selectIndex < this.selectArray.length){
					//判断点下的区域
					int tmpViewLeft = this.drawViewSize * colIndex + this.drawViewSize / 2 - this.drawViewBlank / 2;
					// tmpViewLeft is the centre of the cell's shape relative to drawViewLeft, and
					// a move counts only inside a square of side drawRealSize around it. Example:
					// size 270, blank 90 and real 180 with colIndex 1 give a centre of 270 + 135 -
					// 45 = 360 and a range of 270 to 450, so x 400 hits.
					int minX = tmpViewLeft - this.drawRealSize / 2;
					int maxX = tmpViewLeft + this.drawRealSize / 2;
					if(xPos >= minX && xPos <= maxX){
						// Same test on the vertical axis, using the row index.
						int tmpViewTop = this.drawViewSize * rowIndex + this.drawViewSize / 2 - this.drawViewBlank / 2;
						int minY = tmpViewTop - this.drawRealSize / 2;
						int maxY = tmpViewTop + this.drawRealSize / 2;
						if(yPos >= minY && yPos <= maxY){
							//判断是否已经被选中过
							boolean hasSelected = false;
							int countInt = 0;
							// A dot already in the gesture is not added again; the finger then
							// only moves the trailing line.
							while(countInt < this.selectArray.length){
								if(selectIndex == this.selectArray[countInt]){
									hasSelected = true;
									break;
								}
								countInt++;
							}
							
							//看是否可以进行选中
							if(!hasSelected){
								//选中当前数据
								countInt = 0;
								// Writes into the first free slot, so the array keeps the order in
								// which dots were chosen.
								while(countInt < this.selectArray.length){
									if(this.selectArray[countInt] == -1){
										this.selectArray[countInt] = selectIndex;
										break;
									}
									countInt++;
								}

								//重新绘制
								this.lastPointX = -1;
								this.lastPointY = -1;
								isCurDraw = true;
								this.postInvalidate();
							}
						}
					}
				}
				
				//进行触点绘制
				if(!isCurDraw){
					// Converts back to view coordinates so onDraw can draw from the last selected
					// dot to the finger.
					this.lastPointX = this.drawViewLeft + xPos;
					this.lastPointY = this.drawViewTop + yPos;
					this.postInvalidate();
				}
			}
    	}else{
    		// Up, cancel or any other action drops the trailing line and redraws the finished
    		// path; the selection itself stays until the next down event.
    		this.lastPointX = -1;
			this.lastPointY = -1;
			this.postInvalidate();
    		
    		//执行动作
        	if(this.guestureAction != null){
        		//判断手势密码是否有内容
        		String guestPwdStr = this.getGuesturePassword();
        		// An empty gesture, such as a tap that crossed no dot, does not run the action.
        		if(guestPwdStr.length() > 0){
            		YxrAndroidActionContent.exeAndroidViewAction(this.guestureAction, this.guestureView);
        		}
        	}
    	}
    	
    	return true;
    }
    
    //设置选中的手势密码
    public void setGuesturePassword(String password){
    	// A null password leaves the selection unchanged. Each character fills one slot: '0' to
    	// '9' give 0 to 9, characters above '9' count from 'A' as 10, and characters below '0'
    	// leave -1, so "0148" gives [0,1,4,8,-1,...]. Characters beyond the array length are
    	// dropped, and no redraw is requested here.
    	if(password != null){
    		//解析参数
    		int length = password.length();
    		for(int i = 0 ; i < this.selectArray.length ; i++){
                this.selectArray[i] = -1;
    			if(i < length){
        			char ch = password.charAt(i);
        			if(ch >= '0' && ch <= '9'){
        				this.selectArray[i] = ch - '0';
        			}else if(ch > '9'){
        				this.selectArray[i] = (ch - 'A') + 10;
        			}
        		}
    		}
    	}
    }
    
    //获取手势密码
    public String getGuesturePassword(){
    	//解析参数
		StringBuffer buffer = new StringBuffer();
		// Stops at the first -1, so only the leading run of selections is encoded. Example:
		// [2,4,6,-1,...] gives "246", and on a 4 by 4 grid index 12 gives 'C'.
		for(int i = 0 ; i < this.selectArray.length ; i++){
			if(this.selectArray[i] == -1){
				break;
			}else if(this.selectArray[i] <= 9){
				char ch = (char)('0' + this.selectArray[i]);
				buffer.append(ch);
			}else{
				char ch = (char)('A' + (this.selectArray[i] - 10));
				buffer.append(ch);
			}
		}
		
		//返回数据
		return buffer.toString();
    }
    
    //设置行列数
    public void setRowAndColCount(int rowCount , int colCount){
    	//解析参数
    	rowCount = rowCount < 2 ? 2 : rowCount;
    	colCount = colCount < 2 ? 2 : colCount;
    	
		// Both counts have been clamped to at least 2; the selection array is rebuilt with
		// rowCount * colCount slots and cleared, so any current gesture is lost, and the layout
		// fields change only on the next draw.
		this.rowCount = rowCount;
		this.colCount = colCount;
		this.selectArray = new int[rowCount * colCount];
		for(int i = 0 ; i < this.selectArray.length ; i++){
			this.selectArray[i] = -1;
		}
    }
    
    //设置背景色
    public void setBackColor(int backColor){
		this.backColor = backColor;
    }
    
    //设置未选中颜色
    public void setDrawColor(int arcColor , int docColor , int fillColor){
		// arcColor outlines unselected cells and docColor fills their centres, while fillColor
		// fills the inside of every cell, selected or not.
		this.arcColor = arcColor;
		this.docColor = docColor;
		this.fillColor = fillColor;
    }
    
    //设置选中颜色
    public void setSelectColor(int selectColor){
		this.selectColor = selectColor;
    }
    
    //设置绘制类型
    public void setDrawType(int drawType){
    	this.drawType = drawType;
    }
    
    //设置对齐方式
    public void setAlignInt(int alignInt){
    	this.alignInt = alignInt;
    }
    
    //设置输入手势密码后执行的动作
	public void setGuestureAction(YxrPermanentAction guestureAction , YxrPermanentView guestureView){
		// The action is run with guestureView when a non-empty gesture ends; a null action turns
		// this off.
		this.guestureAction = guestureAction;
		this.guestureView = guestureView;
	}
    
    //开始绘制
    protected void onDraw(Canvas canvas) {
    	//获取view参数
    	int width = this.getWidth();                           //宽度
    	int height = this.getHeight();                         //高度
    	
    	//绘图画笔
    	Paint paint = new Paint();
		// One Paint is created per draw and reused for every shape, so each step sets colour and
		// style before drawing.
		paint.setAntiAlias(true);                              //图像反锯齿
    	
    	//绘制背景色
    	paint.setColor(this.backColor);
    	paint.setStyle(Paint.Style.FILL);
    	canvas.drawRect(new Rect(0, 0, width, height), paint);
    	
    	//计算每个区域的大小(每个单元格占3份宽度，其中1份为空白)
    	int biscCount = 3;
    	// The width is split into colCount * 3 + 1 equal parts, each cell taking three of them.
    	// Example: width 900 with 3 columns gives a blank of 90 and a cell of 270; height 1200
    	// with 3 rows gives 120 and 360.
    	int blankWidth = width / (this.colCount * biscCount + 1);      //宽度空白
    	int cellWidth = blankWidth * biscCount;                        //宽度绘图
    	int blankHeight = height / (this.rowCount * biscCount + 1);    //高度空白
    	int cellHeight = blankHeight * biscCount;                      //高度绘图
    	
    	//取出最小的绘图高宽作为绘制大小调整(固定为正方形)
    	int cellSize = Math.min(cellWidth, cellHeight);                //单元格大小
    	// The smaller size is used so cells stay square; continuing the example, cellSize 270
    	// gives a blank of 90, a shape of 180 and a centre of half-width 30.
    	int blankSize = cellSize / biscCount;                          //空白大小
    	int realSize = cellSize - blankSize;                           //实际单元格大小
    	
    	//计算中心点大小
    	int dotSize = blankSize / 3;
    	
    	//计算起始绘制位置
    	int cellLeft = blankSize / 2 + (width - this.colCount * cellSize) / 2;
    	// Centres the grid horizontally, shifted by half a blank; in the example, 45 + (900 - 810)
    	// / 2 = 90.
    	int viewLeft = cellLeft;
    	int cellTop = (height - this.rowCount * cellSize) / 2;
    	// Vertical start by alignInt: centred gives (1200 - 810) / 2 = 195 in the example, 0 gives
    	// 45 and 2 gives 390.
    	if(this.alignInt == 0){
    		cellTop = blankSize / 2;
    	}else if(this.alignInt == 2){
    		cellTop = height - this.rowCount * cellSize;
    	}
    	int viewTop = cellTop;
    	
    	//记录上次绘制的的数据
    	if(this.drawViewLeft != viewLeft){
    		// The layout is stored for onTouchEvent, which converts touch points with these same
    		// values.
    		this.drawViewLeft = viewLeft;
    	}
    	if(this.drawViewTop != viewTop){
    		this.drawViewTop = viewTop;
    	}
    	if(this.drawViewSize != cellSize){
    		this.drawViewSize = cellSize;
    	}
    	if(this.drawRealSize != realSize){
    		this.drawRealSize = realSize;
    	}
    	if(this.drawViewBlank != blankSize){
    		this.drawViewBlank = blankSize;
    	}

    	//绘制所有指定的内容
    	int countInt = 0;
    	// Draws the cells row by row; the index colCount * row + col matches what onTouchEvent
    	// stores in selectArray.
    	while(countInt < this.rowCount){
    		cellLeft = viewLeft;
    		cellTop = viewTop + (cellSize * countInt);

        	int colCountInt = 0;
        	while(colCountInt < this.colCount){
				//获取绘制颜色
	    		int curArcColor = this.arcColor;
	    		int curDotColor = this.docColor;
	    		int dotIndex = this.colCount * countInt + colCountInt;
        		// A selected cell uses selectColor for both its outline and its centre.
        		if(this.isSelectedIndex(dotIndex)){
        			curArcColor = this.selectColor;
        			curDotColor = this.selectColor;
        		}

	    		//绘制外标识
	    		RectF outerRect = new RectF(cellLeft, cellTop, cellLeft + realSize, cellTop + realSize);
	    		RectF innerRect = new RectF(realSize / 2 + cellLeft - dotSize, realSize / 2 + cellTop - dotSize, realSize / 2 + cellLeft + dotSize, realSize / 2 + cellTop + dotSize);
        		
	    		//绘制外框填充
		    	paint.setColor(this.fillColor);
		    	paint.setStyle(Paint.Style.FILL);
	    		// The fill is drawn before the outline so the 3 px stroke stays visible over it.
	    		if(this.drawType == 0 || this.drawType == 2){
		    		canvas.drawArc(outerRect, 0, 360, true, paint);
	    		}else{
		            canvas.drawRect(outerRect, paint);
	    		}
	    		
        		//绘制外线
	        	paint.setColor(curArcColor);
		    	paint.setStyle(Paint.Style.STROKE);
		    	paint.setStrokeWidth(3.0f);
	    		if(this.drawType == 0 || this.drawType == 2){
		    		canvas.drawArc(outerRect, 0, 360, true, paint);
	    		}else{
		            canvas.drawRect(outerRect, paint);
	    		}
	
	    		//绘制内标识
	    		paint.setColor(curDotColor);
    			paint.setStyle(Paint.Style.FILL);
	    		canvas.drawArc(innerRect, 0, 360, true, paint);
	    		// The centre shape follows drawType: round for 0 and 3, square otherwise.
	    		if(this.drawType == 0 || this.drawType == 3){
		    		canvas.drawArc(innerRect, 0, 360, true, paint);
	    		}else{
            		canvas.drawRect(innerRect, paint);
	    		}
	    		
	    		//设置下次绘制的位置
	    		cellLeft += cellSize;
        		colCountInt++;
        	}
    		
        	countInt++;
        }
    	
    	//绘制连线，首先添加所有的第一个点
    	paint.setColor(this.selectColor);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(5.0f);

    	// Joins the centres of the selected dots in the order chosen; with nothing selected no
    	// line is drawn and prevX stays -1.
    	int prevInt = this.selectArray[0];
    	int prevX = -1;
    	int prevY = -1;
    	if(prevInt >= 0){
			int rowIndex = prevInt / this.colCount;
			int colIndex = prevInt % this.colCount;
			// Example from above: index 5 is row 1, column 2, so x = 540 + 90 + 90 = 720 and y =
			// 270 + 195 + 90 = 555.
			prevX = cellSize * colIndex + viewLeft + realSize / 2;
			prevY = cellSize * rowIndex + viewTop + realSize / 2;

	    	countInt = 1;
	    	while(countInt < this.selectArray.length){
	    		int nextInt = this.selectArray[countInt];
	    		if(nextInt == -1){
	    			break;
	    		}

	    		int rowIndex1 = nextInt / this.colCount;
				int colIndex1 = nextInt % this.colCount;
				int nextX = cellSize * colIndex1 + viewLeft + realSize / 2;
				int nextY = cellSize * rowIndex1 + viewTop + realSize / 2;
				canvas.drawLine(prevX, prevY, nextX, nextY, paint);
	    		prevX = nextX;
	    		prevY = nextY;
	
	    		//添加到链
	    		countInt++;
	    	}
    	}
    	
    	//绘制最后一次移动的点
		if(this.lastPointX >= 0 && this.lastPointY >= 0){
			// The trailing line runs from the last joined centre to the finger, and only when a
			// dot is already selected.
			if(prevX > 0 && prevY > 0){
				canvas.drawLine(prevX, prevY, this.lastPointX, this.lastPointY, paint);
			}
		}
    }
    
    //判断是否是指定位置
    private boolean isSelectedIndex(int dotIndex){
    	// Scans the whole array, so an index counts as selected in whatever slot it sits.
    	int countInt = 0;
		while(countInt < this.selectArray.length){
			if(dotIndex == this.selectArray[countInt]){
				return true;
			}
			countInt++;
		}
		
		//未选中
		return false;
    }
    
    //重新启动手势密码
    private void restartGuesture(){
		// Clears every slot so a new gesture starts empty, then redraws to remove the old path.
		for(int i = 0 ; i < this.selectArray.length ; i++){
			 this.selectArray[i] = -1;
		}

		this.postInvalidate();
    }
}
