/*
 * Button listener for the rating prompt shown when the shopping app is absent; a completed click
 * starts a NoOpRunnable thread.
 */
package app.city;

import dialog.DialogCallbacks;

public final class AmazonDialogListener implements DialogCallbacks.DialogButtonListener {
    @Override
    public final void onDialogButtonClick(int dialogId, boolean isComplete) {
        if (isComplete) {
            new Thread(new NoOpRunnable()).start();
        }
    }
}
