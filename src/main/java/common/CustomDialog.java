package common;

/**
 * A dialog that DismissClickListener closes; dismiss is the one member it calls.
 */
public interface CustomDialog {
    void dismiss();
}
