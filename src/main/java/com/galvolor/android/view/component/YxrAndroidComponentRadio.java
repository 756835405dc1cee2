/*
 * Draws one radio option as an icon plus a label inside an absolute layout, and keeps the options
 * of one group consistent. Group members are listed as uuids in the model's radioGroup and
 * resolved lazily into radioList. Clicking the icon or the label checks the option whose uuid
 * matches this one, unchecks the other resolved members, then runs the click action. For form
 * values, getFormViewValue writes the checked member's radioValue under every group uuid.
 * setFormViewValue checks this option when the first stored group value equals its own radioValue.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentRadio;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YxrAndroidComponentRadio extends AYxrAndroidViewComponent
{
	private ImageView radBtn;
	private TextView txtBtn;
	/**
	 * Group members resolved from radioGroup uuids. The list is built once by findAllRadioButton
	 * and is not refreshed later.
	 */
	private List radioList;
	/**
	 * Checked state kept separately from the icon, so isRadioChecked answers at once while icon
	 * redraws are posted.
	 */
	private boolean isChecked;		//是否被选中

	//取得native view
	@Override
	public View getSelfAndroidView( YxrRectangle viewRect) 
	{
		View androidView;
		if( this.androidView != null )
			androidView = this.androidView; 
		else
		{
			this.viewRect = viewRect;
			YxrPermanentViewComponentRadio radioView = (YxrPermanentViewComponentRadio)viewModel;
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrAndroidLayoutAbsolute layout = new YxrAndroidLayoutAbsolute( context );
			this.androidView = layout;
			//set id
			layout.setId( getAndroidViewId() );
			//get padding
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			//convert to android padding
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding( paddingRect );
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			int viewLeft = paddingRect.x;
			int viewTop = paddingRect.y;
			// This is the content area inside the padding. Example: width 200 with left and right
			// padding of 10 each gives 180.
			int viewWidth = viewRect.width - paddingRect.x - paddingRect.width;
			int viewHeight = viewRect.height - paddingRect.y - paddingRect.height;
			//set check icon
			radBtn = new ImageView( context );
			isChecked = radioView.radioIsSelect.getBooleanValue();
			if( isChecked )
				radBtn.setImageResource( R.drawable.btn_radio_on );
			else
				radBtn.setImageResource( R.drawable.btn_radio_off );
			// The icon is a square two thirds of the row height, centred vertically. Example:
			// rowHeight 48 gives a 32-pixel box, and the label then starts 32 + 8 pixels to the
			// right of the left padding.
			int boxWidth = rowHeight*2/3;
			int boxHeight = boxWidth;
			YxrAndroidLayoutAbsolute.LayoutParams boxParam;
			boxParam = new YxrAndroidLayoutAbsolute.LayoutParams( viewLeft, viewRect.height/2 - boxHeight/2,
					boxWidth, boxHeight );
			layout.addView( radBtn, boxParam );
			viewLeft += boxWidth + rowHeight*1/6;
			//set text info
			txtBtn = new TextView( context );
			txtBtn.setBackgroundColor( 0x00FFFFFF );
			String s = radioView.radioText == null ? "" : radioView.radioText.toString();
			txtBtn.setText( s );
			//set foreground color
			int foreColor = viewModel.textForeground.getNumberIntValue(Color.BLACK);
			txtBtn.setTextColor( foreColor );
			//set text font size
			int defaultSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
			int fontSize = radioView.textFontSize.getNumberIntValue(defaultSize);
			txtBtn.setTextSize( fontSize );
			//set text default align
			txtBtn.setGravity( Gravity.LEFT | Gravity.CENTER_VERTICAL );
			//set text lable start position
			YxrAndroidLayoutAbsolute.LayoutParams txtParam;
			txtParam = new YxrAndroidLayoutAbsolute.LayoutParams( 
					viewLeft, viewTop,
					viewWidth - viewLeft, viewHeight );
			layout.addView( txtBtn, txtParam );
			//set canEditable
			boolean canEditable = viewModel.noManEdit.getBooleanValue();
			layout.setEnabled( canEditable );
			// Click listeners are attached only when noManEdit is true; otherwise the option
			// cannot be toggled by touch.
			if( canEditable )
			{
				radBtn.setOnClickListener( new OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						//源按钮以及同组按钮作重新设置，同时触发相关动作
						clickAtRadioButton();
					}
				});
				txtBtn.setOnClickListener( new OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						//源按钮以及同组按钮作重新设置，同时触发相关动作
						clickAtRadioButton();
					}
				});
			}
			androidView = this.androidView;
		}
		return androidView;
	}

	private void clickAtRadioButton()
	{
		List radioGroupList;
		// Group members are looked up at the first click or value read, not when this view is
		// built.
		if( radioList == null )
			findAllRadioButton();
		YxrPermanentViewComponentRadio radioView = (YxrPermanentViewComponentRadio)viewModel;
		radioGroupList = radioView.radioGroup.elementValue;
		// This option is checked only through the loop, so it must appear in its own radioGroup
		// list. With an empty group, no state changes, but the action below still runs.
		if( radioGroupList.size() > 0 )
		{
			String curUuidStr = viewModel.uuid.toString();
			for( int i = 0; i < radioList.size(); i++ )
			{
				IYxrAndroidView tmpViewInfo = (IYxrAndroidView)radioList.get(i);
				if( tmpViewInfo instanceof YxrAndroidComponentRadio )
				{
					YxrAndroidComponentRadio tmpRadioInfo = (YxrAndroidComponentRadio)tmpViewInfo;
					String tmpUuidStr = tmpRadioInfo.getViewModel().uuid.toString();
					boolean toChecked = curUuidStr.equals( tmpUuidStr );
					tmpRadioInfo.checkRadioButton( toChecked );
				}
			}
		}
		if( viewModel.clickAction != null && viewModel.clickAction.actionUnitList != null
				&& viewModel.clickAction.actionUnitList.elementValue.size() > 0  )
		{
			//发送点击event_id
			YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction,
					viewModel );
		}
	}

	public boolean isRadioChecked()
	{
		return isChecked;
	}
	public void checkRadioButton( boolean toChecked )
	{
		isChecked = toChecked;
		// isChecked is set at once, and the icon change is posted to run on the UI thread.
		this.radBtn.post( new Thread()
		{
			public void run()
			{
				if( isChecked )
					radBtn.setImageResource( R.drawable.btn_radio_on );
				else
					radBtn.setImageResource( R.drawable.btn_radio_off );
			}
		} );
	}

	//填充数据
	@Override
	public void getFormViewValue(Map valueMap)
	{
		YxrPermanentString radioValue = (YxrPermanentString)valueMap.get(viewModel.uuid);
		// If a group member has already written the shared value, this one returns early, so the
		// group is written only once.
		if( radioValue != null )
		{
			//已经存在跳过
			return;
		}
		if( radioList == null )
			findAllRadioButton();
		int imageSize = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		YxrRectangle viewRect = new YxrRectangle( 0,0, imageSize, imageSize );
		// If no member is checked, the YxrPermanentString created here is stored as it is.
		YxrPermanentString checkRadioValue = new YxrPermanentString();
		for( int i = 0; i < radioList.size(); i++ )
		{
			IYxrAndroidView tmpViewInfo = (IYxrAndroidView)radioList.get(i);
			if( tmpViewInfo instanceof YxrAndroidComponentRadio )
			{
				YxrAndroidComponentRadio tmpRadioInfo = (YxrAndroidComponentRadio)tmpViewInfo;
				if( tmpRadioInfo.isRadioChecked() == true )
				{
					YxrPermanentViewComponentRadio radioModel = (YxrPermanentViewComponentRadio)tmpViewInfo.getViewModel();
					checkRadioValue.elementValue = radioModel.radioValue.toString();
					break;
				}
			}
		}
		YxrPermanentViewComponentRadio radioModel = (YxrPermanentViewComponentRadio)viewModel;
		List radioUuidList = radioModel.radioGroup.elementValue;
		for( int i = 0; i < radioUuidList.size(); i++ )
		{
			YxrPermanentString radioUuid = (YxrPermanentString)radioUuidList.get(i);
			// The same value object goes under every group uuid, which makes the other members
			// skip in their own getFormViewValue.
			valueMap.put( radioUuid, checkRadioValue );
		}
	}

	@Override
	public void setFormViewValue(Map valueMap) 
	{
		YxrPermanentViewComponentRadio radioModel = (YxrPermanentViewComponentRadio)viewModel;
		List radioUuidList = radioModel.radioGroup.elementValue;
		boolean isSelected = false;
		// The first group uuid that has a stored value decides the state. Example: group [a, b]
		// with a mapped to "M" checks this option only if its radioValue is "M". If no entry is
		// found, the option is unchecked.
		for( int i = 0; i < radioUuidList.size(); i++ )
		{
			YxrPermanentString tmpRadioUuid = (YxrPermanentString)radioUuidList.get( i );
			YxrPermanentString tmpViewValue = (YxrPermanentString)valueMap.get( tmpRadioUuid );
			if( tmpViewValue != null )
			{
				String tmpValueStr = tmpViewValue.toString();
				String curValueStr = radioModel.radioValue.toString();
				isSelected = tmpValueStr.equals( curValueStr );
				break;
			}
		}
		checkRadioButton( isSelected );
	}

	/**
	 * A radio option has no data of its own to load.
	 */
	@Override
	public void loadViewData() 
	{
	}

	@Override
	public void setViewTextColor( final int textColor )
	{
		this.txtBtn.post( new Thread()
		{
			public void run()
			{
				txtBtn.setTextColor( textColor );
			}
		} );
	}
	@Override
	public void setViewTextSize( final int textSize )
	{
		// Sizes of zero or less are ignored.
		if( textSize <= 0 )
			return;
		this.txtBtn.post( new Thread()
		{
			public void run()
			{
				txtBtn.setTextSize( textSize );
			}
		} );
	}
	@Override
	public String getViewTextString() 
	{
		return txtBtn.getText().toString();
	}

	private void findAllRadioButton()
	{
		// Only uuids that resolve to a radio component are kept; unknown uuids and other view
		// types are skipped.
		if( radioList == null )
		{
			radioList = new ArrayList();
			YxrPermanentViewComponentRadio radioView = (YxrPermanentViewComponentRadio)viewModel;
			List radioGroupList = radioView.radioGroup.elementValue;
			for( int i = 0; i < radioGroupList.size(); i++ )
			{
				YxrPermanentString radioUuid = (YxrPermanentString)radioGroupList.get(i);
				IYxrAndroidView androidView = YxrAndroidViewUtil.searchAndroidViewInfo(radioUuid);
				if( androidView != null )
				{
					if( androidView instanceof YxrAndroidComponentRadio )
						radioList.add( androidView );
				}
			}
		}
	}
}
