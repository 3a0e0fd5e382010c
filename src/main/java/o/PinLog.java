package o;

/**
 * The security dialogs' log, under the PIN tag.
 */
public final class PinLog {
    private PinLog() {
    }

    public static void error(String message) {
        AppLog.error("PIN", message);
    }
}
