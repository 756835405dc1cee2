/*
 * Builds and feeds an Android ImageView for an image form component. getAndroidView creates the
 * view once through getSelfAndroidView, which loads the image named by backImageName or viewValue
 * and wires click, long-press and zoom handlers. getViewMinSize works out the needed size from
 * fixed sizes, the scale setting, the image's own size or the row height. setFormViewValue later
 * swaps the image name and reloads it through loadImageInfo on the shared handler, and
 * getFormViewValue reports the current name under the model's uuid.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.popmenu.perform.YxrAndroidPopmenuZoomOutImage;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentImage;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

// 前端客户端图片组件
public class YxrAndroidComponentImage extends AYxrAndroidViewComponent{
	
	/** 对应图片值 */
	private String imgViewValue;
	
	/** 获取当前组件托管的视图组件，为Android的ImageView */
	public View getSelfAndroidView(YxrRectangle viewRect){
		
		// The view is built once and cached in androidView, so later calls ignore the new
		// viewRect.
		if(this.androidView != null){
			return this.androidView;
		}
		
		// 设定视图界面矩形
		this.viewRect=viewRect;
		
		Context context=YxrAndroidUIManager.getInstance().getRootActivity();
		ImageView imageView=new ImageView(context);
		this.androidView=imageView;
		imageView.setId(getAndroidViewId());
		
		// 取控件值
		this.imgViewValue=viewModel.backImageName.toString();
		// backImageName wins; viewValue is used only when backImageName is empty.
		if(imgViewValue.length()==0) imgViewValue=viewModel.viewValue.toString();
		// 异步加载图形图像
		if(imgViewValue.length()>0){
			// The load is posted to the view's queue, so it runs after the view is set up rather
			// than inside this call.
			imageView.post(new Thread(){
				@Override
				public void run() {
					Drawable d=YxrAndroidViewImage.getImageDrawable(imgViewValue,0L,true,-1,-1);
					imageView.setImageDrawable(d);
				}
			});
		}
		
		// 此代码，真正的线面显示开始
		// 是否可编辑
		boolean canEditable=viewModel.noManEdit.getBooleanValue();
		imageView.setEnabled(canEditable);
		// A view that is not editable gets no click, long-press or zoom handlers.
		if(!canEditable) return imageView;
		
		// 点击时间的处理
		// 是否定义了ClickAction行为
		boolean hasClickAction=viewModel.clickAction!=null&&viewModel.clickAction.actionUnitList!=null
				&&viewModel.clickAction.defineActionUnit();
		if(hasClickAction)
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction,viewModel,v);
			}
		});
		
		// 点击或长按查看大图
		final String[] imageNameArray={ imgViewValue };
		YxrPermanentViewComponentImage imageViewModel=(YxrPermanentViewComponentImage)viewModel;
		boolean zoomUpOrDown=imageViewModel.zoomUpOrDown.getBooleanValue();
		if(zoomUpOrDown){
			imageView.setLongClickable(true);
			imageView.setOnLongClickListener(new View.OnLongClickListener(){
				public boolean onLongClick(View v) {
					YxrAndroidPopmenuZoomOutImage popZoomOut=new YxrAndroidPopmenuZoomOutImage(imageNameArray);
					popZoomOut.showImageArray();
					return true;
				}
			});
			// A defined click action keeps the click; long-press still zooms, and plain click
			// zooms only when there is no action.
			if(!hasClickAction){
				imageView.setOnClickListener(new View.OnClickListener() {
					public void onClick(final View v) {
						YxrAndroidPopmenuZoomOutImage popZoomOut=new YxrAndroidPopmenuZoomOutImage(imageNameArray);
						popZoomOut.showImageArray();
					}
				});
			}
		}
		
		return imageView;
	}
	
	/** 获取当前组件托管的视图组件，为Android的ImageView */
	public View getAndroidView(YxrRectangle viewRect){
		// If getSelfAndroidView already built the view, the cached view is returned and
		// setViewVisible is not applied again.
		if(this.androidView != null){
			return this.androidView;
		}
		
		// 设定视图界面矩形
		this.viewRect=viewRect;
		
		View finalView=getSelfAndroidView(viewRect);
		setViewVisible(finalView);
		return finalView;
	}
	
	/** 计算组件需要的最小化外观尺寸大小 */
	public YxrDimension getViewMinSize(YxrDimension viewSize){
		int viewWidth=viewModel.viewWidth.getNumberIntValue(0);
		int viewHeight=viewModel.viewHeight.getNumberIntValue(0);
		// With both sizes fixed they are returned as is, so below at most one of them is positive.
		if(viewWidth>0&&viewHeight>0) return new YxrDimension(viewWidth,viewHeight);
		
		YxrPermanentViewComponentImage imageViewModel=(YxrPermanentViewComponentImage)viewModel;
		
		int imgWidth=0,imgHeight=0;
		double imageRate=0.0;
		int defaultRowHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// 检查是否有填写固定高度设置
		if(imageRate==0.0){
			int imgScaleWidth=imageViewModel.imageScaleWidth.getNumberIntValue(0);
			int imgScaleHeight=imageViewModel.imageScaleHeight.getNumberIntValue(0);
			if(imgScaleWidth>0&&imgScaleHeight>0){
				// For example, a scale of 400 by 200 gives a width-to-height rate of 2.0.
				imageRate=1.0*imgScaleWidth/imgScaleHeight;
			}
		}
		// 检查是否需要真正取图片
		if(imageRate==0.0){
			String imgViewValue=viewModel.backImageName.toString();
			if(imgViewValue.length()==0) imgViewValue=viewModel.viewValue.toString();
			if(imgViewValue.length()>0){
				// This loads the image only to read its intrinsic size, when no scale setting
				// exists.
				Drawable d=YxrAndroidViewImage.getImageDrawable(imgViewValue,0L,true,-1,-1);
				if(d!=null){
					imgWidth=d.getIntrinsicWidth();
					imgHeight=d.getIntrinsicHeight();
					imageRate=1.0*imgWidth/imgHeight;
				}
			}
		}
		// 如果最终无法确定宽高比，就按1:1的正方形
		if(imageRate==0.0) imageRate=1;
		// 按最终图片的高度比例计算宽度
		if(imageRate>0){
			// With viewHeight 120 and rate 2.0 the result is 240 by 120.
			if(viewHeight>0){ // 如果设置了最大高度，宽度直接按高度比例算
				imgHeight=viewHeight;
				imgWidth=(int)(imgHeight*imageRate);
			}else if(viewWidth>0){ // 最大宽度，也是直接按比例计算高度
				imgWidth=viewWidth;
				imgHeight=(int)(imgWidth/imageRate);
			}else{
				// 按设定的行高倍率计算图片大小
				boolean rowHeightScale=imageViewModel.rowHeightScale.getBooleanValue();
				if(rowHeightScale){
					// 检查如果有行高设定，就直接按行高比例计算图片大小
					double rowHeightValue=imageViewModel.rowHeightValue.getNumberDoubleValue(1.0);
					// If the row factor is not above 1e-6, the size stays at the image's intrinsic
					// size, or 0 by 0 if the rate came from the scale setting.
					if(rowHeightValue>1e-6){
						imgHeight=(int)(defaultRowHeight*rowHeightValue);
						imgWidth=(int)(imgHeight*imageRate);
					}
				}else{
					// 当上面设定的结果，还也无法满足当前限制要求时，按最高高度和宽度计算其大小
					imgWidth=viewSize.width;
					imgHeight=(int)(imgWidth/imageRate);
					if(imgHeight>viewSize.height){
						imgHeight=viewSize.height;
						imgWidth=(int)(imgHeight*imageRate);
					}
				}
			}
		}
		if(imageRate==0.0){
			if(viewWidth>0){
				int height=viewSize.height;
			}else if(viewHeight>0){
				int width=viewSize.width;
			}else{
				int width=viewSize.width;
				int height=viewSize.height;
			}
		}
		return new YxrDimension(imgWidth,imgHeight);
	}

	/** 组织当前完整界面的所有持久化数据视图 */
	public void getFormViewValue(Map valueMap){
		// The stored value is the name set at view creation or by the last setFormViewValue task
		// that has run.
		valueMap.put(viewModel.uuid, new YxrPermanentString(imgViewValue));
	}
	
	/** 设定当前完整界面的所有持久化数据视图 */
	public void setFormViewValue(Map valueMap){
		final YxrPermanentString txtPer=(YxrPermanentString)valueMap.get(viewModel.uuid);
		if(txtPer==null) return;
		String getTxtString=txtPer.toString();
		// A missing or empty value leaves the current image in place.
		if(getTxtString.length()==0) return;
		
		YxrAndroidHandler.getInstance().post(new Thread(){
			public void run() {
				String txtStr=txtPer.toString();
				// imgViewValue changes only when the posted task runs, so getFormViewValue called
				// before then still returns the old name.
				imgViewValue=txtStr;
				if(txtStr!=null&&txtStr.length()>0){
					loadImageInfo(txtStr);
				}
			}
		});
	}

	/** 装入图片并显示 */
	private void loadImageInfo(String txtStr){
		
		// 装入远程图片
		if(txtStr.length()>0){
			YxrPermanentViewComponentImage imgViewModel=(YxrPermanentViewComponentImage)viewModel;
			
			// 取图片是否从缓存中读取
			boolean imageFromCache=imgViewModel.imageFromCache.getBooleanValue();
			
			// 图片是否随用随取
			boolean imageRealCache=imgViewModel.imageRealCache.getBooleanValue();
			
			// 以YxrAndroidCacheTemporary保存读取过的远程服务器的图片信息
			if(imageFromCache==false&&imageRealCache==false){
				// When neither cache flag is set, the first load of a name records a marker under
				// CACHE_ plus the name and reads from the server; later loads of the same name are
				// treated as cached.
				Object tempObject=YxrAndroidCacheTemporary.getInstance().get("CACHE_"+txtStr);
				if(tempObject==null){
					// 保持一个空缓存
					YxrAndroidCacheTemporary.getInstance().put("CACHE_"+txtStr,"YXR-YMD-SYQ");
				}else{
					imageFromCache=true;
				}
			}
			
			// 打印消息，从远程存取的图片
			if(imageFromCache==false){
				System.out.println(">>>>loading image ["+txtStr+"] from server");
			}
			
			// This uses the ImageView created by getSelfAndroidView.
			ImageView imageView=(ImageView)androidView;
			// A name such as "a.png,x" becomes "a.png" and switches to loading from a file.
			int indexDot=txtStr.indexOf(",");
			if(indexDot!=-1) // 只取逗号前的部分作为图片名
				txtStr=txtStr.substring(0,indexDot);
			// -1 is passed when no scale size is set.
			int imageWidth=imgViewModel.imageScaleWidth.getNumberIntValue(-1);
			int imageHeight=imgViewModel.imageScaleHeight.getNumberIntValue(-1);
			if(indexDot==-1) // 非独立块模式
				YxrAndroidViewImage.setImageViewDrawable(txtStr,0L,imageView,imageFromCache,imageWidth,imageHeight);
			else  // 独立块模式，从文件名中取图片
				YxrAndroidViewImage.setImageViewFromFile(txtStr,imageView,imageFromCache,imageWidth,imageHeight);
		}
	}

}
