// Stands in for com.zxy.recovery.core.Recovery (the Recovery crash library), which Maven Central does not serve.
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A crash hook. The builder calls set the options, init(context) installs an uncaught-exception
 * handler that reports each crash to the callback, restarts the main page when recovery is on
 * and the silent mode is RESTART, and then hands the exception to the handler that was there
 * before.
 */
public class Recovery {
    private static final String TAG = "Recovery";

    /** What a silent recovery does after a crash. */
    public enum SilentMode {
        RESTART
    }

    private static volatile Recovery instance;

    private boolean debug;
    private boolean recoverInBackground;
    private boolean recoverStack;
    private boolean recoverEnabled;
    private boolean silent;
    private SilentMode silentMode = SilentMode.RESTART;
    private Class<? extends Activity> mainPage;
    private RecoveryCallback callback;
    private Context context;

    public static Recovery getInstance() {
        if (instance == null) {
            synchronized (Recovery.class) {
                if (instance == null) {
                    instance = new Recovery();
                }
            }
        }
        return instance;
    }

    public Recovery debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Recovery recoverInBackground(boolean recoverInBackground) {
        this.recoverInBackground = recoverInBackground;
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        this.recoverStack = recoverStack;
        return this;
    }

    public Recovery mainPage(Class<? extends Activity> mainPage) {
        this.mainPage = mainPage;
        return this;
    }

    public Recovery recoverEnabled(boolean recoverEnabled) {
        this.recoverEnabled = recoverEnabled;
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    public Recovery silent(boolean silent, SilentMode mode) {
        this.silent = silent;
        this.silentMode = mode == null ? SilentMode.RESTART : mode;
        return this;
    }

    /** Installs the hook in front of the current default uncaught-exception handler. */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                report(throwable);
                if (recoverEnabled && silent && silentMode == SilentMode.RESTART) {
                    restartMainPage();
                }
            } catch (Throwable t) {
                Log.e(TAG, "crash hook failed", t);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    private void report(Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        Throwable cause = throwable;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        if (debug) {
            Log.e(TAG, trace.toString());
        }
        if (callback == null) {
            return;
        }
        callback.a(trace.toString());
        callback.b(cause.toString());
        callback.c(throwable);
        StackTraceElement[] frames = cause.getStackTrace();
        if (frames != null && frames.length > 0) {
            callback.d(frames[0].getLineNumber(), frames[0].getClassName(), frames[0].getMethodName());
        }
    }

    private void restartMainPage() {
        if (mainPage == null || context == null) {
            return;
        }
        Intent intent = new Intent(context, mainPage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
