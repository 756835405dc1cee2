/*
 * Turns a flat list of data maps into a grouped Android list. adjustAdapterDataList sorts the rows
 * by the list's group field and inserts a generated title map before each run of equal group
 * values. getView renders each shown entry either as a group title or as a form row. A form row
 * comes from the list design, whose view map keys are "left,top,width,height" grid positions; each
 * designed view gets this row's bound values, becomes an Android view and is placed on a column
 * grid derived from the parent width. Created views stay in androidViewInfoList until their row is
 * recycled, and notifyDataSetChanged rebuilds the shown list before refreshing.
 */
package com.galvolor.android.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;
import com.galvolor.compare.YxrComparatorPermanentMap;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentImage;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.permanent.YxrPermanentViewContainerListGroup;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrAndroidAdapterListGroup extends YxrAndroidAdapter {
	/**
	 * Marker key whose value is itself; a map holding it under this key is a generated group title
	 * rather than a data row.
	 */
	private static final YxrPermanentString YXR_GROUP_DATA_KEY = new YxrPermanentString("YXR_GROUP_DATA_KEY");

	/**
	 * Design model of the list: supplies the group field, sort order, grid settings, view design,
	 * data bindings and colors read by the methods below.
	 */
	protected YxrPermanentViewContainerListGroup listView;
	
	/**
	 * Passed to YxrAndroidViewUtil.getAndroidView when each designed view is turned into an
	 * Android view.
	 */
	protected YxrPermanentTableForm workForm;

	/**
	 * Android views created for data rows, in creation order; entries leave it only when the row
	 * holding them is recycled in getView.
	 */
	protected List androidViewInfoList = new ArrayList();

	/**
	 * Data rows only, without title maps; adjustAdapterDataList sorts it in place and derives
	 * adapterDataList from it.
	 */
	protected List realDataList = new ArrayList();

	public YxrAndroidAdapterListGroup(List dataList, YxrPermanentViewContainerListGroup listView, YxrPermanentTableForm workForm) {
		this.listView = listView;
		this.workForm = workForm;
		
		// adapterDataList must exist before adjustAdapterDataList clears and refills it; a null
		// dataList leaves both lists empty.
		this.adapterDataList = new ArrayList();
		if (dataList != null) {
			this.realDataList.addAll(dataList);
		}
		this.adjustAdapterDataList();
	}
	
	public void notifyDataSetChanged() {
		// Rebuilding first means observers notified by super already see titles and order that
		// match realDataList, including rows added through getAdapterDataList.
		this.adjustAdapterDataList();
		super.notifyDataSetChanged();
	}
	
	public static final boolean isGroupTitleData(YxrPermanentMap dataMap) {
		boolean isGroupTitle = false;
		if (dataMap != null && dataMap.elementValue != null) {
			YxrPermanentString groupData = (YxrPermanentString) dataMap.elementValue.get(YXR_GROUP_DATA_KEY);
			// Compares text rather than identity, so any map whose marker value has the same text
			// counts as a title; null maps, maps without elements and rows without the key give
			// false.
			if (groupData != null && groupData.toString().equals(YXR_GROUP_DATA_KEY.toString())) {
				isGroupTitle = true;
			}
		}
		return isGroupTitle;
	}
	
	public void adjustAdapterDataList() {
		this.adapterDataList.clear();
		boolean titleSortAsc = this.listView.groupSortAsc.getBooleanValue();		
		Comparator compare = new YxrComparatorPermanentMap(listView.listGroupValue, titleSortAsc);
		// Sorting first lets the loop below detect a new group by comparing each row only with the
		// previous one; rows of one group that are not adjacent would each start their own title.
		Collections.sort(this.realDataList, compare);
		
		String prevGroupValue = null;
		for (int n = 0; n < this.realDataList.size(); n++) {
			YxrPermanentMap dataMap = (YxrPermanentMap) this.realDataList.get(n);			
			AYxrPermanentObject dataPer = (AYxrPermanentObject) dataMap.elementValue.get(listView.listGroupValue);			
			// A missing group value is compared as "", so consecutive rows without one share a
			// single title.
			String dateStr = dataPer == null ? "" : dataPer.toString();
			
			boolean isNewTitle = false;
			// The first row always opens a group because prevGroupValue starts as null.
			if (prevGroupValue == null) {
				isNewTitle = true;
			} else {
				if (dateStr.equals(prevGroupValue) == false) {
					isNewTitle = true;
				}
			}			

			// Example: sorted group values A, A, B give [title A, row, row, title B, row], and an
			// empty realDataList leaves the shown list empty. The title map keeps the group object
			// itself, possibly null, under the group key for getView to display.
			if (isNewTitle) {
				prevGroupValue = dateStr;				
				YxrPermanentMap titleMap = new YxrPermanentMap();
				titleMap.elementValue.put(YXR_GROUP_DATA_KEY, YXR_GROUP_DATA_KEY);
				titleMap.elementValue.put(this.listView.listGroupValue, dataPer);
				this.adapterDataList.add(titleMap);
			}
			this.adapterDataList.add(dataMap);
		}
	}
	
	/**
	 * Returns the source rows, not the shown list; changes made to it appear only after
	 * notifyDataSetChanged regroups.
	 */
	public List getAdapterDataList() {
		return this.realDataList;
	}
	
	/**
	 * Shown list with title maps placed before each group, as built by adjustAdapterDataList.
	 */
	public List getAdapterShowList() {
		return this.adapterDataList;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		YxrPermanentMap dataMap = (YxrPermanentMap) this.getItem(position);
		// A missing item renders as a data row with no bound values.
		if (dataMap == null) {
			dataMap = new YxrPermanentMap();
		}

		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// Row height is stored as a multiple of the default; a rate of zero or less keeps the
		// default. Example: default 48 and rate 1.5 give cellHeight 72.
		double rowHeightRate = this.listView.listFormRowHeight.getNumberDoubleValue(1);
		int cellHeight = rowHeight;
		if (rowHeightRate > 0) {			
			cellHeight = (int) (rowHeight * rowHeightRate);
		}
		
		AYxrPermanentObject tmpListUuid = (AYxrPermanentObject) dataMap.elementValue.get(this.listView.listFormUuid);
		// Identifies this row; it goes into the tag set on every view of the row.
		String tmpListStr = tmpListUuid == null ? "" : tmpListUuid.toString();
		
		// Grid column count defaults to 4; both gaps are scaled for screen density before use.
		int formColumnInt = this.listView.formColCount.getNumberIntValue(4);
		int formGrapHor = this.listView.gridHorGrap.getNumberIntValue(0);
		formGrapHor = YxrAndroidUIManager.getInstance().getDesityRateValue(formGrapHor);
		
		int formGrapVer = this.listView.gridVerGrap.getNumberIntValue(0);
		formGrapVer = YxrAndroidUIManager.getInstance().getDesityRateValue(formGrapVer);
		
		YxrRectangle paddingRect = this.listView.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);

		// Usable width is the parent width minus the left (x) and right (width) padding; each
		// column gets an equal fractional share, e.g. 400 over 4 columns gives cellWidth 100.0.
		int listWidth = (parent.getRight() - parent.getLeft()) - paddingRect.x - paddingRect.width;
		double cellWidth = (1.0 * listWidth) / formColumnInt;
		
		YxrAndroidLayoutAbsolute outerLayout = null;
		if (convertView != null) {			
			if (convertView instanceof YxrAndroidLayoutAbsolute) {				
				outerLayout = (YxrAndroidLayoutAbsolute) convertView;
				// The dropped views are no longer reached by the container's performWhenRemoved,
				// so they are released here.
				for (Iterator infoIte = this.androidViewInfoList.iterator(); infoIte.hasNext(); ) {
					IYxrAndroidView infoViewInfo = (IYxrAndroidView) infoIte.next();
					View infoView = infoViewInfo.getAndroidView(null);
					// Each cell view sits in formLayout, which sits in outerLayout, so a
					// grandparent equal to the recycled layout marks views of that row; title rows
					// add no entries.
					if (infoView != null && infoView.getParent() instanceof View
							&& ((View) infoView.getParent()).getParent() == outerLayout) {
						infoIte.remove();
						infoViewInfo.performWhenRemoved();
					}
				}
				// Cleared only after the loop, because the parent chain used to find the row's
				// views is broken once formLayout is detached.
				outerLayout.removeAllViews();
			}
		} 		
		if (outerLayout == null) {
			outerLayout = new YxrAndroidLayoutAbsolute(context);
		}
		
		// data row; group title rows are built further below
		if (YxrAndroidAdapterListGroup.isGroupTitleData(dataMap) == false) {			
			YxrAndroidLayoutAbsolute formLayout = new YxrAndroidLayoutAbsolute(context);
			formLayout.setBackgroundColor(this.listView.backgroundColor.getNumberIntValue(0xFFFFFFFF));
			
			// Each key is a grid position "left,top,width,height" in columns and rows, and its
			// value is the view designed for that cell.
			Map viewMap = this.listView.viewMap.elementValue;
			Set keySet = viewMap.keySet();
			int formViewHeight = 0;
			for (Iterator keyIte = keySet.iterator(); keyIte.hasNext(); ) {
				YxrPermanentString locateName = (YxrPermanentString) keyIte.next();
				if (locateName == null) {
					continue;
				}
				YxrPermanentView locateView = (YxrPermanentView) viewMap.get(locateName);
				if (locateView == null) {
					continue;
				}
				
				// The model is shared by all rows, so an image's designed image and value are put
				// back once this row's view is built.
				String designImage = locateView.backImageName.elementValue;
				String designValue = locateView.viewValue.elementValue;
				// Holds this row's values keyed by view uuid; dataViewMap maps a view uuid to the
				// data key read from the row.
				Map tmpDataMap = new HashMap();
				YxrPermanentString keyUuid = (YxrPermanentString) this.listView.dataViewMap.elementValue.get(locateView.uuid);
				if (keyUuid != null) {
					Object viewValueObj = dataMap.elementValue.get(keyUuid);
					if (viewValueObj != null) {
						tmpDataMap.put(locateView.uuid, new YxrPermanentString(viewValueObj.toString()));
						// Image views get their stored image and value cleared so that the bound
						// data value is used instead in this row.
						if (locateView instanceof YxrPermanentViewComponentImage) {
							locateView.backImageName.elementValue = null;
							locateView.viewValue.elementValue = null;
						}
					}
				}		
				// Children of a container get their bindings collected into the same map, so they
				// reach setFormViewValue together with the container's own value.
				if (locateView instanceof YxrPermanentViewContainer) {
					List childList = ((YxrPermanentViewContainer) locateView).getAllChildView();
					for (int m = 0; childList != null && m < childList.size(); m++) {
						YxrPermanentView childView = (YxrPermanentView) childList.get(m);
						
						YxrPermanentString childKeyUuid = (YxrPermanentString) this.listView.dataViewMap.elementValue.get(childView.uuid);
						if (childKeyUuid != null) {
							Object viewValueObj = dataMap.elementValue.get(childKeyUuid);
							if (viewValueObj != null) {
								tmpDataMap.put(childView.uuid, new YxrPermanentString(viewValueObj.toString()));	
							}
						}
					}
				}
				
				String locateStr = locateName.toString();
				String[] locateArr = locateStr.split(",");
				// Keys that do not split into exactly four parts are skipped; non-numeric parts
				// make Integer.parseInt throw.
				if (locateArr != null && locateArr.length == 4) {
					int viewLeft = Integer.parseInt(locateArr[0]);
					int viewTop = Integer.parseInt(locateArr[1]);
					int viewWidth = Integer.parseInt(locateArr[2]);
					int viewHeight = Integer.parseInt(locateArr[3]);
					
					locateView.setFormViewValue(tmpDataMap);
					
					IYxrAndroidView androidView = YxrAndroidViewUtil.getAndroidView(locateView, this.workForm);					
					if (androidView != null) {
						// Every created view is appended here; the views of a recycled row are
						// removed when that row is reused.
						this.androidViewInfoList.add(androidView);

						YxrRectangle subMarginRect = locateView.getMarginRect();
						subMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(subMarginRect);
						
						YxrRectangle viewRect = new YxrRectangle();

						// With cellWidth 100, horizontal gap 8, cellHeight 40, vertical gap 10 and
						// no margins, a view at left 1, top 1, width 2, height 2 gets x 104, y 55,
						// width 192, height 90; half a gap is left on each side of every cell.
						viewRect.x = (int) (viewLeft * cellWidth + formGrapHor / 2) + subMarginRect.x;
						viewRect.y = (cellHeight + formGrapVer) * viewTop + formGrapVer / 2 + subMarginRect.y;
						viewRect.width = (int) (viewWidth * cellWidth - formGrapHor) - subMarginRect.x - subMarginRect.width;
						viewRect.height = ((cellHeight + formGrapVer) * viewHeight - formGrapVer) - subMarginRect.y - subMarginRect.height;
						// A view reaching the last column is stretched to the right edge minus
						// half a gap, absorbing rounding of the fractional cellWidth; e.g. left 2,
						// width 2 of 4 gives x 204 and width 400 - 204 - 4 = 192.
						if ((viewLeft + viewWidth) == formColumnInt) {
							viewRect.width = listWidth - viewRect.x - formGrapHor / 2 - subMarginRect.width;
						}
						
						View currentView = androidView.getAndroidView(viewRect);
						// The design's image and value, cleared above for this row, are put back
						// once the Android view has been created with the row's values.
						if (locateView instanceof YxrPermanentViewComponentImage) {
							locateView.backImageName.elementValue = designImage;
							locateView.viewValue.elementValue = designValue;
						}
						// Views without a click action are made non-focusable and non-clickable; a
						// focusable child would otherwise take touches from the list row's own
						// item click.
						if (locateView.clickAction.defineActionUnit() == false) {
							currentView.setFocusable(false);
							currentView.setClickable(false);
							currentView.setFocusableInTouchMode(false);
						}
						LayoutParams params = new LayoutParams(viewRect.x, viewRect.y, viewRect.width, viewRect.height);
						formLayout.addView(currentView, params);
						// Every view of the row, child views included, carries the same tag built
						// from the list uuid and the row's listFormUuid value, which ties a view
						// to its list and row.
						String listTagValue = listView.uuid + "-YXR-" + tmpListStr;
						currentView.setTag(listTagValue);
						
						List subViewList = androidView.getChildrenView();
						if (subViewList != null && subViewList.size() > 0) {
							for (int k = 0; k < subViewList.size(); k++) {
								IYxrAndroidView subViewInfo = (IYxrAndroidView) subViewList.get(k);
								subViewInfo.getAndroidView(null).setTag(listTagValue);
							}
						}
						
						// formViewHeight ends as the lowest bottom edge of all cells and becomes
						// the form's height.
						if ((viewRect.y + viewRect.height) > formViewHeight) {
							formViewHeight = viewRect.y + viewRect.height;
						}
					}
				}					
			}
			
			// Cells stop half a vertical gap short of their grid line, so this transparent spacer
			// makes the form end on the grid line, matching the half gap above the first cells.
			if (formGrapVer > 0) {
				LayoutParams params = new LayoutParams(paddingRect.x, formViewHeight, listWidth, formGrapVer / 2);
				TextView botttomView = new TextView(context);
				botttomView.setBackgroundColor(0x00FFFFFF);
				formLayout.addView(botttomView, params);
				formViewHeight += formGrapVer / 2;
			}
			
			//添加圆角边框?
			boolean showBorder = this.listView.showContainerBorder.getBooleanValue();			
			// Corner flags run north-west, north-east, south-east, south-west; a radius of zero or
			// less falls back to the shared default.
			boolean[] corderRadius = new boolean[4];
			int borderRadius = this.listView.borderRadiusSize.getNumberIntValue(AYxrAndroidView.getBorderRadius());
			if (showBorder) {
				int borderStrokeColor = this.listView.borderStrokeColor.getNumberIntValue(0xFF888888);
				int borderFillColor = this.listView.borderFillColor.getNumberIntValue(0xFFFFFFFF);
				corderRadius[0] = this.listView.westNorthRadius.getBooleanValue();
				corderRadius[1] = this.listView.eastNorthRadius.getBooleanValue();				
				corderRadius[2] = this.listView.eastSouthRadius.getBooleanValue();
				corderRadius[3] = this.listView.westSouthRadius.getBooleanValue();				
				if (borderRadius <= 0) {
					borderRadius = AYxrAndroidView.getBorderRadius();
				}
				
				Drawable drawable = AYxrAndroidView.getViewDefineBorderDrawable(borderStrokeColor, borderFillColor, corderRadius, borderRadius);
				formLayout.setBackgroundDrawable(drawable);
			}
			
			// Vertical padding is shared between neighbouring rows: the first form starts at the
			// full top padding, later ones at half of top plus bottom, and a transparent spacer
			// follows. Example: top 10, bottom 20 give halfHeight 15; the first form sits at y 10,
			// others at 15, first and middle rows add 15 below, the last adds 20.
			int halfHeight = paddingRect.y / 2 + paddingRect.height / 2;
			int itemCount = this.getCount();			
			outerLayout.setBackgroundColor(this.listView.backgroundColor.getNumberIntValue(0x00FFFFFF));
			
			if (position == 0) {
				LayoutParams formParams = new LayoutParams(paddingRect.x, paddingRect.y, listWidth, formViewHeight);
				outerLayout.addView(formLayout, formParams);
			} else if (position == itemCount - 1) {
				LayoutParams formParams = new LayoutParams(paddingRect.x, (paddingRect.y + paddingRect.height) / 2, listWidth, formViewHeight);
				outerLayout.addView(formLayout, formParams);
			} else {
				LayoutParams formParams = new LayoutParams(paddingRect.x, (paddingRect.y + paddingRect.height) / 2, listWidth, formViewHeight);
				outerLayout.addView(formLayout, formParams);
			}
			
			if ((paddingRect.y + paddingRect.height) > 0 && position == 0) {
				LayoutParams params = new LayoutParams(paddingRect.x, paddingRect.y + formViewHeight, listWidth, halfHeight);
				TextView botttomView = new TextView(context);
				botttomView.setBackgroundColor(0x00FF0000);
				outerLayout.addView(botttomView, params);
			}
			
			// With a single item both this spacer and the first-row spacer are added.
			if (paddingRect.height > 0 && position == itemCount - 1) {
				LayoutParams params = new LayoutParams(paddingRect.x, halfHeight + formViewHeight, listWidth, paddingRect.height);
				TextView botttomView = new TextView(context);
				botttomView.setBackgroundColor(0x00FF0000);
				outerLayout.addView(botttomView, params);
			}
			
			if ((paddingRect.y + paddingRect.height) > 0 && position > 0 && position < itemCount - 1) {
				LayoutParams params = new LayoutParams(paddingRect.x, halfHeight + formViewHeight, listWidth, halfHeight);
				TextView botttomView = new TextView(context);
				botttomView.setBackgroundColor(0x00FF0000);
				outerLayout.addView(botttomView, params);
			}
			
			return outerLayout;
		} 
		
		// Group title row: one text view showing the group value, with its own height rate, font,
		// colors and alignment from the list design.
		outerLayout.setBackgroundColor(this.listView.backgroundColor.getNumberIntValue(0xFFFFFFFF));		
		TextView titleView = new TextView(context);
		titleView.setBackgroundColor(this.listView.groupBackColor.getNumberIntValue(0xFFCCCCCC));
		titleView.setTextColor(this.listView.groupTextColor.getNumberIntValue(0xFF000000));
		
		AYxrPermanentObject dataPer = (AYxrPermanentObject) dataMap.elementValue.get(this.listView.listGroupValue);			
		String dateStr = dataPer == null ? "" : dataPer.toString();		
		titleView.setText(dateStr);
		
		int titleHeight = rowHeight;
		double titleRowHeight = this.listView.groupRowHeight.getNumberDoubleValue(1);
		// Example: default 48 and groupRowHeight 0.8 give titleHeight 38; a rate of zero or less
		// keeps 48.
		if (titleRowHeight > 0) {			
			titleHeight = (int) (rowHeight * titleRowHeight);
		}
		
		int textSize = this.listView.textFontSize.getNumberIntValue(0);
		if (textSize > 0) {
			titleView.setTextSize(textSize);
		}
		boolean textBold = this.listView.textFontBold.getBooleanValue();
		if (textBold) {
			titleView.getPaint().setFakeBoldText(true);
		}
		
		// Any value other than center or right, including the default 0, left-aligns; the text
		// stays vertically centred in every case.
		int titleAlign = this.listView.groupTextAlign.getNumberIntValue(0);
		if (titleAlign == YxrPermanentView.HOR_ALIGN_CENTER) {
			titleView.setGravity(Gravity.CENTER);
		} else if (titleAlign == YxrPermanentView.HOR_ALIGN_RIGHT) {
			titleView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		} else {
			titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		
		// Horizontal text inset is an eighth of the default row height, e.g. 6 for 48.
		int paddingDis = rowHeight / 8;
		titleView.setPadding(paddingDis, 0, paddingDis, 0);
		
		// Title placement mirrors data rows: the first starts at the top padding, later ones at
		// half the combined padding, each followed by a transparent spacer of half the combined
		// padding.
		if (position == 0) {
			LayoutParams params = new LayoutParams(paddingRect.x, paddingRect.y, listWidth, titleHeight);
			outerLayout.addView(titleView, params);
			if ((paddingRect.y + paddingRect.height) > 0) {
				LayoutParams blankParams = new LayoutParams(paddingRect.x, 
						paddingRect.y + titleHeight, listWidth, (paddingRect.y + paddingRect.height) / 2);
				TextView botttomView = new TextView(context);
				botttomView.setBackgroundColor(0x00FFFFFF);
				outerLayout.addView(botttomView, blankParams);
			}
		} else {
			LayoutParams params = new LayoutParams(paddingRect.x, (paddingRect.y + paddingRect.height) / 2, listWidth, titleHeight);
			outerLayout.addView(titleView, params);
			if ((paddingRect.y + paddingRect.height) > 0 ) {
				LayoutParams blankParams = new LayoutParams(paddingRect.x, 
						(paddingRect.y + paddingRect.height) / 2 + titleHeight, listWidth, (paddingRect.y + paddingRect.height) / 2);
				TextView botttomView = new TextView(context);
				botttomView.setBackgroundColor(0x00FFFFFF);
				outerLayout.addView(botttomView, blankParams);
			}
		}
		
		return outerLayout;
	}
	
	/**
	 * Returns the field's own list, so changes made through it affect which views getView later
	 * releases.
	 */
	public List getAllSubViewInfoList() {
		return this.androidViewInfoList;
	}

}
