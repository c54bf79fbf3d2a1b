/*
 * Dialog button listener whose click handler ignores the request code and result.
 */
package com.teltenex.camera.cellular.activity;

import dialog.DialogCallbacks;

public final class NoRemainingDialogListener implements DialogCallbacks.DialogButtonListener{

    @Override
    public final void onDialogButtonClick(int requestCode, boolean ok) {

    }

}
