/*
 * Builds a verification-code field: an absolute layout holding an EditText on the left and a
 * TextView on the right that shows a code produced by the model. When the input gains or loses
 * focus, the code text fades in or out and then takes a solid dark or faint color. The form value
 * read back is "input,code", and writing a value back clears the input and shows the part after
 * the first comma as the code. getSelfAndroidView must run before the form, color and code
 * methods, because they use the two child views it creates.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.EditText;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentCheckField;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

/**
 * 数字验证码组件
 */
public class YxrAndroidComponentCheckField extends AYxrAndroidViewComponent {
	
	private EditText inputField;//输入框
	private TextView codeField;//显示框
	
	/**
	 * 得到控件的内容
	 * @param viewRect
	 * @return
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect)
	{
		// The built layout is cached, so later calls ignore the new rectangle and return the same
		// view with its existing children.
		if(androidView != null) return androidView;
		this.viewRect = viewRect;
		//数字验证码组件数据类
		YxrPermanentViewComponentCheckField checkModel = (YxrPermanentViewComponentCheckField)this.viewModel;
		//当前上下文
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		//创建布局
		YxrAndroidLayoutAbsolute checkLayout = new YxrAndroidLayoutAbsolute(context);
		// Stored before the children are added, so getAndroidView and the other methods see the
		// same layout instance.
		this.androidView = checkLayout;
		checkLayout.setId(this.getAndroidViewId());
		//设置属性
		//背景颜色
		int backColorInt = this.viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
		//设置边框
		Drawable  drawable = getViewBorderDrawable(Color.GRAY,backColorInt);
		checkLayout.setBackgroundDrawable(drawable);
		//获取标准行高
		YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		//获取内边距
		YxrRectangle paddingRect = new YxrRectangle(3,0,3,0);//X=左 Y=上 WIDTH=右 HEIGHT=下
		//验证码高度
		int codeHeight = viewRect.height;
		
		//显示的验证码部分
		codeField = new TextView(context);//显示的验证码框
		codeField.setId(this.getAndroidViewId());
		codeField.setTextColor(0x10000000);//近乎透明
		codeField.setGravity(Gravity.CENTER);
		
		//得到验证码长度
		int inputLength = checkModel.checkLength.getNumberIntValue(6);
		//得到验证码内容
		String inputCodeStr = checkModel.getInputCode(inputLength);
		codeField.setText(inputCodeStr);
		//计算宽度
		Paint txtPaint = codeField.getPaint();
		// The code box is the measured text width plus 6 px; text measuring 60 px gives codeWidth
		// 66.
		int codeWidth = (int)txtPaint.measureText(inputCodeStr) + 6;
		
		//加入子layout
		LayoutParams codePara = new LayoutParams(viewRect.width-paddingRect.width-codeWidth,paddingRect.y,codeWidth,codeHeight);
		// The two children split the row between the left and right padding: with viewRect.width
		// 200, padding 3 and codeWidth 66, the code box starts at 200-3-66 = 131 and the input
		// runs from 3 with width 200-3-3-66 = 128, ending at 131.
		checkLayout.addView(codeField,codePara);
		
		//输入框部分
		inputField = new EditText(context);//输入框
		inputField.setSingleLine(true);//设为单行
		inputField.setBackgroundDrawable(null);//背景透明
		
		inputField.setId(this.getAndroidViewId());
		inputField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		//加入子layout
		LayoutParams inputParams = new LayoutParams(paddingRect.x,paddingRect.y,viewRect.width-paddingRect.width-paddingRect.x-codeWidth,codeHeight+3);
		checkLayout.addView(inputField,inputParams);
		
		//设置焦点事件
		inputField.setOnFocusChangeListener(new OnFocusChangeListener()
		{		//焦点事件
			@Override	public void onFocusChange(View v, boolean hasFocus)
			{
				// Copied into a final local so the animation callback can read the focus state
				// after this method returns.
				final boolean onFocus = hasFocus;
				AlphaAnimation alphaAnim ;
				// Gaining focus fades the code from 0.1 to full opacity, and losing it fades from
				// full to 0.1, over 500 ms.
				if(hasFocus) 
					//判断焦点
					alphaAnim = new AlphaAnimation(0.1f, 1.0f);
				else
					alphaAnim = new AlphaAnimation(1.0f, 0.1f);
				alphaAnim.setDuration(500);
				alphaAnim.setAnimationListener(new AnimationListener()
				{
					@Override	public void onAnimationStart(Animation animation)
					{
					}
					@Override	public void onAnimationRepeat(Animation animation)
					{
					}
					@Override	public void onAnimationEnd(Animation animation)
					{
						// The animation is cleared first, then the text color is set on the view's
						// queue, so the end state holds after the animated alpha is gone: black
						// with focus, a faint color without.
						codeField.clearAnimation();
						codeField.post(new Thread()
						{
							public void run()
							{
								codeField.setTextColor(onFocus ? Color.BLACK : 0x16000000);
							}
						});
					}
				});
				codeField.startAnimation(alphaAnim);	
			}
		});

		//如果组件有动作,将动作添加到侦听器上
		if(this.viewModel.clickAction != null && this.viewModel.clickAction.actionUnitList != null 
				&& this.viewModel.clickAction.actionUnitList.elementValue.size() > 0)
		{
			// The Enter listener is attached only when the click action has at least one action
			// unit.
			inputField.setOnKeyListener(new OnKeyListener()
			{
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event)
				{
					// Only the key release runs the action, so one Enter press fires it once
					// rather than on both down and up; returning false lets the EditText still
					// handle the key.
					if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
					{//如果回车，动作
						YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
					}
					return false;
				}
			});
		}
		
		return this.androidView;
	}
	
	/**
	 * 得到视图组件的android尺寸
	 * @return
	 */
	@Override
	public YxrDimension getViewMinSize(YxrDimension viewSize)
	{
		//得到默认的行高
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// A width or height above zero but below the default row height is raised to the row
		// height, so a row height of 40 turns 20 into 40; zero or less means the model gives no
		// size.
		int w = this.viewModel.viewWidth.getNumberIntValue(0);
		if(w>0 && w<rowHeight) w = rowHeight;
		int h = this.viewModel.viewHeight.getNumberIntValue(0);
		if(h>0 && h<rowHeight) h = rowHeight;
		
		YxrDimension viewNeedSize ;
		// When both sizes come from the model, no text is measured.
		if(w > 0 && h > 0)
			//如果组件有宽高属性
			viewNeedSize = new YxrDimension(w,h);
		else
		{
			YxrPermanentViewComponentCheckField checkModel = (YxrPermanentViewComponentCheckField)this.viewModel;
			//得到当前上下文
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			//创建TEXT
			TextView button = new TextView(context);
			
			//得到验证码长度
			int inputLength = checkModel.checkLength.getNumberIntValue(6);
			//得到验证码内容
			String inputCodeStr = checkModel.getInputCode(inputLength);
			button.setText(inputCodeStr);
			
			//取得内边距
			YxrRectangle paddingRect = this.viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			// Without a model width, the width is the measured code text plus the left and right
			// Android padding; 60 px of text with 5 px on each side gives 70.
			if(w <= 0)
			{
				//得到Paint
				Paint paint = button.getPaint();
				int txtWidth = (int)paint.measureText(inputCodeStr);
				//输入框宽度,计算值+内边距
				w = txtWidth + paddingRect.x + paddingRect.width;
			}
			// Without a model height, the default row height is used.
			if(h <= 0) h = rowHeight;//输入框高度
			
			viewNeedSize = new YxrDimension(w,h);
		}
		return viewNeedSize;
	}
	
	/**
	 * 得到android格式的控件,对布局进行赋值
	 * @param viewRect
	 */
	@Override
	public View getAndroidView(YxrRectangle viewRect)
	{
		// A view that is already built is returned as is; otherwise it is built and its visibility
		// is then applied.
		if(this.androidView != null) return this.androidView;
		this.viewRect = viewRect;
		View androidView = this.getSelfAndroidView(viewRect);				//得到自己
		this.setViewVisible(androidView);				//设置组件是否可见

		return androidView;
	}

	/**
	 * 从表单中取得内容视图的值
	 */
	@Override
	public void getFormViewValue(Map valueMap)
	{
		//获取文本
		String inputValue = inputField.getText().toString().trim();
		// Input that is empty after trimming leaves the map unchanged, so no entry is written for
		// this component.
		if(inputValue.length() > 0)
		{
			//获取验证码
			String checkValue = codeField.getText().toString().trim();
			// Input "1234" with the code "5678" is stored as "1234,5678".
			valueMap.put(this.viewModel.uuid, new YxrPermanentString(inputValue+","+checkValue));
		}
	}
	
	/**
	 * 将内容数据中的内容设置到表单的视图对象中,输入框被清空
	 */
	@Override
	public void setFormViewValue(Map valueMap)
	{
		// Runs later on the input view's queue, which puts the map lookup and the text updates on
		// the UI thread.
		inputField.post(new Thread()
		{
			public void run()
			{
				YxrPermanentString txtPer = (YxrPermanentString)valueMap.get(viewModel.uuid);
				String checkValue = "";
				
				if(txtPer != null)
				{
					String txtStr = txtPer.toString();
					//使用“,”进行分词
					int index = txtStr.indexOf(",");
					// Splits at the first comma, so "1234,5678" shows "5678" as the code; with no
					// comma or no entry, the code box is blanked, and the input is cleared in
					// every case.
					if(index != -1)
					{
						txtStr.substring(0,index);
						checkValue = txtStr.substring(index+1);
					}
				}
				inputField.setText("");
				codeField.setText(checkValue);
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
		inputField.post(new Thread()
		{
			public void run()
			{
				inputField.setTextColor(textColor);
			}
		});
	}
	
	private void createCheckCode()
	{
		// Draws a fresh code of the model's length, 6 by default, and sets it on the UI thread
		// through the code view's queue.
		codeField.post(new Thread()
		{
			public void run()
			{
				YxrPermanentViewComponentCheckField checkModel = (YxrPermanentViewComponentCheckField)viewModel;
				//得到验证码长度
				int inputLength = checkModel.checkLength.getNumberIntValue(6);
				//得到验证码内容
				String inputCodeStr = checkModel.getInputCode(inputLength);
				codeField.setText(inputCodeStr);
			}
		});
	}
}
