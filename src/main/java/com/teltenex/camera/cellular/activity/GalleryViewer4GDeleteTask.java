/*
 * Runnable that sends a delete request for the gallery viewer's current media item. The item goes
 * in as a one-element id list with request code 403, and the result comes back through an
 * ApiCallback built on the viewer activity.
 */
package com.teltenex.camera.cellular.activity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import app.city.DeviceApi;

/**
 * Deletes the current gallery item of GalleryViewer4GActivity
 */
public final class GalleryViewer4GDeleteTask implements Runnable {

    public final GalleryViewer4GActivity.DeleteTask owner;

    public GalleryViewer4GDeleteTask(GalleryViewer4GActivity.DeleteTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        List<Long> galleryids = new ArrayList<>();
        galleryids.add(owner.outer.currentMedia.getId());
        DeviceApi.deleteRequest(galleryids, DeviceApi.getGalleryUrl(), 403, new ApiCallback(owner.outer));
    }
}
