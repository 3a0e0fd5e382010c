package o;

/**
 * A template of values of type V; EMPTY holds none.
 */
public final class Template<V> {
    public static final Template<Object> EMPTY = new Template<>();
}
