package o;

/**
 * The registry HandlerRegistry extends; it adds no member that a caller calls.
 */
public interface Registry {
}
