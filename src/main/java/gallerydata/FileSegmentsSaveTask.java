package gallerydata;

import app.data.dao.MediaDao;

import java.util.List;

import zuo.biao.library.model.FileSegment;

/**
 * Stamps each segment with the user and device, so FileSegmentsClearTask can find it later, and
 * writes them all, replacing stored segments with the same key.
 */
public final class FileSegmentsSaveTask implements Runnable {

    public final MediaDao dao;
    public final String userId;
    public final long deviceId;
    public final List<FileSegment> segments;

    public FileSegmentsSaveTask(MediaDao dao, String userId, long deviceId, List<FileSegment> segments) {
        this.dao = dao;
        this.userId = userId;
        this.deviceId = deviceId;
        this.segments = segments;
    }

    @Override
    public void run() {
        for (FileSegment segment : segments) {
            segment.setUserId(Integer.valueOf(userId));
            segment.setDeviceId(deviceId);
        }
        dao.insertFileSegments(segments);
    }
}
