// Stands in for the phone's camera (a device) that the QR scanner reads frames from.
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scanner's camera. The phone camera is a device, so this stand-in hands out the picture in an
 * image file as every preview frame: the path comes from the scan screen's intent extra
 * {@link #EXTRA_FRAME_PATH} or is set on {@link #framePath} (a test puts a QR code image there).
 * Without a path no frame is given and the scanner keeps waiting.
 */
public final class CameraManager {
    /** Intent extra of the scan screen: path of the image file given as the camera's frames. */
    public static final String EXTRA_FRAME_PATH = "CAMERA_FRAME_PATH";

    /** The one manager, made by the scan screen with the application context. */
    public static CameraManager instance;

    public final Context context;
    /** Image file handed out as the preview frame; null gives no frame. */
    public volatile String framePath;
    private volatile boolean open;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera on the preview surface. The stand-in has no camera to open and draws
     * nothing on the surface.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public void closeDriver() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * One preview frame: the image file decoded, or null while the camera is closed, no path is
     * set or the file is no image.
     */
    public Bitmap requestPreviewFrame() {
        String path = framePath;
        if (!open || path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
