/*
 * Dialog button listener that opens this app's system settings page through the gallery viewer's
 * context on any click. It ignores which button was pressed and the confirmed flag.
 */
package app.cellular.listener;

import dialog.DialogCallbacks;

import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.PermissionUtils;

public final class GalleryPermissionSettingsListener implements DialogCallbacks.DialogButtonListener {
    public final GalleryViewer4GActivity activity;

    public GalleryPermissionSettingsListener(GalleryViewer4GActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(int buttonIndex, boolean confirmed) {
        BaseActivity base = this.activity;
        String mediaVoList = GalleryViewer4GActivity.MEDIA_VO_LIST;
        PermissionUtils.toAppSetting(base.context);
    }
}
