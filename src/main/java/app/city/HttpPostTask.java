/*
 * Sends an optional JSON body with a chosen HTTP method on an AsyncTask worker and returns the
 * response text to an HttpResponseListener under the caller's requestCode. doInBackground gets a
 * client for the URL, wraps a non-empty body as ApiClient.TYPE_JSON, and adds headers including
 * the device-description "sourcedetail". It then picks the builder method from method and runs the
 * request through ApiClient.executeRequest. Failures clear manager.currentClient, and the
 * exception and result both go to the callback.
 */
package app.city;

import android.os.AsyncTask;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import http.HttpResponseListener;

import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ZLog;

/** post请求任务类
 */
public final class HttpPostTask extends AsyncTask<Void, Void, Exception> {
	public final ApiClient manager;
	public final String url;
	public final String body;
	public final String token;
	public final boolean addSourceDetail;
	/**
	 * Compared case-sensitively below; any value other than "PUT", "DELETE" or "GET", e.g. "put",
	 * is sent as POST.
	 */
	public final String method;
	public final HttpResponseListener callback;
	public final int requestCode;


	public String result;

	/**
	 * Fixes method to "POST".
	 */
	public HttpPostTask (ApiClient manager, String url, String json, String token,
						 HttpResponseListener callback, int requestCode) {
		this.manager = manager;
		this.url = url;
		this.body = json;
		this.token = token;

		this.addSourceDetail = true;
		this.method = "POST";

		this.callback = callback;
		this.requestCode = requestCode;
	}

	/**
	 * Sends body with the given method: "POST", "PUT", "DELETE" or "GET" (GET sends no body).
	 */
	public HttpPostTask (ApiClient manager, String url, String json, String token, String method,
						 HttpResponseListener callback, int requestCode) {
		this.manager = manager;
		this.url = url;
		this.body = json;
		this.token = token;

		this.addSourceDetail = true;
		this.method = method;

		this.callback = callback;
		this.requestCode = requestCode;
	}

	@Override
	public final Exception doInBackground(Void... params) {
		Exception e = null;
		OkHttpClient client = null;
		try {
			// Inside the try, so an exception from getClient is caught and reported like a request
			// failure.
			client = manager.getClient(url);

			if (client == null) {
				// The return is inside the try but throws nothing, so it skips the client reset in
				// the catch.
				return new Exception("TSS.post  AsyncTask.doInBackground  client == null >> return;");
			}
			RequestBody requestBody = null;
			// A null or empty body leaves requestBody null.
			if (body != null && ! body.equals("")) {
				requestBody = RequestBody.create(ApiClient.TYPE_JSON, body);
			}

			Request.Builder builder = new Request.Builder();
			builder.url(url);
			builder.addHeader("Content-Type", "application/json");
			builder.addHeader("source", "Android");
			if (token != null) {
				builder.addHeader("authorization", token);
			}
			ApiClient.addCommonHeaders(manager, builder);
			if(addSourceDetail) {
				String sourcedetail = "";
				try {
					sourcedetail = JSON.toJSONString(Build.VERSION.RELEASE + " " + Build.VERSION.SDK_INT + " " + Build.MANUFACTURER + (Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : "") + " app:" + AppUtils.getAppPackageName()
							+ " " + AppUtils.getAppVersionName() + " " + AppUtils.getAppVersionCode());
					if(sourcedetail.length() > 200) {
						sourcedetail = sourcedetail.substring(0, 200);
					}
				} catch (Exception ignored){

				}
				ZLog.d("sourcedetail:" + sourcedetail);
				builder.addHeader("sourcedetail", sourcedetail);
			}

			builder.addHeader("Time-Zone", TimeUtil.getCurrentTimeZone());
			builder.addHeader("app_userid", "" + AppDataManager.getInstance().getCurrentUserId());
			// OkHttp rejects a null body for PUT and POST, so an empty body makes those methods
			// throw into the catch below.
			if (method.equals("PUT")) {
				builder.put(requestBody);
			} else if (method.equals("DELETE")) {
				// DELETE is the one branch that accepts both cases: it sends no body when none was
				// given.
				if (requestBody == null) {
					builder.delete();
				} else {
					builder.delete(requestBody);
				}
			} else if (method.equals("GET")) {
				// Any body passed for GET is ignored.
				builder.get();
			} else {
				builder.post(requestBody);
			}
			// result stays null if an exception is thrown before or during this call.
			result = ApiClient.executeRequest(manager, client, builder.build());

			Log.d("TSS", "\n" + " post" + " "
					+ " result = \n" + result + "\n >>>>>>>>>\n\n" );
		} catch (Exception e2) {
			// Cleared on any exception, including header or body building, not only network
			// failures.
			manager.currentClient = null;
			Log.e("TSS", "post  AsyncTask.doInBackground  try {  result = getResponseJson(...} catch (Exception e) {\n" + e2.getMessage());
			e = e2;
		}

		return e;
	}


	@Override
	public final void onPostExecute(Exception e) {
		super.onPostExecute(e);

		// Fires unconditionally, so both result and e can be null when executeRequest returns null
		// without throwing.
		if (callback != null) {
			callback.onHttpResponse(requestCode, result, e);
		}
	}
}
