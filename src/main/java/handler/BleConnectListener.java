package handler;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the log files that expired: files last changed more than {@link #KEEP_SECONDS} before the
 * reference time. The application keeps one day of logs (ZLog save days 1).
 */
public final class BleConnectListener implements FileFilter {
    /** One day. */
    public static final long KEEP_SECONDS = 24L * 60 * 60;

    /** Reference time, in seconds since 1970. */
    public final long time;

    public BleConnectListener(long time) {
        this.time = time;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.lastModified() / 1000 < time - KEEP_SECONDS;
    }
}
