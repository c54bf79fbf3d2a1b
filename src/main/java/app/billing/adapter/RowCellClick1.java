/*
 * Posts a tap on slot 1's container to the default EventBus, tag GALLERY_CELL_CLICK, as the same
 * position and cellIndex 1 map that the image listener sends.
 */
package app.billing.adapter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public final class RowCellClick1 implements View.OnClickListener {

    public final int position;

    public RowCellClick1(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Map<String, Integer> eventData = new HashMap<>();
        eventData.put("position", position);
        eventData.put("cellIndex", 1);
        EventBus.getDefault().post(eventData, "GALLERY_CELL_CLICK");
    }
}
