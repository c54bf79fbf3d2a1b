package gallerydata;

import app.data.dao.MediaDao;

import zuo.biao.library.model.FileSegment;

/**
 * Writes one file segment, replacing a stored segment with the same gallery, start and duration.
 */
public final class FileSegmentSaveTask implements Runnable {

    public final MediaDao dao;
    public final FileSegment segment;

    public FileSegmentSaveTask(MediaDao dao, FileSegment segment) {
        this.dao = dao;
        this.segment = segment;
    }

    @Override
    public void run() {
        dao.insertFileSegment(segment);
    }
}
