/*
 * Dialog button callback that ignores the click, used for the duplicate subscription notice.
 */
package com.teltenex.camera.cellular.activity;

import dialog.DialogCallbacks;

public final class SilentDialogButtonListener implements DialogCallbacks.DialogButtonListener{

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {

    }
}
