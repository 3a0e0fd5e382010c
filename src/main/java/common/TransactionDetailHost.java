package common;

/**
 * The screen hosting a transaction detail, which takes over the detail's answer buttons.
 */
public interface TransactionDetailHost {

    interface Listener {
        void onPrimaryAction();

        void onSecondaryAction();
    }
}
