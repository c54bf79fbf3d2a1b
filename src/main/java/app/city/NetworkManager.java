/*
 * Holds process-wide network state for reaching the camera. This includes static Network handles,
 * the Bluetooth LE service with its device address, and one lazily created instance that keeps the
 * Application context. Static checks decide whether the phone has an address on the camera's
 * 192.168.8.x network and whether the saved wifi device matches the current device by Bluetooth
 * MAC. Instance methods bind the whole process to deviceWifiNetwork or drop the wifi link.
 * deviceWifiNetwork is read but never assigned in this class. DeviceApi reads it and
 * isCurrentWifiDeviceConnected() before talking to the camera.
 */
package app.city;

import android.app.Application;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.blankj.utilcode.util.StringUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.model.Device;
import zuo.biao.library.service.BluetoothLeService;
import zuo.biao.library.util.ZLog;

public final class NetworkManager {
    /**
     * Records the network the process was last bound to by the switch methods.
     */
    public static Network currentNetwork;
    public static Network cellularNetwork;
    /**
     * Null means no camera network is known. Both switch methods then do nothing, and
     * DeviceApi.downloadFile checks it too.
     */
    public static Network deviceWifiNetwork;

    public static BluetoothLeService sBluetoothLeService;

    public Context context;

    public static String currentDeviceAddress;
    public static ScanCallback scanCallback;
    public static List<Long> scanBleTimes = new ArrayList<Long>();
    public static NetworkManager instance;

    /**
     * context must be non-null before disconnectWifi runs below API 29 or a switch method runs.
     * The switch methods catch the resulting failure and only log it.
     */
    public NetworkManager(Application application) {
        if(application==null)
            context =null;
        else
            context = application;
    }


    /**
     * @return the shared NetworkManager
     */
    public static NetworkManager getInstance() {
        // The first call builds the instance from BaseApplication.instance. Later calls return the
        // same object.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager(BaseApplication.instance);
                }
            }

        }
        return instance;
    }


    public final boolean disconnectWifi() {

        // The Bluetooth LE link is dropped first, on every Android version, when it is connected.
        if (sBluetoothLeService!=null && sBluetoothLeService.isConnected(currentDeviceAddress))
            sBluetoothLeService.disconnect(currentDeviceAddress);

        // From API 29, WifiManager is not used. Only the saved wifi device is cleared, and the
        // method reports true.
        if (Build.VERSION.SDK_INT >= 29) {
            ZLog.i(NetworkManager.class.getSimpleName(), "disconnect wifi android Q");
            AppDataManager.getInstance().saveCurrentWifiDevice(null);
            return true;
        }

        WifiManager wm = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        if ((wm != null) && (wm.isWifiEnabled())) {
            // The current network id is disabled, then the link is dropped, and the result of
            // disconnect() is returned. If Wi-Fi is off, the saved device stays set and false is
            // returned.
            wm.disableNetwork(wm.getConnectionInfo().getNetworkId());
            AppDataManager.getInstance().saveCurrentWifiDevice(null);
            ZLog.i(NetworkManager.class.getSimpleName(), "Wifi is disconnected");
            return wm.disconnect();
        } else {
            ZLog.i(NetworkManager.class.getSimpleName(), "Wifi is disconnect fail");
            return false;
        }

    }

    /**
     * Returns this phone's IPv4 address on the camera's 192.168.8.x network, or an empty string.
     */
    public static String getDeviceWifiIpAddress() {
        try {
            // getNetworkInterfaces() may return null, hence the null check. The first non-loopback
            // IPv4 address containing 192.168.8. on any interface is returned.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address
                            && inetAddress.getHostAddress().toString().contains("192.168.8.") ) {
                            return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            // A socket error is only printed, and the method falls through to return the empty
            // string.
            ex.printStackTrace();
        }
        return "";
    }


    /**
     * The phone's address on the camera's 192.168.8.x network, or an empty string.
     */
    public static String getLocalDeviceIp() {
        return getDeviceWifiIpAddress();
    }

    /**
     * True when this phone holds an address on the camera's 192.168.8.x network, or when the
     * camera's address is served by a stand-in (ApiClient's camera setting), which the app then
     * reaches from any network.
     */
    public static boolean isOnCameraNetwork() {
        // getDeviceWifiIpAddress() returns either "" or a matching address, so the first test is
        // true exactly when such an address was found.
        return getDeviceWifiIpAddress().contains("192.168.8") || ApiClient.isCameraRedirected();
    }

    public final void switchToDeviceWifiNetwork() {
        try {
            if (deviceWifiNetwork != null) {
                ConnectivityManager dctivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // bindProcessToNetwork sends the process's new sockets over the camera network. If
                // it throws, currentNetwork is left unchanged and the error is only logged.
                dctivityManager.bindProcessToNetwork(deviceWifiNetwork);
                NetworkManager.currentNetwork = deviceWifiNetwork;
                ZLog.d("Switch to camera wifi network " + deviceWifiNetwork);
            }
        } catch (Exception e) {
            ZLog.d("tryToSwitchNetworkToCameraWifiNetwork " + e.getMessage());
        }
    }
    public static boolean isCurrentWifiDeviceConnected() {
        try {
            Device _d = AppDataManager.getInstance().getCurrentWifiDevice();
            Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
            // Both MACs must be non-empty and equal ignoring case, so "AA:BB" matches "aa:bb", and
            // the phone must be on the camera network. A null current device throws inside the try
            // and yields false.
            if (_d != null && !StringUtils.isEmpty(_d.getBleMac())
                    &&!StringUtils.isEmpty(currentDevice.getBleMac())
                    && _d.getBleMac().equalsIgnoreCase(currentDevice.getBleMac())
                    && isOnCameraNetwork() ) {
                ZLog.d( "isCurrentWifiDeviceOnConnectStatus ok");
                return true;
            } else {
                ZLog.d(  "isCurrentWifiDeviceOnConnectStatus nok _d:" + _d + " currentDevice:" + currentDevice);
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks whether the given device is the connected wifi device.
     *
     * @return true when it is connected over the camera network
     */
    public static boolean isWifiDeviceConnected(Device currentDevice) {
        try {
            Device _d = AppDataManager.getInstance().getCurrentWifiDevice();
            // Same test as isCurrentWifiDeviceConnected but against the given device. A null
            // argument throws inside the try and yields false.
            if (_d != null  &&!StringUtils.isEmpty(_d.getBleMac())
                    &&!StringUtils.isEmpty(currentDevice.getBleMac())
                    && _d.getBleMac().equalsIgnoreCase(currentDevice.getBleMac())
                    && isOnCameraNetwork() ) {
                ZLog.d( "isCurrentWifiDeviceOnConnectStatus ok");
                return true;
            } else {
                ZLog.d(  "isCurrentWifiDeviceOnConnectStatus nok _d:" + _d + " currentDevice:" + currentDevice);
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Same as switchToDeviceWifiNetwork(), but only when the current wifi device is connected.
     */
    public final void switchToDeviceWifiNetworkIfConnected() {
        try {
            // Nothing is bound, and currentNetwork keeps its value, unless the current wifi device
            // is connected and deviceWifiNetwork is known.
            if (isCurrentWifiDeviceConnected() && deviceWifiNetwork != null) {
                ConnectivityManager dctivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                dctivityManager.bindProcessToNetwork(deviceWifiNetwork);
                NetworkManager.currentNetwork = deviceWifiNetwork;
                ZLog.d("Switch to camera wifi network " + deviceWifiNetwork);
                
            } 
        } catch (Exception e) {
            ZLog.d("tryToSwitchNetworkToCameraWifiNetwork " + e.getMessage());
        }
    }




}
