package o;

/**
 * A step with its own path that says whether it is enabled.
 */
public interface PathProvider {
    String getPath();

    boolean isEnabled();
}
