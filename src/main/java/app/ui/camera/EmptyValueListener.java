/*
 * A ValueChangeListener that ignores every change, for places that need a listener but no
 * reaction.
 */
package app.ui.camera;

import app.picker.ValueChangeListener;

/**
 * Empty value listener.
 */
public final class EmptyValueListener implements ValueChangeListener {


    @Override
    public final void onValueChanged(final int oldValue,
                                     final int newValue) {

        // Do nothing here
    }
}
