package o;

/**
 * A node that knows its parent.
 */
public interface HasParent {
    Object getParent();
}
