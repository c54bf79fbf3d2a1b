/*
 * A dialog button listener whose click handler ignores every button and request code.
 */
package com.teltenex.camera.cellular.activity;

import dialog.DialogCallbacks.DialogButtonListener;

public final class DialogDismissListener implements DialogButtonListener {
    @Override
    public final void onDialogButtonClick(int requestCode, boolean isPositive) {

    }
}
