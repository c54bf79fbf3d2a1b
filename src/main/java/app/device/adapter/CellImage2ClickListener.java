/*
 * On a tap, posts a map of the row index and cell number 2 on the default EventBus under the
 * GALLERY_CELL_CLICK tag.
 */
package app.device.adapter;

import android.view.View;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public final class CellImage2ClickListener implements View.OnClickListener {
    /**
     * Row index captured when the adapter binds this listener.
     */
    public final int position;

    public CellImage2ClickListener(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("position", position);
        map.put("cellIndex", 2);
        EventBus.getDefault().post(map, "GALLERY_CELL_CLICK");
    }
}
