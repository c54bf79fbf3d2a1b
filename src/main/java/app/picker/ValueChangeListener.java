package app.picker;

/**
 * Told the positions of a picker's first two wheels when its OK button is pressed.
 */
public interface ValueChangeListener {
    void onValueChanged(int first, int second);
}
