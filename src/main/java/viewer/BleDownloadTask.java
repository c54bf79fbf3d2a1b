package viewer;

import com.teltenex.camera.wifi.activity.GalleryViewerActivity;

import app.device.api.DeviceApi;
import callback.DownloadCallback;
import zuo.biao.library.model.MediaVo;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ZLog;

/**
 * Downloads the item the viewer shows, on its own thread, into the gallery folder; the viewer set
 * fileNamePrefix and the folders before. Progress, end and failure go to the viewer's counters
 * and progress events, as for a download over Wi-Fi.
 */
public final class BleDownloadTask implements Runnable {
    public final GalleryViewerActivity viewer;

    public BleDownloadTask(GalleryViewerActivity viewer) {
        this.viewer = viewer;
    }

    @Override
    public void run() {
        MediaVo media = viewer.currentMedia;
        String url = media.getUrl();
        // The url ends in the file type, e.g. .../file/12/JPG gives "..._12-<uid>.jpg".
        String ext = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
        String fileName = viewer.fileNamePrefix + TimeUtil.formatDate(media.getDate(), "yyyyMMdd") + "_"
                + media.getId() + "-" + media.getUid() + "." + ext;
        viewer.downloadTotal = 1;
        viewer.downloadFinish = 0;
        viewer.downloadError = 0;
        viewer.downloadProgress = 0L;
        viewer.downloadSize = media.getSize() == null ? 0L : media.getSize().longValue();
        ZLog.d("GalleryViewerActivity", "download " + url + " as " + fileName);
        DeviceApi.downloadFile(url, fileName, null, new DownloadCallback() {
            @Override
            public void onDownloadProgress(int size) {
                viewer.onDownloadProgress(size);
            }

            @Override
            public void onDownloadFinish(String url, String fileName) {
                viewer.onDownloadFinish(url, fileName);
            }

            @Override
            public void onDownloadError(String url, String fileName) {
                viewer.onDownloadError(url, fileName);
            }
        });
    }
}
