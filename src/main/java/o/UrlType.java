/*
 * A singleton that exposes one shared HandlerRegistry.Entry created with argument 0. defaultEntry
 * returns it on every call.
 */
package o;

public final class UrlType {
    public static final UrlType INSTANCE = new UrlType();
    private static final HandlerRegistry.Entry DEFAULT_ENTRY = new HandlerRegistry.Entry(0);

    private UrlType() {
    }

    public static HandlerRegistry.Entry defaultEntry() {
        return DEFAULT_ENTRY;
    }
}
