package gallerydata;

import app.data.dao.MediaDao;

/**
 * Deletes every stored file segment of the user and device.
 */
public final class FileSegmentsClearTask implements Runnable {

    public final MediaDao dao;
    public final String userId;
    public final long deviceId;

    public FileSegmentsClearTask(MediaDao dao, String userId, long deviceId) {
        this.dao = dao;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        dao.deleteSegmentsByUser(userId, deviceId);
    }
}
