package app;

/** The layout an app.ValidateCustomAction is made with; no members named. */
public interface LayoutConfig {
}
