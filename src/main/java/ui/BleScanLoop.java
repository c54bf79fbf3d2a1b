/*
 * Background loop that runs every two seconds while the home screen's scanning flag is set. Each
 * round reads a JSON report of nearby devices from a local client and keeps the signal value of
 * each device the app data manager knows. It stores those values in the activity's map, hands that
 * same map to the device adapter, and posts a BLE_SCAN_RESULT event so listeners can refresh.
 */
package ui;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.teltenex.camera.activity.HomeActivity;

import java.util.Iterator;
import java.util.Map;

import org.simple.eventbus.EventBus;

import app.city.AppDataManager;

import zuo.biao.library.util.ZLog;

/**
 * run ends only when the thread is interrupted; every other Exception in a round is caught.
 */
public final class BleScanLoop implements Runnable {
    public final HomeActivity activity;

    public BleScanLoop(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Gson gson;
        String signalsKey = "signals";
        String tag = "HomeActivity";
        // every 2 seconds, while scanning is on, collect the signal strength of known devices
        while (true) {
            try {
                // The flag is checked on every round, so while it is off the loop only sleeps;
                // clearing it pauses the work without ending the thread.
                if (activity.bleScanActive) {
                    try {
                        // A new instance is made each round, and close() runs after readContent() even when readContent()
                        // failed.
                        app.localsocket.DiscoveryLocalClient bleScanner2 = new app.localsocket.DiscoveryLocalClient();

                        String scanResult;
                        try {
                            scanResult = bleScanner2.readContent();
                            // result is json
                        } catch (Exception ex) {
                            ZLog.e(tag, "searchBleDeviceThread ex:" + ex.getMessage());
                            // A failed read becomes an empty result, which the empty check below
                            // turns into a round with no update.
                            scanResult = "";
                        }
                        bleScanner2.close();

                        Map<String, Map<String, Object>> scanResultMap = null;
                        if (!StringUtils.isEmpty(scanResult)) {
                            try {
                                gson = new Gson();
                                // Gson reads into a raw Map, so JSON numbers arrive as Double;
                                // that is why the signal value is cast to Double and truncated
                                // with intValue, e.g. -67.0 becomes -67.
                                scanResultMap = (Map<String, Map<String, Object>>) gson.fromJson(scanResult, Map.class);
                            } catch (Exception ex) {
                                ZLog.e(tag, ex.getMessage());
                            }
                        }

                        if (scanResultMap != null) {
                            Iterator<Map.Entry<String, Map<String, Object>>> iterator = scanResultMap.entrySet().iterator();
                            // The map is emptied only after a report has parsed, so devices
                            // missing from the new report drop out, while a failed round keeps the
                            // previous values.
                            activity.deviceMenuStates.clear();
                            while (iterator.hasNext()) {
                                Map.Entry<String, Map<String, Object>> next = iterator.next();
                                if (AppDataManager.getInstance().getWifiDeviceById(next.getKey().toString()) != null) {
                                    try {
                                        int intValue = ((Double) next.getValue().get(signalsKey)).intValue();
                                        activity.deviceMenuStates.put(next.getKey().toString(), intValue);
                                    } catch (Exception ex) {
                                        ZLog.e(tag, "ex:" + ex.getMessage());
                                    }
                                }
                            }

                            activity.deviceAdapter.rssiByMac = activity.deviceMenuStates;
                            EventBus.getDefault().post("", "BLE_SCAN_RESULT");
                        }
                    } catch (Exception ex) {
                        ZLog.e(tag, "ex:" + ex);
                    }
                }
                Thread.sleep(2000L);
            } catch (InterruptedException ex) {
                // an interrupted pause ends the loop
                Thread.currentThread().interrupt();
                return;
            } catch (Exception ex) {
                // any other failure only starts the next round early
            }
        }
    }
}
