/*
 * Ignores every hour and minute change; onValueChanged does nothing.
 */
package app.ui.camera;

public final class EmptyTimeRangeListener implements app.picker.ValueChangeListener {
    @Override // app.picker.ValueChangeListener
    public final void onValueChanged(int hour, int minute) {
    }
}
