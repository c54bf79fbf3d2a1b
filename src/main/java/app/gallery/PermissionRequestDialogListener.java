/*
 * Dialog button listener that launches the fragment's permission request for its permission list
 * on any button, since the button flag is not read.
 */
package app.gallery;

import dialog.DialogCallbacks.DialogButtonListener;

public final class PermissionRequestDialogListener implements DialogButtonListener {
    public final GalleryFragment fragment;

    public PermissionRequestDialogListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        fragment.permissionLauncher.launch(fragment.permissions, null);
    }
}
