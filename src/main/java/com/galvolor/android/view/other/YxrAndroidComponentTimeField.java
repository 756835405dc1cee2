/*
 * Shows a time as single-line text and lets the user pick a new hour and minute in a 24-hour
 * dialog. Values cross the form map as epoch milliseconds in string form: getFormViewValue parses
 * the displayed text with showTimeFormat, and setFormViewValue formats a stored number back into
 * text. currentCal is shared between building the view, opening the picker and the dialog's OK
 * handler, which writes the chosen time into it before formatting. Text changes are posted to a
 * queue rather than applied inline.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentTimeField;
import com.galvolor.size.YxrRectangle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 时间输入框
 * 
 */
public class YxrAndroidComponentTimeField extends AYxrAndroidViewComponent {
	/** 当前选择的时间 */
	private Calendar currentCal = Calendar.getInstance();

	/**
	 *方法描述：获得Android界面对象
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		if (this.androidView != null) {
			return this.androidView;
		}
		this.viewRect = viewRect;

		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		// 父元素
		YxrPermanentViewComponentTimeField timeView = (YxrPermanentViewComponentTimeField) this.viewModel;

		// 文本框
		TextView textView = new TextView(context);
		this.androidView = textView;

		// 边框大小
		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance()
				.getAndroidPadding(paddingRect);
		// 边框大小,填充大小
		textView.setPadding(paddingRect.x, paddingRect.y, paddingRect.width,
				paddingRect.height);

		// 文本对齐，默认在左侧
		textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textView.setId(this.getAndroidViewId());
		// 文本内容
		String timeText = timeView.viewValue == null ? ""
				: timeView.viewValue.toString();
		String timeFormatStr = timeView.showTimeFormat.toString();
		// When valueIsNow is set, the current time with seconds zeroed replaces the model value,
		// formatted with showTimeFormat.
		if (timeView.valueIsNow.getBooleanValue()) {
			this.currentCal.set(Calendar.SECOND, 0);
			SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormatStr);
			timeText = dateFormat.format(this.currentCal.getTime());
		}
		textView.setText(timeText);
		// 单行显示
		textView.setSingleLine(true);
		// 省略号在末尾
		textView.setEllipsize(TextUtils.TruncateAt.END);

		// 设置字体
		int foreColor = this.viewModel.textForeground
				.getNumberIntValue(0xff000000);
		textView.setTextColor(foreColor);
		int fontSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
		textView.setTextSize(this.viewModel.textFontSize.getNumberIntValue(fontSize));
		// 加粗
		if (this.viewModel.textFontBold.getBooleanValue()) {
			textView.getPaint().setFakeBoldText(true);
		}

		// 添加提示的文字
		String tooltipText = this.viewModel.toolTipText.toString();
		if (tooltipText.length() > 0) {
			textView.setHint(tooltipText);
		}

		// 是否可编辑
		boolean canEditable = this.viewModel.noManEdit.getBooleanValue();
		// The value of noManEdit is used directly as the enabled flag. Only an enabled field gets
		// the listener that opens the picker.
		textView.setEnabled(canEditable);

		// 监听事件
		if (canEditable) {
			// 点击界面，进入时间选择
			textView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// 时间选择事件
					selectViewTime();
				}
			});
		}

		return this.androidView;
	}

	/**
	 *方法描述：获得Android界面对象
	 */
	public View getAndroidView(YxrRectangle viewRect) {
		// 如果界面存在则返回
		if (this.androidView != null) {
			return this.androidView;
		}
		this.viewRect = viewRect;
		// Because of the early return above, the background and visibility below are applied only
		// the first time the view is built.
		View view = this.getSelfAndroidView(viewRect);
		// 文字框的底色
		String imageName = this.viewModel.backImageName.toString();
		if (imageName.length() > 0) {
			int imageSize = this.viewModel.backImageSize.getNumberIntValue(0);
			YxrAndroidViewImage.setViewBackDrawable(imageName, imageSize, view, true);
		} else {
			int backgroundColor = this.viewModel.backgroundColor
					.getNumberIntValue(0xffffffff);
			// With no background image, a bordered drawable filled with the model's background
			// colour is used.
			Drawable drawable = this.getViewBorderDrawable(0xffaaaaaa,
					backgroundColor);
			view.setBackgroundDrawable(drawable);
		}

		this.setViewVisible(view);

		return view;
	}

	/**
	 * 方法描述：填充窗口的值
	 * 
	 * @param valueMap
	 *            窗口值的map结构
	 */
	public void getFormViewValue(Map valueMap) {
		TextView timeField = (TextView) this.androidView;
		String txtStr = timeField.getText().toString();
		if (txtStr.length() > 0) {
			// 父元素
			YxrPermanentViewComponentTimeField timeView = (YxrPermanentViewComponentTimeField) this.viewModel;
			SimpleDateFormat dateFormat = new SimpleDateFormat(timeView.showTimeFormat.toString());
			try {
				// Text that parses with showTimeFormat is stored as epoch milliseconds. If parsing
				// fails, the raw text is stored instead, and empty text is stored as empty.
				Date date = dateFormat.parse(txtStr);
				txtStr = "" + date.getTime();
			} catch(Exception e) {
			}
		}
		valueMap.put(this.viewModel.uuid, new YxrPermanentString(txtStr));
	}

	/**
	 * 方法描述：设置窗口的值
	 * 
	 * @param valueMap
	 *            窗口值的map结构
	 */
	public void setFormViewValue(final Map valueMap) {
		// 显示内容
		YxrAndroidHandler.getInstance().post(new Thread() {
			// The Thread object here serves only as a Runnable handed to the handler's post; it is
			// never started.
			public void run() {
				String txtStr = "";
				YxrPermanentString txtPer = (YxrPermanentString) valueMap
						.get(YxrAndroidComponentTimeField.this.viewModel.uuid);
				// This reverses getFormViewValue. A missing, empty or non-numeric value clears the
				// field; for example, "abc" throws NumberFormatException and txtStr stays empty.
				if (txtPer != null && txtPer.toString().length() > 0) {
					try {
						long dateLng = Long.parseLong(txtPer.toString());
						// 父元素
						YxrPermanentViewComponentTimeField timeView = (YxrPermanentViewComponentTimeField) YxrAndroidComponentTimeField.this.viewModel;
						SimpleDateFormat dateFormat = new SimpleDateFormat(timeView.showTimeFormat.toString());
						txtStr = dateFormat.format(new Date(dateLng));
					} catch(Exception e) {
					}
				}
				TextView timeField = (TextView) YxrAndroidComponentTimeField.this.androidView;
				timeField.setText(txtStr);
			}
		});
	}

	/**
	 *方法描述：设置前景色
	 *@param textColor 字体颜色
	 */
	public void setViewTextColor(final int textColor) {
		final TextView timeField = (TextView) this.androidView;
		// Posting to the view queues the change on the UI thread, so these setters can be called
		// from any thread.
		timeField.post(new Thread() {
			public void run() {
				timeField.setTextColor(textColor);
			}
		});
	}

	/**
	 *方法描述：设置字体大小
	 *@param textSize 字体大小
	 */
	public void setViewTextSize(final int textSize) {
		// Non-positive sizes are ignored, and the current text size is kept.
		if (textSize <= 0) {
			return;
		}
		final TextView timeField = (TextView) this.androidView;
		timeField.post(new Thread() {
			public void run() {
				timeField.setTextSize(textSize);
			}
		});
	}
	
	/**
	 *方法描述：获得界面的文字
	 */
	@Override
	public String getViewTextString() {
		TextView timeField = (TextView) this.androidView;
		return timeField.getText().toString();
	}

	/**
	 * 方法描述：选择组件的文字内容
	 */
	private void selectViewTime() {
		// 001，初始化时间控件，默认时间
		// 父元素
		YxrPermanentViewComponentTimeField dateView = (YxrPermanentViewComponentTimeField) this.viewModel;
		String formatStr = dateView.showTimeFormat.toString();
		// 当前时间，必须重新生产时间
		this.currentCal = Calendar.getInstance();
		TextView timeField = (TextView) this.androidView;
		String dateStr = timeField.getText().toString();
		if (dateStr.length() > 0) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);
			try {
				Date date = dateFormat.parse(dateStr);
				this.currentCal.setTime(date);
			} catch(Exception e) {
			}
		}

		// 002，构造时间选择对话框
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		// 定义布局
		YxrAndroidLayoutAbsolute dateLayout = new YxrAndroidLayoutAbsolute(context);
		// 对话框的宽度
		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		int dateHeight = this.getDatePickerHeight();
		// 创建时间组件
		final TimePicker timePicker = new TimePicker(context);
		YxrAndroidLayoutAbsolute.LayoutParams dateParam = new YxrAndroidLayoutAbsolute.LayoutParams(
				0, 0, dialogWidth, dateHeight);
		dateLayout.addView(timePicker, dateParam);
		
		// 默认选中当前的时间
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(this.currentCal.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(this.currentCal.get(Calendar.MINUTE));

		// 根据布局及组件构造对话框
		YxrAndroidDialogDefine defineDialog = new YxrAndroidDialogDefine(
				dateLayout, "选择时间", dateHeight, 2) {
			protected void pressOkButton() {
				// 获得选择的时间
				int hourInt = timePicker.getCurrentHour();
				int minuteInt = timePicker.getCurrentMinute();
				// 固定日期，只设置时分
				YxrAndroidComponentTimeField.this.currentCal.set(Calendar.YEAR, 2006);
				YxrAndroidComponentTimeField.this.currentCal.set(Calendar.MONTH, Calendar.SEPTEMBER);
				YxrAndroidComponentTimeField.this.currentCal.set(Calendar.DAY_OF_MONTH, 2);
				YxrAndroidComponentTimeField.this.currentCal.set(Calendar.HOUR_OF_DAY, hourInt);
				YxrAndroidComponentTimeField.this.currentCal.set(Calendar.MINUTE, minuteInt);
				YxrAndroidComponentTimeField.this.currentCal.set(Calendar.SECOND, 0);
				// 更新界面
				final TextView timeField = (TextView) YxrAndroidComponentTimeField.this.androidView;
				// The text update and the click action run together in one posted task. The action
				// runs only when clickAction reports a defined unit.
				timeField.post(new Thread() {
					public void run() {
						// 父元素
						YxrPermanentViewComponentTimeField dateView = (YxrPermanentViewComponentTimeField) YxrAndroidComponentTimeField.this.viewModel;
						String dateFormatStr = dateView.showTimeFormat.toString();
						SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatStr);
						String txtStr = dateFormat.format(YxrAndroidComponentTimeField.this.currentCal.getTime());
						timeField.setText(txtStr);
						
						// 更改动作执行
						boolean hasExeAction = YxrAndroidComponentTimeField.this.viewModel.clickAction.defineActionUnit();
						if (hasExeAction) {
							YxrAndroidActionContent.exeAndroidViewAction(
									YxrAndroidComponentTimeField.this.viewModel.clickAction, 
									YxrAndroidComponentTimeField.this.viewModel);
						}
					}
				});
			}
		};
		// 告诉对话框显示
		YxrAndroidHandler.getInstance().toldMessage(defineDialog);
	}

}
