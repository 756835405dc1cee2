/*
 * Describes one business form as a persistent row: names and title, owning module, data save
 * schemas, an upper and a lower view tree, their show and keyup actions, home page flags, and
 * hidden fields. The constructor gives both views a grid layout and fills hideViewList with five
 * fixed hidden fields. setFormViewValue pushes a data map into one view tree and into every hidden
 * field. getAllViewList flattens a view tree breadth first and then appends the hidden fields, and
 * searchViewByUuid and viewIsInUpper both search that flat list.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//记录业务展现信息
public class YxrPermanentTableForm extends YxrPermanentTableStatic {
	
	//页面未找到时使用的表单UUID
	public static final String PAGE_NOT_FOUND_FORM = "PAGENOTFOUNDFORM";
	//设置屏幕模式
	public static final int SCREEN_ORIENT_DEFAULT = 0;
	public static final int SCREEN_ORIENT_LANDSCAPE = 1;
	public static final int SCREEN_ORIENT_PORTRAIT = 2;
	//表单上下分屏呈现模式
	public static final String VIEW_UPPER_LOWER = "VIEW_UPPER_LOWER";
	//进入子表单的方式：内部/外部
	public static final String PUSH_FORM_INNER = "PUSH_IN_UUID";
	public static final String PUSH_FORM_OUTER = "PUSH_OUT_UUID";
	//表单名称
	public YxrPermanentString formName = new YxrPermanentString();
	//表单描述
	public YxrPermanentString formMemo = new YxrPermanentString();
	//显示标题
	public YxrPermanentString formTitle = new YxrPermanentString();
	//所属模块UUID
	public YxrPermanentString moduleUuid = new YxrPermanentString();
	//记录模块特殊设定
	public YxrPermanentString moduleData = new YxrPermanentString();
	//数据保存信息表
	public YxrPermanentList dataSaveList = new YxrPermanentList();
	//展现视图
	public YxrPermanentViewContainer upperView = new YxrPermanentViewContainerFormGrid();
	/**
	 * The constructor body runs after these initializers, so its instanceof checks see these grid
	 * containers.
	 */
	public YxrPermanentViewContainer lowerView = new YxrPermanentViewContainerFormGrid();
	public YxrPermanentList hideViewList = new YxrPermanentList();
	//加载处理动作
	public YxrPermanentAction upperShowAction = new YxrPermanentAction();
	public YxrPermanentAction lowerShowAction = new YxrPermanentAction();
	//按键处理动作
	public YxrPermanentAction upperKeyupAction = new YxrPermanentAction();
	public YxrPermanentAction lowerKeyupAction = new YxrPermanentAction();
	//标志是否首页显示，默认为false
	public YxrPermanentBoolean indexShowForm = new YxrPermanentBoolean(false);
	//设定主页模块
	public YxrPermanentBoolean mainShowForm = new YxrPermanentBoolean(false);
	//设定返回主页模块
	public YxrPermanentBoolean backShowForm = new YxrPermanentBoolean(false);
	public YxrPermanentBoolean needLoginPlate = new YxrPermanentBoolean(false);
	public YxrPermanentList mainAuthList = new YxrPermanentList();
	//表单控件填写的版本号
	public YxrPermanentString workFormVersion = new YxrPermanentString();
	//上下模式中在显示时是否需要重新载入
	public YxrPermanentBoolean prevLoadForm = new YxrPermanentBoolean(false);
	public YxrPermanentBoolean loadDataAfterShow = new YxrPermanentBoolean(true);//在页面载入后就提交数据
	public YxrPermanentTableCallQuartz upperCallQuartz = new YxrPermanentTableCallQuartz();
	public YxrPermanentTableCallQuartz lowerCallQuartz = new YxrPermanentTableCallQuartz();
	public YxrPermanentString formLockPassword = new YxrPermanentString();
	
	//构造方法
	public YxrPermanentTableForm(){
		// The upper grid gets 12 columns and the lower grid 4.
		if(this.upperView instanceof YxrPermanentViewContainerFormGrid)
			((YxrPermanentViewContainerFormGrid)this.upperView).formColCount.elementValue = new Long(12);
		if(this.lowerView instanceof YxrPermanentViewContainerFormGrid)
			((YxrPermanentViewContainerFormGrid)this.lowerView).formColCount.elementValue = new Long(4);
		// Cleared first so the five hidden fields below are the only entries, in this fixed order.
		hideViewList.elementValue.clear();
		//隐藏字段：UUID
		YxrPermanentViewComponentHideField viewComponentNewUuid = new YxrPermanentViewComponentHideField();
		// These fixed uuids name the hidden fields that setFormViewValue fills from the data map;
		// only this first one gets a value here.
		viewComponentNewUuid.uuid.elementValue = "YXR_WORK_FORM_UUID";
		viewComponentNewUuid.viewName.elementValue = "表单展现UUID";
		// The uuid string is copied at construction time, so a uuid assigned to the form later is
		// not reflected in this hidden field.
		viewComponentNewUuid.viewValue.elementValue = this.uuid.toString();
		hideViewList.elementValue.add(viewComponentNewUuid);
		//取工作流程实例UUID
		viewComponentNewUuid = new YxrPermanentViewComponentHideField();
		viewComponentNewUuid.uuid.elementValue = "YXR_WORK_FLOW_UUID";
		viewComponentNewUuid.viewName.elementValue = "流程实例UUID";
		hideViewList.elementValue.add(viewComponentNewUuid);
		//取工作节点实例UUID
		viewComponentNewUuid = new YxrPermanentViewComponentHideField();
		viewComponentNewUuid.uuid.elementValue = "YXR_WORK_NODE_UUID";
		viewComponentNewUuid.viewName.elementValue = "节点实例UUID";
		hideViewList.elementValue.add(viewComponentNewUuid);
		//取工作任务实例UUID
		viewComponentNewUuid = new YxrPermanentViewComponentHideField();
		viewComponentNewUuid.uuid.elementValue = "YXR_WORK_TASK_UUID";
		viewComponentNewUuid.viewName.elementValue = "任务实例UUID";
		hideViewList.elementValue.add(viewComponentNewUuid);
		//取工作表单实例数据UUID
		viewComponentNewUuid = new YxrPermanentViewComponentHideField();
		viewComponentNewUuid.uuid.elementValue = "YXR_FORM_DATA_UUID";
		viewComponentNewUuid.viewName.elementValue = "表单数据UUID";
		hideViewList.elementValue.add(viewComponentNewUuid);
	}
	
	@Override
	public String getTableMemo() {
		return "记录业务展现信息";
	}
	
	@Override
	public String toString(){
		return this.formName.toString();
	}
	
	//取表单标题，为空时取表单名称
	public String getFormTitle(){
		String title = this.formTitle.toString();
		// Only an empty title (length 0) falls back to formName; a title made of spaces counts as
		// set.
		if(title.length()==0)
			title = this.formName.toString();
		return title;
	}
	
	//设置表单页面数据
	public void setFormViewValue(Map dataMap,boolean isUpper){
		//显示提交数据
		if(isUpper==true){
			// The chosen half is skipped when its view is null; the hidden fields below are still
			// filled.
			if(this.upperView!=null)
				this.upperView.setFormViewValue(dataMap);
		}else{
			if(this.lowerView!=null)
				this.lowerView.setFormViewValue(dataMap);
		}
		// Hidden fields get the same map whichever half was chosen.
		for(int i=0;i<this.hideViewList.elementValue.size();i++){
			// The cast requires hideViewList to hold only hidden field components.
			YxrPermanentViewComponentHideField tmpViewComponent = (YxrPermanentViewComponentHideField)this.hideViewList.elementValue.get(i);
			if(tmpViewComponent!=null)
				tmpViewComponent.setFormViewValue(dataMap);
		}
	}
	
	/**
	 * 按UUID查找视图，返回第一个匹配的视图，找不到时返回null
	 * @param viewUuid
	 * @param isUpper
	 * @return
	 */
	public YxrPermanentView searchViewByUuid(String viewUuid,boolean isUpper){
		// Returns the first match in breadth-first order, so a view nearer the root wins over a
		// deeper one with the same uuid, and hidden fields are checked last.
		List allViewList = this.getAllViewList(isUpper);
		for(int i=0;i<allViewList.size();i++){
			YxrPermanentView subFormView = (YxrPermanentView)allViewList.get(i);
			if(subFormView.uuid.toString().equals(viewUuid)==true){
				return subFormView;
			}
		}
		return null;
	}
	
	//返回主容器下所有视图及隐藏字段
	public List getAllViewList(boolean isUpper){
		// viewList is used as a queue: the head is removed and its children are appended. For
		// example, a root R with children A and B, where A has a child C, yields R, A, B, C.
		List allViewList = new ArrayList();
		List viewList = new ArrayList();
		viewList.add(isUpper?this.upperView:this.lowerView);
		while(viewList.size()>0){
			YxrPermanentView subFormView = (YxrPermanentView)viewList.get(0);
			viewList.remove(0);
			allViewList.add(subFormView);
			// Only containers add children; a leaf view ends its branch.
			if(subFormView instanceof YxrPermanentViewContainer){
				YxrPermanentViewContainer subContainer = (YxrPermanentViewContainer)subFormView;
				List subViewList = subContainer.getAllChildView();
				if(subViewList!=null){
					viewList.addAll(subViewList);
				}
			}
		}
		//追加隐藏字段对像
		if(this.hideViewList!=null){
			if(this.hideViewList.elementValue!=null){
				allViewList.addAll(this.hideViewList.elementValue);
			}
		}
		return allViewList;
	}

	//取所有的数据保存信息
	public YxrPermanentList getAllDataSaveUuid(){
		// Each schema reference is copied into a fresh YxrPermanentList; the cast means
		// dataSaveList must hold only YxrPermanentFormSaveSchema entries.
		YxrPermanentList saveModelList = new YxrPermanentList();
		for(int i=0;i<this.dataSaveList.elementValue.size();i++){
			YxrPermanentFormSaveSchema formSaveModel = (YxrPermanentFormSaveSchema)this.dataSaveList.elementValue.get(i);
			saveModelList.elementValue.add(formSaveModel);
		}
		return saveModelList;
	}
	
	//验证指定的视图是否在上半部窗口中
	public boolean viewIsInUpper(YxrPermanentView currView){
		// The upper list includes the hidden fields, so a hidden field is reported as being in the
		// upper half.
		List upperViewList = this.getAllViewList(true);
		for(int i=0;i<upperViewList.size();i++){
			YxrPermanentView tmpFormView = (YxrPermanentView)upperViewList.get(i);
			if(tmpFormView.uuid.equals(currView.uuid)==true)
				return true;
		}
		return false;
	}
	
}
