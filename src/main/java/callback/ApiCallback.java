package callback;

import http.HttpCallback;
import listener.RequestCallback;

/**
 * HttpCallback for the cellular screens, which implement RequestCallback.
 */
public class ApiCallback extends HttpCallback {
    public ApiCallback(RequestCallback callback) {
        super(callback);
    }
}
