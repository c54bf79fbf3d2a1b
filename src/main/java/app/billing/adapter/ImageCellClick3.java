/*
 * Posts a tap on slot 3's image to the default EventBus, tag GALLERY_CELL_CLICK, as a map holding
 * the row position fixed at bind time and cellIndex 3.
 */
package app.billing.adapter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public final class ImageCellClick3 implements View.OnClickListener {

    public final int position;

    public ImageCellClick3(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Map<String, Integer> eventData = new HashMap<>();
        eventData.put("position", position);
        eventData.put("cellIndex", 3);
        EventBus.getDefault().post(eventData, "GALLERY_CELL_CLICK");
    }
}
