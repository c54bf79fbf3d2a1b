package tasks;

/**
 * Handed to TrailCamRoomDataBase.databaseWriteExecutor by roomCallback when the gallery database
 * is first created. Its caller passes nothing in and the new tables start empty, so there is
 * nothing to fill.
 */
public final class DatabaseCreatedTask implements Runnable {

    @Override
    public void run() {
    }
}
