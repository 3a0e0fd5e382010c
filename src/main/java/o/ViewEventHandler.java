/*
 * Extends EventHandler with lifecycle, refresh, selection, value-change, cancel and confirm
 * callbacks.
 */
package o;

public interface ViewEventHandler extends EventHandler {
    void onValueChanged(int i);

    void onStart();

    void onStop();

    void onRefresh();

    void onItemSelected(int i);

    void onCancel();

    void onConfirm();
}
