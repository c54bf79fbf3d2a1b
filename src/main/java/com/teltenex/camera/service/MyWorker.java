package com.teltenex.camera.service;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * A Worker whose job only writes a log line and returns at once. It reads no input data and does
 * no other work.
 */
public class MyWorker extends Worker {
    /**
     * @param appContext the application {@link Context}
     * @param params     the set of {@link WorkerParameters}
     */
    public MyWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    /* Runs the scheduled background job. */
    @Override
    public ListenableWorker.Result doWork() {
        Log.d("MyWorker", "Performing long running task in scheduled job");
        return ListenableWorker.Result.success();
    }
}
