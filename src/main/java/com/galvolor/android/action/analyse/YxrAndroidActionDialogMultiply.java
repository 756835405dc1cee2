/*
 * Builds a scrollable dialog with one row per view model, pairing a right-aligned caption with a
 * read-only label, an editable text box or a button that opens a single-choice picker. All
 * captions share one width, taken from the widest caption text, so the inputs line up. The dialog
 * height is the sum of row heights plus spacing, capped at the dialog maximum. Combo box options
 * are copied from a fixed list or fetched from the server, and a fetch blocks the calling thread
 * until a callback sets the shared loadValueOver flag. On OK, every row's value is written into
 * the parameter map under its view's uuid, then the OK actions and the remaining actions run in
 * that order.
 */
package com.galvolor.android.action.analyse;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.dialog.YxrAndroidDialogDefine;
import com.galvolor.android.handler.dialog.YxrAndroidDialogSingle;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitDialogMultiply;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterInput;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentComboBox;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewComponentTextField;
import com.galvolor.util.action.YxrActionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 复杂确认对话框行为分析类
 */
public class YxrAndroidActionDialogMultiply extends AYxrAndroidActionAnalyseAsyn{
	
	/**
	 * Per-row views share the index of the copied view list: showViewArray holds what the user
	 * sees and valueViewArray holds the text stored on OK. Labels and text fields use the same
	 * view for both; a combo box shows a button with the option text and keeps the option key in a
	 * hidden TextView.
	 */
	private TextView[] showViewArray;
	private TextView[] valueViewArray;
	
	/**
	 * Set to false before a server fetch and to true by either server callback;
	 * pickupComboBoxValue polls it to learn that the fetch has finished.
	 */
	private boolean loadValueOver = false;

	
	@Override
	public String executeAndroidAction(final YxrPermanentActionUnit actionUnit, final Map paraMap,
			final List remainActionList, final YxrPermanentView actView) {

		// 获取当前的rootActivity对象
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();

		// The action unit must be a YxrPermanentActionUnitDialogMultiply, or this cast throws
		// ClassCastException.
		final YxrPermanentActionUnitDialogMultiply dlgMultiply = (YxrPermanentActionUnitDialogMultiply) actionUnit;

		final YxrPermanentString dialogTitle = YxrActionUtil.getOperatorString(dlgMultiply.dialogTitle, paraMap);

		// 最小的container布局对象
		LinearLayout viewLayout = new LinearLayout(context);

		// 滚动控件
		ScrollView scrView = new ScrollView(context);
		// Rows go inside the ScrollView, so any content taller than the capped dialog height can
		// be scrolled.
		scrView.addView(viewLayout);

		// 初始化View对象
		viewLayout.setOrientation(LinearLayout.VERTICAL);
		viewLayout.setBackgroundColor(YxrAndroidDialogContent.getDialogBackColor());

		// 源View对象列表复制
		List viewList = new ArrayList();
		// Rows are built from this copy, but pressOkButton reads uuids from the original list by
		// the same index, so both lists must keep the same order.
		viewList.addAll(dlgMultiply.viewCellList.elementValue);

		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();

		// 计算前置标签的长度信息，确保对齐输入框
		int maxTitleWidth = rowHeight;
		TextView tmpView = new TextView(context);
		tmpView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
		Rect tmpRect = new Rect();
		for (int i = 0; i < viewList.size(); i++) {
			YxrPermanentView subView = (YxrPermanentView) viewList.get(i);
			String viewTxt = subView.viewName.toString() + "：";

			tmpView.setText(viewTxt);
			Paint tmpPaint = tmpView.getPaint();
			tmpPaint.getTextBounds(viewTxt, 0, viewTxt.length(), tmpRect);
			int tmpWidth = tmpRect.width();
			if (tmpWidth > maxTitleWidth) {
				maxTitleWidth = tmpWidth;
			}
		}
		// The gap separates the widest caption from its input.
		maxTitleWidth += YxrAndroidDialogContent.getViewGrapInt();
		
		
		// 计算对话框容器的最大高度
		int rowSpace = 5;
		// Each row adds its height plus rowSpace, so three rows of 40 give 5 + 3 × 45 = 140.
		int contentMaxHeight = rowSpace;
		
		
		showViewArray = new TextView[viewList.size()];
		valueViewArray = new TextView[viewList.size()];
		
		for (int i = 0; i < viewList.size(); i++) {
			final YxrPermanentView subView = (YxrPermanentView) viewList.get(i);

			int viewWidth = subView.viewWidth.getNumberIntValue(0);
			// A width of zero or less makes the input fill the rest of the row.
			if (viewWidth <= 0) {
				viewWidth = LayoutParams.MATCH_PARENT;
			}

			int viewHeight = subView.viewHeight.getNumberIntValue(0);
			// A height of zero or less falls back to the default row height.
			if (viewHeight <= 0) {
				viewHeight = rowHeight;
			}
			contentMaxHeight = contentMaxHeight + viewHeight + rowSpace;

			LayoutParams rowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, viewHeight);
			rowLayoutParams.topMargin = 5;
			// Only the last row gets a bottom margin, which pads the end of the list.
			if(i == viewList.size() -1){
				rowLayoutParams.bottomMargin = rowSpace;
			}
			
			// Every label cell uses the same maxTitleWidth, and this is what lines up the inputs.
			LayoutParams labelLayoutParams = new LayoutParams(maxTitleWidth, viewHeight);
			labelLayoutParams.rightMargin = 5;
			
			LayoutParams viewLayoutParams = new LayoutParams(viewWidth, viewHeight);
			viewLayoutParams.rightMargin = 5;
			
			// 每行的独立Layout对象
			LinearLayout oneRowLayout = new LinearLayout(context);
			oneRowLayout.setOrientation(LinearLayout.HORIZONTAL);
			viewLayout.addView(oneRowLayout, rowLayoutParams);

			TextView titleView = new TextView(context);
			titleView.setSingleLine(true);
			titleView.setEllipsize(TextUtils.TruncateAt.END);
			titleView.setTextColor(YxrAndroidDialogContent.getDialogMessageColor());
			titleView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
			titleView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			titleView.setText(subView.viewName.toString() + "：");
			oneRowLayout.addView(titleView, labelLayoutParams);
			
			if (subView instanceof YxrPermanentViewComponentLabel) {
				
				TextView txtView = new TextView(context);
				txtView.setSingleLine(true);
				txtView.setEllipsize(TextUtils.TruncateAt.END);
				txtView.setTextColor(YxrAndroidDialogContent.getDialogMessageColor());
				txtView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
				txtView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				txtView.setText(subView.viewValue.toString());
				oneRowLayout.addView(txtView, viewLayoutParams);
				
				showViewArray[i] = txtView;
				valueViewArray[i] = txtView;
			}else if (subView instanceof YxrPermanentViewComponentTextField) {
				
				// 增加用户输入框
				EditText txtView = new EditText(context);
				txtView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				txtView.setSingleLine(true);
				txtView.setTextColor(Color.BLACK);
				txtView.setText(subView.viewValue.toString());
				txtView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
				Drawable drawable = AYxrAndroidView.getViewBorderDrawable(0xFFAAAAAA, 0xFFFFFFFF);
				txtView.setBackgroundDrawable(drawable);
				AYxrAndroidView.setCursorColor(txtView);
				oneRowLayout.addView(txtView, viewLayoutParams);
				
				showViewArray[i] = txtView;
				valueViewArray[i] = txtView;
			}else if (subView instanceof YxrPermanentViewComponentComboBox) {

				// 增加下拉选择按钮
				final Button txtView = new Button(context);
				txtView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				txtView.setSingleLine(true);
				txtView.setEllipsize(TextUtils.TruncateAt.END);
				txtView.setTextColor(Color.BLACK);
				txtView.setTextSize(YxrAndroidDialogContent.getDialogMessageSize());
				Drawable drawable = AYxrAndroidView.getViewBorderDrawable(0xFFAAAAAA, 0xFFFFFFFF);
				txtView.setBackgroundDrawable(drawable);
				txtView.setPadding(5, 0, 5, 0);
				showViewArray[i] = txtView;
				
				final TextView valueView = new TextView(context);
				valueViewArray[i] = valueView;

				final YxrPermanentViewComponentComboBox comboBoxView = (YxrPermanentViewComponentComboBox) subView;
				// The option list must be filled before the preset value is matched below; this
				// call may block until the server answers.
				pickupComboBoxValue(comboBoxView);

				// 按照预先的字典值赋值
				String comboxValue = subView.viewValue.toString();
				// The preset value is matched against option keys. The first match puts the option
				// text on the button and the key into the hidden value view; with no match, both
				// stay empty.
				if (comboxValue.length() > 0) {
					List boxValueList = comboBoxView.comboDataList.elementValue;
					for (int j = 0; j < boxValueList.size(); j++) {
						YxrPermanentKeyTextPnt keyTxt = (YxrPermanentKeyTextPnt) boxValueList.get(j);
						if (keyTxt.key.toString().equals(comboxValue)) {
							
							txtView.setText(keyTxt.txt.toString());
							valueView.setText(keyTxt.key.toString());
							break;
						}
					}
				}
				oneRowLayout.addView(txtView, viewLayoutParams);

				txtView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// The name and value arrays are rebuilt on every click. The current
						// selection is found by comparing the button text, so when several options
						// share a text, the last one wins.
						YxrPermanentViewComponentComboBox comboBoxView = (YxrPermanentViewComponentComboBox) subView;
						List boxValueList = comboBoxView.comboDataList.elementValue;
						String[] name = new String[boxValueList.size()];
						String[] value = new String[boxValueList.size()];

						String viewTxt = txtView.getText().toString();
						String viewVal = "";
						for (int i = 0; i < boxValueList.size(); i++) {
							YxrPermanentKeyTextPnt keyTxt = (YxrPermanentKeyTextPnt) boxValueList.get(i);
							name[i] = keyTxt.txt.toString();
							value[i] = keyTxt.key.toString();

							if (name[i].equals(viewTxt)) {
								viewVal = value[i];
							}
						}

						YxrAndroidDialogSingle selectDialog = new YxrAndroidDialogSingle("选择", name, value, viewVal) {
							@Override
							protected void pressOkButton() {
								// The update is posted to the button's UI thread. An index of -1
								// means nothing was picked, and the previous choice stays.
								txtView.post(new Thread() {
									public void run() {
										if (selectItemIndex != -1) {
											
											String nameStr = name[selectItemIndex];
											String valueStr = value[selectItemIndex];
											
											txtView.setText(nameStr);
											valueView.setText(valueStr);
										}
									}
								});
							}

							protected void pressOkUnselect() {

							}
						};

						// The picker is handed to the handler, which shows it.
						YxrAndroidHandler.getInstance().toldMessage(selectDialog);
					}
				});
			}
		}

		int dialogMaxHeight = YxrAndroidDialogContent.getDialogMaxHeight();
		// A tall content area is cut to the dialog maximum, and the ScrollView makes up the
		// difference.
		if(contentMaxHeight > dialogMaxHeight){
			contentMaxHeight = dialogMaxHeight;
		}
		
		
		YxrAndroidDialogDefine dialogHandler = new YxrAndroidDialogDefine(scrView, 
				(dialogTitle == null) ? "输入" : dialogTitle.elementValue,
				contentMaxHeight,
				2) {
			
			@Override
			protected void pressNoButton() {
			}
			
			@Override
			protected void pressOkButton() {
				// The close flag goes into the map before any action runs, so later actions can
				// read it.
				paraMap.put(new YxrPermanentString("NeedCloseDialog"), new YxrPermanentString("1"));
				
				// The i-th stored value goes under the uuid of the i-th original view model: the
				// key for combo boxes, the visible text for the other rows.
				for(int i=0;i<valueViewArray.length;i++){
					String viewValueStr = valueViewArray[i].getText().toString();
					YxrPermanentView viewModelObj = (YxrPermanentView) dlgMultiply.viewCellList.elementValue.get(i);
					paraMap.put(viewModelObj.uuid, new YxrPermanentString(viewValueStr));
				}
				
				YxrPermanentAction dialogAction = dlgMultiply.okBtnAction;
				
				// The OK actions run only when there are any; the remaining actions always run
				// after them, with the same parameter map.
				if (dialogAction.actionUnitList.elementValue.size() > 0) {
					YxrAndroidActionContent.exeActionGroup(paraMap, dialogAction.actionUnitList.elementValue, actView);
				}
				
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}
		};
		
		YxrAndroidHandler.getInstance().toldMessage(dialogHandler);

		// The method returns as soon as the dialog is queued; results arrive only through
		// pressOkButton.
		return "EXECUTE_SUCCESS";
	}
	
	/**
	 * Fills comboDataList in place: it copies the fixed input list directly, or otherwise asks the
	 * server for the data and waits for the reply.
	 */
	private void pickupComboBoxValue(final YxrPermanentViewComponentComboBox comboView){
		
		//输入是固定值的情况
		if(comboView.dataMuster instanceof YxrPermanentKeyTxtPntMusterInput){
			
			YxrPermanentKeyTxtPntMusterInput musterInput = (YxrPermanentKeyTxtPntMusterInput) comboView.dataMuster;
			
			// Clearing first replaces the old options instead of appending to them.
			comboView.comboDataList.elementValue.clear();
			comboView.comboDataList.elementValue.addAll(musterInput.dataMusterList.elementValue);
		}else{
			loadValueOver = false;
			
			YxrPermanentMap dataMap = new YxrPermanentMap();
			// The map is filled with the platform parameters and sent to the server with the data
			// source and paging values.
			YxrAndroidViewUtil.addPlateParameter(dataMap.elementValue);

			YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
			YxrPermanentNumber pageNo = new YxrPermanentNumber(0L);
			YxrPermanentNumber pageSize = new YxrPermanentNumber(-1L);
			// 调用服务器操作(这里调用YxrPlateBusinessServer类的selectComboBoxData方法)
			YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(
					YxrPlateBusinessServer.class.getName(), "selectComboBoxData",
					new AYxrPermanentObject[] { comboView.dataMuster, dataMap, pageNo, pageSize,productPer }) {

				@Override
				protected void callServerSuccess(AYxrPermanentObject result) {
					YxrPermanentList dataList = (YxrPermanentList) result;
					
					comboView.comboDataList.elementValue.clear();
					comboView.comboDataList.elementValue.addAll(dataList.elementValue);
					
					loadValueOver = true;
				}

				@Override
				protected void callServerFailure(AYxrPermanentObject result) {
					loadValueOver = true;
				}
			};
			
			// After starting the call, the thread sleeps in 10 ms steps until either callback sets
			// the flag. Interruptions are ignored. After a failure, the options are left as they
			// were.
			callServer.execute("");
			
			// 等待服务器返回下拉数据
			while(!loadValueOver){
				try{Thread.sleep(10);}catch(Exception e){}
			}
		}
	}
}
