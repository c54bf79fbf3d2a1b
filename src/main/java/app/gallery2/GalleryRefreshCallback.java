/*
 * Handles load-more for the gallery list. It disables both source buttons, then either pages in
 * more device media when the device button is checked, or rebuilds rows from the fragment's
 * allMedia list.
 */
package app.gallery2;

import refresh.OnLoadMoreListener;

// 加载更多媒体文件监听器
public final class GalleryRefreshCallback implements OnLoadMoreListener {
    public final GalleryWifiFragment fragment;

    public GalleryRefreshCallback(GalleryWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.rbInDevice.setEnabled(false);
        fragment.rbInLocal.setEnabled(false);
        if (fragment.rbInDevice.isChecked()) { // 远程设备
            GalleryWifiFragment.loadDeviceMedia(fragment);
        } else {
            fragment.buildRows(fragment.allMedia, false, false);
        }
    }
}
