/*
 * Dialog button listener that sends the user to the app's system settings page, where permissions
 * refused for good can be turned on by hand.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.GalleryViewerActivity;

import dialog.DialogCallbacks;

import zuo.biao.library.util.PermissionUtils;

/**
 * Opens the app settings from the permission dialog.
 */
public final class GallerySettingsListener implements DialogCallbacks.DialogButtonListener {


    public final GalleryViewerActivity activity;


    public GallerySettingsListener(final GalleryViewerActivity activity) {

        this.activity = activity;

    }


    @Override
    public final void onDialogButtonClick(final int itemPosition,
                                          final boolean isPositive) {

        // Every button acts the same, as itemPosition and isPositive are ignored.
        PermissionUtils.toAppSetting(activity.context);

    }
}
