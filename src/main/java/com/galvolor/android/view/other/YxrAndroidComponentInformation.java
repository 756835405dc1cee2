/*
 * Builds an Android panel that shows one line of information at a time and scrolls it upward on a
 * timer. A "more" label sits on the right and an icon, which may rotate, sits on the left.
 * loadViewData fills the model's shared comboDataList, either locally or from a server call, and
 * then starts showInformationAnimate. That method sets the first two texts on the UI thread and
 * starts background loops for the paired scroll animations and the image rotation. The end
 * callback of the lower text's animation advances currentMoveIndex, which getFormViewValue and
 * getViewTextString read. getSelfAndroidView must run first, because the animation code uses
 * currView, nextView and currImage.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.view.AYxrAndroidViewComponent;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute.LayoutParams;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterInput;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentInformation;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 咨询信息组件。从数据源中定期滚动输出咨询信息，点击某条咨询信息可以产生指定动作
 */
public class YxrAndroidComponentInformation extends AYxrAndroidViewComponent {
	// 是否显示咨询滚动信息
	private boolean showInformationAnimate = true;
	// 换图计数。初始0或程序不显示图片时
	private int imageNameIndex = 0;
	// 换图数量。初始0或程序不显示图片时
	private int imageNameCount = 0;
	// 换图延时
	private int changeImageDelay = 100;
	// 换图片清单
	private List imageNameList = new ArrayList();
	// 当前显示图片
	private ImageView currImage;
	// 当前显示文本
	private TextView currView;
	// 下一次显示文本
	private TextView nextView;

	/**
	 * 获取自定义Android控件
	 * 
	 * @param viewRect
	 *            矩形尺寸
	 * @return 实际控件
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// The built panel is cached, so a second call returns the same view and does not add
		// duplicate children.
		if (this.androidView != null) {
			return this.androidView;
		}
		this.viewRect = viewRect;
		final YxrPermanentViewComponentInformation inforView = (YxrPermanentViewComponentInformation) viewModel;
		final Context context = (Context) YxrAndroidUIManager.getInstance().getRootActivity();
		final YxrAndroidLayoutAbsolute paneLayout = new YxrAndroidLayoutAbsolute(context);
		this.androidView = paneLayout;
		paneLayout.setId(getAndroidViewId());
		YxrRectangle paddingRect = viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		// Content area inside the padding: a 300-wide view with 10 padding on the left and right
		// leaves viewWidth 280.
		int viewWidth = viewRect.width - paddingRect.x - paddingRect.width;
		int viewHeight = viewRect.height - paddingRect.y - paddingRect.height;
		// The icon and the "more" label are square-ish boxes half a default row high, centred
		// vertically in the full view height.
		int imgHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight() / 2;
		int imgBlank = 5;
		// 取文本字号
		int defaultSize = YxrAndroidUIManager.getInstance().getDefaultTextSize();
		final int fontSize = viewModel.textFontSize.getNumberIntValue(defaultSize);
		boolean fontBold = viewModel.textFontBold.getBooleanValue();
		// 取背景颜色
		int backColor = viewModel.backgroundColor.getNumberIntValue(0xffffff);
		paneLayout.setBackgroundColor(backColor);
		// 文本颜色
		int foreColor = viewModel.textForeground.getNumberIntValue(0xff000000);
		// 开始添加子组件
		// 取底板图片并显示
		String backImage = viewModel.backImageName.toString();
		// An empty back image name falls back to the built-in default, which is used only for the
		// initial icon here.
		if (backImage.length() == 0) {
			// 采用默认图片
			backImage = "yxr_item_note";
		}
		// 取更多信息提示文本并显示
		String moreInfoText = inforView.moreInfoText.toString();
		final TextView moreView = new TextView(context);
		moreView.setText(moreInfoText);
		int moreTxtColor = inforView.moreInfoColor.getNumberIntValue(0xff000000);
		moreView.setTextColor(moreTxtColor);
		moreView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		Paint txtPaint = moreView.getPaint();
		int moreWidth = (int) txtPaint.measureText(moreInfoText);
		// Adds half the measured text width as slack: a measured width of 40 gives a label box 60
		// wide.
		moreWidth = moreWidth + moreWidth / 2;
		// Right-aligns the label inside the right padding; the y value centres it, e.g. height 80
		// and imgHeight 24 give y = 40 - 12 = 28.
		LayoutParams params = new LayoutParams(viewRect.width - paddingRect.width - moreWidth, //
				viewRect.height / 2 - imgHeight / 2, moreWidth, imgHeight);
		paneLayout.addView(moreView, params);
		// 图片
		currImage = new ImageView(context);
		YxrAndroidViewImage.setImageViewDrawable(backImage, 0, currImage, true, -1, -1);
		params = new LayoutParams(paddingRect.x, viewRect.height / 2 - imgHeight / 2, imgHeight, imgHeight);
		paneLayout.addView(currImage, params);
		// 信息显示单独放在一个布局上，滚动时需要
		currView = new TextView(context);
		currView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		currView.setTextSize(fontSize);
		currView.setSingleLine(true);
		// 超过宽度时，用省略号
		currView.setEllipsize(TruncateAt.END);
		// 加粗字体
		if (fontBold) {
			currView.getPaint().setFakeBoldText(true);
		}
		currView.setTextColor(foreColor);
		// The visible text starts after the icon plus the 5-pixel gap and takes the width left
		// between the icon and the "more" label.
		params = new LayoutParams(paddingRect.x + imgHeight + imgBlank, paddingRect.y, viewWidth - imgHeight - moreWidth,
				viewHeight);
		paneLayout.addView(currView, params);
		nextView = new TextView(context);
		nextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		nextView.setTextSize(fontSize);
		nextView.setSingleLine(true);
		// 超过宽度时，用省略号
		nextView.setEllipsize(TruncateAt.END);
		// 加粗字体
		if (fontBold) {
			nextView.getPaint().setFakeBoldText(true);
		}
		nextView.setTextColor(foreColor);
		// nextView sits one content height below currView, outside the visible slot, until the
		// upward animation slides it into place.
		params = new LayoutParams(paddingRect.x + imgHeight + imgBlank, //
				paddingRect.y + viewHeight, viewWidth - imgHeight - moreWidth, viewHeight);
		paneLayout.addView(nextView, params);

		// 加入文本Onclick事件
		if (viewModel.noManEdit.getBooleanValue()) {
			if (inforView.moreInfoAction.defineActionUnit()) {
				moreView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						YxrAndroidActionContent.exeAndroidViewAction(inforView.moreInfoAction, viewModel);
					}
				});
			}
			if (viewModel.clickAction.defineActionUnit()) {
				currView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						YxrAndroidActionContent.exeAndroidViewAction(viewModel.clickAction, viewModel);
					}
				});
			}
		}
		return this.androidView;
	}

	/**
	 * 获取自定义Android控件
	 * 
	 * @param viewRect
	 *            矩形尺寸
	 * @return 实际控件
	 */
	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		if (this.androidView != null) {
			return this.androidView;
		}
		this.viewRect = viewRect;
		// Delegates the build, then replaces the background with this method's default colour,
		// opaque white 0xffffffff, when none is configured.
		this.androidView = getSelfAndroidView(viewRect);
		// 取背景颜色
		int backgroundColor = viewModel.backgroundColor.getNumberIntValue(0xffffffff);
		this.androidView.setBackgroundColor(backgroundColor);
		setViewVisible(this.androidView);
		return this.androidView;
	}

	/**
	 * 从页面组件取值以装入输入Map，这里主要用实体服务调用，所以一般为字符串
	 * 不可返回空，至少要用空字符串来标明该字段已定义
	 * @param valueMap 实际值，以代号为key
	 */
	@Override
	public void getFormViewValue(Map valueMap) {
		final YxrPermanentViewComponentInformation inforView = (YxrPermanentViewComponentInformation) viewModel;
		final List inforDataList = inforView.comboDataList.elementValue;
		// The reported item is the one at currentMoveIndex, which the scroll animation keeps
		// advancing.
		int currentIndex = inforView.currentMoveIndex.getNumberIntValue(0);
		// An empty list or an index past the end leaves valueMap untouched.
		if (inforDataList.size() > 0 && currentIndex < inforDataList.size()) {
			final YxrPermanentKeyTextPnt currentObject = (YxrPermanentKeyTextPnt) inforDataList.get(currentIndex);
			valueMap.put(viewModel.uuid, currentObject.key);
		}
	}

	/**
	 * 取页面组件对应的文本内容，用于控制台数据显示等用途，目前主要是翻译代号。如果没有用返回空
	 * 必须用空字符串来标明该字段已定义，否则无法将字段扩展显示到最后
	 * @return 实际文本内容，如果非页面字段则返回空
	 */
	@Override
	public String getViewTextString() {
		final YxrPermanentViewComponentInformation inforView = (YxrPermanentViewComponentInformation) viewModel;
		final List inforDataList = inforView.comboDataList.elementValue;
		int currentIndex = inforView.currentMoveIndex.getNumberIntValue(0);
		if (inforDataList.size() > 0 && currentIndex < inforDataList.size()) {
			final YxrPermanentKeyTextPnt currentObject = (YxrPermanentKeyTextPnt) inforDataList.get(currentIndex);
			return currentObject.txt.toString();
		}
		// An empty string, rather than null, marks the field as defined.
		return "";
	}

	/**
	 * 当该组件从界面上移走时，所要进行的操作
	 */
	@Override
	public void performWhenRemoved() {
		// 阻止咨询条目滚动
		showInformationAnimate = false;
	}

	/**
	 * 该组件已正式加入容器，可以对外加载或组件创建动画
	 */
	@Override
	public void loadViewData() {
		final YxrPermanentViewComponentInformation inforView = (YxrPermanentViewComponentInformation) viewModel;
		final List inforDataList = inforView.comboDataList.elementValue;
		// Data is fetched only when the list is still empty; a list that already has items is
		// reused and only the scrolling restarts.
		if (inforDataList.size() == 0) {
			// 如果未选择过，则远程装入数据
			if (inforView.dataMuster != null) {
				// 需要从远程装入数据
				YxrPermanentMap dataMap = new YxrPermanentMap();
				// 加入板块相关参数
				YxrAndroidViewUtil.addPlateParameter(dataMap.elementValue);
				// A local input muster is read synchronously; any other muster goes through the
				// server call, which has the same page arguments.
				if (inforView.dataMuster instanceof YxrPermanentKeyTxtPntMusterInput) {
					// 本地客户端装入
					YxrPermanentKeyTxtPntMusterInput inputMuster = (YxrPermanentKeyTxtPntMusterInput) inforView.dataMuster;
					YxrPermanentNumber pageNo = new YxrPermanentNumber(0L);
					YxrPermanentNumber pageSize = new YxrPermanentNumber(-1L);
					List musterData = inputMuster.getDataMuster(dataMap.elementValue, pageNo, pageSize);
					inforDataList.addAll(musterData);
					// 自己滚动咨询条目
					showInformationAnimate();
				} else {
					// 必须从服务端装入
					YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
					// The server path is asynchronous: scrolling starts only in the success
					// callback, after the returned items have been appended to the shared list.
					YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(YxrPlateBusinessServer.class
							.getName(), "selectComboBoxData", new AYxrPermanentObject[] { inforView.dataMuster, dataMap,
							new YxrPermanentNumber(0L), new YxrPermanentNumber(-1L), productPer }) {

						@Override
						protected void callServerSuccess(AYxrPermanentObject result) {
							YxrPermanentList dataList = (YxrPermanentList) result;
							inforDataList.addAll(dataList.elementValue);
							// 自己滚动咨询条目
							YxrAndroidComponentInformation.this.showInformationAnimate();
						}
					};
					callServer.execute("");
				}
			}
		} else {
			// 自己滚动咨询条目
			showInformationAnimate();
		}
	}

	// 消息滚动动画
	private void showInformationAnimate() {
		final YxrPermanentViewComponentInformation inforView = (YxrPermanentViewComponentInformation) viewModel;
		final List inforDataList = inforView.comboDataList.elementValue;
		if (inforDataList.size() > 0) {
			final int movedIndex = inforView.currentMoveIndex.getNumberIntValue(0);
			// A stored index beyond the list restarts at the first item, e.g. index 5 with 3 items
			// gives 0.
			final int currentIndex = movedIndex < inforDataList.size() ? movedIndex : 0;
			// post runs the Thread object as a plain Runnable on the view's UI thread, so the text
			// views are changed there; this Thread is never started.
			currView.post(new Thread() {

				@Override
				public void run() {
					YxrPermanentKeyTextPnt currentObject = (YxrPermanentKeyTextPnt) inforDataList.get(currentIndex);
					currView.setText(currentObject.txt.toString());
					YxrPermanentKeyTextPnt nextObject = currentObject;
					// With a single item, or when the current item is last, nextView shows the
					// same text as currView.
					if (inforDataList.size() > 1 && currentIndex < inforDataList.size() - 1) {
						nextObject = (YxrPermanentKeyTextPnt) inforDataList.get(currentIndex + 1);
					}
					nextView.setText(nextObject.txt.toString());
				}
			});
			// 启动一个片刻线程
			new Thread() {

				@Override
				public void run() {
					// 休息一会儿进行替换，不要马上进行替换
					try {
						// Waits 1.6 seconds before the first scroll, so the first item stays
						// visible for a moment.
						Thread.sleep(1600);
					} catch (Exception ex) {
					}
					// 在用户关闭界面时就取消滚动
					while (showInformationAnimate) {
						// Both animations are started together in one UI-thread post, so the old
						// text moves out as the new one moves in.
						currView.post(new Thread() {

							@Override
							public void run() {
								// 让两个文本块滚动起来
								currView.startAnimation(new YxrInformationAnimation(0));
								nextView.startAnimation(new YxrInformationAnimation(1));
							}
						});
						// 取延时时分
						int scrollTitleDelay = inforView.scrollTitleDelay.getNumberIntValue(3000);
						// A missing delay defaults to 3000 ms, and a zero or negative configured
						// delay is also replaced by 3000 ms.
						if (scrollTitleDelay <= 0) {
							scrollTitleDelay = 3 * 1000;
						}
						// 休息一会儿再进行替换
						try {
							Thread.sleep(scrollTitleDelay);
						} catch (Exception ex) {
						}
					}
				}
			}.start();
			// 图片替换动画
			int infoImageCount = inforView.imageNameList.elementValue.size();
			// Image rotation is set up only when the model lists extra images; otherwise the icon
			// keeps its initial image.
			if (infoImageCount > 0) {
				// 第一张是默认背景图片
				imageNameList.add(inforView.backImageName.toString());
				for (int i = 0; i < infoImageCount; i++) {
					YxrPermanentString imageNamePer = (YxrPermanentString) inforView.imageNameList.elementValue.get(i);
					String imageNameStr = imageNamePer.toString();
					if (imageNameStr.length() > 0) {
						imageNameList.add(imageNameStr);
					}
				}
				// Rotation needs at least two entries, so one back image plus one non-empty extra
				// name is the minimum.
				if (imageNameList.size() > 1) {
					// 启动换图片线程
					new Thread() {

						@Override
						public void run() {
							// 取换图延时
							changeImageDelay = inforView.changeImageDelay.getNumberIntValue(100);
							if (changeImageDelay <= 0) {
								changeImageDelay = 100;
							}
							// 取总计数
							imageNameCount = imageNameList.size();
							// 在用户关闭界面时就取消换图
							while (showInformationAnimate) {
								// The UI-thread post uses the imageNameIndex value read before
								// posting, so a later change of the index does not affect it.
								final int shownImageIndex = imageNameIndex;
								currImage.post(new Thread() {

									@Override
									public void run() {
										String imageNameStr = (String) imageNameList.get(shownImageIndex);
										// 取图片并显示
										Drawable imageDrawable = YxrAndroidViewImage.getImageDrawable(imageNameStr, 0, true,
												-1, -1);
										currImage.setImageDrawable(imageDrawable);
									}
								});
								// 休息一会儿再进行换图
								try {
									Thread.sleep(changeImageDelay);
								} catch (Exception ex) {
								}
								// 切换到下一张图片
								imageNameIndex++;
								// The index wraps around the list, so with 3 images it cycles 0,
								// 1, 2, 0.
								if (imageNameIndex >= imageNameCount) {
									imageNameIndex = 0;
								}
							}
						}
					}.start();
				}
			}
		}
	}

	// 文本动画内部类
	private class YxrInformationAnimation extends TranslateAnimation implements Animation.AnimationListener {
		// 要处理的视图索引
		private int viewIndex = 0;

		public YxrInformationAnimation(int viewIndex) {
			// Moves the view up by the view height less the top and bottom padding, e.g. 80 - 10 -
			// 10 gives -60. This is the gap between currView and nextView.
			super(0, 0, 0, 0 - viewRect.height + viewModel.paddingTop.getNumberIntValue(0)
					+ viewModel.paddingBottom.getNumberIntValue(0));
			this.viewIndex = viewIndex;
			// 自动往上移动
			setDuration(500);
			setAnimationListener(this);
		}

		/**
		 * Only the nextView animation (index 1) advances the message, so each pair of animations
		 * moves exactly one step.
		 */
		@Override
		public void onAnimationEnd(Animation anim) {
			// 只在下一条文本的动画结束时切换消息
			if (viewIndex != 0) {
				final YxrPermanentViewComponentInformation inforView = (YxrPermanentViewComponentInformation) viewModel;
				final List inforDataList = inforView.comboDataList.elementValue;
				// 完成一条消息滚动，转换一条消息
				int currentIndex = inforView.currentMoveIndex.getNumberIntValue(0);
				currentIndex++;
				// The index wraps to 0 past the last item: with 3 items, index 2 becomes 3 and
				// then 0.
				if (currentIndex >= inforDataList.size()) {
					currentIndex = 0;
				}
				// The new index is written back to the model, so value and text queries, and a
				// later restart, see the item now shown.
				inforView.currentMoveIndex.elementValue = new Long(currentIndex);
				// 重新设置当前消息及下一条消息显示
				currView.post(new Thread() {

					@Override
					public void run() {
						// The index is read again from the model inside the post, so the texts use
						// the value stored when the post runs.
						int currentIndex = inforView.currentMoveIndex.getNumberIntValue(0);
						YxrPermanentKeyTextPnt currentObject = (YxrPermanentKeyTextPnt) inforDataList.get(currentIndex);
						currView.setText(currentObject.txt.toString());
						YxrPermanentKeyTextPnt nextObject;
						// Unlike the first fill, the last item here is followed by the first one,
						// so the next text wraps around.
						if (currentIndex + 1 >= inforDataList.size()) {
							nextObject = (YxrPermanentKeyTextPnt) inforDataList.get(0);
						} else {
							nextObject = (YxrPermanentKeyTextPnt) inforDataList.get(currentIndex + 1);
						}
						nextView.setText(nextObject.txt.toString());
					}
				});
			}
		}

		/**
		 * The repeat and start callbacks do nothing; only the end of the animation matters.
		 */
		@Override
		public void onAnimationRepeat(Animation anim) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
}
