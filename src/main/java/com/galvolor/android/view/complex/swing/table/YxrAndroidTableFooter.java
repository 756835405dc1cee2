/*
 * Builds a full-width, row-high text button under a table that asks the table view to load more
 * data when tapped. The caller reports progress through setPageNoCount, showLoadingData and
 * showLoadFailure. Each of these posts its text change to the button's view queue. Once the last
 * page is reported, taps are ignored.
 */
package com.galvolor.android.view.complex.swing.table;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.complex.swing.YxrAndroidTableView;

/**
 * 数据表底部
 */
public class YxrAndroidTableFooter extends LinearLayout {
	private TextView dataBtn;
	private YxrAndroidTableView tableView;
	/**
	 * Set to true only when the last page is reported, and never reset in this class; after that,
	 * clicks do nothing.
	 */
	private boolean hasLoadOver=false;

	public YxrAndroidTableFooter(Context context,YxrAndroidTableView tableView,int foreColor, int backColor){
		super(context);

		this.tableView=tableView;
		hasLoadOver = false;
		setId(AYxrAndroidView.getAndroidViewId());

		dataBtn=new TextView(context);
		dataBtn.setText("加载更多");
		dataBtn.setGravity(Gravity.CENTER);
		dataBtn.setPadding(0, 0, 0, 0);
		dataBtn.setTextColor(foreColor);
		dataBtn.setBackgroundColor(backColor);
		dataBtn.setTextSize(YxrAndroidUIManager.getInstance().getDefaultTextSize());
		dataBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(hasLoadOver)return;
				loadTableData();
			}
		});

		int rowListHeight=YxrAndroidUIManager.getInstance().getDefaultRowHeight();
		LayoutParams btnParams=new LayoutParams(
				LayoutParams.FILL_PARENT,rowListHeight);
		addView(dataBtn, btnParams);
	}

	/**
	 * 设置当前分页号和总页数
	 */
	public void setPageNoCount(final int pageNo,final int pageCount,final int recordCount){
		// Posting lets background threads call this. The Thread object is only used as a Runnable
		// and is never started.
		dataBtn.post(new Thread(){
			public void run(){
				// pageNo is zero-based. With 3 pages, pageNo 0 shows page 1 of 3, and pageNo 2
				// counts as the last page and shows the record total.
				if(pageNo<(pageCount -1)){
					String btnTxt="第"+(pageNo+1)+"页　共"+pageCount+"页　加载更多";
					dataBtn.setText(btnTxt);
				}else{
					//当前是最后一页
					hasLoadOver=true;
					String btnTxt="共计"+recordCount+"条记录";
					dataBtn.setText(btnTxt);
				}
			}
		});
	}

	/**
	 * 显示加载状态
	 */
	public void showLoadingData(){
		dataBtn.post(new Thread(){
			public void run(){
				dataBtn.setText("正在加载中，请稍候......");
			}
		});
	}

	/**
	 * 显示加载失败
	 */
	public void showLoadFailure(){
		dataBtn.post(new Thread(){
			public void run(){
				dataBtn.setText("加载失败，重新加载");
			}
		});
	}

	private void loadTableData(){
		tableView.loadMoreTableData();
	}

}
