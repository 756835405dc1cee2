/*
 * Shows a set of records as a gallery inside an absolute-layout container, with a text overlay
 * over the gallery while records are fetched. The container and both children are built once and
 * cached in androidView; getAndroidView then adds background and visibility. loadViewData either
 * reuses records already in the model's listDataList or asks the server for up to
 * showMaxRecordCount records, fills that list and shows the gallery. The form value is the
 * listFormUuid field of the selected record: it is read back by index and written by matching that
 * field.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidModuleData;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.AYxrAndroidViewContainer;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.other.swing.YxrAndroidGalleryForm;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewContainerGalleryForm;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidContainerGalleryForm extends AYxrAndroidViewContainer {

	/**
	 * Overlay placed over the same rectangle as the gallery; loadViewData shows it before a server
	 * request and showViewAfterLoading hides it again.
	 */
	private TextView loadingView;

	private YxrAndroidGalleryForm galleryFormView;

	/**
	 * Cleared by the first loadViewData call, so records kept in the model are reused at most
	 * once; every later call goes to the server.
	 */
	private boolean isFirstLoadData = true;

	/**
	 * Returns the cached view once built. Otherwise both children fill the area left inside the
	 * Android-scaled padding: with a width of 300 and left and right padding of 10 each, both are
	 * 280 wide at x = 10.
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle aViewRect) {
		View realView = null;
		if (androidView != null) {
			realView = androidView;
		} else {
			viewRect = aViewRect;
			YxrPermanentViewContainerGalleryForm galleryForm = (YxrPermanentViewContainerGalleryForm) viewModel;

			YxrRectangle padding = viewModel.getPaddingRect();
			padding = YxrAndroidUIManager.getInstance().getAndroidPadding(padding);

			int realViewRectWidth = aViewRect.width - padding.x - padding.width;
			int realViewRectHeight = aViewRect.height - padding.y - padding.height;

			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrAndroidLayoutAbsolute containerView = new YxrAndroidLayoutAbsolute(context);
			containerView.setId(this.getAndroidViewId());
			androidView = containerView;

			galleryFormView = new YxrAndroidGalleryForm(context, galleryForm, workForm,
					new YxrDimension(realViewRectWidth, realViewRectHeight));
			YxrAndroidLayoutAbsolute.LayoutParams formParam = new YxrAndroidLayoutAbsolute.LayoutParams(padding.x,
					padding.y, realViewRectWidth, realViewRectHeight);
			containerView.addView(galleryFormView, formParam);

			loadingView = new TextView(context);
			loadingView.setText("加载中......");
			int backColorInt = galleryForm.backgroundColor.getNumberIntValue(Color.WHITE);
			loadingView.setBackgroundColor(backColorInt);
			int textColorInt = viewModel.textForeground.getNumberIntValue(Color.BLACK);
			loadingView.setTextColor(textColorInt);
			loadingView.setGravity(Gravity.CENTER);
			YxrAndroidLayoutAbsolute.LayoutParams loadingParam = new YxrAndroidLayoutAbsolute.LayoutParams(padding.x,
					padding.y, realViewRectWidth, realViewRectHeight);
			// The overlay is added after the gallery, so it is the later child, and it starts
			// hidden.
			containerView.addView(loadingView, loadingParam);

			loadingView.setVisibility(View.INVISIBLE);

			realView = androidView;
		}
		return realView;
	}

	/**
	 * Only the first call applies the background colour (white when unset) and visibility; later
	 * calls return the cached view as it is.
	 */
	@Override
	public View getAndroidView(YxrRectangle aViewRect) {
		View realView = null;
		if (androidView != null) {
			realView = androidView;
		} else {
			viewRect = aViewRect;
			realView = this.getSelfAndroidView(aViewRect);
			int backgroundColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
			realView.setBackgroundColor(backgroundColor);
			setViewVisible(realView);
		}
		return realView;
	}

	/**
	 * A width and height both above zero are used as they are. Otherwise the row height is the
	 * default row height, times formRowHeightScale when that scale is positive.
	 */
	@Override
	public YxrDimension getViewMinSize(YxrDimension parentSize) {
		YxrDimension snapSize = null;
		int containerWidth = viewModel.viewWidth.getNumberIntValue(0);
		int containerHeight = viewModel.viewHeight.getNumberIntValue(0);
		if (containerWidth > 0 && containerHeight > 0) {
			snapSize = new YxrDimension(containerWidth, containerHeight);
		} else {
			YxrPermanentViewContainerGalleryForm galleryForm = (YxrPermanentViewContainerGalleryForm) viewModel;
			double rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			double heightScale = galleryForm.formRowHeightScale.getNumberDoubleValue(1);
			if (heightScale > 0) {
				rowHeight = rowHeight * heightScale;
			}

			// A dimension that is set but shorter than one row is raised to one row height.
			if (containerWidth > 0 && containerWidth < rowHeight) {
				containerWidth = (int) rowHeight;
			}
			if (containerHeight > 0 && containerHeight < rowHeight) {
				containerHeight = (int) rowHeight;
			}
			boolean noDefineWidth = containerWidth <= 0;
			boolean noDefineHeight = containerHeight <= 0;

			// An unset width fills the parent. An unset height fits maxRowCount rows with their
			// gaps, plus vertical padding: a row of 40 scaled by 1.5 is 60, and a gap scaled by
			// density to 10 with 2 rows gives (60 + 10) * 2 = 140; padding of 8 and 8 makes 156.
			if (noDefineWidth) {
				containerWidth = parentSize.width;
			}
			if (noDefineHeight) {
				int verGrap = galleryForm.gridVerGrap.getNumberIntValue(0);
				verGrap = YxrAndroidUIManager.getInstance().getDesityRateValue(verGrap);
				int maxRowCount = galleryForm.getMaxRowCount();
				containerHeight = (int) ((rowHeight + verGrap) * maxRowCount);
				YxrRectangle padding = galleryForm.getPaddingRect();
				padding = YxrAndroidUIManager.getInstance().getAndroidPadding(padding);

				containerHeight = containerHeight + padding.y + padding.height;
			}
			snapSize = new YxrDimension(containerWidth, containerHeight);
		}
		return snapSize;
	}

	/**
	 * Writes nothing if the gallery is not built or the selected index is outside listDataList. A
	 * selected record without the listFormUuid field still writes a string holder with no value
	 * under the view's uuid.
	 */
	@Override
	public void getFormViewValue(Map aValueMap) {
		if (galleryFormView != null) {
			int selectedIndex = galleryFormView.getSelectedIndex();
			YxrPermanentViewContainerGalleryForm galleryForm = (YxrPermanentViewContainerGalleryForm) viewModel;
			List<YxrPermanentMap> dataList = galleryForm.listDataList.elementValue;
			if (selectedIndex >= 0 && selectedIndex < dataList.size()) {
				YxrPermanentMap data = dataList.get(selectedIndex);
				AYxrPermanentObject dataValue = (AYxrPermanentObject) data.elementValue.get(galleryForm.listFormUuid);
				YxrPermanentString resultPer = new YxrPermanentString();
				if (dataValue != null) {
					resultPer.elementValue = dataValue.toString();
				}
				aValueMap.put(galleryForm.uuid, resultPer);
			}
		}
	}

	/**
	 * Selects the first record whose listFormUuid field, as text, equals the stored value; with no
	 * match the selection stays as it is. Needs the gallery to be built already.
	 */
	@Override
	public void setFormViewValue(Map aValueMap) {
		YxrPermanentString resultPer = (YxrPermanentString) aValueMap.get(this.viewModel.uuid);
		if (resultPer != null) {
			String resultStr = resultPer.toString();
			YxrPermanentViewContainerGalleryForm galleryForm = (YxrPermanentViewContainerGalleryForm) viewModel;
			List<YxrPermanentMap> dataList = galleryForm.listDataList.elementValue;
			int dataCount = dataList.size();
			for (int i = 0; i < dataCount; i++) {
				YxrPermanentMap data = dataList.get(i);
				AYxrPermanentObject dataValue = (AYxrPermanentObject) data.elementValue.get(galleryForm.listFormUuid);
				if (dataValue != null && dataValue.toString().equals(resultStr)) {
					// The index passed is a multiple of the record count plus i: with 5 records
					// and a match at 2 it is 5002, and 5002 mod 5 is 2.
					galleryFormView.setSelectedIndex(dataCount * 1000 + i);
					break;
				}
			}
		}
	}

	/**
	 * The server is skipped only on the first call, and only when records exist and
	 * needSaveDataToCache is set. Otherwise the list is emptied before the request, so the gallery
	 * has no records until a reply fills it.
	 */
	@Override
	public void loadViewData() {
		YxrPermanentViewContainerGalleryForm galleryForm = (YxrPermanentViewContainerGalleryForm) viewModel;

		List<YxrPermanentMap> galleryDataList = galleryForm.listDataList.elementValue;
		boolean needLoadData = true;
		if (galleryDataList.size() > 0) {
			boolean needSaveDataToCache = galleryForm.needSaveDataToCache.getBooleanValue();
			if (needSaveDataToCache && this.isFirstLoadData) {
				isFirstLoadData = false;
				needLoadData = false;
				this.showViewAfterLoading();
			}
		}
		if (needLoadData) {
			isFirstLoadData = false;
			loadingView.setVisibility(View.VISIBLE);
			galleryDataList.clear();
			int loadDataCount = galleryForm.showMaxRecordCount.getNumberIntValue(3);
			Map paraMap = new HashMap();
			YxrAndroidViewUtil.getFillViewValue(paraMap, false);
			String className = YxrPlateBusinessServer.class.getName();
			String methodName = "selectModuleData";
			YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
			// Arguments go in order: module uuid, start, count, the parameter map read from the
			// on-screen view values, and a fixed product string.
			YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(className, methodName,
					new AYxrPermanentObject[] { galleryForm.moduleDataUuid, new YxrPermanentNumber(0L), // 初始位置
							new YxrPermanentNumber(loadDataCount), // 一次加载最大记录
							new YxrPermanentMap(paraMap), productPer }) {

				@Override
				protected void callServerSuccess(AYxrPermanentObject result) {
					YxrPermanentPageData pageData = (YxrPermanentPageData) result;
					if (pageData != null && pageData.dataList != null && pageData.dataList.elementValue != null
							&& pageData.dataList.elementValue.size() > 0) {
						// A non-empty reply is merged with cached data first. At most
						// showMaxRecordCount merged records then replace listDataList: 7 merged
						// records with the default limit of 3 keep the first 3.
						pageData = YxrAndroidModuleData.merginDataAndCache(pageData);
						List<YxrPermanentMap> tmpDataList = pageData.dataList.elementValue;
						int maxCount = galleryForm.showMaxRecordCount.getNumberIntValue(3);
						int curCount = tmpDataList.size();
						int tmpCount = Math.min(maxCount, curCount);
						List<YxrPermanentMap> galleryDataList = galleryForm.listDataList.elementValue;
						galleryDataList.clear();
						for (int i = 0; i < tmpCount; i++) {
							galleryDataList.add(tmpDataList.get(i));
						}
						YxrAndroidContainerGalleryForm.this.showViewAfterLoading();
					} else {
						// A missing or empty reply leaves listDataList empty, and a warning toast
						// is raised only when needAlertWhenNoData is set.
						boolean needAlertWhenNoData = galleryForm.needAlertWhenNoData.getBooleanValue();
						if (needAlertWhenNoData) {
							YxrAndroidMessageToast msgToast = new YxrAndroidMessageToast("没有查询到相关数据", "W");
							YxrAndroidHandler.getInstance().toldMessage(msgToast);
						}
					}
				}
			};
			callServer.execute("");
		}
	}

	/**
	 * The overlay is hidden through a post to the gallery's message queue, so that change runs on
	 * the thread owning the view; the Thread object serves only as a Runnable. The gallery is then
	 * told to show listDataList directly on the calling thread.
	 */
	private void showViewAfterLoading() {
		if (loadingView != null) {
			galleryFormView.post(new Thread() {

				@Override
				public void run() {
					loadingView.setVisibility(View.INVISIBLE);
				}
			});
		}
		galleryFormView.showGalleryFormData();
	}

	/**
	 * Stops the gallery animation when this view is removed.
	 */
	@Override
	public void performWhenRemoved() {
		galleryFormView.setShowGalleryAnimate(false);
	}

}
