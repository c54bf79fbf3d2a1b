package ui;

import com.teltenex.camera.activity.OrdersActivity;

import refresh.OnRefreshListener;

/** Pulling down the order list starts again from the first page. */
public final class OrdersRefreshListener implements OnRefreshListener {
    public final OrdersActivity activity;

    public OrdersRefreshListener(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The cursor goes back to 0 and the list is emptied in place (the adapter holds the same
        // list), so the first page is not shown twice.
        this.activity.lastOrderId = 0;
        this.activity.orders.clear();
        OrdersActivity.fetchOrders(activity);
    }
}
