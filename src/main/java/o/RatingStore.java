package o;

/**
 * The store of the app rating a KeyShortcutHandler (and the out FeatureViewModel) is made with; no member is called.
 */
public interface RatingStore {
}
