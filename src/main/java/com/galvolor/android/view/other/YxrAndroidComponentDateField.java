/*
 * Shows a date input as a single-line TextView that opens a DatePicker dialog when tapped, and
 * converts between the shown text and an epoch-millisecond string for form values. getAndroidView
 * builds the view once through getSelfAndroidView, then adds either a background image or a
 * bordered fill; later calls return the stored androidView. Every formatting and parsing step uses
 * the model's showDateFormat pattern, so the shown text, the picker's start date and the stored
 * value agree only while that pattern can round-trip a date. The setters and getters cast
 * androidView to TextView, so the view must be built before they are called.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogDefine;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentDateField;
import com.galvolor.size.YxrRectangle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

//日期输入框实现
public class YxrAndroidComponentDateField extends AYxrAndroidViewComponent {
     
	
	/**
	 * Working date for the picker: selectViewDate resets it to now and then to the parsed field
	 * text, and pressOkButton writes the picked year, month and day into it before formatting.
	 */
	private Calendar currentCal=Calendar.getInstance();
	
     public YxrAndroidComponentDateField(){

    	 
     }
     
     /**
      * 获取自身视图实现
      * @param viewRect 视图物理大小
      * @return 自身视图
      */
     public View getSelfAndroidView(YxrRectangle viewRect){
    	 View dateView=null;
        if(this.androidView!=null){
        	dateView=this.androidView;
        }
        else{
        	this.viewRect=viewRect;
        	Context context=YxrAndroidUIManager.getInstance().getRootActivity();
        	YxrPermanentViewComponentDateField dateModel=(YxrPermanentViewComponentDateField)viewModel;
        	TextView textView=new TextView(context);
        	this.androidView=textView;
        	dateView=textView;
        	//设置内容边界
        	YxrRectangle paddingRect=viewModel.getPaddingRect();
        	// The model padding goes through the UI manager's conversion; its x, y, width and
        	// height are then passed as the left, top, right and bottom padding, not as a size.
        	paddingRect=YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
    		dateView.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height);
        	//设置视图标识
        	dateView.setId(getAndroidViewId());
        	//设置输入框相关属性
        	String tmpStr="";
        	if(dateModel.viewValue==null){
        	}
        	else{
        		tmpStr=dateModel.viewValue.toString();
        	}
        	String dateFormat=dateModel.showDateFormat.toString();
        	// When valueIsToday is set, any stored viewValue is replaced by today's date in
        	// showDateFormat; for example, the pattern yyyy-MM-dd gives today as four-digit year,
        	// month and day joined by dashes.
        	if(dateModel.valueIsToday.getBooleanValue()){
            	//转换为当天对应的字符串
            	SimpleDateFormat formatObj=new SimpleDateFormat(dateFormat);
            	tmpStr=formatObj.format(new Date());        		
        	}
        	textView.setText(tmpStr);
        	textView.setSingleLine(true);  //使不换行
        	textView.setEllipsize(TextUtils.TruncateAt.END);  //加上...
        	textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL); //设置居左和居中
        	String hintText=viewModel.toolTipText.toString();
        	if(hintText.length()>0){
        		textView.setHint(hintText); //设置提示字符串
        	}
        	//--设置字体颜色
     		int colorInt=viewModel.textForeground.getNumberIntValue(Color.BLACK);
     		textView.setTextColor(colorInt);
     		//--设置字体大小
            int defaultTextSize=YxrAndroidUIManager.getInstance().getDefaultTextSize();
            int fontSize=viewModel.textFontSize.getNumberIntValue(defaultTextSize);
    		// The one-argument setTextSize takes scaled pixels (sp), so the model size or the
    		// default size is read as sp.
    		textView.setTextSize(fontSize);
    		//--设置字体加粗
    		if(viewModel.textFontBold.getBooleanValue()){
    			textView.getPaint().setFakeBoldText(true);
    		}
    		//--设置视图是否可用
    		boolean canEditable=viewModel.noManEdit.getBooleanValue();
    		// noManEdit is used directly as the enabled flag: true enables the field and attaches
    		// the click handler below, and false disables it with no listener.
    		textView.setEnabled(canEditable);
    		//--设置点击处理函数
    		if(canEditable){
	    		textView.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						//转入日期选择窗口
						selectViewDate();
					}  
	    		});
    		}
        }
        return dateView;
     }

     /**
      * 获取视图实现
      * @param viewRect 视图物理大小
      * @return 视图
      */
     public View getAndroidView(YxrRectangle viewRect){
        // Building happens only once: after the first call androidView is set, so the background
        // and visibility steps below also run only on that first call.
        View tmpView=null;
        if(androidView!=null){
        	tmpView=androidView;
        }
        else{
        	//定义视图物理大小
        	this.viewRect=viewRect;
        	//创建自身视图
        	tmpView=this.getSelfAndroidView(viewRect);
        	//--设置视图背景图片
        	String imageName=viewModel.backImageName.toString();
        	// A named back image takes priority; without one, a border drawable is made from the
        	// fixed grey 0xffaaaaaa and the model background colour, with white passed as that
        	// colour's default.
        	if(imageName.length()>0){
        		int size=viewModel.backImageSize.getNumberIntValue(0);
        		YxrAndroidViewImage.setViewBackDrawable(imageName,size,tmpView,true);
        	}
        	else{
        		int tmpColor=viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
            	Drawable tmpDrawable=this.getViewBorderDrawable(0xffaaaaaa, tmpColor);
            	tmpView.setBackgroundDrawable(tmpDrawable);
        	}
        	//--设置视图可见性与可编辑性
        	this.setViewVisible(tmpView);
        }
        return tmpView;
     }

	 //获取结录视图数据值
	 public void getFormViewValue(final Map valueMap){
		    // Stores the field as epoch milliseconds written as a string. For example, with
		    // pattern yyyy-MM-dd the shown text parses to midnight of that day in the default time
		    // zone, and its getTime() digits are stored. If parsing fails, the raw text is stored
		    // unchanged, and an empty field stores an empty string.
		    TextView dateView=(TextView)androidView;
		    String tmpStr=dateView.getText().toString();
		    if(tmpStr.length()>0){
		    	YxrPermanentViewComponentDateField dateModel=(YxrPermanentViewComponentDateField)viewModel;
		    	SimpleDateFormat dateFormat=new SimpleDateFormat(dateModel.showDateFormat.toString());
		    	try{
		    		Date tmpDate=dateFormat.parse(tmpStr);
		    		long tmpLong=tmpDate.getTime();
		    		tmpStr=(tmpLong+"");
		    	}catch(Exception err){
		    	}
		    }
		    valueMap.put(viewModel.uuid, new YxrPermanentString(tmpStr));
	 }
	 //初始化结录视图数据值
	 public void setFormViewValue(final Map valueMap){
		 // The update is posted to the app handler; the Thread object serves only as a Runnable,
		 // and no thread is started. The stored millisecond string is formatted back with
		 // showDateFormat. A missing key, an empty value or a non-numeric string (parseLong
		 // throws) all set the text to empty.
		 YxrAndroidHandler.getInstance().post(new Thread(){
		    public void run(){
		    	TextView dateView=(TextView)androidView;
			    String tmpStr="";
			    YxrPermanentString tmpPer=(YxrPermanentString)valueMap.get(viewModel.uuid);
			    if(tmpPer!=null){
			    	if(tmpPer.toString().length()>0){
			    		try{
			    			long tmpLong=Long.parseLong(tmpPer.toString());
			    			YxrPermanentViewComponentDateField dateModel=(YxrPermanentViewComponentDateField)viewModel;
			    			SimpleDateFormat dateFormat=new SimpleDateFormat(dateModel.showDateFormat.toString());
			    	    	tmpStr=dateFormat.format(new Date(tmpLong));
			    		}catch(Exception err){
			    		}
			    	}
			    }
			    dateView.setText(tmpStr);
		    }
		    });
	}
	 
	//设置视图前景色
	public void setViewTextColor(final int textColor){
		final TextView dateView=(TextView)androidView;
		// Posting to the view queues the colour change on its UI thread, so callers on other
		// threads can use it; the Thread subclass is only a Runnable.
		dateView.post(new Thread(){
			public void run(){
				dateView.setTextColor(textColor);
			}
		});
	}
	 //设置视图文字大小
	public void setViewTextSize(final int textSize){
		// Zero or negative sizes are ignored, and no change is posted.
		if(textSize>0){
			final TextView dateView=(TextView)androidView;
			dateView.post(new Thread(){
				public void run(){
					dateView.setTextSize(textSize);
				}
			});
		}
	} 
	//获取视图文字值
	public String getViewTextString(){
		// Returns the displayed text in showDateFormat, not the millisecond form that
		// getFormViewValue stores.
		TextView dateView=(TextView)androidView;
		return dateView.getText().toString();
	}
	   //处理选择日期
	   private void selectViewDate(){
		   final YxrPermanentViewComponentDateField dateModel=(YxrPermanentViewComponentDateField)viewModel;
		   final String formatStr=dateModel.showDateFormat.toString();
		   // Starting from the current moment makes an empty or unparsable field open the picker
		   // at today; a parsed text moves it to that date at midnight.
		   this.currentCal=Calendar.getInstance();
		   TextView dateView=(TextView)this.androidView;
		   String tmpStr=dateView.getText().toString();
		   if(tmpStr.length()>0){
		    	SimpleDateFormat dateFormat=new SimpleDateFormat(formatStr);
		    	try{
		    		Date tmpDate=dateFormat.parse(tmpStr);
		    		this.currentCal.setTime(tmpDate);
		    	}catch(Exception err){
		    	}
		   }
		   //转入日期选择窗口
		   Context context=YxrAndroidUIManager.getInstance().getRootActivity();
		   YxrAndroidLayoutAbsolute datePanel=new YxrAndroidLayoutAbsolute(context);
		   //--设置布局特性
		   int dialogWidth=YxrAndroidDialogContent.getDialogWidth();
		   // The picker fills a panel of dialog width by picker height at origin 0,0, and the same
		   // height is given to the dialog below.
		   int dialogHeight=getDatePickerHeight();
		   final DatePicker datePicker=new DatePicker(context);
		   YxrAndroidLayoutAbsolute.LayoutParams dateParam=new YxrAndroidLayoutAbsolute.LayoutParams(0,0,dialogWidth,dialogHeight);
		   datePanel.addView(datePicker, dateParam);
		   //--设置日期值
		   datePicker.init(this.currentCal.get(Calendar.YEAR),this.currentCal.get(Calendar.MONTH),
				   this.currentCal.get(Calendar.DAY_OF_MONTH),null);
		   //--处理对话框
		   YxrAndroidDialogDefine defineDialog=new YxrAndroidDialogDefine(datePanel,"选择日期",dialogHeight,2){
			 // Copies the picked day into currentCal, whose time of day is kept from the start
			 // value, then formats it and sets the text on the view's queue.
			 protected void pressOkButton(){
				 int yearInt=datePicker.getYear();
				 int monthInt=datePicker.getMonth();
				 int dateInt=datePicker.getDayOfMonth();
				 currentCal.set(Calendar.YEAR, yearInt);
				 currentCal.set(Calendar.MONTH, monthInt);
				 currentCal.set(Calendar.DAY_OF_MONTH, dateInt);
				 TextView dateView=(TextView)androidView;
				 dateView.post(new Thread(){
					 public void run(){
					     YxrPermanentViewComponentDateField dateModel=(YxrPermanentViewComponentDateField)viewModel;
					     String dateFormatStr=dateModel.showDateFormat.toString();
					     //转换为当前日期字符串
					     SimpleDateFormat dateFormat=new SimpleDateFormat(dateFormatStr);
					     String txtStr=dateFormat.format(currentCal.getTime());
					     dateView.setText(txtStr);
					     //--执行对应动作单元
					     boolean hasExeAction=viewModel.clickAction.defineActionUnit();
					     if(hasExeAction){
					    	YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction,viewModel) ; 
					     }
					 }
				 });
			 }
		   };
		   // The dialog is handed to the app handler to show, and this method returns before the
		   // user picks a date.
		   YxrAndroidHandler.getInstance().toldMessage(defineDialog); //显示对话框
	   }
     
}
