/*
 * Builds the pull-to-refresh header placed above a list: a row with an arrow, a progress spinner
 * and a hint text, inside a container whose height starts at zero. The caller reveals the header
 * by growing that height through setVisiableHeight. It moves the look between normal, ready and
 * refreshing through setState. setState compares the requested state with the one stored in
 * mState, so the arrow rotation plays only on real transitions. For example, going from normal to
 * ready turns the arrow to -180 degrees over 180 ms and keeps it there. Going from ready back to
 * normal turns it back to 0.
 */
package com.galvolor.android.view.complex.swing.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.content.YxrAndroidUIManager;

public class YxrAndroidListHeader extends LinearLayout {
	private LinearLayout mContainer;
	/**
	 * Last state applied; setState reads it to choose the transition animation and to ignore
	 * repeats.
	 */
	private int mState = STATE_NORMAL;

	private Animation mRotateUpAnim;
	private Animation mRotateDownAnim;

	/**
	 * Rotation time in milliseconds for both arrow animations.
	 */
	private final int ROTATE_ANIM_DURATION = 180;

	private LinearLayout mHeaderViewContent;
	private TextView mHintTextView;

	private ProgressBar mProgressBar;
	private ImageView mArrowImageView;

	/**
	 * 普通
	 */
	public static final int STATE_NORMAL = 0;

	/**
	 * 准备刷新
	 */
	public static final int STATE_READY = 1;

	/**
	 * 刷新中
	 */
	public static final int STATE_REFRESHING = 2;

	private String downPressText="下拉刷新";
	private String downReleaseText="松开刷新数据";

	public YxrAndroidListHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * The new texts only appear on the next state change, because the current hint is not
	 * refreshed here.
	 */
	public void setHeaderText(String downPress,String downRelease){
		this.downPressText=downPress;
		this.downReleaseText=downRelease;
	}

	public YxrAndroidListHeader(Context context) {
		super(context);
		initView(context);
		// Only this constructor sets the white background; the AttributeSet constructor leaves it
		// unset.
		setBackgroundColor(Color.WHITE);
	}

	private void initView(Context context) {
		// 最初时不会显示
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
		mContainer = new LinearLayout(context);
		addView(mContainer, lp);
		// Bottom gravity keeps the content pinned to the lower edge, so it comes into view from
		// the bottom as the container grows.
		setGravity(Gravity.BOTTOM);

		// 内容区域
		mHeaderViewContent = new LinearLayout(context);
		mHeaderViewContent.setGravity(Gravity.CENTER);
		LayoutParams contentParam = new LayoutParams(
				LayoutParams.FILL_PARENT, 60);
		mContainer.addView(mHeaderViewContent, contentParam);

		LinearLayout headerTextLayout = new LinearLayout(context);
		headerTextLayout.setGravity(Gravity.CENTER);
		LayoutParams headerTextParam = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mHeaderViewContent.addView(headerTextLayout, headerTextParam);

		// 箭头
		mArrowImageView = new ImageView(context);
		mArrowImageView.setImageResource(R.drawable.listload_arrow);
		LayoutParams mArrowImageParam = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		headerTextLayout.addView(mArrowImageView, mArrowImageParam);

		// The spinner is sized to half the shared default row height, for example 40 by 40 pixels
		// when the row height is 80.
		int height=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// 进度条
		mProgressBar= new ProgressBar(context);
		mProgressBar.setVisibility(View.INVISIBLE); // 先隐藏
		LayoutParams mProgressBarParam = new LayoutParams(
				height / 2, height / 2); // 进度条大小为行高的一半
		headerTextLayout.addView(mProgressBar, mProgressBarParam);

		// 提示文字
		mHintTextView = new TextView(context);
		mHintTextView.setText(downPressText);
		LayoutParams hintTextParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		headerTextLayout.addView(mHintTextView, hintTextParams);

		// 附加信息的外围
		LinearLayout subHeaderLayout = new LinearLayout(context);
		LayoutParams subHeaderParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		subHeaderLayout.setPadding(0, 3, 0, 0);
		headerTextLayout.addView(subHeaderLayout, subHeaderParams);

		// 上箭头
		mRotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
		// Fill-after keeps the arrow at its end angle after the animation ends, instead of
		// snapping back.
		mRotateUpAnim.setFillAfter(true);

		// 下箭头
		mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateDownAnim.setFillAfter(true);
	}

	public LinearLayout getRelativeContentView() {
		return mHeaderViewContent;
	}

	public void setState(int state) {
		// Repeated calls with the same state are ignored, so dragging within one state does not
		// restart animations.
		if (state == mState)
			return;

		// 正在刷新时，隐藏箭头
		if (state == STATE_REFRESHING) {
			mArrowImageView.clearAnimation();
			mArrowImageView.setVisibility(View.INVISIBLE);

			// 显示进度
			mProgressBar.setVisibility(View.VISIBLE);
		} else {
			mArrowImageView.setVisibility(View.VISIBLE);
			// 隐藏进度条
			mProgressBar.setVisibility(View.INVISIBLE);
		}

		// The branch taken depends on both the new state and the previous mState. For example,
		// normal after refreshing only clears the arrow and resets the text without animating.
		switch (state) {
		case STATE_NORMAL:
			if (mState == STATE_READY) {
				mArrowImageView.startAnimation(mRotateDownAnim);
			}
			if (mState == STATE_REFRESHING) {
				mArrowImageView.clearAnimation();
			}
			mHintTextView.setText(downPressText);
			break;
		case STATE_READY:
			if (mState != STATE_READY) {
				mArrowImageView.clearAnimation();
				mArrowImageView.startAnimation(mRotateUpAnim);
				mHintTextView.setText(downReleaseText);
			}
			break;
		case STATE_REFRESHING:
			mHintTextView.setText("正在加载...");
			break;
		default:
		}

		// Stored last, so the checks above still see the previous state.
		mState = state;
	}

	/**
	 * 设置列表头显示的高度
	 */
	public void setVisiableHeight(int height) {
		// Negative heights are clamped to zero, which hides the header fully.
		if (height < 0)
			height = 0;

		LayoutParams lp = (LayoutParams) mContainer
				.getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}

	/**
	 * 获取显示高度
	 */
	public int getVisiableHeight() {
		// Returns the laid-out height, not the value just requested, so it reflects a
		// setVisiableHeight call only after the next layout pass.
		return mContainer.getHeight();
	}
}
