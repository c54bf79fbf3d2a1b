package dialog;

import android.content.Context;

import com.teltenex.trailcam.mobile.R;

/**
 * Plan management choices: 0 change the subscription plan, 1 to 3 buy add-on data of pricing
 * level 1 to 3.
 */
public class ManagePlanDialog extends ItemsDialog {

    public ManagePlanDialog(Context context, DialogCallbacks.DialogButtonListener listener) {
        super(context, listener);
    }

    @Override
    void addItems() {
        addItem(R.string.h3_plan_change_subscription, 0);
        addItem(R.string.h3_plan_addon_level_1, 1);
        addItem(R.string.h3_plan_addon_level_2, 2);
        addItem(R.string.h3_plan_addon_level_3, 3);
    }
}
