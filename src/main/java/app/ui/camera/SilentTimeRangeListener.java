package app.ui.camera;

/**
 * No-op listener: hour and minute changes are accepted and dropped.
 */
public final class SilentTimeRangeListener implements picker.ValueChangeListener {
    @Override // picker.ValueChangeListener
    public final void onValueChanged(int hour, int minute) {
    }
}
