/*
 * Holds a hidden form value in an EditText that is never laid out by this class. The value starts
 * from the model's viewValue, setFormViewValue replaces it, and getFormViewValue returns the
 * stored hideValue rather than reading the widget's text.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentHideField;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

public class YxrAndroidComponentHideField extends AYxrAndroidViewComponent {
	private EditText textField;
	private String hideValue;
	
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// The EditText is built once; the rectangle is only recorded and plays no part in its
		// size.
		if(this.textField!=null){
			return this.textField;
		}
		this.viewRect=viewRect;
		YxrPermanentViewComponentHideField textFieldView=(YxrPermanentViewComponentHideField)viewModel;
		
		Context context=YxrAndroidUIManager.getInstance().getRootActivity();
		this.textField=new EditText(context);
		this.textField.setId(getAndroidViewId());
		// A null viewValue becomes an empty string.
		hideValue=(textFieldView.viewValue==null)?"":textFieldView.viewValue.toString();
		this.textField.setText(hideValue);
		
		return this.textField;
	}
	public View getAndroidView(){
		View view=getSelfAndroidView(null);
		this.viewRect=viewRect;
		return view;
	}

	public void setFormViewValue(Map valueMap) {
		Object txtPer=valueMap.get(viewModel.uuid);
		if(txtPer!=null){
			// hideValue changes at once, so getFormViewValue sees the new value even before the
			// posted setText runs on the UI thread.
			hideValue=(txtPer).toString();
			textField.post(new Thread(){
				public void run(){
					textField.setText(hideValue);
				}
			});
		}
	}
	public void getFormViewValue(Map valueMap) {
		valueMap.put(viewModel.uuid, new YxrPermanentString(hideValue));
	}
	
	public void loadViewData() {
	}
}
