package o;

/**
 * A button item (ViewTypeChecker.isWrapped is true for it).
 */
public interface ButtonItem extends ViewItem {
}
