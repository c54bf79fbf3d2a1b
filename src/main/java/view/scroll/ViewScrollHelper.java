/*
 * Implements ScrollHandler for a plain View. It reports whether the scroll target can still be
 * swiped, combining the per-direction enable flags with CompositeRefreshBoundary. During a pull it
 * translates the content, any header or footer child and the optional top and bottom views. As a
 * ValueAnimator listener it scrolls the root view by each change in the animated value.
 * prepareScroll has to run before the animation, because it stores the starting offset that
 * onAnimationUpdate subtracts from the first value.
 */
package view.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import app.ui.refresh.CompositeRefreshBoundary;
import handler.ScrollHandler;
import scroll.ScrollHelper;

/**ScrollHandler的View实现类，可设置顶部或底部视图
 */
public final class ViewScrollHelper implements ScrollHandler, ValueAnimator.AnimatorUpdateListener {

    public View rootView; // 实际滑动的View
    public View contentView; // 实际根视图
    public View topView;
    public View bottomView;
    public View scrollTarget; // 子视图中可实际滚动的View

    /**
     * Animated value seen at the previous update; each scroll delta is computed against it.
     */
    public int lastOffset = 0;
    public boolean enableUp = true;
    public boolean enableDown = true;
    public CompositeRefreshBoundary scrollChecker = new CompositeRefreshBoundary();

    public ViewScrollHelper(View rootView) {
        // All three start as the same view; the fields are public, so a different scroll target
        // can be assigned afterwards.
        this.contentView = this.rootView = this.scrollTarget = rootView;
    }

    /**
     * 找到目标滚动视图,比如ListView的item中存在ListView
     */
    public static View findTargetChild(View rootView, PointF downPoint, View target) {
        if (rootView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) rootView;
            int childCount = parent.getChildCount();
            View child;
            /**下down事件的坐标转换到对应的子View的位置*/
            PointF curPoint = new PointF();
            // Children are checked from last to first, so where children overlap, the one drawn on
            // top wins.
            for (int i = childCount; i > 0; i--) {
                child = parent.getChildAt(i - 1);
                // curPoint is filled by the check. The touch point is shifted by it before
                // recursing and shifted back afterwards, so downPoint is unchanged when the method
                // returns.
                if (ScrollHelper.isTouchPointInView(parent, child, downPoint.x, downPoint.y, curPoint)) {
                    boolean needOffsetParent = true;
                    // A ViewPager is never taken as the target itself; the search always continues
                    // into its children.
                    if (!(child instanceof ViewPager)) {
                        //判断是否为可滚动视图
                        if (ScrollHelper.isScrollableView(child)) {
                            needOffsetParent = false;
                        }
                    }
                    if (needOffsetParent) {
                        downPoint.offset(curPoint.x, curPoint.y);
                        View tmp = findTargetChild(child, downPoint, target);
                        downPoint.offset(-curPoint.x, -curPoint.y);
                        // If nothing deeper matches, the recursion returns the target that was
                        // passed in, so the caller's fallback carries through.
                        target = tmp;
                    } else {
                        target = child;
                    }
                    // Only the first child hit by the point is examined.
                    break;
                }
            }
        }
        return target;
    }

    /**滚动目标视图是否可以向上滑动
     */
    public final boolean canSwipeUp() {
        // Both the enable flag and the boundary check on scrollTarget must agree.
        return enableUp && scrollChecker.canRefresh(scrollTarget);
    }

    /**滚动目标视图是否可以向下滑动
     */
    public final boolean canSwipeDown() {
        return enableDown && scrollChecker.canLoadMore(scrollTarget);
    }

    /**同时更新自身、子视图的位移
     */
    @Override
    public final void updateTranslation(int translation, int headerId, int footerId) {
        // A header or footer child found by id takes a pull in its direction while the content
        // stays at 0. For example, translation 40 with a header moves the header and topView by
        // 40, leaves the content at 0 and leaves bottomView at 0.
        boolean insideTouch = false;
        View insideTouchView;
        /** 内部下拉时，可覆盖覆盖头部或根视图，让其上移即可覆盖头部  */
        if (headerId != -1) {
            insideTouchView = contentView.findViewById(headerId);
            if (insideTouchView != null) {
                if (translation > 0) {
                    insideTouchView.setTranslationY(translation);
                    insideTouch = true;
                } else if (insideTouchView.getTranslationY() > 0) {
                    insideTouchView.setTranslationY(0);
                }
            }
        }
        /** 内部上接时，可覆盖覆盖尾部或根视图，让其上移即可覆盖尾部   */
        if (footerId != -1) {
            insideTouchView = contentView.findViewById(footerId);
            if (insideTouchView != null) {
                if (translation < 0) {
                    insideTouchView.setTranslationY(translation);
                    insideTouch = true;
                } else if (insideTouchView.getTranslationY() < 0) {
                    insideTouchView.setTranslationY(0);
                }
            }
        }
        //向下偏移
        if (!insideTouch) {
            contentView.setTranslationY(translation);
        } else {
            contentView.setTranslationY(0);
        }
        //更新顶部偏移
        if (topView != null) {
            // topView follows only downward pulls and bottomView only upward ones: at -30, topView
            // stays at 0 and bottomView moves by -30.
            topView.setTranslationY(Math.max(0, translation));
        }
        //更新底部偏移
        if (bottomView != null) {
            bottomView.setTranslationY(Math.min(0, translation));
        }
    }

    @Override
    public final ViewScrollHelper prepareScroll(int offset) {
        if (rootView != null) {
            // A negative offset needs room to scroll further down (canScrollVertically(1)), and a
            // positive offset needs room to scroll up. For example, offset -50 on a list already
            // at its bottom returns null, as does an offset of 0.
            if (offset == 0 || !(
                     (offset < 0 && rootView.canScrollVertically(1)) ||
                     (offset > 0 && rootView.canScrollVertically(-1)))) {
                return null;
            } else {
                // Stores the starting value so the first animation frame's delta is measured from
                // it.
                lastOffset = offset;
                return this;
            }
        }
        return null;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int val = (int) animation.getAnimatedValue();
        try {
            // The delta is the change since the last frame, scaled by scaleY. From lastOffset -50
            // to a value of -20 at scale 1, the view scrolls by 30 px.
            float delta = (val - lastOffset) * rootView.getScaleY();
            //根据不同的View，调用不同的滚动方法
            if (rootView instanceof AbsListView) {
                ((AbsListView) rootView).scrollListBy((int) delta);
            } else {
                rootView.scrollBy(0, (int) delta);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Updated even when scrolling threw, so the next frame does not apply the same delta
        // again.
        lastOffset = val;
    }
}
