/*
 * Draws a spinner of twelve rounded bars fanned around the center with rising opacity, and rotates
 * the whole fan in 30-degree jumps driven by a ValueAnimator. start() hooks this drawable to the
 * animator, whose updates set rotationAngle and request a redraw; stop() unhooks it and cancels.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class LoadingSpinnerDrawable extends BaseSpinnerDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public Path path = new Path();
    public int rotationAngle = 0;
    /**
     * Counts from 30 to 3600 over 10 seconds, about 357 degrees per second.
     */
    public ValueAnimator animator = ValueAnimator.ofInt(30, 360 * 10);

    public LoadingSpinnerDrawable() {
        animator.setDuration(10000);
        // A null interpolator makes the animation linear.
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // Bar size scales with width; for example, width 44 gives unit 2, which makes a bar from
        // x=32 to x=44, 4 px tall, at the right edge.
        float unit = width / 22f;
        // Enforce a minimum of 1 px
        unit = Math.max(1f, unit);
        // The path is rebuilt only when the bounds size changes and reused otherwise.
        if (cachedWidth != width || cachedHeight != height) {
            path.reset();
            path.addCircle(width - unit, height / 2f, unit, Path.Direction.CW);
            path.addRect(width - 5 * unit, (height / 2f) - unit, width - unit, (height / 2f) + unit, Path.Direction.CW);
            path.addCircle(width - 5 * unit, height / 2f, unit, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        // Inside the loop, each bar's alpha runs from 68 for the first to 255 for the twelfth, and
        // twelve 30-degree turns bring the canvas a full 360 degrees round.
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        // 绘制12分量的花瓣
        for (int i = 0; i < 12; i++) {
            // 设置画笔透明度，使花瓣依次加深
            paint.setAlpha(17 * (i + 4)); // 有点类似颜色渐变的意思
            // 每一次选旋转30度绘制花瓣
            canvas.rotate(30f, width / 2f, height / 2f);
            // 绘制花瓣
            canvas.drawPath(path, paint);
        }
        // Undoes all thirteen rotations so later drawing on this canvas is unaffected.
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Snap the rotation to 30-degree steps
        rotationAngle = ((Integer) animation.getAnimatedValue() / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard stops this drawable being added as an update listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // This also drops any listener that was attached to the animator from outside.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
