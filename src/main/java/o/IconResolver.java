package o;

/**
 * Resolves a PanelContent's icons; no member is called.
 */
public interface IconResolver {
}
