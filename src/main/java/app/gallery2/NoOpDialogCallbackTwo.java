/*
 * Dialog button listener that ignores every press, whichever button was tapped.
 */
package app.gallery2;

import dialog.DialogCallbacks;

// 弹框空回调
public final class NoOpDialogCallbackTwo implements DialogCallbacks.DialogButtonListener {
    @Override public void onDialogButtonClick(int which, boolean isPositive) {}
}
