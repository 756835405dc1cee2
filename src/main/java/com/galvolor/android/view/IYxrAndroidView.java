/*
 * Defines the contract for each Android view wrapper, covering model binding, sizing, lazy
 * creation of the Android View, and recursive form value, loading, removal and validation calls
 * over getChildrenView. AYxrAndroidView supplies the default implementations.
 */
package com.galvolor.android.view;

import android.view.View;

import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.List;
import java.util.Map;

public interface IYxrAndroidView 
{
	//设置视图的模型和表
	public void setViewModel(YxrPermanentView viewModel,YxrPermanentTableForm workForm);
	//得到视图的模型
	public YxrPermanentView getViewModel();
	//得到视图的外边距
	public YxrRectangle getViewMarginRect();
	//得到视图的内边距
	public YxrRectangle getViewPaddingRect();
	//获取视图的最小尺寸
	public YxrDimension getViewMinSize(YxrDimension parentSize);
	//视图的实际填充尺寸
	public YxrRectangle getViewShowRect();
	//得到对应的Android视图
	public View getAndroidView(YxrRectangle viewRect);
	//得到从当前组件到所有子组件
	public List getChildrenView();	
	//得到从当前组件到所有子组件中的填写值
	public void getFormViewValue(Map oneMap);
	//通过下移加载进的值，设置所有组件中的值 
	public void setFormViewValue(Map oneMap);
	//通过下移加载进的值，设置所有从父组件继承来的组件
	public void setFormViewParentValue(String parentPnt);
	//在同步加载组件完成后，异步加载组件将在该线程中取得相应的数据
	public void loadViewData();
	//当从容器中移除组件时,需要进行的操作，如关闭数据库
	public void performWhenRemoved();
	//检查视图在当前编辑状态下的值是否合法,如不合法则返回校验字符串
	public String checkViewValue(Map oneMap);
	//设置字体颜色
	public void setViewTextColor(int color);
	/**
	 * Sets the text size; the base class leaves this as an empty method.
	 */
	public void setViewTextSize(int size);
	//设置该View是否可编辑
	public void setViewEditable(int needEdit);
	//取得该View的Text
	public String getViewTextString();
	//得到该View的触发动作
	public void callViewAction();
	//得到该View要获得焦点
	public void focusViewAction();	
}
