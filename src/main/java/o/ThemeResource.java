package o;

/**
 * A theme resource that ThemeResourceProvider creates.
 */
public final class ThemeResource {
    public ThemeResource() {
    }
}
