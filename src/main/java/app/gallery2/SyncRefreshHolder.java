package app.gallery2;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to GalleryWifiFragment's system delete request (deleteRequestLauncher): it holds the
 * fragment that AutoRefreshRunnable refreshes afterwards. The fragment gives the body
 * (onActivityResult) where it registers it.
 */
public abstract class SyncRefreshHolder implements ActivityResultCallback {
    public final GalleryWifiFragment fragment;

    public SyncRefreshHolder(GalleryWifiFragment fragment) {
        this.fragment = fragment;
    }
}
