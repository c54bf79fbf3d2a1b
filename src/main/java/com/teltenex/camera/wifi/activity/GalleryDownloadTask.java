/*
 * Downloads one gallery item from the camera to a local file and content Uri, and reports the
 * outcome by updating counters held on owner.activity and posting them on the default EventBus.
 * run() hands the URL, the file's absolute path and the Uri to DeviceApi.downloadFile, and each of
 * the three callbacks changes one counter before posting. Because the counters live on the owner's
 * activity, tasks that share an owner add into the same totals.
 */
package com.teltenex.camera.wifi.activity;

import android.net.Uri;
import android.os.Build;
import app.device.api.DeviceApi;

import com.teltenex.camera.wifi.model.DownloadInfo;

import java.io.File;
import java.util.HashMap;

import org.simple.eventbus.EventBus;

import callback.DownloadCallback;

import zuo.biao.library.util.ZLog;

public final class GalleryDownloadTask implements Runnable {
    public final WriteRequestCallback owner;
    public final DownloadInfo downloadInfo;
    public final File targetFile;
    public final Uri targetUri;

    public GalleryDownloadTask(WriteRequestCallback owner, DownloadInfo info, File file, Uri uri) {
        this.owner = owner;
        this.downloadInfo = info;
        this.targetFile = file;
        this.targetUri = uri;
    }

    @Override
    public final void run() {
        String url = this.downloadInfo.url;
        // Each callback event reads the owner's counters afresh, so a listener sees the current
        // shared values rather than figures for this task alone.
        DeviceApi.downloadFile(url, this.targetFile.getAbsolutePath(), this.targetUri, new DownloadCallback() {
            @Override
            public final void onDownloadProgress(int bytes) {
                // Progress is a running byte sum. For example, chunks of 4096 and then 2048 bytes
                // raise downloadProgress by 6144 in total.
                GalleryDownloadTask.this.owner.activity.downloadProgress += (long) bytes;
                HashMap<String, Object> progress = new HashMap<>();
                progress.put("downloadError", GalleryDownloadTask.this.owner.activity.downloadError);
                progress.put("downloadFinish", GalleryDownloadTask.this.owner.activity.downloadFinish);
                progress.put("downloadTotal", GalleryDownloadTask.this.owner.activity.downloadTotal);
                progress.put("downloadProgress", GalleryDownloadTask.this.owner.activity.downloadProgress);
                progress.put("downloadSize", GalleryDownloadTask.this.owner.activity.downloadSize);
                EventBus.getDefault().post(progress, "GALLERY_TO_DOWNLOAD_PROGRESS");
            }

            @Override
            public final void onDownloadFinish(String uriPath, String fileName) {
                WriteRequestCallback downloadResultCallback = GalleryDownloadTask.this.owner;
                downloadResultCallback.activity.downloadFinish++;
                HashMap<String, Object> progress = new HashMap<>();
                progress.put("downloadError", Integer.valueOf(GalleryDownloadTask.this.owner.activity.downloadError));
                progress.put("downloadFinish", Integer.valueOf(GalleryDownloadTask.this.owner.activity.downloadFinish));
                progress.put("downloadTotal", Integer.valueOf(GalleryDownloadTask.this.owner.activity.downloadTotal));
                // In the finish event the progress and size slots carry file counts rather than
                // bytes. With 3 of 5 files done, downloadProgress is 3 and downloadSize is 5.
                progress.put("downloadProgress", Long.valueOf((long) GalleryDownloadTask.this.owner.activity.downloadFinish));
                progress.put("downloadSize", Long.valueOf((long) GalleryDownloadTask.this.owner.activity.downloadTotal));
                EventBus.getDefault().post(progress, "GALLERY_TO_DOWNLOAD_PROGRESS");
            }

            @Override
            public final void onDownloadError(String uripath, String error) {
                GalleryDownloadTask.this.owner.activity.downloadError++;

                // A failure posts only the value 1 under a separate tag; the counters are not sent
                // with it.
                EventBus.getDefault().post(1, "GALLERY_TO_DOWNLOAD_FAILED");
                ZLog.d("GalleryViewerActivity", "onDownloadError uripath=" + uripath + " filename=" + error);
                // On API 30 and above, the entry at uripath is removed through the
                // ContentResolver. Any exception from that delete is logged and dropped, so the
                // error callback itself never throws from here.
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        GalleryDownloadTask.this.owner.activity.context.getContentResolver().delete(Uri.parse(uripath), null, null);
                    } catch (Exception e) {
                        ZLog.e("ex:" + e);
                    }
                }
            }
        });
    }
}
