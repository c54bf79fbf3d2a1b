package app.localsocket;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Client of {@link DiscoveryLocalServer}: connects to its local socket and reads the JSON of the
 * Bluetooth devices discovered lately, which the server writes and then closes.
 */
public class DiscoveryLocalClient {
    private final LocalSocket socket = new LocalSocket();
    private final String address = "com.zopudt.ble.discovery";
    private final String tag = "BluetoothDeviceDiscoveryLocalClient";

    public DiscoveryLocalClient() {
        try {
            socket.connect(new LocalSocketAddress(address));
            socket.setSoTimeout(2000);
        } catch (IOException e) {
            Log.e(tag, "connect error " + address + " IOException:" + e.getMessage());
        }
    }

    /**
     * Reads until the server closes its end; an unconnected socket throws.
     */
    public String readContent() throws IOException {
        InputStream is = socket.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            Log.e(tag, "close error " + e.getMessage());
        }
    }
}
