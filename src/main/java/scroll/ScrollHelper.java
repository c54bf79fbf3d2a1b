package scroll;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * Where scrollable content stands, for pull-to-refresh: at its top, at its bottom, and which child
 * lies under a touch point.
 */
public final class ScrollHelper {

    private ScrollHelper() {
    }

    /** Views that scroll their own content. */
    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof NestedScrollingChild || view instanceof WebView;
    }

    /**
     * Whether the point (x, y), in parent's coordinates, lies on the visible child. If so and
     * outOffset is given, it receives the shift from the parent's to the child's coordinates.
     */
    public static boolean isTouchPointInView(View parent, View child, float x, float y, PointF outOffset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float localX = x + parent.getScrollX() - child.getLeft();
        float localY = y + parent.getScrollY() - child.getTop();
        boolean inView = localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight();
        if (inView && outOffset != null) {
            outOffset.set(localX - x, localY - y);
        }
        return inView;
    }

    /**
     * Whether the content is at its top, so a pull down may refresh. The scrollable child under the
     * touch point decides when there is one.
     */
    public static boolean canRefresh(View content, PointF touch) {
        if (content.canScrollVertically(-1) && content.getVisibility() == View.VISIBLE) {
            return false;
        }
        View child = childUnder(content, touch);
        if (child != null) {
            return canRefresh(child, offsetInto(content, child, touch));
        }
        return true;
    }

    /**
     * Whether the content is at its bottom, so a pull up may load more. The scrollable child under
     * the touch point decides when there is one. Content too short to scroll at all may load more
     * only if enableWhenContentNotFull.
     */
    public static boolean canLoadMore(View content, PointF touch, boolean enableWhenContentNotFull) {
        if (content.canScrollVertically(1) && content.getVisibility() == View.VISIBLE) {
            return false;
        }
        View child = childUnder(content, touch);
        if (child != null) {
            return canLoadMore(child, offsetInto(content, child, touch), enableWhenContentNotFull);
        }
        return enableWhenContentNotFull || content.canScrollVertically(-1);
    }

    private static View childUnder(View content, PointF touch) {
        if (!(content instanceof ViewGroup) || touch == null) {
            return null;
        }
        ViewGroup group = (ViewGroup) content;
        // From the last child to the first, so the child drawn on top wins.
        for (int i = group.getChildCount(); i > 0; i--) {
            View child = group.getChildAt(i - 1);
            if (isTouchPointInView(group, child, touch.x, touch.y, null)) {
                return child;
            }
        }
        return null;
    }

    private static PointF offsetInto(View parent, View child, PointF touch) {
        PointF offset = new PointF();
        isTouchPointInView(parent, child, touch.x, touch.y, offset);
        return new PointF(touch.x + offset.x, touch.y + offset.y);
    }
}
