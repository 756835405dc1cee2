/*
 * Pull-to-refresh, pull-up-to-load-more list that pages rows in from a server according to its
 * list model, acting as its own refresh/load listener. Touch moves grow the header's visible
 * height or the footer's bottom margin, damped by a ratio. A release past a threshold calls
 * startRefreshData or startLoadMore, and a Scroller animates the header or footer back through
 * computeScroll. Refresh resets pageNo to 0 and load-more advances it; a worker thread sends the
 * request. The callback posts a UI update that fills the adapter list and the model list in step
 * and re-derives whether more pages exist. The notify methods poll the dataRefreshing and
 * moreLoading flags every 100 ms before stopping the header or footer animation.
 */
package com.galvolor.android.view.complex.swing;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.adapter.YxrAndroidAdapterListView;
import com.galvolor.android.view.complex.swing.listview.IYxrAndroidListListener;
import com.galvolor.android.view.complex.swing.listview.OnXScrollListener;
import com.galvolor.android.view.complex.swing.listview.YxrAndroidListFooter;
import com.galvolor.android.view.complex.swing.listview.YxrAndroidListHeader;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentListDataMusterInput;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentViewComponentListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下拉刷新、上拉加载更多的列表控件
 */
public class YxrAndroidListView extends ListView implements AbsListView.OnScrollListener,IYxrAndroidListListener{
	/**
	 * -1 means no reference Y yet; it is cleared on every event that is neither DOWN nor MOVE, so
	 * the next gesture starts fresh.
	 */
	private float mLastY = -1; // save event y
	private Scroller mScroller; // used for scroll back
	private OnScrollListener mScrollListener; // user's scroll listener

	// the interface to trigger refresh and load more.
	private IYxrAndroidListListener mListViewListener;

	// -- header view
	private YxrAndroidListHeader mHeaderView;
	// header view content, use it to calculate the Header's height. And hide it
	// when disable pull refresh.
	private LinearLayout mHeaderViewContent;
	/**
	 * Pull threshold for a refresh; set on the first layout and never below the default row
	 * height.
	 */
	private int mHeaderViewHeight; // header view's height
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false; // is refreashing.

	// -- footer view
	private YxrAndroidListFooter mFooterView;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;
	/**
	 * Makes setAdapter add the footer only once, however often it is called.
	 */
	private boolean mIsFooterReady = false;

	// total list items, used to detect is at the bottom of listview.
	private int mTotalItemCount;

	// for mScroller, scroll back from header or footer.
	private int mScrollBack;
	/**
	 * Tells computeScroll whether Scroller values go to the header height or to the footer bottom
	 * margin.
	 */
	private final static int SCROLLBACK_HEADER = 0;
	private final static int SCROLLBACK_FOOTER = 1;

	private final static int SCROLL_DURATION = 400; // scroll back duration
	/**
	 * Compared against the footer's bottom margin, not against raw finger travel.
	 */
	private final static int PULL_LOAD_MORE_DELTA = 50; // when pull up > 50px
														// at bottom, trigger
														// load more.
	private final static float OFFSET_RADIO = 1.8f; // damping of the pull distance
	
	//列表视图自身的模型信息
	private YxrPermanentViewComponentListView listViewModel;
	//当前加载所在的form信息
	private YxrPermanentTableForm workForm;
	//列表视图对应的唯一编号
	private YxrPermanentString listUuid;
	
	/**
	 * 构造方法
	 * 
	 */
	public YxrAndroidListView(Context context,
			YxrPermanentViewComponentListView listViewModel,
			YxrPermanentTableForm workForm,
			YxrPermanentString listUuid) {
		super(context);
		this.listViewModel = listViewModel;
		this.workForm = workForm;
		this.listUuid = listUuid;
		initWithContext(context);
	}
	
	/**
	 * Builds the header, footer and adapter from listViewModel, and reads the paging state that
	 * decides whether load-more starts enabled.
	 */
	private void initWithContext(Context context) {
		setCacheColorHint(Color.WHITE);
		mScroller = new Scroller(context, new DecelerateInterpolator());
		// this view needs the scroll event, and it will dispatch the event to
		// user's listener (as a proxy).
		super.setOnScrollListener(this);
		// init header view
		mHeaderView = new YxrAndroidListHeader(context);
		mHeaderView.setHeaderText(listViewModel.downPressText.toString(), listViewModel.downReleaseText.toString());
		// init header height
		mHeaderViewContent = mHeaderView.getRelativeContentView();
		// Input-type musters supply their rows locally, so no header and (in setAdapter) no footer
		// is added.
		boolean musterIsInput = listViewModel.dataMuseter instanceof YxrPermanentListDataMusterInput;
		if(!musterIsInput){
			addHeaderView(mHeaderView);
		}

		// init footer view
		mFooterView = new YxrAndroidListFooter(context);
		mFooterView.setFooterText(listViewModel.upPressText.toString(), listViewModel.upReleaseText.toString());

		// init header height
		mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Takes the measured header content height, raised to the default row
						// height if smaller; e.g. content 40 with a row height 60 gives a
						// threshold of 60.
						mHeaderViewHeight = mHeaderViewContent.getHeight();
					    int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
					    if(mHeaderViewHeight < rowHeight){
					    	mHeaderViewHeight = rowHeight;
					    }
						getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
		//根据返回后的页数情况来确定底部是否显示
		
		canLoadDataMore = true;
		if(this.listViewModel==null){
			canLoadDataMore = false;
		}
		pageNo = this.listViewModel.pageNoValue;
		pageSize = this.listViewModel.pageSizeValue;
		pageCount = this.listViewModel.pageCountValue;
		// Pages are zero-based: pageNo 0 with pageCount 3 gives 1 < 3, so load-more is on; pageNo
		// 2 gives 3 < 3, so it is off. The arguments 0 and 1 are the fallbacks passed for unset
		// numbers.
		canLoadDataMore = pageNo.getNumberIntValue(0)+1<pageCount.getNumberIntValue(1);

		//最终确定是否要开放下拉刷新功能
		setPullRefreshEnable(true);
		//最终确定是否要开放滚动加载怪功能
		setPullLoadEnable(canLoadDataMore);
		// With itself as listener, pull gestures end in this class's onRefresh and onLoadMore.
		setListViewListener(this);
		
		//如果是输入型列表数据模型的话，则应该从已有的
		if(this.listViewModel!=null && this.listViewModel.dataMuseter instanceof YxrPermanentListDataMusterInput){
			YxrPermanentListDataMusterInput dataMusterInput = (YxrPermanentListDataMusterInput) this.listViewModel.dataMuseter;
			//第一步、清空已经存的数据（不是从容器控件模型中因重复加载而带进来的），然后再把输入型模型中的数据装入到列表数据中
			this.listViewModel.listDataList.elementValue.clear();
			// The clear just above leaves this at 0, so the copy runs whenever the muster holds
			// any rows.
			int listViewCount = this.listViewModel.listDataList.elementValue.size();
			int dataMusterCount = dataMusterInput.dataMusterList.elementValue.size();
			if(listViewCount==0 && dataMusterCount>0){
				//说明控件模型中的数据还没有拿到，列表控件模型为null，或者是控件模型中的数据没有加载进来
				for(int i=0;i<dataMusterCount;i++){
					Object listDataObj = dataMusterInput.dataMusterList.elementValue.get(i);
					this.listViewModel.listDataList.elementValue.add(listDataObj);
				}
			}
		}
		
		// The adapter gets its own list; later loads update it and the model list in the same
		// order so they stay parallel.
		List < Object > listDataList = new ArrayList < Object > ();
		listDataList.addAll(this.listViewModel.listDataList.elementValue);
		YxrAndroidAdapterListView adapter = new YxrAndroidAdapterListView(listDataList,listViewModel,workForm,listUuid,this);
		this.setAdapter(adapter);
		//直接加载_的时候，此处一定要执行下加载完成的动作
		if(this.listViewModel.dataMuseter instanceof YxrPermanentListDataMusterInput){
			// Input-type lists make no server request, so the load-over action has to run here.
			executeLoadDataOver();	
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If no DOWN was seen (e.g. the gesture began on a child), the first event becomes the
		// reference point.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// At the top, pulling down, or moving while the header is already open, resizes the
			// header instead of scrolling; at the bottom the same applies to the footer with the
			// sign flipped.
			if (getFirstVisiblePosition() == 0
					&& (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
				// the first item is showing, header has shown or pull down.
				updateHeaderHeight(deltaY / OFFSET_RADIO);
				invokeOnScrolling();
			} else if (getLastVisiblePosition() == mTotalItemCount - 1
					&& (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
				// last item, already pulled up or want to pull up.
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			// The default branch covers UP, CANCEL and any other action, so every gesture end
			// reaches the refresh/load checks.
			mLastY = -1; // reset
			if (getFirstVisiblePosition() == 0) {
				// invoke refresh
				if (mEnablePullRefresh
						&& mHeaderView.getVisiableHeight() > mHeaderViewHeight
						&& ((System.currentTimeMillis()-lastLoadDataTime)>delayLoadDataTime)) {
					lastLoadDataTime = System.currentTimeMillis();
					startRefreshData();
				}
				// Runs whether or not a refresh started, so the header snaps back to 0, or to its
				// threshold height while refreshing.
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == mTotalItemCount - 1) {
				// invoke load more.
				if (mEnablePullLoad
						&& mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA
						&& ((System.currentTimeMillis()-lastLoadDataTime)>delayLoadDataTime)) {
					lastLoadDataTime = System.currentTimeMillis();
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		
		// For 1000 ms after a load starts, including the release that started it, events are
		// consumed without calling super, so the list itself does not scroll.
		boolean loadDataCondition = ((System.currentTimeMillis()-lastLoadDataTime)<delayLoadDataTime);
		if(loadDataCondition){
			//说明此时正在刷新数据，那么这个时候不应该允许在进行下拉菜单的刷新操作了
			return true;
		}else{
			return super.onTouchEvent(ev);
		}
	}

	public void firstLoadListData(){
		//第一次加载，执行刷新数据功能，和下拉刷新有区分
		updateHeaderHeight(YxrAndroidUIManager.getInstance().getDefaultRowHeight());
		startRefreshData();	
	}
	
	// adapter
	public void setAdapter(YxrAndroidAdapterListView adapter) {
		// The footer is attached once, before super.setAdapter runs.
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			boolean musterIsInput = listViewModel.dataMuseter instanceof YxrPermanentListDataMusterInput;
			if(!musterIsInput){
				addFooterView(mFooterView, null, true);
				setFooterDividersEnabled(true);
			}
		}
		super.setAdapter(adapter);
		// Kept with its concrete type so the loaders can reach getAdapterDataList.
		listAdapter = adapter;
	}
	
	//列表对应的数据适配器
	private YxrAndroidAdapterListView listAdapter;
	//获取列表数据适配器方法，方便数据实时刷新时候调用
	public YxrAndroidAdapterListView getAdapter(){
		return listAdapter;
	}

	/**
	 * 设置是否运行下拉刷新
	 * 
	 * @param enable
	 */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!mEnablePullRefresh) { // disable, hide the content
			// INVISIBLE keeps the header's space in layout, so a pull still opens a blank area.
			mHeaderViewContent.setVisibility(View.INVISIBLE);
		} else {
			mHeaderViewContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置是否允许加载更多数据，如果允许加载更多则底部文本操作功能出现，反之不能存在，列表直接运行对底
	 * 
	 * @param enable
	 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (!mEnablePullLoad) {
			mFooterView.hide();
			mFooterView.setOnClickListener(null);
		} else {           
			// Enabling clears mPullLoading, so a load-more left unfinished cannot block the next
			// one.
			mPullLoading = false;
			mFooterView.show();
			mFooterView.setState(YxrAndroidListFooter.STATE_NORMAL);
			// both "pull up" and "click" will invoke load more.
			mFooterView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	/**
	 * 停止刷新动作
	 */
	public void stopRefresh() {
		if (mPullRefreshing == true) {
			mPullRefreshing = false;
			// The Thread is used only as a Runnable: the handler calls its run, and no new thread
			// is started.
			YxrAndroidHandler.getInstance().post(new Thread() {
				@Override
				public void run() {
					resetHeaderHeight();
				}
			});
		}
	}

	/**
	 * 停止加载更多动作
	 */
	public void stopLoadMore() {
		if (mPullLoading == true) {
			mPullLoading = false;
			YxrAndroidHandler.getInstance().post(new Thread() {
				public void run() {
					mFooterView.setState(YxrAndroidListFooter.STATE_NORMAL);
				};
			});
		}
	}

	private void invokeOnScrolling() {
		// Only listeners of the OnXScrollListener type hear about header drags and scroll-back
		// frames.
		if (mScrollListener instanceof OnXScrollListener) {
			OnXScrollListener l = (OnXScrollListener) mScrollListener;
			l.onXScrolling(this);
		}
	}

	public void updateHeaderHeight(float delta) {
		// Height accumulates: a 50 px header with delta 20 becomes 70, and crossing the threshold
		// switches the arrow to READY unless a refresh is already running.
		mHeaderView.setVisiableHeight((int) delta
				+ mHeaderView.getVisiableHeight());
		if (mEnablePullRefresh && !mPullRefreshing) { // 未处于刷新状态，更新箭头
			if (mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
				mHeaderView.setState(YxrAndroidListHeader.STATE_READY);
			} else {
				mHeaderView.setState(YxrAndroidListHeader.STATE_NORMAL);
			}
		}
		// Pins the list to the top, so the growing header stays in view while dragging.
		setSelection(0); // scroll to top each time
	}

	/**
	 * 重置头结点高度
	 */
	public void resetHeaderHeight() {
		int height = mHeaderView.getVisiableHeight();
		if (height == 0) // not visiable.
			return;
		// refreshing and header isn't shown fully. do nothing.
		if (mPullRefreshing && height <= mHeaderViewHeight) {
			return;
		}
		int finalHeight = 0; // default: scroll back to dismiss header.
		// is refreshing, just scroll back to show all the header.
		if (mPullRefreshing && height > mHeaderViewHeight) {
			finalHeight = mHeaderViewHeight;
		}
		mScrollBack = SCROLLBACK_HEADER;
		mScroller.startScroll(0, height, 0, finalHeight - height,
				SCROLL_DURATION);
		// trigger computeScroll
		invalidate(); 
	}

	public void updateFooterHeight(float delta) {
		// Margin accumulates like the header height; above 50 px the footer shows READY, unless a
		// load is in progress.
		int height = mFooterView.getBottomMargin() + (int) delta;
		if (mEnablePullLoad && !mPullLoading) {
			if (height > PULL_LOAD_MORE_DELTA) { // height enough to invoke load
													// more.
				mFooterView.setState(YxrAndroidListFooter.STATE_READY);
			} else {
				mFooterView.setState(YxrAndroidListFooter.STATE_NORMAL);
			}
		}
		mFooterView.setBottomMargin(height);
	}

	public void resetFooterHeight() {
		int bottomMargin = mFooterView.getBottomMargin();
		if (bottomMargin > 0) {
			// Animates the margin from its current value down to 0.
			mScrollBack = SCROLLBACK_FOOTER;
			mScroller.startScroll(0, bottomMargin, 0, -bottomMargin,
					SCROLL_DURATION);
			invalidate();
		}
	}

	public void startLoadMore() {
		// The flag blocks repeat pulls and clicks until stopLoadMore clears it.
		if (mPullLoading == false) {
			mPullLoading = true;
			mFooterView.setState(YxrAndroidListFooter.STATE_LOADING);
			if (mListViewListener != null) {
				mListViewListener.onLoadMore();
			}
		}
	}

	//启动刷新功能
	public void startRefreshData() {
		// Same guard as startLoadMore; stopRefresh clears it.
		if (mPullRefreshing == false) {
			mPullRefreshing = true;
			mHeaderView.setState(YxrAndroidListHeader.STATE_REFRESHING);
			if (mListViewListener != null) {
				mListViewListener.onRefresh();
			}
		}
	}

	/**
	 * 父类声明简单重写
	 */
	@Override
	public void computeScroll() {
		// Each frame applies the Scroller's current Y and posts another invalidate until the
		// animation ends, then stops touching the header or footer.
		if (mScroller.computeScrollOffset()) {
			if (mScrollBack == SCROLLBACK_HEADER) {
				mHeaderView.setVisiableHeight(mScroller.getCurrY());
			} else {
				mFooterView.setBottomMargin(mScroller.getCurrY());
			}
			postInvalidate();
			invokeOnScrolling();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// The real listener stays this view, registered with super in initWithContext; the
		// caller's listener only receives forwarded calls.
		mScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The count includes header and footer rows, which onTouchEvent's last-position check
		// relies on.
		mTotalItemCount = totalItemCount;
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	/**
	 * 用于设置更新数据的触发功能
	 * 
	 * @param l
	 */
	public void setListViewListener(IYxrAndroidListListener l) {
		mListViewListener = l;
	}
	
	//响应型数据获取模型换成成code（hsql）形式逐页从服务器去请求数据源
	private YxrPermanentNumber pageNo = new YxrPermanentNumber(0l);
	//同样是从响应行模型中取到每页固定的显示的条数，省资源
	private YxrPermanentNumber pageSize = new YxrPermanentNumber(10l);
	//页总数
	private YxrPermanentNumber pageCount = new YxrPermanentNumber(1l);
	//判断数据是否在加载中
	private boolean isLoadingData = false;
	//默认允许加载更多	
	boolean canLoadDataMore = true;
	//默认是没有进行刷新加载数据的
	protected boolean dataRefreshing=false;
	//默认是没有进行加载更多数据的
	private boolean moreLoading = false;
	//记录上一次刷新数据的时间
	private long lastLoadDataTime = 0;
	//延迟加载更多数据的时间
	private long delayLoadDataTime = 1000;
	/**
	 * 从主流数据后台服务器获取列表控件数据
	 */
	private void requestDataFromServer(final boolean isRefreshData){
		// This blocks overlapping requests. The flag is cleared when the callback runs.
		if(isLoadingData){
			// The second request is the one ended; the running one continues. For load-more, this
			// undoes the page step that loadMoreListData just made.
			endRequestWithoutData(isRefreshData);
			return;
		}
		if(!isLoadingData){
			isLoadingData = true;
			if(this.listViewModel != null && this.listViewModel.dataMuseter!=null){
				Map paraMap = new HashMap();
				//从view中读取固有参数以及默认查询条件值
				YxrAndroidViewUtil.getFillViewValue(paraMap, false);
				String className = YxrPlateBusinessServer.class.getName();
				String methodName = "selectListViewData";
				YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
				// The server method receives, in order, the muster, the page number, the page
				// size, the view parameters and the product tag.
				YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(className,methodName,new AYxrPermanentObject[]{this.listViewModel.dataMuseter,pageNo,pageSize,new YxrPermanentMap(paraMap),productPer}){
					@Override
					protected void callServerSuccess(final AYxrPermanentObject result) {	
						final YxrPermanentPageData pageData = (YxrPermanentPageData) result;
						if(pageData!=null){
							//加载数据后刷新列表数据
							YxrAndroidListView.this.post(new Thread(){
								public void run() {
									int curPageCount = pageData.getPageCount();
									pageCount.elementValue = new Long(curPageCount);
									// Load-more is re-decided from the returned count; e.g. on
									// page 1 of 2, 2 < 2 is false, so the footer is hidden.
									if(pageNo.getNumberIntValue(0)+1<curPageCount){
										setPullLoadEnable(true);
									}else{
										setPullLoadEnable(false);
									}
									
									List dataList = listAdapter.getAdapterDataList();
									// A refresh replaces both lists, while load-more appends the
									// page to both.
									if(isRefreshData){
										dataList.clear();
										listViewModel.listDataList.elementValue.clear();	
									}
									dataList.addAll(pageData.dataList.elementValue);
									listViewModel.listDataList.elementValue.addAll(pageData.dataList.elementValue);
									if(isRefreshData){
										notifyDataRefresh();
									}else{
										notifyDataLoadMore();
									}
									if(pageData.dataList.elementValue.size()==0){
										boolean needAlertWhenNoData = YxrAndroidListView.this.listViewModel.needAlertWhenNoData.getBooleanValue();
										if(needAlertWhenNoData){
											YxrAndroidMessageToast toastMsg = new YxrAndroidMessageToast("没有查询到相关数据", "W");
											YxrAndroidHandler.getInstance().toldMessage(toastMsg);
										}
									}
									// Cleared after the lists are updated, so a request arriving
									// before this runs is refused.
									isLoadingData = false;
									//数据加载完毕需要执行的 加载后的动作启动
									executeLoadDataOver();
								}
							});
						}else{
							// A null result ends the request as if it carried no rows.
							isLoadingData = false;
							endRequestWithoutData(isRefreshData);
						}
					}
					
					protected void callServerFailure(AYxrPermanentObject result) {
						super.callServerFailure(result);
						isLoadingData = false;
						endRequestWithoutData(isRefreshData);
						stopLoadMore();
					}
				};
				callServer.execute("");
			}			
		}
	}
	
	/**
	 * Ends a request that brought no rows: a refresh is stopped, and a load-more gives back the
	 * page it moved to, so the next load-more asks for it again.
	 */
	private void endRequestWithoutData(boolean isRefreshData){
		if(isRefreshData){
			notifyDataRefresh();
		}else{
			pageNo.elementValue = new Long(pageNo.getNumberIntValue(0)-1);
			notifyDataLoadMore();
		}
	}
	
	//当数据加载完了之后得执行一个动作
	private void executeLoadDataOver(){
		// The load-over action gets a set-constant unit first, storing the row count under
		// LIST_DATA_COUNT (e.g. "25"), ahead of the configured units; it runs only if a unit is
		// defined.
		if(this.listViewModel.loadOverAction.defineActionUnit()){
			YxrPermanentAction tmpAction = new YxrPermanentAction();
			tmpAction.checkDataValid.elementValue = this.listViewModel.loadOverAction.checkDataValid.elementValue;
			YxrPermanentActionUnitSetConstant setConstant = new YxrPermanentActionUnitSetConstant();
			setConstant.saveKeyValue.elementValue = "LIST_DATA_COUNT";
			setConstant.exeParameter.elementValue = ""+this.listViewModel.listDataList.elementValue.size();
			tmpAction.actionUnitList.elementValue.add(setConstant);
			tmpAction.actionUnitList.elementValue.addAll(this.listViewModel.loadOverAction.actionUnitList.elementValue);
			YxrAndroidActionContent.exeAndroidViewAction(tmpAction, this.listViewModel);
		}
	}
	
	/**
	 * 刷新列表试图数据内容
	 */
	private void refreshListData(){
		if(this.listViewModel != null){
			pageNo.elementValue = new Long(0);
			requestDataFromServer(true);
		}
	}

	/**
	 * 加载更多数据
	 */
	private void loadMoreListData(){
		// Page is advanced before the request; e.g. 0 becomes 1, and a request ended without data
		// sets it back to 0.
		int curPageNoInt = pageNo.getNumberIntValue(0);
		pageNo.elementValue = new Long(curPageNoInt+1);
		requestDataFromServer(false);
	}

	@Override
	public void onRefresh() {
		// Set before the worker starts, so notifyDataRefresh, which the callback may post, waits
		// until the request has been sent.
		dataRefreshing=true;
	    Thread refreshThread = new Thread(){
	    	public void run() {
	    		refreshListData();
	    		dataRefreshing = false;
	    	};
	    };
	    refreshThread.start();
	}
	
	//数据刷新过后，需要执行的动作
	protected void notifyDataRefresh(){
		// Re-posts itself every 100 ms while the flag is set; e.g. if the flag clears at 250 ms,
		// the adapter is refreshed at the third run, around 300 ms.
		YxrAndroidHandler.getInstance().postDelayed(new Thread() {
			@Override
			public void run() {
				if (dataRefreshing) {
					notifyDataRefresh();
				} else {
					listAdapter.notifyDataSetChanged();
					// listUuid is emptied after each completed refresh and each completed
					// load-more.
					listUuid.elementValue = "";
					stopRefresh();
				}
			}
		}, 100);
	}

	@Override
	public void onLoadMore() {
		// Same handshake as onRefresh, using moreLoading and notifyDataLoadMore.
		moreLoading = true;
	    Thread dataLoadThread = new Thread(){
	    	public void run() {
		    	loadMoreListData();
		    	moreLoading = false;
	    	};
	    };	
	    dataLoadThread.start();
	}
	
	protected void notifyDataLoadMore(){
		YxrAndroidHandler.getInstance().postDelayed(new Thread() {
			@Override
			public void run() {
				if (moreLoading) {
					notifyDataLoadMore();
				} else {
					listAdapter.notifyDataSetChanged();
					listUuid.elementValue = "";
					stopLoadMore();
				}
			}
		}, 100);
	}
}
