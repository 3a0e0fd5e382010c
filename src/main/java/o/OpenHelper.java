package o;

/**
 * What OpenFactory makes from a ProcessResult and the preferences; no caller reads a member of it.
 */
public final class OpenHelper {
    final ProcessResult result;
    final PrefsWrapper prefs;

    public OpenHelper(ProcessResult result, PrefsWrapper prefs) {
        this.result = result;
        this.prefs = prefs;
    }
}
