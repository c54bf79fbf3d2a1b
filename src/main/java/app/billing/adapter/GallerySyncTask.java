/*
 * Writes one Gallery to the Room database through mediaDao().updateGallery when run;
 * GalleryAdapter runs it on a background pool after filling in a URL.
 */
package app.billing.adapter;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.model.Gallery;

public final class GallerySyncTask implements Runnable {

    public final Gallery gallery;

    public GallerySyncTask(Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        TrailCamRoomDataBase.getInstance(BaseApplication.instance).mediaDao().updateGallery(gallery);
    }
}
