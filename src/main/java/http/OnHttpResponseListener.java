package http;

/**
 * The answer of one request after HttpCallback has opened the service's envelope
 * {"code": ..., "data": ...}: the service code and the data part as JSON text, or the error.
 */
public interface OnHttpResponseListener {
    /**
     * @param requestCode the code passed with the request
     * @param resultCode  the "code" field of the answer
     * @param result      the "data" field of the answer as JSON text, null when absent
     */
    void onHttpResponse(int requestCode, int resultCode, String result);

    /**
     * The request failed, or its body was not the service's JSON envelope.
     */
    void onHttpError(int requestCode, Exception e);
}
