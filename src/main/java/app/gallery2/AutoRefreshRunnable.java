/*
 * Refreshes the gallery screen held by a SyncRefreshHolder. It hides the empty-gallery
 * placeholder, redraws the adapter returned by getAdapter(true), and then starts the
 * pull-to-refresh animation from code.
 */
package app.gallery2;

import android.view.View;

import zuo.biao.library.util.Log;

// 同步后自动刷新
public final class AutoRefreshRunnable implements Runnable {
    public final SyncRefreshHolder owner;

    public AutoRefreshRunnable(SyncRefreshHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.tvNoPhotoVideo.setVisibility(View.GONE);
        owner.fragment.getAdapter(true).notifyDataSetChanged();
        owner.fragment.swipeRefresh.autoRefresh();

        Log.d("GalleryWifiFragment", "srlSyncGallery.autoRefresh");
    }
}
