/*
 * Handles the answer to a dialog about turning off automatic renewal of the pricing fragment's
 * subscription. A positive answer posts the current subscription id with auto-renewal set to 0 to
 * the server and queues a saving dialog on the fragment. A negative answer marks the fragment
 * paused and switches the toggle back on, so the switch again matches the unchanged subscription.
 */
package app.gallery;

import com.suke.widget.SwitchButton;

import zuo.biao.library.model.Subscription;
import dialog.DialogCallbacks.DialogButtonListener;
import app.city.DeviceApi;
import ui.task.ShowSavingDialogTask;

public final class AutoRenewalDialogListener implements DialogButtonListener {
    public final SwitchListener owner;
    public final SwitchButton switchButton;

    public AutoRenewalDialogListener(SwitchListener owner, SwitchButton switchButton) {
        this.owner = owner;
        this.switchButton = switchButton;
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        if (isPositive) {
            String url_autoRenewal = DeviceApi.URL_BASE + "/v2/pricing/pay/stripe/autoRenewal";
            Subscription subscription = new Subscription();
            subscription.setSubscriptionId(owner.owner.plans.getSubscription().getSubscriptionId());
            subscription.setAutoRenewal(0);
            DeviceApi.postRequest(subscription, url_autoRenewal, 714, owner.owner);
            owner.owner.postTask(new ShowSavingDialogTask(owner.owner));
        } else {
            owner.owner.isPaused = true;
            switchButton.setChecked(true);
        }
    }
}
