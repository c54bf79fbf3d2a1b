/*
 * Runs the home screen that lists bound cellular and Wi-Fi cameras, keeps that list in step with
 * AppDataManager and the server, and sends taps on to the camera, bind and profile screens. Device
 * data arrives three ways: HTTP replies come to onResponse, EventBus events are handled here or
 * replayed on BleMessageHandler, and child screens report back through onActivityResult under the
 * request codes they were started with. refreshDeviceList is where these meet: it redraws the list
 * from AppDataManager, syncs the current device and throttles status uploads. BLE scanning is
 * started by checkBleAndScan and stopped in onPause, while EventBus registration lasts from
 * onStart to onStop.
 */
package com.teltenex.camera.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import dialog.DialogCallbacks;
import dialog.MessageDialog2;

import app.city.AppDataManager;
import app.city.ApiClient;
import app.city.DeviceApi;
import app.city.HttpGetDetailTask;
import app.city.NetworkManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.camera.cellular.activity.CellularTabActivity;
import com.teltenex.camera.view.TokenIncorrectWindow;
import com.teltenex.camera.wifi.activity.DeviceBindSearchActivity;
import com.teltenex.camera.wifi.activity.WifiTabActivity;
import com.teltenex.camera.wifi.service.WIfiTabCommandService;
import com.teltenex.trailcam.mobile.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import callback.FeedbackCallback;
import http.HttpCallback;

import ui.BleScanLoop;
import ui.CameraPermissionCallback;
import ui.HomePermissionCallback;
import ui.NoOpDialogListener;
import ui.ResultCodeTask;

import app.devicelist.DeviceListAdapter;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.DeviceCode;
import zuo.biao.library.model.DeviceSettings;
import zuo.biao.library.model.DeviceStatus;
import zuo.biao.library.model.User;
import zuo.biao.library.service.BluetoothDeviceDiscoveryService;
import zuo.biao.library.service.HomeDeviceListService;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;
import zuo.biao.library.view.InfoWindow;

/**设备列表(主页)
 */
@SuppressLint("LongLogTag")
public class HomeActivity extends BaseActivity implements View.OnClickListener, FeedbackCallback  {

    // 常量定义
    public static final int REQUEST_TO_QRCODE_SCAN = 50010;
    /**
     * Request code for DeviceBindSearchActivity, started from the Wi-Fi add button and from the
     * 102 chooser result; its result carries the refreshed Wi-Fi list and can also carry one
     * chosen device.
     */
    public static final int REQUEST_TO_BLUETOOTH_SEARCH = 50011;
    /**
     * Serial of the cellular camera being bound: bindScan2 resets it to an empty string, a decoded
     * QR code sets it, and the 104 result takes its first ten characters as the firmware prefix.
     */
    public String pendingBindSn;

    /** BLE相关变量 */

    public BluetoothAdapter bluetoothAdapter;
    /**
     * Created at most once, by checkBleAndScan, and interrupted in onDestroy; the reference is not
     * cleared afterwards, so a later checkBleAndScan on the same activity starts no new thread.
     */
    public Thread bleSearchThread = null; // BLE扫描线程
    /**
     * True from sending a bind request until a bind success code clears it or the 104 result
     * arrives; while it is true, a device-list reply that finds the scanned device does not open
     * its camera.
     */
    public boolean bindInProgress = false;

    /** BLE状态控制标志位 */

    public boolean bleScanActive = true; // BLE扫描活动状态标志
    /**
     * SystemClock.elapsedRealtime value of the last status upload; starting at 0 lets the first
     * upload after boot pass the five-minute gap check.
     */
    public long lastUploadTime = 0; // 上次设备状态上报时间

    /**
     * False only when onCreate returned early to ask for the write-settings permission; onStart
     * and onResume then do nothing, because the views they use were never bound.
     */
    public boolean writeSettingsGranted = true;

    // UI控件
    public View addCellularButton, addWifiButton;
    public LinearLayout accountLayout, addDeviceLayout, noDeviceLayout;
    public TextView accountNameView;
    public ImageView accountIcon;
    public ListView deviceListView;

    // 设备管理
    public DeviceListAdapter deviceAdapter;
    /**
     * Same list object that DeviceListAdapter was built with; refreshDeviceList refills it in
     * place, and the EventBus handlers read entries by the position the adapter reports, so it
     * must not be swapped for a new list.
     */
    public ArrayList deviceList;
    /**
     * Decoded QR code of the camera being bound; it is cleared once a device-list reply contains
     * its serial, and the 104 result opens the cellular camera only when it is null.
     */
    public DeviceCode scannedDeviceCode; // 扫描的设备码

    // UI状态标志位
    public long lastBackPressTime = 0; // 上次返回按钮按下时间
    /**
     * Device chosen for unbinding; read when the confirm window returns request 101 and again when
     * the server answers the unbind request with what 303.
     */
    public Device pendingUnbindDevice = null; // 待解绑设备

    // 权限相关
    public final String[] cameraPermissions = new String[] {
            Manifest.permission.CAMERA
    };
    /**
     * Filled in onCreate from PermissionUtils.getBlePermission and checked by refreshDeviceList
     * whenever Wi-Fi devices exist.
     */
    public String[] blePermissions = null;
    /**
     * Counts "denied, don't ask again" answers for both the camera and the BLE permission requests
     * and is reset in onStart, so together they show a toast only while the count was 0 or 1.
     */
    public int permissionDenyCount = 0;

    // 弹窗
    public MessageDialog2 tipDialog = null;
    public MessageDialog2 confirmDialog = null;
    /**
     * Created lazily by isBleReady and reused, so at most one location prompt exists per activity.
     */
    public MessageDialog2 locationDialog = null;

    // 静态资源
    public static AppConfig appConfig;
    /**
     * Static, so it outlives this activity within the process: a firmware prefix that has been
     * prompted once is not prompted again until the process restarts.
     */
    public static HashMap firmwareCheckedPrefixes = new HashMap();
    /**
     * Looked up by a device's BLE MAC in onEvent_ConnectClicked, where an Integer value of 1
     * selects the branch that may disconnect the current Wi-Fi first.
     */
    public HashMap deviceMenuStates = new HashMap();

    /**
     * BLE消息处理类
     */
    class BleMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // what 0 asks the user to switch Bluetooth on; an OK result reaches
                    // bluetoothEnableLauncher, which calls checkBleAndScan.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    bluetoothEnableLauncher.launch(enableBtIntent, null);
                    break;
                case 1:
                    // what 1 opens the token window, the same screen onResponse opens for code
                    // 2205.
                    toActivity(TokenIncorrectWindow.createIntent(HomeActivity.this.context), false);
                    break;
                case 107:
                    Bundle bundle = msg.getData();
                    String mac = bundle.getString("BLE_MAC");
                    String statusStr = bundle.getString("DEVICE_STATUS");
                    // what 107 stores a status parsed from JSON under the device's BLE MAC;
                    // refreshDeviceList later reads it by that MAC to build the upload.
                    DeviceStatus deviceStatus = JSON.parseObject(statusStr, DeviceStatus.class);
                    AppDataManager.getInstance().saveDeviceStatus(mac, deviceStatus);
                    break;
                case 109:
                    Bundle bundle2 = msg.getData();
                    String mac2 = bundle2.getString("BLE_MAC");
                    String settingsStr = bundle2.getString("DEVICE_SETTINGS");
                    DeviceSettings deviceSettings = JSON.parseObject(settingsStr, DeviceSettings.class);
                    // Settings are stored before the name comparison, so they are saved even when
                    // no rename follows.
                    AppDataManager.getInstance().saveDeviceSettings(mac2, deviceSettings);
                    Device originDevice = AppDataManager.getInstance().getWifiDeviceById(mac2);
                    // A rename happens only when the settings name is different and passes the
                    // StringUtils.isEmpty check.
                    if (originDevice != null && !originDevice.getName().equals(deviceSettings.getName()) && !StringUtils.isEmpty(deviceSettings.getName())) {
                        // The regex swaps the leading run of letters and digits ending in an
                        // underscore for the new name: "ABC_front" with settings name "Cam1"
                        // becomes "Cam1_front". A name with no such prefix, such as "front", stays
                        // unchanged; quoteReplacement keeps any $ or \ in the new name literal.
                        originDevice.setName(originDevice.getName().replaceAll("^[a-z0-9A-Z]*_", Matcher.quoteReplacement(deviceSettings.getName() + "_")));
                        AppDataManager.getInstance().addWifiDevice(originDevice);
                        break;
                    }
                    break;
                case 110:
                    String deviceStr = msg.getData().getString("DEVICE");
                    Device device = JSON.parseObject(deviceStr, Device.class);
                    // what 110 adds a device parsed from JSON to the stored Wi-Fi list without
                    // redrawing the screen.
                    AppDataManager.getInstance().addWifiDevice(device);
                    break;
                case 108:
                    ZLog.d("HomeActivity", "WHAT_REFRESH_DEVICE_CONNECTED");
                    String deviceStr1 = msg.getData().getString("DEVICE");
                    Device device1 = JSON.parseObject(deviceStr1, Device.class);
                    // what 108 records the device reported as connected as the current Wi-Fi
                    // device and then redraws the list.
                    AppDataManager.getInstance().saveCurrentWifiDevice(device1);
                    HomeActivity.this.refreshDeviceList();
                    break;
            }
            // Runs after every case, including unknown what values, which otherwise do nothing.
            super.handleMessage(msg);
        }
    };
    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the activity is started; only an OK result, meaning Bluetooth was switched on, continues to
     * checkBleAndScan.
     */
    public ActivityResultLauncher bluetoothEnableLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
                @Override
                public void onActivityResult(Object result) {
                    if (((ActivityResult) result).getResultCode() == RESULT_OK) {
                        HomeActivity.this.checkBleAndScan();
                    }
                }
            });
    public BleMessageHandler bleMessageHandler = new BleMessageHandler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 始终先 setContentView
        setContentView(R.layout.home_activity);

        // 检查系统权限（是否能改系统设置）
        if (Build.VERSION.RELEASE.equals("6.0.0") || Build.VERSION.RELEASE.equals("6.0")) {
            if (!Settings.System.canWrite(this)) {
                // 没权限，引导用户去授权（WRITE_SETTINGS 是特殊权限）
                Intent enableWriteIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                enableWriteIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(enableWriteIntent);

                writeSettingsGranted = false;
                // Returning here skips appConfig, view binding, list loading and the service
                // start, so the flag set just above keeps onStart and onResume away from the
                // unbound views.
                return; // 立即结束 onCreate，让用户去设置页授权
            }
        }
        writeSettingsGranted = true;
        //系统配置
        appConfig = AppConfig.getInstance();

        // Initialize BLE Manager
        Context context = this.context;
        if (context != null) {
            BluetoothManager bleManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bleManager != null) {
                bluetoothAdapter = bleManager.getAdapter();
            }
        }
        Device localDevice = AppDataManager.getInstance().getCurrentDevice();
        // A saved current device sends the user straight to its camera screen: a Wi-Fi device only
        // if isBleReady passes, since that call may instead show the location dialog or schedule
        // the Bluetooth prompt; a cellular device goes by its product code.
        if (localDevice != null) {
            if (localDevice.isWifiDevice()) {
                if (isBleReady()) {
                    gotoWifiCamera(0, false);
                }
            } else {
                gotoCellularCamera(0, localDevice.getProductCode(),false);
            }
        }

        blePermissions = PermissionUtils.getBlePermission();

        // Extras are present when the screen is opened from a push notification.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String from = bundle.getString("NOTIFICATION_FROM");
            Long messageType = bundle.getLong("NOTIFICATION_PUSH_TYPE");
            String productCode = bundle.getString("NOTIFICATION_PUSH_PRODUCTCODE");
            if ("notify".equals(from)) {
                // A "notify" launch runs ResultCodeTask one second later with the push type and
                // product code; getLong gives 0 when the type extra is missing.
                new Handler().postDelayed(new ResultCodeTask(this, messageType, productCode), 1000L);
            }
        }
        this.addCellularButton = this.findViewById(R.id.btn_add_cellular_camera);
        this.addWifiButton = this.findViewById(R.id.btn_add_wifi_camera);
        this.accountLayout = (LinearLayout) this.findViewById(R.id.ll_account);
        this.accountNameView = (TextView) this.findViewById(R.id.tv_topbar_account);
        this.accountIcon = (ImageView) this.findViewById(R.id.iv_topbar_account);
        this.deviceListView = (ListView) this.findViewById(R.id.lv_device);
        this.addDeviceLayout = (LinearLayout) this.findViewById(R.id.ll_add);


        this.noDeviceLayout = (LinearLayout) this.findViewById(R.id.ll_no_device);
        this.deviceList = new ArrayList();
        ArrayList allDevices = AppDataManager.getInstance().getAllDevices();

        ZLog.d("initData()");
        // Filled from the local cache first so the list shows before fetchDeviceList gets an
        // answer.
        this.deviceList.addAll(allDevices);
        this.deviceAdapter = new DeviceListAdapter(this.context, this.deviceList);
        this.deviceListView.setAdapter(this.deviceAdapter);
        this.fetchDeviceList();
        this.addCellularButton.setOnClickListener(this);
        this.addWifiButton.setOnClickListener(this);
        this.accountLayout.setOnClickListener(this);
        this.addDeviceLayout.setOnClickListener(this);
        // Reuses the inherited intent field; "start" starts WIfiTabCommandService, the same
        // service sendDisconnectCommand later sends "disconnect" to.
        intent = new Intent(this, WIfiTabCommandService.class);
        intent.putExtra("cmd", "start");
        this.startService(intent);
    }

    /**
     * A non-default, logged-in user gets the list from the server through an asynchronous GET with
     * the user's token, and the reply is handled by onResponse; any other user gets the stored
     * list cleared and the screen redrawn at once.
     */
    public final void fetchDeviceList() {
        if (!AppDataManager.getInstance().isDefaultUser() && AppDataManager.getInstance().isLoggedIn()) {
            String url = DeviceApi.getDeviceListUrl();
            // The URL template takes the current user id as its only argument.
            url = String.format(url, new Object[]{AppDataManager.getInstance().getCurrentUserId()});
            HttpCallback callback = new HttpCallback(this);
            String token = AppDataManager.getInstance().getToken();
            ApiClient apiClient = ApiClient.getInstance();

            HttpGetDetailTask task = new HttpGetDetailTask(apiClient, url, token, callback);
            task.execute(new Void[0]);
        } else {
            (new ClearDevicesTask()).run();
            this.refreshDeviceList();
        }
    }


    private static final String MODEL_WIFI = "DEVICE_MODEL_WIFI";
    private static final String MODEL_4G = "DEVICE_MODEL_4G";

    @SuppressLint("MissingPermission")
    public final void checkBleAndScan() {
        ZLog.d("HomeActivity", "check SupportBLE");
        PackageManager pm = context.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ZLog.d("HomeActivity", "showNotSupportBLE");

            String msg = getString(R.string.tips_ble_not_support_t0r1a2c3a4m);
            showShortToast(msg);
            // Finishing the home screen ends this flow; the rest of the method needs BLE.
            finish();

            return;
        }

        // Initialize Bluetooth Adapter
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Fetched again here because onPause sets bluetoothAdapter to null and isBleReady treats a
        // null adapter as Bluetooth being off.
        bluetoothAdapter = bluetoothManager.getAdapter();


        if (isBleReady()) {
            // Set before the scan thread starts; onPause sets it back to false.
            bleScanActive = true;
            try {
                // Failures to start the services are only logged, so the scan thread is still
                // started.
                controlBleService("start");
            } catch (Exception e) {
                ZLog.e("HomeActivity", "startSearchBLEDevice ex:" + e);
            }
            // Only one scan thread is ever created per activity.
            if (bleSearchThread == null) {
                bleSearchThread = new Thread(new BleScanLoop(HomeActivity.this));
                bleSearchThread.start();
            }
        }
    }

    /**
     * 请求相机权限
     */
    public final void requestCameraPermission() {
        // The result arrives through CameraPermissionCallback or, after a system prompt, in
        // onRequestPermissionsResult under 10000 or 10001, both of which end in bindScan2.
        PermissionUtils.checkMorePermissions(context, cameraPermissions, new CameraPermissionCallback(this));
    }

    public final void bindScan2() {
        // Cleared first so a firmware check in the 104 result never uses a serial left from an
        // earlier bind.
        pendingBindSn = "";
        ZLog.d("bindScan()");
        if (!AppDataManager.getInstance().isLoggedIn()) {
            String reason = getString(R.string.login_reason_bind_cellular_camera);
            Intent intent;
            // Passes a null intent while the token window is already showing, so no second copy is
            // opened.
            if (TokenIncorrectWindow.tokenWindowShown) {
                intent = null;
            } else {
                intent = new Intent(this.context, TokenIncorrectWindow.class);
                intent.putExtra("reason", reason);
            }
            toActivity(intent, false);
            return;
        }
        // The guide screen gets this activity through a static field rather than an intent extra.
        DeviceBindScanGuideActivity.homeActivity = this;
        intent = new Intent(HomeActivity.this, DeviceBindScanGuideActivity.class);
        // The scan result returns under REQUEST_TO_QRCODE_SCAN.
        toActivity(intent, REQUEST_TO_QRCODE_SCAN, true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Nothing is set up while write-settings permission is pending; in that case onCreate
        // bound no views.
        if(!writeSettingsGranted){
            return;
        }

        // Resetting here lets the permission toasts show again each time the screen comes back.
        permissionDenyCount = 0;
        // Paired with unregister in onStop; the @Subscriber methods only receive events in
        // between.
        EventBus.getDefault().register(this);

        ZLog.d("HomeActivity", "token set = " + !StringUtils.isEmpty(AppDataManager.getInstance().getToken()));
        ZLog.d("HomeActivity", "user=" + AppDataManager.getInstance().getCurrentUser());
        if (AppDataManager.getInstance().isLoggedIn() && !AppDataManager.getInstance().isDefaultUser()) {
            User user = AppDataManager.getInstance().getCurrentUser();
            String displayName = user.getName();
            if (displayName == null || displayName.equals("")) {
                // A user with no display name is shown the part of the email before the "@":
                // "name@host" shows "name".
                displayName = user.getEmail().split("@")[0];
            }
            this.accountNameView.setVisibility(View.VISIBLE);
            this.accountNameView.setText(displayName);
            this.accountIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_account,null));
        } else {
            this.accountNameView.setVisibility(View.GONE);
            this.accountNameView.setText(R.string.login_t0r1a2c3a4m);
            this.accountIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_account,null));
        }

        // Redraws from the cache first, then asks the server, whose reply refreshes the list
        // again.
        refreshDeviceList();
        fetchDeviceList();
    }

    @Override
    public final void onPause() {
        // Clearing the flag and stopping the discovery service halts scanning while the screen is
        // hidden.
        bleScanActive = false;
        try {
            controlBleService("stop");
        } catch (Exception e) {
            ZLog.e("HomeActivity", "stopBleScan ex:" + e);
        }
        // With the adapter cleared, isBleReady returns false until onCreate or checkBleAndScan
        // sets it again.
        bluetoothAdapter = null;
        super.onPause();
    }

    @Subscriber(tag = "COMMAND_FROM_LOCAL_SOCKETSERVER")
    private void onEvent_CommandFromLocalSocketServer(String asJson) {
        try {
            Message msg = JSON.parseObject(asJson, Message.class);
            bleMessageHandler.sendMessage(msg);
            ZLog.d("HomeActivity", "onEvent_CommandFromLocalSocketServer what:" + msg.what);

        } catch (Exception e) {
            ZLog.e("HomeActivity", "onEvent_CommandFromLocalSocketServer ex:" + e);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Each dismiss has its own try, so a dialog that was never created, or one that fails,
        // does not stop the others or the EventBus unregister.
        try {
            locationDialog.dismiss();
        } catch (Exception e) {
        }

        try {
            confirmDialog.dismiss();
        } catch (Exception e) {
        }

        try {
            tipDialog.dismiss();
        } catch (Exception e) {
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bleSearchThread != null) {
            // Interrupting asks the scan loop to stop; the thread is not joined.
            bleSearchThread.interrupt();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(!writeSettingsGranted){
            return;
        }

        // The list is redrawn from the cache on every resume, including returns from the camera
        // and bind screens.
        refreshDeviceList();
        ZLog.i("HomeAcitivity OnResume");

    }

    /**
     * Does nothing unless isAlive() is true. "start" also starts HomeDeviceListService, while "stop"
     * goes only to the discovery service.
     */
    public final void controlBleService(String cmd) {
        if (!isAlive()) {
            return;
        }
        Intent intent = new Intent(this, BluetoothDeviceDiscoveryService.class);
        intent.putExtra("cmd", cmd);
        this.startService(intent);
        if(cmd.equals("start")){
            Intent intent1 = new Intent(this, HomeDeviceListService.class);
            intent1.putExtra("cmd", cmd);
            this.startService(intent1);
        }
    }

    /**
     * Returns true only when Bluetooth is on and, below Android 12, the GPS provider is enabled,
     * since BLE scanning there depends on location. When location is off it shows the location
     * dialog; when Bluetooth is off it schedules the enable prompt. Either way it returns false.
     */
    public final boolean isBleReady() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            ZLog.d("HomeActivity", "permission_check");
            if (!enabled) {
                ZLog.d("HomeActivity", "permission_check");
                try {
                    // Sleeps 200 ms on the calling thread, often the main thread, and checks once
                    // more, giving a provider that is just turning on a second chance before the
                    // dialog appears.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
            ZLog.d("HomeActivity", "permission_check");
            if (!enabled) {
                if (locationDialog == null) {
                    String title = getString(R.string.access_open_location_t0r1a2c3a4m);
                    String msg = getString(R.string.access_open_location_tips_t0r1a2c3a4m);
                    locationDialog = new MessageDialog2(context, title, msg, true, 0xC, new DialogCallbacks.DialogButtonListener() {
                        @Override
                        public void onDialogButtonClick(int postion, boolean neutral) {
                            // Only the neutral button opens the system location settings; other
                            // buttons only close the dialog.
                            if (neutral) {
                                Log.d("HomeActivity", "start to Turn on location service...");
                                Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(gpsIntent);
                            }
                        }
                    });
                }
                // Skipping show when it is already visible keeps repeated checks from stacking
                // dialogs.
                if (!locationDialog.isShowing()) {
                    locationDialog.setCancelable(true);
                    locationDialog.setCanceledOnTouchOutside(false);
                    locationDialog.show();
                }
                return false;
            }

        }


        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Log.d("HomeActivity", "ble not open");
            // Removing pending what-0 messages before posting a new one two seconds out collapses
            // quick repeated checks into a single Bluetooth enable prompt.
            bleMessageHandler.removeMessages(0);
            bleMessageHandler.sendEmptyMessageDelayed(0, 2000);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Sends "disconnect" to WIfiTabCommandService; start failures are logged rather than thrown,
     * so callers still go on to clear the current Wi-Fi device.
     */
    public final void sendDisconnectCommand() {
        ZLog.d("HomeActivity", "msgDeviceDisconnect");
        try {
            intent = new Intent(this, WIfiTabCommandService.class);
            intent.putExtra("cmd", "disconnect");
            startService(intent);
        } catch (Exception e) {
            ZLog.e("HomeActivity", "msgDeviceDisconnect:" + e);
        }
    }

    /**
     * Redraws the list from AppDataManager, asks for BLE permissions when Wi-Fi devices exist,
     * re-syncs the current device, and at most once per five minutes posts the stored statuses of
     * Wi-Fi devices to the server for a logged-in, non-default user.
     */
    public final void refreshDeviceList() {
        ArrayList allDevices = AppDataManager.getInstance().getAllDevices();

        // 控制空列表状态
        if (allDevices.size() == 0) {
            // An empty list shows the "no device" layout instead of the add bar.
            this.noDeviceLayout.setVisibility(View.VISIBLE);
            this.addDeviceLayout.setVisibility(View.GONE);
        } else {
            this.noDeviceLayout.setVisibility(View.GONE);
            this.addDeviceLayout.setVisibility(View.VISIBLE);
        }

        // Wi-Fi设备权限检查
       List<Device> wifiDevices = AppDataManager.getInstance().getWifiDeviceList();
       boolean hasWifi = wifiDevices != null && wifiDevices.size() > 0;
       if (hasWifi) {
            // Checked on every refresh while any Wi-Fi device exists; the answer goes to
            // HomePermissionCallback or to request 10002.
            PermissionUtils.checkMorePermissions(this.context, blePermissions, new HomePermissionCallback(this));
        }

        // 更新listView数据
        deviceList.removeAll(deviceList);
        deviceList.addAll(allDevices);
        ZLog.d("addAll");
        deviceAdapter.notifyDataSetChanged();

        // 当前设备同步
        if (allDevices.size() == 0) {
            // With no devices left, neither current-device slot may point at a removed device.
            AppDataManager.getInstance().saveCurrentDevice(null);
            AppDataManager.getInstance().saveCurrentWifiDevice(null);
        } else {
        // For a cellular current device, the saved object is replaced by the matching fresh entry,
        // compared by product code ignoring case, so later screens get the server's latest copy.
        if (AppDataManager.getInstance().isCurrentDevice4G()) {
            Device matched;
            Device current = AppDataManager.getInstance().getCurrentDevice();
            if (current != null) {
                Iterator it = allDevices.iterator();

                while (it.hasNext()) {
                    matched = (Device) it.next();
                    if (StringUtils.equalsIgnoreCase(matched.getProductCode(), current.getProductCode())) {
                        AppDataManager.getInstance().saveCurrentDevice(matched);
                        break;
                    }
                }
            }
        }
        }

        // Wi-Fi设备状态上报（每5分钟最多一次）
        List<Device> wifiList = AppDataManager.getInstance().getWifiDeviceList();
        if (wifiList == null) {
            return;
        }

        DeviceStatus status;
        Device device;
        ArrayList params = new ArrayList();
        // Builds one upload entry for each Wi-Fi device that has a stored status; a device whose
        // product code is set gets no status and is left out.
        for (Device wifiDevice : wifiList) {
            device = new Device();
            if (StringUtils.isEmpty(wifiDevice.getProductCode())) {
                status = AppDataManager.getInstance().getDeviceStatus(wifiDevice.getBleMac());
            } else {
                status = null;
            }

            if (status != null) {
                // The upload entry carries the BLE MAC in its product-code field; vender comes
                // from the status only for Wi-Fi devices.
                device.setProductCode(wifiDevice.getBleMac());
                if (wifiDevice.isWifiDevice()) {
                    device.setType("wifi");
                    device.setVender(status.getProductCode());
                } else {
                    device.setType("4G");
                }
                device.setName(wifiDevice.getName());
                device.setModel(status.getModel());
                // The whole status goes along as JSON in the remark field.
                device.setRemark(JSON.toJSONString(status));
                params.add(device);
            }
        }


        // 5 * 60 * 1000 = 300000 ms: a refresh 200 s after the last upload sends nothing, one 301
        // s after sends. Nothing is sent for a default or logged-out user or when no device has a
        // status.
        if (SystemClock.elapsedRealtime() - lastUploadTime > 5 * 60 * 1000 && !AppDataManager.getInstance().isDefaultUser() && AppDataManager.getInstance().isLoggedIn() && params.size() > 0) {
            String url = DeviceApi.URL_BASE;
            // The URL is the base URL plus "/device/list/" plus the current user id.
            url = String.format(DeviceApi.getBaseUrl() + "/device/list/%1$s", new Object[]{AppDataManager.getInstance().getCurrentUserId()});

            DeviceApi.postRequest(params, url, 709, new HttpCallback(this));
            // The time is recorded only when a post was sent, so skipped refreshes do not push the
            // next upload back.
            lastUploadTime = SystemClock.elapsedRealtime();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String deviceStr;
        String model;
        Device device;

        // Masking with 65535 keeps only the low 16 bits, dropping any high bits added to the
        // request code: 0x10066 & 0xFFFF = 0x66 = 102.
        int low16 = requestCode & 65535;
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (low16) {

            // 102 is the device chooser: a 4G model starts the camera permission and QR-bind path,
            // a Wi-Fi model opens the Bluetooth search with the current Wi-Fi list as JSON, and a
            // missing model does nothing.
            case 102:
                model = data.getStringExtra("DEVICE_MODEL");
                if (model == null) {
                    return;
                }
                else if (model.equals(MODEL_4G)) {
                    requestCameraPermission();
                } else if (model.equals(MODEL_WIFI)) {
                    BaseActivity a = this.context;
                    Intent intent = new Intent(a, DeviceBindSearchActivity.class);
                    intent.putExtra("DEVICE_LIST_WIFI", JSON.toJSONString(AppDataManager.getInstance().getWifiDeviceList()));
                    toActivity(intent, REQUEST_TO_BLUETOOTH_SEARCH, true);
                }
                break;
            case REQUEST_TO_QRCODE_SCAN:
                String scanResult = data.getStringExtra("RESULT_QRCODE_STRING");
                // A code that analysisCodeV3 cannot decode becomes null and leads to the
                // scan-error window.
                scannedDeviceCode = DeviceCode.analysisCodeV3(scanResult);
                if (scannedDeviceCode == null) {
                    String info = getString(R.string.em_scan_code_error_t0r1a2c3a4m);
                    intent = InfoWindow.buildIntent(context, info);
                    toActivity(intent, false);
                } else {
                    // Binding needs a real logged-in user; default or logged-out users see the
                    // token window.
                    if (!AppDataManager.getInstance().isLoggedIn() || AppDataManager.getInstance().isDefaultUser()) {
                        toActivity(TokenIncorrectWindow.createIntent(this.context), false);
                    } else {
                        pendingBindSn = scannedDeviceCode.getSn();
                        // Sends the bind request with the user id and the decoded serial, vender,
                        // IMSI, model, type and raw text; onResponse handles the answer. The flag,
                        // candidate product code and progress dialog are set after the call,
                        // before any reply can be handled on this thread.
                        DeviceApi.bindDeviceWithSim(AppDataManager.getInstance().getCurrentUserId(), scannedDeviceCode.getSn(), scannedDeviceCode.getVender(), scannedDeviceCode.getImsi(), scannedDeviceCode.getModel(), scannedDeviceCode.getType(), scannedDeviceCode.getRaw(), new HttpCallback(this));
                        bindInProgress = true;
                        AppDataManager.getInstance().candidateProductCode = (scannedDeviceCode.getSn());
                        showProgressDialog();
                    }
                }

                break;
            case 101:
                // 101 is the unbind confirmation: a Wi-Fi device is dropped locally after the
                // Wi-Fi link is cut, while a cellular device needs a server delete whose answer
                // comes back with what 303.
                if (pendingUnbindDevice == null) {
                    return;
                } else if (pendingUnbindDevice.isWifiDevice()) {
                    NetworkManager.getInstance().disconnectWifi();
                    AppDataManager.getInstance().removeWifiDevice(pendingUnbindDevice.getBleMac());
                    AppDataManager.getInstance().saveCurrentDevice(null);
                    AppDataManager.getInstance().saveCurrentWifiDevice(null);
                    refreshDeviceList();
                } else {
                    String pushToken = AppDataManager.getInstance().getNotificationPushToken();
                    // An empty push token is sent as "X" so the URL still has a value there, and
                    // the token is URL-encoded because it is placed into the URL.
                    if (StringUtils.isEmpty(pushToken)) {
                        pushToken = "X";
                    }
                    try {
                        pushToken = URLEncoder.encode(pushToken, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String urlFormat = DeviceApi.getUnbindUrl();
                    // The unbind URL takes the user id, the device's product code and the encoded
                    // push token, in that order.
                    String url = String.format(urlFormat, AppDataManager.getInstance().getCurrentUserId(), pendingUnbindDevice.getProductCode(), pushToken);
                    DeviceApi.deleteRequest((String) null, url, 303, new HttpCallback(this));
                    showProgressDialog();
                }
                break;

            case 106: {
                String mCmd = data.getStringExtra("cmd");
                // 106 comes back from CellularTabActivity; a cmd containing "adddevice" reopens
                // the device chooser under request 102.
                if (!StringUtils.isEmpty(mCmd) && mCmd.contains("adddevice")) {
                    BaseActivity a = this.context;
                    intent = new Intent(a, DeviceChooserActivity.class);
                    toActivity(intent, 102, true);
                }
            }
            break;
            case 103:
                String mCmd = data.getStringExtra("TODO");
                String mResult = data.getStringExtra("cmd");
                // 103 comes back from WifiTabActivity with either a delete order for one BLE MAC
                // or a request to add a device.
                if (mCmd != null && mCmd.equals("delete")) {
                    String deviceMac = data.getStringExtra("DEVICE_BLE_MAC");
                    // The device is looked up before it is removed, so the connection check below
                    // still has the object.
                    device = AppDataManager.getInstance().getWifiDeviceById(deviceMac);
                    AppDataManager.getInstance().removeWifiDevice(deviceMac);
                    AppDataManager.getInstance().saveCurrentDevice(null);
                    ZLog.d("REQUEST_TO_DEVICE_WIFI");
                    // The current Wi-Fi slot is cleared only when the removed device is the one
                    // connected.
                    if (NetworkManager.isWifiDeviceConnected(device)) {
                        AppDataManager.getInstance().saveCurrentWifiDevice(null);
                    }
                    refreshDeviceList();
                } else if (!StringUtils.isEmpty(mResult) && mResult.contains("adddevice")) {
                    BaseActivity a = this.context;
                    intent = new Intent(a, DeviceChooserActivity.class);
                    toActivity(intent, 102, true);
                }
                break;

            case REQUEST_TO_BLUETOOTH_SEARCH:
                deviceStr = data.getStringExtra("DEVICE_LIST_WIFI");
                if (deviceStr != null) {
                    // The returned Wi-Fi list replaces the stored one, and the screen is redrawn
                    // at once.
                    List dl = JSON.parseArray(deviceStr, Device.class);
                    if (dl != null) {
                        (new SaveDeviceListTask(dl)).run();
                        ZLog.d("REQUEST_TO_BLUETOOTH_SEARCH");

                        refreshDeviceList();
                    }
                }

                deviceStr = data.getStringExtra("DEVICE");
                // A chosen device is stored, made current in both slots, and opened with INIT_MENU
                // 0 and TO_CONNECT false.
                if (deviceStr != null) {
                    Device d2 = JSON.parseObject(deviceStr, Device.class);
                    AppDataManager.getInstance().addWifiDevice(d2);
                    AppDataManager.getInstance().saveCurrentDevice(d2);
                    AppDataManager.getInstance().saveCurrentWifiDevice(d2);
                    gotoWifiCamera(0, false);
                } else {
                    // With no device chosen, clicking the add bar goes through onClick and reopens
                    // the device chooser.
                    addDeviceLayout.callOnClick();
                }
                break;

            // 104 comes back from the InfoWindow opened for bind code 23349: it may show a
            // one-time firmware notice, then ends the bind and opens the cellular camera if the
            // device-list reply already cleared scannedDeviceCode and no notice was shown.
            case 104:
                boolean showedUpgrade =false;
                if(pendingBindSn != null){
                    // The first ten characters of the serial are the key for the once-only
                    // firmware notice.
                    String prefix = pendingBindSn.substring(0,10);

                    // 检查前缀是否存在且是否已处理
                    Boolean checked = (Boolean) firmwareCheckedPrefixes.get(prefix);
                    // The notice is due only when this prefix has not been marked and appears in
                    // the comma-joined prefix list.
                    boolean shouldShow = !(checked != null && checked) &&
                            "8650260400,8680500417,8680500435,8680500446,8680500447,8680500448".contains(prefix);

                    if (shouldShow) {
                        // 标记为已检查
                        firmwareCheckedPrefixes.put(prefix, true);
                        // 显示提示对话框
                        String message = getString(R.string.show_upgrade_firmware_version_t0r1a2c3a4m);
                        MessageDialog2 dialog = new MessageDialog2(this.context, null, message, false, -1, new NoOpDialogListener());
                        dialog.show(false, false);
                        showedUpgrade = true;
                    }
                }
                bindInProgress = false;
                if(scannedDeviceCode == null && !showedUpgrade ){
                    gotoCellularCamera(0, null,true);
                }
                break;

            case 105:
                // 105 re-runs the BLE check and scan.
                checkBleAndScan();
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // avoidRepeatClick filters repeated taps on the same view; the four ids lead to camera
        // permission, Bluetooth search, profile and device chooser.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_add_cellular_camera) {
            requestCameraPermission();
        } else if (id == R.id.btn_add_wifi_camera) {
            BaseActivity a = this.context;
            Intent intent = new Intent(a, DeviceBindSearchActivity.class);
            intent.putExtra("DEVICE_LIST_WIFI", JSON.toJSONString(AppDataManager.getInstance().getWifiDeviceList()));
            toActivity(intent, REQUEST_TO_BLUETOOTH_SEARCH, true);
        } else if (id == R.id.ll_account) {
            intent = new Intent(context, ProfileActivity.class);
            toActivity(intent, true);
        } else if (id == R.id.ll_add) {
            BaseActivity a = this.context;
            intent = new Intent(a, DeviceChooserActivity.class);
            toActivity(intent, 102, true);
        }
    }

    @Subscriber(tag = "BUTTON_CONNECT_CLICKED")
    public void onEvent_ConnectClicked(Integer position) {
        if (ToolUtil.avoidRepeatClick(this.deviceListView)) {
            return;
        }
        if(!isBleReady()) {
            return;
        }

        Device device = (Device)deviceList.get(position);
        if (deviceMenuStates.get(device.getBleMac()) != null && ((Integer) deviceMenuStates.get(device.getBleMac())).equals(1)) {
            if (androidx.compose.animation.TsExtractorsFactory.isInSet("192.168.8")) {
                (new Handler(Looper.getMainLooper())).postDelayed(new StopWifiAfterConnectTask(), 1000L);
                sendDisconnectCommand();
                AppDataManager.getInstance().saveCurrentWifiDevice(null);
                refreshDeviceList();
                // Saved after refreshDeviceList, so that refresh still synced against the previous
                // current device.
                AppDataManager.getInstance().saveCurrentDevice(device);
            } else {
                AppDataManager.getInstance().saveCurrentDevice(device);
                gotoWifiCamera(0, true);
            }
        } else {
            AppDataManager.getInstance().saveCurrentDevice(device);
            gotoWifiCamera(0, true);
        }
    }

    @Subscriber(tag = "DEVICE_MENU_CLICKED")
    public void onEvent_DeviceMenuClicked(HashMap<String, Integer> menuMap) {
        ZLog.d("HomeActivity", "deviceMenuClicked 1");
        if (ToolUtil.avoidRepeatClick(deviceListView)) {
            return;
        }
        ZLog.d("HomeActivity", "deviceMenuClicked 2");


        // Unboxing fails if either key is missing from the map.
        int menu = (int)menuMap.get("menu");
        int position = (int)menuMap.get("position");

        ZLog.d("HomeActivity", "DEVICE_MENU_CLICKED menu=" + menu + " position=" + position);
        Device device = (Device)deviceList.get(position);
        AppDataManager.getInstance().saveCurrentDevice(device);
        if (device.isWifiDevice()) {
            ZLog.d("HomeActivity", "DEVICE_MENU_CLICKED gotoWifiCamera");
            // A Wi-Fi device opens only if isBleReady passes; otherwise the user gets the location
            // dialog or the Bluetooth prompt.
            if (isBleReady()) {
                gotoWifiCamera(menu, false);
            }
        } else {
            ZLog.d("HomeActivity", "DEVICE_MENU_CLICKED gotoCellularCamera");
            gotoCellularCamera(menu, device.getProductCode(), false);
        }
    }

    @Subscriber(tag = "BUTTON_UNBIND_CLICKED")
    public void onEvent_UnbindClicked(Integer position) {
        if (ToolUtil.avoidRepeatClick(this.deviceListView)) {
            return;
        }

        pendingUnbindDevice = (Device)deviceList.get(position);
        String title = getString(R.string.tips_confirm_unbind_device_t0r1a2c3a4m);
        String message = getString(R.string.tips_confirm_unbind_device_msg_t0r1a2c3a4m);
        intent = ConfirmWindow.buildIntent(this.context, title, message);
        toActivity(intent, 101, false);
    }

    @Subscriber(tag = "BUTTON_DISCONNECT_CLICKED")
    public void onEvent_DisconnectClicked(Integer position) {
        if (ToolUtil.avoidRepeatClick(deviceListView)) {
            return;
        }

        Device device = (Device)deviceList.get(position);
        ZLog.d("onEvent_DisconnectClicked");
        if (NetworkManager.isWifiDeviceConnected(device)) {
            (new Handler(Looper.getMainLooper())).postDelayed(new StopWifiAfterDisconnectTask(), 2000L);
            sendDisconnectCommand();
            AppDataManager.getInstance().saveCurrentWifiDevice(null);
            refreshDeviceList();
        }

    }

    @Subscriber(tag = "BLE_SCAN_RESULT")
    public void onEvent_BleScanResult(String result) {
        this.deviceAdapter.notifyDataSetChanged();
    }


    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                long time = System.currentTimeMillis();
                if (time - this.lastBackPressTime > 2000L) {
                    showShortToast(R.string.exitapp_t0r1a2c3a4m);
                    this.lastBackPressTime = time;
                } else {
                    super.moveTaskToBack(false);
                    System.exit(0);
                }
                return true;
            }


            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(code, permissions,grantResults);

        switch((code & '\uffff')) {
            case 10000:
                if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                    // Only a camera grant continues to bindScan2; a refusal shows a short toast.
                    if (permissions[0].equals(Manifest.permission.CAMERA)) {
                        ZLog.d("bindScan()=>REQUEST_CODE_RESULT");
                        this.bindScan2();
                    }
                } else {
                    Context context = this.context;
                    Toast.makeText(context, context.getResources().getString(R.string.access_request_tip_camera_t0r1a2c3a4m), Toast.LENGTH_SHORT).show();
                }
                break;

            case 10001:
                PermissionUtils.onRequestMorePermissionsResult(this.context, this.cameraPermissions, new PermissionUtils.PermissionCheckCallBack() {

                    @Override
                    public void onHasPermission() {
                       if (HomeActivity.this.cameraPermissions[0].equals(Manifest.permission.CAMERA)) {
                            ZLog.d("bindScan()=>REQUEST_CODE_PERMISSIONS");
                            HomeActivity.this.bindScan2();
                        }
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... deniedPermissions) {
                        Context context = HomeActivity.this.context;
                        Toast.makeText(context, context.getResources().getString(R.string.access_request_permission_camera_t0r1a2c3a4m), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
                        HomeActivity activity = HomeActivity.this;
                        // The count is read before it is incremented: the first two denials (count
                        // 0 and 1) show the toast, later ones return silently.
                        int denyCount = activity.permissionDenyCount;
                        activity.permissionDenyCount = denyCount + 1;
                        if (denyCount > 1) {
                            return;
                        }

                        Context context = activity.context;
                        Toast.makeText(context, context.getResources().getString(R.string.access_request_permission_camera_t0r1a2c3a4m), Toast.LENGTH_LONG).show();

                    }
                });
                break;

            case 10002:
                // Only the "don't ask again" answer reacts; a grant or a plain refusal does
                // nothing here.
                PermissionUtils.onRequestMorePermissionsResult(this.context, this.blePermissions, new PermissionUtils.PermissionCheckCallBack() {

                    @Override
                    public void onHasPermission() {

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... deniedPermissions) {

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
                        HomeActivity activity = HomeActivity.this;
                        int denyCount = activity.permissionDenyCount;
                        activity.permissionDenyCount = denyCount + 1;
                        if (denyCount > 1) {
                            return;
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            ToastUtils.showShort(activity.getString(R.string.access_request_permission_bluetooth_toast_t0r1a2c3a4m));
                        } else {
                            ToastUtils.showShort(activity.getString(R.string.access_request_permission_location_toast_t0r1a2c3a4m));
                        }
                    }
                });

                break;

        }
    }

    /**
     * Opens CellularTabActivity under request 106. The device passed is chosen in steps: the
     * current device if it is cellular, else the first stored device, and a match on productCode
     * (ignoring case) overrides either.
     */
    public final void gotoCellularCamera(int menu, String productCode, boolean forceRefresh) {
        BaseActivity a = this.context;
        Intent intent = new Intent(a, CellularTabActivity.class);
        intent.putExtra("INIT_MENU", menu);
        intent.putExtra("TOKEN", AppDataManager.getInstance().getToken());
        ZLog.d("Notify productCode:" + productCode);


        Device current = AppDataManager.getInstance().getCurrentDevice();
        // A Wi-Fi or missing current device is replaced by the first entry of getDeviceList, if
        // that list exists and is not empty.
        if ((current == null || current.isWifiDevice())
                && AppDataManager.getInstance().getDeviceList() != null) {
            Iterator it = AppDataManager.getInstance().getDeviceList().iterator();
            if (it.hasNext()) {
                current = (Device) it.next();
            }
        }
        if (!StringUtils.isEmpty(productCode) && AppDataManager.getInstance().getDeviceList() != null) {
            Iterator it = AppDataManager.getInstance().getDeviceList().iterator();

            while ( it.hasNext()) {
                Device device = (Device) it.next();
                if (productCode.equalsIgnoreCase(device.getProductCode())) {
                    current = device;
                    break;
                }
            }
        }
        if (current == null) {
            // An empty string, not null, is sent when no device could be chosen.
            intent.putExtra("CURRENT_DEVICE", "");
        } else {
            intent.putExtra("CURRENT_DEVICE", JSON.toJSONString(current));
        }
        // This second search finds the same match as the one above and writes its JSON over
        // CURRENT_DEVICE again.
        if (!StringUtils.isEmpty(productCode) && AppDataManager.getInstance().getDeviceList() != null) {
            Iterator it = AppDataManager.getInstance().getDeviceList().iterator();
            while (it.hasNext()) {
                Device device = (Device) it.next();
                if (productCode.equalsIgnoreCase(device.getProductCode())) {
                    intent.putExtra("CURRENT_DEVICE", JSON.toJSONString(device));
                    break;
                }
            }
        }
        intent.putExtra("CURRENT_USER", JSON.toJSONString(AppDataManager.getInstance().getCurrentUser()));
        // forceRefresh travels as WATCH_STATUS; the bind paths pass true, the home and
        // notification paths pass false.
        intent.putExtra("WATCH_STATUS", forceRefresh);
        intent.putExtra("DEVICE_TOKEN", AppDataManager.getInstance().getNotificationPushToken());
        ZLog.d("DEVICE_TOKEN set:" + !StringUtils.isEmpty(AppDataManager.getInstance().getNotificationPushToken()));
        intent.putExtra("BASE_URL", AppConfig.getInstance().getURLBASE());
        toActivity(intent, 106, true);

    }

    /**
     * Sends the current device as it is stored at call time, so callers must save it first; the
     * result returns under request 103, and watch travels as TO_CONNECT.
     */
    public final void gotoWifiCamera(int menu, boolean watch ) {

        BaseActivity a = this.context;
        Intent intent = new Intent(a, WifiTabActivity.class);
        intent.putExtra("INIT_MENU", menu);
        intent.putExtra("TO_CONNECT", watch);
        intent.putExtra("TOKEN", AppDataManager.getInstance().getToken());
        intent.putExtra("CURRENT_DEVICE", JSON.toJSONString(AppDataManager.getInstance().getCurrentDevice()));
        intent.putExtra("CURRENT_USER", JSON.toJSONString(AppDataManager.getInstance().getCurrentUser()));
        toActivity(intent, 103, true);


    }

    /**
     * Wraps a main-looper handler that handles what 1, 107, 108, 109 and 110 the same way
     * BleMessageHandler does; unknown codes are ignored.
     */
    private Messenger rMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    HomeActivity homeActivity = HomeActivity.this;
                    homeActivity.toActivity(TokenIncorrectWindow.createIntent(homeActivity.context), false);
                    return;
                case 108:
                    ZLog.d("HomeActivity", "WHAT_REFRESH_DEVICE_CONNECTED");
                    String deviceStr = msg.getData().getString("DEVICE");
                    Device device = JSON.parseObject(deviceStr, Device.class);
                    AppDataManager.getInstance().saveCurrentWifiDevice(device);
                    refreshDeviceList();
                    break;
                case 110:
                    String deviceStrBack = msg.getData().getString("DEVICE");
                    AppDataManager.getInstance().addWifiDevice(JSON.parseObject(deviceStrBack, Device.class));
                    break;
                case 109:
                    Bundle bundle1 = msg.getData();
                    String mac = bundle1.getString("BLE_MAC");
                    String deviceSettingsBack = bundle1.getString("DEVICE_SETTINGS");
                    DeviceSettings deviceSettings1 = JSON.parseObject(deviceSettingsBack, DeviceSettings.class);
                    AppDataManager.getInstance().saveDeviceSettings(mac, deviceSettings1);
                    Device deviceB3 = AppDataManager.getInstance().getWifiDeviceById(mac);
                    if (deviceB3 != null && !deviceB3.getName().equals(deviceSettings1.getName()) && !StringUtils.isEmpty(deviceSettings1.getName())) {
                        deviceB3.setName(deviceB3.getName().replaceAll("^[a-z0-9A-Z]*_", Matcher.quoteReplacement(deviceSettings1.getName() + "_")));
                        AppDataManager.getInstance().addWifiDevice(deviceB3);
                        return;
                    }
                    return;
                case 107:
                    Bundle bundleB5 = msg.getData();
                    String macB5 = bundleB5.getString("BLE_MAC");
                    String deviceStatusStr = bundleB5.getString("DEVICE_STATUS");
                    DeviceStatus deviceStatus2 = JSON.parseObject(deviceStatusStr, DeviceStatus.class);
                    AppDataManager.getInstance().saveDeviceStatus(macB5, deviceStatus2);
                    return;
                default:
                    return;
            }
        }
    });

    @Override
    public final void onResponse(int what, int code, String responseStr) {
        // Code 2205 is checked before the switch, so for any what it opens the token window and
        // skips the rest.
        if (code == 2205) {
            toActivity(TokenIncorrectWindow.createIntent(this.context), false);
            return;
        }
            switch (what) {
                case 301:
                    dismissProgressDialog();
                    // Only code 23300 is read as a device list; the progress dialog is dismissed
                    // whatever the code.
                    if (code == 23300) {
                        try {
                            List deviceList = JSON.parseArray(responseStr, Device.class);
                            if (deviceList != null) {
                                AppDataManager.getInstance().saveDeviceList(deviceList);
                                // When a bind is pending, the entry whose product code equals the
                                // scanned serial becomes current and scannedDeviceCode is cleared,
                                // so it is matched only once.
                                if (scannedDeviceCode != null) {
                                    for (Device device : (List<Device>) deviceList) {
                                        if (device.getProductCode().equals(scannedDeviceCode.getSn())) {
                                            ZLog.d("HomeActivity", "BIND_CELLULAR_DEVICE device=" + device.toString());
                                            AppDataManager.getInstance().saveCurrentDevice(device);
                                            scannedDeviceCode = null;
                                            // After code 23320 clears bindInProgress and the list
                                            // is fetched again 500 ms later, that reply opens the
                                            // new camera here. After 23349 the flag stays set, so
                                            // the camera is opened by the 104 result instead.
                                            if(!bindInProgress) {
                                            gotoCellularCamera(0, null,true);
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // A list that fails to parse as null is stored as empty, so stale
                                // devices do not linger.
                                AppDataManager.getInstance().saveDeviceList(new ArrayList());
                            }
                            // Redraws after saving so the list, current device and uploads reflect
                            // the server copy.
                            refreshDeviceList();

                        } catch (Exception e) {
                            ZLog.d("e:" + e);
                        }
                    }
                    break;
                 // Server unbind answer. Only 23330 is a success: then the device is removed by its
                 // id as a string, and the current device is cleared.
                 case 303:
                    // The try keeps a failure in the removal from skipping dismissProgressDialog
                    // below.
                    try {
                        if (code == 23330) {
                            AppDataManager.getInstance().removeDevice(pendingUnbindDevice.getId() + "");
                            AppDataManager.getInstance().removeCurrentDevice();
                            refreshDeviceList();
                        }
                    } catch (Exception e) {
                        ZLog.d("ex:" + e);
                    }
                    dismissProgressDialog();
                    break;
                case 302:
                    dismissProgressDialog();
                    // 23320 and 23341 show the bind-success toast and clear bindInProgress; the
                    // list is fetched again after 500 ms and 3000 ms respectively.
                    if (code == 23320) {
                        showShortToast(R.string.tips_bind_device_success_t0r1a2c3a4m);
                        bindInProgress = false;
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                HomeActivity.this.fetchDeviceList();
                            }
                        }, 500L);
                    } else if (code == 23323) {
                        String msg = getString(R.string.em_device_bound_t0r1a2c3a4m);
                        intent = InfoWindow.buildIntent(context,msg);
                        toActivity(intent, false);
                    } else if (code == 23328) {
                        intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_others_t0r1a2c3a4m));
                        toActivity(intent, false);
                    } else if (code == 23340) {
                        intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_t0r1a2c3a4m));
                        toActivity(intent, false);
                    } else if (code == 23345) {
                        // The server's response text is put into the "SIM bound by another device"
                        // message through String.format.
                        intent = InfoWindow.buildIntent(context, String.format(getString(R.string.em_sim_bound_by_other_device_t0r1a2c3a4m),responseStr));
                        toActivity(intent, false);
                    } else if (code == 23324) {
                        String resp = getString(R.string.em_scan_code_error_t0r1a2c3a4m);
                        intent = InfoWindow.buildIntent(context, resp);
                        toActivity(intent, false);
                    } else if (code == 23341) {
                        showShortToast(R.string.tips_bind_device_success_t0r1a2c3a4m);
                        bindInProgress = false;
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                HomeActivity.this.fetchDeviceList();
                            }
                        }, 3000L);
                    } else if (code == 23344) {
                        String resp = context.getResources().getString(R.string.em_device_bound_by_other_sim_card_t0r1a2c3a4m);
                        // Codes 23344 and 23353 put appConfig.CONTACT_EMAIL into their messages,
                        // which relies on onCreate having set appConfig.
                        intent = InfoWindow.buildIntent(context, String.format(resp,appConfig.CONTACT_EMAIL));
                        toActivity(intent, false);
                    } else if (code == 23349) {
                        String msg = getString( R.string.em_device_bound_wait_enable_sim_card_t0r1a2c3a4m);
                        // The InfoWindow opens with mToResult set and request 104, so closing it
                        // runs the 104 case in onActivityResult, which ends the pending bind.
                        InfoWindow.mToResult = true;
                        intent = new Intent(context, InfoWindow.class).putExtra("CONFIRM_MSG", msg);
                        toActivity(intent, 104, false);

                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                HomeActivity.this.fetchDeviceList();

                            }
                        }, 500L);

                    } else if (code == 23350) {
                        intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_sim_card_retired_t0r1a2c3a4m));
                        toActivity(intent, false);

                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                HomeActivity.this.fetchDeviceList();

                            }
                        }, 500L);

                    } else if (code == 23353) {
                        String resp = context.getResources().getString(R.string.em_device_not_default_config_t0r1a2c3a4m);
                        intent = InfoWindow.buildIntent(context, String.format(resp,appConfig.CONTACT_EMAIL));
                        toActivity(intent, false);
                    } else if (code == 23354) {
                        intent = InfoWindow.buildIntent(context, getString(R.string.em_simcard_bond_by_other_t0r1a2c3a4m));
                        toActivity(intent, false);
                    } else if (code == 23355) {
                        intent = InfoWindow.buildIntent(context, getString(R.string.em_requst_param_error_t0r1a2c3a4m));
                        toActivity(intent, false);
                    } else if (code == 23356) {
                        intent = InfoWindow.buildIntent(context, getString(R.string.em_requst_param_error_t0r1a2c3a4m));
                        toActivity(intent, false);
                    } else if (code == 23357) {
                        intent = InfoWindow.buildIntent(context,getString(R.string.em_requst_param_error_not_support_simcard_t0r1a2c3a4m));
                        toActivity(intent, false);
                    } else if (code == 34001) {
                        intent = InfoWindow.buildIntent(context,getString(R.string.em_inner_db_error_t0r1a2c3a4m));
                        toActivity(intent, false);
                    } else if (code == 34002) {
                        intent = InfoWindow.buildIntent(context,getString(R.string.em_inner_json_error_t0r1a2c3a4m));
                        toActivity(intent, false);
                    } else if (code == 23358) {
                        intent = InfoWindow.buildIntent(context, getString(R.string.device_date_incorrect_t0r1a2c3a4m));
                        toActivity(intent, false);
                    } else if (code == 2205) {
                        EventBus.getDefault().post("", "TOKEN_INCORRECT");
                    }
                    break;
            }
    }

    @Override
    public final void onFailure(int what, Exception exception) {
        if (what == 2205) {
            toActivity(TokenIncorrectWindow.createIntent(this.context), false);
        }
    }
}
