package handler;

import android.util.Log;

import zuo.biao.library.util.ZLog;

/**
 * The application's default handler for exceptions no thread caught: it writes the exception and
 * its stack to the log, then ends the process.
 */
public final class TimeoutTask implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        ZLog.e("MyApplication", "uncaught exception in thread " + thread.getName() + ": " + Log.getStackTraceString(throwable));
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
