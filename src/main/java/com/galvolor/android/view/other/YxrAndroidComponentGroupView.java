/*
 * Shows a group of radio buttons (single select) or check boxes built from key/text records, and
 * reads or writes the checked keys as a comma-separated string. setViewModel loads the records,
 * either directly from an input muster or through a server call, and blocks by polling until a
 * load flag is set. It then creates one button per record and measures its width.
 * getSelfAndroidView later places those buttons on an absolute layout, stacked or in a row, and
 * getViewMinSize sums the same widths, so setViewModel must run before either is called.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterInput;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentGroupView;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//分组视图实现
public class YxrAndroidComponentGroupView extends AYxrAndroidViewComponent {
     
	/**
	 * After one setViewModel call, index i in this list, groupViewList and groupWidthList refers
	 * to the same record, its button and its measured width.
	 */
	private List groupDataList=new ArrayList(); //分组数据对象列表
	private List groupViewList=new ArrayList(); //分组视图对象列表
	private List groupWidthList=new ArrayList(); //分组宽度列表
	//--load data over flag
	private boolean loadDataOver=false;
	//--group grap
	private int groupGrap=3;
	 
	
     public YxrAndroidComponentGroupView(){

     }
     
     //设置视图模型
     public void setViewModel(YxrPermanentView viewModel,YxrPermanentTableForm workForm){
    	 super.setViewModel(viewModel,workForm);
    	 final YxrPermanentViewComponentGroupView groupViewModel=
    		 (YxrPermanentViewComponentGroupView)viewModel;
    	//获取数据
 		final Map paraMap=new HashMap();
 		// paraMap is filled by the view util and passed as query parameters on both loading paths;
 		// both paths also pass page number 0 and page size -1.
 		YxrAndroidViewUtil.getFillViewValue(paraMap,false);
    	if(groupViewModel.groupDataMuster instanceof YxrPermanentKeyTxtPntMusterInput){
    		YxrPermanentKeyTxtPntMusterInput inputMuster=(YxrPermanentKeyTxtPntMusterInput)groupViewModel.groupDataMuster;
    		YxrPermanentNumber pageNo=new YxrPermanentNumber(0L);
    		YxrPermanentNumber pageSize=new YxrPermanentNumber(-1L);
    		List tmpDataList=inputMuster.getDataMuster(paraMap, pageNo, pageSize);
    		if(tmpDataList!=null){
    			groupDataList.addAll(tmpDataList);
    		}
    		this.loadDataOver=true;
    	}  
    	else{
    		//调用服务器端获取分组数据
    		String className=YxrPlateBusinessServer.class.getName();
    	    String methodName="selectComboBoxData";
    	    YxrPermanentMap dataPataMap=new YxrPermanentMap(paraMap);
    	    YxrPermanentString productPer=new YxrPermanentString("YXRSYSTEMSORT");
    	    // Arguments are positional for selectComboBoxData: the muster, the parameter map, the
    	    // page number, the page size and a fixed product string.
    	    AYxrPermanentObject[] paraObj=new AYxrPermanentObject[5]; 
    	    paraObj[0]=groupViewModel.groupDataMuster;
    	    paraObj[1]=dataPataMap;
    	    paraObj[2]=new YxrPermanentNumber(0L);
    	    paraObj[3]=new YxrPermanentNumber(-1L);
    	    paraObj[4]=productPer;
    	    //执行函数
    	    YxrAndroidCallServerBack callServer=new YxrAndroidCallServerBack(className,methodName,paraObj){
    	    	// Only a YxrPermanentList result adds records. A null result, any other type or a
    	    	// failure still sets loadDataOver, so the wait below ends with no buttons.
    	    	protected void callServerSuccess(AYxrPermanentObject result){
    	    		if(result!=null&&result instanceof YxrPermanentList){
    	        		YxrPermanentList dataList=(YxrPermanentList)result;
    	        		groupDataList.addAll(dataList.elementValue);
    	    		}
    	    		loadDataOver=true;
    	    	}
    	    	protected void callServerFailure(AYxrPermanentObject result){
    	    		loadDataOver=true;
    	    	}
    	    };
    	    callServer.execute("");//执行函数
    	}		
    	//--等待数据加载完成
    	while(true){
    		if(this.loadDataOver){
    			break;
    		}
    		else{
    			try{
    				Thread.sleep(100);
    			}catch(Exception err){
    				
    			}
    		}
    	}
		Context context=YxrAndroidUIManager.getInstance().getRootActivity();
    	int defaultSize=YxrAndroidUIManager.getInstance().getDefaultTextSize();
    	int fontSize=groupViewModel.textFontSize.getNumberIntValue(defaultSize);
		int foreColor=viewModel.textForeground.getNumberIntValue(0xff000000);
    	final boolean isSingleSelect=groupViewModel.isSingleSelect.getBooleanValue();
    	String groupViewValue=groupViewModel.viewValue.toString();
    	for(int i=0;i<groupDataList.size();i++){
    		CompoundButton button=null;
    		final YxrPermanentKeyTextPnt ktpObj=(YxrPermanentKeyTextPnt)groupDataList.get(i);
    		if(isSingleSelect){
    			button=new RadioButton(context);
    		}
    		else{
    			button=new CheckBox(context);
    		}
    		button.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL); //设置居左和居中 
    		// Ids are 6902 plus the index, so the third record gets 6904; the single-select
    		// handler tells buttons apart by these ids.
    		button.setId(6902+i);
    		button.setSingleLine(true);  //使不换行
    		String btnTxt=ktpObj.txt.toString();
    		button.setText(btnTxt);
    		button.setTextSize(fontSize);
			button.setTextColor(foreColor);
			// A button starts checked only when its key equals the whole viewValue, so a default
			// such as a,b checks no button unless some key is literally a,b.
			if(groupViewValue.equals(ktpObj.key.toString())){
				button.setChecked(true);
			}
			//加入列表
			groupViewList.add(button);
			Paint txtPaint=button.getPaint();
			// For example, text measuring 40.2 px rounds up to 41, and with 30 px of compound
			// padding on the left and 4 on the right the width is 75.
			int tmpWidth=(int)Math.ceil(txtPaint.measureText(btnTxt))
					+button.getCompoundPaddingLeft()+button.getCompoundPaddingRight();
			// The width is the measured text width plus the button's indicator and padding.
			groupWidthList.add(new Integer(tmpWidth));
			//--设置选择事件
			button.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					// In single-select mode the tapped button is set checked and every other
					// button is unchecked by id; in multi-select mode the CheckBox toggles itself.
					if(isSingleSelect){
						CompoundButton tmpButton=(CompoundButton)view;
		    			int tmpViewId=tmpButton.getId();
						for(int i=0;i<groupViewList.size();i++){
	    					CompoundButton curButton=(CompoundButton)groupViewList.get(i);
	    					int curViewId=curButton.getId();
	    					curButton.setChecked(tmpViewId==curViewId);
	    				}						
					}
					//执行动作单元
	    		    if(viewModel.clickAction!=null&&viewModel.clickAction.actionUnitList!=null){
	    		    	if(viewModel.clickAction.actionUnitList.elementValue.size()>0){
	    		    		YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction,viewModel);
	    		    	}
	   	    		}					
				}
			});
    	}
     }
     
     
     /**
      * 获取自身视图实现
      * @param viewRect 视图物理大小
      * @return 自身视图
      */
     public View getSelfAndroidView(YxrRectangle viewRect){
    	 View groupView=null;
        if(this.androidView!=null){
        	groupView=this.androidView;
        }
        else{
        	//创建基础视图
        	YxrPermanentViewComponentGroupView groupViewModel=
        		(YxrPermanentViewComponentGroupView)viewModel;
        	Context context=YxrAndroidUIManager.getInstance().getRootActivity();
        	YxrAndroidLayoutAbsolute tmpAbsolutePanel=new YxrAndroidLayoutAbsolute(context);
        	//设置版面相关属性
        	groupView=tmpAbsolutePanel;
        	this.androidView=tmpAbsolutePanel;
        	groupView.setId(this.getAndroidViewId());
        	//增加子视图
        	int rowHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
        	//--获取基础左边距和顶部边距
        	YxrRectangle paddingRect=viewModel.getPaddingRect();
        	paddingRect=YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			int subViewLeft=paddingRect.x;
			// Buttons start at the left and top edges of the converted padding.
			int subViewTop=paddingRect.y;
			boolean orderVertical=groupViewModel.orderVertical.getBooleanValue();
        	for(int i=0;i<groupViewList.size();i++){
        		View subView=(View)groupViewList.get(i);
        		Integer subWidth=(Integer)groupWidthList.get(i);
        		YxrAndroidLayoutAbsolute.LayoutParams layoutParam=null;
        		if(orderVertical){
        			// Vertical order stacks rows of the default row height at the same left edge.
        			layoutParam=new YxrAndroidLayoutAbsolute.LayoutParams(subViewLeft,subViewTop,subWidth,rowHeight);
        			subViewTop+=rowHeight;
        		}
        		else{
        			// Horizontal order centres each row-high button in viewRect's height and
        			// ignores the top padding; for example, a height of 100 and a row of 40 give a
        			// top of 50-20=30.
        			layoutParam=new YxrAndroidLayoutAbsolute.LayoutParams(subViewLeft,viewRect.height/2-rowHeight/2,subWidth,rowHeight);
        			subViewLeft+=subWidth;
        			subViewLeft+=groupGrap; //增加间隔
        		}
        		tmpAbsolutePanel.addView(subView, layoutParam);
        	}     	
        }
        return groupView;
     }
     
     
     /**
      * 获取视图最小SIZE(用于生成版面)
      * @param defaultSize 系统默认SIZE
      * @return 视图最小SIZE
      */
     public YxrDimension getViewMinSize(YxrDimension defaultSize){
    	// A model width or height below one row height is raised to it, and the pair is returned
    	// as set only when both are positive; for example, width 200 and height 20 with a row of
    	// 40 give 200x40.
    	int rowHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		//获取定义的大小
		int groupWidth=viewModel.viewWidth.getNumberIntValue(0);
		if(groupWidth>0&&groupWidth<rowHeight){
			groupWidth=rowHeight;
		}
		int groupHeight=viewModel.viewHeight.getNumberIntValue(0);
		if(groupHeight>0&&groupHeight<rowHeight){
			groupHeight=rowHeight;
		}
		//如果有定义的高度和宽度，则取定义
		if(groupWidth>0&&groupHeight>0){
			return new YxrDimension(groupWidth,groupHeight);
		}		
		//没有定义，则自动生成
    	//--处理缺省
	    int width=0,height=0;
	    YxrPermanentViewComponentGroupView groupViewModel=
    		 (YxrPermanentViewComponentGroupView)viewModel;
	    boolean orderVertical=groupViewModel.orderVertical.getBooleanValue();
    	for(int i=0;i<this.groupViewList.size();i++){
    		View view=(View)groupViewList.get(i);
    		Integer subWidth=(Integer)groupWidthList.get(i);
	    		if(orderVertical){
	    			height+=rowHeight;
	    			if(subWidth>width){
	    				width=subWidth;
	    			}
	    		}
	    		else{
	    			width+=subWidth;
	    			width+=groupGrap; //增加间隔
	    		}
    	}
    	if(width<rowHeight){
			width=rowHeight;
		}
    	if(height<rowHeight){
			height=rowHeight;
		}
		return new YxrDimension(width,height);
     }
     
     
     //获取结录视图数据值
	 public void getFormViewValue(Map valueMap){
		   // Joins the keys of checked buttons in list order with commas; for example, checking
		   // the first and third keys a and c gives a,c, and checking none stores an empty string.
		   StringBuffer sb=new StringBuffer();
		   for(int i=0;i<groupViewList.size();i++){
			   CompoundButton subView=(CompoundButton)groupViewList.get(i);
			   if(subView.isChecked()){
				   //增加逗号
				   if(sb.length()>0){
					   sb.append(",");
				   }
				   //获取id
				   YxrPermanentKeyTextPnt ktpObj=(YxrPermanentKeyTextPnt)groupDataList.get(i);
				   sb.append(ktpObj.key.toString());
			   }
		   }
		   valueMap.put(viewModel.uuid, new YxrPermanentString(sb.toString()));
	 }
	 //初始化结录视图数据值
	 public void setFormViewValue(Map valueMap){
		 // A missing entry leaves the buttons as they are. Otherwise each button is checked
		 // exactly when its key appears among the comma-split values; an empty string splits to
		 // one empty element, which matches only an empty key.
		 YxrPermanentString txtPer=(YxrPermanentString)valueMap.get(viewModel.uuid);
		 if(txtPer!=null){
			 final String[] groupValueArr=txtPer.toString().split(",");
			 // Posting to androidView runs the updates on the view's UI thread, so the view must
			 // already be built.
			 androidView.post(new Thread(){
				 public void run(){
					 for(int i=0;i<groupViewList.size();i++){
						   YxrPermanentKeyTextPnt ktpObj=(YxrPermanentKeyTextPnt)groupDataList.get(i);
						   String curViewValue=ktpObj.key.toString();
						   boolean isChecked=false;
						   for(int j=0;j<groupValueArr.length;j++){
							   if(groupValueArr[j].equals(curViewValue)){
								   isChecked=true;
								   break;
							   }
						   }
						   CompoundButton subView=(CompoundButton)groupViewList.get(i);
						   subView.setChecked(isChecked);
					 }
				 }
			 });
		 }
	 }	
     
     
}
