/*
 * Shows a popup search panel built from the search views of a search-data action unit, or reloads
 * a linked view at once when that list is empty. Each view model that yields an Android view gets
 * one full-width row in an absolute layout and is recorded in the shared static
 * SEARCH_ANDROID_VIEW list, which is cleared on every call. A final row holds a cancel button and
 * a search button. The search button hides the popup, reloads the view named by distinctUuid and
 * then runs the remaining actions. The actIsAsyn field records which path the latest call took,
 * and actionIsAsyn reports it.
 */
package com.galvolor.android.action.analyse;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.component.YxrAndroidComponentComboBox;
import com.galvolor.android.view.component.YxrAndroidComponentTextField;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidViewButton;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitSearchData;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionSearchData extends AYxrAndroidActionAnalyse {

	/**
	 * @Fields actIsAsyn : 是否是异步方法
	 */
	private boolean actIsAsyn = false;
	
	/**
	 * Reports the mode chosen by the most recent executeAndroidAction call, so it is only
	 * meaningful after that call.
	 */
	@Override
	public boolean actionIsAsyn(){
		
		return actIsAsyn;
		
	}
	
	/**
	 * Single popup instance shared by both button listeners, which hide it on click.
	 */
	private YxrAndroidPopmenuMessage popMenu = YxrAndroidPopmenuMessage.getInstance();
	
	/**
	 * @Title: 安卓平台执行查询数据方法
	 * @Description: 遍历搜索视图模型列表,获取安卓视图列表
	 * @param actionUnit：动作单元
	 * @param paraMap：数据容器
	 * @param remainActionList：后续动作列表
	 * @param actView：动作视图
	 * @return
	 */
	@Override
	public String executeAndroidAction(
			YxrPermanentActionUnit actionUnit,
			Map paraMap,
			List remainActionList,
			YxrPermanentView actView) {
		
		// 0. 初始化数据
		YxrPermanentActionUnitSearchData searchData = (YxrPermanentActionUnitSearchData) actionUnit;
		
		// 1. 获取搜索视图列表
		List viewModelList = searchData.searchViewList.elementValue;
		
		if (viewModelList.size() != 0) {
			
			// The remaining actions are deferred to the search button's click handler, so this
			// path is reported as asynchronous.
			actIsAsyn = true;
			
			Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
			
			YxrPermanentTableForm workForm = YxrAndroidViewUtil.getCurrentWorkForm();
			
			// 布局顺序：取消按钮和查询按钮
			YxrAndroidLayoutAbsolute searchPane = new YxrAndroidLayoutAbsolute(activity);
			
			// -2139062144 浅灰色透明背景
			searchPane.setBackgroundColor(-2139062144);
			
			YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
			
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			
			int rowBlank = 5;
			
			int viewLeft = rowBlank;
			
			int viewTop = rowBlank;
			
			// The row spans the screen minus a 5-pixel margin on each side, for example 720 - 5 -
			// 5 = 710.
			int viewWidth = screenSize.width - rowBlank - rowBlank;
			
			int viewHeight = rowHeight;
			
			// Dropping the previous call's entries keeps the shared list limited to the views
			// built in this panel.
			YxrAndroidViewUtil.SEARCH_ANDROID_VIEW.clear();
			
			for (int i = 0; i < viewModelList.size(); i++) {
				
				YxrPermanentView subViewModel = (YxrPermanentView) viewModelList.get(i);
				
				if (subViewModel != null) {
					
					IYxrAndroidView subViewInfo = YxrAndroidViewUtil.getAndroidView(subViewModel, workForm);
					
					// Models with no Android view are skipped and take no row, and viewTop does
					// not advance for them.
					if (subViewInfo != null) {
						
						YxrAndroidViewUtil.SEARCH_ANDROID_VIEW.add(subViewInfo);
						
						YxrRectangle subViewRect = new YxrRectangle(viewLeft, viewTop, viewWidth, viewHeight);
						
						View subView = subViewInfo.getAndroidView(subViewRect);
						
						subView.setId(AYxrAndroidView.getAndroidViewId());
						
						// 设置视图提示文本
						String toolTipText = subViewModel.toolTipText.toString();
						
						// The tooltip becomes a hint only for text fields and combo boxes; any
						// other view type ignores it.
						if (toolTipText.length() > 0) {
							
							if (subViewInfo instanceof YxrAndroidComponentTextField) {
								
								EditText textField = ((YxrAndroidComponentTextField) subViewInfo).getTextField();
								
								textField.setHint(toolTipText);
								
							} else if (subViewInfo instanceof YxrAndroidComponentComboBox) {
								
								TextView comboBox = ((YxrAndroidComponentComboBox) subViewInfo).getComboBox();
								
								comboBox.setHint(toolTipText);
								
							}
							
						}
						
						YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(viewLeft, viewTop, viewWidth, viewHeight);
						
						searchPane.addView(subView, params);
						
						// Rows are stacked at one-row steps, for example with rowHeight 40 the
						// tops are 5, 50, 95; the final value is the top of the button row.
						viewTop = viewTop + rowHeight + rowBlank;
						
					}
					
				}
				
			}
			
			TextView  tmpWidthBtn = new TextView(activity);
			
			tmpWidthBtn.setText("\u67E5\u8BE2");
			
			Paint tmpWidthPaint = tmpWidthBtn.getPaint();
			
			// The measured width of the search label, padded by one row height, sets the width of
			// both buttons so they match.
			int tmpBtnWidth = (int) tmpWidthPaint.measureText("\u67E5\u8BE2");
			
			tmpBtnWidth += rowHeight;
			
			// 添加取消按钮
			YxrAndroidViewButton cancelButton = new YxrAndroidViewButton(activity);
			
			cancelButton.setText("\u53D6\u6D88");
			
			// Cancel sits at the left margin on the row after the last search view.
			YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(rowBlank, viewTop, tmpBtnWidth, rowHeight);

			searchPane.addView(cancelButton, params);
			
			cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					if (popMenu != null) {
						
						popMenu.hidePopupMenu();
						
					}
					
				}
				
			});
			
			// 添加查询按钮
			YxrAndroidViewButton searchButton = new YxrAndroidViewButton(activity);
			
			searchButton.setText("\u67E5\u8BE2");
			
			// Search is right-aligned: its left edge is the screen width minus the margin minus
			// the button width, so its right edge stays 5 pixels from the screen edge.
			params = new YxrAndroidLayoutAbsolute.LayoutParams(screenSize.width - rowBlank - tmpBtnWidth, viewTop, tmpBtnWidth, rowHeight);

			searchPane.addView(searchButton, params);
			
			searchButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					if (popMenu != null) {
						
						popMenu.hidePopupMenu();
						
						// 设置不重复属性
						if (searchData.distinctUuid.toString().length() > 0) {
							
							// The view registered under distinctUuid is reloaded before the
							// remaining actions run; an empty uuid or a lookup that finds nothing
							// skips this step.
							IYxrAndroidView distinctViewInfo = YxrAndroidViewUtil.
									searchAndroidViewInfo(searchData.distinctUuid);
							
							if (distinctViewInfo != null) {
								
								distinctViewInfo.loadViewData();
								
							}
							
						}
						
						// 执行后续动作组
						if (remainActionList.size() > 0) {
							
							YxrAndroidActionContent.exeActionGroup(paraMap, 
									remainActionList, 
									actView);
							
						}
						
					}
					
				}
				
			});
			
			boolean fromBottom = searchData.popupDirect.getBooleanValue();
			
			// 讲弹出菜单显示在底部:poupType : 0 ; 显示在顶部: popupType : 1
			int popupType = fromBottom ? 0 : 1;
			
			// 弹出菜单高度：各视图行与按钮行的行高及间距之和
			int popMenuHeight = rowBlank + (rowHeight + rowBlank) * (viewModelList.size() + 1);
			
			// The height counts one row per model-list entry plus the button row, for example
			// rowBlank 5, rowHeight 40 and three models give 5 + 45 * 4 = 185.
			popMenu.setPopupInfo(searchPane, popupType, popMenuHeight);
			
			// The popup is handed to the shared handler, and the method returns before the user
			// presses either button.
			YxrAndroidHandler.getInstance().toldMessage(popMenu);
			
			return "EXECUTE_SUCCESS";
			
		} else {
			
			// Nothing is shown, so the caller continues synchronously after the reload below.
			actIsAsyn = false;
			
			// 设置不重复属性
			if (searchData.distinctUuid.toString().length() > 0) {
				
				IYxrAndroidView distinctViewInfo = YxrAndroidViewUtil.
						searchAndroidViewInfo(searchData.distinctUuid);
				
				if (distinctViewInfo != null) {
					
					distinctViewInfo.loadViewData();
					
				}
				
			}
			
		}
		
		return "EXECUTE_SUCCESS";
		
	}

}
