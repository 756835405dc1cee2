/*
 * Builds and drives a grouped list widget from a YxrPermanentViewContainerListGroup model.
 * getAndroidView creates the widget once through getSelfAndroidView. That method preloads the row
 * templates' background images, sets dividers, and wires a click handler that caches the tapped
 * row and runs the model's click action. The listUuid field is shared with the widget and carries
 * the selected row's id out through getFormViewValue. setFormViewValue scrolls to a matching
 * group, loadViewData schedules loading and performWhenRemoved tears down row sub-views; all three
 * cast androidView, so getAndroidView must run first.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.store.YxrAndroidCacheViewData;
import com.galvolor.android.view.AYxrAndroidViewContainer;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.adapter.YxrAndroidAdapterListGroup;
import com.galvolor.android.view.other.swing.YxrAndroidListGroup;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.permanent.YxrPermanentViewContainerListGroup;
import com.galvolor.permanent.YxrPermanentViewContainerScrollView;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 列表框显示容器
 * 
 */
public class YxrAndroidContainerListGroup extends AYxrAndroidViewContainer {

	// 选中项的uuid
	private YxrPermanentString listUuid = new YxrPermanentString();

	// 获取实际控件
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// Reuses the widget built earlier, so repeated calls keep one list and one click listener
		// instead of rebuilding them.
		if (androidView != null)
			return androidView;
		// Runs before the widget is created, so the image cache is filled, and the row data
		// possibly cleared, before the list first reads the model.
		initListImageView(); //根据列表表单中子界面属性，预加载背景图片
		// 列表表单
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		final YxrPermanentViewContainerListGroup listFormModel = (YxrPermanentViewContainerListGroup) viewModel;
		// The same listUuid instance is handed to the widget, so the value the click handler
		// writes later is the one the widget holds.
		YxrAndroidListGroup listForm = new YxrAndroidListGroup(context, listFormModel, workForm, listUuid);
		androidView = listForm;
		listForm.setId(getAndroidViewId());

		// 是否显示列表框分割线
		if (listFormModel.showSeparatorLine.getBooleanValue()) {
			// The divider color falls back to opaque light grey 0xFFCCCCCC when the model gives
			// none, drawn 1 px high.
			ColorDrawable drawable = new ColorDrawable(
					listFormModel.borderStrokeColor.getNumberIntValue(0xFFCCCCCC));
			listForm.setDivider(drawable);
			listForm.setDividerHeight(1);
		} else {
			listForm.setDivider(null);// 不要分割线
			listForm.setDividerHeight(0);// 不要分割线
		}
		// A fully transparent selector, so pressed rows show no highlight.
		listForm.setSelector(new ColorDrawable(0x00000000)); // 用来设置点击时选择项的颜色，参数是颜色
		
		// 绑定列表框单击事件
		listForm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView adapterView, View v, int position, long id) {
				//获取数据Map
				final YxrAndroidAdapterListGroup listAdapter = listForm.getAdapter();
				// The row map is fetched by the click id cast to int.
				YxrPermanentMap dataMap = (YxrPermanentMap) listAdapter.getItem((int) id);
				
				//如果是分组标题则不返回数据
				boolean isGroupTitle = YxrAndroidAdapterListGroup.isGroupTitleData(dataMap);
				// Group header rows are not selectable: tapping one neither changes listUuid nor
				// fires the action.
				if(isGroupTitle) return;
				
				//保存单击时的列表选择项数据
				if (viewModel.clickAction == null || viewModel.clickAction.actionUnitList == null
						|| viewModel.clickAction.actionUnitList.elementValue.size() <= 0)
					return;
				
				// Reached only when a click action with at least one unit exists; otherwise the
				// tap leaves the cache and the selection unchanged. The row is stored in the
				// shared cache under this view's uuid before the action runs, so the action can
				// read it.
				YxrAndroidCacheViewData.getInstance().saveCacheShare(viewModel.uuid.toString(), dataMap);
				AYxrPermanentObject tmpListUuid = (AYxrPermanentObject) dataMap.elementValue.get(listFormModel.listFormUuid);
				// A row without the key named by listFormUuid sets the selection to null instead
				// of keeping the previous value.
				String s = (tmpListUuid == null) ? null : tmpListUuid.toString();
				listUuid.elementValue = s;
				// Runs after listUuid is updated, so the action sees the new selection.
				YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
			}
		});
		return androidView;
	}

	// 获取实际控件
	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		if (androidView != null) return androidView;
		this.viewRect = viewRect;
		androidView = getSelfAndroidView(viewRect);
		// A null result is replaced by a placeholder text view, so the styling below always has a
		// view.
		if (androidView == null) {
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			TextView textView = new TextView(context);
			textView.setText("组件不支持");
			androidView = textView;
		}
		String imageName = viewModel.backImageName.toString();
		boolean showBorder = false;
		if (viewModel instanceof YxrPermanentViewContainer) {
			YxrPermanentViewContainer containerModel = (YxrPermanentViewContainer) viewModel;
			//当显示边线时，不显示颜色
			showBorder = containerModel.showContainerBorder.getBooleanValue();
		}
		
		//显示颜色
		if (imageName.length() == 0 && showBorder == false) {
			// Plain color only when there is no image and no border, defaulting to opaque white
			// 0xFFFFFFFF.
			int backgroundColor = viewModel.backgroundColor.getNumberIntValue(0xFFFFFFFF);
			androidView.setBackgroundColor(backgroundColor);
		}
		//当显示边线时，不显示图片
		if (imageName.length() > 0 && showBorder == false) {
			//设置背景图片
			int imageSize = viewModel.backImageSize.getNumberIntValue(0);
			// The image is applied only when a name is set and no border is shown; with a border,
			// neither color nor image is set here.
			YxrAndroidViewImage.setViewBackDrawable(imageName, imageSize, androidView, true);
		}
		
		//非滚动容器时隐藏输入法
		if (androidView instanceof ViewGroup) {
			// Scroll-view models keep the soft keyboard; every other ViewGroup-based container
			// hides it.
			boolean canNotHideKey = (viewModel instanceof YxrPermanentViewContainerScrollView);
			if(canNotHideKey == false) hideInputManager(androidView);
		}

		//设置是否显示
		setViewVisible(androidView);
		
		return androidView;
	}

	// 获取控件上的值
	@Override
	public void getFormViewValue(Map valueMap) {
		// Stores the live listUuid object, so later clicks change the value this map already
		// holds.
		valueMap.put(viewModel.uuid, listUuid);
	}

	// 为控件设置值
	@Override
	public void setFormViewValue(Map valueMap) {
		YxrPermanentString valuePer = (YxrPermanentString) valueMap.get(viewModel.uuid);
		// No entry for this view's uuid leaves the list untouched.
		if (valuePer == null) return;
		String selectValueStr = valuePer.toString();
		YxrPermanentViewContainerListGroup listFormModel = (YxrPermanentViewContainerListGroup) viewModel;
		final YxrAndroidListGroup listView = (YxrAndroidListGroup) androidView;
		YxrAndroidAdapterListGroup adapter = listView.getAdapter();
		List adapterDataList = adapter.getAdapterShowList();
		
		for(int i=0; i<adapterDataList.size(); i++){
			YxrPermanentMap dataMap = (YxrPermanentMap) adapterDataList.get(i);
			// Only group title rows are compared; data rows are skipped.
			if (YxrAndroidAdapterListGroup.isGroupTitleData(dataMap) == false)  continue;  
			AYxrPermanentObject groupValueObj = (AYxrPermanentObject) dataMap.elementValue.get(listFormModel.listGroupValue);
			// The first title whose listGroupValue entry equals the given string wins; titles
			// without that entry are skipped.
			if(groupValueObj == null || selectValueStr.equals(groupValueObj.toString()) == false) continue;
			final int selectIndex = i;
			// Posted to the view's queue so the scroll runs on the UI thread; index + 1 targets
			// the row after the title, e.g. a title at 3 scrolls to 4.
			listView.post(new Thread(){
				@Override
				public void run() {
					listView.smoothScrollToPosition(selectIndex+1);
				}});
			return;
		}
	}

	// 为该控件加载数据
	private boolean isFirstLoadData = true;
	@Override
	public void loadViewData() {
		// On the first call only, rows already present in the model are kept and no load is
		// scheduled; every later call reloads.
		if(isFirstLoadData == true){
			isFirstLoadData = false;
			//如果存在数据，则不需要重新下载
			YxrPermanentViewContainerListGroup listFormModel = (YxrPermanentViewContainerListGroup) viewModel;
			if(listFormModel.listDataList.elementValue.size() > 0) return;
		}
		
		// Loading starts 500 ms after the call, through the widget's own queue.
		int delayTime = 500;
		final YxrAndroidListGroup listForm = (YxrAndroidListGroup) androidView;
		listForm.postDelayed(new Thread(){
			@Override
			public void run() {
				listForm.firstLoadListData();
			}}, delayTime);
	}

	//当组件销毁时，进行数据操作
	@Override
	public void performWhenRemoved() {
		YxrAndroidListGroup listForm = (YxrAndroidListGroup) androidView;
		YxrAndroidAdapterListGroup listAdapter = listForm.getAdapter();
		List subViewInfoList = listAdapter.getAllSubViewInfoList();
		// Drains the list returned by the adapter from the front, calling performWhenRemoved on
		// each non-null entry.
		while(subViewInfoList.size() > 0){
			IYxrAndroidView subViewInfo = (IYxrAndroidView) subViewInfoList.remove(0);
			if(subViewInfo == null) continue;
			subViewInfo.performWhenRemoved();
		}
	}
	
	/**----------------------预加载图片-----------------------------------*/
	private void initListImageView() {
		final YxrPermanentViewContainerListGroup listFormModel = (YxrPermanentViewContainerListGroup) viewModel;
		//不需要缓存数据时清空列表数据
		boolean needSaveDataToCache = listFormModel.needSaveDataToCache.getBooleanValue();
		// With caching off the rows are emptied, so the first-call check in loadViewData finds no
		// data and loads.
		if(needSaveDataToCache == false) listFormModel.listDataList.elementValue.clear();
		//下面代码初始化列表元素表单内的图片表单
		List viewModelList = new ArrayList();
		// Collects every template sub-view model from viewMap, whose keys are location names.
		Map viewMap = listFormModel.viewMap.elementValue;
		Set keySet = viewMap.keySet();
		Iterator keyIte = keySet.iterator();
		for (; keyIte.hasNext();) {
			YxrPermanentString locateName = (YxrPermanentString) keyIte.next();
			YxrPermanentView subViewModel = (YxrPermanentView) viewMap.get(locateName);
			viewModelList.add(subViewModel);
		}
		//一：根据控件来初始化控件背景图片
		for (int i = 0; i < viewModelList.size(); i++) {
			YxrPermanentView childViewModel = (YxrPermanentView) viewModelList.get(i);
			if (childViewModel == null)  continue;
			String imageName = childViewModel.backImageName.toString();
			if(imageName.length() == 0) continue;
			long imageSize = childViewModel.backImageSize.getNumberLongValue(0);
			//图片名称含逗号时，取逗号前部分作为本地文件名
			int indexDot = imageName.indexOf(",");
			if(indexDot == -1)
			    YxrAndroidViewImage.getImageDrawable(imageName, imageSize, true, -1, -1); //获取图片并缓存
			else
				YxrAndroidViewImage.getDrawableFromFile(imageName.substring(0,indexDot), true, -1, -1); //从本地文件获取图片并缓存
		}
	}

}
