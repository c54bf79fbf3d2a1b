/*
 * Packs a deletion by id into a Runnable; run hands the id list, as given at construction, to the
 * DAO in one call.
 */
package gallerydata;

import app.data.dao.MediaDao;

import java.util.List;

/**
 * Deletes the stored galleries with these ids.
 */
public final class GalleryDeleteTask implements Runnable {

    public final MediaDao dao;
    public final List<Long> ids;

    public GalleryDeleteTask(MediaDao dao, List<Long> ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public void run() {
        dao.deleteGalleries(ids);
    }
}
