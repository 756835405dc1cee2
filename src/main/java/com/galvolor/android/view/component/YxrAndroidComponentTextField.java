/*
 * Builds a single-line EditText for a form text-field model and keeps its content within the
 * model's allowed characters and maximum length while the user types. getAndroidView builds the
 * widget once through getSelfAndroidView, caches it in androidView, and then applies background,
 * cursor color and visibility; the other methods cast that cached field. A TextWatcher filters the
 * text in onTextChanged and runs the model's click action in afterTextChanged when the text
 * differs from the snapshot taken in beforeTextChanged. checkViewValue enforces the required,
 * minimum length and maximum length rules, and values are exchanged as YxrPermanentString entries
 * keyed by viewModel.uuid.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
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
import com.galvolor.permanent.YxrPermanentViewComponentTextField;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

public class YxrAndroidComponentTextField extends AYxrAndroidViewComponent {

	/**
	 * Snapshot of the text taken in beforeTextChanged and compared in afterTextChanged.
	 */
	private String beforeText;
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		if(this.androidView!=null){
			return this.androidView;
		}else{
			this.viewRect=viewRect;
			Context context=YxrAndroidUIManager.getInstance().getRootActivity();
			final YxrPermanentViewComponentTextField textFieldView=(YxrPermanentViewComponentTextField)viewModel;
			final EditText textField=new EditText(context);
			this.androidView=textField;
			YxrRectangle paddingRect=viewModel.getPaddingRect();
			paddingRect=YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			textField.setPadding(paddingRect.x,paddingRect.y,paddingRect.width,paddingRect.height);
			textField.setId(this.getAndroidViewId());
			String  txtStr=textFieldView.viewValue==null? "" : textFieldView.viewValue.toString();
			textField.setText(txtStr);
			// Alignment is applied only when the model sets it; otherwise the EditText keeps its
			// default gravity. Each branch also centers the text vertically.
			if(textFieldView.textAlign.elementValue!=null){
				int txtAlign=textFieldView.textAlign.getNumberIntValue(0);
				if(txtAlign==YxrPermanentView.HOR_ALIGN_CENTER){
					textField.setGravity(Gravity.CENTER);
				}else if(txtAlign==YxrPermanentView.HOR_ALIGN_RIGHT){
					textField.setGravity(Gravity.RIGHT | Gravity.CENTER);
				}else{
					textField.setGravity(Gravity.LEFT | Gravity.CENTER);
				}
			}
			textField.setSingleLine(true);
			int foreColor=viewModel.textForeground.getNumberIntValue(Color.BLACK);
			textField.setTextColor(foreColor);
			int fontSize=YxrAndroidUIManager.getInstance().getDefaultTextSize();
			textField.setTextSize(viewModel.textFontSize.getNumberIntValue(fontSize));
			if(viewModel.textFontBold.getBooleanValue()){
				textField.getPaint().setFakeBoldText(true);
			}
			String tooltipText=viewModel.toolTipText.toString();
			if(tooltipText.length()>0){
				textField.setHint(tooltipText);
			}
			boolean canEditable=viewModel.noManEdit.getBooleanValue();
			textField.setEnabled(canEditable);
			final String allowTxt=textFieldView.allowTxt.toString();
			boolean allIsNumber=false;
			// Digits and '.' alone count as numeric: "0123456789." gives true, while "0-9" gives
			// false because of '-'. An empty allowTxt gives false.
			if(allowTxt.length()>0){
				allIsNumber=true;
				for(int i=0;i<allowTxt.length();i++){
					char ch=allowTxt.charAt(i);
					boolean thisCharIsNumber=ch>='0'&&ch<='9';
					thisCharIsNumber=thisCharIsNumber||ch=='.';
					if(!thisCharIsNumber){
						allIsNumber=false;
						break;
					}
				}
			}
			// Numeric allowed sets get a decimal number keyboard, and all other fields get the
			// text input type.
			if(allIsNumber){
				textField.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
			}else{
				textField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			// A maxLength of 0 means no limit in the watcher below.
			final int maxLength=textFieldView.maxLength.getNumberIntValue(0);
			final boolean includeTxt=textFieldView.includeTxt.getBooleanValue();
			textField.addTextChangedListener(new TextWatcher(){
				@Override
				public void afterTextChanged(Editable s) {
					String afterText=textField.getText().toString();
					// The action runs only when the text really changed, so setting the same text
					// again does not run it.
					if(!afterText.equals(beforeText)){
						if(viewModel.clickAction!=null&&viewModel.clickAction.actionUnitList!=null&&viewModel.clickAction.actionUnitList.elementValue.size()>0){
							YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
						}
					}
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					beforeText=textField.getText().toString();
				}
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// With no length limit and no character set the watcher changes nothing.
					if(maxLength>0||allowTxt.length()>0){
						int slen=s.length();
						boolean hasChange=false;
						String str=s.toString();
						// Example: allowTxt "0123456789", includeTxt true, no maxLength, typed
						// "1a2": 'a' is dropped, hasChange is set, and str becomes "12".
						if(allowTxt.length()>0){
							StringBuffer txtsb=new StringBuffer();
							for(int i=0;i<slen;i++){
								if(maxLength>0&&i>=maxLength){
									break;
								}
								char ch=s.charAt(i);
								boolean foundChar=allowTxt.indexOf(ch)!=-1;
								// When includeTxt is true, only characters listed in allowTxt are
								// kept; when it is false, the listed characters are removed.
								if((foundChar&&includeTxt)||(!foundChar&&!includeTxt)){
									txtsb.append(ch);
								}else{
									hasChange=true;
								}
							}
							str=txtsb.toString();
						}
						String curStr=textField.getText().toString();
						int strLen=curStr.length();
						// Text over the limit is cut to its first maxLength characters. For
						// example, with maxLength 4, "abcdef" becomes "abcd".
						if(maxLength>0&&strLen>maxLength){
							str=curStr.substring(0, maxLength);
							hasChange=true;
						}
						
						// setText re-enters this watcher with the new text, and once that text
						// needs no change hasChange stays false and setText is not called again.
						// The selection puts the cursor after the last character.
						if(hasChange){
							textField.setText(str);
							Editable editObj=textField.getEditableText();
							Selection.setSelection(editObj, str.length());
						}
					}
				}
			});
			return this.androidView;
		}
	}
	
	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		if(this.androidView!=null){
			return this.androidView;
		}else{
			this.viewRect=viewRect;
			View view=this.getSelfAndroidView(viewRect);
			YxrPermanentViewComponentTextField textFieldView=(YxrPermanentViewComponentTextField)viewModel;
			boolean showFieldBorder=textFieldView.showFieldBorder.getBooleanValue();
			String imageName=viewModel.backImageName.toString();
			if(imageName.length()==0){
				int backgroundColor=viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
				if(showFieldBorder){
					Drawable drawable=this.getViewBorderDrawable(0xFFAAAAAA, backgroundColor);
					view.setBackgroundDrawable(drawable);
				}else{
					Drawable drawable=this.getViewRectangleBorderDrawable(backgroundColor,backgroundColor);
					view.setBackgroundDrawable(drawable);
				}
			}else{
				int imageSize=viewModel.backImageSize.getNumberIntValue(0);
				YxrAndroidViewImage.setViewBackDrawable(imageName, imageSize, view, true);
				EditText textField=(EditText) this.androidView;
				textField.setBackgroundDrawable(null);
			}
			setCursorColor(view);
			setViewVisible(view);
			return view;
		}
	}
	@Override
	public void getFormViewValue(Map valueMap) {
		EditText textField=(EditText) this.androidView;
		String  txtStr=textField.getText().toString();
		valueMap.put(viewModel.uuid, new YxrPermanentString(txtStr));
	}
	
	@Override
	public void setFormViewValue(final Map valueMap) {
		final EditText textField=(EditText) this.androidView;
		// View.post runs the update on the UI thread. A missing key clears the field.
		textField.post(new Thread(){
			@Override
			public void run() {
				YxrPermanentString txtPer=(YxrPermanentString) valueMap.get(YxrAndroidComponentTextField.this.viewModel.uuid);
				String s=txtPer==null? "" : txtPer.toString();
				textField.setText(s);
			}
		});
	}
	
	@Override
	public String checkViewValue(Map valueMap) {
		// Returns null when every check passes; otherwise one message that begins with viewName.
		String errorInfo=null;
		EditText textField=(EditText) this.androidView;
		String  txtStr=textField.getText().toString();
		YxrPermanentViewComponentTextField textFieldView=(YxrPermanentViewComponentTextField)viewModel;
		//1.empty check
		if((errorInfo==null||errorInfo.length()==0)&&textFieldView.mustFillValue.getBooleanValue()&&txtStr.length()==0){
			errorInfo=textFieldView.viewName+"必须填写";
		}
		// Length is checked only if the required check passed. For example, minLength 6 and text
		// "abc" (length 3) fail with the minimum-length message.
		if(errorInfo==null||errorInfo.length()==0){
			int minLen=textFieldView.minLength.getNumberIntValue(0);
			int maxLen=textFieldView.maxLength.getNumberIntValue(6902);
			int txtLen=txtStr.length();
			if(txtLen<minLen){
				errorInfo=textFieldView.viewName+"长度不够，至少"+minLen+"位";
			}else if(txtLen>maxLen){
				errorInfo=textFieldView.viewName+"长度太长，至多"+maxLen+"位";
			}
		}
		// On failure the field takes focus and a flash timer marks it.
		if(errorInfo!=null&&errorInfo.length()>0){
			textField.requestFocus();
			YxrAndroidTimerFlashWhenError flashWhenErro=new YxrAndroidTimerFlashWhenError(textField);
			flashWhenErro.startFlashView();
		}
		return errorInfo;
	}
	@Override
	public void setViewTextColor(final int textColor){
		final EditText textField=(EditText) this.androidView;
		textField.post(new Thread(){
			@Override
			public void run() {
				textField.setTextColor(textColor);
			}
		});
	}
	@Override
	public void setViewTextSize(final int textSize){
		// A size of zero or less is ignored.
		if(textSize>0){
			final EditText textField=(EditText) this.androidView;
			textField.post(new Thread(){
				@Override
				public void run() {
					textField.setTextSize(textSize);
				}
			});
		}
	}

	@Override
	public String getViewTextString() {
		EditText textField=(EditText) androidView;
		return textField.getText().toString();
	}
	
	/**
	 * Returns null until getSelfAndroidView or getAndroidView has built the widget.
	 */
	public EditText getTextField(){
		return (EditText)androidView;
	}
}
