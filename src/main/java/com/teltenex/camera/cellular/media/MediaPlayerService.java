/*
 * Declares a Service with a constant of zero, and onBind returns null, so clients cannot bind to
 * it.
 */
package com.teltenex.camera.cellular.media;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MediaPlayerService extends Service {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

}
