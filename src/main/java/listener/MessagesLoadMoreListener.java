package listener;

import com.teltenex.camera.activity.MessagesActivity;

import refresh.OnLoadMoreListener;

/** Pulling up the message list asks for the next page (activity.pageNumber). */
public final class MessagesLoadMoreListener implements OnLoadMoreListener {
    public final MessagesActivity activity;

    public MessagesLoadMoreListener(MessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        MessagesActivity.loadMessages(activity);
    }
}
