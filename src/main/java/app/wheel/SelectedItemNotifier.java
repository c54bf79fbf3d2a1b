/*
 * Runs to report the wheel's current item to its selection listener; the listener must be set
 * before this runs.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

public final class SelectedItemNotifier implements Runnable {
    public final WheelView wheelView;

    public SelectedItemNotifier(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        this.wheelView.onItemSelectedListener.onItemSelected(this.wheelView.getCurrentItem());
    }
}
