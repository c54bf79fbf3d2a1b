/*
 * Exercises three list screens against the stub service: messages with paging and refresh, orders
 * with paging, and payment methods. Data is first put on the service through Session.call or
 * CloudServer, and then the activity is built. Loading happens after setup returns, so the test
 * polls the adapter or list until the expected count appears. Load-more is fired by calling the
 * refresh layout's listener directly.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.city.AppDataManager;
import com.teltenex.camera.activity.MessagesActivity;
import com.teltenex.camera.activity.OrdersActivity;
import com.teltenex.camera.activity.PaymentActivity;
import com.teltenex.trailcam.mobile.R;
import zuo.biao.library.model.OrderVo;
import zuo.biao.library.model.User;

/** Messages (refresh, load more), orders, payment methods. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    @Test
    public void messagesRefreshAndLoadMore() throws Exception {
        User user = Session.signedIn("ida@example.com", "secret1");
        // Binds a camera for the user and keeps the id the service returns, so the messages added
        // below belong to that device.
        long deviceId = Session.call("POST", "/device/bindwithsim/" + user.getId(), new JSONObject().fluentPut("imei", "865000000000042"),
                AppDataManager.getInstance().getToken()).getJSONObject("data").getLongValue("id");
        // 35 messages against a first page of 30 leaves 5 for the second page.
        for (int i = 0; i < 35; i++) {
            server.CloudServer.addMessage(deviceId, 2000, "message " + i);
        }
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        // Waits for both the count and the end of the refresh, so the first load has fully
        // finished before paging starts.
        assertTrue("first page", Session.waitFor(() -> activity.messageAdapter.getCount() == 30 && !activity.refreshLayout.isRefreshing()));
        // each message names the camera it is about
        View row = activity.messageAdapter.getView(0, null, activity.messageList);
        // The expected text is the camera's IMEI, a colon, and the text for the message kind
        // passed to addMessage.
        assertEquals("865000000000042: the original file was uploaded.",
                ((TextView) row.findViewById(R.id.tv_message_content)).getText().toString());
        activity.refreshLayout.onLoadMoreListener.onLoadMore();
        // 30 plus the remaining 5 gives 35, and with rows present the empty view must stay hidden.
        assertTrue("second page", Session.waitFor(() -> activity.messageAdapter.getCount() == 35));
        assertEquals(View.GONE, activity.noMessagesView.getVisibility());

        activity.refreshLayout.autoRefresh();
        // The count goes back to 30 rather than 65, because a refresh replaces the list with page
        // 0 instead of appending.
        assertTrue("a refresh starts again from page 0", Session.waitFor(() -> activity.messageAdapter.getCount() == 30));
    }

    @Test
    public void noMessagesSaysSo() throws Exception {
        Session.signedIn("jon@example.com", "secret1");
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        // A new user has no messages, so the empty view must appear.
        assertTrue(Session.waitFor(() -> activity.noMessagesView.getVisibility() == View.VISIBLE));
    }

    @Test
    public void ordersPageThroughEveryOrderOnce() throws Exception {
        Session.signedIn("kim@example.com", "secret1");
        String token = AppDataManager.getInstance().getToken();
        // 25 orders against a page of 20 leaves 5 for the second page.
        for (int i = 0; i < 25; i++) {
            Session.call("POST", "/pricing/order", new JSONObject().fluentPut("productCode", "P" + i).fluentPut("amount", 5), token);
        }
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        assertTrue("first page", Session.waitFor(() -> activity.orders.size() == 20));
        activity.refreshLayout.onLoadMoreListener.onLoadMore();
        // Waits for at least 25 so a duplicated page still ends the wait; the exact checks below
        // then catch the duplicate.
        assertTrue("second page", Session.waitFor(() -> activity.orders.size() >= 25));
        // Lets any extra response arrive before the counts are checked.
        Thread.sleep(200);
        assertTrue("loading more ends", Session.waitFor(() -> !activity.refreshLayout.isRefreshing()));
        Set<Long> ids = new HashSet<>();
        for (OrderVo order : activity.orders) {
            ids.add(order.getId());
        }
        // 25 distinct ids and 25 list entries together mean no order was lost or added twice.
        assertEquals("every order once", 25, ids.size());
        assertEquals(25, activity.orders.size());
    }

    @Test
    public void paymentMethodsLoadAndAddOpensThePaymentPage() throws Exception {
        Session.signedIn("lea@example.com", "secret1");
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        assertTrue(Session.waitFor(() -> activity.addPaymentButton.getVisibility() == View.VISIBLE));
        // A new user has no saved methods, and the add button shows once loading ends.
        assertEquals(0, activity.payments.size());
        Session.tap(activity.addPaymentButton);
        Intent[] next = new Intent[1];
        // Polls because the next screen is started after the tap returns. The array lets the
        // lambda hand the intent out.
        assertTrue(Session.waitFor(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals("com.teltenex.camera.cellular.activity.StripeWebActivity", next[0].getComponent().getClassName());
    }
}
