/*
 * Listener for the status question dialog opened in onClick; every button click is ignored.
 */
package com.teltenex.camera.cellular.activity;

import dialog.DialogCallbacks;

public final class QuestionInfoDialogListener implements DialogCallbacks.DialogButtonListener {
    @Override
    public void onDialogButtonClick(int position, boolean checked) {
    }

}
