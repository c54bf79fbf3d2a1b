/*
 * Runs a local socket server that takes one message per connection and applies it to the stored
 * device data. startServer binds the socket name and starts a background thread. Its loop accepts
 * a connection, rejects peers with another uid, reads all bytes until the peer closes, parses them
 * as DeviceSyncData with Gson and passes the result to dispatchData. serverSocket is shared state
 * guarded by this object's lock, and the thread sets it back to null after the loop ends.
 */
package app.localsocket

import android.net.LocalServerSocket
import android.net.LocalSocket
import android.os.Process
import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils

import java.io.ByteArrayOutputStream
import java.io.IOException

import app.city.AppDataManager

import zuo.biao.library.model.Device
import zuo.biao.library.model.DeviceSettings
import zuo.biao.library.model.DeviceStatus
import zuo.biao.library.model.DeviceSyncData
import zuo.biao.library.util.JSON
import zuo.biao.library.util.ZLog

/**
 * Local socket server that receives device sync data from clients and
 * applies it to the app's device data.
 */
class DeviceListLocalServer {
    companion object {
        var instance: DeviceListLocalServer? = null
    }

    private var serverSocket: LocalServerSocket? = null
    private val tag: String = "HomeDeviceListLocalServer"
    private val address: String = "com.zopudt.home.devicelist"
    private var running: Boolean = true
    private val bufferSize: Int = 1000


    /**
     * Routes by dataType: 107 saves a status, 108 the current device, 109 settings plus a possible
     * rename, and 110 an added device; any other type is ignored.
     */
    private fun dispatchData(deviceSyncData: DeviceSyncData) {
        when (deviceSyncData.dataType) {
            // device status update
            107 -> {
                val data = deviceSyncData.data
                val bleMac = data["BLE_MAC"]
                ZLog.d(tag, "DeviceStatus bleMac:" + bleMac)
                val deviceStatusJson = data["DEVICE_STATUS"]
                ZLog.d(tag, "DeviceStatus deviceStatusJson:" + deviceStatusJson)
                val deviceStatus = JSON.parseObject(deviceStatusJson, DeviceStatus::class.java)
                ZLog.d(tag, "DeviceStatus:" + deviceStatus)
                if (deviceStatus != null) {
                    AppDataManager.getInstance().saveDeviceStatus(bleMac, deviceStatus)
                }
            }

            // connected device
            108 -> {
                ZLog.d(tag, "WHAT_REFRESH_DEVICE_CONNECTED");
                val deviceJson = deviceSyncData.data["DEVICE"];
                val device = JSON.parseObject(deviceJson, Device::class.java)
                ZLog.d(tag, "device:" + device)
                AppDataManager.saveCurrentWifiDevice(device)
            }

            // device settings; also renames the stored device after the settings name
            109 -> {
                val data = deviceSyncData.data
                val bleMac = data["BLE_MAC"]
                val deviceSettings = JSON.parseObject(data["DEVICE_SETTINGS"], DeviceSettings::class.java)
                AppDataManager.getInstance().saveDeviceSettings(bleMac, deviceSettings)
                var device = AppDataManager.getWifiDeviceById(bleMac)
                if (device != null && device.name != deviceSettings.name && !StringUtils.isEmpty(deviceSettings.name)) {
                    // The pattern matches the leading letters and digits up to the first
                    // underscore. For example, the name "ab12_Kitchen" with settings name "Lamp"
                    // becomes "Lamp_Kitchen". A name without such a prefix stays the same, but the
                    // device is still saved again.
                    device.name = device.name.replace(Regex("^[a-z0-9A-Z]*_"), "${deviceSettings.name}_");
                    AppDataManager.addWifiDevice(device)
                }
            }

            // added device
            110 -> {
                val data = deviceSyncData.data
                val deviceJson = data["DEVICE"];
                val device = JSON.parseObject(deviceJson, Device::class.java)
                ZLog.d(tag, "device:" + device)
                AppDataManager.addWifiDevice(device)
            }

        }
    }

    fun startServer() {
        synchronized(this) {
            // Returns early when a socket is already bound, so repeated calls do not start a
            // second loop.
            if (serverSocket != null) {
                return
            }
        }

        try {
            synchronized(this) {
                serverSocket = LocalServerSocket(address)
            }
        } catch (e: Exception) {
            // Creation fails, for example, when the name is already bound; no thread is started in
            // that case.
            Log.e(tag, "startServer  create LocalServerSocket e:" + e.message)
            return
        }

        object : Thread() {
            override fun run() {
                Log.i(tag, "startServer is starting.")
                while (running) {
                    try {
                        val socket = serverSocket?.accept()
                        socket?.soTimeout = 1000
                        try {
                            // Only this app's own processes may change the device data.
                            if (socket!!.peerCredentials.uid != Process.myUid()) {
                                // The continue still runs the finally block, so the rejected
                                // socket is closed.
                                continue
                            }
                            val dataInput = readContent(socket)
                            if (dataInput == null) {
                                continue;
                            }
                            Log.i(tag, "server Input $dataInput")
                            val dataInObject = GsonUtils.getGson().fromJson(dataInput, DeviceSyncData::class.java) as DeviceSyncData
                            com.alibaba.fastjson.JSON.parseObject(dataInput, DeviceSyncData::class.java)
                            dispatchData(dataInObject)
                        } catch (e: Exception) {
                            // Parse or dispatch errors are logged and drop only this connection;
                            // the loop keeps accepting.
                            Log.e(tag, "server write error " + e.message);
                        } finally {
                            try {
                                socket?.close()
                            } catch (e: IOException) {
                            }
                        }
                    } catch (e: Exception) {
                        // Reached when accept itself fails, such as after the server socket is
                        // closed; the pause and break end the loop.
                        Log.e(tag, "startServer work thread run error $address IOException:" + e.message)
                        Thread.sleep(1000)
                        break
                    }

                }

                try {
                    serverSocket?.close()
                } catch (e: Exception) {
                }

                // Clearing the field under the same lock lets a later startServer call bind the
                // name again.
                synchronized(this@DeviceListLocalServer) {
                    serverSocket = null
                }
                Log.i(tag, "startServer  end.")
            }
        }.start()
    }

    /**
     * Collects everything the peer sends until it closes its side and returns it as a string, or
     * null on any IOException.
     */
    private fun readContent(socket: LocalSocket): String? {
        try {
            val delBuff = ByteArray(bufferSize)
            // This 2-second timeout replaces the 1-second one set after accept. A peer that sends
            // nothing and keeps the connection open makes read throw a timeout, so the result is
            // null.
            socket.soTimeout = 2000
            var inTotal = ""
            val inBytes = ByteArrayOutputStream()
            var inputStream = socket.inputStream;
            var read=1
            // The lambda assigns read and yields it, so each pass tests the new count. For
            // example, 2500 bytes arrive in chunks of at most 1000, such as 1000, 1000 and 500,
            // before -1 ends the loop.
            while ({ read = inputStream.read(delBuff);read }() != -1) {
                inBytes.write(delBuff, 0, read)
            }
            // Bytes are decoded with the platform default charset, which on Android is UTF-8.
            inTotal = String(inBytes.toByteArray())
            Log.i(tag, "client close")
            Log.i(tag, "client <=== $inTotal")
            return inTotal
        } catch (e: IOException) {
            Log.e(tag, "readContent error $address IOException:" + e.message)
        }
        return null;
    }
}
