package repository;

import app.data.dao.MediaDao;

import zuo.biao.library.model.FileSegment;

/**
 * Writes the segment with its new status. It may have just been made with
 * FileSegment.newFromGallery and not be stored yet, so it is inserted or replaced.
 */
public final class UpdateFileSegmentTask implements Runnable {

    public final MediaDao dao;
    public final FileSegment segment;

    public UpdateFileSegmentTask(MediaDao dao, FileSegment segment) {
        this.dao = dao;
        this.segment = segment;
    }

    @Override
    public void run() {
        dao.insertFileSegment(segment);
    }
}
