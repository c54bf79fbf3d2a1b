/*
 * Shows the current user's orders in a pull-to-refresh list. The list is first filled from a
 * per-user cache and then grown page by page from the server. Refresh and load-more listeners call
 * fetchOrders, which sends a GET tagged 705 with this activity as the HTTP listener.
 * onHttpResponse appends each page, saves the whole list and closes the refresh indicators.
 * lastOrderId and pageSize carry paging state between requests, and no request is sent for the
 * default user or a user who is not logged in.
 */
package com.teltenex.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.devicelist.OrdersAdapter;

import app.city.AppDataManager;
import app.city.ListLayoutHelper;
import app.city.DeviceApi;

import com.alibaba.fastjson.JSONObject;
import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;
import java.util.List;

import http.HttpResponseListener;

import refresh.PullRefreshView;

import ui.OrdersLoadMoreListener;
import ui.OrdersRefreshListener;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseModel;
import zuo.biao.library.model.OrderVo;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class OrdersActivity extends BaseActivity implements HttpResponseListener, View.OnClickListener {
    public PullRefreshView refreshLayout;
    public ListView ordersListView;
    public TextView noOrdersView;
    public OrdersAdapter adapter;
    public List<OrderVo> orders = new ArrayList<>();
    public long lastOrderId = 0;
    public int pageSize = 20;

    /**
     * Static so the refresh and load-more listener classes can start a load with the activity they
     * hold; it reads that activity's paging fields and is answered through its onHttpResponse.
     */
    public static void fetchOrders(OrdersActivity orderActivity) {
        BaseModel userVo = AppDataManager.getInstance().getCurrentUser();
        if (userVo.getId() != AppDataManager.defaultUserId && AppDataManager.getInstance().isLoggedIn()) {
            // Example: user id 42 on the first load with pageSize 20 gives URL_BASE +
            // "/pricing/order/list/42/0/20".
            String url = String.format(DeviceApi.URL_BASE + "/pricing/order/list/%1$s/%2$s/%3$s", userVo.getId(), orderActivity.lastOrderId, orderActivity.pageSize);
            DeviceApi.getRequest(url, 705, orderActivity);
        } else {
            // When no request is sent, the progress dialog and both indicators are closed as
            // successful so the list does not stay in a loading state.
            orderActivity.dismissProgressDialog();
            if (orderActivity.refreshLayout != null) {
                orderActivity.refreshLayout.finishRefresh(true);
                orderActivity.refreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.orders_activity);

        refreshLayout = findViewById(R.id.srlOrders);
        ordersListView = findViewById(R.id.lv_orders);
        noOrdersView = findViewById(R.id.tv_no_orders);

        // cached orders are stored per user
        AppDataManager dataManager = AppDataManager.getInstance();
        // A null result from the cache is replaced with an empty list so the adapter is always
        // given a list.
        orders = ListLayoutHelper.getInstance().getList(OrderVo.class, "Orders_List=" + dataManager.getCurrentUserId());
        if (orders == null)
            orders = new ArrayList<OrderVo>();
        adapter = new OrdersAdapter(context, orders);
        ordersListView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OrdersRefreshListener(this));
        refreshLayout.setup();
        refreshLayout.setOnLoadMoreListener(new OrdersLoadMoreListener(this));
        BaseModel userVo = AppDataManager.getInstance().getCurrentUser();
        // Only a logged-in, non-default user gets an automatic refresh; other users see just the
        // cached list.
        if (userVo.getId() != AppDataManager.defaultUserId && AppDataManager.getInstance().isLoggedIn()) {
            refreshLayout.autoRefresh();
        }
    }
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        v.getId();
    }


    @Override
    public void onHttpResponse(int requestCode, String resultJson, Exception e) {
        JSONObject sonObject;
        int code;
        String data;
        try {
            sonObject = JSON.parseObject(resultJson);
            // A body that fails to parse, or a missing "code" whose null Integer cannot unbox to
            // int, throws here and lands in the catch below, which marks both indicators as
            // failed.
            code = sonObject.getInteger("code");
            data = sonObject.getString("data");
        } catch (Exception e1) {
            ZLog.e("OrdersActivity", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1.getMessage());
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            return;
        }
        if (requestCode == 705) {
            try {
                // Only code 9012 is handled as a page; any other code closes both indicators as
                // failed.
                if (code == 9012) {//load orders  /pricing/order/list/{userId}/{lastId}/{pageSize}
                    List<OrderVo> newOrders = JSON.parseArray(data, OrderVo.class);
                    noOrdersView.setVisibility(View.GONE);
                    if (newOrders != null && newOrders.size() > 0) {
                        // New orders are appended after those already shown, cached ones included,
                        // and the whole accumulated list is saved, not just this page.
                        orders.addAll(newOrders);
                        adapter.notifyDataSetChanged();

                        AppDataManager.getInstance().saveOrders(orders);

                        ZLog.d("Orders: " + JSON.toJSONString(newOrders.get(0)));

                        // The next fetch sends the id of the first order of this page as lastId;
                        // an empty page leaves lastOrderId unchanged.
                        lastOrderId = newOrders.get(0).getId();
                    } else {
                        // The empty-state text appears only when this page is empty and nothing at
                        // all is listed, cached orders included.
                        if (orders.size() == 0)
                            noOrdersView.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            } catch (Exception e2) {
                // Any failure while handling the page, such as data that does not parse as
                // OrderVo, dismisses the progress dialog and fails both indicators.
                dismissProgressDialog();
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                e2.printStackTrace();
                ZLog.e("OrdersActivity", "parseData error!");
            }
        }
    }
}
