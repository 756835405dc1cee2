/*
 * Hosts a sub work form inside a carrier pane. The first getSelfAndroidView call builds the
 * YxrAndroidSwingCarrier and, when the model names a work form, fills it from the local form cache
 * or from the server. showSubWorkForm turns the form's root view and hidden views into Android
 * views and hands them to the pane, and the form value methods then pass straight through to that
 * pane. Every method other than getSelfAndroidView casts androidView, so the view must be built
 * first.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.view.View;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidFormCache;
import com.galvolor.android.form.YxrAndroidFormRequest;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.complex.swing.YxrAndroidSwingCarrier;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentCarrier;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YxrAndroidComponentCarrier extends AYxrAndroidViewComplex {
	

	 /**
	  * Later calls return the cached view. The cached form is shown at once only when
	  * checkLatestWorkForm confirms it is current; otherwise the form is fetched asynchronously,
	  * so the pane is returned empty and filled when the request succeeds.
	  */
	 public View getSelfAndroidView(YxrRectangle viewRect){
		 if(androidView != null){
			 return androidView;
		 }
		 
		 YxrPermanentViewComponentCarrier carryView = (YxrPermanentViewComponentCarrier)viewModel;

		 Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		 YxrAndroidSwingCarrier carryPane = new YxrAndroidSwingCarrier(context,carryView,viewRect);
		 androidView = carryPane;
		 androidView.setId(getAndroidViewId());

		 // 加载其他数据
		 String workFormUuid = carryView.workFormUuid.toString();
		 // An empty form uuid leaves the carrier pane without content.
		 if(workFormUuid.length() > 0){
			 YxrPermanentTableForm workForm = YxrAndroidFormCache.readWorkFormShow(workFormUuid);
			 boolean isLastest = false;
			 if(workForm != null){
				 isLastest = YxrAndroidFormCache.checkLatestWorkForm(workForm);
			 }
			 if(isLastest){
				 showSubWorkForm(workForm);
			 }else{
				 // The request carries the signed-in user's uuid when there is one, and null
				 // otherwise.
				 String startUserUuid = null;
				 if(YxrAndroidViewUtil.authorUser != null){
					   startUserUuid = YxrAndroidViewUtil.authorUser.uuid.elementValue;
				 }
				 YxrAndroidFormRequest formReadServer = new YxrAndroidFormRequest(){
					 protected void  getWorkFormSuccess(YxrPermanentTableForm tmpWorkForm){
						 // If the server returns nothing, the older cached form is shown instead;
						 // a toast is raised only when both are missing.
						 if(tmpWorkForm == null){
							 tmpWorkForm = workForm;
						 }
						 if(tmpWorkForm != null){
						    YxrAndroidComponentCarrier.this.showSubWorkForm(tmpWorkForm);
						 }else{
							  YxrAndroidMessageToast msgInfo = new YxrAndroidMessageToast("无法显示");
							  YxrAndroidHandler.getInstance().toldMessage(msgInfo); 
						 }
					 }
				 };
				 formReadServer.loadWorkFormFromServer(workFormUuid,startUserUuid);
			 }

		 }
		 
		 return androidView;
	 }
	 
	 /** 获取子控件信息 */
	 public List  getChildrenView(){
		  List childList = new ArrayList();
		  
		  YxrAndroidSwingCarrier carryPane = (YxrAndroidSwingCarrier)androidView;
		  IYxrAndroidView carryViewInfo = carryPane.getCarrierViewInfo();
		  if(carryViewInfo != null){
			  childList.add(carryViewInfo);
		  }
		 
		  return childList;
	 }
	 
	 /** 获得表单界面显示数据 */
	 public void getFormViewValue(Map valueMap){
		 YxrAndroidSwingCarrier carryPane = (YxrAndroidSwingCarrier)androidView;
		 carryPane.getFormViewValue(valueMap);
	 }
	 
	 /** 设置界面对象值 */
	 public void setFormViewValue(Map valueMap){
		 YxrAndroidSwingCarrier carryPane = (YxrAndroidSwingCarrier)androidView;
		 carryPane.setFormViewValue(valueMap);
	 }
	 
	 /** 获取承载面板 */
	 public YxrAndroidSwingCarrier getCarryPane(){
		 return (YxrAndroidSwingCarrier)androidView;
	 }
	 
	 /** 显示子表单*/
	 private void showSubWorkForm(YxrPermanentTableForm workForm){
		  YxrPermanentView rootFormView = workForm.lowerView;
		  
		  if(YxrAndroidPlateConfig.isUpperScreen()){
			  rootFormView = workForm.upperView;
		  }
		  
		  IYxrAndroidView carryInfo = YxrAndroidViewUtil.getAndroidView(rootFormView,workForm);
		  
		  List hideInfoList = new ArrayList();
		  List hideViewList = workForm.hideViewList.elementValue;
		  for(int i=0;i<hideViewList.size();i++){
			 YxrPermanentView hideView =(YxrPermanentView) hideViewList.get(i);
			 IYxrAndroidView androidHideView = YxrAndroidViewUtil.getAndroidView(hideView, workForm);
			 if(androidHideView != null){
				 androidHideView.getAndroidView(viewRect);
				 hideInfoList.add(androidHideView);
			 }
		  }
		  
		  YxrAndroidSwingCarrier carryPane = (YxrAndroidSwingCarrier)androidView;
		  carryPane.setCarrierViewInfo(carryInfo, hideInfoList,rootFormView,workForm.uuid.toString(),2);
    }

}
