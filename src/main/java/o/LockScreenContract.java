package o;

/** The lock screen dialog's contract (ui.security.dialogs.lockscreen.LockScreenDialog). */
public interface LockScreenContract {
    interface Presenter {
        /** The unlock button: asks for what unlocks the app. */
        void onPrimaryAction();
    }
}
