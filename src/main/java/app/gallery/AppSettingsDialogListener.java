/*
 * Dialog button listener that sends the user to the app's system settings page through the
 * fragment's activity, whichever button was pressed, since neither argument is read.
 */
package app.gallery;

import zuo.biao.library.util.PermissionUtils;
import dialog.DialogCallbacks.DialogButtonListener;

public final class AppSettingsDialogListener implements DialogButtonListener {
    public final GalleryFragment fragment;

    public AppSettingsDialogListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        PermissionUtils.toAppSetting(fragment.activity);
    }
}
