/*
 * Runnable that asks a recycler activity to refresh; the only constructor sets finishAfter to
 * false, so run calls onRefresh.
 */
package ui.task;

import app.city.ListLayoutHelper;

import zuo.biao.library.base.BaseRecyclerActivity;

public final class RecyclerRefreshTask implements Runnable {


	public final BaseRecyclerActivity activity;
	public final boolean finishAfter;


	public RecyclerRefreshTask(final BaseRecyclerActivity activity) {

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
