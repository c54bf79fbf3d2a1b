package gallerydata;

import app.data.dao.MediaDao;

import java.util.List;

import zuo.biao.library.model.Gallery;

/**
 * Puts the full gallery list of the user and device in place of the stored one.
 */
public final class GalleriesSaveTask implements Runnable {

    public final MediaDao dao;
    public final String userId;
    public final long deviceId;
    public final List<Gallery> galleries;

    public GalleriesSaveTask(MediaDao dao, String userId, long deviceId, List<Gallery> galleries) {
        this.dao = dao;
        this.userId = userId;
        this.deviceId = deviceId;
        this.galleries = galleries;
    }

    @Override
    public void run() {
        dao.deleteGalleriesByUser(userId, deviceId);
        dao.insertGalleries(galleries);
    }
}
