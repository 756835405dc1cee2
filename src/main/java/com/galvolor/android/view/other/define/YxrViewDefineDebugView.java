/*
 * Test implementation of the user-defined component contract that shows a centred "DebugView"
 * label colored from the model.
 */
package com.galvolor.android.view.other.define;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentViewComponentDefineSelf;
import com.galvolor.size.YxrRectangle;

/**
 * 用于测试
 * 
 */
public class YxrViewDefineDebugView implements IYxrViewDefine {
	
	@Override
	public View getDefineSelfView(YxrRectangle viewRect, YxrPermanentViewComponentDefineSelf defineSelfModel) {
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		TextView txtView = new TextView(context);
		txtView.setText("DebugView");
		txtView.setGravity(Gravity.CENTER);
		
		//设置颜色
		int foregroundColor = defineSelfModel.textForeground.getNumberIntValue(0xFF000000);
		// Text color defaults to opaque black 0xFF000000 when the model has none.
		txtView.setTextColor(foregroundColor);
    	
    	//设置背景
    	int backgroundColor = defineSelfModel.backgroundColor.getNumberIntValue(0xFF000000);
    	// The background also defaults to opaque black, so with neither color set the label is
    	// black on black.
    	txtView.setBackgroundColor(backgroundColor);
		return txtView;
	}

	/**
	 * There is no data to load and nothing to release, so both lifecycle methods are empty.
	 */
	@Override
	public void loadDefineSelfData() {
		
	}

	@Override
	public void distroyDefineSelf() {
		
	}
}
