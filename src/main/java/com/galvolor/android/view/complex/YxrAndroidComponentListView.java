/*
 * Shows a configured list through a custom ListView and reports the UUID of the tapped row as this
 * view's form value. The shared listUuid object is handed to the list widget, filled on each item
 * click and placed into form value maps by reference. Before the widget is built, images named by
 * the row templates are pre-loaded. loadViewData schedules the first data load with a delay, or
 * skips it when cached rows exist on the first call. setFormViewValue re-sorts the adapter's rows
 * from a "key,flag" value.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.adapter.YxrAndroidAdapterListView;
import com.galvolor.android.view.complex.swing.YxrAndroidListView;
import com.galvolor.compare.YxrComparatorPermanentMap;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentListDataMusterInput;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentImage;
import com.galvolor.permanent.YxrPermanentViewComponentListView;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 集合界面；暂用anroid的ListView来替代实现
 */
public class YxrAndroidComponentListView extends AYxrAndroidViewComplex {
	
	/**点击列表项时，列表的UUID自动填充，交由业务处理*/
	private YxrPermanentString listUuid = new YxrPermanentString();
	
	/** 标识是否第一次加载list数据*/
	private boolean isFirstLoadData = true;

	/**
	 * Runs once and caches the widget. Image pre-loading happens before the list is created so
	 * that rows rendered later can find their images.
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		View result = null;
		if (androidView != null) {
			result = androidView;
		} else {
			initListImageView();
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrPermanentViewComponentListView listViewModel = (YxrPermanentViewComponentListView)viewModel;
			// listUuid is the same object that item clicks update and that getFormViewValue
			// returns.
			final YxrAndroidListView listView = new YxrAndroidListView(context, listViewModel, workForm, listUuid);
			result = listView;
			androidView = listView;
			listView.setId(this.getAndroidViewId());
			listView.setPadding(0, 0, 0, 0);
			listView.setDividerHeight(10);
			listView.setDivider(context.getResources().getDrawable(R.drawable.list_divider));
			// A transparent selector means a tapped row shows no highlight.
			listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				public void onItemClick(AdapterView adapter, View view,int position, long id){
					YxrAndroidAdapterListView listAdapter = listView.getAdapter();
					// The row id, not position, is used as the adapter index.
					YxrPermanentMap dataMap = (YxrPermanentMap)listAdapter.getItem((int)id);
					// Rows are maps keyed by string objects. A row without a "UUID" entry clears
					// the selection to null, but the click action still runs.
					AYxrPermanentObject tmpListUuid = (AYxrPermanentObject)dataMap.elementValue.get(new YxrPermanentString ("UUID"));
					listUuid.elementValue = (tmpListUuid==null? null: tmpListUuid.toString());
					if (viewModel.clickAction != null) {
						if (viewModel.clickAction.actionUnitList != null &&
								viewModel.clickAction.actionUnitList.elementValue.size() > 0) {
							YxrAndroidActionContent.exeAndroidViewAction(
									viewModel.clickAction, viewModel);
						}
					}
				}
			});
		}
		return result;
	}
	
	/**
	 * The map receives the listUuid object itself, so later clicks change the value already stored
	 * there.
	 */
	@Override
	public void getFormViewValue(Map valueMap){
		valueMap.put(viewModel.uuid, listUuid);
	}
	
	@Override
	public void setFormViewValue(Map valueMap) {
		// The expected value is "key,flag". For example, "price,0" sorts on key "price" and passes
		// true to the comparator because the flag is "0".
		YxrPermanentString valuePer = (YxrPermanentString)valueMap.get(viewModel.uuid);
		if (valuePer != null) {
			String valueStr = valuePer.toString();
			if (valueStr.length() != 0) {
				String[] valueArr = valueStr.split(",");
				// A value with no comma, or one like "price," whose trailing empty part is dropped
				// by split, does nothing.
				if (valueArr.length != 1) {
					String keyStr = valueArr[0];
					String ascStr = valueArr[1];
					YxrAndroidListView listView = (YxrAndroidListView)androidView;
					YxrAndroidAdapterListView listAdapter = listView.getAdapter();
					List dataList = listAdapter.getAdapterDataList();
					YxrComparatorPermanentMap comparator
					 = new YxrComparatorPermanentMap(
							new YxrPermanentString(keyStr), ascStr.equals("0"));
					// Sorts the adapter's own list in place. The adapter is then told about the
					// change on the view's thread.
					Collections.sort(dataList, comparator);
					listView.post(new Thread() {
						@Override
						public void run() {
							YxrAndroidListView listView = (YxrAndroidListView)androidView;
							YxrAndroidAdapterListView listAdapter
							 = listView.getAdapter();
							listAdapter.notifyDataSetChanged();
						}
					});
				}
			}
		}
	}
	
	@Override
	public void loadViewData() {
		//当其列表数据由业务自己设定查询的语句，则这里不第一次装载数据，等到激活时，再去服务器端加载
		YxrPermanentViewComponentListView listViewModel = (YxrPermanentViewComponentListView)viewModel;
		// Skipped when the model's data muster is the input type, because that data is loaded only
		// when the view is activated.
		if (listViewModel == null || !(listViewModel.dataMuseter instanceof YxrPermanentListDataMusterInput)) {
			// The cache check happens only on the first call. Every later call always schedules a
			// reload.
			if (isFirstLoadData) {
				isFirstLoadData = false;
				YxrPermanentViewComponentListView listFormModel
				 = (YxrPermanentViewComponentListView)viewModel;
				boolean needSaveDataToCache
				 = listFormModel.needSaveDataToCache.getBooleanValue();
				if (needSaveDataToCache) {
					// On the first call, if caching is on and rows are already held in the model,
					// the server load is skipped.
					if (listFormModel.listDataList.elementValue.size() > 0) {
						return;//已经可以从缓存里加载数据，则下边的过程就不需要了
					}
				}
			}
			// A 300 ms delay gives form creation time to finish before the handler-based load
			// starts.
			int delayTime = 300;
			final YxrAndroidListView listView = (YxrAndroidListView)androidView;
			listView.postDelayed(new Thread() {
				@Override
				public void run() {
					listView.firstLoadListData();
				}
			}, delayTime);//延迟加载，因为加载数据使用了Handler，而此时，表单创建还在进行，则如果立刻加载，会因表单没创建好，而导致失败
		}
	}

	/**初始化列表中，每条记录中的图片，使其先在缓存里存起来，这样当加载真实数据时，就可以从缓存中读取到图片*/
	private void initListImageView() {
		// Collects the non-null north, west, center, east and south row templates and loads the
		// images of the image-type ones, so that the loads fill the image cache.
		YxrPermanentViewComponentListView listViewModel
		 = (YxrPermanentViewComponentListView)viewModel;
		List viewModelList = new ArrayList();
		if (listViewModel.northViewModel != null) {
			viewModelList.add(listViewModel.northViewModel);
		}
		if (listViewModel.westViewModel != null) {
			viewModelList.add(listViewModel.westViewModel);
		}
		if (listViewModel.centerViewModel != null) {
			viewModelList.add(listViewModel.centerViewModel);
		}
		if (listViewModel.eastViewModel != null) {
			viewModelList.add(listViewModel.eastViewModel);
		}
		if (listViewModel.southViewModel != null) {
			viewModelList.add(listViewModel.southViewModel);
		}
		for (int i = 0; i < viewModelList.size(); i++) {
			YxrPermanentView childViewModel = (YxrPermanentView)viewModelList.get(i);
			if (childViewModel instanceof YxrPermanentViewComponentImage) {// 如果模板中有图片就下载
				YxrPermanentViewComponentImage image = (YxrPermanentViewComponentImage)childViewModel;
				String imageName = childViewModel.backImageName.toString();
				if (imageName.length() != 0) {
					long imageSize = childViewModel.backImageSize.getNumberLongValue(0);
					// A comma means several images are listed. Only the first is loaded, so
					// "a.png,b.png" loads "a.png".
					int indexDot = imageName.indexOf(",");
					if (indexDot == -1) {// 如果是一张图片资源
						YxrAndroidViewImage.getImageDrawable(imageName, imageSize, true, -1, -1);
					} else { // 多张图片时只取第一张
						// This path does not pass the configured image size, unlike the
						// single-image path.
						YxrAndroidViewImage.getDrawableFromFile(imageName.substring(0, indexDot), true, -1, -1);
					}
				}
			}
		}
	}
}
