/*
 * Dialog button listener that, on a positive click, opens the system Wi-Fi settings screen through
 * the owning window; any other click is ignored.
 */
package com.teltenex.camera.wifi.view;

import android.content.Intent;
import android.provider.Settings;

import dialog.DialogCallbacks;

public final class WifiSettingsDialogListener implements DialogCallbacks.DialogButtonListener {
    public final ConnectWifiDeviceWindow window;

    public WifiSettingsDialogListener(ConnectWifiDeviceWindow bindWifiWindow) {
        this.window = bindWifiWindow;
    }

    @Override
    public final void onDialogButtonClick(int id, boolean isPositiveClick) {
        if (isPositiveClick) {
            window.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }
}
