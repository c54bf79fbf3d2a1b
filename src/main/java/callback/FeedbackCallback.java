package callback;

import http.OnHttpResponseListener;

/**
 * The screens' form of OnHttpResponseListener (account, help and binding screens): HttpCallback
 * delivers to onResponse and onFailure.
 */
public interface FeedbackCallback extends OnHttpResponseListener {
    void onResponse(int requestCode, int code, String result);

    void onFailure(int requestCode, Exception e);

    @Override
    default void onHttpResponse(int requestCode, int resultCode, String result) {
        onResponse(requestCode, resultCode, result);
    }

    @Override
    default void onHttpError(int requestCode, Exception e) {
        onFailure(requestCode, e);
    }
}
