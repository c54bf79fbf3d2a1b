/*
 * Runnable that calls refresh() on the gallery viewer activity reached through its RefreshTask
 * owner, so a refresh can run wherever a Runnable is accepted.
 */
package com.teltenex.camera.cellular.activity;

/**
 * Refreshes GalleryViewerActivity
 */
public final class GalleryViewerRefreshTask implements Runnable {

    public final GalleryViewerActivity.RefreshTask owner;

    public GalleryViewerRefreshTask(GalleryViewerActivity.RefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.outer.refresh();
    }
}
