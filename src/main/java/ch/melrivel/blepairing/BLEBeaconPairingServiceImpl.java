/*
 * Drives the Bluetooth LE pairing of a beacon as a state machine that advances on GATT callbacks.
 * startPairing posts a task on the main looper, and connect creates a BluetoothLeService whose
 * events reach onEvent, which routes service discovery to discoverCharacteristics and
 * notification, read and write completions to handleCharacteristic. handleCharacteristic moves
 * through PairingState: it enables notifications, reads major and minor on beacons before V2.1,
 * writes a 16-byte challenge, collects both responses, then hands off for authentication and waits
 * for the client's transaction code. That code goes out as a single 20-byte write, or as a burst
 * payload that sendChunks splits into 20-byte packets paced by the beacon's acknowledgements.
 * PairingCallback.finish ends a pairing at most once, tells the client on the main looper and
 * calls reset to drop the connection and the per-pairing state.
 */
package ch.melrivel.blepairing;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.util.TypedValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import common.BeaconPairingService;
import common.BeaconRequestSource;
import common.BeaconServiceBase;
import common.BluetoothEventListener;
import common.ByteArrays;
import common.CipherState;
import common.Pairing;
import common.PairingClient;
import o.EventLogger;
import common.PairingRequest;
import common.ServiceRegistry;
import o.ScanHandler;
import core.EventRecord;

public final class BLEBeaconPairingServiceImpl extends BeaconServiceBase implements BeaconPairingService, BluetoothEventListener {
    /**
     * Current step of the pairing; handleCharacteristic reads it to decide what an incoming GATT
     * event means, and reset returns it to NotStarted.
     */
    PairingState state;
    /**
     * Main-looper handler for client callbacks and pairing tasks, so they run on the main thread;
     * reset does not clear it, so posted client notifications still run after a pairing ends.
     */
    private final Handler handler;
    /**
     * Holds only the burst timeout; reset removes all its callbacks so a stale timeout cannot fail
     * a later pairing.
     */
    final ScanHandler timeoutHandler;
    /**
     * The pairing in progress, or null when idle; onEvent ignores every Bluetooth event while it
     * is null.
     */
    PairingCallback activePairing;
    private BluetoothGattCharacteristic nonceCharacteristic;
    private BluetoothGattCharacteristic transactionCodeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothGattCharacteristic majorCharacteristic;
    /**
     * Most packets sendChunks sends in one burst; sendPayload sets it to 10 and each burst status
     * lowers it to what the beacon accepts.
     */
    private int chunkLimit;
    /**
     * Packets handed to writeCharacteristic in the current burst; compared with ackedChunks to
     * know whether writes are still outstanding.
     */
    private int writtenChunks;
    private BluetoothGattCharacteristic dataCharacteristic;
    private byte[] payload;
    private BluetoothGattCharacteristic longWriteCharacteristic;
    private BluetoothLeService gattService;
    private BluetoothGattCharacteristic responseCharacteristic;
    /**
     * Number of packets the beacon has confirmed so far, as a packet index into the payload; 0
     * means the transfer has not started.
     */
    private int payloadOffset;
    /**
     * Write completions received on the long-write characteristic in the current burst.
     */
    private int ackedChunks;
    /**
     * Burst status that arrived while packet writes were still outstanding; replayed through
     * sendChunks once every write has completed.
     */
    private byte[] pendingPayload;
    private BluetoothGattCharacteristic minorCharacteristic;
    /**
     * XOR mask that decodeString applies to every character.
     */
    public static long cipherKey = -6479258493648863239L;
    /**
     * Packets 1 and later of the current burst, waiting to be written one at a time as each
     * earlier write completes.
     */
    private LinkedList<byte[]> chunkQueue;

    /**
     * Both handlers use the main looper; registering with ServiceRegistry lets this service
     * receive app foreground and background events.
     */
    public BLEBeaconPairingServiceImpl(Context context, BeaconRequestSource client, EventLogger server) {
        super(context, client, server);
        this.state = PairingState.NotStarted;
        this.chunkQueue = new LinkedList<>();
        this.timeoutHandler = new ScanHandler(context.getMainLooper());
        this.handler = new Handler(context.getMainLooper());
        ServiceRegistry.instance.listeners.register(this);
    }

    /**
     * Takes the next queued request, records a PairingRequested event carrying the request's
     * string, and defers the actual start to StartPairingTask on the main thread.
     */
    public final void startPairing(PairingClient pairingClient) {
        Pair<PairingRequest, String> connectRequest;
        tracker.logApiCommunication("pair");
        connectRequest = requestSource.nextRequest();
        Pair<PairingRequest, String> pair = connectRequest;
        PairingRequest request = (PairingRequest) pair.first;
        EventLogger tracker = this.tracker;
        InternalEvent event = InternalEvent.PairingRequested;
        tracker.enqueue(new EventRecord(System.currentTimeMillis(), event, (String) pair.second));
        this.handler.post(new StartPairingTask(this, pairingClient, request));
    }

    @Override
    public final void onAppBackground() {
        // Reads the field once so the failure log and the posted finish task refer to the same
        // pairing.
        PairingCallback pairingCallback = this.activePairing;
        if (pairingCallback != null) {
            EventLogger tracker = this.tracker;
            BeaconEntry entry = pairingCallback.entry;
            PairingError pairingError = PairingError.AppInBackground;
            tracker.logPairingFailure(entry, pairingError, "App went to background while a pairing was in progress");
            this.handler.post(new AppInBackgroundFinishTask(pairingCallback));
        }
    }

    /**
     * Static accessor so other classes in the package can reach the private GATT service of an
     * instance.
     */
    static BluetoothLeService gattServiceOf(BLEBeaconPairingServiceImpl instance) {
        return instance.gattService;
    }

    /**
     * Reads the first two bytes as an unsigned big-endian value, e.g. {0x01, 0x02} gives 258 and
     * {0xFF, 0xFF} gives 65535; extra bytes are ignored, and null or fewer than two bytes throw
     * IllegalArgumentException.
     */
    private static int readShort(byte[] array) {
        if (array == null) {
            throw new IllegalArgumentException("Buffer must not be null");
        }
        if (array.length >= 2) {
            return ByteBuffer.wrap(array).order(ByteOrder.BIG_ENDIAN).getShort() & '\uffff';
        }
        throw new IllegalArgumentException("Not enough bytes for a short value: " + array.length);
    }

    /**
     * Sends one burst of the payload; data is null for the first burst and otherwise the beacon's
     * burst status of status, acknowledged index and window. Packets hold 19 data bytes after a
     * one-byte header, except the first packet of the transfer, which also carries the two-byte
     * length and so only 17.
     */
    private void sendChunks(byte[] data) {
        byte[] payload = this.payload;
        if (payload == null || payload.length == 0) {
            return;
        }
        int payloadOffset = this.payloadOffset;
        // Once a transfer has started, only a complete status may move it on.
        if (payloadOffset > 0) {
            if (data == null || data.length < 3) {
                return;
            }
        }
        // Packet count is the ceiling of (length + 2) / 19, the 2 being the length field; e.g. 50
        // bytes give (52 + 18) / 19 = 3 packets and 500 bytes give 27.
        int numChunks = (payload.length + 2 + 19 - 1) / 19;
        if (payloadOffset == 0) {
            writtenChunks = 0;
            ackedChunks = 0;
        }
        // Little-endian, so the length field in the first packet has its low byte first.
        ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
        int n;
        if (data != null && data.length >= 3) {
            // A status replaces any packets still queued from the previous burst.
            this.chunkQueue.clear();
            byte status = data[0];
            byte acked = data[1];
            byte window = data[2];
            // Bit 0 of the status must be set; otherwise the status is dropped and nothing is
            // sent.
            if ((status & 1) == 0) {
                return;
            }
            // acked is the index of the last packet the beacon received, so acked + 1 packets are
            // confirmed; e.g. for 100 bytes (6 packets) and status {1, 2, 5}, payloadOffset
            // becomes 3 and chunkLimit min(10, min(3, 5)) = 3.
            int step = acked + 1;
            this.payloadOffset = this.payloadOffset + step;
            chunkLimit = Math.min(10, Math.min(Math.max(step, 1), window));
            // Bytes already delivered: packet 0 holds 17 and each later one 19, so k confirmed
            // packets cover (k - 1) * 19 + 17, capped at the length; in the example 2 * 19 + 17 =
            // 55 of 100.
            n = Math.min(this.payload.length, Math.max(this.payloadOffset - 1, 0) * 19 + 17);
        } else {
            n = 0;
        }
        int offset = this.payloadOffset;
        // All bytes confirmed ends the pairing successfully; e.g. 50 bytes with acked 2 give
        // min(50, 55) = 50.
        if (n >= this.payload.length) {
            if (progressListener != null) {
                progressListener.onCompleted();
            }
            tracker.logPairingSuccess(activePairing.entry);
            activePairing.finish(null);
            return;
        }
        // Continuing the 100-byte example, min(6 - 3, 3) = 3 packets are built, starting at byte
        // 55.
        int chunks = Math.min(numChunks - offset, chunkLimit);
        this.chunkQueue.clear();
        int nn = n;
        for (int idx = 0; idx < chunks; idx++) {
            ((Buffer) buffer).clear();
            int dataIndex;
            // Packet 0 of a burst has bit 7 set and the burst size in the low bits; bit 6
            // additionally marks the first burst of the transfer, e.g. 0xC3 for a first burst of 3
            // packets. Later packets carry their index in the burst.
            if (idx == 0) {
                if (n == 0) {
                    // The first packet of a transfer also carries the total payload length.
                    buffer.put((byte) (chunks | 0x80 | 0x40));
                    buffer.putShort((short) this.payload.length);
                    dataIndex = 2;
                } else {
                    buffer.put((byte) (chunks | 0x80));
                    dataIndex = 0;
                }
            } else {
                buffer.put((byte) idx);
                dataIndex = 0;
            }
            // Takes what fits after the header, or what is left; nn and n advance together, so n
            // ends as the end offset of this burst.
            int dataLength = Math.min(19 - dataIndex, this.payload.length - nn);
            buffer.put(this.payload, nn, dataLength);
            nn += dataLength;
            n += dataLength;
            // The clone copies the full 20-byte backing array, so each packet is always 20 bytes
            // whatever its data length.
            if (idx != 0) {
                chunkQueue.add(buffer.array().clone());
            } else {
                // Only packet 0 is written here; the rest go out one per write completion in the
                // Send_LongTransactionCode case of handleCharacteristic, since a new write is not
                // issued while one is pending.
                longWriteCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                longWriteCharacteristic.setValue(buffer.array().clone());
                BluetoothLeService ble = gattService;
                BluetoothGattCharacteristic challengeCharacteristic = longWriteCharacteristic;
                if (ble.bluetoothAdapter != null) {
                    BluetoothGatt gatt = ble.gatt;
                    if (gatt != null) {
                        gatt.writeCharacteristic(challengeCharacteristic);
                    }
                }
                // Counted even if the write was not issued, unlike the queued packets, which count
                // only on success.
                writtenChunks = writtenChunks + 1;
            }
        }
    }

    /**
     * Picks the pairing characteristics out of the discovered services, then either starts the
     * notification sequence or fails with PairingError.Discovery.
     */
    private void discoverCharacteristics(List<BluetoothGattService> gattServices) {
        if (gattServices == null) {
            return;
        }
        for (BluetoothGattService gattService : gattServices) {
            // Services and characteristics are matched by their UUID string.
            if (gattService.getUuid().toString().equals("")) {
                nonceCharacteristic = gattService.getCharacteristic(UUID.fromString(""));
                notifyCharacteristic = gattService.getCharacteristic(UUID.fromString(""));
                if (notifyCharacteristic != null) {
                    notifyCharacteristic.setValue((byte[]) null);
                }
                responseCharacteristic = gattService.getCharacteristic(UUID.fromString(""));
                if (responseCharacteristic != null) {
                    responseCharacteristic.setValue((byte[]) null);
                }
                transactionCodeCharacteristic = gattService.getCharacteristic(UUID.fromString(""));
                majorCharacteristic = gattService.getCharacteristic(UUID.fromString(""));
                minorCharacteristic = gattService.getCharacteristic(UUID.fromString(""));
                dataCharacteristic = gattService.getCharacteristic(UUID.fromString(""));
                longWriteCharacteristic = gattService.getCharacteristic(UUID.fromString(""));
            }
        }
        BeaconEntry entry = activePairing.entry;
        // Nonce, notify, response and transaction code characteristics are required for every
        // beacon.
        if (nonceCharacteristic != null && notifyCharacteristic != null && responseCharacteristic != null && transactionCodeCharacteristic != null) {
            boolean isV2 = entry.version == BeaconEntry.BeaconVersion.V2_1;
            // Beacons before V2.1 additionally expose their major and minor values.
            if (isV2 || (majorCharacteristic != null && minorCharacteristic != null)) {
                if (!isV2) {
                    // Passing null hands control to handleCharacteristic, whose Connecting case
                    // enables the first notification.
                    handleCharacteristic(null);
                    return;
                }
                if (!entry.supportsBurst) {
                    handleCharacteristic(null);
                    return;
                }
                if (dataCharacteristic != null && longWriteCharacteristic != null) {
                    handleCharacteristic(null);
                    return;
                }
            }
        }
        // Reached whenever any required characteristic for this beacon version is missing.
        tracker.logPairingFailure(entry, PairingError.Discovery, "Did not find all required characteristics");
        activePairing.finish(PairingError.Discovery);
    }

    /**
     * Disconnects and clears all per-pairing state so the next pairing starts clean; burst fields
     * such as payload and chunkQueue are reset by sendPayload instead.
     */
    private void reset() {
        if (gattService != null) {
            gattService.disconnect();
            gattService = null;
        }
        timeoutHandler.removeCallbacksAndMessages(null);
        state = PairingState.NotStarted;
        activePairing = null;
        nonceCharacteristic = null;
        notifyCharacteristic = null;
        responseCharacteristic = null;
        transactionCodeCharacteristic = null;
        majorCharacteristic = null;
        minorCharacteristic = null;
        longWriteCharacteristic = null;
        dataCharacteristic = null;
    }

    /**
     * Advances the pairing by one step for each descriptor, read, write or notification event;
     * characteristic is the one the event is about and is compared by identity with the cached
     * fields. Events for other characteristics in a state are ignored.
     */
    private void handleCharacteristic(BluetoothGattCharacteristic characteristic) {
        switch (state) {
            case Connecting:
                // Notifications are enabled one at a time; each step waits for the descriptor
                // update of the previous one.
                enableNotification(notifyCharacteristic);
                state = PairingState.Notification_Response;
                return;
            case Notification_Response:
                if (characteristic == notifyCharacteristic) {
                    enableNotification(responseCharacteristic);
                    state = PairingState.Notification_RandomResponse;
                    return;
                }
                return;
            case Notification_RandomResponse: {
                if (characteristic != responseCharacteristic) {
                    return;
                }
                boolean supportsBurst = activePairing.entry.supportsBurst;
                // Without burst the data notification is skipped and the code falls straight into
                // the next step.
                if (supportsBurst && dataCharacteristic != null) {
                    enableNotification(dataCharacteristic);
                    state = PairingState.Notification_BurstStatus;
                    return;
                }
                state = PairingState.Notification_BurstStatus;
                characteristic = null;
            }
            // falls through
            case Notification_BurstStatus: {
                // Pre-V2.1 beacons first read major then minor, each read answered through
                // ACTION_DATA_AVAILABLE; V2.1 goes directly to the challenge.
                if (activePairing.entry.version != BeaconEntry.BeaconVersion.V2_1) {
                    state = PairingState.Read_Major;
                    BluetoothLeService bluetoothLeService = gattService;
                    BluetoothGattCharacteristic characteristic4 = majorCharacteristic;
                    if (bluetoothLeService.bluetoothAdapter != null) {
                        BluetoothGatt gatt = bluetoothLeService.gatt;
                        if (gatt != null) {
                            gatt.readCharacteristic(characteristic4);
                        }
                    }
                    return;
                }
                state = PairingState.Send_Challenge;
                sendChallenge();
                return;
            }
            case Read_Major: {
                // readShort returns an unsigned 16-bit value, so major lies in 0..65535.
                Number major = readShort(majorCharacteristic.getValue());
                if (major == null) {
                    tracker.logPairingFailure(activePairing.entry, PairingError.Communication, "Unable to read major");
                    activePairing.finish(PairingError.Communication);
                    return;
                }
                activePairing.entry.major = major.intValue();
                state = PairingState.Read_Minor;
                BluetoothLeService gatt = this.gattService;
                BluetoothGattCharacteristic characteristic3 = this.minorCharacteristic;
                if (gatt.bluetoothAdapter == null) {
                    return;
                }
                BluetoothGatt gatt2 = gatt.gatt;
                if (gatt2 == null) {
                    return;
                }
                gatt2.readCharacteristic(characteristic3);
                return;
            }
            case Read_Minor: {
                Number minor = readShort(this.minorCharacteristic.getValue());
                if (minor == null) {
                    tracker.logPairingFailure(activePairing.entry, PairingError.Communication, "Unable to read minor");
                    activePairing.finish(PairingError.Communication);
                    return;
                }
                activePairing.entry.minor = minor.intValue();
                state = PairingState.Send_Challenge;
                sendChallenge();
                return;
            }
            // Collects the beacon's two replies to the challenge, arriving in any order; the nonce
            // write completion also lands here and matches neither branch.
            case Send_Challenge: {
                BeaconEntry beaconEntry = activePairing.entry;
                if (characteristic == responseCharacteristic) {
                    beaconEntry.randomResponse = ByteArrays.encode(responseCharacteristic.getValue());
                } else if (characteristic == notifyCharacteristic) {
                    beaconEntry.response = ByteArrays.encode(notifyCharacteristic.getValue());
                }
                // Only when both replies are stored does the pairing move on, so a repeated
                // notification from one characteristic just overwrites its value.
                if (beaconEntry.response != null && beaconEntry.randomResponse != null) {
                    if (progressListener != null) {
                        progressListener.onAuthenticating();
                    }
                    state = PairingState.Wait_TransactionCode;
                    tracker.logApiCommunication("authenticatePairing");
                    final PairingCallback pairing = activePairing;
                    handler.post(new AuthenticatePairingTask(pairing));
                    return;
                }
                return;
            }
            // The write completion of the 20-byte transaction code completes the pairing.
            case Send_ShortTransactionCode:
                if (progressListener != null) {
                    progressListener.onCompleted();
                }
                tracker.logPairingSuccess(activePairing.entry);
                activePairing.finish(null);
                state = PairingState.NotStarted;
                return;
            case Send_LongTransactionCode: {
                // Events on the data characteristic are burst status notifications; events on the
                // long-write characteristic are packet write completions.
                if (characteristic != longWriteCharacteristic) {
                    if (characteristic == dataCharacteristic) {
                        byte[] burstStatusBytes = (byte[]) dataCharacteristic.getValue().clone();
                        // A status is acted on only when no packet write is outstanding; otherwise
                        // it is kept and replayed once the writes catch up.
                        if (writtenChunks == ackedChunks) {
                            sendChunks(burstStatusBytes);
                            return;
                        }
                        pendingPayload = burstStatusBytes;
                        return;
                    }
                    return;
                }
                // A packet is removed from the queue only after its write is accepted, so a
                // refused write leaves it at the head.
                ackedChunks = ackedChunks + 1;
                if (!chunkQueue.isEmpty()) {
                    byte[] bArr = (byte[]) chunkQueue.peek();
                    longWriteCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    longWriteCharacteristic.setValue(bArr);
                    BluetoothLeService ble = gattService;
                    BluetoothGattCharacteristic characteristic2 = longWriteCharacteristic;
                    boolean written = false;
                    if (ble.bluetoothAdapter != null) {
                        BluetoothGatt gatt = ble.gatt;
                        if (gatt != null) {
                            written = gatt.writeCharacteristic(characteristic2);
                        }
                    }
                    if (written) {
                        writtenChunks = writtenChunks + 1;
                        chunkQueue.remove();
                    }
                }
                // All writes of the burst are done, so a status that arrived meanwhile can now
                // start the next burst.
                if (ackedChunks == writtenChunks) {
                    if (pendingPayload != null) {
                        sendChunks(pendingPayload);
                        pendingPayload = null;
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * On failure the pairing is finished with a Communication error naming the characteristic's
     * UUID.
     */
    private void enableNotification(BluetoothGattCharacteristic characteristic) {
        boolean enabled = gattService.enableNotifications(characteristic);
        if (!enabled) {
            characteristic.getUuid();
            EventLogger tracker = this.tracker;
            BeaconEntry entry = this.activePairing.entry;
            PairingError pairingError = PairingError.Communication;
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to set notification on ").append(characteristic.getUuid().toString());
            tracker.logPairingFailure(entry, pairingError, sb.toString());
            this.activePairing.finish(PairingError.Communication);
        }
    }

    /**
     * Writes 8 bytes of milliseconds since the epoch, in the buffer's byte order.
     */
    private static void putTimestamp(ByteBuffer buffer) {
        buffer.putLong(new Date().getTime());
    }

    /**
     * Appends 8 random bytes from a SecureRandom instance created by reflection from a class name
     * that decodeString produces.
     */
    private static void putNonce(ByteBuffer buffer) {
        Random secureRandom;
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            int key = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8363;
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeString(key, encoded, out);
            secureRandom = (SecureRandom) Class.forName(((String) out[0]).intern())
                    .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
        } catch (Throwable th) {
            // Reflection wraps constructor failures, so the cause is rethrown when present;
            // rethrow passes checked exceptions through unchanged.
            Throwable cause = th.getCause();
            throw rethrow(cause != null ? cause : th);
        }
        byte[] data = new byte[8];
        secureRandom.nextBytes(data);
        buffer.put(data);
    }

    /**
     * Builds the 16-byte challenge as 8 timestamp bytes and 8 random bytes, stores its encoded
     * form on the entry and writes it to the nonce characteristic; the beacon's replies arrive in
     * the Send_Challenge case.
     */
    private void sendChallenge() {
        ByteBuffer buffer = ByteBuffer.allocate(16);
        putTimestamp(buffer);
        putNonce(buffer);
        byte[] bArr = buffer.array();
        activePairing.entry.challenge = ByteArrays.encode(bArr);
        nonceCharacteristic.setValue(bArr);
        BluetoothLeService gatt = gattService;
        BluetoothGattCharacteristic characteristic = nonceCharacteristic;
        if (gatt.bluetoothAdapter != null) {
            BluetoothGatt gatt3 = gatt.gatt;
            if (gatt3 != null) {
                gatt3.writeCharacteristic(characteristic);
            }
        }
    }

    @Override
    public final void onEvent(BluetoothLeService.BluetoothEvent bluetoothEvent, BluetoothGattCharacteristic characteristic, PairingError pairingError) {
        List<BluetoothGattService> services = null;
        if (characteristic != null) {
            characteristic.getUuid();
        }
        // Events that arrive after reset, or before a pairing starts, are dropped.
        if (activePairing == null) {
            return;
        }
        switch (bluetoothEvent) {
            case ACTION_GATT_CONNECTED:
                if (progressListener != null) {
                    progressListener.onConnected();
                }
                return;
            case CHARACTERISTIC_DESCRIPTOR_UPDATED:
                handleCharacteristic(characteristic);
                return;
            case ACTION_GATT_DISCONNECTED:
                if (progressListener != null) {
                    progressListener.onDisconnected();
                }
                // A disconnect after finish only needs cleanup; otherwise the pairing fails with
                // Disconnected, which also resets.
                if (activePairing.isFinished()) {
                    reset();
                    return;
                }
                final PairingCallback pairing = activePairing;
                pairing.finish(PairingError.Disconnected);
                return;
            case ACTION_GATT_ERROR:
                if (!activePairing.isFinished()) {
                    EventLogger tracker = this.tracker;
                    BeaconEntry entry = this.activePairing.entry;
                    // The logged error falls back to Unknown when the event carries none, but the
                    // client always receives Unknown.
                    tracker.logPairingFailure(entry, (pairingError == null) ? PairingError.Unknown : pairingError, null);
                    this.activePairing.finish(PairingError.Unknown);
                }
                return;
            case ACTION_GATT_SERVICES_DISCOVERED:
                BluetoothGatt gatt = this.gattService.gatt;
                if (gatt != null) {
                    services = gatt.getServices();
                }
                discoverCharacteristics(services);
                return;
            case ACTION_DATA_WRITTEN:
                // The nonce write completion is also reported to the progress listener before
                // handleCharacteristic sees it.
                if (progressListener != null && characteristic == nonceCharacteristic) {
                    progressListener.onChallengeWritten();
                }
                // falls through
            case ACTION_DATA_AVAILABLE:
                handleCharacteristic(characteristic);
                return;
            default:
                return;
        }
    }

    // XOR-decodes the given characters into out[0].
    private static void decodeString(int key, char[] encoded, Object[] out) {
        String s;
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] decoded = new char[encoded.length];
            CipherState.index = 0;
            while (CipherState.index < encoded.length) {
                // Each character is XORed with its index times the key and with cipherKey, then
                // narrowed back to a char.
                decoded[CipherState.index] = (char) (int) (encoded[CipherState.index]
                        ^ CipherState.index * CipherState.key ^ cipherKey);
                CipherState.index++;
            }
            s = new String(decoded);
        }
        out[0] = s;
    }

    @Override
    public final void onAppForeground() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The client's handle for one pairing; it forwards stop and transaction-code calls to the
     * outer service and guarantees the completion callback fires at most once.
     */
    final class PairingCallback implements Pairing {

        private boolean finished;

        private BLEBeaconPairingServiceImpl outer;
        final BeaconEntry entry;

        final PairingClient pairingClient;

        public PairingCallback(BeaconEntry pairing, PairingClient client) {
            this.outer = BLEBeaconPairingServiceImpl.this;
            // A null client is rejected at once, since finish would otherwise fail later on the
            // main thread.
            if (client == null) {
                throw new IllegalArgumentException("pairingClient must be set");
            }
            this.entry = pairing;
            this.pairingClient = client;
            this.finished = false;
        }

        final boolean isFinished() {
            boolean z;
            synchronized (this) {
                z = this.finished;
            }

            return z;
        }

        /**
         * Synchronized and guarded by finished, so concurrent or repeated calls notify the client
         * only once; the client call is posted to the main looper while reset runs immediately.
         */
        final void finish(PairingError pairingError) {
            synchronized (this) {
                if (!this.finished) {
                    this.finished = true;
                    this.outer.tracker.logApiCommunication("onPairingCompleted");
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            pairingClient.onPairingCompleted(pairingError);
                        }
                    });
                    this.outer.reset();
                    return;
                }
                return;
            }
        }

        @Override
        public final void stop() {
            this.outer.tracker.logApiCommunication("stop");
            // Cancels only when a pairing is active; after reset activePairing is null and stop
            // only logs.
            if (this.outer.activePairing != null) {
                EventLogger service = this.outer.tracker;
                service.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.PairingCancelled, null));
                finish(PairingError.Cancelled);
            }
        }

        @Override
        public final void writeTransactionCode(byte[] data) {
            this.outer.tracker.logApiCommunication("writeTransactionCode");
            // Accepted only after authentication has been handed off; any other state fails the
            // pairing.
            if (this.outer.state != PairingState.Wait_TransactionCode) {
                this.outer.tracker.logPairingFailure(this.entry, PairingError.Unknown, "writeTransactionCode called in wrong state");
                finish(PairingError.Unknown);
                return;
            }
            boolean failed;
            // Null sends the fixed 20-byte transaction code; a non-null array starts a burst
            // transfer of that payload.
            if (data == null) {
                failed = !this.outer.writeTransactionCode();
            } else {
                failed = !this.outer.sendPayload(data);
            }
            if (failed) {
                this.outer.tracker.logPairingFailure(this.entry, PairingError.Communication, "Sending transaction code failed");
                finish(PairingError.Communication);
            }
        }

        @Override
        public final BeaconEntry getBeaconEntry() {
            return this.entry;
        }

    }

    /**
     * Creates the GATT service wrapper and routes its events to onEvent; a RuntimeException from
     * the constructor is reported as false.
     */
    final boolean connect() {
        try {
            this.gattService = new BluetoothLeService(context, tracker);
            gattService.callback = this;
        } catch (RuntimeException unused) {
            return false;
        }
        return true;
    }

    private boolean writeTransactionCode() {
        if (this.state != PairingState.Wait_TransactionCode) {
            EventLogger tracker = this.tracker;
            InternalEvent internalEvent = InternalEvent.DebugInfo;
            StringBuilder sb = new StringBuilder();
            tracker.enqueue(new EventRecord(System.currentTimeMillis(), internalEvent, sb.append("writeTransactionCode() invoked but not in state Wait_TransactionCode, state is ").append((Object) this.state).toString()));
            return false;
        }
        if (this.transactionCodeCharacteristic == null) {
            EventLogger tracker = this.tracker;
            InternalEvent internalEvent = InternalEvent.DebugInfo;
            String str = "writeTransactionCode() invoked but characteristic is unexpectedly null";
            long currentTimeMillis = System.currentTimeMillis();
            tracker.enqueue(new EventRecord(currentTimeMillis, internalEvent, str));
            return false;
        }
        // The short transaction code is 20 zero bytes.
        byte[] data = new byte[20];
        Arrays.fill(data, (byte) 0);
        if (!this.transactionCodeCharacteristic.setValue(data)) {
            EventLogger tracker2 = this.tracker;
            InternalEvent internalEvent2 = InternalEvent.DebugInfo;
            String str2 = "Setting local value of transaction code characteristic failed";
            long currentTimeMillis2 = System.currentTimeMillis();
            tracker2.enqueue(new EventRecord(currentTimeMillis2, internalEvent2, str2));
            return false;
        }
        // The state changes before the write so that its completion callback is handled as
        // Send_ShortTransactionCode.
        this.state = PairingState.Send_ShortTransactionCode;
        BluetoothLeService gattService = this.gattService;
        BluetoothGattCharacteristic characteristic2 = this.transactionCodeCharacteristic;
        boolean value = false;
        if (gattService.bluetoothAdapter != null) {
            BluetoothGatt gatt = gattService.gatt;
            if (gatt != null) {
                value = gatt.writeCharacteristic(characteristic2);
            }
        }
        if (!value) {
            EventLogger tracker = this.tracker;
            InternalEvent internalEvent3 = InternalEvent.DebugInfo;
            String str3 = "Writing transaction code code characteristic failed";
            long currentTimeMillis3 = System.currentTimeMillis();
            tracker.enqueue(new EventRecord(currentTimeMillis3, internalEvent3, str3));
            return false;
        }
        return true;
    }

    /**
     * Starts a burst transfer; it needs burst support, both burst characteristics and a payload of
     * 1 to 500 bytes, and returns false without changing state otherwise.
     */
    private boolean sendPayload(byte[] payload) {
        if (this.state != PairingState.Wait_TransactionCode) {
            return false;
        }
        BeaconEntry beaconEntry = this.activePairing.entry;
        if (!beaconEntry.supportsBurst) {
            return false;
        }
        BluetoothGattCharacteristic dataChar = this.dataCharacteristic;
        if (dataChar == null) {
            return false;
        }
        BluetoothGattCharacteristic longWriteChar = this.longWriteCharacteristic;
        if (longWriteChar == null) {
            return false;
        }
        if (payload.length == 0) {
            return false;
        }
        if (payload.length > 500) {
            return false;
        }
        // Resets burst bookkeeping before the state change so that status events are measured
        // against this payload.
        this.chunkLimit = 10;
        this.payloadOffset = 0;
        this.pendingPayload = null;
        this.state = PairingState.Send_LongTransactionCode;
        this.payload = payload;
        this.chunkQueue.clear();
        // Fails the pairing with PairingError.Burst if the transfer has not finished within 10
        // seconds.
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (state == PairingState.Send_LongTransactionCode) {
                    tracker.logPairingFailure(activePairing.entry, PairingError.Burst, "Burst sending timeout");
                    activePairing.finish(PairingError.Burst);
                }
            }
        }, 10000L);
        // Null status sends the first burst, which carries the payload length.
        sendChunks(null);
        return true;
    }

    /**
     * Pairing steps in the order handleCharacteristic normally passes through them; Read_Major and
     * Read_Minor apply only to beacons before V2.1, and the last two are alternatives chosen by
     * writeTransactionCode.
     */
    enum PairingState {
        NotStarted,
        Connecting,
        Notification_Response,
        Notification_RandomResponse,
        Notification_BurstStatus,
        Read_Major,
        Read_Minor,
        Send_Challenge,
        Wait_TransactionCode,
        Send_ShortTransactionCode,
        Send_LongTransactionCode;

        private PairingState() {
        }
    }

}
