/*
 * Builds and sizes a picture-with-caption tile on an absolute layout and can pin a small result
 * badge to its top-right corner. getSelfAndroidView creates the image and text children once,
 * caches the container in androidView and places both from the sizes returned by getViewImageSize
 * and getViewTextSize. getViewMinSize reuses those two helpers, so the drawn layout and the
 * reported minimum size agree. The badge comes from showRightTopText, fed either at once from an
 * input-type result muster or later from a server call. setFormViewValue only updates the badge
 * once it exists.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentResultMusterInput;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentImageText;
import com.galvolor.size.YxrDimension;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

/**
 * 带图文本框组件
 */
public class YxrAndroidComponentImageText extends AYxrAndroidViewComplex {
	private TextView textView;//显示组件的文本控件
	private ImageView imageView;//组件图片占位的视图
	/**
	 * Stays null until showRightTopText has run, and setFormViewValue checks this before touching
	 * it.
	 */
	private TextView resultView;//组件查询结果显示控件,在界面右上方显示一个小标签

	/**
	 * Runs once and then returns the cached container. viewRect is stored first because
	 * showRightTopText later reads its width to place the badge.
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		View result = null;
		if (androidView != null) {
			result = androidView;
		} else {
			this.viewRect = viewRect;
			YxrPermanentViewComponentImageText imgTxtModel
			 = (YxrPermanentViewComponentImageText)viewModel;
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			// Inner drawing area. For example, a 200 px wide rect with 10 px padding on each side
			// leaves viewWidth 180.
			int viewWidth = viewRect.width - paddingRect.x - paddingRect.width;
			int viewHeight = viewRect.height - paddingRect.y - paddingRect.height;
			boolean mergeImageText = imgTxtModel.mergeImageText.getBooleanValue();
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrAndroidLayoutAbsolute imgTxtView = new YxrAndroidLayoutAbsolute(context);
			// Assigned before any child is added or any badge is requested, because
			// showRightTopText and the server callback cast androidView to the layout.
			androidView = imgTxtView;
			imgTxtView.setId(this.getAndroidViewId());
			int backColor = viewModel.backgroundColor.getNumberIntValue(Color.WHITE);
			imgTxtView.setBackgroundColor(backColor);
			//设置展示的图片
			imageView = new ImageView(context);
			imageView.setId(this.getAndroidViewId());
			// When no drawable is found for the configured name, a built-in placeholder image is
			// shown so the tile is never empty.
			Drawable drawable = YxrAndroidViewImage.getImageDrawable(viewModel.backImageName.toString(), 0, true, -1, -1);
			if (drawable == null) {
				imageView.setImageResource(R.drawable.image_nofind);
			} else {
				imageView.setImageDrawable(drawable);
			}
			//设置展示的文本
			textView = new TextView(context);
			textView.setSingleLine(true);
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setId(this.getAndroidViewId());
			textView.setGravity(Gravity.CENTER);//文本默认居中模式
			textView.setText(imgTxtModel.viewValue.toString());
			int foreColor = viewModel.textForeground.getNumberIntValue(Color.BLACK);
			textView.setTextColor(foreColor);
			int defaultSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
			int fontSize = viewModel.textFontSize.getNumberIntValue(defaultSize);
			textView.setTextSize(fontSize);
			if (viewModel.textFontBold.getBooleanValue()) {
				//设置字体加粗
				TextPaint paint = textView.getPaint();
				paint.setFakeBoldText(true);
			}
			// Text size comes from a separate measuring TextView using the same font size. Bold is
			// not taken into account there.
			YxrDimension textSize = this.getViewTextSize();
			int textSizeWidth = textSize.width;
			int textSizeHeight = textSize.height;
			YxrDimension imageSize = this.getViewImageSize();
			int imageSizeWidth = imageSize.width;
			int imageSizeHeight = imageSize.height;
			// Centres the image within the padded width. For example, viewWidth 180 and image
			// width 40 give imageWest 70.
			int imageWest = viewWidth/2 - imageSizeWidth/2;
			// Defaults to 2, which puts the text below the image. 0 puts it above, and any other
			// value gives the third placement in each branch below.
			int textAlignImage = imgTxtModel.textAlignImage.getNumberIntValue(2);
			if (mergeImageText) {
				//文本和图片显示在同一个焦点上，都在同一个布局位，需要根据文本显示的方位来计算文本的位置
				int imageNorth = paddingRect.y;
				// When image and text overlap, the image is stretched to the full padded height
				// and its width stays as computed.
				imageSizeHeight = viewHeight;
				LayoutParams layout = new LayoutParams(imageWest, imageNorth,
						imageSizeWidth, imageSizeHeight);
				imgTxtView.addView(imageView, layout);
				//---
				int textWest = viewRect.width/2 - textSizeWidth/2;
				int textNorth;
				if (textAlignImage == 0) {
					textNorth = paddingRect.y;
				} else if (textAlignImage == 2) {
					// Anchors the text to the bottom of the stretched image, lifted by the bottom
					// padding.
					textNorth = imageSizeHeight - textSizeHeight - paddingRect.height;
				} else {
					textNorth = imageSizeHeight/2 - textSizeHeight/2;
				}
				layout = new LayoutParams(textWest, textNorth, textSizeWidth, textSizeHeight);
				imgTxtView.addView(textView, layout);
			} else {
				//文本和图片各自显示在一个焦点上
				int textWest = viewRect.width/2 - textSizeWidth/2;
				int textNorth;
				int imageNorth;
				// Stacked placement: the text occupies its measured height and the image begins
				// directly beneath it.
				if (textAlignImage == 0) {//文本在图片的上方显示,图片与文本是一个整体，整体要居中
					textNorth = paddingRect.y;
					imageNorth = textNorth + textSizeHeight;
				} else if (textAlignImage == 2) {
					imageNorth = paddingRect.y;
					// With the default alignment the image sits at the top padding and the caption
					// starts right after the image height.
					textNorth = imageNorth + imageSizeHeight; 
				} else {//文本图片各占一边，居中并排显示
					// Side-by-side case: the text is centred vertically and the image moves to the
					// top-left padding corner.
					textNorth = viewHeight/2 - textSizeHeight/2;
					imageWest = paddingRect.x;
					imageNorth = paddingRect.y;
				}
				LayoutParams layout = new LayoutParams(imageWest, imageNorth,
						imageSizeWidth, imageSizeHeight);
				imgTxtView.addView(imageView, layout);
				layout = new LayoutParams(textWest, textNorth, textSizeWidth, textSizeHeight);
				imgTxtView.addView(textView, layout);
			}
			
			// Both the enabled state and the click handling follow the boolean value of noManEdit
			// exactly as read here.
			boolean canEditable = viewModel.noManEdit.getBooleanValue();
			imgTxtView.setEnabled(canEditable);
			// A listener is attached only when there is a click action with at least one action
			// unit, so a tile without actions does not react to taps.
			if (canEditable && viewModel.clickAction != null) {
				if (viewModel.clickAction.actionUnitList != null &&
						viewModel.clickAction.actionUnitList.elementValue.size() > 0) {
					imgTxtView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
						}
					});
				}
			}
			//看是否有查询结果标记
			if (imgTxtModel.resultMuster != null) {
				// An input-type muster yields its text synchronously, so the badge is added right
				// away and only when the text is non-empty.
				if (imgTxtModel.resultMuster instanceof YxrPermanentResultMusterInput) {
					YxrPermanentResultMusterInput musterInput
					 = (YxrPermanentResultMusterInput)imgTxtModel.resultMuster;
				    String resultTxt = musterInput.getDataMuster(null);
				    if (resultTxt.length() > 0) {
						this.showRightTopText(resultTxt);
					}
				} else {
					// Otherwise the muster is sent to the server together with a map filled with
					// plate parameters, and the badge appears only after a non-empty string comes
					// back.
					YxrPermanentMap dataMap = new YxrPermanentMap();
					YxrAndroidViewUtil.addPlateParameter(dataMap.elementValue);
					YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(
							YxrPlateBusinessServer.class.getName(),
							"selectImageTextViewData",
							new AYxrPermanentObject[]{imgTxtModel.resultMuster, dataMap}) {
							
						@Override
						protected void callServerSuccess(AYxrPermanentObject result) {
							YxrPermanentString resultPer = (YxrPermanentString)result;
							if (resultPer != null) {
								String resultTxt = resultPer.toString();
								if (resultTxt.length() > 0) {
									// The callback is not assumed to run on the UI thread, so
									// adding the badge is posted to the view. The Thread object is
									// only used as a Runnable.
									YxrAndroidComponentImageText.this.androidView.post(new Thread() {
										@Override
										public void run() {
											showRightTopText(resultTxt);
										}
									});
								}
							}
						}
					};
					callServer.execute("");
				}
			}
			result = androidView;
		}
		return result;
	}
	/**
	 * Applies visibility only on first creation. Later calls return the cached view untouched.
	 */
	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		View result = null;
		if (androidView != null) {
			result = androidView;
		} else {
			result = getSelfAndroidView(viewRect);
			setViewVisible(result);
		}
		return result;
	}

	/**
	 * Example with nothing fixed: text 60x20, image 40x40, default row height 48 and padding 8 on
	 * every side. Width is max(60,40)+16 = 76. Stacked height is 60+16 = 76. Merged height is max
	 * 40, raised to 48, giving 64.
	 */
	@Override
	public YxrDimension getViewMinSize(YxrDimension winSize) {
		YxrDimension viewMinSize = null;
		int viewWidth = viewModel.viewWidth.getNumberIntValue(0);
		int viewHeight = viewModel.viewHeight.getNumberIntValue(0);
		if (viewWidth > 0 && viewHeight > 0) {
			//宽高都有定值，则最小尺寸就是宽高的值
			viewMinSize = new YxrDimension(viewWidth, viewHeight);
		} else {
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			YxrPermanentViewComponentImageText imgTxtModel
			 = (YxrPermanentViewComponentImageText)viewModel;
			YxrDimension imageSize = this.getViewImageSize();
			int imageSizeWidth = imageSize.width;
			int imageSizeHeight = imageSize.height;
			YxrDimension textSize = this.getViewTextSize();
			int textSizeWidth = textSize.width;
			int textSizeHeight = textSize.height;
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			// A fixed width replaces the content width, and padding is added only to the computed
			// value.
			int tmpWidth = Math.max(textSizeWidth, imageSizeWidth);
			if (viewWidth > 0) {
				tmpWidth = viewWidth;
			} else {
				tmpWidth += paddingRect.x + paddingRect.width;
			}
			Boolean mergeImageText = imgTxtModel.mergeImageText.getBooleanValue();
			// Stacked layouts need the sum of both heights, while merged ones only need the taller
			// part.
			int tmpHeight = textSizeHeight + imageSizeHeight;
			if (mergeImageText) {
				tmpHeight = Math.max(textSizeHeight, imageSizeHeight);
			}
			// Only a computed height is raised to at least one default row before padding is
			// added, so the text is never clipped.
			if (viewHeight > 0) {
				tmpHeight = viewHeight;
			} else {
				//宽高都没定值，则最小尺寸由图标和文字共同来决定，以确保文字完整显示
				if (tmpHeight < rowHeight) {
					tmpHeight = rowHeight;
				}
				tmpHeight += paddingRect.y + paddingRect.height;
			}
			viewMinSize = new YxrDimension(tmpWidth, tmpHeight);
		}
		return viewMinSize;
	}
	
	/**
	 * Does nothing until a badge exists. The new text for this view's uuid is applied through the
	 * shared handler, and a missing value shows a blank badge.
	 */
	@Override
	public void setFormViewValue(Map valueMap) {
		if (resultView != null) {
			YxrAndroidHandler.getInstance().post(new Thread() {
				@Override
				public void run() {
					YxrPermanentString txtPer
					 = (YxrPermanentString)valueMap.get(viewModel.uuid);
					// Spaces are added around the value to match the padding used when the badge
					// was first created.
					String s = (txtPer==null? "": txtPer.toString());
					resultView.setText(" "+s+" ");
				}
			});
		}
	}

	/**显示查询结果文本,在图标右上方显示
	 * @param resultStr
	 */
	private void showRightTopText(String resultStr) {
		// Each call adds a new TextView to the container and points resultView at it.
		if (resultStr.length() > 0) {
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			resultView = new TextView(context);
			resultView.setGravity(Gravity.CENTER);
			resultView.setBackgroundResource(R.drawable.imgtxt_number);
			resultView.setTextColor(Color.WHITE);
			resultView.setText(" "+resultStr+" ");
			resultView.setPadding(5, 0, 5, 0);
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			Paint txtPaint = resultView.getPaint();
			int height = rowHeight;
			int width = (int)txtPaint.measureText(resultView.getText().toString());
			// The badge is at least as wide as a row is high. With row height 40 and measured text
			// width 18, it becomes 40x40.
			if (width < height) {
				width = height;
			}
			// Right-aligned at the top edge: with rect width 200 and badge width 40, the badge
			// starts at x 160, y 0.
			LayoutParams layout = new LayoutParams(viewRect.width - width, 0, width, height);
			YxrAndroidLayoutAbsolute imgTxtView = (YxrAndroidLayoutAbsolute)androidView;
			imgTxtView.addView(resultView, layout);
		}
	}
	
	/**计算文本占的影像点尺寸
	 * @return YxrDimension
	 */
	private YxrDimension getViewTextSize() {
		YxrPermanentViewComponentImageText imgTxtModel
		 = (YxrPermanentViewComponentImageText)viewModel;
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		// A throwaway TextView is used only to get a Paint set to the tile's font size.
		TextView txtView = new TextView(context);//借个TextView测量文字的显示尺寸
		int defaultSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
		int fontSize = viewModel.textFontSize.getNumberIntValue(defaultSize);
		txtView.setTextSize(fontSize);
		Paint txtPaint = txtView.getPaint();
		String viewText = imgTxtModel.viewValue.toString();
		Rect txtRect = new Rect();
		txtPaint.getTextBounds(viewText, 0, viewText.length(), txtRect);
		int textWidth = txtRect.width();
		int textHeight = txtRect.height();
		// Glyph bounds are tight, so 20% is added for ascenders and descenders. Bounds of 20 px
		// give 24.
		textHeight = (int)(textHeight * 1.2);//文本高度给一定的余量，以备字符的外延部分在上下多出一定的位置
		return new YxrDimension(textWidth, textHeight);
	}
	/**计算图片的影像点尺寸
	 * @return YxrDimension
	 */
	private YxrDimension getViewImageSize() {
		YxrPermanentViewComponentImageText imgTxtModel
		 = (YxrPermanentViewComponentImageText)viewModel;
		int viewWidth = viewModel.viewWidth.getNumberIntValue(0);
		int viewHeight = viewModel.viewHeight.getNumberIntValue(0);
		// Without a drawable, the size starts at 0x0 with ratio 1.0, and the minimum-height rule
		// below then gives a square.
		Drawable imageDrawable = YxrAndroidViewImage.getImageDrawable(viewModel.backImageName.toString(), 0, true, -1, -1);
		int imageWidth = 0;
		int imageHeight = 0;
		double imageRate = 1.0;//图片的长宽比
		if (imageDrawable != null) {
			imageWidth = imageDrawable.getIntrinsicWidth();
			imageHeight = imageDrawable.getIntrinsicHeight();
			// Width-to-height ratio. A 100x50 drawable gives 2.0.
			imageRate = 1.0*imageWidth/imageHeight;
		}
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		double imageIconHeight = imgTxtModel.imageIconHeight.getNumberDoubleValue(0.0);
		// An explicit icon height wins. When it is row-based it is a fraction of the row, so 0.5
		// with row height 48 gives height 24 and, at ratio 2.0, width 48.
		if (imageIconHeight > 0) {
			boolean isRowBase = imgTxtModel.heightIsRowBase.getBooleanValue();
			if (isRowBase) {//是否按行高的百分比,这样决定图标显示的大小
				imageIconHeight *= rowHeight;
			}
			imageHeight = (int)imageIconHeight;
			imageWidth = (int)(imageHeight * imageRate);
		} else if (viewWidth > 0) {
			imageWidth = viewWidth;
			imageHeight = (int)(imageWidth/imageRate);
		} else if (viewHeight > 0) {
			boolean mergeImageText = imgTxtModel.mergeImageText.getBooleanValue();
			if (mergeImageText) {
				imageHeight = viewHeight;
			} else {
				// A fixed height must also hold the caption when image and text are stacked, so
				// the measured text height is subtracted.
				YxrDimension txtSize = this.getViewTextSize();
				imageHeight = viewHeight - txtSize.height;
			}
			imageWidth = (int)(imageHeight * imageRate);
		}
		// Every path, including intrinsic sizes, is raised to at least half a row height, and the
		// ratio is kept when the width is recomputed.
		int minHeight = rowHeight/2;
		if (imageHeight < minHeight) {
			imageHeight = minHeight;
			imageWidth = (int)(imageHeight * imageRate);
		}
		return new YxrDimension(imageWidth, imageHeight);
	}
}
