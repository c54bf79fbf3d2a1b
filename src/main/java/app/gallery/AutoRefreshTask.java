/*
 * Runnable that resets the gallery view for a fresh load: it hides the empty-list text, tells the
 * adapter its data changed, then starts the refresh layout's automatic refresh.
 */
package app.gallery;

import android.view.View;

import zuo.biao.library.util.Log;

public final class AutoRefreshTask implements Runnable {
    public final GalleryFragment.GalleryRefreshHolder owner;

    public AutoRefreshTask(GalleryFragment.GalleryRefreshHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.galleryFragment.noPhotoText.setVisibility(View.GONE);
        owner.galleryFragment.getGalleryAdapter(true).notifyDataSetChanged();
        owner.galleryFragment.syncRefreshLayout.autoRefresh();
        Log.d("GalleryFragment", "srlSyncGallery.autoRefresh");
    }
}
