package http;

/**
 * The raw answer of one request: the body as text, or the exception that stopped it. The Http*Task
 * classes of app.city call it on the main thread with the request code the caller gave.
 */
public interface HttpResponseListener {
    /**
     * @param requestCode the code passed with the request
     * @param resultJson  the response body, null when the request failed
     * @param e           null on success
     */
    void onHttpResponse(int requestCode, String resultJson, Exception e);
}
