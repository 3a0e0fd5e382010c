package o;

/**
 * How a PanelContent scrolls; no member is called.
 */
public interface ScrollBehavior {
}
