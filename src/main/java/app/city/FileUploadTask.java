/*
 * Uploads the first file of a list as a raw application/octet-stream POST on an AsyncTask worker
 * and reports the outcome on the main thread. doInBackground gets an OkHttpClient for the URL from
 * ApiClient, publishes it in ApiClient.uploadClient, tags the request with ApiClient.TAG_UPLOAD
 * and stores the response text in result. onPostExecute then passes requestCode 2026, result and
 * any exception to the HttpResponseListener. Any failure makes the manager reset its client.
 */
package app.city;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import http.HttpResponseListener;

import zuo.biao.library.util.Log;

public final class FileUploadTask extends AsyncTask<Void, Void, Exception> {
    public final ApiClient manager;

    /**
     * Only element 0 is sent, so the list must be non-empty and hold a File there; otherwise the
     * get or cast throws and is reported as the failure.
     */
    public final List files;
    public final HttpResponseListener callback;
    public final int requestCode;
    /**
     * Set on the worker thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    public String result;
    public final String mediaType;
    public final String url;

    public FileUploadTask(ApiClient manager, String url, ArrayList files, HttpResponseListener callback) {
        this.manager = manager;
        this.url = url;
        this.files = files;
        this.mediaType = "application/octet-stream";
        this.callback = callback;
        // Fixed code shared by every upload, so a listener can tell upload responses apart from
        // other requests.
        this.requestCode = 2026;
    }

    @Override
    public final Exception doInBackground(Void... params) {
        Exception e;
        try {
            OkHttpClient client = this.manager.getClient(this.url);
            if (client == null) {
                e = new Exception("TSS.post  AsyncTask.doInBackground  client == null >> return;");
            } else {
                // Static field, so each upload overwrites the value left by the previous one.
                ApiClient.uploadClient = client;
                Request.Builder builder = new Request.Builder();
                builder.url(this.url).addHeader("app_userid", "" + AppDataManager.getInstance().getCurrentUserId()).tag(ApiClient.TAG_UPLOAD);
                // OkHttp streams the file from disk when the call runs; a missing or unreadable
                // file fails inside execute and lands in the catch.
                RequestBody requestBody = RequestBody.create((File) this.files.get(0), MediaType.parse(this.mediaType));
                Request request = builder.post(requestBody).build();
                Response response = client.newCall(request).execute();
                ResponseBody body = response.body();
                // Reads the whole body into memory as text; the HTTP status is not inspected, so a
                // non-2xx body is delivered as result too.
                this.result = body.string();
                Log.d("TSS", "\n upload file  result = \n" + this.result + "\n >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n\n");
                e = null;
            }
        } catch (Exception e2) {
            e = e2;
            // Runs on every exception, including a failed cast or file read, not only network
            // errors.
            this.manager.resetClient();
            Log.e("TSS", "upload file  AsyncTask.doInBackground  try {  result = getResponseJson(...} catch (Exception e) {\n" + e.getMessage());
        }
        return e;
    }

    /**
     * The callback fires when a body was read or when the upload failed. Failures leave result
     * null and pass the exception to it.
     */
    @Override
    public final void onPostExecute(Exception e) {
        super.onPostExecute(e);
        if (this.result != null || e != null) {
            HttpResponseListener httpResponseListener = this.callback;
            if (httpResponseListener != null) {
                httpResponseListener.onHttpResponse(this.requestCode, this.result, e);
            }
        }
    }
}
