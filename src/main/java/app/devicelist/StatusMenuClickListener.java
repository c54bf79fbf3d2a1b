/*
 * Posts the row position with menu code 0 under DEVICE_MENU_CLICKED when the status menu item is
 * tapped, then logs a debug line. A tap on the row container sends the same code.
 */
package app.devicelist;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import zuo.biao.library.util.ZLog;

public final class StatusMenuClickListener implements View.OnClickListener {
    public final int position;

    public StatusMenuClickListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        map.put("position", position);
        map.put("menu", 0);
        EventBus.getDefault().post(map, "DEVICE_MENU_CLICKED");
        ZLog.d("DeviceManageAdpater", "deviceMenuClicked MenuUtil:0");
    }
}
