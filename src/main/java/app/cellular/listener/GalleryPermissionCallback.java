/*
 * Handles the three outcomes of the gallery viewer's storage permission check. If the permission
 * is granted, it calls the viewer's downloadCurrentFile. After an earlier refusal, it shows an
 * explanation dialog whose button asks again through GalleryPermissionDialogListener. After a
 * refusal with no further asking, it requests the storage permissions again at once. Both
 * re-requests use request code 3.
 */
package app.cellular.listener;

import dialog.DialogCallbacks;

import com.teltenex.camera.cellular.R$string;
import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity;

import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ZLog;

public final class GalleryPermissionCallback implements PermissionUtils.PermissionCheckCallBack {
    public final GalleryViewer4GActivity activity;

    public GalleryPermissionCallback(GalleryViewer4GActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHasPermission() {
        ZLog.d("GalleryViewerActivity", "onHasPermission");
        // Only this path starts a download; the two refusal paths never do.
        activity.downloadCurrentFile();
    }

    @Override
    public final void onUserHasAlreadyTurnedDown(String... ss) {
        ZLog.d("GalleryViewerActivity", "onUserHasAlreadyTurnedDown");
        GalleryViewer4GActivity viewer = this.activity;
        String mediaVoList = GalleryViewer4GActivity.MEDIA_VO_LIST;
        viewer.getClass();
        // This method does not re-request here; the dialog's button listener does that when the
        // user clicks.
        new DialogCallbacks(viewer.context, null, viewer.getString(R$string.access_request_permission_storage_t0r1a2c3a4m), true, 10, new GalleryPermissionDialogListener(viewer))
                .show();
    }

    @Override
    public final void onUserHasAlreadyTurnedDownAndDontAsk(String... ss) {
        ZLog.d("GalleryViewerActivity", "onUserHasAlreadyTurnedDownAndDontAsk");
        GalleryViewer4GActivity viewer = this.activity;
        String mediaVoList = GalleryViewer4GActivity.MEDIA_VO_LIST;
        // Same request, with the same code 3, that GalleryPermissionDialogListener makes, so both
        // re-request paths report under one code.
        PermissionUtils.requestMorePermissions(viewer.context, viewer.storagePermissions, 3);
    }
}
