/*
 * Shows a date-time in a single-line text field using the model's display format, and opens a date
 * and time picker dialog when the field is editable and tapped. getAndroidView builds the field
 * once through getSelfAndroidView, adds a border or an image background, and returns the cached
 * view on later calls. Form values travel as epoch milliseconds written as a string:
 * getFormViewValue parses the shown text back to milliseconds, and setFormViewValue formats
 * milliseconds for display. currentCal is shared by the initial "today" value, the picker setup
 * and the OK callback that writes the chosen moment back to the field.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogDefine;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentDateTime;
import com.galvolor.size.YxrRectangle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class YxrAndroidComponentDateTime extends AYxrAndroidViewComponent {

	/**
	 * Replaced with a fresh instance each time the picker opens, so the OK callback writes into
	 * the calendar that selectViewDateTime set up.
	 */
	private Calendar currentCal = Calendar.getInstance();

	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// The view is built only once, so later changes to viewModel do not reach a field that
		// already exists.
		if (androidView != null) {
			return androidView;
		}
		this.viewRect = viewRect;
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrPermanentViewComponentDateTime dateView = (YxrPermanentViewComponentDateTime) viewModel;
		String valContent = (dateView.viewValue == null) ? ""
				: dateView.viewValue.toString();
		String showFormat = dateView.showDateFormat.toString();
		// When valueIsToday is set, the stored viewValue is ignored and the current time is shown
		// with seconds zeroed, which matches the picker's OK path, since that path also always
		// sets seconds to 0.
		if (dateView.valueIsToday.getBooleanValue()) {
			currentCal.set(Calendar.SECOND, 0);
			SimpleDateFormat sdf = new SimpleDateFormat(showFormat);
			valContent = sdf.format(currentCal.getTime());
		}
		int foreColor = viewModel.textForeground.getNumberIntValue(Color.BLACK);
		int viewSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
		viewSize = viewModel.textFontSize.getNumberIntValue(viewSize);
		// The boolean is used as it stands: true enables the field and attaches the picker click
		// listener, and false leaves it disabled with no listener.
		boolean canEditable = viewModel.noManEdit.getBooleanValue();
		TextView dateField = new TextView(context);
		dateField.setId(getAndroidViewId());
		androidView = dateField;
		dateField.setSingleLine(true);
		dateField.setEllipsize(TextUtils.TruncateAt.END);
		dateField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		dateField.setText(valContent);
		dateField.setPadding(5, 0, 5, 0);
		dateField.setTextColor(foreColor);
		dateField.setTextSize(viewSize);
		if (viewModel.textFontBold.getBooleanValue()) {
			TextPaint textPaint = dateField.getPaint();
			textPaint.setFakeBoldText(true);
		}
		dateField.setEnabled(canEditable);
		String toolTipContent = viewModel.toolTipText.toString();
		if (toolTipContent.length() > 0) {
			dateField.setHint(toolTipContent);
		}
		if (canEditable) {
			dateField.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectViewDateTime();
				}
			});
		}
		return androidView;
	}

	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		if (androidView != null) {
			return androidView;
		}
		this.viewRect = viewRect;
		// getSelfAndroidView fills androidView, and the cast relies on that method always creating
		// a TextView.
		getSelfAndroidView(viewRect);
		TextView dateField = (TextView) androidView;
		String backPicName = viewModel.backImageName.toString();
		// The two conditions are complementary, so exactly one applies: a light gray border over
		// the model's background color (white by default), or the named image drawn with
		// backImageSize style (0 by default).
		if (backPicName.length() == 0) {
			int strokeColor = Color.LTGRAY;
			int fillColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
			dateField.setBackgroundDrawable(getViewBorderDrawable(strokeColor, fillColor));
		}
		if (backPicName.length() > 0) {
			int imageStyle = viewModel.backImageSize.getNumberIntValue(0);
			YxrAndroidViewImage.setViewBackDrawable(backPicName, imageStyle, dateField, true);
		}
		setViewVisible(androidView);
		return androidView;
	}

	@Override
	public void getFormViewValue(Map valueMap) {
		// Requires the view to have been built. Non-empty text that parses under showFormat is
		// stored as its epoch milliseconds in decimal, so a parse yielding 1000 ms stores "1000";
		// text that fails to parse is stored as shown, and empty text is stored as an empty
		// string.
		TextView dateField = (TextView) androidView;
		String dateTxt = dateField.getText().toString();
		if (dateTxt.length() > 0) {
			YxrPermanentViewComponentDateTime dateView = (YxrPermanentViewComponentDateTime) viewModel;
			SimpleDateFormat sdf = new SimpleDateFormat(dateView.showDateFormat.toString());
			try {
				Date date = sdf.parse(dateTxt);
				long dateTime = date.getTime();
				dateTxt = "" + dateTime;
			} catch (Exception e) {
			}
		}
		valueMap.put(viewModel.uuid, new YxrPermanentString(dateTxt));
	}

	@Override
	public void setFormViewValue(final Map valueMap) {
		// The Thread object serves only as a Runnable, and its run() executes on the handler's
		// thread rather than as a new thread.
		YxrAndroidHandler.getInstance().post(new Thread() {
			public void run() {
				String txtStr = "";
				YxrPermanentString txtPer = (YxrPermanentString) valueMap.get(viewModel.uuid);
				// A missing or empty entry clears the field. A non-numeric value makes parseLong
				// throw, and the caught exception leaves txtStr empty, so the field is cleared as
				// well.
				if (txtPer != null && txtPer.toString().length() > 0) {
					try {
						long dateLng = Long.parseLong(txtPer.toString());
						YxrPermanentViewComponentDateTime dateView = (YxrPermanentViewComponentDateTime) viewModel;
						SimpleDateFormat sdf = new SimpleDateFormat(dateView.showDateFormat.toString());
						txtStr = sdf.format(new Date(dateLng));
					} catch (Exception e) {
					}
				}
				TextView dateField = (TextView) androidView;
				dateField.setText(txtStr);
			}
		});
	}

	@Override
	public void setViewTextColor(final int textColor) {
		final TextView dateField = (TextView) androidView;
		// Posted to the view's own queue so the change is applied on the UI thread.
		dateField.post(new Thread() {
			public void run() {
				dateField.setTextColor(textColor);
			}
		});
	}

	@Override
	public void setViewTextSize(final int textSize) {
		// Sizes of zero or below are ignored.
		if (textSize > 0) {
			final TextView dateField = (TextView) androidView;
			dateField.post(new Thread() {
				public void run() {
					dateField.setTextSize(textSize);
				}
			});
		}
	}

	@Override
	public String getViewTextString() {
		TextView dateField = (TextView) androidView;
		String dateTxt = dateField.getText().toString();
		// Trimmed here, unlike getFormViewValue, which parses the untrimmed text.
		return dateTxt.trim();
	}

	private void selectViewDateTime() {
		YxrPermanentViewComponentDateTime dateView = (YxrPermanentViewComponentDateTime) viewModel;
		String showFormat = dateView.showDateFormat.toString();
		// Starts at the current time and moves to the field's moment only if the shown text parses
		// under showFormat; otherwise the pickers open at now.
		currentCal = Calendar.getInstance();
		TextView dateField = (TextView) androidView;
		String dateStr = dateField.getText().toString();
		if (dateStr.length() > 0) {
			SimpleDateFormat sdf = new SimpleDateFormat(showFormat);
			try {
				Date date = sdf.parse(dateStr);
				currentCal.setTime(date);
			} catch (Exception e) {
			}
		}
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		final YxrAndroidLayoutAbsolute dateLayout = new YxrAndroidLayoutAbsolute(context);
		final int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		int dateHeight = getDatePickerHeight();
		//---------------------选择日期--------------------------
		final DatePicker datePicker = new DatePicker(context);
		// The date picker fills the top band at full dialog width, the time picker sits directly
		// below it at y = dateHeight, and the dialog is given their summed height.
		LayoutParams dateParam = new LayoutParams(0, 0, dialogWidth, dateHeight);
		dateLayout.addView(datePicker, dateParam);
		// Calendar.MONTH and DatePicker both count months from 0, so the value passes through
		// unchanged. With a null listener, picker values are read only when OK is pressed.
		datePicker.init(currentCal.get(Calendar.YEAR), 
						currentCal.get(Calendar.MONTH), 
						currentCal.get(Calendar.DAY_OF_MONTH), null);
		//---------------------选择时间--------------------------
		int timeHeight = getTimePickerHeight();
		final TimePicker timePicker = new TimePicker(context);
		LayoutParams timeParam = new LayoutParams(0, dateHeight, dialogWidth, timeHeight);
		dateLayout.addView(timePicker, timeParam);
		timePicker.setIs24HourView(true);// 时间24小时
		timePicker.setCurrentHour(currentCal.get(Calendar.HOUR_OF_DAY)); // 得到小时
		timePicker.setCurrentMinute(currentCal.get(Calendar.MINUTE));// 得到分钟
		YxrAndroidDialogDefine defineDialog;
		defineDialog = new YxrAndroidDialogDefine(dateLayout, "选择日期时间", 
				dateHeight + timeHeight, 2) {
			@Override
			protected void pressOkButton() {
				// Copies the picker values into currentCal with seconds forced to 0. It then posts
				// to the field to show the formatted value and runs the click action only after
				// the new text is set, so the action sees the new value.
				int yearInt = datePicker.getYear();
				int monthInt = datePicker.getMonth();
				int dateInt = datePicker.getDayOfMonth();
				int hourInt = timePicker.getCurrentHour();
				int minuteInt = timePicker.getCurrentMinute();
				int secondInt = 0; // 秒数直接为0
				currentCal.set(Calendar.YEAR, yearInt);
				currentCal.set(Calendar.MONTH, monthInt);
				currentCal.set(Calendar.DAY_OF_MONTH, dateInt);
				currentCal.set(Calendar.HOUR_OF_DAY, hourInt);
				currentCal.set(Calendar.MINUTE, minuteInt);
				currentCal.set(Calendar.SECOND, secondInt);
				final TextView dateField = (TextView) androidView;
				dateField.post(new Thread(){
					public void run(){
						YxrPermanentViewComponentDateTime dateView = (YxrPermanentViewComponentDateTime) viewModel;
						String showFormat = dateView.showDateFormat.toString();
						SimpleDateFormat sdf = new SimpleDateFormat(showFormat);
						String txtStr = sdf.format(currentCal.getTime());
						dateField.setText(txtStr);
						boolean hasExeAction = viewModel.clickAction.defineActionUnit();
						if(hasExeAction){
							YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
						}
					}
				});
			}
		};
		// The picked value reaches the field only through pressOkButton; cancelling leaves the
		// field unchanged.
		YxrAndroidHandler.getInstance().toldMessage(defineDialog);
	}
}
