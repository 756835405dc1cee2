/*
 * Vertical scroll container that decides during each touch whether to take the gesture or pass it
 * to a scrolling view nested inside it. On the first intercept call it collects its visible
 * descendants once and keeps the scrolling ones in scrollList. For a move over one of them it
 * compares the total movement since the down event. Mostly vertical over a ScrollView, ListView or
 * WebView, or mostly horizontal over any other kept view, is left to the child; all other cases
 * get the ScrollView default.
 */
package com.galvolor.android.view.swing;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 纵向滚动
 */
public class YxrAndroidViewScrollVer extends ScrollView {

	/**
	 * Built once on the first intercept call and not updated afterwards, so later added or shown
	 * views are missed.
	 */
	private List scrollList;                               //ScrollView集合
	private boolean hasLoadSubView;                        //已经读取过子View
	/**
	 * Screen coordinates of the last down event, the origin for measuring each move.
	 */
	private float lastX;                                   //最后一次触碰X
	private float lastY;                                   //最后一次触碰Y

	//纵向滚动构造方法
	public YxrAndroidViewScrollVer(Context context) {
		super(context);

		//初始化参数
		this.scrollList = new ArrayList();
		this.hasLoadSubView = false;
		this.lastX = 0;
		this.lastY = 0;
		
		//设置无边境渐变样式
		this.setVerticalFadingEdgeEnabled(false);
	}

	//在controller捕捉触摸事件进行view的拦截
	public boolean onInterceptTouchEvent(MotionEvent me){
		boolean isIntercept = false;
		
		//获取自己所有的子View
		if(!this.hasLoadSubView){
			// The flag is set before walking so the walk happens only once for this view.
			this.hasLoadSubView = true;
			
			//获取所有子View
			List childrenList = new ArrayList();
			this.getAllScrollChildren(childrenList, this);
			
			//获取所有ScrollView
			List tmpScrList = this.getChildScrollView(childrenList);
			this.scrollList.addAll(tmpScrList);
		}
		
		//看有没有ScrollView
		if(this.scrollList.size() == 0){
			// With no nested scrolling views this acts like a plain ScrollView.
			isIntercept = super.onInterceptTouchEvent(me);
		}else{
			//记录上次位置
			if(me.getAction() == MotionEvent.ACTION_DOWN){
				// Raw screen coordinates match the getLocationOnScreen values used in the hit
				// test.
				this.lastX = me.getRawX();
				this.lastY = me.getRawY();
			}
			
			//判断点击的点是在什么地方
			if(me.getAction() == MotionEvent.ACTION_MOVE){
				//获取当前触碰位置
				float rawX = me.getRawX();
				float rawY = me.getRawY();
				
				//循环判断所触碰的位置
				int[] locateArr = new int[2];
				int countInt = 0;
				while(countInt < this.scrollList.size()){
					//比对移动区域
					View subView = (View)this.scrollList.get(countInt);
					subView.getLocationOnScreen(locateArr);
					int subWidth = subView.getWidth();
					int subHeight = subView.getHeight();
					
					//看是否在当前区域内拉动
					boolean isThisView = false;
					// Checks that the touch lies inside the kept view's on-screen rectangle, edges
					// included.
					if(locateArr[0] <= rawX && locateArr[0] + subWidth >= rawX){
						if(locateArr[1] <= rawY && locateArr[1] + subHeight >= rawY){
							isThisView = true;
						}
					}

					//看是否点击到内容
					if(isThisView){
						//区分ScrollView和List类型
						boolean isVerScrollView = false;
						if(subView instanceof ScrollView || subView instanceof ListView || subView instanceof WebView){
							isVerScrollView = true;
						}

						//根据类型判断是否需要拦截事件
						if(Math.abs(this.lastX - rawX) < Math.abs(this.lastY - rawY) && isVerScrollView){
							// Returning false lets the child handle the move. Example: down at
							// (100,100) and a move to (103,150) give dx 3 < dy 50, so a nested
							// ScrollView under the finger scrolls; a move to (150,103) over a
							// HorizontalScrollView also returns false.
							return false;
						}else if(Math.abs(this.lastX - rawX) >= Math.abs(this.lastY - rawY) && !isVerScrollView){
							return false;
						}
					}
					
					//进行比较
					countInt++;
				}
			}

			//交给父类判断是否拦截
			isIntercept = super.onInterceptTouchEvent(me);
		}
		
		return isIntercept;
	}
	
	//获取所有控件
	private void getAllScrollChildren(List childrenList , ViewGroup curView){
		// Depth-first walk that skips any view that is not VISIBLE together with its subtree; this
		// view itself is not added.
		int childCount = curView.getChildCount();
		int countInt = 0;
		while(countInt < childCount){
			View subView = curView.getChildAt(countInt);
			
			if(subView.getVisibility() == View.VISIBLE){
				childrenList.add(subView);
				if(subView instanceof ViewGroup){
					this.getAllScrollChildren(childrenList, (ViewGroup)subView);
				}
			}
			
			countInt++;
		}
	}
	
	//获取所有子控件
	private List getChildScrollView(List childrenList){
		// Keeps ScrollView, HorizontalScrollView and any AdapterView, which includes ListView.
		List scrollList = new ArrayList();
		
		int childCount = childrenList.size();
		int countInt = 0;
		while(countInt < childCount){
			View subView = (View)childrenList.get(countInt);
			if(subView instanceof ScrollView || subView instanceof HorizontalScrollView || subView instanceof AdapterView){
				if(subView.getVisibility() == View.VISIBLE){
					scrollList.add(subView);
				}
			}
			
			countInt++;
		}
		
		return scrollList;
	}
}
