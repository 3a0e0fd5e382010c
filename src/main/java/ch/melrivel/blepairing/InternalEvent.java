package ch.melrivel.blepairing;

/**
 * The events of beacon detection and pairing that the pairing log records (scan, beacon, connection,
 * GATT and pairing steps, app state and debug information).
 */
public enum InternalEvent {
    ScanningRequested,
    ScanningStarted,
    ScanningStopped,
    ScanRequestCanceled,
    BLEStateChanged,
    AppInForeground,
    AppInBackground,
    BeaconDetected,
    BeaconClose,
    NoBeaconClose,
    BeaconLost,
    PhoneOnBeacon,
    RssiValue,
    PairingRequested,
    PairingStarted,
    PairingSuccess,
    PairingFailure,
    PairingCancelled,
    ConnectionStarted,
    ConnectionEstablished,
    ConnectionTimeout,
    ConnectionError,
    ConnectionClosed,
    DiscoveredService,
    DiscoveredCharacteristic,
    UpdatedData,
    WroteData,
    UpdatedNotificationState,
    ApiCommunication,
    DebugInfo
}
