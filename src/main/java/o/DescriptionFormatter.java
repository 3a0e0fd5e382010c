package o;

/**
 * Formats a PanelContent's description; no member is called.
 */
public interface DescriptionFormatter {
}
