package common;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.blepairing.InternalEvent;
import ch.melrivel.blepairing.PairingError;

import core.EventRecord;
import core.PaymentHubContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where the beacon pairing and its GATT connection report what they do: the pairing's outcome and the
 * connection's steps go to the same log as the beacon detection's records.
 */
public class PairingEventTracker extends PaymentHubContext implements PairingLogger {

    public void reportError(BeaconEntry entry, PairingError error, String message) {
        JSONObject json = beacon(entry);
        put(json, "e", error == null ? null : error.name());
        put(json, "m", message);
        report(new EventRecord(System.currentTimeMillis(), InternalEvent.PairingFailure, json.toString()));
    }

    public void reportSuccess(BeaconEntry entry) {
        report(new EventRecord(System.currentTimeMillis(), InternalEvent.PairingSuccess, beacon(entry).toString()));
    }

    @Override
    public void logConnectionStart(BluetoothGatt gatt) {
        report(new EventRecord(System.currentTimeMillis(), InternalEvent.ConnectionStarted, device(gatt).toString()));
    }

    @Override
    public void logConnectionState(BluetoothGatt gatt, int status, int newState) {
        JSONObject json = device(gatt);
        put(json, "status", status);
        put(json, "state", newState);
        InternalEvent event;
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            event = InternalEvent.ConnectionEstablished;
        } else if (status != BluetoothGatt.GATT_SUCCESS) {
            event = InternalEvent.ConnectionError;
        } else {
            event = InternalEvent.ConnectionClosed;
        }
        report(new EventRecord(System.currentTimeMillis(), event, json.toString()));
    }

    @Override
    public void logConnectionTimeout(BluetoothGatt gatt) {
        report(new EventRecord(System.currentTimeMillis(), InternalEvent.ConnectionTimeout, device(gatt).toString()));
    }

    @Override
    public void onServiceDiscovered(BluetoothGatt gatt, int status, BluetoothGattService service) {
        JSONObject json = device(gatt);
        put(json, "service", service.getUuid().toString());
        JSONArray characteristics = new JSONArray();
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            characteristics.put(characteristic.getUuid().toString());
        }
        put(json, "characteristics", characteristics);
        report(new EventRecord(System.currentTimeMillis(), InternalEvent.DiscoveredCharacteristic, json.toString()));
    }

    @Override
    public void logError(String message) {
        report(new EventRecord(System.currentTimeMillis(), InternalEvent.DebugInfo, message));
    }

    private static JSONObject beacon(BeaconEntry entry) {
        JSONObject json = new JSONObject();
        if (entry != null) {
            put(json, "h", entry.handle);
            put(json, "d", entry.deviceAddress);
        }
        return json;
    }

    private static JSONObject device(BluetoothGatt gatt) {
        JSONObject json = new JSONObject();
        if (gatt != null && gatt.getDevice() != null) {
            put(json, "beacon", gatt.getDevice().getAddress());
        }
        return json;
    }

    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException ignored) {
        }
    }
}
