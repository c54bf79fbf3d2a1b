package http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Opens the service's envelope {"code": ..., "data": ...} of a raw answer and hands the code and
 * the data text to the wrapped listener. A failed request, or a body that is not such an object,
 * goes to onHttpError.
 */
public class HttpCallback implements HttpResponseListener {
    public final OnHttpResponseListener listener;
    public final Context context;

    public HttpCallback(OnHttpResponseListener listener) {
        this(listener, null);
    }

    public HttpCallback(OnHttpResponseListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onHttpResponse(int requestCode, String resultJson, Exception e) {
        if (listener == null) {
            return;
        }
        if (e != null || resultJson == null) {
            listener.onHttpError(requestCode, e != null ? e : new Exception("no response"));
            return;
        }
        int code;
        String data;
        try {
            JSONObject object = JSON.parseObject(resultJson);
            code = object.getIntValue("code");
            data = object.getString("data");
        } catch (Exception e1) {
            listener.onHttpError(requestCode, e1);
            return;
        }
        listener.onHttpResponse(requestCode, code, data);
    }
}
