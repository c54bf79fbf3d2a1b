/*
 * On a tap, posts a map holding the row index and cell number 3 on the default EventBus, tagged
 * GALLERY_CELL_CLICK.
 */
package app.device.adapter;

import android.view.View;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public final class CellImage3ClickListener implements View.OnClickListener {
    /**
     * Row index captured when the adapter binds this listener.
     */
    public final int position;

    public CellImage3ClickListener(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("position", position);
        map.put("cellIndex", 3);
        EventBus.getDefault().post(map, "GALLERY_CELL_CLICK");
    }
}
