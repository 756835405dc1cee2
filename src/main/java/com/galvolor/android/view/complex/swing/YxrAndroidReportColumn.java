/*
 * Draws a grouped bar chart on an Android view and handles touch for sideways dragging and tap
 * selection. initReportData turns page-data rows into a map from group name to a map of name to
 * value, plus an ordered name list and an axis maximum, then asks for a redraw; initNoLineData and
 * initLoadErrorData put in a single placeholder group instead. onDraw lays out the grid, axis
 * labels, a legend row and the bars, and records legend and name-label rectangles that
 * onTouchEvent hit-tests on a tap. onMeasure widens the view so every name slot fits, and dragging
 * is bounded by the model rectangle and the chart width from the last draw.
 */
package com.galvolor.android.view.complex.swing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.galvolor.permanent.YxrPermanentViewComponentReportColumn;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 表示转向柱图
 *
 */
public class YxrAndroidReportColumn extends View {
	/**
	 * Fill colors chosen by group position: the legend swatch and bars of group j both use entry j
	 * modulo the array length, so one group keeps one color in both places.
	 */
	private static final int[] LINE_COLOR = new int[] {-65536, -16711936, -16776961, -256, -65281, -16711681, -30584, -7798904, -7829249};

	/* --------------- 组件的属性
	 *
	 */
	/**
	 * 组件配置
	 */
	private YxrPermanentViewComponentReportColumn columnModel = null;
	/**
	 * 组件的边界大小
	 */
	private YxrRectangle columnRect = null;

	/**
	 * 组件内容
	 * 外层结构是Map<String, Map<String, Double>>, 对于Key:Group Value:Map, 即数据的组排序名称, 数据子Map用来被显示, 数据子Map的结构为Map<String, Double>，其中key表示数据名称, Double表示数据值.
	 * 例如  燃油  Map<柴油, 123视图编号>
	 */
	private Map groupMap = new HashMap();
	/**
	 * 组件名称排序
	 */
	private List nameList = new ArrayList();
	/**
	 * 组件数据集合中的最大值
	 */
	private int maxNumber = 100;

	/**
	 * 所有组件的显示位置
	 */
	private List groupLocateList = new ArrayList();
	/**
	 * 所有组件的显示位置对应的数值
	 */
	private List groupValueList = new ArrayList();

	/**
	 * 所有组件名称的显示位置
	 */
	private List nameLocateList = new ArrayList();

	/**
	 * 宽度
	 */
	private int columnWidth = 0;
	/*
	 * 选择
	 */

	private String selectGroup = null;
	/**
	 * Set from nameList only when a tap hit no legend entry, so after a tap at most one of the two
	 * selections is non-null.
	 */
	private String selectName = null;

	/*
	 * 鼠标属性
	 *
	 */
	private float pressX;
	private float pressY;
	/**
	 * Press time in milliseconds; a release within 300 ms and within 10 px of the press point
	 * counts as a tap.
	 */
	private long pressT;
	/**
	 * Horizontal drag reference, assigned only at ACTION_DOWN.
	 */
	private float movelX;

	/**
	 * The model supplies padding and the click action; the rectangle's width sets how far left the
	 * view may be dragged.
	 */
	public YxrAndroidReportColumn(Context context, YxrPermanentViewComponentReportColumn model, YxrRectangle rect) {
		 super(context);
		 columnModel = model;
		 columnRect = rect;
	}

	/**
	 * 绘图方法
	 */
	public void onDraw(Canvas g) {
		Paint drawPaint = new Paint();
		drawPaint.setAntiAlias(true);
		drawPaint.setTextSize(YxrAndroidUIManager.getInstance().getDefaultTextSize());
		YxrRectangle paddingRect = columnModel.getPaddingRect();

        	// Paddings from the model are converted by the UI manager before any layout arithmetic
        	// uses them.
        	paddingRect= YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
        	Rect txtRect = new Rect();

		int viewLeft = getLeft();
	        int viewTop = getTop();
	        int viewRight = getRight();
	        int viewBottom = getBottom();

		String maxNumStr = "" + maxNumber;
		// Reserves a left margin as wide as the text of maxNumber for the y-axis labels.
		drawPaint.getTextBounds(maxNumStr, 0, maxNumStr.length(), txtRect);
		int yTxtWidth = txtRect.width();
		int xTxtHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();

		//宽度
		columnWidth = viewRight-viewLeft-paddingRect.x-paddingRect.width-yTxtWidth - 30;

		// Empty data is replaced by the placeholder before layout, so the sizes below always see
		// at least one name and one group.
		if(nameList.size() == 0 || groupMap.size() == 0) {
			initNoLineData();
		}

		//求出组件的宽度（至少是组件种类的宽度）
		int cellColumnWidth = 20;

	    // Each name slot holds one 20 px cell per group plus one spare cell and grows to the
	    // widest name label; with 3 groups it is 80 px, or 95 px if a name measures 95.
	    int gridWidth = cellColumnWidth * groupMap.size() + cellColumnWidth;
	    for(int i = 0; i < nameList.size(); i ++) {
	    	String columnName = (String) nameList.get(i);
		drawPaint.getTextBounds(columnName, 0, columnName.length(), txtRect);
	    	if(txtRect.width() > gridWidth) {
	    		gridWidth = txtRect.width();
	    	}
	    }
		// Subtracts two text rows, one for the legend above the plot and one for the name labels
		// below it.
		int columnHeight = viewBottom-viewTop-paddingRect.y-paddingRect.height-xTxtHeight-xTxtHeight;

		// The plot is split into ten bands clamped to 20..60 px: height 300 gives 30, 150 gives
		// 20, 800 gives 60.
		int gridHeight = columnHeight / 10;	//高度分为10个区域
		if(gridHeight < 20) {
			gridHeight = 20;	//高度至少应大于组件种类的最小宽度
		} else if (gridHeight > 60) {
			gridHeight = 60;
		}

		//组件的显示位置以组件为主，所以如果求出的组件个数乘以组件的最小单位宽度大于columnWidth，则表用columnWidth表示。
		if ((nameList.size() * gridWidth) > columnWidth) {
			// Stored in the field, this width also sets the drag limit in onTouchEvent; 12 names
			// of 80 px make it 960.
			columnWidth = nameList.size() * gridWidth;
		}
		int originX = paddingRect.x + yTxtWidth + 3;		//原点
		int originY = viewBottom-viewTop-paddingRect.height-xTxtHeight;		//原点
		drawPaint.setStyle(Style.STROKE);
		drawPaint.setColor(Color.LTGRAY);
		int tempGrid = originY - gridHeight;
		// Gridlines go up one band at a time while still strictly below the plot top.
		while(tempGrid > originY-columnHeight) {
			g.drawLine(originX, tempGrid, originX + columnWidth, tempGrid, drawPaint);
			tempGrid = tempGrid - gridHeight;
		}
		drawPaint.setColor(Color.BLACK);
		g.drawLine(originX, originY, originX + columnWidth, originY, drawPaint);	//先画横线
		g.drawLine(originX, originY, originX, originY - columnHeight, drawPaint);		//再画竖线

		//再画组件名称
		drawPaint.setColor(Color.BLACK);
		tempGrid = originX;
		int drawTextSize = (int) drawPaint.getTextSize();

		// Rebuilt on each draw so entry i lines up with nameList entry i, which the tap test
		// relies on.
		nameLocateList.clear();
		for(int i = 0; i < nameList.size(); i ++) {
			String columnName = (String) nameList.get(i);
			drawPaint.getTextBounds(columnName, 0, columnName.length(), txtRect);
			// Centers the label over the bar part of the slot, leaving out the spare cell: slot
			// 80, cell 20, text 30 gives slot left plus 15.
			int columnNameLeft = tempGrid + (gridWidth-cellColumnWidth)/2 - txtRect.width()/2;
			int columnNameTop = originY + drawTextSize + 5;
			g.drawText(columnName, columnNameLeft, columnNameTop, drawPaint);

			nameLocateList.add(new Rect(columnNameLeft, originY, columnNameLeft + txtRect.width(), originY + drawTextSize+10));
			tempGrid += gridWidth;
		}

		//画纵坐标文字
		drawPaint.setColor(Color.BLACK);
		// Band count is the ceiling of columnHeight / gridHeight: 300/30 gives 10, 305/30 gives
		// 11; it is forced to 1 to avoid dividing by zero next.
		int yCellCount = (columnHeight-1+gridHeight)/gridHeight;
		if(yCellCount == 0) {
			yCellCount = 1;
		}
		// Value per band, rounded up so the bands cover maxNumber: 110 over 10 bands gives 11; bar
		// heights below scale by the same number.
		int yCellNumber = (maxNumber + (yCellCount - 1))/yCellCount;
		tempGrid = originY;
		int tempNumb = 0;
		int yTextX = originX - yTxtWidth - 3;
		int yTextY = originY;
	    Paint.FontMetrics fm = drawPaint.getFontMetrics();
	    // Offset added to the legend text baseline, taken from the font's ascent and descent.
	    int topDisp = (int) (drawPaint.getTextSize() + fm.ascent/2 - fm.descent/2) ;
		while(tempGrid > originY-columnHeight) {
			String tempNumStr = "" + tempNumb;

			g.drawText(tempNumStr, yTextX, yTextY, drawPaint);

			tempNumb = tempNumb + yCellNumber;
			tempGrid = tempGrid - gridHeight;
			yTextY = yTextY - gridHeight;
		}

		//拆分出组信息
		int groupNameWidth = 0;
		Set keySet = groupMap.keySet();
		Iterator keyIte = keySet.iterator();
		while(keyIte.hasNext()) {
			String groupName = (String) keyIte.next();

			drawPaint.getTextBounds(groupName, 0, groupName.length(), txtRect);
			// First pass only measures the legend: each entry is text width plus a 20 px swatch
			// and 10 px of gaps.
			groupNameWidth = groupNameWidth + txtRect.width() + 20 + 10;
		}

		// Centers the whole legend row horizontally in the view.
		int groupIconLeft = (viewRight - viewLeft)/2 - groupNameWidth/2;
		int groupIconTop = paddingRect.y + xTxtHeight/2 - 10;
		int groupTextTop = paddingRect.y + xTxtHeight/2 + topDisp;
		int columnIndex = 0;

		// Walks the same unchanged map again, so legend order, colors and groupMapList order all
		// agree.
		keyIte = groupMap.keySet().iterator();
		groupLocateList.clear();
		groupValueList.clear();

		List groupMapList = new ArrayList();
		while(keyIte.hasNext()) {
			String groupName = (String) keyIte.next();
			Map groupData = (Map) groupMap.get(groupName);

			// 组数多于颜色数时循环使用颜色
			drawPaint.setColor(LINE_COLOR[columnIndex % LINE_COLOR.length]);
			groupMapList.add(groupData);

			//计算位置
			drawPaint.getTextBounds(groupName, 0, groupName.length(), txtRect);
			// The hit rectangle spans swatch, text and gaps; index i matches groupValueList index
			// i.
			groupLocateList.add(new Rect(groupIconLeft, groupIconTop, groupIconLeft + txtRect.width() + 20 + 10, groupIconTop + 20));
			groupValueList.add(groupName);

			drawPaint.setStyle(Style.FILL);
			g.drawRect(new Rect(groupIconLeft, groupIconTop, groupIconLeft + 20, groupIconTop + 20), drawPaint);
			groupIconLeft = groupIconLeft + 20 + 5;
			g.drawText(groupName, groupIconLeft, groupTextTop, drawPaint);
			// The 20+5 and text+5 advances add up to the width measured in the first pass.
			groupIconLeft = groupIconLeft + txtRect.width() + 5;

			columnIndex ++;
		}

		drawPaint.setStyle(Style.FILL);
		//最后进行数据的显示
		int columnCellWidth = gridWidth/(groupMap.size()+1);
		for(int i = 0; i < nameList.size(); i ++) {
			String columnName = (String) nameList.get(i);
			for(int j = 0; j < groupMapList.size(); j ++) {
				drawPaint.setColor(LINE_COLOR[j % LINE_COLOR.length]);

				Map groupData = (Map) groupMapList.get(j);
				// Only name keys are read here. A name equal to "UUID" finds the group's uuid
				// string instead of a value, and that bar is drawn as 0.
				Object valueObj = groupData.get(columnName);
				// A name the group has no value for gives null and so a zero-height bar.
				Double valueDbl = valueObj instanceof Double ? (Double) valueObj : null;
				if (valueDbl == null) {
					valueDbl = new Double(0);
				}
				int columnLeft = originX + i * gridWidth + j * columnCellWidth;
				// Bar height is value / yCellNumber bands of gridHeight: 55 / 11 * 30 is 150 px
				// above the origin.
				int columnTop = originY - (int) (valueDbl.doubleValue() / yCellNumber * gridHeight); 		//高度

				g.drawRect(new Rect(columnLeft, columnTop, columnLeft + cellColumnWidth, originY), drawPaint);
			}
		}
	}

	public boolean onTouchEvent(MotionEvent ev) {
 		int ex = (int) ev.getX();
 		int ey = (int) ev.getY();
 		// Always returned, so the view keeps receiving the move and up events of a gesture.
 		boolean touchOk = true;

 		final int action = ev.getAction();
		if(action ==MotionEvent.ACTION_DOWN){
			pressX = ev.getX();
			pressY = ev.getY();
			pressT = System.currentTimeMillis();
			movelX = pressX;
		} else if(action == MotionEvent.ACTION_MOVE) {
	    		float lastX = ev.getX();
	    		float dispX = lastX - movelX;

	    		float viewLeft = getLeft();
	        	float viewTop = getTop();
	        	float viewRight = getRight();
	        	float viewBottom = getBottom();

	    		int viewWidth = (int) (viewRight - viewLeft);
	    		int viewHeight = (int) (viewBottom - viewTop);

	    		int moveLeft = (int) (viewLeft + dispX);
	    		int moveTop = (int) viewTop;
	    		// moveLeft is clamped between min(0, rect width - columnWidth - 10) and 0: rect
	    		// 400 and chart 960 allow down to -570, while a chart narrower than the rect
	    		// cannot move.
	    		if(moveLeft < Math.min(0, columnRect.width - columnWidth - 10)) {
	    			moveLeft = Math.min(0, columnRect.width - columnWidth - 10);
	    		} else if (moveLeft > 0) {
	    			moveLeft = 0;
	    		}

		    	// Only the position changes; width and height are kept.
		    	this.layout(moveLeft, moveTop, moveLeft + viewWidth, moveTop + viewHeight);

		} else if(action == MotionEvent.ACTION_UP) {
	    		float lastX = ev.getX();
	    		float lastY = ev.getY();
	    		long lastT = System.currentTimeMillis();
	    		// A tap is a release under 300 ms after the press and under 10 px from it on both
	    		// axes; selections are cleared first.
	    		if((lastT - pressT) < 300) {
	    			if(Math.abs(lastX - pressX) < 10 && Math.abs(lastY - pressY) < 10) {
	    				selectGroup = null;
	    				selectName = null;

	    				//先判断是否处在标题界面
	    				for(int i = 0; i < groupLocateList.size(); i ++) {
	    					if(selectGroup == null) {
	    						 Rect groupRect = (Rect) groupLocateList.get(i);
	    						 if(ex >= groupRect.left && ex <= groupRect.right && ey >= groupRect.top && ey <= groupRect.bottom) {
	    							 selectGroup = (String) groupValueList.get(i);
	    							 break;
	    						 }
	    					}
	    				}

	    				// Name labels are tested only when no legend entry was hit.
	    				if(selectGroup == null) {
		    				for(int i = 0; i < nameLocateList.size(); i ++) {
		    					Rect groupRect = (Rect) nameLocateList.get(i);
		   					 if(ex >= groupRect.left && ex <= groupRect.right && ey >= groupRect.top && ey <= groupRect.bottom) {
		   						selectName = (String) nameList.get(i);
		   						 break;
		   					 }
		    				}
	    				}
	    				// The click action runs only when something was selected and the action
	    				// has at least one unit.
	    				if((selectGroup != null || selectName != null) && columnModel.clickAction != null && columnModel.clickAction.actionUnitList != null && columnModel.clickAction.actionUnitList.elementValue.size() > 0) {
	    					 YxrAndroidActionContent.exeAndroidViewAction(columnModel.clickAction, columnModel);
	    				}
	    			}
	    		}
		}
		return touchOk;
 	}

	/**
	 * Call back method when component size be measured.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int columnHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Both specs are read by size alone, whatever their mode; building an EXACTLY spec and
		// reading it back gives the same size.
		columnHeight = MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(columnHeight, MeasureSpec.EXACTLY));

		int columnWidth = MeasureSpec.getSize(widthMeasureSpec);
		columnWidth = MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY));
		// Enough width for every slot plus 20: 3 groups and 12 names need 80 * 12 + 20 = 980.
		columnWidth = Math.max(columnWidth, ((groupMap.size() * 20 + 20) * nameList.size() + 20));
		this.setMeasuredDimension(columnWidth, columnHeight);
	}

	public String getSelectedGroup() {
		return this.selectGroup;
	}

	public String getSelectedName() {
		return this.selectName;
	}

	/**
	 * Placeholder of one group holding a zero value under an empty name, so onDraw still has a
	 * legend entry and one slot; postInvalidate lets this be called from any thread.
	 */
	public void initNoLineData() {
		groupMap.clear();
		nameList.clear();
		nameList.add("");
		Map damiMap = new HashMap();
			groupMap.put("正在加载", damiMap);
			damiMap.put("UUID", "");
			damiMap.put("", new Double(0));
		maxNumber = 100;
		postInvalidate();
	}

	/**
	 * Same placeholder layout as initNoLineData under a different legend label.
	 */
	public void initLoadErrorData() {
		groupMap.clear();
		nameList.clear();
		nameList.add("");
		Map damiMap = new HashMap();
			groupMap.put("加载失败", damiMap);
			damiMap.put("UUID", "");
			damiMap.put("", new Double(0));
		maxNumber = 100;
	}
	/**
	 * 通过页面数据进行处理
	 * @param pageData
	 */
	public void initReportData(YxrPermanentPageData pageData) {
		// Null or empty page data falls back to the placeholder.
		if(pageData == null || pageData.dataList == null || pageData.dataList.elementValue == null) {
			initNoLineData();
		} else if(pageData.dataList.elementValue.size() == 0) {
			initNoLineData();
		} else {
			groupMap.clear();
			nameList.clear();
			maxNumber = 100;
			// Each row is keyed by YxrPermanentString: NORTH gives the name, WEST the value,
			// CENTER the group and UUID the group's uuid; a missing name or group becomes the
			// empty string.
			List dataList = pageData.dataList.elementValue;// {Map<uuid, North, West, Center>}
			for(int i = 0; i < dataList.size(); i ++) {
				YxrPermanentMap dataMap = (YxrPermanentMap) dataList.get(i);
				AYxrPermanentObject uuidObj = (AYxrPermanentObject) dataMap.elementValue.get(new YxrPermanentString("UUID"));
				AYxrPermanentObject nameObj = (AYxrPermanentObject) dataMap.elementValue.get(new YxrPermanentString("NORTH"));
				AYxrPermanentObject valueObj = (AYxrPermanentObject) dataMap.elementValue.get(new YxrPermanentString("WEST"));
				AYxrPermanentObject groupObj = (AYxrPermanentObject) dataMap.elementValue.get(new YxrPermanentString("CENTER"));

				//先最name
				String nameStr = "";
				if(nameObj == null) {
					nameStr = "";
				} else {
					nameStr = nameObj.toString();
				}
				// First-seen order without duplicates; this order sets the slot positions left to
				// right.
				if(nameList.indexOf(nameStr) == -1) {
					nameList.add(nameStr);
				}

				//再求group数据
				String groupStr = "";
				if(groupObj == null) {
					groupStr = "";
				} else {
					groupStr = groupObj.toString();
				}
				Map groupData = (Map) groupMap.get(groupStr);
				if(groupData == null) {
					groupData = new HashMap();
					groupMap.put(groupStr, groupData);
				}
					// Each later row of the same group overwrites its uuid.
					groupData.put("UUID", uuidObj == null?"":uuidObj.toString());

				//最后求value值
				Double valueDbl = null;
				// Numbers go through getNumberLongValue, doubles are taken directly, other types
				// are parsed from their text; any failure or missing value ends up as 0.
				if(valueObj == null) {

				} else if(valueObj instanceof YxrPermanentNumber) {
					YxrPermanentNumber numObj = (YxrPermanentNumber) valueObj;
					if(numObj.elementValue != null) {
						valueDbl = new Double(numObj.getNumberLongValue(0L));
					}
				} else if(valueObj instanceof YxrPermanentDouble) {
					YxrPermanentDouble dblObj = (YxrPermanentDouble) valueObj;
					if(dblObj.elementValue != null) {
						valueDbl = dblObj.elementValue;
					}
				} else {
					try {
						valueDbl = new Double(valueObj.toString());
					} catch (Exception ex) {

					}
				}
				if(valueDbl == null) {
					valueDbl = new Double(0);
				}
				// maxNumber is reset to 100 above and only raised in this loop, so the axis shows at least
				// 0..100. Values are compared by their truncated integer part.
				if(valueDbl.intValue() > maxNumber) {
					maxNumber = valueDbl.intValue();
				}

				// A second row with the same group and name replaces the earlier value.
				groupData.put(nameStr, valueDbl);
			}

			// Adds 10 % headroom by integer division: 100 becomes 110, 250 becomes 275.
			maxNumber = maxNumber + maxNumber/10;
			postInvalidate();
		}
	}
}
