package boundary;

import android.view.View;

/**
 * Decides whether a pull may start a refresh (content at its top) or a load-more (content at its
 * bottom).
 */
public interface RefreshBoundary {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
