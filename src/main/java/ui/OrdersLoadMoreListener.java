package ui;

import com.teltenex.camera.activity.OrdersActivity;

import refresh.OnLoadMoreListener;

/** Pulling up the order list asks for the page after activity.lastOrderId. */
public final class OrdersLoadMoreListener implements OnLoadMoreListener {
    public final OrdersActivity activity;

    public OrdersLoadMoreListener(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        OrdersActivity.fetchOrders(activity);
    }
}
