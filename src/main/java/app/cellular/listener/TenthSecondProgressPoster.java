/*
 * Waits 100 ms on the running thread, then posts the stored map to the default EventBus under
 * "GALLERY_TO_DOWNLOAD_PROGRESS". An interrupted sleep is swallowed and the post goes out sooner.
 */
package app.cellular.listener;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public final class TenthSecondProgressPoster implements Runnable {
    public final Map eventData;

    public TenthSecondProgressPoster(HashMap eventData) {
        this.eventData = eventData;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(100L);
        } catch (Exception e) {}
        EventBus.getDefault().post(eventData, "GALLERY_TO_DOWNLOAD_PROGRESS");
    }
}
