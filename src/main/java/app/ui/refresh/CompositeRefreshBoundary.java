/*
 * Decides whether a view can refresh or load more. A custom boundary, when set, answers both.
 * Otherwise ScrollHelper checks the view using the stored action point, and for load-more also the
 * content-not-full flag.
 */
package app.ui.refresh;

import android.graphics.PointF;
import android.view.View;

import boundary.RefreshBoundary;

import scroll.ScrollHelper;

public final class CompositeRefreshBoundary implements RefreshBoundary {
    public RefreshBoundary boundary;
    /**
     * Defaults to true, allowing load-more even when content is shorter than the view. It applies
     * only on the ScrollHelper path.
     */
    public boolean mEnableLoadMoreWhenContentNotFull = true;
    public PointF mActionEvent;

    @Override
    public final boolean canRefresh(View view) {

        // The field is read once, so the null check and the call use the same boundary.
        RefreshBoundary refreshBoundary = this.boundary;
        return refreshBoundary != null
                ? refreshBoundary.canRefresh(view)
                : ScrollHelper.canRefresh(view, this.mActionEvent);
    }

    @Override
    public final boolean canLoadMore(View view) {

        RefreshBoundary refreshBoundary = this.boundary;
        return refreshBoundary != null
                ? refreshBoundary.canLoadMore(view)
                : ScrollHelper.canLoadMore(view, this.mActionEvent, this.mEnableLoadMoreWhenContentNotFull);
    }
}
