package o;

/**
 * Where a PanelContent's hide offset is kept; no member is called.
 */
public interface HideOffsetStore {
}
