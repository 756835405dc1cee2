/*
 * Builds a label whose text sits between optional left and right images inside an absolute layout,
 * with the container styled by either a drawn border or a background image or color.
 * getAndroidView records viewRect, calls getSelfAndroidView to build the children, then styles the
 * container and applies visibility; both methods cache androidView, so building happens only once.
 * getViewMinSize measures text and image widths on a throwaway TextView to report a minimum size
 * without touching the live view. The text setters share labelView and post their changes to the
 * UI thread, so they need the view built first.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentImageLabel;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

public class YxrAndroidComponentImageLabel extends AYxrAndroidViewComponent {

	/**
	 * Created in getSelfAndroidView; the text setters and getViewTextString dereference it, so
	 * they must not run before the build.
	 */
	private TextView labelView;
	
	
	
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		View labelLayoutView;
		if (androidView != null) {
			labelLayoutView = androidView;
		} else {
			YxrPermanentViewComponentImageLabel imgLabelModel = (YxrPermanentViewComponentImageLabel) viewModel;
			
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
						
			YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
			viewGroup.setId(getAndroidViewId());
			androidView = viewGroup;
			
			boolean canByContent = false;		// 是否可点击
			// Listeners are attached only when clickAction has at least one action unit; a null
			// action or null unit list leaves text and images unclickable.
			if (viewModel.clickAction != null && viewModel.clickAction.actionUnitList != null && viewModel.clickAction.actionUnitList.elementValue.size() > 0) {
				canByContent = true;
			}
						
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);

			// Content area inside the padding: a 200×48 rect with 8 padding left and right and 4
			// top and bottom gives 184×40.
			int viewWidth = viewRect.width-paddingRect.x-paddingRect.width;
			int viewHeight = viewRect.height-paddingRect.y-paddingRect.height;
			
			int defaultSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
			int fontSize = viewModel.textFontSize.getNumberIntValue(defaultSize);
			labelView = new TextView(context);
			labelView.setGravity(Gravity.CENTER);
			// The single-argument setTextSize interprets the size in scaled pixels.
			labelView.setTextSize(fontSize);
			
			String text = viewModel.viewValue.toString();
			labelView.setText(text);

			// 文本颜色
			int foreColor = viewModel.textForeground.getNumberIntValue(Color.BLACK);
			labelView.setTextColor(foreColor);

			// 关联图或待设计图片原始宽高比例
			double imgRate = 1.0;
			int labImgWidth = imgLabelModel.labelImageWidth.getNumberIntValue(0);
			int labImgHeight = imgLabelModel.labelImageHeight.getNumberIntValue(0);
			if (labImgWidth > 0 && labImgHeight > 0) {
				// Width over height, so a 32×16 reference image gives a rate of 2.0.
				imgRate = (double) labImgWidth / (double) labImgHeight;
			}
			
			int imgHeight = viewHeight;
			// Images take the full content height and a width from the rate: height 40 at rate 2.0
			// gives 80 wide, while missing sizes keep rate 1 and give a 40×40 square.
			int imgWidth = (int) (imgHeight * imgRate);
			
			int allWidth = 0;

			String leftImageName = imgLabelModel.leftImageName.toString();
			if (leftImageName.length() > 0) {
				ImageView imgView = new ImageView(context);
				YxrAndroidViewImage.setImageViewDrawable(leftImageName, 0L, imgView, true, -1, -1);
				// The left image is pinned to the top-left corner of the content area.
				YxrAndroidLayoutAbsolute.LayoutParams param = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x, paddingRect.y, imgWidth, imgHeight);
				viewGroup.addView(imgView, param);
				allWidth += imgWidth;

				// 设置是否单击响应
				if (canByContent) {
					imgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
						}
					});
				}
			}
			
			String rightImageName = imgLabelModel.rightImageName.toString();
			if (rightImageName.length() > 0) {
				ImageView imgView = new ImageView(context);
				YxrAndroidViewImage.setImageViewDrawable(rightImageName, 0L, imgView, true, -1, -1);
				// The right image ends at the right padding: width 200, right padding 8 and image
				// width 40 give x=152.
				YxrAndroidLayoutAbsolute.LayoutParams param = new YxrAndroidLayoutAbsolute.LayoutParams(viewRect.width-imgWidth-paddingRect.width, paddingRect.y, imgWidth, imgHeight);
				viewGroup.addView(imgView, param);
				allWidth += imgWidth;
				
				// 设置是否单击响应
				if (canByContent) {
					imgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
						}
					});
				}
			}
			
			// The text starts after the left image when one is shown, and its width subtracts
			// only the images actually shown.
			YxrAndroidLayoutAbsolute.LayoutParams param = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x+(leftImageName.length() > 0 ? imgWidth : 0), paddingRect.y, viewWidth-allWidth, viewHeight);
			// With 184 content width, padding 8 and two 40-wide images, the text starts at x=48
			// and is 104 wide.
			viewGroup.addView(labelView, param);
			
			// 设置是否单击响应
			if (canByContent) {
				// Text and either image run the same click action with the same model.
				labelView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
					}
				});
			}
			
			
			labelLayoutView = androidView;
		}

		return labelLayoutView;
	}


	@Override
	public View getAndroidView(YxrRectangle viewRect) {

		View labelLayoutView;
		
		if (androidView != null) {
			labelLayoutView = androidView;
		} else {
			this.viewRect = viewRect;
			YxrPermanentViewComponentImageLabel imgLabelModel = (YxrPermanentViewComponentImageLabel) viewModel;
			
			// getSelfAndroidView assigns androidView itself, so this assignment keeps the same
			// container object.
			androidView = getSelfAndroidView(viewRect);
			
			boolean showBorder = imgLabelModel.showLabelBorder.getBooleanValue();
			if (showBorder) {
				int borderStrokeColor = imgLabelModel.borderStrokeColor.getNumberIntValue(Color.GRAY);
				int borderFillColor = imgLabelModel.borderFillColor.getNumberIntValue(Color.WHITE);
				// Corner flags are ordered west-north, east-north, east-south, west-south, that is
				// clockwise from the top-left, and passed in that order to the border drawable.
				boolean[] corderRadius = new boolean[]{
						imgLabelModel.westNorthRadius.getBooleanValue(),
						imgLabelModel.eastNorthRadius.getBooleanValue(),
						imgLabelModel.eastSouthRadius.getBooleanValue(),
						imgLabelModel.westSouthRadius.getBooleanValue(),};
				// Falls back to getBorderRadius() when the model leaves the radius unset.
				int borderRadius = imgLabelModel.labelBorderRadius.getNumberIntValue(getBorderRadius());
				// 如果圆角设置为负数，按高度比率处理，例如-4则计算结果为高/4
				if (borderRadius < 0) {
					YxrRectangle paddingRect = viewModel.getPaddingRect();
					paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
					int viewHeight = viewRect.height-paddingRect.y-paddingRect.height;
					// Integer division on the padded content height: -4 with a content height of
					// 40 gives a radius of 10.
					borderRadius = viewHeight / Math.abs(borderRadius);
				}
				
				Drawable drawable = getViewDefineBorderDrawable(
						borderStrokeColor, 
						borderFillColor, 
						corderRadius, 
						borderRadius);
				
				androidView.setBackgroundDrawable(drawable);
			} else {

				// 设置背景图或背景色
				String imageName = viewModel.backImageName.toString();
				// An empty image name selects the background color, which falls back to white;
				// otherwise the image is applied with backImageSize, which falls back to 0.
				if (imageName.length() == 0) {
					int backgroundColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
					androidView.setBackgroundColor(backgroundColor);
				} else {
					int imageSize = viewModel.backImageSize.getNumberIntValue(0);
					YxrAndroidViewImage.setViewBackDrawable(imageName, imageSize, androidView, true);
				}
				
			}

			// 设置视图是否显示
			setViewVisible(androidView);
			
			labelLayoutView = androidView;
		}

		return labelLayoutView;
	}
	
	
	@Override
	public YxrDimension getViewMinSize(YxrDimension viewSize) {
		
		YxrDimension viewMinSize;
		
		// 先取设置尺寸
		int viewWidth = viewModel.viewWidth.getNumberIntValue(0);
		int viewHeight = viewModel.viewHeight.getNumberIntValue(0);
		
		if (viewWidth <= 0 || viewHeight <= 0) {
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			
			// An unset height takes the offered height; a set height no larger than the default
			// row height is raised to the row height.
			if (viewHeight <= 0) {
				viewHeight = viewSize.height;
			} else if (viewHeight <= rowHeight) {
				viewHeight = rowHeight;
			}

			// 在宽度<=0时，计算依据文本和图片表达的最小宽度
			if (viewWidth <= 0) {
				YxrPermanentViewComponentImageLabel imgLabelModel = (YxrPermanentViewComponentImageLabel) viewModel;
				
				int width = viewSize.width;
				Context context = YxrAndroidUIManager.getInstance().getRootActivity();
				int defaultSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
				int fontSize = viewModel.textFontSize.getNumberIntValue(defaultSize);
				// A throwaway TextView with the same font size as the real label is used only to
				// measure the text.
				TextView labelView = new TextView(context);
				labelView.setTextSize(fontSize);
				String text = viewModel.viewValue.toString();
				labelView.setText(text);
				
				Paint txtPaint = labelView.getPaint();
				Rect txtRect = new Rect();
				txtPaint.getTextBounds(text, 0, text.length(), txtRect);
				// getTextBounds returns the tight bounds of the drawn glyphs, so the width can be
				// a little less than the text's advance width.
				viewWidth = txtRect.width();
				
				// 关联图或待设计图片原始宽高比例
				double imgRate = 1.0;
				int labImgWidth = imgLabelModel.labelImageWidth.getNumberIntValue(0);
				int labImgHeight = imgLabelModel.labelImageHeight.getNumberIntValue(0);
				if (labImgWidth > 0 && labImgHeight > 0) {
					imgRate = (double) labImgWidth / (double) labImgHeight;
				}
				
				// Image widths are estimated from the default row height here: a row of 40 at rate
				// 2.0 adds 80 per image shown.
				int imgHeight = rowHeight;
				int imgWidth = (int) (imgHeight * imgRate);
				
				String leftImageName = imgLabelModel.leftImageName.toString();
				String rightImageName = imgLabelModel.rightImageName.toString();
				
				if (leftImageName.length() > 0) {
					viewWidth += imgWidth;
				}
				if (rightImageName.length() > 0) {
					viewWidth += imgWidth;
				}
				
				// Padding is added to the width only: text 60, two 40-wide images and padding 8
				// and 8 give 156.
				viewWidth = paddingRect.x + viewWidth + paddingRect.width;
			} else {				
				// A set width no larger than the row height is raised to it before the padding is
				// added.
				if (viewWidth <= rowHeight) {
					viewWidth = rowHeight;
				}
				viewWidth = paddingRect.x + viewWidth + paddingRect.width;
			}
		}

		viewMinSize = new YxrDimension(viewWidth, viewHeight);

		return viewMinSize;
	}


	
	@Override
	public void getFormViewValue(Map valueMap) {
		
	}

	
	@Override
	public void setFormViewValue(final Map valueMap) {
		YxrPermanentViewComponentImageLabel labelViewModel = (YxrPermanentViewComponentImageLabel) viewModel;
		// When txtLockChange is true, form values never change the label text.
		boolean txtLockChange = labelViewModel.txtLockChange.getBooleanValue();
		if (!txtLockChange) {
			androidView.post(new Thread() {
				@Override
				public void run() {
					
					YxrPermanentString txtPer = (YxrPermanentString) valueMap.get(viewModel.uuid);
					// A missing entry for the uuid shows empty text.
					String s = (txtPer == null) ? "" : txtPer.toString();
					
					labelView.setText(s);
				}
			});
		}
	}
	
	
	@Override
	public void setViewTextColor(final int textColor) {
		labelView.post(new Thread() {
			@Override
			public void run() {
				labelView.setTextColor(textColor);
			}
		});
	}
	
	
	@Override
	public void setViewTextSize(final int textSize) {
		// Sizes of zero or less are ignored and leave the current size in place.
		if (textSize > 0) {
			labelView.post(new Thread() {
				@Override
				public void run() {
					labelView.setTextSize(textSize);
				}
			});
		}
	}
	
	


	/**
	 * Reads the text on the calling thread, so a setText still waiting in the post queue is not
	 * yet reflected.
	 */
	@Override
	public String getViewTextString() {
		// androidView is the absolute layout container; the text lives in labelView
		return labelView.getText().toString();
	}

	
	
	
}
