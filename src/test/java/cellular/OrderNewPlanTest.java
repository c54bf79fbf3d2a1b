/*
 * Walks one subscription order from the plan tab of a freshly bound cellular camera, through the
 * plan list and the confirm screen. It then checks on the service that exactly one order exists
 * for the account and that it is still unpaid. Each screen is built by hand from the intent the
 * previous one started, and each click first waits for the view it needs.
 */
package cellular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.teltenex.camera.cellular.activity.CellularTabActivity;
import com.teltenex.camera.cellular.activity.OrderSubscriptionActivity;
import com.teltenex.camera.cellular.activity.OrderSubscriptionConfirmActivity;
import com.teltenex.trailcam.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.city.AppDataManager;
import app.city.NetworkManager;
import app.gallery.PricingFragment;
import cache.RemainingCache;
import dialog.DialogCallbacks;
import server.CloudServer;
import support.StandIns;

/** "Order new plan" on the plan tab opens the subscription screen; a chosen plan, confirmed, makes an order that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderNewPlanTest {

    @Test
    public void orderedSubscriptionStaysUnpaid() throws Exception {
        StandIns.start();
        AppDataManager.instance = null;
        NetworkManager.instance = null;
        // The singletons and the remaining-plan cache are reset before signing up, so the plan tab
        // starts with no earlier plan data.
        RemainingCache.getInstance().remainingVo = null;
        Cloud4G.signUpAndLogIn("order@example.com");
        JSONObject device = Cloud4G.bindCellular("864000000000017");
        CellularTabActivity tabs = Robolectric.buildActivity(CellularTabActivity.class, Cloud4G.tabIntent(device, 4)).setup().get();
        PricingFragment plan = (PricingFragment) tabs.getFragment(0);
        // A newly bound camera has no plan, and the test waits for the tab's no-content layout
        // before pressing the order button.
        Cloud4G.waitFor(() -> plan.noContentLayout != null && plan.noContentLayout.getVisibility() == View.VISIBLE);
        Cloud4G.pause();
        plan.getView().findViewById(R.id.btn_order_new_plan).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrderSubscriptionActivity.class.getName(), next.getComponent().getClassName());
        OrderSubscriptionActivity subscribe = Robolectric.buildActivity(OrderSubscriptionActivity.class, next).setup().get();
        // The plan rows load asynchronously; the monthly option of the first row is chosen only
        // once the list has children.
        Cloud4G.waitFor(() -> subscribe.pricingListView.getChildCount() > 0);
        Cloud4G.pause();
        subscribe.pricingListView.getChildAt(0).findViewById(R.id.ll_subscription_monthly).performClick();
        // Waiting for the charge button to become enabled keeps the click from landing on a button
        // that ignores it.
        Cloud4G.waitFor(() -> subscribe.chargeButton.isEnabled());
        Cloud4G.pause();
        subscribe.chargeButton.performClick();
        Intent confirm = shadowOf(subscribe).getNextStartedActivity();
        assertNotNull(confirm);
        assertEquals(OrderSubscriptionConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        OrderSubscriptionConfirmActivity order = Robolectric.buildActivity(OrderSubscriptionConfirmActivity.class, confirm).setup().get();
        Cloud4G.pause();
        // Charging asks for confirmation in a dialog, and pressing its positive button is what
        // places the order on the service.
        order.findViewById(R.id.btn_charge).performClick();
        ((DialogCallbacks) ShadowDialog.getLatestDialog()).btnPositive.performClick();
        Cloud4G.waitFor(() -> CloudServer.ordersOf(Cloud4G.userId).size() == 1);
        // Status and paid amount both stay 0, because the test stops right after placing the order
        // and runs no payment.
        assertEquals(0, CloudServer.ordersOf(Cloud4G.userId).get(0).getIntValue("status"));
        assertEquals(0, CloudServer.ordersOf(Cloud4G.userId).get(0).getIntValue("amountPaid"));
    }
}
