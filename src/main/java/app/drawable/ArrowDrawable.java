/*
 * Draws a downward-pointing arrow that fills the drawable's bounds, using the paint inherited from
 * the spinner base class. The outline is rebuilt into the one shared path only when the bounds'
 * size differs from the cached width and height, so repeated draws at one size reuse it.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.ui.loading.BaseSpinnerDrawable;

/**绘制一个向下箭头形状的 Drawable*/
public final class ArrowDrawable extends BaseSpinnerDrawable {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public final Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // 只有在尺寸发生变化时才重新生成路径
        if (cachedWidth != width || cachedHeight != height) {
            // Shaft width scales with the bounds width using integer math: 225 gives 30, while 100
            // gives 3000 / 225 = 13.
            int lineLength = 30 * width / 225;

            path.reset();
            // Equals cos 45°, used to step along the arrowhead's diagonal edges.
            float root2 = (float) (0.5 * Math.sqrt(2.0));

            path.moveTo(width / 2f, height);
            path.lineTo(0f, height / 2f);
            path.lineTo(lineLength * root2, height / 2f - lineLength * root2);
            path.lineTo(width / 2f - lineLength / 2f, (height - lineLength / root2) - lineLength / 2f);
            path.lineTo(width / 2f - lineLength / 2f, 0f);
            path.lineTo(width / 2f + lineLength / 2f, 0f);
            path.lineTo(width / 2f + lineLength / 2f, (height - lineLength / root2) - lineLength / 2f);
            path.lineTo(width - lineLength * root2, height / 2f - lineLength * root2);
            path.lineTo(width, height / 2f);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(path, paint);
    }
}
