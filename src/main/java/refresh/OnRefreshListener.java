package refresh;

/** Told when a {@link PullRefreshView} starts refreshing. */
public interface OnRefreshListener {
    void onRefresh();
}
