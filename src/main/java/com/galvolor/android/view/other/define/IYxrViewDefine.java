/*
 * Contract for user-defined components: getDefineSelfView builds the view from its model,
 * loadDefineSelfData loads its data and distroyDefineSelf releases it.
 */
package com.galvolor.android.view.other.define;

import android.view.View;

import com.galvolor.permanent.YxrPermanentViewComponentDefineSelf;
import com.galvolor.size.YxrRectangle;

/**
 * 用户自定义界面中的控件
 * 
 * 
 */
public interface IYxrViewDefine {

	//获取实际控件
	View getDefineSelfView(YxrRectangle viewRect, YxrPermanentViewComponentDefineSelf defineSelfModel); 
	
	//加载控件数据
	void loadDefineSelfData();
	
	void distroyDefineSelf();
}
