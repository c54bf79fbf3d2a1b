/*
 * Runnable that waits 100 ms, then posts the progress map on the event bus under the
 * download-progress tag; an interrupted sleep is ignored and the post still happens.
 */
package app.gallery;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public final class ProgressPostTask implements Runnable {
    public final Map progress;

    public ProgressPostTask(HashMap progress) {
        this.progress = progress;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
        } catch (Exception e) {

        }
        EventBus.getDefault().post(progress, "GALLERY_TO_DOWNLOAD_PROGRESS");
    }
}
