/*
 * Shows a model's data list in a swipeable gallery, with a strip of indicator dots over its bottom
 * row, and runs model-defined actions on taps and selection changes. The constructor lays out both
 * views and wires the listeners. showGalleryFormData refreshes the adapter, jumps to the model's
 * start index, rebuilds the dots when enabled, and may start a background auto-play loop that
 * calls playGalleryImage. Gallery positions are large virtual numbers reduced modulo the data
 * count to get a row index. Each selection change re-highlights the dots and, 200 ms later, runs
 * the stop action if one is defined.
 */
package com.galvolor.android.view.other.swing;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.diyou.R;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheViewData;
import com.galvolor.android.view.adapter.YxrAndroidAdapterGalleryForm;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidSwingGallery;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentViewContainerGalleryForm;
import com.galvolor.size.YxrDimension;

import java.util.ArrayList;
import java.util.List;

public class YxrAndroidGalleryForm extends YxrAndroidLayoutAbsolute {

	/**
	 * Dot TextViews in data order; filled by showGalleryFormData and read by
	 * setGallerySelectedIndex, so it stays empty when dots are disabled.
	 */
	private List galleryDotList=new ArrayList();
	/**
	 * Volatile because the auto-play thread polls it; setting it false ends that loop.
	 */
	private volatile boolean showGalleryAnimate=true;
	/**
	 * Keeps repeated showGalleryFormData calls from starting more than one auto-play thread.
	 */
	private boolean hasStartGalleryAnimation=false;
    /**
     * Kept between playGalleryImage calls so normal mode goes on in the same direction until it
     * reaches an end.
     */
    private boolean isGalleryMoveToLeft=false;
	YxrPermanentViewContainerGalleryForm galleryModel;
	private YxrAndroidSwingGallery gallery;
	private YxrAndroidAdapterGalleryForm galleryAdapter;
	private YxrAndroidLayoutAbsolute dotLayout;

	public YxrAndroidGalleryForm(Context context, YxrPermanentViewContainerGalleryForm gModel,YxrPermanentTableForm workForm,YxrDimension gViewSize) {
		super(context);

		this.galleryModel=gModel;
		int rowHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();

		gallery=new YxrAndroidSwingGallery(context,6);
		gallery.setBackgroundColor(0xaaffffff);

		this.galleryAdapter=new YxrAndroidAdapterGalleryForm(galleryModel.listDataList.elementValue,galleryModel,workForm);
		gallery.setAdapter(galleryAdapter);

		LayoutParams galleryParams = new LayoutParams(0,0,gViewSize.width,gViewSize.height);
		addView(gallery,galleryParams);

		dotLayout=new YxrAndroidLayoutAbsolute(context);
		// 0xffffff has a zero alpha byte, so the dot strip's background is fully transparent.
		dotLayout.setBackgroundColor(0xffffff);

		// The dot strip overlaps the gallery's bottom rowHeight pixels; e.g. height 300 and
		// rowHeight 60 put its top at 240.
		LayoutParams dotParams = new LayoutParams(0,gViewSize.height-rowHeight,gViewSize.width,rowHeight);
		addView(dotLayout,dotParams);

		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView parent, View view, int position, long id) {
				setGallerySelectedIndex();
			}

			@Override
			public void onNothingSelected(AdapterView parent) {

			}
		});

		//添加点击事件
		if(galleryModel.clickAction!=null && galleryModel.clickAction.actionUnitList!=null && galleryModel.clickAction.actionUnitList.elementValue.size()>0) {
			// Attached only when the click action has at least one unit; otherwise taps do nothing
			// beyond the gallery's own handling.
			gallery.setOnTouchListener(new OnTouchListener() {
				protected float pressX;
				protected float pressY;
				protected long pressT;

				@Override
				public boolean onTouch(View view, MotionEvent me) {
					int action=me.getAction();
					if (action==MotionEvent.ACTION_DOWN){
						pressX=me.getRawX();
						pressY=me.getRawY();
						pressT=System.currentTimeMillis();
					}
					else if (action == MotionEvent.ACTION_UP) {
						float lastX=me.getRawX();
						float lastY=me.getRawY();
						long lastT=System.currentTimeMillis();

						// Counts as a tap only if it lasts under 300 ms and moves under 5 px on
						// both axes; anything else falls through to return false, so the gallery
						// still scrolls.
						if(lastT-pressT<300 && Math.abs(lastX-pressX)<5 && Math.abs(lastY-pressY)<5) {
							//拷贝选中数据到父窗体缓存以便访问
							int selectIndex=getSelectedIndex();
							if(selectIndex>=0) {
								List dataList=galleryModel.listDataList.elementValue;
								if(selectIndex<dataList.size()) {
									YxrPermanentMap dataMap=(YxrPermanentMap)dataList.get(selectIndex);
									// The selected row is cached under the model's uuid before the
									// action runs, so the action can read it.
									YxrAndroidCacheViewData.getInstance().saveCacheShare(galleryModel.uuid.toString(), dataMap);
								}
							}

							//触发相关事件
							YxrAndroidActionContent.exeAndroidViewAction(galleryModel.clickAction,galleryModel);
							// The up event is forwarded to the gallery and then consumed.
							gallery.onTouchEvent(me);
							return true;
						}
					}
					return false;
				}
			});
		}
	}

	/**
	 * An empty list is treated as count 1 to avoid division by zero; a position of -1 stays -1
	 * when the count exceeds 1.
	 */
	public int getSelectedIndex() {
		int postion=gallery.getSelectedItemPosition();
		int dataCount=galleryModel.listDataList.elementValue.size();

		if(dataCount<=0) dataCount=1;
		return postion%dataCount;
	}

	/**
	 * Posted to the gallery's queue. It selects a neighbour of the target and then calls
	 * panGalleryScroll with a direction. E.g. count 5, current 1, target 3 selects index 2 with
	 * isPanLeft true; the wrap case current 0, target 4 selects index 5 with isPanLeft false.
	 * Nothing happens if the reduced indices already match.
	 */
	public void setSelectedIndex(int selectIndex) {
		gallery.post(new Thread() {
			public void run() {
				int dataCount=galleryModel.listDataList.elementValue.size();
				if(dataCount<=0) dataCount=1;

				int curPostion=gallery.getSelectedItemPosition();
				curPostion=curPostion%dataCount;
				int nxtSelected=selectIndex%dataCount;

				if (nxtSelected!=curPostion) {
					int resultIndex;boolean isPanLeft;
					if( curPostion == 0 && nxtSelected == dataCount -1) {//移动到最后一项
						resultIndex=nxtSelected+1;
						isPanLeft=false;
					}
					else if( nxtSelected == 0 && curPostion == dataCount -1) {//移动到第一项
						resultIndex=nxtSelected-1;
						isPanLeft=true;
					}
					else{
						if(nxtSelected<curPostion) {//向第一项移动
							resultIndex=nxtSelected+1;
							isPanLeft=false;
						}
						else {//向后面项移动
							resultIndex=nxtSelected-1;
							isPanLeft=true;
						}
					}
					// The offset is a multiple of dataCount, so the position still reduces to
					// resultIndex mod count; e.g. 5*1000+5 reduces to 0.
					gallery.setSelection(dataCount*1000+resultIndex, true);
					gallery.panGalleryScroll(isPanLeft);
				}
			}
		});
	}

	public void setShowGalleryAnimate(boolean showGalleryAnimate) {
		this.showGalleryAnimate = showGalleryAnimate;
	}

	public int getGalleryDataCount() {
		return galleryModel.listDataList.elementValue.size();
	}

	public void showGalleryFormData() {
		final List galleryDataList=galleryModel.listDataList.elementValue;
		final int galleryCount=galleryDataList.size();

		if(galleryCount>0) {
			gallery.post(new Thread(){
				public void run() {
					galleryAdapter.notifyDataSetChanged();

					String viewValueStr=galleryModel.viewValue.toString();
					int viewSelectIndex=0;
					// viewValue is used as the start index only if it is all digits; otherwise the
					// gallery starts at 0.
					if(viewValueStr.matches("\\d{1,}")) {
						viewSelectIndex=Integer.parseInt(viewValueStr);
					}
					// A multiple of galleryCount again, so the selection reduces to
					// viewSelectIndex.
					gallery.setSelection(galleryCount*10000+viewSelectIndex,true);
				}
			});
		}

		//显示表格图片的状态点
		gallery.post(new Thread(){
			public void run() {
				boolean showGalleryDot=galleryModel.showGalleryDot.getBooleanValue();

				if(showGalleryDot==true) {
					int rowHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
					Context context=YxrAndroidUIManager.getInstance().getRootActivity();

					galleryDotList.clear();
					dotLayout.removeAllViews();

					int currentIndex=gallery.getSelectedItemPosition();
					if(galleryCount>0) currentIndex=currentIndex%galleryCount;

					TextView dotTxtView;
					// Dots are spaced half a row apart, are a third of a row square, and are
					// centred. E.g. rowHeight 60, 4 dots, width 400: spacing 30, total 120, size
					// 20, first left 140, top 20.
					int dotWholeWidth=rowHeight/2;
					int dotTotalWidth=galleryCount*dotWholeWidth;

					int dotCellWidth=rowHeight/3;
					int dotCellHeight=dotCellWidth;
					int dotCellLeft=gallery.getWidth()/2-dotTotalWidth/2;
					int dotCellTop=rowHeight/2-dotCellHeight/2;

					for(int i=0;i<galleryCount;i++) {
						dotTxtView=new TextView(context);

						// A selection of -1 lights every dot.
						if(currentIndex==-1 || i==currentIndex) {
							dotTxtView.setBackgroundResource(R.drawable.yxr_gallery_yes);
						}
						else {
							dotTxtView.setBackgroundResource(R.drawable.yxr_gallery_no);
						}

						LayoutParams cellParams = new LayoutParams(dotCellLeft,dotCellTop,dotCellWidth,dotCellHeight);
						dotLayout.addView(dotTxtView,cellParams);
						galleryDotList.add(dotTxtView);

						dotCellLeft=dotCellLeft+dotWholeWidth;
					}
				}
			}

		});

		if(galleryCount>1) {
			boolean autoChange=galleryModel.galleryAutoChange.getBooleanValue();
			if(autoChange==true && hasStartGalleryAnimation==false) {
				hasStartGalleryAnimation=true;

				// Sleeps for the configured delay (3000 ms by default), then waits in 300 ms steps
				// while the gallery is flinging, then advances one step, until showGalleryAnimate
				// is cleared.
				new Thread() {
					public void run() {

						long playDelayTime=galleryModel.galleryDelayTime.getNumberLongValue(3000);

						while(showGalleryAnimate==true) {
							try {Thread.sleep(playDelayTime);} catch (Exception e) {}

							while(showGalleryAnimate==true && gallery.isGalleryFling()==true) {
								try {Thread.sleep(300);} catch (Exception e) {}
							}

							playGalleryImage();
						}
					}
				}.start();
			}
		}
	}

	/**
	 * LEFT and RIGHT recycle types fix the direction. Any other type bounces at the ends: with 3
	 * items, index 2 sets false, index 0 sets true, and index 1 keeps the last direction.
	 */
	private void playGalleryImage() {
		int recycleType=galleryModel.galleryRecycle.getNumberIntValue(0);
		if(recycleType==YxrPermanentViewContainerGalleryForm.GALLERY_FORM_LEFT) {//向左播放
			isGalleryMoveToLeft=true;
		}
		else if(recycleType==YxrPermanentViewContainerGalleryForm.GALLERY_FORM_RIGHT) {//向右播放
			isGalleryMoveToLeft=false;
		}
		else {//平常播放
			List galleryDataList=galleryModel.listDataList.elementValue;
			int galleryCount=galleryDataList.size();

			if(galleryCount==0) return;
			int currentIndex=gallery.getSelectedItemPosition();
			currentIndex=currentIndex%galleryCount;

			if(currentIndex==galleryCount-1) {//移动到最后一个图片时反向播放
				isGalleryMoveToLeft=false;
			}
			else if(currentIndex==0) {//移动到第一个图片时反向播放
				isGalleryMoveToLeft=true;
			}
		}

		gallery.panGalleryScroll(isGalleryMoveToLeft);
	}

	private void setGallerySelectedIndex(){
		gallery.post(new Thread(){
			public void run() {
				// The count comes from the dot list, so this step is skipped when no dots were
				// built.
				int galleryCount=galleryDotList.size();
				if(galleryCount>0) {//还原图片点的焦点
					int currentIndex=gallery.getSelectedItemPosition();
					currentIndex=currentIndex%galleryCount;

					TextView dotTxtView;
					for(int i=0;i<galleryCount;i++) {
						dotTxtView=(TextView)galleryDotList.get(i);

						if(i==currentIndex) {
							dotTxtView.setBackgroundResource(R.drawable.yxr_gallery_yes);
						}
						else {
							dotTxtView.setBackgroundResource(R.drawable.yxr_gallery_no);
						}
					}
				}
			}
		});

		// The stop action runs 200 ms after the selection change, and only if its units are
		// defined.
		gallery.postDelayed(new Thread() {
			public void run() {
				if(galleryModel.whenGalleryStopAction.defineActionUnit()==true) {
					YxrAndroidActionContent.exeAndroidViewAction(galleryModel.whenGalleryStopAction, galleryModel);
				}
			}
		}, 200);
	}
}
