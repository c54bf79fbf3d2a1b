/*
 * Dialog button callback that ignores every click; the payment-method help dialog uses it because
 * closing needs no follow-up.
 */
package com.teltenex.camera.cellular.activity;

import dialog.DialogCallbacks;

public final class DefaultDialogButtonListener implements DialogCallbacks.DialogButtonListener{

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {

    }
}
