package app.picker;

/**
 * Told the positions of a picker's hour, minute and second wheels each time one of them settles.
 */
public interface TimePickerListener {
    void onTimeSelected(int hour, int minute, int second);
}
