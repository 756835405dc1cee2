/*
 * Builds each row of a form-style gallery from a YxrPermanentMap of data, laid out on a grid
 * designed in listView. Each key in viewMap is a cell position "x,y,width,height" that points to a
 * designed view. dataViewMap links a designed view's uuid to the data key that holds its value.
 * getView copies each value into the row map under the view's uuid, lets the designed view take
 * the map, and turns it into an Android view through YxrAndroidViewUtil. It then places that view
 * in an absolute layout. The count is Integer.MAX_VALUE whenever there is data, and getItem wraps
 * around the list, so the gallery repeats without end.
 */
package com.galvolor.android.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentImage;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.permanent.YxrPermanentViewContainerGalleryForm;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrAndroidAdapterGalleryForm extends YxrAndroidAdapter {
	/**
	 * The row design: grid settings, colors, border options, the cell-to-view layout map and the
	 * view-to-data-key map.
	 */
	protected YxrPermanentViewContainerGalleryForm listView;

	/**
	 * Passed to YxrAndroidViewUtil each time an Android view is created for a designed view.
	 */
	protected YxrPermanentTableForm workForm;

	public YxrAndroidAdapterGalleryForm(List dataList,
			YxrPermanentViewContainerGalleryForm listView, YxrPermanentTableForm workForm) {
		super(dataList);
		this.listView = listView;
		this.workForm = workForm;
	}

	@Override
	public int getCount() {
		return adapterDataList.size() > 0 ? Integer.MAX_VALUE : 0;
	}

	@Override
	public Object getItem(int position) {
		Object currentObj = null;
		if (adapterDataList.size() > 0) {
			position = position % adapterDataList.size();
			currentObj = adapterDataList.get(position);
		} else {
			currentObj = new YxrPermanentMap();//没有数据时返回空的YxrPermanentMap
		}
		return currentObj;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();

		// Every element of the list must be a YxrPermanentMap, or this cast throws
		// ClassCastException.
		YxrPermanentMap dataMap = (YxrPermanentMap) getItem(position);
		double rowHeight = YxrAndroidUIManager.getInstance()
		.getDefaultRowHeight();
		// The scale defaults to 1, and a zero or negative scale keeps the default row height; for
		// example, a default of 40 with scale 1.5 gives 60.
		double heightScale = listView.formRowHeightScale.getNumberDoubleValue(1);
		if(heightScale > 0)
			rowHeight *= heightScale;
		YxrRectangle paddingRect = listView.getPaddingRect();
		YxrRectangle padding = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		int formColumnInt = listView.formColCount.getNumberIntValue(4);
		int formGrapHor = listView.gridHorGrap.getNumberIntValue(0);
		// Both grid gaps pass through the density conversion before they are used in pixel math.
		formGrapHor = YxrAndroidUIManager.getInstance().getDesityRateValue(formGrapHor);
		int formGrapVer = listView.gridVerGrap.getNumberIntValue(0);
		formGrapVer = YxrAndroidUIManager.getInstance().getDesityRateValue(formGrapVer);
		// The usable width is the parent's width minus the left padding (x) and the right padding
		// (width), split evenly over formColumnInt columns, which defaults to 4. For example, 400
		// with no padding gives cells 100 wide.
		int listWidth = parent.getRight() - parent.getLeft();
		listWidth = listWidth - padding.x - padding.width;
		double cellWidth = 1.0 * listWidth / formColumnInt;
		YxrAndroidLayoutAbsolute formLayout = new YxrAndroidLayoutAbsolute(context);
		formLayout.setBackgroundColor(listView.backgroundColor.getNumberIntValue(0XFFFFFFFF));
		//开始加载用户在界面管理器中设计的列表框布局件
		Map viewMap = listView.viewMap.elementValue;// 布局位置和视图文件容器的映射数据
		Set keySet = viewMap.keySet();
		// Tracks the lowest bottom edge of any placed view; this becomes the inner form's height.
		int formViewHeight = 0;
		// The models are shared by all rows, so each image cleared for this row gets its designed
		// image and value back once the row is built.
		List designList = new ArrayList();
		for (Iterator keyIte = keySet.iterator(); keyIte.hasNext();) {
			YxrPermanentString locateName = (YxrPermanentString) keyIte.next();
			if (locateName != null) {
				YxrPermanentView locateView = (YxrPermanentView) viewMap.get(locateName);
				if (locateView != null) {
					//先处理locateView的默认图片和值数据
					YxrPermanentString keyUuid = (YxrPermanentString) listView.dataViewMap.elementValue.get(locateView.uuid);
					if(keyUuid != null)
					{
						Object viewValueObj = dataMap.elementValue.get(keyUuid);//首先获取格式化值
						if(viewValueObj != null)
						{
							if(viewValueObj instanceof YxrPermanentString)
								dataMap.elementValue.put(locateView.uuid, (YxrPermanentString)viewValueObj);
							else dataMap.elementValue.put(locateView.uuid, new YxrPermanentString(viewValueObj.toString()));
							
							if(locateView instanceof YxrPermanentViewComponentImage)
							{
								// Only image components that have a data value for this row are
								// saved and cleared; other components keep their designed values.
								designList.add(new Object[]{locateView, locateView.backImageName.elementValue, locateView.viewValue.elementValue});
								locateView.backImageName.elementValue = null;
								locateView.viewValue.elementValue = null;
							}
						}
					}
					
					// Child views of a container get the same value copy and image save, but only
					// the container itself is positioned, through its own cell key.
					if(locateView instanceof YxrPermanentViewContainer)//如果同时是YxrPermanentViewContainer容器类，那么先把其下面的布局件的值设置好
					{
						YxrPermanentViewContainer subViewContainer = (YxrPermanentViewContainer)locateView;
						List childList = subViewContainer.getAllChildView();
						for(int i = 0;childList != null && i < childList.size();i++)
						{
							YxrPermanentView childView = (YxrPermanentView)childList.get(i);
							YxrPermanentString childKeyUuid = (YxrPermanentString) listView.dataViewMap.elementValue.get(childView.uuid);
							if(childKeyUuid != null)
							{
								Object viewValueObj = dataMap.elementValue.get(childKeyUuid);//首先获取格式化值
								if(viewValueObj != null)
								{
									if(viewValueObj instanceof YxrPermanentString)
										dataMap.elementValue.put(childView.uuid, (YxrPermanentString)viewValueObj);
									else dataMap.elementValue.put(childView.uuid, new YxrPermanentString(viewValueObj.toString()));
									
									if(childView instanceof YxrPermanentViewComponentImage)
									{
										designList.add(new Object[]{childView, childView.backImageName.elementValue, childView.viewValue.elementValue});
										childView.backImageName.elementValue = null;
										childView.viewValue.elementValue = null;
									}
								}
							}
						}	
					}
					//加载视图ANDROID实际控件值前应该先给locateView先设置数据才行
					String locateStr = locateName.toString();// 解析布局位置字符串：四个数字，分别代表格子的x,y,横跨多少个格子的
					// 宽度和高度
					String[] locateArr = locateStr.split(",");
					// Keys that do not split into exactly four parts are skipped, although their
					// values were already copied above. Non-numeric parts throw
					// NumberFormatException.
					if (locateArr.length == 4) {
						int viewLeft = Integer.parseInt(locateArr[0]);
						int viewTop = Integer.parseInt(locateArr[1]);
						int viewWidth = Integer.parseInt(locateArr[2]);
						int viewHeight = Integer.parseInt(locateArr[3]);
						locateView.setFormViewValue(dataMap.elementValue);// 在表格单元格里设置值
						IYxrAndroidView androidView = YxrAndroidViewUtil
								.getAndroidView(locateView, workForm);
						if (androidView != null) {
							YxrRectangle subMarginRect = locateView.getMarginRect();
							YxrRectangle margin = YxrAndroidUIManager.getInstance().getAndroidMargin(subMarginRect);
							YxrRectangle viewRect = new YxrRectangle();
							// Worked example with cellWidth 100, gaps 10, rowHeight 60, zero
							// margins and cell "1,2,2,1": x = 100+5 = 105, y = 2*70+5 = 145, width
							// = 200-10 = 190, height = 70-10 = 60. Half a gap is left on each side
							// of every cell.
							viewRect.x = (int) (viewLeft * cellWidth + formGrapHor / 2) + margin.x;
							viewRect.y = (int) (viewTop * (formGrapVer + rowHeight) + formGrapVer / 2 + margin.y);
							viewRect.width = (int) (viewWidth * cellWidth - formGrapHor) - margin.x - margin.width;
							viewRect.height = (int) (viewHeight * (formGrapVer + rowHeight) - formGrapVer - margin.y - margin.height);
							// A view that ends at the last column is stretched to the right edge,
							// which absorbs the rounding from the int casts. With 4 columns,
							// "2,0,2,1" from the example above gives x = 205 and width = 400-205-5
							// = 190.
							if(viewLeft + viewWidth == formColumnInt)
								viewRect.width = listWidth - viewRect.x - formGrapHor/2 - margin.width;

							View currentView = androidView.getAndroidView(viewRect);
							// The built views do not take focus or clicks, so touches go to the
							// gallery item rather than its children.
							currentView.setFocusable(false);
							currentView.setClickable(false);
							currentView.setFocusableInTouchMode(false); 
							YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(
									viewRect.x, viewRect.y, viewRect.width,
									viewRect.height);

							formLayout.addView(currentView, params);
							if (viewRect.y + viewRect.height > formViewHeight)
								formViewHeight = viewRect.y + viewRect.height;
						}
					}
				}
			}
		}
		// Puts back each saved design image name and value only after every view has been built
		// from them.
		for (int i = 0; i < designList.size(); i++) {
			Object[] design = (Object[]) designList.get(i);
			((YxrPermanentView) design[0]).backImageName.elementValue = (String) design[1];
			((YxrPermanentView) design[0]).viewValue.elementValue = (String) design[2];
		}
		if(listView.showContainerBorder.getBooleanValue())
		{
			int borderStrokeColor = listView.borderStrokeColor.getNumberIntValue(0XFF888888);
			int borderFillColor = listView.borderFillColor.getNumberIntValue(0XFFFFFFFF);
			// The corner flags run in this order: north-west, north-east, south-east, south-west.
			boolean corderRadius[] = new boolean[4];
			corderRadius[0] = listView.westNorthRadius.getBooleanValue();
			corderRadius[1] = listView.eastNorthRadius.getBooleanValue();
			corderRadius[2] = listView.eastSouthRadius.getBooleanValue();
			corderRadius[3] = listView.westSouthRadius.getBooleanValue();
			int borderRadius = listView.borderRadiusSize.getNumberIntValue(AYxrAndroidView.getBorderRadius());
			// A configured radius of zero or less falls back to the shared default radius.
			if(borderRadius <= 0)
				borderRadius = AYxrAndroidView.getBorderRadius();
			Drawable drawable = AYxrAndroidView.getViewDefineBorderDrawable(borderStrokeColor, borderFillColor, corderRadius, borderRadius);
			formLayout.setBackgroundDrawable(drawable);
		}

		YxrAndroidLayoutAbsolute outerLayout = new YxrAndroidLayoutAbsolute(
				context);
		outerLayout.setBackgroundColor(listView.backgroundColor.getNumberIntValue(0XFFFFFFFF));
		// The inner form is sized to listWidth by formViewHeight. When the gallery is taller, a
		// filler view below it covers the remaining height.
		YxrAndroidLayoutAbsolute.LayoutParams formParams = new YxrAndroidLayoutAbsolute.LayoutParams(0, 0, listWidth, formViewHeight);
		outerLayout.addView(formLayout, formParams);
		int galleryHeight = parent.getHeight();
		if(galleryHeight > formViewHeight)
		{
			YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(0, formViewHeight, listWidth, galleryHeight - formViewHeight);
			TextView bottomView = new TextView(context);
			bottomView.setBackgroundColor(0XFFFFFF);//底部的空当区域设置背景颜色
			outerLayout.addView(bottomView,params);
		}
		return outerLayout;
	}

}
