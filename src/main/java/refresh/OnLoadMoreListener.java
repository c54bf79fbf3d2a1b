package refresh;

/** Told when a {@link PullRefreshView} starts loading more. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
