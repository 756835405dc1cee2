/*
 * Draws a pie chart from page data as an Android view, with a percentage label on each slice and a
 * legend of coloured squares and names on the side chosen by pieNameLocate (0 left, 1 top, 2
 * right, anything else bottom). initReportData or initLoadErrorData fills the parallel name, value
 * and angle lists and sumValue, then requests a redraw. onDraw lays out the circle from the view
 * bounds and padding and stores centerX, centerY and cRadius, which onTouchEvent reuses to find
 * the touched slice. A touch inside the circle records the slice index and name, redraws with that
 * slice outlined and runs the model's click action.
 */
package com.galvolor.android.view.complex.swing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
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
import com.galvolor.permanent.YxrPermanentViewComponentReportPie;
import com.galvolor.size.YxrRectangle;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class YxrAndroidReportPie extends View {
	/**
	 * A DecimalFormat with a percent suffix multiplies by 100, so the fraction 0.05 prints as
	 * "05.00%" and 1.0 as "100.00%"; the leading zeros pad values under ten percent.
	 */
	private static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("00.00%");
	/**
	 * Slice and legend colours cycle by index modulo six, so the seventh entry reuses red.
	 */
	private static final int[] PIE_PAINT_COLOR = {
		Color.RED,
		Color.GREEN,
		Color.BLUE,
		Color.YELLOW,
		Color.MAGENTA,
		Color.CYAN
	};
	
	private YxrPermanentViewComponentReportPie pieModel;
	/**
	 * Parallel lists indexed by slice: names as String, values as Double, sweeps as Integer
	 * degrees; the init methods clear and refill them together so indices stay aligned.
	 */
	private List nameList = new ArrayList();
	private List valueList = new ArrayList();
	private List angleList = new ArrayList();
	
	private YxrRectangle pieRect;
	/**
	 * Divisor for the percentage labels; once an init method has run it is never 0, because a zero
	 * total is replaced by 1.
	 */
	private double sumValue = 0;
	/**
	 * Written by onDraw and read by onTouchEvent, so hit testing uses the geometry of the last
	 * drawn frame and sees all zeros before the first draw.
	 */
	private int centerX = 0;
	private int centerY = 0;
	private int cRadius = 0;
	
	/**
	 * Slice outlined by onDraw, -1 meaning none; touches outside the circle leave it unchanged.
	 */
	private int selectIndex = -1;
	/**
	 * getSelectedName returns this same object each time; onTouchEvent overwrites its elementValue
	 * instead of replacing it.
	 */
	private YxrPermanentString selectName = new YxrPermanentString();
	
	public YxrAndroidReportPie(Context context, 
			YxrPermanentViewComponentReportPie pieModel, 
			YxrRectangle pieRect) {
		super(context);
		this.pieModel = pieModel;
		this.pieRect = pieRect;
	}

	@Override
	public void onDraw(Canvas canvas) {
		Paint drawPaint = new Paint();
		drawPaint.setTextSize(YxrAndroidUIManager.getInstance().getDefaultTextSize());
		drawPaint.setAntiAlias(true);
		
		Rect txtRect = new Rect();
		
		// sumValue stays 0 until initReportData or initLoadErrorData has filled angleList, so
		// nothing is drawn before then.
		if (sumValue == 0) {
			return;
		}
		
		drawPaint.getTextBounds("00.00%", 
				0, 
				"00.00%".length(), 
				txtRect);
		// The label backing box is sized from the template "00.00%" plus 10 pixels, so every slice
		// gets the same box.
		int perTxtWidth = txtRect.width() + 10;
		int perTxtHeight = txtRect.height() + 10;

		
		int txtWidth = 0;
		int txtHeight = 30;
		int rctWidth = 30;
		int wholeWidth = 0;
		int wholeHeight = txtHeight * valueList.size();
		List widthList = new ArrayList(); //(Integer)

		// Each legend entry is its name width plus 30 pixels for the 20-pixel square and gaps; the
		// widest entry sizes a vertical legend column and the sum centres a horizontal legend row.
		for (int i = 0; i < nameList.size(); i++) {
			String pieName = (String)nameList.get(i);
			drawPaint.getTextBounds(pieName, 0, pieName.length(), txtRect);
			
			int tmpWidth = txtRect.width() + rctWidth;
			widthList.add(new Integer(tmpWidth));
			wholeWidth += tmpWidth;
			
			if (tmpWidth > txtWidth) {
				txtWidth = tmpWidth;
			}
		}
		
		int viewLeft = getLeft();
		int viewTop = getTop();
		int viewRight = getRight();
		int viewBottom = getBottom();
		YxrRectangle paddingRect = pieModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		
		// The padding rectangle's width and height act as right and bottom padding, and
		// coordinates become view-local, starting at the padding offset.
		int viewWidth = viewRight - viewLeft - paddingRect.x - paddingRect.width;
		int viewHeight = viewBottom - viewTop - paddingRect.y - paddingRect.height;
		viewLeft = paddingRect.x;
		viewTop = paddingRect.y;
		int viewEndX = viewLeft + viewWidth;
		int viewEndY = viewTop + viewHeight;
		
		int txtLocate = pieModel.pieNameLocate.getNumberIntValue(3); //0-left 1-top 2-right 3-bot
		// The radius is half the smaller side left after reserving legend room. Example: viewWidth
		// 400, viewHeight 300, txtWidth 100 on the left gives min(300, 300) / 2 = 150 and centerX
		// = padding x + 250.
		if (txtLocate == 0) { //left
			cRadius = Math.min(viewWidth - txtWidth, viewHeight);
			cRadius /= 2;
			centerX = paddingRect.x + txtWidth + cRadius;
			centerY = paddingRect.y + viewHeight / 2;
		} else if (txtLocate == 1) { //top
			cRadius = Math.min(viewWidth, viewHeight - txtHeight);
			cRadius /= 2;
			centerX = paddingRect.x + cRadius;
			centerY = paddingRect.y + txtHeight + viewHeight / 2;
		} else if (txtLocate == 2) { //right
			cRadius = Math.min(viewWidth - txtWidth, viewHeight);
			cRadius /= 2;
			centerX = paddingRect.x + cRadius;
			centerY = paddingRect.y + viewHeight / 2;
		} else { //bot
			cRadius = Math.min(viewWidth, viewHeight - txtHeight);
			cRadius /= 2;
			centerX = paddingRect.x + viewWidth / 2;
			centerY = paddingRect.y + viewHeight / 2 - 16;
		}
		
		int startAngle = 0;
		int txtLeft = 0;
		// Percentage labels sit at three quarters of the radius along each slice's mid-angle, e.g.
		// 75 pixels out for a radius of 100.
		int halfRadius = cRadius * 3 / 4;
		
		Paint.FontMetrics fm = drawPaint.getFontMetrics();
		// Ascent is negative, so this offset moves a baseline down far enough to centre the text
		// vertically on a given y.
		int topDisp = (int)(drawPaint.getTextSize() + (fm.ascent / 2) - fm.descent / 2);

		RectF oval = new RectF(centerX - cRadius, centerY - cRadius, centerX + cRadius, centerY + cRadius);
		Rect rect = new Rect(0, 0, 20, 20);
		
		for (int i = 0; i < valueList.size(); i++) {
			//draw pie block
			drawPaint.setStyle(Paint.Style.FILL);
			drawPaint.setColor(PIE_PAINT_COLOR[i % PIE_PAINT_COLOR.length]);
			
			Integer sweepAngle = (Integer)angleList.get(i);
			// Angles start at the positive x axis and run clockwise on screen; each slice starts
			// where the previous one ended.
			canvas.drawArc(oval,
					startAngle,
					sweepAngle,
					true,
					drawPaint);//画饼形背景
			
			// The black outline is followed by a red one shifted one pixel right and down; oval is
			// moved back afterwards so later slices keep the original bounds.
			if (selectIndex == i) {
				//outline the selected block
				drawPaint.setStyle(Paint.Style.STROKE);
				drawPaint.setColor(Color.BLACK);
				
				canvas.drawArc(oval,
						startAngle,
						sweepAngle,
						true,
						drawPaint);
				
				drawPaint.setColor(Color.RED);
				oval.left ++;
				oval.top ++;
				oval.right++;
				oval.bottom++;
				canvas.drawArc(oval,
						startAngle,
						sweepAngle,
						true,
						drawPaint);
				oval.left --;
				oval.top --;
				oval.right --;
				oval.bottom --;
			}
			
			//draw value
			int textAngle = startAngle + sweepAngle / 2;
			// Because screen y grows downward, cos and sin of the mid-angle follow the same
			// clockwise direction as drawArc. Example: a 90-degree slice from 0 has mid-angle 45
			// and its label lies down and to the right of centre.
			double textRadians = (textAngle) / 180.0 * Math.PI;
			int textCenterX = centerX + (int)(Math.cos(textRadians) * halfRadius);
			int textCenterY = centerY + (int)(Math.sin(textRadians) * halfRadius);
			
			drawPaint.setStyle(Paint.Style.FILL);
			drawPaint.setColor(Color.WHITE);
			
			canvas.drawRect(textCenterX - perTxtWidth / 2, 
					textCenterY - perTxtHeight / 2, 
					textCenterX + perTxtWidth / 2,
					textCenterY + perTxtHeight / 2, 
					drawPaint);
			
			double percentNum = ((Double)valueList.get(i)).doubleValue() / sumValue;
			String percentText = NUMBER_FORMAT.format(percentNum);
			drawPaint.getTextBounds(percentText, 0, percentText.length(), txtRect);
			int percentWidth = txtRect.width();
			
			drawPaint.setColor(Color.BLACK);
			canvas.drawText(percentText, 
					textCenterX - percentWidth / 2, 
					textCenterY + topDisp, 
					drawPaint);
			
			startAngle += sweepAngle;
			
			//draw square
			drawPaint.setColor(PIE_PAINT_COLOR[i % PIE_PAINT_COLOR.length]);
			// Left and right legends stack rows 30 pixels apart centred on centerY, the 20-pixel
			// square 5 pixels into its row; top and bottom legends lay squares in a row, advancing
			// txtLeft by each entry's measured width.
			if (txtLocate == 0) { //left
				rect.left = centerX - cRadius - txtWidth;
				rect.top = centerY - wholeHeight / 2 + i * txtHeight + 5;
				rect.right = rect.left + 20;
				rect.bottom = rect.top + 20;
			} else if (txtLocate == 1) { //top
				rect.left = centerX - wholeWidth / 2 + txtLeft;
				rect.top = pieRect.height / 2 - cRadius - 15;
				rect.right = rect.left + 20;
				rect.bottom = rect.top + 20;
				
				txtLeft += ((Integer)widthList.get(i)).intValue();
			} else if (txtLocate == 2) { //right
				rect.left = centerX + cRadius + 5;
				rect.top = centerY - wholeHeight / 2 + i * txtHeight + 5;
				rect.right = rect.left + 20;
				rect.bottom = rect.top + 20;
			} else { //bot
				rect.left = centerX - wholeWidth / 2 + txtLeft;
				rect.top = centerY + cRadius + 5;
				rect.right = rect.left + 20;
				rect.bottom = rect.top + 20;
				
				txtLeft += ((Integer)widthList.get(i)).intValue();;
			}
			
			canvas.drawRect(rect, drawPaint);
			
			//draw text
			drawPaint.setColor(Color.BLACK);
			String pieName = (String)nameList.get(i);
			// The baseline sits at the square's vertical middle plus topDisp, so the name is
			// centred beside its square.
			int txtTop = rect.top + 10 + topDisp;
			canvas.drawText(pieName, rect.right + 5, txtTop, drawPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Cleared on every touch, so a touch that selects nothing leaves no selected name.
		selectName.elementValue = null;
		
		int ex = (int)ev.getX();
		int ey = (int)ev.getY();
		
		// Squared distances avoid a square root; a touch exactly on the rim counts as inside.
		int distanceSquare = (ex - centerX) * (ex - centerX) + (ey - centerY) * (ey - centerY);
		int radiusSquare = cRadius * cRadius;
		
		if (distanceSquare <= radiusSquare) {
			//angle of the touch point in degrees (0-360), clockwise from the positive x axis
			int touchAngle = 0;
			// A vertical line has no tangent; below the centre is 90 degrees because y grows
			// downward.
			if (ex == centerX) {
				if (ey > centerY) {
					touchAngle = 90;
				} else {
					touchAngle = 270;
				}
			} else {
				// atan gives -90 to 90 degrees. On the right half adding 360 modulo 360 maps
				// negatives to 270 to 360; on the left half adding 180 flips the quadrant.
				// Example: dx -10, dy 10 gives atan(-1) = -45, plus 180 = 135, lower left.
				double tan = (ey - centerY) * 1.0 / (ex - centerX);
				touchAngle = (int)(Math.atan(tan) / Math.PI * 180);
				
				if (ex > centerX) {
					touchAngle = touchAngle + 360;
					touchAngle = touchAngle % 360;
				} else {
					touchAngle = touchAngle + 180;
				}
			}
			
			int startAngle = 0;
			for (int i = 0; i < angleList.size(); i++) {
				Integer sweepAngle = (Integer)angleList.get(i);
				
				// Both bounds are inclusive, so a touch exactly on a boundary selects the earlier
				// slice.
				if (touchAngle >= startAngle && touchAngle <= (startAngle + sweepAngle.intValue())) {
					selectIndex = i;
					break;
				}
				
				startAngle += sweepAngle.intValue();
			}
			
			if (selectIndex != -1) {
				String selectValue = (String)nameList.get(selectIndex);
				selectName.elementValue = selectValue;
			}
			
			// The click action runs only for touches inside the circle, and only when it has at
			// least one action unit.
			this.postInvalidate();
			
			if (pieModel.clickAction != null && 
					pieModel.clickAction.actionUnitList != null &&
					pieModel.clickAction.actionUnitList.elementValue.size() > 0) {
				YxrAndroidActionContent.exeAndroidViewAction(pieModel.clickAction, pieModel);
			}
		}
		
		return super.onTouchEvent(ev);
	}
	
	public YxrPermanentString getSelectedName() {
		return this.selectName;
	}

	/**
	 * Replaces any data with one "no data" slice whose value 2.0 over sum 2.0 draws a full circle
	 * labelled "100.00%".
	 */
	public void initLoadErrorData() {
		nameList.clear();
		valueList.clear();
		
		if (nameList.size() == 0) {
			nameList.add("no data");
			
			// The one "no data" slice takes the whole circle, replacing the previous angles.
			valueList.add(new Double(2.0));
			sumValue = 2.0;
			angleList.clear();
			angleList.add(new Integer(360));
		}
		
		this.postInvalidate();
	}
	
	public void initReportData(YxrPermanentPageData pageData) {
		nameList.clear();
		valueList.clear();
		
		// Missing or empty page data falls back to the same single "no data" slice.
		if (pageData == null || pageData.dataList == null || pageData.dataList.elementValue == null ||
				pageData.dataList.elementValue.size() == 0) {
			
			nameList.add("no data");
			valueList.add(new Double(2.0));
			sumValue = 2.0;
			angleList.clear();
			angleList.add(new Integer(360));
			
			this.postInvalidate();
			return;
		}
		
		List dataList = pageData.dataList.elementValue;
		int i;
		for (i = 0; i < dataList.size(); i++) {
			YxrPermanentMap dataMap = (YxrPermanentMap)dataList.get(i);
			
			// Each row is a map whose "NORTH" entry names the slice and whose "WEST" entry gives
			// its value; string concatenation turns a missing name into "null".
			AYxrPermanentObject nameObj = (AYxrPermanentObject)dataMap.elementValue.get(new YxrPermanentString("NORTH"));
			nameList.add("" + nameObj);
			
			AYxrPermanentObject valueObj = (AYxrPermanentObject)dataMap.elementValue.get(new YxrPermanentString("WEST"));
			Double valueDbl = null;
			
			// Numbers convert from their long value, doubles are used directly, and anything else
			// is parsed from its text with parse failures ignored; a value still null counts as 0.
			if (valueObj != null) {
				if (valueObj instanceof YxrPermanentNumber) { //longnumber
					YxrPermanentNumber numObj = (YxrPermanentNumber)valueObj;
					
					if (numObj.elementValue != null) {
						valueDbl = new Double(numObj.getNumberLongValue(0L));
					}
				} else if (valueObj instanceof YxrPermanentDouble) { //double
					YxrPermanentDouble dblObj = (YxrPermanentDouble)valueObj;
					
					if (dblObj.elementValue != null) {
						valueDbl = dblObj.elementValue;
					}
				} else { //other
					try {
						valueDbl = new Double(valueObj.toString());
					} catch (Exception e) {
					}
				}
			}
			
			if (valueDbl == null) {
				valueList.add(new Double(0));
			} else {
				valueList.add(valueDbl);
			}
		}
		
		sumValue = 0;
		for (i = 0; i < valueList.size(); i++) {
			Double valueObj = (Double)valueList.get(i);
			sumValue += valueObj;
		}
		
		// With a zero total all slices but the last get 0 degrees and the last gets 360.
		if (sumValue == 0) {
			sumValue = 1;
		}
		
		angleList.clear();
		int startAngle = 0;
		for (i = 0; i < valueList.size(); i++) {
			Double valueObj = (Double)valueList.get(i);
			
			int sweepAngle = 0;
			// Sweeps are truncated to whole degrees and the last slice takes the remainder so the
			// circle closes. Example: values 1, 1, 2 (sum 4) give 90, 90 and 360 - 180 = 180.
			if (i == valueList.size() - 1) {
				if (startAngle > 0) {
					sweepAngle = 360 - startAngle;
				} else {
					sweepAngle = 360;
				}
			} else {
				sweepAngle = (int)(valueObj.doubleValue() / sumValue * 360.0);
			}
			
			startAngle += sweepAngle;
			angleList.add(new Integer(sweepAngle));
		}
		
		this.postInvalidate();
	}
}
