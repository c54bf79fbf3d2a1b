package repository;

import app.data.dao.MediaDao;

import zuo.biao.library.model.FileSegment;

/**
 * Deletes the stored segment with the same gallery, start and duration.
 */
public final class DeleteFileSegmentTask implements Runnable {

    public final MediaDao dao;
    public final FileSegment segment;

    public DeleteFileSegmentTask(MediaDao dao, FileSegment segment) {
        this.dao = dao;
        this.segment = segment;
    }

    @Override
    public void run() {
        dao.deleteFileSegment(segment);
    }
}
