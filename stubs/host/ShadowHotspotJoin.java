// Stands in for the phone's WiFi joining a network the app asks for by name (a part of the host), on Robolectric's ConnectivityManager.
package host;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

import radio.NearbyBle;

/**
 * Robolectric's ConnectivityManager, which also answers a request for a WiFi network by name
 * (WifiNetworkSpecifier) as the system does once it has tried: the phone's WiFi network is
 * available when the name is the hotspot of a camera nearby that is up and the camera behind it
 * (the camera.url setting) answers; otherwise the network is unavailable.
 */
@Implements(ConnectivityManager.class)
public class ShadowHotspotJoin extends ShadowConnectivityManager {

    @Implementation
    @Override
    protected void requestNetwork(NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        super.requestNetwork(request, callback);
        if (!(request.getNetworkSpecifier() instanceof WifiNetworkSpecifier)) {
            return;
        }
        String ssid = ((WifiNetworkSpecifier) request.getNetworkSpecifier()).ssidPatternMatcher.getPath();
        boolean joined = NearbyBle.hotspotUp(ssid) && reachable(System.getProperty("camera.url"));
        Network wifi = null;
        for (Network network : getAllNetworks()) {
            if (getNetworkInfo(network).getType() == ConnectivityManager.TYPE_WIFI) {
                wifi = network;
            }
        }
        Network joinedNetwork = wifi;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (joined) {
                callback.onAvailable(joinedNetwork);
            } else {
                callback.onUnavailable();
            }
        });
    }

    private static boolean reachable(String url) {
        if (url == null) {
            return false;
        }
        URI uri = URI.create(url);
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 1000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
