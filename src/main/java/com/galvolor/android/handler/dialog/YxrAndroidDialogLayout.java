/*
 * Builds and shows a modal dialog inside one of two shared full-screen absolute layouts, chosen by
 * useDialogPane, and tears it down again. handlerMessage sizes the title, message and button bands
 * through overridable getters, centres a bordered outline on screen, and asks the fill methods to
 * place views in an inner layer that stays hidden until a scale-up animation ends. Subclasses
 * change the message band by overriding getMessageHeight and fillMessageView together, and react
 * to the buttons through pressOkButton and pressNoButton. A button click closes the container
 * first and then calls its hook; closeDialogLayout clears the DIALOG_HAS_POPUP flag that
 * handlerMessage sets.
 */
package com.galvolor.android.handler.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidDialogContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidMessage;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;
import com.galvolor.android.view.swing.YxrAndroidViewButton;
import com.galvolor.size.YxrDimension;

/**
 * 面板内一层布局基本类
 * 
 */
public class YxrAndroidDialogLayout extends YxrAndroidMessage {
	
	/**
	 * 标题行高度相对默认行高的倍数
	 */
	public static final double ROW_HEIGHT_RATE = 1.2;
	
	/**
	 * Spacing in pixels used as the margin around every band and between the two buttons; read
	 * once when the object is built.
	 */
	protected int viewGrap = YxrAndroidDialogContent.getViewGrapInt();

	/**
	 * Always 1 or 2 after construction; 2 adds the cancel button and splits the button width.
	 */
	protected int buttonCount;
	protected String title;
	protected String okButtonText = "确定";
	protected String noButtonText = "取消";
	/**
	 * 窗口是否使用动态窗口的定义
	 */
	protected boolean useDialogPane;
	
	/**
	 * 
	 * @param title 消息框标题
	 * @param buttonCount 按钮数目（目前支持1-2个）
	 * @param usePopupPane 是否使用动态窗口
	 */
	public YxrAndroidDialogLayout(String title,int buttonCount,boolean usePopupPane){
		this.title = title;
		// Clamps the count to the supported range: 0 or a negative number becomes 1, and 3 or more
		// becomes 2.
		if(buttonCount <=0){
			buttonCount =1;
		}else if(buttonCount >2){
			buttonCount = 2;
		}
		this.buttonCount = buttonCount;
		useDialogPane = usePopupPane;
	}
	
	/**
	 * 
	 * @param title 消息框标题
	 * @param buttonCount 按钮数目（目前支持1-2个）
	 */
	public YxrAndroidDialogLayout(String title, int buttonCount) {
		// Defaults to the dynamic dialog container.
		this(title,buttonCount,true);
	}
	
	/**
	 * 设置按钮的文本，如不设置，默认为“确定”和“取消”
	 * @param okBtnText
	 * @param noBtnText
	 */
	public void setButtonText(String okBtnText,String noBtnText){
		// Takes effect only if called before handlerMessage, since fillButtonView reads these
		// texts when it builds the buttons.
		okButtonText = okBtnText;
		noButtonText = noBtnText;
	}

	@Override
	public void handlerMessage() {
		//设置已经弹出对话框的标记
		DIALOG_HAS_POPUP = true;
		
		//获取对应窗口模型
		YxrAndroidLayoutAbsolute infoView = null;
		if(useDialogPane){
			//动态窗口
			infoView = YxrAndroidUIManager.getInstance().getDialogViewGroup();
		}else{
			//静态窗口
			infoView = YxrAndroidUIManager.getInstance().getInfoViewGroup();
		}
		// Both containers are shared through YxrAndroidUIManager, so the layer is raised above its
		// siblings and any views left by an earlier dialog are removed before reuse.
		infoView.bringToFront();
		infoView.removeAllViews();
		// Making the full-screen container clickable and focusable lets it take touches that would
		// otherwise reach the views underneath while the dialog is up.
		infoView.setFocusable(true);
		infoView.setClickable(true);
		infoView.setFocusableInTouchMode(true);
		infoView.setVisibility(View.VISIBLE);
		infoView.setBackgroundColor(YxrAndroidDialogContent.getScreenBackColor());
		YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
		// The container is stretched over the whole screen so its background colour covers
		// everything behind the dialog.
		LayoutParams viewParams = new LayoutParams(0, 0, screenSize.width, screenSize.height);
		infoView.setLayoutParams(viewParams);
		
		Activity context = YxrAndroidUIManager.getInstance().getRootActivity();
		final int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		
		//计算各部分的高度
		final int titleHeight = getTitleHeight(dialogWidth);
		int messageHeight = getMessageHeight(dialogWidth);
		int buttonHeight = getButtonHeight(dialogWidth);
		
		// Five gaps: above the title, between title and message, between message and the button
		// band, and one above and one below the buttons inside that band. Example: gap 10, title
		// 48, message 40, button 40 gives 50 + 128 = 178.
		final int dialogHeight = viewGrap + titleHeight + viewGrap + 
			messageHeight + viewGrap + viewGrap + buttonHeight + viewGrap;
		
		// Centres the dialog; a 720 x 1280 screen and a 600 x 178 dialog give left 60 and top 551.
		int dialogLeft = screenSize.width / 2 - dialogWidth / 2;
		int dialogTop = screenSize.height / 2 - dialogHeight / 2;
		//边框
		final YxrAndroidLayoutAbsolute outlineLayer = new YxrAndroidLayoutAbsolute(context);
		int strokeColor = YxrAndroidDialogContent.getDialogBorderColor();
		int fillColor = YxrAndroidDialogContent.getDialogBackColor();
		// The outline layer carries the border drawable and is the view that animates.
		Drawable layerDrawable= AYxrAndroidView.getViewBorderDrawable(strokeColor, fillColor);
		outlineLayer.setBackgroundDrawable(layerDrawable);
		LayoutParams outlineLayerParam = new LayoutParams
			(dialogLeft, dialogTop, dialogWidth, dialogHeight);
		infoView.addView(outlineLayer, outlineLayerParam);
		
		//填充框
		final YxrAndroidLayoutAbsolute layer = new YxrAndroidLayoutAbsolute(context);
		// The colour has an alpha of zero, so the inner layer is transparent and the outline's
		// fill colour shows through it.
		layer.setBackgroundColor(0xFFFFFF);
		LayoutParams layerParam = new LayoutParams
			(0, 0, dialogWidth, dialogHeight);
		outlineLayer.addView(layer, layerParam);
		// Hidden until the animation ends, so only the bordered frame is seen growing and the
		// content appears at full size.
		layer.setVisibility(View.INVISIBLE);
		
		//计算相关组件位置，并加入到容器类中
		int viewTop = viewGrap;
		//标题
		fillTitleView(layer, viewTop, titleHeight);
		// viewTop tracks the top of each band as the bands are stacked.
		viewTop = viewTop + titleHeight + viewGrap;
		//消息框
		fillMessageView(layer, viewTop, messageHeight);
		viewTop = viewTop + messageHeight + viewGrap;
		//按钮区
		YxrAndroidLayoutAbsolute buttonLayer = new YxrAndroidLayoutAbsolute(context);
		int buttonColor = YxrAndroidDialogContent.getButtonAreaColor();
		boolean[] cornerFlags = new boolean[4];
		cornerFlags[2] = true;
		cornerFlags[3] = true;
		Drawable buttonDrawable = AYxrAndroidView.getViewDefineBorderDrawable(buttonColor, buttonColor, cornerFlags);
		buttonLayer.setBackgroundDrawable(buttonDrawable);
		// The band's top equals the running viewTop and its height includes the gaps above and
		// below the buttons, so with the numbers above it spans 118 to 178 and ends exactly at the
		// dialog's bottom edge.
		LayoutParams buttonParam = new LayoutParams
			(0, viewGrap + titleHeight + viewGrap + messageHeight + viewGrap, dialogWidth, viewGrap + buttonHeight + viewGrap);
		layer.addView(buttonLayer, buttonParam);
		// Button positions are relative to the band, so their top is one gap below the band's top.
		fillButtonView(buttonLayer, viewGrap, buttonHeight);
		
		//显示动画
		Animation animation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
			dialogWidth / 2,dialogHeight / 2);
		// The scale runs from 20% to full size about the dialog's centre, given in pixels relative
		// to the outline layer; the duration comes from the dialog settings.
		animation.setDuration(YxrAndroidDialogContent.getDialogAnimationDuration());
		animation.setAnimationListener(new AnimationListener(){
			public void onAnimationEnd(Animation animation) {
				// Reveals the content only once the outline has reached full size.
				layer.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
			
		});
		outlineLayer.startAnimation(animation);
	}
	
	/**
	 * 计算标题区高度
	 */
	protected int getTitleHeight(int dialogWidth){
		int viewHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// The title band is 1.2 default rows, truncated; a 40 px row gives 48.
		return (int)(viewHeight * ROW_HEIGHT_RATE);
	}
	
	/*
	 * 填充标题及分隔区
	 */
	protected void fillTitleView(YxrAndroidLayoutAbsolute layer,int viewTop,int titleHeight){
		Activity context = YxrAndroidUIManager.getInstance().getRootActivity();
		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		
		//图标
		ImageView logoImage = new ImageView(context);
		logoImage.setImageResource(R.drawable.yxrdialogicon);
		// The logo is a square one row high at the left margin, centred vertically in the title
		// band: with title 48 and row 40 its top is 4.
		LayoutParams logoParam = new LayoutParams(viewGrap,titleHeight / 2  - rowHeight / 2,
				rowHeight,rowHeight);
		layer.addView(logoImage, logoParam);
		
		//标题
		TextView titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		titleView.setText(title);
		titleView.setTextSize(YxrAndroidDialogContent.getDialogTitleSize());
		titleView.setBackgroundColor(0xFFFFFF);
		titleView.setTextColor(YxrAndroidDialogContent.getDialogTitleColor());
		// The title text starts after the logo with one gap on each side of it and stops one gap
		// before the right edge; with width 600, gap 10 and row 40 it spans x 60 to 590.
		LayoutParams titleParam = new LayoutParams
			(viewGrap + rowHeight + viewGrap, 0, 
				dialogWidth - viewGrap - rowHeight - viewGrap - viewGrap, titleHeight);
		layer.addView(titleView, titleParam);

		
		//底部分隔线条
		TextView lineView = new TextView(context);
		lineView.setBackgroundColor(YxrAndroidDialogContent.getDialogSeparatorLineColor());
		// A one-pixel line placed halfway into the gap below the title band, across the full
		// dialog width.
		LayoutParams lineParam = new LayoutParams
			(0, viewGrap / 2 + titleHeight,dialogWidth, 1);
		layer.addView(lineView,lineParam);
	}
	
	/**
	 * 计算消息区高度
	 */
	protected int getMessageHeight(int dialogWidth){
		// One default row here; subclasses override this to fit their content.
		return YxrAndroidUIManager.getInstance().getDefaultRowHeight();
	}
	
	/*
	 * 填充消息显示的地方
	 */
	protected void fillMessageView(YxrAndroidLayoutAbsolute layer,int viewTop,int messageHeight){
		//do nothing
	}
	
	/**
	 * 计算按钮高度
	 */
	protected int getButtonHeight(int dialogWidth){
		return YxrAndroidUIManager.getInstance().getDefaultRowHeight();
	}
	
	/*
	 * 填充按钮
	 * buttonLayer 要填充的布局层
	 * viewTop 版面上部高度位置
	 * buttonHeight 按钮高度
	 */
	protected void fillButtonView(YxrAndroidLayoutAbsolute buttonLayer,int viewTop,int buttonHeight){
		Activity context = YxrAndroidUIManager.getInstance().getRootActivity();
		int dialogWidth = YxrAndroidDialogContent.getDialogWidth();
		// One button spans the width minus both margins; two buttons share the width minus three
		// gaps. Example: width 600, gap 10 gives one button 580 wide or two buttons of 285 each.
		int buttonWidth = dialogWidth - viewGrap - viewGrap;
		if(this.buttonCount == 2){
			buttonWidth = (dialogWidth - viewGrap - viewGrap - viewGrap) / 2;
		}
		//确定按钮
		YxrAndroidViewButton okButton = new YxrAndroidViewButton(context);
		okButton.setText(okButtonText);
		LayoutParams okBtnParam = new LayoutParams(viewGrap, viewTop, 
			buttonWidth , buttonHeight);
		buttonLayer.addView(okButton, okBtnParam);
		okButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				// The click goes through innerOkButton so the dialog is closed before the subclass
				// hook runs.
				innerOkButton();
			}
		});
		//取消按钮
		if(this.buttonCount == 2){
			YxrAndroidViewButton noButton = new YxrAndroidViewButton(context);
			noButton.setText(noButtonText);
			// The cancel button sits one gap to the right of the OK button: x 305 to 590 in the
			// example, leaving a 10 px right margin.
			LayoutParams noBtnParam = new LayoutParams(viewGrap + buttonWidth + viewGrap,
				viewTop, buttonWidth , buttonHeight);
			buttonLayer.addView(noButton, noBtnParam);
			noButton.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view) {
					innerNoButton();
				}
			});
		}	
	}
	
	/*
	 * 按下确定按钮的处理
	 */
	protected void innerOkButton(){
		// Closes first, so the shared container is queued for clearing and DIALOG_HAS_POPUP is
		// already false when pressOkButton runs.
		closeDialogLayout();
		pressOkButton();
	}
	
	/*
	 * 按下取消按钮的处理
	 */
	protected void innerNoButton(){
		// Same order as innerOkButton, ending in pressNoButton.
		closeDialogLayout();
		pressNoButton();
	}
	
	/**
	 * 按下确定按钮后应该调用的动作，子类可以重写该方法
	 */
	protected void pressOkButton(){
		
	}
	
	/**
	 * 按下取消按钮后应该调用的动作，子类可以重写该方法
	 */
	protected void pressNoButton(){
		
	}
	
	/**
	 * 关闭对话框
	 */
	public void closeDialogLayout(){
		YxrAndroidLayoutAbsolute tmpView = null;
		// Must pick the same container handlerMessage used, so it relies on useDialogPane being
		// unchanged since the dialog was shown.
		if(useDialogPane){
			tmpView = YxrAndroidUIManager.getInstance().getDialogViewGroup();
		}else{
			tmpView = YxrAndroidUIManager.getInstance().getInfoViewGroup();
		}
		final YxrAndroidLayoutAbsolute infoView = tmpView;
		// View.post only queues the Runnable's run() on the UI thread and the Thread object is
		// never started, so the clearing runs on the UI thread even when this method is called
		// from another thread.
		infoView.post(new Thread(){

			public void run() {
				// Transparent background, no children and no focus or clicks, so the hidden
				// container stops taking touches.
				infoView.setBackgroundColor(0xFFFFFF);
				infoView.removeAllViews();
				infoView.setFocusable(false);
				infoView.setClickable(false);
				infoView.setFocusableInTouchMode(false);
				infoView.setVisibility(View.INVISIBLE);
			}
			
		});
		
		//清空对话框的弹出标记
		DIALOG_HAS_POPUP = false;
	}

}
