// Stands in for android.net.LocalServerSocket (a part of the host: Robolectric does not implement local sockets).
package host;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * A local server socket bound to a name inside this process; {@link ShadowLocalSocket} connects to
 * it by that name. The stream underneath is a loopback TCP connection.
 */
@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {
    private static final Map<String, ServerSocket> bound = new ConcurrentHashMap<>();

    private String name;
    private ServerSocket server;

    @Implementation
    protected void __constructor__(String name) throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        if (bound.putIfAbsent(name, server) != null) {
            server.close();
            throw new IOException("Address already in use");
        }
        this.name = name;
        this.server = server;
    }

    /** The loopback port of the server bound to name, or null when none is. */
    static Integer port(String name) {
        ServerSocket server = bound.get(name);
        return server == null ? null : server.getLocalPort();
    }

    @Implementation
    protected LocalSocket accept() throws IOException {
        Socket accepted = server.accept();
        LocalSocket socket = new LocalSocket();
        ((ShadowLocalSocket) Shadow.extract(socket)).socket = accepted;
        return socket;
    }

    @Implementation
    protected void close() throws IOException {
        bound.remove(name, server);
        server.close();
    }
}
