package com.teltenex.camera.cellular.activity;

import dialog.ButtonDialog;

/**
 * Button listener for the night video length help dialog. It takes no action on any button.
 */
public final class NightVideoLengthDialogListener implements ButtonDialog.DialogButtonListener {
    @Override
    public final void onDialogButtonClick(int position, boolean checked) {
    }
}
