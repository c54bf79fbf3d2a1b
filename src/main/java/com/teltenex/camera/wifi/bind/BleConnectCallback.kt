package com.teltenex.camera.wifi.bind

import android.os.Handler
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import core.ConnectCallback
import o4.a_2
import zuo.biao.library.util.ZLog

class BleConnectCallback(
    private val connector: TrailerConnector,
    private val mac: String
) : ConnectCallback() {
    /**
     * Post-increment compares the old state: values 0, 1 and 2 retry, so three reconnects run
     * before onConnectFailed is reported.
     */
    override fun onConnectFailed(device: BleDevice, exception: BleException) {
        ZLog.d("TSS","BLE connect onConnectFail exception:$exception")

        // 检查是否重试次数未达到上限
        if (connector.state++ < 3) {
            // 释放旧的 BLE 连接资源
            a_2.a_3.a.d?.a(device)?.let {
                synchronized(it) {
                    it.let { bLEGatt ->
                        bLEGatt.a = null
                        bLEGatt
                    }
                }
            }

            // 短暂延迟后尝试重新连接
            Thread.sleep(100)
            // Handler() binds to the calling thread's Looper and throws if it has none; the
            // reconnect runs about 400 ms after the failure.
            Handler().postDelayed({ connector.connectBle(mac) }, 300)
            return
        }

        // 释放更多资源并清理
        a_2.a_3.a.d?.a(device)?.let {
            synchronized(it) {
                it.let { bLEGatt ->
                    bLEGatt.a = null
                    bLEGatt
                }
            }
        }

        // 触发连接失败的回调
        connector.connectConfig!!.onConnectFailed()
        // 停止连接并执行清理
        connector.stopConnect()
    }

    override fun onConnected(device: BleDevice) {
        ZLog.d("TSS","BLE connect onConnectSuccess")
        // Setting state to 3 leaves no retries for a later onConnectFailed.
        connector.state = 3

        connector.connectConfig!!.onConnected()
        Thread.sleep(110)
        connector.apply {
            // Counters are reset before startFlow so the new flow gets full write and error
            // budgets.
            writeRetry = 0
            errorCount = 0
        }
        // 连接成功后，启动通信流程
        TrailerConnector.startFlow(device, connector)

        // 清理 Bluetooth GATT 连接资源
        a_2.a_3.a.d?.a(device)?.let {
            synchronized(it) {
                it.let { bLEGatt ->
                    bLEGatt.a = null
                    bLEGatt
                }
            }
        }
    }

    override fun onDisconnected(device: BleDevice) {
        ZLog.d("TSS","BLE onDisConnected")
        a_2.a_3.a.d?.a(device)?.let {
            synchronized(it) {
                it.let { bLEGatt ->
                    bLEGatt.a = null
                    bLEGatt
                }
            }
        }
        connector.connectConfig!!.onDisconnected()
    }

    override fun onScanFinished() {
        ZLog.d("TSS","BLE connect onStartConnect")
        Thread.sleep(100)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
