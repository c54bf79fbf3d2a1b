/*
 * Turns download callbacks into progress events. Each callback updates counters kept on the
 * owner's fragment and posts a snapshot map on the EventBus tag GALLERY_TO_DOWNLOAD_PROGRESS. Once
 * the error count reaches the total, it posts GALLERY_TO_DOWNLOAD_FAILED instead. The fragment
 * counters are shared state; this listener only adds to them and never resets them.
 */
package app.gallery2;

import android.net.Uri;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import callback.DownloadCallback;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.ZLog;

// 下载进度
public final class DownloadProgressListener implements DownloadCallback {
    public final WifiDownloadHolder owner;

    public DownloadProgressListener(WifiDownloadHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadProgress(final int progress) {
        // Progress is accumulated rather than replaced: callbacks of 30 and then 20 leave
        // downloadProgress 50 higher than before.
        owner.fragment.downloadProgress = owner.fragment.downloadProgress + progress;
        // 通过EventBus通知下载进度
        Map<String, Object> map = new HashMap<>();
        map.put("downloadError", owner.fragment.downloadError);
        map.put("downloadFinish", owner.fragment.downloadFinished);
        map.put("downloadTotal", owner.fragment.downloadTotal);
        map.put("downloadProgress", owner.fragment.downloadProgress);
        map.put("downloadSize", owner.fragment.downloadSize);
        EventBus.getDefault().post(map, "GALLERY_TO_DOWNLOAD_PROGRESS");
        ZLog.d("GalleryWifiFragment", "onDownloadProgress " + JSON.toJSONString(map));
    }

    @Override
    public void onDownloadFinish(String uripath, String filename) {
        owner.fragment.downloadFinished++;
        // 通过EventBus通知下载进度，按文件数计算
        Map<String, Object> map = new HashMap<>();
        map.put("downloadError", owner.fragment.downloadError);
        map.put("downloadFinish", owner.fragment.downloadFinished);
        map.put("downloadTotal", owner.fragment.downloadTotal);
        // Here progress and size are file counts, not the accumulated downloadProgress and
        // downloadSize fields. With 3 of 5 files finished, the map carries downloadProgress 3 and
        // downloadSize 5.
        map.put("downloadProgress", (long) owner.fragment.downloadFinished);
        map.put("downloadSize", (long) owner.fragment.downloadTotal);
        EventBus.getDefault().post(map, "GALLERY_TO_DOWNLOAD_PROGRESS");
        ZLog.d("GalleryWifiFragment", "onDownload " + JSON.toJSONString(map));
    }

    @Override
    public void onDownloadError(String uripath, String filename) {
        owner.fragment.downloadError++;
        // The failure event fires only when the error count reaches downloadTotal, for example on
        // the 5th error out of 5 files. Earlier errors only increment the counter. When
        // downloadTotal is 0, the first error already qualifies.
        if (owner.fragment.downloadError >= owner.fragment.downloadTotal) {
            EventBus.getDefault().post(Integer.valueOf(1), "GALLERY_TO_DOWNLOAD_FAILED");
            ZLog.d("GalleryWifiFragment", "onDownloadError uripath=" + uripath + " filename=" + filename);
            // Deleting by content Uri is attempted only on Android 11 (API 30) and above, and only
            // for the file whose error triggered the failure event. Resolver exceptions are logged
            // and not rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 删除下载失败的文件
                try {
                    owner.fragment.context.getContentResolver().delete(Uri.parse(uripath), null, null);
                } catch (Exception ex) {
                    ZLog.e("ex:" + ex.getMessage());
                }
            }
        }
    }
}
