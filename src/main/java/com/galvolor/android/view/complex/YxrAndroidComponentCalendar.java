/*
 * Builds a month calendar view from a model: a vertical pane holding an optional year and month
 * adjust row, a Sunday-first weekday header and a grid of 6 by 7 day cells. The shown year and
 * month exist only as the text of yearBtn and monthBtn, and every date computation parses those
 * two strings, so they must hold plain integers. Each change to them goes through
 * changeDateAndShowPane. It relabels the grid and, in the upper-screen layout, also asks the
 * server for the month's records and lists them under each day. A click on a day or a record
 * builds an action that first stores the clicked value under a fixed key and then runs the model's
 * configured actions. In the lower-screen layout, a long press fetches one day's records and
 * offers them in a choice dialog.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidModuleData;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.dialog.YxrAndroidDialogSingle;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentCalendar;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Reads its settings from the inherited viewModel, cast to YxrPermanentViewComponentCalendar, and
 * keeps the built tree in the inherited androidView.
 */
public class YxrAndroidComponentCalendar extends AYxrAndroidView {
	// 按钮
	private Button yearBtn;
	/**
	 * Holds the shown month as text from 1 to 12; the grid labelling, both queries and the month
	 * dialog all read it back with Integer.parseInt.
	 */
	private Button monthBtn;
	/**
	 * Exists only when the adjust row is built; the listener that uses it is attached only there.
	 */
	private Button curMonthBtn;
	/**
	 * rowCount and colCount must stay above the two arrays: field initializers run in text order,
	 * so the arrays see 6 and 7 and get 42 cells, but declared later they would see 0.
	 */
	private int rowCount = 6;
	private int colCount = 7;
	/**
	 * Cell i sits at row i / 7 and column i % 7; its text is either a two-digit day or empty.
	 */
	private TextView dateBtn[] = new TextView[rowCount * colCount];
	/**
	 * Filled only by showUpperViewPane. fillCalendarDataPane, its only reader, is reached only
	 * when changeDateAndShowPane finds the upper-screen setting.
	 */
	private LinearLayout dataLayout[] = new LinearLayout[rowCount * colCount];
	/**
	 * Set only by the lower layout's long-click handler. The initial -1 makes currentTime -
	 * pressLongTime far larger than 2000, so clicks pass until a long press happens.
	 */
	private long pressLongTime = -1;

	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// Builds the tree on the first call only and returns the same view afterwards; viewRect is
		// not used here.
		if (androidView == null) {
			// 获取上下文案
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			// 获取视图数据
			YxrPermanentViewComponentCalendar calendarModel = (YxrPermanentViewComponentCalendar) viewModel;
			// 新建主面板
			androidView = new LinearLayout(context);
			LinearLayout calendarPane = (LinearLayout) androidView;
			// 计算基本边界尺寸
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			// The model padding is converted by the UI manager, then x, y, width and height are
			// applied as left, top, right and bottom.
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			calendarPane.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height);
			calendarPane.setOrientation(LinearLayout.VERTICAL);
			// 设置唯一标识
			calendarPane.setId(getAndroidViewId());
			// 构造布局中各元素尺寸
			LinearLayout.LayoutParams dateTdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
			// Weight 1 on each header cell makes the seven cells share the row width equally;
			// header rows get the default row height.
			LinearLayout.LayoutParams dateTrParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, YxrAndroidUIManager.getInstance().getDefaultRowHeight());
			// 构造上部调整区域
			boolean canAdjustDate = calendarModel.canAdjustDate.getBooleanValue();
			if (canAdjustDate) {
				// 上部调整区域外层区域
				LinearLayout addjustLayout = new LinearLayout(context);
				addjustLayout.setGravity(Gravity.CENTER);
				addjustLayout.setOrientation(LinearLayout.HORIZONTAL);
				calendarPane.addView(addjustLayout, dateTrParams);
				// 构造第一排向前调整
				Calendar curCal = Calendar.getInstance();
				// Each slot is chosen by index, so the row reads: year back, month back, year,
				// month, 本月, month forward, year forward. The first argument of incDecYearMonth
				// picks year over month and the second picks increase over decrease.
				for (int i = 0; i < colCount; i++) {
					if (i == 0) {
						ImageView imageView = new ImageView(context);
						imageView.setImageResource(R.drawable.yxr_arrow_back);
						addjustLayout.addView(imageView, dateTdParams);
						imageView.setOnClickListener(new View.OnClickListener() {
							public void onClick(View view) {
								incDecYearMonth(true, false);
							}
						});
					} else if (i == 1) {
						ImageView imageView = new ImageView(context);
						imageView.setImageResource(R.drawable.yxr_arrow_back);
						addjustLayout.addView(imageView, dateTdParams);
						imageView.setOnClickListener(new View.OnClickListener() {
							public void onClick(View view) {
								incDecYearMonth(false, false);
							}
						});
					} else if (i == 5) {
						ImageView imageView = new ImageView(context);
						imageView.setImageResource(R.drawable.yxr_arrow_forward);
						addjustLayout.addView(imageView, dateTdParams);
						imageView.setOnClickListener(new View.OnClickListener() {
							public void onClick(View view) {
								incDecYearMonth(false, true);
							}
						});
					} else if (i == 6) {
						ImageView imageView = new ImageView(context);
						imageView.setImageResource(R.drawable.yxr_arrow_forward);
						addjustLayout.addView(imageView, dateTdParams);
						imageView.setOnClickListener(new View.OnClickListener() {
							public void onClick(View view) {
								incDecYearMonth(true, true);
							}
						});
					} else if (i == 2) {
						// The model's selected year is used if it has one, with the current year
						// passed as the default. The month below is 1-based, hence + 1, because
						// Calendar.MONTH counts from 0.
						int yearInt = calendarModel.curYearSelect.getNumberIntValue(curCal.get(Calendar.YEAR));
						yearBtn = new Button(context);
						yearBtn.setText(yearInt + "");
						addjustLayout.addView(yearBtn, dateTdParams);
						yearBtn.setOnClickListener(new View.OnClickListener() {
							public void onClick(View view) {
								selectCalendarYear();
							}
						});
					} else if (i == 3) {
						int monthInt = calendarModel.curMonthSelect.getNumberIntValue((curCal.get(Calendar.MONTH) + 1));
						monthBtn = new Button(context);
						monthBtn.setText(monthInt + "");
						addjustLayout.addView(monthBtn, dateTdParams);
						monthBtn.setOnClickListener(new View.OnClickListener() {
							public void onClick(View view) {
								selectCalendarMonth();
							}
						});
					} else if (i == 4) {
						curMonthBtn = new Button(context);
						curMonthBtn.setText("本月");
						addjustLayout.addView(curMonthBtn, dateTdParams);
						curMonthBtn.setOnClickListener(new View.OnClickListener() {
							public void onClick(View view) {
								// The Thread object serves only as a Runnable: post queues its run
								// method on the UI thread and no thread is started. Only the month
								// text is reset to the current month; the shown year stays as it
								// is.
								curMonthBtn.post(new Thread() {
									public void run() {
										Calendar curCal = Calendar.getInstance();
										int curMonthInt = (curCal.get(Calendar.MONTH) + 1);
										monthBtn.setText(curMonthInt + "");
										changeDateAndShowPane();
									}
								});
							}
						});
					}
				}
			} else {
				// Without the adjust row the year and month are still kept in detached buttons,
				// so the date pane can read them.
				Calendar curCal = Calendar.getInstance();
				yearBtn = new Button(context);
				yearBtn.setText(calendarModel.curYearSelect.getNumberIntValue(curCal.get(Calendar.YEAR)) + "");
				monthBtn = new Button(context);
				monthBtn.setText(calendarModel.curMonthSelect.getNumberIntValue((curCal.get(Calendar.MONTH) + 1)) + "");
			}
			// 构造星期区域
			String weekCharArray[] = new String[] { "日", "一", "二", "三", "四", "五", "六" };
			// Labels run Sunday to Saturday to match getWeekIndexInMonth, which maps Sunday to 0.
			LinearLayout weekViewLayout = new LinearLayout(context);
			weekViewLayout.setBackgroundColor(0xFFCCCCCC);
			weekViewLayout.setGravity(Gravity.CENTER);
			weekViewLayout.setOrientation(LinearLayout.HORIZONTAL);
			// Added after the adjust row, so the weekday names sit between it and the date grid.
			calendarPane.addView(weekViewLayout, dateTrParams);
			for (int i = 0; i < colCount; i++) {
				TextView weekView = new TextView(context);
				weekView.setTextColor(Color.BLACK);
				weekView.setGravity(Gravity.CENTER);
				weekView.setText(weekCharArray[i]);
				weekViewLayout.addView(weekView, dateTdParams);
			}
			// 构造基本日期
			if (YxrAndroidPlateConfig.isUpperScreen()) {
				// Both pane builders fill dateBtn and finish by calling changeDateAndShowPane, so
				// the grid is labelled as soon as it exists.
				showUpperViewPane();
			} else {
				showLowerViewPane();
			}
		}
		return androidView;
	}

	public void getFormViewValue(Map valueMap) {
	}

	public void setFormViewValue(Map valueMap) {
	}

	/**
	 * 获取面板中月份中总天数
	 * 
	 * @return int 总天数
	 */
	private int getDayNumInMonth() {
		// 当前年份
		String yearStr = yearBtn.getText().toString();
		// A text that is not a number would make parseInt throw NumberFormatException; the buttons
		// are only ever set to integer text.
		int yearInt = Integer.parseInt(yearStr);
		// 当前月份
		String monthStr = monthBtn.getText().toString();
		int monthInt = Integer.parseInt(monthStr);
		// 日历对象
		Calendar theCal = Calendar.getInstance();
		theCal.set(Calendar.YEAR, yearInt);
		theCal.set(Calendar.MONTH, monthInt - 1);
		theCal.set(Calendar.DATE, 1);
		// 获取日历天数
		int maxDay = 31;
		// The count comes from the month number alone: 30 for months 4, 6, 9 and 11, 28 or 29 for
		// month 2, and 31 otherwise.
		if ((monthInt == 4) || (monthInt == 6) || (monthInt == 9) || (monthInt == 11)) {
			maxDay = 30;
		} else if (monthInt == 2) {
			maxDay = 28;
			// Gregorian leap rule: a year divisible by 400, or by 4 but not by 100, gives February
			// 29 days, while a year divisible by 100 but not by 400 keeps 28.
			if ((yearInt % 400 == 0) || ((yearInt % 100 != 0) && (yearInt % 4 == 0))) {
				maxDay = 29;
			}
		}
		return maxDay;
	}

	/**
	 * 获取面板中月份中当月第一天是星期几（0--星期天 6--星期六）
	 * 
	 * @return int 星期几
	 */
	private int getWeekIndexInMonth() {
		// 当前年份
		String yearStr = yearBtn.getText().toString();
		int yearInt = Integer.parseInt(yearStr);
		// 当前月份
		String monthStr = monthBtn.getText().toString();
		int monthInt = Integer.parseInt(monthStr);
		// 日历对象
		Calendar theCal = Calendar.getInstance();
		// Setting the date to 1 makes the weekday lookup use the month's first day, which decides
		// how far day 1 is shifted into the grid.
		theCal.set(Calendar.YEAR, yearInt);
		theCal.set(Calendar.MONTH, monthInt - 1);
		theCal.set(Calendar.DATE, 1);
		// 获取一天是星期几
		int dayInt = theCal.get(Calendar.DAY_OF_WEEK) - 1;
		return dayInt;
	}

	/**
	 * 根据当前的年份和月份从数据库中查询数据、清空数据并显示相应的日期数据（并在不同屏幕显示上做了区分）
	 */
	private void changeDateAndShowPane() {
		// The setting is read on every call. Upper mode relabels the grid and then reloads the
		// month's records; lower mode only relabels and leaves records to long presses.
		boolean isUpperView = YxrAndroidPlateConfig.isUpperScreen();
		if (isUpperView) {
			// 更改日期并构造相应的日期界面
			showYearMonthDatePane();
			// 查询相应的数据并显示
			loadCalendarDataPane();
		} else {
			showYearMonthDatePane();
		}
	}

	// **************************************************************************
	/**
	 * 弹出选择对话框供选择年份
	 */
	private void selectCalendarYear() {
		// 获取年份范围
		Calendar curCal = Calendar.getInstance();
		// The range is the model's minimum and maximum year, with the current year minus 5 and
		// plus 5 as defaults; with both defaults the dialog lists 11 years.
		int curYearInt = curCal.get(Calendar.YEAR);
		YxrPermanentViewComponentCalendar calendarModel = (YxrPermanentViewComponentCalendar) viewModel;
		int minYearInt = calendarModel.minYearSelect.getNumberIntValue(curYearInt - 5);
		int maxYearInt = calendarModel.maxYearSelect.getNumberIntValue(curYearInt + 5);
		// 数据范围
		int yearCount = maxYearInt - minYearInt + 1;
		final String name[] = new String[yearCount];
		final String value[] = new String[yearCount];
		String yearStr = yearBtn.getText().toString();
		// The shown year is passed as the preselected value, so the dialog opens on it.
		String yearSelect = yearStr + "";
		// 拼凑出当前数据而
		for (int i = 0; i < yearCount; i++) {
			name[i] = (minYearInt + i) + "";
			value[i] = (minYearInt + i) + "";
		}
		// 显示数据
		YxrAndroidDialogSingle singleDialog = new YxrAndroidDialogSingle("选择年份", name, value, yearSelect) {
			protected void pressOkButton() {
				// The result is applied through a post to yearBtn, so the text change and
				// relabelling run on the UI thread. A selectItemIndex of -1 means nothing was
				// chosen and leaves the year unchanged.
				yearBtn.post(new Thread() {
					public void run() {
						if (selectItemIndex != -1) {
							String nameStr = name[selectItemIndex];
							yearBtn.setText(nameStr);
							// 更改日期并构造相应的日期界面
							// 查询相应的数据并显示
							changeDateAndShowPane();
						}
					}
				});
			}
		};
		// The dialog is handed to the shared handler rather than shown here; pressOkButton is the
		// only path back into this view.
		YxrAndroidHandler.getInstance().toldMessage(singleDialog);
	}

	/**
	 * 弹出选择对话框供选择月份（进行选择操作）
	 */
	private void selectCalendarMonth() {
		// 当前选择月份
		String monthStr = monthBtn.getText().toString();
		// 数据拼凑
		String name[] = new String[12];
		// Entries are shown as 1月 to 12月, but the plain number from value is written back, which
		// keeps monthBtn parseable.
		String value[] = new String[12];
		for (int i = 0; i < 12; i++) {
			name[i] = (i + 1) + "月";
			value[i] = (i + 1) + "";
		}
		// 显示数据
		YxrAndroidDialogSingle singleDialog = new YxrAndroidDialogSingle("选择月份", name, value, monthStr) {
			protected void pressOkButton() {
				monthBtn.post(new Thread() {
					public void run() {
						if (selectItemIndex != -1) {
							String valueStr = value[selectItemIndex];
							monthBtn.setText(valueStr);
							// 更改日期并构造相应的日期界面
							// 查询相应的数据并显示
							changeDateAndShowPane();
						}
					}
				});
			}
		};
		YxrAndroidHandler.getInstance().toldMessage(singleDialog);
	}

	/**
	 * 更改当前日历面板所显示的年月份
	 * @param isYear 是否是年份调整
	 * @param isInc 是否是自增加或者自减少
	 */
	private void incDecYearMonth(final boolean isYear, final boolean isInc) {
		// Steps clamp instead of wrapping. The year stays within the same bounds as the year
		// dialog and the month within 1 to 12, so month forward on 12 leaves 12 and does not
		// change the year.
		yearBtn.post(new Thread() {
			public void run() {
				// 如果是调整的年份
				if (isYear) {
					String yearStr = yearBtn.getText().toString();
					int yearInt = Integer.parseInt(yearStr);
					Calendar curCal = Calendar.getInstance();
					int curYearInt = curCal.get(Calendar.YEAR);
					YxrPermanentViewComponentCalendar calendarModel = (YxrPermanentViewComponentCalendar) viewModel;
					int minYearInt = calendarModel.minYearSelect.getNumberIntValue(curYearInt - 5);
					int maxYearInt = calendarModel.maxYearSelect.getNumberIntValue(curYearInt + 5);
					// 自增加
					if (isInc) {
						yearInt = (yearInt + 1) > maxYearInt ? maxYearInt : (yearInt + 1);
					}
					// 自减少
					else {
						yearInt = (yearInt - 1) < minYearInt ? minYearInt : (yearInt - 1);
					}
					yearBtn.setText(yearInt + "");
				} else {
					String monthStr = monthBtn.getText().toString();
					int monthInt = Integer.parseInt(monthStr);
					// 自增加
					if (isInc) {
						monthInt = (monthInt + 1) > 12 ? 12 : (monthInt + 1);
					}
					// 自减少
					else {
						monthInt = (monthInt - 1) < 1 ? 1 : (monthInt - 1);
					}
					monthBtn.setText(monthInt + "");
				}
				// 更改日期并构造相应的日期界面
				// 查询相应的数据并显示
				changeDateAndShowPane();
			}
		});
	}

	// **************************************************************************
	/**
	 * 更改当前日历面板所显示的具体日期内容（上面两个界面都要用到所以总结为一个业务单元）
	 */
	private void showYearMonthDatePane() {
		// Runs posted to androidView, so it takes effect after the caller returns.
		// loadCalendarDataPane, which follows at once in upper mode, reads the buttons itself and
		// does not depend on this having run.
		androidView.post(new Thread() {
			public void run() {
				// 获取预备数据
				int maxDay = getDayNumInMonth();
				int dayInt = getWeekIndexInMonth();
				// 清空非日期形成的空白区域
				for (int i = 0; i < dayInt; i++) {
					// Cells before day 1 are blanked; dayInt is the weekday index of the first
					// day.
					dateBtn[i].setText("");
				}
				// 记录对应的日期
				for (int i = 1; i <= maxDay; i++) {
					// 防止数组越界
					if ((i + dayInt - 1) < dateBtn.length) {
						// Day i goes to cell i + dayInt - 1, padded to two digits. With dayInt 3
						// and 31 days, day 1 lands in cell 3 as 01 and day 31 in cell 33; the
						// largest index any month can reach is 31 + 6 - 1 = 36.
						dateBtn[i + dayInt - 1].setText(((i > 9) ? "" : "0") + i);
					}
				}
				// 清空剩余位置日期
				for (int i = maxDay + dayInt; i < dateBtn.length; i++) {
					// Starts at maxDay + dayInt, the first cell after the last day, so text left
					// from a longer month is removed; in the example above, cells 34 to 41 are
					// cleared.
					dateBtn[i].setText("");
				}
			}
		});
	}

	// **************************************************************************
	/**
	 * 为上部星系构造屏幕
	 */
	private void showUpperViewPane() {
		// 获取上下文案
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		// 构造下部日期区域
		LinearLayout dateViewLayout = new LinearLayout(context);
		dateViewLayout.setGravity(Gravity.CENTER);
		dateViewLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams dateFillParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout calendarPane = (LinearLayout) androidView;
		calendarPane.addView(dateViewLayout, dateFillParams);
		// 为日期addView添加参数构造
		LinearLayout.LayoutParams dateTrParams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
		// Each of the 6 rows and each of the 7 cells in a row gets weight 1, so the grid divides
		// the date area evenly.
		LinearLayout.LayoutParams dateTdParams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
		LinearLayout.LayoutParams dateNumberParams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams dateRecordParams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// 构造日历面板中具体日期
		Drawable borderDrawble = AYxrAndroidView.getViewRectangleBorderDrawable(0xFFEEEEEE, Color.WHITE);
		// One border drawable is shared by the rows, the day labels and the record containers.
		for (int i = 0; i < rowCount; i++) {
			// 水平方向布局
			LinearLayout dateHorLayout = new LinearLayout(context);
			dateHorLayout.setGravity(Gravity.CENTER);
			dateHorLayout.setOrientation(LinearLayout.HORIZONTAL);
			dateHorLayout.setBackgroundDrawable(borderDrawble);
			dateViewLayout.addView(dateHorLayout, dateTrParams_);
			for (int j = 0; j < colCount; j++) {
				// 竖直方向布局
				LinearLayout dateVerLayout = new LinearLayout(context);
				dateVerLayout.setGravity(Gravity.CENTER);
				dateVerLayout.setOrientation(LinearLayout.VERTICAL);
				dateHorLayout.addView(dateVerLayout, dateTdParams_);
				// 日期所在的按钮
				int viewIndex = colCount * i + j;
				// Cell index is row * 7 + column, the same order that showYearMonthDatePane and
				// fillCalendarDataPane use. Each cell stacks its day label above its record
				// container.
				dateBtn[viewIndex] = new TextView(context);
				dateBtn[viewIndex].setGravity(Gravity.CENTER);
				dateBtn[viewIndex].setTextColor(Color.BLACK);
				dateBtn[viewIndex].setBackgroundDrawable(borderDrawble);
				dateVerLayout.addView(dateBtn[viewIndex], dateNumberParams_);
				// 信息记录面板
				dataLayout[viewIndex] = new LinearLayout(context);
				dataLayout[viewIndex].setGravity(Gravity.TOP);
				dataLayout[viewIndex].setBackgroundDrawable(borderDrawble);
				dateVerLayout.addView(dataLayout[colCount * i + j], dateRecordParams_);
				// 设置点击事件处理
				dateBtn[viewIndex].setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// 判断是点击还是长按（点击就可能在选择上面了）
						long currentTime = System.currentTimeMillis();
						// Only the lower layout's long-click handler sets pressLongTime, so here
						// it keeps its initial -1 and the check passes.
						if ((currentTime - pressLongTime) >= 2000) {
							// 更改对应设置存入相关操作
							YxrPermanentViewComponentCalendar calendarModel = (YxrPermanentViewComponentCalendar) viewModel;
							// 获取选择日期
							TextView curTextView = (TextView) view;
							String dateStr = curTextView.getText().toString().trim();
							// Blank cells carry no day and start no action.
							if (dateStr.length() != 0) {
								// 设置属性值
								YxrPermanentAction dateAction = new YxrPermanentAction();
								YxrPermanentActionUnitSetConstant setConstant = new YxrPermanentActionUnitSetConstant();
								setConstant.saveKeyValue.elementValue = "clickDateInt";
								// The day text goes in as shown, such as 05, without quotes; the
								// lower layout wraps it in single quotes instead.
								setConstant.exeParameter.elementValue = dateStr;
								// 日期赋值操作
								dateAction.actionUnitList.elementValue.add(setConstant);
								// The set step is added first, so clickDateInt holds the clicked
								// day before the configured clickOnDate units run. The units are
								// copied into a new list, which leaves the model's own list
								// unchanged.
								dateAction.actionUnitList.elementValue.addAll(calendarModel.clickOnDate.actionUnitList.elementValue);
								// 调用执行
								YxrAndroidActionContent.exeAndroidViewAction(dateAction, viewModel);
							}
						}
					}
				});
			}
		}
		// 更改日期并构造相应的日期界面
		// 查询相应的数据并显示
		changeDateAndShowPane();
	}

	/**
	 * 根据当前年份和月份从数据库中加载相应的信息
	 */
	private void loadCalendarDataPane() {
		// 构造查询条件
		YxrPermanentViewComponentCalendar calendarModel = (YxrPermanentViewComponentCalendar) viewModel;
		// 设置正式的查询条件
		YxrPermanentMap paraMap = new YxrPermanentMap();
		// The query map starts with what getFillViewValue puts into it, and the year, month and
		// bound keys are added on top.
		YxrAndroidViewUtil.getFillViewValue(paraMap.elementValue, false);
		String yearStr = yearBtn.getText().toString();
		String monthStr = monthBtn.getText().toString();
		int yearInt = Integer.parseInt(yearStr);
		int monthInt = Integer.parseInt(monthStr);
		// 获取该月份开始和结束时间
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, yearInt);
		cal.set(Calendar.MONTH, monthInt - 1);
		cal.set(Calendar.DATE, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		long startDateInt = cal.getTimeInMillis();
		// Calendar.getInstance keeps the current milliseconds. Subtracting the remainder of 1000
		// trims them so the bound falls on a whole second, for example a value ending in 123 ms
		// ends in 000.
		startDateInt = startDateInt - startDateInt % 1000;
		// Adding one month and then subtracting one day lands on the month's last day whatever its
		// length, so month 2 of a leap year ends on day 29. The end bound is that day at 23:59:59.
		cal.add(Calendar.MONTH, 1);
		cal.add(Calendar.DATE, -1);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		long endDateInt = cal.getTimeInMillis();
		endDateInt = endDateInt - endDateInt % 1000;
		// 显示日期内容(基本日期查询条件，明显一目了然)
		final String curDateStr = yearStr + "-" + monthStr;
		// The server gets year and month as text, and both bounds as epoch milliseconds written as
		// text.
		paraMap.elementValue.put(new YxrPermanentString("yearInt"), new YxrPermanentString(yearStr + ""));
		paraMap.elementValue.put(new YxrPermanentString("monthInt"), new YxrPermanentString(monthStr + ""));
		paraMap.elementValue.put(new YxrPermanentString("startCalDate"), new YxrPermanentString(startDateInt + ""));
		paraMap.elementValue.put(new YxrPermanentString("endCalDate"), new YxrPermanentString(endDateInt + ""));
		// 赋参数
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "selectModuleData";
		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
		// The five arguments go in this order: the model's data id, two numbers of -1, the query
		// map and a fixed text.
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[] { calendarModel.moduleDataUuid, new YxrPermanentNumber(-1L), new YxrPermanentNumber(-1L), paraMap, productPer };
		String message = "正在查询" + curDateStr + "数据......";
		String title = "选择";
		// Results come back through these two overrides; on success the page is merged with cached
		// module data before it is drawn.
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message, title, className, methodName, paraObj) {
			protected void callServerSuccess(AYxrPermanentObject result) {
				YxrPermanentPageData pageData = (YxrPermanentPageData) result;
				pageData = YxrAndroidModuleData.merginDataAndCache(pageData);
				List pageDataList = pageData.dataList.elementValue;
				// An absent or empty list is replaced by an empty one, so fillCalendarDataPane
				// still runs and clears the previous month's records.
				if ((pageDataList == null) || (pageDataList.size() == 0)) {
					pageDataList = new ArrayList();
				}
				// 添加日期显示
				fillCalendarDataPane(pageDataList);
			}

			protected void callServerFailure(AYxrPermanentObject result) {
				YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("failure"));
			}
		};
		YxrAndroidHandler.getInstance().toldMessage(callServer);
	}

	/**
	 * 填充数据到相应的列表中
	 * @param pageDataList 查询到的记录
	 */
	private void fillCalendarDataPane(final List pageDataList) {
		// Posted to androidView, so the record views are created on the UI thread.
		androidView.post(new Thread() {
			public void run() {
				// 获取视图数据
				YxrPermanentViewComponentCalendar calendarModel = (YxrPermanentViewComponentCalendar) viewModel;
				// 获取公共数据
				Context context = YxrAndroidUIManager.getInstance().getRootActivity();
				getDayNumInMonth();
				// The first-day offset is recomputed from the buttons when this runs, so it
				// matches the month shown at that moment.
				int dayInt = getWeekIndexInMonth();
				// 构造显示数据对齐方式
				LinearLayout.LayoutParams dateRecordParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// 文本颜色
				int textColorInt = calendarModel.textForeground.getNumberIntValue(Color.BLACK);
				// 清除原有记录
				for (int i = 0; i < dataLayout.length; i++) {
					// All 42 containers are emptied first, so records from the previously shown
					// month do not remain.
					dataLayout[i].removeAllViews();
				}
				// 添加日期数据
				Calendar calObj = Calendar.getInstance();
				for (int i = 0; i < pageDataList.size(); i++) {
					YxrPermanentMap dataMap = (YxrPermanentMap) pageDataList.get(i);
					// The date comes from the field the model names in dateResultUuid. A record
					// without it is skipped.
					Object dataInDate = dataMap.elementValue.get(calendarModel.dateResultUuid);
					// 时间是否有效
					if (dataInDate != null) {
						String dataInDateStr = dataInDate.toString();
						// matches requires the whole text to be digits, so a value with a sign, a
						// decimal point or spaces is skipped; digits are read as epoch
						// milliseconds.
						if (dataInDateStr.matches("\\d{1,}")) {
							long dateTimeLng = new Long(dataInDateStr);
							calObj.setTimeInMillis(dateTimeLng);
							// 取出有效的对应日期（与日期按钮的位置对齐）
							int layoutIndex = calObj.get(Calendar.DATE) + dayInt - 1;
							if (layoutIndex < dataLayout.length) {
								// 添加相应的
								final Object dataInText = dataMap.elementValue.get(calendarModel.textResultUuid);
								String txtStr = (dataInText == null) ? "" : dataInText.toString().trim();
								TextView recordView = new TextView(context);
								recordView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
								recordView.setTextColor(textColorInt);
								recordView.setText(txtStr);
								recordView.setSingleLine(true);
								recordView.setEllipsize(TextUtils.TruncateAt.END);
								int paddingInt = 3;
								recordView.setPadding(paddingInt, paddingInt, paddingInt, paddingInt);
								// A record with empty text still takes a line in its cell but gets
								// no click handler.
								dataLayout[layoutIndex].addView(recordView, dateRecordParams);
								if(txtStr.length()>0){
									// 添加点击事件
									Object dataInUuid = dataMap.elementValue.get(calendarModel.valueResultUuid);
									final String s = (dataInUuid == null) ? "" : dataInUuid.toString();
									// The record's value field is captured for the click; a
									// missing value becomes empty text.
									recordView.setOnClickListener(new YxrClickOnRecord(s));
								}
							}
						}
					}
				}
			}
		});
	}

	// **************************************************************************
	/**
	 * 为下部星系构造屏幕
	 */
	private void showLowerViewPane() {
		// 获取上下文案
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		// 构造布局中各元素尺寸
		LinearLayout.LayoutParams dateTdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
		// Here each cell holds only a day label, with weight 1 in both directions. No record
		// containers are built; records are reached through a long press instead.
		LinearLayout.LayoutParams dateTrParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
		// 构造下部日期区域
		LinearLayout dateViewLayout = new LinearLayout(context);
		dateViewLayout.setGravity(Gravity.CENTER);
		dateViewLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams dateFillParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout calendarPane = (LinearLayout) androidView;
		calendarPane.addView(dateViewLayout, dateFillParams);
		// 构造日历面板中具体日期
		Drawable borderDrawble = AYxrAndroidView.getViewRectangleBorderDrawable(0xFFEEEEEE, Color.WHITE);
		for (int i = 0; i < rowCount; i++) {
			LinearLayout dateHorLayout = new LinearLayout(context);
			dateHorLayout.setGravity(Gravity.CENTER);
			dateHorLayout.setOrientation(LinearLayout.HORIZONTAL);
			dateHorLayout.setBackgroundDrawable(borderDrawble);
			dateViewLayout.addView(dateHorLayout, dateTrParams);
			for (int j = 0; j < colCount; j++) {
				dateBtn[colCount * i + j] = new TextView(context);
				dateBtn[colCount * i + j].setGravity(Gravity.CENTER);
				dateBtn[colCount * i + j].setTextColor(Color.BLACK);
				dateHorLayout.addView(dateBtn[colCount * i + j], dateTdParams);
				// 设置点击事件处理
				dateBtn[colCount * i + j].setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// 判断是点击还是长按（点击就可能在选择上面了）
						long currentTime = System.currentTimeMillis();
						// A click within 2000 ms of the last long press is ignored, so a click
						// that arrives soon after a long press does not also run the day's
						// actions; a click 1500 ms after one is dropped.
						if ((currentTime - pressLongTime) >= (1000 * 2)) {
							// 更改对应设置存入相关操作
							YxrPermanentViewComponentCalendar calendarModel = (YxrPermanentViewComponentCalendar) viewModel;
							// 获取选择日期
							TextView curTextView = (TextView) view;
							String dateStr = curTextView.getText().toString().trim();
							if (dateStr.length() != 0) {
								// 设置属性值
								YxrPermanentAction dateAction = new YxrPermanentAction();
								YxrPermanentActionUnitSetConstant setConstant = new YxrPermanentActionUnitSetConstant();
								setConstant.saveKeyValue.elementValue = "clickDateInt";
								// The day is wrapped in single quotes, so clickDateInt receives
								// the text '05', quotes included.
								setConstant.exeParameter.elementValue = "'" + dateStr + "'";
								// 日期赋值操作
								dateAction.actionUnitList.elementValue.add(setConstant);
								dateAction.actionUnitList.elementValue.addAll(calendarModel.clickOnDate.actionUnitList.elementValue);
								// 调用执行
								YxrAndroidActionContent.exeAndroidViewAction(dateAction, viewModel);
							}
						}
					}
				});
				// 设置长按事件处理（长按显示出当天的信息）
				dateBtn[colCount * i + j].setOnLongClickListener(new View.OnLongClickListener() {
					public boolean onLongClick(View view) {
						// The time is stamped before the blank check, so even a long press on an
						// empty cell suppresses clicks for the next 2000 ms.
						pressLongTime = System.currentTimeMillis();
						// 获取年月日
						TextView curTextView = (TextView) view;
						String yearStr = yearBtn.getText().toString();
						String monthStr = monthBtn.getText().toString();
						String dateStr = curTextView.getText().toString();
						// 空白格子没有日期，不查询
						if (dateStr.trim().length() != 0) {
							// 显示当天的记录
							showDataInOneDay(view, yearStr, monthStr, dateStr);
						}
						// Returning true tells Android the long press was handled.
						return true;
					}
				});
			}
		}
		// 更改日期并构造相应的日期界面
		// 查询相应的数据并显示
		changeDateAndShowPane();
	}

	/**
	 * 显示当天记录信息
	 * @param view 当前用户触点
	 * @param yearStr 当前所选择的年份
	 * @param monthStr 当前所选择的月份
	 * @param dateStr 当前所选择的日期
	 */
	private void showDataInOneDay(final View view, String yearStr, String monthStr, String dateStr) {
		// 查询条件中包含有同时用语用户选择的变量
		YxrPermanentViewComponentCalendar calendarModel = (YxrPermanentViewComponentCalendar) viewModel;
		YxrPermanentMap paraMap = new YxrPermanentMap();
		YxrAndroidViewUtil.getFillViewValue(paraMap.elementValue, false);
		int yearInt = Integer.parseInt(yearStr);
		int monthInt = Integer.parseInt(monthStr);
		// dateStr is the cell's padded text, so 05 parses to 5.
		int dateInt = Integer.parseInt(dateStr);
		// 获取该日开始和结束时间
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, yearInt);
		cal.set(Calendar.MONTH, monthInt - 1);
		cal.set(Calendar.DATE, dateInt);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		long startDateInt = cal.getTimeInMillis();
		startDateInt = startDateInt - startDateInt % 1000;
		// The day's bounds run from 00:00:00 to 23:59:59 of the same day, and both are trimmed to
		// whole seconds as in loadCalendarDataPane.
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		long endDateInt = cal.getTimeInMillis();
		endDateInt = endDateInt - endDateInt % 1000;
		// 显示日期内容(基本日期查询条件，明显一目了然)
		final String curDateStr = yearStr + "-" + monthStr + "-" + dateStr;
		paraMap.elementValue.put(new YxrPermanentString("yearInt"), new YxrPermanentString(yearStr + ""));
		paraMap.elementValue.put(new YxrPermanentString("monthInt"), new YxrPermanentString(monthStr + ""));
		// Unlike the month query, dateInt is also sent, and the loading message names the full
		// day.
		paraMap.elementValue.put(new YxrPermanentString("dateInt"), new YxrPermanentString(dateStr + ""));
		paraMap.elementValue.put(new YxrPermanentString("startCalDate"), new YxrPermanentString(startDateInt + ""));
		paraMap.elementValue.put(new YxrPermanentString("endCalDate"), new YxrPermanentString(endDateInt + ""));
		// 赋参数
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "selectModuleData";
		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[] { calendarModel.moduleDataUuid, new YxrPermanentNumber(-1L), new YxrPermanentNumber(-1L), paraMap, productPer };
		String message = "正在查询" + curDateStr + "数据......";
		String title = "选择";
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message, title, className, methodName, paraObj) {
			protected void callServerSuccess(AYxrPermanentObject result) {
				YxrPermanentPageData pageData = (YxrPermanentPageData) result;
				pageData = YxrAndroidModuleData.merginDataAndCache(pageData);
				List pageDataList = pageData.dataList.elementValue;
				// When there are no records, a toast naming the day is shown instead of a dialog.
				if ((pageDataList == null) || (pageDataList.size() == 0)) {
					YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast(curDateStr + "没有数据"));
				} else {
					// 拼凑出当前数据而
					final String name[] = new String[pageDataList.size()];
					final String value[] = new String[pageDataList.size()];
					for (int i = 0; i < pageDataList.size(); i++) {
						YxrPermanentMap dataMap = (YxrPermanentMap) pageDataList.get(i);
						Object nameObj = dataMap.elementValue.get(calendarModel.textResultUuid);
						name[i] = (nameObj == null) ? "" : nameObj.toString();
						Object valueObj = dataMap.elementValue.get(calendarModel.valueResultUuid);
						value[i] = (valueObj == null) ? "" : valueObj.toString();
					}
					// 显示数据
					YxrAndroidDialogSingle singleDialog = new YxrAndroidDialogSingle("选择", name, value) {
						protected void pressOkButton() {
							if (selectItemIndex != -1) {
								String valueStr = value[selectItemIndex];
								// 设置属性值
								YxrPermanentAction dateAction = new YxrPermanentAction();
								YxrPermanentActionUnitSetConstant setConstant = new YxrPermanentActionUnitSetConstant();
								setConstant.saveKeyValue.elementValue = "clickDataUuid";
								// The value is stored unquoted here, whereas YxrClickOnRecord
								// wraps it in single quotes.
								setConstant.exeParameter.elementValue = valueStr;
								// 日期赋值操作
								dateAction.actionUnitList.elementValue.add(setConstant);
								// clickDataUuid is set before the configured clickOnRecord units
								// run.
								dateAction.actionUnitList.elementValue.addAll(calendarModel.clickOnRecord.actionUnitList.elementValue);
								// 调用执行
								YxrAndroidActionContent.exeAndroidViewAction(dateAction, viewModel);
							}
						}
					};
					YxrAndroidHandler.getInstance().toldMessage(singleDialog);
				}
			}

			protected void callServerFailure(AYxrPermanentObject result) {
				YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("failure"));
			}
		};
		YxrAndroidHandler.getInstance().toldMessage(callServer);
	}

	// **************************************************************************
	/**
	 * 点击信息触发，进行跳转操作
	 */
	private class YxrClickOnRecord implements View.OnClickListener {
		/**
		 * The value field of one record, fixed when its line was drawn; it may be empty text.
		 */
		private String recordUuid;

		/**
		 * 构造函数
		 * @param dataInUuid 记录标识
		 */
		public YxrClickOnRecord(String dataInUuid) {
			this.recordUuid = dataInUuid;
		}

		/**
		 * Stores the quoted record value under clickDataUuid, then runs the clickOnRecord units in
		 * a new action, the same sequence as the lower layout's dialog.
		 */
		public void onClick(View view) {
			// 更改对应设置存入相关操作
			YxrPermanentViewComponentCalendar calendarModel = (YxrPermanentViewComponentCalendar) viewModel;
			// 设置属性值
			YxrPermanentAction dateAction = new YxrPermanentAction();
			YxrPermanentActionUnitSetConstant setConstant = new YxrPermanentActionUnitSetConstant();
			setConstant.saveKeyValue.elementValue = "clickDataUuid";
			setConstant.exeParameter.elementValue = "'" + recordUuid + "'";
			// 日期赋值操作
			dateAction.actionUnitList.elementValue.add(setConstant);
			dateAction.actionUnitList.elementValue.addAll(calendarModel.clickOnRecord.actionUnitList.elementValue);
			// 调用执行
			YxrAndroidActionContent.exeAndroidViewAction(dateAction, viewModel);
		}
	}
}
