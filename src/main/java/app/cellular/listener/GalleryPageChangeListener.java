/*
 * Keeps the gallery viewer's selection in step with the ViewPager; scroll callbacks are ignored
 * and only page selection acts. A pager position is mapped through preloadIndexes to an index into
 * mediaList. Then the current index, media and id are updated in that order before the pager is
 * refreshed.
 */
package app.cellular.listener;

import androidx.viewpager.widget.ViewPager;

import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity;

public final class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final GalleryViewer4GActivity activity;

    public GalleryPageChangeListener(GalleryViewer4GActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        GalleryViewer4GActivity viewer = this.activity;
        // Example: with preloadIndexes holding 4, 5, 6, selecting position 2 makes currentIndex 6;
        // the next two steps read this value, so it must be set first.
        viewer.currentIndex = (Integer) viewer.preloadIndexes.get(position);
        GalleryViewer4GActivity mediaViewer = this.activity;
        mediaViewer.currentMedia = mediaViewer.mediaList.get(mediaViewer.currentIndex);
        GalleryViewer4GActivity idViewer = this.activity;
        idViewer.currentId = idViewer.currentMedia.getId();
        this.activity.refreshPager();
    }
}
