package core;

/**
 * A sub-menu dialog that can be dismissed.
 */
public interface SubMenuDialog {
    void dismiss();
}
