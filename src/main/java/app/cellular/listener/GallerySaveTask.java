/*
 * Describes the gallery viewer's current asset as a single Gallery record for the viewer's device
 * and wraps it in a GallerySelectedVo. The saving dialog is shown through postToUi before any work
 * and hidden through postToUi once the record is built.
 */
package app.cellular.listener;

import com.teltenex.camera.cellular.activity.GalleryViewerActivity;
import com.teltenex.camera.cellular.model.GallerySelectedVo;

import java.util.ArrayList;
import java.util.Date;

import zuo.biao.library.model.Gallery;

public final class GallerySaveTask implements Runnable {
  public final GalleryViewerActivity activity;
  public GallerySaveTask(GalleryViewerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
      this.activity.postToUi(new ViewerSavingDialogShower(this.activity));
      GallerySelectedVo info = new GallerySelectedVo();
      ArrayList<Gallery> downloadCaches = new ArrayList<Gallery>();
      Gallery gallery = new Gallery();
      gallery.setDeviceId(this.activity.device.getId());
      gallery.setType(this.activity.currentAsset.getType());
      // getThumbnail returns a Boolean that is unboxed here, so a null value throws; thumbnails
      // get status 0 and full assets 99.
      Boolean isThumbnail = this.activity.currentAsset.getThumbnail();
      int status = (isThumbnail ? 0 : 99);
      gallery.setStatus(status);
      Boolean isThumbnail1 = this.activity.currentAsset.getThumbnail();
      // Only thumbnail assets carry their URL, stored as the S3 thumbnail URL; full assets leave
      // it null.
      String thumbUrl = (isThumbnail1 ? this.activity.currentAsset.getUrl() : null);
      gallery.setS3ThumbUrl(thumbUrl);
      gallery.setFileSize(this.activity.currentAsset.getSize());
      Date date = this.activity.currentAsset.getShootTime();
      // A null shoot time throws here, before the hide task is posted, so the saving dialog stays
      // on screen.
      long shootingTime = date.getTime();
      gallery.setShootingTime(shootingTime);
      gallery.setId(this.activity.currentAsset.getId());

      downloadCaches.add(gallery);
      info.setDownloadCaches(downloadCaches);
      this.activity.postToUi(new HideLoadingTask(this.activity));
  }
}
