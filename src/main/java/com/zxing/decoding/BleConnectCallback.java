package com.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zxing.activity.CaptureActivity;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import camera.CameraManager;
import zuo.biao.library.util.ZLog;

/**
 * Drives the scan of a {@link CaptureActivity}: takes a preview frame from the camera, decodes it
 * on {@link #executor} and hands a found code to the activity's handleDecode on the main thread.
 * A frame without a code asks for the next one after {@link #RETRY_DELAY} ms.
 */
public final class BleConnectCallback extends Handler {
    private static final String TAG = "CaptureActivityHandler";
    private static final int MSG_DECODED = 1;
    private static final int MSG_NEXT_FRAME = 2;
    /** Wait between frames without a code. */
    public static final long RETRY_DELAY = 200L;

    public final CaptureActivity activity;
    /** The one decode thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The decode under way, or null. */
    public Future<?> future;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running;

    public BleConnectCallback(CaptureActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /** Starts asking for frames; the camera must be open. */
    public void startDecoding() {
        running = true;
        requestFrame();
    }

    /** Stops after the frame under way; a code found in it is dropped. */
    public void stopDecoding() {
        running = false;
        removeMessages(MSG_NEXT_FRAME);
        removeMessages(MSG_DECODED);
        if (future != null) {
            future.cancel(true);
            future = null;
        }
    }

    private void requestFrame() {
        if (!running || executor.isShutdown()) {
            return;
        }
        future = executor.submit(new Runnable() {
            @Override
            public void run() {
                decodeFrame();
            }
        });
    }

    /** Runs on the decode thread. */
    private void decodeFrame() {
        CameraManager camera = CameraManager.instance;
        Bitmap frame = camera == null ? null : camera.requestPreviewFrame();
        Result result = null;
        if (frame != null) {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels))));
            } catch (NotFoundException e) {
                // no code in this frame
            } finally {
                reader.reset();
            }
        }
        if (result != null) {
            obtainMessage(MSG_DECODED, new Object[]{result, frame}).sendToTarget();
        } else {
            sendEmptyMessageDelayed(MSG_NEXT_FRAME, RETRY_DELAY);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running) {
            return;
        }
        if (msg.what == MSG_DECODED) {
            running = false;
            future = null;
            Object[] decoded = (Object[]) msg.obj;
            ZLog.d(TAG, "decoded " + ((Result) decoded[0]).getBarcodeFormat());
            activity.handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
        } else if (msg.what == MSG_NEXT_FRAME) {
            requestFrame();
        }
    }
}
