/*
 * Button listener for the storage rationale dialog that asks again for the gallery viewer's
 * storage permissions on any click.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.GalleryViewerActivity;

import dialog.DialogCallbacks;

import zuo.biao.library.util.PermissionUtils;

/**
 * Gallery storage permission dialog listener.
 */
public final class GalleryStoragePermissionListener implements DialogCallbacks.DialogButtonListener {


    public final GalleryViewerActivity activity;
    public final int requestCode;


    public GalleryStoragePermissionListener(final GalleryViewerActivity activity) {

        this.activity = activity;
        // Fixed at 3, the same code GalleryPermissionCallback uses for its direct re-request, so
        // both paths report results under one code.
        this.requestCode = 3;
    }


    @Override
    public final void onDialogButtonClick(final int itemPosition,
                                          final boolean isPositive) {

        PermissionUtils.requestMorePermissions(
                activity.context,
                activity.storagePermissions,
                requestCode);
    }

}
