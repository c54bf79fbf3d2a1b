/*
 * Handles the result of the storage permission check for the local gallery. When permission is
 * held, it starts a refresh and leaves select mode. When permission is refused, it shows the
 * storage permission dialog and switches back to the device source. When permission is refused
 * with "don't ask again", it requests the storage permissions again with request code 2.
 */
package app.gallery2;

import android.view.View;

import org.simple.eventbus.EventBus;

import zuo.biao.library.util.Log;
import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ZLog;

// 本地存储权限检查回调
public final class WifiPermissionCallback implements PermissionUtils.PermissionCheckCallBack {

    public final GalleryWifiFragment fragment;

    public WifiPermissionCallback(GalleryWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHasPermission() {
        Log.d("GalleryWifiFragment", "onHasPermission");
        fragment.tvNoPhotoVideo.setVisibility(View.GONE);
        fragment.swipeRefresh.autoRefresh();
        // Turning select mode off is paired with a GALLERY_SELECTABLE_CHANGE event carrying false,
        // so EventBus subscribers learn that selection is now off.
        fragment.setSelectMode(false);
        EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE");
    }

    @Override
    public void onUserHasAlreadyTurnedDown(String... permission) {
        Log.d("GalleryWifiFragment", "onUserHasAlreadyTurnedDown");
        // 拒绝时弹框提示
        fragment.showStoragePermissionDialog();
        // 切回设备按钮
        fragment.rbInLocal.setChecked(false);
        fragment.rbInDevice.setChecked(true);
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
        ZLog.d("GalleryWifiFragment", "onUserHasAlreadyTurnedDownAndDontAsk");
        PermissionUtils.requestMorePermissions(fragment.context, fragment.storagePermissions, 2);
    }
}
