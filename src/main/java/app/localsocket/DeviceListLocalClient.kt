/*
 * Sends one text message to a local socket server. The companion call builds a client, whose init
 * connects and sets a 2-second timeout, then writes the string's bytes and closes the socket. A
 * failed connect is printed and ends the call, and write errors are only logged, so callers get no
 * result back.
 */
package app.localsocket

import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.util.Log

import java.io.IOException

class DeviceListLocalClient {
    private lateinit var socket: LocalSocket
    private val address: String = "com.zopudt.home.devicelist"
    private val tag: String = "HomeDeviceListLocalClient"
    private val bufferSize: Int = 1024 * 416

    companion object {
        /**
         * Serializes concurrent senders, so each message travels on its own connection in turn.
         */
        @Synchronized
        fun sendContent(contentSend: String) {
            val client = try {
                DeviceListLocalClient()
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            client.sendContent(contentSend)
            try {
                client.socket.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    init {
        socket = LocalSocket()
        try {
            socket.connect(LocalSocketAddress(address));
            socket.soTimeout = 2000
        } catch (e: IOException) {
            try {
                socket.close()
            } catch (ce: IOException) {
                ce.printStackTrace()
            }
            throw e
        }
    }

    /**
     * DeviceListLocalServer reads until end of stream, so the message is complete only once this
     * side closes its stream.
     */
    private fun sendContent(contentSend: String) {
        try {
            val delBuff = ByteArray(bufferSize)
            socket.soTimeout = 2000
            var os = socket.outputStream
            os.write(contentSend.toByteArray())
            os.flush()

            os.close()
        } catch (e: IOException) {
            Log.e(tag, "sendContent error $address IOException:" + e.message)
        }
    }


}
