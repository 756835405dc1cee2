/*
 * Builds a horizontal tab bar from the model's data list, with one cell per key/text item and a
 * highlight that marks the selected cell and slides to whichever cell is tapped.
 * getSelfAndroidView builds the views once. It fixes cellWidth, totalWidth and the per-item arrays
 * that the other methods index by currentIndex, so it must run before setFormViewValue or a tap
 * can move the highlight. moveSlideView repositions and animates the highlight, scrolls the bar
 * when the target nears an edge, recolors the titles and, in sort mode (image type 1), flips the
 * arrow icons. getFormViewValue reports the selected key, with click-count parity added in sort
 * mode, and setFormViewValue selects an item by its key.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentNevigation;
import com.galvolor.size.YxrRectangle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidComponentNevigation extends AYxrAndroidViewComponent {
	/**
	 * Content layout inside the scroll pane. It is totalWidth wide and holds the highlight and
	 * every item cell.
	 */
	private YxrAndroidLayoutAbsolute moveLayout;
	private HorizontalScrollView scrollPane;
	/**
	 * Title views indexed by item position. Each view's id is set to its index so a tap can
	 * recover which item was hit.
	 */
	private TextView[] nevigationTxtView;
	/**
	 * Arrow icons, filled only in sort mode (image type 1); otherwise the slots stay null.
	 */
	private ImageView[] nevigationImgView;
	/**
	 * The highlight. It is added to moveLayout before the item cells, so it is drawn beneath them.
	 */
	private TextView slideView;
	/**
	 * Width of one item cell in pixels: the padded width split evenly, or the longest padded
	 * title, whichever is larger.
	 */
	private double cellWidth;
	/**
	 * Pixel width of the scrollable content. It exceeds the visible width only when the cells were
	 * widened to fit the titles.
	 */
	private double totalWidth;
	/**
	 * Per-item tap counts. In sort mode an even count on the selected item shows the down arrow
	 * and reports 0; an odd count shows the up arrow and reports 1.
	 */
	private int[] clickCount;
	/**
	 * Selected item index. It stays -1 until the view is built, and the getters use that to return
	 * nothing.
	 */
	private int currentIndex = -1;
	/**
	 * When true, the highlight takes the longest padded title width instead of the full cell
	 * width.
	 */
	boolean showSlideLineAdapter = false;

	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// The view tree is built only on the first call. Later calls return the same view and keep
		// the selection and tap counts.
		if (androidView == null) {
			YxrPermanentViewComponentNevigation nevigationModel = (YxrPermanentViewComponentNevigation) viewModel;
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrAndroidLayoutAbsolute paneLayout = new YxrAndroidLayoutAbsolute(context);
			androidView = paneLayout;
			paneLayout.setId(getAndroidViewId());
			
			//获取Form中的Padding
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			// The padding goes through the UI manager before use. Its x and width act as left and
			// right insets, and its y and height as top and bottom insets.
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			
			YxrPermanentNumber pageNo = new YxrPermanentNumber(0);
			YxrPermanentNumber pageSize = new YxrPermanentNumber(-1);
			//抽取DataMuster中的数据
			List neviDataList = nevigationModel.dataMuster.getDataMuster(new HashMap(),pageNo,pageSize);
			int neviDataCount = neviDataList.size();
			int viewWidth = viewRect.width - paddingRect.x - paddingRect.width;
			int viewHeight = viewRect.height - paddingRect.y - paddingRect.height;
			// Multiplying by 1.0 keeps the division in floating point. For example, a 600 px
			// padded width with 3 items gives 200.0 per cell.
			cellWidth = 1.0*viewWidth/neviDataCount;
			totalWidth = viewRect.width;
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			//计算最长的菜单栏名称宽度
			int maxTitleWidth = 0;
			int defaultSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
			int fontSize = viewModel.textFontSize.getNumberIntValue(defaultSize);
			// A throwaway TextView supplies a Paint at the target text size, so titles can be
			// measured before any real view exists.
			TextView tmpTxtView = new TextView(context);
			tmpTxtView.setTextSize(fontSize);
			Paint paint = tmpTxtView.getPaint();
			for(int i=0;i<neviDataCount;i++) {
			    YxrPermanentKeyTextPnt ktpobj = (YxrPermanentKeyTextPnt)neviDataList.get(i);
				String actionName = ktpobj.txt.toString();
				int tmpWidth = (int)paint.measureText(actionName);
				if(tmpWidth > maxTitleWidth) maxTitleWidth = tmpWidth;
			}
			// The density-based side padding is added so a title never touches the cell edges.
			maxTitleWidth += getSlidePaddingLeftRight();
			
			//获取定位位置
			this.currentIndex = nevigationModel.neviLocation.getNumberIntValue(0);
			// A negative stored position falls back to the first item; only the lower bound is
			// clamped.
			if(this.currentIndex < 0) this.currentIndex = 0;
			//调整cellWidth的尺寸，确定totalWidth的尺寸
			if(cellWidth < maxTitleWidth) { //总的Title比控件长
				cellWidth = maxTitleWidth;
				totalWidth = cellWidth * neviDataCount;
			}
			
			scrollPane = new HorizontalScrollView(context);
			scrollPane.setHorizontalScrollBarEnabled(false);
			YxrAndroidLayoutAbsolute.LayoutParams scrollParam = new YxrAndroidLayoutAbsolute.LayoutParams(0, 0, viewWidth, viewHeight);
            paneLayout.addView(scrollPane, scrollParam);

			moveLayout = new YxrAndroidLayoutAbsolute(context);
			// moveLayout is as wide as the full content, so the scroll pane has that much to
			// scroll over.
			android.widget.FrameLayout.LayoutParams moveParam = new FrameLayout.LayoutParams((int)totalWidth,viewRect.height);
			scrollPane.addView(moveLayout,moveParam);
			
			//读取Nevigation Slide区域模型参数设置
			boolean neviIsRadiusRect = nevigationModel.neviIsRadiusRect.getBooleanValue();
			//读取图标类型和标志方式
			int neviImageType = nevigationModel.neviImageType.getNumberIntValue(0);
			int imgUpDnWidth = 0;
			int imgBlanWidth = 0;
			// Sort mode reserves room for an arrow two fifths of the row height wide plus a gap
			// one third of that, e.g. 20 px and 6 px for a 50 px row.
			if(neviImageType == 1) {
				imgUpDnWidth = rowHeight*2/5;
				imgBlanWidth = imgUpDnWidth/3;
			}
			
			int slideWidth = (int)cellWidth;
			if(showSlideLineAdapter) slideWidth = maxTitleWidth;
			// The rounded highlight is inset top and bottom by the density padding and centered
			// vertically in the padded area.
			int slideHeight = viewHeight - getSlidePaddingTopBottom();
			int slideTop = paddingRect.y + (viewHeight/2 - slideHeight/2);
			int fillColor = nevigationModel.neviFillColor.getNumberIntValue(0xFFFFFFFF);
	    	int strokeColor = nevigationModel.neviStrokeColor.getNumberIntValue(0xFF3A3A3A);
			
	    	slideView = new TextView(context);

	    	if(neviIsRadiusRect){
		    	Drawable  slideDrawable = getViewBorderDrawable(strokeColor, fillColor);
				slideView.setBackgroundDrawable(slideDrawable);
	    	} else {
	    		// Without the rounded style the highlight becomes an underline pinned to the
	    		// bottom of the view, one tenth of the row height tall. It is narrowed by the side
	    		// padding and widened by the arrow and gap, so it spans the text plus the icon.
	    		slideHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight()/10;
	    		slideTop = viewRect.height - slideHeight;
	    		Drawable  slideDrawable = getViewRectangleBorderDrawable(strokeColor, fillColor);
				slideView.setBackgroundDrawable(slideDrawable);
				slideWidth = slideWidth - getSlidePaddingLeftRight() + imgUpDnWidth + imgBlanWidth;
	    	}
			// Centers the highlight on the selected cell. For example, index 2 with 170 px cells
			// and a 170 px highlight gives a left edge of 340.
			int slideLeft = (int)(currentIndex*cellWidth + cellWidth/2 - slideWidth/2);
			// If the initial selection reaches into the last visible cell, the bar scrolls so the
			// cell after it ends at the right edge. For example, index 4 with 170 px cells and a
			// 600 px view gives 680+340-600 = 420.
			if(slideLeft + slideWidth > (viewWidth - cellWidth)){//需要移动到指定的临界尺寸
			    final int scrollMoveX = (int)(currentIndex*cellWidth + cellWidth*2 - viewWidth);
		        // The scroll is posted because the pane has not been laid out yet. The Thread only
		        // serves as a Runnable, so post runs it on the view's message queue and no thread
		        // is started.
		        scrollPane.post(new Thread(){public void run(){
		        	scrollPane.scrollTo(scrollMoveX, scrollPane.getScrollY());
		    	}});
			}
			YxrAndroidLayoutAbsolute.LayoutParams slideParam = new YxrAndroidLayoutAbsolute.LayoutParams(slideLeft, slideTop, slideWidth, slideHeight);
			// Added before the item cells so the cells draw on top of the highlight.
			moveLayout.addView(slideView, slideParam);
			
			int x = paddingRect.x;
			int titleTop = paddingRect.y;
			int titleWidth = (int)cellWidth;
			int titleHeight = viewHeight;
			nevigationTxtView = new TextView[neviDataCount];
			nevigationImgView = new ImageView[neviDataCount];
			clickCount = new int[neviDataCount];
			int textColor = viewModel.textForeground.getNumberIntValue(0xFF444444);
			int nevgColor = nevigationModel.neviTextColor.getNumberIntValue(0xFF000000);
			for(int i=0;i<neviDataCount;i++) {
				int titleLeft = (int)(paddingRect.x + i*cellWidth);
				YxrAndroidLayoutAbsolute nevigationLayout = new YxrAndroidLayoutAbsolute(context);
				// A color int with no alpha byte is fully transparent, so the highlight beneath
				// the cell stays visible.
				nevigationLayout.setBackgroundColor(0xFFFFFF);
				YxrAndroidLayoutAbsolute.LayoutParams titleParam = new YxrAndroidLayoutAbsolute.LayoutParams(titleLeft, titleTop, titleWidth, titleHeight);
				moveLayout.addView(nevigationLayout,titleParam);
				YxrPermanentKeyTextPnt ktpobj = (YxrPermanentKeyTextPnt)neviDataList.get(i);
				String actionName = ktpobj.txt.toString();
				nevigationTxtView[i] = new TextView(context);
				// The id doubles as the item index read back in clickAtNevigateBar. The arrow gets
				// the same id, so tapping either view selects the same item.
				nevigationTxtView[i].setId(i);
				nevigationTxtView[i].setTextSize(fontSize);
				nevigationTxtView[i].setText(actionName);
	            nevigationTxtView[i].setGravity(android.view.Gravity.CENTER);
	            
	            if(i == this.currentIndex) {
					nevigationTxtView[i].setTextColor(nevgColor);
	            } else {
					nevigationTxtView[i].setTextColor(textColor);
	            }
	            
	            Paint txtPaint = nevigationTxtView[i].getPaint();
	            nevigationTxtView[i].setTextSize(fontSize);
	            int tmpTxtWidth = (int)txtPaint.measureText(actionName);
	            int tmpTotWidth = tmpTxtWidth + imgBlanWidth + imgUpDnWidth;
	            // The text and optional arrow are centered together in the cell. For example, a
	            // 120 px cell with 60 px text, a 6 px gap and a 20 px arrow gives labelLeft 60-43
	            // = 17.
	            int labelLeft = titleWidth/2 - tmpTotWidth/2;
		        YxrAndroidLayoutAbsolute.LayoutParams textParam = new YxrAndroidLayoutAbsolute.LayoutParams(labelLeft, titleTop, tmpTxtWidth, titleHeight);
		        nevigationLayout.addView(nevigationTxtView[i],textParam);
		        
				if(neviImageType == 1) { //排序图标
			        nevigationImgView[i] = new ImageView(context);
			        nevigationImgView[i].setId(i);
					String upImgStr = nevigationModel.neviOrderUpName.toString();
					// A configured up-arrow image name takes precedence; an empty name falls back
					// to the bundled gray up arrow.
					if(upImgStr.length() > 0) {
						Drawable  drawable = YxrAndroidViewImage.getImageDrawable(upImgStr,0,true,-1,-1);
						nevigationImgView[i].setImageDrawable(drawable);
					} else {
						nevigationImgView[i].setImageResource(R.drawable.arrow_gray_up);
					}
					// The arrow sits right after the text plus the gap.
					YxrAndroidLayoutAbsolute.LayoutParams arrowParam = new YxrAndroidLayoutAbsolute.LayoutParams(labelLeft + tmpTxtWidth + imgBlanWidth, titleTop, imgUpDnWidth, titleHeight);
					nevigationLayout.addView(nevigationImgView[i],arrowParam);
					nevigationImgView[i].setOnClickListener(new View.OnClickListener(){
						public void onClick(View view) {   
		        			clickAtNevigateBar(view);
		    	        }
					});
				}
                nevigationTxtView[i].setOnClickListener(new View.OnClickListener(){
					public void onClick(View view) {   
	        			clickAtNevigateBar(view);
	    	        }
				});
			}
			
		}
		return androidView;
	}
	
	/**
	 * Handles a tap on a title or an arrow. The icon swaps are posted, so they run after this
	 * handler returns and see clickCount already incremented. The click action runs before the
	 * increment, so anything it reads from this component during the call still sees the old
	 * count.
	 */
	private void clickAtNevigateBar(View view) {
	    currentIndex = view.getId();
	    moveSlideView();
		YxrPermanentViewComponentNevigation nevigationModel = (YxrPermanentViewComponentNevigation) viewModel;
		if(nevigationModel.clickAction.defineActionUnit()) {
        	YxrAndroidActionContent.exeAndroidViewAction(nevigationModel.clickAction, nevigationModel);
		}
		// Because posted updates read the new count, a first tap on any item makes its count odd
		// and shows the up arrow.
		clickCount[currentIndex]++;
	}

	/**
	 * Puts the selected item's key under this component's uuid. In sort mode the value becomes
	 * "key,parity", e.g. key price tapped three times gives "price,1". Any other image type leaves
	 * the map untouched.
	 */
	public void getFormViewValue(Map valueMap) {
		if(currentIndex == -1) return;
		//属性值
		YxrPermanentViewComponentNevigation nevigationModel = (YxrPermanentViewComponentNevigation) viewModel;
		YxrPermanentNumber pageNo = new YxrPermanentNumber(0);
		YxrPermanentNumber pageSize = new YxrPermanentNumber(-1);
		//抽取DataMuster中的数据
		List neviDataList = nevigationModel.dataMuster.getDataMuster(new HashMap(),pageNo,pageSize);
		
		// Guards against the list having become shorter than it was when the view was built.
		if(currentIndex >= neviDataList.size()) return;
	    YxrPermanentKeyTextPnt ktpObj = (YxrPermanentKeyTextPnt)neviDataList.get(currentIndex);
		YxrPermanentString nevigationValue = ktpObj.key;
		
		int neviImageType = nevigationModel.neviImageType.getNumberIntValue(0);
		if(neviImageType == 0) {//普通方式
			valueMap.put(viewModel.uuid, nevigationValue);
		} else if(neviImageType == 1) {//排序方式
			//排序图标和取值方式
			int orderClick = clickCount[currentIndex]%2;
			String tmpValueStr = nevigationValue.elementValue+","+orderClick;
			valueMap.put(viewModel.uuid, new YxrPermanentString(tmpValueStr));
		}

	}
	
	public void setFormViewValue(Map valueMap) {
		// Expects a YxrPermanentString under this component's uuid; a missing entry leaves the
		// selection unchanged.
		YxrPermanentString txtPer = (YxrPermanentString)valueMap.get(viewModel.uuid);
		if(txtPer == null) return;
		String txtStr = txtPer.toString();
		//属性值
		YxrPermanentViewComponentNevigation nevigationModel = (YxrPermanentViewComponentNevigation) viewModel;
		YxrPermanentNumber pageNo = new YxrPermanentNumber(0);
		YxrPermanentNumber pageSize = new YxrPermanentNumber(-1);
		//抽取DataMuster中的数据
		List neviDataList = nevigationModel.dataMuster.getDataMuster(new HashMap(),pageNo,pageSize);
		
		// The first item whose key text matches is selected, and no match keeps the current
		// selection. Moving the highlight needs slideView, so the view must already be built.
		for(int i=0;i<neviDataList.size();i++) {
		    YxrPermanentKeyTextPnt ktpObj = (YxrPermanentKeyTextPnt)neviDataList.get(i);
			YxrPermanentString nevigationValue = ktpObj.key;
			if(nevigationValue.toString().equals(txtStr)) {//查找到并显示
			    currentIndex = i;
                moveSlideView();
				break;
			}
		}
	}
	
	/**
	 * Returns the selected item's display text. It returns an empty string before the view is
	 * built or when the index is past the end of the list.
	 */
	public String getViewTextString() {
		if(currentIndex == -1) return "";

		YxrPermanentViewComponentNevigation nevigationModel = (YxrPermanentViewComponentNevigation) viewModel;
		YxrPermanentNumber pageNo = new YxrPermanentNumber(0);
		YxrPermanentNumber pageSize = new YxrPermanentNumber(-1);
		//抽取DataMuster中的数据
		List neviDataList = nevigationModel.dataMuster.getDataMuster(new HashMap(),pageNo,pageSize);
		
		if(currentIndex >= neviDataList.size()) return "";
	    YxrPermanentKeyTextPnt ktpObj = (YxrPermanentKeyTextPnt)neviDataList.get(currentIndex);
        return ktpObj.txt.toString();
	}
	
	/**
	 * Moves the highlight to currentIndex using its current on-screen bounds, so it assumes the
	 * highlight has been laid out; before layout its left and width read as 0.
	 */
	private void moveSlideView(){
	    //获得定位位置
	    int slideWidth = slideView.getRight() - slideView.getLeft();
	    final int slideLeft = slideView.getLeft();
	    final int nxtSlideIeft = (int)(currentIndex*cellWidth + cellWidth/2 - slideWidth/2);
		final YxrPermanentViewComponentNevigation nevigationModel = (YxrPermanentViewComponentNevigation) viewModel;
		// Stores the index in the model so a rebuilt view starts on the same item.
		nevigationModel.neviLocation.elementValue = Long.valueOf(currentIndex); //目前位置保存到模型中
		// Offset from the target to the current position: negative when moving right, positive
		// when moving left. For example, moving from left 0 to a target of 340 gives -340.
		final int mveSlideX = slideLeft - nxtSlideIeft;
		// An offset under 5 px counts as already in place, which is how a repeated tap on the
		// selected item is detected. Only its sort arrow flips: down for an even count, up for an
		// odd one.
		if(Math.abs(mveSlideX) < 5) {
			//已经在这个位置了
			int neviImageType = nevigationModel.neviImageType.getNumberIntValue(0);
			if(neviImageType == 1) {
		        slideView.post(new Thread(){public void run(){
		    		int orderClick = clickCount[currentIndex]%2;
					if(orderClick == 0) {
						String dnImgStr = nevigationModel.neviOrderDnName.toString();
						if(dnImgStr.length() > 0) {
							YxrAndroidViewImage.setImageViewDrawable(dnImgStr,0,nevigationImgView[currentIndex],true,-1,-1);
						} else {
	                        nevigationImgView[currentIndex].setImageResource(R.drawable.arrow_blue_down);
						}
					} else {
						String upImgStr = nevigationModel.neviOrderUpName.toString();
						if(upImgStr.length() > 0) {
							YxrAndroidViewImage.setImageViewDrawable(upImgStr,0,nevigationImgView[currentIndex],true,-1,-1);
						} else {
	                        nevigationImgView[currentIndex].setImageResource(R.drawable.arrow_red_up);
						}
					}
		    	}});
			}
		} else {
	        // The layout jumps to the target at once, while the animation below starts offset by
	        // mveSlideX and ends at 0. The highlight therefore appears to glide from the old spot
	        // to the new one.
	        slideView.post(new Thread(){public void run(){
                int slideTop = slideView.getTop();
                int slideHeight = slideView.getBottom() - slideView.getTop();
                YxrAndroidLayoutAbsolute.LayoutParams slideParam = new YxrAndroidLayoutAbsolute.LayoutParams(nxtSlideIeft, slideTop, slideWidth, slideHeight);
                slideView.setLayoutParams(slideParam);
	    	}});
	        
	        //滑块从原位置平移到新位置
	        TranslateAnimation transAni = new TranslateAnimation(mveSlideX,0,0,0);
	        transAni.setFillEnabled(true);
	        transAni.setAnimationListener(new Animation.AnimationListener(){
	        	public void onAnimationEnd(Animation animation) {
	    		    // Clearing the finished animation leaves only the layout position, which is
	    		    // already updated.
	    		    slideView.clearAnimation();
	                slideView.post(new Thread(){public void run(){
	                    //修改文字的颜色
	        			int neviTextColor = nevigationModel.neviTextColor.getNumberIntValue(0xFF000000);
	        			int foreTextColor = nevigationModel.textForeground.getNumberIntValue(0xFF000000);
	        			// The selected title gets the navigation text color and the rest the
	        			// foreground color.
	        			for(int i=0;i<nevigationTxtView.length;i++) {
	        	            if(i == currentIndex) {
	        					nevigationTxtView[i].setTextColor(neviTextColor);
	        	            } else {
	        					nevigationTxtView[i].setTextColor(foreTextColor);
	        	            }
	        			}
	        			//修改排序方式
	        			int neviImageType = nevigationModel.neviImageType.getNumberIntValue(0);
	        			if(neviImageType == 1) {
	                		int orderClick = clickCount[currentIndex]%2;
	        				// The selected item's arrow shows its sort direction. Every other
	        				// arrow resets to the plain up image, either the custom one or the
	        				// gray default.
	        				for(int i=0;i<nevigationImgView.length;i++) {
	        		            if(i == currentIndex) {
	        		        		if(orderClick == 0) {
	        		        			String dnImgStr = nevigationModel.neviOrderDnName.toString();
	        		        			if(dnImgStr.length() > 0) {
	        		        				YxrAndroidViewImage.setImageViewDrawable(dnImgStr,0,nevigationImgView[i],true,-1,-1);
	        		        			} else {
	                            	        nevigationImgView[i].setImageResource(R.drawable.arrow_blue_down);
	        		        			}
	        		        		} else {
	        		        			String upImgStr = nevigationModel.neviOrderUpName.toString();
	        		        			if(upImgStr.length() > 0) {
	        		        				YxrAndroidViewImage.setImageViewDrawable(upImgStr,0,nevigationImgView[i],true,-1,-1);
	        		        			} else {
	                            	        nevigationImgView[i].setImageResource(R.drawable.arrow_red_up);
	        		        			}
	        		        		}
	        		            } else {
			    			        String upImgStr = nevigationModel.neviOrderUpName.toString();
			    					if(upImgStr.length() > 0) {
			    						YxrAndroidViewImage.setImageViewDrawable(upImgStr,0,nevigationImgView[i],true,-1,-1);
			    					} else {
	                		            nevigationImgView[i].setImageResource(R.drawable.arrow_gray_up);
		    		                }
	        		            }
	        				}
	        			}
	    	    	}});
	        	}

	        	public void onAnimationRepeat(Animation animation) {
	        	}

	        	public void onAnimationStart(Animation animation) {
	        	}
	        });
	        transAni.setDuration(YxrAndroidPlateConfig.ANIMATION_NEVI_MOVE);
	        slideView.startAnimation(transAni);  

		    //移动位置
	    	int scrollLeft = scrollPane.getLeft();
	    	int scrollWidth = scrollPane.getRight() - scrollLeft;
	    	// Scrolling is needed only when the content is wider than the pane.
	    	if(totalWidth > scrollWidth) {//内容比显示区域宽
	    		if(mveSlideX < 0) {//向右移动
	    			int slideRight = nxtSlideIeft + slideWidth;
	    			int scrollX = scrollPane.getScrollX();
	    			// When moving right, if the highlight's right edge passes into the last
	    			// visible cell, the bar scrolls to keep one cell of room on the right. For
	    			// example, 170 px cells, a 600 px pane at left 0, scrollX 0 and a target right
	    			// edge of 680 give 170+680-600 = 250.
	    			if(slideRight > (scrollX+scrollWidth-cellWidth)) {
		    			final int scrollLocateX = (int)cellWidth + slideRight - scrollLeft - scrollWidth;
				        scrollPane.post(new Thread(){public void run(){
				        	int scrollTop = scrollPane.getTop();
				        	scrollPane.smoothScrollTo(scrollLocateX, scrollTop);
				    	}});
	    			}
	    		} 
	    		if(mveSlideX > 0) {//向左移动
	    			int scrollX = scrollPane.getScrollX();
	    			// When moving left, if the target comes within one cell of the visible left
	    			// edge, the bar scrolls so one cell shows before it; a target of 340 scrolls
	    			// to 170.
	    			if(nxtSlideIeft < (scrollX+cellWidth)) {
		    			final int scrollLocateX = nxtSlideIeft - (int)cellWidth;
				        scrollPane.post(new Thread(){public void run(){
				        	int scrollTop = scrollPane.getTop();
				        	scrollPane.smoothScrollTo(scrollLocateX, scrollTop);
				    	}});
	    			}
	    		}
	    	}
		}
	}
	
	/**
	 * Maps the UI manager's screen density to side padding in pixels: up to 160 gives 12, up to
	 * 240 gives 20, up to 320 gives 32, up to 480 gives 64, and anything above gives 120. The
	 * padding widens the title cells and narrows the underline highlight.
	 */
	public int getSlidePaddingLeftRight() {
		int defineSpace = 0;
		int screenDesity = YxrAndroidUIManager.getInstance().getScreenDesity();
		if(screenDesity <= 160) {defineSpace = 12;}
		else if(screenDesity <= 240) {defineSpace = 20;}
		else if(screenDesity <= 320) {defineSpace = 32;}
		else if(screenDesity <= 480) {defineSpace = 64;}
		else {defineSpace = 120;}
		return defineSpace;
	}
	
	/**
	 * Uses the same density steps for the vertical inset of the rounded highlight: 4, 8, 12, 24
	 * and 40.
	 */
	public int getSlidePaddingTopBottom() {
		int defineSpace = 0;
		int screenDesity = YxrAndroidUIManager.getInstance().getScreenDesity();
		if(screenDesity <= 160) {defineSpace = 4;}
		else if(screenDesity <= 240) {defineSpace = 8;}
		else if(screenDesity <= 320) {defineSpace = 12;}
		else if(screenDesity <= 480) {defineSpace = 24;}
		else {defineSpace = 40;}
		return defineSpace;
	}

}
