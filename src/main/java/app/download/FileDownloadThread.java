/*
 * Works through queued download jobs one at a time on its own thread, writing each to a
 * destination file and reporting progress, completion or error to the job's DownloadCallback.
 * enqueue and the event-bus reset share the tasks list with the worker under that list's lock. A
 * reset detaches listeners, empties the queue and raises resetFlag, which stops new jobs from
 * being taken and cuts an active HTTP transfer until the next enqueue lowers it. URLs that do not
 * start with a slash are fetched over HTTP into an app cache file and then copied; other URLs are
 * read as local paths and copied directly.
 */
package app.download;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
    public static FileDownloadThread instance;
    /**
     * Pending jobs in FIFO order; every read or change of this list locks on the list, since
     * enqueue and reset may run on threads other than the worker.
     */
    public ArrayList<DownloadTask2> tasks = new ArrayList<>();
    /**
     * Volatile, so the worker sees a reset without taking the lock; while it is true no jobs are
     * taken, and the HTTP read loop stops at its next chunk.
     */
    public volatile boolean resetFlag = false;


    /**
     * One queued job: the source url, which is either remote or a local path, the destination as a
     * directory plus file name or as a content Uri, and the callback to notify.
     */
    public final class DownloadTask2 {
        public Uri filepathUri;
        public String filepath;
        public String fileName;
        public int requestCode;
        public DownloadCallback listener;
        public String url;
    }


    /**
     * Registers with the EventBus so that onEvent_reset can receive the clear-items event; the
     * worker loop runs only after start() is called.
     */
    public FileDownloadThread() {
        super();
        EventBus.getDefault().register(this);
    }


    /**
     * Adds the job under the lock and lowers resetFlag, so an enqueue made after a reset also
     * resumes the jobs still queued.
     */
    public void enqueue(String url, String filepath, String fileName, Uri filepathUri, DownloadCallback listener) {
        synchronized (tasks) {
            DownloadTask2 task = new DownloadTask2();
            task.listener = listener;
            task.fileName = fileName;
            task.requestCode = 2019;
            task.filepath = filepath;
            task.url = url;
            task.filepathUri = filepathUri;
            resetFlag = false;
            tasks.add(task);
        }

    }


    /*
    * 事件总线 */
    @Subscriber(tag = "FILEDOWNLOADBATCH_CLEARITEMS") // 清除 列表item
    public void onEvent_reset(int act) {
        Log.d("TSS", "reset");
        // Raising the flag and emptying the queue under one lock means the worker's next check
        // finds no work. A job the worker has already taken keeps its own local listener
        // reference, so only the flag stops that job mid-transfer.
        synchronized (tasks) {
            resetFlag = true;
            for (DownloadTask2 task : tasks) task.listener = null;
            tasks.clear();
        }
    }

    @Override
    public void run() {
        // With no Runnable passed to the constructor, Thread.run does nothing, so all the work is
        // in the loop below.
        super.run();
        // The loop never exits; when idle or reset it sleeps one second between checks.
        while (true) {
            int tasks_size = 0;
            synchronized (tasks) {
                tasks_size = tasks.size();
            }
            // A job is taken only when there is no reset and the queue is non-empty; otherwise the
            // else branch sleeps for 1000 ms.
            if (!resetFlag && tasks_size > 0) {
                DownloadTask2 task = null;
                synchronized (tasks) {
                    // Emptiness is checked again because a reset can clear the list between the
                    // two locked sections.
                    task = tasks.isEmpty() ? null : tasks.remove(0);
                }
                if(task == null )continue;
                DownloadCallback listener = task.listener;
                // Jobs with no listener are dropped without any callback.
                if (listener == null) continue;
                // BaseApplication.instance must be set before jobs run; it supplies the content
                // resolver and sends the media-scan broadcasts.
                Context context = BaseApplication.instance;
                String url = task.url;
                String filepath = task.filepath;
                String fileName = task.fileName;
                Uri filepathUri = task.filepathUri;
                Log.d("TSS","download ..");


                // An empty url skips the job with no error callback.
                if(StringUtils.isEmpty(url))continue;
                // A leading slash marks a local file path; any other url goes through HTTP.
                if(! url.startsWith("/")) {
                    ApiClient apiClient = ApiClient.getInstance();
                    OkHttpClient mOkHttpClient = apiClient. getClient(url);
                    // The client built for this job adds retry on connection failure, a 20 s read
                    // timeout and a 5 s connect timeout to the client ApiClient returns for this
                    // url.
                    OkHttpClient.Builder okHttpClientBuilder = mOkHttpClient.newBuilder();
                    okHttpClientBuilder.retryOnConnectionFailure(true);
                    okHttpClientBuilder.readTimeout(20L, TimeUnit.SECONDS);
                    okHttpClientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
                    mOkHttpClient = okHttpClientBuilder.build();
                    // The Connection: close header asks the server not to keep the connection
                    // alive after this request.
                    Request request = new Request.Builder()
                            .header("Connection", "close")
                            .url(url)
                            .build();

                    Source source = null;
                    BufferedSink sink = null;
                    try {
                        File produceFile = null;
                        // On Android R and later the destination is a content Uri. It is turned
                        // into a File for the existence check, copy and media scan, then its entry
                        // is deleted through the ContentResolver, with any delete failure ignored.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // A missing Uri on R or later fails the job, passing a null path to
                            // onDownloadError.
                            if (filepathUri == null) {
                                Exception e = new Exception("filePathUri is null");
                                String filePathUri = filepathUri == null ? null:filepathUri.getPath();
                                listener.onDownloadError(filePathUri, fileName);
                                continue;
                            }

                            ZLog.d("TSS", "cant delete filePathUri:" + filepathUri.toString());
                            produceFile = UriUtils.uri2File(filepathUri);
                            try {
                                ContentResolver resolver;
                                resolver = context.getContentResolver();
                                resolver.delete(filepathUri, null, null);
                            } catch (Exception e) {
                            }
                        } else {
                            // Before R, the directory is created if needed, and the target becomes
                            // filepath/fileName; an exception from that step fails the job.
                            try {
                                FileUtils.createOrExistsDir(filepath);
                            } catch (Exception e) {
                                ZLog.d("TSS", e.getMessage());
                                String filePathUri = filepathUri == null ? null:filepathUri.getPath();
                                Exception exception = new Exception("filePathUri is null");
                                listener.onDownloadError(filePathUri, fileName);
                                continue;
                            }
                            produceFile = new File(filepath + "/" + fileName);
                        }

                        // An existing destination file is reported as finished without
                        // downloading, and a media-scan broadcast is still sent for it.
                        if (produceFile.exists()) { //目录已经有此文件
                            listener.onDownloadFinish(url, fileName);
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(produceFile);
                            mediaScanIntent.setData(contentUri);
                            context.sendBroadcast(mediaScanIntent);
                            continue;
                        }

                        // The body is first written to a cache file of the same name, which is
                        // deleted and recreated here, so a partial transfer never reaches the
                        // destination; the copy happens only after a complete read.
                        String tempFilepath = PathUtils.getInternalAppCachePath() + "/" + FileUtils.getFileName(produceFile);
                        FileUtils.createFileByDeleteOldFile(tempFilepath);
                        File tempFile = FileUtils.getFileByPath(tempFilepath);

                        Response response = mOkHttpClient.newCall(request).execute();

                        // Taking the source before the status check means the finally block still
                        // closes it when a non-2xx status throws.
                        source = response.body().source();
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        sink = Okio.buffer(Okio.sink(tempFile));
                        // Each read of up to 8 KB goes straight into the sink's own buffer, and
                        // emit then pushes it to the cache file.
                        Buffer sinkBuffer = sink.buffer();
                        long bytesRead;
                        long totalBytesRead = 0;
                        // Progress is reported as deltas rather than totals: each callback passes
                        // the bytes read since the last one, once at least 102400 have built up.
                        // If every read returns 8192 bytes, the first callback comes after 13
                        // reads, with 106496.
                        long DOWN_SIZE = 1024 * 100;
                        long chunkBytesRead = 0;
                        while( (bytesRead = source.read(sinkBuffer, 8 * 1024)) != -1){
                            // A reset breaks out mid-transfer; the partial cache file is then not
                            // copied, and neither a finish nor an error callback is made.
                            if (resetFlag) {
                                Log.e("TSS", "resetFlag is true OR listener is null break");
                                break;
                            }
                            sink.emit();
                            totalBytesRead += bytesRead;
                            chunkBytesRead += bytesRead;

                            // 每累计 100KB 回调一次进度
                            if (chunkBytesRead >= DOWN_SIZE) {
                                Log.d("TSS", "totalBytesRead:" + totalBytesRead);
                                listener.onDownloadProgress((int) chunkBytesRead);
                                chunkBytesRead = 0;
                            }
                        }
                        // Only a complete read with no reset sends the leftover delta, copies the
                        // cache file to the destination and reports finish; a failed copy throws
                        // and is reported as an error.
                        if (!resetFlag && bytesRead == -1) {
                            listener.onDownloadProgress((int) chunkBytesRead);
                            if (!FileUtils.copy(tempFile, produceFile)) throw new IOException("copy failed");
                            listener.onDownloadFinish(url,fileName);
                        }
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(produceFile);
                        mediaScanIntent.setData(contentUri);
                        context.sendBroadcast(mediaScanIntent);
                        sink.flush();
                        sink.close();
                        source.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        Log.d("TSS", "FileDownloadBatch e1:" + e1.getMessage());
                        String filePathUri = filepathUri == null ? null:filepathUri.getPath();
                        listener.onDownloadError(filePathUri, fileName);
                    } catch (Exception e) {
                        Log.d("TSS", "e:" + e);
                        listener.onDownloadError(filepathUri == null ? null:filepathUri.getPath(), fileName);
                    } finally {
                        // closeIOQuietly skips null entries and ignores close errors, so it can
                        // run after the explicit closes above and after any failure.
                        CloseUtils.closeIOQuietly(sink, source);
                    }
                    // After each HTTP job, the client's dispatcher executor is shut down and the
                    // connections in its pool are evicted.
                    if(! url.startsWith("/")) {
                        mOkHttpClient.dispatcher().executorService().shutdown();
                        mOkHttpClient.connectionPool().evictAll(); // 清除连接池
                    }
                    Log.d("TSS",url + " download success");
                } else { //既存在 目录文件

                    // For a local path, the destination is prepared and checked for an existing
                    // file exactly as in the HTTP branch, then the source file is copied directly
                    // instead of fetched.
                    try {
                        File produceFile = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (filepathUri == null) {
                                Exception e = new Exception("filePathUri is null");
                                String filePathUri = filepathUri == null ? null:filepathUri.getPath();
                                listener.onDownloadError(filePathUri, fileName);
                                continue;
                            }
                            ZLog.d("TSS", "cant delete filePathUri:" + filepathUri.toString());
                            produceFile = UriUtils.uri2File(filepathUri);
                            try {
                                ContentResolver resolver;
                                resolver = context.getContentResolver();
                                resolver.delete(filepathUri, null, null);
                            } catch (Exception e) {

                            }
                        } else {
                            try {
                                FileUtils.createOrExistsDir(filepath);
                            } catch (Exception e) {
                                ZLog.d("TSS", e.getMessage());
                                String filePathUri = filepathUri == null ? null:filepathUri.getPath();
                                Exception exception = new Exception("filePathUri is null");
                                listener.onDownloadError(filePathUri, fileName);
                                continue;
                            }
                            produceFile = new File(filepath + "/" + fileName);
                        }

                        if (produceFile.exists()) { //目录已经有此文件
                            listener.onDownloadFinish(url, fileName);
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(produceFile);
                            mediaScanIntent.setData(contentUri);
                            context.sendBroadcast(mediaScanIntent);
                            continue;
                        }


                        // The url is read as a file path; a missing source fails the job through
                        // onDownloadError.
                        File sourceFile = new File(url);
                        if ((!sourceFile.exists())) {
                            String filePathUri = filepathUri == null ? null:filepathUri.getPath();
                            Exception exception = new Exception("url is null");
                            listener.onDownloadError(filePathUri, fileName);
                            continue;
                        }


                        // The whole file size is sent as a single progress delta before the copy;
                        // the int cast wraps for files of 2 GiB or more.
                        int sourceSize = (int) FileUtils.getFileLength(url);
                        listener.onDownloadProgress(sourceSize);
                        // A failed copy throws an IOException, which the catch below turns into
                        // onDownloadError, so finish is reported only after a successful copy.
                        if (!FileUtils.copy(sourceFile, produceFile)) throw new IOException("copy failed");
                        listener.onDownloadFinish(url,fileName);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        Log.d("TSS", "FileDownloadBatch e1:" + e1.getMessage());
                        String filePathUri = filepathUri == null ? null:filepathUri.getPath();
                        listener.onDownloadError(filePathUri, fileName);
                    } catch (Exception e) {
                        Log.d("TSS", "e:" + e);
                        listener.onDownloadError(filepathUri == null ? null:filepathUri.getPath(), fileName);
                    }
                    Log.d("TSS",url + " download success");
                }


            }else {
                // Idle wait that checks the queue again once a second; an interrupt is only
                // printed, so the loop keeps running.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
