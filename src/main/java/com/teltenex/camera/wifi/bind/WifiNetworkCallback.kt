/*
 * Tracks the requested Wi-Fi network through ConnectivityManager callbacks. When the network
 * becomes available, the whole process is bound to it so that later sockets use that network, and
 * the config is notified. When it is lost or unavailable, the callback is unregistered,
 * TrailerConnector.networkCallback is cleared, and on loss the process binding is also released.
 * The remaining callbacks only log.
 */
package com.teltenex.camera.wifi.bind

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import zuo.biao.library.util.ZLog

class WifiNetworkCallback(
    private val connector: TrailerConnector
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        ZLog.i("TSS","Wi-Fi: Connect WIFI Available")
        connector.connectivityManager?.bindProcessToNetwork(network)
        connector.config!!.onWifiAvailable(network)
        connector.cancelTimeout()
    }

    override fun onLost(network: Network) {
        // Loss is handled only while the connector still holds a ConnectivityManager, since the
        // unbind and the unregister both go through it.
        if (connector.connectivityManager != null) {
            ZLog.i("TSS","Wi-Fi: Connect WIFI onLost")
            connector.cancelTimeout()
            connector.connectivityManager?.bindProcessToNetwork(null)

            connector.connectivityManager?.unregisterNetworkCallback(this)
            TrailerConnector.networkCallback = null
        }
        super.onLost(network)
    }

    override fun onUnavailable() {
        ZLog.i("TSS","Wi-Fi: Connect WIFI Unavailable")
        connector.cancelTimeout()

        connector.connectivityManager?.unregisterNetworkCallback(this)
        TrailerConnector.networkCallback = null

        // Unlike in onAvailable, the config is told only after the callback has been unregistered.
        connector.config!!.onWifiUnavailable()
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties)
        ZLog.i("TSS","Wi-Fi: Connect WIFI onLinkPropertiesChanged $linkProperties.")
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        super.onBlockedStatusChanged(network, blocked)
        ZLog.i("TSS","Wi-Fi: Connect WIFI onBlockedStatusChanged")
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        ZLog.i("TSS","Wi-Fi: Connect WIFI onCapabilitiesChanged:$networkCapabilities")
    }

}
