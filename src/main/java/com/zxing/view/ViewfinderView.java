package com.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: darkens all but a centred square where the QR code is to be
 * held, outlines that square, and shows the frame that was decoded once a code is found.
 */
public final class ViewfinderView extends View {
    /** Half-transparent black over the preview outside the frame. */
    private static final int MASK_COLOR = 0x60000000;
    /** Opaque black behind a decoded frame. */
    private static final int RESULT_COLOR = 0xB0000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private Bitmap resultBitmap;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to the live viewfinder, dropping a shown result. */
    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    /** Shows the decoded frame in the square. */
    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The square takes five eighths of the shorter side, in the middle of the view.
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resultBitmap != null ? RESULT_COLOR : MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        if (resultBitmap != null) {
            paint.setAlpha(0xFF);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(FRAME_COLOR);
            canvas.drawRect(frame, paint);
        }
    }
}
