/*
 * Handles the result of a BLE write to the device. Errors are retried by reconnecting and running
 * TrailerConnector.connectBle again until the connector's errorCount passes its limit. Data
 * callbacks run connectBle again until writeRetry reaches its limit. After that the write is
 * reported as done, every BLE device is disconnected and the Wi-Fi step is scheduled with a
 * DeviceMessage.
 */
package com.teltenex.camera.wifi.bind

import android.os.Build
import android.os.Message
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import connection.DeviceMessage
import app.core.JwsErrorHandlerBase
import ble.BleManager
import zuo.biao.library.util.ZLog

class BleWriteCallback(
    private val device: BleDevice,
    private val connector: TrailerConnector
) : JwsErrorHandlerBase() {

    override fun onError(e: BleException) {
        // 处理错误信息
        e.description?.let {
            ZLog.d("TSS","BLE write onWriteFailure $it")
        }

        // 错误次数超过阈值，停止写入操作并断开连接
        if (connector.errorCount++ > 3) {
            connector.config!!.onConnectFailed()
            connector.cancelTimeout()
            BleManager.getInstance().disconnectAll()
        } else {
            // 重试逻辑
            Thread.sleep(1000)
            // Resetting writeRetry gives the retried write the full three reruns in onData.
            connector.writeRetry = 0
            // 继续进行写操作
            BleManager.getInstance().connect(device, connector.config!!.bleCallback)
            TrailerConnector.connectBle(device,connector)
        }

    }

    override fun onData(bytes: ByteArray?) {
        // 检查是否超过最大重试次数
        if (connector.writeRetry++ < 3) {
            // 启动一个新的线程进行数据写入
            Thread { TrailerConnector.connectBle(device, connector) }.start()
        } else {
            // 写入次数达到上限后，停止连接并执行后续操作
            ZLog.d("TSS","write ble:${bytes.contentToString()}")
            connector.cancelTimeout()

            // 记录日志，表示写操作完成
            ZLog.d("TSS","BLE write ok")
            // 通知写入成功
            connector.config!!.onWriteSuccess()
            BleManager.getInstance().connect(device, connector.config!!.bleCallback)
            with(BleManager.getInstance()) {
                // Exceptions are only logged, and one without a message logs nothing.
                try {
                    disconnectAll()
                } catch (e: Exception) {
                    e.message?.let {
                        ZLog.d("TSS",it)
                    }
                }
            }

            // Message.obtain takes a Message from the global pool instead of allocating a new one.
            val message = Message.obtain()
            message.what = TrailerConnector.message.MSG_WIFI_FLOW.msg
            // The message carries the key from buildDeviceKey, the raw MAC and the configured
            // SSID. The branches below post it to flowStep after a delay, while older versions
            // pass only the key to WriteSuccessThread.
            val mac = connector.buildDeviceKey(device.mac)
            // 向 Handler 发送的 WiFi 连接信息
            message.obj =
                DeviceMessage(mac, device.mac, connector.config!!.ssid)
            // 如果 Android 版本大于 10 (Android R+)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // API 30 and above waits 8000 or 3000 ms and API 29 waits 10000 or 6000 ms, chosen
                // by longTimeout; older versions use WriteSuccessThread instead of the handler.
                if (connector.config!!.longTimeout) {
                    ZLog.d("TSS","AddAction timeout 8000")
                    connector.flowStep.sendMessageDelayed(message, 8000)
                } else {
                    ZLog.d("TSS","AddAction timeout 3000")
                    connector.flowStep.sendMessageDelayed(message, 3000)
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                // 对于 Android 10 (API 29)
                if (connector.config!!.longTimeout) {
                    ZLog.d("TSS","AddAction timeout 10000")
                    connector.flowStep.sendMessageDelayed(message, 10000)
                } else {
                    ZLog.d("TSS","AddAction timeout 6000")
                    connector.flowStep.sendMessageDelayed(message, 6000)
                }
            } else {
                // 对于 Android 10 以下版本
                TrailerConnector.WriteSuccessThread(connector, mac).start()
            }
        }
    }

}
