/*
 * download validates its arguments, returning -1 when url or fileName is empty and 0 otherwise,
 * after creating File objects for the app cache path and, when given, savePath and discarding
 * them. defaultListener is an OkDownload DownloadListener whose callbacks each log only their own
 * name under the class tag.
 */
package zuo.biao.library.util

import android.util.Log
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.StringUtils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import java.io.File

class QueueDownload {
    private val tag = "QueueDownload"
    /**
     * StringUtils.isEmpty treats null and zero length as empty, so a url of "" returns -1 while a
     * fileName of " " passes and returns 0. savePath may be null.
     */
    fun download(url: String, fileName: String, savePath: String?): Int {
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(fileName)) {
            return (-1)
        }
        // only builds the target paths; no download is started here
        File(PathUtils.getInternalAppCachePath())
        (savePath)?.let { File(it) }
        return 0
    }

    /**
     * No callback reads its arguments, so task, block index, byte counts, response codes and
     * causes never reach the log, and lines from different tasks cannot be told apart.
     */
    val defaultListener: DownloadListener = object : DownloadListener {
        override fun taskStart(task: DownloadTask) {
            Log.d(tag, "taskStart")
        }

        override fun connectTrialStart(
            task: DownloadTask,
            requestHeaderFields: Map<String, List<String>>
        ) {
            Log.d(tag, "connectTrialStart")
        }

        override fun connectTrialEnd(
            task: DownloadTask,
            responseCode: Int,
            responseHeaderFields: Map<String, List<String>>
        ) {
            Log.d(tag, "connectTrialEnd")
        }

        override fun downloadFromBeginning(
            task: DownloadTask,
            info: BreakpointInfo,
            cause: ResumeFailedCause
        ) {
            Log.d(tag, "downloadFromBeginning")
        }

        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
            Log.d(tag, "downloadFromBreakpoint")
        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: Map<String, List<String>>
        ) {
            Log.d(tag, "connectStart")
        }

        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: Map<String, List<String>>
        ) {
            Log.d(tag, "connectEnd")
        }

        override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
            Log.d(tag, "fetchStart")
        }

        // Fired for each increment of bytes read, so it logs once per increment.
        override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
            Log.d(tag, "fetchProgress")
        }

        override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
            Log.d(tag, "fetchEnd")
        }

        // realCause may be null; neither it nor cause is logged.
        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: java.lang.Exception?) {
            Log.d(tag, "taskEnd")
        }
    }

}
