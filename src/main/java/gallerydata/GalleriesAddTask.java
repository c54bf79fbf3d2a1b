package gallerydata;

import app.data.dao.MediaDao;

import java.util.List;

import zuo.biao.library.model.Gallery;

/**
 * Adds newer galleries to the stored ones, replacing any with the same key.
 */
public final class GalleriesAddTask implements Runnable {

    public final MediaDao dao;
    public final List<Gallery> galleries;

    public GalleriesAddTask(MediaDao dao, List<Gallery> galleries) {
        this.dao = dao;
        this.galleries = galleries;
    }

    @Override
    public void run() {
        dao.insertGalleries(galleries);
    }
}
