package app.ui.camera;

import androidx.viewpager.widget.ViewPager;

import com.teltenex.camera.wifi.activity.GalleryViewerActivity;

/**
 * OnPageChangeListener实现类
 */
public final class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {


    public final GalleryViewerActivity activity;


    public GalleryPageChangeListener(final GalleryViewerActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onPageScrolled(final int position,
                                     final float positionOffset,
                                     final int positionOffsetPixels) {

        // Do nothing here
    }

    @Override
    public final void onPageSelected(final int position) {

        // The pager position is not a mediaList index; pageIndexes translates it. For example,
        // position 1 may map to index 7.
        activity.currentPosition = activity.pageIndexes.get(position);
        activity.currentMedia = activity.mediaList.get(activity.currentPosition);
        activity.currentId = activity.currentMedia.getId();

        // Runs only after all three current fields are updated.
        activity.refreshPages();
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {

        // Do nothing here
    }
}
