/*
 * Runnable that dismisses the fragment's saving dialog; when there is no dialog or it is not
 * showing, it only logs a warning, so repeated runs are harmless.
 */
package ui.task;

import zuo.biao.library.util.Log;

public final class HideSavingDialogTask implements Runnable {


	public final BaseFragment fragment;

	public HideSavingDialogTask(final BaseFragment fragment) {

		this.fragment = fragment;
	}


	@Override
	public final void run() {

		if (fragment.savingDialog == null || !fragment.savingDialog.isShowing()) {

			Log.w("BaseFragment", "hideSaving  SavingDialog == null || SavingDialog.isShowing() == false >> return;");

			return;
		}

		fragment.savingDialog.dismiss();
	}
}
