/*
 * Builds a tabbed container: a horizontally scrollable header row of tab titles (optionally with
 * icons) and a moving highlight ("slide"), placed above or below a horizontally scrollable body in
 * which each child view takes one page-wide slot. setViewModel creates the child adapters, and
 * getSelfAndroidView lays everything out once and caches the result. Taps on a title or icon, and
 * a horizontal drag of the body, end in moveToTabLayer, which scrolls the body, animates the slide
 * and recolors the titles. preIndex holds the current tab across these paths; it is written back
 * to the model's tabIndex and exposed through getFormViewValue. Child data is loaded either all at
 * once or per tab on first visit, tracked in dataLoadMap.
 */
package com.galvolor.android.view.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.other.YxrAndroidComponentNevigation;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidViewScrollHor;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainerTabLayer;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidContainerTabLayer extends AYxrAndroidView {
	private YxrAndroidLayoutAbsolute tabHeadLayout;
	private YxrAndroidLayoutAbsolute tabBodyLayout;
	private TextView tabHeadSlideView;
	/**
	 * One title view per tab, indexed by tab; each view's id is set to its tab index so click
	 * handlers can recover it.
	 */
	private TextView tabHeadTitleView[];
	/**
	 * Icon views per tab; entries stay null when showTitleIcon is false, which the click wiring
	 * checks for.
	 */
	private TextView tabIconTitleView[];
	private YxrAndroidViewScrollHor scrollHead;
	private YxrAndroidViewScrollHor scrollBody;
	private int unselect_txt_color = Color.BLACK;
	private int selected_txt_color = Color.WHITE;
	/**
	 * Keys are Integer tab indexes, with the value true once that child's data is loaded; a
	 * missing key means not loaded yet.
	 */
	private Map dataLoadMap = new HashMap();
	/**
	 * Child adapters in the same order as the model's viewList, so a list index is also a tab
	 * index.
	 */
	private List viewInfoList = new ArrayList();
	private List viewCompList = new ArrayList();
	private Map actDoneMap = new HashMap();
	/**
	 * Current tab; -1 until getSelfAndroidView reads the model's tabIndex.
	 */
	private int preIndex = -1;
	/**
	 * True while a tab switch is animating; moveToTabLayer ignores new requests until
	 * onAnimationEnd clears it.
	 */
	private boolean isAnimation = false;
	/**
	 * Width of the header content: the tab area width, or cellWidth * tabCount when cells were
	 * widened to fit the longest title.
	 */
	private double totalWidth;
	private double cellWidth;
	private int pressX;
	private int moveX;
	/**
	 * Visible tab area width, which is also one body page; the body touch listener uses it to find
	 * where the current page should sit.
	 */
	private int scrollWidth;

	/**
	 * Adapters are recreated from the model on every call; the clear keeps repeated calls from
	 * piling up children.
	 */
	public void setViewModel(YxrPermanentView viewModel,
			YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);
		this.viewInfoList.clear();
		YxrPermanentViewContainerTabLayer tabLayer = (YxrPermanentViewContainerTabLayer) viewModel;
		for (int i = 0; i < tabLayer.viewList.elementValue.size(); i++) {
			YxrPermanentView childViewModel = (YxrPermanentView) tabLayer.viewList.elementValue
					.get(i);
			IYxrAndroidView childViewInfo = YxrAndroidViewUtil.getAndroidView(
					childViewModel, workForm);
			this.viewInfoList.add(childViewInfo);
		}
	}

	/**
	 * The first call builds the view tree and stores it in androidView; later calls return that
	 * same view whatever rect they pass.
	 */
	public View getSelfAndroidView(YxrRectangle viewRect) {
		if (this.androidView != null)
			return this.androidView;
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrPermanentViewContainerTabLayer tabLayer = (YxrPermanentViewContainerTabLayer) this.viewModel;
		YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
		viewGroup.setId(this.getAndroidViewId());
		// Stored before the tab count check, so an empty tab layer still caches and returns an
		// empty group.
		this.androidView = viewGroup;
		int tabCount = this.viewInfoList.size(); // TAB分类数
		if (tabCount <= 0)
			return this.androidView;
		// Starts on tab 0 when the model has no tabIndex value.
		this.preIndex = tabLayer.tabIndex.getNumberIntValue(0);
		this.unselect_txt_color = tabLayer.titleUnselectColor
				.getNumberIntValue(this.unselect_txt_color);
		this.selected_txt_color = tabLayer.titleSelectedColor
				.getNumberIntValue(this.selected_txt_color);
		// 计算HeadHeight
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		int slidePaddingTopBottom = this.getSlidePaddingTopBottom();
		int headTxtHeight = rowHeight;
		int headIconWidth = 0;
		int headIconHeight = 0;
		// Without icons the header is one text row high.
		int headIconTxtHeight = headTxtHeight + headIconHeight;
		boolean showTitleIcon = tabLayer.showTitleIcon.getBooleanValue();
		// With icons, e.g. rowHeight 60 and vertical padding 12: icon 60x60, text 40 high, header
		// 40 + 60 + 12 = 112.
		if (showTitleIcon) {
			headIconWidth = rowHeight;
			headIconHeight = rowHeight;
			headTxtHeight = rowHeight * 2 / 3;
			headIconTxtHeight = headTxtHeight + headIconHeight + slidePaddingTopBottom;
		}
		// 是否显示Head
		boolean showTabHead = tabLayer.showTabHeadView.getBooleanValue();
		// A hidden header collapses all header heights to zero, so the body gets the full tab area
		// height.
		if (showTabHead == false) {
			headIconTxtHeight = 0;
			headTxtHeight = 0;
			headIconHeight = 0;
		}
		// 调整RECT范围
		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		// The tab area is the view rect minus the converted padding on both sides, e.g. 800 - 40 -
		// 40 = 720 wide.
		int tabTotalWidth = viewRect.width - paddingRect.x - paddingRect.width;
		int tabTotalHeight = viewRect.height - paddingRect.y - paddingRect.height;
		this.scrollWidth = tabTotalWidth;
		// By default the header sits at the bottom and the body fills the space above it.
		YxrRectangle headRect = new YxrRectangle(0, viewRect.height - headIconTxtHeight, tabTotalWidth, headIconTxtHeight);
		YxrRectangle bodyRect = new YxrRectangle(0, 0, tabTotalWidth, tabTotalHeight - headIconTxtHeight);
		boolean isTabUpper = tabLayer.tabUpper.getBooleanValue();
		// tabUpper swaps this: header at the top, body directly below it.
		if (isTabUpper) {
			headRect = new YxrRectangle(0, 0, tabTotalWidth, headIconTxtHeight);
			bodyRect = new YxrRectangle(0, headIconTxtHeight, tabTotalWidth, tabTotalHeight - headIconTxtHeight);
		}

		// 计算ITEM宽度
		int headTxtWidth = 0;
		int defaultTextSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
		int fontSize = this.viewModel.textFontSize.getNumberIntValue(defaultTextSize);
		// A throwaway TextView at the real font size supplies a Paint, so measured widths match
		// the title views built later.
		TextView tmpTxtView = new TextView(context);
		tmpTxtView.setTextSize(fontSize);
		Paint tmpPaint = tmpTxtView.getPaint();
		if (tabLayer.titleList.elementValue != null) {
			for (int i = 0; i < tabLayer.titleList.elementValue.size(); i++) {
				YxrPermanentString titlePerObj = (YxrPermanentString) tabLayer.titleList.elementValue
						.get(i);
				if (titlePerObj == null)
					continue;
				String titlePerStr = titlePerObj.toString();
				// Null and empty titles are skipped and do not affect the widest-title width.
				if (titlePerStr.length() == 0)
					continue;
				int titleTheWidth = (int) tmpPaint.measureText(titlePerStr);
				if (titleTheWidth > headTxtWidth)
					headTxtWidth = titleTheWidth;
			}
		}
		boolean showSlideAsLine = tabLayer.showSlideAsLine.getBooleanValue();
		headTxtWidth += this.getSlidePaddingLeftRight();
		// Cells share the width evenly unless the widest title needs more; e.g. 720 wide and 3
		// tabs gives 240, but a 300-wide title makes cells 300 and header content 900, so the
		// header scrolls.
		this.cellWidth = 1.0*tabTotalWidth / tabCount;// 每个单元格宽
		this.totalWidth = tabTotalWidth;
		if (this.cellWidth < headTxtWidth) {
			this.cellWidth = headTxtWidth;
			this.totalWidth = (this.cellWidth * tabCount);
		}

		//TAB-HEAD
    	this.scrollHead = new YxrAndroidViewScrollHor(context);
    	this.scrollHead.setHorizontalScrollBarEnabled(false);
		YxrAndroidLayoutAbsolute.LayoutParams tabHeadContainerParam = new YxrAndroidLayoutAbsolute.LayoutParams(headRect.x+paddingRect.x, headRect.y, tabTotalWidth, headRect.height);
		viewGroup.addView(this.scrollHead,tabHeadContainerParam);
		this.tabHeadLayout = new YxrAndroidLayoutAbsolute(context);
		FrameLayout.LayoutParams tabHeadParam = new FrameLayout.LayoutParams((int)this.totalWidth, headRect.height);
		this.scrollHead.addView(this.tabHeadLayout,tabHeadParam);
		
		
		int tabCellWidth = (int)this.cellWidth;
		this.tabHeadSlideView = new TextView(context);
		// The slide is either a flat colored bar or a bordered box drawn behind the current title;
		// both fall back to fixed colors when the model gives none.
		if (showSlideAsLine) {
			int slideLineColor = tabLayer.slideLineColor.getNumberIntValue(0xff158ade);
			this.tabHeadSlideView.setBackgroundColor(slideLineColor);
		} else {
			int slideBorderColor = tabLayer.slideBorderColor.getNumberIntValue(0xff158ade);
			int slideBackColor = tabLayer.slideBackColor.getNumberIntValue(0xffffffff);
			Drawable slideDrawable = YxrAndroidComponentNevigation.getViewBorderDrawable(slideBorderColor, slideBackColor);
			this.tabHeadSlideView.setBackgroundDrawable(slideDrawable);
		}

		int slideViewHeight = headIconTxtHeight - this.getSlidePaddingTopBottom();
		int slideViewTop = headIconTxtHeight / 2 - slideViewHeight / 2;
		int slideViewWidth = headTxtWidth;
		if (showSlideAsLine)
			slideViewWidth = headTxtWidth - this.getSlidePaddingLeftRight();
		// Centers the slide in the current cell, e.g. preIndex 1, cell 240, slide 200: 240 + 120 -
		// 100 = 260.
		int slideViewLeft = this.preIndex * tabCellWidth + tabCellWidth / 2 - slideViewWidth / 2;
		if (showTabHead == false) {
			slideViewHeight = 0;
		} else if (showSlideAsLine) {
			// The line is a tenth of a row high and sits on the header edge that touches the body:
			// the bottom when the header is on top, the top otherwise.
			slideViewHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight() / 10;
			if (isTabUpper)
				slideViewTop = headIconTxtHeight - slideViewHeight;
			else
				slideViewTop = 0;
		} else {
			// As a box, the slide fills the header height minus vertical padding, centered by
			// slideViewTop.
			slideViewHeight = headIconTxtHeight - this.getSlidePaddingTopBottom();
		}
		YxrAndroidLayoutAbsolute.LayoutParams titleSlideParams = new YxrAndroidLayoutAbsolute.LayoutParams(slideViewLeft, slideViewTop, slideViewWidth, slideViewHeight);
		this.tabHeadLayout.addView(this.tabHeadSlideView, titleSlideParams);
		this.tabHeadTitleView = new TextView[tabCount];
		int tabHeadViewLeft = 0;
		
		this.tabIconTitleView = new TextView[tabCount];
		// Icon x starts centered in the first cell and shifts one cell per tab in the loop.
		int tabHeadIconLeft = tabCellWidth / 2 + tabHeadViewLeft - headIconWidth / 2;
		int tabHeadIconTop = 0;
		// Icons start below the top padding, and each title is placed just under its icon.
		if (showTitleIcon) 
			tabHeadIconTop = slidePaddingTopBottom;

		for (int i = 0; i < tabCount; i++) {
			if (showTitleIcon) {
				YxrPermanentString titleIconObj = (YxrPermanentString) tabLayer.titleUnselectList.elementValue
						.get(i);
				// The current tab shows its selected icon and the others show their unselected
				// icon; an empty or null name falls back to "yxrplateicon".
				if (i == this.preIndex) {
					titleIconObj = (YxrPermanentString) tabLayer.titleSelectedList.elementValue.get(i);
				}
				String titleIconStr = titleIconObj == null ? "" : titleIconObj.toString();
				if (titleIconStr.length() == 0) {
					titleIconStr = "yxrplateicon";
				}
				this.tabIconTitleView[i] = new TextView(context);
				// Icon and title of the same tab share id i, so both lead to the same tab in
				// clickAtTitleTextView.
				this.tabIconTitleView[i].setId(i);
				this.tabIconTitleView[i].setBackgroundColor(0x00ffffff);
				YxrAndroidViewImage.setViewBackDrawable(titleIconStr, 0, this.tabIconTitleView[i], true);
				YxrAndroidLayoutAbsolute.LayoutParams titleIconParams = new YxrAndroidLayoutAbsolute.LayoutParams(tabHeadIconLeft, tabHeadIconTop, headIconWidth, headIconHeight);
				tabHeadLayout.addView(this.tabIconTitleView[i], titleIconParams);
			}
			YxrPermanentString titlePerObj = (YxrPermanentString) tabLayer.titleList.elementValue
					.get(i);
			this.tabHeadTitleView[i] = new TextView(context);
			this.tabHeadTitleView[i].setId(i);
			this.tabHeadTitleView[i].setGravity(Gravity.CENTER);
			this.tabHeadTitleView[i].setText(titlePerObj == null ? "" : titlePerObj.toString());
			if (i == this.preIndex) {
				this.tabHeadTitleView[i].setTextColor(this.selected_txt_color);
			} else {
				this.tabHeadTitleView[i].setTextColor(this.unselect_txt_color);
			}
			this.tabHeadTitleView[i].setBackgroundColor(0x00ffffff);
			this.tabHeadTitleView[i].setTextSize(fontSize);
			YxrAndroidLayoutAbsolute.LayoutParams titleHeadParams = new YxrAndroidLayoutAbsolute.LayoutParams(tabHeadViewLeft, tabHeadIconTop + headIconHeight, tabCellWidth, headTxtHeight);
			this.tabHeadLayout.addView(this.tabHeadTitleView[i], titleHeadParams);

			tabHeadViewLeft += tabCellWidth;
			tabHeadIconLeft += tabCellWidth;
		}

		// Titles and icons share one handler, so tapping either switches tabs the same way.
		for (int i = 0; i < this.tabHeadTitleView.length; i++) {
			this.tabHeadTitleView[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                	clickAtTitleTextView(v);
                }
            });
			if (this.tabIconTitleView[i] != null) {
				this.tabIconTitleView[i].setOnClickListener(new View.OnClickListener() {
	                public void onClick(View v) {
	                	clickAtTitleTextView(v);
	                }
	            });
			}
		}
		//TAB-BODY
		this.scrollBody = new YxrAndroidViewScrollHor(context);
		this.scrollBody.setHorizontalScrollBarEnabled(false);
		this.scrollBody.setHorizontalFadingEdgeEnabled(false);
		this.scrollBody.setVerticalFadingEdgeEnabled(false);
		this.scrollBody.setVerticalScrollBarEnabled(false);
		this.scrollBody.setBackgroundColor(0x00ffffff);
		YxrAndroidLayoutAbsolute.LayoutParams scrollPara = new YxrAndroidLayoutAbsolute.LayoutParams(bodyRect.x+paddingRect.x, bodyRect.y+paddingRect.y ,bodyRect.width, bodyRect.height);
		viewGroup.addView(this.scrollBody,scrollPara);
		this.tabBodyLayout = new YxrAndroidLayoutAbsolute(context);
		this.tabBodyLayout.setBackgroundColor(0x00ffffff);
		this.scrollBody.addView(this.tabBodyLayout);
		
		int tabViewCount = tabLayer.viewList.elementValue.size();
		for (int i = 0; i < tabViewCount; i++) {
			YxrPermanentView childViewModel = (YxrPermanentView) tabLayer.viewList.elementValue.get(i);
			IYxrAndroidView childViewInfo = (IYxrAndroidView) this.viewInfoList
					.get(i);
			View childViewComp = childViewInfo.getAndroidView(bodyRect);
			YxrRectangle bodyMarginRect = childViewModel.getMarginRect();
			bodyMarginRect = YxrAndroidUIManager.getInstance().getAndroidMargin(bodyMarginRect);

			// Child i is placed one page per tab, e.g. width 720 and i = 2 gives x = 1440 +
			// margin, and is shrunk by its margins on all sides.
			YxrAndroidLayoutAbsolute.LayoutParams titleBodyParams = new YxrAndroidLayoutAbsolute.LayoutParams(
					bodyRect.width*i + bodyMarginRect.x, bodyMarginRect.y, bodyRect.width - bodyMarginRect.x - bodyMarginRect.width,
					bodyRect.height - bodyMarginRect.y - bodyMarginRect.height);
			this.tabBodyLayout.addView(childViewComp, titleBodyParams);
			this.viewCompList.add(childViewComp);
		}
		//加载数值
		IYxrAndroidView childViewInfo = (IYxrAndroidView) this.viewInfoList
				.get(this.preIndex);
		childViewInfo.loadViewData();
		this.dataLoadMap.put(new Integer(this.preIndex), new Boolean(true));
		
		
		// On release, any offset from the current page switches one tab that way, if one exists;
		// e.g. scrollWidth 720 and preIndex 1: scrollX 800 goes to tab 2, scrollX 700 to tab 0.
		// Returning false lets the scroll view still handle the touch itself.
		this.scrollBody.setOnTouchListener(new View.OnTouchListener() {  
	        public boolean onTouch(View view, MotionEvent me) { 
        		int action = me.getAction();
        		if(action == MotionEvent.ACTION_UP){
        			pressX = preIndex*scrollWidth;
            		moveX = scrollBody.getScrollX();
        			if(moveX!=pressX){
            			boolean toLeft = false;
            			if(moveX > pressX){
            				toLeft = true;
            			}else{
            				toLeft = false;
            			}
            			int viewInfoCount = viewInfoList.size();
            			if(toLeft==false&&preIndex-1>=0){
            				// When the model defines click action units, the switch goes through
            				// executeTabLayerAction so those units run too.
            				if(viewModel.clickAction!=null && viewModel.clickAction.actionUnitList!=null&&viewModel.clickAction.actionUnitList.elementValue.size()>0){
            					executeTabLayerAction(preIndex-1);
            				}else{
            					moveToTabLayer(preIndex-1);
            				}
            			}
            			if(toLeft==true&&preIndex+1<viewInfoCount){
            				if(viewModel.clickAction!=null && viewModel.clickAction.actionUnitList!=null&&viewModel.clickAction.actionUnitList.elementValue.size()>0){
            					executeTabLayerAction(preIndex+1);
            				}else{
            					moveToTabLayer(preIndex+1);
            				}
            			}
            		}
        		}
        		return false;  
        	} 
	    }); 
		// Posted so it runs after layout; the body jumps without animation to the current page,
		// sized by the body's layout width.
		this.scrollBody.post(new Thread() {
			public void run() {
				YxrAndroidLayoutAbsolute.LayoutParams scrollParam = (YxrAndroidLayoutAbsolute.LayoutParams) scrollBody.getLayoutParams();
				scrollBody.scrollTo(scrollParam.width*preIndex,0);
				
				// If the current cell's right edge is past the visible width, the header scrolls
				// to align it; e.g. cell 300, preIndex 2, width 720: 900 - 720 = 180.
				int headScroll = (int) (cellWidth * preIndex + cellWidth - tabTotalWidth);
				if(headScroll>0){
					scrollHead.scrollTo(headScroll,0);
				}
				
			}
		});
		return this.androidView;
	}

	/**
	 * A model width and height both above zero are returned as they are; otherwise each missing
	 * one comes from the largest child plus margins and padding, and the height gets one extra row
	 * for the header.
	 */
	public YxrDimension getViewMinSize(YxrDimension viewSize) {
		int containerWidth = this.viewModel.viewWidth.getNumberIntValue(0);
		int containerHeight = this.viewModel.viewHeight.getNumberIntValue(0);
		if (containerWidth <= 0 || containerHeight <= 0) {
			int viewCount = this.viewInfoList.size();
			int maxWidth = 0;
			int maxHeight = 0;
			for (int i = 0; i < viewCount; i++) {
				IYxrAndroidView subViewInfo = (IYxrAndroidView) this.viewInfoList.get(i);
				YxrDimension subViewRect = subViewInfo.getViewMinSize(new YxrDimension(viewSize.width, viewSize.height));
				YxrRectangle subMarginRect = subViewInfo.getViewMarginRect();
				// Width and height maxima are tracked apart, so they may come from different
				// children; e.g. 300x200 and 250x260 give 300x260.
				if (subViewRect.width + subMarginRect.x + subMarginRect.width > maxWidth) {
					maxWidth = subViewRect.width + subMarginRect.x
							+ subMarginRect.width;
				}
				if (subViewRect.height + subMarginRect.y + subMarginRect.height > maxHeight) {
					maxHeight = subViewRect.height + subMarginRect.y
							+ subMarginRect.height;
				}
			}
			YxrRectangle paddingRect = this.viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(
					paddingRect);
			if (containerWidth <= 0)
				containerWidth = paddingRect.x + maxWidth + paddingRect.width;
			if (containerHeight <= 0) {
				containerHeight = paddingRect.y + maxHeight + paddingRect.height;
				// e.g. max child height 260, padding 10 + 10, row 60: 280 + 60 = 340.
				containerHeight += YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			}
			return new YxrDimension(containerWidth, containerHeight);
		} else {
			return new YxrDimension(containerWidth, containerHeight);
		}
	}

	public void getFormViewValue(Map valueMap) {
		super.getFormViewValue(valueMap);
		// The current tab index is stored as a decimal string under the view's uuid.
		valueMap.put(this.viewModel.uuid, new YxrPermanentString("" + this.preIndex));
	}

	public void setFormViewValue(Map valueMap) {
		YxrPermanentString txtPer = (YxrPermanentString) valueMap
				.get(this.viewModel.uuid);
		if (txtPer != null) {
			String txtStr = txtPer.toString();
			try {
				// Non-numeric text is swallowed by the catch and out-of-range indexes are ignored,
				// so the tab stays put.
				int tmpIndex = Integer.parseInt(txtStr);
				if (tmpIndex >= 0 && tmpIndex < this.tabHeadTitleView.length) {
					this.moveToTabLayer(tmpIndex);
				}
			} catch (Exception e) {
			}
		}
		YxrPermanentString setValuePer = new YxrPermanentString(
				"SET_VALUE_ROOT");
		YxrPermanentString fromRootInfo = (YxrPermanentString) valueMap
				.get(setValuePer);
		// Child values are only pushed down when the map holds "1" under the "SET_VALUE_ROOT" key.
		if (fromRootInfo != null && fromRootInfo.toString().equals("1")) {
			super.setFormViewValue(valueMap);
		}
	}

	public List getChildrenView() {
		// Returns a new list, so callers adding or removing entries don't change viewInfoList.
		List childList = new ArrayList();
		childList.addAll(this.viewInfoList);
		return childList;
	}

	public void loadViewData() {
		YxrPermanentViewContainerTabLayer tabLayer = (YxrPermanentViewContainerTabLayer) this.viewModel;
		boolean lazyLoad = tabLayer.lazyLoad.getBooleanValue();
		// Eager mode loads every child now and marks each; in lazy mode this does nothing, leaving
		// loading to getSelfAndroidView and loadSubViewDataLazy.
		if (lazyLoad == false) {
			for (int i = 0; i < this.viewInfoList.size(); i++) {
				IYxrAndroidView viewInfo = (IYxrAndroidView) this.viewInfoList
						.get(i);
				viewInfo.loadViewData();
				this.dataLoadMap.put(new Integer(i), new Boolean(true));
			}
			return;
		}
	}

	/**
	 * Forwards removal to every child adapter in order.
	 */
	public void performWhenRemoved() {
		for (int i = 0; i < this.viewInfoList.size(); i++) {
			IYxrAndroidView viewInfo = (IYxrAndroidView) this.viewInfoList
					.get(i);
			viewInfo.performWhenRemoved();
		}
	}

	private void clickAtTitleTextView(View view) {
		int tabIndex = view.getId();
		// The action path is taken only when the model has a click action with at least one unit.
		if (this.viewModel.clickAction != null && this.viewModel.clickAction.actionUnitList!=null&&this.viewModel.clickAction.actionUnitList.elementValue.size()>0) {
			executeTabLayerAction(tabIndex);
		} else {
			this.moveToTabLayer(tabIndex);
		}
	}
	
	private void executeTabLayerAction(int tabIndex){
		int toTabIndex = 0;
		// Finds the title whose id matches; since ids equal array positions this is the index
		// itself, with 0 if none matches.
		for (int i = 0; i < this.tabHeadTitleView.length; i++) {
			if (this.tabHeadTitleView[i].getId() == tabIndex){
				toTabIndex = i; 
				break;
			}
		}
		// The set-constant unit goes first so the model's own units can read the chosen index
		// under "CLICKTABINDEX".
		YxrPermanentActionUnitSetConstant setConstant = new YxrPermanentActionUnitSetConstant();
		setConstant.saveKeyValue.elementValue = "CLICKTABINDEX";
		setConstant.exeParameter.elementValue = "" + toTabIndex;
		YxrPermanentAction tmpClickAction = new YxrPermanentAction();
		tmpClickAction.actionUnitList.elementValue.add(setConstant);
		tmpClickAction.actionUnitList.elementValue.addAll(this.viewModel.clickAction.actionUnitList.elementValue);
		// The action runs before the tab switch starts.
		YxrAndroidActionContent.exeAndroidViewAction(tmpClickAction, this.viewModel);
		this.moveToTabLayer(tabIndex);
	}

	private void moveToTabLayer(final int tabIndex) {
		// Requests for the current tab, and any request during a running switch, are dropped.
		if (this.preIndex == tabIndex)
			return;
		if (this.isAnimation)
			return;
		this.isAnimation = true;
		final YxrPermanentViewContainerTabLayer tabLayer = (YxrPermanentViewContainerTabLayer) this.viewModel;
		// The model index is written at once and again when the animation ends.
		tabLayer.tabIndex.elementValue = new Long(tabIndex);
		this.scrollBody.post(new Thread() {
			public void run() {
				YxrAndroidLayoutAbsolute.LayoutParams scrollParam = (YxrAndroidLayoutAbsolute.LayoutParams) scrollBody.getLayoutParams();
				scrollBody.smoothScrollTo(scrollParam.width*tabIndex, 0);
			}
		});
		
		boolean showTabHead = tabLayer.showTabHeadView.getBooleanValue();
		// Without a header there is nothing to animate, so state is updated right away and the
		// flag cleared.
		if (showTabHead == false) {
			this.loadSubViewDataLazy(tabIndex);
			this.preIndex = tabIndex;
			this.isAnimation = false;
			return;
		}
		// The slide's laid-out bounds are read before it moves; its target left centers it over
		// the target title, e.g. title at 480, 240 wide, slide 200: 480 + 120 - 100 = 500.
		final int tmpSlideLeft = this.tabHeadSlideView.getLeft();
		final int tmpSlideTop = this.tabHeadSlideView.getTop();
		int tmpSlideBottom = this.tabHeadSlideView.getBottom();
		int tmpSlideRight = this.tabHeadSlideView.getRight();
		final int tmpSlideWidth = tmpSlideRight - tmpSlideLeft;
		final int tmpSlideHeight = tmpSlideBottom - tmpSlideTop;

		int indexLeft = this.tabHeadTitleView[tabIndex].getLeft();
		int indexRight = this.tabHeadTitleView[tabIndex].getRight();
		int indexWidth = indexRight - indexLeft;
		final int moveLeft = indexWidth / 2 + indexLeft - tmpSlideWidth / 2;
		// Moves the slide's layout to the target and resets every title and the previous tab's
		// icon to unselected; preIndex changes only in onAnimationEnd, so until then it still
		// names the tab being left.
		this.tabHeadSlideView.post(new Thread() {
			public void run() {
				if (preIndex != -1) {
					YxrAndroidLayoutAbsolute.LayoutParams endLocate = new YxrAndroidLayoutAbsolute.LayoutParams(
							moveLeft, tmpSlideTop, tmpSlideWidth,
							tmpSlideHeight);
					tabHeadSlideView.setLayoutParams(endLocate);
					for (int i = 0; i < tabHeadTitleView.length; i++) {
						tabHeadTitleView[i].setTextColor(unselect_txt_color);
					}

					YxrPermanentViewContainerTabLayer tabLayer = (YxrPermanentViewContainerTabLayer) viewModel;
					boolean showTitleIcon = tabLayer.showTitleIcon.getBooleanValue();
					if (showTitleIcon) {
						YxrPermanentString titleUnselectIcon = (YxrPermanentString) tabLayer.titleUnselectList.elementValue.get(preIndex);
						YxrAndroidViewImage.setViewBackDrawable(titleUnselectIcon == null ? "yxrplateicon" : titleUnselectIcon.toString(), 0, tabIconTitleView[preIndex], true);
					}
				}
			}
		});
		// Since the layout already sits at the target, the animation starts offset back at the old
		// spot and slides to zero; e.g. old 260, new 500 gives fromX -240.
		TranslateAnimation transAni = new TranslateAnimation(tmpSlideLeft - moveLeft, 0, 0, 0);
		transAni.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation anim) {
			}

			// Finishing steps: recolor with the new tab selected, show its selected icon, load its
			// data if lazy, then record the index and clear isAnimation so the next switch is
			// allowed.
			public void onAnimationEnd(Animation anim) {
				tabHeadSlideView.clearAnimation();
				tabHeadSlideView.post(new Thread() {
					public void run() {
						for (int i = 0; i < tabHeadTitleView.length; i++) {
							if (i == tabIndex) {
								tabHeadTitleView[i].setTextColor(selected_txt_color);
							} else {
								tabHeadTitleView[i].setTextColor(unselect_txt_color);
							}
						}
						YxrPermanentViewContainerTabLayer tabLayer = (YxrPermanentViewContainerTabLayer) viewModel;
						boolean showTitleIcon = tabLayer.showTitleIcon.getBooleanValue();
						if (showTitleIcon) {
							YxrPermanentString titleSelectedIcon = (YxrPermanentString) tabLayer.titleSelectedList.elementValue.get(tabIndex);
							YxrAndroidViewImage.setViewBackDrawable(titleSelectedIcon == null ? "yxrplateicon" : titleSelectedIcon.toString(), 0, tabIconTitleView[tabIndex], true);
						}
					}
				});
				loadSubViewDataLazy(tabIndex);
				YxrPermanentViewContainerTabLayer tabLayer = (YxrPermanentViewContainerTabLayer) viewModel;
				tabLayer.tabIndex.elementValue = new Long(tabIndex);
				isAnimation = false;
				preIndex = tabIndex;
			}

			public void onAnimationRepeat(Animation anim) {
			}
		});
		transAni.setDuration(YxrAndroidPlateConfig.ANIMATION_TAB_MOVE);
		this.tabHeadSlideView.startAnimation(transAni);
		
		// The header only auto-scrolls when its content is wider than its visible width; this
		// local scrollWidth is the header's width, not the field.
		int mveSlideX = moveLeft - tmpSlideLeft;
		int scrollLeft = this.scrollHead.getLeft();
		int scrollWidth = this.scrollHead.getRight() - scrollLeft;
		if(totalWidth>scrollWidth){
			if(mveSlideX>0){
				final int subSlideRight = indexLeft + indexWidth;
				int scrollX = this.scrollHead.getScrollX();
				// Moving right, when the target's right edge passes the visible right edge minus
				// one cell, the header scrolls to leave a cell of room; e.g. width 720, cell 300,
				// right edge 900, scrollX 0: 900 > 420, scroll to 300 + 900 - 720 = 480.
				if (subSlideRight > (scrollX+scrollWidth-cellWidth)) {
					final int scrollLocateX = (int)cellWidth + subSlideRight-scrollLeft-scrollWidth;
					this.scrollHead.post(new Thread() {
						public void run() {
							int scrollTop = scrollHead.getTop();
							scrollHead.smoothScrollTo(scrollLocateX, scrollTop);
						}
					});
				}
			}
			if(mveSlideX<0){
				final int subSlideLeft = indexLeft;
				int scrollX = this.scrollHead.getScrollX();
				
				// Moving left, when the target's left edge comes within one cell of the visible
				// left edge, the header scrolls to one cell before it.
				if (subSlideLeft < (scrollX+cellWidth)) {
					final int scrollLocateX = subSlideLeft - (int)cellWidth;
					
					this.scrollHead.post(new Thread() {
						public void run() {
							int scrollTop = scrollHead.getTop();
							scrollHead.smoothScrollTo(scrollLocateX, scrollTop);
						}
					});
				}
			}
		}
	}

	/**
	 * In lazy mode each tab's child is loaded at most once, on its first visit; eager mode already
	 * loaded them all.
	 */
	private void loadSubViewDataLazy(final int tabIndex) {
		YxrPermanentViewContainerTabLayer tabLayer = (YxrPermanentViewContainerTabLayer) this.viewModel;
		boolean lazyLoad = tabLayer.lazyLoad.getBooleanValue();
		if (lazyLoad) {
			Boolean hasLoad = (Boolean) this.dataLoadMap.get(new Integer(
					tabIndex));
			if (hasLoad == null) {
				IYxrAndroidView viewInfo = (IYxrAndroidView) this.viewInfoList
						.get(tabIndex);
				viewInfo.loadViewData();
				this.dataLoadMap.put(new Integer(tabIndex), new Boolean(true));
			}
		}
	}


	/**
	 * Horizontal slide padding in pixels by screen density bucket, e.g. density 240 gives 20 and
	 * anything above 480 gives 68.
	 */
	private int getSlidePaddingLeftRight() {
		int defineSpace = 32;
		int screenDesity = YxrAndroidUIManager.getInstance().getScreenDesity();
		if (screenDesity <= 160) {
			defineSpace = 12;
		} else if (screenDesity <= 240) {
			defineSpace = 20;
		} else if (screenDesity <= 320) {
			defineSpace = 32;
		} else if (screenDesity <= 480) {
			defineSpace = 48;
		} else {
			defineSpace = 68;
		}
		return defineSpace;
	}

	/**
	 * Vertical slide padding by the same density buckets, e.g. 320 gives 12 and anything above 480
	 * gives 40.
	 */
	private int getSlidePaddingTopBottom() {
		int defineSpace = 12;
		int screenDesity = YxrAndroidUIManager.getInstance().getScreenDesity();
		if (screenDesity <= 160) {
			defineSpace = 4;
		} else if (screenDesity <= 240) {
			defineSpace = 8;
		} else if (screenDesity <= 320) {
			defineSpace = 12;
		} else if (screenDesity <= 480) {
			defineSpace = 24;
		} else {
			defineSpace = 40;
		}
		return defineSpace;
	}

}
