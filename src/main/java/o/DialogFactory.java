package o;

/**
 * Makes the security dialogs the screen's security dialog handler shows.
 */
public interface DialogFactory {
    SecurityDialog lockScreen();

    SecurityDialog pinEntry();

    SecurityDialog oneTimePin();

    SecurityDialog tacUpdate();

    SecurityDialog offlineLock();

    SecurityDialog securityContact();

    SecurityDialog newPin();

    SecurityDialog paymentNotPossible();
}
