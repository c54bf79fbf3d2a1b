/*
 * Handles load-more on the gallery list. Both source radios are disabled while loading, and auto
 * refresh is turned off. In device mode it requests the page of server items after the smallest
 * gallery id held by the fragment; otherwise it rebuilds rows from the items already held.
 */
package app.gallery;

import zuo.biao.library.util.ZLog;

import app.city.DeviceApi;

public final class LoadMoreListener implements refresh.OnLoadMoreListener {
    public final GalleryFragment fragment;

    public LoadMoreListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        ZLog.v("RefreshLayout onLoadMore - ");
        fragment.deviceRadio.setEnabled(false);
        fragment.localRadio.setEnabled(false);
        fragment.autoRefresh = false;
        if (fragment.deviceRadio.isChecked()) {
            long lastGalleryId;
            try {
                lastGalleryId = fragment.minGalleryId;
            } catch (Exception e) {
                lastGalleryId = 0;
                ZLog.d("GalleryFragment", "requestMoreOldDataFromServer is empty");
            }
            // The device id and last id fill the path, e.g. device 12 and id 5031 give
            // .../lastestv2/12/5031.
            String url = String.format(DeviceApi.URL_BASE + "/v2/device/gallery/lastestv2/%1$s/%2$s", fragment.device.getId(), lastGalleryId);
            DeviceApi.getRequest(url, 707, fragment);
        } else {
            fragment.buildRows(fragment.galleryItems, fragment.autoRefresh);
        }
    }
}
