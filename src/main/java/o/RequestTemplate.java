package o;

/**
 * An item of AfModeHolder's list; AfModeHolder calls no member of it.
 */
public interface RequestTemplate {
}
