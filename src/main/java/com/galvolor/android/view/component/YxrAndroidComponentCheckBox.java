/*
 * Draws a check box as an absolute layout holding an image for the on or off mark and a text
 * label, keeps the state in isChecked, and reads and writes its form value in a map keyed by model
 * uuid. With mergeCheckValue set, the boxes in checkGroup share one comma-joined value:
 * findAllCheckBox lazily resolves the group to live views, getFormViewValue joins the checked
 * boxes' values and stores the result under every member, and setFormViewValue splits it to set
 * this box. Clicks toggle the state, then run the model's click action.
 */
package com.galvolor.android.view.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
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
import com.galvolor.permanent.YxrPermanentViewComponentCheckBox;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Android中的复选框组件
 * 
 * 
 */
public class YxrAndroidComponentCheckBox extends AYxrAndroidViewComponent {
	private ImageView chkBtn;
	private TextView txtBtn;
	/**
	 * Every place that changes this also swaps the image between the on and off drawables.
	 */
	private boolean isChecked;
	private List checkList; // 合并取值时, 表示同组的所有复选框;

	public YxrAndroidComponentCheckBox() {
	}

	public View getSelfAndroidView(YxrRectangle viewRect) {
		if (this.androidView != null) {
			return this.androidView;
		}

		this.viewRect = viewRect;
		YxrPermanentViewComponentCheckBox checkView = (YxrPermanentViewComponentCheckBox) this.viewModel;
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		final YxrAndroidLayoutAbsolute layout = new YxrAndroidLayoutAbsolute(context);
		this.androidView = layout;

		layout.setId(this.getAndroidViewId());

		YxrRectangle paddingRect = this.viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);

		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();

		int viewLeft = paddingRect.x;
		int viewTop = paddingRect.y;
		int viewWidth = viewRect.width - paddingRect.x - paddingRect.width;
		int viewHeight = viewRect.height - paddingRect.y - paddingRect.height;

		this.chkBtn = new ImageView(context);
		if (checkView.checkIsSelect.getBooleanValue()) {
			this.isChecked = true;
			this.chkBtn.setImageResource(R.drawable.btn_check_on);
		} else {
			this.isChecked = false;
			this.chkBtn.setImageResource(R.drawable.btn_check_off);
		}

		// The box is a square two thirds of the row height, centred on the full viewRect height;
		// text starts a sixth of the row height after it. E.g. row height 48, left padding 4,
		// viewRect height 48: box 32 by 32 at (4, 8), text from x = 44.
		int boxWidth = rowHeight * 2 / 3;
		int boxHeight = boxWidth;
		YxrAndroidLayoutAbsolute.LayoutParams boxParam = new YxrAndroidLayoutAbsolute.LayoutParams(viewLeft, viewRect.height / 2 - boxHeight / 2, boxWidth, boxHeight);
		layout.addView(chkBtn, boxParam);
		viewLeft = viewLeft + boxWidth + rowHeight * 1 / 6;

		this.txtBtn = new TextView(context);
		this.txtBtn.setBackgroundColor(0x00FFFFFF);

		String s = (checkView.checkText == null ? "" : checkView.checkText.toString());
		this.txtBtn.setText(s);

		int foreColor = this.viewModel.textForeground.getNumberIntValue(0xFF000000);
		this.txtBtn.setTextColor(foreColor);

		int defaultSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
		int fontSize = checkView.textFontSize.getNumberIntValue(defaultSize);
		this.txtBtn.setTextSize(fontSize);

		this.txtBtn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Text width is the inner width minus viewLeft, e.g. viewRect width 200 with side padding
		// 4 and 4 gives 192 - 44 = 148.
		YxrAndroidLayoutAbsolute.LayoutParams txtParam = new YxrAndroidLayoutAbsolute.LayoutParams(viewLeft, viewTop, viewWidth - viewLeft, viewHeight);
		layout.addView(txtBtn, txtParam);

		boolean canEditable = this.viewModel.noManEdit.getBooleanValue();
		// Enabled state follows noManEdit's boolean value; only then do the image and the text
		// both get a listener that toggles the box.
		layout.setEnabled(canEditable);

		if (canEditable) {
			this.chkBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					clickAtCheckBox();
				}
			});
			this.txtBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					clickAtCheckBox();
				}
			});
		}

		return this.androidView;
	}

	/**
	 * Toggles state and image, resolves the group on first use, then runs the click action only if
	 * it has at least one action unit.
	 */
	private void clickAtCheckBox() {
		if (this.isChecked) {
			this.isChecked = false;
			this.chkBtn.setImageResource(R.drawable.btn_check_off);
		} else {
			this.isChecked = true;
			this.chkBtn.setImageResource(R.drawable.btn_check_on);
		}

		if (this.checkList == null) {
			this.findAllCheckBox();
		}

		if (this.viewModel.clickAction != null && this.viewModel.clickAction.actionUnitList != null && this.viewModel.clickAction.actionUnitList.elementValue.size() > 0) {
			YxrAndroidActionContent.exeAndroidViewAction(this.viewModel.clickAction, this.viewModel);
		}
	}

	public boolean isBoxChecked() {
		return this.isChecked;
	}

	public void getFormViewValue(Map valueMap) {
		if (this.checkList == null) {
			this.findAllCheckBox();
		}

		YxrPermanentString checkValue = (YxrPermanentString) valueMap.get(this.viewModel.uuid);
		// Nothing is written when the map already holds a value for this uuid. In merge mode the
		// first group member read fills the entry for every member, so the rest leave it as it is.
		if (checkValue == null) {
			YxrPermanentViewComponentCheckBox checkView = (YxrPermanentViewComponentCheckBox) this.viewModel;
			boolean isMergeValue = checkView.mergeCheckValue.getBooleanValue();

			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			YxrRectangle tmpRect = new YxrRectangle(0, 0, rowHeight, rowHeight);

			if (isMergeValue) {
				StringBuffer valueSb = new StringBuffer();
				boolean hasAppendValue = false;

				// Joins the checkValue of each checked box in checkList with commas, in list
				// order. E.g. A checked with 1, B unchecked with 2, C checked with 3 gives 1,3; no
				// box checked gives an empty string.
				for (int i = 0; i < this.checkList.size(); i++) {
					IYxrAndroidView tmpViewInfo = (IYxrAndroidView) this.checkList.get(i);
					if (tmpViewInfo instanceof YxrAndroidComponentCheckBox) {

						YxrAndroidComponentCheckBox checkBoxInfo = (YxrAndroidComponentCheckBox) tmpViewInfo;
						if (checkBoxInfo.isChecked == false) { // 没有选中;
							continue;
						}

						YxrPermanentViewComponentCheckBox checkModel = (YxrPermanentViewComponentCheckBox) tmpViewInfo.getViewModel();
						String tmpCheckValue = checkModel.checkValue.toString();

						if (hasAppendValue) {
							valueSb.append(",");
						} else {
							hasAppendValue = true;
						}
						valueSb.append(tmpCheckValue);
					}
				}

				checkValue = new YxrPermanentString(valueSb.toString());
				// The same joined value is stored under the uuid of every box in checkList.
				for (int i = 0; i < this.checkList.size(); i++) {
					IYxrAndroidView tmpViewInfo = (IYxrAndroidView) this.checkList.get(i);
					valueMap.put(tmpViewInfo.getViewModel().uuid, checkValue);
				}

			} else {
				if (this.isChecked) {
					valueMap.put(checkView.uuid, checkView.checkValue);
				} else {
					valueMap.put(checkView.uuid, new YxrPermanentString(""));
				}
			}
		}
	}

	public void setFormViewValue(Map valueMap) {
		YxrPermanentViewComponentCheckBox checkView = (YxrPermanentViewComponentCheckBox) this.viewModel;
		List checkUuidList = new ArrayList();

		boolean isMergeValue = checkView.mergeCheckValue.getBooleanValue();
		// In merge mode every uuid of the group is a candidate key and the first with a value in
		// the map wins; otherwise only this box's uuid is looked up.
		if (isMergeValue) {
			checkUuidList.addAll(checkView.checkGroup.elementValue);
		} else {
			checkUuidList.add(this.viewModel.uuid);
		}

		YxrPermanentString tmpViewValue = null;
		for (int i = 0; i < checkUuidList.size(); i++) {
			YxrPermanentString checkUuidPer = (YxrPermanentString) checkUuidList.get(i);
			tmpViewValue = (YxrPermanentString) valueMap.get(checkUuidPer);
			if (tmpViewValue != null) {
				break;
			}
		}

		boolean isCheckOk = false;
		if (tmpViewValue != null) {
			// The box is checked when its checkValue equals one comma-separated part exactly, e.g.
			// stored 1,3 checks the box with value 3 but not the one with 2; a missing value
			// leaves it unchecked.
			String[] tmpValueArr = tmpViewValue.toString().split(",");
			String curCheckVal = checkView.checkValue.toString();

			for (int i = 0; i < tmpValueArr.length; i++) {
				if (tmpValueArr[i].equals(curCheckVal)) {
					isCheckOk = true;
					break;
				}
			}
		}

		final boolean boxIsSelect = isCheckOk;
		// Both isChecked and the image are set inside the posted task, so isBoxChecked reports the
		// new state only after it has run on the UI thread.
		this.androidView.post(new Thread() {
			public void run() {
				isChecked = boxIsSelect;
				if (boxIsSelect) {
					chkBtn.setImageResource(R.drawable.btn_check_on);
				} else {
					chkBtn.setImageResource(R.drawable.btn_check_off);
				}
			}
		});
	}

	public void setViewTextColor(final int textColor) {
		this.chkBtn.post(new Thread() {
			public void run() {
				txtBtn.setTextColor(textColor);
			}
		});
	}

	public void setViewTextSize(final int textSize) {
		if (textSize > 0) {
			this.chkBtn.post(new Thread() {
				public void run() {
					txtBtn.setTextSize(textSize);
				}
			});
		}
	}

	public String getViewTextString() {
		return this.txtBtn.getText().toString();
	}

	/**
	 * In merge mode each uuid in checkGroup is resolved with searchAndroidViewInfo, keeping only
	 * check box views and skipping nulls. This box is in the list only if its own uuid is in the
	 * group.
	 */
	private void findAllCheckBox() {
		this.checkList = new ArrayList();
		YxrPermanentViewComponentCheckBox checkView = (YxrPermanentViewComponentCheckBox) this.viewModel;
		boolean mergeCheckValue = checkView.mergeCheckValue.getBooleanValue();

		if (mergeCheckValue) {
			List checkGroupList = checkView.checkGroup.elementValue;

			for (int i = 0; i < checkGroupList.size(); i++) {
				YxrPermanentString radioUuid = (YxrPermanentString) checkGroupList.get(i);
				IYxrAndroidView androidView = YxrAndroidViewUtil.searchAndroidViewInfo(radioUuid);

				if (androidView != null && androidView instanceof YxrAndroidComponentCheckBox) {
					this.checkList.add(androidView);
				}
			}
		}

		// An empty result, without merging or with no member found, falls back to this box alone,
		// so checkList always has at least one entry.
		if (this.checkList.size() == 0) {
			this.checkList.add(this);
		}
	}
}
