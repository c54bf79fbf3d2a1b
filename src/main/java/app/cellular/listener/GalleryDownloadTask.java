/*
 * Queues the gallery viewer's current media item for download. It first posts the saving dialog to
 * the UI thread. It then copies the item's device, type, size, shooting time and S3 location into
 * a single Gallery record, tries to fill in its S3 URLs with the shared federation token, and
 * passes the one-item list to the viewer's buildDownloadList together with the viewer's pending
 * downloads, file prefix and folders. Finally it posts the dialog's dismissal to the UI thread.
 */
package app.cellular.listener;

import app.gallery.GalleryFragment;
import app.gallery.GalleryS3Urls;
import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity;
import com.teltenex.camera.cellular.model.GallerySelectedVo;

import java.util.ArrayList;

import zuo.biao.library.model.Gallery;
import zuo.biao.library.util.ZLog;

public final class GalleryDownloadTask implements Runnable {
    public final GalleryViewer4GActivity activity;

    public GalleryDownloadTask(GalleryViewer4GActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GalleryViewer4GActivity viewer = this.activity;
        viewer.runOnUiThread(new GallerySavingDialogShower(viewer));
        try {
            GallerySelectedVo vo = new GallerySelectedVo();
            ArrayList<Gallery> list = new ArrayList<>();
            Gallery gallery = new Gallery();
            gallery.setDeviceId(this.activity.device.getId());
            gallery.setType(this.activity.currentMedia.getType());
            // A thumbnail item gets status 0 and its media URL as the S3 thumbnail URL; any other
            // item gets status 99 and no thumbnail URL.
            gallery.setStatus(this.activity.currentMedia.getThumbnail().booleanValue() ? 0 : 99);
            gallery.setS3ThumbUrl(this.activity.currentMedia.getThumbnail().booleanValue() ? this.activity.currentMedia.getUrl() : null);
            gallery.setFileSize(this.activity.currentMedia.getSize());
            gallery.setShootingTime(this.activity.currentMedia.getShootTime().getTime());
            gallery.setId(this.activity.currentMedia.getId());
            gallery.setS3Region(this.activity.currentMedia.getGallery().getS3Region());
            gallery.setS3Key(this.activity.currentMedia.getGallery().getS3Key());
            gallery.setS3ThumbKey(this.activity.currentMedia.getGallery().getS3ThumbKey());
            gallery.setS3Bucket(this.activity.currentMedia.getGallery().getS3Bucket());
            gallery.setSimDeviceId(this.activity.currentMedia.getGallery().getSimDeviceId());
            try {
                // A failure here is ignored, so the record is still queued with whatever URLs it
                // already has.
                GalleryS3Urls.fillS3Url(GalleryFragment.federationToken, gallery);
            } catch (Exception e) {}
            list.add(gallery);
            vo.setDownloadCaches(list);
            GalleryViewer4GActivity mediaViewer = this.activity;
            mediaViewer.buildDownloadList(GalleryFragment.instance, mediaViewer.pendingDownloads, vo, mediaViewer.filePrefix, mediaViewer.tempFolder, mediaViewer.downloadFolder);
        } catch (Exception e) {
            // Any exception from reading the current media or building the list is only logged, so
            // control still reaches the dismiss step below.
            ZLog.e("ex:" + e);
        }
        // Reached after both success and a caught failure, so the dialog shown at the start is
        // closed either way.
        GalleryViewer4GActivity hideViewer = this.activity;
        hideViewer.runOnUiThread(new GallerySavingDialogDismisser(hideViewer));
    }
}
