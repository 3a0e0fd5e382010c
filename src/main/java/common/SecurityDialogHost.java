package common;

/**
 * What the host of a security dialog hears from it.
 */
public interface SecurityDialogHost {

    interface DialogEventListener {
        /** The dialog cleared its state (also before it is dismissed). */
        void onDialogReset();

        /** The dialog is about to hand the entered PIN (or a forgotten PIN) on. */
        void onBeforeAction();
    }
}
