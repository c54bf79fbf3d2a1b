/*
 * Keeps one BluetoothGatt per device address so that bound clients can connect to several BLE
 * devices, write to their characteristics and receive their notifications, with outcomes announced
 * as EventBus posts tagged by strings rather than as return values. A client binds, gets the
 * service through LocalBinder and must call initialize() first, or connect2 and disconnect return
 * early for lack of an adapter. connect2 opens a GATT link and stores it in gattConnections. The
 * shared GattCallback then waits one second before discovering services, enables notifications on
 * the control characteristic, and 300 ms later posts BLE_CONNECTED with the address. Control
 * notifications are posted as BleNotification under BLUETOOTH_UUID, and a disconnect drops the map
 * entry and posts DISCONNECTED. connect2, disconnect and the disconnect callback all lock the
 * service itself while changing the map, and unbinding closes and clears every stored connection.
 */
package zuo.biao.library.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;


import com.blankj.utilcode.util.ConvertUtils;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import zuo.biao.library.util.BLEConfig;
import zuo.biao.library.util.ZLog;

/**
 * 后台服务，发现蓝牙
 */
public class BluetoothLeService extends Service {
    public String logTag = "====BLE====";

    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;

    /**
     * Keyed by device address as passed to connect2; an entry is added as soon as a link is
     * requested, not when it comes up, and is removed by disconnect, the disconnected callback or
     * unbinding.
     */
    public HashMap<String, BluetoothGatt> gattConnections = new HashMap<>();//一个地址对应一个gatt device

    public static final int DEFAULT_STATE = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * One callback instance is shared by every connection, so its methods tell devices apart only
     * by gatt.getDevice().getAddress().
     */
    public final GattCallback gattCallback = new GattCallback();

    public final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the in-process binder; clients call getService() on it to reach this instance
        // directly.
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After using a given device, you should make sure that BluetoothGatt.close() is called
        // such that resources are cleaned up properly. In this particular example, close() is
        // invoked when the UI is disconnected from the Service.
        if (gattConnections != null) {
            // Closes each stored client before the map is cleared; a null entry or a failing close
            // is swallowed so the remaining clients still get closed.
            for (String address : gattConnections.keySet()) {
                try {
                    gattConnections.get(address).close();
                } catch (Exception ignored) {
                }
            }
        }
        if (gattConnections != null) {
            gattConnections.clear();
        }
        return super.onUnbind(intent);
    }

    /**
     * 蓝牙连接回调
     */
    private final class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Attempts to discover services after successful connection.
                Log.i(logTag, "Connected to GATT server.");
                // Service discovery starts one second after the link comes up, on an RxJava timer
                // thread rather than inside the callback itself.
                Flowable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        boolean res = gatt.discoverServices();
                        Log.i(logTag, "Attempting to start service discovery:" +
                                res + "   " + gatt.getDevice().getAddress());
                    }
                });
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The address is read first because it keys both the map removal and the
                // DISCONNECTED event.
                String foundDeviceAddress = gatt.getDevice().getAddress();
                // Locks on the service object, the same monitor held by connect2 and disconnect,
                // so none of them changes the map while this block runs.
                synchronized (BluetoothLeService.this) {
                    ZLog.e(logTag, "===断开连接： " + gattConnections.containsKey(foundDeviceAddress) + "" + status);
                    if (gattConnections.get(foundDeviceAddress) != null) {
                        gattConnections.get(foundDeviceAddress).close();
                        gattConnections.remove(foundDeviceAddress);
                    }
                }
                // Also closes the callback's own gatt, which covers a connection that disconnect()
                // has already taken out of the map.
                gatt.close();
                EventBus.getDefault().post(foundDeviceAddress, "DISCONNECTED");
            }
        }

        //获取service、characteristic

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            // Only a successful discovery goes on to enable notifications and post BLE_CONNECTED;
            // any other status is just logged.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                ZLog.d(logTag, "onServicesDiscovered");

                // 激活控制通道的 notification
                setCharacteristicNotification(gatt.getDevice().getAddress(), true);

                // BLE_CONNECTED is posted 300 ms after the notification descriptor write was
                // issued, without waiting for onDescriptorWrite to confirm it.
                Flowable.timer(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.i(logTag, "onServicesDiscovered => post delay");
                        EventBus.getDefault().post(gatt.getDevice().getAddress(), "BLE_CONNECTED");
                    }
                });
            } else {
                Log.i(logTag, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(logTag, "onCharacteristicRead " + Arrays.toString(characteristic.getValue()));
                String address = gatt.getDevice().getAddress();
                String uuid = characteristic.getUuid().toString();
                byte[] data = characteristic.getValue();
                if (BLEConfig.CONTROL_NOTIFY_UUID.equals(uuid)) {

                }
            }
        }

        //通信好用这个，notification同样也可用这个

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            // An empty payload turns into an empty hex string and is dropped; the hex text is used
            // only for that test.
            byte[] data = characteristic.getValue();
            Log.i(logTag, data.toString());
            String hexString = ConvertUtils.bytes2HexString(data);
            if (!TextUtils.isEmpty(hexString)) {
                String foundDeviceAddress = gatt.getDevice().getAddress();
                String uuid = characteristic.getUuid().toString();
                // Only changes from the characteristic whose UUID text equals
                // BLEConfig.CONTROL_NOTIFY_UUID are posted, wrapped with address and UUID;
                // UUID.toString() yields lowercase hex, so the config value must match in that
                // form.
                BleNotification resp = new BleNotification(foundDeviceAddress, uuid, data);
                if (BLEConfig.CONTROL_NOTIFY_UUID.equals(uuid)) {
                    ZLog.d(logTag, "CONTROL_NOTIFY_UUID onCharacteristicChanged");
                    EventBus.getDefault().post(resp, "BLUETOOTH_UUID");
                }
            }

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            Log.i(logTag, "Characteristic sent.");

            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(logTag, "GATT_SUCCESS " + "onCharacteristicWrite success.");

                // After a successful write, ACTIVATE_NOTIFICATION is posted with the address 300
                // ms later; the failure statuses are only logged.
                Flowable.timer(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.i(logTag, "post EventTag.ACTIVATE_NOTIFICATION");
                        EventBus.getDefault().post(gatt.getDevice().getAddress(), "ACTIVATE_NOTIFICATION");
                    }
                });
            } else if (status == BluetoothGatt.GATT_FAILURE) {
                ZLog.e(logTag, "GATT_FAILURE");
            } else if (status == BluetoothGatt.GATT_WRITE_NOT_PERMITTED) {
                ZLog.e(logTag, "GATT_WRITE_NOT_PERMITTED");
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            Log.i(logTag, "onDescriptorWrite---" + Arrays.toString(descriptor.getValue()));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            Log.i(logTag, "rssi = " + rssi);
        }
    }

    /**
     * 连接蓝牙
     */
    public synchronized void connect2(String address) {
        // Needs initialize() to have set the adapter; a null address is rejected before any map
        // lookup.
        if (bluetoothAdapter == null || address == null) {
            Log.i(logTag, "BluetoothAdapter not initialized or unspecified address.");
            return;
        }
        Log.i(logTag, address);

        // Previously connected device.  Try to reconnect.
        if (gattConnections.containsKey(address)) {
            // An address that already has a stored client reconnects through it instead of opening
            // a second one.
            if (gattConnections.get(address) != null) {
                Log.i(logTag, "Trying to use an existing mBluetoothGatt for connection.");
                if (gattConnections.get(address).connect()) {
                    return;
                } else {
                    return;
                }
            }

        }

        BluetoothDevice device = null;
        try {
            // getRemoteDevice throws on a string that is not a valid Bluetooth address; the
            // exception is logged and the null device ends the call.
            device = bluetoothAdapter.getRemoteDevice(address);
        } catch (Exception exception) {
            Log.i(logTag, exception.getMessage());
        }

        if (device == null) {
            Log.i(logTag, "Device not found.  Unable to connect.");
            return;
        }
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        BluetoothGatt gatt = device.connectGatt(this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);

        // The link was opened with autoConnect false and LE transport, so it is tried once
        // directly; the client is stored before it connects, so callbacks and later calls can find
        // it by address.
        if (!gattConnections.containsKey(address)) {
            gattConnections.put(address, gatt);
            Log.i(logTag, "添加成功------" + address);
        }

        Log.i(logTag, "Trying to create a new connection.");
    }

    /**
     * 关闭状态机
     */
    public synchronized void disconnect(String foundDeviceAddress) {

        if (bluetoothAdapter == null) {
            Log.i(logTag, "BluetoothAdapter not initialized");
            return;
        }
        Log.i(logTag, foundDeviceAddress);
        BluetoothGatt bluetoothGatt = gattConnections.get(foundDeviceAddress);
        // An address with no client, or with a null entry, is removed and nothing else happens, so
        // no event is posted.
        if (bluetoothGatt == null) {
            gattConnections.remove(foundDeviceAddress);
            Log.i(logTag, "BluetoothAdapter  do not contain device");
            return;
        }

        // Removing the entry before disconnect() makes isConnected report false at once, and the
        // later disconnected callback, finding no entry, just closes its own gatt and posts
        // DISCONNECTED.
        gattConnections.remove(foundDeviceAddress);
        // 通知停止搜索 device
        EventBus.getDefault().post(foundDeviceAddress, "STOP_SEARCH_BLE");

        bluetoothGatt.disconnect();
    }

    public boolean isConnected(String address) {
        // True as soon as connect2 has stored a non-null client, even before the link is actually
        // up.
        return gattConnections.containsKey(address) && gattConnections.get(address) != null;
    }

    // 写入特征值
    public void writeCharacteristicValue(String address, String serviceUUID, String uuid, byte[] value) {
        // A missing client, service or characteristic each posts BLE_WRITE_FAIL with the address
        // and returns without writing.
        BluetoothGatt bluetoothGatt = gattConnections.get(address);
        ZLog.d(logTag, "write char svr:" + serviceUUID + " char uuid=" + uuid + " value=" + value.toString());
        if (bluetoothGatt == null) {
            EventBus.getDefault().post(address, "BLE_WRITE_FAIL");
            ZLog.e(logTag, "device not connect when writeCharateristicValue");
            return;
        }

        BluetoothGattService gs = bluetoothGatt.getService(UUID.fromString(serviceUUID));
        if (gs == null) {
            EventBus.getDefault().post(address, "BLE_WRITE_FAIL");
            ZLog.e(logTag, "no service");
            return;
        }

        BluetoothGattCharacteristic cs = gs.getCharacteristic(UUID.fromString(uuid));
        if (cs == null) {
            EventBus.getDefault().post(address, "BLE_WRITE_FAIL");
            ZLog.e(logTag, "no gatt char");
            return;
        }

        // Writes without waiting for an acknowledgement from the peripheral; a false return means
        // the stack did not start the write, and that is reported as BLE_WRITE_FAIL too.
        cs.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        cs.setValue(value);
        boolean result = bluetoothGatt.writeCharacteristic(cs);

        if (!result) {
            ZLog.e(logTag, "writeCharacteristic result=" + result);
            // 写入失败
            EventBus.getDefault().post(address, "BLE_WRITE_FAIL");
        } else {
            ZLog.d(logTag, "writeCharacteristic result=" + result);
        }
    }


    // 设置结果回调
    private void setCharacteristicNotification(String address, boolean enabled) {
        // Needs the address's client to be in gattConnections already, as connect2 stores it
        // before discovery.
        if (bluetoothAdapter == null || gattConnections.get(address) == null) {
            ZLog.e(logTag, "BluetoothAdapter not initialized");
            return;
        }
        Log.i(logTag, "setCharacteristicNotification------Start");

        BluetoothGatt mBluetoothGatt = gattConnections.get(address);
        // A missing service, characteristic or descriptor yields null, and the resulting exception
        // is caught and logged inside the try, leaving notifications off.
        BluetoothGattService gattService = mBluetoothGatt.getService(UUID.fromString(BLEConfig.SVR_UUID));
        try {
            BluetoothGattCharacteristic gattChar = gattService.getCharacteristic(UUID.fromString(BLEConfig.CONTROL_UUID));
            // This enables delivery only on the local side; writing the descriptor with the enable
            // value asks the peripheral to start sending.
            mBluetoothGatt.setCharacteristicNotification(gattChar, enabled);
            BluetoothGattDescriptor descriptor = gattChar.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        } catch (Exception ignored) {
            ZLog.e(logTag, ignored.getMessage());
        }
    }

    /**
     * Takes the Bluetooth adapter; false when the device has no Bluetooth.
     */
    public boolean initialize() {
        // The manager is looked up once and reused, while the adapter is fetched again on every
        // call.
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(logTag, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(logTag, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * Hands out the service object itself, so it serves only clients bound from the same process.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }
}
