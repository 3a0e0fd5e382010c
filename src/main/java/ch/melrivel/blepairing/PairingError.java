package ch.melrivel.blepairing;

/**
 * Why a beacon pairing ended without success; the smart beacon module reports the constant's name
 * in its error key ("SmartBeaconModule.error." + name) and the text as its message.
 */
public enum PairingError {
    AppInBackground("The app went to the background during pairing"),
    BTTurnedOff("Bluetooth is turned off"),
    Burst("The beacon did not receive the burst in time"),
    Cancelled("The pairing was cancelled"),
    Communication("Communication with the beacon failed"),
    Connection("No connection to the beacon could be made"),
    Disconnected("The beacon disconnected"),
    Discovery("The beacon's services could not be discovered"),
    Refused("The pairing was refused"),
    RefusedByClient("The pairing was refused by the client"),
    Timeout("The pairing timed out"),
    Unknown("Unknown pairing error");

    private final String humanReadableError;

    PairingError(String humanReadableError) {
        this.humanReadableError = humanReadableError;
    }

    public String getHumanReadableError() {
        return humanReadableError;
    }
}
