/*
 * Runs one background worker that downloads or copies files one at a time from a shared queue and
 * reports results through each task's DownloadCallback. Callers add tasks with enqueue. The run
 * loop polls about once a second and takes the head task. A url starting with "/" is copied from
 * local storage; any other url is fetched over HTTP into the app cache and then copied to the
 * target. The pendingTasks list is the lock shared by enqueue, the reset handler and the loop,
 * while resetFlag, set by an EventBus event, pauses the loop and stops a running transfer until
 * the next enqueue clears it.
 */
package app.download3;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import callback.DownloadCallback;

import app.city.ApiClient;

import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.ZLog;

public final class FileDownloadThread extends Thread {

    /**
     * Tasks are taken first-in first-out from index 0, and this list is also the monitor for every
     * access to itself.
     */
    public ArrayList<DownloadTask2> pendingTasks = new ArrayList<>();
    /**
     * Volatile because enqueue and the reset handler write it while the download thread reads it
     * mid-transfer without holding the lock.
     */
    public volatile boolean resetFlag = false;

    public static FileDownloadThread instance = null;

    public FileDownloadThread(){
        // Registration is what lets onEvent_reset receive the reset event as soon as an instance
        // exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Arguments are stored as given and only checked when the loop reaches the task; filepath is
     * used only below Android 11, filepathUri only from Android 11 on.
     */
    public void enqueue(final String url, final String filepath, final String fileName, Uri filepathUri, DownloadCallback listener){

        synchronized (pendingTasks){
            DownloadTask2 task = new DownloadTask2();
            task.listener = listener;
            task.fileName = fileName;
            task.requestCode = 2019;
            task.filepath = filepath;
            task.url = url;
            task.filepathUri = filepathUri;
            // Clearing the flag here is what resumes the loop, so a reset stays in force until the
            // next task is queued.
            resetFlag = false;
            pendingTasks.add(task);
        }
    }

    /**
     * The int argument is ignored; the flag is set before the queue is cleared so a transfer in
     * progress sees it and stops.
     */
    @Subscriber(tag = "FILEDOWNLOADBATCH_CLEARITEMS")
    public void onEvent_reset(int i){
        Log.d("TSS", "reset");
        synchronized (pendingTasks){
            resetFlag = true;
            Iterator<DownloadTask2> iterator = pendingTasks.iterator();
            while (iterator.hasNext()){
                DownloadTask2 item = iterator.next();
                // Detaches callbacks from the queued tasks; the loop skips any task whose listener
                // is null.
                item.listener = null;
            }
            pendingTasks.clear();
        }
    }

    @Override
    public void run() {

        super.run();

        while (true){

            int tasksCount = 0;
            synchronized (pendingTasks){
                tasksCount = pendingTasks.size();
            }

            // Sleeping one second while the queue is empty or a reset is in force makes the thread
            // poll rather than wait for a signal; an interrupt is only printed and the loop
            // carries on.
            if(resetFlag || tasksCount <= 0){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }

            DownloadTask2 task = null;

            synchronized (pendingTasks){
                // Emptiness is checked again under the lock because a reset may have cleared the
                // queue since the size was read.
                task = pendingTasks.isEmpty() ? null : pendingTasks.remove(0);
            }

            // Such tasks are dropped without any callback.
            if(task == null || task.listener == null){
                continue;
            }

            Context context = BaseApplication.instance;
            final String url = task.url;
            final String filepath = task.filepath;
            final String fileName = task.fileName;
            Uri filepathUri = task.filepathUri;
            final DownloadCallback listener = task.listener;

            Log.d("TSS", "download ..");

            if (StringUtils.isEmpty(url)) {
                continue;
            }

            boolean onlocal = url.startsWith("/");
            final okhttp3.Request request;
            OkHttpClient okHttpClient = null;


            if (!onlocal) {
                // Builds a client from the one ApiClient gives for this url, with retry on
                // connection failure, a 20 s read timeout and a 5 s connect timeout; the
                // Connection: close header asks the server not to keep the connection open.
                okHttpClient = ApiClient.getInstance().getClient(url);
                okHttpClient = okHttpClient.newBuilder().retryOnConnectionFailure(true)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .connectTimeout(5,TimeUnit.SECONDS).build();
                request = new okhttp3.Request.Builder().header("Connection","close").url(url).build();
            } else {
                request = null;
            }

            try {
                final File file;
                // Below Android 11 the target is filepath + "/" + fileName, and its directory is
                // created first; a failure reports onDownloadError with the Uri's path, or null,
                // and skips the task.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    try {
                        com.blankj.utilcode.util.FileUtils.createOrExistsDir(filepath);
                        file = new File(filepath+"/"+fileName);
                    }catch (Exception e){
                        ZLog.d("TSS", e.getMessage());

                        Uri uri = filepathUri;
                        String msg = null;
                        if(uri != null)
                            msg = uri.getPath();
                        Exception exception = new Exception("filePathUri is null");
                        listener.onDownloadError(msg, fileName);
                        continue;
                    }

                } else {
                    // Android 11 and later: the target file comes from the content Uri
                    if(filepathUri == null){
                        String msg = filepathUri == null?null:filepathUri.getPath();
                        Exception exception = new Exception("filePathUri is null");
                        listener.onDownloadError(msg, fileName);
                        continue;
                    }
                    ZLog.d("TSS", "cant delete filePathUri:"+filepathUri.toString());
                    // The content Uri is resolved to a File, then deleting its content entry is
                    // attempted and any failure from that is ignored.
                    file = UriUtils.uri2File(filepathUri);
                    try{
                        ContentResolver resolver = context.getContentResolver();
                        resolver.delete(filepathUri, null, null);
                    }catch (Exception e){
                    }
                }

                // An existing target counts as finished: the finish callback fires and a media
                // scan is requested without any transfer.
                if (file.exists()) {
                    listener.onDownloadFinish(url, fileName);

                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    continue;
                }

                // A missing source reports an error; otherwise the whole source length goes out as
                // one progress value before the copy, and a failed copy becomes an IOException
                // handled below.
                if (onlocal) {
                    File file2 = new File(url);
                    if (!file2.exists()) {
                        String msg = filepathUri == null?null:filepathUri.getPath();
                        Exception exception = new Exception("url is null");
                        listener.onDownloadError(msg, fileName);
                        continue;
                    }
                    long fileSize = com.blankj.utilcode.util.FileUtils.getFileLength(url);
                    listener.onDownloadProgress((int) fileSize);
                    if (!com.blankj.utilcode.util.FileUtils.copy(file2, file)) throw new IOException("copy failed");
                    listener.onDownloadFinish(url, fileName);
                } else {
                    // Remote data goes first to a cache file named after the target, replacing any
                    // old one, and is copied to the target only after the stream ends.
                    final String newPath = PathUtils.getInternalAppCachePath() + "/" + com.blankj.utilcode.util.FileUtils.getFileName(file);
                    FileUtils.createFileByDeleteOldFile(newPath);
                    File file2 = FileUtils.getFileByPath(newPath);
                    // The call runs synchronously on this thread; a non-2xx status is turned into
                    // an IOException so the error callback fires.
                    okhttp3.Response response = okHttpClient.newCall(request).execute();
                    BufferedSink sink = null;
                    try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    Source source = response.body().source();
                    sink = Okio.buffer(Okio.sink(file2));
                    Buffer buffer = sink.buffer();
                    long totalBytesRead = 0;
                    long bytesRead = 0;
                    long readBytes;
                    // Each round reads up to 8192 bytes into the sink's buffer and emits them to
                    // the cache file.
                    while ((readBytes = source.read(buffer, 8192)) != -1) {
                        // After a reset the partial cache file is not copied and no finish
                        // callback is sent.
                        if (resetFlag) {
                            Log.e("TSS", "resetFlag is true OR listener is null break");
                            break;
                        }
                        sink.emit();
                        totalBytesRead += readBytes;
                        bytesRead += readBytes;

                        // Progress is the byte count since the last report, not a running total,
                        // sent in steps of at least 100 KiB; with full 8192-byte reads the first
                        // report is 106496 bytes after 13 reads, then the counter restarts at
                        // zero.
                        if(bytesRead < 100 * 1024){
                            continue;
                        }
                        Log.d("TSS", "totalBytesRead:"+totalBytesRead);
                        listener.onDownloadProgress((int) bytesRead);
                        bytesRead = 0;
                    }
                    // Only a stream read to its end without a reset sends the remaining unreported
                    // bytes (under 100 KiB), copies the cache file to the target and reports
                    // finish.
                    if (readBytes == -1 && !resetFlag) {
                        listener.onDownloadProgress((int) bytesRead);
                        if (!com.blankj.utilcode.util.FileUtils.copy(file2, file)) throw new IOException("copy failed");
                        listener.onDownloadFinish(url, fileName);
                    }
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    sink.flush();
                    sink.close();
                    source.close();
                    } finally {
                        // Runs on every path, including the early HTTP error, so the response is
                        // always closed.
                        response.close();
                        if (sink != null) {
                            sink.close();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("TSS", "FileDownloadBatch e1:" + e.getMessage());
                String msg = filepathUri == null?null:filepathUri.getPath();
                listener.onDownloadError(msg, fileName);
            } catch (Exception e) {
                Log.d("TSS", "e:" + e);
                String msg = filepathUri == null?null:filepathUri.getPath();
                listener.onDownloadError(msg, fileName);
            }

            if (!onlocal) {
                // After each remote task the client's dispatcher executor is shut down and its
                // pooled connections are evicted.
                okHttpClient.dispatcher().executorService().shutdown();
                okHttpClient.connectionPool().evictAll();
            }

            Log.d("TSS", url + " download success");

        }

    }

    /**
     * Mutable holder for one queued request; enqueue always sets requestCode to 2019 and the loop
     * never reads it.
     */
    public final class DownloadTask2 {
        public String fileName;
        public String filepath;
        public Uri filepathUri;
        public String url;
        public int requestCode;
        public DownloadCallback listener;
    }

}
