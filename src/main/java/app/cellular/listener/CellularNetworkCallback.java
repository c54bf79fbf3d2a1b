/*
 * Callback for a cellular network request: a network that becomes available is published through
 * the static NetworkManager.cellularNetwork field for the rest of the app, while loss and
 * unavailability are only logged.
 */
package app.cellular.listener;

import android.net.ConnectivityManager;
import android.net.Network;

import app.city.NetworkManager;

import com.teltenex.camera.cellular.activity.CellularTabActivity;

import zuo.biao.library.util.ZLog;

public final class CellularNetworkCallback extends ConnectivityManager.NetworkCallback{
    public final CellularTabActivity activity;

    public CellularNetworkCallback(CellularTabActivity  activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network1) {
        super.onAvailable(network1);
        // Logged before the assignment, so the line shows both the incoming network and the
        // previous value.
        ZLog.i("network requestCellular onAvailable:" + network1 +" cellularNetwork:"+NetworkManager.cellularNetwork);
        NetworkManager.cellularNetwork = network1;
        ZLog.d("===> cellular change to :"+network1);
        // Called after the field is updated; its return value is not used here.
        NetworkManager.getInstance();
    }

    @Override
    public void onLost(Network network1) {
        ZLog.e("requestCellular onLost:" + network1);
    }
    @Override
    public void onUnavailable() {
        super.onUnavailable();
        ZLog.e("requestCellular onUnavailable");
    }
}
