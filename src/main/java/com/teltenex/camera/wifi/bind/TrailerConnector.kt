/*
 * Drives a camera pairing flow in which a main-looper Handler first connects to the device over
 * BLE by MAC address and then joins the device's Wi-Fi. On Android Q and above, the Wi-Fi step
 * uses a WifiNetworkSpecifier request whose callback is kept in the companion's shared
 * networkCallback. Below Q, a WPA-PSK WifiConfiguration is added to WifiManager, and
 * WifiStateReceiver watches network-state broadcasts to spot the target SSID and post the matching
 * Network back to the handler. One Timer in timeoutTimer guards each stage and is restarted by
 * calling cancelTimeout and then startTimeout. config must be set before use; wifiSsid and
 * permissionLauncher must also be set before startConnect.
 */
package com.teltenex.camera.wifi.bind

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import ble.BleManager
import com.clj.fastble.data.BleDevice
import connection.ConnectConfig
import connection.DeviceMessage
import zuo.biao.library.util.ZLog
import java.util.Timer

/**
 * 控制蓝牙搜索和通知连接Wi-Fi。
 */
class TrailerConnector {
    /**
     * Companion members are shared by every TrailerConnector, so a new request replaces the
     * callback no matter which instance registered it.
     */
    companion object {
        /**
         * Holds at most one registered callback; connectWifi swaps it on Q and above, and
         * unregisterNetworkCallback clears it.
         */
        var networkCallback: ConnectivityManager.NetworkCallback? = null
        /**
         * Clears all bitsets first, then allows WPA_PSK with both TKIP and CCMP ciphers; SSID and
         * key are wrapped in literal double quotes, e.g. ssid Cam01 becomes "\"Cam01\"".
         */
        fun buildWifiConfig(ssid: String, pwd: String): WifiConfiguration {
            val config = WifiConfiguration()
            config.allowedAuthAlgorithms.clear()
            config.allowedGroupCiphers.clear()
            config.allowedKeyManagement.clear()
            config.allowedPairwiseCiphers.clear()
            config.allowedProtocols.clear()
            config.SSID = "\"" + ssid + "\""
            ZLog.d("TSS", "=>WIFICIPHER_WPAs")
            // trimIndent drops the blank first and last lines and the indentation, leaving exactly
            // the quote, the password and the quote.
            config.preSharedKey = """
                "$pwd"
                """.trimIndent()
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            config.status = WifiConfiguration.Status.ENABLED
            return config
        }


        /**
         * connector is dereferenced with !!, so a null connector throws on both branches rather
         * than being ignored.
         */
        fun connectWifi(connector: TrailerConnector?, mWiFiSsid: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Restarts the single guard timer so that onWifiFailed fires if the request has
                // not finished within 80 s.
                connector!!.cancelTimeout()
                connector.startTimeout({
                    connector.config!!.onWifiFailed.invoke()
                }, 80000)

                val specifierBuilder = WifiNetworkSpecifier.Builder()
                specifierBuilder.setSsid(mWiFiSsid)
                specifierBuilder.setWpa2Passphrase(connector.config!!.password)
                val specifier = specifierBuilder.build()
                // Removing NET_CAPABILITY_INTERNET lets the request match a device access point
                // that has no internet uplink.
                val builder = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(specifier)
                val networkRequest = builder.build()
                try {
                    if (connector.connectivityManager == null)
                        connector.connectivityManager =
                            connector.config!!.appContext
                                .getSystemService(Context.CONNECTIVITY_SERVICE)
                                .run { this as ConnectivityManager }

                    // Unregisters any earlier callback before creating a new one, so repeated
                    // attempts never leave two callbacks registered.
                    if (networkCallback != null) {
                        ZLog.i(connector.TAG, "Wi-Fi: networkCallback unregisterNetworkCallback")
                        connector.connectivityManager!!.unregisterNetworkCallback(networkCallback!!)
                        networkCallback = null
                    }
                    networkCallback = WifiNetworkCallback(connector)
                    ZLog.d(connector.TAG, "Wi-Fi: connectivityManager.requestNetwork")

                    // onNetworkRequested is reported before requestNetwork is called, with a null
                    // argument on both branches.
                    connector.config!!.onNetworkRequested.invoke(null)
                    // The request's own 79000 ms timeout is one second shorter than the 80 s guard
                    // timer set above.
                    connector.connectivityManager?.requestNetwork(
                        networkRequest,
                        networkCallback!!,
                        79000
                    )
                } catch (e: Exception) {
                    // Failures while requesting are only logged; the guard timer stays armed, so
                    // onWifiFailed still fires later.
                    ZLog.d(connector.TAG, "Wi-Fi: ${e.message}")
                }
            } else {
                ZLog.d(connector!!.TAG, "Wi-Fi: create wifi config: $mWiFiSsid")
                // Below Q, each call adds a fresh configuration; addNetwork returns -1 when the
                // system refuses it. No timer is restarted on this branch.
                val netId = connector.wifiManager!!
                    .addNetwork(buildWifiConfig(mWiFiSsid, connector.config!!.password))
                ZLog.d(connector.TAG, "Wi-Fi: connecting to wifi => netId: $netId")
                if (netId == -1) {
                    connector.config!!.onWifiFailed.invoke()
                } else {
                    ZLog.d(connector.TAG, "Wi-Fi: connecting to wifi => netId: $netId")
                    // enableNetwork with true asks the system to prefer this network over the
                    // others.
                    connector.wifiManager!!.enableNetwork(netId, true)
                    connector.config!!.onNetworkRequested.invoke(null)
                }
            }
        }

        /**
         * Hands the write to BleManager using the UUIDs from config, which become null when config
         * is unset; results arrive in BleWriteCallback.
         */
        fun connectBle(mBleDevice: BleDevice, connector: TrailerConnector) {
            BleManager.getInstance().writeBle(
                mBleDevice,
                connector.config?.serviceUuid,
                connector.config?.writeUuid,
                connector.config?.notifyUuid,
                BleWriteCallback(mBleDevice, connector)
            )
        }
    }

    /**
     * Nested classes log through connector.TAG, so this private value is shared by all of them.
     */
    private val TAG = "TSS"

    /**
     * 连接配置对象
     */
    var config: ConnectConfig? = null

    /**
     * Reset to 0 by flowStep before each BLE connect attempt.
     */
    var state = 0

    /** Counts the camera's answers to the current write, and the failed writes. */
    var writeRetry = 0
    var errorCount = 0

    /**
     * Cleared by startConnect; while it is true, flowStep drops every message it receives.
     */
    var manualCancel = false;

    /**
     * Wi-Fi监听器，用于监听Wi-Fi连接状态。
     */
    var stateReceiver: WifiStateReceiver? = null
    /**
     * Must be non-null for startConnect; WifiStateReceiver matches it as a substring of the
     * connected SSID.
     */
    var wifiSsid: String? = null

    /**
     * Wi-Fi管理器，用于管理Wi-Fi连接。
     */
    var wifiManager: WifiManager? = null
    /**
     * Fetched lazily from appContext by connectWifi or by the receiver the first time either needs
     * it.
     */
    var connectivityManager: ConnectivityManager? = null
    /**
     * Set after a Wi-Fi attempt; if the receiver then sees a connection to some other SSID, it
     * clears the flag and retries once toward targetSsid.
     */
    var needsRetry = false
    /**
     * Set by WriteSuccessThread and used as the SSID for retries and scan matching.
     */
    var targetSsid: String? = null

    /**
     * 计时器
     */
    var timeoutTimer: Timer? = null

    /**
     * 请求动态权限
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    @SuppressLint("ObsoleteSdkInt")
    fun startConnect() {
        // Stops the BLE scan, disconnects, and removes the receiver first, so a restart does not
        // inherit an earlier session.
        unregisterAll()
        manualCancel = false;
        if (wifiManager == null) {
            wifiManager =
                (config!!.appContext
                    .getSystemService(Context.WIFI_SERVICE)) as
                        WifiManager
        }
        // Below Q, this trial addNetwork both checks the SSID and password and leaves the
        // configuration added; on Q and above the check is skipped.
        val canAddNetwork = wifiSsid!!.let { ssid ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val netId = wifiManager!!
                    .addNetwork(buildWifiConfig(ssid, config!!.password))
                ZLog.d(TAG, "canAddNetwork=> netId=$netId")
                netId != -1
            } else {
                // 安卓 Q 以上不使用此法连接 Wi-Fi
                true
            }
        }
        // A rejected configuration ends the flow with onInvalidSsid before permissions are
        // requested.
        if (!canAddNetwork) {
            config!!.onInvalidSsid.invoke(wifiSsid!!)
            return
        }
        permissionLauncher!!.launch(config!!.permissions)
        needsRetry = false
        // Unregistering first avoids registering the same receiver twice, and any error from that
        // is swallowed.
        stopStateReceiver()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ZLog.i(TAG, "registerBroadcastReceiver.")
            // The receiver instance is created once and reused on later calls.
            if (stateReceiver == null) stateReceiver = WifiStateReceiver(this, wifiManager!!)
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            // Registered on config.context, the same context that stopStateReceiver unregisters
            // from.
            config!!.context.registerReceiver(stateReceiver, filter)
        }
    }

    /**
     * 消息和Wi-Fi相关的消息的Handler，用于处理Wi-Fi连接的事件。
     */
    val flowStep = object : Handler(Looper.getMainLooper()) {
        // Dispatches on msg.what using the codes in the message enum; unknown codes fall through
        // and do nothing.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (manualCancel) {
                ZLog.i(TAG, "Handler: manualCancel skip " + msg.what)
                return;
            }
            if (msg.what == message.MSG_BT_FLOW.msg) {
                val deviceMac = config!!.deviceMac
                val instance = BleManager.getInstance()
                // When Bluetooth is off, this message only asks the adapter to enable itself; the
                // BLE connect happens only on a later MSG_BT_FLOW.
                if (!instance.isBluetoothEnabled) {
                    val bluetoothAdapter = instance.bluetoothAdapter
                    bluetoothAdapter?.enable()
                } else if (instance.context.applicationContext.packageManager
                        .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                ) {
                    ZLog.d(TAG, "Support BLE")
                    if (instance.isBluetoothEnabled) {
                        ZLog.d(TAG, "BLE enabled")
                        cancelTimeout()
                        // A 60 s guard replaces any running timer and reports onBleTimeout.
                        startTimeout({
                            config!!.onBleTimeout.invoke()
                        }, 60000)
                        state = 0
                        val bleCallback = BleConnectCallback(this@TrailerConnector, deviceMac)
                        // Builds the device straight from the MAC address without scanning, using
                        // rssi 0, no scan record and timestamp 0.
                        val bleDevice =
                            BleDevice(instance.bluetoothAdapter.getRemoteDevice(deviceMac), 0, null, 0L)
                        instance.connect(bleDevice, bleCallback)
                    } else {
                        ZLog.d(TAG, "BLE disabled")
                        config!!.onBleDisabled.invoke()
                    }
                } else {
                    ZLog.d(TAG, "Not Support BLE")
                    config!!.onBleNotSupported.invoke()
                }
            } else if (msg.what == message.MSG_WIFI_FLOW.msg) {
                // msg.obj must be a DeviceMessage; any other object makes the cast throw.
                connectWifi(this@TrailerConnector, (msg.obj as DeviceMessage).ssid)
            } else if (msg.what == message.MSG_WIFIOK_LESSANDROIDQ.msg) {
                // Posted by WifiStateReceiver with the matched Network; the guard timer is
                // cancelled before onNetworkAvailable is reported.
                cancelTimeout()
                config!!.onNetworkAvailable.invoke(msg.obj as Network)
            } else if (msg.what == message.MSG_CONNECTWIFI_LESSANDROIDQ.msg && wifiSsid != null) {
                connectWifi(this@TrailerConnector, wifiSsid!!)
            }
        }
    }

    /**
     * Wi-Fi扫描结果的监听器。
     */
    private val wifiScanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
                if (wifiManager != null && wifiManager!!.scanResults != null) {
                    for (result in wifiManager!!.scanResults) {
                        ZLog.d(TAG, "value:" + result.SSID)
                        if (result.SSID.equals(targetSsid)) {
                            break
                        }
                    }
                } else {
                    ZLog.d(TAG, "mWifiManager  == null")
                }
            }
        }
    }

    /**
     * The msg values are used as Message.what codes for flowStep.
     */
    enum class message(val msg: Int) {
        MSG_BT_FLOW(0),
        MSG_WIFI_FLOW(1),

        MSG_WIFI_FLOW_SCAN(2),

        //告诉AndroidQ以下手动设置全局网络已连接。
        MSG_WIFIOK_LESSANDROIDQ(3),

        //android Q以下直接使用wifi模块连接Wi-Fi。
        MSG_CONNECTWIFI_LESSANDROIDQ(4)
    }

    /**
     * Strips the colons and adds config's prefix when config is set, e.g. MAC "AA:BB:CC:DD:EE:FF"
     * with prefix "CAM_" gives "CAM_AABBCCDDEEFF"; a null MAC throws.
     */
    fun buildDeviceKey(deviceMac: String?): String {
        var fixed = deviceMac!!.replace(":", "")
        if (config != null) {
            fixed = config!!.ssidPrefix + fixed
        }

        return fixed
    }

    /**
     * 开始连接超时计时器
     *
     * @return 超时任务
     */
    fun startTimeout(callback: () -> Unit, delay: Long): TimeoutTask {
        // Each call creates a new Timer and overwrites the field, so a timer that was not
        // cancelled first keeps running and can still fire.
        timeoutTimer = Timer()
        val task = TimeoutTask(this, callback)
        timeoutTimer!!.schedule(task, delay)
        return task
    }

    /**
     * 取消掉超时计时器
     */
    fun cancelTimeout() {
        // The field is not cleared after cancelling; a cancelled Timer cannot take new tasks, but
        // startTimeout always creates a new one.
        if (timeoutTimer == null) {
            return
        }

        timeoutTimer!!.cancel()
        timeoutTimer!!.purge()
    }

    /**
     * 取消所有注册和连接。
     */
    fun unregisterAll() {
        // All three steps share one try, so if an earlier step throws, the later ones are skipped;
        // exceptions without a message are not logged.
        try {
            BleManager.getInstance().stopScan()
            BleManager.getInstance().disconnectAll()
            stopStateReceiver()
        } catch (e: Exception) {
            if (e.message != null) ZLog.d(TAG, e.message!!)
        }
    }

    fun unregisterNetworkCallback() {
        // Applies only on Q and above, where the shared callback exists; it is unregistered and
        // then cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (connectivityManager != null && networkCallback != null) {
                connectivityManager?.unregisterNetworkCallback(networkCallback!!)
                networkCallback = null
                ZLog.d(TAG, "unRegisterConnectivityCallBack")
            }
        }
    }

    fun stopStateReceiver() {
        ZLog.d(TAG, "unregisterBroadcastReceiver")
        try {
            // The receiver is registered only below Q; an unregister error, for example when it
            // was never registered, is swallowed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                config!!.context.unregisterReceiver(stateReceiver)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs off the main thread, so the 5 s sleep does not block the UI before connectWifi is
     * called.
     */
    class WriteSuccessThread constructor(
        private val connector: TrailerConnector,
        private val mWiFiSsid: String
    ) :
        Thread() {
        override fun run() {
            super.run()
            var timeOut = 15000L

            if (connector.config!!.longTimeout) {
                timeOut = 18000L
            }

            ZLog.d(connector.TAG, "AddAction timeout ${timeOut}")

            // targetSsid is stored here so that retries and scan matching use the same SSID.
            connector.targetSsid = mWiFiSsid
            System.currentTimeMillis()
            connector.cancelTimeout()
            // The 80 s failure timer starts before the 5 s pause, so the pause counts toward it.
            connector.startTimeout({
                connector.config!!.onWifiFailed.invoke()
            }, 80000)
            sleep(5000)
            connectWifi(connector, connector.targetSsid!!)
            // Set after the request so that a later connection to a different SSID triggers one
            // retry.
            connector.needsRetry = true
        }
    }

    /**
     * 静态内部类WifiStateReceiver，继承自BroadcastReceiver，表示Wi-Fi连接状态的监听器。
     */
    class WifiStateReceiver
        (private val connector: TrailerConnector, private val wifiManager: WifiManager) :
        BroadcastReceiver() {
        // Registered only below Q, for connectivity and network-state broadcasts.
        override fun onReceive(context: Context, intent: Intent) {
            val wifiState =
                intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 11)
            ZLog.i(connector.TAG, "onReceive:  wifi state " + wifiState + ". intent.getAction= " + intent + ".action")


            // Only network-state changes are acted on; connectivity broadcasts are just logged
            // above.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent.action) {
                val parcelableExtra =
                    intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO)
                if (null != parcelableExtra) {
                    val networkInfo = parcelableExtra as NetworkInfo
                    val isConnected = networkInfo.state === NetworkInfo.State.CONNECTED
                    // This sleep runs on the thread delivering the broadcast, which is the main
                    // thread for a receiver registered without a handler.
                    Thread.sleep(200);
                    val mWifiInfo = wifiManager.getConnectionInfo()
                    val mBSSID = mWifiInfo.bssid
                    // Quotes are stripped so the SSID can be compared as plain text.
                    val mWifiSsid = mWifiInfo.ssid.replace("\"", "")
                    var mSSID: String? = mWifiSsid;

                    val connectivityManager = connector.config!!.context.getSystemService(
                        Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager
                    // When the SSID is hidden as "<unknown ssid>", falls back in order to the
                    // Wi-Fi NetworkInfo extraInfo, then the active network's extraInfo, then the
                    // supplicant's SSID; the last two keep their quotes.
                    if (mSSID != null && mSSID.contains("unknown")) {
                        //unknown ssid
                        val info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!
                        if (info.isConnected) {
                            if (info.extraInfo != null) {
                                mSSID = info.extraInfo.replace("\"", "")
                            }
                        }
                    }

                    if (mSSID != null && mSSID.contains("unknown")) {
                        val active = connectivityManager.activeNetworkInfo
                        if (active != null) {
                            mSSID = active.extraInfo
                        }
                    }

                    if (mSSID == null || mSSID.contains("unknown")) {
                        // ssid not still available try to get
                        val info1: WifiInfo = wifiManager.getConnectionInfo()
                        val supState: SupplicantState = info1.supplicantState
                        if (supState == SupplicantState.COMPLETED) {
                            mSSID = info1.ssid
                            ZLog.d(connector.TAG, "try to read SSID=${mSSID}")
                        }
                    }
                    ZLog.d(connector.TAG, "get wifi SSID=${mSSID}")

                    val ssidAndBssid = arrayOf<String?>(mSSID, mBSSID)
                    ZLog.i(
                        connector.TAG,
                        "onReceive:  ssid:" + ssidAndBssid[0] + " bssid: " + ssidAndBssid[1] + "  wifiSSID:" + connector.wifiSsid + " state2 " + networkInfo.state
                    )
                    //判断是否连上了目标Wi-Fi
                    if (ssidAndBssid[0] != null && ssidAndBssid[0]!!.contains(connector.wifiSsid!!)) {
                        // Transitional and disconnected states are ignored, so only a CONNECTED
                        // state goes on.
                        if (networkInfo.state === NetworkInfo.State.CONNECTING || networkInfo.state === NetworkInfo.State.DISCONNECTED || networkInfo.state === NetworkInfo.State.DISCONNECTING) {
                            //do nothing
                        } else {
                            if (isConnected) {
                                ZLog.i(connector.TAG, "onReceive:  Wifi Status: WIFI Connected")
                                if (connector.connectivityManager == null) {
                                    connector.connectivityManager =
                                        connector.config!!.appContext
                                            .getSystemService(Context.CONNECTIVITY_SERVICE)
                                            .run { this as ConnectivityManager }
                                }
                                if (connector.connectivityManager == null || connector.connectivityManager!!.allNetworks == null) {
                                    ZLog.i(
                                        connector.TAG,
                                        "onReceive:  connectivityManager == null || connectivityManager!!.allNetworks == null"
                                    )
                                } else
                                    for (net in connector.connectivityManager!!.allNetworks) {
                                        val networkInfo =
                                            connector.connectivityManager!!.getNetworkInfo(net)
                                        if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                                            //告诉Android Q以下手动设置全局网络已连接
                                            connector.flowStep.removeMessages(message.MSG_WIFIOK_LESSANDROIDQ.msg)
                                            val msg = Message.obtain()
                                            msg.what = message.MSG_WIFIOK_LESSANDROIDQ.msg
                                            msg.obj = net
                                            connector.flowStep.sendMessageDelayed(msg, 100)
                                            connector.needsRetry = true
                                        }
                                    }
                            }
                        }
                    } else if (isConnected) {
                        // Connected to another SSID
                        if (connector.needsRetry) {
                            connector.needsRetry = false
                            ZLog.i(connector.TAG, "onReceive: Connected to another SSID, Retry connect WIFI")
                            // Try to switch to target Wi-Fi
                            connector.targetSsid?.let { retryConnect(connector, it) }
                        }
                    }
                }
            }
        }

        // Goes through connectWifi, which below Q adds and enables a new configuration for the
        // target SSID.
        private fun retryConnect(connector: TrailerConnector, targetSSID: String) {
            connectWifi(connector, targetSSID)
        }
    }
}
