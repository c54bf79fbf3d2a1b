/*
 * Click listener that selects a fixed tab index in a bottom-tab activity when its view is clicked.
 */
package ui.task;

import android.view.View;

import zuo.biao.library.base.BaseBottomTabActivity;

public final class TabClickListener implements View.OnClickListener {


	public final BaseBottomTabActivity activity;
	public final int index;


	public TabClickListener(final BaseBottomTabActivity activity, final int index) {

		this.activity = activity;
		this.index = index;
	}


	@Override
	public final void onClick(final View v) {

		activity.selectFragment(index);
	}
}
