package o;

/**
 * An item wrapped around another item.
 */
public interface WrapperItem extends ViewItem {
    ViewItem getWrapped();
}
