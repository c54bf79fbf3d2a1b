package com.zxing.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.zxing.decoding.BleConnectCallback;
import com.zxing.view.ViewfinderView;

import java.io.IOException;

import camera.CameraManager;
import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ZLog;

/**
 * Base of a QR scan screen. The subclass sets the content view and fills {@link #mSurface} (the
 * preview), {@link #mVFinder}, {@link #mHandler} and {@link CameraManager#instance} in onCreate;
 * this class opens the camera once the preview surface exists, scans while the screen is in front
 * and calls {@link #handleDecode} with the first code found.
 */
public abstract class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    private static final String TAG = "CaptureActivity";

    public SurfaceView mSurface;
    public ViewfinderView mVFinder;
    /** True while the preview surface exists, so the camera can be opened on it. */
    public boolean mCanScan;
    public BleConnectCallback mHandler;

    @Override
    protected void onResume() {
        super.onResume();
        String framePath = getIntent().getStringExtra(CameraManager.EXTRA_FRAME_PATH);
        if (framePath != null) {
            CameraManager.instance.framePath = framePath;
        }
        SurfaceHolder holder = mSurface.getHolder();
        if (mCanScan) {
            initCamera(holder);
        } else {
            // the camera opens in surfaceCreated
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        if (mHandler != null) {
            mHandler.stopDecoding();
        }
        CameraManager.instance.closeDriver();
        if (!mCanScan) {
            mSurface.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.executor.shutdown();
        }
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.instance.openDriver(holder);
        } catch (IOException e) {
            ZLog.e(TAG, "openDriver " + e.getMessage());
            return;
        }
        mVFinder.drawViewfinder();
        mHandler.startDecoding();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!mCanScan) {
            mCanScan = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mCanScan = false;
    }

    /**
     * A code was found in the frame barcode; scanning has stopped. Shows the frame in the
     * viewfinder; subclasses act on the result.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        mVFinder.drawResultBitmap(barcode);
    }

    /** The screen itself, as the context for what the subclass starts. */
    public abstract Activity getActivity();
}
