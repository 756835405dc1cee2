/*
 * Shows records as a list whose rows are built from the model's child views, and keeps the tapped
 * record's key in listUuid. Building first preloads child background images and, unless caching is
 * on, empties the stored records; getAndroidView then adds background, input-method hiding and
 * visibility. A row tap stores the record's listFormUuid value, caches the record, can save a
 * per-record key to shared storage and runs the click action. loadViewData asks the list to load
 * after a delay, except on a first call when records are already kept.
 */
package com.galvolor.android.view.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.store.YxrAndroidCacheViewData;
import com.galvolor.android.view.AYxrAndroidViewContainer;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.adapter.YxrAndroidAdapterListForm;
import com.galvolor.android.view.other.swing.YxrAndroidListForm;
import com.galvolor.compare.YxrComparatorPermanentMap;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.permanent.YxrPermanentViewContainerListForm;
import com.galvolor.permanent.YxrPermanentViewContainerScrollView;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrAndroidContainerListForm extends AYxrAndroidViewContainer {

	// 选中的list的uuid
	private YxrPermanentString listUuid = new YxrPermanentString();

	/**
	 * Cleared by the first loadViewData call, so kept records are reused only on that call.
	 */
	private boolean isFirstLoadData = true;

	/**
	 * Built once and cached in androidView; later calls return it.
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle containerRect) {
		if (this.androidView != null) {
			return this.androidView;
		} else {
			this.initListImageView();
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			final YxrPermanentViewContainerListForm listFormModel = (YxrPermanentViewContainerListForm) viewModel;
			final YxrAndroidListForm listForm = new YxrAndroidListForm(context, listFormModel, workForm, listUuid);
			androidView = listForm;

			listForm.setId(this.getAndroidViewId());

			// The separator is one pixel of borderStrokeColor (light grey when unset), or there is
			// none at all.
			if (listFormModel.showSeparatorLine.getBooleanValue()) {
				Drawable drawable = new ColorDrawable(listFormModel.borderStrokeColor.getNumberIntValue(Color.LTGRAY));
				listForm.setDivider(drawable);
				listForm.setDividerHeight(1);
			} else {
				listForm.setDivider(null);
				listForm.setDividerHeight(0);
			}

			// A colour value of 0 is fully transparent, so tapped rows get no highlight.
			Drawable drawable = new ColorDrawable(0);
			listForm.setSelector(drawable);

			listForm.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView aAdapter, View view, int position, long id) {
					// Taps do nothing unless the click action has at least one unit. The record is
					// fetched by row id, not by position.
					if (viewModel.clickAction != null && viewModel.clickAction.actionUnitList != null
							&& viewModel.clickAction.actionUnitList.elementValue.size() > 0) {
						YxrAndroidAdapterListForm listAdapter = listForm.getAdapter();
						YxrPermanentMap dataMap = (YxrPermanentMap) listAdapter.getItem((int) id);

						AYxrPermanentObject tmpListUuid = (AYxrPermanentObject) dataMap.elementValue.get(listFormModel.listFormUuid);
						String tmpListUuidStr = null;
						if (tmpListUuid != null) {
							tmpListUuidStr = tmpListUuid.toString();
						}
						// listUuid is the same object handed to the list form and put by
						// getFormViewValue, so both see this value; a record without the field
						// stores null.
						listUuid.elementValue = tmpListUuidStr;
						// The whole record is cached under this view's uuid before the action
						// runs.
						YxrAndroidCacheViewData.getInstance().saveCacheShare(viewModel.uuid.toString(), dataMap);
						boolean enableAdvanceShow = listFormModel.enableAdvanceShow.getBooleanValue();
						if (enableAdvanceShow) {
							String checkRecordKeyName = listFormModel.checkRecordKeyName.toString();
							// The key is checkRecordKeyName, a dash, then the record value: key
							// name read and value a1 give read-a1, and a null value appends the
							// text null.
							String checkRecordValue = new StringBuilder(checkRecordKeyName).append("-")
									.append(tmpListUuidStr).toString();
							Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
							YxrAndroidCacheShare.saveCacheShare(activity, checkRecordValue, tmpListUuidStr);
						}
						YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);

						// Rows are redrawn only when advance show is on, and only after the action
						// has run.
						if (enableAdvanceShow) {
							listAdapter.notifyDataSetChanged();
						}
					}
				}
			});
			return androidView;
		}

	}

	/**
	 * The background colour (white when unset) is set only with no image name and no border; with
	 * an image and no border the image is used; with a border neither is set here.
	 */
	@Override
	public View getAndroidView(YxrRectangle aViewRect) {
		if (androidView != null) {
			return androidView;
		} else {
			viewRect = aViewRect;
			androidView = getSelfAndroidView(aViewRect);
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
				showBorder = containerModel.showContainerBorder.getBooleanValue();
			}
			if (imageName.length() == 0 && !showBorder) {
				int backgroundColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
				androidView.setBackgroundColor(backgroundColor);
			}

			if (imageName.length() > 0 && !showBorder) {
				int	imageSize = viewModel.backImageSize.getNumberIntValue(0);
				YxrAndroidViewImage.setViewBackDrawable(imageName,imageSize, androidView, true);
			}
			if (androidView instanceof ViewGroup) {
				// 滚动容器不隐藏输入法
				boolean canNotHideKey = viewModel instanceof YxrPermanentViewContainerScrollView;
				if (!canNotHideKey) {
					ViewGroup viewGroup = (ViewGroup) androidView;
					this.hideInputManager(viewGroup);
				}
			}
			this.setViewVisible(androidView);
		}
		return androidView;
	}

	/**
	 * Puts the shared listUuid object itself into the map, so that entry follows later taps.
	 */
	@Override
	public void getFormViewValue(Map aValueMap) {
		aValueMap.put(this.viewModel.uuid, listUuid);
	}

	/**
	 * Expects "field,flag" and sorts the adapter's records by field, ascending when the flag is
	 * "0": "price,0" sorts by price ascending. An empty value or one with no comma changes
	 * nothing, and any parts after the second are unused.
	 */
	@Override
	public void setFormViewValue(Map aValueMap) {
		YxrPermanentString valuePer = (YxrPermanentString) aValueMap.get(viewModel.uuid);
		if (valuePer != null) {
			String valueStr = valuePer.toString();
			if (valueStr.length() != 0) {
				String[] valueArr = valueStr.split(",");
				if (valueArr.length != 1) {
					String keyStr = valueArr[0];
					String ascStr = valueArr[1];
					YxrAndroidListForm listForm = (YxrAndroidListForm) androidView;
					YxrAndroidAdapterListForm listAdapter = listForm.getAdapter();
					List<YxrPermanentMap> dataList = listAdapter.getAdapterDataList();
					String fieldName = keyStr;
					boolean isAsc = ascStr.equals("0");
					YxrPermanentString fieldPer = new YxrPermanentString(fieldName);
					YxrComparatorPermanentMap comparator = new YxrComparatorPermanentMap(fieldPer, isAsc);
					// The sort runs on the calling thread; only the redraw is posted to the list's
					// message queue.
					Collections.sort(dataList, comparator);
					listForm.post(new Thread() {

						@Override
						public void run() {
							YxrAndroidListForm listForm = (YxrAndroidListForm) androidView;
							YxrAndroidAdapterListForm listAdapter = listForm.getAdapter();
							listAdapter.notifyDataSetChanged();
						}
					});
				}
			}
		}
	}

	/**
	 * On the first call, records already in the model are kept and no load starts. Any other call
	 * asks the list, through its message queue, to load its first records 500 ms later. Needs the
	 * list view to be built.
	 */
	@Override
	public void loadViewData() {
		if (isFirstLoadData) {
			isFirstLoadData = false;
			YxrPermanentViewContainerListForm listFormModel = (YxrPermanentViewContainerListForm) viewModel;
			if (listFormModel.listDataList.elementValue.size() > 0) {
				return;
			}
		} 
		int delayTime = 500;
		final YxrAndroidListForm listForm = (YxrAndroidListForm) androidView;
		listForm.postDelayed(new Thread() {

			@Override
			public void run() {
				listForm.firstLoadListData();
			}
		}, delayTime);
	}

	/**
	 * Takes sub views off the front of the list the adapter returns, one at a time, and tells each
	 * non-null one it was removed, so that list ends up empty.
	 */
	@Override
	public void performWhenRemoved() {
		YxrAndroidListForm listForm = (YxrAndroidListForm) androidView;
		YxrAndroidAdapterListForm listAdapter = listForm.getAdapter();
		List<IYxrAndroidView> subViewInfoList = listAdapter.getAllSubViewInfoList();
		while (subViewInfoList.size() > 0) {
			IYxrAndroidView subViewInfo = subViewInfoList.remove(0);
			if (subViewInfo != null) {
				subViewInfo.performWhenRemoved();
			}
		}
	}

	/**
	 * Runs before the list view is created. Records are dropped unless needSaveDataToCache is set,
	 * then every child view with a background image has that image loaded ahead of time.
	 */
	private void initListImageView() {
		YxrPermanentViewContainerListForm listFormModel = (YxrPermanentViewContainerListForm) viewModel;
		boolean needSaveDataToCache = listFormModel.needSaveDataToCache.getBooleanValue();
		if (!needSaveDataToCache) {
			listFormModel.listDataList.elementValue.clear();
		}

		List<YxrPermanentView> viewModelList = new ArrayList<YxrPermanentView>();
		Map<YxrPermanentString, YxrPermanentView> viewMap = listFormModel.viewMap.elementValue;
		Set<YxrPermanentString> keySet = viewMap.keySet();
		Iterator<YxrPermanentString> keyIte = keySet.iterator();
		while (keyIte.hasNext()) {
			YxrPermanentString locateName = keyIte.next();
			YxrPermanentView subViewModel = viewMap.get(locateName);
			viewModelList.add(subViewModel);
		}
		for (int i = 0; i < viewModelList.size(); i++) {
			YxrPermanentView childViewModel = viewModelList.get(i);
			if (childViewModel != null) {
				String imageName = childViewModel.backImageName.toString();
				if (imageName.length() != 0) {
					// 加载一下资源图片
					long imageSize = childViewModel.backImageSize.getNumberLongValue(0l);
					// A name with a comma is loaded from file using the part before the first
					// comma, so bg.png,x loads bg.png; otherwise the image is fetched by name and
					// backImageSize.
					int indexDot = imageName.indexOf(",");
					if (indexDot == -1) {
						YxrAndroidViewImage.getImageDrawable(imageName, imageSize,true, -1, -1);
					} else {
						YxrAndroidViewImage.getDrawableFromFile(imageName.substring(0, indexDot),  true,-1, -1);
					}

				}
			}
		}
	}

}
