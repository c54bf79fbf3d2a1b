/*
 * Runs a local socket server that answers each accepted connection from this app's uid with the
 * recent Bluetooth devices as JSON. startServer binds the name and runs an accept loop on its own
 * thread. Each connection goes to a ResponseWriter thread, so a slow reader does not hold up the
 * loop. stopServer clears running and closes the socket, which makes a blocked accept throw; the
 * loop then exits and resets serverSocket to null.
 */
package app.localsocket

import android.net.LocalServerSocket
import android.net.LocalSocket
import android.os.Process
import android.util.Log

import com.blankj.utilcode.util.GsonUtils

import zuo.biao.library.service.BluetoothDeviceDiscoveryService

/**
 * Local socket server that answers each client connection with the
 * discovered Bluetooth devices as JSON.
 */
class DiscoveryLocalServer {
    companion object

    private var serverSocket: LocalServerSocket? = null
    private val tag: String = "BluetoothDeviceDiscoveryLocalServer"
    private val socketName: String = "com.zopudt.ble.discovery"
    private var running: Boolean = true


    fun startServer() {
        synchronized(this) {
            if (serverSocket != null) {
                return
            }
        }

        try {
            synchronized(this) {
                serverSocket = LocalServerSocket(socketName)
            }
        } catch (e: Exception) {
            Log.e(tag, "startServer  create LocalServerSocket e:" + e.message)
            return
        }

        object : Thread() {
            override fun run() {
                Log.i(tag, "startServer is starting.")
                while (running) {
                    try {
                        val socket = serverSocket?.accept()
                        // Only this app's own processes are answered.
                        if (socket?.peerCredentials?.uid != Process.myUid()) {
                            socket?.close()
                            continue
                        }
                        socket?.soTimeout = 1000
                        // The writer owns the socket from here on and closes it when it is done.
                        ResponseWriter(socket, this@DiscoveryLocalServer).start()
                    } catch (e: Exception) {
                        Log.e(tag, "startServer work thread run error $socketName IOException:" + e.message)
                        Thread.sleep(1000)
                        // Reached after stopServer closes the socket, or on any other accept
                        // failure; the loop then exits.
                        break
                    }

                }

                try {
                    serverSocket?.close()
                } catch (e: Exception) {
                }

                synchronized(this@DiscoveryLocalServer) {
                    serverSocket = null
                }
                Log.i(tag, "startServer  end.")
            }
        }.start()
    }

    fun stopServer() {
        // running is cleared before closing, so the loop does not carry on after accept returns or
        // throws.
        running = false
        synchronized(this) {
            serverSocket?.close()
        }
    }

    class ResponseWriter(private val socket: LocalSocket?, private val server: DiscoveryLocalServer) : Thread() {

        override fun run() {
            try {
                // No request is read. The client receives the JSON and sees end of stream once
                // this side closes.
                val os = socket?.outputStream
                val devices = BluetoothDeviceDiscoveryService.getRecentDevices()
                var dataJson = GsonUtils.getGson().toJson(devices)
                Log.i(server.tag, "server <=== $dataJson start")
                os?.write(dataJson.toByteArray())
                Log.i(server.tag, "server <=== $dataJson end")
                os?.flush()

                os?.close()
            } catch (e: Exception) {
                Log.e(server.tag, "server write error " + e.message);
            } finally {
                try { socket?.close() } catch (e: Exception) { }
            }
            super.run()
        }
    }
}
