/*
 * Holds a reference to the order plan screen for use as a RelativeRadioGroup checked listener.
 */
package app.cellular.listener;

import com.teltenex.camera.cellular.activity.OrderPlanActivity;
import com.teltenex.camera.cellular.view.RelativeRadioGroup;

public final class OrderPlanRadioListener implements RelativeRadioGroup.OnCheckedListener {
    public final OrderPlanActivity  activity;
    public OrderPlanRadioListener(OrderPlanActivity activity) {
        this.activity = activity;
    }

}
