/*
 * Runnable that shows a short toast with the given text on the activity's context.
 */
package ui.task;

import android.widget.Toast;

import zuo.biao.library.base.BaseActivity;

public final class ShowToastTask implements Runnable {


	public final BaseActivity activity;
	public final String text;
	public final boolean finishAfter;


	public ShowToastTask(final BaseActivity activity, final String text) {

		this.activity = activity;
		// Always false here, so the progress dialog is not dismissed before the toast.
		this.finishAfter = false;
		this.text = text;
	}


	@Override
	public final void run() {

		if (finishAfter) {

			activity.dismissProgressDialog();
		}

		// Appending an empty string turns a null text into the word null rather than failing.
		Toast.makeText(activity.context, text + "", Toast.LENGTH_SHORT).show();
	}
}
