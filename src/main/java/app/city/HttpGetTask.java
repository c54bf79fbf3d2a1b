/*
 * Runs a GET for a caller-chosen requestCode on an AsyncTask worker and hands the response text to
 * an HttpResponseListener on the main thread. It builds the URL, adds the authorization, common,
 * time-zone and user-id headers, and runs the request through ApiClient.executeRequest. A failure
 * resets the manager's client and is returned as the exception. onPostExecute delivers it and
 * guards the listener call so a throwing listener is only logged.
 */
package app.city;

import android.os.AsyncTask;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import http.HttpResponseListener;

import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ZLog;

/** Http请求任务类
 */
public final class HttpGetTask extends AsyncTask<Void, Void, Exception> {

    public final ApiClient manager;
    public final String token;

    public final String url;
    /**
     * Always null from the only constructor, so the query-string loop below is never entered.
     */
    public final Map params;
    public final HttpResponseListener callback;
    public final int requestCode;

    /**
     * Stays null when the client is missing or the request throws.
     */
    public String result = null;

    public HttpGetTask(ApiClient manager, String url, String token, HttpResponseListener callback, int requestCode) {
        this.manager = manager;

        this.url = url;
        this.params = null;

        this.token = token;

        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public final Exception doInBackground(Void... params) {
        OkHttpClient client = manager.getClient(url);
        if (client == null) {
            // Returned without a request; the callback still fires with a null result and this
            // exception.
            return new Exception("TSS.get  AsyncTask.doInBackground  client == null >> return;");
        }

        StringBuffer sb = new StringBuffer();
        sb.append(url);
        Set<Map.Entry<String, String>> set = this.params == null ? null : this.params.entrySet();
        if (set != null) {
            boolean isFirst = true;
            for (Map.Entry<String, String> entry : set) {
                // The first entry gets "?" and later ones "&": {a=1, b=2} yields url?a=1&b=2, with
                // trimmed but unencoded values.
                sb.append(isFirst ? "?" : "&");
                sb.append(StringUtil.trim(entry.getKey()));
                sb.append("=");
                sb.append(StringUtil.trim(entry.getValue()));
                isFirst = false;
            }
        }

        Exception e = null;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(sb.toString());
            builder.addHeader("userAgent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("source", "Android");
            if (this.token != null) {
                builder.addHeader("authorization", this.token);
            }
            // Unlike HttpGetDetailTask, the common headers go in before Time-Zone and app_userid,
            // and no sourcedetail header is added.
            ApiClient.addCommonHeaders(manager, builder);
            builder.addHeader("Time-Zone", TimeUtil.getCurrentTimeZone());
            builder.addHeader("app_userid", "" + AppDataManager.getInstance().getCurrentUserId());
            builder.get();

            result = ApiClient.executeRequest(manager, client, builder.build());
            Log.d("TSS", "Get result="+result);
        } catch (Exception e2) {
            // Resets through the manager method, where the other GET and POST tasks clear
            // currentClient directly.
            manager.resetClient();
            Log.e("TSS", "get  AsyncTask.doInBackground  try {  result = getResponseJson(...} catch (Exception e) {\n" + e2.getMessage());
            e2.printStackTrace();
            e = e2;
        }

        return e;
    }


    @Override
    public final void onPostExecute(Exception e) {
        super.onPostExecute(e);

        // Catches exceptions thrown by the listener, so they are logged instead of escaping
        // onPostExecute on the main thread.
        try {
            if ( this.callback != null) {
                this.callback.onHttpResponse(requestCode, result, e);
            }
            // Logged after the callback, so this line runs only if the listener returned normally.
            if(e == null) {
                ZLog.d("HttpManager get onPostExecute " + e);
            } else {
                ZLog.d("HttpManager get onPostExecute " + e.getMessage());
            }

        } catch (Exception e2) {
            ZLog.d("HttpManager Exception ex " + e2.getMessage());
        }
    }
}
