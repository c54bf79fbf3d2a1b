/*
 * Turns a tap on a row's connect button into an EventBus post of the row position, tagged
 * BUTTON_CONNECT_CLICKED.
 */
package app.devicelist;

import android.view.View;

import org.simple.eventbus.EventBus;

public final class ConnectClickListener implements View.OnClickListener {
    public final int position;

    public ConnectClickListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Integer tagKey = DeviceListAdapter.connectTagKey;
        // The click is dropped unless the adapter set the keyed connect tag on the button. Tag
        // values 1 and 0 both post the same event.
        if (v.getTag(tagKey) != null) {
            if (v.getTag(tagKey).equals(1)) {
                EventBus.getDefault().post(position,
                        "BUTTON_CONNECT_CLICKED");
            } else {
                EventBus.getDefault().post(position,
                        "BUTTON_CONNECT_CLICKED");
            }
        }
    }
}
