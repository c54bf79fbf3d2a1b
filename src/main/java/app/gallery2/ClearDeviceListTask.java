/*
 * Runnable that saves a new empty list as the media list through AppDataManager.
 */
package app.gallery2;

import app.city.AppDataManager;
import java.util.ArrayList;

public final class ClearDeviceListTask implements Runnable {

    public ClearDeviceListTask() {
    }

    @Override
    public final void run() {
        AppDataManager.getInstance().saveMediaList(new ArrayList<>());
    }
}
