/*
 * Builds a single-line EditText whose padding, colors, font size, hint, enabled state and text
 * come from the view model, and can run the click action on key release. getAndroidView then
 * settles the background, using the model's background image when one is named and a drawable
 * resource otherwise. The typed text is the form value. Every method after getSelfAndroidView
 * casts androidView to EditText, so the view must be built first.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.EditText;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentCodeField;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

/**
 * 代码编辑器组件
 */
public class YxrAndroidComponentCodeField extends AYxrAndroidViewComponent {
	
	/**
	 * 得到控件的内容
	 * @param viewRect
	 * @return
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect)
	{
		if(this.androidView != null) return this.androidView;
		this.viewRect = viewRect;
		//得到当前上下文
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		//代码编辑器组件数据类
		YxrPermanentViewComponentCodeField textFieldView = (YxrPermanentViewComponentCodeField)this.viewModel;
				
		//创建文本框
		EditText textField = new EditText(context);
		this.androidView = textField;
		// This resource background is replaced by the solid background color set further down.
		androidView.setBackgroundResource(R.drawable.textview);
				
		textField.setId(this.getAndroidViewId());
		//设置内边距
		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		textField.setPadding(paddingRect.x, paddingRect.y ,paddingRect.width, paddingRect.height);
				
		textField.setSingleLine(true);
				
		//设置文本颜色
		int foreColor = this.viewModel.textForeground.getNumberIntValue(Color.BLACK);
		textField.setTextColor(foreColor);
				
		//设置背景颜色
		int backColor = this.viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
		textField.setBackgroundColor(backColor);
				
		//设置字体大小
		int fontSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
		textField.setTextSize(this.viewModel.textFontSize.getNumberIntValue(fontSize));
				
		//设置内容
		textField.setText(textFieldView.viewValue == null ? "" : textFieldView.viewValue.toString());
		//设置提示
		String tooltipText = this.viewModel.toolTipText.toString();
		// The hint falls back to the view name when the tooltip is empty; when both are empty, no
		// hint is set.
		if(tooltipText.length() == 0)
			tooltipText = this.viewModel.viewName.toString();
		if(tooltipText.length() > 0) textField.setHint(tooltipText);
				
		//设置编辑模式
		boolean canEditable = this.viewModel.noManEdit.getBooleanValue();
		// The enabled state takes the noManEdit value exactly as it is.
		textField.setEnabled(canEditable);
		
		//如果组件有动作,将动作添加到侦听器上
		if(this.viewModel.clickAction != null && this.viewModel.clickAction.actionUnitList != null 
				&& this.viewModel.clickAction.actionUnitList.elementValue.size() > 0)
		{
			// Attached only when the click action has at least one unit.
			textField.setOnKeyListener(new OnKeyListener()
			{
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event)
				{
					// Every key release runs the action, so each typed key triggers it; returning
					// false still lets the EditText insert the character.
					if(event.getAction() == KeyEvent.ACTION_UP)
						YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
					return false;
				}
			});
		}
		
		return this.androidView;
	}
	
	/**
	 * 得到android格式的控件,对布局进行赋值
	 * @param viewRect
	 */
	@Override
	public View getAndroidView(YxrRectangle viewRect)
	{
		if(this.androidView != null) return this.androidView;
		this.viewRect = viewRect;
		View androidView = this.getSelfAndroidView(viewRect);				//得到自己
		//设置组件背景颜色
		int backgroundColor = this.viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
		// This color is then replaced by either the named background image or the default
		// drawable, so it is not the final background.
		androidView.setBackgroundColor(backgroundColor);
				
		//得到背景图片
		String imageName = this.viewModel.backImageName.toString();
		if(imageName.length()>0)
		{
			// The image size falls back to 0 when the model gives none.
			int imageSize = this.viewModel.backImageSize.getNumberIntValue(0);
			YxrAndroidViewImage.setViewBackDrawable(imageName,imageSize,androidView,true);
		}
		else
			//得到系统默认的背景
			androidView.setBackgroundResource(R.drawable.textview);
		
		this.setViewVisible(androidView);				//设置组件是否可见
		return androidView;
	}

	/**
	 * 从表单中取得内容视图的值
	 */
	@Override
	public void getFormViewValue(Map valueMap)
	{
		EditText textField = (EditText)this.androidView;
		String txtStr = textField.getText().toString();
		// The raw untrimmed text is always stored, even when it is empty.
		valueMap.put(this.viewModel.uuid, new YxrPermanentString(txtStr));
	}
	
	/**
	 * 将内容数据中的内容设置到表单的视图对象中
	 */
	@Override
	public void setFormViewValue(Map valueMap)
	{
		// Posted through the shared handler, so the update runs on its thread; a missing entry
		// clears the field.
		YxrAndroidHandler.getInstance().post(new Thread()
		{
			public void run()
			{
				YxrPermanentString txtPer = (YxrPermanentString)valueMap.get(viewModel.uuid);
				String txtStr = txtPer == null ? "" : txtPer.toString();
				EditText textField = (EditText)androidView;
				textField.setText(txtStr);
			}
		});
	}
	
	/**
	 * 设置组件文本颜色
	 * @param textColor
	 */
	@Override
	public void setViewTextColor(final int textColor)
	{
		// Held in a final local so the posted runnable can reach the field.
		final EditText textField = (EditText)androidView;
		textField.post(new Thread()
		{
			public void run()
			{
				textField.setTextColor(textColor);
			}
		});
	}
}
