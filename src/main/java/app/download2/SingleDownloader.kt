/*
 * Wraps one okdownload task that fetches a URL into the given directory under the given file name.
 * The task is built once in init with one connection and progress callbacks at least 200 ms apart,
 * and it downloads again even when the file is already complete. start enqueues it.
 */
package app.download2

import android.util.Log
import app.city.FileDownloadListener
import com.liulishuo.okdownload.DownloadTask
import java.io.File

class SingleDownloader(file: File, url: kotlin.String, fileName: kotlin.String) {

    private var task: DownloadTask? = null
    private val tag = "SingleDownload"

    fun start(listener: FileDownloadListener) {
        Log.d(tag, "start")

        // enqueue runs the download asynchronously and reports to the listener. Each call enqueues
        // the same task object built in init.
        task?.enqueue(listener)
    }

    init {
        task = DownloadTask.Builder(url, file)
            .setFilename(fileName)
            .setMinIntervalMillisCallbackProcess(200)
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
            .build()
    }

    companion object {

    }
}
