/*
 * Runs Android Bluetooth LE scans for the core.BleScanner base class and forwards each received
 * advertisement to the inherited scanResultListener as a millisecond timestamp, device address,
 * RSSI and raw record bytes. startScan checks runtime permissions, location services and the
 * adapter state, then hands the optional service UUID filters and the shared ScanCallback to the
 * platform scanner. stopScan has to give the platform that same callback instance to end the scan.
 * The inherited scanning flag makes both calls return early when there is nothing to do, and
 * setServiceUuids restarts a running scan so new filters take effect. Starts, stops and failures
 * are reported through eventListener, either as events or as DebugInfo JSON.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.provider.Settings;

import ch.melrivel.blepairing.InternalEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import core.EventRecord;

import org.json.JSONException;
import org.json.JSONObject;

final class BleScanner extends core.BleScanner {

    /**
     * getDefaultAdapter returns null on devices without Bluetooth support, so the code below
     * checks this field for null before using it.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Null means the scan runs without filters; setServiceUuids stores null when it is given an
     * empty list.
     */
    private ArrayList<ScanFilter> scanFilters = null;

    /**
     * Taken from elapsedRealtime when a scan starts and read in stopScan, so changes to the wall
     * clock do not skew the measured duration.
     */
    private long scanStartTime;

    // Results whose first service UUID has bit 56 of its most significant bits cleared
    int flagClearCount = 0;

    // Results whose first service UUID has that bit set
    int flagSetCount = 0;

    /**
     * getBluetoothLeScanner returns null while Bluetooth is off, so startScan requests the scanner
     * again if this field is still null.
     */
    private BluetoothLeScanner leScanner;

    /**
     * A single callback is kept for the object's lifetime because the platform matches each
     * stopScan call to the callback that was passed to startScan.
     */
    private final ScanCallback scanCallback;

    BleScanner(Context context, EventLogger eventListener) {
        super(context, eventListener);
        if (this.bluetoothAdapter != null) {
            this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
        }
        this.scanCallback = new ScanCallback() {
            @Override
            public final void onScanResult(int callbackType, ScanResult scanResult) {
                // Callback type 4 is CALLBACK_TYPE_MATCH_LOST, so lost-device notices are dropped
                // and only found or updated results go on.
                if (callbackType != 4) {
                    if (LogSettings.level <= 3) {
                        if (scanResult != null && scanResult.getScanRecord() != null) {
                            ScanRecord scanRecord = scanResult.getScanRecord();
                            // Only the first listed service UUID is tested, and results without
                            // any service UUIDs are added to neither tally.
                            if (!(scanRecord.getServiceUuids() == null || scanRecord.getServiceUuids().isEmpty())) {
                                if ((((ParcelUuid) scanRecord.getServiceUuids().get(0)).getUuid().getMostSignificantBits() & 0x100000000000000L) == 0) {
                                    BleScanner.this.flagClearCount++;
                                } else {
                                    BleScanner.this.flagSetCount++;
                                }
                            }
                        }
                    }
                    if (BleScanner.this.scanResultListener != null && scanResult.getScanRecord() != null) {
                        // getTimestampNanos counts nanoseconds since boot, and dividing by
                        // 1,000,000 gives milliseconds; for example, 5,000,000,000 ns becomes
                        // 5000.
                        BleScanner.this.scanResultListener.onScanResult(scanResult.getTimestampNanos() / 1000000, scanResult.getDevice().getAddress(), scanResult.getRssi(), scanResult.getScanRecord().getBytes());
                    }
                }
            }

            // Maps the ScanCallback failure codes 1 to 5 to their constant names; any other code
            // becomes text such as "<UNKNOWN: 7>".
            private static String failureName(int errorCode) {
                switch (errorCode) {
                    case 1:
                        return "SCAN_FAILED_ALREADY_STARTED";
                    case 2:
                        return "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED";
                    case 3:
                        return "SCAN_FAILED_INTERNAL_ERROR";
                    case 4:
                        return "SCAN_FAILED_FEATURE_UNSUPPORTED";
                    case 5:
                        return "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES";
                    default:
                        StringBuilder sb = new StringBuilder("<UNKNOWN: ");
                        sb.append(errorCode);
                        sb.append(">");
                        return sb.toString();
                }
            }

            @Override
            public final void onScanFailed(int errorCode) {
                failureName(errorCode);
                // Errors from building or logging the JSON are swallowed so that stopScan below
                // still runs.
                try {
                    JSONObject json = new JSONObject();
                    json.put("reason", "onScanFailed");
                    json.put("errorCode", errorCode);
                    json.put("errorStr", failureName(errorCode));
                    BleScanner.this.eventListener.logEventAt(InternalEvent.DebugInfo, json.toString(), System.currentTimeMillis());
                } catch (Exception ignored) {
                }
                // Goes through stopScan so the scanning flag is cleared; otherwise a later
                // startScan would return early as if the failed scan were still running.
                BleScanner.this.stopScan();
            }
        };
    }

    @Override
    public final void setServiceUuids(List<String> list) {
        // The platform receives filters only when a scan starts, so a running scan is stopped,
        // given the new filters and started again.
        boolean wasScanning = this.scanning;
        if (wasScanning) {
            stopScan();
        }
        if (list.size() > 0) {
            this.scanFilters = new ArrayList<>(list.size());
            for (String uuid : list) {
                // A malformed UUID string makes UUID.fromString throw, which leaves off any scan
                // that was stopped above.
                this.scanFilters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(UUID.fromString(uuid))).build());
            }
        } else {
            // An empty list means results are not filtered by service.
            this.scanFilters = null;
        }
        if (wasScanning) {
            startScan();
        }
    }

    @Override
    public final boolean isBluetoothEnabled() {
        return this.bluetoothAdapter != null && this.bluetoothAdapter.isEnabled();
    }

    @Override
    public final boolean startScan() {
        // If a scan is already running, success is reported without touching the platform scanner.
        if (this.scanning) {
            return true;
        }
        boolean fallback = false;
        // On API 31 and later, BLUETOOTH_SCAN and BLUETOOTH_CONNECT must both be granted. On API
        // 23 to 30, either fine or coarse location is enough, and below 23 runtime grants are not
        // checked. A checkSelfPermission result of 0 means the permission is granted.
        if ((Build.VERSION.SDK_INT >= 31 ? this.context.checkSelfPermission("android.permission.BLUETOOTH_SCAN") == 0 && this.context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0 : Build.VERSION.SDK_INT < 23 || this.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 || this.context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) ? true : fallback) {
            if (!isLocationEnabled()) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("reason", "Scanning can not start, location services are disabled");
                    this.eventListener.logEventAt(InternalEvent.DebugInfo, json.toString(), System.currentTimeMillis());
                } catch (JSONException ignored) {
                }
                return false;
            }
            // Bluetooth may have been off when the constructor ran, so the scanner is requested
            // again here.
            if (this.leScanner == null) {
                if (this.bluetoothAdapter != null) {
                    this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
                }
            }
            if (this.leScanner == null || this.bluetoothAdapter == null || !this.bluetoothAdapter.isEnabled()) {
                return false;
            }
            super.startScan();
            // The tallies restart at zero so the figures in stopScan cover only this scan.
            this.flagClearCount = 0;
            this.flagSetCount = 0;
            this.scanStartTime = SystemClock.elapsedRealtime();
            // A report delay of 0 delivers each result immediately instead of batching them, and
            // scan mode 2 is SCAN_MODE_LOW_LATENCY.
            ScanSettings build = new ScanSettings.Builder().setReportDelay(0).setScanMode(2).build();
            try {
                this.leScanner.startScan(this.scanFilters, build, this.scanCallback);
            } catch (Exception e) {
                e.getMessage();
                // The scanning flag stays false after this failure, so a later call tries to start
                // again.
                return false;
            }
            this.scanning = true;
            this.eventListener.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.ScanningStarted, null));
            return true;
        }
        // Reached only when the permission check above fails.
        try {
            JSONObject json = new JSONObject();
            json.put("reason", "Scanning can not start, location access permission not granted");
            this.eventListener.logEventAt(InternalEvent.DebugInfo, json.toString(), System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return false;
    }

    @Override
    public final void stopScan() {
        // Does nothing unless a scan is running, so repeated calls have no effect.
        if (this.scanning) {
            super.stopScan();
            try {
                // Exceptions from the platform scanner are ignored so that the stopped event is
                // still queued and the flag is still reset.
                this.leScanner.stopScan(this.scanCallback);
            } catch (Exception e) {
                e.getMessage();
            }
            this.eventListener.enqueue(new EventRecord(System.currentTimeMillis(), InternalEvent.ScanningStopped, null));
            this.scanning = false;
            if (LogSettings.level <= 3) {
                // Scan duration in seconds and result rates; the values are not used further
                double seconds = (SystemClock.elapsedRealtime() - this.scanStartTime) / 1000.0;
                Double.valueOf(seconds);
                Integer.valueOf(this.flagClearCount);
                Integer.valueOf(this.flagSetCount);
                Double.valueOf(((double) this.flagClearCount) / seconds);
                Double.valueOf(((double) this.flagSetCount) / seconds);
            }
        }
    }

    // Location services only need to be on for BLE scans on API 23 to 30
    private boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT >= 31) {
            return true;
        }
        try {
            // A location_mode of 0 means location is off, and any other mode counts as on.
            if (Settings.Secure.getInt(this.context.getContentResolver(), "location_mode") != 0) {
                return true;
            }
            return false;
        } catch (Settings.SettingNotFoundException ignored) {
            return false;
        }
    }
}
