package com.galvolor.android.view.complex.swing.listview;

/**
 * 列表监听器
 */
public interface IYxrAndroidListListener {

	/**
	 * 下拉刷新事件
	 */
	public void onRefresh();

	/**
	 * 点击更多刷新数据
	 */
	public void onLoadMore();

}
