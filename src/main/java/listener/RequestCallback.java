package listener;

import http.OnHttpResponseListener;

/**
 * The cellular screens' form of OnHttpResponseListener: ApiCallback (an HttpCallback) delivers to
 * onRequestSucceeded and onRequestFailed.
 */
public interface RequestCallback extends OnHttpResponseListener {
    void onRequestSucceeded(int requestCode, int resultCode, String resultData);

    void onRequestFailed(int requestCode, Exception e);

    @Override
    default void onHttpResponse(int requestCode, int resultCode, String result) {
        onRequestSucceeded(requestCode, resultCode, result);
    }

    @Override
    default void onHttpError(int requestCode, Exception e) {
        onRequestFailed(requestCode, e);
    }
}
