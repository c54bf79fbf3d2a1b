/*
 * Performs one HTTP GET on an AsyncTask worker and returns the response text under request code
 * 301 on the main thread. doInBackground builds the URL and adds headers: an optional
 * authorization token, time zone, user id, the manager's common headers and a device-description
 * "sourcedetail" header. It then runs the request through ApiClient.executeRequest and keeps the
 * text in result. A failure clears manager.currentClient and returns the exception, and
 * onPostExecute forwards it together with result.
 */
package app.city;

import android.os.AsyncTask;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import http.HttpCallback;

import http.HttpResponseListener;

import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ZLog;

public final class HttpGetDetailTask extends AsyncTask<Void, Void, Exception> {
    public String result;
    public final HttpResponseListener callback;
    public final ApiClient manager;
    /**
     * The only constructor sets this to null, so the query loop never runs and the URL must
     * already carry its query.
     */
    public final Map params;
    /**
     * The constructor always sets this to true, so the sourcedetail header is always attempted.
     */
    public final boolean addSourceDetail;
    public final int requestCode;
    public final String token;
    public final String url;

    public HttpGetDetailTask(ApiClient manager, String url, String token, HttpCallback callback) {
        this.manager = manager;
        this.url = url;
        this.params = null;
        this.token = token;
        this.addSourceDetail = true;
        this.callback = callback;
        this.requestCode = 301;
    }

    @Override
    public final Exception doInBackground(Void... params) {
        // A null client is returned as an exception, and onPostExecute still delivers it with a
        // null result.
        OkHttpClient client = this.manager.getClient(this.url);
        if (client == null) {
            return new Exception("TSS.get  AsyncTask.doInBackground  client == null >> return;");
        }
        StringBuffer sb = new StringBuffer();
        sb.append(this.url);
        Map map = this.params;
        Set<Map.Entry> set = map == null ? null : map.entrySet();
        if (set != null) {
            boolean isFirst = true;
            for (Map.Entry entry : set) {
                // The first entry gets "?" and later ones "&", e.g. {a=1, b=2} gives url?a=1&b=2;
                // keys and values are trimmed but not URL-encoded.
                sb.append(isFirst ? "?" : "&");
                sb.append(StringUtil.trim((String) entry.getKey()));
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
            builder.addHeader("Time-Zone", TimeUtil.getCurrentTimeZone());
            builder.addHeader("app_userid", "" + AppDataManager.getInstance().getCurrentUserId());
            ApiClient.addCommonHeaders(this.manager, builder);
            if (this.addSourceDetail) {
                // If building the description throws, the header is still sent with this initial
                // value.
                String sourcedetail = "";
                try {
                    // MODEL is trimmed and stripped of all whitespace, so "Model X" becomes
                    // "ModelX", appended right after MANUFACTURER with no space. JSON.toJSONString
                    // wraps the whole string as a quoted JSON literal.
                    sourcedetail = JSON.toJSONString(Build.VERSION.RELEASE + " " + Build.VERSION.SDK_INT + " " + Build.MANUFACTURER + (Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : "") + " app:" + AppUtils.getAppPackageName() + " " + AppUtils.getAppVersionName() + " " + AppUtils.getAppVersionCode());
                    // Caps the header at 200 characters; a cut can drop the closing quote added by
                    // toJSONString.
                    if (sourcedetail.length() > 200) {
                        sourcedetail = sourcedetail.substring(0, 200);
                    }
                } catch (Exception ignored) {
                }
                ZLog.d("sourcedetail:" + sourcedetail);

                builder.addHeader("sourcedetail", sourcedetail);
            }
            builder.get();
            // executeRequest receives both the manager and the client, so the request runs on the
            // client checked above.
            this.result = ApiClient.executeRequest(this.manager, client, builder.build());
            Log.d("TSS", "Get result=" + this.result);
        } catch (Exception e2) {
            // Only the field is cleared here; the next getClient call for a URL has to supply a
            // client again.
            this.manager.currentClient = null;
            Log.e("TSS", "get  AsyncTask.doInBackground  try {  result = getResponseJson(...} catch (Exception e) {\n" + e2.getMessage());
            e2.printStackTrace();
            e = e2;
        }
        return e;
    }

    @Override
    public final void onPostExecute(Exception e) {
        super.onPostExecute(e);
        // Called whether or not a body was read, so the listener must handle result and e both
        // being null.
        HttpResponseListener httpResponseListener = this.callback;
        if (httpResponseListener != null) {
            httpResponseListener.onHttpResponse(this.requestCode, this.result, e);
        }
    }
}
