/*
 * Dialog button listener whose callback does nothing, for dialogs that need no response.
 */
package com.teltenex.camera.activity;

import dialog.DialogCallbacks;

public final class NoOpDialogListener implements DialogCallbacks.DialogButtonListener {
    @Override
    public void onDialogButtonClick(int which, boolean confirm) {
    }
}
