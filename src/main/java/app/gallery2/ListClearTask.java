/*
 * Replaces the media list saved by AppDataManager with an empty one.
 */
package app.gallery2;

import app.city.AppDataManager;

import java.util.ArrayList;

public final class ListClearTask implements Runnable {
    @Override
    public final void run() {
        AppDataManager.getInstance().saveMediaList(new ArrayList<>());
    }
}
