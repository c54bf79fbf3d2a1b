package app.download2

import android.util.Log
import app.city.FileDownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import java.io.File
import java.util.Collections

class SingleDownloader(file: File, url: kotlin.String, fileName: kotlin.String) {

    private var task: DownloadTask? = null
    private val tag = "SingleDownload"

    fun start(listener: FileDownloadListener) {
        Log.d(tag, "start")

        // start does nothing when no task exists.
        task?.let {
            it.p = listener;
            // enqueue the task on the shared dispatcher under its lock
            val dispatcher: DownloadDispatcher = OkDownload.a().a
            // dispatcher.h is incremented before the locked section and decremented after it.
            dispatcher.h.incrementAndGet()
            synchronized(dispatcher) {
                Util.c("DownloadDispatcher", "enqueueLocked for single task: " + it)
                // The task is added only when both dispatcher.c and dispatcher.d return false for
                // it.
                if (!dispatcher.c(it) && !dispatcher.d(it)) {
                    val size = dispatcher.b.size
                    dispatcher.a(it)
                    // A size change means the task was added, and only then is the list re-sorted.
                    if (size != dispatcher.b.size) {
                        Collections.sort(dispatcher.b)
                    }
                }
            }
            dispatcher.h.decrementAndGet()
        }

    }

    init {
        val builder = DownloadTask.Builder(url, file)
        builder.c = fileName
        builder.b = 200
        builder.e = 1
        builder.d = false;
        // Built from the builder's fields after url, file and fileName are set.
        task = DownloadTask(url, builder.a, builder.b, builder.c, builder.d, builder.e)
    }

    companion object {

    }
}
