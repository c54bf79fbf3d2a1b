/*
 * Posts the bound row position under BUTTON_UNBIND_CLICKED; the adapter attaches one to every
 * row's unbind button.
 */
package app.devicelist;

import android.view.View;

import org.simple.eventbus.EventBus;

public final class UnbindClickListener implements View.OnClickListener {
    public final int position;

    public UnbindClickListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(position, "BUTTON_UNBIND_CLICKED");
    }
}
