package o;

/**
 * An item of a view that ViewTypeChecker tells apart by its kind: a button, or a wrapper around
 * another item.
 */
public interface ViewItem {
}
