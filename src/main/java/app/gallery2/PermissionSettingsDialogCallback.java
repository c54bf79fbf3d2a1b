/*
 * Dialog callback that opens the app's system settings page when the positive button is pressed,
 * where permissions can be changed. Any other button does nothing.
 */
package app.gallery2;

import dialog.DialogCallbacks;
import zuo.biao.library.util.PermissionUtils;

// 跳转设置更改权限的弹框回调
public final class PermissionSettingsDialogCallback implements DialogCallbacks.DialogButtonListener {
    public final GalleryWifiFragment fragment;

    public PermissionSettingsDialogCallback(GalleryWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogButtonClick(int which, boolean isPositive) {
        if (isPositive) {
            PermissionUtils.toAppSetting(fragment.context);
        }
    }
}
