/*
 * A list view that pulls paged rows from a server and supports pull-down refresh and pull-up
 * load-more. Touch moves stretch a header or footer. A release past the threshold calls
 * startRefreshData or startLoadMore, and these reach this same object's onRefresh or onLoadMore
 * because it registers itself as the listener. Those start a worker thread that sets pageNo and
 * sends the server request. The success callback posts list updates to the main handler. The
 * notify methods then re-post themselves until the worker flag clears, refresh the adapter and
 * close the header or footer, while a Scroller drives the snap-back animation in computeScroll.
 */
package com.galvolor.android.view.other.swing;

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

import com.galvolor.android.content.YxrAndroidModuleData;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.adapter.YxrAndroidAdapterListForm;
import com.galvolor.android.view.complex.swing.listview.IYxrAndroidListListener;
import com.galvolor.android.view.complex.swing.listview.OnXScrollListener;
import com.galvolor.android.view.complex.swing.listview.YxrAndroidListFooter;
import com.galvolor.android.view.complex.swing.listview.YxrAndroidListHeader;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentViewContainerListForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidListForm  extends ListView implements AbsListView.OnScrollListener, IYxrAndroidListListener
{
	/**
	 * -1 means no earlier touch Y is known; the first event after a reset seeds it instead of
	 * producing a delta.
	 */
	private float mLastY = -1; 
	private Scroller mScroller; 
	private OnScrollListener mScrollListener; 
	private IYxrAndroidListListener mListViewListener;	
	private YxrAndroidAdapterListForm listAdapter;

	private boolean mEnablePullRefresh = true;	
	private boolean mPullRefreshing = false;
	private boolean mEnablePullLoad;	
	private boolean mPullLoading;
	private boolean mIsFooterReady = false; 	
	/**
	 * Worked out only once, in initWithContext; later server results decide load-more through
	 * setPullLoadEnable instead.
	 */
	boolean canLoadDataMore=true;
	/**
	 * Throttle: a release that would start a load within delayLoadDataTime (1000 ms) of the last
	 * start is ignored, and onTouchEvent swallows touches during that window.
	 */
	private long lastLoadDataTime=0;
	private long delayLoadDataTime=1000;
		
	/**
	 * Copied from the latest onScroll call and compared with getLastVisiblePosition to detect the
	 * footer end of the list.
	 */
	private int mTotalItemCount;
	/**
	 * Footer bottom margin, in pixels, that must be exceeded on release to start loading more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50; 
	/**
	 * Finger travel is divided by this, so a 90 px drag grows the header by 50 px.
	 */
	private static final float OFFSET_RADIO = 1.8f; 	
	
	private static final int SCROLL_DURATION = 400; 
	
	/**
	 * mScrollBack holds one of these two values and tells computeScroll whether to drive the
	 * header height or the footer margin.
	 */
	private static final int SCROLLBACK_HEADER = 0;
	private static final int SCROLLBACK_FOOTER = 1;
	

	/**
	 * Set once after the first layout; a header opened beyond this height counts as ready to
	 * refresh.
	 */
	private int mHeaderViewHeight; 
	private int mScrollBack; 	
	private YxrAndroidListHeader mHeaderView;
	private YxrAndroidListFooter mFooterView;
	private LinearLayout mHeaderViewContent;

	/**
	 * These defaults are replaced in initWithContext by the model's own objects, so writes to
	 * pageNo.elementValue also change the model's page state.
	 */
	private YxrPermanentNumber pageNo=new YxrPermanentNumber(0L);
	private YxrPermanentNumber pageSize=new YxrPermanentNumber(10L);
	private YxrPermanentNumber pageCount=new YxrPermanentNumber(1L);
	
	/**
	 * dataRefreshing and moreLoading are set before a worker thread starts and cleared when it
	 * returns; the notify methods poll them.
	 */
	protected boolean dataRefreshing=false;
	private boolean moreLoading=false;
	
	private YxrPermanentViewContainerListForm listViewModel;
	private YxrPermanentTableForm workForm;
	private YxrPermanentString listUuid;

	public YxrAndroidListForm(Context context,
			YxrPermanentViewContainerListForm listViewModel,
			YxrPermanentTableForm workForm,
			YxrPermanentString listUuid) {
		super(context);		
		
		this.listViewModel=listViewModel;
		this.workForm=workForm;
		this.listUuid=listUuid;
		
		initWithContext(context);
	}

	

	/**
	 * Builds the header and footer, reads paging state from the model to decide if load-more
	 * starts enabled, and installs an adapter over a copy of the model's rows.
	 */
	private void initWithContext(Context context) {
		
		this.setCacheColorHint(Color.WHITE);

		
		mScroller = new Scroller(context, new DecelerateInterpolator());

		
		// Goes to super because the override below only stores a user listener, so list scroll
		// events still reach this object and are forwarded.
		super.setOnScrollListener(this);

		
		mHeaderView = new YxrAndroidListHeader(context);
		
		mHeaderView.setHeaderText(this.listViewModel.downPressText.toString(),this.listViewModel.downReleaseText.toString());
		
		mHeaderViewContent = mHeaderView.getRelativeContentView();
		
		this.addHeaderView(mHeaderView);

		
		mFooterView = new YxrAndroidListFooter(context);
		
		mFooterView.setFooterText(this.listViewModel.upPressText.toString(),this.listViewModel.upReleaseText.toString());

		
		// The header content has no height until laid out, so its height is read on the first
		// global layout and the listener then removes itself.
		mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {				
				mHeaderViewHeight = mHeaderViewContent.getHeight();				
				getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
		/*
		 * 
		 * 滚动控制处理
		 * */
		canLoadDataMore=true;
		if(null==this.listViewModel) canLoadDataMore=false;
		
		pageNo=this.listViewModel.pageNoValue;
		pageSize=this.listViewModel.pageSizeValue;
		pageCount=this.listViewModel.pageCountValue;
		// Load-more needs a page after the current one: pageNo 0 with pageCount 3 gives 1 < 3,
		// true; pageNo 2 gives 3 < 3, false.
		canLoadDataMore=(pageNo.getNumberIntValue(0)+1 < pageCount.getNumberIntValue(1));
		
		if(canLoadDataMore)
		{
			boolean fixedRecordCount=this.listViewModel.fixedRecordCount.getBooleanValue();
			if(fixedRecordCount)
			{
				canLoadDataMore=false;
			}
		}
		
		this.setPullRefreshEnable(true);
		this.setPullLoadEnable(canLoadDataMore);
		this.setListViewListener(this);
		
		// The adapter gets its own list; the success callback appends to both this list and the
		// model's list so they stay in step.
		List<AYxrPermanentObject> listDataList=new ArrayList<AYxrPermanentObject>();
		listDataList.addAll(this.listViewModel.listDataList.elementValue);
		
		YxrAndroidAdapterListForm adapter=new YxrAndroidAdapterListForm(listDataList,this.listViewModel,workForm);
		// Calls the overload below, which adds the footer before installing the adapter.
		this.setAdapter(adapter);
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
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
				// Header branch: the top row is visible and the header is already open or the
				// finger moves down.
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
			// Every action other than down and move, such as up or cancel, ends the gesture: it
			// may start a load and always animates the open header or footer back.
			default:
				mLastY = -1; // reset
				if (getFirstVisiblePosition() == 0) {
					// invoke refresh
					if (mEnablePullRefresh
						&& mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
						// Uses the throttle from lastLoadDataTime, so two quick releases start
						// only one refresh.
						if((System.currentTimeMillis()-this.lastLoadDataTime)>this.delayLoadDataTime)
						{
							this.lastLoadDataTime=System.currentTimeMillis();
							this.startRefreshData();	
						}
					}
					this.resetHeaderHeight();
				}
				if (getLastVisiblePosition() == mTotalItemCount - 1) {
					// invoke load more.
					if (mEnablePullLoad
						&& mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
						if((System.currentTimeMillis()-this.lastLoadDataTime)>this.delayLoadDataTime)
						{
							this.lastLoadDataTime=System.currentTimeMillis();
							startLoadMore();
						}
					}
					resetFooterHeight();
				}
				break;
		}
		
		// Inside the throttle window the event is consumed, so the list does not scroll while a
		// load has just begun.
		if((System.currentTimeMillis()-this.lastLoadDataTime)<this.delayLoadDataTime)
		{
			return true;
		}
		else
		{
			return super.onTouchEvent(ev);
		}
	}

	/**
	 * 加载ListView刷新数据
	 */
	public void firstLoadListData() {
		// Opens the header by 60 px so the refreshing state is visible, then starts the refresh.
		this.updateHeaderHeight(60);
		this.startRefreshData();
	}
	
	public void setAdapter(YxrAndroidAdapterListForm adapter) {
		// mIsFooterReady makes sure the footer is added only once, however often an adapter is
		// set.
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
		this.listAdapter=adapter;
	}

	public YxrAndroidAdapterListForm getAdapter()
	{
		return this.listAdapter;
	}
	
	/**
	 * 启动/禁用刷新技术
	 * 
	 * @param enable
	 * 滚动到起始位置或最后位置时,需要刷新数据或加载到数据
	 */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!mEnablePullRefresh) { // disable, hide the content
			mHeaderViewContent.setVisibility(View.INVISIBLE);
		} else {
			mHeaderViewContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 启动/禁用加载更多自定义
	 * 
	 * @param enable
	 * 滚动到起始位置或最后位置时,需要刷新数据或加载到数据
	 */
	public void setPullLoadEnable(boolean enable) {
		// Enabling clears mPullLoading and makes the footer clickable as a second way to load
		// more; disabling hides it and removes the click handler.
		mEnablePullLoad = enable;
		if (!mEnablePullLoad) {
			mFooterView.hide();
			mFooterView.setOnClickListener(null);
		} else {
			mPullLoading = false;
			mFooterView.show();
			mFooterView.setState(YxrAndroidListFooter.STATE_NORMAL);
			// 设置点击加载事件
			mFooterView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	/**
	 * 停止刷新,重置任务栏头
	 */
	public void stopRefresh() {
		// Only acts while a refresh is active; the reset is posted to the handler and, with
		// mPullRefreshing now false, animates the header to zero.
		if (mPullRefreshing == true) {
			mPullRefreshing = false;
			YxrAndroidHandler.getInstance().post(new Thread(){
				public void run()
				{
					resetHeaderHeight();	
				}
			});
			
		}
	}

	/**
	 * 在刷新时停止加载,重置任务栏脚
	 */
	public void stopLoadMore() {
		if (mPullLoading == true) {
			mPullLoading = false;
			YxrAndroidHandler.getInstance().post(new Thread(){
				public void run()
				{
					mFooterView.setState(YxrAndroidListFooter.STATE_NORMAL);	
				}
			});
		}
	}

	private void invokeOnScrolling() {
		if (mScrollListener instanceof OnXScrollListener) {
			OnXScrollListener l = (OnXScrollListener) mScrollListener;
			l.onXScrolling(this);
		}
	}

	/**
	 * 更新任务栏头部高度
	 * 
	 * @param delta
	 */
	public void updateHeaderHeight(float delta) {
		// Adds the delta to the current visible height, then shows READY once that passes the
		// measured height, or NORMAL otherwise, unless a refresh is running.
		mHeaderView.setVisiableHeight((int) delta
						+ mHeaderView.getVisiableHeight());
		if (mEnablePullRefresh && !mPullRefreshing) {
			// update the arrow
			if (mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
				mHeaderView.setState(YxrAndroidListHeader.STATE_READY);
			} else {
				mHeaderView.setState(YxrAndroidListHeader.STATE_NORMAL);
			}
		}
		// Keeps the list pinned to its first row while the header is being stretched.
		setSelection(0); // scroll to top each time
	}

	/**
	 * 还原任务栏头部高度
	 */
	public void resetHeaderHeight() {
		// Example with measured height 80: not refreshing at 120 animates to 0; refreshing at 120
		// animates to 80; refreshing at 60 stays as it is.
		int height = mHeaderView.getVisiableHeight();
		if (height == 0) // not visible.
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
		// The Scroller runs from the current height by finalHeight - height, for example 120 to 80
		// gives dy -40 over 400 ms.
		mScroller.startScroll(0, height, 0, finalHeight - height,
			SCROLL_DURATION);
		// trigger computeScroll
		invalidate();
	}

	public void updateFooterHeight(float delta) {
		// Example: a margin of 30 plus a delta of 30 gives 60, which is over 50, so the footer
		// shows READY.
		int height = mFooterView.getBottomMargin() + (int) delta;
		if (mEnablePullLoad && !mPullLoading) {
			if (height > PULL_LOAD_MORE_DELTA) { // height enough to invoke load more.
				mFooterView.setState(YxrAndroidListFooter.STATE_READY);
			} else {
				mFooterView.setState(YxrAndroidListFooter.STATE_NORMAL);
			}
		}
		mFooterView.setBottomMargin(height);
	}

	public void resetFooterHeight() {
		int bottomMargin = mFooterView.getBottomMargin();
		// Animates the footer margin back to zero; a margin of zero or less needs no animation.
		if (bottomMargin > 0) {
			mScrollBack = SCROLLBACK_FOOTER;
			mScroller.startScroll(0, bottomMargin, 0, -bottomMargin,
				SCROLL_DURATION);
			invalidate();
		}
	}

	/**
	 * 装载更多数据
	 * 
	 * 用于在onLoadMore()触发条件下调用，加载更多数据
	 */
	public void startLoadMore() {
		// The flag blocks a second load-more until stopLoadMore clears it.
		if (mPullLoading == false) {
			mPullLoading = true;
			mFooterView.setState(YxrAndroidListFooter.STATE_LOADING);
			if (mListViewListener != null) {
				mListViewListener.onLoadMore();
			}
		}
	}
	
	/**
	 * 刷新数据
	 * 
	 * 用于在 onRefresh()  触发条件下调用，刷新数据
	 */
	public void startRefreshData()
	{
		// The flag blocks a second refresh until stopRefresh clears it.
		if (mPullRefreshing == false) {
			mPullRefreshing = true;
			mHeaderView.setState(YxrAndroidListHeader.STATE_REFRESHING);
			if (mListViewListener != null) {
				mListViewListener.onRefresh();
			}
		}
	}
	
	
	@Override
	public void computeScroll() {
		// Runs each frame while the Scroller is active; postInvalidate asks for the next frame
		// until the animation ends.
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
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		// Stores the caller's listener without replacing this object as the list's real scroll
		// listener.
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
		// send to user's listener
		mTotalItemCount = totalItemCount;		
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
				totalItemCount);
		}
	}

	public void setListViewListener(IYxrAndroidListListener l) {
		mListViewListener = l;
	}
	
	/**
	 * 从服务器请求数据，并更新界面
	 * 
	 * @param isRefreshData
	 * true:刷新数据;false:加载更多数据
	 */
	private void requestDataFromServer(final boolean isRefreshData)
	{
		// Sends a request for page pageNo of size pageSize; the callbacks update the lists on the
		// main handler and finish the refresh or load-more.
		if(null==this.listViewModel) return;
		
		Map<String,AYxrPermanentObject> paraMap=new HashMap<String,AYxrPermanentObject>();
		// The request parameters are filled from current view values by the utility.
		YxrAndroidViewUtil.getFillViewValue(paraMap,false);
		
		String className=YxrPlateBusinessServer.class.getName();		
		String methodName="selectModuleData";
		YxrPermanentString productPer=new YxrPermanentString("YXRSYSTEMSORT");		
		
		// Arguments in order: module data id, page number, page size, parameter map and product
		// string; all are sent to selectModuleData.
		YxrAndroidCallServerBack callServer=new YxrAndroidCallServerBack(className,methodName,new AYxrPermanentObject[]
				{
						this.listViewModel.moduleDataUuid,this.pageNo,this.pageSize,new YxrPermanentMap(paraMap),productPer
				})
		{
			@Override
			protected void callServerSuccess(AYxrPermanentObject result)
			{
				YxrPermanentPageData tmpPageData=(YxrPermanentPageData)result;
				
				if(null!=tmpPageData)
				{
					// The server page is merged with cached data before use.
					tmpPageData=YxrAndroidModuleData.merginDataAndCache(tmpPageData);
					
					final YxrPermanentPageData pageData=tmpPageData;
					
					// Adapter and view changes must run on the UI thread, so they are posted to
					// the shared handler.
					YxrAndroidHandler.getInstance().post(new Thread(){
						public void run()
						{
							int curPageCount=pageData.getPageCount();
							
							
							pageCount.elementValue=new Long(curPageCount);
							List<AYxrPermanentObject> dataList =listAdapter.getAdapterDataList();
							
							
							// A refresh clears both lists first, so page 0 replaces the old rows;
							// a load-more only appends.
							if(isRefreshData)
							{
								dataList.clear();
								listViewModel.listDataList.elementValue.clear();
							}
							dataList.addAll(pageData.dataList.elementValue);
							listViewModel.listDataList.elementValue.addAll(pageData.dataList.elementValue);
							if(isRefreshData)
							{
								notifyDataRefresh();
							}
							else
							{
								notifyDataLoadMore();
							}
							// An empty page shows a warning toast if the model asks for an alert
							// when there is no data.
							if(pageData.dataList.elementValue.size()==0)
							{
								boolean needAlertWhenNoData=listViewModel.needAlertWhenNoData.getBooleanValue();
								if(needAlertWhenNoData)
								{
									YxrAndroidMessageToast toastMsg=new YxrAndroidMessageToast("没有查询到相关数据","W");
									YxrAndroidHandler.getInstance().toldMessage(toastMsg);
								}
							}
							
							// A result built from cache disables both pull gestures.
							boolean cacheSave=pageData.assembleCache.getBooleanValue();
							if(cacheSave)
							{
								setPullRefreshEnable(false);
								setPullLoadEnable(false);
							}
							else
							{
								boolean canLoadMore=false;
								// Same rule as at start-up, using the new page count: more pages
								// must remain and the record count must not be fixed.
								if(pageNo.getNumberIntValue(0)+1 < curPageCount)
								{
									boolean fixedRecordCount=listViewModel.fixedRecordCount.getBooleanValue();
									if(!fixedRecordCount)
									{
										canLoadMore=true;	
									}
								}
								setPullLoadEnable(canLoadMore);
							}
							
						}
					});	
				}
				else
				{
					// A null page ends the refresh or load-more like a failure does.
					if(isRefreshData)
					{
						notifyDataRefresh();
					}
					else
					{
						// A failed load-more rolls pageNo back by one, never below 0, so the next
						// try asks for the same page; 3 becomes 2.
						pageNo.elementValue=new Long(Math.max(0,pageNo.getNumberIntValue(0)-1));
						notifyDataLoadMore();
					}
				}
			}
			@Override
			protected void callServerFailure(AYxrPermanentObject result)
			{
				super.callServerFailure(result);
				if(isRefreshData)
				{
					notifyDataRefresh();
				}
				else
				{
					pageNo.elementValue=new Long(Math.max(0,pageNo.getNumberIntValue(0)-1));
					notifyDataLoadMore();
				}
				stopLoadMore();
			}
		};
		
		// Starts the asynchronous server call; the callbacks above deliver the result.
		callServer.execute("");
	}
	
	
	/**
	 * 刷新列表数据
	 * 
	 * 总是显示第一页的数据，上录完成后再加载数据
	 */
	private void refreshListData() 
	{
		if(null==this.listViewModel) return;
		
		//设置列表第一页
		this.pageNo.elementValue=new Long(0);
		this.pageSize.elementValue=this.listViewModel.pageSizeValue.getNumberLongValue(10L);
		this.requestDataFromServer(true);
	}
		
		
	
	/**
	 * 加载下一页数据
	 */
	private void loadMoreListData()
	{
		// Moves to the next page before the request; a failure rolls this back.
		int curPageNoInt=this.pageNo.getNumberIntValue(0);
		//设置列表下一页
		this.pageNo.elementValue=new Long(curPageNoInt+1);
		this.pageSize.elementValue=this.listViewModel.pageSizeValue.getNumberLongValue(10L);
		this.requestDataFromServer(false);
	
	}

	@Override
	public void onRefresh() {
		
		this.dataRefreshing=true;
		// refreshListData runs off the UI thread; dataRefreshing is cleared once it returns, which
		// lets notifyDataRefresh finish.
		new Thread(){
			public void run()
			{
				refreshListData();
				dataRefreshing=false;
			}
		}.start();
		
	}
	
	
	/**
	 * 数据刷新完成，<br>
	 */
	protected void notifyDataRefresh()
	{
		// Posted to this view's queue; while dataRefreshing is still set it re-posts itself, then
		// refreshes the adapter, clears listUuid and stops the refresh.
		this.post(new Thread(){
			public void run()
			{
				//还在重新加载数据时，循环等待
				if(dataRefreshing)
				{
					notifyDataRefresh();
				}
				else
				{
					listAdapter.notifyDataSetChanged();
					listUuid.elementValue="";
		            stopRefresh();
				}

			}
		});
	}
	
	
	@Override
	public void onLoadMore() {
		
		this.moreLoading=true;
		// Mirrors onRefresh for the next page, with moreLoading as the flag.
		new Thread(){
			public void run()
			{
				loadMoreListData();
				moreLoading=false;
			}
		}.start();
	
	}
	
	
	/**
	 * 加载更多数据完成，<br>
	 */
	protected void notifyDataLoadMore()
	{
		// Same polling as notifyDataRefresh, but through the shared handler with a 100 ms delay
		// between checks.
		YxrAndroidHandler.getInstance().postDelayed(new Thread(){
			public void run()
			{
				//还在加载数据时，循环等待
				if(moreLoading)
				{
					notifyDataLoadMore();
				}
				else
				{
					listAdapter.notifyDataSetChanged();
					listUuid.elementValue="";
		            stopLoadMore();
				}

			}
		},100);
		
	}

}
