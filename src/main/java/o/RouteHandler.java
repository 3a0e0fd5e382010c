package o;

/**
 * A screen reached by a path while it is active (OptionalUpdateConfig).
 */
public interface RouteHandler {
    boolean isActive();

    String getPath();
}
