/*
 * Builds one Android row per data record for a list shown as a form, laying each designed
 * component onto a column grid inside absolute layouts. The list model's viewMap keys are
 * "left,top,width,height" grid cells mapped to view models, and dataViewMap links each view's uuid
 * to the record key whose value fills it. getView fills the shared view models with the row's
 * values, asks YxrAndroidViewUtil for the Android view, and places it by grid arithmetic. Each
 * built view is recorded both per row, in the row layout's tag, and in androidViewInfoList, so
 * recycled rows can release their old views.
 */
package com.galvolor.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentImage;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.permanent.YxrPermanentViewContainerListForm;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrAndroidAdapterListForm extends YxrAndroidAdapter{
    protected YxrPermanentViewContainerListForm listView;
    /**
     * Passed on to YxrAndroidViewUtil.getAndroidView when each component's Android view is built.
     */
    protected YxrPermanentTableForm workForm;                               //所对应的工作表
    
    //生成的Android View当中包含的所有子视图信息
    protected List androidViewInfoList = new ArrayList();    
    
    //构造函数
    public YxrAndroidAdapterListForm(List dataList, YxrPermanentViewContainerListForm listView, YxrPermanentTableForm workForm){
        super(dataList);
        this.listView = listView;
        this.workForm = workForm;
    }
    
    /**
     * Returns an outer layout holding an inner form layout, an optional status stripe and
     * transparent spacers that reproduce the list padding; rows other than the first get half the
     * top plus bottom padding above them.
     */
    public View getView(int position, View view, ViewGroup parent){
        Context context = parent.getContext();
        
        // Each item is a map from record key uuids to values; it is read for the row's list uuid
        // and for every bound component value.
        YxrPermanentMap dataMap = (YxrPermanentMap)this.getItem(position);
        
        //根据当前的区域的高度进行计算，预留出用户定义的间隔
        //行高度
        int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();    //默认高度
        //列表行高倍数
        double rowHeightRate = this.listView.listFormRowHeight.getNumberDoubleValue(1.0);
        // An unset multiplier falls back to 1.0, and a zero or negative one keeps the default
        // height; e.g. default 40 with rate 1.5 gives 60.
        if(rowHeightRate > 0){      //进行计算
            rowHeight = (int)(rowHeight * rowHeightRate);
        }
        
        YxrAndroidLayoutAbsolute androidLayout = null;
        // A recycled row is reused only if it is one of these absolute layouts; its tag holds the
        // view list from its last build.
        if(view != null && view instanceof YxrAndroidLayoutAbsolute){
            androidLayout = (YxrAndroidLayoutAbsolute)view;
            if(androidLayout.getTag() instanceof List){
                List oldViewInfoList = (List)androidLayout.getTag();
                this.androidViewInfoList.removeAll(oldViewInfoList);
                // The dropped views are no longer reached by the container's performWhenRemoved,
                // so they are released here.
                for(int i = 0; i < oldViewInfoList.size(); i++){
                    ((IYxrAndroidView)oldViewInfoList.get(i)).performWhenRemoved();
                }
            }
            // All children are dropped because every child is created again below from the current
            // record.
            androidLayout.removeAllViews();     //移除所有子视图，在下面重新添加
        }
        if(androidLayout == null){
            androidLayout = new YxrAndroidLayoutAbsolute(context);  //构建新的组件Layout
        }
        List rowViewInfoList = new ArrayList();
        // The tag must be set before building so this row's views can be found and released when
        // the layout is recycled.
        androidLayout.setTag(rowViewInfoList);
        
        //获取列表的UUID
        AYxrPermanentObject tmpListUuid = (AYxrPermanentObject)dataMap.elementValue.get(this.listView.listFormUuid);
        // Rows without a list uuid value get an empty string, which still forms the tag and cache
        // key below.
        String tmpListStr = "";
        if(tmpListUuid != null){
            tmpListStr = tmpListUuid.toString();
        }
        
        //视图在Android上显示的页面的实际像素尺寸
		//总列数
        int formColumnInt = this.listView.formColCount.getNumberIntValue(4);	//列数
		//水平间隔
        int formGrapHor = this.listView.gridHorGrap.getNumberIntValue(0);
		// Gaps are stored in density-independent units and converted to pixels here, as are the
		// paddings next.
		formGrapHor = YxrAndroidUIManager.getInstance().getDesityRateValue(formGrapHor);
		//垂直方向间隔
		int formGrapVer = this.listView.gridVerGrap.getNumberIntValue(0);
		formGrapVer = YxrAndroidUIManager.getInstance().getDesityRateValue(formGrapVer);
		
		//获取其中的间隔
        YxrRectangle paddingRect = this.listView.getPaddingRect();
        //调整密度
        paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
    
    	// Padding x and width act as the left and right insets, so this is the parent's inner
    	// width in pixels.
    	int listWidth = parent.getRight() - parent.getLeft() - paddingRect.x - paddingRect.width;
		//每个格子的宽度
		double colWidth = (1.0 * listWidth) / formColumnInt;
		
        YxrAndroidLayoutAbsolute formLayout = new YxrAndroidLayoutAbsolute(context);
        formLayout.setBackgroundColor(this.listView.backgroundColor.getNumberIntValue(Color.WHITE));
        //变量List列表（表单）中包含的所有元素
        Map viewMap = this.listView.viewMap.elementValue;
        Set keySet = viewMap.keySet();
        
        int formViewHeight = 0;
        
        Iterator keyIte = keySet.iterator();
        // Components are placed in the key set's iteration order; for a HashMap-backed set that
        // order is unspecified, which matters only where cells overlap.
        while(keyIte.hasNext()){
            YxrPermanentString locateName = (YxrPermanentString)keyIte.next();
            if(locateName == null){
                continue;
            }
            //获取当前元素对应的组件
            YxrPermanentView locateView = (YxrPermanentView)viewMap.get(locateName);
            
            if(locateView == null){
                continue;
            }
            // The model is shared by all rows, so an image's designed image and value are put
            // back once this row's view is built.
            String designImage = locateView.backImageName.elementValue;
            String designValue = locateView.viewValue.elementValue;
            //需要更新的数据信息, 组件或其子组件
            Map tmpDataMap = new HashMap();
            
            // Components with no bound record key keep their designed value.
            YxrPermanentString keyUuid = (YxrPermanentString)this.listView.dataViewMap.elementValue.get(locateView.uuid);
            if(keyUuid != null){
                Object viewValueObj = dataMap.elementValue.get(keyUuid);
                if(viewValueObj != null){
                    tmpDataMap.put(locateView.uuid, new YxrPermanentString(viewValueObj.toString()));
                    
                    // Image values are cleared so this row's image is drawn from its data value and
                    // not from the designed image.
                    if(locateView instanceof YxrPermanentViewComponentImage){
                    	YxrPermanentViewComponentImage tmpImageView = (YxrPermanentViewComponentImage)locateView;
                    	//设置成为空
                    	tmpImageView.backImageName.elementValue = null;
                    	tmpImageView.viewValue.elementValue = null;
                    }
                }
            }
            
            // Containers also have every descendant's bound value collected, so a single
            // setFormViewValue call fills the whole subtree.
            if(locateView instanceof YxrPermanentViewContainer){        //If it is View Container, advanced container to update all sub view value.
                YxrPermanentViewContainer tmpContainer = (YxrPermanentViewContainer)locateView;
                List childList = tmpContainer.getAllChildView();
                for(int i = 0; childList != null && i < childList.size(); i++){
                    YxrPermanentView childView = (YxrPermanentView)childList.get(i);
                    
                    YxrPermanentString childKeyUuid = (YxrPermanentString)this.listView.dataViewMap.elementValue.get(childView.uuid);
                    if(childKeyUuid != null){
                        Object viewValueObj = dataMap.elementValue.get(childKeyUuid);
                        if(viewValueObj != null){
                            tmpDataMap.put(childView.uuid, new YxrPermanentString(viewValueObj.toString()));
                        }
                    }
                }
            }
            
            //解析出对应的组件位置信息
            String locateStr = locateName.toString();
            //以","分隔
            String[] locateArr = locateStr.split(",");
            //比例必须是四个
            if(locateArr.length == 4){
            	//左侧列数
                int viewLeft = Integer.parseInt(locateArr[0]);
                //顶端行数
                int viewTop = Integer.parseInt(locateArr[1]);
                //宽度
                int viewWidth = Integer.parseInt(locateArr[2]);
                //有多少行
                int viewHeight = Integer.parseInt(locateArr[3]);
                
                // The models are shared across rows, so this call overwrites the values left by
                // the previous row before its view is built.
                locateView.setFormViewValue(tmpDataMap);        //设置组件的值
                
              //得到组件对应在Android系统上视图
                IYxrAndroidView androidView = YxrAndroidViewUtil.getAndroidView(locateView, workForm);
                if(androidView != null){
                	
                	//保存当前组件中包含的所有子组件的视图信息
                	this.androidViewInfoList.add(androidView);	//添加组件进去
                	rowViewInfoList.add(androidView);
                	
                	//表单控件中元素边距信息（使用设备独立的像素表示（密度无关像素））
					YxrRectangle subMarginRect = locateView.getMarginRect();
					//对应密度
					subMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(subMarginRect);
					
					//Android控件在视图中的位置
					YxrRectangle viewRect = new YxrRectangle();
					// Grid cell to pixels: listWidth 400 with 4 columns gives colWidth 100; with
					// horizontal gap 10 and zero margins, left 1 and width 2 give x = (int)(100 +
					// 5) = 105 and width = (int)(200 - 10) = 190.
					viewRect.x = (int)((viewLeft * colWidth) + (formGrapHor / 2)) + subMarginRect.x;
					// Rows are a fixed stride of rowHeight plus the vertical gap; rowHeight 40,
					// gap 8, top 2 gives y = 48 * 2 + 4 = 100, and a one-row height of 48 - 8 =
					// 40.
					viewRect.y = ((rowHeight + formGrapVer) * viewTop) + (formGrapVer / 2) + subMarginRect.y;
					viewRect.width = (int)((viewWidth * colWidth) - formGrapHor) - subMarginRect.x - subMarginRect.width;
					viewRect.height = ((rowHeight + formGrapVer) * viewHeight) - formGrapVer - subMarginRect.y - subMarginRect.height;
					
					//如果是偏右侧
					if((viewLeft + viewWidth) == formColumnInt){    //Right side
						viewRect.width = listWidth - viewRect.x - (formGrapHor / 2) - subMarginRect.width;
					}
                	
                	//获取组件对应在Android视图上的信息
                	View currentView = androidView.getAndroidView(viewRect);
                	// The designed image and value are restored only after getAndroidView has
                	// built the view from the row data.
                	if(locateView instanceof YxrPermanentViewComponentImage){
                		locateView.backImageName.elementValue = designImage;
                		locateView.viewValue.elementValue = designValue;
                	}
                	//有动作第一次点击可以执行点击事件，没有动作首选点击事件不进行处理
					if(!locateView.clickAction.defineActionUnit()){
						//禁止获得焦点
						currentView.setFocusable(false);
						//禁止点击
						currentView.setClickable(false);
					
						currentView.setFocusableInTouchMode(false);
					}
					
					//设置布局
	        		YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(viewRect.x,
                			viewRect.y, viewRect.width, viewRect.height);
	        		
	        		//将需要添加的视图添加至当前视图，以进行显示
	        		formLayout.addView(currentView, params);
	        		
	        		
	        		//设置Tag信息
	        		//设置TAG
					//表单UUID-YXR-列表UUID
					String listTagValue = this.listView.uuid + "-YXR-" + tmpListStr;
	        		currentView.setTag(listTagValue);
	        		
	        		
	        		//设置组件中子视图的Tag信息
	        		List subViewList = androidView.getChildrenView();
					if(subViewList != null && subViewList.size() > 0){
						for(int i = 0; i < subViewList.size(); i++){
							IYxrAndroidView subViewInfo = (IYxrAndroidView)subViewList.get(i);
							// Children get the same tag as the top view, so a touch on any part of
							// a compound component carries the row identifier.
							subViewInfo.getAndroidView(null).setTag(listTagValue);
						}
					}
	        		
					//查看当前视图中所有子视图的下方（包括边距值）距离视图顶端的绝对值
					if((viewRect.y + viewRect.height) > formViewHeight){
						formViewHeight = viewRect.y + viewRect.height;
					}
                }
            }
        }
        //显示底端的一些间隔
		if(formGrapVer > 0) {
			// A transparent spacer half the vertical gap tall below the lowest component,
			// balancing the half gap above the first grid row.
			YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
        			formViewHeight, listWidth, formGrapVer / 2);
			
			TextView botttomView = new TextView(context);
			botttomView.setBackgroundColor(0x00FFFFFF);
    		formLayout.addView(botttomView, params);
    		
    		//增加高度
			formViewHeight += formGrapVer / 2;
		}
		
		boolean showBorder = this.listView.showContainerBorder.getBooleanValue();
		/*
		 * 上左、上右、下右、下左
		 * *****
		 * *   *
		 * *   *
		 * *****
		 */
		boolean[] corderRadius = new boolean[4];
		
		// The border radius defaults to the shared value and is forced back to it below when the
		// configured size is not positive.
		int borderRadius = this.listView.borderRadiusSize.getNumberIntValue(AYxrAndroidView.getBorderRadius());
		if(showBorder){
			
			int borderStrokeColor = this.listView.borderStrokeColor.getNumberIntValue(Color.GRAY);
			int borderFillColor = this.listView.borderFillColor.getNumberIntValue(Color.WHITE);
		
			// Corner flags run clockwise from top-left: top-left, top-right, bottom-right,
			// bottom-left.
			corderRadius[0] = this.listView.westNorthRadius.getBooleanValue();
			corderRadius[1] = this.listView.eastNorthRadius.getBooleanValue();
			corderRadius[2] = this.listView.eastSouthRadius.getBooleanValue();
			corderRadius[3] = this.listView.westSouthRadius.getBooleanValue();
		
			if(borderRadius <= 0){
				borderRadius = AYxrAndroidView.getBorderRadius();
			}
	
			
			Drawable d = AYxrAndroidView.getViewDefineBorderDrawable(borderStrokeColor,
				borderFillColor, corderRadius, borderRadius);
		
			formLayout.setBackgroundDrawable(d);
		}
		
		// Each half is truncated separately, so with odd paddings this can be one pixel less than
		// the (y + height) / 2 offset used for the form.
		int halfHeight = paddingRect.y / 2 + paddingRect.height / 2;
		
		int itemCount = this.getCount();
		
		androidLayout.setBackgroundColor(this.listView.backgroundColor.getNumberIntValue(0x00FFFFFF));
		// Only the first row gets the full top padding; later rows start at half of top plus
		// bottom, so adjacent rows together show one padding's worth of space.
		if(position == 0){		//第一个
			YxrAndroidLayoutAbsolute.LayoutParams formParams = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
					paddingRect.y, listWidth, formViewHeight);
			androidLayout.addView(formLayout, formParams);	
		}else if(position == (itemCount - 1)){	//最后一个
			YxrAndroidLayoutAbsolute.LayoutParams formParams = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
					((paddingRect.y + paddingRect.height) / 2), listWidth, formViewHeight);
			androidLayout.addView(formLayout, formParams);
		}else{
			YxrAndroidLayoutAbsolute.LayoutParams formParams = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
					((paddingRect.y + paddingRect.height) / 2), listWidth, formViewHeight);
			androidLayout.addView(formLayout, formParams);
		}
		
		
		//显示快速记录标记
		if(this.listView.enableAdvanceShow.getBooleanValue()){
			//记录UUID
			String checkRecordKeyName = this.listView.checkRecordKeyName.toString();
			// The cache key is the configured record key name, a dash and the row's list uuid; a
			// null or empty stored value marks the record as not yet recorded.
			String checkRecordValue = checkRecordKeyName + "-" + tmpListStr;
			
			String checkValueExist = YxrAndroidCacheShare.readCacheShare(YxrAndroidUIManager.getInstance().getRootActivity(), checkRecordValue);
			
			//默认颜色
			int showBackColor = this.listView.hasExistRecordColor.getNumberIntValue(Color.LTGRAY);
			
			//没有记录
			if(checkValueExist == null || checkValueExist.length() == 0){
				// Unrecorded rows use notExistRecordColor, recorded ones hasExistRecordColor, each
				// with its own default when unset.
				showBackColor = this.listView.notExistRecordColor.getNumberIntValue(Color.rgb(0, 150, 213));
			}
			
			TextView showBackView = new TextView(context);
			int lineWidth;
			if(showBorder){
				// The stripe sits on the left edge, so only the form's left corners are copied and
				// the right ones stay square.
				boolean[] colorRadius = new boolean[4];
				colorRadius[0] = corderRadius[0];
				colorRadius[1] = false;
				colorRadius[2] = false;
				colorRadius[3] = corderRadius[3];
				
				Drawable d = AYxrAndroidView.getViewDefineBorderDrawable(showBackColor,
					showBackColor, colorRadius, borderRadius);
				
				showBackView.setBackgroundDrawable(d);
			
				// A rounded left corner widens the stripe to the radius so its curve fits; e.g.
				// radius 10 gives a 10-pixel stripe.
				if((colorRadius[0] == true) || (colorRadius[3] == true)){
					lineWidth = borderRadius;
				}else{
					lineWidth = this.getLineWidth();
				}
			}else{
				showBackView.setBackgroundColor(showBackColor);
				
				lineWidth = AYxrAndroidView.getBorderRadius() / 2;
				lineWidth = this.getLineWidth();
			}
			
			if(position == 0){		//第一个
				YxrAndroidLayoutAbsolute.LayoutParams showParams = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
						paddingRect.y, lineWidth, formViewHeight);
				androidLayout.addView(showBackView, showParams);	
			}else if(position == (itemCount - 1)){	//最后一个
				YxrAndroidLayoutAbsolute.LayoutParams showParams = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
						halfHeight, lineWidth, formViewHeight);
				androidLayout.addView(showBackView, showParams);
			}else{
				YxrAndroidLayoutAbsolute.LayoutParams showParams = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
						halfHeight, lineWidth, formViewHeight);
				androidLayout.addView(showBackView, showParams);
			}
		}
		
		//第一个有Y方向值，第一个位于相连，所占的高度为从原始到当前偏移
		if(((paddingRect.y + paddingRect.height) > 0) && (position == 0)){
			YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
        			paddingRect.y + formViewHeight, listWidth, halfHeight);
			TextView botttomView = new TextView(context);
			botttomView.setBackgroundColor(0x00FF0000);
    		androidLayout.addView(botttomView, params);
		}
		
		// The last row adds the full bottom padding under the form so the list ends with its
		// designed inset.
		if((paddingRect.height > 0) && (position == (itemCount - 1))){		//最后一个包含底部高度，如果高度为0，则忽略
			YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
        			halfHeight + formViewHeight, listWidth, paddingRect.height);
			TextView botttomView = new TextView(context);
			botttomView.setBackgroundColor(0x00FF0000);
    		androidLayout.addView(botttomView, params);
		}
		
		//如果不是第一个，也不是最后一个
		if(((paddingRect.y + paddingRect.height) > 0) && (position > 0) && (position < itemCount - 1)){
			YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
					halfHeight + formViewHeight, listWidth, halfHeight);
			TextView botttomView = new TextView(context);
			botttomView.setBackgroundColor(0x00FF0000);
    		androidLayout.addView(botttomView, params);
		}
		
		return androidLayout;
    }
	
	/**
	 * Returns the live list itself, so callers see later additions and removals made by getView.
	 */
	public List getAllSubViewInfoList(){
		return this.androidViewInfoList;
	}
	
	//获取线条宽度
	private int getLineWidth(){
		int lineWidth = 2;
		int screenDesity = YxrAndroidUIManager.getInstance().getScreenDesity();
		if(screenDesity <= 160){
			lineWidth = 2;
		}else if(screenDesity <= 240){
			lineWidth = 4;
		}else if(screenDesity <= 320){
			lineWidth = 6;
		}else if(screenDesity <= 480){
			lineWidth = 8; 
		}else{
			lineWidth = 12;
		}
		
		return lineWidth;
	}
}
