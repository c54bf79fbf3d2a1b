/*
 * Dialog button listener for the country explanation dialog; it ignores every click, whatever
 * button index or flag it gets.
 */
package com.teltenex.camera.activity;

import dialog.DialogCallbacks;

public final class CountryIntroDialogListener implements DialogCallbacks.DialogButtonListener {
    @Override // dialog.DialogCallbacks.DialogButtonListener
    public final void onDialogButtonClick(int i, boolean z) {
    }
}
