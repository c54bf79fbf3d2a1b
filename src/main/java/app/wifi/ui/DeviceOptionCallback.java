/*
 * Listener that logs a fixed debug message for the standby request and ignores the method, url and
 * any exception.
 */
package app.wifi.ui;

import http.HttpResponseListener;

import zuo.biao.library.util.ZLog;

public final class DeviceOptionCallback implements HttpResponseListener{
    @Override
    public final void onHttpResponse(int method, String url, Exception e) {
        final String message = "AlertDialogDeviceMoreOption URL_STANDBY_NOW response";
        ZLog.d(message);
    }

}
