/*
 * Shows the activity's shared progress dialog, creating it once and reusing it afterwards, after
 * dismissing any visible instance so it can be reconfigured.
 */
package ui.task;

import android.app.ProgressDialog;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.StringUtil;

public final class ShowProgressDialogTask implements Runnable {


	public final BaseActivity activity;
	public final String title;
	public final String message;


	public ShowProgressDialogTask(final BaseActivity activity, final String message) {

		this.activity = activity;
		// This constructor leaves the title null, so run never sets a title through it.
		this.title = null;
		this.message = message;
	}


	@Override
	public final void run() {

		if (activity.progressDialog == null) {

			activity.progressDialog = new ProgressDialog(activity.context);
		}

		if (activity.progressDialog.isShowing()) {

			// Dismissing first makes a second run restart the same dialog instead of stacking
			// another.
			activity.progressDialog.dismiss();
		}

		if (StringUtil.isNotEmpty(title, false)) {

			activity.progressDialog.setTitle(title);
		}

		// An empty message leaves whatever message the reused dialog had from an earlier call.
		if (StringUtil.isNotEmpty(message, false)) {

			activity.progressDialog.setMessage(message);
		}

		activity.progressDialog.setCanceledOnTouchOutside(false);

		activity.progressDialog.show();
	}
}
