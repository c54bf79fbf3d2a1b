/*
 * Stops the message loop of the thread that runs it, logging first.
 */
package app.os.looper;

import android.os.Looper;
import android.util.Log;

/**
 * Looper quit runnable.
 */
public final class LooperQuitRunnable implements Runnable {


    @Override
    public final void run() {

        Log.v(LogTags.TAG,"postQuit, run");

        // Needs a thread with a Looper, since myLooper() returns null otherwise.
        Looper.myLooper().quit();
    }
}
