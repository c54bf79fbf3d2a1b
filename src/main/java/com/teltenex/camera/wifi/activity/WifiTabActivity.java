/*
 * Hosts the four tab fragments and ties the WiFi camera's connection state to the top bar and to
 * those fragments. onCreate stores the launch extras in AppDataManager, picks the first tab, wires
 * the views, registers the connectivity receiver, binds the Bluetooth LE service and reads the
 * connection state once. onResume and onPause start and stop the standby timer, and onDestroy
 * undoes what onCreate registered. Every connection report, from the receiver, the network
 * callback, the timeout message or a connect result, ends in updateWifiState, which keeps the
 * wifiConnected flag and broadcasts it. The gallery's EventBus tags go through toggleGalleryDialog
 * and onEvent_selectableChange, which keep the top button, the fragment's selectMode and the
 * action dialog in step.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.animation.PsExtractorsFactory;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.teltenex.camera.wifi.view.ConnectWifiDeviceWindow;
import com.teltenex.trailcam.mobile.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.Timer;

import app.city.AppDataManager;
import app.city.DeviceApi;
import app.city.NetworkManager;
import app.gallery2.CameraFragment;
import app.gallery2.GalleryWifiFragment;
import app.gallery2.SettingsFragment;
import app.gallery2.StatusFragment;
import app.ui.camera.WifiNetworkCallback;
import app.ui.camera.WifiStateReceiver;
import app.ui.camera.WifiTabRefreshTask;
import app.ui.camera.WifiTabTimerTask;
import gallery.GallerySelectDialog;
import ui.task.TabClickListener;
import zuo.biao.library.base.BaseBottomTabActivity;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.User;
import zuo.biao.library.service.BluetoothLeService;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

/**
 * Host activity of a WiFi camera, the counterpart of CellularTabActivity: tabs for the camera
 * (live view and capture), its status, its settings and the gallery on its card (fragments of
 * app.gallery2). It reads the launch extras of HomeActivity.gotoWifiCamera (INIT_MENU, TO_CONNECT,
 * TOKEN, CURRENT_DEVICE, CURRENT_USER), keeps the device bar in step with the camera's WiFi, which
 * it follows through WifiStateReceiver and WifiNetworkCallback, keeps the camera awake with a
 * standby reset every 30 s, and drives the gallery's selection bar through EventBus tags.
 */
public class WifiTabActivity extends BaseBottomTabActivity implements View.OnClickListener {
    /**
     * Log tag, also used as the name of the standby timer's thread.
     */
    private static final String TAG = "WifiTabActivity";

    /** Request codes stay at or below 65535, since results are masked with 0xffff. */
    public static final int REQUEST_TO_CONNECT_WIFI = 50027;
    /**
     * Result of the delete confirmation; on OK the visible gallery deletes its selected items.
     */
    public static final int REQUEST_TO_GALLERY_DELETE = 50025;
    /**
     * Result of the unbind confirmation; on OK the activity hands the camera's BLE MAC back to its
     * caller and closes.
     */
    public static final int REQUEST_TO_UNBIND_DEVICE = 50028;

    /**
     * Tab positions as currentPosition, getFragment and selectFragment use them; onCreate gives
     * the tab view at index i a TabClickListener for position i.
     */
    public static final int TAB_CAMERA = 0;
    public static final int TAB_STATUS = 1;
    public static final int TAB_SETTINGS = 2;
    public static final int TAB_GALLERY = 3;

    /** Standby-reset period and camera-network wait, in ms. */
    public static final long STANDBY_RESET_PERIOD = 30000L;
    /**
     * Delay of message 5, set by reconnectCameraWifi.
     */
    public static final long CONNECT_TIMEOUT = 15000L;

    /**
     * Found in onCreate after setContentView; they stay null when onCreate finishes early, which
     * is why onFragmentSelected, updateWifiState and onEvent_selectableChange check a view for
     * null first.
     */
    public RelativeLayout deviceChooserLayout;
    public LinearLayout deviceChooserBarLayout;
    public LinearLayout deviceTopbarInfoLayout;
    public LinearLayout noDeviceLayout;
    public LinearLayout deleteDeviceLayout;
    public LinearLayout homeLayout;
    public LinearLayout signalLayout;
    public LinearLayout signalProgressLayout;
    public LinearLayout bottomTabBarLayout;
    public Button firstTopButton;
    public Button secondaryTopButton;
    public TextView titleText;
    public TextView currentDeviceText;
    public ImageView disconnectedImage;
    public ImageView deviceTypeImage;

    /**
     * Built on first request by getFragment and kept for reuse, so the event handlers may find one
     * null before its tab was first shown.
     */
    public CameraFragment cameraFragment;
    public StatusFragment statusFragment;
    public SettingsFragment settingsFragment;
    public GalleryWifiFragment galleryFragment;
    /** Created on the first toggleGalleryDialog. */
    public GallerySelectDialog selectDialog;

    /**
     * Set only after onCreate passed its CURRENT_DEVICE check; a non-null value tells onDestroy
     * that both the receiver and the service binding exist.
     */
    public WifiStateReceiver networkReceiver;
    /**
     * Set by each reconnectCameraWifi, which unregisters the previous one first; unregistered in
     * onDestroy.
     */
    public WifiNetworkCallback networkCallback;
    /** Runs WifiTabTimerTask between onResume and onPause. */
    public Timer standbyTimer;
    /** Last state passed to updateWifiState. */
    public boolean wifiConnected = false;

    /**
     * Main-looper handler. Message 1 (from WifiTabTimerTask) sends the standby reset to the
     * camera; message 5 is the camera-network wait sent by reconnectCameraWifi, removed by
     * WifiNetworkCallback once the network is there, and otherwise reports the camera unreachable.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other message number is ignored.
            switch (msg.what) {
                case 1:
                    sendStandbyReset();
                    break;
                case 5:
                    // Time is up without the network arriving: the state is checked afresh, since
                    // the phone may still be on the camera's network.
                    ZLog.d(TAG, "camera wifi network wait timed out");
                    updateWifiState(isConnectedToCameraAp());
                    if (!wifiConnected) {
                        // The toast shows only when that fresh check still finds no connection.
                        showShortToast(R.string.wifi_tab_connect_timeout);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True when the phone is on the camera's network (192.168.8.x, or the camera stand-in set in
     * ApiClient) and the connected WiFi camera is the current device.
     */
    public static boolean isConnectedToCameraAp() {
        // The current device that onCreate stored from the CURRENT_DEVICE extra.
        Device device = AppDataManager.getInstance().getCurrentDevice();
        // All checks must pass: with no current device or a device that is not a WiFi one, the
        // answer is false whatever the network.
        return device != null && device.isWifiDevice() && NetworkManager.isOnCameraNetwork()
                && PsExtractorsFactory.checkDeviceMatch(device);
    }

    @Override
    public Fragment getFragment(int position) {
        // Unknown positions fall through to the status tab, like TAB_STATUS itself.
        switch (position) {
            case TAB_CAMERA:
                if (cameraFragment == null) {
                    cameraFragment = new CameraFragment();
                }
                return cameraFragment;
            case TAB_SETTINGS:
                if (settingsFragment == null) {
                    settingsFragment = new SettingsFragment();
                }
                return settingsFragment;
            case TAB_GALLERY:
                if (galleryFragment == null) {
                    galleryFragment = new GalleryWifiFragment();
                }
                return galleryFragment;
            case TAB_STATUS:
            default:
                if (statusFragment == null) {
                    statusFragment = new StatusFragment();
                }
                return statusFragment;
        }
    }

    @Override
    public int getFragmentContainerResId() {
        return R.id.flMainTabFragmentContainer;
    }

    @Override
    public int[] getTabClickIds() {
        // One click area per tab, in tab-position order.
        return new int[]{R.id.llBottomTabTab1, R.id.llBottomTabTab2, R.id.llBottomTabTab3, R.id.llBottomTabTab4};
    }

    @Override
    public int[][] getTabSelectIds() {
        // Two rows, icons then labels, each with one view per tab in the same order as the click
        // areas.
        return new int[][]{new int[]{R.id.ivBottomTabTab1, R.id.ivBottomTabTab2, R.id.ivBottomTabTab3, R.id.ivBottomTabTab4},
                new int[]{R.id.tvBottomTabTab1, R.id.tvBottomTabTab2, R.id.tvBottomTabTab3, R.id.tvBottomTabTab4}};
    }

    /**
     * Refuses to leave the camera tab while it records or takes a photo.
     */
    @Override
    public void selectFragment(int position) {
        // The guard applies only when moving from the camera tab to another tab; captureMode
        // values other than 1 and 3 let the switch through.
        if (currentPosition == TAB_CAMERA && cameraFragment != null && position != TAB_CAMERA) {
            if (cameraFragment.captureMode == 1) {
                showShortToast(R.string.tips_recording_no_operate_t0r1a2c3a4m);
                return;
            } else if (cameraFragment.captureMode == 3) {
                showShortToast(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
                return;
            }
        }
        // Leaving the gallery ends its selection.
        if (currentPosition == TAB_GALLERY && position != TAB_GALLERY && galleryFragment != null && Boolean.TRUE.equals(galleryFragment.selectMode)) {
            // The fragment's flag and the activity's top button and dialog are reset together, the
            // same pair of calls toggleGalleryDialog makes.
            galleryFragment.setSelectMode(false);
            onEvent_selectableChange(false);
        }
        super.selectFragment(position);
    }

    /**
     * Title and top buttons follow the tab; only the camera tab turns with the sensor.
     */
    @Override
    public void onFragmentSelected(int currentPosition) {
        // Returns while the top bar views are not yet found.
        if (firstTopButton == null) {
            return;
        }
        // The select button belongs to the gallery tab only; the secondary button is hidden on
        // every tab.
        firstTopButton.setVisibility(currentPosition == TAB_GALLERY ? View.VISIBLE : View.GONE);
        secondaryTopButton.setVisibility(View.GONE);
        // Camera tab follows the sensor so live view can turn; every other tab is held in
        // portrait.
        setRequestedOrientation(currentPosition == TAB_CAMERA ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int title;
        switch (currentPosition) {
            case TAB_CAMERA:
                title = R.string.tab_camera_t0r1a2c3a4m;
                break;
            case TAB_SETTINGS:
                title = R.string.tab_settings_t0r1a2c3a4m;
                break;
            case TAB_GALLERY:
                title = R.string.tab_gallery_t0r1a2c3a4m;
                break;
            default:
                title = R.string.tab_status_t0r1a2c3a4m;
                break;
        }
        // The title resource picked above; status is also the fallback for any unknown position.
        titleText.setText(title);
        if (currentPosition == TAB_CAMERA) {
            // CameraFragment skips the live view in an onResume that comes before its view shows:
            // the switch is told again once the tab is on screen.
            bottomTabBarLayout.post(() -> EventBus.getDefault().post(0L, "DEVICE_SWITCH"));
        }
    }

    /**
     * Needs the extras of HomeActivity.gotoWifiCamera; without CURRENT_DEVICE it closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_tab_activity);

        Bundle extras = getIntent().getExtras();
        // Without the device nothing can be shown: the activity finishes and skips all setup
        // below, leaving views, receiver and service binding unset.
        if (extras == null || extras.getString("CURRENT_DEVICE") == null) {
            finish();
            return;
        }
        String token = extras.getString("TOKEN");
        if (token != null) {
            // A missing TOKEN leaves the token already saved in AppDataManager untouched.
            AppDataManager.getInstance().saveToken(token);
        }
        // Saved as the current device before anything reads it: isConnectedToCameraAp and
        // refreshDeviceView both take it from AppDataManager.
        Device device = JSON.parseObject(extras.getString("CURRENT_DEVICE"), Device.class);
        AppDataManager.getInstance().saveCurrentDevice(device);
        String userJson = extras.getString("CURRENT_USER");
        if (userJson != null) {
            User user = JSON.parseObject(userJson, User.class);
            if (user != null) {
                // A user is saved only when the extra is present and parses to an object.
                AppDataManager.getInstance().saveUser(user);
            }
        }
        // Read now but acted on only at the end of onCreate, once the connection state is known.
        boolean toConnect = extras.getBoolean("TO_CONNECT", false);
        // INIT_MENU uses the home list's menu numbers: 0 status, 1 settings, 2 gallery, 3 camera.
        switch (extras.getInt("INIT_MENU", 0)) {
            case 1:
                // Example: INIT_MENU 3 gives TAB_CAMERA (0) and 1 gives TAB_SETTINGS (2); a
                // missing extra or any other number gives TAB_STATUS.
                currentPosition = TAB_SETTINGS;
                break;
            case 2:
                currentPosition = TAB_GALLERY;
                break;
            case 3:
                currentPosition = TAB_CAMERA;
                break;
            default:
                currentPosition = TAB_STATUS;
                break;
        }
        // Unregistered unconditionally in onDestroy.
        EventBus.getDefault().register(this);

        // Fills tabClickViews, which the loop below wires.
        super.bindTabViews();
        firstTopButton = findViewById(R.id.btn_topbar_first);
        secondaryTopButton = findViewById(R.id.btn_topbar_secondary);
        titleText = findViewById(R.id.tv_topbar_title);
        homeLayout = findViewById(R.id.ll_home);
        deviceChooserLayout = findViewById(R.id.ll_device_chooser);
        deviceChooserBarLayout = findViewById(R.id.ll_device_chooser_bar);
        deviceTopbarInfoLayout = findViewById(R.id.ll_device_topbar_info);
        noDeviceLayout = findViewById(R.id.ll_no_device);
        deleteDeviceLayout = findViewById(R.id.ll_delete_device);
        currentDeviceText = findViewById(R.id.tv_device_current);
        signalLayout = findViewById(R.id.ll_signal);
        signalProgressLayout = findViewById(R.id.ll_signal_progress);
        disconnectedImage = findViewById(R.id.iv_disconnected);
        deviceTypeImage = findViewById(R.id.iv_device_type);
        bottomTabBarLayout = findViewById(R.id.ll_bottom_tab_bar);

        // Default closing animation; home, back, unbind and DEVICE_MANAGE replace it with
        // right_push_out before finishing.
        exitAnim = R.anim.bottom_push_out;
        int first = currentPosition;
        // With currentPosition at -1 during the first selectFragment, none of its leaving-a-tab
        // checks (camera capture, gallery selection) can block or alter the start tab.
        currentPosition = -1;
        selectFragment(first);
        // Each tab view gets a listener carrying its own index, which is its tab position.
        for (int index = 0; index < tabClickViews.length; index++) {
            tabClickViews[index].setOnClickListener(new TabClickListener(this, index));
        }
        homeLayout.setOnClickListener(this);
        deviceChooserBarLayout.setOnClickListener(this);
        deviceTopbarInfoLayout.setOnClickListener(this);
        deleteDeviceLayout.setOnClickListener(this);
        firstTopButton.setOnClickListener(this);

        // Follows connectivity broadcasts so the bar updates when the phone joins or leaves the
        // camera's network.
        networkReceiver = new WifiStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        // The connect window reaches the camera over Bluetooth through this service.
        bindService(new Intent(this, BluetoothLeService.class), ConnectWifiDeviceWindow.mServiceConnection, BIND_AUTO_CREATE);

        // First reading of the state; wifiConnected is set by it, so TO_CONNECT opens the connect
        // window only when the phone is not already on the camera's network.
        updateWifiState(isConnectedToCameraAp());
        if (toConnect && !wifiConnected) {
            connectCameraWifi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads name and state on every return, for instance after the connect or confirm
        // windows close.
        refreshDeviceView();
        updateWifiState(isConnectedToCameraAp());
        // Only one timer at a time: the first tick comes after 30 s, then one every 30 s while the
        // screen is resumed.
        if (standbyTimer == null) {
            standbyTimer = new Timer(TAG);
            standbyTimer.schedule(new WifiTabTimerTask(this), STANDBY_RESET_PERIOD, STANDBY_RESET_PERIOD);
        }
    }

    @Override
    public void onPause() {
        if (standbyTimer != null) {
            // A cancelled java.util.Timer cannot schedule again, so the field is cleared and
            // onResume builds a new one.
            standbyTimer.cancel();
            standbyTimer = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Drops pending standby and timeout messages so none of them runs against a destroyed
        // activity.
        messageHandler.removeCallbacksAndMessages(null);
        if (networkReceiver != null) {
            // Receiver and service binding are undone together, as both were made in onCreate
            // after the same early-return check.
            unregisterReceiver(networkReceiver);
            unbindService(ConnectWifiDeviceWindow.mServiceConnection);
            networkReceiver = null;
        }
        if (networkCallback != null) {
            // The callback may never have been registered if requestNetwork threw; unregistering
            // then raises, which is logged and ignored.
            try {
                ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                ZLog.e(TAG, "unregisterNetworkCallback " + e);
            }
            networkCallback = null;
        }
        // The dialog is dismissed so its window does not outlive the activity.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Name and state of the current device in the device bar.
     */
    public void refreshDeviceView() {
        Device device = AppDataManager.getInstance().getCurrentDevice();
        // No current device: the chooser is hidden and the empty-state layout shown instead.
        if (device == null) {
            deviceChooserLayout.setVisibility(View.GONE);
            noDeviceLayout.setVisibility(View.VISIBLE);
            return;
        }
        deviceChooserLayout.setVisibility(View.VISIBLE);
        noDeviceLayout.setVisibility(View.GONE);
        String name = device.getName();
        if (StringUtils.isTrimEmpty(name)) {
            // Name fallback: a blank name gives the product code, and a blank product code as well
            // gives the generic device name string.
            name = !StringUtils.isTrimEmpty(device.getProductCode()) ? device.getProductCode() : getString(R.string.device_name_4gtc_t0r1a2c3a4m);
        }
        // The online/offline suffix reads wifiConnected, so updateWifiState sets the flag before
        // it calls this method.
        name += " (" + getString(wifiConnected ? R.string.online_t0r1a2c3a4m : R.string.offline_t0r1a2c3a4m) + ")";
        currentDeviceText.setText(name);
    }

    /**
     * Shows the camera WiFi as connected or not and tells the fragments (WIFI_CONNECT_STATE, and
     * DEVICE_SWITCH on connecting). On connect the process is bound to the camera network and any
     * pending wait is dropped. May be called from any thread.
     */
    public void updateWifiState(final boolean connected) {
        // Off the main thread the call reposts itself with the same value on the UI thread and
        // returns, because everything below touches views or the main-looper handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateWifiState(connected);
                }
            });
            return;
        }
        // The change is measured against the previous flag before that flag is overwritten.
        boolean changed = connected != wifiConnected;
        wifiConnected = connected;
        // With no views found, only the flag is kept; no view changes and no events follow.
        if (deviceChooserLayout == null) {
            return;
        }
        if (connected) {
            // Success cancels the pending network wait, so no timeout toast follows a connection.
            messageHandler.removeMessages(5);
            NetworkManager.getInstance().switchToDeviceWifiNetworkIfConnected();
        }
        disconnectedImage.setVisibility(connected ? View.GONE : View.VISIBLE);
        deviceTopbarInfoLayout.setVisibility(connected ? View.GONE : View.VISIBLE);
        signalLayout.setVisibility(connected ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) signalProgressLayout.getLayoutParams();
        // Example: connected gives the signal progress layout weight 5, disconnected gives 0,
        // which leaves it no share of the row's spare width.
        lp.weight = connected ? 5 : 0;
        signalProgressLayout.setLayoutParams(lp);
        deviceChooserLayout.setBackgroundResource(connected ? R.color.currentdevice_connected : R.drawable.sel_rect_10_solid_disconnected_none);
        refreshDeviceView();
        if (changed) {
            ZLog.d(TAG, "camera wifi " + (connected ? "connected" : "disconnected"));
        }
        // Posted on every call, not only on a change, so the fragments hear the state even when it
        // stayed the same.
        EventBus.getDefault().post(connected, "WIFI_CONNECT_STATE");
        // DEVICE_SWITCH goes out only when the state turns from disconnected to connected.
        if (changed && connected) {
            // The connect window has stored the connected camera: the fragments ask it again.
            EventBus.getDefault().post(0L, "DEVICE_SWITCH");
        }
    }

    /**
     * Asks the system for the camera's WiFi network (WiFi transport, no internet) with
     * WifiNetworkCallback, and waits CONNECT_TIMEOUT for it (message 5). Already on the camera's
     * network, it only reports the state.
     */
    public void reconnectCameraWifi() {
        // Already on the camera's network: no network request and no timeout are started.
        if (isConnectedToCameraAp()) {
            updateWifiState(true);
            return;
        }
        try {
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // The previous callback is unregistered first, so only one network request is
            // outstanding.
            if (networkCallback != null) {
                conMgr.unregisterNetworkCallback(networkCallback);
            }
            // Removing the internet capability lets a camera access point that offers no internet
            // match the request.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            networkCallback = new WifiNetworkCallback(this);
            conMgr.requestNetwork(request, networkCallback);
        } catch (Exception e) {
            // A failed request is only logged; the timeout below is still armed, so the user gets
            // the timeout report.
            ZLog.e(TAG, "requestCameraWifiNetwork " + e);
        }
        // Removing before sending restarts the wait from now: repeated calls leave a single
        // pending timeout.
        messageHandler.removeMessages(5);
        messageHandler.sendEmptyMessageDelayed(5, CONNECT_TIMEOUT);
    }

    /**
     * Opens the connect window for the current camera (BLE wake-up, then its WiFi); the result
     * comes back as REQUEST_TO_CONNECT_WIFI.
     */
    public void connectCameraWifi() {
        Device device = AppDataManager.getInstance().getCurrentDevice();
        // The connect window needs the camera's BLE MAC; without a device or a MAC a toast is
        // shown and nothing opens.
        if (device == null || StringUtils.isEmpty(device.getBleMac())) {
            showShortToast(R.string.em_no_device_connect_t0r1a2c3a4m);
            return;
        }
        // TO_BIND false: the window connects an already known camera.
        Intent intent = new Intent(this, ConnectWifiDeviceWindow.class)
                .putExtra(ConnectWifiDeviceWindow.DEVICE_MAC_ADDRESS, device.getBleMac())
                .putExtra(ConnectWifiDeviceWindow.DEVICE_NAME, device.getName())
                .putExtra(ConnectWifiDeviceWindow.TO_BIND, false);
        toActivity(intent, REQUEST_TO_CONNECT_WIFI, false);
    }

    /**
     * Keeps the camera from going to standby while this screen is open (request 2006, answer
     * unused).
     */
    public void sendStandbyReset() {
        // Off the camera's network no reset is sent; the timer keeps ticking and tries again 30 s
        // later.
        if (isConnectedToCameraAp()) {
            ZLog.d(TAG, "standby reset");
            DeviceApi.getRequest("http://192.168.8.1:8080/cmd/standby/reset", 2006, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps caught by avoidRepeatClick are dropped.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_home) {
            exitAnim = R.anim.right_push_out;
            finish();
        } else if (id == R.id.ll_device_chooser_bar || id == R.id.ll_device_topbar_info) {
            // While connected, tapping the device bar does nothing.
            if (!wifiConnected) {
                connectCameraWifi();
            }
        } else if (id == R.id.ll_delete_device) {
            toActivity(ConfirmWindow.buildIntent(this, getString(R.string.tips_confirm_unbind_device_t0r1a2c3a4m),
                    getString(R.string.tips_confirm_unbind_device_msg_t0r1a2c3a4m)), REQUEST_TO_UNBIND_DEVICE, false);
        } else if (id == R.id.btn_topbar_first) {
            toggleGalleryDialog();
        }
    }

    /**
     * Enters or leaves the gallery's selection mode, with the action bar (download from the
     * camera, delete) shown while selecting. Acts only while the gallery tab is visible.
     */
    public void toggleGalleryDialog() {
        // Does nothing unless the gallery fragment exists and is on screen.
        if (galleryFragment == null || !galleryFragment.isVisible()) {
            return;
        }
        if (selectDialog == null) {
            selectDialog = new GallerySelectDialog(this);
        }
        // A null selectMode counts as off, so the first toggle turns selection on.
        boolean select = !Boolean.TRUE.equals(galleryFragment.selectMode);
        galleryFragment.setSelectMode(select);
        onEvent_selectableChange(select);
    }

    /** Action bar rows follow the selection: download only for items on the camera. */
    public void refreshSelectDialog() {
        if (selectDialog == null || galleryFragment == null) {
            return;
        }
        int count = galleryFragment.getSelectedCount();
        // Example: camera source with 0 items selected shows the download row disabled; local
        // source with 3 selected hides the download rows and enables delete.
        boolean onCamera = galleryFragment.rbInDevice != null && galleryFragment.rbInDevice.isChecked();
        // The original-request rows are always hidden on this screen.
        selectDialog.originalRequestLayout.setVisibility(View.GONE);
        selectDialog.originalRequestDisabledLayout.setVisibility(View.GONE);
        selectDialog.deviceActionLayout.setVisibility(onCamera ? View.VISIBLE : View.GONE);
        selectDialog.deviceActionDivider.setVisibility(onCamera ? View.VISIBLE : View.GONE);
        selectDialog.setDownloadEnabled(onCamera && count > 0);
        selectDialog.setDeleteEnabled(count > 0);
    }

    @Subscriber(tag = "GALLERY_SELECTABLE_CHANGE")
    public void onEvent_selectableChange(boolean selectable) {
        if (firstTopButton == null) {
            return;
        }
        firstTopButton.setText(selectable ? R.string.cancel_t0r1a2c3a4m : R.string.select_t0r1a2c3a4m);
        if (selectable) {
            // Created here too, since a selectable event can arrive before any
            // toggleGalleryDialog.
            if (selectDialog == null) {
                selectDialog = new GallerySelectDialog(this);
            }
            refreshSelectDialog();
            if (!selectDialog.isShowing()) {
                selectDialog.show();
            }
        } else if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
    }

    @Subscriber(tag = "GALLERY_ITEM_SELECT")
    public void onEvent_selectChange(int count) {
        // The bar is refreshed only while shown; a hidden dialog is refreshed when it is next
        // shown.
        if (selectDialog != null && selectDialog.isShowing()) {
            refreshSelectDialog();
        }
    }

    /** A long press on a cell starts the selection. */
    @Subscriber(tag = "GALLERY_CELL_CLICK")
    public void onEvent_itemLongClick(int position) {
        // Starts selection only on a visible gallery that is not already selecting; otherwise the
        // event is ignored.
        if (galleryFragment != null && galleryFragment.isVisible() && !Boolean.TRUE.equals(galleryFragment.selectMode)) {
            toggleGalleryDialog();
        }
    }

    @Subscriber(tag = "GALLERY_CANCEL_SELECTABLE")
    public void onEvent_cancelSelectable(boolean selectable) {
        // Clears the fragment's flag when it exists, and always resets the top button and dialog.
        if (galleryFragment != null) {
            galleryFragment.setSelectMode(false);
        }
        onEvent_selectableChange(false);
    }

    @Subscriber(tag = "GALLERY_TO_DOWNLOAD")
    public void onEvent_toDownload(int count) {
        // Downloads start only from the visible gallery and only when ToolUtil reports free space;
        // otherwise a storage toast is shown.
        if (galleryFragment == null || !galleryFragment.isVisible()) {
            return;
        }
        if (!ToolUtil.checkFreeSpace()) {
            showShortToast(R.string.storage_full_incorrect_t0r1a2c3a4m);
            return;
        }
        galleryFragment.downloadSelected();
    }

    /**
     * Items on the camera, and local items before Android 11, are deleted after a confirmation
     * (REQUEST_TO_GALLERY_DELETE); local items from Android 11 go to the system's own one.
     */
    @Subscriber(tag = "GALLERY_TO_DELETE")
    public void onEvent_toDelete(int count) {
        if (galleryFragment == null || !galleryFragment.isVisible()) {
            return;
        }
        // On Android 11 and later, local items skip the confirmation here and go straight to
        // deleteSelected.
        if (galleryFragment.rbInLocal.isChecked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            galleryFragment.deleteSelected();
            return;
        }
        // Singular wording for exactly one selected item; any other count, zero included, uses the
        // plural wording.
        boolean single = galleryFragment.getSelectedCount() == 1;
        String tips = getString(single ? R.string.tips_confirm_delete_title_media_single_t0r1a2c3a4m : R.string.tips_confirm_delete_title_media_t0r1a2c3a4m);
        String msg = getString(single ? R.string.tips_confirm_delete_msg_media_single_t0r1a2c3a4m : R.string.tips_confirm_delete_msg_media_t0r1a2c3a4m);
        toActivity(ConfirmWindow.buildIntent(this, tips, msg), REQUEST_TO_GALLERY_DELETE, false);
    }

    @Subscriber(tag = "SYNC_DEVICE_LIST_WIFI")
    public void onEvent_syncDeviceListWifi(int type) {
        refreshDeviceView();
    }

    @Subscriber(tag = "DEVICE_MANAGE")
    public void onEvent_deviceManage(String info) {
        // DEVICE_MANAGE closes the screen with the right push animation.
        exitAnim = R.anim.right_push_out;
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only the low 16 bits are compared, so each request code matches however its upper bits
        // were set.
        switch (requestCode & 0xffff) {
            case REQUEST_TO_CONNECT_WIFI:
                // The window has saved the connected camera; follow its network from here on.
                messageHandler.post(new WifiTabRefreshTask(this));
                break;
            case REQUEST_TO_GALLERY_DELETE:
                if (galleryFragment != null && galleryFragment.isVisible()) {
                    galleryFragment.deleteSelected();
                }
                break;
            case REQUEST_TO_UNBIND_DEVICE: {
                // HomeActivity (request 103) removes the camera named here from its list.
                Device device = AppDataManager.getInstance().getCurrentDevice();
                // An empty current device sends a null MAC with the delete request.
                Intent result = new Intent().putExtra("TODO", "delete")
                        .putExtra("DEVICE_BLE_MAC", device == null ? null : device.getBleMac());
                setResult(RESULT_OK, result);
                exitAnim = R.anim.right_push_out;
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on key release first cancels an active gallery selection and stays; only a back
        // press with no selection closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (galleryFragment != null && galleryFragment.isVisible() && Boolean.TRUE.equals(galleryFragment.selectMode)) {
                onEvent_cancelSelectable(false);
                return true;
            }
            exitAnim = R.anim.right_push_out;
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
