package dialog;

import android.content.Context;

import com.teltenex.trailcam.mobile.R;

/**
 * The current camera's menu: 0 rename and 1 share (each only when asked for), 2 unbind, 3 add a
 * camera, 4 diagnostics, 5 watermark settings (only when asked for).
 */
public class DeviceChooserDialog extends ItemsDialog {

    public final boolean showRename;
    public final boolean showShare;
    public final boolean showWatermarkSettings;

    public DeviceChooserDialog(Context context, boolean showRename, boolean showShare,
                               boolean showWatermarkSettings, DialogCallbacks.DialogButtonListener listener) {
        super(context, listener);
        this.showRename = showRename;
        this.showShare = showShare;
        this.showWatermarkSettings = showWatermarkSettings;
    }

    @Override
    void addItems() {
        if (showRename) {
            addItem(R.string.h3_device_rename, 0);
        }
        if (showShare) {
            addItem(R.string.h3_device_share, 1);
        }
        addItem(R.string.h3_device_unbind, 2);
        addItem(R.string.h3_device_add, 3);
        addItem(R.string.h3_device_diagnostics, 4);
        if (showWatermarkSettings) {
            addItem(R.string.h3_device_watermark, 5);
        }
    }
}
