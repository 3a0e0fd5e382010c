/*
 * Lists the dialog fragments that each get their own fragment-scoped injector: every abstract
 * method's return type names one dialog, and FragmentScoped sets the scope of the subcomponent
 * built for it. Most dialogs come in standard and Whitelabel variants, such as LockScreenDialog
 * and WhitelabelLockScreenDialog, and each variant is a distinct class that needs its own entry.
 * Holders such as FragmentInjectorModule_ContributesLockScreenDialogInjector declare the resulting
 * subcomponents and bind their factories.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.components.WeakAuthenticationReminderDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelLockScreenDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelOneTimePinDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinEntryDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinForgottenDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetWithReboardingDialog;
import ch.melrivel.payment.ui.security.dialogs.NewPinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.SecurityContactDialog;
import ch.melrivel.payment.ui.security.dialogs.lockscreen.LockScreenDialog;
import ch.melrivel.payment.ui.security.dialogs.paymentnotpossible.PaymentNotPossibleDialog;
import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.tac.TacUpdateDialog;

import o.OfflineLockDialog;
import o.PinResetChoiceDialog;
import common.WhitelabelPinResetReboardingDialog;

public abstract class FragmentInjectorModule {

    /**
     * Objects scoped to FragmentScoped live as long as one dialog's subcomponent and are not
     * shared across dialog instances.
     */
    @FragmentScoped
    public abstract LockScreenDialog contributesLockScreenDialogInjector();

    @FragmentScoped
    public abstract PinEntryDialog contributesPinEntryDialogInjector();

    @FragmentScoped
    public abstract WhitelabelPinEntryDialog contributesWhitelabelPinEntryDialogInjector();

    @FragmentScoped
    public abstract WhitelabelPinForgottenDialog contributesWhitelabelPinForgottenDialogInjector();

    /**
     * WhitelabelPinResetReboardingDialog from package common and
     * WhitelabelPinResetWithReboardingDialog further down are separate classes from different
     * packages, so each has its own entry.
     */
    @FragmentScoped
    public abstract WhitelabelPinResetReboardingDialog contributesWhitelabelPinResetReboardingDialogInjector();

    /**
     * The injected type is PinResetChoiceDialog from package o, whatever the method name says; the
     * return type alone decides which fragment this entry covers.
     */
    @FragmentScoped
    public abstract PinResetChoiceDialog contributesWhitelabelPinResetDialogInjector();

    @FragmentScoped
    public abstract WhitelabelPinResetWithReboardingDialog contributesWhitelabelPinResetWithReboardingDialogInjector();

    @FragmentScoped
    public abstract NewPinEntryDialog contributesNewPinEntryDialogInjector();

    @FragmentScoped
    public abstract OneTimePinEntryDialog contributesOneTimePinEntryDialogInjector();

    @FragmentScoped
    public abstract WhitelabelLockScreenDialog contributesWhitelabelLockScreenDialogInjector();

    @FragmentScoped
    public abstract WhitelabelOneTimePinDialog contributesWhitelabelOneTimePinDialogInjector();

    @FragmentScoped
    public abstract SecurityContactDialog contributesSecurityContactDialogInjector();

    /**
     * OfflineLockDialog comes from package o; its subcomponent is declared in
     * FragmentInjectorModule_ContributesOfflineLockDialogInjector.
     */
    @FragmentScoped
    public abstract OfflineLockDialog contributesOfflineLockDialogInjector();

    @FragmentScoped
    public abstract PaymentNotPossibleDialog contributesPaymentNotPossibleDialogInjector();

    @FragmentScoped
    public abstract TacUpdateDialog contributesTacUpdateDialogInjector();

    @FragmentScoped
    public abstract WeakAuthenticationReminderDialog contributesWeakAuthenticationReminderDialogInjector();

}
