/*
 * Builds an Android Button from a button model and keeps its look in fields. setViewModel stores
 * the model and then resolves the normal and pressed backgrounds and text colours.
 * getSelfAndroidView later builds the Button once and wires those values in as pressed and
 * not-pressed state lists, so the model must be set before the view is asked for. getAndroidView
 * adds visibility and padding, getViewMinSize measures a size without the live view, and the text
 * setters post their changes to the built button.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentButton;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

/**
 * Android中的按钮组件
 * 
 */
public class YxrAndroidComponentButton extends AYxrAndroidViewComponent {
	private Drawable normalDrawable;
	private Drawable pressedDrawable;

	private int normalTextColor;
	private int pressTextColor;

	public YxrAndroidComponentButton() {
	}

	public void setViewModel(YxrPermanentView viewModel, YxrPermanentTableForm workForm) {
		super.setViewModel(viewModel, workForm);
		// Must follow super.setViewModel; the resolved drawables and colours are read later by
		// addStateDrawable and addStateColor when the Button is built.
		this.initButtonDrawable(viewModel);
	}

	public void initButtonDrawable(YxrPermanentView viewModel) {
		YxrPermanentViewComponentButton buttonView = (YxrPermanentViewComponentButton) viewModel;

		if (buttonView.backImageName.toString().length() > 0) {
			String backImageName = buttonView.backImageName.toString();
			long backImageSize = buttonView.backImageSize.getNumberLongValue(0L);

			this.normalDrawable = YxrAndroidViewImage.getImageDrawable(backImageName, backImageSize, true, -1, -1);
		}
		// Reached both for an empty image name and for a null result from getImageDrawable.
		if (this.normalDrawable == null) {
			int normalBackColor = buttonView.backgroundColor.getNumberIntValue(0xFFFFFFFF);
			this.normalDrawable = AYxrAndroidView.getViewBorderDrawable(0xFFCCCCCC, normalBackColor);
		}

		if (buttonView.pressImageName.toString().length() > 0) {
			String pressImageName = buttonView.pressImageName.toString();
			long pressImageSize = buttonView.pressImageSize.getNumberLongValue(0L);

			this.pressedDrawable = YxrAndroidViewImage.getImageDrawable(pressImageName, pressImageSize, true, -1, -1);
		}
		if (this.pressedDrawable == null) {
			int pressBackColor = buttonView.pressBackColor.getNumberIntValue(0xFF0066CC);
			// Same fallback for the pressed state, with its own border and default colours.
			this.pressedDrawable = AYxrAndroidView.getViewBorderDrawable(0xFFaaaaaa, pressBackColor);
		}

		this.normalTextColor = buttonView.textForeground.getNumberIntValue(0xFF000000);
		this.pressTextColor = buttonView.pressTextColor.getNumberIntValue(0xFFFFFFFF);
	}

	public View getSelfAndroidView(YxrRectangle viewRect) {
		// Built only once: later calls return the cached view and leave viewRect unchanged.
		if (this.androidView != null) {
			return this.androidView;
		}
		this.viewRect = viewRect;
		YxrPermanentViewComponentButton buttonView = (YxrPermanentViewComponentButton) viewModel;
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		final Button button = new Button(context);
		this.androidView = button;

		button.setGravity(Gravity.CENTER);
		button.setId(this.getAndroidViewId());
		button.setSingleLine(true);

		// Both state lists read the fields filled by initButtonDrawable, so that must have run
		// first.
		button.setTextColor(this.addStateColor());
		button.setBackgroundDrawable(this.addStateDrawable());

		int defaultSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
		int fontSize = buttonView.textFontSize.getNumberIntValue(defaultSize);
		button.setTextSize(fontSize);

		button.setText(buttonView.viewValue == null ? "" : buttonView.viewValue.toString());
		button.setHeight(YxrAndroidUIManager.getInstance().getDefaultRowHeight());

		String tooltipText = this.viewModel.toolTipText.toString();
		if (tooltipText.length() > 0) {
			button.setHint(tooltipText);
		}

		boolean canEditable = this.viewModel.noManEdit.getBooleanValue();
		// The enabled state follows noManEdit's boolean value; a click listener is attached only
		// when enabled and the click action has at least one action unit.
		button.setEnabled(canEditable);

		if (canEditable) {
			if (viewModel.clickAction != null && viewModel.clickAction.actionUnitList != null && viewModel.clickAction.actionUnitList.elementValue.size() > 0) {
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						YxrAndroidActionContent.exeAndroidViewAction(YxrAndroidComponentButton.this.viewModel.clickAction, YxrAndroidComponentButton.this.viewModel, view);
					}
				});
			}
		}
		return this.androidView;
	}

	/**
	 * 建模时已设置宽高则直接使用; 否则按文本宽度加Padding及默认行高计算;
	 */
	public YxrDimension getViewMinSize(YxrDimension viewSize) {
		// Zero or negative model sizes mean unset; a positive size below the row height is raised
		// to it, e.g. with row height 40 a model width of 25 becomes 40.
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();

		int buttonWidth = viewModel.viewWidth.getNumberIntValue(0);
		if (buttonWidth > 0 && buttonWidth < rowHeight) {
			buttonWidth = rowHeight;
		}

		int buttonHeight = viewModel.viewHeight.getNumberIntValue(0);
		if (buttonHeight > 0 && buttonHeight < rowHeight) {
			buttonHeight = rowHeight;
		}

		if (buttonWidth > 0 && buttonHeight > 0) {
			return new YxrDimension(buttonWidth, buttonHeight);
		}

		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);

		if (buttonWidth <= 0) {
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			// A throwaway Button supplies a Paint with the button font for measuring; the
			// model's font size is applied to it.
			Button button = new Button(context);
			int defaultSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
			button.setTextSize(((YxrPermanentViewComponentButton) viewModel).textFontSize.getNumberIntValue(defaultSize));

			Paint txtPaint = button.getPaint();
			float tmpWidth = txtPaint.measureText(this.viewModel.viewValue == null ? "" : this.viewModel.viewValue.toString());
			// paddingRect.x and width serve as left and right padding, as in the setPadding call
			// of getAndroidView. E.g. text measuring 30.7 px with padding 8 and 8 gives 30 + 16 =
			// 46; with row height 50 that is raised to 50.
			buttonWidth = (int) tmpWidth + paddingRect.x + paddingRect.width;
			if (buttonWidth < rowHeight) {
				buttonWidth = rowHeight;
			}
		}
		if (buttonHeight <= 0) {
			buttonHeight = rowHeight;
		}
		return new YxrDimension(buttonWidth, buttonHeight);
	}

	public View getAndroidView(YxrRectangle viewRect) {
		// Returns early once a view exists, so visibility and padding are applied only when this
		// call builds the view; a view first built through getSelfAndroidView gets neither here.
		if (this.androidView != null) {
			return this.androidView;
		}

		this.viewRect = viewRect;
		View androidView = this.getSelfAndroidView(viewRect);

		this.setViewVisible(androidView);

		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);

		// setPadding takes left, top, right and bottom, so x, y, width and height are used as
		// those four sides.
		this.androidView.setPadding(paddingRect.x, paddingRect.y, paddingRect.width, paddingRect.height);
		return androidView;
	}

	/**
	 * A button carries no form value, so both form value methods do nothing.
	 */
	public void getFormViewValue(Map valueMap) {
	}

	public void setFormViewValue(Map valueMap) {
	}

	public void setViewTextColor(final int textColor) {
		// The change is posted to the button's UI thread; the Thread serves only as a Runnable.
		// The view must already be built, since androidView is cast and used directly.
		final Button button = (Button) this.androidView;

		button.post(new Thread() {
			public void run() {
				button.setTextColor(textColor);
			}
		});
	}

	public void setViewTextSize(final int textSize) {
		if (textSize > 0) {
			final Button button = (Button) this.androidView;

			button.post(new Thread() {
				public void run() {
					button.setTextSize(textSize);
				}
			});
		}
	}

	public String getViewTextString() {
		Button button = (Button) this.androidView;
		return button.getText().toString();
	}

	/**
	 * 按下和正常状态使用不同的背景;
	 */
	public StateListDrawable addStateDrawable() {
		// The two entries are exact opposites on the pressed state, so any drawable state matches
		// just one of them.
		StateListDrawable sd = new StateListDrawable();
		sd.addState(new int[] { android.R.attr.state_pressed }, this.pressedDrawable);
		sd.addState(new int[] { -android.R.attr.state_pressed }, this.normalDrawable);
		return sd;
	}

	public ColorStateList addStateColor() {
		// ColorStateList pairs state i with colour i: not pressed uses normalTextColor, pressed
		// uses pressTextColor. The inner arrays made by new int[2][1] are replaced by the literals
		// below.
		int[][] state = new int[2][1];
		state[0] = new int[] { -android.R.attr.state_pressed };
		state[1] = new int[] { android.R.attr.state_pressed };

		int[] color = new int[2];
		color[0] = this.normalTextColor;
		color[1] = this.pressTextColor;

		return new ColorStateList(state, color);
	}
}
