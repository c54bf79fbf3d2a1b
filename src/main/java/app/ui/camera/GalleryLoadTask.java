/*
 * Runs off the UI thread and brackets its work with a show and a hide of the loading dialog, both
 * posted through runUiThread. In between it copies fields of the activity's current media into a
 * new Gallery record held in a local list.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.GalleryViewerActivity;

import java.util.ArrayList;

import zuo.biao.library.model.Gallery;

/**
 * Builds a gallery record for the current media while the saving dialog is shown.
 */
public final class GalleryLoadTask implements Runnable {


    public final GalleryViewerActivity activity;


    public GalleryLoadTask(final GalleryViewerActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {

        activity.runUiThread(new GalleryShowLoadingTask(activity));

        ArrayList<Gallery> gallerys = new ArrayList<>();

        Gallery gallery = new Gallery();

        gallery.setDeviceId(activity.device.getId());
        gallery.setType(activity.currentMedia.getType());
        // The thumbnail flag picks both status and URL: true gives status 0 with the media URL,
        // false gives status 99 with a null URL.
        gallery.setStatus(activity.currentMedia.getThumbnail() ? 0 : 99);
        gallery.setS3ThumbUrl(activity.currentMedia.getThumbnail() ? activity.currentMedia.getUrl() : null);
        gallery.setFileSize(activity.currentMedia.getSize());
        gallery.setShootingTime(activity.currentMedia.getShootTime().getTime());
        gallery.setId(activity.currentMedia.getId());

        gallerys.add(gallery);

        activity.runUiThread(new GalleryHideLoadingTask(activity));
    }
}
