package callback;

import java.io.File;

/**
 * End of a firmware download started through ApiClient.fileDownload / FileDownloadTask: the
 * request code (DeviceApi.CODE_DOWNLOAD_FIRMWARE) and the saved file, null when it failed early.
 */
public interface DownloadListener2 {
    void onDownloadFinished(int requestCode, File file);
}
