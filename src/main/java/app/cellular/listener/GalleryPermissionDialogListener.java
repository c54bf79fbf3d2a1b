/*
 * Button listener for the gallery viewer's storage permission explanation dialog. Any click,
 * whatever the button index or confirmed flag, requests the viewer's storage permissions again.
 */
package app.cellular.listener;

import dialog.DialogCallbacks;

import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity;

import zuo.biao.library.util.PermissionUtils;

public final class GalleryPermissionDialogListener implements DialogCallbacks.DialogButtonListener {
    public final GalleryViewer4GActivity activity;
    public final int requestCode;

    public GalleryPermissionDialogListener(GalleryViewer4GActivity activity) {
        this.activity = activity;
        // Fixed at 3, the same code GalleryPermissionCallback passes when it re-requests directly.
        requestCode = 3;
    }

    @Override
    public final void onDialogButtonClick(int buttonIndex, boolean confirmed) {
        GalleryViewer4GActivity viewer = this.activity;
        String mediaVoList = GalleryViewer4GActivity.MEDIA_VO_LIST;
        PermissionUtils.requestMorePermissions(viewer.context, viewer.storagePermissions, requestCode);
    }
}
