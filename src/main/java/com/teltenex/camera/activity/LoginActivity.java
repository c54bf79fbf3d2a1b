/*
 * Drives the email login screen: the user picks a country, which sets the server base URL and
 * payment key, then types account and password and presses login. The login post is tagged 200.
 * Its handler saves the token and asks for the profile. The 201 handler saves the user and last
 * email and requests the device list as 301, and the 301 handler stores devices and opens
 * HomeActivity whatever the reply. Country choice and endpoint config live in the shared AppConfig
 * singleton, and onClick reads selectedCountry, so a country must be set before login is pressed.
 */
package com.teltenex.camera.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.devicelist.CountryAdapter;

import http.HttpCallback;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.camera.view.TokenIncorrectWindow;
import com.teltenex.trailcam.mobile.R;

import app.city.AppDataManager;
import app.city.DeviceApi;

import dialog.DialogCallbacks;
import dialog.MessageDialog;

import callback.FeedbackCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import ui.CountrySelectionListener;

import org.json.JSONObject;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Country;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.User;
import zuo.biao.library.util.AESOperator;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class LoginActivity  extends BaseActivity implements View.OnClickListener, FeedbackCallback {

	/**
	 * Shared singleton captured in init; onClick reads the vendor string and the DEBUG flag from
	 * it.
	 */
	public static AppConfig appConfig;
	public EditText accountInput, passwordInput;
	public ImageView clearButton;
    public Button loginButton;
	public TextView forgotPasswordView;
	public TextView signUpView;
	public ImageView passwordVisibilityButton;
	public Spinner countrySpinner;
	public ArrayList<Country> countries = new ArrayList<Country>();

	/**
	 * Country whose ISO code, currency and server zone are sent with login; set by
	 * setSelectedCountry.
	 */
	public Country selectedCountry;
	/**
	 * -1 means no choice yet; initView replaces it with a real index before calling setSelection.
	 */
	public int selectedCountryIndex = -1;
	public LinearLayout errorTipsLayout;

	public CountryAdapter countryAdapter;
	public LinearLayout countryLabelLayout;

	/**
	 * Maps the country's server zone to a base URL and payment key in AppConfig and persists both.
	 * The production key is set first, and only TEST and TEST_SZ replace it with the test key; US
	 * and any unknown zone end on the US URL. For example, zone EU gives URL_BASE_EU with the
	 * production key, and TEST_SZ gives URL_BASE_US_TEST_SZ with the test key.
	 */
	public final void setSelectedCountry(Country country){
		selectedCountry = country;
		ZLog.d("setSelectedCountry " + JSON.toJSONString(country));
		AppConfig.getInstance().setSTRIPE_PK(AppConfig.getInstance().STRIPE_PK_PRODUCT);
		if (country.getServerZone().equals("US")) {
			AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_US);
		} else if (country.getServerZone().equals("EU")) {
			AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_EU);
		} else if (country.getServerZone().equals("TEST")) {
			AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_US_TEST);
			AppConfig.getInstance().setSTRIPE_PK(AppConfig.getInstance().STRIPE_PK_TEST);
		}else if (country.getServerZone().equals("TEST_SZ")) {
			AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_US_TEST_SZ);
			AppConfig.getInstance().setSTRIPE_PK(AppConfig.getInstance().STRIPE_PK_TEST);
		}else {
			AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_US);
		}
		AppDataManager urlDataManager = AppDataManager.getInstance();
		String urlbase = AppConfig.getInstance().getURLBASE();
		// Stored in a private preferences file and key both named BASEURL; commit writes
		// synchronously and returns only after the write.
		SharedPreferences.Editor urlEditor = urlDataManager.context.getSharedPreferences("BASEURL", Context.MODE_PRIVATE).edit();
		urlEditor.remove("BASEURL").putString("BASEURL", urlbase);
		urlEditor.commit();
		AppDataManager keyDataManager = AppDataManager.getInstance();
		String stripePk = AppConfig.getInstance().getSTRIPE_PK();
		// Mode 0 equals Context.MODE_PRIVATE; as with the URL, the key has the same name as its
		// file.
		SharedPreferences.Editor keyEditor = keyDataManager.context.getSharedPreferences("StripSecretKey", 0).edit();
		keyEditor.remove("StripSecretKey").putString("StripSecretKey", stripePk);
		keyEditor.commit();

	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_activity);

        // init must run first so the static appConfig is set before any click reads it.
        init();
        initView();


    }

	private void init() {
		appConfig	= AppConfig.getInstance();
	}

    protected void initView() {

		accountInput=(EditText) findViewById(R.id.et_login_account);
		passwordInput=(EditText) findViewById(R.id.et_login_password);
		forgotPasswordView = (TextView) findViewById(R.id.tv_forgot_password);
		signUpView = (TextView) findViewById(R.id.btn_sign_up);
		loginButton= (Button) findViewById(R.id.btn_login);
		clearButton= (ImageView) findViewById(R.id.iv_clear);
		passwordVisibilityButton= (ImageView) findViewById(R.id.iv_password_visibility);
		countrySpinner= (Spinner) findViewById(R.id.spinner_countries);
		countryLabelLayout= (LinearLayout) findViewById(R.id.ll_country_lable);

		errorTipsLayout= (LinearLayout) findViewById(R.id.ll_error_tips);
		// Error tips start hidden; onResponse shows them for codes 2203 and 2243, and most clicks
		// hide them again.
		errorTipsLayout.setVisibility(View.GONE);
		
		// Cleared first so running initView again does not duplicate entries; production countries
		// come first, so index 0 (France) is the fallback.
		countries.clear();
		countries.add(Country.createCountry(R.drawable.fr,getString( R.string.country_France ),1,"EU","FR") );
		countries.add(Country.createCountry(R.drawable.de,getString( R.string.country_Germany ),1,"EU","DE") );
		countries.add(Country.createCountry(R.drawable.it,getString( R.string.country_Italy ),1,"EU","IT") );
		countries.add(Country.createCountry(R.drawable.ep,getString( R.string.country_Spain ),1,"EU","ES") );
		countries.add(Country.createCountry(R.drawable.uk,getString( R.string.country_England ),3,"EU","GB") );
		countries.add(Country.createCountry(R.drawable.us,getString( R.string.country_United_States ),0,"US","US") );

		// Test-server entries exist only in DEBUG builds and are appended after the production
		// ones, so a locale match on a shared code such as DE always hits the production entry
		// first.
		if (AppConfig.getInstance().DEBUG) {
			countries.add(Country.createCountry(R.drawable.de, getString(R.string.country_TEST_DE), 1, "TEST", "DE"));
		}
		if (AppConfig.getInstance().DEBUG) {
			countries.add(Country.createCountry(R.drawable.us, getString(R.string.country_TEST_US), 0, "TEST", "US"));
		}
		if (AppConfig.getInstance().DEBUG) {
			countries.add(Country.createCountry(R.drawable.uk, getString(R.string.country_TEST_UK), 3, "TEST", "UK"));
		}
		if (AppConfig.getInstance().DEBUG) {
			countries.add(Country.createCountry(R.drawable.de, getString(R.string.country_TEST_DE_SZ), 1, "TEST_SZ", "DE"));
		}
		if (AppConfig.getInstance().DEBUG) {
			countries.add(Country.createCountry(R.drawable.us, getString(R.string.country_TEST_US_SZ), 0, "TEST_SZ", "US"));
		}
		if (AppConfig.getInstance().DEBUG) {
			countries.add(Country.createCountry(R.drawable.uk, getString(R.string.country_TEST_UK_SZ), 3, "TEST_SZ", "UK"));
		}

		countryAdapter = new CountryAdapter(this,countries);
		countrySpinner.setAdapter(countryAdapter);


		AppDataManager dataManager = AppDataManager.getInstance();
		// The last successful login email is kept in a preferences file whose name and key are
		// both lastLoginEmailKey; onResponse writes it after the profile reply.
		SharedPreferences sharedPreferences = dataManager.context.getSharedPreferences(dataManager.lastLoginEmailKey, Context.MODE_PRIVATE);
		String lastLoginEmail = null;
		if (sharedPreferences == null) {
			ZLog.e("DataCommonManager", "getLastLoginOkEmail sdf == null >> return;");
		} else {
			lastLoginEmail = sharedPreferences.getString(dataManager.lastLoginEmailKey, null);
		}
		// An empty or absent saved email leaves the field blank. Watchers are attached below,
		// after this prefill, so filling the field does not run refreshButtonState.
		if( !StringUtils.isEmpty(lastLoginEmail) ){
			accountInput.setText( lastLoginEmail );
			clearButton.setVisibility(View.VISIBLE);
		}


		accountInput.addTextChangedListener(accountWatcher);
		passwordInput.addTextChangedListener(passwordWatcher);


		clearButton.setOnClickListener(this);
		passwordVisibilityButton.setOnClickListener(this);
		countryLabelLayout.setOnClickListener(this);
		signUpView.setOnClickListener(this);
		forgotPasswordView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		countrySpinner.setOnItemSelectedListener(new CountrySelectionListener(this));
		countryAdapter.notifyDataSetChanged();

		// Picks the default country from the device locale's country code. selectedCountryIndex is
		// still -1 here, so the first branch runs whenever that code is non-empty. The match
		// ignores case and stops at the first hit, for example locale GB selects England at index
		// 4. With no match only the index is set to 0 and setSelectedCountry is not called here;
		// with an empty locale France at index 0 is selected directly.
		String locale = Locale.getDefault().getCountry();
		if( selectedCountryIndex == -1 && !StringUtils.isEmpty(locale)) {
			ZLog.d("Country:"+locale);
			boolean matchFlag = false;
			for (int i = 0; i < countries.size(); i++) {
				Country country = countries.get(i);
				ZLog.d("Country:"+JSON.toJSONString(country));
				if(country.getIso2Country().toUpperCase().equals(locale.toUpperCase())){
					matchFlag = true;
					setSelectedCountry(country);
					selectedCountryIndex = i;
					break;
				}
			}
			if (!matchFlag){
				selectedCountryIndex = 0;
			}
		}else{

			setSelectedCountry(countries.get(0));
			selectedCountryIndex = 0;
		}
		// Moves the spinner to the chosen index after its adapter and selection listener are in
		// place.
		countrySpinner.setSelection(selectedCountryIndex);
    }


    /**
     * Both watchers re-evaluate the login and clear buttons after every edit.
     */
    public TextWatcher accountWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			refreshButtonState(LoginActivity.this);

		}
	};

    public TextWatcher passwordWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			refreshButtonState(LoginActivity.this);
		}
	};


    /**
     * Login is enabled only when both trimmed fields are non-empty, so whitespace alone counts as
     * empty; the clear button follows the account field alone.
     */
    public static void refreshButtonState(LoginActivity activity) {
        if (!StringUtil.getTrimedString(activity.passwordInput).equals("")
                && !StringUtil.getTrimedString(activity.accountInput).equals("")) {
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setEnabled(false);
        }
		if( !StringUtil.getTrimedString(activity.accountInput).equals("") ){
			activity.clearButton.setVisibility(View.VISIBLE);
		}else{
			activity.clearButton.setVisibility(View.GONE);
		}
    }

	@Override
	public final void onFailure(int requestCode, Exception e) {
		dismissProgressDialog();
		ToastUtils.showLong(R.string.cantconnserver);
	}

	@Override
	public final void onResponse(int requestCode, int code,String resultJson) {

		// Checked before the request code, so this code from any of the three requests opens the
		// token window and stops the chain.
		if(code == 2205 ){
			//Token incorrect
			toActivity(TokenIncorrectWindow.createIntent(context), false);
			return;
		}

		if(requestCode == 200){
			// On 2200 the reply must hold token and userId; a missing field throws, and the catch
			// turns that into a failed-login toast. The progress dialog stays open while the
			// profile is fetched.
			if(code == 2200){

				//'token', 'userId'
				JSONObject sonObject = null;
				try {
					sonObject = new JSONObject(resultJson);
					String token	= sonObject.getString("token");
					Long userId = sonObject.getLong("userId");

					AppDataManager.getInstance().saveToken(token);

					DeviceApi.getUserProfile(userId, new HttpCallback(this));

				} catch (Exception e) {
					dismissProgressDialog();
					ZLog.e("ex:" + e) ;
					showShortToast(R.string.em_login_failed_t0r1a2c3a4m);
				}

			}else if(code == 2203 ){
				// Both 2203 and 2243 show the same inline error tips instead of a toast.
				dismissProgressDialog();
				errorTipsLayout.setVisibility(View.VISIBLE);

			}else if(code == 2243 ){
				dismissProgressDialog();
				errorTipsLayout.setVisibility(View.VISIBLE);

			}
		}else if(requestCode == 201){
			// Dismissed on any profile reply, so the device list request below runs without the
			// dialog.
			dismissProgressDialog();
			if(code == 23100){

				User user;
				try {
					user = JSON.parseObject(resultJson, User.class);
					AppDataManager.getInstance().saveUser(user);
					// A non-null user has its email saved as the account to prefill next time; a
					// null parse result stores null under the key instead.
					if(user != null) {
						AppDataManager dataManager = AppDataManager.getInstance();
						String email = user.getEmail();
						SharedPreferences.Editor editor = dataManager.context.getSharedPreferences(dataManager.lastLoginEmailKey, Context.MODE_PRIVATE).edit();
						editor.remove(dataManager.lastLoginEmailKey).putString(dataManager.lastLoginEmailKey, email);
						editor.commit();
					}else{
						AppDataManager dataManager = AppDataManager.getInstance();
						SharedPreferences.Editor editor = dataManager.context.getSharedPreferences(dataManager.lastLoginEmailKey, Context.MODE_PRIVATE).edit();
						editor.remove(dataManager.lastLoginEmailKey).putString(dataManager.lastLoginEmailKey, null);
						editor.commit();
					}

					// The device list URL takes the current user id as its format argument, and
					// the reply is tagged 301.
					String url = String.format(DeviceApi.getDeviceListUrl(), AppDataManager.getInstance().getCurrentUserId());
					DeviceApi.getRequest(url, 301, new HttpCallback(this));

				} catch (Exception e) {
					dismissProgressDialog();
					showShortToast(R.string.em_login_failed_t0r1a2c3a4m);
				}

			}
		}else if(requestCode == 301){
			ZLog.d("1");
			dismissProgressDialog();
			// HomeActivity is opened below for every 301 reply, including other codes and parse
			// errors, so login finishes even without a device list.
			if(code == 23300){
				try {
					List<Device> devices = JSON.parseArray(resultJson, Device.class);
					if(devices  != null){
						AppDataManager.getInstance().saveDeviceList(devices);
						// An empty list is stored again as a fresh empty list and no current
						// device is set; otherwise the first device becomes current.
						if (devices.size() == 0) {
							AppDataManager.getInstance().saveDeviceList(new ArrayList<Device>());
						}else{
							AppDataManager.getInstance().saveCurrentDevice(devices.get(0));
							ZLog.d("CurrentDevice devices.get(0):" + devices.get(0));

						}
					}
				} catch (Exception e) {
					// a device list that cannot be parsed is ignored; home is opened anyway
				}

			}


			toActivity(intent = new Intent(context, HomeActivity.class), true);
			finish();

		}

	}


	@Override
	public final void finish() {
		super.finish();
	}

	@Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; after its inner switch it falls through to the empty default.
        switch (resultCode) {
			case RESULT_OK:
				// Only the low 16 bits of the request code are compared, so request 1 from the
				// sign-up click matches; the register screen's returned email prefills the account
				// field.
				switch (requestCode & 0xffff) {
					case 1:{
						String regesteredEmail = data.getStringExtra("REGISTERED_EMAIL");
						accountInput.setText(regesteredEmail);
					}break;
					default:
						break;
				}

            default:
                break;
        }


    }



    @Override
    public void onClick(View v) {

        if (ToolUtil.avoidRepeatClick(v)) {//防止快速重复点击
            return;
        }

        switch (v.getId()){
            case R.id.btn_login:
                ZLog.d("onclick:"+v);
				errorTipsLayout.setVisibility(View.GONE);
				// Both fields are trimmed, and the password is encrypted by AESOperator before it
				// goes into the request body.
				String account = StringUtil.getTrimedString(accountInput);
				String password = StringUtil.getTrimedString(passwordInput);
				password = AESOperator.getInstance().encrypt(password);
				String deviceToken = AppDataManager.getInstance().getNotificationPushToken();

				// addon is the vendor string plus _development for DEBUG builds or any package
				// name containing .test, and plus _production otherwise; string concatenation
				// never yields null, so the null check below always passes.
				String addon;
				String addonBase = appConfig.DEVICE_VENDERS;
				if (appConfig.DEBUG || getPackageName().contains(".test")) {
					addon = addonBase + "_" + "development";
				}else{
					addon = addonBase + "_" + "production";
				}
				Log.d("TSS","selectedCountry.getCurrency():"+selectedCountry.getCurrency());
				String iso2Country =		selectedCountry.getIso2Country();
				Integer currency =  selectedCountry.getCurrency();
				String serverZone =  selectedCountry.getServerZone();
				HttpCallback callback = new HttpCallback(this);
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("email", account);
				params.put("password", password);
				params.put("currency", currency);
				params.put("serverZone", serverZone);
				params.put("country", iso2Country);
				// The push token is sent only when one has been stored.
				if (deviceToken != null) {
					params.put("deviceToken", deviceToken);
				}
				if (addon != null) {
					params.put("addon", addon);
				}
				// Posted to the current base URL with request code 200, which routes the reply to
				// the first branch of onResponse; the dialog is shown right after the post is
				// issued.
				DeviceApi.postRequest(params, DeviceApi.getBaseUrl() + "/user/login/email", 200, callback);

				showProgressDialog();
                break;
            case R.id.iv_clear:
                // Clearing the field also fires accountWatcher, which disables login.
                accountInput.setText("");
                clearButton.setVisibility(View.GONE);
				ZLog.d("iv_clear");
				errorTipsLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_password_visibility:
                // Toggles between input types 0x81 and 0x91 and swaps the icon to match; 129 and
                // 0x81 are the same value, so any type other than 0x81 switches to 0x81.
                int inputType = passwordInput.getInputType();
                if(inputType == 129 || inputType == 0x00000081){
                    passwordInput.setInputType(0x00000091);
                    passwordVisibilityButton.setImageResource(R.drawable.icon_visible);
                }else{
                    passwordInput.setInputType(0x00000081);
                    passwordVisibilityButton.setImageResource(R.drawable.icon_hidden);
                }
				ZLog.d("iv_password_visibility");
				errorTipsLayout.setVisibility(View.GONE);
                break;
			case R.id.ll_country_lable:
				// Shows an explanation of the country choice; its button handler does nothing, and
				// the dialog closes on back or on a touch outside it.
				Dialog builder = new MessageDialog(context, "",getString(R.string.select_country_introduce),0,new DialogCallbacks.DialogButtonListener() {
					@Override
					public void onDialogButtonClick(int position, boolean isLongClick) {

					}
				});
				builder.setCancelable(true);
				builder.setCanceledOnTouchOutside(true);
				builder.show();
				break;
			case R.id.tv_forgot_password:
				toActivity(intent = new Intent(context, ForgotPasswordActivity.class), true);
				ZLog.d("tv_forgot_password");
				errorTipsLayout.setVisibility(View.GONE);
				break;
			case R.id.btn_sign_up:
				// Request code 1 lets onActivityResult prefill the registered email.
				toActivity(intent = new Intent(context, RegisterActivity.class), 1, true);
				ZLog.d("tv_sign_up");
				errorTipsLayout.setVisibility(View.GONE);
				break;
            default:
                break;
        }


    }


}
