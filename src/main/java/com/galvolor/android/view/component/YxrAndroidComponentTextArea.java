/*
 * Builds and drives a multi-line EditText for a form text-area model. getAndroidView creates the
 * widget through getSelfAndroidView, which reads padding, text, color, size, hint and enabled
 * state from viewModel, and then adds the background, cursor color and visibility. The widget is
 * cached in androidView, so later calls return the same instance, and the value, validation and
 * styling methods cast that field, so the view must be built first. Form values go in and out as
 * YxrPermanentString entries keyed by viewModel.uuid, and the setters post their widget changes
 * through YxrAndroidHandler.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.content.timer.YxrAndroidTimerFlashWhenError;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentTextArea;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

public class YxrAndroidComponentTextArea extends AYxrAndroidViewComponent {

	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// The first call builds the EditText and later calls return the cached one, so a different
		// viewRect passed afterwards has no effect.
		if(this.androidView!=null){
			return this.androidView;
		}else{
			this.viewRect=viewRect;
			Context context=YxrAndroidUIManager.getInstance().getRootActivity();
			YxrPermanentViewComponentTextArea textFieldView=(YxrPermanentViewComponentTextArea)viewModel;
			EditText textField=new EditText(context);
			this.androidView=textField;
			YxrRectangle paddingRect=viewModel.getPaddingRect();
			// The UI manager converts the model padding, and the rectangle carries left, top,
			// right and bottom in x, y, width and height.
			paddingRect=YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			textField.setPadding(paddingRect.x,paddingRect.y,paddingRect.width,paddingRect.height);
			textField.setId(this.getAndroidViewId());
			// A null model value shows an empty field, not the text "null".
			String  txtStr=textFieldView.viewValue==null? "" : textFieldView.viewValue.toString();
			textField.setText(txtStr);
			textField.setGravity(Gravity.LEFT | Gravity.TOP);
			// Without a number in the model the text is black and uses the manager's default size.
			int foreColor=viewModel.textForeground.getNumberIntValue(Color.BLACK);
			textField.setTextColor(foreColor);
			int fontSize=YxrAndroidUIManager.getInstance().getDefaultTextSize();
			textField.setTextSize(viewModel.textFontSize.getNumberIntValue(fontSize));
			if(viewModel.textFontBold.getBooleanValue()){
				textField.getPaint().setFakeBoldText(true);
			}
			String tooltipText=viewModel.toolTipText.toString();
			// An empty tooltip leaves the EditText without a hint.
			if(tooltipText.length()>0){
				textField.setHint(tooltipText);
			}
			boolean canEditable=viewModel.noManEdit.getBooleanValue();
			textField.setEnabled(canEditable);
			// The key listener is attached only when the click action has at least one action
			// unit.
			if(viewModel.clickAction!=null&&viewModel.clickAction.actionUnitList!=null&&viewModel.clickAction.actionUnitList.elementValue.size()>0){
				textField.setOnKeyListener(new View.OnKeyListener(){

					 @Override
					 public boolean onKey(View v, int keyCode, KeyEvent event) {
						 // The action runs once per key press, on key up. Returning false leaves
						 // the key to the EditText's own key handling.
						 if(event.getAction()==KeyEvent.ACTION_UP){
							 YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
						 }
						 return false;
					 }
				});
			}
			return this.androidView;
		}
	}
	
	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		// If getSelfAndroidView ran first, this returns the bare widget without background, cursor
		// color or visibility, so a caller that needs the styled view must call this method first.
		if(this.androidView!=null){
			return this.androidView;
		}else{
			this.viewRect=viewRect;
			View view=this.getSelfAndroidView(viewRect);
			String imageName=viewModel.backImageName.toString();
			YxrPermanentViewComponentTextArea textFieldView=(YxrPermanentViewComponentTextArea)viewModel;
			boolean showFieldBorder=textFieldView.showAreaBorder.getBooleanValue();
			// With no background image the model color (white by default) fills the view, with or
			// without a border, and the image branch below then does not run.
			if(imageName.length()==0){
				int backgroundColor=viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
				if(showFieldBorder){
					Drawable drawable=this.getViewBorderDrawable(0xFFAAAAAA, backgroundColor);
					view.setBackgroundDrawable(drawable);
				}else{
					Drawable drawable=this.getViewRectangleBorderDrawable(backgroundColor,backgroundColor);
					view.setBackgroundDrawable(drawable);
				}
			}
			if(imageName.length()>0){
				int imageSize=viewModel.backImageSize.getNumberIntValue(0);
				YxrAndroidViewImage.setViewBackDrawable(imageName, imageSize, view, true);
			}
			setCursorColor(view);
			setViewVisible(view);
			return view;
		}
	}
	@Override
	public void getFormViewValue(Map valueMap) {
		// The current text is stored under the model's uuid, so the widget must already be built.
		EditText textField=(EditText) this.androidView;
		String  txtStr=textField.getText().toString();
		valueMap.put(viewModel.uuid, new YxrPermanentString(txtStr));
	}
	@Override
	public void setFormViewValue(final Map valueMap) {
		final EditText textField=(EditText) this.androidView;		
		// The text is set later, when the handler runs the posted task, not during this call. A
		// missing key clears the field.
		YxrAndroidHandler.getInstance().post(new Thread(){
			@Override
			public void run() {
				YxrPermanentString txtPer=(YxrPermanentString) valueMap.get(YxrAndroidComponentTextArea.this.viewModel.uuid);
				String s=txtPer==null? "" : txtPer.toString();
				textField.setText(s);
			}
		});
	}
	
	@Override
	public String checkViewValue(Map valueMap) {
		// Returns null when the field passes; otherwise the message begins with viewName. Only the
		// required check exists here, so an area that is not required always passes.
		String errorInfo=null;
		EditText textField=(EditText) this.androidView;
		String  txtStr=textField.getText().toString();
		//1.empty check
		if((errorInfo==null||errorInfo.length()==0)&&viewModel.mustFillValue.getBooleanValue()&&txtStr.length()==0){
			errorInfo=viewModel.viewName+"必须填写";
		}
		// On failure the area takes focus and a flash timer marks it.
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
		YxrAndroidHandler.getInstance().post(new Thread(){
			@Override
			public void run() {
				textField.setTextColor(textColor);
			}
		});
	}
	
	@Override
	public void setViewTextSize(final int textSize){
		// A size of zero or less is ignored and the current size stays.
		if(textSize>0){
			final EditText textField=(EditText) this.androidView;
			YxrAndroidHandler.getInstance().post(new Thread(){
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
}
