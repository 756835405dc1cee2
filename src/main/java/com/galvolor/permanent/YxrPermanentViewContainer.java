/*
 * Abstract base for views that hold child views. Its initializer sets a background color and
 * zeroes all paddings and margins, and its fields hold grid gaps of 6 and border and corner
 * settings. setFormViewValue pushes a form data map down the child tree, and isSeleOrChildSelected
 * checks this container and its direct child list. Subclasses supply child lookup, adding and
 * removing through the abstract methods, with getChildView feeding the other two.
 */
package com.galvolor.permanent;

import com.galvolor.size.YxrRectangle;

import java.util.List;
import java.util.Map;

/**
 * 界面视图容器
 */
public abstract class YxrPermanentViewContainer extends YxrPermanentView {

	{
		backgroundColor.elementValue = new Long(0xFFFFFFFF);
		paddingLeft.elementValue = new Long(0);
		paddingTop.elementValue = new Long(0);
		paddingRight.elementValue = new Long(0);
		paddingBottom.elementValue = new Long(0);
		marginLeft.elementValue = new Long(0);
		marginTop.elementValue = new Long(0);
		marginRight.elementValue = new Long(0);
		marginBottom.elementValue = new Long(0);
	}

	public static final int CELL_HEIGHT = 30;
	public static final int CELL_WIDTH = 30;

	public YxrPermanentNumber gridHorGrap = new YxrPermanentNumber(6);
	public YxrPermanentNumber gridVerGrap = new YxrPermanentNumber(6);
	public YxrPermanentBoolean showContainerBorder = new YxrPermanentBoolean(
			false);
	public YxrPermanentNumber borderStrokeColor = new YxrPermanentNumber(
			0xFF888888);
	public YxrPermanentNumber borderFillColor = new YxrPermanentNumber(
			0xFFFFFFFF);
	public YxrPermanentBoolean westNorthRadius = new YxrPermanentBoolean(true);
	public YxrPermanentBoolean eastNorthRadius = new YxrPermanentBoolean(true);
	public YxrPermanentBoolean westSouthRadius = new YxrPermanentBoolean(true);
	public YxrPermanentBoolean eastSouthRadius = new YxrPermanentBoolean(true);
	public YxrPermanentNumber borderRadiusSize = new YxrPermanentNumber();
	public YxrPermanentString howToAddSubView = new YxrPermanentString();

	/**
	 * Takes this container's own value from the map by uuid and keeps the old one when the key is
	 * absent. It then hands the same map to each non-null child, so nested containers repeat the
	 * walk; a null child list is skipped. A map value that is not a YxrPermanentString throws
	 * ClassCastException.
	 */
	public void setFormViewValue(Map formDataMap) {
		YxrPermanentString tmpViewValue = (YxrPermanentString) formDataMap
				.get(uuid);
		if (tmpViewValue != null) {
			viewValue = tmpViewValue;
		}
		List childList = getChildView();
		for (int i = 0; childList != null && i < childList.size(); i++) {
			YxrPermanentView childView = (YxrPermanentView) childList.get(i);
			if (childView != null) {
				childView.setFormViewValue(formDataMap);
			}
		}
	}

	public List getAllChildView() {
		return getChildView();
	}

	/**
	 * Copies only width and height from rect; its position is not applied.
	 */
	public void adjustViewRect(YxrPermanentView view, YxrRectangle rect) {
		view.viewWidth.elementValue = new Long(rect.width);
		view.viewHeight.elementValue = new Long(rect.height);
	}

	/**
	 * True when this container is selected; otherwise true only if some child in the list is
	 * selected. The list and its entries must not be null here.
	 */
	public boolean isSeleOrChildSelected() {
		boolean selected = true;
		if (!isSelected.getBooleanValue()) {
			List subViewList = getAllChildView();
			for (int i = 0; i < subViewList.size(); i++) {
				YxrPermanentView subViewModel = (YxrPermanentView) subViewList
						.get(i);
				if (subViewModel.isSelected.getBooleanValue()) {
					return selected;
				}
			}
			return false;
		} else {
			return selected;
		}
	}

	/**
	 * Only when isUpperView is false does a form grid or screen grid get four columns; other
	 * containers pass through unchanged.
	 */
	public static void addjustContainerAttribute(
			YxrPermanentViewContainer container, boolean isUpperView) {
		if (container instanceof YxrPermanentViewContainerFormGrid) {
			YxrPermanentViewContainerFormGrid formGrid = (YxrPermanentViewContainerFormGrid) container;
			if (!isUpperView) {
				formGrid.formColCount.elementValue = new Long(4);
			}
		} else if (container instanceof YxrPermanentViewContainerScreenGrid) {
			YxrPermanentViewContainerScreenGrid screenGrid = (YxrPermanentViewContainerScreenGrid) container;
			if (!isUpperView) {
				screenGrid.scrColCount.elementValue = new Long(4);
			}
		}
	}

	public abstract void addNameView(String viewName,
			YxrPermanentView addComponent);

	public abstract void delNameView(String viewName);

	public abstract void delChildView(YxrPermanentView delComponent);

	/**
	 * @param pointX
	 *            容器组件上的位置点x坐标
	 * @param pointY
	 *            容器组件上的位置点y坐标
	 * @return 指定位置点组件的名称
	 */
	public abstract String getPointAtContainerName(int pointX, int pointY);

	public abstract String getViewAtContainerName(YxrPermanentView view);

	public abstract YxrPermanentView getView(String viewName);

	public abstract List getChildView();
}
