/*
 * Dialog button listener that ignores every click, whatever the request code or button.
 */
package ui;

import dialog.DialogCallbacks;

public final class NoOpDialogListener implements DialogCallbacks.DialogButtonListener {
    @Override
    public final void onDialogButtonClick(int requestCode, boolean isPositive) {
    }
}
