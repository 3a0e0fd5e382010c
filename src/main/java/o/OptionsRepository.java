package o;

/**
 * The options PendingIntentQueue is made with; it calls no member of them.
 */
public interface OptionsRepository {
}
