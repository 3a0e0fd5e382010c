/*
 * Manages one Bluetooth LE GATT connection to the device at deviceAddress and reports its progress
 * to a BluetoothEventListener. connect() opens a new client or reuses the existing one, arms an
 * 8-second timeout and sets the state to connecting. The framework calls internalCallback, which
 * reposts each event 20 ms later on the main looper to gattCallback. gattCallback moves
 * connectionState along: once connected it starts service discovery with its own timeout; it
 * retries failed connections and discoveries using the shared retryCount; and it reports the
 * outcome through broadcastUpdate with a PairingError. Timeouts and the adapter being switched off
 * are injected into the same callbacks as invented status codes, so they go through the normal
 * retry and error paths. deviceAddress and callback must be set before connect(),
 * enableNotifications is meant for use after discovery, and disconnect() ends the instance.
 */
package ch.melrivel.blepairing;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import java.util.UUID;

import common.BluetoothEventListener;
import o.EventLogger;
import o.ScanHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Service for managing connection and data communication with a GATT server hosted on a
 * given Bluetooth LE device.
 */
public final class BluetoothLeService {

    /**
     * gattCallback increments the counter before comparing it with this limit. Failure counts of 1
     * and 2 lead to another attempt, and the third failure in a row reports an error, so each
     * phase gets at most three attempts.
     */
    static final int MAX_RETRY_COUNT = 3; // Number of retries
    /**
     * Milliseconds. It is added to SystemClock.uptimeMillis() for postAtTime, so time the device
     * spends in deep sleep does not count toward it.
     */
    private static final int GATT_TIMEOUT = 8000; // Timeout for GATT operations

    /**
     * Invented status codes, passed as the status argument into gattCallback. This lets a timeout
     * or a switched-off adapter follow the same branches as a real GATT result, while the later
     * checks can still tell them apart.
     */
    private static final int GATT_INTERNAL_TIMEOUT = 1048546;
    private static final int GATT_INTERNAL_BLUETOOTH_OFF = 1048545;

    /**
     * Turns a GATT status into the name of its constant, for diagnostics. Codes the switch does
     * not list fall through to their decimal text, so a status of 8 yields "8".
     */
    private static String gattStatusName(int status) {
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                /**
                 * A GATT operation completed successfully
                 */
                return "GATT_SUCCESS";

            case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                /**
                 * GATT read operation is not permitted
                 */
                return "GATT_READ_NOT_PERMITTED";

            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                /**
                 * GATT write operation is not permitted
                 */
                return "GATT_WRITE_NOT_PERMITTED";

            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                /**
                 * Insufficient authentication for a given operation
                 */
                return "GATT_INSUFFICIENT_AUTHENTICATION";

            case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                /**
                 * The given request is not supported
                 */
                return "GATT_REQUEST_NOT_SUPPORTED";

            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                /**
                 * Insufficient encryption for a given operation
                 */
                return "GATT_INSUFFICIENT_ENCRYPTION";

            case BluetoothGatt.GATT_INVALID_OFFSET:
                /**
                 * A read or write operation was requested with an invalid offset
                 */
                return "GATT_INVALID_OFFSET";

            case BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH:
                /**
                 * A write operation exceeds the maximum length of the attribute
                 */
                return "GATT_INVALID_ATTRIBUTE_LENGTH";

            case BluetoothGatt.GATT_CONNECTION_CONGESTED:
                /**
                 * A remote device connection is congested.
                 */
                return "GATT_CONNECTION_CONGESTED";

            case 129:
                /**
                 * Internal GATT error
                 */
                return "GATT_INTERNAL_ERROR";

            case BluetoothGatt.GATT_FAILURE:
                /**
                 * A GATT operation failed, errors other than the above
                 */
                return "GATT_FAILURE";

            case GATT_INTERNAL_TIMEOUT:
                /**
                 * Own code for timeouts
                 */
                return "GATT_INTERNAL_TIMEOUT";

            case GATT_INTERNAL_BLUETOOTH_OFF:
                /**
                 * Own code for when Bluetooth has been turned off
                 */
                return "GATT_INTERNAL_BLUETOOTH_OFF";
            // Covers every code not listed above, including vendor-specific ones.
            default:
                return Integer.toString(status);
        }
    }

    /**
     * The timeout runnables check this state, so a timeout that fires after the connection has
     * moved on does nothing. CONNECTING is set by connect(), DISCOVERING_SERVICE once the link is
     * up, CONNECTED after a successful discovery, ERROR once retries run out, and DISCONNECTED
     * after a disconnection has been handled.
     */
    enum ConnectionState {
        STATE_DISCONNECTED,
        STATE_CONNECTING,
        STATE_DISCOVERING_SERVICE,
        STATE_CONNECTED,
        STATE_DISCONNECTING,
        STATE_ERROR
    }

    /**
     * Events handed to the listener. START_CONNECTION is sent on every connect() call, including
     * each retry made by gattCallback.
     */
    public enum BluetoothEvent {
        ACTION_GATT_CONNECTED,
        ACTION_GATT_DISCONNECTED,
        ACTION_GATT_SERVICES_DISCOVERED,
        ACTION_DATA_AVAILABLE,
        ACTION_DATA_WRITTEN,
        ACTION_GATT_ERROR,
        CHARACTERISTIC_DESCRIPTOR_UPDATED,
        START_CONNECTION
    }

    /**
     * Starts as DISCONNECTED, so stateReceiver ignores the adapter turning off before the first
     * connect().
     */
    ConnectionState connectionState = ConnectionState.STATE_DISCONNECTED;
    /**
     * Shared by connection retries and discovery retries. It is reset to zero on a successful
     * connection, a successful discovery, once a disconnection has been handled, and in
     * disconnect().
     */
    int retryCount = 0;

    /**
     * May be null; broadcastUpdate then drops events silently.
     */
    BluetoothEventListener callback;

    /**
     * The current client handle. It is kept after the link drops, so connect() reconnects through
     * it, and only disconnect() clears it.
     */
    BluetoothGatt gatt;
    String deviceAddress;
    BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;

    /**
     * When the adapter reports STATE_OFF while a connection is in progress or up, a disconnection
     * carrying the bluetooth-off status is injected directly, without the 20 ms relay. During
     * connecting or discovery this retries if connect() succeeds, and otherwise reports
     * BTTurnedOff. In the connected state it only produces ACTION_GATT_DISCONNECTED.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The ERROR default means an intent without the extra never matches STATE_OFF.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_OFF) {
                    if (connectionState != ConnectionState.STATE_DISCONNECTED) {
                        // A newState of 0 equals BluetoothProfile.STATE_DISCONNECTED, so this call
                        // takes gattCallback's disconnection branch.
                        gattCallback.onConnectionStateChange(gatt, GATT_INTERNAL_BLUETOOTH_OFF, 0);
                    }
                }
            }
        }
    };
    private Context context;

    ScanHandler timeoutHandler;
    Handler handler;
    EventLogger logger;

    /**
     * Constructor
     * @param context  Context
     * @param logger Logger for the connection events
     * @throws RuntimeException Thrown when bluetooth cannot be initialized (no service, no adapter)
     */
    BluetoothLeService(Context context, EventLogger logger) throws RuntimeException {

        this.context = context;
        this.logger = logger;

        if (bluetoothManager == null) {
            // getSystemService returns null on hardware without Bluetooth. Throwing here means no
            // instance exists without a manager and an adapter.
            bluetoothManager = (BluetoothManager)this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                throw new RuntimeException("Unable to initialize BLE");
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            throw new RuntimeException("Unable to get BLE adapter");
        }

        // Both handlers run on the main looper but are kept apart so connect() can cancel stale
        // timeouts without dropping relayed GATT events that are still queued on handler.
        handler = new Handler(this.context.getMainLooper());
        timeoutHandler = new ScanHandler(this.context.getMainLooper());

        IntentFilter stateFilter = new IntentFilter();
        stateFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The receiver stays registered until disconnect(). disconnect() must therefore run
        // exactly once per instance, because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        this.context.registerReceiver(stateReceiver, stateFilter);
    }

    /**
     * Passes PairingError.Unknown, which the overload below turns into a null error for the
     * listener.
     */
    private void broadcastUpdate(BluetoothEvent event) {
        broadcastUpdate(event, null, PairingError.Unknown);
    }

    /**
     * PairingError.Unknown stands for "no error" and reaches the listener as null. Callers that
     * pass null get null as well, so ACTION_DATA_AVAILABLE always arrives with a null error.
     */
    private void broadcastUpdate(BluetoothEvent event, BluetoothGattCharacteristic characteristic, PairingError error) {
        if (callback != null) {
            callback.onEvent(event, characteristic, error == PairingError.Unknown ? null : error);
        }
    }

    /**
     * Kick off the connection to the device. The event sequence is
     * - onConnectionStateChange
     * - onServicesDiscovered
     * After the second state, communication with the device is possible
     * @return True if connection was started
     */
    boolean connect() {

        // This is sent before the checks, so the listener sees it even when connect() returns
        // false.
        broadcastUpdate(BluetoothEvent.START_CONNECTION);

        if (bluetoothAdapter == null || deviceAddress == null) {
            return false;
        }

        // Any exception from enable() is swallowed, and the connection attempt continues whether
        // or not the adapter comes up.
        try {
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
        } catch (Exception e) {

        }

        // Cancels timeouts left over from an earlier attempt, so they cannot fire against this
        // one. Queued relayed events on handler are left in place.
        timeoutHandler.removeCallbacksAndMessages(null);
        // Reusing the handle means a retry after a drop reconnects the same client. If
        // gatt.connect() returns false, no timeout is armed and the state is left unchanged.
        if (gatt != null) {
            // previously connected device.  Try to reconnect.

            if (gatt.connect()) {
                logger.logConnectionStarted(gatt);

                BluetoothLeService service = this;
                // If the state is still CONNECTING after GATT_TIMEOUT, this injects a
                // disconnection with the timeout status. Example: the first and second timeouts
                // raise retryCount to 1 and 2 and reconnect; the third raises it to 3 and reports
                // PairingError.Timeout.
                timeoutHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        if (connectionState == ConnectionState.STATE_CONNECTING) {
                            logger.logConnectionTimeout(service.gatt);
                            gattCallback.onConnectionStateChange(gatt, GATT_INTERNAL_TIMEOUT, 0);
                        }
                    }
                }, SystemClock.uptimeMillis() + GATT_TIMEOUT);

                // The state must be CONNECTING for the timeout runnable and for the disconnection
                // branch to treat a drop as a failed attempt.
                connectionState = ConnectionState.STATE_CONNECTING;
                return true;
            } else {
                return false;
            }
        }

        // A malformed address makes getRemoteDevice throw IllegalArgumentException, which
        // propagates out of connect().
        final BluetoothDevice device = this.bluetoothAdapter.getRemoteDevice(deviceAddress);
        if (device == null) {
            return false;
        }

        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        gatt = device.connectGatt(this.context, false, internalCallback);

        // connectGatt above registers internalCallback rather than gattCallback, so every event
        // from this client passes through the 20 ms relay first.
        logger.logConnectionStarted(gatt);

        BluetoothLeService service = this;
        // The same timeout as in the reconnect branch. The runnable reads the gatt field when it
        // runs, not when it is posted.
        timeoutHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (connectionState == ConnectionState.STATE_CONNECTING) {
                    logger.logConnectionTimeout(service.gatt);
                    gattCallback.onConnectionStateChange(gatt, GATT_INTERNAL_TIMEOUT, 0);
                }
            }
        }, SystemClock.uptimeMillis() + GATT_TIMEOUT);
        // Set after arming the timeout. The timeout runs on the main looper later, so it sees this
        // value.
        connectionState = ConnectionState.STATE_CONNECTING;
        return true;
    }

    /**
     * Closes the connection to the current device
     */
    void disconnect() {
        // Closing drops gatt so the next connect() starts anew. Pending timeouts and relayed
        // events are removed, so none of them reaches gattCallback afterwards. connectionState is
        // left as it is, and retryCount starts again from zero. The state receiver is
        // unregistered, so this ends the service: a later pairing uses a new one.
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        retryCount = 0;
        timeoutHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        context.unregisterReceiver(stateReceiver);
    }

    /**
     * Starts listening to a given characteristic
     * @param characteristic Characteristic to listen to
     * @return True if the descriptor write was started
     */
    boolean enableNotifications(BluetoothGattCharacteristic characteristic) {

        // Returns false when there is no client handle. The characteristic should come from this
        // client's discovered services for the descriptor lookup and write to apply.
        if (bluetoothAdapter == null || gatt == null) {
            return false;
        }

        // This only turns on local delivery to onCharacteristicChanged. The remote device starts
        // sending notifications only after the descriptor write below.
        if (!gatt.setCharacteristicNotification(characteristic, true)) {
            characteristic.getUuid();
            return false;
        }

        characteristic.getUuid();

        // Short pause between two separate Bluetooth calls
        try {
            // Blocks the calling thread for 20 ms. If that thread is the main looper, relayed
            // events wait too. An interrupt only cuts the pause short.
            Thread.sleep(20);
        } catch (InterruptedException e) {}

        // Client Characteristic Configuration descriptor
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));

        // When the descriptor is missing, local notification delivery stays enabled, but nothing
        // is written to the device.
        if (descriptor == null) {
            logger.logDebugInfo("Descriptor for characteristic " + characteristic.getUuid() + " was null");
            characteristic.getUuid();
            return false;
        }

        // setValue only stores the bytes locally; writeDescriptor sends them.
        if (!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            logger.logDebugInfo("Setting value on descriptor to enable notifications on characteristic "
                    + characteristic.getUuid() + " failed");
            characteristic.getUuid();
            return false;
        }

        // The framework allows one GATT operation in flight at a time, so this returns false while
        // another is outstanding. true only means the write was queued; its result arrives later
        // in onDescriptorWrite.
        if (!gatt.writeDescriptor(descriptor)) {
            logger.logDebugInfo("Writing descriptor to enable notifications on characteristic "
                    + characteristic.getUuid() + " failed");
            characteristic.getUuid();
            return false;
        }

        return true;
    }

    /**
     * Handles the GATT events once internalCallback has passed them on to the main looper.
     */
    final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Reached from the relay, from the connect timeout and from stateReceiver. Only CONNECTED
        // and DISCONNECTED states lead to action; other states are ignored.
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status,
                                            int newState) {

            gattStatusName(status);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
            }
            else if (newState == BluetoothProfile.STATE_CONNECTING) {
            }
            else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            }
            else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
            }
            else {
                Integer.toString(newState);
            }

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Checks the service's own handle rather than the callback argument, because
                // discovery and the priority request go through that field.
                if (status == BluetoothGatt.GATT_SUCCESS && BluetoothLeService.this.gatt != null) {

                    broadcastUpdate(BluetoothEvent.ACTION_GATT_CONNECTED);

                    // Request a high connection priority (Android L and up)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // requestConnectionPriority exists from API 21 onward, and the version
                        // check keeps older platforms from calling a method they lack.
                        BluetoothLeService.this.gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }

                    logger.logConnectionState(gatt, status, newState);

                    // Discovery starts with a fresh count, so retries spent on connecting do not
                    // reduce the discovery attempts.
                    retryCount = 0;
                    // Set before discoverServices so the discovery timeout and
                    // onServicesDiscovered see the discovery state. The connect timeout still
                    // queued now does nothing, because it checks for CONNECTING.
                    connectionState = ConnectionState.STATE_DISCOVERING_SERVICE;

                    // The boolean result is not checked. A request that never starts is caught by
                    // the discovery timeout below.
                    BluetoothLeService.this.gatt.discoverServices();
                    // If discovery has not finished within GATT_TIMEOUT, a failure with the
                    // timeout status is fed to onServicesDiscovered, which counts it as an attempt
                    // and retries.
                    timeoutHandler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            if (connectionState == ConnectionState.STATE_DISCOVERING_SERVICE) {
                                gattCallback.onServicesDiscovered(gatt, GATT_INTERNAL_TIMEOUT);
                            }
                        }
                    }, SystemClock.uptimeMillis() + GATT_TIMEOUT);
                } else {

                    gattStatusName(status);
                    Integer.valueOf(newState);
                    logger.logConnectionState(gatt, status, newState);

                    // Example: a connected report with a failing status raises retryCount from 0
                    // to 1 and reconnects, and the third such failure reports the error instead.
                    // connect()'s return value is not checked on this path.
                    retryCount++;

                    if (retryCount < MAX_RETRY_COUNT) {
                        Integer.valueOf(retryCount);

                        BluetoothLeService.this.connect();
                    }
                    else {

                        // Only the invented bluetooth-off status maps to BTTurnedOff; every other
                        // status here becomes PairingError.Connection.
                        PairingError error = status == GATT_INTERNAL_BLUETOOTH_OFF ? PairingError.BTTurnedOff : PairingError.Connection;
                        broadcastUpdate(BluetoothEvent.ACTION_GATT_ERROR, null, error);
                        connectionState = ConnectionState.STATE_ERROR;
                    }
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                // A drop while fully connected also increments the counter, but the reset below
                // cancels this out, and only ACTION_GATT_DISCONNECTED is sent.
                retryCount++;

                logger.logConnectionState(gatt, status, newState);

                // Only a drop during connecting or discovery counts as a failed attempt that may
                // be retried.
                if (connectionState == ConnectionState.STATE_CONNECTING
                        || connectionState == ConnectionState.STATE_DISCOVERING_SERVICE) {
                    gattStatusName(status);
                    Integer.valueOf(newState);

                    // connect() runs only while retries remain. When it returns true, the method
                    // returns early, leaving the state at CONNECTING and skipping the disconnected
                    // broadcast. When it returns false, an error is reported even if retries
                    // remain.
                    if (retryCount < MAX_RETRY_COUNT && BluetoothLeService.this.connect()) { // Number of retries
                        Integer.valueOf(retryCount);

                        return;
                    }
                    else {
                        // The error reflects why the final attempt ended: the invented timeout
                        // status gives Timeout, bluetooth-off gives BTTurnedOff, and any framework
                        // status gives Disconnected. The listener gets this error before
                        // ACTION_GATT_DISCONNECTED.
                        PairingError error = PairingError.Unknown;
                        if (status == GATT_INTERNAL_TIMEOUT) {
                            error = PairingError.Timeout;
                            broadcastUpdate(BluetoothEvent.ACTION_GATT_ERROR, null, error);

                        } else if (status == GATT_INTERNAL_BLUETOOTH_OFF) {
                            error = PairingError.BTTurnedOff;
                            broadcastUpdate(BluetoothEvent.ACTION_GATT_ERROR, null, error);
                        } else {
                            error = PairingError.Disconnected;
                            broadcastUpdate(BluetoothEvent.ACTION_GATT_ERROR, null, error);
                        }
                    }
                }

                // Reached after an error, or after a drop outside connecting and discovery.
                // Clearing timeoutHandler stops queued invented events, and the gatt handle is
                // kept so a later connect() can reuse it.
                retryCount = 0;
                connectionState = ConnectionState.STATE_DISCONNECTED;
                broadcastUpdate(BluetoothEvent.ACTION_GATT_DISCONNECTED);
                timeoutHandler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            // Builds a diagnostic record holding the device address and either the failing status
            // or the list of service UUIDs. Exceptions are swallowed so that logging cannot stop
            // the state handling below.
            try {
                JSONObject object = new JSONObject();
                if (gatt != null && gatt.getDevice() != null && gatt.getDevice().getAddress() != null) {
                    object.put("beacon", gatt.getDevice().getAddress());
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    object.put("error", String.valueOf(status));
                } else {
                    JSONArray services = new JSONArray();
                    for (BluetoothGattService service : gatt.getServices()) {
                        services.put(service.getUuid().toString());
                    }
                    object.put("services", services);
                }
                logger.logEventAt(InternalEvent.DiscoveredService, object.toString(), System.currentTimeMillis());
            } catch (Exception e) {
            }

            // Each service is also logged individually, alongside the combined record above.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                for (BluetoothGattService service : gatt.getServices()) {
                    logger.logServiceDiscovered(gatt, status, service);
                }
            }

            // The discovery timeout stays queued but does nothing once the state is CONNECTED.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                retryCount = 0;

                connectionState = ConnectionState.STATE_CONNECTED;
                broadcastUpdate(BluetoothEvent.ACTION_GATT_SERVICES_DISCOVERED);
            } else {

                gattStatusName(status);
                // Example: failures raise retryCount to 1 and then 2, each time starting discovery
                // again; the third failure reaches 3 and reports PairingError.Discovery with the
                // state set to ERROR.
                retryCount++;

                // When disconnect() has already cleared the handle, the code goes straight to the
                // Discovery error.
                if (retryCount < MAX_RETRY_COUNT && BluetoothLeService.this.gatt != null) {

                    // Cancels the old discovery timeout before arming a new one, so only one is
                    // ever pending.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    BluetoothLeService.this.gatt.discoverServices();
                    timeoutHandler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            if (connectionState == ConnectionState.STATE_DISCOVERING_SERVICE) {
                                gattCallback.onServicesDiscovered(gatt, GATT_INTERNAL_TIMEOUT);
                            }
                        }
                    }, SystemClock.uptimeMillis() + GATT_TIMEOUT);
                } else {
                    gattStatusName(status);

                    PairingError error = PairingError.Discovery;
                    broadcastUpdate(BluetoothEvent.ACTION_GATT_ERROR, null, error);

                    connectionState = ConnectionState.STATE_ERROR;
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            // Logs the device address with either the error status or the characteristic UUID.
            try {
                JSONObject object = new JSONObject();
                if (gatt != null && gatt.getDevice() != null && gatt.getDevice().getAddress() != null) {
                    object.put("beacon", gatt.getDevice().getAddress());
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    object.put("error", String.valueOf(status));
                } else if (characteristic != null & characteristic.getUuid() != null) {
                    object.put("characteristic", characteristic.getUuid().toString());
                }
                logger.logEventAt(InternalEvent.UpdatedData, object.toString(), System.currentTimeMillis());
            } catch (Exception e) {
            }

            // On success the listener reads the value from the characteristic it receives. On
            // failure the characteristic is still passed so the listener knows which read failed.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(BluetoothEvent.ACTION_DATA_AVAILABLE, characteristic, null);
            } else {
                gattStatusName(status);
                PairingError error = PairingError.Communication;
                broadcastUpdate(BluetoothEvent.ACTION_GATT_ERROR, characteristic, error);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {
            // Logs the same fields as a read, but under the written-data event.
            try {
                JSONObject object = new JSONObject();
                if (gatt != null && gatt.getDevice() != null && gatt.getDevice().getAddress() != null) {
                    object.put("beacon", gatt.getDevice().getAddress());
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    object.put("error", String.valueOf(status));
                } else if (characteristic != null & characteristic.getUuid() != null) {
                    object.put("characteristic", characteristic.getUuid().toString());
                }
                logger.logEventAt(InternalEvent.WroteData, object.toString(), System.currentTimeMillis());
            } catch (Exception e) {
            }

            // Completes a characteristic write: success gives ACTION_DATA_WRITTEN, failure gives a
            // Communication error carrying the characteristic.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(BluetoothEvent.ACTION_DATA_WRITTEN, characteristic, null);
            } else {
                gattStatusName(status);
                PairingError error = PairingError.Communication;
                broadcastUpdate(BluetoothEvent.ACTION_GATT_ERROR, characteristic, error);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            // Notifications have no status and always produce ACTION_DATA_AVAILABLE, the same
            // event as a completed read. The listener cannot tell the two apart by event alone.
            try {
                JSONObject object = new JSONObject();
                if (gatt != null && gatt.getDevice() != null && gatt.getDevice().getAddress() != null) {
                    object.put("beacon", gatt.getDevice().getAddress());
                }
                if (characteristic != null && characteristic.getUuid() != null) {
                    object.put("characteristic", characteristic.getUuid().toString());
                }
                logger.logEventAt(InternalEvent.UpdatedData, object.toString(), System.currentTimeMillis());
            } catch (Exception e) {
            }
            broadcastUpdate(BluetoothEvent.ACTION_DATA_AVAILABLE, characteristic, null);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

            // Logs the change in notification state with the characteristic the descriptor belongs
            // to, or with the error status.
            try {
                JSONObject object = new JSONObject();
                if (gatt != null && gatt.getDevice() != null && gatt.getDevice().getAddress() != null) {
                    object.put("beacon", gatt.getDevice().getAddress());
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    object.put("error", String.valueOf(status));
                } else if (descriptor != null && descriptor.getCharacteristic() != null) {
                    object.put("characteristic", descriptor.getCharacteristic().getUuid().toString());
                }
                logger.logEventAt(InternalEvent.UpdatedNotificationState, object.toString(), System.currentTimeMillis());
            } catch (Exception e) {
            }

            // The descriptor is used directly in both branches, so it must not be null here.
            if (status == BluetoothGatt.GATT_SUCCESS) {

                // Completes an enableNotifications call: the listener gets the characteristic
                // whose notifications are now set up.
                broadcastUpdate(BluetoothEvent.CHARACTERISTIC_DESCRIPTOR_UPDATED, descriptor.getCharacteristic(), null);
            } else {
                BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
                if (characteristic != null) {
                    characteristic.getUuid();
                }

                gattStatusName(status);

                PairingError error = PairingError.Communication;
                // Unlike read and write failures, this error is sent without a characteristic.
                broadcastUpdate(BluetoothEvent.ACTION_GATT_ERROR, null, error);
            }
        }
    };

    /**
     * Receives the GATT events and passes them on to gattCallback with a short delay
     * through the main looper handler.
     */
    private final BluetoothGattCallback internalCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status,
                                            final int newState) {
            // Every relay uses the same 20 ms delay on the same main-looper handler, so events
            // reach gattCallback in the order they arrived. disconnect() can drop the ones still
            // pending by clearing handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onConnectionStateChange(gatt, status, newState);
                }
            }, 20);
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            // Discovery results pass through this relay. The discovery timeout, by contrast, calls
            // gattCallback directly.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onServicesDiscovered(gatt, status);
                }
            }, 20);
        }

        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt,
                                         final BluetoothGattCharacteristic characteristic,
                                         final int status) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onCharacteristicRead(gatt, characteristic, status);
                }
            }, 20);
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt,
                                          final BluetoothGattCharacteristic characteristic,
                                          final int status) {
            // Write completions are relayed with the same delay, so they cannot overtake an
            // earlier event from the same client.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onCharacteristicWrite(gatt, characteristic, status);
                }
            }, 20);
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt,
                                            final BluetoothGattCharacteristic characteristic) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onCharacteristicChanged(gatt, characteristic);
                }
            }, 20);
        }

        @Override
        public void onDescriptorRead(final BluetoothGatt gatt,
                                     final BluetoothGattDescriptor descriptor,
                                     final int status) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onDescriptorRead(gatt, descriptor, status);
                }
            }, 20);
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt,
                                      final BluetoothGattDescriptor descriptor,
                                      final int status) {
            // Completions of descriptor writes started by enableNotifications arrive here before
            // gattCallback reports them to the listener.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onDescriptorWrite(gatt, descriptor, status);
                }
            }, 20);
        }

        @Override
        public void onReliableWriteCompleted(final BluetoothGatt gatt, final int status) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onReliableWriteCompleted(gatt, status);
                }
            }, 20);
        }

        @Override
        public void onReadRemoteRssi(final BluetoothGatt gatt, final int rssi, final int status) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onReadRemoteRssi(gatt, rssi, status);
                }
            }, 20);
        }
    };
}
