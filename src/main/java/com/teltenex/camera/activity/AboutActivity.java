/*
 * Shows the app's about screen: onCreate inflates the layout, then declare caches the shared
 * AppConfig singleton in a static field before initView reads the contact details and build label
 * from it. The contact block is shown only when both email and website are non-empty, and the
 * website gets a marker in dev or test setups. The click, dialog and network callbacks are present
 * but take no action.
 */
package com.teltenex.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import callback.FeedbackCallback;

import dialog.DialogCallbacks;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.ToolUtil;

/**关于APP
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener, DialogCallbacks.DialogButtonListener, FeedbackCallback {

	/**
	 * Static, so it is shared by all instances; it is set in declare, which must run before
	 * initView dereferences it.
	 */
	public static AppConfig config;

	public LinearLayout contactLayout;
	public TextView buildTimeView;
	public TextView emailView;
	public TextView websiteView;

	@Override
	public void onClick(View v) {
		// Returns early when ToolUtil flags the click as a repeat of the same view.
		if(ToolUtil.avoidRepeatClick(v)){ return;}

		switch (v.getId()) {
			default:
				break;
		}
	}

	private void declare() {
		config = AppConfig.getInstance();
	}

	/**初始化视图
	 */
	private void initView() {
		contactLayout = (LinearLayout) findViewById(R.id.ll_contact_us);
		emailView = (TextView) findViewById(R.id.tv_contact_email);
		websiteView = (TextView) findViewById(R.id.tv_contact_website);

		ImageView logoView = (ImageView) findViewById(R.id.iv_logo_about);
		buildTimeView = (TextView) findViewById(R.id.tv_product_build_time);

		String email = AboutActivity.config.CONTACT_EMAIL;
		String website = AboutActivity.config.CONTACT_WEBSITE;
		// A null or empty value in either field hides the whole contact block, so one field is
		// never shown alone.
		if (null == email || email.equals("") || null == website || website.equals("")) {
			contactLayout.setVisibility(View.GONE);
		} else {
			contactLayout.setVisibility(View.VISIBLE);
			emailView.setText(email);
			String s = website;
			//开发/测试环境在网址后加标记
			if (AboutActivity.config.URL_BASE.contains("dev") || AboutActivity.config.URL_BASE.contains("test")) {
				// For example, a base URL containing "test" shows the site text followed by "
				// (D/T)"; the check is case-sensitive, so "DEV" does not match.
				s += " (D/T)";
			}
			websiteView.setText(s);
		}

		// The build label is the localized prefix followed by a fixed literal, not a value
		// computed at run time.
		buildTimeView.setText(getString(R.string.buildat) + " 20230203015055");
	}

	@Override
	public final void onResponse(int requestCode, int resultCode, String json) {

	}

	@Override
	public final void onFailure(int requestCode, Exception e) {

	}

	@Override
	public final void onDialogButtonClick(int requestCode, boolean isPositive) {
		switch (requestCode) {
			default:
				break;
		}
	}

	@Override
	public final void finish() {
		super.finish();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);

		declare();
		initView();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
}
