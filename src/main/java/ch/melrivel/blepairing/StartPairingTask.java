/*
 * Starts one beacon pairing on the given service. It first checks that a GATT service exists or
 * can be connected, that no pairing is active and that the request has a beacon entry. It then
 * asks the client whether to start and connects to the beacon's address. A refusal before the
 * connect logs a failure and finishes a callback with no entry. On success the state becomes
 * Connecting, the callback becomes the active pairing, a 20-second timeout task is posted and the
 * client is told the pairing started.
 */
package ch.melrivel.blepairing;

import android.bluetooth.BluetoothAdapter;

import common.PairingClient;
import o.EventLogger;
import common.PairingRequest;

import org.json.JSONObject;

final class StartPairingTask implements Runnable {
    final BLEBeaconPairingServiceImpl outer;
    private final PairingClient pairingClient;
    private final PairingRequest request;

    StartPairingTask(final BLEBeaconPairingServiceImpl bileBeaconPairingServiceImpl, final PairingClient pairingClient, final PairingRequest request) {
        this.outer = bileBeaconPairingServiceImpl;
        this.pairingClient = pairingClient;
        this.request = request;
    }

    @Override
    public final void run() {
        // When there is no GATT service and connect does not succeed, Bluetooth is treated as off.
        if (BLEBeaconPairingServiceImpl.gattServiceOf(this.outer) == null && !this.outer.connect()) {
            this.outer.tracker.logPairingFailure(null, PairingError.BTTurnedOff, null);
            this.outer.new PairingCallback(null, pairingClient).finish(PairingError.BTTurnedOff);
        } else if (this.outer.activePairing != null) {
            this.outer.tracker.logPairingFailure(null, PairingError.Refused, null);
            this.outer.new PairingCallback(null, pairingClient).finish(PairingError.Refused);
        } else {
            BeaconEntry entry = this.request.beaconEntry();
            if (entry == null) {
                // For a request with no beacon entry, the request supplies its own error, and that
                // error is both logged and reported.
                this.outer.tracker.logPairingFailure(null, this.request.error(), null);
                this.outer.new PairingCallback(null, pairingClient).finish(this.request.error());
                return;
            }
            BLEBeaconPairingServiceImpl.PairingCallback pairing = this.outer.new PairingCallback(entry, pairingClient);
            this.outer.tracker.logApiCommunication("shouldStartPairing");
            // If the client declines, nothing is connected and the pairing ends with
            // RefusedByClient.
            if (pairingClient.shouldStartPairing(pairing)) {
                this.outer.state = BLEBeaconPairingServiceImpl.PairingState.Connecting;
                // Clears the challenge and both responses left on the entry by an earlier pairing,
                // so the new pairing starts without them.
                entry.challenge = null;
                entry.response = null;
                entry.randomResponse = null;
                // Removes every pending task on the timeout handler before the new timeout is
                // posted.
                this.outer.timeoutHandler.removeCallbacksAndMessages(null);
                EventLogger tracker = this.outer.tracker;
                if (entry != null) {
                    try {
                        if (entry.deviceAddress != null) {
                            tracker.logEventAt(InternalEvent.PairingStarted, new JSONObject().put("", entry.handle).toString(), System.currentTimeMillis());
                        }
                    } catch (Exception ex) {
                        InternalEvent event = InternalEvent.PairingRequested;
                    }
                }
                BluetoothLeService gatt2 = BLEBeaconPairingServiceImpl.gattServiceOf(this.outer);
                String address = entry.deviceAddress;
                BluetoothAdapter adapter = gatt2.bluetoothAdapter;
                boolean success = false;
                // Without an adapter or an address, success stays false and the pairing fails as
                // BTTurnedOff.
                if (adapter != null && address != null) {
                    String previousAddress = gatt2.deviceAddress;
                    // A connection to another device is closed and dropped before connecting anew.
                    if (previousAddress != null && !address.equals(previousAddress) && gatt2.gatt != null) {
                        gatt2.gatt.close();
                        gatt2.gatt = null;
                    }
                    gatt2.deviceAddress = address;
                    gatt2.retryCount = 0;
                    success = gatt2.connect();
                }
                if (!success) {
                    this.outer.tracker.logPairingFailure(entry, PairingError.BTTurnedOff, "BT turned off, or connect refused by stack");
                    // This failure finishes the callback that carries the entry, unlike the
                    // refusals before the client was asked.
                    pairing.finish(PairingError.BTTurnedOff);
                    return;
                }
                // The pairing becomes active only after connect succeeds, so a failed connect
                // leaves no active pairing for the timeout to end.
                this.outer.activePairing = pairing;
                // After 20000 ms (20 seconds), PairingTimeoutTask ends this pairing, unless the
                // state has gone back to NotStarted.
                this.outer.timeoutHandler.postDelayed(new PairingTimeoutTask(this), 20000L);
                this.outer.tracker.logApiCommunication("onPairingStarted");
                pairingClient.onPairingStarted(this.outer.activePairing);
                return;
            }
            this.outer.tracker.logPairingFailure(entry, PairingError.RefusedByClient, null);
            this.outer.new PairingCallback(null, pairingClient).finish(PairingError.RefusedByClient);
        }
    }
}
