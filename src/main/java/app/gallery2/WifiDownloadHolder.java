package app.gallery2;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to GalleryWifiFragment's media-store write request (writeRequestLauncher): it holds
 * the fragment whose downloads it starts, so that each DownloadProgressListener can count them
 * on that fragment. The fragment gives the body (onActivityResult) where it registers it.
 */
public abstract class WifiDownloadHolder implements ActivityResultCallback {
    public final GalleryWifiFragment fragment;

    public WifiDownloadHolder(GalleryWifiFragment fragment) {
        this.fragment = fragment;
    }
}
