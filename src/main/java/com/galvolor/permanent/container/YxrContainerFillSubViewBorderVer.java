/*
 * Seeds a vertical border container with three new label models for its top, center and bottom
 * slots, replacing whatever those slots held.
 */
package com.galvolor.permanent.container;

import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.permanent.YxrPermanentViewContainerBorderVer;

import java.awt.Color;

/**
 * 垂直边缘容器填充子控件实现
 */
public class YxrContainerFillSubViewBorderVer implements IYxrContainerFillSubView {

	public void fillSubViewToContainer(YxrPermanentViewContainer container) {
		// A null or differently typed container is left untouched, with no error.
		if(container == null || !(container instanceof YxrPermanentViewContainerBorderVer)) {
			return;
		}
		//设置部分组件的默认值
		YxrPermanentViewContainerBorderVer borderVer = (YxrPermanentViewContainerBorderVer)container;
		borderVer.topView = getComponentLabel(Color.RED.getRGB(), Color.CYAN.getRGB());
		borderVer.centerView = getComponentLabel(Color.CYAN.getRGB(), Color.RED.getRGB());
		borderVer.bottomView = getComponentLabel(Color.RED.getRGB(), Color.CYAN.getRGB());
	}

	/**
	 * 取文本标签
	 */
	private YxrPermanentViewComponentLabel getComponentLabel(int textColor, int backColor) {
		YxrPermanentViewComponentLabel labelModel = new YxrPermanentViewComponentLabel();
		// Color.getRGB packs alpha into the high byte, so opaque red is the negative int -65536,
		// and widening it to Long keeps that sign.
		labelModel.textForeground.elementValue = new Long(textColor);
		labelModel.backgroundColor.elementValue = new Long(backColor);
		return labelModel;
	}
}
