/*
 * Builds an Android password field for a form and moves its text into and out of a shared value
 * map. getAndroidView creates the EditText through getSelfAndroidView and then adds the
 * background, cursor colour and visibility. The widget is cached in androidView, and the value,
 * validation and styling methods cast that cached view to EditText, so a view must be built before
 * they are called. A TextWatcher filters typed characters against allowTxt and maxLength, and runs
 * the model's click action whenever the content really differs. Values are stored under the model
 * uuid, with optional encoding on read-out and required and length checks before submit.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.content.timer.YxrAndroidTimerFlashWhenError;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentPassField;
import com.galvolor.size.YxrRectangle;
import com.galvolor.util.YxrEncodeUtil;

import java.util.Map;

public class YxrAndroidComponentPassField extends AYxrAndroidViewComponent
{
	/**
	 * Snapshot taken in beforeTextChanged so that afterTextChanged can tell a real content change
	 * from a no-op edit.
	 */
	private String beforeText;
	
	//取得native view
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) 
	{
		View androidView;
		// Reuses the cached widget so that repeated layout passes never build a second EditText or
		// attach a second TextWatcher.
		if( this.androidView != null )
			androidView = this.androidView;
		else
		{
			this.viewRect = viewRect;
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrPermanentViewComponentPassField passFieldView = (YxrPermanentViewComponentPassField)viewModel;
			//create EditText
			final EditText textField = new EditText( context );
			androidView = textField;
			// Cached before the rest of the setup, so a later getAndroidView call returns this
			// same widget.
			this.androidView = androidView;
			//set padding
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding( paddingRect );
			textField.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height );
			textField.setId( getAndroidViewId() );
			//set default height
			textField.setHeight( YxrAndroidUIManager.getInstance().getDefaultRowHeight() );
			//set default text
			String txtStr;
			// A null model value shows as an empty field.
			if( passFieldView.viewValue == null )
				txtStr = "";
			else
				txtStr = passFieldView.viewValue.toString();
			textField.setText( txtStr );
			//set text align
			if( passFieldView.textAlign.elementValue != null )
			{
				// Only center and right are matched; any other number gives left alignment. When
				// textAlign has no value, the gravity is not set here at all.
				int txtAlign = passFieldView.textAlign.getNumberIntValue( 0 );
				if( txtAlign == YxrPermanentView.HOR_ALIGN_CENTER )
				{
					//center
					textField.setGravity( Gravity.CENTER );
				}
				else if( txtAlign == YxrPermanentView.HOR_ALIGN_RIGHT )
				{
					//right
					textField.setGravity( Gravity.RIGHT | Gravity.CENTER_VERTICAL );
				}
				else
				{
					// left
					textField.setGravity( Gravity.LEFT | Gravity.CENTER_VERTICAL );
				}
			}
			//set singleLine
			textField.setSingleLine(true);
			//set foreground color
			int foreColor = viewModel.textForeground.getNumberIntValue(Color.BLACK);
			textField.setTextColor( foreColor );
			//set text font size
			int fontSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
			textField.setTextSize( viewModel.textFontSize.getNumberIntValue(fontSize) );
			//set text font bold
			if( viewModel.textFontBold.getBooleanValue() )
				textField.getPaint().setFakeBoldText(true);
			//set tool text
			String tooltipText = viewModel.toolTipText.toString();
			if( tooltipText.length() > 0 )
			{
				textField.setHint( tooltipText );
			}
			//hide password
			textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
			//set canEditable
			boolean canEditable = viewModel.noManEdit.getBooleanValue();
			// The enabled state comes straight from the boolean of noManEdit.
			textField.setEnabled( canEditable );
			//设置允许输入的字符
			final String allowTxt = passFieldView.allowTxt.toString();
			boolean allIsNumber = false;
			// allIsNumber ends true only when allowTxt is non-empty and every character is a digit
			// or '.'. For example, "0123456789." selects the decimal number keyboard, while "0-9"
			// fails on '-' and selects the text keyboard. An empty allowTxt also selects the text
			// keyboard.
			if( allowTxt.length() > 0 )
			{
				allIsNumber = true;
				for( int i = 0; i < allowTxt.length(); i++ )
				{
					char ch = allowTxt.charAt(i);
					if( ch >= '0' && ch <= '9' )
						continue;
					if( ch == '.' )
						continue;
					allIsNumber = false;
					break;
				}
			}
			if( allIsNumber )
				textField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			else
			{
				// The text keyboard uses the visible-password variation, and masking is applied
				// again after the input type changes so characters stay hidden.
				textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			//限制输入的最大长度
			final int maxLength = passFieldView.maxLength.getNumberIntValue( 0 );
			// When includeTxt is true, allowTxt acts as the set of permitted characters; when it
			// is false, it lists the characters to strip.
			final boolean includeTxt = passFieldView.includeTxt.getBooleanValue();
			//增加文字变更事件
			textField.addTextChangedListener( new TextWatcher()
			{
				@Override
				public void afterTextChanged(Editable s)
				{
					String afterText = textField.getText().toString();
					// The click action runs only when the text differs from the snapshot. The
					// setText calls in onTextChanged and setFormViewValue also pass through here.
					if( !afterText.equals(beforeText) )
					{
						//执行事件
						if( viewModel.clickAction != null && viewModel.clickAction.actionUnitList != null
								&& viewModel.clickAction.actionUnitList.elementValue.size() > 0 )
						{
							//发送点击event_id
							YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction,
									viewModel );
						}
					}
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after)
				{
					beforeText = textField.getText().toString();
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count)
				{
					// With no length limit and no character set, typed text is left untouched.
					if( maxLength > 0 || allowTxt.length() > 0 )
					{
						int slen = s.length();
						boolean hasChange = false;
						//控制输入字符
						String str = s.toString();
						if( allowTxt.length() > 0 )
						{
							StringBuffer txtsb = new StringBuffer();
							for( int i = 0; i < slen; i++ )
							{
								// While filtering, characters beyond maxLength are dropped as
								// well.
								if( maxLength > 0 && i >= maxLength )
									break;
								char ch = s.charAt(i);
								boolean foundChar;
								if( allowTxt.indexOf(ch) != -1 )
									foundChar = true;
								else
									foundChar = false;
								// Example: allowTxt "abc" and input "a1b". With includeTxt true
								// the result keeps "ab"; with includeTxt false it keeps "1".
								// Either way hasChange is set.
								if( foundChar && includeTxt )
									txtsb.append(ch);
								else if( !foundChar && !includeTxt )
									txtsb.append(ch);
								else
								{
									hasChange = true;
								}
							}
							str = txtsb.toString();
						}
						//控制输入总长度
						String curStr = textField.getText().toString();
						int strLen = curStr.length();
						// The length cut uses the widget's current text. Example: maxLength 6 and
						// 8 characters typed gives the first 6 characters.
						if( maxLength > 0 && strLen > maxLength )
						{
							str = curStr.substring(0,  maxLength );
							hasChange = true;
						}
						//调整字符内容
						if( hasChange )
						{
							// setText fires this watcher again, and the cycle stops once a pass
							// finds nothing to remove or cut.
							textField.setText( str );
							//光标到最后
							Editable editObj = textField.getEditableText();
							// The cursor is moved to the end, because replacing the text would
							// otherwise leave it misplaced.
							Selection.setSelection(editObj, str.length());
						}
					}
				}
			});
		}
		return androidView;
	}

	@Override
	public View getAndroidView(YxrRectangle viewRect) 
	{
		View view;
		if( androidView != null )
			view = androidView;
		else
		{
			this.viewRect = viewRect;
			// The decoration below is applied only on the first build, when the view has just been
			// created.
			view = getSelfAndroidView( viewRect );
			YxrPermanentViewComponentPassField textFieldView = (YxrPermanentViewComponentPassField)viewModel;
			//set border
			boolean showFieldBorder = textFieldView.showFieldBorder.getBooleanValue();
			//设置背景图形
			String imageName = viewModel.backImageName.toString();
			if( imageName.length() == 0 )
			{
				//设置边框图形
				int backgroundColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE );
				if( showFieldBorder )
				{
					// With a border, a grey outline surrounds the background colour. Without one,
					// outline and fill use the same colour, so no edge shows.
					Drawable drawable = getViewBorderDrawable( 0xFFAAAAAA, backgroundColor );
					view.setBackgroundDrawable( drawable );
				}
				else
				{
					Drawable drawable = getViewRectangleBorderDrawable( backgroundColor, backgroundColor );
					view.setBackgroundDrawable( drawable );
				}
			}
			else
			{
				//取得图片尺寸
				int imageSize = viewModel.backImageSize.getNumberIntValue( 0 );
				//设置背景图形
				YxrAndroidViewImage.setViewBackDrawable( imageName, imageSize, view, true );
				//去掉文本框的背景图形
				((EditText)androidView).setBackgroundDrawable( null );
			}
			//set cursor color
			setCursorColor( view );
			//set visible
			setViewVisible( view );
		}
		return view;
	}

	//填充数据
	@Override
	public void getFormViewValue(Map valueMap)
	{
		// This needs the view built by getSelfAndroidView; it reads the live widget text.
		EditText textField = (EditText)androidView;
		String txtStr = textField.getText().toString();
		//编码
		if( txtStr.length() > 0 )
		{
			YxrPermanentViewComponentPassField passFieldView = (YxrPermanentViewComponentPassField)viewModel;
			if( passFieldView.encodePassword.getBooleanValue() )
			{
				int encodeType = passFieldView.encodeInfoType.getNumberIntValue(0);
				// Only encodeInfoType 1 encodes, using the UTF-8 bytes of the text. If encoding
				// throws, the plain text is stored instead.
				if( encodeType == 1 )
				{
					try
					{
						byte[] info = txtStr.getBytes("UTF-8");
						txtStr = YxrEncodeUtil.encodeBasePlate( info );
					}
					catch( Exception exc )
					{
					}
				}
			}
		}
		// The text is stored under this field's uuid, wrapped as a YxrPermanentString.
		valueMap.put( viewModel.uuid, new YxrPermanentString(txtStr) );
	}

	@Override
	public void setFormViewValue(final Map valueMap) 
	{
		final EditText textField = (EditText)androidView;
		// The update is posted to the view's message queue so it runs on the UI thread; the Thread
		// object serves only as a Runnable. A missing entry clears the field.
		textField.post( new Thread()
		{
			public void run()
			{
				YxrPermanentString txtPer = (YxrPermanentString)valueMap.get( viewModel.uuid );
				String s;
				if( txtPer == null )
					s = "";
				else
					s = txtPer.toString();
				textField.setText( s );
			}
		} );
	}

	@Override
	public String checkViewValue(Map valueMap) 
	{
		String errorInfo = null;
		EditText textField = (EditText)androidView;
		String txtStr = textField.getText().toString();
		YxrPermanentViewComponentPassField passFieldView = (YxrPermanentViewComponentPassField)viewModel;
		
		//检查必填项目
		if( errorInfo == null || errorInfo.length() == 0 )
		{
			// The required check runs first. Once it reports an error, the length check below is
			// skipped.
			if( passFieldView.mustFillValue.getBooleanValue() )
			{
				if( txtStr.length() == 0 )
				{
					//必须填写 该项目没有其它错误，检查是否填写，填写检测
					errorInfo = passFieldView.viewName + "必须填写";
				}
			}
		}
		//检查长度
		if( errorInfo == null || errorInfo.length() == 0 )
		{
			int minLen = passFieldView.minLength.getNumberIntValue(0);
			// minLength and maxLength are read with 0 and 6902 passed as their defaults. Example:
			// minLen 6 and text "abc" give the too-short message naming 6.
			int maxLen = passFieldView.maxLength.getNumberIntValue(6902);
			int txtLen = txtStr.length();
			if( txtLen < minLen )
				errorInfo = passFieldView.viewName + "长度不够，至少" + minLen + "位";
			else if( txtLen > maxLen )
				errorInfo = passFieldView.viewName + "长度太长，至多" + maxLen + "位";
		}
		//显示错误信息
		if( errorInfo != null && errorInfo.length() > 0 )
		{
			// On error, the field takes focus and flashes so the user can find it.
			textField.requestFocus();
			YxrAndroidTimerFlashWhenError flashWhenErro = new YxrAndroidTimerFlashWhenError( textField );
			flashWhenErro.startFlashView();
		}
		//返回错误信息
		return errorInfo;
	}
	
	@Override
	public void setViewTextColor( final int textColor ) 
	{
		final EditText textField = (EditText)androidView;
		textField.post( new Thread()
		{
			public void run()
			{
				textField.setTextColor( textColor );
			}
		} );
	}

	@Override
	public void setViewTextSize(final int textSize)
	{
		// Sizes of zero or less are ignored.
		if( textSize <= 0 )
			return;
		final EditText textField = (EditText)androidView;
		textField.post( new Thread()
		{
			public void run()
			{
				textField.setTextSize( textSize );
			}
		} );
	}

	@Override
	public String getViewTextString() 
	{
		EditText textField = (EditText)androidView;
		// This returns the real typed text, not the masked dots.
		return textField.getText().toString();
	}

}
