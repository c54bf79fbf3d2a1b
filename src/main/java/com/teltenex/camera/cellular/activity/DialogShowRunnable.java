/*
 * Wraps a MessageDialog2 so it can be posted to a handler and shown when the runnable executes.
 */
package com.teltenex.camera.cellular.activity;

import dialog.MessageDialog2;

public final class DialogShowRunnable implements Runnable {
    public final MessageDialog2 dialog;

    public DialogShowRunnable(MessageDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.show();
    }
}
