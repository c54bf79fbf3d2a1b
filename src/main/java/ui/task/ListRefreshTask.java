/*
 * Runnable that asks a list activity to refresh; the only constructor sets finishAfter to false,
 * so run goes to onRefresh.
 */
package ui.task;

import app.city.ListLayoutHelper;

import zuo.biao.library.base.BaseListActivity;

public final class ListRefreshTask implements Runnable {


	public final BaseListActivity activity;
	public final boolean finishAfter;


	public ListRefreshTask(final BaseListActivity activity) {

		this.activity = activity;
		this.finishAfter = false;
	}


	@Override
	public final void run() {

		if (finishAfter) {

			ListLayoutHelper.prepare();

				activity.getClass();
				throw null;

		} else {

			activity.onRefresh();
		}
	}
}
