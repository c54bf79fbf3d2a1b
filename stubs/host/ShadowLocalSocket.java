// Stands in for android.net.LocalSocket (a part of the host: Robolectric does not implement local sockets).
package host;

import android.net.Credentials;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Process;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A local stream socket that connects to a {@link ShadowLocalServerSocket} of this process by its
 * name. Closing either stream closes the socket, as on Android.
 */
@Implements(LocalSocket.class)
public class ShadowLocalSocket {
    Socket socket;

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        Integer port = ShadowLocalServerSocket.port(endpoint.getName());
        if (port == null) {
            throw new IOException("Connection refused");
        }
        socket = new Socket(InetAddress.getLoopbackAddress(), port);
    }

    @Implementation
    protected void setSoTimeout(int millis) throws IOException {
        connected().setSoTimeout(millis);
    }

    @Implementation
    protected InputStream getInputStream() throws IOException {
        return connected().getInputStream();
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        return connected().getOutputStream();
    }

    /** Both ends are in this process, so the peer is this process. */
    @Implementation
    protected Credentials getPeerCredentials() throws IOException {
        connected();
        return new Credentials(Process.myPid(), Process.myUid(), Process.myUid());
    }

    @Implementation
    protected void close() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }

    private Socket connected() throws IOException {
        if (socket == null) {
            throw new IOException("socket not connected");
        }
        return socket;
    }
}
