/*
 * Dialog button listener that does nothing on any click, whatever the request code or button.
 */
package app.gallery;

import dialog.DialogCallbacks.DialogButtonListener;

public final class EmptyDialogListener implements DialogButtonListener {
    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
    }
}
