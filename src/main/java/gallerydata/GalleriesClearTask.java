/*
 * Packs one deletion into a Runnable: the DAO and the user and device keys are fixed when it is
 * made, and run makes the single DAO call.
 */
package gallerydata;

import app.data.dao.MediaDao;

/**
 * Deletes every stored gallery of the user and device.
 */
public final class GalleriesClearTask implements Runnable {

    public final MediaDao dao;
    public final String userId;
    public final long deviceId;

    public GalleriesClearTask(MediaDao dao, String userId, long deviceId) {
        this.dao = dao;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        dao.deleteGalleriesByUser(userId, deviceId);
    }
}
