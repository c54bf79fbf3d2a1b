package callback;

/**
 * Progress and end of one file download (DeviceApi.downloadFile, the download threads, okdownload
 * through app.city.FileDownloadListener).
 */
public interface DownloadCallback {
    void onDownloadProgress(int size);

    void onDownloadFinish(String url, String fileName);

    void onDownloadError(String url, String fileName);
}
