package o;

/**
 * The stored state of the app update; MandatoryUpdateRoute keeps it and calls no member of it.
 */
public interface UpdateStateStore {
}
