package o;

/**
 * What a KeyShortcutHandler disconnects through; no member is called.
 */
public interface Disconnector {
}
