/*
 * Reacts to a permission check for the gallery fragment. When granted, it hides the empty text,
 * starts a refresh, leaves select mode and posts false under the selectable-change tag. A plain
 * refusal shows the storage dialog and switches back to the device radio. A refusal marked
 * don't-ask requests the same permissions again with request code 2.
 */
package app.gallery;

import android.view.View;

import org.simple.eventbus.EventBus;

import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ZLog;

public final class PermissionCallback implements PermissionUtils.PermissionCheckCallBack {
    public final GalleryFragment fragment;

    public PermissionCallback(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHasPermission() {
        ZLog.d("GalleryFragment", "onHasPermission");
        fragment.noPhotoText.setVisibility(View.GONE);
        fragment.syncRefreshLayout.autoRefresh();
        fragment.setSelectMode(false);
        EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE");
    }

    @Override
    public void onUserHasAlreadyTurnedDown(String... permissions) {
        ZLog.d("GalleryFragment", "onUserHasAlreadyTurnedDown");
        fragment.showStoragePermissionDialog();
        fragment.localRadio.setChecked(false);
        fragment.deviceRadio.setChecked(true);
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permissions) {
        ZLog.d("GalleryFragment", "onUserHasAlreadyTurnedDownAndDontAsk");
        fragment.self.requestPermissions(fragment.permissions, 2);
    }
}
