/*
 * Service with no binding interface: onBind returns null, so clients get no binder when they bind
 * to it.
 */
package com.teltenex.camera.wifi.media;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**播放服务
 */

public class MediaPlayerService extends Service {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

}
