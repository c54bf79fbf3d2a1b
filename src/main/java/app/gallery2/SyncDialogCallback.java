/*
 * Dialog callback that, on the positive button, launches the fragment's pickMediaLauncher with its
 * storagePermissions array and null launch options. Other buttons do nothing.
 */
package app.gallery2;

import dialog.DialogCallbacks;

// 弹框回调：确认时发起存储权限请求
public final class SyncDialogCallback implements DialogCallbacks.DialogButtonListener {
    public final GalleryWifiFragment fragment;

    public SyncDialogCallback(GalleryWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogButtonClick(int which, boolean isPositive) {
        if (isPositive) {
            fragment.pickMediaLauncher.launch(fragment.storagePermissions, null);
        }
    }
}
