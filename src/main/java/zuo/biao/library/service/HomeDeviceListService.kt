/*
 * Starts the process-wide DeviceListLocalServer on each start command, creating the single
 * instance on first use. Binding is refused because onBind returns null.
 */
package zuo.biao.library.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.localsocket.DeviceListLocalServer

class HomeDeviceListService() : Service() {
    private val tag = "HomeDeviceListService"

    companion object {
    }

    override fun onBind(intent: Intent?): IBinder? {
        Log.d(tag, "onBind")
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Locking the companion makes the null check and creation happen once across callers
            // that take the same lock. On an existing instance, startServer is still called again
            // for every command.
            synchronized(DeviceListLocalServer.Companion) {
                if (DeviceListLocalServer.instance == null) {
                    DeviceListLocalServer.instance = DeviceListLocalServer()
                }
                DeviceListLocalServer.instance!!.startServer()
            }
        } catch (e: Exception) {
            Log.e(
                tag,
                "onStartCommand HomeDeviceListLocalServer.startServer " + e.message + " "
            )
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
