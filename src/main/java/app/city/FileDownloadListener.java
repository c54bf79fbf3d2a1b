/*
 * Forwards OkDownload lifecycle events for one download task to a DownloadCallback. OkDownload
 * calls these methods from taskStart through the connect and fetch events to taskEnd. The connect
 * and breakpoint events are ignored, and start, progress and fetch-end are only logged under the
 * "TSS" tag. Only taskEnd reaches the callback, passing the task URL and the fileName supplied at
 * construction.
 */
package app.city;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

import callback.DownloadCallback;

import zuo.biao.library.util.ZLog;

public final class FileDownloadListener implements DownloadListener {
    /**
     * May be null; taskEnd then only logs.
     */
    public final DownloadCallback callback;
    /**
     * Reported to the callback on completion in place of task.getFilename(), which appears only in
     * log lines.
     */
    public final String fileName;

    public FileDownloadListener(DownloadCallback callback, String fileName) {
        this.callback = callback;
        this.fileName = fileName;
    }

    public final void taskStart(DownloadTask task) {
        ZLog.d("TSS", "downloadFileToGalleryV2 - taskStart - " + task.getFilename());
    }

    public final void connectTrialStart(DownloadTask task, Map<String, List<String>> map) {
    }

    public final void connectTrialEnd(DownloadTask task, int code, Map<String, List<String>> map) {
    }

    public final void downloadFromBeginning(DownloadTask task, BreakpointInfo breakpointInfo, ResumeFailedCause cause) {
    }

    public final void downloadFromBreakpoint(DownloadTask task, BreakpointInfo breakpointInfo) {
    }

    public final void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> map) {
    }

    public final void connectEnd(DownloadTask task, int blockIndex, int code, Map<String, List<String>> map) {
    }

    public final void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
    }

    /**
     * Logs each chunk as it arrives; no running total is kept, so the log shows per-call byte
     * counts for the given block.
     */
    public final void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        ZLog.d("TSS", "downloadFileToGalleryV2 - fetchProgress - " + task.getFilename() + " increaseBytes:" + increaseBytes);
    }

    public final void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
        ZLog.d("TSS", "downloadFileToGalleryV2 - fetchEnd - " + task.getFilename() + " contentLength:" + contentLength);
    }

    /**
     * OkDownload calls taskEnd for every end cause, including errors and cancellation. cause is
     * checked, so onDownloadFinish runs only when the download completed. A null callback
     * is skipped.
     */
    public final void taskEnd(DownloadTask task, EndCause cause, Exception exception) {
        ZLog.d("TSS", "downloadFileToGalleryV2 - taskEnd - " + task.getFilename());
        // Read once into a local so the null check and the call use the same reference.
        DownloadCallback downloadCallback = this.callback;
        if (downloadCallback != null && cause == EndCause.COMPLETED) {
            downloadCallback.onDownloadFinish(task.getUrl(), this.fileName);
        }
    }
}
