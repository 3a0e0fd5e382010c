package o;

/**
 * Marks a screen or step that is reached through the registration routing; a step tracked by
 * analytics gives its path (getTrackingPath, or getRoute as some steps call it).
 */
public interface Routable {
    default String getTrackingPath() {
        return getRoute();
    }

    default String getRoute() {
        return "/default";
    }

    default boolean isTrackable() {
        return false;
    }
}
