/*
 * Hosts one embedded Android view inside an absolute layout and lets callers swap it for another,
 * with an optional slide, fade or scale animation. When it is constructed, it builds a first view
 * from the work form named in the carrier model, taking it from the form cache or loading it
 * asynchronously from the server, and shows it at the full carrier rectangle. setCarrierViewInfo
 * replaces the current view; the actual view change is posted to the UI thread, the old children
 * are removed when the animation ends, and the view shown before is told it was removed at the
 * next swap. Hidden views kept in a list take part in getFormViewValue and setFormViewValue along
 * with the current view, so their values survive while they are not on screen.
 */
package com.galvolor.android.view.complex.swing;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidFormCache;
import com.galvolor.android.form.YxrAndroidFormRequest;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentCarrier;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 安卓界面组合组件 ：承载盒
 * 主要功能：在承载盒中嵌入并切换安卓界面，切换时可带动画效果。
 * 功能特点：可以通过一个界面集合UUID，而间接获取其关联的界面，嵌入到承载盒中。
 * 组件实现：继承YxrAndroidLayoutAbsolute即绝对位置布局
 */
public class YxrAndroidSwingCarrier extends YxrAndroidLayoutAbsolute{

	//承载盒模型
	private YxrPermanentViewComponentCarrier carrier;
	//承载盒的框框
	private YxrRectangle viewRect;
	//前一个安卓界面，切换时通知其已被移除
	private IYxrAndroidView previousAndroidInfo;
	//当前的安卓界面关键字
	private IYxrAndroidView carrierInfo;
	//安卓界面实现ui
	private View carrierView;
	//隐藏的界面列表：用于设置输入输出值，满足跨界面保持值
	private List hideViewInfoList = new ArrayList();
	/**
	 * The carrier's workFormUuid must already be set here, because initAndroidView reads it
	 * immediately.
	 */
	public YxrAndroidSwingCarrier(Context context,YxrPermanentViewComponentCarrier  carrier,YxrRectangle viewRect){
		super(context);
		this.carrier = carrier;		
		this.viewRect = viewRect;
		this.initAndroidView();
	}
	/**
	 * 设置新的承载安卓界面
	 */
	 public void setCarrierViewInfo(IYxrAndroidView  carryInfo,List hideInfoList,
			 final YxrPermanentView viewModel,String workFormUuid,final int moveDirection){
		 //保留，但不立刻启用
		 this.carrierInfo = carryInfo;
		 // The workFormUuid is written into the shared carrier model object, so anything else
		 // holding that model sees the new uuid.
		 this.carrier.workFormUuid.elementValue = workFormUuid;
		 this.carrierView = null;

		 //更新隐藏的承载串
		 this.hideViewInfoList.clear();
		 this.hideViewInfoList.addAll(hideInfoList);
		 // carrierInfo is assigned before this posted block runs, so the block uses whichever view
		 // was set most recently when it executes.
		 this.post(new Thread(){
			 @Override
			 public void run() {
				 //通知前一个界面已被移除
				 if(YxrAndroidSwingCarrier.this.previousAndroidInfo!=null){
					 YxrAndroidSwingCarrier.this.previousAndroidInfo.performWhenRemoved();
				 }
				 // Only views set through this method are recorded here; the view built by
				 // initAndroidViewInfo is never stored as previousAndroidInfo.
				 YxrAndroidSwingCarrier.this.previousAndroidInfo=YxrAndroidSwingCarrier.this.carrierInfo;
				 // The children are captured before the new view is added, so only these old
				 // children are removed afterwards and the incoming view is kept.
				 final List viewBeforeList = new ArrayList();
				 int viewCount = YxrAndroidSwingCarrier.this.getChildCount();
				 for(int i=0;i<viewCount;i++){
					 View subView =YxrAndroidSwingCarrier.this. getChildAt(i);
					 viewBeforeList.add(subView);
				 }
				 //没有定义承载，则不显示
				 if(YxrAndroidSwingCarrier.this.carrierInfo!=null){
						//承载串加内边距即是安卓界面显示框框
					 	YxrRectangle paddingRect = YxrAndroidSwingCarrier.this.carrier.getPaddingRect();
					 	paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
					 	
					 	YxrRectangle marginRect = viewModel.getMarginRect();
					 	marginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(marginRect);
						
						// The padding and margin rectangles hold left, top, right and bottom in x,
						// y, width and height. For example, a 480-wide carrier with 10/10 padding
						// and 5/5 margin gives x=15 and width 450.
						YxrRectangle subViewRect = new YxrRectangle(
								paddingRect.x+marginRect.x,paddingRect.y+marginRect.y,
								YxrAndroidSwingCarrier.this.viewRect.width-paddingRect.x-paddingRect.width-marginRect.x-marginRect.width,
								YxrAndroidSwingCarrier.this.viewRect.height-paddingRect.y-paddingRect.height-marginRect.y-marginRect.height);
						//取得安卓界面显示
						YxrAndroidSwingCarrier.this.carrierView = YxrAndroidSwingCarrier.this.carrierInfo.getAndroidView(subViewRect);
						//需要重新加入到承载串中。
						LayoutParams  params = new LayoutParams(subViewRect.x,subViewRect.y,subViewRect.width,subViewRect.height);
						YxrAndroidSwingCarrier.this.addView(YxrAndroidSwingCarrier.this.carrierView,params);
						// Calling layout directly gives the view its bounds at once, so the
						// animation starts from the final position without waiting for a layout
						// pass.
						YxrAndroidSwingCarrier.this.carrierView.layout(subViewRect.x, subViewRect.y, 
								subViewRect.x+subViewRect.width, subViewRect.y+subViewRect.height);
						//添加动画效果
						Animation animation=null;
						// Directions 1 to 4 slide in from the left, right, top and bottom, 5 fades
						// in from 0.1 alpha, and 6 grows from 0.1 scale around the centre; any
						// other value swaps without animation.
						if(moveDirection==1){
							animation = new TranslateAnimation(0-YxrAndroidSwingCarrier.this.getWidth(), 0, 0, 0);
						}else if(moveDirection==2){
							animation = new TranslateAnimation(YxrAndroidSwingCarrier.this.getWidth(), 0, 0, 0);
						}else if(moveDirection==3){
							animation = new TranslateAnimation(0, 0, 0-YxrAndroidSwingCarrier.this.getHeight(), 0);
						}else if(moveDirection==4){
							animation = new TranslateAnimation(0, 0, YxrAndroidSwingCarrier.this.getHeight(), 0);
						}else if(moveDirection==5){
							animation = new AlphaAnimation(0.1f,1);
						}else if(moveDirection==6){
							animation = new ScaleAnimation(0.1f,1,0.1f,1,
									YxrAndroidSwingCarrier.this.getWidth()/2,YxrAndroidSwingCarrier.this.getHeight()/2);
						}
						// Old views are removed in onAnimationEnd, or at once when there is no
						// animation.
						if(animation!=null){
							animation.setDuration(200);
							animation.setAnimationListener(new Animation.AnimationListener(){
								@Override
								public void onAnimationEnd(Animation animation) {
									//前一个界面安卓删除
									int viewCount = viewBeforeList.size();
									for(int i=0;i<viewCount;i++){
										View subView = (View)viewBeforeList.get(i);
										YxrAndroidSwingCarrier.this.removeView(subView);
									}
								}
								@Override
								public void onAnimationRepeat(Animation animation) {
								}
								@Override
								public void onAnimationStart(Animation animation) {
								}});
							YxrAndroidSwingCarrier.this.carrierView.startAnimation(animation);
						}else{
							for(int i=0;i<viewBeforeList.size();i++){
								YxrAndroidSwingCarrier.this.removeView((View)viewBeforeList.get(i));
							}
						}
					}else{
						// With no view set, the carrier is emptied.
						YxrAndroidSwingCarrier.this.removeAllViews();
					}
				 }
			 });
	 }
	/**
	 * 取得承载盒的安卓界面显示对象
	 */
	public IYxrAndroidView getCarrierViewInfo(){
		return this.carrierInfo;
	}
	/**
	 * 获取承载画面的值
	 */
	public void getFormViewValue(Map valueMap) {
		// The current view is read first and then each hidden view, all into the same map.
		if(this.carrierInfo!=null){
			this.carrierInfo.getFormViewValue(valueMap);
		}
		for(int i=0;i<this.hideViewInfoList.size();i++){
			IYxrAndroidView hideViewInfo = (IYxrAndroidView)this.hideViewInfoList.get(i);
			hideViewInfo.getFormViewValue(valueMap);
		}
	}
	/**
	 * 设置承载画面的值
	 */
	public void setFormViewValue(Map valueMap) {
		if(this.carrierInfo!=null){
			this.carrierInfo.setFormViewValue(valueMap);
		}
		for(int i=0;i<this.hideViewInfoList.size();i++){
			IYxrAndroidView hideViewInfo = (IYxrAndroidView)this.hideViewInfoList.get(i);
			hideViewInfo.setFormViewValue(valueMap);
		}
	}
	/**
	 * 初始化安卓界面ui
	 */
	private void initAndroidView(){
		String workFormUuid = this.carrier.workFormUuid.toString();
		// An empty uuid leaves the carrier empty until setCarrierViewInfo is called.
		if(workFormUuid.length()>0){
			//先从安卓缓存中读取
			YxrPermanentTableForm workForm = YxrAndroidFormCache.readWorkFormShow(workFormUuid);
			if(workForm!=null){
				this.initAndroidViewInfo(workForm);
			}else{
				// When no user is logged in, the uuid stays at the default value of a new
				// YxrPermanentString.
				YxrPermanentString curUserUuidPer = new YxrPermanentString();
				if(YxrAndroidViewUtil.authorUser!=null){
					curUserUuidPer.elementValue = YxrAndroidViewUtil.authorUser.uuid.toString();
				}
				final String curUserUuid = curUserUuidPer.elementValue;
				//缓存中没有时，异步从服务器读取
				YxrAndroidFormRequest formReadServer=new YxrAndroidFormRequest(){
					@Override
					protected void getWorkFormSuccess(YxrPermanentTableForm workForm) {
						// If the server returns no form, a message is printed and the carrier
						// stays empty.
						if(workForm==null){
							System.out.println("没有获取到展现，UUID="+workFormUuid);
							return ;
						}
						YxrAndroidSwingCarrier.this.initAndroidViewInfo(workForm);
					}
				};
				formReadServer.loadWorkFormFromServer(workFormUuid,curUserUuid);
			}
		}
	}
	/**
	 * 获取完成内容后，转变成安卓视图
	 */
	private void initAndroidViewInfo(final YxrPermanentTableForm workForm){
		//在界面线程中执行
		YxrAndroidSwingCarrier.this.post(new Thread(){
			@Override
			public void run() {
				//取得根据界面的模型。
				YxrPermanentView rootFormView = workForm.lowerView;
				// The upper-screen layout is used when the config reports an upper screen, and the
				// lower layout otherwise.
				if(YxrAndroidPlateConfig.isUpperScreen()){
					rootFormView = workForm.upperView;
				}
				//先清空
				YxrAndroidSwingCarrier.this.carrierInfo=null;
				YxrAndroidSwingCarrier.this.carrierView=null;
				YxrAndroidSwingCarrier.this.removeAllViews();
				//根据根界面模型创建安卓界面
				YxrAndroidSwingCarrier.this.carrierInfo = YxrAndroidViewUtil.getAndroidView(rootFormView,workForm);
				if(YxrAndroidSwingCarrier.this.carrierInfo!=null){
					// Unlike setCarrierViewInfo, this path applies no padding or margin and sizes
					// the view to the whole carrier rectangle.
					YxrAndroidSwingCarrier.this.carrierView = YxrAndroidSwingCarrier.this.carrierInfo.getAndroidView(YxrAndroidSwingCarrier.this.viewRect);
					if(YxrAndroidSwingCarrier.this.carrierView!=null){
						YxrAndroidSwingCarrier.this.addView(YxrAndroidSwingCarrier.this.carrierView);
						YxrAndroidSwingCarrier.this.carrierView.requestLayout();
					}
				}
			}
		});
	}
}
