/*
 * Shows a screen that discovers nearby Wi-Fi cameras and lets the user open or bind one. onCreate
 * stores the device list passed in by the caller through AppDataManager, registers a Bluetooth
 * state receiver, binds BluetoothLeService and wires the list adapter. initBle and
 * checkLocationAndWifi gate the search on BLE support, on location services below API 31, and on
 * Bluetooth and Wi-Fi being on. startSearchBleDevice then starts the discovery service and a
 * background loop that reads JSON from DiscoveryLocalClient and replaces adapterDevices on the UI
 * thread; the shared volatile searching flag, cleared in onPause, pauses that loop. onItemClick
 * either returns the chosen device as the result or opens ConnectWifiDeviceWindow, whose
 * request-code-102 result ends this screen.
 */
package com.teltenex.camera.wifi.activity

import app.device.adapter.DeviceAdapter
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.PsExtractorsFactory
import app.localsocket.DiscoveryLocalClient
import dialog.DialogCallbacks
import dialog.MessageDialog2
import ble.BleManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.teltenex.trailcam.mobile.R
import com.teltenex.camera.wifi.view.ConnectWifiDeviceWindow
import app.ui.camera.DeviceBindDialogListener
import app.ui.camera.DeviceBindPermissionCallback
import app.city.AppDataManager
import app.city.NetworkManager
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import zuo.biao.library.base.BaseActivity
import zuo.biao.library.model.Device
import zuo.biao.library.service.BluetoothDeviceDiscoveryService
import zuo.biao.library.service.BluetoothLeService
import zuo.biao.library.util.AppConfig
import zuo.biao.library.util.JSON
import zuo.biao.library.util.PermissionUtils
import zuo.biao.library.util.ToolUtil
import zuo.biao.library.util.ZLog

/**
 * Acts as its own click listener. onClick only throttles repeated taps, list taps go to
 * onItemClick, and the top-bar buttons arrive through the onForwardClick and onReturnClick
 * overrides.
 */
class DeviceBindSearchActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemClickListener {

    // 设备列表
    private lateinit var deviceListView: ListView

    /**
     * Made visible by startSearchBleDevice and hidden when the STOP_SEARCH_BLE event carries the
     * timeout value.
     */
    private lateinit var searchingLayout: LinearLayout

    /**
     * Hidden when a search starts; shown after a timeout only if the list holds at least one
     * device.
     */
    private lateinit var bluetoothTipsLayout: LinearLayout
    /**
     * Shown after a timeout when the list is empty; the forward button hides it again.
     */
    private lateinit var noDeviceTipsLayout: LinearLayout
    /**
     * Visible only when AppDataManager held no devices at all when onCreate ran; it is not updated
     * later.
     */
    private lateinit var navCameraView: TextView

    /**
     * Assigned in initBle and null until then. checkLocationAndWifi treats null the same as
     * Bluetooth being off and schedules an enable request.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null


    /*跳转到打开网络的对话框*/
    private var locationDialog: MessageDialog2? = null
    /**
     * Built on first need and reused. Unlike the location dialog, it is made non-cancelable before
     * each show.
     */
    private var wifiDialog: MessageDialog2? = null
    /**
     * Created during construction on the main thread, so messages run on the main looper. Each
     * message launches the system Bluetooth enable request. checkLocationAndWifi removes pending
     * messages before posting a new one, so repeated checks lead to one prompt 2 s later.
     */
    private var bleEnableHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            val i = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // bleEnableLauncher is declared below this field, but it is only read when a message
            // arrives, after construction has finished.
            bleEnableLauncher.launch(i)
            super.handleMessage(msg)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Keeps one permission dialog per activity in its permissionDialog field. Because the
         * dialog is created on first call, the title and text chosen here stay fixed for later
         * calls.
         */
        @JvmStatic
        fun showPermissionDialog(activity: DeviceBindSearchActivity) {
            var request_msg = activity.getString(R.string.access_request_permission_location_t0r1a2c3a4m)
            var request_permission = activity.getString(R.string.need_location_permission_title)
            // From API 31 the prompt asks for Bluetooth permission rather than location
            // permission.
            if (Build.VERSION.SDK_INT >= 31) {
                request_msg =
                    activity.getString(R.string.access_request_permission_bluetooth_t0r1a2c3a4m)
                request_permission = activity.getString(R.string.need_permission_title)
            }
            if (activity.permissionDialog == null) {
                activity.permissionDialog = MessageDialog2(
                    activity.context,
                    request_permission,
                    request_msg,
                    true, 10, DeviceBindDialogListener(activity)
                )
            }
            // Showing only when not already visible keeps repeated denials from stacking dialogs.
            if (activity.permissionDialog != null && !activity.permissionDialog!!.isShowing) {
                activity.permissionDialog!!.show()
            }
        }
    }

    /**
     * Starts empty and is reloaded from the stored Wi-Fi list only when a scan renames a known
     * device. onReturnClick sends it back only if it is non-empty, so a return without renames
     * carries no list.
     */
    private var savedDevices: List<Device> = ArrayList()

    // all devices found
    private var adapterDevices: MutableList<Device> = ArrayList()

    /**
     * Registered in onCreate and unregistered in onDestroy. When Bluetooth reaches STATE_ON, for
     * example after the user enables it in system settings, the search restarts without further
     * input; other states are only logged.
     */
    private val bluetoothStateReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent != null) {
                    val action = intent.action
                    if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                        val previousState = intent.getIntExtra(
                            BluetoothAdapter.EXTRA_PREVIOUS_STATE, 0
                        )
                        val state = intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE, 0
                        )

                        when (state) {
                            BluetoothAdapter.STATE_OFF -> {
                                ZLog.d("RecordActivity", "BluetoothAdapter.STATE_OFF")
                            }

                            BluetoothAdapter.STATE_TURNING_ON -> {
                                ZLog.d("RecordActivity", "BluetoothAdapter.STATE_TURNING_ON")
                            }

                            BluetoothAdapter.STATE_ON -> {
                                // The receiver runs on the main thread, which startSearchBleDevice
                                // needs because it changes view visibility.
                                startSearchBleDevice()
                            }

                            BluetoothAdapter.STATE_TURNING_OFF -> {
                                ZLog.d("RecordActivity", "BluetoothAdapter.STATE_TURNING_OFF")
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }

    /**
     * Wraps the same list instance as adapterDevices. Change that list in place and call
     * notifyDataSetChanged on the main thread; assigning a new list to adapterDevices would detach
     * it from the adapter.
     */
    private lateinit var deviceAdapter: DeviceAdapter

    // 搜索线程只可能有一个
    private var searchThread: Thread? = null
    /**
     * Written on the main thread by onPause and startSearchBleDevice and read by the scan thread.
     * Volatile makes each change visible to that thread without locking.
     */
    @Volatile
    private var searching = true

    /**
     * registerForActivityResult has to be called before the activity is started, which a field
     * initializer satisfies. initBle runs whatever the result code is, so all checks run again
     * after the Bluetooth prompt.
     */
    private var bleEnableLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ZLog.d("DeviceBindSearch", "bleEnableActivityResultLauncher");
            initBle()
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.device_bind_search_activity)
        AppConfig.getInstance()
        BleManager.getInstance().init(context.application)
        blePermissions = PermissionUtils.getBlePermission()
        val extras: Bundle? = getIntent().extras
        // Callers must supply extras; without them the !! throws. DEVICE_LIST_WIFI is expected to
        // hold a JSON array of Device.
        val bleDevicesJson = extras!!.getString("DEVICE_LIST_WIFI")

        val deviceList = JSON.parseArray(bleDevicesJson, Device::class.java)

        // A null parse result stores an empty list. Either way, the stored Wi-Fi list is replaced
        // by what the caller sent, which is what getWifiDeviceById reads during scans.
        if (deviceList != null) {
            AppDataManager.saveWifiDeviceList(deviceList)
        } else {
            val deviceList: MutableList<Device> = ArrayList<Device>()
            AppDataManager.saveWifiDeviceList(deviceList)
        }
        searchingLayout = findViewById<View>(R.id.ll_searching) as LinearLayout
        bluetoothTipsLayout = findViewById<View>(R.id.ll_tips_device_bluetooth) as LinearLayout
        noDeviceTipsLayout = findViewById<View>(R.id.ll_tips_no_device) as LinearLayout
        deviceListView = findViewById<View>(R.id.lv_device_bluetooth) as ListView

        navCameraView = findViewById<View>(R.id.tv_nav_camera) as TextView
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Keep this paired with unregisterReceiver in onDestroy.
        registerReceiver(bluetoothStateReceiver, filter)
        // The bind window reaches the camera over Bluetooth through this service.
        bindService(Intent(this, BluetoothLeService::class.java), ConnectWifiDeviceWindow.mServiceConnection, BIND_AUTO_CREATE)

        if (AppDataManager.getInstance().getAllDevices().size == 0) {
            navCameraView.visibility = View.VISIBLE
        } else {
            navCameraView.visibility = View.GONE
        }

        // The list is created before the adapter so that the field and the adapter share one
        // instance.
        adapterDevices = ArrayList<Device>()

        deviceAdapter = DeviceAdapter(context, adapterDevices, R.layout.item_device_search_view)

        deviceListView.adapter = deviceAdapter
        deviceListView.onItemClickListener = this
    }

    /**
     * Any BLE connection to NetworkManager.currentDeviceAddress is dropped first. The activity
     * closes when the hardware lacks BLE. The adapter is fetched before checkLocationAndWifi
     * because that method reads it. Runs again from the enable launcher, permission results,
     * request code 101 and the forward button.
     */
    fun initBle() {
        if (NetworkManager.currentDeviceAddress != null) {
            if (NetworkManager.sBluetoothLeService != null) {
                if (NetworkManager.sBluetoothLeService!!
                        .isConnected(NetworkManager.currentDeviceAddress!!)
                ) {
                    ZLog.d("DeviceBindSearch", "disconnect ble")
                    NetworkManager.sBluetoothLeService!!
                        .disconnect(NetworkManager.currentDeviceAddress!!)
                }
            }
        }
        ZLog.d("DeviceBindSearch", "check SupportBLE")
        //第一步：必须要支持蓝牙
        if (!context.packageManager
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        ) {
            ZLog.d("DeviceBindSearch", "showNotSupportBLE")
            showShortToast(getString(R.string.tips_ble_not_support_t0r1a2c3a4m))
            finish()
            return
        }


        val bluetoothManager = context.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        //初始化本地适配器
        bluetoothAdapter = bluetoothManager.adapter


        // On failure a dialog or a delayed enable request is already pending, so returning here
        // just waits for one of initBle's callers to run it again.
        if (!checkLocationAndWifi()) {
            ZLog.e("DeviceBindSearch", "initBle permission_check")
            return
        }

        startSearchBleDevice()
    }

    /**
     * Only WIFI_STATE_DISABLED counts as off. Enabling, enabled and unknown states count as on,
     * and an exception also leaves the result true.
     */
    fun isWifiEnabled(): Boolean {
        val wifimanager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var isWifiEnable = true
        try {
            if (wifimanager.wifiState == WifiManager.WIFI_STATE_DISABLED) {
                isWifiEnable = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isWifiEnable
    }

    /**
     * 第一步 检查是否打开位置信息;
     * 第二步 检查是否打开蓝牙;
     * 第三步 检查是否打开wifi功能;
     *
     * @return true,功能都打开, false 异常;
     */
    fun checkLocationAndWifi(): Boolean {
        //Android 12以下需要打开位置服务; 这里不检查权限, 只检查功能;
        if (Build.VERSION.SDK_INT < 31) {
            // Location is off only when both the GPS and network providers are disabled.
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var isHasLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            var isNetLocate = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            //判断系统位置服务是否打开
            if (!isHasLocation && !isNetLocate) {
                // A second read after 200 ms allows provider state to settle, for example just
                // after returning from settings. The sleep runs on the calling thread.
                try {
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                isHasLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                isNetLocate = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }

            if (!isHasLocation && !isNetLocate) {
                //提示打开系统位置服务功能;
                if (locationDialog == null) {
                    locationDialog = MessageDialog2(
                        context,
                        getString(R.string.access_open_location_t0r1a2c3a4m),
                        getString(
                            R.string.access_open_location_tips_t0r1a2c3a4m
                        ),
                        true, 12,
                        DialogCallbacks.DialogButtonListener { buttonIndex, confirmed ->

                            if (confirmed) {
                                Log.d("DeviceBindSearch", "start to Turn on location service...")
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                // Request code 0 is not handled in onActivityResult, so coming
                                // back from settings does not restart the checks by itself.
                                startActivityForResult(intent, 0) // 此为设置完成后返回到获取界面
                            }
                        })
                }
                // Reuses the dialog built on the first failure, so its callback and text are those
                // of that first build.
                if (!locationDialog!!.isShowing) {
                    locationDialog!!.setCancelable(true)
                    locationDialog!!.setCanceledOnTouchOutside(false)
                    locationDialog!!.show()
                }
                return false
            }
        }

        //第二步：检查蓝牙
        if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
            // Wi-Fi is checked only once Bluetooth is on. A 500 ms pause before the second read
            // allows the Wi-Fi state to settle.
            if (!isWifiEnabled()) {
                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            if (!isWifiEnabled()) {
                Log.d("DeviceBindSearch", "need to Turn on wifi...")
                if (wifiDialog == null) {
                    wifiDialog = MessageDialog2(
                        context,
                        getString(R.string.access_open_wifi_t0r1a2c3a4m),
                        getString(
                            R.string.access_open_wifi_tips_t0r1a2c3a4m
                        ),
                        true, 12,
                        DialogCallbacks.DialogButtonListener { buttonIndex, confirmed ->

                            if (confirmed) {
                                Log.d("DeviceBindSearch", "start to Turn on wifi...")
                                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                            }
                        })
                }
                if (!wifiDialog!!.isShowing) {
                    wifiDialog!!.setCancelable(false)
                    wifiDialog!!.setCanceledOnTouchOutside(false)
                    wifiDialog!!.show()
                }
                return false
            }
            return true
        }
        // Reached when Bluetooth is off or the adapter was never fetched. The enable prompt is
        // queued for 2 s later and the check reports failure.
        Log.d("DeviceBindSearch", "ble not open")
        bleEnableHandler.removeMessages(0)
        bleEnableHandler.sendEmptyMessageDelayed(0, 2000L)

        return false
    }

    /**
     * Each call sends "start" to the discovery service, shows the searching layout and sets
     * searching. searchThread is never cleared, so only the first call creates the loop; later
     * calls resume it.
     */
    fun startSearchBleDevice() {
        ZLog.i("DeviceBindSearch", "startSearchBLEDevice start")
        val es = Intent(this, BluetoothDeviceDiscoveryService::class.java)
        es.putExtra("cmd", "start")
        startService(es)

        searchingLayout.visibility = View.VISIBLE
        bluetoothTipsLayout.visibility = View.GONE

        searching = true

        if (searchThread != null) {
            return
        }
        // There is only one scan thread and it leaves the loop once the activity is destroyed. While searching is false it
        // wakes every 2000 ms. After a good scan it waits about 2 s plus 100 ms per entry. After
        // an empty or unparseable result it waits 1 s.
        searchThread = Thread {
            // onDestroy interrupts the thread. The interrupted sleep throws, the exception is
            // caught, and the loop then sees isDestroyed and ends.
            while (!isDestroyed) {
                if (searching) {
                    try {
                        // A new client is used and closed on every pass. A failed read leaves the
                        // JSON empty, which is handled like an unparseable result.
                        val scanner: DiscoveryLocalClient = DiscoveryLocalClient()
                        var deviceInfoJson = "";
                        try {
                            deviceInfoJson = scanner.readContent()
                        } catch (ex: java.lang.Exception) {

                            ZLog.e("DeviceBindSearch", "searchBleDeviceThread ex:" + ex.message)
                        }
                        scanner.close()
                        // onPause may clear searching while readContent blocks, so a result read
                        // across a pause is dropped instead of refilling the list.
                        if (!searching)
                        {
                            try {
                                Thread.sleep(2000)
                            } catch (se: java.lang.Exception) {

                            }
                            continue
                        }

                        // Expected shape: a JSON object keyed by address whose values hold "name"
                        // and "signals". Gson reads numbers as Double, so
                        // {"AA:BB":{"name":"X","signals":-60.0}} yields signal -60.
                        var map: Map<String, Map<String?, Any?>>? = null
                        if (!StringUtils.isEmpty(deviceInfoJson)) {
                            try {
                                map = Gson().fromJson(
                                    deviceInfoJson,
                                    Map::class.java
                                ) as Map<String, Map<String?, Any?>>
                            } catch (e: java.lang.Exception) {
                                ZLog.e("DeviceBindSearch", e.message)
                            }
                        }

                        if (map == null) {
                            Thread.sleep(1000)
                            continue
                        }
                        val foundDevices: MutableList<Device> = ArrayList<Device>()
                        for ((key, value) in map) {
                            var mac = key.toString()
                            // Looked up on the scan thread before the UI work. A saved device with
                            // this address later gets status 1; otherwise it gets status 0.
                            var existDevice = AppDataManager.getWifiDeviceById(mac)
                            try {
                                // A missing or non-numeric signals value makes this cast throw.
                                // The catch below skips only that entry and the rest of the map is
                                // still processed.
                                val signal = (value["signals"] as Double).toInt()
                                val name = value["name"] as String?
                                val address = key.toString()
                                if (name == null || address == null) {
                                    ZLog.d("DeviceBindSearch", "name == null || address == null")
                                    continue
                                }

                                // Device building runs on the main thread, and foundDevices is
                                // only changed there. Runnables posted from this thread run in
                                // order, so the publish posted after the loop sees every entry
                                // added.
                                this.runOnUiThread(Runnable() {
                                    run() {
                                        val device = Device()
                                        device.bleFullName = name
                                        // 去掉热点名称前缀
                                        val prefix = AppConfig.getInstance().WIFI_PREFIX[0]
                                        var shortName = if (name.contains(prefix, true)) {
                                            name.replace(prefix, "", true)
                                        } else {
                                            name.replace(AppConfig.getInstance().WIFI_PREFIX[1], "")
                                        }
                                        if (shortName.contains("General_")) {
                                            shortName = shortName.replace("General_", "")
                                        }
                                        device.name = shortName
                                        device.bleMac = address
                                        device.setModel("DEVICE_MODEL_WIFI")
                                        device.setSignals(signal)
                                        foundDevices.add(device)

                                        // For a saved device, the stored name is updated to the
                                        // new short name, the shown name becomes the stored one,
                                        // and status 1 routes a tap to the already-bound branch of
                                        // onItemClick.
                                        if (existDevice != null) {
                                            val existedDevice = AppDataManager
                                                .getWifiDeviceById(address)

                                            if (existedDevice != null) {
                                                if (shortName != existedDevice.name) {
                                                    existedDevice.name = shortName
                                                    AppDataManager
                                                        .addWifiDevice(existedDevice)
                                                    savedDevices =
                                                        AppDataManager
                                                            .getWifiDeviceList()
                                                }
                                                device.name = existedDevice.name
                                            }
                                            device.status = 1
                                        } else {
                                            device.status = 0
                                        }
                                    }
                                })
                                Thread.sleep(100)

                            } catch (ex: java.lang.Exception) {
                                ZLog.e("DeviceBindSearch", "ex:" + ex.message)
                            }
                        }
                        // The whole list is replaced in one step, and only while the activity is
                        // alive and still searching, so a pause that starts mid-scan keeps the old
                        // list.
                        this.runOnUiThread(Runnable() {
                            run() {
                                if (isAlive()) {
                                    if (searching) {
                                        adapterDevices.clear()
                                        adapterDevices.addAll(foundDevices)
                                        deviceAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        })
                        Thread.sleep(1000)

                    } catch (e: java.lang.Exception) {
                        // Any other failure is logged and the loop goes on to the 1 s pause below,
                        // so a single bad pass does not end scanning.
                        ZLog.e("DeviceBindSearch", "ex:" + e.message)
                    }

                    try {
                        Thread.sleep(1000)
                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    try {
                        Thread.sleep(2000)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        }
        searchThread!!.start()
    }

    /**
     * Each exit path, including those in onItemClick, onActivityResult and onReturnClick, sets
     * these animation fields before delegating.
     */
    override fun finish() {
        exitAnim = R.anim.right_push_out
        enterAnim = R.anim.fade_in
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the low 16 bits are compared, so for example 0x10066 is handled as 102.
        when (requestCode and 0xFFFF) {
            // 102 is the request code onItemClick uses for ConnectWifiDeviceWindow. On success the
            // current device is returned as JSON under DEVICE and the screen closes.
            102 -> {
                if (resultCode == RESULT_OK) {
                    intent = Intent()
                    intent.putExtra("DEVICE", JSON.toJSONString(AppDataManager.getInstance().getCurrentDevice()))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            // 101 with RESULT_OK reruns every check and the search.
            101 -> {
                if (resultCode == RESULT_OK) {
                    initBle()
                }
            }
        }
    }

    /**
     * Filled in onCreate. Read by the onResume permission check and when handling results for
     * request code 2.
     */
    @JvmField
    var blePermissions: Array<String>? = null
    override fun onClick(v: View) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return
        }

    }

    /**
     * Pending enable messages are removed so no Bluetooth prompt launches after destruction. The
     * interrupt ends the scan thread's current sleep.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(bluetoothStateReceiver);
        unbindService(ConnectWifiDeviceWindow.mServiceConnection)
        bleEnableHandler.removeMessages(0)
        searchThread?.interrupt()
    }

    // STOP_SEARCH_BLE_TIMEOUT 表示是超时了
    @Subscriber(tag = "STOP_SEARCH_BLE")
    fun onEvent_searchStoped(value: String?) {
        // Only the timeout value acts. onItemClick posts the same value, so tapping a device also
        // hides the searching indicator. Delivery needs the registration made in onStart.
        if ("STOP_SEARCH_BLE_TIMEOUT" == value) {
            // After a timeout with devices listed, the Bluetooth tips are shown. With no devices,
            // the no-device tips are shown instead.
            if (adapterDevices != null && adapterDevices.size != 0) {
                bluetoothTipsLayout.visibility = View.VISIBLE
                noDeviceTipsLayout.visibility = View.GONE
            } else {
                bluetoothTipsLayout.visibility = View.GONE
                noDeviceTipsLayout.visibility = View.VISIBLE
            }
            searchingLayout.visibility = View.GONE
        }
    }

    /**
     * Clears the list right away and reruns the full checks. Results refill it only if the search
     * actually resumes.
     */
    override fun onForwardClick(v: View) {
        when (v.id) {
            R.id.btn_topbar_first -> {
                adapterDevices.clear()
                ZLog.e("DeviceBindSearch", "notifyDataSetChanged 1")
                if (isAlive()) {
                    ZLog.e("DeviceBindSearch", "notifyDataSetChanged 1-1")
                    deviceAdapter.notifyDataSetChanged()
                }
                initBle()
                noDeviceTipsLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Needs a Device stored under the R.id.dataBinding tag of the tapped view; taps without it are
     * ignored. Status 0 runs the checks and opens the bind flow with TO_BIND true.
     */
    override fun onItemClick(parent: AdapterView<*>, itemView: View, position: Int, id: Long) {
        if (ToolUtil.avoidRepeatClick(itemView)) {
            return
        }

        if (itemView.getTag(R.id.dataBinding) == null) {
            return
        }
        val device = itemView.getTag(R.id.dataBinding) as Device
        if (device.status == 0) {
            if (!checkLocationAndWifi()) {
                return
            }
            EventBus.getDefault().post("STOP_SEARCH_BLE_TIMEOUT", "STOP_SEARCH_BLE");
            //进入wifi绑定流程
            intent = Intent(context, ConnectWifiDeviceWindow::class.java)
                .putExtra(ConnectWifiDeviceWindow.DEVICE_MAC_ADDRESS, device.bleMac)
                .putExtra(ConnectWifiDeviceWindow.DEVICE_NAME, device.name)
                .putExtra(ConnectWifiDeviceWindow.TO_BIND, true)
            toActivity(intent, 102, false)
        } else {
            // For a saved device, the result is returned at once only when it is a Wi-Fi device,
            // the local IP contains "192.168.8" and checkDeviceMatch accepts it. Otherwise the
            // window opens with TO_BIND false.
            AppDataManager.getInstance().saveCurrentDevice(device)
            EventBus.getDefault().post("STOP_SEARCH_BLE_TIMEOUT", "STOP_SEARCH_BLE");
            //对已存在的站点，直接判断是否匹配
            if (device.isWifiDevice && NetworkManager.getLocalDeviceIp().contains("192.168.8") && PsExtractorsFactory.checkDeviceMatch(device)) {
                //设备跳转
                AppDataManager.getInstance().saveCurrentDevice(device)
                intent = Intent()
                intent.putExtra("DEVICE", JSON.toJSONString(AppDataManager.getInstance().getCurrentDevice()))
                setResult(RESULT_OK, intent)
                finish()
            } else {
                EventBus.getDefault().post("STOP_SEARCH_BLE_TIMEOUT", "STOP_SEARCH_BLE");
                //进入wifi绑定流程
                intent = Intent(context, ConnectWifiDeviceWindow::class.java)
                    .putExtra(ConnectWifiDeviceWindow.DEVICE_MAC_ADDRESS, device.bleMac)
                    .putExtra(ConnectWifiDeviceWindow.DEVICE_NAME, device.name)
                    .putExtra(ConnectWifiDeviceWindow.TO_BIND, false)
                toActivity(intent, 102, false)
            }
        }
    }


    /**
     * Clearing searching makes the scan thread idle, and the discovery service is told to stop.
     * Only startSearchBleDevice sets searching again; onResume does not.
     */
    override fun onPause() {
        ZLog.i("DeviceBindSearch", "stop")
        searching = false
        val es = Intent(this, BluetoothDeviceDiscoveryService::class.java)
        es.putExtra("cmd", "stop")
        startService(es)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 reruns initBle when the grant succeeded. Code 2 goes through the multi-permission
        // handler using blePermissions.
        when (requestCode and 0xFFFF) {
            1 -> if (PermissionUtils.isPermissionRequestSuccess(
                    grantResults
                )
            ) {
                initBle()
            }
            2 -> PermissionUtils.onRequestMorePermissionsResult(
                context,
                blePermissions,
                object : PermissionUtils.PermissionCheckCallBack {
                    override fun onHasPermission() {
                        ZLog.d("DeviceBindSearch", "onHasPermission")
                        initBle()
                    }

                    override fun onUserHasAlreadyTurnedDown(vararg permission: String?) {
                        ZLog.d("DeviceBindSearch", "onUserHasAlreadyTurnedDown")
                        showPermissionDialog(this@DeviceBindSearchActivity)
                    }

                    override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String?) {
                        ZLog.d(
                            "DeviceBindSearch",
                            "onUserHasAlreadyTurnedDownAndDontAsk"
                        )
                        // The counter is reset in onStart. Values 0, 1 and 2 pass, so at most
                        // three explanatory toasts appear per start; later calls return silently.
                        if (permissionDeniedCount++ > 2) {
                            return
                        }
                        var request_why_permission = getString(
                            R.string.access_request_permission_location_toast_t0r1a2c3a4m
                        )
                        if (Build.VERSION.SDK_INT >= 31) {
                            request_why_permission =
                                getString(R.string.access_request_permission_bluetooth_toast_t0r1a2c3a4m)
                        }
                        ToastUtils.showShort(request_why_permission)
                    }
                })
        }
    }

    /**
     * Also set and shown by the static showPermissionDialog.
     */
    private var permissionDialog: MessageDialog2? = null
    private var permissionDeniedCount = 0
    override fun onResume() {
        // The permission check runs on every resume, handing its outcome to
        // DeviceBindPermissionCallback.
        PermissionUtils.checkMorePermissions(context, blePermissions, DeviceBindPermissionCallback(this))
        super.onResume()
    }

    /**
     * Returns RESULT_OK even when nothing changed. The list is attached only if scans renamed a
     * saved device.
     */
    override fun onReturnClick(v: View) {
        intent = Intent()

        if (savedDevices != null && savedDevices.size > 0) {
            intent.putExtra("DEVICE_LIST_WIFI", JSON.toJSONString(savedDevices))
        }
        setResult(RESULT_OK, intent)
        ZLog.d("DeviceBindSearch", "onReturnClick")
        finish()
    }

    override fun onStart() {
        super.onStart()
        permissionDeniedCount = 0
        // Registration here is paired with the unregister call in onStop, so timeout events are
        // handled only while the screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
