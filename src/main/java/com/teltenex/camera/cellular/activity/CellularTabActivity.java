/*
 * Runs the bottom-tab screen for one camera device: onCreate reads the session token, current
 * device, user, base URL and start tab from intent extras, stores them in AppDataManager and
 * AppConfig, binds the views, then selects a tab and fetches the device list. refreshDeviceView
 * turns the stored current device into the top-bar name, status and tab visibility, and both
 * selectFragment and the device-list reply call it. Server replies arrive in onRequestSucceeded
 * and onRequestFailed, keyed by request codes 301 (device list), 302 (binding) and 303 (unbind).
 * EventBus subscribers drive the gallery selection dialog, and a background looper thread holds a
 * cellular network request until onDestroy quits it.
 */
package com.teltenex.camera.cellular.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import callback.ApiCallback;
import ui.task.BaseFragment;
import ui.task.TabClickListener;
import listener.RequestCallback;
import app.city.AppDataManager;
import app.city.DeviceApi;
import app.city.NetworkManager;
import dialog.DeviceChooserDialog;
import dialog.DialogCallbacks;
import dialog.MessageDialog;
import dialog.MessageDialog2;
import app.gallery.CameraFragment;
import app.gallery.CellularSettingsFragment;
import app.gallery.GalleryFragment;
import app.gallery.OriginalRequestDialogListener;
import app.gallery.PricingFragment;
import app.gallery.StatusFragment;
import gallery.GallerySelectDialog;
import app.cellular.listener.CellularNetworkCallback;
import app.cellular.listener.PermissionDialogListener;
import app.cellular.listener.WifiStateReceiver;
import select.SelectModeListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.media.RtspPlayer;
import com.teltenex.camera.cellular.model.GallerySelectedVo;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zuo.biao.library.base.BaseBottomTabActivity;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.User;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;
import zuo.biao.library.view.InfoWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;

/**
 * ApiCallback instances built with this activity deliver replies to the RequestCallback methods
 * onRequestSucceeded and onRequestFailed. View.OnClickListener covers the top-bar views registered
 * at the end of onCreate.
 */
public class CellularTabActivity extends BaseBottomTabActivity
        implements SelectModeListener, RequestCallback, View.OnClickListener {

    /**
     * Request codes for toActivity results, compared in onActivityResult after masking to 16 bits.
     * That switch has cases for REQUEST_TO_BLUETOOTH_SEARCH, the two media delete codes,
     * REQUEST_TO_BOTTOM_MENU_ACTION and REQUEST_TO_GALLERY_DELETE, plus the literal 50028 used for
     * the unbind confirmation.
     */
    public static final int REQUEST_TO_QRCODE_SCAN = 50010;
    public static final int REQUEST_TO_BLUETOOTH_SEARCH = 50011;
    public static final int REQUEST_TO_BLUETOOTH_CONNECT = 50012;
    public static final int REQUEST_TO_BIND_MODEL = 50022;
    public static final int REQUEST_TO_PHOTO_DELETE = 50020;
    public static final int REQUEST_TO_VIDEO_DELETE = 50021;
    public static final int REQUEST_TO_SWITCH_DEVICE = 50023;
    public static final int REQUEST_TO_BOTTOM_MENU_ACTION = 50024;
    public static final int REQUEST_TO_GALLERY_DELETE = 50025;
    public static final int REQUEST_TO_MEDIA_DELETE = 50026;
    public static final int REQUEST_DEVICE_CONNECT = 50027;

    private static final String TAG = "CellularTabActivity";

    /**
     * Static, so it outlives this activity instance. onCreate sets its base URL from the BASE_URL
     * extra, and onRequestSucceeded reads CONTACT_EMAIL from it to fill two error messages.
     */
    public static AppConfig appConfig;
    public RelativeLayout deviceChooserLayout;
    public LinearLayout deviceChooserBarLayout;
    public LinearLayout deviceTopbarInfoLayout;
    public LinearLayout noDeviceLayout;
    public Button firstTopButton;
    public Button secondaryTopButton;
    public ImageView questionButton;
    public LinearLayout deleteDeviceLayout;
    public TextView currentDeviceText;
    public LinearLayout bottomTab0Layout;
    public LinearLayout bottomTab1Layout;//相机
    public LinearLayout bottomTab4Layout;//媒体
    public LinearLayout bottomTab5Layout;
    public LinearLayout signalLayout;
    public LinearLayout signalProgressLayout;
    public ImageView disconnectedImage;
    public ImageView deviceTypeImage;
    public LinearLayout bottomTabBarLayout;
    public TextView titleText;
    public LinearLayout homeLayout;
    /**
     * Raw INIT_MENU extra from the launching intent. onCreate translates it into a tab position;
     * the mapping is not the identity.
     */
    public static int initMenu;
    public PricingFragment planFragment;
    public CameraFragment cameraFragment;
    public StatusFragment statusFragment;
    public CellularSettingsFragment settingsFragment;
    public GalleryFragment galleryFragment;

    /**
     * Created lazily by toggleGalleryDialog and then reused. The gallery event handlers null-check
     * it before use, because until the first toggle it does not exist.
     */
    public GallerySelectDialog selectDialog = null;
    /**
     * Checked in onResume so that only one thread calling Looper.loop() is ever started per
     * activity instance.
     */
    public Thread networkThread = null;
    /**
     * Written on networkThread and read on the main thread in onDestroy; volatile makes the write
     * visible across the two threads.
     */
    private volatile Looper networkLooper = null;
    /**
     * Set on networkThread only after requestNetwork returns. onDestroy unregisters it only if
     * that assignment is already visible.
     */
    private volatile ConnectivityManager.NetworkCallback cellularNetworkCallback = null;
    /**
     * Starts from the WATCH_STATUS extra. While true, each device-list reply re-polls until the
     * current product code leaves status 0, then it is cleared.
     */
    public boolean watchStatus = false;
    /**
     * Counts status-0 polls while watchStatus is on. It is reset when the status changes and in
     * onStop, which gives polling a fresh budget.
     */
    public int retryCount = 0;
    public WifiStateReceiver networkReceiver;


    /**
     * Checked in onRequestPermissionsResult case 10001. The method parameter of the same name
     * shadows it there, hence the explicit CellularTabActivity.this.permissions.
     */
    public final String[] permissions = {
            "android.permission.CAMERA",
    };
    /**
     * Main-thread handler keyed by msg.what: 1 sends the standby reset, 2 fetches the user
     * profile, and 3 re-requests the device list for status polling. onDestroy clears every
     * pending message.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // Any exception from the standby request is swallowed here, so a network
                        // or lookup error cannot escape handleMessage on the main thread.
                        sendStandbyReset(CellularTabActivity.this);
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    // The profile is fetched only for a real user who is not yet logged in. The
                    // default user and already-logged-in sessions skip the request.
                    if (!AppDataManager.getInstance().isDefaultUser() &&
                            !AppDataManager.getInstance().isLoggedIn()) {
                        DeviceApi.getUserProfile(AppDataManager.getInstance().getCurrentUserId(), new ApiCallback(CellularTabActivity.this));
                    }
                    break;
                case 3:
                    requestDeviceList();
                    break;
            }
        }
    };

    static {
        String.valueOf(R.string.tab_plan_t0r1a2c3a4m);
        String.valueOf(R.string.tab_camera_t0r1a2c3a4m);
        String.valueOf(R.string.tab_status_t0r1a2c3a4m);
        String.valueOf(R.string.settings);
        String.valueOf(R.string.tab_gallery_t0r1a2c3a4m);
        String.valueOf(R.string.tab_gallery_t0r1a2c3a4m);
    }

    /**
     * Each fragment is created on first request and the same instance is returned afterwards, so
     * getFragment(4) reaches the existing gallery fragment. Position 0 and any unknown position both give
     * the PricingFragment.
     */
    @Override
    public BaseFragment getFragment(int position) {
        switch (position) {
            case 1:
                // selectFragment and onConfigurationChanged both reach the camera through
                // getFragment(1). Because of this, they create the fragment if needed rather than
                // seeing null.
                if (cameraFragment == null) {
                    ZLog.d("CameraFragment createInstance");
                    cameraFragment = new CameraFragment();
                }
                return cameraFragment;
            case 2:
                if (statusFragment == null) {
                    statusFragment = new StatusFragment();
                }
                return statusFragment;
            case 3:
                if (settingsFragment == null) {
                    settingsFragment = new CellularSettingsFragment();
                }
                return settingsFragment;
            case 4:
                if (galleryFragment == null) {
                    galleryFragment = new GalleryFragment();
                }
                return galleryFragment;
            case 0:
            default:
                if (planFragment == null) {
                    planFragment = new PricingFragment();
                }
                return planFragment;

        }
    }

    @Override
    public int getFragmentContainerResId() {
        return R.id.flMainTabFragmentContainer;
    }

    /**
     * Six tab layout IDs indexed by tab position; order and length must match both rows of getTabSelectIds and
     * the positions handled in getFragment.
     */
    @Override
    public int[] getTabClickIds() {
        return new int[]{R.id.llBottomTabTab0, R.id.llBottomTabTab1, R.id.llBottomTabTab2, R.id.llBottomTabTab3, R.id.llBottomTabTab4, R.id.llBottomTabTab5};
    }

    /**
     * Row 0 holds the tab icons and row 1 the tab labels, each indexed by tab position like getTabClickIds.
     */
    @Override
    public int[][] getTabSelectIds() {
        return new int[][]{new int[]{R.id.ivBottomTabTab0, R.id.ivBottomTabTab1, R.id.ivBottomTabTab2, R.id.ivBottomTabTab3, R.id.ivBottomTabTab4, R.id.ivBottomTabTab5},
                new int[]{R.id.tvBottomTabTab0, R.id.tvBottomTabTab1, R.id.tvBottomTabTab2, R.id.tvBottomTabTab3, R.id.tvBottomTabTab4, R.id.tvBottomTabTab5},};
    }

    /**
     * Refuses to leave when currentPosition is 1 and the camera is busy. After switching it refreshes the device
     * view and re-applies the configuration.
     */
    @Override
    public void selectFragment(int position) {
        ZLog.d("selectFragment:" + position);
        // The cast is never on null, because getFragment(1) creates the camera fragment if absent.
        // Only modes 1 and 3 block leaving the tab; any other mode lets the switch go ahead.
        if (currentPosition == 1) {
            CameraFragment cameraFragment = (CameraFragment) getFragment(1);
            // 1: recording, 3: taking a photo
            if (cameraFragment.mode == 1) {
                showShortToast(R.string.tips_recording_no_operate_t0r1a2c3a4m);
                return;
            } else if (cameraFragment.mode == 3) {
                showShortToast(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
                return;
            }
        }

        super.selectFragment(position);
        // refreshDeviceView can call selectFragment again when currentPosition is 1 or 5 and a device is set.
        refreshDeviceView();

        // Re-runs onConfigurationChanged with the current configuration 100 ms after the switch.
        // The camera layout pass then sees the newly selected tab; it does nothing unless the
        // camera fragment is visible.
        Handler mainHandler = new Handler(getMainLooper());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Configuration configuration = context.getResources().getConfiguration();
                ZLog.d("onConfigurationChanged:" + configuration);
                onConfigurationChanged(configuration);
            }
        }, 100);
    }

    @Override
    public void onFragmentSelected(int currentPosition) {
        // Tabs 4 and 5 show only firstTopButton, which onForwardClick routes to
        // toggleGalleryDialog. Tab 2 shows only the question button, and every other tab hides all
        // three.
        if (currentPosition == 4 || currentPosition == 5) {
            firstTopButton.setVisibility(View.VISIBLE);
            secondaryTopButton.setVisibility(View.GONE);
            questionButton.setVisibility(View.GONE);
        } else if (currentPosition == 2) {
            firstTopButton.setVisibility(View.GONE);
            secondaryTopButton.setVisibility(View.GONE);
            questionButton.setVisibility(View.VISIBLE);
        } else {
            firstTopButton.setVisibility(View.GONE);
            secondaryTopButton.setVisibility(View.GONE);
            questionButton.setVisibility(View.GONE);
        }

        // Only the camera tab follows the sensor, which lets onConfigurationChanged switch it into
        // its landscape fullscreen layout. Every other tab is locked to portrait.
        if (currentPosition == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        updateSignalLevel(AppDataManager.getInstance().getCurrentDevice(), currentPosition);

        // Starts from the home title, which remains for any position outside 0 to 5. Tabs 4 and 5
        // share the gallery title.
        String title = getString(R.string.page_title_home_t0r1a2c3a4m);
        if (currentPosition == 0) {
            title = getString(R.string.tab_plan_t0r1a2c3a4m);
        } else if (currentPosition == 1) {
            title = getString(R.string.tab_camera_t0r1a2c3a4m);
        } else if (currentPosition == 2) {
            title = getString(R.string.tab_status_t0r1a2c3a4m);
        } else if (currentPosition == 3) {
            title = getString(R.string.tab_settings_t0r1a2c3a4m);
        } else if (currentPosition == 4) {
            title = getString(R.string.tab_gallery_t0r1a2c3a4m);
        } else if (currentPosition == 5) {
            title = getString(R.string.tab_gallery_t0r1a2c3a4m);
        }
        titleText.setText(title);
    }


    /**
     * Rebuilds the top bar and tab bar from AppDataManager's current device. It sets the display
     * name with a status suffix, the type icon, background and info bar, posts DEVICE_SWITCH after
     * 300 ms and may move off a tab hidden for this device state.
     */
    public void refreshDeviceView() {
        Device device = AppDataManager.getInstance().getCurrentDevice();
        ZLog.i(TAG, device);
        if (device != null) {
            ZLog.d(TAG, "selectDevice current device not null");
            deviceChooserLayout.setVisibility(View.VISIBLE);
            noDeviceLayout.setVisibility(View.GONE);

            // Name falls back from the device name to the product code and then to a generic
            // string. Any "General_" is then stripped, so an empty name with product code
            // "General_X12" displays as "X12".
            String name;
            if (device.getName() != null && !device.getName().trim().equals("")) {
                name = device.getName();
            } else {
                if (!StringUtils.isTrimEmpty(device.getProductCode()))
                    name = device.getProductCode();
                else
                    name = getString(R.string.device_name_4gtc_t0r1a2c3a4m);
            }
            if (name.contains("General_")) {
                name = name.replace("General_", "");
            }

            // A Wi-Fi device counts as connected only when the local IP contains "192.168.8" and
            // PsExtractorsFactory.checkDeviceMatch(device) is true.
            if (device.isWifiDevice()) {
                deviceTypeImage.setImageResource(R.drawable.wifi);
                NetworkManager.getInstance().switchToDeviceWifiNetworkIfConnected();
                // The device IP test uses NetworkManager.getLocalDeviceIp, called just after
                // switchToDeviceWifiNetworkIfConnected. updateSignalLevel runs a similar test with
                // ToolUtil.getIP instead.
                if (NetworkManager.getInstance().getLocalDeviceIp().contains("192.168.8") &&
                        androidx.compose.animation.PsExtractorsFactory.checkDeviceMatch(device)) {
                    setWifiConnectState(true);
                    WifiManager wifiManager =
                            (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int signalStrength = wifiInfo.getRssi();
                    int level = 0;

                    // Maps RSSI in dBm to levels 0 to 5 in 10 dB steps. For example, -55 is not
                    // above -50 but is above -60, giving level 3; -80 or lower gives 0. The level
                    // becomes the layout weight of signalProgressLayout.
                    if (signalStrength > -40) {
                        level = 5;
                    } else if (signalStrength > -50) {
                        level = 4;
                    } else if (signalStrength > -60) {
                        level = 3;
                    } else if (signalStrength > -70) {
                        level = 2;
                    } else if (signalStrength > -80) {
                        level = 1;
                    }
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) signalProgressLayout.getLayoutParams();
                    lp.weight = level;
                    signalProgressLayout.setLayoutParams(lp);
                } else {
                    setWifiConnectState(false);
                }
            } else {
                ZLog.d("CellularTabActivity", "Cellular device status");
                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                // True unless there is no current device or its model equals "DEVICE_MODEL_WIFI"
                // ignoring case. The online/offline suffix branch below runs only in that second
                // case for a device that is not a Wi-Fi device.
                boolean isOnline = (currentDevice == null) || "DEVICE_MODEL_WIFI".equalsIgnoreCase(currentDevice.getModel()) ? false : true;

                if (isOnline) {
                    deviceTypeImage.setImageResource(R.drawable.cellular);
                    signalLayout.setVisibility(View.GONE);
                    ZLog.d("CellularTabActivity", "isCurrentDevice4GDevice status=" + device.getStatus());
                    String status = "";
                    if (device.getStatus() == 0) {//新设备
                        status = getString(R.string.device_status_activating);
                        deviceTopbarInfoLayout.setVisibility(View.VISIBLE);

                    } else if (device.getStatus() == 2) {//异常设备
                        status = getString(R.string.device_status_exception);
                        deviceTopbarInfoLayout.setVisibility(View.VISIBLE);

                    } else {
                        noDeviceLayout.setVisibility(View.GONE);
                        deviceTopbarInfoLayout.setVisibility(View.GONE);
                    }

                    // An empty status covers every status other than 0 and 2: green background and
                    // an activated suffix, so a device named "Cam" with status 1 shows "Cam
                    // (<activated text>)". Status 0 gets the activating background, and status 2
                    // the disconnected one.
                    if (StringUtils.isEmpty(status)) {
                        deviceChooserLayout.setBackground(getDrawable(R.drawable.sel_rect_10_solid_green_none));
                        name += " (" + getString(R.string.activated_t0r1a2c3a4m) + ")";
                    } else {
                        if (getString(R.string.device_status_activating).equals(status)) {
                            deviceChooserLayout.setBackground(getDrawable(R.drawable.sel_rect_10_solid_activating_none));
                        } else {
                            deviceChooserLayout.setBackground(getDrawable(R.drawable.sel_rect_10_solid_disconnected_none));
                        }
                        name += " (" + status + ")";
                    }
                } else {
                    signalLayout.setVisibility(View.VISIBLE);
                    if (device.getOnlineStatus() == 1) {
                        name += " (" + getString(R.string.online_t0r1a2c3a4m) + ")";
                    } else {
                        name += " (" + getString(R.string.offline_t0r1a2c3a4m) + ")";
                    }
                }
            }
            currentDeviceText.setText(name);

            // new Handler() binds to the calling thread's looper, which is the main thread here.
            // The task posts a DEVICE_SWITCH event with 0L after 300 ms, and it is not removed in
            // onDestroy.
            new Handler().postDelayed(new DeviceSwitchTaskWithDevice(), 300);


            // With a device, tabs 0 and 4 are shown and 1 and 5 hidden. If currentPosition is on one of the
            // hidden ones it moves to 0 or 4.
            bottomTab0Layout.setVisibility(View.VISIBLE);
            // With a device, tab 1 is hidden here even though onFragmentSelected and
            // onConfigurationChanged handle position 1. A current position of 1 or 5 is moved to 0
            // or 4 just below.
            bottomTab1Layout.setVisibility(View.GONE);
            bottomTab4Layout.setVisibility(View.VISIBLE);
            bottomTab5Layout.setVisibility(View.GONE);
            if (currentPosition == 1)
                selectFragment(0);
            else if (currentPosition == 5)
                selectFragment(4);
        } else {
            // Without a device, tabs 0 and 1 are hidden, and currentPosition 0 or 1 moves to the status tab 2.
            deviceChooserLayout.setVisibility(View.GONE);
            noDeviceLayout.setVisibility(View.VISIBLE);
            bottomTab0Layout.setVisibility(View.GONE);
            bottomTab1Layout.setVisibility(View.GONE);
            if (currentPosition == 0 || currentPosition == 1)
                selectFragment(2);

            // Posts the same DEVICE_SWITCH event with 0L as the device branch, also after 300 ms.
            new Handler().postDelayed(new DeviceSwitchTaskNoDevice(), 300);
        }
    }


    /**
     * Only the event payload depends on connect. For both true and false, the signal bar and
     * disconnected icon are hidden and the chooser gets the connected color; WIFI_CONNECT_STATE
     * subscribers receive the flag.
     */
    public void setWifiConnectState(boolean connect) {
        signalLayout.setVisibility(View.GONE);//隐藏信号强度
        disconnectedImage.setVisibility(View.GONE);
        deviceChooserLayout.setBackgroundColor(context.getResources().getColor(R.color.currentdevice_connected, null));
        EventBus.getDefault().post(connect, "WIFI_CONNECT_STATE");
    }

    /**
     * Sets only deviceTopbarInfoLayout visibility; it returns at once when no device is set. A 4G
     * device shows the bar for any status except 1.
     */
    public void updateSignalLevel(Device device, int currentPosition) {
        if (device == null) {
            return;
        }
        if (device.is4GDevice()) {
            if (device.getStatus() != 1) {
                deviceTopbarInfoLayout.setVisibility(View.VISIBLE);
            } else {
                deviceTopbarInfoLayout.setVisibility(View.GONE);
            }

        } else if (device.isWifiDevice()) {
            if (currentPosition == 2) {
                deviceTopbarInfoLayout.setVisibility(View.GONE);
            } else {
                // The model check here is case-sensitive, unlike equalsIgnoreCase in
                // refreshDeviceView. All three conditions must hold to show the bar, and on tab 2
                // the bar is always hidden for Wi-Fi devices.
                if (device.getModel() != null && device.getModel().equals("DEVICE_MODEL_WIFI") &&
                        ToolUtil.getIP(context).contains("192.168.8") &&
                        androidx.compose.animation.PsExtractorsFactory.checkDeviceMatch(device)) {
                    deviceTopbarInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    deviceTopbarInfoLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Acts only while the gallery fragment is visible. Each call flips both the dialog's shown
     * state and the fragment's selection mode, then lays out the dialog rows from the current
     * selection and whether deviceRadio is checked.
     */
    public void toggleGalleryDialog() {
        GalleryFragment galleryFragment = (GalleryFragment) getFragment(4);

        if (galleryFragment.isVisible()) {
            if (selectDialog == null) {
                selectDialog = new GallerySelectDialog(context);
            }
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
            } else {
                selectDialog.show();
            }
            // Both original-request rows are set visible first, then overridden below by the
            // deviceRadio branch.
            selectDialog.originalRequestLayout.setVisibility(View.VISIBLE);
            selectDialog.originalRequestDisabledLayout.setVisibility(View.VISIBLE);

            // The button text names what the next tap will do: cancel while selecting, select
            // otherwise. setSelectMode receives the opposite of the old selectionMode.
            if (!galleryFragment.selectionMode) {
                firstTopButton.setText(R.string.cancel_t0r1a2c3a4m);
                galleryFragment.setSelectMode(true);
            } else {
                firstTopButton.setText(R.string.select_t0r1a2c3a4m);
                galleryFragment.setSelectMode(false);
            }
            GallerySelectedVo selectedVo = galleryFragment.getSelectedGalleries();
            boolean showDeleteAction = galleryFragment.deviceRadio.isChecked() ? Boolean.TRUE : Boolean.FALSE;
            if (showDeleteAction) {
                selectDialog.deviceActionLayout.setVisibility(View.VISIBLE);
                selectDialog.deviceActionDivider.setVisibility(View.VISIBLE);
                selectDialog.originalRequestLayout.setVisibility(View.VISIBLE);
                selectDialog.originalRequestDisabledLayout.setVisibility(View.VISIBLE);

                // The enabled row shows when any thumbnail or waiting original is selected,
                // otherwise the disabled row shows. For example, 2 thumbnails and 0 waiting
                // originals show originalRequestLayout and hide originalRequestDisabledLayout.
                selectDialog.originalRequestLayout.setVisibility((selectedVo.getThumbnails().size() > 0 || selectedVo.getWaitOriginals().size() > 0) ? View.VISIBLE : View.GONE);
                selectDialog.originalRequestDisabledLayout.setVisibility((selectedVo.getThumbnails().size() > 0 || selectedVo.getWaitOriginals().size() > 0) ? View.GONE : View.VISIBLE);

                // Download is enabled only when fully downloaded originals are selected.
                // onEvent_SelectChange instead enables it from cached and download-cached items.
                selectDialog.setDownloadEnabled(selectedVo.getOriginals().size() > 0);

            } else {
                selectDialog.deviceActionLayout.setVisibility(View.GONE);
                selectDialog.deviceActionDivider.setVisibility(View.GONE);
                selectDialog.originalRequestLayout.setVisibility(View.GONE);
                selectDialog.originalRequestDisabledLayout.setVisibility(View.GONE);
            }
            // Delete follows the total selected count for both device and local sources. Zero
            // selected leaves it disabled.
            selectDialog.setDeleteEnabled(selectedVo.getTotal() > 0);
            if (!galleryFragment.deviceRadio.isChecked()) {
                selectDialog.deviceActionLayout.setVisibility(View.GONE);
                selectDialog.deviceActionDivider.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cellular_tab_activity);
        // Registered before the CURRENT_DEVICE check below, so the unregister in onDestroy matches
        // even when onCreate finishes early.
        EventBus.getDefault().register(this);

        // All launch data comes from extras: INIT_MENU, TOKEN, DEVICE_TOKEN, CURRENT_DEVICE,
        // CURRENT_USER, WATCH_STATUS and BASE_URL.
        initMenu = getIntent().getExtras().getInt("INIT_MENU");

        String token = getIntent().getExtras().getString("TOKEN");
        AppDataManager.getInstance().saveToken(token);
        String deviceToken = getIntent().getExtras().getString("DEVICE_TOKEN");
        // Only whether the push token exists is logged; its value is masked as "***".
        ZLog.d("DEVICE_TOKEN: DEVICE_TOKEN - " + (deviceToken == null ? null : "***"));
        SharedPreferences.Editor editor = AppDataManager.getInstance().context
                .getSharedPreferences("NOTIFICATION_PUSH_TOKEN", Context.MODE_PRIVATE).edit();
        // remove then putString on the same editor leaves the new value in place. A null
        // deviceToken passed to putString acts as a removal under the SharedPreferences contract.
        editor.remove("NOTIFICATION_PUSH_TOKEN").putString("NOTIFICATION_PUSH_TOKEN", deviceToken);
        // commit() writes synchronously before continuing, unlike apply().
        editor.commit();

        String deviceJson = getIntent().getExtras().getString("CURRENT_DEVICE");
        // Without CURRENT_DEVICE the activity finishes before any view is bound or the receiver is
        // registered. onDestroy's null check on networkReceiver covers this path.
        if (deviceJson == null) {
            finish();
            return;
        }
        Device device = JSON.parseObject(deviceJson, Device.class);
        AppDataManager.getInstance().saveCurrentDevice(device);
        ZLog.d(TAG, "BIND_CELLULAR_DEVICE device=" + deviceJson);

        String userJson = getIntent().getExtras().getString("CURRENT_USER");
        User user = JSON.parseObject(userJson, User.class);
        AppDataManager.getInstance().saveUser(user);

        watchStatus = getIntent().getExtras().getBoolean("WATCH_STATUS", false);

        String baseUrlString = getIntent().getExtras().getString("BASE_URL");

        appConfig = AppConfig.getInstance();
        // The base URL is stored before requestDeviceList sends the first request below.
        appConfig.setURLBASE(baseUrlString);

        // INIT_MENU maps to currentPosition as 4 to 0, 0 to 2, 1 to 3 and 2 to 4; any other value leaves currentPosition
        // unchanged.
        if (initMenu == 4) {
            currentPosition = 0;
        } else if (initMenu == 0) {
            currentPosition = 2;
        } else if (initMenu == 1) {
            currentPosition = 3;
        } else if (initMenu == 2) {
            currentPosition = 4;
        }

        // Stores the first network with cellular transport in NetworkManager.cellularNetwork and
        // stops at that match. If there is none, the static field keeps whatever it held before.
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] useNetwork = conMgr.getAllNetworks();
        for (Network n : useNetwork) {
            NetworkCapabilities nc = conMgr.getNetworkCapabilities(n);
            ZLog.i("network initCellularNetwork network:" + n + "NetworkCapabilities:" + nc);
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                ZLog.i("--> network initCellularNetwork TYPE_MOBILE:" + n + " cap:" + nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
                NetworkManager.cellularNetwork = n;
                break;
            }
        }
        super.bindTabViews();

        // Views must be bound before selectFragment(currentPosition) below, because selectFragment calls refreshDeviceView, which uses
        // them.
        firstTopButton = (Button) findViewById(R.id.btn_topbar_first);
        secondaryTopButton = (Button) findViewById(R.id.btn_topbar_secondary);
        deviceChooserLayout = findViewById(R.id.ll_device_chooser);
        deviceChooserBarLayout = findViewById(R.id.ll_device_chooser_bar);
        deviceTopbarInfoLayout = findViewById(R.id.ll_device_topbar_info);
        noDeviceLayout = (LinearLayout) findViewById(R.id.ll_no_device);
        deleteDeviceLayout = (LinearLayout) findViewById(R.id.ll_delete_device);
        currentDeviceText = (TextView) findViewById(R.id.tv_device_current);
        bottomTab0Layout = findViewById(R.id.llBottomTabTab0);
        bottomTab1Layout = findViewById(R.id.llBottomTabTab1);
        LinearLayout bottomTab2Layout = findViewById(R.id.llBottomTabTab2);
        LinearLayout bottomTab3Layout = findViewById(R.id.llBottomTabTab3);
        bottomTab4Layout = findViewById(R.id.llBottomTabTab4);
        bottomTab5Layout = findViewById(R.id.llBottomTabTab5);
        signalLayout = findViewById(R.id.ll_signal);
        signalProgressLayout = (LinearLayout) findViewById(R.id.ll_signal_progress);
        disconnectedImage = (ImageView) findViewById(R.id.iv_disconnected);
        deviceTypeImage = findViewById(R.id.iv_device_type);
        bottomTabBarLayout = findViewById(R.id.ll_bottom_tab_bar);
        homeLayout = findViewById(R.id.ll_home);
        titleText = findViewById(R.id.tv_topbar_title);
        questionButton = findViewById(R.id.btn_topbar_question);

        exitAnim = R.anim.bottom_push_out;
        // One fragment slot per tab click ID, which is six here, or zero when tabClickIds is null.
        fragments = new Fragment[tabClickIds == null ? 0 : tabClickIds.length];
        // selectFragment calls refreshDeviceView, which can redirect away from a tab that is
        // hidden for the current device state before the device list arrives.
        selectFragment(currentPosition);
        requestDeviceList();

        refreshDeviceView();
        // Each tab view gets a TabClickListener holding its index i, which matches the order of
        // getTabClickIds and getFragment positions.
        for (int i = 0; i < tabClickViews.length; i++) {
            tabClickViews[i].setOnClickListener(new TabClickListener(this, i));
        }
        deviceChooserBarLayout.setOnClickListener(this);
        deviceTopbarInfoLayout.setOnClickListener(this);
        noDeviceLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        deleteDeviceLayout.setOnClickListener(this);
        questionButton.setOnClickListener(this);

        // Listens for CONNECTIVITY_ACTION broadcasts; onDestroy unregisters it when it was
        // created.
        networkReceiver = new WifiStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onDestroy() {
        // Dropping pending messages stops the status polling and standby requests from reaching a
        // destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        if (cellularNetworkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(cellularNetworkCallback);
            cellularNetworkCallback = null;
        }
        if (networkLooper != null) {
            // Quitting the looper makes Looper.loop() return, so networkThread ends.
            networkLooper.quit();
        }
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        // Gives a later round of status polling the full 101-attempt budget. Pending message 3
        // itself is left queued here.
        retryCount = 0;
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Exact string match on the release name: only "6.0" and "6.0.0" take this branch, so
        // "6.0.1" does not. On that branch the network thread, connect state and device refresh
        // are all skipped for this resume.
        String releaseVer = Build.VERSION.RELEASE;
        if ((releaseVer.equals("6.0.0") || releaseVer.equals("6.0")) && !Settings.System.canWrite(this)) {
            ToastUtils.showLong(R.string.appneedspermission);
            Intent i = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getPackageName()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            if (networkThread == null) {
                // Looper.loop() runs until onDestroy quits the looper; the null check keeps it
                // to one.
                networkThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Requests a network with cellular transport and internet capability, with
                        // CellularNetworkCallback receiving its updates. The callback is published
                        // to the field only after requestNetwork returns.
                        Looper.prepare();
                        networkLooper = Looper.myLooper();
                        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkRequest.Builder builder = new NetworkRequest.Builder();
                        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                        CellularNetworkCallback networkCallback = new CellularNetworkCallback(CellularTabActivity.this);
                        conMgr.requestNetwork(builder.build(), networkCallback);
                        cellularNetworkCallback = networkCallback;
                        Looper.loop();
                    }
                });
                networkThread.start();
            }
            ZLog.d(TAG, "MainTabActivity onResume " + currentPosition);
            // The connect flag is true only for a Wi-Fi device on the camera network that passes
            // PsExtractorsFactory.checkDeviceMatch. No device means no call.
            Device device = AppDataManager.getInstance().getCurrentDevice();
            if (device != null) {
                setWifiConnectState(device.isWifiDevice() && NetworkManager.isOnCameraNetwork() &&
                        androidx.compose.animation.PsExtractorsFactory.checkDeviceMatch(device));
            }
            refreshDeviceView();
            updateSignalLevel(device, currentPosition);

        }
    }

    @Override
    public void onClick(View v) {

        // A true result from ToolUtil.avoidRepeatClick drops the click before any branch runs.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.ll_device_topbar_info) {
            Log.d(TAG, "ll_device_topbar_info");
            MessageDialog2 dialog = null;
            // For a 4G device, only statuses 0 and 2 open a dialog, and any other status leaves
            // dialog null so nothing shows. Non-4G devices always get the activating text with
            // UnboundInfoDialogListener.
            if (AppDataManager.getInstance().isCurrentDevice4G()) {
                Device device = AppDataManager.getInstance().getCurrentDevice();
                if (device.getStatus() == 0) {
                    dialog = new MessageDialog2(context, getString(R.string.dialog_title_information), getString(R.string.info_device_status_activating), false, -100, new ActivatingInfoDialogListener());

                } else if (device.getStatus() == 2) {
                    dialog = new MessageDialog2(context, getString(R.string.dialog_title_information), getString(R.string.info_device_status_exception), false, -100, new ExceptionInfoDialogListener());

                }
            } else {
                dialog = new MessageDialog2(context, getString(R.string.dialog_title_information), getString(R.string.info_device_status_activating), false, -100, new UnboundInfoDialogListener());
            }
            if (dialog != null) {
                dialog.show(false, false);
                // The text size is changed after show(); it is skipped when tvMessage is null.
                if (dialog.tvMessage != null) {
                    dialog.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }
            }

        } else if (viewId == R.id.ll_home) {
            exitAnim = R.anim.right_push_out;
            finish();
        } else if (viewId == R.id.ll_device_chooser_bar) {
            Device device = AppDataManager.getInstance().getCurrentDevice();
            // The watermark settings entry appears only for a saved device (id above 0) whose
            // status is 1.
            boolean showWatermarkSettings = (device != null && device.getId() > 0 && device.getStatus() == 1);

            Dialog chooserDialog = new DeviceChooserDialog(this, false, false, showWatermarkSettings, new DialogCallbacks.DialogButtonListener() {
                @Override
                public void onDialogButtonClick(int position, boolean checked) {
                    // Position 2 opens the unbind confirmation under code 50028, handled in
                    // onActivityResult. Position 3 returns cmd=adddevice with RESULT_OK to the
                    // caller and finishes. Position 4 opens diagnostics with the device id as a
                    // string, and other positions do nothing.
                    switch (position) {
                        case 2:
                            String tips = getString(R.string.tips_confirm_unbind_device_t0r1a2c3a4m);
                            String msg = getString(R.string.tips_confirm_unbind_device_msg_t0r1a2c3a4m);
                            intent = new Intent(context, ConfirmWindow.class).putExtra("CONFIRM_TITLE", tips)
                                    .putExtra("CONFIRM_LAYOUTID", R.layout.confirm_window_button_v2)
                                    .putExtra("CONFIRM_MSG", msg);
                            toActivity(intent, 50028, false);
                            break;
                        case 3:
                            intent = new Intent();
                            intent.putExtra("cmd", "adddevice");
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                        case 4:
                            Device model = AppDataManager.getInstance().getCurrentDevice();
                            if (model != null && model.getId() > 0) {
                                Intent intent = new Intent(CellularTabActivity.this,
                                        CellularDiagnositicActivity.class).putExtra("DEVICE_ID", model.getId() + "");
                                toActivity(intent, true);
                            }
                            break;
                    }
                }
            });
            chooserDialog.setCanceledOnTouchOutside(true);
            chooserDialog.setCancelable(true);
            chooserDialog.show();
        } else if (viewId == R.id.ll_delete_device) {
            // Same confirmation as chooser position 2; confirming leads to the unbind request in
            // onActivityResult case 50028.
            String tips = getString(R.string.tips_confirm_unbind_device_t0r1a2c3a4m);
            String msg = getString(R.string.tips_confirm_unbind_device_msg_t0r1a2c3a4m);
            toActivity(intent = new Intent(context, ConfirmWindow.class).putExtra("CONFIRM_TITLE", tips)
                    .putExtra("CONFIRM_LAYOUTID", R.layout.confirm_window_button_v2)
                    .putExtra("CONFIRM_MSG", msg), 50028, false);
        } else if (viewId == R.id.btn_topbar_question) {
            new MessageDialog(context, null, getString(R.string.status_fragment_question_info), -1, new QuestionInfoDialogListener()).show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZLog.d(TAG, "orientation = " + newConfig.orientation + " currentPosition=" + currentPosition);
        // getFragment(1) creates the camera fragment if absent, and no layout work happens unless
        // it is visible.
        CameraFragment cameraFragment = (CameraFragment) getFragment(1);
        if (cameraFragment.isVisible()) {
            int orientation = newConfig.orientation;
            RtspPlayer rtspPlayer = cameraFragment.player;
            // Portrait passes the screen width as the length given to setWidthHeightWithRatio at
            // 16:9, while landscape or undefined passes the screen height.
            int width = ScreenUtil.getScreenWidth(rtspPlayer.context);
            int height = width;
            if (orientation == Configuration.ORIENTATION_UNDEFINED || orientation == Configuration.ORIENTATION_LANDSCAPE) {
                height = ScreenUtil.getScreenHeight(rtspPlayer.context);
            }
            ToolUtil.setWidthHeightWithRatio(rtspPlayer.surfaceView, height, 16, 9);

            width = ScreenUtil.getScreenWidth(cameraFragment.context);

            // Each branch adds the rules of its own orientation and removes the other's. Repeated
            // rotations then never leave, for example, ALIGN_PARENT_BOTTOM and ALIGN_PARENT_RIGHT
            // set together on recordStartLayout.
            if (orientation != Configuration.ORIENTATION_UNDEFINED && orientation != Configuration.ORIENTATION_LANDSCAPE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraFragment.recordStartLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.setMargins(0, 0, 0, 90);

                layoutParams = (RelativeLayout.LayoutParams) cameraFragment.recordModeLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.ll_record_start);
                layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
                // Portrait stacks the controls around ll_record_start at the bottom centre with no
                // rotation. These margins are raw pixels, while settingsLayout's are converted
                // from dp.
                layoutParams.setMargins(-280, 0, 10, 120);
                cameraFragment.recordModeLayout.setRotation(0);

                layoutParams = (RelativeLayout.LayoutParams) cameraFragment.retryLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.ll_record_start);
                layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
                layoutParams.setMargins(0, 0, -220, 90);

                layoutParams = (RelativeLayout.LayoutParams) cameraFragment.settingsLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.ll_record_start);
                layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
                layoutParams.setMargins(0, 0, -ToolUtil.dip2px(cameraFragment.context, 140), ToolUtil.dip2px(cameraFragment.context, 39));
                cameraFragment.settingsLayout.setRotation(0);

            } else {
                // In landscape, notDeviceWifiLayout is sized from the screen height instead of the
                // width.
                width = ScreenUtil.getScreenHeight(cameraFragment.context);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraFragment.recordStartLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.setMargins(0, 0, 50, 0);

                layoutParams = (RelativeLayout.LayoutParams) cameraFragment.recordModeLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ll_record_start);
                layoutParams.removeRule(RelativeLayout.ALIGN_LEFT);
                layoutParams.setMargins(0, 0, 10, -220);
                // Landscape moves the controls to the right edge and rotates the mode and settings
                // controls by -90 degrees.
                cameraFragment.recordModeLayout.setRotation(-90);


                layoutParams = (RelativeLayout.LayoutParams) cameraFragment.retryLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ll_record_start);
                layoutParams.removeRule(RelativeLayout.ALIGN_RIGHT);
                layoutParams.setMargins(0, -200, 10, 0);


                layoutParams = (RelativeLayout.LayoutParams) cameraFragment.settingsLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ll_record_start);
                layoutParams.removeRule(RelativeLayout.ALIGN_RIGHT);
                layoutParams.setMargins(0, -ToolUtil.dip2px(cameraFragment.context, 100), -ToolUtil.dip2px(cameraFragment.context, 20), 0);
                cameraFragment.settingsLayout.setRotation(-90);

            }
            ToolUtil.setWidthHeightWithRatio(cameraFragment.notDeviceWifiLayout, width, 16, 9);

            // Only the camera tab in landscape or undefined orientation hides the tab bar and
            // device bars, enters immersive fullscreen and returns early. Every other case
            // restores the bars below.
            if (currentPosition == 1) {
                if (newConfig.orientation == Configuration.ORIENTATION_UNDEFINED || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Log.i(TAG, "SCREEN_ORIENTATION_LANDSCAPE");

                    bottomTabBarLayout.setVisibility(View.GONE);
                    deviceChooserLayout.setVisibility(View.GONE);
                    noDeviceLayout.setVisibility(View.GONE);

                    View decorView = getWindow().getDecorView();
                    int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE;
                    decorView.setSystemUiVisibility(uiOptions);

                    return;
                }
            }
            bottomTabBarLayout.setVisibility(View.VISIBLE);
            // The chooser and the no-device bar are mutually exclusive, chosen by whether a
            // current device is set, the same as in refreshDeviceView.
            if (AppDataManager.getInstance().getCurrentDevice() != null) {
                deviceChooserLayout.setVisibility(View.VISIBLE);
                noDeviceLayout.setVisibility(View.GONE);
            } else {
                deviceChooserLayout.setVisibility(View.GONE);
                noDeviceLayout.setVisibility(View.VISIBLE);
            }

            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiOptions);
        }


    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back finishes the activity on key up with the right push-out animation. Returning true
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exitAnim = R.anim.right_push_out;
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {

    }

    @Override
    public void onRequestSucceeded(int requesCode, int resulltCode, String resultJson) {
        // 2205 is checked before the request code, so it posts TOKEN_INCORRECT for any request.
        if (resulltCode == 2205) {
            EventBus.getDefault().post("", "TOKEN_INCORRECT");
            return;
        }
        // 301 is the device list from requestDeviceList, and only result 23300 is parsed. A null
        // or empty list leaves the saved list and the view unchanged.
        if (requesCode == 301) {
            dismissProgressDialog();
            if (resulltCode == 23300) {
                try {
                    List<Device> deviceList = JSON.parseArray(resultJson, Device.class);
                    if (deviceList != null) {
                        ZLog.d("devices:" + JSON.toJSONString(deviceList));
                        if (deviceList.size() > 0) {
                            ZLog.d(TAG, "1");
                            AppDataManager.getInstance().saveDeviceList(deviceList);
                            Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                            for (Device device : deviceList) {
                                ZLog.d(TAG, "1");
                                // While watchStatus is on, the first entry whose product code
                                // matches the current device ignoring case decides the next step.
                                // Status 0 schedules another poll as message 3 after 3000 ms; any
                                // other status stops polling and saves that entry as the current
                                // device.
                                if (watchStatus && StringUtils.equalsIgnoreCase(device.getProductCode(), currentDevice.getProductCode())) {
                                    ZLog.d(TAG, "1");
                                    if (device.getStatus() == 0) {
                                        mainHandler.removeMessages(3);
                                        // The post-increment lets counts 0 to 100 through, so at
                                        // most 101 polls are scheduled, about 303 seconds at 3
                                        // seconds each. The next status-0 reply raises the count
                                        // to 102 without scheduling.
                                        if (retryCount++ <= 100) {
                                            mainHandler.sendEmptyMessageDelayed(3, 3000);
                                        }
                                    } else {
                                        retryCount = 0;
                                        watchStatus = false;
                                        mainHandler.removeMessages(3);
                                        AppDataManager.getInstance().saveCurrentDevice(device);
                                    }
                                    break;
                                }
                            }
                            ZLog.d(TAG, "1");
                            refreshDeviceView();
                        }
                    }
                } catch (Exception e) {
                    // Parse or loop exceptions are logged only, and refreshDeviceView is skipped
                    // for that reply.
                    ZLog.e("ex:" + e);
                }

            }

        } else if (requesCode == 302) {
            dismissProgressDialog();
            // 302 replies: 23320 and 23341 show the success toast and re-request the list after 3
            // s. The 23320 delay uses a new Handler that onDestroy does not clear, while 23341
            // uses mainHandler.
            if (resulltCode == 23320) {
                showShortToast(R.string.tips_bind_device_success_t0r1a2c3a4m);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestDeviceList();
                    }
                }, 3000);
            } else if (resulltCode == 23323) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_t0r1a2c3a4m));
                toActivity(intent, false);
            } else if (resulltCode == 23328) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_others_t0r1a2c3a4m));
                toActivity(intent, false);
            } else if (resulltCode == 23340) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_t0r1a2c3a4m));
                toActivity(intent, false);
            } else if (resulltCode == 23345) {
                // The raw resultJson string is inserted into the message format for 23345.
                intent = InfoWindow.buildIntent(context, String.format(getString(R.string.em_sim_bound_by_other_device_t0r1a2c3a4m), resultJson));
                toActivity(intent, false);
            } else if (resulltCode == 23324) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_scan_code_error_t0r1a2c3a4m));
                toActivity(intent, false);
            } else if (resulltCode == 23341) {
                showShortToast(R.string.tips_bind_device_success_t0r1a2c3a4m);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestDeviceList();
                    }
                }, 3000);
            } else if (resulltCode == 23344) {
                // 23344 and 23353 format the support contact from appConfig.CONTACT_EMAIL into
                // their messages.
                String tips = String.format(context.getResources().getString(R.string.em_device_bound_by_other_sim_card_t0r1a2c3a4m), appConfig.CONTACT_EMAIL);
                intent = InfoWindow.buildIntent(context, tips);
                toActivity(intent, false);
            } else if (resulltCode == 23349) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_wait_enable_sim_card_t0r1a2c3a4m));
                toActivity(intent, false);
                // 23349 and 23350 show their message and also re-request the device list at once,
                // without the 3 s delay.
                requestDeviceList();
            } else if (resulltCode == 23350) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_sim_card_retired_t0r1a2c3a4m));
                toActivity(intent, false);
                requestDeviceList();
            } else if (resulltCode == 23353) {
                String tips = String.format(context.getResources().getString(R.string.em_device_not_default_config_t0r1a2c3a4m), appConfig.CONTACT_EMAIL);
                intent = InfoWindow.buildIntent(context, tips);
                toActivity(intent, false);
            } else if (resulltCode == 23354) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_simcard_bond_by_other_t0r1a2c3a4m));
                toActivity(intent, false);
            } else if (resulltCode == 23355) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_requst_param_error_t0r1a2c3a4m));
                toActivity(intent, false);
            } else if (resulltCode == 23356) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_requst_param_error_t0r1a2c3a4m));
                toActivity(intent, false);
            } else if (resulltCode == 23357) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_requst_param_error_not_support_simcard_t0r1a2c3a4m));
                toActivity(intent, false);
            } else if (resulltCode == 34001) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_inner_db_error_t0r1a2c3a4m));
                toActivity(intent, false);
            } else if (resulltCode == 34002) {
                intent = InfoWindow.buildIntent(context, getString(R.string.em_inner_json_error_t0r1a2c3a4m));
                toActivity(intent, false);
            } else if (resulltCode == 2205) {

                EventBus.getDefault().post("", "TOKEN_INCORRECT");
                return;
            }
        } else if (requesCode == 303) {
            // 303 is the unbind request sent from onActivityResult case 50028. Any result code
            // other than 2205 closes the activity.
            finish();
        }
    }

    @Override
    public void onRequestFailed(int requesCode, Exception e) {
        // The progress dialog is dismissed for every failed request. Only 302 failures produce
        // user feedback: an unreachable-network toast, or TOKEN_INCORRECT when the message
        // contains "token expired".
        dismissProgressDialog();
        if (requesCode == 302) {
            if (e instanceof UnknownHostException) {
                showShortToast(R.string.em_device_network_not_reachable_t0r1a2c3a4m);
            } else if (e != null && !StringUtils.isTrimEmpty(e.getMessage()) && e.getMessage().contains("Failed to connect to")) {
                showShortToast(R.string.em_device_network_not_reachable_t0r1a2c3a4m);
            } else if (e != null && !StringUtils.isTrimEmpty(e.getMessage()) && e.getMessage().contains("token expired")) {

                EventBus.getDefault().post("", "TOKEN_INCORRECT");
                return;

            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the low 16 bits of the request code before matching. REQUEST_TO_GALLERY_DELETE
        // (50025) therefore matches even if higher bits were set on the code.
        int requestFlag = requestCode & 0xffff;
        // Every non-OK result is ignored, including a cancelled delete or unbind confirmation.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Created here through getFragment(4) if absent, for the REQUEST_TO_GALLERY_DELETE case.
        GalleryFragment galleryFragment = (GalleryFragment) getFragment(4);
        switch (requestFlag) {
            case REQUEST_TO_BLUETOOTH_SEARCH:
                refreshDeviceView();
                break;
            case REQUEST_TO_PHOTO_DELETE:
                data.getLongExtra("GALLERY_ID", 0);
                break;
            case REQUEST_TO_VIDEO_DELETE:
                data.getLongExtra("GALLERY_ID", 0);
                break;
            case REQUEST_TO_BOTTOM_MENU_ACTION:
                int bottomMenuAction = data.getIntExtra("BOTTOM_MENU_ACTION", 0);
                // Bottom-menu action 2 chains into the delete confirmation, whose result comes
                // back as REQUEST_TO_GALLERY_DELETE.
                if (bottomMenuAction == 2) {
                    String tips = getString(R.string.tips_confirm_delete_title_media_t0r1a2c3a4m);
                    String msg = getString(R.string.tips_confirm_delete_msg_media_t0r1a2c3a4m);
                    toActivity(intent = ConfirmWindow.buildIntent(context, tips, msg),
                            REQUEST_TO_GALLERY_DELETE, false);
                }
                break;
            case REQUEST_TO_GALLERY_DELETE:
                // Deletion runs only if the gallery is still visible when the confirmation
                // returns.
                if (galleryFragment.isVisible()) {
                    galleryFragment.deleteSelected();
                }
                break;
            case 50028:
                // confirmed unbinding of the current device
                Device d = AppDataManager.getInstance().getCurrentDevice();
                String token = AppDataManager.getInstance().getNotificationPushToken();
                // Falls back to "X" when StringUtils.isEmpty(token) holds.
                if (StringUtils.isEmpty(token)) {
                    token = "X";
                }
                ZLog.d("REQUEST_TO_UNBIND_DEVICE - DEVICE_TOKEN:" + ("X".equals(token) ? token : "***"));
                try {
                    // UTF-8 is always supported on the Java platform, so the catch is not reached.
                    // The encoded token becomes the third value in the unbind URL.
                    token = URLEncoder.encode(token, "utf-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                // The URL is filled with the user id, the device product code and the token in
                // that order. Request code 303 routes the reply to the branch in
                // onRequestSucceeded that closes the activity.
                DeviceApi.deleteRequest(null, String.format(DeviceApi.getUnbindUrl(), AppDataManager.getInstance().getCurrentUserId(), d.getProductCode(), token), 303, new ApiCallback(this));
                showProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onForwardClick(View v) {
        GalleryFragment galleryFragment = (GalleryFragment) getFragment(4);
        int viewId = v.getId();
        // The first top button is shown only on tabs 4 and 5 and toggles the gallery selection
        // dialog.
        if (viewId == R.id.btn_topbar_first) {
            toggleGalleryDialog();

        } else if (viewId == R.id.btn_topbar_secondary) {
            galleryFragment.isVisible();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Masked like onActivityResult. 10000 reports a single camera grant or shows a toast on
        // denial, while 10001 goes through PermissionUtils using the permissions field.
        int requestFlag = requestCode & 0xffff;
        switch (requestFlag) {
            case 10000:
                if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                    if (permissions[0].equals("android.permission.CAMERA")) {
                        ZLog.d("bindScan()=>REQUEST_CODE_RESULT");
                    }
                } else {
                    android.widget.Toast.makeText(context, context.getResources().getString(R.string.access_request_tip_camera_t0r1a2c3a4m), android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
            case 10001:
                PermissionUtils.onRequestMorePermissionsResult(context, this.permissions, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        if (CellularTabActivity.this.permissions[0].equals("android.permission.CAMERA")) {
                            ZLog.d("bindScan()=>REQUEST_CODE_PERMISSIONS");
                        }

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        android.widget.Toast.makeText(context, context.getResources().getString(R.string.access_request_permission_camera_t0r1a2c3a4m), android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        android.widget.Toast.makeText(context, context.getResources().getString(R.string.access_request_permission_camera_t0r1a2c3a4m), android.widget.Toast.LENGTH_SHORT).show();
                        // After a permanent denial, a dialog with code 10010 lets
                        // PermissionDialogListener handle the follow-up.
                        new DialogCallbacks(context, null,
                                getString(R.string.access_request_permission_camera_t0r1a2c3a4m),
                                true,
                                10010,
                                new PermissionDialogListener(CellularTabActivity.this)).show();
                    }
                });
                break;
        }
    }

    @Subscriber(tag = "DEVICE_MANAGE")
    public void onEvent_deviceManage(String info) {
        // Any DEVICE_MANAGE event closes this activity with the right push-out animation; the
        // string payload is not read.
        exitAnim = R.anim.right_push_out;
        finish();
    }

    @Subscriber(tag = "SYNC_DEVICE_LIST")
    public void onEvent_syncDeviceList(int type) {
        // Type 2 copies the current device's name into each saved entry that matches by BLE MAC,
        // or else by product code; empty values never match. For example, product code "A1" named
        // "Barn" renames every "A1" entry to "Barn".
        if (type == 2) {
            Device device = AppDataManager.getInstance().getCurrentDevice();
            List<Device> deviceList = AppDataManager.getInstance().getAllDevices();
            for (int i = 0; i < deviceList.size(); i++) {
                if (!StringUtils.isEmpty(device.getBleMac()) &&
                        !StringUtils.isEmpty(deviceList.get(i).getBleMac()) &&
                        deviceList.get(i).getBleMac().equals(device.getBleMac())) {
                    deviceList.get(i).setName(device.getName());
                    currentDeviceText.setText(device.getName());
                } else if (!StringUtils.isEmpty(device.getProductCode()) &&
                        !StringUtils.isEmpty(deviceList.get(i).getProductCode()) &&
                        deviceList.get(i).getProductCode().equals(device.getProductCode())) {
                    deviceList.get(i).setName(device.getName());
                    currentDeviceText.setText(device.getName());
                }
            }
            AppDataManager.getInstance().saveDeviceList(deviceList);
        }
        // The list is re-requested for every type, not only type 2.
        requestDeviceList();
    }

    @Subscriber(tag = "SYNC_DEVICE_LIST_WIFI")
    public void onEvent_syncDeviceListWifi(int type) {
        refreshDeviceView();
    }

    @Subscriber(tag = "FRAGMENT_SWITCH")
    public void onEvent_fragmentSwitch(String currentFragemnt) {
        // "plan" is the only value handled, and it selects tab 0.
        if (currentFragemnt.equals("plan")) {
            selectFragment(0);
        }
    }

    /**
     * Sends nothing for the default user. Otherwise it sends a GET to the base URL plus
     * "/device/list/<userId>", so user id 42 gives ".../device/list/42", with reply code 301.
     */
    public void requestDeviceList() {
        User user = AppDataManager.getInstance().getCurrentUser();
        if (AppDataManager.getInstance().isDefaultUser()) {
            return;
        }
        DeviceApi.getRequest(String.format(DeviceApi.getBaseUrl() + "/device/list/%1$s",
                AppDataManager.getInstance().getCurrentUserId()), 301, new ApiCallback(CellularTabActivity.this));
    }

    @Subscriber(tag = "TOKEN_INCORRECT")
    public void onEvent_tokenIncorrect(String code) {
        Message.obtain(null, 1, 2, 1);
    }

    @Subscriber(tag = "GALLERY_ITEM_SELECT")
    public void onEvent_SelectChange(int count) {
        ZLog.d("onEvent_SelectChange");

        boolean showDeleteAction = false;
        GalleryFragment fragment = (GalleryFragment) getFragment(4);
        // Updates only a dialog that is already showing while the gallery is visible. Broken
        // originals also enable the original-request row here, unlike in toggleGalleryDialog.
        if (fragment.isVisible()) {
            if (selectDialog != null && selectDialog.isShowing()) {

                GallerySelectedVo selectedVo = fragment.getSelectedGalleries();

                selectDialog.originalRequestLayout.setVisibility(((selectedVo.getThumbnails().size() > 0 || selectedVo.getWaitOriginals().size() > 0 || selectedVo.getBrokenOriginals().size() > 0)) ? View.VISIBLE : View.GONE);
                selectDialog.originalRequestDisabledLayout.setVisibility(((selectedVo.getThumbnails().size() > 0 || selectedVo.getWaitOriginals().size() > 0 || selectedVo.getBrokenOriginals().size() > 0)) ? View.GONE : View.VISIBLE);

                selectDialog.setDownloadEnabled((selectedVo.getCaches().size() > 0 || selectedVo.getDownloadCaches().size() > 0));
                selectDialog.setDeleteEnabled(selectedVo.getTotal() > 0);

                showDeleteAction = fragment.deviceRadio.isChecked() ? Boolean.TRUE : Boolean.FALSE;
                // With device media not selected, the device action and both original-request rows
                // are hidden whatever the selection holds.
                if (!showDeleteAction) {
                    selectDialog.deviceActionLayout.setVisibility(View.GONE);
                    selectDialog.deviceActionDivider.setVisibility(View.GONE);
                    selectDialog.originalRequestLayout.setVisibility(View.GONE);
                    selectDialog.originalRequestDisabledLayout.setVisibility(View.GONE);
                }
            }
        }


    }

    @Subscriber(tag = "GALLERY_TO_ORIGINAL")
    public void onEventToOriginal(int count) {
        GalleryFragment fragment = (GalleryFragment) getFragment(4);
        if (fragment.isVisible()) {
            GallerySelectedVo selectedVo = fragment.getSelectedGalleries();
            // A confirmation dialog opens only if the selection holds a thumbnail, broken original
            // or waiting original. OriginalRequestDialogListener receives the button result.
            if (selectedVo.getThumbnails().size() > 0 || selectedVo.getBrokenOriginals().size() > 0 || selectedVo.getWaitOriginals().size() > 0) {
                MessageDialog2 dialog[] = new MessageDialog2[1];
                dialog[0] = new MessageDialog2(fragment.context, fragment.getString(R.string.request_original_files_title_t0r1a2c3a4m), fragment.getString(R.string.request_original_files_tips_t0r1a2c3a4m), true, 0, new OriginalRequestDialogListener(fragment));
                dialog[0].show(false, false);
            }
        }
    }

    @Subscriber(tag = "GALLERY_CELL_CLICK")
    public void onEvent_itemLongClick(int position) {
        GalleryFragment fragment = (GalleryFragment) getFragment(4);
        if (fragment.isVisible()) {
            // A cell click opens the dialog and selection mode only when the gallery is not
            // already selecting.
            if (fragment.selectionMode) {
                return;
            }
            toggleGalleryDialog();
        }
    }

    @Subscriber(tag = "GALLERY_SELECTABLE_CHANGE")
    public void onEvent_selectableChange(boolean selectable) {
        GalleryFragment fragment = (GalleryFragment) getFragment(4);
        if (fragment.isVisible()) {
            // A dialog that was never created stays null here. It is shown only after
            // toggleGalleryDialog has built it once and it is currently hidden.
            if (fragment.selectionMode) {
                firstTopButton.setText(R.string.cancel_t0r1a2c3a4m);
                if (selectDialog != null && !selectDialog.isShowing()) {
                    selectDialog.show();
                    if (fragment.getSelectedCount() > 0) {
                        selectDialog.setDownloadEnabled(true);
                        selectDialog.setDeleteEnabled(true);
                    } else {
                        selectDialog.setDownloadEnabled(false);
                        selectDialog.setDeleteEnabled(false);
                    }
                    // Sets the dialog's rows for the selection; toggling here would hide the dialog
                    // again and leave selection mode.
                    onEvent_SelectChange(fragment.getSelectedCount());
                }
            } else {
                firstTopButton.setText(R.string.select_t0r1a2c3a4m);

                if (selectDialog != null) {
                    if (selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }
                }
            }
        }
    }

    @Subscriber(tag = "GALLERY_CANCEL_SELECTABLE")
    public void onEvent_CancelSelectable(boolean selectable) {

        GalleryFragment fragment = (GalleryFragment) getFragment(4);
        if (fragment.isVisible()) {
            // Dismisses the dialog, resets the button text and leaves selection mode, all
            // together.
            selectDialog.dismiss();
            firstTopButton.setText(R.string.select_t0r1a2c3a4m);
            fragment.setSelectMode(false);
        }
    }

    @Subscriber(tag = "GALLERY_TO_DOWNLOAD")
    public void onEvent_ToDownload(int count) {
        // With no free space, only a toast is shown. Otherwise the fragment's permission launcher
        // is started; the download itself is not started here.
        if (!ToolUtil.checkFreeSpace()) {
            showShortToast(R.string.storage_full_incorrect_t0r1a2c3a4m);
        } else {
            GalleryFragment fragment = (GalleryFragment) getFragment(4);
            if (fragment.isVisible()) {
                fragment.permissionLauncher.launch(fragment.permissions, null);
            }
        }
    }

    @Subscriber(tag = "GALLERY_TO_DELETE")
    public void onEvent_ToDelete(int count) {
        GalleryFragment fragment = (GalleryFragment) getFragment(4);

        if (fragment.isVisible()) {
            Boolean checked = fragment.localRadio.isChecked();
            // Local media on API 30 and above is deleted without a confirm window. Everything else
            // goes through ConfirmWindow, whose result returns as REQUEST_TO_GALLERY_DELETE.
            if (checked && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
                fragment.deleteSelected();
            } else {
                String tips = getString(R.string.tips_confirm_delete_title_media_t0r1a2c3a4m);
                String msg = getString(R.string.tips_confirm_delete_msg_media_t0r1a2c3a4m);
                // Exactly one selected item switches to the single-item title and message.
                if (fragment.getSelectedCount() == 1) {
                    tips = getString(R.string.tips_confirm_delete_title_media_single_t0r1a2c3a4m);
                    msg = getString(R.string.tips_confirm_delete_msg_media_single_t0r1a2c3a4m);
                }
                toActivity(intent = ConfirmWindow.buildIntent(context, tips, msg),
                        REQUEST_TO_GALLERY_DELETE, false);
            }
        }
    }


    /**
     * Sent only when the local device IP contains "192.168.8", MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice()) holds and the Wi-Fi
     * device is connected. onRequestSuccess has no branch for 2006, so only its 2205 check
     * applies.
     */
    public static void sendStandbyReset(CellularTabActivity mainTabActivity) {
        ZLog.d(TAG, "standby");
        // Called from mainHandler message 1, whose catch swallows any exception thrown here.
        if (NetworkManager.getInstance().getLocalDeviceIp().contains("192.168.8") &&
                android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
            ZLog.d(TAG, "standby request...");
            ApiCallback callback = new ApiCallback(mainTabActivity);
            if (NetworkManager.isCurrentWifiDeviceConnected()) {
                DeviceApi.getRequest("http://192.168.8.1:8080/cmd/standby/reset",
                        2006, callback);
            }
        }
    }


}
