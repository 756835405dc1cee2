package com.galvolor.permanent.container;

import com.galvolor.permanent.YxrPermanentViewContainer;

/**
 * 容器组件填充实现接口
 */
public interface IYxrContainerFillSubView {

	/**
	 * 将控件填充进去
	 */
	public void fillSubViewToContainer(YxrPermanentViewContainer container);
}
