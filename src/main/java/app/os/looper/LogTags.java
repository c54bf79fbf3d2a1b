package app.os.looper;

/**
 * Log tag of the looper helpers.
 */
public final class LogTags {

    public static final String TAG = "Looper";

    private LogTags() {
    }
}
