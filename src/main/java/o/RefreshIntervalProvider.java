package o;

/**
 * The update check's refresh interval in hours; MandatoryUpdateRoute keeps it and calls no member of it.
 */
public interface RefreshIntervalProvider {
}
