package o;

/**
 * The view models a KeyShortcutHandler is made with; no member is called.
 */
public interface ViewModelRegistry {
}
