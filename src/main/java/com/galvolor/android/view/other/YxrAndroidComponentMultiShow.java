/*
 * Renders a data-bound display component inside an absolute layout in one of four modes chosen by
 * a show type: plain text, a percentage bar, a live hour/minute/second countdown, or a run of
 * styled text spans. getSelfAndroidView builds the root layout once and draws the first content at
 * once, while setFormViewValue stores a new value and redraws by posting to the view's queue.
 * Every mode first clears the layout through removeAllViewFrom, which also nulls countThread so a
 * running countdown thread stops at its next check. showCountDown is shared with that thread and
 * cleared by performWhenRemoved.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.AYxrAndroidViewOther;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentMultiShow;
import com.galvolor.size.YxrRectangle;

import java.util.List;
import java.util.Map;

public class YxrAndroidComponentMultiShow extends AYxrAndroidViewOther
{
	//是否显示倒计时
	private boolean showCountDown=true;
	//当前的倒计时线程
	private volatile YxrTimeCountDown countThread;
	
	/*
	 * 取得组件显示视图
	 */
	public View getSelfAndroidView(YxrRectangle elementRect)
	{
		// Later calls return the cached layout and ignore the new rectangle, so viewRect keeps its
		// first value.
		if(androidView!=null) return androidView;
		//视图区域
		viewRect=elementRect;
		
		//取得根视图
		Context rootActiviy=YxrAndroidUIManager.getInstance().getRootActivity();
		YxrAndroidLayoutAbsolute showLayout=new YxrAndroidLayoutAbsolute(rootActiviy);
		// androidView must be set before showViewModelInfo runs, because every show method casts
		// and clears it.
		androidView=showLayout;
		
		//显示组件信息
		showViewModelInfo(false);
		
		//判定单击事件
		if(viewModel.clickAction.defineActionUnit())
		{
			// The listener is attached only when the model defines a click action.
			showLayout.setOnTouchListener(new View.OnTouchListener()
			{
				public boolean onTouch(View v, MotionEvent event)
				{
					// The action fires on finger lift; returning false leaves the event unconsumed
					// so the view's own touch handling still runs.
					if(event.getAction()==MotionEvent.ACTION_UP)
					{
						YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction,viewModel);
					}
					return false;
				}
			});
		}
		
		return showLayout;
	}
	
	//取得表单值
	public void getFormViewValue(Map paramsMap)
	{
		// The value object is stored under the model's uuid, the same key setFormViewValue reads.
		paramsMap.put(viewModel.uuid,viewModel.viewValue);
	}
	//设置表单值
	public void setFormViewValue(Map paramsMap)
	{
		Object valueObj=paramsMap.get(viewModel.uuid);
		// A missing or null entry leaves both the stored value and the display unchanged.
		if(valueObj!=null)
		{
			YxrPermanentViewComponentMultiShow showModel=(YxrPermanentViewComponentMultiShow)viewModel;
			String tmpValueStr=valueObj.toString();
			showModel.viewValue.elementValue=tmpValueStr;
			
			//显示组件信息
			showViewModelInfo(true);
		}
	}
	//取得组件内部文字
	public String getViewTextString()
	{
		YxrPermanentViewComponentMultiShow showModel=(YxrPermanentViewComponentMultiShow)viewModel;
		// Only the model's show type is read here, so a value such as "1,40" is returned as is
		// unless the model itself has type 1.
		int viewShowType=showModel.viewShowType.getNumberIntValue(0);
		String viewValueStr=viewModel.viewValue.toString();
		if(viewShowType==1)
		{
			viewValueStr=viewValueStr+"%";
		}
		
		return viewValueStr;
	}
	//从屏幕移除视图
	public void performWhenRemoved()
	{
		// The countdown thread checks this flag each second and exits, so no tick runs after
		// removal.
		showCountDown=false;
	}
		
	//显示组件信息
	private void showViewModelInfo(boolean needAsyn)
	{
		YxrPermanentViewComponentMultiShow showModel=(YxrPermanentViewComponentMultiShow)viewModel;
		String viewValueStr=showModel.viewValue.toString();
		//显示模式设置
		int viewShowType=showModel.viewShowType.getNumberIntValue(0);
		//如果现在是特殊字符显示方式
		if(viewValueStr.length()>2&&viewValueStr.charAt(1)==',')
		{
			// A value whose second character is a comma carries its own mode, as in "1,45": type 1
			// and shown value "45". A non-digit prefix keeps the model's type, but the prefix and
			// comma are still stripped.
			String typeStr=viewValueStr.substring(0,1);
			String valueStr=viewValueStr.substring(2);
			try
			{
				viewShowType=Integer.parseInt(typeStr);
			}
			catch(Exception exp){}
			viewValueStr=valueStr;
		}
		// A final copy is needed because the anonymous runnables below capture it.
		final String finalValueStr=viewValueStr;
		
		// Types other than 0 to 3 draw nothing and leave the previous content in place.
		if(viewShowType==0)
		{
			if(needAsyn)
			{
				// On the setFormViewValue path the redraw is posted to the view's message queue;
				// the Thread object serves only as a Runnable and is never started.
				androidView.post(new Thread()
				{
					public void run()
					{
						showNoneTypeView(finalValueStr);
					}
				});
			}
			else
			{
				showNoneTypeView(viewValueStr);
			}
		}
		else if(viewShowType==1)
		{
			if(needAsyn)
			{
				androidView.post(new Thread()
				{
					public void run()
					{
						showPercentTypeView(finalValueStr);
					}
				});
			}
			else
			{
				showPercentTypeView(viewValueStr);
			}
		}
		else if(viewShowType==2)
		{
			if(needAsyn)
			{
				androidView.post(new Thread()
				{
					public void run()
					{
						showTimeCountDownView(finalValueStr);
					}
				});
			}
			else
			{
				showTimeCountDownView(viewValueStr);
			}
		}
		else if(viewShowType==3)
		{
			if(needAsyn)
			{
				androidView.post(new Thread()
				{
					public void run()
					{
						showHtmlTypeView(finalValueStr);
					}
				});
			}
			else
			{
				showHtmlTypeView(viewValueStr);
			}
		}
	}
	
	//显示的方式为普通方式
	private void showNoneTypeView(String viewValueStr)
	{
		Context rootActiviy=YxrAndroidUIManager.getInstance().getRootActivity();
		
		YxrPermanentViewComponentMultiShow showModel=(YxrPermanentViewComponentMultiShow)viewModel;
		int textColor=showModel.textForeground.getNumberIntValue(Color.BLACK);
		
		// Clears old children and stops any countdown before the new text is added.
		removeAllViewFrom();
		
		TextView noneView=new TextView(rootActiviy);
		noneView.setText(viewValueStr);
		noneView.setTextColor(textColor);
		int defaultSize=YxrAndroidUIManager.getInstance().getDefaultTextSize();
		int fontSize=viewModel.textFontSize.getNumberIntValue(defaultSize);
		// TextView.setTextSize(float) takes scaled pixels, so the model size is in sp.
		noneView.setTextSize(fontSize);
		//字体时候加粗
		boolean fontBold=showModel.textFontBold.getBooleanValue();
		if(fontBold) noneView.getPaint().setFakeBoldText(true);
		
		//取得文字对齐方式
		int noneTextAlign=showModel.noneTextAlign.getNumberIntValue(1);
		//左对齐
		if(noneTextAlign==0)
		{
			// Alignment 0 is left, 1 (the default when unset) uses the raw gravity value below,
			// and anything else is right; left and right also centre vertically.
			noneView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		}
		//顶部对齐
		else if(noneTextAlign==1)
		{
			noneView.setGravity(33);
		}
		else
		{
			noneView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		}
		
		//添加场组件
		YxrAndroidLayoutAbsolute showView=(YxrAndroidLayoutAbsolute)androidView;
		//根据元素的边缘大小设置x、y值
		YxrRectangle paddingRect=viewModel.getPaddingRect();
		// The text fills the rectangle minus padding, with x and y as left and top and width and
		// height as right and bottom; for width 300, x 10 and right 10 the text is 280 wide.
		paddingRect=YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		LayoutParams param=new LayoutParams(
				paddingRect.x,paddingRect.y,
				viewRect.width-paddingRect.x-paddingRect.width,
				viewRect.height-paddingRect.y-paddingRect.height);
		showView.addView(noneView,param);
	}
	
	//显示的方式为百分比方式
	private void showPercentTypeView(String viewValueStr)
	{
		Context rootActiviy=YxrAndroidUIManager.getInstance().getRootActivity();
		// The row height sets the bar's thickness, a third of it, and the vertical offset of the
		// label.
		int rowHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		
		YxrAndroidLayoutAbsolute showView=(YxrAndroidLayoutAbsolute)androidView;
		
		YxrPermanentViewComponentMultiShow showModel=(YxrPermanentViewComponentMultiShow)viewModel;
		int textColor=showModel.textForeground.getNumberIntValue(Color.BLACK);
		removeAllViewFrom();
		
		//根据元素的边缘大小设置x、y值
		YxrRectangle paddingRect=viewModel.getPaddingRect();
		paddingRect=YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		
		//百分比值
		double percent=0;
		try
		{
			// Unparseable text leaves 0; only the upper end is clamped, to 100.
			percent=Double.parseDouble(viewValueStr);
		}
		catch(Exception exp){}
		if(percent>100) percent=100;
		
		//显示文字的
		TextView textView=new TextView(rootActiviy);
		// The double is printed as is, so 45 shows as "45.0%".
		textView.setText(percent+"%");
		textView.setTextColor(textColor);
		textView.setGravity(Gravity.CENTER);
		int defaultSize=YxrAndroidUIManager.getInstance().getDefaultTextSize();
		textView.setTextSize(viewModel.textFontSize.getNumberIntValue(defaultSize));
		//字体时候加粗
		boolean fontBold=showModel.textFontBold.getBooleanValue();
		if(fontBold) textView.getPaint().setFakeBoldText(true);
		// Measured after bold is set so the width includes it; 12 pixels of margin are added.
		Paint txtPaint=textView.getPaint();
		//取得文字的宽度
		int textWidth=(int)txtPaint.measureText(textView.getText().toString())+12;
		
		//背景色
		TextView backView=new TextView(rootActiviy);
		int percentBackColor=showModel.percentBackColor.getNumberIntValue(0xFFCCCCCC);
		Drawable backDrawable=getViewBorderDrawable(0xFF888888,percentBackColor);
		backView.setBackgroundDrawable(backDrawable);
		//前景色
		int percentForeColor=0xFF88FF88;
		// The two lists are parallel by index; each range entry "a,b" matches inclusively and a
		// later match overrides an earlier one. With "0,50" and "51,100" and percent 75 the second
		// color wins; 50.5 matches neither and keeps the default.
		List percentValueList=showModel.percentValueList.elementValue;
		List percentColorList=showModel.percentColorList.elementValue;
		for(int i=0;i<percentValueList.size();i++)
		{
			YxrPermanentString valuePer=(YxrPermanentString)percentValueList.get(i);
			if(valuePer==null) continue;
			String[] valueArr=valuePer.toString().split(",");
			if(valueArr.length<2) continue;
			try
			{
				int startInt=Integer.parseInt(valueArr[0]);
				int endInt=Integer.parseInt(valueArr[1]);
				if(percent>=startInt&&percent<=endInt)
				{
					// A color list shorter than the range list throws here; the catch keeps
					// whatever color was set before.
					YxrPermanentNumber colorPer=(YxrPermanentNumber)percentColorList.get(i);
					percentForeColor=colorPer.getNumberIntValue(0xFF88FF88);
				}
			}
			catch(Exception  exp){}
		}
		TextView foreView=new TextView(rootActiviy);
		Drawable foreDrawable=getViewBorderDrawable(0xFF888888,percentForeColor);
		foreView.setBackgroundDrawable(foreDrawable);
		
		//取得显示在left、center和right中间
		int percentAlignInt=showModel.percentTextAlign.getNumberIntValue(2);
		
		//进度条上设置在left和在center
		int lestWidth=(viewRect.width-paddingRect.x-paddingRect.width-textWidth);
		// With the label centred over the bar (1) the bar spans the whole inner width; left or
		// right labels reserve textWidth beside it.
		if(percentAlignInt==1) lestWidth=(viewRect.width-paddingRect.x-paddingRect.width);
		//进度条位置
		int lestHeight=rowHeight/3;
		// The bar is centred vertically in the component.
		int lestTop=viewRect.height/2-lestHeight/2;
		//已用百分比
		int foreWidth=(int)(lestWidth*percent/100);
		// For a bar width of 200 and 45 percent the fill is 90; the floor of 6 keeps a sliver
		// visible at 0.
		if(foreWidth<6) foreWidth=6;
		
		//添加场组件
		LayoutParams textParam;
		LayoutParams backParam;
		LayoutParams foreParam;
		//文字在左
		if(percentAlignInt==0)
		{
			// Label at the left padding, bar starting right after the label.
			textParam=new LayoutParams(
				paddingRect.x,
				viewRect.height/2-rowHeight/2,
				textWidth,viewRect.height);
			
			int lestLeft=paddingRect.x+textWidth;
			backParam=new LayoutParams(
					lestLeft,lestTop,lestWidth,lestHeight);
			foreParam=new LayoutParams(
					lestLeft,lestTop,foreWidth,lestHeight);
		}
		//中间布局方式
		else if(percentAlignInt==1)
		{
			// The label is centred on the full component width, not the padded area.
			textParam=new LayoutParams(
					(viewRect.width/2-textWidth/2),
					viewRect.height/2-rowHeight/2,
					textWidth,viewRect.height);

			int lestLeft=paddingRect.x;
			backParam=new LayoutParams(
					lestLeft,lestTop,lestWidth,lestHeight);
			foreParam=new LayoutParams(
					lestLeft,lestTop,foreWidth,lestHeight);
		}
		//文字在右
		else
		{
			// Label flush with the right padding, bar starting at the left padding.
			textParam=new LayoutParams(
					(viewRect.width-paddingRect.width-textWidth),
					viewRect.height/2-rowHeight/2,
					textWidth,viewRect.height);
			
			int lestLeft=paddingRect.x;
			backParam=new LayoutParams(
					lestLeft,lestTop,lestWidth,lestHeight);
			foreParam=new LayoutParams(
					lestLeft,lestTop,foreWidth,lestHeight);
		}
		//添加视图
		showView.addView(backView,backParam);
		// Adding back, fore, then text stacks them so the label draws on top of the bar.
		showView.addView(foreView,foreParam);
		showView.addView(textView,textParam);
	}
	
	//显示方式为倒计时时间方式
	private void showTimeCountDownView(String viewValueStr)
	{
		Context rootActiviy=YxrAndroidUIManager.getInstance().getRootActivity();
		
		YxrAndroidLayoutAbsolute layout=(YxrAndroidLayoutAbsolute)androidView;
		
		removeAllViewFrom();
		YxrPermanentViewComponentMultiShow showModel=(YxrPermanentViewComponentMultiShow)viewModel;
		
		LinearLayout timeLayout=new LinearLayout(rootActiviy);
		// Bottom gravity lines up the larger digits and smaller unit labels at their lower edge.
		timeLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		
		//根据元素的边缘大小设置x、y值
		YxrRectangle paddingRect=viewModel.getPaddingRect();
		paddingRect=YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		LayoutParams timeParams=new LayoutParams(
				paddingRect.x,paddingRect.y,
				viewRect.width-paddingRect.x-paddingRect.width,
				viewRect.height-paddingRect.y-paddingRect.height);
		layout.addView(timeLayout,timeParams);
		
		//计数器图片
		ImageView clockImage=new ImageView(rootActiviy);
		String countImageName=showModel.countdownClockImage.toString();
		// A named image is loaded; an empty name falls back to the bundled clock drawable.
		if(countImageName.length()>0)
		{
			YxrAndroidViewImage.setImageViewDrawable(countImageName,
					0L,clockImage,true,-1,-1);
		}
		else
		{
			clockImage.setImageResource(R.drawable.yxr_clock_time);
		}
		timeLayout.addView(clockImage);
		//空格
		TextView blankView=new TextView(rootActiviy);
		// A 6-pixel spacer between clock and digits; -2 is WRAP_CONTENT for its height.
		LinearLayout.LayoutParams blankParam=new LinearLayout.LayoutParams(6,-2);
		timeLayout.addView(blankView,blankParam);
		
		//转成获取倒计时（秒）
		int dispTime=-1;
		try
		{
			// The value is a target time in epoch milliseconds; the difference in whole seconds,
			// e.g. 90,500 ms ahead giving 90, is what is shown. Unparseable text leaves -1, shown
			// as zeros.
			long downTime=Long.parseLong(viewValueStr)/1000;
			long currTime=System.currentTimeMillis()/1000;
			dispTime=(int)(downTime-currTime);
		}
		catch(Exception exp){}
		//取得文字数组中
		int[] timeArr=getCountDownText(dispTime);
		// Unit labels for hours, minutes and seconds, indexed alongside the three entries
		// getCountDownText returns.
		String[] nameArr={"时","分","秒"};
		//时间显示系列
		TextView[] viewArr=new TextView[timeArr.length];
		//取得字体
		int fontSize=YxrAndroidUIManager.getInstance().getDefaultTextSize();
		fontSize=showModel.textFontSize.getNumberIntValue(fontSize);
		// Digits use the base font size plus the model's offset, 0 when unset.
		int numberSize=fontSize+showModel.countdownNumberSize.getNumberIntValue(0);
		//取得颜色
		int numberColor=showModel.countdownNumberColor.getNumberIntValue(Color.BLACK);
		int textColor=showModel.textForeground.getNumberIntValue(Color.BLACK);
		//文字和时其中时分秒
		for(int i=0;i<timeArr.length;i++)
		{
			viewArr[i]=new TextView(rootActiviy);
			// Single digits get a leading zero, so 7 shows as "07".
			String timeStr=(timeArr[i]>9?"":"0")+timeArr[i];
			viewArr[i].setText(timeStr);
			viewArr[i].setTextSize(numberSize);
			viewArr[i].setTextColor(numberColor);
			timeLayout.addView(viewArr[i]);
			//解析其中转化成的文字
			TextView strView=new TextView(rootActiviy);
			strView.setText(nameArr[i]);
			strView.setTextSize(fontSize);
			strView.setTextColor(textColor);
			timeLayout.addView(strView);
		}
		//启动倒计时线程
		countThread=new YxrTimeCountDown(dispTime,viewArr);
		countThread.start();
	}
	
	//显示方式为显示HTML方式
	private void showHtmlTypeView(String viewValueStr)
	{
		Context rootActiviy=YxrAndroidUIManager.getInstance().getRootActivity();
		
		YxrAndroidLayoutAbsolute layout=(YxrAndroidLayoutAbsolute)androidView;
		removeAllViewFrom();
		
		YxrPermanentViewComponentMultiShow showModel=(YxrPermanentViewComponentMultiShow)viewModel;
		
		//根据对齐的方式，确固布局方式
		LinearLayout viewLayout=new LinearLayout(rootActiviy);
		// The outer layout places the content horizontally, the inner one vertically; 1 is the
		// default for both.
		int horAlign=showModel.styleHorAlign.getNumberIntValue(1);
		if(horAlign==YxrPermanentView.HOR_ALIGN_LEFT)
			viewLayout.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		else if(horAlign==YxrPermanentView.HOR_ALIGN_RIGHT)
			viewLayout.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		else
			viewLayout.setGravity(Gravity.CENTER);
		//根据元素的边缘大小设置x、y值
		YxrRectangle paddingRect=viewModel.getPaddingRect();
		paddingRect=YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		LayoutParams htmlParams=new LayoutParams(
				paddingRect.x,paddingRect.y,
				viewRect.width-paddingRect.x-paddingRect.width,
				viewRect.height-paddingRect.y-paddingRect.height);
		layout.addView(viewLayout,htmlParams);
		
		LinearLayout textLayout=new LinearLayout(rootActiviy);
		int verAlign=showModel.styleVerAlign.getNumberIntValue(1);
		if(verAlign==YxrPermanentView.VER_ALIGN_TOP)
			textLayout.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		else if(verAlign==YxrPermanentView.VER_ALIGN_BOTTOM)
			textLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		else
			textLayout.setGravity(Gravity.CENTER);
		// Both -2 values are WRAP_CONTENT, so the inner layout sizes to its spans.
		LinearLayout.LayoutParams textParam=new LinearLayout.LayoutParams(-2,-2);
		viewLayout.addView(textLayout,textParam);
		
		//显示值
		if(viewValueStr==null||viewValueStr.length()==0)
			viewValueStr="";
		// Groups are split first because their separator "-YXR-YXR-" contains the field separator
		// "-YXR-". Fields are size, foreground hex, background hex, text and an optional underline
		// flag; "14-YXR-FF000000-YXR--YXR-Hi-YXR-1" gives size 14, no background and underlined
		// "Hi".
		String[] viewGroupArr=viewValueStr.split("-YXR-YXR-");
		for(int i=0;i<viewGroupArr.length;i++)
		{
			String[] viewChildArr=viewGroupArr[i].split("-YXR-");
			// Groups with fewer than four fields or empty text are skipped.
			if(viewChildArr.length<4||viewChildArr[3].length()==0) continue;
			
			TextView subView=new TextView(rootActiviy);
			subView.setText(viewChildArr[3]);
			// A non-numeric size or color field is ignored and the default is kept.
			if(viewChildArr[0].length()>0)
			{
				try
				{
					subView.setTextSize(Integer.parseInt(viewChildArr[0]));
				}
				catch(Exception exp){}
			}
			if(viewChildArr[1].length()>0)
			{
				try
				{
					// Parsing as long lets eight-digit ARGB values above the int range through;
					// the cast keeps the low 32 bits, so FF000000 becomes -16777216.
					int foreColor=(int)Long.parseLong(viewChildArr[1],16);
					subView.setTextColor(foreColor);
				}
				catch(Exception exp){}
			}
			if(viewChildArr[2].length()>0)
			{
				try
				{
					int backColor=(int)Long.parseLong(viewChildArr[2],16);
					subView.setBackgroundColor(backColor);
				}
				catch(Exception exp){}
			}
			//设置文字
			subView.setText(viewChildArr[3]);
			//设置下划线样式
			if(viewChildArr.length>4&&viewChildArr[4].equals("1"))
			{
				// setFlags replaces all paint flags with underline, so anti-aliasing is turned
				// back on right after.
				subView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				subView.getPaint().setAntiAlias(true);
			}
			//添加到主视图中
			textLayout.addView(subView);
		}
	}
	
	//移除所有的子组件
	private void removeAllViewFrom()
	{
		YxrAndroidLayoutAbsolute showView=(YxrAndroidLayoutAbsolute)androidView;
		showView.removeAllViews();
		// Nulling the field makes a running countdown thread exit at its next loop check.
		countThread=null;
	}
	
	//将全部时间设置成时、分和秒为单位
	private int[] getCountDownText(int downTime)
	{
		int[] result;
		
		if(downTime<=0)
		{
			result=new int[3];
		}
		else
		{
			// Hours wrap at 24 and whole days are dropped: 90061 seconds gives 25 hours, shown as
			// 1, and remainder 61 gives 1 minute 1 second. Zero or negative input gives all zeros.
			int hourInt=downTime/3600%24;
			int hourRest=downTime%3600;
			int minuteInt=hourRest/60;
			int secondInt=hourRest%60;
			result=new int[3];
			result[0]=hourInt;
			result[1]=minuteInt;
			result[2]=secondInt;
		}
		return result;
	}
	
	
	//显示倒计时的线程
	private class YxrTimeCountDown extends Thread
	{
		/**
		 * Remaining seconds, decremented once per tick on this thread.
		 */
		private int dispTime=-1;
		private int countTime=0;
		private TextView[] timeView;
		
		public YxrTimeCountDown(int dispTime,TextView[] timeView)
		{
			this.dispTime=dispTime;
			this.timeView=timeView;
		}
		
		public void run()
		{
			// The loop runs until performWhenRemoved clears showCountDown, the views are rebuilt,
			// or the remaining time drops below zero. Each tick decrements after the one second
			// sleep, so a start value of 3 shows 2, 1 and 0 before the loop exits.
			while(showCountDown&&countThread==this)
			{
				try
				{
					// An interrupt only shortens the wait; the tick still proceeds.
					Thread.sleep(1000);
				}
				catch(Exception exp){}
				
				dispTime--;
				countTime++;
				
				if(dispTime<0) break;
				
				// The update is posted through the first digit view so the text changes on the UI
				// thread; dispTime is read when the runnable runs.
				timeView[0].post(new Thread()
				{
					public void run()
					{
						int[] timeArr=getCountDownText(dispTime);
						for(int i=0;i<timeArr.length;i++)
						{
							String timeStr=(timeArr[i]>9?"":"0")+timeArr[i];
							timeView[i].setText(timeStr);
						}
					}
				});
			}
		}
	}
}
