package o;

/**
 * Takes the item of a list row the user selected.
 */
public interface StateHolder<T> {
    void onItemSelected(T item);
}
