/*
 * Dialog button listener for GalleryViewerActivity that opens this app's system settings page on
 * any click, ignoring the button index and confirmed flag. GalleryPermissionSettingsListener does
 * the same for the 4G viewer.
 */
package app.cellular.listener;

import dialog.DialogCallbacks;

import com.teltenex.camera.cellular.activity.GalleryViewerActivity;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.PermissionUtils;

public final class ViewerPermissionSettingsListener implements DialogCallbacks.DialogButtonListener {
    public final GalleryViewerActivity activity;

    public ViewerPermissionSettingsListener(GalleryViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(int buttonIndex, boolean confirmed) {
        BaseActivity base = this.activity;
        String mediaVoList = GalleryViewerActivity.MEDIA_VO_LIST;
        PermissionUtils.toAppSetting(base.context);
    }
}
