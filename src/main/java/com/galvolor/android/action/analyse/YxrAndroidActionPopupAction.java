/*
 * Builds and shows a popup menu of actions in one of three layouts (stacked buttons, a scrolling
 * list, or an icon grid), picked on each call from the action unit's popupShowStyle.
 * executeAndroidAction copies the unit's parameters into fields. The chosen popupFor method then
 * lays out child views in an absolute layout and hands that layout, with the direction and a size,
 * to the shared popup-menu message, which the handler shows. Tapping an item only stores its
 * action in clickPopupAction and hides the menu. The popup listener's afterHidePopupMenu then runs
 * that action's units and clears the field.
 */
package com.galvolor.android.action.analyse;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.popmenu.YxrAndroidPopmenuMessage;
import com.galvolor.android.handler.popmenu.listener.IYxrAndroidPopupListener;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.adapter.YxrAndroidAdapterPopupList;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitPopupAction;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.size.YxrDimension;

import java.util.List;
import java.util.Map;

/**
 * The fields are overwritten on every executeAndroidAction call and read later by the layout
 * methods and the listeners, so an instance holds the state of one menu at a time.
 */
public class YxrAndroidActionPopupAction extends AYxrAndroidActionAnalyse {
	
	//注意：popupShowStyle为弹出菜单的类型(0:按钮类型[竖向排布]，1：列表类型，2：九宫格样式)
	private int popupDirection;//弹出方向
	private int popupShowStyle;//弹出样式
	private int popupBackColor;//背景颜色
	private int popupTextColor;//文字颜色
	private List actionList;
	/**
	 * Margin in pixels around and between items; for example, buttons start at (5,5) and each next
	 * button starts at the previous y plus the row height plus 5.
	 */
	private int grapInt = 5;//间隔
	
	//按钮的正常和被点击的样式
	private Drawable normalDrawable;
	private Drawable pressedDrawable;
	/**
	 * Set by clickToExecuteAction and consumed, then reset to null, in afterHidePopupMenu; null
	 * means the menu was closed without a choice.
	 */
	private YxrPermanentAction clickPopupAction;
	
	public YxrAndroidActionPopupAction(){
		
		YxrAndroidUIManager.getInstance().getRootActivity();
		// Both drawables share the grey border, with a white fill when normal and a blue fill when
		// pressed; every StateListDrawable from addStateDrawable reuses these same two objects.
		normalDrawable = AYxrAndroidView.getViewBorderDrawable(0xffaaaaaa, 0xffffffff);
		pressedDrawable = AYxrAndroidView.getViewBorderDrawable(0xffaaaaaa, 0xff0066cc);
	}

	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paraMap,List remainActionList,YxrPermanentView actView) {
		//获取参数
		YxrPermanentActionUnitPopupAction popupAction = (YxrPermanentActionUnitPopupAction) actionUnit;
		// Every layout method casts each element to YxrPermanentAction, so the list must hold only
		// that type.
		actionList = popupAction.popupActionList.elementValue;
		// The layout methods treat directions 2 and 3 as side popups, sized by width, and
		// directions 0 and 1 as top or bottom popups, sized by height.
		popupDirection = popupAction.popupDirection.getNumberIntValue(0);
		popupShowStyle = popupAction.popupShowStyle.getNumberIntValue(0);
		// Colours are ARGB ints; 0xffffffff is opaque white and 0xff000000 is opaque black.
		popupBackColor = popupAction.popupBackColor.getNumberIntValue(0xffffffff);
		popupTextColor = popupAction.popupTextColor.getNumberIntValue(0xff000000);
		
		//按类型弹出菜单并返回
		if(popupShowStyle ==0){
			popupForButton();
		}else if(popupShowStyle == 1){
			popupForListForm();
		}else if(popupShowStyle == 2){
			popupForIconShow();
		}
		
		// A popupShowStyle other than 0, 1 or 2 shows no menu, yet this still returns
		// EXECUTE_SUCCESS.
		return "EXECUTE_SUCCESS";

	}

	
	//按钮形式菜单显示
	//(按钮类似，行索引)
	private void popupForButton() {
		
		//获取容器类
		Context rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		
		//准备设置容器
		YxrAndroidLayoutAbsolute contentView = new YxrAndroidLayoutAbsolute(rootActivity);
		contentView.setBackgroundColor(this.popupBackColor);//择设置背景色
		int x = grapInt;
		int y = grapInt;
		// Buttons span the screen minus both margins, e.g. a 720-wide screen gives 710.
		int w = screenSize.width-grapInt-grapInt;
		int h = rowHeight;
		int popHeight = 0;
		// For side popups popHeight carries the popup's width, and buttons are that width minus
		// both margins; e.g. a 720 screen that is not the upper screen gives 720*2/3+10 = 490, so
		// buttons are 480 wide.
		if(this.popupDirection == 2 || this.popupDirection == 3){
			w = this.getPopupLeftRightWidth(0);
			popHeight = w;
			w = popHeight - grapInt - grapInt;
		}
		
		//开始生成按钮并设置监听器
		//设置按钮点击时的颜色变化(按钮还是会随着宽度的变化而变化)
		//多个值的颜色变化
		int[][] textStateSet = new int[][]{
				new int[]{ android.R.attr.state_pressed,android.R.attr.state_enabled },
				new int[]{}
			};
			// ColorStateList uses the first state set that matches, and the empty set matches any
			// state, so the pressed row must come first; pressed text is white, otherwise it is
			// popupTextColor.
			int[] textColor = new int[]{0xffffffff,this.popupTextColor};
			ColorStateList textColorStates = new ColorStateList(textStateSet, textColor);
		
		
		// One button per action, stacked downward with no scrolling; an empty list leaves the
		// container empty.
		for(int k=0;k<actionList.size();k++){
			YxrPermanentAction act = (YxrPermanentAction) actionList.get(k);
			String actName = act.toString();
			
			Button actionButton = new Button(rootActivity);
			actionButton.setText(actName);
			actionButton.setTextColor(textColorStates);// 普通颜色+按下颜色
			//StateListDrawable按钮效果定制类
			actionButton.setBackgroundDrawable(addStateDrawable(android.R.attr.state_pressed));// 普通背景+按下背景
			//设置监听器
			actionButton.setOnClickListener(new YxrButtonClickListener(act));
			
			
			//放置按钮
			YxrAndroidLayoutAbsolute.LayoutParams tmpParam = new YxrAndroidLayoutAbsolute.LayoutParams(x, y, w, h);
			contentView.addView(actionButton, tmpParam);
			
			// After the loop y includes the bottom margin; e.g. 3 buttons of height 40 give y = 5
			// + 3*45 = 140.
			y = y + h+grapInt;
		}
		
		// Top and bottom popups use the stacked height; side popups keep the width set above; any
		// other direction leaves 0.
		if(this.popupDirection==0 || this.popupDirection==1){
			popHeight = y;
		}
		
		
		//生成好页面调用显示（相对于当前光标点显示）
		YxrAndroidPopmenuMessage popmsg = YxrAndroidPopmenuMessage.getInstance();
		// getInstance returns one shared message, so its view, direction, size and listener are
		// replaced each time a menu is shown.
		popmsg.setPopupInfo(contentView, popupDirection, popHeight);
		popmsg.setPopupListener(new YxrPopupActionListner());
		//显示
		YxrAndroidHandler.getInstance().toldMessage(popmsg);
		
	}
	
	//自定义按钮监听器
	private class YxrButtonClickListener implements View.OnClickListener{
		private YxrPermanentAction act;
		public YxrButtonClickListener(YxrPermanentAction act ){
			this.act = act;
		}
		/**
		 * This does not run the action directly; it stores it and hides the menu.
		 */
		public void onClick(View v) {
			clickToExecuteAction(act);
		}
		
	}
	
	//提前定义好按钮透明态，触碰态
	private StateListDrawable addStateDrawable(int idPressed) {
		// The pressed state is added first; the negated id matches when that state is absent, so
		// it serves as the normal look.
		StateListDrawable stateDrawable = new StateListDrawable();
		stateDrawable.addState(new int[]{idPressed}, pressedDrawable);
		stateDrawable.addState(new int[]{-idPressed}, normalDrawable);
		
		return stateDrawable;
	}
	
	//列表形式显示
	private void popupForListForm() {
		//准备设置容器
		Context rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// List rows are 1.6 times the default row height, e.g. 50 gives 80.
		int textHeight = (int) (rowHeight*1.6);
		
		YxrAndroidLayoutAbsolute contentView = new YxrAndroidLayoutAbsolute(rootActivity);
		contentView.setBackgroundColor(this.popupBackColor);//择设置背景色
		int x = grapInt;
		int y = grapInt;
		int w = screenSize.width;
		// Total list height is row height times item count, capped at two-thirds of the screen;
		// e.g. 12 rows of 80 on a 1280 screen give 960, cut to 853, and the ListView scrolls the
		// rest.
		int h = textHeight*this.actionList.size();
		int popHeight = h;
		if(h>screenSize.height*2/3){
			h = screenSize.height*2/3;
			popHeight = h;
		}
		if(this.popupDirection == 2 || this.popupDirection == 3){
			int imgW = rowHeight*2/3;
			w = this.getPopupLeftRightWidth(imgW);
			popHeight = w;
			w = popHeight - grapInt - grapInt;
			// Side lists take the full screen height, while popHeight holds the width.
			h = screenSize.height;
		}
		
		//添加拖动列表栏
		ListView listView = new ListView(rootActivity);
		YxrAndroidAdapterPopupList adapter = new YxrAndroidAdapterPopupList(this.actionList,this.popupTextColor,textHeight);
		listView.setAdapter(adapter );
		listView.setDividerHeight(10);//设置分隔条高
		listView.setDivider(rootActivity.getResources().getDrawable(R.drawable.list_divider));
		// A transparent selector means a tapped row shows no highlight colour.
		listView.setSelector(new ColorDrawable(0x00000000));//点击时的颜色
		// The cache colour hint matches the popup background used behind the rows.
		listView.setCacheColorHint(popupBackColor);//底色
		//放置列表
		YxrAndroidLayoutAbsolute.LayoutParams tmpParam = new YxrAndroidLayoutAbsolute.LayoutParams(x, y, w, h);
		contentView.addView(listView, tmpParam);
		
		//添加点击选择后的监听事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView adapterView,
					View view, int index, long id) {
				YxrPermanentAction act = (YxrPermanentAction) actionList.get(index);
				// A null entry is skipped, so tapping it leaves the menu open.
				if(act !=null){
					clickToExecuteAction(act);
				}
			}
		});
		
		//生成好页面调用显示（相对于当前光标点显示）
		YxrAndroidPopmenuMessage popmsg = YxrAndroidPopmenuMessage.getInstance();
		popmsg.setPopupInfo(contentView, popupDirection, popHeight);
		popmsg.setPopupListener(new YxrPopupActionListner());
		//显示
		YxrAndroidHandler.getInstance().toldMessage(popmsg);
	}
	
	//九宫格形式显示(带图片)
	private void popupForIconShow() {
		//准备设置容器
		Context rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		
		YxrAndroidLayoutAbsolute contentView = new YxrAndroidLayoutAbsolute(rootActivity);
		contentView.setBackgroundColor(this.popupBackColor);//择设置背景色
		int rowCnt = actionList.size();
		
		int x = grapInt;
		// Items start three margins down from the top, e.g. 15.
		int y = grapInt+grapInt+grapInt;
		int imgW = screenSize.width-grapInt-grapInt;
		// The icon side is one-sixth of the usable width, e.g. (720-10)/6 = 118.
		imgW = imgW/6;
		// Each cell width divides the usable width by the item count, so all items fit on one row.
		// An empty actionList is treated as one item here.
		int rowW = (screenSize.width-grapInt-grapInt)/Math.max(rowCnt, 1);
		// Top and bottom height is the top offset plus icon, label row and one margin, e.g.
		// 15+118+50+5 = 188.
		int popHeight = y+imgW+rowHeight+grapInt;
		if(this.popupDirection == 2 || this.popupDirection == 3){
			// For side popups popHeight carries the width: the larger of the icon side and the
			// cell width, plus a margin on each side.
			popHeight = Math.max(imgW, rowW);
			popHeight = grapInt+popHeight+grapInt;
		}
		
		for(int k=0;k<actionList.size();k++){
			YxrPermanentAction act = (YxrPermanentAction) actionList.get(k);
			String actName = act.toString();
			Drawable imgDrawable = YxrAndroidViewImage.getImageDrawable(act.actionImageName.toString(), 0L, true,-1, -1);
			
			//图标设置及放置
			ImageView imgView = new ImageView(rootActivity);
			imgView.setImageDrawable(imgDrawable);
			
			//计算其坐标并放置
			YxrAndroidLayoutAbsolute.LayoutParams imgParam = new YxrAndroidLayoutAbsolute.LayoutParams(x+rowW/2-imgW/2, y, imgW, imgW);
			contentView.addView(imgView, imgParam);
			imgView.setOnClickListener(new YxrButtonClickListener(act));
			
			//文字设置及放置
			TextView rowTextView = new TextView(rootActivity);
			rowTextView.setBackgroundColor(0x00ffffff);
			rowTextView.setTextSize(YxrAndroidUIManager.getInstance().getDefaultTextSize());
			rowTextView.setText(actName);
			rowTextView.setGravity(33);
			rowTextView.setTextColor(this.popupTextColor);//字体不同色
			// The label sits under the icon, spans the whole cell and is one default row high;
			// both the icon and the label trigger the same action.
			YxrAndroidLayoutAbsolute.LayoutParams tmpParam = new YxrAndroidLayoutAbsolute.LayoutParams(x, y+imgW, rowW, rowHeight);
			contentView.addView(rowTextView, tmpParam);
			rowTextView.setOnClickListener(new YxrButtonClickListener(act));
			
			// Top and bottom popups advance one cell to the right for each item.
			if(this.popupDirection==0 || this.popupDirection==1){
				x = x+ rowW;
				if(k>0 && k%rowCnt==0){
					x = grapInt;
					y = y+imgW+rowHeight+grapInt;
					popHeight = y;
				}
			}else{
				// Side popups stack each item below the previous one and keep x unchanged.
				y = y+imgW+rowHeight+grapInt;
			}
			
		}
		
		//生成好页面调用显示（相对于当前光标点显示）
		YxrAndroidPopmenuMessage popmsg = YxrAndroidPopmenuMessage.getInstance();
		popmsg.setPopupInfo(contentView, popupDirection, popHeight);
		popmsg.setPopupListener(new YxrPopupActionListner());
		//显示
		YxrAndroidHandler.getInstance().toldMessage(popmsg);
		
	}
	
	//获取左右布局时的预计宽度
	private int getPopupLeftRightWidth(int otherWidth){
		// Returns 320 on the upper screen; otherwise two-thirds of the screen width plus both
		// margins, e.g. 1080 gives 730.
		int w =320;
		
		//如果是上层窗口设置默认宽度
		boolean isUpperView = YxrAndroidPlateConfig.isUpperScreen();
		if(isUpperView){
			w = 320;
		}else{
			YxrDimension screenSize = YxrAndroidUIManager.getInstance().getScreenSize();
			w = screenSize.width*2/3+grapInt+grapInt;
		}
		return w;
	}
	
	/**
	 * 按钮被点击时作用执行动作(1-隐藏菜单  2-并同步执行选中的动作)
	 * @param act
	 */
	private void clickToExecuteAction(YxrPermanentAction act){
		//按钮点击-直接隐藏并直接执行
		clickPopupAction = act;
		// The stored action runs later, from the listener's afterHidePopupMenu, so it executes
		// only after the menu is hidden.
		YxrAndroidPopmenuMessage.getInstance().hidePopupMenu();

	}
	
	private class YxrPopupActionListner implements IYxrAndroidPopupListener{
		public void beforeShowPopupMenu() {
			//设置父容器的透明度
			ViewGroup infoView = YxrAndroidUIManager.getInstance().getPopupViewGroup();
			// post queues the work on the view's UI thread; the Thread object serves only as the
			// Runnable and is never started. It dims the backdrop with half-transparent grey.
			infoView.post(new Thread(){
				public void run(){
					infoView.setBackgroundColor(0x803a3a3a);
				}
			});
			
		}

		public void afterShowPopupMenu() {
			
		}

		public void beforeHidePopupMenu() {
			
		}

		public void afterHidePopupMenu() {
			//若点击事件不为空，则在此时主动执行点击的动作
			
			//设置父容器的透明度
			ViewGroup infoView = YxrAndroidUIManager.getInstance().getPopupViewGroup();
			infoView.post(new Thread(){
				public void run(){
					// Clears the backdrop to fully transparent before the chosen action runs.
					infoView.setBackgroundColor(0x00ffffff);
				}
			});
			
			//设置后再执行点击动作
			if(clickPopupAction!=null && clickPopupAction.actionUnitList.elementValue.size()>0){
				YxrPermanentView viewModel = new YxrPermanentViewComponentButton();
				viewModel.clickAction.actionUnitList.elementValue.addAll(clickPopupAction.actionUnitList.elementValue);
				YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction,viewModel);
			}
			// Reset so that a later hide with no tap runs nothing.
			clickPopupAction = null;
		}
		
	}
}
