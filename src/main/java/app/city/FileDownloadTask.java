/*
 * Downloads one address to saveDir/fileName as an AsyncTask and hands the saved File to a
 * DownloadListener2. doInBackground gets an OkHttp client from ApiClient and streams the response
 * body to disk in 2048-byte chunks. It returns null on success or the caught Exception on failure.
 * onPostExecute then reports the fixed result code and outputFile, which is null after a failure.
 */
package app.city;

import android.os.AsyncTask;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import callback.DownloadListener2;

import zuo.biao.library.util.Log;

public final class FileDownloadTask extends AsyncTask<Void, Void, Exception> {
    public final ApiClient apiClient;
    public final String url;
    public final String saveDir;
    public final String fileName;
    public final DownloadListener2 listener;
    public final int resultCode;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask runs onPostExecute only after
     * doInBackground has returned.
     */
    public File outputFile;

    public FileDownloadTask(ApiClient httpTaskHelper, String url, String saveDir, String fileName, DownloadListener2 downloadListener) {
        this.apiClient = httpTaskHelper;
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.listener = downloadListener;
        // 2025 equals DeviceApi.CODE_DOWNLOAD_FIRMWARE, so the listener gets this code whatever
        // address was downloaded.
        this.resultCode = 2025;
    }

    @Override
    public final Exception doInBackground(Void... params) {
        Exception exception;
        ResponseBody body = null;
        FileOutputStream fileOutputStream = null;
        try {
            // If createClient returns null, no request is made and the null-client Exception below
            // is returned.
            OkHttpClient client = this.apiClient.createClient(this.url);
            if (client != null) {
                // The client is stored in a static ApiClient field, so the task that ran most
                // recently replaces the one stored before. The call is tagged with
                // ApiClient.TAG_DOWNLOAD.
                ApiClient.downloadClient = client;
                Response response = client.newCall(new Request.Builder().url(this.url)
                        .addHeader("app_userid", "" + AppDataManager.getInstance().getCurrentUserId())
                        .tag(ApiClient.TAG_DOWNLOAD).build()).execute();
                body = response.body();
                // A non-2xx status throws before anything is written, so an error page never lands
                // in the output file.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                InputStream byteStream = body.byteStream();
                // OkHttp gives -1 when the length is unknown. The value is only logged and does
                // not limit the loop.
                long contentLength = body.contentLength();
                File dir = new File(this.saveDir);
                if (!dir.mkdirs()) {
                    dir.createNewFile();
                }
                dir.getAbsolutePath();
                this.outputFile = new File(dir, this.fileName);
                // FileOutputStream replaces any existing file with the same name.
                fileOutputStream = new FileOutputStream(this.outputFile);
                long downloaded = 0L;
                byte[] buffer = new byte[2048];
                while (true) {
                    int read = byteStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                    downloaded += read;
                }
                fileOutputStream.flush();
                // The stream is closed here and again in finally. Closing a FileOutputStream a
                // second time does nothing.
                fileOutputStream.close();
                Log.d("TSS", "Aws download success Total=" + contentLength + "  Downloaded sum = " + downloaded);
                return null;
            }
            exception = new Exception("TSS.post  AsyncTask.doInBackground  client == null >> return;");
        } catch (Exception e) {
            exception = e;
            // A file cut off midway is dropped, so it is neither handed on nor reused as whole.
            if (this.outputFile != null) {
                this.outputFile.delete();
                this.outputFile = null;
            }
            // Each failure, including a null client, is reported to ApiClient before the exception
            // is returned.
            this.apiClient.onDownloadError();
            Log.e("TSS", "Aws download error!  AsyncTask.doInBackground  try {  result = getResponseJson(...} catch (Exception e) {\n"
                    + exception.getMessage());
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(body);
        }
        return exception;
    }

    /**
     * Swallowing IOException keeps cleanup in finally from replacing the exception that
     * doInBackground returns.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void onPostExecute(Exception exception) {
        super.onPostExecute(exception);
        DownloadListener2 downloadListener = this.listener;
        if (downloadListener != null) {
            // Called on success and on failure alike; after a failure outputFile is null.
            downloadListener.onDownloadFinished(this.resultCode, this.outputFile);
        }
    }
}
