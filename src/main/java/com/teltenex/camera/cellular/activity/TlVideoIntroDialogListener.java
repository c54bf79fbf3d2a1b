/*
 * Listener for the question-button dialog; its click handler does nothing.
 */
package com.teltenex.camera.cellular.activity;

import dialog.DialogCallbacks;

public final class TlVideoIntroDialogListener implements DialogCallbacks.DialogButtonListener{
    @Override
    public final void onDialogButtonClick(int requestCode, boolean ok) {

    }

}
