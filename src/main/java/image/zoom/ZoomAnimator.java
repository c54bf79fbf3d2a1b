/*
 * Spreads a shift of (targetX, targetY) over 300 ms along a cubic ease-out curve and reposts
 * itself through view.e on each frame until the time is used up. Each frame computes the total
 * eased offset reached so far and passes only its difference from the previous frame to view.i.
 */
package image.zoom;

import android.graphics.RectF;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**图片平移动画，按三次缓出曲线移动
 */
public final class ZoomAnimator implements Runnable {
    public final double duration;
    public final long startTime;
    public final double targetX;
    public final double targetY;
    public final ImageViewTouchBase view;
    /**
     * Total eased offset already passed on; it starts at 0, so the first frame passes everything
     * reached since startTime.
     */
    public double lastX;
    public double lastY;

    public ZoomAnimator(ImageViewTouch view, long time, double targetX, double targetY) {
        this.view = view;
        this.duration = 300.0D;
        this.startTime = time;
        this.targetX = targetX;
        this.targetY = targetY;
        this.lastX = 0.0D;
        this.lastY = 0.0D;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        // Elapsed time is clamped to the duration, so a late final frame still lands exactly on
        // the full target distance.
        double currentMs = Math.min(this.duration, (double)(now - this.startTime));
        double distance = this.targetX;
        // Progress runs from -1 at the start to 0 at the end, and p³+1 rises from 0 to 1, quickly
        // at first and then slowly. Halfway, at 150 ms, p is -0.5 and p³+1 is 0.875, so 87.5% of
        // the distance is covered.
        double progress = currentMs / duration - 1.0D;
        double easeOutValueX = (progress * progress * progress + 1.0D) * distance + 0.0D;
        distance = this.targetY;
        progress = currentMs / duration - 1.0D;
        double easeOutValueY = (progress * progress * progress + 1.0D) * distance + 0.0D;
        this.view.i(easeOutValueX - this.lastX, easeOutValueY - this.lastY);
        this.lastX = easeOutValueX;
        this.lastY = easeOutValueY;
        // Reposting stops on the frame where elapsed time reaches the duration. After that, a
        // nonzero left or top of view.d(view.c) is passed to view.i once.
        if (currentMs < duration) {
            this.view.e.post(this);
        } else {
            RectF centerRect = view.d(view.c);
            if (centerRect.left != 0.0F || centerRect.top != 0.0F) {
                view.i(centerRect.left, centerRect.top);
            }
        }

    }
}
