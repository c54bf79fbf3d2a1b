/*
 * Button listener given to the daytime video-length help dialog; its click handler is empty, so
 * taps trigger nothing here.
 */
package com.teltenex.camera.cellular.activity;

import dialog.DialogCallbacks;

public final class VideoLengthDialogListener implements DialogCallbacks.DialogButtonListener {
    @Override
    public final void onDialogButtonClick(int position, boolean checked) {
    }
}
