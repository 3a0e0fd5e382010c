package o;

/**
 * The view of a chooser dialog.
 */
public interface ChooserView {
}
