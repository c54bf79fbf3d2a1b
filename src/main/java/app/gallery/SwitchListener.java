/*
 * Switch change listener for the pricing fragment that ignores every change; other listeners reach
 * the fragment through its owner field.
 */
package app.gallery;

import com.suke.widget.SwitchButton;

public final class SwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final PricingFragment owner;

    public SwitchListener(PricingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
    }
}
