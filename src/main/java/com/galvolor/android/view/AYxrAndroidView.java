/*
 * Wraps a view model with an Android View and gives shared behaviour to the concrete view classes.
 * setViewModel must run first, because almost every method reads viewModel. getAndroidView builds
 * the view once through the subclass hook getSelfAndroidView and caches it. It then applies the
 * border or background, a keyboard-hiding click listener and hidden visibility. The form value,
 * data load, removal and validation methods recurse through getChildrenView. Static helpers build
 * GradientDrawable backgrounds whose default corner radius comes from screen density.
 */
package com.galvolor.android.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainer;
import com.galvolor.permanent.YxrPermanentViewContainerScrollView;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AYxrAndroidView implements IYxrAndroidView
{
	/**
	 * Stays null until setViewModel is called, and most methods dereference it without a check.
	 */
	protected YxrPermanentView viewModel;
	protected YxrPermanentTableForm workForm;
	/**
	 * Holds the rect passed to the first getAndroidView call; it is null if that first call came
	 * from setViewEditable or focusViewAction.
	 */
	protected YxrRectangle viewRect;
	public void setViewModel(YxrPermanentView viewModel, YxrPermanentTableForm workForm)
	{
		this.viewModel = viewModel;
		this.workForm = workForm;
	}
	public YxrPermanentView getViewModel()
	{
		return this.viewModel;
	}
	//视图本身的Rect,包括viewModel中设置的Margin
	public YxrRectangle getViewMarginRect()
	{
		// Converts the model margin to Android units, then scales each field by the shared rate
		// and truncates toward zero: x 10 at rate 1.5 gives 15, and width 7 gives 10.
		YxrRectangle rect = viewModel.getMarginRect();
		rect = YxrAndroidUIManager.getInstance().getAndroidMargin(rect);
		double baseRate = YxrAndroidUIManager.getInstance().getMarginPaddingRate();
		rect.x = (int)(rect.x*baseRate);
		rect.y = (int)(rect.y*baseRate);
		rect.width = (int)(rect.width*baseRate);
		rect.height = (int)(rect.height*baseRate);
		return rect;
	}
	public YxrRectangle getViewPaddingRect()
	{
		// Follows the same conversion and scaling as getViewMarginRect, but for padding.
		YxrRectangle rect = viewModel.getPaddingRect();
		rect = YxrAndroidUIManager.getInstance().getAndroidPadding(rect);
		double baseRate = YxrAndroidUIManager.getInstance().getMarginPaddingRate();
		rect.x = (int)(rect.x*baseRate);
		rect.y = (int)(rect.y*baseRate);
		rect.width = (int)(rect.width*baseRate);
		rect.height = (int)(rect.height*baseRate);
		return rect;
	}
	//获取视图的最小尺寸
	public YxrDimension getViewMinSize(YxrDimension viewSize)
	{
		// The base minimum is a square of the default row height; viewSize is not used here.
		int height = YxrAndroidUIManager.getInstance().getDefaultRowHeight();		
		return new YxrDimension(height,height);
	}
	public YxrRectangle getViewShowRect()
	{
		return viewRect;
	}
	public abstract View getSelfAndroidView(YxrRectangle viewRect);

	/**
	 * Built once and then returned unchanged on every later call.
	 */
	protected View androidView;
	public View getAndroidView(YxrRectangle viewRect)
	{
		// Because of this early return, the rect passed to later calls is ignored and all styling
		// below runs only on the first call.
		if (androidView != null)
			return androidView;
		this.viewRect = viewRect;
		this.androidView = getSelfAndroidView(viewRect);
		// If the subclass returns null, a placeholder TextView with fixed text is used, so callers
		// still get a non-null view.
		if(this.androidView == null)
		{
			Context jActivity = YxrAndroidUIManager.getInstance().getRootActivity();
			TextView tv = new TextView(jActivity);
			tv.setText("组件不支持");
			androidView = tv;
		}
		//如果是容器,则应该取容器的边框色和填充色
		boolean showBoder = false;
		// Only container models can request a drawn border; every other model goes to the
		// background branch.
		if(viewModel instanceof YxrPermanentViewContainer)
		{
			showBoder = ((YxrPermanentViewContainer)viewModel).showContainerBorder.getBooleanValue();
		}
		if(showBoder)
		{
			YxrPermanentViewContainer container = (YxrPermanentViewContainer)viewModel;
			int brush = container.borderStrokeColor.getNumberIntValue(Color.GRAY);
			int back = container.borderFillColor.getNumberIntValue(Color.WHITE);
			// The corner flags are ordered north-west, north-east, south-east, south-west, which
			// is the order getViewDefineBorderDrawable expects.
			boolean[] cr = new boolean[4];

			cr[0] = container.westNorthRadius.getBooleanValue();
			cr[1] = container.eastNorthRadius.getBooleanValue();
			cr[2] = container.eastSouthRadius.getBooleanValue();
			cr[3] = container.westSouthRadius.getBooleanValue();
			
			int radius = container.borderRadiusSize.getNumberIntValue(getBorderRadius());
			// A negative size is a divisor of the content height. With viewRect.height 100, top
			// and bottom padding 10 and a size of -4, the radius is 80/4 = 20. This path needs a
			// non-null viewRect, and this padding is not scaled by the margin and padding rate.
			if(radius < 0)
			{
				//负值表示按内容高度的几分之一计算圆角
				YxrRectangle pRect = viewModel.getPaddingRect();
				pRect = YxrAndroidUIManager.getInstance().getAndroidPadding(pRect);
				int viewHeight = viewRect.height - pRect.y - pRect.height;
				radius = viewHeight/Math.abs(radius);
			}
			Drawable myGrad = getViewDefineBorderDrawable(brush,back,cr,radius);
			androidView.setBackgroundDrawable(myGrad);				
		}
		else
		{
			//背景色或背景图片
			String backImageName = viewModel.backImageName.toString();
			// With no image name, a plain colour is used, white by default.
			if(backImageName.length() == 0)
			{
				int backColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
				androidView.setBackgroundColor(backColor);
			}
			if(backImageName.length() > 0)
			{
				int imageSize = viewModel.backImageSize.getNumberIntValue(0);
				// A cached drawable is used when one exists; otherwise the name, size and view are
				// handed to setViewBackDrawable.
				Drawable backImage = YxrAndroidViewImage.getImageDrawableCache(backImageName, imageSize, -1, -1);
				if(backImage != null)
				{
					androidView.setBackgroundDrawable(backImage);
				}
				else
				{
					YxrAndroidViewImage.setViewBackDrawable(backImageName,imageSize,androidView,true);
				}
			}
		}
		
		// The keyboard-hiding listener goes only on ViewGroups, and never for scroll-view models.
		if(androidView instanceof ViewGroup && !(viewModel instanceof YxrPermanentViewContainerScrollView))
			this.hideInputManager(androidView);

		setViewVisible(androidView);
		return androidView;
	}
	public void setViewVisible(View oneView)
	{
		// This only hides the view (INVISIBLE keeps its layout space); it never makes a view
		// visible again.
		boolean visible = viewModel.viewIsVisible();
		if(!visible)
			oneView.setVisibility(View.INVISIBLE);		
	}
	/**
	 * The default is an empty list, so the recursive methods below do nothing for a view that does
	 * not override this.
	 */
	public List getChildrenView()
	{
		return new ArrayList();
	}
	//得到从当前组件到所有子组件中的填写值
	public void getFormViewValue(Map oneMap)
	{
		// A null list from an override is tolerated; otherwise each child adds its own values into
		// the same map.
		List children = getChildrenView();
		if(children == null)
			return;
		for(int i=0;i<children.size();i++)
		{
			IYxrAndroidView one = (IYxrAndroidView)children.get(i);
			one.getFormViewValue(oneMap);
		}
	}
	//通过下移加载进的值，设置所有组件中的值 
	public void setFormViewValue(Map oneMap)
	{
		List children = getChildrenView();
		if(children == null)
			return;
		for(int i=0;i<children.size();i++)
		{
			IYxrAndroidView one = (IYxrAndroidView)children.get(i);
			one.setFormViewValue(oneMap);			
		}		
	}
	//通过下移加载进的值，设置所有从父组件继承来的组件
	public void setFormViewParentValue(String parentPnt)
	{		
	}
	//在同步加载组件完成后，异步加载组件将在该线程中取得相应的数据
	public void loadViewData()
	{		
		List children = getChildrenView();
		if(children == null)
			return;
		for(int i=0;i<children.size();i++)
		{
			IYxrAndroidView one = (IYxrAndroidView)children.get(i);
			one.loadViewData();
		}		
	}
	//当从容器中移除组件时,需要进行的操作，如关闭数据库
	public void performWhenRemoved()
	{
		List children = getChildrenView();
		if(children == null)
			return;
		for(int i=0;i<children.size();i++)
		{
			IYxrAndroidView one = (IYxrAndroidView)children.get(i);
			one.performWhenRemoved();
		}		
	}	
	//检查视图在当前编辑状态下的值是否合法,如不合法则返回校验字符串
	public String checkViewValue(Map oneMap)
	{
		String error = null;
		if(error == null || error.length() == 0)
		{
			// A must-fill model is looked up in the map by its uuid. The entry must be a
			// YxrPermanentString or the cast throws, and a missing or empty value produces the
			// model's text plus a fixed suffix.
			if(viewModel.mustFillValue.getBooleanValue())
			{
				YxrPermanentString value = (YxrPermanentString)oneMap.get(viewModel.uuid);
				if(value == null || value.toString().length() == 0)
					error = viewModel + "需要填写";
			}			
		}		
		if(error == null || error.length() == 0)
		{
			// Children are checked only if this view passed, in list order, and the first
			// non-empty error is returned at once.
			List children = getChildrenView();
			if(children == null)
				return error;
			for(int i=0;i<children.size();i++)
			{
				IYxrAndroidView one = (IYxrAndroidView)children.get(i);
				error = one.checkViewValue(oneMap);
				if(error != null && error.length() > 0)
					return error;
			} 
		}		
		return error;
	}
	public void afterCallActivity(int requestCode, int resultCode, Intent jData)
	{
		return;
	}
	public void setViewTextColor(int color)
	{
	}
	public void setViewTextSize(int size)
	{
	}
	
	public void setViewEditable(int needEdit)
	{
		// If no view exists yet, it is built here with a null rect. A needEdit of 0 disables, 2
		// toggles and any other value enables, and noManEdit is written to match.
		View oneView = getAndroidView(null);
		if(needEdit == 0)
		{
			oneView.setEnabled(false);
			viewModel.noManEdit.elementValue = new Boolean(false);
		}
		else if(needEdit == 2)
		{
			// The toggle flips the view's enabled state and the flag separately, so the two stay
			// in step only if they matched before.
			boolean oldState = oneView.isEnabled();
			oneView.setEnabled(!oldState);
			boolean needState = viewModel.noManEdit.getBooleanValue();
			viewModel.noManEdit.elementValue = new Boolean(!needState);
		}
		else
		{
			oneView.setEnabled(true);
			viewModel.noManEdit.elementValue = new Boolean(true);	
		}
		oneView.postInvalidate();
	}
	public String getViewTextString()
	{
		return "";
	}	

	
	public void callViewAction() 
	{
		// The action runs only when at least one action unit exists. The Thread object is only
		// handed to post as a task and is never started here.
		if(viewModel != null && viewModel.clickAction != null && viewModel.clickAction.actionUnitList != null && viewModel.clickAction.actionUnitList.elementValue.size() > 0)
		{
			YxrAndroidHandler.getInstance().post(new Thread()
			{
				public void run()
				{
					YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction,viewModel);					
				}
			});			
		}
	}
	
	public void focusViewAction() 
	{
		View oneView = this.getAndroidView(null);
		if(oneView != null)
			oneView.requestFocus();
	}
	protected void hideInputManager(View oneView)
	{
		// Steps down through nested ScrollViews whose first child is a ViewGroup, so the listener
		// lands on the inner content.
		while(true)
		{
			if(oneView instanceof ScrollView)
			{
				ScrollView scrollView = (ScrollView)oneView;
				int count = scrollView.getChildCount(); 
				if(count == 0)
					break;
				View child = scrollView.getChildAt(0);
				if(child instanceof ViewGroup)
					oneView = child;
				else
					break;
			}
			else
				break;				
		}
		// A ScrollView that is still reached here (empty, or with a non-group child) gets no
		// listener. Non-groups are skipped, and so are ListView and GridView, because AdapterView
		// subclasses throw when given an OnClickListener.
		if(oneView instanceof ScrollView)
			return;
		if(!(oneView instanceof ViewGroup))
			return;
		if(oneView instanceof ListView)
			return;
		if(oneView instanceof GridView)
			return;
		oneView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view) 
			{
			    InputMethodManager imm = (InputMethodManager) YxrAndroidUIManager.getInstance().getRootActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			    try
			    {
			    	// Any exception from hiding the keyboard is swallowed.
			    	imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
			    }
			    catch(Exception e)
			    {
			    }
			 }
		});		
	}
	private static final int VIEW_ID_MUL = 0x1000000;
	/**
	 * -1 means not seeded. The first call picks a random start in [0, 0x1000000) and then
	 * increments, so ids run upward by one from there; synchronized keeps concurrent callers from
	 * getting the same value.
	 */
	private static int ANDROID_VIEW_ID = -1;
	public static synchronized int getAndroidViewId()
	{
		if(ANDROID_VIEW_ID == -1)
			ANDROID_VIEW_ID = (int)(Math.random()*VIEW_ID_MUL);
		ANDROID_VIEW_ID ++;
		return ANDROID_VIEW_ID;
	}	
	protected Drawable getButtonNormalDrawable()
	{
		  // A fixed three-stop vertical gradient with a one-pixel stroke and a corner radius of 8;
		  // the pressed variant below differs only in colours.
		  GradientDrawable myGrad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xff0000ff, 0xffd1eeee,0xff0000ff});  
		  myGrad.setStroke(1, 0xffeeeeee);  
		  myGrad.setCornerRadius(8);  
		  return myGrad;		
	}
	
	protected Drawable getButtonPressDrawable()
	{
		  GradientDrawable myGrad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xff0000cd, 0xffb0e2ff,0xff0000cd});  
		  myGrad.setStroke(1, 0xffeeeeee);  
		  myGrad.setCornerRadius(8);  
		  return myGrad;		
	}
	/**
	 * When the model has click actions, adds a transparent TextView covering the whole viewRect at
	 * (0,0) to take the taps. viewRect must be set and the group must accept
	 * YxrAndroidLayoutAbsolute params.
	 */
	protected void clickOnViewGroup(final ViewGroup viewGroup)
	{
		boolean hasClick = false;
		if(viewModel.clickAction != null && viewModel.clickAction.actionUnitList != null && viewModel.clickAction.actionUnitList.elementValue.size() > 0)
			hasClick = true;
		if(hasClick)
		{
			TextView oneText = new TextView(viewGroup.getContext());
			oneText.setBackgroundColor(0);
			YxrAndroidLayoutAbsolute.LayoutParams param = new YxrAndroidLayoutAbsolute.LayoutParams(0,0,viewRect.width,viewRect.height);
			viewGroup.addView(oneText,param);
			oneText.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v)
						{
							// The group's own layout params must be
							// YxrAndroidLayoutAbsolute.LayoutParams. The group scales from 92% to
							// 100% around its centre over 100 ms, and the action runs only when
							// the animation ends.
							YxrAndroidLayoutAbsolute.LayoutParams param = (YxrAndroidLayoutAbsolute.LayoutParams)viewGroup.getLayoutParams();
							int xPivot = param.width/2;
							int yPivot = param.height/2;
							ScaleAnimation smallAnim = new ScaleAnimation(0.92f, 1.0f, 0.92f, 1.0f, xPivot, yPivot);
							smallAnim.setAnimationListener(new Animation.AnimationListener()
							{
								public void onAnimationEnd(Animation animation)
								{
							        YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction,viewModel);
								}
								public void onAnimationRepeat(Animation animation)
								{									
								} 
								public void onAnimationStart(Animation animation)
								{									
								}								
							});		
							smallAnim.setDuration(100);
							viewGroup.startAnimation(smallAnim);
						}
					});

		}		
	}
	
	/**
	 * Computed lazily once and then reused; -1 means not yet computed.
	 */
	private static int BORDER_RADIUS = -1;
	public static int getBorderRadius()
	{
		// Every branch overwrites the initial 10. For example, density 240 gives 8, 400 gives 16,
		// and anything above 480 gives 20.
		if(BORDER_RADIUS < 0)
		{
			BORDER_RADIUS = 10;
			int screenDesity = YxrAndroidUIManager.getInstance().getScreenDesity();
			if (screenDesity <= 160)
				BORDER_RADIUS = 6;
			else if (screenDesity <= 240)
				BORDER_RADIUS = 8;
			else if (screenDesity <= 320)
				BORDER_RADIUS = 10;
			else if (screenDesity <= 480)
				BORDER_RADIUS = 16;
			else 
				BORDER_RADIUS = 20;
		}
		return BORDER_RADIUS;
	}	
	public static Drawable getViewBorderDrawable(int brushColor, int backColor)
	{
		return getViewBorderDrawable(brushColor,backColor,getBorderRadius());
	}
	public static Drawable getViewBorderDrawable(int brushColor, int backColor,int returnLength)
	{
		  GradientDrawable myGrad = new GradientDrawable();  
		  myGrad.setStroke(1, brushColor);  
		  myGrad.setColor(backColor); 
		  // A non-positive length falls back to the density-based radius.
		  if(returnLength <= 0)
		  {
			  myGrad.setCornerRadius(getBorderRadius());
		  }
		  else
			  myGrad.setCornerRadius(returnLength);
		  return myGrad;
	}
	public static Drawable getViewRectangleBorderDrawable(int brushColor, int backColor)
	{
		  GradientDrawable myGrad = new GradientDrawable();  
		  myGrad.setStroke(1, brushColor);  
		  myGrad.setColor(backColor); 
		  myGrad.setCornerRadius(0);
		  return myGrad;
	}
	public static Drawable getViewDefineBorderDrawable(int brushColor,int backColor,boolean[] cornerRadius)
	{
		return getViewDefineBorderDrawable(brushColor,backColor,cornerRadius,getBorderRadius());
	}
	public static Drawable getViewDefineBorderDrawable(int brushColor, int backColor,boolean[] cornerRadius,int returnLength)
	{
		  GradientDrawable  myGrad = new GradientDrawable();  
		  myGrad.setStroke(1, brushColor);  
		  myGrad.setColor(backColor); 
		  if(returnLength <= 0)
			  returnLength = getBorderRadius();
		  // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left,
		  // and each flag fills both values of its pair. Flags {true,false,false,true} with 8 give
		  // [8,8,0,0,0,0,8,8]; the array needs at least four entries.
		  float[] cornerLength = new float[8];
		  cornerLength[0] = cornerRadius[0]?returnLength:0;
		  cornerLength[1] = cornerLength[0];
		  cornerLength[2] = cornerRadius[1]?returnLength:0;
		  cornerLength[3] = cornerLength[2];
		  cornerLength[4] = cornerRadius[2]?returnLength:0;
		  cornerLength[5] = cornerLength[4];
		  cornerLength[6] = cornerRadius[3]?returnLength:0;
		  cornerLength[7] = cornerLength[6];
		  myGrad.setCornerRadii(cornerLength);
		  return myGrad;
	}
	
	
	public  static void setCursorColor(Object oneView)
	{
		// Walks up the superclasses to TextView. For an object that is not a TextView, viewCls
		// ends as null and nothing is changed.
		Class viewCls = oneView.getClass();
		for(;viewCls != null && viewCls != TextView.class;viewCls = viewCls.getSuperclass())
		{			
		}
		if(viewCls == TextView.class)
		{
			try
			{
				// Sets TextView's private cursor drawable field by reflection; any failure, such
				// as a missing field, is silently ignored.
				Field cursorField = viewCls.getDeclaredField("mCursorDrawableRes");
				if(cursorField != null)
				{
					cursorField.setAccessible(true);
					cursorField.set(oneView,R.drawable.android_cursor);
				}			
			}
			catch(Exception e)
			{
			}
		}		
	}	
	
	protected long pressT;
	protected float pressX;
	protected float pressY;
}
