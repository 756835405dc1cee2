/*
 * Builds a tap-to-scan text field: a tap starts a camera scan, and the decoded string is stored in
 * scanBarCode, shown in the field and used to trigger the model's click action. getFormViewValue
 * stores scanBarCode, not the field's text, under the model's uuid, and setFormViewValue sets both
 * the stored value and the shown text. getAndroidView builds the view once through
 * getSelfAndroidView, then applies a background image or a bordered background color.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.camera.YxrAndroidCameraScanPicture;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

public class YxrAndroidComponentDim2Field extends AYxrAndroidViewComponent {

	/**
	 * Holds the same object as androidView once built; every method that uses it requires the view
	 * to exist.
	 */
	private TextView codeField;
	
	/**
	 * Holds the last scanned or loaded code and stays null until one arrives, so an earlier
	 * getFormViewValue passes null to YxrPermanentString.
	 */
	private String scanBarCode;
	
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		if(androidView != null){
			return androidView;
		}
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		codeField = new TextView(context);
		androidView = codeField;
		codeField.setId(getAndroidViewId());
		codeField.setSingleLine(true);
		codeField.setEllipsize(TextUtils.TruncateAt.END);
		codeField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		YxrRectangle paddingRect = viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		// Of the converted padding rectangle, only x is used as left padding and width as right
		// padding; top and bottom padding are set to 0.
		codeField.setPadding(paddingRect.x, 0, paddingRect.width, 0);
		int textgroundColor = viewModel.textForeground.getNumberIntValue(Color.BLACK);
		codeField.setTextColor(textgroundColor);
		String toolTipContent = viewModel.toolTipText.toString();
		if(toolTipContent.length() > 0){
			codeField.setHint(toolTipContent);
		}
		codeField.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				YxrAndroidCameraScanPicture scanPicture = new YxrAndroidCameraScanPicture(){
					@Override
					protected void afterScanCodeData(final String barCode) {
						// Set at once in the callback, while the text change is posted to the UI
						// thread, so a getFormViewValue call right after a scan already sees the
						// new code.
						scanBarCode = barCode;
						codeField.post(new Thread(){
							public void run(){
								codeField.setText(barCode);
							}
						});
						// The action is invoked without waiting for the posted text update to run.
						if(viewModel.clickAction != null){
							boolean hasExeAction = viewModel.clickAction.defineActionUnit();
							if(hasExeAction){
								YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
							}
						}
					}
				};
				scanPicture.startCameraDevice();
			}
		});
		return androidView;
	}

	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		if(androidView != null){
			return androidView;
		}
		this.viewRect = viewRect;
		androidView = getSelfAndroidView(viewRect);
		String imageName = viewModel.backImageName.toString();
		if (imageName.length() > 0) {
			int imageStyle = viewModel.backImageSize.getNumberIntValue(0);
			YxrAndroidViewImage.setViewBackDrawable(imageName, imageStyle, androidView, true);
		} else {
			int backgroundColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
			Drawable drawable = getViewBorderDrawable(Color.LTGRAY, backgroundColor);
			androidView.setBackgroundDrawable(drawable);
		}
		setViewVisible(androidView);
		return androidView;
	}

	@Override
	public void getFormViewValue(Map valueMap) {
		// Stores the scanned value rather than the displayed text.
		valueMap.put(viewModel.uuid, new YxrPermanentString(scanBarCode));
	}

	@Override
	public void setFormViewValue(Map valueMap) {
		YxrPermanentString txtPer = (YxrPermanentString) valueMap.get(viewModel.uuid);
		// A missing entry becomes an empty string; the field is updated on the UI thread.
		scanBarCode = (txtPer == null) ? "" : txtPer.toString();
		codeField.post(new Thread(){
			public void run(){
				codeField.setText(scanBarCode);
			}
		});
	}

	@Override
	public void setViewTextColor(final int textColor) {
		codeField.post(new Thread() {
			public void run() {
				codeField.setTextColor(textColor);
			}
		});
	}

	@Override
	public void setViewTextSize(final int textSize) {
		if (textSize > 0) {
			codeField.post(new Thread() {
				public void run() {
					codeField.setTextSize(textSize);
				}
			});
		}
	}

	@Override
	public String getViewTextString() {
		// Returned untrimmed, unlike the date field.
		return codeField.getText().toString();
	}

	/**
	 * A state list matches in order: the pressed drawable when the idPressed state is present, and
	 * otherwise the normal drawable, because a negative id means that state is absent.
	 */
	protected StateListDrawable addStateDrawable(int idPressed) {
		StateListDrawable sd = new StateListDrawable();
		Drawable normalDrawable = getButtonNormalDrawable();
		Drawable pressedDrawable = getButtonPressDrawable();
		sd.addState(new int[] { idPressed }, pressedDrawable);
		sd.addState(new int[] { -idPressed }, normalDrawable);
		return sd;
	}
    
}
