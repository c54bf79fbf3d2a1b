/*
 * Handles the answer to the system write-access request made by downloadCurrentMedia, working
 * directly on the activity's download counters and pendingDownloads. On approval it counts the
 * items that have a URI, opens one progress window for all of them and schedules a download for
 * each. On refusal it deletes their MediaStore records.
 */
package com.teltenex.camera.wifi.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UriUtils;
import com.teltenex.camera.wifi.model.DownloadInfo;
import com.teltenex.camera.wifi.view.DownloadProgressWindow;

import java.io.File;
import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ZLog;

//系统授权写入相册后开始下载，拒绝则删除已创建的媒体记录
public final class WriteRequestCallback implements ActivityResultCallback<ActivityResult> {
    public final GalleryViewerActivity activity;

    public WriteRequestCallback(GalleryViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            GalleryViewerActivity viewerActivity = activity;
            // The counters are reset before counting, so the progress window covers only this
            // batch.
            viewerActivity.downloadTotal = 0;
            viewerActivity.downloadSize = 0L;
            viewerActivity.downloadFinish = 0;
            viewerActivity.downloadError = 0;
            viewerActivity.downloadProgress = 0L;
            if (Build.VERSION.SDK_INT >= 30) {
                for (DownloadInfo info : viewerActivity.pendingDownloads) {
                    Uri uri = info.uri;
                    if (uri != null) {
                        UriUtils.uri2File(uri);
                        // Only items with a URI are counted, which matches the items scheduled in
                        // the second loop.
                        activity.downloadTotal++;
                    }
                }
                GalleryViewerActivity viewerActivity1 = activity;
                int total = viewerActivity1.downloadTotal;
                if (total > 0) {
                    viewerActivity1.intent = DownloadProgressWindow.createIntent(viewerActivity1.context, total, 0L);
                    BaseActivity baseActivity = activity;
                    baseActivity.toActivity(baseActivity.intent, 100, false);
                }
                for (DownloadInfo info : activity.pendingDownloads) {
                    Uri uri = info.uri;
                    if (uri != null) {
                        File file = UriUtils.uri2File(uri);
                        // Each download is posted 500 ms later on the UI thread with the item, its
                        // resolved file and its URI.
                        ThreadUtils.runOnUiThreadDelayed(new GalleryDownloadTask(this, info, file, uri), 500L);
                    }
                }
                // The list is cleared after scheduling, so a later request starts with no leftover
                // items.
                activity.pendingDownloads.clear();
            }
        } else {
            ArrayList<Uri> list = new ArrayList<>();
            for (DownloadInfo info : activity.pendingDownloads) {
                list.add(info.uri);
                ZLog.d(new StringBuilder("DELETE:").append(info.uri).toString());
                try {
                    // Each record inserted before the request is deleted. A failure on one item is
                    // ignored so that the rest are still removed.
                    activity.context.getContentResolver().delete(info.uri, null, null);
                } catch (Exception e) {}
            }
            activity.pendingDownloads.clear();
        }
    }
}
