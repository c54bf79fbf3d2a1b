/*
 * Button listener handed to the night video-length help dialog; its click handler is empty, so
 * button taps cause no action here.
 */
package com.teltenex.camera.cellular.activity;

import dialog.DialogCallbacks;

public final class NightVideoLengthDialogListener implements DialogCallbacks.DialogButtonListener {
    @Override
    public final void onDialogButtonClick(int position, boolean checked) {
    }
}
