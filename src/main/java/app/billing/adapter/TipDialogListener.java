/*
 * Clears the adapter's tipShown flag when any dialog button is pressed, ignoring the request code,
 * so bindCell may show the sync tip again.
 */
package app.billing.adapter;

import dialog.DialogCallbacks.DialogButtonListener;

public final class TipDialogListener implements DialogButtonListener {

    public final GalleryAdapter adapter;

    public TipDialogListener(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onDialogButtonClick(int requestCode, boolean isPositive) {
        adapter.tipShown = false;
    }
}
