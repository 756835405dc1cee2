/*
 * Wraps a gesture-password drawing view in an absolute-layout container built from the component's
 * model, and moves the entered password between that view and a form value map keyed by the
 * model's uuid. getSelfAndroidView builds the container and its child on the first call and caches
 * the container in androidView, so later calls return it unchanged. getFormViewValue and
 * setFormViewValue both dereference guesturePwd, so they need getSelfAndroidView to have run
 * first. Writes into the view are posted to the UI thread rather than applied immediately.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidViewOther;
import com.galvolor.android.view.swing.YxrAndroidLayoutAbsolute;
import com.galvolor.android.view.swing.YxrAndroidViewGuesturePwd;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentGuesturePwd;
import com.galvolor.size.YxrRectangle;

import java.util.Map;

public class YxrAndroidComponentGuesturePwd extends AYxrAndroidViewOther {

	/**
	 * Child drawing view, assigned only inside the build branch of getSelfAndroidView and null
	 * before that.
	 */
	private YxrAndroidViewGuesturePwd guesturePwd;
	
	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		
		View pwdView;
		// A cached container is returned as is, so model changes made after the first build are
		// not reapplied.
		if (androidView != null) {
			pwdView = androidView;
		} else {
			YxrPermanentViewComponentGuesturePwd guestureModel = (YxrPermanentViewComponentGuesturePwd) viewModel;

			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			
			YxrAndroidLayoutAbsolute viewGroup = new YxrAndroidLayoutAbsolute(context);
			viewGroup.setId(getAndroidViewId());
			androidView = viewGroup;
	
			guesturePwd = new YxrAndroidViewGuesturePwd(context);
			
			// Grid counts fall back to 3 each, so an unset model yields a 3×3 grid.
			guesturePwd.setRowAndColCount(guestureModel.guestureRowCount.getNumberIntValue(3), guestureModel.guestureColCount.getNumberIntValue(3));
			guesturePwd.setBackColor(guestureModel.backgroundColor.getNumberIntValue(Color.WHITE));
			guesturePwd.setDrawColor(guestureModel.guestureArcColor.getNumberIntValue(Color.BLACK), 
									guestureModel.guestureDocColor.getNumberIntValue(Color.BLACK), 
									guestureModel.guestureFillColor.getNumberIntValue(Color.WHITE));
			guesturePwd.setDrawType(0);
			guesturePwd.setAlignInt(guestureModel.guestureAlignInt.getNumberIntValue(1));
			guesturePwd.setGuesturePassword(guestureModel.viewValue.toString());
			guesturePwd.setGuestureAction(guestureModel.clickAction, guestureModel);
			
			YxrRectangle paddingRect = viewModel.getPaddingRect();
			paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);
			// The child fills the container less padding: a 300×200 rect with padding x=10, y=5,
			// width=10, height=5 places it at (10,5) sized 280×190.
			YxrAndroidLayoutAbsolute.LayoutParams params = new YxrAndroidLayoutAbsolute.LayoutParams(paddingRect.x, paddingRect.y, viewRect.width-paddingRect.x-paddingRect.width, viewRect.height-paddingRect.y-paddingRect.height);
			viewGroup.addView(guesturePwd, params);
			
			pwdView = androidView;
		}
		
		return pwdView;
	}


	@Override
	public void getFormViewValue(final Map valueMap) {

		// The password is stored as a YxrPermanentString under the model's uuid, replacing any
		// earlier entry for that key.
		String txtStr = guesturePwd.getGuesturePassword();
		valueMap.put(viewModel.uuid, new YxrPermanentString(txtStr));
	}


	@Override
	public void setFormViewValue(final Map valueMap) {

		// The Thread is used only as a Runnable; post queues its run on the view's UI thread, so
		// the password changes after this method returns.
		guesturePwd.post(new Thread() {
			@Override
			public void run() {
				
				YxrPermanentString txtPer = (YxrPermanentString) valueMap.get(viewModel.uuid);
				// A missing entry for the uuid sets an empty password instead of failing on the
				// cast result.
				String s = (txtPer == null) ? "" : txtPer.toString();
				
				guesturePwd.setGuesturePassword(s);
			}
		});
	}

}
