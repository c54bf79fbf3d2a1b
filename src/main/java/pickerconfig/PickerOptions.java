package pickerconfig;

import android.content.Context;

import app.picker.TimePickerListener;
import app.picker.ValueChangeListener;

/**
 * What an {@link picker.OptionsPicker} is built from: the screen it shows on, the listener told
 * when OK is pressed, and the listener told each time a wheel settles.
 */
public class PickerOptions {
    public Context context;
    public ValueChangeListener optionsSelectListener;
    public TimePickerListener optionsSelectChangeListener;
}
