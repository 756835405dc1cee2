/*
 * Shows a single-line file field that lets the user take a photo or pick a file, previews it in
 * another image view, uploads the bytes to the server, and draws upload progress as a rounded bar
 * over the text. getAndroidView builds the view tree once through getSelfAndroidView and caches it
 * in androidView. A tap on the text or the icon opens a two-choice dialog that leads to
 * useCameraToCapture or selectImageFile. Both paths set uploadFileName if empty, show the data and
 * call sendFileInfo, whose YxrFileInfoSend callbacks update uploadPercent, uploading and
 * uploadBackColor and then post a repaint so onDraw redraws the bar.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.camera.YxrAndroidCameraTakePicture;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.file.YxrAndroidFileSelect;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogMessage;
import com.galvolor.android.handler.dialog.YxrAndroidDialogSingle;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.store.YxrAndroidCacheFile;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.file.YxrFileInfoSend;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentFileField;
import com.galvolor.size.YxrRectangle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class YxrAndroidComponentFileField extends AYxrAndroidViewComponent {
	/**
	 * ARGB colours for the progress bar: finished, failed and in progress; the top byte 0x80 makes
	 * each half transparent, so text under the bar still shows through.
	 */
	private static final int UPLOAD_ENDING_COLOR=0x8000FF00;
	private static final int UPLOAD_ERROR_COLOR=0x80FF0000;
	private static final int UPLOAD_NORMAL_COLOR=0x8088FF88;
	
	/**
	 * Labels for the choice dialog, paired by index with the codes in SELECT_VALUE_ARRAY;
	 * pressOkButton branches on the code "C" or "M", so both arrays must keep the same order and
	 * length.
	 */
	private static final String []SELECT_NAME_ARRAY={"从摄像头拍摄","从文件中选"};
	private static final String []SELECT_VALUE_ARRAY={"C","M"};
	
	private TextView nameField;
	private int uploadPercent=0;		//上传完成的百分比
	private int uploadBackColor=UPLOAD_NORMAL_COLOR;
	private boolean uploading=false;	//是否正在上传
	/**
	 * Server-side name for the upload: a uuid from getPermanentUuid, set on the first pick and
	 * kept for later picks; every upload error resets it to null, so the next pick gets a fresh
	 * one.
	 */
	private String uploadFileName;		//上传的文件名称
	
	/**
	 * Builds the field once as an absolute layout with the text view on the left and a square icon
	 * on the right, both inset by the Android padding; later calls return the cached androidView.
	 */
	public View getSelfAndroidView(YxrRectangle viewRect) {
		if(this.androidView!=null){
			return this.androidView;
		}
		Context context=YxrAndroidUIManager.getInstance().getRootActivity();
		nameField=new TextView(context){
			// The bar is drawn after super.onDraw, so it lies over the text, with corners rounded
			// by the border radius.
			public void onDraw(Canvas canvas){
				super.onDraw(canvas);
				Paint drawPaint=new Paint();
				//按上传进度绘制背景条
				if(uploadPercent>0){
					drawPaint.setColor(uploadBackColor);
					int left=0,top=0;
					int right=getRight();
					int bottom=getBottom();
					// Scales the right edge by the percent in integer math, e.g. a right edge of
					// 200 at 45% gives 0 + 200*45/100 = 90.
					right=left+(right-left)*uploadPercent/100;
					RectF outerRect=new RectF(left, top, right, bottom); 
					canvas.drawRoundRect(outerRect, getBorderRadius(), getBorderRadius(), drawPaint);
				}
			}
		};
		nameField.setId(getAndroidViewId());
		nameField.setSingleLine(true);
		nameField.setEllipsize(TextUtils.TruncateAt.END);
		nameField.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		int fontSize=YxrAndroidUIManager.getInstance().getDefaultTextSize();
		fontSize=viewModel.textFontSize.getNumberIntValue(fontSize);
		nameField.setTextSize(fontSize);
		if(viewModel.textFontBold.getBooleanValue()){
			nameField.getPaint().setFakeBoldText(true);
		}
		//空内容时显示的提示
		String toolTipText=viewModel.toolTipText.toString();
		if(toolTipText.length()>0){
			int foreColor=0xFFCCCCCC;
			nameField.setTextColor(foreColor);
			nameField.setText(toolTipText);
		}else{
			int foreColor=viewModel.textForeground.getNumberIntValue(0xFF000000);
			nameField.setTextColor(foreColor);
		}
		
		YxrAndroidLayoutAbsolute viewGroup=new YxrAndroidLayoutAbsolute(context);
		viewGroup.setId(getAndroidViewId());
		this.androidView=viewGroup;
		
		int rowHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		YxrRectangle paddingRect=viewModel.getPaddingRect();
		paddingRect=YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
	    // The icon is a square sized to the default row height less top and bottom padding, e.g.
	    // 40 - 4 - 4 = 32; the text view is narrowed by the same width so the two do not overlap.
	    int imageWidth=rowHeight-paddingRect.y-paddingRect.height;
		
		YxrAndroidLayoutAbsolute.LayoutParams fieldParam=new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x,
			paddingRect.y,viewRect.width-paddingRect.x-paddingRect.width-imageWidth,viewRect.height-paddingRect.y-paddingRect.height);
		viewGroup.addView(nameField,fieldParam);
		
		ImageView nameImage=new ImageView(context);
		nameImage.setImageResource(R.drawable.yxr_file_field);
		YxrAndroidLayoutAbsolute.LayoutParams imageParam=new YxrAndroidLayoutAbsolute.LayoutParams(
			viewRect.width-imageWidth-paddingRect.width,paddingRect.y,imageWidth,imageWidth);
		viewGroup.addView(nameImage,imageParam);
		
		// Click listeners, and so the choice dialog, are attached only when noManEdit is true;
		// otherwise the field only displays.
		boolean canEditable=viewModel.noManEdit.getBooleanValue();
		if(canEditable){
			nameField.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view) {
					selectFieldFunction();
				}
			});
			nameImage.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view) {
					selectFieldFunction();
				}
			});
		}
		
		return this.androidView;
	}
	
	/**
	 * Records viewRect, builds the views, then sets the background: a named image if backImageName
	 * is set, otherwise a border drawable whose border is grey when fileShowBorder is true and
	 * matches the background colour when it is false.
	 */
	public View getAndroidView(YxrRectangle viewRect) {
		if(this.androidView!=null){
			return this.androidView;
		}
		this.viewRect=viewRect;
		this.androidView=getSelfAndroidView(viewRect);
		String imageName=viewModel.backImageName.toString();
		if(imageName.length()==0){
			int backgroundColor=viewModel.backgroundColor.getNumberIntValue(0xFFFFFFFF);
			this.androidView.setBackgroundColor(backgroundColor);
		}
		if(imageName.length()>0){
			int imageSize=viewModel.backImageSize.getNumberIntValue(0);
			YxrAndroidViewImage.setViewBackDrawable(imageName,imageSize,this.androidView, true);
		}else{
			YxrPermanentViewComponentFileField fileViewModel=(YxrPermanentViewComponentFileField)viewModel;
			boolean showBorder=fileViewModel.fileShowBorder.getBooleanValue();
			if(showBorder){
				int backgroundColor=viewModel.backgroundColor.getNumberIntValue(0xFFFFFFFF);
				Drawable backDrawable=getViewBorderDrawable(0xFFCCCCCC, backgroundColor);
				this.androidView.setBackgroundDrawable(backDrawable);
			}else{
				int backgroundColor=viewModel.backgroundColor.getNumberIntValue(0xFFFFFFFF);
				Drawable backDrawable=getViewBorderDrawable(backgroundColor, backgroundColor);
				this.androidView.setBackgroundDrawable(backDrawable);
			}
		}
		setViewVisible(this.androidView);
		
		return this.androidView;
	}

	
	/**
	 * Reports the uploaded server name, not the displayed text; it is null before any pick and
	 * after a failed upload.
	 */
	public void getFormViewValue(Map valueMap) {
		nameField.getText().toString();
		valueMap.put(viewModel.uuid, new YxrPermanentString(uploadFileName));
	}

	/**
	 * Only the shown text changes; uploadFileName is left as it was. post runs the Runnable on the
	 * UI thread; the Thread object serves only as a Runnable and is never started.
	 */
	public void setFormViewValue(Map valueMap) {
		final YxrPermanentString fileNamePer=(YxrPermanentString)valueMap.get(viewModel.uuid);
		if(fileNamePer!=null){
			final String fileNameStr=fileNamePer.toString();
			nameField.post(new Thread(){
				public void run(){
					nameField.setText(fileNameStr);
				}
			});
		}
	}

	public void setViewTextColor(final int textColor) {
		nameField.post(new Thread(){
			public void run(){
				nameField.setTextColor(textColor);
			}
		});
	}

	public void setViewTextSize(final int textSize) {
		if(textSize>0){
			nameField.post(new Thread(){
				public void run(){
					nameField.setTextSize(textSize);
				}
			});
		}
	}

	public String getViewTextString() {
		return nameField.getText().toString();
	}
	
	/**
	 * Pressed drawable when the given state is set, normal drawable when it is absent (a negated
	 * state id means "not in this state").
	 */
	protected StateListDrawable addStateDrawable(int idPressed){
		StateListDrawable sd=new StateListDrawable();

		Drawable normalDrawable=getButtonNormalDrawable();
		Drawable pressedDrawable=getButtonPressDrawable();
		sd.addState(new int[]{idPressed}, pressedDrawable);
		sd.addState(new int[]{-idPressed}, normalDrawable);
		
		return sd;
	}

	/**
	 * Opens a single-choice dialog preselected on the camera entry; OK with no row chosen (index
	 * -1) does nothing.
	 */
	protected void selectFieldFunction(){
		YxrAndroidDialogSingle selectDialog=new YxrAndroidDialogSingle("选择", SELECT_NAME_ARRAY,
			SELECT_VALUE_ARRAY,SELECT_VALUE_ARRAY[0]){
			protected void pressOkButton() {
				if(selectItemIndex!=-1){
					String valueStr=value[selectItemIndex];
					if(valueStr.equals(SELECT_VALUE_ARRAY[0])){
						useCameraToCapture();
					}else if(valueStr.equals(SELECT_VALUE_ARRAY[1])){
						selectImageFile();
					}
				}
			}
		};
		YxrAndroidHandler.getInstance().toldMessage(selectDialog);
	}
	protected void useCameraToCapture(){
		YxrAndroidCameraTakePicture cameraTake=new YxrAndroidCameraTakePicture(){
			// Camera bytes arrive in this callback; all view work and the upload start are posted
			// to the UI thread. The shown name is "Image" plus the current time as yyyyMMddHHmmss
			// plus ".jpg".
			protected void afterGetPictureData(final byte[] data) {
				nameField.post(new Thread(){
					public void run(){
						if(uploadFileName==null||uploadFileName.length()==0){
							uploadFileName=AYxrPermanentObject.getPermanentUuid();
						}
						String imgName=(new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
						imgName="Image"+imgName+".jpg";
						nameField.setText(imgName);
						int foreColor=viewModel.textForeground.getNumberIntValue(0xFF000000);
						nameField.setTextColor(foreColor);
						showPreviewImage(data);
						sendFileInfo(data);
					}
				});
			}
		};
		cameraTake.startCameraDevice();
	}
	
	protected void selectImageFile(){
		// Browsing starts from the app's extended cache path.
		String filePath=YxrAndroidCacheFile.getExtendFilePath("");
		YxrAndroidFileSelect fileSelect=new YxrAndroidFileSelect(filePath, true){
			protected void afterSelectFileData(final byte[] data,final String fileName){
				// Restores the normal bar colour so a red bar from an earlier failure does not
				// carry over to the new upload.
				uploadBackColor=UPLOAD_NORMAL_COLOR;
				if(uploadFileName==null||uploadFileName.length()==0){
					uploadFileName=AYxrPermanentObject.getPermanentUuid();
				}
				nameField.post(new Thread(){
					public void run(){
						nameField.setText(fileName);
						int foreColor=viewModel.textForeground.getNumberIntValue(0xFF000000);
						nameField.setTextColor(foreColor);
						showPreviewImage(data);
						sendFileInfo(data);
					}
				});				
			}
		};
		fileSelect.showPaneToSelect();
	}
	
	/**
	 * Puts the picked bytes in the view named by fileImageView only if that setting is non-empty,
	 * the bytes decode to a drawable and the view found is an ImageView; in any other case the
	 * preview is left unchanged.
	 */
	private void showPreviewImage(byte []data){
		YxrPermanentViewComponentFileField fileModel=(YxrPermanentViewComponentFileField)viewModel;
		if(fileModel.fileImageView!=null){
			String fileImageView=fileModel.fileImageView.toString();
			if(fileImageView.length()>0){
				Drawable drawable=YxrAndroidViewImage.changeByteInfoToDrawable("camera_photo", data, -1, -1);
				if(drawable!=null){
					IYxrAndroidView androidView=YxrAndroidViewUtil.searchAndroidViewInfo(fileModel.fileImageView);
					if(androidView!=null){
						View prevView=androidView.getAndroidView(null);
						if(prevView instanceof ImageView){
							ImageView prevImgView=(ImageView)prevView;
							if(drawable!=null){
								prevImgView.setImageDrawable(drawable);
							}
						}
					}
				}
			}
		}
	}
	
	
	protected void sendFileInfo(byte []fileInfo){
		final YxrPermanentViewComponentFileField fileField=(YxrPermanentViewComponentFileField)viewModel;
		// Limit in bytes, 0 when unset, so with no limit every non-empty file is refused.
		// Oversized files get a dialog and are not sent, e.g. a limit of 204800 bytes shows 200 in
		// the KB message.
		int maxFileSize=fileField.fileUploadSize.getNumberIntValue(0);
		if(fileInfo.length>maxFileSize){
			YxrAndroidDialogMessage messageDialog=new YxrAndroidDialogMessage("不能超过"+maxFileSize/1024+"KB","提示");
			YxrAndroidHandler.getInstance().toldMessage(messageDialog);
		}else{
			// The server stores the file under uploadFileName, set before this method is reached.
			String fileName=uploadFileName;
			String serverIp=YxrAndroidCallServer.getInstance().serverIp;
			int serverPort=YxrAndroidCallServer.getInstance().serverPort;
			YxrFileInfoSend sendFile=new YxrFileInfoSend(fileInfo,maxFileSize,fileName,serverIp,serverPort){
				// Each error callback here does the same: toast the message, clear uploading and
				// uploadFileName, switch to the error colour and repaint; uploadPercent is not
				// reset, so the red bar stops where the upload stopped.
				protected void checkInfoError(String errorMsg) {
					YxrAndroidMessageToast msgToast=new YxrAndroidMessageToast(errorMsg);
					YxrAndroidHandler.getInstance().toldMessage(msgToast);
					uploading=false;
					uploadFileName=null;
					uploadBackColor=UPLOAD_ERROR_COLOR;
					nameField.post(new Thread(){
						public void run(){
							nameField.invalidate();
						}
					});
				}
				protected void connectServerError(String errorMsg) {
					YxrAndroidMessageToast msgToast=new YxrAndroidMessageToast(errorMsg);
					YxrAndroidHandler.getInstance().toldMessage(msgToast);
					uploading=false;
					uploadFileName=null;
					uploadBackColor=UPLOAD_ERROR_COLOR;
					nameField.post(new Thread(){
						public void run(){
							nameField.invalidate();
						}
					});
				}
				protected void requestUploadError(String errorMsg) {
					YxrAndroidMessageToast msgToast=new YxrAndroidMessageToast(errorMsg);
					YxrAndroidHandler.getInstance().toldMessage(msgToast);
					uploading=false;
					uploadFileName=null;
					uploadBackColor=UPLOAD_ERROR_COLOR;
					nameField.post(new Thread(){
						public void run(){
							nameField.invalidate();
						}
					});
				}
				protected void refuseFromServer() {
					YxrAndroidMessageToast msgToast=new YxrAndroidMessageToast("服务器拒绝接收");
					YxrAndroidHandler.getInstance().toldMessage(msgToast);
					uploading=false;
					uploadFileName=null;
					uploadBackColor=UPLOAD_ERROR_COLOR;
					nameField.post(new Thread(){
						public void run(){
							nameField.invalidate();
						}
					});
				}
				// Called when sending begins: progress is cleared, so the bar is hidden until the
				// first chunk is counted.
				protected void initialWhenSend() {
					uploadPercent=0;
					sendCount=0;
					uploading=true;
					uploadBackColor=UPLOAD_NORMAL_COLOR;
					nameField.post(new Thread(){
						public void run(){
							nameField.invalidate();
						}
					});
				}
				
				protected void uploadingFileInfo() {
					// Integer percent of chunks sent, using counters inherited from
					// YxrFileInfoSend, e.g. 3 of 8 gives 300/8 = 37.
					uploadPercent=sendCount*100/sendTotal;
					nameField.post(new Thread(){
						public void run(){
							nameField.invalidate();
						}
					});
				}
				protected void uploadFileError(String errorMsg) {
					YxrAndroidMessageToast msgToast=new YxrAndroidMessageToast(errorMsg);
					YxrAndroidHandler.getInstance().toldMessage(msgToast);
					uploading=false;
					uploadFileName=null;
					sendCount=sendTotal;
					uploadBackColor=UPLOAD_ERROR_COLOR;
					nameField.post(new Thread(){
						public void run(){
							nameField.invalidate();
						}
					});
				}
				// On success the configured click action runs first if it has any units; then the
				// UI thread marks the bar full in the finished colour.
				protected void uploadFileOver() {
					if(viewModel.clickAction!=null&&viewModel.clickAction.actionUnitList!=null){
						if(viewModel.clickAction.actionUnitList.elementValue.size()>0){
							YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
						}
					}
					nameField.post(new Thread(){
						public void run(){
							uploading=false;
							sendCount=sendTotal;
							uploadPercent=100;
							uploadBackColor=UPLOAD_ENDING_COLOR;
							nameField.postInvalidate();
						}
					});
				}
			};
			sendFile.start();
		}
	}
}
