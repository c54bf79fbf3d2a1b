package com.teltenex.camera.wifi.activity;

/**
 * Runnable that rebuilds the viewer's pages (refreshPages), on whatever thread runs it.
 */
public final class GalleryRefreshTask implements Runnable {
    public final GalleryViewerActivity activity;

    public GalleryRefreshTask(GalleryViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GalleryViewerActivity viewer = activity;
        viewer.refreshPages();
    }
}
