package o;

/**
 * Holds accessors; it declares no members of its own.
 */
public interface AccessorHolder {
}
