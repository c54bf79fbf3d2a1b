/*
 * Posts the row position under BUTTON_DISCONNECT_CLICKED; the adapter attaches it only for Wi-Fi
 * devices that are currently connected.
 */
package app.devicelist;

import android.view.View;

import org.simple.eventbus.EventBus;

public final class DisconnectClickListener implements View.OnClickListener {
    public final int position;

    public DisconnectClickListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(position,
                "BUTTON_DISCONNECT_CLICKED");
    }
}
