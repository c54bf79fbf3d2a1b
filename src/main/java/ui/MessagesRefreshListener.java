/*
 * Pull-to-refresh listener that resets the message screen to page 0, empties its message list,
 * then starts the activity's message load.
 */
package ui;

import com.teltenex.camera.activity.MessagesActivity;

import java.util.List;

import refresh.OnRefreshListener;

import zuo.biao.library.model.Messages;

public final class MessagesRefreshListener implements OnRefreshListener {
    public final MessagesActivity activity;

    public MessagesRefreshListener(MessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.pageNumber = 0;
        List<Messages> list = this.activity.messages;
        // removeAll with the list itself as argument clears every entry.
        list.removeAll(list);
        MessagesActivity.loadMessages(activity);
    }
}
