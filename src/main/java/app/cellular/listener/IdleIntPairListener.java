/*
 * Value-change listener whose callback ignores both values and does nothing.
 */
package app.cellular.listener;

import app.picker.ValueChangeListener;

public final class IdleIntPairListener implements ValueChangeListener {
    @Override
    public final void onValueChanged(int oldValue, int newValue) {}
}
