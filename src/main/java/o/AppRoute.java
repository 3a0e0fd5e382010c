package o;

/**
 * A screen reached by a path (MandatoryUpdateRoute), which it may turn off.
 */
public interface AppRoute {
    String getPath();

    boolean isEnabled();
}
