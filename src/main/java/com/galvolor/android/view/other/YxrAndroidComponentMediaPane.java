/*
 * Builds a video player view: a black absolute layout holding a VideoView, a centered preview
 * image above it that doubles as play button and loading spinner, and a bottom toolbar with a
 * pause button, seek bar and full-screen button. Clicking the preview loads the path held in
 * videoValue, and the MediaPlayer listeners then move playStatus to playing, finished or error,
 * running the model's matching action when one is defined. A 500 ms timer copies the playback
 * position into the seek bar, and releasing the seek bar seeks the video. Full screen stores the
 * path and position in a temporary cache, stops playback and opens a separate activity.
 * performWhenRemoved stops the video, the spinner and the timer.
 */
package com.galvolor.android.view.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.activity.YxrAndroidMediaFullScreenActivity;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.android.view.AYxrAndroidViewOther;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidSwingSeekBar;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentMediaPane;
import com.galvolor.size.YxrRectangle;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 多媒体容器
 */
public class YxrAndroidComponentMediaPane extends AYxrAndroidViewOther {

	private VideoView videoView;
	/**
	 * Loading spinner, non-null only from showMediaLoading until prepare, error or removal cancels
	 * it.
	 */
	private Animation animation;
	/**
	 * Path handed to setVideoPath; an empty string means there is nothing to play.
	 */
	private String videoValue;

	// 视频播放状态:0=准备没播放,1=停止,2=正常播放,3=播放结束了,4=播放错误,5=准备播放
	private int playStatus = 0;
	// 正在播放的状态:0=暂停,1=播放
	private int subpStatus = 0;
	private ImageView pauseImageView;
	private ImageView fullScreenView;
	private YxrAndroidSwingSeekBar progressBar;
	private Timer showProgressTimer;
	/**
	 * Shows the play icon, the spinner or a blank image once playback starts; its click listener
	 * drives loading, restarting and toolbar toggling.
	 */
	private ImageView prevImageView;
	/**
	 * When non-null, the full-screen button finishes this activity instead of opening another.
	 */
	private Activity showFullActivity = null;
	/**
	 * Milliseconds to seek to after the next prepare; reset to 0 on completion and on error.
	 */
	private int playMediaPostion = 0;
	private YxrAndroidLayoutAbsolute toolViewGroup;

	/**
	 * Builds the view tree once; later calls return the cached view and ignore the new rectangle.
	 */
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		if (this.androidView != null) {
			return this.androidView;
		}
		this.viewRect = viewRect;
		playStatus = 0;
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
		viewGroup.setBackgroundColor(Color.BLACK);
		viewGroup.setId(getAndroidViewId());
		this.androidView = viewGroup;
		YxrRectangle paddingRect = viewModel.getPaddingRect();
		paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
		videoView = new VideoView(context);
		// The model value must be non-null here.
		videoValue = viewModel.viewValue.toString();
		// 准备播放的监听事件
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			// Runs the prepare action, stops the spinner, swaps the icons on the UI thread and
			// starts playback, then seeks to any saved position, so a saved 42000 resumes 42
			// seconds in.
			@Override
			public void onPrepared(MediaPlayer mp) {
				YxrPermanentViewComponentMediaPane mediaPane = (YxrPermanentViewComponentMediaPane) viewModel;
				if (mediaPane.onPrepareAction.defineActionUnit()) {
					YxrAndroidActionContent.exeAndroidViewAction(mediaPane.onPrepareAction, mediaPane);
				}
				if (animation != null) {
					try {
						animation.cancel();
					} catch (Exception e) {
					}
					animation = null;
				}
				// post runs the icon changes on the UI thread; the Thread object is used only as a
				// Runnable and never started.
				prevImageView.post(new Thread() {

					@Override
					public void run() {
						prevImageView.setImageResource(R.drawable.yxr_img_blank);
						pauseImageView.setImageResource(R.drawable.yxr_media_pause);
					}
				});
				playStatus = 2;
				subpStatus = 1;
				videoView.start();
				if (playMediaPostion > 0) {
					videoView.seekTo(playMediaPostion);
				}
			}
		});
		// 播放结束
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			// Status 3 lets the next preview click restart with videoView.start(), and the toolbar
			// is shown so the controls stay reachable.
			@Override
			public void onCompletion(MediaPlayer mp) {
				YxrPermanentViewComponentMediaPane mediaPane = (YxrPermanentViewComponentMediaPane) viewModel;
				if (mediaPane.onCompleteAction.defineActionUnit()) {
					YxrAndroidActionContent.exeAndroidViewAction(mediaPane.onCompleteAction, mediaPane);
				}
				playStatus = 3;
				subpStatus = 0;
				playMediaPostion = 0;
				prevImageView.post(new Thread() {

					@Override
					public void run() {
						prevImageView.setImageResource(R.drawable.yxr_media_player);
						toolViewGroup.setVisibility(View.VISIBLE);
					}
				});
			}
		});
		// 播放错误
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			// Returning false reports the error as unhandled, so VideoView's default error
			// handling follows, which ends by calling the completion listener.
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				YxrPermanentViewComponentMediaPane mediaPane = (YxrPermanentViewComponentMediaPane) viewModel;
				if (mediaPane.onErrorAction.defineActionUnit()) {
					YxrAndroidActionContent.exeAndroidViewAction(mediaPane.onErrorAction, mediaPane);
				}
				if (animation != null) {
					try {
						animation.cancel();
					} catch (Exception e) {
					}
					animation = null;
				}
				playStatus = 4;
				subpStatus = 0;
				playMediaPostion = 0;
				return false;
			}
		});
		FrameLayout videoLayout = new FrameLayout(context);
		// -1 is MATCH_PARENT and 0x11 is Gravity.CENTER, so the video fills the frame and stays
		// centered.
		FrameLayout.LayoutParams videoFrameParam = new FrameLayout.LayoutParams(-1, -1);
		videoFrameParam.gravity = 0x11;
		videoLayout.addView(videoView, videoFrameParam);
		// The video area is the view rectangle minus padding, with paddingRect.width and height
		// used as right and bottom padding: a 400x300 view with 10 on every side gives a 380x280
		// area at (10,10).
		YxrAndroidLayoutAbsolute.LayoutParams videoParam = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x, paddingRect.y, viewRect.width - paddingRect.x - paddingRect.width,
				viewRect.height - paddingRect.y - paddingRect.height);

		viewGroup.addView(videoLayout, videoParam);

		prevImageView = new ImageView(context);
		prevImageView.setImageResource(R.drawable.yxr_media_player);
		prevImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Status 0 with a non-empty path starts loading (status 5, spinner); status 1 or 3
				// restarts playback. Clicks in status 4 or 5 do nothing.
				if (playStatus == 0) {
					if (videoValue.length() > 0) {
						playStatus = 5;
						videoView.setVideoPath(videoValue);
						showMediaLoading();
					}
				} else if (playStatus == 1 || playStatus == 3) {
					prevImageView.post(new Thread() {

						@Override
						public void run() {
							prevImageView.setImageResource(R.drawable.yxr_img_blank);
							pauseImageView.setImageResource(R.drawable.yxr_media_pause);
						}
					});
					playStatus = 2;
					subpStatus = 1;
					videoView.start();
				}
				// This also runs right after a restart, so that same click toggles the toolbar
				// too.
				if (playStatus == 2) {
					toolViewGroup.post(new Thread() {
						@Override
						public void run() {
							int visible = toolViewGroup.getVisibility();
							if (visible == View.INVISIBLE) {
								toolViewGroup.setVisibility(View.VISIBLE);
							} else {
								toolViewGroup.setVisibility(View.INVISIBLE);
							}
						}
					});
				}
			}
		});
		LinearLayout imageLayout = new LinearLayout(context);
		imageLayout.setBackgroundColor(0x0);
		imageLayout.setGravity(Gravity.CENTER);
		int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		// The preview icon is a square two rows high, centered in the same rectangle as the video.
		LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(rowHeight * 2, rowHeight * 2);
		imageLayout.addView(prevImageView, imageParam);

		viewGroup.addView(imageLayout, videoParam);

		toolViewGroup = new YxrAndroidLayoutAbsolute(context);
		toolViewGroup.setBackgroundColor(0x80FFFFFF);

		// The toolbar spans the full width along the bottom edge, one row tall.
		YxrAndroidLayoutAbsolute.LayoutParams toolParam = new YxrAndroidLayoutAbsolute.LayoutParams(0, viewRect.height - rowHeight, viewRect.width, rowHeight);
		viewGroup.addView(toolViewGroup, toolParam);

		pauseImageView = new ImageView(context);
		pauseImageView.setImageResource(R.drawable.yxr_media_pause);
		YxrAndroidLayoutAbsolute.LayoutParams pauseParam = new YxrAndroidLayoutAbsolute.LayoutParams(0, 0, rowHeight, rowHeight);
		toolViewGroup.addView(pauseImageView, pauseParam);

		pauseImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Only acts while status is 2; subpStatus records whether playback is paused (0)
				// or running (1).
				if (playStatus == 2) {
					if (subpStatus == 0) {
						// 播放
						pauseImageView.setImageResource(R.drawable.yxr_media_pause);
						videoView.start();
						subpStatus = 1;
					} else {
						// 暂停
						pauseImageView.setImageResource(R.drawable.yxr_media_play);
						videoView.pause();
						subpStatus = 0;
					}
				}
			}
		});
		fullScreenView = new ImageView(context);
		fullScreenView.setImageResource(R.drawable.yxr_media_full);
		YxrAndroidLayoutAbsolute.LayoutParams fullParam = new YxrAndroidLayoutAbsolute.LayoutParams(viewRect.width - rowHeight, 0, rowHeight, rowHeight);
		toolViewGroup.addView(fullScreenView, fullParam);
		
		fullScreenView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (showFullActivity == null) {
					// The path and position go into the shared cache, the position as a string,
					// before stopPlayback discards it.
					YxrAndroidCacheTemporary.getInstance().saveCacheShare("MediaPath", videoValue);
					int positon = videoView.getCurrentPosition();
					YxrAndroidCacheTemporary.getInstance().saveCacheShare("MediaPosition", positon + "");
					videoView.stopPlayback();
					videoView.seekTo(0);
					Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
					Intent intent = new Intent(rootActivity, YxrAndroidMediaFullScreenActivity.class);
					rootActivity.startActivity(intent);
				} else {
					showFullActivity.finish();
				}
			}
		});
		progressBar = new YxrAndroidSwingSeekBar(context);
		progressBar.setMax(100);
		progressBar.setProgress(0);
		// The seek bar sits between the two square buttons with a 6-pixel gap on each side: width
		// 400 and rowHeight 40 give x 46 and width 308.
		YxrAndroidLayoutAbsolute.LayoutParams seekParam = new YxrAndroidLayoutAbsolute.LayoutParams(rowHeight + 6, 0, viewRect.width - rowHeight - rowHeight - 12, rowHeight);
		toolViewGroup.addView(progressBar, seekParam);
		progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int duration = videoView.getDuration();
				int progress = progressBar.getProgress();
				// Maps the bar's 0–100 value onto the duration in milliseconds: 50 of a 120000 ms
				// video seeks to 60000.
				int postions = progress * duration / 100;
				videoView.seekTo(postions);
			}
		});
		// Fires every 500 ms after a 500 ms delay on the timer's own thread, and only updates
		// while playing and not paused.
		showProgressTimer = new Timer();
		showProgressTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				if (playStatus == 2 && subpStatus == 1) {
					int duration = videoView.getDuration();
					if (duration > 0) {
						try {
							int postions = videoView.getCurrentPosition();
							// Converts milliseconds to a percentage: 30000 of 120000 gives 25.
							int progress = postions * 100 / duration;
							progressBar.setProgress(progress);
						} catch (Exception ex) {
						}
					}
				}
			}
		}, 500, 500);
		return androidView;
	}

	/**
	 * Uses the same cache as getSelfAndroidView and applies setViewVisible only when the view is
	 * first built.
	 */
	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		if (this.androidView != null) {
			return this.androidView;
		}
		this.viewRect = viewRect;
		View view = getSelfAndroidView(viewRect);
		setViewVisible(view);
		return view;
	}

	@Override
	public void getFormViewValue(Map valueMap) {
		// Reports the current path, not playback state, under the model's uuid.
		valueMap.put(viewModel.uuid, new YxrPermanentString(videoValue));
	}

	/**
	 * The view must already be built, since prevImageView and videoView are used here.
	 */
	@Override
	public void setFormViewValue(Map valueMap) {
		YxrPermanentString valuePer = (YxrPermanentString) valueMap.get(viewModel.uuid);
		if (valuePer != null) {
			videoValue = valuePer.toString();
			// A non-empty path resets to status 0 and stops current playback, so the next preview
			// click loads the new path; a missing or empty value leaves the current state alone.
			if (videoValue.length() > 0) {
				prevImageView.setImageResource(R.drawable.yxr_media_player);
				playStatus = 0;
				videoView.stopPlayback();
			}
		}
	}

	@Override
	public void performWhenRemoved() {
		// Stopping is wrapped in try/catch and the fields are nulled so a second removal call
		// skips each step.
		if (videoView != null) {
			try {
				videoView.stopPlayback();
			} catch (Exception e) {
			}
			videoView = null;
		}
		if (animation != null) {
			try {
				animation.cancel();
			} catch (Exception e) {
			}
			animation = null;
		}
		if (showProgressTimer != null) {
			// Cancelling the timer ends its thread so it no longer polls the removed videoView.
			showProgressTimer.cancel();
			showProgressTimer = null;
		}
	}

	/**
	 * The position is applied by the next onPrepared, which seeks to it right after starting.
	 */
	public void setFullScreenActivity(Activity showFullActivity, int playMediaPostion) {
		this.showFullActivity = showFullActivity;
		this.playMediaPostion = playMediaPostion;
	}

	/**
	 * Spins the preview image about its center once per second for up to 10000 repeats; the null
	 * check keeps repeated clicks from restarting it.
	 */
	private void showMediaLoading() {
		if (animation == null) {
			prevImageView.setImageResource(R.drawable.rotateimage);
			animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(1000);
			animation.setRepeatCount(10000);
			LinearInterpolator lip = new LinearInterpolator();
			animation.setInterpolator(lip);
			prevImageView.startAnimation(animation);
		}
	}
}
