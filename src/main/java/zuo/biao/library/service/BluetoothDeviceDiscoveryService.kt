/*
 * Runs repeated BLE scans filtered by two name prefixes and keeps each result in a companion map
 * keyed by MAC, which getRecentDevices turns into Device objects while dropping stale entries.
 * onCreate initializes BleManager and installs the ScanRequest that startScan later reads back.
 * onStartCommand starts a DiscoveryLocalServer, reads a "cmd" extra to switch scanning on or off,
 * and starts a scan when Bluetooth, permission and a rate limit allow. Each finished scan starts
 * the next one while scanEnabled stays true, and onDestroy clears that flag and cancels the scan.
 */
package zuo.biao.library.service

import android.Manifest
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import app.core.JwsListenerBase
import app.localsocket.DiscoveryLocalServer
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import ble.BleManager
import blescan.BleScanner
import blescan.ScanRequest
import blescan.ScanResultNotifier
import blescan.ScanTimeoutTask
import blelog.BleLogConfig
import zuo.biao.library.model.Device
import zuo.biao.library.util.AppConfig
import zuo.biao.library.util.PermissionUtils

class BluetoothDeviceDiscoveryService() : Service() {
    private val tag = "BluetoothDeviceDiscoveryService"

    /**
     * State lives in the companion, so it is shared by every service instance and by callers of
     * getRecentDevices; scannedDevices is touched only inside blocks that lock the companion
     * object.
     */
    companion object {
        /**
         * Milliseconds: 30000 by default, 10000 on SDK above 24. It sets each scan's timeout, and
         * half of it is the minimum gap between scans started from onStartCommand.
         */
        private var scanInterval = 30000L
        /**
         * Age in milliseconds after which a scanned device is dropped: 60000 by default, 45000 on
         * SDK above 24.
         */
        private var deviceTimeout = 60000L
        private var scanEnabled = true
        /**
         * Zero lets the next start command scan at once; every failure path resets it to zero.
         */
        private var lastScanTime = 0L
        private var scannedDevices = LinkedHashMap<String, BleDevice>()
        /**
         * Stale entries are removed from the shared map itself, not just skipped. With SDK above
         * 24 and scanning on, a device last seen 50000 ms ago exceeds 45000 and is removed; with
         * scanning off the limit is 45000 / 4 = 11250 ms, so entries expire faster. The result is
         * a new map in the scan map's insertion order.
         */
        fun getRecentDevices(): LinkedHashMap<String, Device> {
            var result: LinkedHashMap<String, Device> = LinkedHashMap()
            // Inside a companion function, this is the companion, so this lock matches the
            // synchronized(Companion) used by the scan callback.
            synchronized(this) {
                var iterator = scannedDevices.iterator()
                var timeout = if (scanEnabled) {
                    deviceTimeout
                } else {
                    deviceTimeout / 4
                }
                while (iterator.hasNext()) {
                    var map = iterator.next()
                    if (System.currentTimeMillis() - map.value.timestamp > timeout) {
                        iterator.remove()
                        continue
                    }
                    var device = Device()
                    device.setBleMac(map.key)
                    device.setSignals(map.value.rssi)
                    device.setName(map.value.name)
                    result[map.key] = device
                }
            }
            return result
        }
    }

    var localSocketServer: DiscoveryLocalServer? = null

    override fun onBind(intent: Intent?): IBinder? {
        Log.d(tag, "onBind")
        return null
    }

    /**
     * Any running scan is cancelled first, with errors only logged. Results from the callback
     * below are merged by MAC, a later sighting replacing an earlier one, and the callback calls
     * startScan again while scanEnabled holds, which forms the scan loop.
     */
    fun startScan() {
        try {
            val bleScanner = BleScanner.BleScannerHolder.instance
            bleScanner.cancelScan()
        } catch (e: Exception) {
            Log.e(tag, "scan cancelScan exception: " + e.message)
        }
        var result: Boolean
        val bleManager = BleManager.BleManagerHolder.instance
        val mLeScanCallback = object : JwsListenerBase() {
            override fun onResults(resultList: ArrayList<*>) {
                Log.i(tag, "onScanFinished " + resultList)
                // Each result must be a BleDevice, otherwise the cast throws.
                synchronized(Companion) { for (d in resultList) { val b = d as BleDevice; scannedDevices[b.mac] = b } }
                if (scanEnabled) {
                    startScan()
                }
            }
        }
        // With Bluetooth off the method returns without scanning and the loop stops until a later
        // start command succeeds.
        if (!bleManager.isBluetoothEnabled()) {
            if (BleLogConfig.isPrint) {
                Log.e("FastBle", "Bluetooth not enable!")
            }
            Log.i(tag, "onScanStarted ")
            return
        }
        val scanRequest = bleManager.scanRequest
        val uuids = scanRequest.getServiceUuids()
        val deviceName = scanRequest.getNames()
        val mac = scanRequest.getMacAddress()
        val autoConnect = scanRequest.isAutoConnect()
        val timeoutMillis: Long = scanRequest.getTimeoutMillis()
        val bleScanner = BleScanner.BleScannerHolder.instance
        // Holding the scanner lock makes the idle check and the scan start one step for every
        // caller that takes the same lock.
        synchronized(bleScanner) {
            if (bleScanner.getState() !== BleScanState.STATE_IDLE) {
                if (BleLogConfig.isPrint) {
                    Log.w("FastBle", "scan action already exists, complete the previous scan action first")
                }
                Log.i(tag, "onScanStarted ")
                return
            }
            // The callback is prepared before startLeScan so that the first results already go to
            // mLeScanCallback.
            bleScanner.getBleScanCallback().prepare(deviceName, mac, autoConnect, timeoutMillis, mLeScanCallback)
            result = bleManager.getBluetoothAdapter().startLeScan(uuids, bleScanner.getBleScanCallback())
            // The state becomes SCANNING only on success, so a failed start leaves the scanner
            // idle and ready for a retry.
            bleScanner.setState(if (result) BleScanState.STATE_SCANNING else BleScanState.STATE_IDLE)
            val bleScanCallback = bleScanner.getBleScanCallback()
            // Results and pending messages from an earlier scan are cleared so that an old timeout
            // or notifier cannot act on this one.
            bleScanCallback.getScanResults().clear()
            bleScanCallback.getMainHandler().removeCallbacksAndMessages(null)
            bleScanCallback.getTimeoutHandler().removeCallbacksAndMessages(null)
            if (result) {
                val scanTimeout: Long = bleScanCallback.getScanTimeout()
                // A timeout of zero or less posts no ScanTimeoutTask.
                if (scanTimeout > 0) {
                    bleScanCallback.getMainHandler().postDelayed(ScanTimeoutTask(), scanTimeout)
                }
            }
            // The notifier is posted on success and on failure, with the result flag.
            bleScanCallback.getMainHandler().post(ScanResultNotifier(bleScanCallback, result))
        }
    }

    override fun onCreate() {
        val bleManager = BleManager.BleManagerHolder.instance
        bleManager.init(application)
        if (Build.VERSION.SDK_INT > 24) {
            scanInterval = 10000L
            deviceTimeout = 45000L
        }
        // Only the first two prefixes are used, so WIFI_PREFIX must hold at least two entries.
        val names = arrayOf(AppConfig.getInstance().WIFI_PREFIX[0], AppConfig.getInstance().WIFI_PREFIX[1])
        val scanRequest: ScanRequest = ScanRequest()
        scanRequest.setServiceUuids(null)
        scanRequest.setNames(names)
        scanRequest.setMacAddress(null)
        scanRequest.setFuzzy(false)
        scanRequest.setAutoConnect(true)
        // Each scan runs for up to scanInterval before its results arrive and the next scan
        // starts.
        scanRequest.setTimeoutMillis(scanInterval)
        bleManager.scanRequest = scanRequest
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // The server is created once per service instance, but startServer runs on every start
            // command.
            if (localSocketServer == null) {
                localSocketServer = DiscoveryLocalServer()
            }
            localSocketServer?.startServer()
        } catch (e: Exception) {
            Log.e(
                tag,
                "onStartCommand localSocketServer?.startServer " + e.message
            )
        }

        try {
            val command = intent?.getStringExtra("cmd")
            // Only the exact string "stop" disables scanning; a null intent or missing extra
            // enables it.
            scanEnabled = !(command != null && command == "stop")
            Log.d(tag, "onStartCommand $command")
            // API 31 and above check BLUETOOTH_SCAN; older versions check ACCESS_COARSE_LOCATION.
            if (Build.VERSION.SDK_INT >= 31) {
                if (!BleManager.BleManagerHolder.instance.isBluetoothEnabled() ||
                    !PermissionUtils.checkPermission(this, Manifest.permission.BLUETOOTH_SCAN)
                ) {
                    Log.d(tag, "onStartCommand no permission BLUETOOTH_SCAN")
                    lastScanTime = 0L
                } else {
                    var needScan = false
                    // With scanInterval 10000 the gap is 5000 ms: after a scan at t=0, a command
                    // at t=4000 does nothing and one at t=6000 scans.
                    if (scanEnabled && System.currentTimeMillis() - lastScanTime > (scanInterval / 2)) {
                        lastScanTime = System.currentTimeMillis()//限制扫描频率
                        needScan = true
                    }
                    if (needScan) {
                        startScan()
                    }
                }
            } else {
                if (!BleManager.BleManagerHolder.instance.isBluetoothEnabled() ||
                    !PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    Log.d(tag, "onStartCommand no permission BLUETOOTH_SCAN 2")
                    lastScanTime = 0L
                } else {
                    var needScan = false
                    if (scanEnabled && System.currentTimeMillis() - lastScanTime > (scanInterval / 2)) {
                        lastScanTime = System.currentTimeMillis()//限制扫描频率
                        needScan = true
                    }
                    if (needScan) {
                        startScan()
                    }
                }
            }
        } catch (e: SecurityException) {
            Log.e(tag, "onStartCommand SecurityException " + e.message + " ")
            lastScanTime = 0L
        } catch (e: Exception) {
            Log.e(tag, "onStartCommand " + e.message + " ")
            lastScanTime = 0L
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /** Ends the scan loop and frees the local socket name, so a later start binds it again. */
    override fun onDestroy() {
        // The flag is cleared before cancelling so that a result delivered afterwards does not
        // restart the loop.
        scanEnabled = false
        try {
            BleScanner.BleScannerHolder.instance.cancelScan()
        } catch (e: Exception) {
            Log.e(tag, "onDestroy cancelScan exception: " + e.message)
        }
        localSocketServer?.stopServer()
        super.onDestroy()
    }
}
