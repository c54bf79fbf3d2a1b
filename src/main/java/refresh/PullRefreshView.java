package refresh;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.ui.refresh.CompositeRefreshBoundary;

/**
 * Holds scrollable content. Pulling down while the content is at its top refreshes, pulling up
 * while it is at its bottom loads more; the listeners are told, and the caller ends each with
 * finishRefresh / finishLoadMore. autoRefresh starts a refresh without a pull.
 */
public class PullRefreshView extends FrameLayout {

    public OnRefreshListener onRefreshListener;
    public OnLoadMoreListener onLoadMoreListener;
    public final CompositeRefreshBoundary boundary = new CompositeRefreshBoundary();
    public boolean refreshing;
    public boolean loadingMore;
    public boolean loadMoreEnabled;
    /** Set by finishLoadMoreWithNoMoreData; the next refresh clears it. */
    public boolean noMoreData;

    private final int touchSlop;
    private float downY;
    private View downContent;

    public PullRefreshView(Context context) {
        this(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** Turns on pulling up to load more. */
    public void setup() {
        loadMoreEnabled = true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh as if the user had pulled; does nothing while one is running. */
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        noMoreData = false;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /** Ends the refresh, whether it succeeded or not. */
    public void finishRefresh(boolean success) {
        refreshing = false;
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    /** Ends the load-more, whether it succeeded or not. */
    public void finishLoadMore(boolean success) {
        loadingMore = false;
    }

    /** Ends the load-more; there is nothing more to load until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        loadingMore = false;
        noMoreData = true;
    }

    private void startLoadMore() {
        if (loadingMore || refreshing || !loadMoreEnabled || noMoreData) {
            return;
        }
        loadingMore = true;
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downContent = getChildCount() > 0 ? getChildAt(0) : null;
                boundary.mActionEvent = new PointF(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (downContent == null) {
                    break;
                }
                float dy = event.getY() - downY;
                if (dy > touchSlop && boundary.canRefresh(downContent)) {
                    return true;
                }
                if (dy < -touchSlop && boundary.canLoadMore(downContent)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (dy > touchSlop) {
                    autoRefresh();
                } else if (dy < -touchSlop) {
                    startLoadMore();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
