/*
 * Image view that zooms and pans its drawable through one Matrix applied in MATRIX scale type. On
 * the first global layout that has a drawable, it fits and centers the image and derives the zoom
 * limits: mid is twice the fit scale and max is four times it. Touches go first to a
 * GestureDetector, where a double tap animates toward mid or min scale. Events it does not consume
 * go to a ScaleGestureDetector for pinch zoom clamped to those limits, and then to the view's own
 * pan logic, which follows the average pointer position. centerImage follows each zoom step to
 * close edge gaps or center a smaller image.
 */
package com.teltenex.camera.wifi.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 提供用户缩放显示图片的控件
 */
public class ScaleView extends ImageView implements ViewTreeObserver.OnGlobalLayoutListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
    /**
     * Minimum travel in pixels before a move counts as a drag, taken from the system
     * ViewConfiguration.
     */
    public int touchSlop;
    /**
     * Zoom limits compared against the matrix X scale; they are all set in onGlobalLayout and read
     * 0 until then.
     */
    public float midScale, minScale, maxScale;
    public Matrix imageMatrix;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    /**
     * Average pointer position at which the current drag reference was taken; each move is
     * measured from here.
     */
    public float lastFocusX;
    public float lastFocusY;
    /**
     * Pointer count of the previous event; a change resets the drag reference so that adding or
     * lifting a finger does not make the image jump.
     */
    public int lastPointerCount;
    public boolean canDragX;
    public boolean canDragY;
    /**
     * Makes the fit-and-center setup in onGlobalLayout run once, and only after a drawable is
     * present.
     */
    public boolean initialized = false;
    /**
     * True while a DoubleTapZoomAnimation runs; double taps are ignored until it finishes.
     */
    public boolean animating;
    public boolean dragging;//移动距离是否已超过touchSlop，开始拖动

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view handles its own touches and feeds both detectors from onTouch.
        setOnTouchListener(this);
        imageMatrix = new Matrix();
        // setImageMatrix only takes effect in MATRIX scale type.
        super.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onDoubleTap(final MotionEvent event) {
                if (animating) return true;

                //双击在中等缩放与最小缩放之间切换
                float scale = getScale();
                float x = event.getX();
                float y = event.getY();

                // Below midScale the tap zooms in to midScale around the tapped point; at or above
                // it, the tap zooms out to minScale. The first step is posted after 16 ms.
                if (scale < midScale) {
                    postDelayed(new DoubleTapZoomAnimation(x, y, midScale), 16);
                    animating = true;
                } else {
                    postDelayed(new DoubleTapZoomAnimation(x, y, minScale), 16);
                    animating = true;
                }
                // Consuming the event makes onTouch return before the pinch and pan handling.
                return true;
            }
        });
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered while attached and removed on detach, so layout callbacks arrive only while
        // the view is in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        if (!initialized) {
            int width = getWidth();
            int height = getHeight();
            Drawable d = getDrawable();
            // With no drawable, setup waits for a later layout because initialized stays false.
            if (d == null) return;
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();

            float scale = 0;
            //计算使图片完整显示在控件内的缩放比例
            if (dw > width && dh < height) {
                scale = width * 1.0f / dw;
            }
            if (dh > height && dw < width) {
                scale = height * 1.0f / dh;
            }
            if (dw >= width && dh >= height || dw <= width && dh <= height) {
                scale = Math.min(width * 1.0f / dw, height * 1.0f / dh);
            }
            //得到初始化缩放值

            minScale = scale;
            midScale = scale * 2;
            maxScale = scale * 4;
            // The translation moves the image center to the view center before the scale about
            // that center, so the image stays centered; e.g. 2000x1000 in 1000x800 gives dx = 500
            // - 1000 = -500 and dy = 400 - 500 = -100 (integer division).
            int dx = width / 2 - dw / 2;
            int dy = height / 2 - dh / 2;

            imageMatrix.postTranslate(dx, dy);
            imageMatrix.postScale(scale, scale, width / 2, height / 2);
            setImageMatrix(imageMatrix);
            initialized = true;
        }

    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Drawable d = getDrawable();
        if (d == null) return true;
        float scaleFactor = detector.getScaleFactor();
        float scale = getScale();

        // Zoom applies only while there is room left in that direction. The factor is then cut so
        // the result lands exactly on a limit; e.g. scale 3.8 with factor 1.1 and max 4.0 becomes
        // factor 4.0 / 3.8.
        if ((scale < maxScale && scaleFactor > 1.0f) ||
                (scale > minScale && scaleFactor < 1.0f)) {
            if ((scale * scaleFactor) < minScale) {
                scaleFactor = minScale / scale;
            }
            if ((scale * scaleFactor) > maxScale) {
                scaleFactor = maxScale / scale;
            }
            imageMatrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());
            // Scaling about the pinch focus can leave gaps at the edges; centerImage closes them
            // before the matrix is applied.
            this.centerImage();
            setImageMatrix(imageMatrix);
        }

        // Consuming each step makes the next getScaleFactor relative to this call rather than to
        // the start of the gesture.
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector deliver onScale for this gesture.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {

    }


    /**
     * Multiplies the scale by a fixed step every 16 ms until the target is passed, then corrects
     * the overshoot so the scale lands exactly on targetScale.
     */
    public final class DoubleTapZoomAnimation implements Runnable {

        public float targetScale;

        public float focusX, focusY;

        public float zoomStep;

        public DoubleTapZoomAnimation(float focusX, float focusY,
                                      float targetScale) {
            this.focusX = focusX;
            this.focusY = focusY;
            this.targetScale = targetScale;

            // A step above 1 zooms in and a step below 1 zooms out.
            if (getScale() < targetScale) {
                zoomStep = 1.08f;
            } else if (getScale() > targetScale) {
                zoomStep = 0.96f;
            }
        }

        @Override
        public final void run() {
            imageMatrix.postScale(zoomStep, zoomStep, focusX, focusY);
            centerImage();
            setImageMatrix(imageMatrix);
            float scale = getScale();

            // E.g. going from 0.5 toward 1.0 with step 1.08 takes 10 frames to reach about 1.08;
            // the final branch then scales by 1.0 / 1.08 to land on 1.0.
            if ((zoomStep > 1f && scale < targetScale)
                    || (zoomStep < 1f && scale > targetScale)) {
                postDelayed(this, 16);
            } else {
                float tmpScale = targetScale / scale;
                imageMatrix.postScale(tmpScale, tmpScale, focusX,
                        focusY);
                centerImage();
                setImageMatrix(imageMatrix);
                // Clearing the flag lets double taps work again.
                animating = false;
            }
        }
    }

    /**
     * Only adds a translation to imageMatrix; callers apply it with setImageMatrix. On an axis
     * where the image is at least as large as the view, it closes any gap at either edge; on an
     * axis where the image is smaller, it centers the image.
     */
    public final void centerImage() {
        RectF rectF = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();

        //宽度大于边界
        float dx = 0, dy = 0;
        if (rectF.width() >= width) {
            if (rectF.left > 0) dx = -rectF.left;
            if (rectF.right < width) dx = width - rectF.right;
        }
        //高度大于控件
        if (rectF.height() >= height) {
            if (rectF.top > 0) dy = -rectF.top;
            if (rectF.bottom < height) dy = height - rectF.bottom;
        }
        //如果宽度小于控件宽度 水平居中
        if (rectF.width() < width) {
            // Moves the image midpoint to the view midpoint; e.g. view width 1000 and an image
            // spanning 100..500 gives dx = 500 - 500 + 200 = 200, which places it at 300..700.
            dx = width / 2f - rectF.right;
            dx += rectF.width() / 2f;
        }
        //如果高度小雨控件高度 垂直居中
        if (rectF.height() < height) {
            dy = height / 2f - rectF.bottom;
            dy += rectF.height() / 2f;
        }

        imageMatrix.postTranslate(dx, dy);
    }

    /**
     * 获取当前的矩形
     */
    public RectF getMatrixRectF() {
        // Maps the drawable's intrinsic bounds through the current matrix to give its on-screen
        // rectangle; with no drawable it returns an empty rect at 0,0.
        Matrix matrix = imageMatrix;
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }


    public float getScale() {
        // Every postScale in this class scales X and Y equally, so the X entry stands for both.
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        //gestureDetector处理过（双击）则直接返回true；之后计算多点触控的中心点
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        // The scale detector sees every event that was not consumed by a double tap, including
        // events the pan logic below also uses.
        scaleDetector.onTouchEvent(event);
        float x = 0, y = 0;
        // Panning follows the average of all pointer positions, so moving two fingers drags the
        // image as well.
        int pointCount = event.getPointerCount();
        for (int i = 0; i < pointCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x = x / pointCount;
        y = y / pointCount;
        //当触点发生变化时,cancel上次移动距离
        if (lastPointerCount != pointCount) {
            dragging = false;
            lastFocusX = x;
            lastFocusY = y;
        }
        lastPointerCount = pointCount;

        // These bounds come from before this event's translation and are used for the
        // parent-intercept checks.
        RectF rectF = getMatrixRectF();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //图片宽于控件时，禁止父控件拦截触摸事件
                if (rectF.width() > getWidth()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Repeated on each move so the parent cannot take over the gesture while the image
                // is wider than the view.
                if (rectF.width() > getWidth()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                float dx = x - lastFocusX;
                float dy = y - lastFocusY;
                if (!dragging) {
                    //移动的距离大于touchSlop才算拖动
                    dragging = Math.sqrt(dx * dx + dy * dy) > touchSlop;
                }
                if (dragging) {
                    Drawable d = getDrawable();
                    if (d == null) return true;
                    // An axis may move only when the image is at least as large as the view on
                    // that axis; the flags also gate the edge correction below.
                    canDragY = canDragX = true;


                    //图片宽度没有超出控件宽度
                    if (rectF.width() < getWidth()) {
                        dx = 0;
                        canDragX = false;
                    }
                    //没有达到控件高度
                    if (rectF.height() < getHeight()) {
                        dy = 0;
                        canDragY = false;
                    }
                    imageMatrix.postTranslate(dx, dy);

                    //如果是移出拖动范围矫正

                    rectF = getMatrixRectF();
                    int width = getWidth();
                    int height = getHeight();

                    //宽度大于边界
                    float mdx = 0, mdy = 0;
                    //高度大于
                    if (rectF.height() >= height) {
                        //上
                        if (rectF.top > 0 && canDragY) {
                            // E.g. a top edge at 30 gives mdy = -30, which pulls the image back
                            // flush with the top of the view.
                            mdy = -rectF.top;
                        }
                        //下
                        if (rectF.bottom < height && canDragY) {
                            mdy = height - rectF.bottom;
                        }
                    }
                    if (rectF.width() >= width) {
                        if (rectF.left > 0 && canDragX) {
                            mdx = -rectF.left;
                        }
                        if (rectF.right < width && canDragX) {
                            mdx = width - rectF.right;
                        }
                    }
                    // The correction is added on top of the drag translation, so the image stops
                    // at the view edges instead of moving past them.
                    imageMatrix.postTranslate(mdx, mdy);

                    setImageMatrix(imageMatrix);
                }
                // The reference point advances only once dragging, so before a drag starts the slop
                // test measures distance from the point where the gesture began.
                if (dragging) {
                    lastFocusX = x;
                    lastFocusY = y;
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that the next ACTION_DOWN, with one pointer, counts as a pointer change
                // and takes a fresh reference point.
                lastPointerCount = 0;
                break;
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
