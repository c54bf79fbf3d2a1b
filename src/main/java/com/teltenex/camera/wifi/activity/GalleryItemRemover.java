package com.teltenex.camera.wifi.activity;

/**
 * Posted by the viewer once the system allowed deleting a file on the phone: drops the item from
 * the viewer's list and moves to its neighbour.
 */
public final class GalleryItemRemover implements Runnable {
    public final GalleryViewerActivity viewer;

    public GalleryItemRemover(GalleryViewerActivity viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void run() {
        viewer.onMediaDeleted();
    }
}
