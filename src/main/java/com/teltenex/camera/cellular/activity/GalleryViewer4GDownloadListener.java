/*
 * Download callback for the 4G gallery viewer. It keeps the viewer's running counters up to date
 * and posts a snapshot of them on the EventBus under GALLERY_TO_DOWNLOAD_PROGRESS, or a failure
 * signal under GALLERY_TO_DOWNLOAD_FAILED. Every counter lives on the activity reached through
 * owner.outer, so several listeners add to the same totals.
 */
package com.teltenex.camera.cellular.activity;

import android.net.Uri;
import android.os.Build;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import callback.DownloadCallback;

import zuo.biao.library.util.ZLog;

/**
 * Posts the download progress of GalleryViewer4GActivity to the EventBus
 */
public final class GalleryViewer4GDownloadListener implements DownloadCallback {

    public final GalleryViewer4GActivity.DownloadTask owner;

    public GalleryViewer4GDownloadListener(GalleryViewer4GActivity.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onDownloadProgress(int total) {
        // Each reported amount is added to the shared progress counter; the posted map carries the
        // accumulated value, not this single increment.
        owner.outer.downloadProgress += total;

        Map<String, Object> progressMap = new HashMap<>();
        progressMap.put("downloadError", owner.outer.downloadError);
        progressMap.put("downloadFinish", owner.outer.downloadFinish);
        progressMap.put("downloadTotal", owner.outer.downloadTotal);
        progressMap.put("downloadProgress", owner.outer.downloadProgress);
        progressMap.put("downloadSize", owner.outer.downloadSize);
        EventBus.getDefault().post(progressMap, "GALLERY_TO_DOWNLOAD_PROGRESS");
    }

    @Override
    public final void onDownloadFinish(String filePath, String fileName) {
        owner.outer.downloadFinish += 1;

        Map<String, Object> progressMap = new HashMap<>();
        progressMap.put("downloadError", owner.outer.downloadError);
        progressMap.put("downloadFinish", owner.outer.downloadFinish);
        progressMap.put("downloadTotal", owner.outer.downloadTotal);
        // On finish, the progress pair switches to file counts: with 2 of 5 files done, progress
        // is 2 and size is 5. Multiplying by 1L makes both values longs, the same type as the
        // byte-based values.
        progressMap.put("downloadProgress", owner.outer.downloadFinish * 1l);
        progressMap.put("downloadSize", owner.outer.downloadTotal * 1l);
        EventBus.getDefault().post(progressMap, "GALLERY_TO_DOWNLOAD_PROGRESS");
    }

    @Override
    public final void onDownloadError(String filePath, String fileName) {
        owner.outer.downloadError += 1;

        EventBus.getDefault().post(1, "GALLERY_TO_DOWNLOAD_FAILED");
        ZLog.d("GalleryViewerActivity", "onDownloadError uripath=" + filePath + " filename=" + fileName);

        // From Android 11 (API 30) on, the entry named by filePath is deleted through the content
        // resolver; any exception there is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                owner.outer.context.getContentResolver().delete(Uri.parse(filePath), null, null);
            } catch (Exception e) {
                ZLog.e("ex:" + e);
            }
        }
    }
}
