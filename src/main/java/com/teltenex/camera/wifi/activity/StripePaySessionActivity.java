/*
 * Screen with pay, OK and fail buttons, an amount field, an order list and a card selector, whose
 * visible panel is switched by a pay result event. onCreate binds the views, registers the
 * activity with the default EventBus, attaches an OrderListAdapter and sets this activity as click
 * listener. onEvent_payResult, subscribed under the tag PRICING_PAY_RESULT, swaps the pay panel
 * for a success or fail panel. The OK and fail buttons both close the screen with RESULT_OK, and
 * finish unregisters from EventBus, so the subscription lasts from onCreate until finish.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.device.adapter.OrderListAdapter;

import com.teltenex.trailcam.mobile.R;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

/**stripe支付
 */
public class StripePaySessionActivity extends BaseActivity implements View.OnClickListener {

	//UI显示区(操作不影响内部数据)<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<


	//支付按钮
	public Button btnPay;
	//金额显示
	public TextView tv_amount;
	//支付布局、支付成功布局、支付失败布局
	public LinearLayout ll_pay, ll_pay_success, ll_pay_fail;
	//buttom OK/FAIL
	public Button btnOk, btnFail;
	//订单列表
	public ListView lv_to_order;

	//选择卡片
	public TextView tv_select_card;


	//UI显示区(操作不影响内部数据)>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


	/**
	 * 初始化界面,用户交互
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stripe_pay_activity_deleteme);

		//注册EventBus
		EventBus.getDefault().register(this);

		//UI显示区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		this.btnPay = (Button) findViewById(R.id.btn_pay);
		this.tv_amount = (TextView) findViewById(R.id.tv_amount);
		this.ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
		this.ll_pay_success = (LinearLayout) findViewById(R.id.ll_pay_success);
		this.ll_pay_fail = (LinearLayout) findViewById(R.id.ll_pay_fail);
		this.btnOk = (Button) findViewById(R.id.btn_ok);
		this.btnFail = (Button) findViewById(R.id.btn_fail);
		LinearLayout ll_pay_loadding = (LinearLayout) findViewById(R.id.ll_pay_loadding);
		this.lv_to_order = (ListView) findViewById(R.id.lv_to_order);
		this.tv_select_card = (TextView) findViewById(R.id.tv_select_card);

		//UI显示区>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

		this.tv_amount.setText(null);

		orderAdapter = new OrderListAdapter(context);
		lv_to_order.setAdapter(orderAdapter);
		orderAdapter.notifyDataSetChanged();


		btnPay.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		btnFail.setOnClickListener(this);
		tv_select_card.setOnClickListener(this);
	}

	public OrderListAdapter orderAdapter;

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 用户交互界面
	 */
	// 用户点击按钮
	@Override
	public void onClick(View v) {
		// When ToolUtil.avoidRepeatClick returns true the tap is ignored before any button is
		// checked.
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}

		if (v.getId() == R.id.btn_pay) {
			//支付功能不可用，总是抛出异常
			throw null;
		} else if (v.getId() == R.id.btn_ok || v.getId() == R.id.btn_fail) {
			// OK and fail end the screen the same way, with RESULT_OK and a new empty Intent that
			// is also stored in the inherited intent field, so the caller cannot tell them apart
			// from the result alone.
			setResult(RESULT_OK, intent = new Intent());
			finish();

		}
	}

	@Override
	public final void finish() {
		//解除EventBus注册
		EventBus.getDefault().unregister(this);
		// Unregistering in finish pairs with the register call in onCreate; onDestroy only calls
		// super, so this is the one place the subscription ends.
		super.finish();
	}

	/**
	 * 显示支付结果
	 */
	@Subscriber(tag = "PRICING_PAY_RESULT")
	public void onEvent_payResult(String result) {
		//隐藏所有布局
		ll_pay.setVisibility(View.GONE);
		// All three panels are hidden first so that just one is visible afterwards, whatever was
		// shown before.
		ll_pay_success.setVisibility(View.GONE);
		ll_pay_fail.setVisibility(View.GONE);

		//显示当前结果布局
		if (result.equals("SUCCESS")) {
			// equals is called on result, so it must be non-null; any other text, including a
			// differently cased SUCCESS, shows the fail panel.
			ll_pay_success.setVisibility(View.VISIBLE);
		} else {
			ll_pay_fail.setVisibility(View.VISIBLE);
		}
	}


	// 返回结果处理不可用，总是抛出异常
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		new WeakReference<>(this);
		throw null;
	}
}
