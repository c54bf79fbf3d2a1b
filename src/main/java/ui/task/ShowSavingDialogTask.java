/*
 * Shows the fragment's saving dialog unless the fragment is hidden, building it once and doing
 * nothing if it is already showing.
 */
package ui.task;

import app.gallery.PricingFragment;

import loading.LoadingDialog;

public final class ShowSavingDialogTask implements Runnable {


	public final BaseFragment fragment;


	public ShowSavingDialogTask(final PricingFragment fragment) {

		this.fragment = fragment;
	}


	@Override
	public final void run() {

		if (fragment.isHidden()) {

			return;
		}

		if (fragment.savingDialog == null) {

			// The text comes from savingMessageRes only at creation; later changes to that field
			// do not reach an existing dialog.
			fragment.savingDialog = new LoadingDialog(fragment.context, fragment.getString(fragment.savingMessageRes));
		}

		if (fragment.savingDialog.isShowing()) {

			return;
		}

		fragment.savingDialog.show();
	}
}
