/*
 * Wraps the DAO's delete-by-ids call in a Runnable; the DAO and the id list are fixed at
 * construction, and run makes that one call.
 */
package repository;

import app.data.dao.MediaDao;

import java.util.List;

/**
 * Deletes the stored galleries with these ids.
 */
public final class DeleteGalleriesTask implements Runnable {

    public final MediaDao dao;
    public final List<Long> ids;

    public DeleteGalleriesTask(MediaDao dao, List<Long> ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public void run() {
        dao.deleteGalleries(ids);
    }
}
