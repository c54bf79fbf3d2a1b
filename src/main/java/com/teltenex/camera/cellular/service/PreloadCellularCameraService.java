/*
 * Bound service whose onBind hands out the binder of a Messenger created in the constructor, so
 * clients talk to it by sending Message objects that reach MessageHandler.handleMessage and are
 * dispatched on msg.what.
 */
package com.teltenex.camera.cellular.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

public class PreloadCellularCameraService extends Service {

    public Messenger messenger;
    
    public PreloadCellularCameraService() {
        // The no-argument Handler binds to the Looper of the thread constructing the service, so
        // incoming messages are handled on that thread.
        messenger = new Messenger(new MessageHandler());
    }
    
    public final class MessageHandler extends Handler{
        
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
