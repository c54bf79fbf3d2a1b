package com.teltenex.camera.wifi.activity;

/**
 * Runnable that calls refreshGallery on the callback's viewer, on whatever thread runs it.
 */
public final class GalleryRefreshTask implements Runnable {
    public final GalleryViewerActivity.RefreshCallback activity;

    public GalleryRefreshTask(GalleryViewerActivity.RefreshCallback activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GalleryViewerActivity viewer = activity.viewer;
        viewer.refreshGallery();
    }
}
