/*
 * Injectable DialogFactory that returns a new dialog instance on every call, with one method per
 * dialog kind and no caching or shared state between calls.
 */
package o;

import ch.melrivel.payment.ui.security.dialogs.NewPinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.SecurityContactDialog;
import ch.melrivel.payment.ui.security.dialogs.lockscreen.LockScreenDialog;
import ch.melrivel.payment.ui.security.dialogs.paymentnotpossible.PaymentNotPossibleDialog;
import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.tac.TacUpdateDialog;

import javax.inject.Inject;

public class SecurityDialogFactory implements DialogFactory {

    @Inject
    public SecurityDialogFactory() {
    }

    @Override
    public SecurityDialog lockScreen() {
        return new LockScreenDialog();
    }

    @Override
    public SecurityDialog pinEntry() {
        return new PinEntryDialog();
    }

    @Override
    public SecurityDialog oneTimePin() {
        // Returns the same dialog type whose UI context PinEntryDialogFactory provides.
        return new OneTimePinEntryDialog();
    }

    @Override
    public SecurityDialog tacUpdate() {
        return new TacUpdateDialog();
    }

    /**
     * The last four methods are final, while the first four can still be overridden by a subclass.
     */
    @Override
    public final SecurityDialog offlineLock() {
        // Returns the OfflineLockDialog from this package, which reports itself as a lock dialog.
        return new OfflineLockDialog();
    }

    @Override
    public final SecurityDialog securityContact() {
        return new SecurityContactDialog();
    }

    @Override
    public final SecurityDialog newPin() {
        return new NewPinEntryDialog();
    }

    @Override
    public final SecurityDialog paymentNotPossible() {
        return new PaymentNotPossibleDialog();
    }
}
