/*
 * Runs BLE scanning for configured smart-beacon service UUIDs and turns raw advertisements into
 * tracked beacon entries and proximity callbacks. The scanner hands results to onScanResult. Each
 * result is parsed on a dedicated worker thread and checked against the allowed UUID list built by
 * setBeaconUuids. Accepted beacons are stored per device address in a map shared with a
 * ProximityBeaconTracker, which receives RSSI samples and calls back onClosestBeaconChanged,
 * onBeaconUpdated and onBeaconInCloseProximity. Those callbacks are posted to the main thread with
 * a snapshot of the listeners. scanState records what the caller asked for, while isScanActive
 * records whether the scan loop runs, so Bluetooth-off and background events stop the loop while
 * Bluetooth-on and foreground events can restart it.
 */
package ch.melrivel.blepairing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import core.AppLifecycle;
import core.AppLifecycleListener;
import core.AppServices;
import core.BeaconDetectionService;
import core.BeaconHistory;
import core.BeaconProximityListener;
import core.BeaconStateListener;
import core.BeaconTracker;
import core.BeaconTrackerListener;
import core.BleComponentFactory;
import core.BleScan;
import core.BleScanner;
import core.EventRecord;
import core.PairingIntent;
import core.ProximityBeaconTracker;
import core.RssiClassifier;

import o.AdvertisementParser;
import o.Clock;
import o.DefaultBleComponentFactory;
import o.EventLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Three monitors are used: beaconsByUuid guards the beacon map and nextHandle, this guards the
 * UUID configuration, allowedUuids and currentBeacon, and listeners guards the listener list.
 */
public final class BLEBeaconDetectionServiceImpl extends BeaconDetectionService
        implements BeaconTrackerListener, BleScan.Listener {
    /**
     * Keyed by device MAC address, not by UUID. It is shared with the tracker created in the
     * constructor, and every access here synchronizes on the map itself.
     */
    private final Map<String, BeaconEntry> beaconsByUuid = new HashMap<>();
    /**
     * Requested mode. It stays SCANNING after stopScanLoop, so Bluetooth-on and foreground events
     * can resume scanning, and among these methods only stopScanning sets it back to STOPPED.
     */
    ScanningState scanState;
    final Runnable periodicScanCheck;
    /**
     * Belongs to the BLEProcessor thread and is assigned in onLooperPrepared, which is why the
     * constructor waits on a latch before going on.
     */
    Handler workerHandler;
    Clock clock;
    /**
     * Starts at 0, grows by one per created entry and is never reset, so handles in the event log
     * stay distinct across clearBeacons calls.
     */
    private int nextHandle;
    /**
     * Taken from startScan's result, so a start that returns false leaves it false and a later
     * scheduleScan tries again.
     */
    private boolean isScanActive;
    private Handler mainHandler;
    /**
     * Last beacon reported as closest, used to drop repeated closest-beacon callbacks;
     * scheduleScan resets it to null.
     */
    private BeaconEntry currentBeacon;
    private BeaconTracker beaconTracker;
    private BleScanner bleController;
    private BroadcastReceiver stateReceiver;
    public final List<BeaconProximityListener> listeners;
    final AppLifecycle lifecycle;
    /**
     * allowedUuids holds two forms of each UUID, while the three maps below are keyed only by the
     * configured UUID in lowercase.
     */
    private List<String> allowedUuids;
    private Map<String, Float> rssiThresholds;
    private Map<String, Float> rssiDeltas;
    private Map<String, PaymentMethod> paymentMethods;

    public BLEBeaconDetectionServiceImpl(Context context, EventLogger paymenthubContext) {
        this(context, paymenthubContext, new DefaultBleComponentFactory());
    }

    /**
     * Order matters: the clock exists before the tracker that takes it, the worker handler exists
     * before the receiver and scanner are set up, and the lifecycle listener is added last.
     */
    private BLEBeaconDetectionServiceImpl(Context context, EventLogger paymentHubContext, BleComponentFactory componentFactory) {
        super(context, paymentHubContext);
        this.scanState = ScanningState.STOPPED;
        this.listeners = new ArrayList<>();
        this.workerHandler = null;
        this.isScanActive = false;
        this.mainHandler = null;
        this.allowedUuids = new ArrayList<>();
        this.rssiThresholds = new HashMap<>();
        this.rssiDeltas = new HashMap<>();
        this.paymentMethods = new HashMap<>();
        this.periodicScanCheck = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The check stops rescheduling itself once scanState leaves SCANNING, so the
                // 4-second cycle ends by itself.
                if (BLEBeaconDetectionServiceImpl.this.scanState != ScanningState.SCANNING) {
                    return;
                }
                long timeNow = BLEBeaconDetectionServiceImpl.this.clock.now();
                final List<BeaconEntry> removedBeacons = new ArrayList<>();
                synchronized (BLEBeaconDetectionServiceImpl.this.beaconsByUuid) {
                    Iterator<Map.Entry<String, BeaconEntry>> itr = BLEBeaconDetectionServiceImpl.this.beaconsByUuid.entrySet().iterator();
                    while (itr.hasNext()) {
                        BeaconEntry beaconEntry = itr.next().getValue();
                        // An entry is dropped when it has not been seen for over 15000 ms, when it
                        // has no classifier (no threshold was configured for its UUID), or when
                        // its classifier reports a negative update time. For example, last seen at
                        // 100000 with now at 115001 gives 15001 > 15000, so it is removed.
                        if ((beaconEntry.history != null && timeNow - beaconEntry.history.lastSeenTime() > 15000) || beaconEntry.classifier == null || beaconEntry.classifier.lastUpdateTime() < 0) {
                            itr.remove();
                            removedBeacons.add(beaconEntry);
                            BLEBeaconDetectionServiceImpl.this.paymentHub.logBeaconLost(timeNow, beaconEntry);
                        }
                    }
                }
                // Snapshot taken on the worker thread, so the main-thread runnable iterates a
                // fixed list.
                final List<BeaconProximityListener> listeners = BLEBeaconDetectionServiceImpl.this.copyListeners();
                BLEBeaconDetectionServiceImpl.this.mainHandler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        for (BeaconProximityListener l : listeners) {
                            if (l instanceof BeaconStateListener) {
                                for (BeaconEntry beaconEntry : removedBeacons) {
                                }
                            }
                        }
                    }
                });
                removedBeacons.size();
                // Re-arms every 4000 ms; stopScanLoop cancels the pending run through
                // removeCallbacksAndMessages.
                BLEBeaconDetectionServiceImpl.this.workerHandler.postDelayed(BLEBeaconDetectionServiceImpl.this.periodicScanCheck, 4000);
            }
        };
        this.stateReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public final void onReceive(Context receiverContext, Intent intent) {
                if (!"android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                    return;
                }
                int newState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                intent.getIntExtra("android.bluetooth.adapter.extra.PREVIOUS_STATE", Integer.MIN_VALUE);
                EventLogger paymentHubService = BLEBeaconDetectionServiceImpl.this.paymentHub;
                try {
                    JSONObject event = new JSONObject();
                    // Maps the platform adapter states STATE_ON, STATE_OFF, STATE_TURNING_ON and
                    // STATE_TURNING_OFF to names. A missing extra yields Integer.MIN_VALUE and is
                    // logged as unknown.
                    event.put("newState", newState == 12 ? "on"
                            : newState == 10 ? "off"
                            : newState == 11 ? "turningOn" : newState == 13 ? "turningOff" : "unknown");
                    paymentHubService.logEventAt(InternalEvent.BLEStateChanged, event.toString(), System.currentTimeMillis());
                } catch (Exception e) {
                    InternalEvent.BLEStateChanged.name();
                }
                // 10 = adapter off, 12 = adapter on
                if (newState == 10) {
                    // scanState is left at SCANNING, so turning Bluetooth back on can restart the
                    // loop through the branch below.
                    if (BLEBeaconDetectionServiceImpl.this.scanState != ScanningState.STOPPED) {
                        BLEBeaconDetectionServiceImpl.this.stopScanLoop();
                    }
                } else if (newState == 12
                        && BLEBeaconDetectionServiceImpl.this.scanState == ScanningState.SCANNING
                        && BLEBeaconDetectionServiceImpl.this.lifecycle.isInForeground()) {
                    BLEBeaconDetectionServiceImpl.this.scheduleScan();
                }
            }
        };
        AppLifecycleListener lifecycleListener = new AppLifecycleListener() {
            @Override
            public final void onForeground() {
                BLEBeaconDetectionServiceImpl.this.paymentHub.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.AppInForeground, null));
                String debugInfo = BLEBeaconDetectionServiceImpl.this.describeState("foreground", null);
                BLEBeaconDetectionServiceImpl.this.paymentHub.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.DebugInfo, debugInfo));
                // Resumes only a scan that was requested earlier; a stopped service stays stopped.
                if (BLEBeaconDetectionServiceImpl.this.scanState == ScanningState.SCANNING) {
                    BLEBeaconDetectionServiceImpl.this.scheduleScan();
                }
            }

            @Override
            public final void onBackground() {
                BLEBeaconDetectionServiceImpl.this.paymentHub.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.AppInBackground, null));
                String debugInfo = BLEBeaconDetectionServiceImpl.this.describeState("background", null);
                BLEBeaconDetectionServiceImpl.this.paymentHub.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.DebugInfo, debugInfo));
                // Pending events are flushed before the loop stops, so the beacon-lost records
                // written by stopScanLoop come after this flush.
                BLEBeaconDetectionServiceImpl.this.paymentHub.flushPending();
                BLEBeaconDetectionServiceImpl.this.stopScanLoop();
            }
        };
        this.clock = componentFactory.createClock();
        this.beaconTracker = new ProximityBeaconTracker(this.beaconsByUuid, this.clock);
        this.beaconTracker.setBeaconListener(this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        final CountDownLatch latch = new CountDownLatch(1);
        // The looper of the new thread is only available inside onLooperPrepared, which runs on
        // that thread.
        new HandlerThread("BLEProcessor") {
            @Override // android.os.HandlerThread
            protected final void onLooperPrepared() {
                BLEBeaconDetectionServiceImpl.this.workerHandler = new Handler(getLooper());
                latch.countDown();
            }
        }.start();
        try {
            // Blocks the constructing thread until workerHandler is set, so the receiver and
            // scanner below never start with it null.
            latch.await();
            IntentFilter stateFilter = new IntentFilter();
            stateFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            this.context.registerReceiver(this.stateReceiver, stateFilter);
            this.bleController = componentFactory.createScanner(context, paymentHubContext);
            this.bleController.setScanListener(this);
        } catch (InterruptedException e) {
            // Interruption becomes an unchecked exception; at that point the receiver has not been
            // registered and no scanner exists.
            throw new IllegalStateException("Interrupted during initialization", e);
        }
        this.lifecycle = AppServices.instance.appLifecycle;
        this.lifecycle.addListener(lifecycleListener);
    }

    /**
     * Starts the loop at once. scheduleScan checks the Bluetooth state but not whether the app is
     * in the foreground.
     */
    public final void startScanning() {
        this.paymentHub.logApiCommunication("startScanning");
        this.paymentHub.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.ScanningRequested, null));
        this.scanState = ScanningState.SCANNING;
        scheduleScan();
    }

    /**
     * Clearing the request first keeps the receiver and onForeground from restarting the loop
     * afterwards.
     */
    public final void stopScanning() {
        this.paymentHub.logApiCommunication("stopScanning");
        this.paymentHub.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.ScanRequestCanceled, null));
        this.scanState = ScanningState.STOPPED;
        stopScanLoop();
    }

    /**
     * Filters on the scanner's thread and moves all parsing, beacon creation and tracker updates
     * to the worker thread. Results with a strength of -1 or higher are discarded, as are any that
     * arrive while scanState is not SCANNING.
     */
    @Override
    public final void onScanResult(final long timeInMills, String macAddress, final int strength, final byte[] bytes) {
        if (strength < -1 && this.workerHandler != null && this.scanState == ScanningState.SCANNING) {
            this.workerHandler.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    String uuid = null;
                    ByteBuffer bb = ByteBuffer.wrap(bytes);
                    // walk the advertisement records until the first complete 128-bit service UUID
                    while (true) {
                        if (!bb.hasRemaining()) {
                            break;
                        }
                        // Each advertising record is a length byte followed by that many bytes,
                        // the first being the type. A zero length or running out of bytes ends the
                        // walk.
                        int recordLength = bb.get() & 255;
                        if (recordLength != 0 && bb.hasRemaining()) {
                            int recordLength2 = recordLength - 1;
                            int fieldType = bb.get() & 255;
                            // Types 6 and 7 are the Bluetooth incomplete and complete lists of
                            // 128-bit service UUIDs, and only the first UUID in the list is read.
                            if (fieldType == 6 || fieldType == 7) {
                                byte[] uuidRaw = new byte[16];
                                if (recordLength2 >= 16 && bb.remaining() >= 16) {
                                    bb.get(uuidRaw);
                                    // The UUID is sent least-significant byte first, so the first
                                    // little-endian long is the low half and the second is the
                                    // high half. Raw bytes b0..b15 become a UUID whose text starts
                                    // with b15 and ends with b0.
                                    ByteBuffer uuidBuffer = ByteBuffer.wrap(uuidRaw).order(ByteOrder.LITTLE_ENDIAN);
                                    long l0 = uuidBuffer.getLong();
                                    long l1 = uuidBuffer.getLong();
                                    uuid = new UUID(l1, l0).toString();
                                    break;
                                }
                            } else {
                                ((Buffer) bb).position(bb.position() + Math.min(recordLength2, bb.remaining()));
                            }
                        } else {
                            break;
                        }
                    }
                    // Only UUIDs listed in allowedUuids pass; that list holds both the configured
                    // form and the bit-56 form.
                    if (uuid != null && BLEBeaconDetectionServiceImpl.this.isAllowedUuid(uuid.toLowerCase(Locale.ENGLISH))) {
                        UUID parsedUuid = UUID.fromString(uuid);
                        // clear bit 56 to map the variant UUID back to the configured one
                        String returnedUuid = new UUID(parsedUuid.getMostSignificantBits() & 0xfeffffffffffffffL, parsedUuid.getLeastSignificantBits()).toString();
                        // Cannot be null here because uuid is non-null. An existing entry for the
                        // same MAC address is returned unchanged even if its UUID differs.
                        BeaconEntry beaconEntry = BLEBeaconDetectionServiceImpl.this.getOrCreateBeacon(timeInMills, macAddress, returnedUuid);
                        if (beaconEntry != null) {
                            // Refreshed on every advertisement from the current configuration.
                            beaconEntry.rssiDelta = BLEBeaconDetectionServiceImpl.this.getRssiDelta(returnedUuid);
                            beaconEntry.paymentMethod = BLEBeaconDetectionServiceImpl.this.getPaymentMethod(returnedUuid);
                            AdvertisementParser.parse(beaconEntry, bytes);
                            if (BLEBeaconDetectionServiceImpl.this.paymentHub != null) {
                                EventLogger stub = BLEBeaconDetectionServiceImpl.this.paymentHub;
                                int handle = beaconEntry.handle;
                                try {
                                    // Logged as compact JSON, for example
                                    // {"r":-65,"h":3,"t":5000}.
                                    JSONObject param = new JSONObject();
                                    param.put("r", strength);
                                    param.put("h", handle);
                                    param.put("t", timeInMills);
                                    stub.logEvent(InternalEvent.RssiValue, param.toString());
                                } catch (Exception e) {
                                    InternalEvent.RssiValue.name();
                                }
                            }
                            // Entries without a classifier are only logged, never tracked, and the
                            // next periodic check removes them.
                            if (strength != 127 && beaconEntry.classifier != null) {
                                BLEBeaconDetectionServiceImpl.this.beaconTracker.onRssi(strength, beaconEntry);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the whole configuration. Every UUID is lowercased and parsed before any state
     * changes, so a malformed value (IllegalArgumentException from UUID.fromString) or a null
     * value (NullPointerException) leaves the previous configuration in place.
     */
    public final void setBeaconUuids(List<SmartbeaconInfo> beaconInfos) {
        this.paymentHub.logApiCommunication("setSmartBeaconServiceUUIDs");
        if (beaconInfos == null) {
            throw new IllegalArgumentException("beaconInfos must not be null");
        }
        // Holds two strings per beacon, for example the a0... and a1... forms shown in
        // onScanResult. Duplicate input UUIDs are kept as duplicates.
        List<String> allowedNewUuids = new ArrayList<>(beaconInfos.size());
        for (SmartbeaconInfo beaconInfo2 : beaconInfos) {
            String uuidStr = beaconInfo2.smartbeaconUuid.toLowerCase(Locale.ENGLISH);
            allowedNewUuids.add(uuidStr);
            UUID uuid = UUID.fromString(uuidStr);
            // variant UUID with bit 56 set is accepted as well
            UUID alt = new UUID(uuid.getMostSignificantBits() | 0x100000000000000L, uuid.getLeastSignificantBits());
            allowedNewUuids.add(alt.toString().toLowerCase(Locale.ENGLISH));
        }
        // The scanner filter and the lookup maps are replaced together under this lock, so
        // isAllowedUuid and the per-UUID getters never see a half-updated configuration. For a
        // duplicate UUID, the last entry's values win.
        synchronized (this) {
            this.bleController.setServiceUuids(allowedNewUuids);
            this.allowedUuids = allowedNewUuids;
            this.rssiThresholds.clear();
            this.rssiDeltas.clear();
            this.paymentMethods.clear();
            for (SmartbeaconInfo beaconInfo : beaconInfos) {
                String uuid2 = beaconInfo.smartbeaconUuid.toLowerCase(Locale.ENGLISH);
                this.rssiThresholds.put(uuid2, beaconInfo.rssiThreshold);
                this.rssiDeltas.put(uuid2, beaconInfo.rssiDelta);
                this.paymentMethods.put(uuid2, beaconInfo.supportedPaymentMethod);
            }
        }
        // Existing entries hold classifiers built from the old thresholds, so all of them are
        // dropped and rebuilt from the next advertisements.
        clearBeacons();
        this.paymentHub.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.DebugInfo, describeState("service_uuids_updated", null)));
    }

    /**
     * Returns early while a loop is active, and silently when Bluetooth is off; the receiver's
     * STATE_ON branch calls it again later. currentBeacon is reset so the first closest beacon
     * after a restart is reported even if it is the same one as before.
     */
    final void scheduleScan() {
        if (this.isScanActive) {
            return;
        }
        boolean btEnabled = this.bleController.isBluetoothEnabled();
        if (!btEnabled) {
            return;
        }
        this.isScanActive = this.bleController.startScan();
        this.currentBeacon = null;
        this.beaconTracker.start();
        this.workerHandler.postDelayed(this.periodicScanCheck, 4000);
    }

    /**
     * Does nothing unless a loop is active. Removing all callbacks on both handlers cancels the
     * periodic check, queued parse tasks and undelivered listener notifications. clearBeacons runs
     * afterwards, so its own post to the main thread survives.
     */
    private void stopScanLoop() {
        if (!this.isScanActive) {
            return;
        }
        this.isScanActive = false;
        if (this.workerHandler != null) {
            this.workerHandler.removeCallbacksAndMessages(null);
        }
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        this.bleController.stopScan();
        this.beaconTracker.stop();
        clearBeacons();
    }

    /**
     * The second value is the describeState JSON with the intent's JSON under pairingContext, or
     * null if building it failed.
     */
    @Override
    public final Pair<PairingIntent, String> getPairingIntentWithState() {
        PairingIntent pairingIntent = this.beaconTracker.getPairingIntent();
        String debugInfo = describeState("intentToPair", pairingIntent.toJson());
        return new Pair<>(pairingIntent, debugInfo);
    }

    /**
     * Exact, case-sensitive match, so callers pass lowercase text to match the lowercase list.
     */
    private boolean isAllowedUuid(String uuid) {
        boolean contains;
        synchronized (this) {
            contains = this.allowedUuids != null ? this.allowedUuids.contains(uuid) : false;
        }
        return contains;
    }

    /**
     * A missing delta and a stored 0.0 both give -20.0; for example, a UUID configured with delta
     * 0.0 yields -20.0.
     */
    private float getRssiDelta(String uuid) {
        float f;
        synchronized (this) {
            Float rssiDelta = this.rssiDeltas.get(uuid);
            if (rssiDelta == null || rssiDelta.floatValue() == 0.0f) {
                f = -20.0f;
            } else {
                f = rssiDelta.floatValue();
            }
        }
        return f;
    }

    /**
     * A UUID with no stored method falls back to PaymentMethod.ALL.
     */
    private PaymentMethod getPaymentMethod(String uuid) {
        synchronized (this) {
            PaymentMethod paymentMethod = this.paymentMethods.get(uuid);
            if (paymentMethod != null) {
                return paymentMethod;
            }
            return PaymentMethod.ALL;
        }
    }

    /**
     * Runs under the map lock, which also guards nextHandle. Returns null only for an unknown
     * address with a null uuid. A new entry gets the next handle and Unknown version, and a
     * BeaconDetected event with its handle, address, UUID and scan time is queued.
     */
    private BeaconEntry getOrCreateBeacon(long timeInMills, String macAddress, String uuid) {
        BeaconEntry beaconEntry2;
        synchronized (this.beaconsByUuid) {
            BeaconEntry beaconEntry = this.beaconsByUuid.get(macAddress);
            if (beaconEntry == null && uuid != null) {
                RssiClassifier classifier = createClassifier(uuid);
                beaconEntry = new BeaconEntry(macAddress, uuid, classifier, new BeaconHistory(macAddress, uuid));
                int handle = this.nextHandle;
                this.nextHandle = handle + 1;
                beaconEntry.handle = handle;
                beaconEntry.version = BeaconEntry.BeaconVersion.Unknown;
                this.beaconsByUuid.put(macAddress, beaconEntry);
                EventLogger paymentHubService = this.paymentHub;
                try {
                    JSONObject event = new JSONObject();
                    event.put("h", beaconEntry.handle);
                    event.put("d", beaconEntry.deviceAddress);
                    event.put("s", beaconEntry.serviceUuid);
                    event.put("t", timeInMills);
                    paymentHubService.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.BeaconDetected, event.toString()));
                } catch (Exception e) {
                    InternalEvent.BeaconDetected.name();
                }
            }
            beaconEntry2 = beaconEntry;
        }
        return beaconEntry2;
    }

    /**
     * Returns null when no threshold is configured for the UUID. The lookup is lowercased to match
     * the keys stored by setBeaconUuids.
     */
    private RssiClassifier createClassifier(String uuid) {
        Float threshold;
        if (uuid == null) {
            return null;
        }
        synchronized (this) {
            threshold = this.rssiThresholds.get(uuid.toLowerCase(Locale.ENGLISH));
        }
        if (threshold == null) {
            return null;
        }
        return new SlopeRSSIClassifier(threshold.floatValue());
    }

    /**
     * Empties the map and logs each entry as lost with the current clock time, then posts the
     * removed entries to the main thread. It runs on whichever thread calls it, so the map lock is
     * what keeps it consistent with the worker.
     */
    private void clearBeacons() {
        final List<BeaconEntry> removedBeacons = new ArrayList<>();
        synchronized (this.beaconsByUuid) {
            Iterator<Map.Entry<String, BeaconEntry>> itr = this.beaconsByUuid.entrySet().iterator();
            while (itr.hasNext()) {
                BeaconEntry beaconEntry = itr.next().getValue();
                itr.remove();
                removedBeacons.add(beaconEntry);
                this.paymentHub.logBeaconLost(this.clock.now(), beaconEntry);
            }
        }
        final List<BeaconProximityListener> listeners = copyListeners();
        this.mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                for (BeaconProximityListener l : listeners) {
                    if (l instanceof BeaconStateListener) {
                        for (BeaconEntry beaconEntry : removedBeacons) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a diagnostic JSON snapshot, for example
     * {"reason":"foreground","scanState":{"intent":true,"state":false},"btState":true,"thresholds":[{"<uuid>":-70.0}],"deltaThresholds":[]}.
     * Each map entry becomes its own one-key object. Any exception returns null instead of a
     * string.
     */
    final String describeState(String context, JSONObject detail) {
        try {
            JSONObject pairingContext = new JSONObject();
            pairingContext.put("reason", context);
            if (detail != null) {
                pairingContext.put("pairingContext", detail);
            }
            // Reads the configuration maps under the same lock that setBeaconUuids uses to replace
            // them.
            synchronized (this) {
                JSONObject scanState2 = new JSONObject();
                if (this.scanState != null) {
                    scanState2.put("intent", this.scanState == ScanningState.SCANNING);
                }
                scanState2.put("state", this.isScanActive);
                pairingContext.put("scanState", scanState2);
                pairingContext.put("btState", this.bleController.isBluetoothEnabled());
                JSONArray thresholdsArr = new JSONArray();
                for (Map.Entry<String, Float> rssiThresh : this.rssiThresholds.entrySet()) {
                    JSONObject obj = new JSONObject();
                    obj.put(rssiThresh.getKey(), rssiThresh.getValue());
                    thresholdsArr.put(obj);
                }
                pairingContext.put("thresholds", thresholdsArr);
                JSONArray thresholdsArr2 = new JSONArray();
                for (Map.Entry<String, Float> rssiThresh2 : this.rssiDeltas.entrySet()) {
                    JSONObject obj2 = new JSONObject();
                    obj2.put(rssiThresh2.getKey(), rssiThresh2.getValue());
                    thresholdsArr2.put(obj2);
                }
                pairingContext.put("deltaThresholds", thresholdsArr2);
            }
            return pairingContext.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies under the list's own monitor, so the main-thread loops iterate a fixed snapshot taken
     * when the event happened.
     */
    private List<BeaconProximityListener> copyListeners() {
        ArrayList arrayList;
        synchronized (this.listeners) {
            arrayList = new ArrayList(this.listeners);
        }
        return arrayList;
    }

    /**
     * Called by the tracker. A repeat of the current beacon, by identity or equals, is dropped
     * under the lock, so only real changes post an event. A null argument means no beacon is
     * close: it is logged as NoBeaconClose and counts as a change when a beacon was current.
     */
    @Override
    public final void onClosestBeaconChanged(final BeaconEntry beaconEntry) {
        BeaconEntry prevBeaconEntry;
        synchronized (this) {
            prevBeaconEntry = this.currentBeacon;
            if (prevBeaconEntry == beaconEntry || (prevBeaconEntry != null && prevBeaconEntry.equals(beaconEntry))) {
                return;
            }
            this.currentBeacon = beaconEntry;
        }
        if (beaconEntry != null) {
            String deviceAddress = beaconEntry.deviceAddress;
            double pDistance = beaconEntry.distance;
        }
        if (prevBeaconEntry != null) {
            String prevDeviceAddress = prevBeaconEntry.deviceAddress;
        }
        final List<BeaconProximityListener> listeners = copyListeners();
        this.mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (beaconEntry != null) {
                    EventLogger paymentHubService = BLEBeaconDetectionServiceImpl.this.paymentHub;
                    BeaconEntry beacon = beaconEntry;
                    try {
                        JSONObject event = new JSONObject().put("h", beacon.handle);
                        paymentHubService.logEventAt(InternalEvent.BeaconClose, event.toString(), System.currentTimeMillis());
                    } catch (Exception e) {
                        InternalEvent.BeaconClose.name();
                    }
                } else {
                    BLEBeaconDetectionServiceImpl.this.paymentHub.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.NoBeaconClose, null));
                }
                for (BeaconProximityListener l : listeners) {
                    if (l instanceof BeaconStateListener) {
                    }
                }
            }
        });
    }

    /**
     * Takes the listener snapshot at call time and posts the notification to the main thread.
     */
    @Override
    public final void onBeaconUpdated(BeaconEntry beaconEntry) {
        final List<BeaconProximityListener> listeners = copyListeners();
        this.mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                for (BeaconProximityListener l : listeners) {
                    if (l instanceof BeaconStateListener) {
                    }
                }
            }
        });
    }

    /**
     * On the main thread, logs PhoneOnBeacon when the entry has an address, then calls
     * onCloseProximityDetected on every listener in the snapshot and logs each call. The callbacks
     * run even for a null entry.
     */
    @Override
    public final void onBeaconInCloseProximity(final BeaconEntry beaconEntry) {
        final List<BeaconProximityListener> listeners = copyListeners();
        this.mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                EventLogger paymentHubService = BLEBeaconDetectionServiceImpl.this.paymentHub;
                BeaconEntry beaconEntry2 = beaconEntry;
                if (beaconEntry2 != null && beaconEntry2.deviceAddress != null) {
                    try {
                        JSONObject event = new JSONObject().put("h", beaconEntry2.handle);
                        paymentHubService.logEventAt(InternalEvent.PhoneOnBeacon, event.toString(), System.currentTimeMillis());
                    } catch (Exception e) {
                        InternalEvent.PhoneOnBeacon.name();
                    }
                }
                for (BeaconProximityListener l : listeners) {
                    BLEBeaconDetectionServiceImpl.this.paymentHub.logApiCommunication("onCloseProximityDetected");
                    l.onCloseProximityDetected();
                    if (l instanceof BeaconStateListener) {
                    }
                }
            }
        });
    }

    /**
     * SCANNING means the caller asked for scanning, not that the scanner is running; isScanActive
     * tracks that.
     */
    public enum ScanningState {
        STOPPED,
        SCANNING
    }
}
