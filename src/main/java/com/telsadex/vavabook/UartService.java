/*
 * Holds one GATT connection at a time behind a bound service. connect stores the BluetoothGatt.
 * The callback then runs the stages in order: a confirmed connection starts service discovery,
 * discovery turns on TX notifications, and each notification becomes a data broadcast.
 * mBluetoothGatt is the state shared by connect, disconnect, close and writeRXCharacteristic;
 * close clears it, so writing needs a connect made after the last close or unbind.
 */
package com.telsadex.vavabook;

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
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.util.UUID;

/**
 * The Bluetooth LE link to the board, a Nordic-UART-style GATT service:
 *   service 6e400001-b5a3-f393-e0a9-e50e24dcca9e,
 *   RX 6e400002-b5a3-f393-e0a9-e50e24dcca9e: the board receives what writeRXCharacteristic writes,
 *   TX 6e400003-b5a3-f393-e0a9-e50e24dcca9e: the board notifies what it sends.
 * Bind it (LocalBinder), call initialize() and then connect(address). What happens is handed to
 * the app as local broadcasts (LocalBroadcastManager) with these actions:
 *   ACTION_GATT_CONNECTED, ACTION_GATT_DISCONNECTED,
 *   ACTION_GATT_SERVICES_DISCOVERED (the UART service was found and TX notifications are on),
 *   ACTION_DATA_AVAILABLE (the bytes the board sent are in EXTRA_DATA).
 */
public class UartService extends Service {
    private final static String TAG = UartService.class.getSimpleName();

    public final static String ACTION_GATT_CONNECTED = "com.telsadex.vavabook.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.telsadex.vavabook.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.telsadex.vavabook.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE = "com.telsadex.vavabook.ACTION_DATA_AVAILABLE";
    public final static String EXTRA_DATA = "com.telsadex.vavabook.EXTRA_DATA";

    public static final UUID RX_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    // Client Characteristic Configuration descriptor: writing it switches notifications on.
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;

    /**
     * A connection reaches the data stage only by passing through each method here in turn.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.i(TAG, "Connected to GATT server.");
                broadcastUpdate(ACTION_GATT_CONNECTED);
                // Discovery is requested only once the link is up, and its result arrives in
                // onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.i(TAG, "Disconnected from GATT server.");
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService rxService = gatt.getService(RX_SERVICE_UUID);
            // A failed discovery and a board without the UART service both end here with no
            // broadcast, so listeners never hear ACTION_GATT_SERVICES_DISCOVERED.
            if (status != BluetoothGatt.GATT_SUCCESS || rxService == null) {
                Log.w(TAG, "UART service not found: " + status);
                return;
            }
            BluetoothGattCharacteristic txChar = rxService.getCharacteristic(TX_CHAR_UUID);
            // This only routes incoming notifications to this callback; the board starts sending
            // them after the CCCD write below.
            gatt.setCharacteristicNotification(txChar, true);
            BluetoothGattDescriptor descriptor = txChar.getDescriptor(CCCD);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);

            // writeDescriptor only queues the write and onDescriptorWrite is not overridden, so
            // this broadcast does not mean the write has finished.
            broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
        }

        // Only TX has notifications switched on, so every change is the board's data. Android 13+
        // calls the three-argument form, which calls this one.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Intent intent = new Intent(ACTION_DATA_AVAILABLE);
            // The extra holds the raw bytes of the notification, with no decoding.
            intent.putExtra(EXTRA_DATA, characteristic.getValue());
            LocalBroadcastManager.getInstance(UartService.this).sendBroadcast(intent);
        }
    };

    private void broadcastUpdate(String action) {
        // Local broadcasts reach only receivers registered in this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }

    public class LocalBinder extends Binder {
        UartService getService() {
            // Bound clients receive the service object itself and call its methods directly.
            return UartService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding always closes the connection, so no GATT link outlives the last client.
        close();
        return super.onUnbind(intent);
    }

    /**
     * Gets the Bluetooth adapter. Returns false when the device has none.
     */
    public boolean initialize() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on a device without Bluetooth.
        mBluetoothAdapter = bluetoothManager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /**
     * Starts connecting to the board at address. The result comes as ACTION_GATT_CONNECTED, then
     * ACTION_GATT_SERVICES_DISCOVERED.
     */
    public boolean connect(String address) {
        // initialize must have returned true first, because mBluetoothAdapter is null otherwise;
        // getRemoteDevice throws IllegalArgumentException for a malformed address.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // autoConnect false connects directly now rather than waiting in the background for the
        // device to come into range.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        Log.d(TAG, "Trying to create a new connection.");
        // true only means the attempt has started; success is reported by broadcast.
        return mBluetoothGatt != null;
    }

    /**
     * Drops the connection; ACTION_GATT_DISCONNECTED follows. Does nothing when never connected.
     */
    public void disconnect() {
        // mBluetoothGatt is kept after disconnecting, so close is still needed to release it.
        if (mBluetoothGatt != null)
            mBluetoothGatt.disconnect();
    }

    /**
     * Releases the connection's resources; connect must be called again afterwards.
     */
    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            // Clearing the field makes later close and disconnect calls do nothing.
            mBluetoothGatt = null;
        }
    }

    /**
     * Sends value to the board's RX characteristic. Before the UART service is discovered
     * nothing is sent.
     */
    public void writeRXCharacteristic(byte[] value) {
        // mBluetoothGatt must be set by connect; getService returns null until discovery has
        // completed.
        BluetoothGattService rxService = mBluetoothGatt.getService(RX_SERVICE_UUID);
        if (rxService == null) {
            Log.w(TAG, "Rx service not found!");
            return;
        }
        BluetoothGattCharacteristic rxChar = rxService.getCharacteristic(RX_CHAR_UUID);
        rxChar.setValue(value);
        // The write completes asynchronously, and onCharacteristicWrite is not overridden, so its
        // completion is not reported.
        mBluetoothGatt.writeCharacteristic(rxChar);
    }
}
