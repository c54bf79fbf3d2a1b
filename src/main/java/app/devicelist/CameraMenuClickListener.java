/*
 * Turns a tap on a row's camera menu item into an EventBus post tagged DEVICE_MENU_CLICKED. The
 * post carries a map with the row position and menu code 3, and a debug log line follows it.
 */
package app.devicelist;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import zuo.biao.library.util.ZLog;

public final class CameraMenuClickListener implements View.OnClickListener {
    public final int position;

    public CameraMenuClickListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        map.put("position", position);
        map.put("menu", 3);
        EventBus.getDefault().post(map, "DEVICE_MENU_CLICKED");
        ZLog.d("DeviceManageAdpater", "deviceMenuClicked MenuUtil:3");
    }
}
