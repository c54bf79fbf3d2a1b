package gallerydata;

import app.data.dao.MediaDao;

import com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice;

/**
 * Writes the device sync state, replacing the stored row of the same device and user.
 */
public final class SyncStateSaveTask implements Runnable {

    public final MediaDao dao;
    public final DeviceMediaSyncOnDevice syncState;

    public SyncStateSaveTask(MediaDao dao, DeviceMediaSyncOnDevice syncState) {
        this.dao = dao;
        this.syncState = syncState;
    }

    @Override
    public void run() {
        dao.insertDeviceMediaSync(syncState);
    }
}
