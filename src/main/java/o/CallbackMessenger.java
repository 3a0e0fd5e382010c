package o;

/**
 * Carries a PanelContent's callbacks; no member is called.
 */
public interface CallbackMessenger {
}
