/*
 * Pairs issuer-specific interfaces with their implementations for the context-scoped graph:
 * settings screens, PIN entry, the lock screen, the terms update dialog, the two-factor helper,
 * the maintenance service and issuer code resolution. Most members are bodiless abstract pairings
 * of a requested type with the class supplied for it. The one static method instead builds a
 * SettingsConfiguration directly, and the factory class named after it calls that method.
 */
package ch.melrivel.payment.injection.contextscoped.modules;

import o.ActionBarOverlayLayout;
import o.Completion;
import o.LockScreenContract;
import o.SettingsConfiguration;
import o.SettingsNotificationSettingsContract;
import o.TacContract;
import o.ThirdPartyOfferContract;
import o.TwoFactorConfirmer;

import app.IssuerCodeResolverPlugin;
import app.IssuerCodeResolverPluginImpl;
import app.LockScreenDialogPresenter;
import app.MaintenanceService;
import app.MaintenanceServiceImpl;
import app.SettingsHelpAndContactPresenter;
import app.SettingsImprintPresenter;
import app.SettingsNotificationSettingsPresenter;
import app.SettingsThirdPartyOfferPresenter;
import app.TacUpdateDialogPresenter;

import common.HelpAndContactContract;
import common.ImprintContract;
import common.PinEntryContract;
import common.PinEntryPresenter;
import common.TwoFactorAuthenticationHelper;

public abstract class IssuerSpecificContextScopedBindingModule {
    /**
     * TwoFactorAuthenticationHelper from package common is answered by TwoFactorConfirmer from
     * package o; because the names differ, changing this behaviour means editing the confirmer
     * class.
     */
    public abstract TwoFactorAuthenticationHelper bindTwoFactorAuthenticationHelper(TwoFactorConfirmer twoFactorConfirmer);

    public abstract TacContract.TacPresenter bindTacUpdateDialogPresenter(
        TacUpdateDialogPresenter tacUpdateDialogPresenter);

    public abstract ImprintContract.Presenter bindSettingsImprintPresenter(SettingsImprintPresenter settingsImprintPresenter);

    public abstract IssuerCodeResolverPlugin bindIssuerCodeResolverPlugin(IssuerCodeResolverPluginImpl issuerCodeResolverPlugin);

    public abstract LockScreenContract.Presenter bindLockScreenDialogPresenter(LockScreenDialogPresenter lockScreenDialogPresenter);

    public abstract ThirdPartyOfferContract.ThirdPartyOfferPresenter bindSettingsThirdPartyOfferPresenter(SettingsThirdPartyOfferPresenter settingsThirdPartyOfferPresenter);

    public abstract PinEntryContract.PinEntryPresenter bindPinEntryDialogContractPresenter(PinEntryPresenter pinEntryDialogPresenter);

    /**
     * Completion is bound to the dial helper (ActionBarOverlayLayout); a class injecting Completion
     * from this scope receives it.
     */
    public abstract Completion bindDialHelper(ActionBarOverlayLayout dialHelper);

    public abstract HelpAndContactContract.Presenter bindSettingsHelpAndContactPresenter(SettingsHelpAndContactPresenter settingsHelpAndContactPresenter);

    public abstract MaintenanceService bindMaintenanceService(MaintenanceServiceImpl maintenanceService);

    public abstract SettingsNotificationSettingsContract.SettingsNotificationSettingsPresenter bindSettingsNotificationSettingsPresenter(SettingsNotificationSettingsPresenter notificationSettingsPresenter);

    /**
     * Static and without arguments, so no module instance is needed; it returns a fresh
     * SettingsConfiguration on each call, and its factory rejects a null result.
     */
    public static SettingsConfiguration provideSettingsConfiguration() {
        return new SettingsConfiguration();
    }
}
