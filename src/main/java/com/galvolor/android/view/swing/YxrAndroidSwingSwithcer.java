/*
 * Draws an on/off switch on a canvas, either as a flat rectangle or as a rounded pill. The knob is
 * square or round, sits at the right end when selected and at the left end when not, and a label
 * is centred on the remaining track. Colours and labels for each state, the knob and the border
 * come from setters, which change fields but do not redraw. Lifting a finger that pressed on the
 * track beside the knob flips the state and redraws, and every lift then runs the optional action
 * with its view.
 */
package com.galvolor.android.view.swing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentView;

public class YxrAndroidSwingSwithcer extends View {
	/**
	 * 0 draws the rectangle style and 1 the pill style; any other value draws nothing beyond the
	 * base view.
	 */
	private int switcherShowType = 0;

	private int switcherSelectedBackColor = 0xff2f952f;
	private String switcherSelectedText = "ON";
	private int switcherSelectedTextColor = 0xffffffff;

	private int switcherUnselectBackColor = 0xffededed;
	private String switcherUnselectText = "OFF";
	private int switcherUnselectTextColor = 0xff333333;

	private int switcherSlideColor = 0xffcccccc;
	private int switcherBorderColor = 0xffcccccc;
	private boolean switcherIsSelect = false;
	/**
	 * Replaced in the constructor by the default text size of a plain TextView, so the label
	 * matches ordinary text.
	 */
	private float fontTextSize = 24;
	/**
	 * Stays -1 until the first down, so an up with no earlier down cannot toggle, because every
	 * toggle range starts at 0 or above.
	 */
	private int pressX = -1;

	private YxrPermanentAction executeAction;
	private YxrPermanentView executeView;

	public YxrAndroidSwingSwithcer(Context context) {
		super(context);
		// The TextView is built only to read its paint's default text size.
		TextView test = new TextView(context);
		TextPaint paint = test.getPaint();
		fontTextSize = paint.getTextSize();
	}

	public void setShowType(int showType) {
		switcherShowType = showType;
	}

	public void setSelectedStyle(int backColor, String showText, int textColor) {
		switcherSelectedBackColor = backColor;
		switcherSelectedText = showText;
		switcherSelectedTextColor = textColor;
	}

	public void setUnselectStyle(int backColor, String showText, int textColor) {
		switcherUnselectBackColor = backColor;
		switcherUnselectText = showText;
		switcherUnselectTextColor = textColor;
	}

	public void setSlideStyle(int slideColor) {
		switcherSlideColor = slideColor;
	}

	public void setBorderStyle(int borderColor) {
		switcherBorderColor = borderColor;
	}

	/**
	 * Neither redraws nor runs the action.
	 */
	public void setSwitcherSelected(boolean isSelected) {
		switcherIsSelect = isSelected;
	}

	public boolean getSwitcherSelected() {
		return switcherIsSelect;
	}
	
	/**
	 * The action runs on every lift, whether or not the state flipped, as long as defineActionUnit
	 * returns true.
	 */
	public void setExecuteAction(YxrPermanentAction executeAction, YxrPermanentView executeView) {
		this.executeAction = executeAction;
		this.executeView = executeView;
	}

	public boolean onTouchEvent(MotionEvent me) {
		int action = me.getAction();
		if(action == MotionEvent.ACTION_DOWN) {
			pressX = (int) me.getX();
		}
		else if(action == MotionEvent.ACTION_UP) {
			// pressX is in view coordinates, so compare against the view's own bounds
			int x1 = 0;
			int x2 = getWidth();
			int dw = getHeight();
			// The knob is a square as wide as the view is high, so only the track beside it
			// toggles; width 100 and height 40 gives 0 to 60 when selected (knob on the right) and
			// 40 to 100 when not.
			if(switcherIsSelect) {
				x2 -= dw;
			}
			else {
				x1 += dw;
			}
			
			if(pressX >= x1 && pressX <= x2) {
				switcherIsSelect = !switcherIsSelect;
				postInvalidate();
			}
			
			if(executeAction != null && executeAction.defineActionUnit()) {
				YxrAndroidActionContent.exeAndroidViewAction(executeAction, executeView);
			}
		}
		// Always true so the view keeps getting the move and up events that follow a down.
		return true;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		int x1 = this.getLeft();
		int y1 = this.getTop();
		int x2 = this.getRight();
		int y2 = this.getBottom();

		// Right minus left and bottom minus top give the size, so drawing uses the view's own
		// origin.
		Rect rect = new Rect(0, 0, x2 - x1, y2 - y1);
		if (switcherShowType == 0) {
			onDrawRect(canvas, paint, rect);
		} else if (switcherShowType == 1) {
			onDrawCircle(canvas, paint, rect);
		}
	}

	private void onDrawRect(Canvas canvas, Paint paint, Rect oriRect) {
		int dw = oriRect.height();
		int bkColor = switcherSelectedBackColor;
		String txtStr = switcherSelectedText;
		int txtColor = switcherSelectedTextColor;

		// Selected puts the knob in the rightmost square and the label area to its left; the
		// unselected branch mirrors this.
		Rect slideRect = new Rect(oriRect.right - dw, oriRect.top,
				oriRect.right, oriRect.bottom);
		Rect outRect = new Rect(oriRect.left, oriRect.top, oriRect.right - dw,
				oriRect.bottom);

		if (!switcherIsSelect) {
			bkColor = switcherUnselectBackColor;
			txtStr = switcherUnselectText;
			txtColor = switcherUnselectTextColor;
			slideRect = new Rect(oriRect.left, oriRect.top, oriRect.left + dw,
					oriRect.bottom);
			outRect = new Rect(oriRect.left + dw, oriRect.top, oriRect.right,
					oriRect.bottom);
		}

		paint.setStyle(Style.FILL);
		paint.setColor(0xffeeeeee);
		// A light fill the same size but shifted one pixel up and left sits under the background
		// as a thin edge.
		canvas.drawRect(new Rect(outRect.left - 1, outRect.top - 1,
				outRect.right - 1, outRect.bottom - 1), paint);

		paint.setColor(bkColor);
		canvas.drawRect(outRect, paint);

		paint.setStyle(Style.FILL);
		paint.setColor(switcherSlideColor);
		canvas.drawRect(slideRect, paint);

		paint.setStyle(Style.STROKE);
		paint.setColor(switcherBorderColor);
		canvas.drawRect(slideRect, paint);

		// An empty label skips text drawing.
		if (txtStr.length() > 0) {
			paint.setStyle(Style.STROKE);
			paint.setColor(txtColor);
			paint.setTextSize(fontTextSize);
			float byWidth = paint.measureText(txtStr);
			FontMetricsInt fmi = paint.getFontMetricsInt();

			// Horizontally centred in outRect by taking half the measured text width off the
			// middle.
			float txtx = outRect.left + outRect.width() / 2 - byWidth / 2.0F;
			// Baseline is the vertical centre minus half the font height minus fmi.top; e.g.
			// height 40, top -30, bottom 8 gives 20 - 19 + 30 = 31.
			int txty = outRect.top + (outRect.bottom - outRect.top) / 2
					- (fmi.bottom - fmi.top) / 2 - fmi.top;
			canvas.drawText(txtStr, txtx, txty, paint);
		}

		paint.setStyle(Style.STROKE);
		paint.setColor(switcherBorderColor);
		canvas.drawRect(oriRect, paint);

		// A second outline shifted one pixel up and left, always light grey whatever the border
		// colour is.
		paint.setColor(0xffcccccc);
		canvas.drawRect(new Rect(oriRect.left - 1, oriRect.top - 1,
				oriRect.right - 1, oriRect.bottom - 1), paint);
	}

	private void onDrawCircle(Canvas canvas, Paint paint, Rect oriRect) {
		paint.setAntiAlias(true);
		int dw = oriRect.height();
		int bkColor = switcherSelectedBackColor;
		String txtStr = switcherSelectedText;
		int txtColor = switcherSelectedTextColor;

		Rect slideRect = new Rect(oriRect.right - dw, oriRect.top,
				oriRect.right, oriRect.bottom);
		Rect outRect = new Rect(oriRect.left, oriRect.top, oriRect.right,
				oriRect.bottom);

		if (!switcherIsSelect) {
			bkColor = switcherUnselectBackColor;
			txtStr = switcherUnselectText;
			txtColor = switcherUnselectTextColor;
			slideRect = new Rect(oriRect.left, oriRect.top, oriRect.left + dw,
					oriRect.bottom);
		}

		paint.setStyle(Style.FILL);
		paint.setColor(bkColor);
		// A left half disc (from 90 degrees sweeping 180), a rectangle between the two cap
		// centres, and a right half disc (from 270) fill the pill; each cap's bounding square is
		// dw wide.
		canvas.drawArc(new RectF(outRect.left, outRect.top, outRect.left + dw,
				outRect.bottom), 90, 180, false, paint);
		canvas.drawRect(new Rect(outRect.left + dw / 2, outRect.top,
				outRect.right - dw / 2, outRect.bottom), paint);
		canvas.drawArc(new RectF(outRect.right - dw, outRect.top,
				outRect.right, outRect.bottom), 270, 180, false, paint);

		paint.setStyle(Style.FILL);
		paint.setColor(switcherSlideColor);
		// The knob is a full circle in the square slideRect, filled and then outlined.
		canvas.drawArc(new RectF(slideRect.left, slideRect.top,
				slideRect.right, slideRect.bottom), 0, 360, false, paint);

		paint.setColor(switcherBorderColor);
		paint.setStyle(Style.STROKE);
		canvas.drawArc(new RectF(slideRect.left, slideRect.top,
				slideRect.right, slideRect.bottom), 0, 360, false, paint);

		if (txtStr.length() > 0) {
			paint.setStyle(Style.STROKE);
			paint.setColor(txtColor);
			paint.setTextSize(fontTextSize);
			int byWidth = (int) paint.measureText(txtStr);
			FontMetricsInt fmi = paint.getFontMetricsInt();

			// The label goes between a cap and the knob, and the midpoint is built from halves;
			// e.g. width 100, height 40, selected gives 20 and 60, so 10 + 30 = 40, minus half the
			// text width.
			int txtx1 = oriRect.left + dw / 2;
			int txtx2 = oriRect.right - dw;
			if (!switcherIsSelect) {
				txtx1 = oriRect.left + dw;
				txtx2 = oriRect.right - dw / 2;
			}
			int txtx = txtx1 / 2 + txtx2 / 2 - byWidth / 2;

			int txty = outRect.top + (outRect.bottom - outRect.top) / 2
					- (fmi.bottom - fmi.top) / 2 - fmi.top;
			canvas.drawText(txtStr, txtx, txty, paint);
		}

		paint.setColor(switcherBorderColor);
		paint.setStyle(Style.STROKE);
		// The outline repeats the fill's half-circle angles for both caps and joins them with
		// straight top and bottom lines.
		canvas.drawArc(new RectF(oriRect.left, oriRect.top, oriRect.left + dw,
				oriRect.top + dw), 90, 180, false, paint);
		canvas.drawArc(new RectF(oriRect.right - dw, oriRect.top,
				oriRect.right, oriRect.top + dw), 270, 180, false, paint);
		canvas.drawLine(oriRect.left + dw / 2, oriRect.top,
				oriRect.right - dw / 2, oriRect.top, paint);
		canvas.drawLine(oriRect.left + dw / 2, oriRect.bottom,
				oriRect.right - dw / 2, oriRect.bottom, paint);
	}
}
