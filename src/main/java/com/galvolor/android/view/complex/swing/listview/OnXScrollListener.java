/*
 * Scroll listener contract that adds one extra callback receiving a view.
 */
package com.galvolor.android.view.complex.swing.listview;

import android.view.View;
import android.widget.AbsListView;

public interface OnXScrollListener extends AbsListView.OnScrollListener {
	public void onXScrolling(View view);

}
