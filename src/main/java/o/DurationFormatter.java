package o;

/**
 * Formats a PanelContent's durations; no member is called.
 */
public interface DurationFormatter {
}
