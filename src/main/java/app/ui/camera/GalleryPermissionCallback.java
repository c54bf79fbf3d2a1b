/*
 * Handles the result of a storage permission check for the gallery viewer. Granted downloads the
 * current media, a plain refusal shows a rationale dialog whose button requests again with code 3,
 * and a permanent refusal requests again directly with the same code 3.
 */
package app.ui.camera;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.activity.GalleryViewerActivity;

import dialog.DialogCallbacks;

import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ZLog;

/**
 * Gallery storage permission callback implementation.
 */
public final class GalleryPermissionCallback implements PermissionUtils.PermissionCheckCallBack {


    public final GalleryViewerActivity activity;

    public GalleryPermissionCallback(final GalleryViewerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onHasPermission() {

        ZLog.d("GalleryViewerActivity", "onHasPermission");

        activity.downloadCurrentMedia();
    }

    @Override
    public final void onUserHasAlreadyTurnedDown(String... permission) {

        ZLog.d("GalleryViewerActivity", "onUserHasAlreadyTurnedDown");

        // The dialog's button goes to GalleryStoragePermissionListener, so the user sees the
        // storage rationale text before the request repeats.
        new DialogCallbacks(activity.context, null,
                activity.getString(R.string.access_request_permission_storage_t0r1a2c3a4m), true, 10,
                new GalleryStoragePermissionListener(activity)).show();
    }

    @Override
    public final void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

        ZLog.d("GalleryViewerActivity", "onUserHasAlreadyTurnedDownAndDontAsk");

        PermissionUtils.requestMorePermissions(
                activity.context,
                activity.storagePermissions,
                3);
    }


}
