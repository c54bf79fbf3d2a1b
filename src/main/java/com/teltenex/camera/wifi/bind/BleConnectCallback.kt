/*
 * Reacts to the outcome of a BLE connection attempt to one fixed MAC address. Failures are
 * retried, counted in the connector's state field, and are then reported through the connector's
 * config. On success the write and error counters are reset and the device goes to
 * TrailerConnector.connectBle to start the exchange.
 */
package com.teltenex.camera.wifi.bind

import android.os.Handler
import ble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import app.core.BleConnectCallback as ConnectCallback
import zuo.biao.library.util.ZLog

class BleConnectCallback(
    private val connector: TrailerConnector,
    private val mac: String
) : ConnectCallback() {
    override fun onConnectFailed(device: BleDevice, exception: BleException) {
        ZLog.d("TSS","BLE connect onConnectFail exception:$exception")

        // 检查是否重试次数未达到上限
        if (connector.state++ < 3) {
            // 短暂延迟后尝试重新连接
            Thread.sleep(100)
            Handler().postDelayed({
                val manager = BleManager.getInstance()
                manager.connect(BleDevice(manager.bluetoothAdapter.getRemoteDevice(mac), 0, null, 0L), this)
            }, 300)
            return
        }

        // 触发连接失败的回调
        connector.config!!.onConnectFailed()
        // 停止连接并执行清理
        connector.cancelTimeout()
    }

    override fun onConnected(device: BleDevice) {
        ZLog.d("TSS","BLE connect onConnectSuccess")
        // With state set to 3, any later failure skips the retries, because 3 < 3 is false.
        connector.state = 3

        connector.config!!.onConnected()
        Thread.sleep(110)
        connector.apply {
            writeRetry = 0
            errorCount = 0
        }
        // 连接成功后，启动通信流程
        TrailerConnector.connectBle(device, connector)
    }

    override fun onDisconnected(device: BleDevice) {
        ZLog.d("TSS","BLE onDisConnected")
        connector.config!!.onDisconnected()
    }

    override fun onScanFinished() {
        ZLog.d("TSS","BLE connect onStartConnect")
        Thread.sleep(100)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
