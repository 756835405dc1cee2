/*
 * Builds a paged, scrollable table from a table model and fills it with rows fetched from the
 * server. The constructor reads the per-column header settings, scales and shares out the column
 * widths, then stacks a header, a footer and a ListView between them. loadCurrentTableData
 * replaces the rows with page 0, and loadMoreTableData appends the next page. Both share pageNo,
 * pageCount and the adapter's data list, apply results on the UI thread and, on success, run the
 * model's after-load action. pageNo is -1 whenever no page is loaded, so the next
 * loadMoreTableData asks for page 0.
 */
package com.galvolor.android.view.complex.swing;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidModuleData;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.adapter.YxrAndroidAdapterTableView;
import com.galvolor.android.view.complex.swing.table.YxrAndroidTableFooter;
import com.galvolor.android.view.complex.swing.table.YxrAndroidTableHeader;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentTable;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidTableView extends RelativeLayout {

	private YxrPermanentViewComponentTable tableModel;

	private YxrAndroidTableHeader tableHeader;
	private YxrAndroidTableFooter tableFooter;

	private ListView dataListView;
	private YxrAndroidAdapterTableView dataListAdapter;

	/**
	 * Index of the last page loaded, or -1 when none is loaded; it is passed to the adapter as 0
	 * and then set to -1 at the end of the constructor.
	 */
	private int pageNo = 0;
	/**
	 * Replaced by the page count of each successful server result.
	 */
	private int pageCount = 1;
	/**
	 * Rows requested per call: the model value defaults to 12, and any value of zero or below
	 * becomes 240.
	 */
	private int pageSize = 12;

	public YxrAndroidTableView(Context context,
			YxrPermanentViewComponentTable tableModel, YxrRectangle viewRect) {
		super(context);

		this.tableModel = tableModel;
		pageSize = tableModel.dataPageSize.getNumberIntValue(12); // 默认12行
		if (pageSize <= 0) {
			pageSize = 240;
		}

		List nameList = new ArrayList();
		List sizeList = new ArrayList();
		List cellList = tableModel.headCellList.elementValue;

		List alignList = new ArrayList();
		List showList = new ArrayList();
		List textList = new ArrayList();

		// The header names set the column count, and the cell, size, align and show lists are read
		// with get(i) up to that count. They need at least as many entries or get throws; only
		// textColorList is bounds-checked.
		int titleCount = tableModel.headNameList.elementValue.size();
		YxrDimension screenSize = YxrAndroidUIManager.getInstance()
				.getScreenSize();
		double widthRate = 0;
		// widthRate maps design widths to the screen: on a 720-pixel-wide screen that is not the
		// upper screen, 720/480 = 1.5, so a column of 100 becomes 150.
		if (YxrAndroidPlateConfig.isUpperScreen()) {// 如果是上屏，则按屏幕宽度除以800计算比率
			widthRate = (1.0d * screenSize.width) / 800d;
		} else {
			widthRate = (1.0d * screenSize.width) / 480d;
		}
		for (int i = 0; i < titleCount; i++) {
			String headNameStr;
			YxrPermanentString headNamePer = (YxrPermanentString) tableModel.headNameList.elementValue
					.get(i);
			if (headNamePer == null) {
				headNameStr = "";
			} else {
				headNameStr = headNamePer.toString();
			}
			// An empty or missing header name falls back to the text of the column's key-text
			// cell.
			if (headNameStr.length() == 0) {
				YxrPermanentKeyText keyTxt = (YxrPermanentKeyText) tableModel.headCellList.elementValue
						.get(i);
				if (keyTxt == null) {
					headNameStr = "";
				} else {
					headNameStr = keyTxt.txt.toString();
				}
			}
			nameList.add(headNameStr);

			int headSizeInt;
			YxrPermanentNumber headSizeNum = (YxrPermanentNumber) tableModel.headSizeList.elementValue
					.get(i);
			// A missing size stays 0 after scaling, which marks the column as blank so it gets a
			// share of the leftover width below.
			if (headSizeNum == null) {
				headSizeInt = 0;
			} else {
				headSizeInt = headSizeNum.getNumberIntValue(0);
			}
			headSizeInt = (int) (headSizeInt * widthRate);
			sizeList.add(new Integer(headSizeInt));

			YxrPermanentString headAlignPer = (YxrPermanentString) tableModel.headAlignList.elementValue
					.get(i);
			// Alignment defaults to CENTER and is upper-cased, like the show flag below.
			alignList
					.add(headAlignPer == null ? "CENTER" : headAlignPer
							.toString().toUpperCase());

			YxrPermanentString headShowPer = (YxrPermanentString) tableModel.headShowList.elementValue
					.get(i);
			showList.add(headShowPer == null ? "" : headShowPer.toString()
					.toUpperCase());

			// Columns beyond the end of textColorList, or with a null entry, get the default text
			// color.
			if (i < tableModel.textColorList.elementValue.size()) {
				YxrPermanentNumber textColorPer = (YxrPermanentNumber) tableModel.textColorList.elementValue
						.get(i);
				textList
						.add(textColorPer == null ? new Integer(-16777216)
								: new Integer(textColorPer.getNumberIntValue(
										-16777216)));
			} else {
				textList.add(new Integer(-16777216));
			}
		}

		List actDoneList = tableModel.actDoneList.elementValue;
		String operateText = tableModel.tableActionName.toString();
		if (operateText.length() == 0) {
			operateText = "操作";
		}
		// 计算操作空间的宽度
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		int actDoneWidth = 0;
		// The action column gets one row height per action, widened to the label width plus a
		// third of a row height if that is larger: 2 actions at rowHeight 48 give 96, but a
		// 120-pixel label gives 120 + 16 = 136.
		if (actDoneList != null && actDoneList.size() > 0) {
			actDoneWidth = actDoneList.size() * rowHeight;
			TextView operateView = new TextView(context);
			operateView.setText(operateText);
			operateView.setTextSize(YxrAndroidUIManager.getInstance()
					.getDefaultTextSize());
			Paint actPaint = operateView.getPaint();
			float txtWidth = actPaint.measureText(operateText);
			if (actDoneWidth < (rowHeight / 3) + txtWidth) {
				actDoneWidth = (int) txtWidth + (rowHeight / 3);
			}
		}

		if (actDoneWidth > 0 && actDoneWidth < rowHeight) {
			// 如果占位空间存在，最小按照行高来计算
			actDoneWidth = rowHeight;
		}
		// Width left for the data columns once the action column is taken out.
		int screenWidth = viewRect.width - actDoneWidth;

		// 重新计算大小列表分配
		int totalWidth = 0;
		int blankCount = 0;
		// Sums the positive widths and counts the blank (zero or negative) ones; the choice
		// between the two branches below depends on blankCount.
		for (int i = 0; i < sizeList.size(); i++) {
			Integer tmpSizeInt = (Integer) sizeList.get(i);
			if (tmpSizeInt.intValue() > 0) {
				totalWidth += tmpSizeInt.intValue();
			} else {
				blankCount++;
			}
		}
		// 判断是否有空白的列
		if (blankCount > 0) {
			// Blank columns split the leftover width, and the last blank one takes the remainder
			// so the sum is exact: screenWidth 400, totalWidth 250 and 4 blanks give blankWidth
			// 150 and cellWidth 37, so the first three get 37 and the last gets 150 - 111 = 39.
			int blankWidth = screenWidth - totalWidth;
			int cellWidth = blankWidth / blankCount;
			int blankIndex = 0;
			for (int i = 0; i < sizeList.size(); i++) {
				if (((Integer) sizeList.get(i)).intValue() <= 0) {
					// 如果为0或小于0，即分配空余的宽度块
					if (blankIndex == (blankCount - 1)) {
						// 最后一列则用总宽度减去之前的列
						sizeList.set(i, new Integer(blankWidth
								- ((blankCount - 1) * cellWidth)));
					} else {
						// 前面列则按分配宽度块分配
						sizeList.set(i, new Integer(cellWidth));
					}
					blankIndex++;
				}
			}
		} else {
			// 没有空白列则按比例分配
			double cellWidth = (double) screenWidth / (double) totalWidth;
			// totalWidth is reused here as the running sum of the scaled widths.
			totalWidth = 0;
			for (int i = 0; i < sizeList.size(); i++) {
				Integer tmpSizeInt = (Integer) sizeList.get(i);
				// The last column receives screenWidth minus the scaled widths of the columns
				// before it. Every earlier column receives its width times the ratio.
				if (i == sizeList.size() - 1) {
					// 最后一列
					tmpSizeInt = new Integer(screenWidth - totalWidth);
				} else {
					// 按比例调整宽度
					int tmpCellInt = (int) (tmpSizeInt.intValue() * cellWidth);
					totalWidth += tmpCellInt;
					tmpSizeInt = new Integer(tmpCellInt);
				}
				sizeList.set(i, tmpSizeInt);
			}
		}

		// 表体的背景颜色
		int tableBackForeColor = tableModel.backgroundColor
				.getNumberIntValue(-1);

		// 表头相关参数
		int headTextForeColor = tableModel.headTextColor
				.getNumberIntValue(-16777216);
		int headTextBackColor = tableModel.headBackColor
				.getNumberIntValue(-1);
		boolean showLineBetween = tableModel.showLineBetween.getBooleanValue();
		int deviderColor = tableModel.showLineColor
				.getNumberIntValue(-3355444);
		// Head and body heights are multiples of the default row height, and each multiple
		// defaults to 1.0.
		int tableHeadHeight = (int) (tableModel.tableHeadHeight
				.getNumberDoubleValue(1.0d) * rowHeight);
		int tableBodyHeight = (int) (tableModel.tableBodyHeight
				.getNumberDoubleValue(1.0d) * rowHeight);

		// The header receives the same sizeList and actDoneWidth as the adapter, so header cells
		// line up with row cells.
		tableHeader = new YxrAndroidTableHeader(context, nameList, sizeList,
				actDoneList, tableBackForeColor, headTextForeColor,
				headTextBackColor, actDoneWidth, operateText, showLineBetween,
				deviderColor, tableHeadHeight);
		tableHeader.setPadding(0, 0, 0, 0);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Header pinned to the top and footer to the bottom; the list is laid out BELOW and ABOVE
		// them by id.
		params.addRule(ALIGN_PARENT_TOP);
		params.leftMargin = 1;
		params.rightMargin = 1;
		addView(tableHeader, params);

		tableFooter = new YxrAndroidTableFooter(context, this,
				headTextForeColor, headTextBackColor);
		LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		footerParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(tableFooter, footerParams);

		dataListView = new ListView(context);
		// The list gets its own view id so RelativeLayout rules can refer to it.
		dataListView.setId(AYxrAndroidView.getAndroidViewId());
		dataListView.setCacheColorHint(0); // 去掉点击时的黑色背景
		dataListView.setPadding(0, 0, 0, 0);
		// 设置分隔线
		dataListView.setDivider(new ColorDrawable(deviderColor));
		dataListView.setDividerHeight(1);

		// The adapter starts with this empty list; later loads change the same list through
		// getAdapterDataList.
		List dataList = new ArrayList();
		dataListAdapter = new YxrAndroidAdapterTableView(dataList, cellList,
				sizeList, alignList, showList, textList, actDoneList,
				tableModel.rowDataUuid.key, actDoneWidth, pageNo, pageCount,
				tableModel, tableBodyHeight);
		dataListView.setAdapter(dataListAdapter);
		LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		listParams.addRule(BELOW, tableHeader.getId());
		listParams.addRule(ABOVE, tableFooter.getId());
		addView(dataListView, listParams);

		// Marks that no page is loaded yet, so the first loadMoreTableData increments to page 0.
		pageNo = -1;
	}

	public YxrAndroidAdapterTableView getTableAdapter() {
		return dataListAdapter;
	}

	/**
	 * Resets to page 0 and calls selectModuleData with the module uuid, page number, page size,
	 * values gathered by getFillViewValue and a fixed sort string.
	 */
	public void loadCurrentTableData() {
		pageNo = 0;
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "selectModuleData";
		Map paraMap = new HashMap();
		YxrAndroidViewUtil.getFillViewValue(paraMap, false);
		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");

		AYxrPermanentObject[] paraObj = { tableModel.moduleDataUuid,
				new YxrPermanentNumber(pageNo),
				new YxrPermanentNumber(pageSize), new YxrPermanentMap(paraMap),
				productPer };
		// The footer shows its loading state until success or failure replaces it.
		tableFooter.showLoadingData();
		YxrAndroidCallServerBack proDialog = new YxrAndroidCallServerBack(
				className, methodName, paraObj) {
			protected void callServerSuccess(
					final AYxrPermanentObject resultPer) {
				// The result is applied inside a Runnable posted to this view, so the adapter list
				// and notifyDataSetChanged run on the UI thread; the Thread object is only used as
				// a Runnable and is not started.
				YxrAndroidTableView.this.post(new Thread() {
					public void run() {
						YxrPermanentPageData pageData = (YxrPermanentPageData) resultPer;
						if (pageData != null) {
							// The page is merged with cached data before its rows and page count
							// are used.
							pageData = YxrAndroidModuleData
									.merginDataAndCache(pageData);
							pageCount = pageData.getPageCount();
							List adapterList = dataListAdapter
									.getAdapterDataList();
							// Clearing before addAll makes a first-page load replace every row
							// instead of appending.
							adapterList.clear();
							adapterList.addAll(pageData.dataList.elementValue);

							tableFooter.setPageNoCount(pageNo, pageCount,
									adapterList.size());
							dataListAdapter.notifyDataSetChanged();
							executeLoadDataOver(pageData);
						} else {
							// A null result counts as failure: nothing is loaded, so the page goes
							// back to -1.
							pageNo = -1;
							tableFooter.showLoadFailure();
						}
					}
				});
			}

			protected void callServerFailure(AYxrPermanentObject resultPer) {
				super.callServerFailure(resultPer);
				// Same reset as a null result, so a later loadMoreTableData starts again at page
				// 0.
				pageNo = -1;
				tableFooter.showLoadFailure();
			}
		};
		proDialog.execute("");
	}

	public void loadMoreTableData() {
		// Advances to the next page; a negative value left by a failure is clamped to 0.
		pageNo++;
		if (pageNo < 0) {
			pageNo = 0;
		}
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "selectModuleData";
		Map paraMap = new HashMap();
		YxrAndroidViewUtil.getFillViewValue(paraMap, false);
		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");

		AYxrPermanentObject[] paraObj = { tableModel.moduleDataUuid,
				new YxrPermanentNumber(pageNo),
				new YxrPermanentNumber(pageSize), new YxrPermanentMap(paraMap),
				productPer };
		tableFooter.showLoadingData();
		YxrAndroidCallServerBack proDialog = new YxrAndroidCallServerBack(
				className, methodName, paraObj) {
			protected void callServerSuccess(
					final AYxrPermanentObject resultPer) {
				// Posted through the footer, which is on the same UI thread as this view.
				tableFooter.post(new Thread() {
					public void run() {
						YxrPermanentPageData pageData = (YxrPermanentPageData) resultPer;
						if (pageData != null) {
							pageData = YxrAndroidModuleData
									.merginDataAndCache(pageData);
							pageCount = pageData.getPageCount();
							List adapterList = dataListAdapter
									.getAdapterDataList();
							// Appends the new page after the rows already shown.
							adapterList.addAll(pageData.dataList.elementValue);

							tableFooter.setPageNoCount(pageNo, pageCount,
									adapterList.size());
							dataListAdapter.notifyDataSetChanged();
							executeLoadDataOver(pageData);
						} else {
							// Rolls the page back so a retry requests the same page again.
							pageNo--;
							tableFooter.showLoadFailure();
						}
					}
				});
			}

			protected void callServerFailure(AYxrPermanentObject resultPer) {
				super.callServerFailure(resultPer);
				// Same rollback as a null result, after the base class handles the failure.
				pageNo--;
				tableFooter.showLoadFailure();
			}
		};
		proDialog.execute("");
	}

	/**
	 * 加载表格数据完毕后执行的动作列表
	 */
	private void executeLoadDataOver(YxrPermanentPageData pageData) {
		// Runs only when the model defines an after-load action. It builds a new action that
		// copies the validity check, first stores the page number, page size and data count as
		// constants, and then appends the model's own units so they run after those values are
		// set.
		if (tableModel.afterLoadDataAction.defineActionUnit()) {
			YxrPermanentAction tmpAction = new YxrPermanentAction();
			tmpAction.checkDataValid.elementValue = tableModel.afterLoadDataAction.checkDataValid.elementValue;
			// 保存页码数量
			YxrPermanentActionUnitSetConstant setPageNo = new YxrPermanentActionUnitSetConstant();
			setPageNo.saveKeyValue.elementValue = "TABLE_PAGE_NO";
			setPageNo.exeParameter.elementValue = pageNo + "";
			tmpAction.actionUnitList.elementValue.add(setPageNo);
			// 保存页尺寸数量
			YxrPermanentActionUnitSetConstant setPageSize = new YxrPermanentActionUnitSetConstant();
			setPageSize.saveKeyValue.elementValue = "TABLE_PAGE_SIZE";
			setPageSize.exeParameter.elementValue = pageSize + "";
			tmpAction.actionUnitList.elementValue.add(setPageSize);
			// 保存数据总数量
			YxrPermanentActionUnitSetConstant setDataCount = new YxrPermanentActionUnitSetConstant();
			setDataCount.saveKeyValue.elementValue = "TABLE_DATA_COUNT";
			// A missing data count is stored as 0.
			setDataCount.exeParameter.elementValue = pageData.dataCount
					.getNumberIntValue(0) + "";
			tmpAction.actionUnitList.elementValue.add(setDataCount);
			// 添加加载数据完毕后要执行的动作列表
			tmpAction.actionUnitList.elementValue
					.addAll(tableModel.afterLoadDataAction.actionUnitList.elementValue);
			YxrAndroidActionContent.exeAndroidViewAction(tmpAction, tableModel);
		}
	}

}
