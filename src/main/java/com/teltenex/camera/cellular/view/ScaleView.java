/*
 * Shows an image that the user can pinch-zoom, double-tap-zoom and drag, all by editing one shared
 * Matrix and applying it with setImageMatrix. On the first global layout that has a drawable,
 * onGlobalLayout fits and centres the image and fixes the zoom limits at 1x, 2x and 4x of that
 * fitted scale. Each touch event goes first to a GestureDetector, whose double tap starts a
 * ZoomAnimation reposted every 16 ms. It then goes to a ScaleGestureDetector, whose onScale clamps
 * the zoom, and then to the drag logic in onTouch. After each scale step, fixTranslation uses the
 * mapped bounds from getMatrixRectF to pull the image edges back to the view or centre the image.
 */
package com.teltenex.camera.cellular.view;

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

public class ScaleView extends ImageView implements ViewTreeObserver.OnGlobalLayoutListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    /**
     * Becomes true only after a layout pass finds a drawable, so with a null drawable the next
     * layout tries again. Once true, the fitted scale and the limits are not recomputed, even if
     * the drawable changes later.
     */
    public boolean isInitialized = false;
    public float minScale;//最小缩放级别(即初始缩放级别)
    public float midScale;//双击放大的缩放级别
    public float maxScale;//最大缩放级别
    /**
     * The only matrix this view applies, so its X scale entry is the current zoom that getScale
     * reads.
     */
    public final Matrix matrix;
    public final ScaleGestureDetector scaleDetector;//二指缩放
    public final GestureDetector gestureDetector;//双击事件
    public final int touchSlop;//判定为拖动的阈值
    public float lastTouchX;//上一次触摸位置x(多指触摸的情况下取所有触摸点的中间位置)
    public float lastTouchY;//上一次触摸位置y(多指触摸的情况下取所有触摸点的中间位置)
    public boolean isDragging;//是否正在拖动
    public int lastPointerCount;//上一次触摸点的数量
    /**
     * Set when a double tap starts a ZoomAnimation and cleared by its last frame. While it is
     * true, further double taps are consumed without effect.
     */
    public boolean isAnimating;//是否正在执行动画
    public boolean canScrollY;//是否可以竖直滚动
    public boolean canScrollX;//是否可以水平滚动

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);


        // The view is its own touch listener, so onTouch below sees every event first.
        setOnTouchListener(this);

        matrix = new Matrix();
        // MATRIX scale type makes ImageView draw with the matrix passed to setImageMatrix instead
        // of computing its own.
        super.setScaleType(ScaleType.MATRIX);

        /* 二指缩放监听 */
        scaleDetector = new ScaleGestureDetector(context, this);

        /* 双击事件监听 */
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if(isAnimating){
                    return true;
                }
                float x = e.getX(),y = e.getY();
                float scale = getScale();
                // Below the 2x level a tap zooms in to midScale around the tap point. At or above
                // it, including a pinch zoom up to maxScale, the tap zooms back out to the fitted
                // minScale.
                if (scale < midScale) {
                    ZoomAnimation animator = new ZoomAnimation(x, y, midScale);
                    // The first step runs after 16 ms, the same interval ZoomAnimation waits
                    // between its steps.
                    postDelayed(animator, 16);
                    isAnimating = true;
                } else {
                    ZoomAnimation animator = new ZoomAnimation(x, y, minScale);
                    postDelayed(animator, 16);
                    isAnimating = true;
                }
                return true;
            }
        });
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding the listener here and removing it on detach means onGlobalLayout only runs while
        // the view is attached.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if(isInitialized)return;

        /* 获得View的大小 */
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        /* 获得ImageView的内容大小 */
        Drawable imageSource = getDrawable();
        if(imageSource==null){
            return;
        }
        int imageWidth = imageSource.getIntrinsicWidth();
        int imageHeight = imageSource.getIntrinsicHeight();

        /* 计算初始缩放倍数,确保图片保持完整显示 */
        float initScale = Math.min(1.0f * viewWidth/imageWidth, 1.0f * viewHeight/imageHeight);
        if(imageWidth>viewWidth&&imageHeight<viewHeight){//图片宽度大于View宽度,高度小于View高度
            initScale = 1.0f * viewWidth / imageWidth;
        }
        if(imageHeight>viewHeight&&imageWidth<viewWidth){//图片高度大于View高度,宽度小于View宽度
            initScale = 1.0f * viewHeight / imageHeight;
        }
        if((imageWidth>viewWidth&&imageHeight>viewHeight)||(imageWidth<viewWidth&&imageHeight<viewHeight)){//图片宽高均大于或小于View对应的宽高
            initScale = Math.min(1.0f * viewWidth/imageWidth, 1.0f * viewHeight/imageHeight);
        }
        minScale = initScale;
        midScale = initScale * 2;
        maxScale = initScale * 4;
        /* 居中放置图片 */
        int dx = viewWidth / 2 - imageWidth / 2;
        int dy = viewHeight / 2 - imageHeight / 2;
        matrix.postTranslate(dx,dy);
        matrix.postScale(initScale,initScale,viewWidth/2,viewHeight/2);
        setImageMatrix(matrix);

        isInitialized = true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Drawable imageSource = getDrawable();
        if(imageSource==null){
            return true;
        }
        float factor = detector.getScaleFactor();
        float scaleFactor = getScale();

        // Only zooming in below maxScale or out above minScale is applied, and the factor is then
        // cut so the product stays within [minScale, maxScale]. Example: with limits 0.5 and 2, a
        // scale of 1.9 and a factor of 1.1 would give 2.09, so the factor becomes 2 / 1.9 ≈ 1.053
        // and the scale lands on 2.
        if(scaleFactor<maxScale&&factor>1.0f||scaleFactor>minScale&&factor<1.0f) {
            if (scaleFactor * factor < minScale) {
                factor = minScale / scaleFactor;
            }
            if (scaleFactor * factor > maxScale) {
                factor = maxScale / scaleFactor;
            }

            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            // Scaling around the fingers can open a gap at an edge or move a small image off
            // centre, so the position is corrected before the matrix is applied.
            fixTranslation();
            setImageMatrix(matrix);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        
    }

    /**
     * The X entry stands for the whole zoom because this class only posts equal x and y scales and
     * translations onto matrix.
     */
    public float getScale(){
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // A handled double tap stops here, so that event reaches neither the scale detector nor
        // the drag code.
        if(gestureDetector.onTouchEvent(event)){
            return true;
        }

        scaleDetector.onTouchEvent(event);

        //计算触摸点中心
        float x = 0,y = 0;
        int pointerCount = event.getPointerCount();
        for(int i = 0; i < pointerCount; i++){
            x += event.getX(i);
            y += event.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;

        // When the finger count changes, the centroid jumps. Resetting the reference point and
        // isDragging stops the image from jumping and makes the slop test apply again.
        if(lastPointerCount != pointerCount){
            lastTouchX = x;
            lastTouchY = y;
            isDragging = false;
        }

        lastPointerCount = pointerCount;
        RectF rectF = getMatrixRectF();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the image is wider
                // than the view and can pan sideways.
                if(rectF.width() > getWidth()){//宽度大于View宽度,会发生横向滚动
                    //阻止父View拦截View的触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(rectF.width() > getWidth()){//宽度大于View宽度,会发生横向滚动
                    //阻止父View拦截View的触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;
                if(!isDragging){
                    // Dragging starts once the straight-line distance from the reference point
                    // exceeds touchSlop, and it stays on until the pointer count changes.
                    isDragging = Math.sqrt((dx*dx) + (dy*dy)) > touchSlop;
                }
                if(isDragging){
                    Drawable drawable = getDrawable();
                    if(drawable == null){
                        return true;
                    }
                    canScrollX = canScrollY = true;
                    // An axis where the image is smaller than the view is frozen, so a fitted
                    // image only pans along the axis it overflows.
                    if(rectF.width() < getWidth()){
                        canScrollX = false;
                        dx = 0;
                    }
                    if(rectF.height() < getHeight()){
                        canScrollY = false;
                        dy = 0;
                    }

                    matrix.postTranslate(dx,dy);
                    /* 拖动后只在可滚动的方向上修正边界,避免图片边缘离开View */
                    RectF movedRect = getMatrixRectF();
                    int width = getWidth(),height = getHeight();
                    float deltaX = 0,deltaY = 0;
                    // Bounds are corrected only on scrollable axes. Example: in a 1000-pixel-wide
                    // view, a left edge moved to 20 gives deltaX = -20, pulling the edge back to
                    // 0. The right-edge check runs after the left one and wins if both apply.
                    if(movedRect.top > 0 && canScrollY){
                        deltaY = -movedRect.top;
                    }
                    if(movedRect.bottom < height && canScrollY){
                        deltaY = height - movedRect.bottom;
                    }
                    if(movedRect.left > 0 && canScrollX){
                        deltaX = -movedRect.left;
                    }
                    if(movedRect.right < width && canScrollX){
                        deltaX = width - movedRect.right;
                    }
                    matrix.postTranslate(deltaX,deltaY);
                    setImageMatrix(matrix);
                }
                // Only updated once dragging, so before a drag starts the slop test measures
                // distance from the point where the gesture began.
                if(isDragging){
                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With the count at zero, the next ACTION_DOWN (one pointer) counts as a change,
                // which resets the reference point and isDragging.
                lastPointerCount = 0;
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }
    
    /**
     * Adds one translation to matrix based on the current mapped bounds, and callers must still
     * call setImageMatrix. On an axis where the image is at least as large as the view it closes
     * any edge gap; on a smaller axis it centres the image.
     */
    public void fixTranslation(){
        float deltaX = 0,deltaY = 0;
        RectF rectF = getMatrixRectF();
        int width = getWidth(),height = getHeight();
        /* 如果图片的宽或高超过View的宽高,则控制图形下拉居中或上拉居中 */
        if(rectF.width() >= width){
            if(rectF.left > 0 ){
                deltaX = -rectF.left;
            }
            if(rectF.right < width){
                deltaX = width - rectF.right;
            }
        }
        if(rectF.height() >= height){
            if(rectF.top > 0 ){
                deltaY = -rectF.top;
            }
            if(rectF.bottom < height ){
                deltaY = height - rectF.bottom;
            }
        }
        /* 如果图片的宽或高未超过View的宽高,则控制图形居中 */
        if(rectF.width() < width){
            // This is the view centre minus the image centre. Example: in a view 1000 wide, an
            // image spanning 100 to 700 gives 500 - 700 + 300 = 100.
            deltaX = width / 2.0f - rectF.right + rectF.width()/2.0f;
        }
        if(rectF.height() < height){
            deltaY = height / 2.0f - rectF.bottom + rectF.height() / 2.0f;
        }
        matrix.postTranslate(deltaX,deltaY);
    }

    /**
     * Maps the drawable's intrinsic bounds through matrix to get the drawn area in view
     * coordinates. With no drawable it returns an empty rect, whose zero size counts as smaller
     * than the view.
     */
    public RectF getMatrixRectF(){
        Matrix m = matrix;
        RectF rectF = new RectF();
        Drawable imageSource = getDrawable();
        if(imageSource != null){
            rectF.set(0,0,imageSource.getIntrinsicWidth(),imageSource.getIntrinsicHeight());
            m.mapRect(rectF);
        }
        return rectF;
    }
    
    /**
     * Steps the zoom around the tap point by 1.08 per frame going up or 0.96 going down, reposting
     * itself every 16 ms until the scale reaches or passes targetScale.
     */
    public final class ZoomAnimation implements Runnable{

        public final float targetScale;
        public final float focusX;
        public final float focusY;
        public float stepScale;

        public ZoomAnimation(float x,float y,float targetScale){
            this.focusX = x;
            this.focusY = y;
            this.targetScale = targetScale;

            if(getScale() < targetScale){
                stepScale = 1.08f;
            }else if(getScale() > targetScale){
                stepScale = 0.96f;
            }
        }

        @Override
        public void run() {
            matrix.postScale(stepScale, stepScale, focusX, focusY);
            fixTranslation();
            setImageMatrix(matrix);

            float currentScale = getScale();
            if ((stepScale > 1f && currentScale < targetScale)
                    || (stepScale < 1f && currentScale > targetScale)) {
                ScaleView.this.postDelayed(this, 16);
            } else {
                // The last multiplicative step usually overshoots, so this scale sets the zoom to
                // exactly targetScale. Example: from 1.9 toward 2, one step gives 1.9 × 1.08 =
                // 2.052, and 2 / 2.052 ≈ 0.975 brings it back to 2.
                float finalScale = targetScale / currentScale;
                matrix.postScale(finalScale, finalScale, focusX, focusY);
                fixTranslation();
                setImageMatrix(matrix);
                // Clearing the flag lets the next double tap start a new animation.
                isAnimating = false;
            }
        }
    }
}
