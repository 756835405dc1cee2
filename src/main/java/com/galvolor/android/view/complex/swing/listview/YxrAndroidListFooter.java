/*
 * Builds the white footer shown under a list, with a hint text and a progress spinner centered in
 * the same spot so that only one shows at a time. setState switches between the normal, ready and
 * loading looks and takes its hint strings from two fields that setFooterText can replace. The
 * bottom margin and height of the inner content area are changed through setBottomMargin, hide and
 * show, so a caller can push the footer up or collapse it without removing it.
 */
package com.galvolor.android.view.complex.swing.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 列表底部
 */
public class YxrAndroidListFooter extends LinearLayout {

	/**
	 * 内容区域
	 */
	private View mContentView;

	/**
	 * 进度条
	 */
	private View mProgressBar;

	/**
	 * 提示文本
	 */
	private TextView mHintView;

	/**
	 * Hint shown in the ready state; the press text below is the normal-state hint and the initial
	 * label.
	 */
	private String upReleaseText="松开载入更多";
	private String upPressText="查看更多";

	/**
	 * Only stores the strings; the visible hint keeps its old text until the next setState call.
	 */
	public void setFooterText(String upPress,String upRelease){
		this.upPressText=upPress;
		this.upReleaseText=upRelease;
	}

	public YxrAndroidListFooter(Context context) {
		super(context);
		initView(context);
	}

	public YxrAndroidListFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 设置显示状态
	 * @param state normal--普通    ready--松开刷新   loading--刷新中
	 */
	public void setState(int state) {
		// Any value other than ready or loading, including unknown ones, falls through to the
		// normal look.
		if (state == STATE_READY) {
			//准备刷新
			mProgressBar.setVisibility(android.view.View.INVISIBLE);
			mHintView.setVisibility(android.view.View.VISIBLE);
			mHintView.setText(upReleaseText);
		} else if (state == STATE_LOADING) {
			//刷新
			mProgressBar.setVisibility(android.view.View.VISIBLE);
			mHintView.setVisibility(android.view.View.INVISIBLE);
		} else {
			//普通
			mProgressBar.setVisibility(android.view.View.INVISIBLE);
			mHintView.setVisibility(android.view.View.VISIBLE);
			mHintView.setText(upPressText);
		}
	}

	/**
	 * 距离底部的高度
	 */
	public void setBottomMargin(int height) {
		// Negative heights are ignored and leave the current margin unchanged.
		if (height >= 0) {
			// The cast holds because the content area was added to a LinearLayout with
			// LinearLayout params in initView.
			LayoutParams lp = (LayoutParams) mContentView
					.getLayoutParams();
			lp.bottomMargin = height;
			mContentView.setLayoutParams(lp);
		}
	}

	/**
	 * 获取距离底部的高度
	 */
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) mContentView
				.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * 普通
	 */
	public void normal() {
		mHintView.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.GONE);
	}

	/**
	 * 进度显示
	 */
	public void loading() {
		mHintView.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏底部
	 */
	public void hide() {
		LayoutParams lp = (LayoutParams) mContentView
				.getLayoutParams();
		// A zero height collapses the content area while the footer itself stays attached; show
		// restores it to wrap its content.
		lp.height = 0;
		mContentView.setLayoutParams(lp);
	}

	/**
	 * 显示底部
	 */
	public void show() {
		LayoutParams lp = (LayoutParams) mContentView
				.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		mContentView.setLayoutParams(lp);
	}

	/**
	 * Builds the hierarchy footer, then an outer row, then a padded RelativeLayout content area,
	 * which holds the spinner and hint. Both children are centered, so they overlap, and
	 * visibility decides which one shows.
	 */
	private void initView(Context context) {
		// 顶部更多，引导文字
		LinearLayout moreView = new LinearLayout(context);
		LayoutParams moreParam=new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		addView(moreView, moreParam);

		//内容区域
		mContentView=new RelativeLayout(context);
		LayoutParams contentParam=new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mContentView.setPadding(10, 10, 10, 10);
		moreView.addView(mContentView, contentParam);

		//进度条
		mProgressBar=new ProgressBar(context);
		RelativeLayout.LayoutParams progressParam=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		progressParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Starts hidden to match the normal state, where only the hint text shows.
		mProgressBar.setVisibility(View.INVISIBLE);
		((RelativeLayout)mContentView).addView(mProgressBar, progressParam);

		//文字提示
		mHintView=new TextView(context);
		mHintView.setText(upPressText);
		RelativeLayout.LayoutParams hintParam=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		hintParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		((RelativeLayout)mContentView).addView(mHintView, hintParam);

		setBackgroundColor(Color.WHITE);
	}

	/**
	 * 普通
	 */
	public static final int STATE_NORMAL = 0;

	/**
	 * 准备刷新
	 */
	public static final int STATE_READY = 1;

	/**
	 * 加载中
	 */
	public static final int STATE_LOADING = 2;

}
