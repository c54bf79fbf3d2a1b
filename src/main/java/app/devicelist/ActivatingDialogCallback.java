/*
 * Dialog button listener that ignores every click on any button.
 */
package app.devicelist;

import dialog.DialogCallbacks;

public final class ActivatingDialogCallback implements DialogCallbacks.DialogButtonListener {
    @Override
    public void onDialogButtonClick(int which, boolean isCheckedOrInput) {
    }
}
