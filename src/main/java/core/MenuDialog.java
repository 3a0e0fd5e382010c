package core;

/**
 * A menu dialog that can be dismissed.
 */
public interface MenuDialog {
    void dismiss();
}
