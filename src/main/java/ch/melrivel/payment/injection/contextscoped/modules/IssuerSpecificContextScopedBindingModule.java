package ch.melrivel.payment.injection.contextscoped.modules;

import o.Completion;
import app.DialHelperImpl;
import app.IssuerCodeResolverPlugin;
import app.IssuerCodeResolverPluginImpl;
import app.LockScreenDialogContract;
import app.LockScreenDialogPresenter;
import app.MaintenanceService;
import app.MaintenanceServiceImpl;
import app.PinEntryDialogContract;
import app.PinEntryDialogPresenter;
import app.SettingsConfiguration;
import app.SettingsHelpAndContactContract;
import app.SettingsHelpAndContactPresenter;
import app.SettingsImprintContract;
import app.SettingsImprintPresenter;
import app.SettingsNotificationSettingsContract;
import app.SettingsNotificationSettingsPresenter;
import app.SettingsThirdPartyOfferContract;
import app.SettingsThirdPartyOfferPresenter;
import app.TacUpdateDialogContract;
import app.TacUpdateDialogPresenter;
import app.TwoFactorAuthenticationHelper;
import o.TwoFactorConfirmer;

/**
 * Holds bindings that vary by issuer and live in the same context scope as the default UI module.
 * Abstract methods map an interface to one implementation; the static method builds an object
 * directly.
 */
public abstract class IssuerSpecificContextScopedBindingModule {
    /**
     * TwoFactorAuthenticationHelper is served by TwoFactorConfirmer, so any class injecting the
     * helper interface gets that implementation.
     */
    public abstract TwoFactorAuthenticationHelper bindTwoFactorAuthenticationHelper(TwoFactorConfirmer twoFactorConfirmer);

    public abstract TacUpdateDialogContract.Presenter bindTacUpdateDialogPresenter(
        TacUpdateDialogPresenter tacUpdateDialogPresenter);

    public abstract SettingsImprintContract.Presenter bindSettingsImprintPresenter(SettingsImprintPresenter settingsImprintPresenter);

    public abstract IssuerCodeResolverPlugin bindIssuerCodeResolverPlugin(IssuerCodeResolverPluginImpl issuerCodeResolverPlugin);

    public abstract LockScreenDialogContract.Presenter bindLockScreenDialogPresenter(LockScreenDialogPresenter lockScreenDialogPresenter);

    public abstract SettingsThirdPartyOfferContract.Presenter bindSettingsThirdPartyOfferPresenter(SettingsThirdPartyOfferPresenter settingsThirdPartyOfferPresenter);

    public abstract PinEntryDialogContract.Presenter bindPinEntryDialogContractPresenter(PinEntryDialogPresenter pinEntryDialogPresenter);

    /**
     * Completion is bound to DialHelperImpl; a class injecting Completion from this scope receives
     * the dial helper.
     */
    public abstract Completion bindDialHelper(DialHelperImpl dialHelper);

    public abstract SettingsHelpAndContactContract.Presenter bindSettingsHelpAndContactPresenter(SettingsHelpAndContactPresenter settingsHelpAndContactPresenter);

    public abstract MaintenanceService bindMaintenanceService(MaintenanceServiceImpl maintenanceService);

    public abstract SettingsNotificationSettingsContract.Presenter bindSettingsNotificationSettingsPresenter(SettingsNotificationSettingsPresenter notificationSettingsPresenter);

    /**
     * Returns a fresh SettingsConfiguration on each call; this method holds no cached instance, so
     * reuse depends on how the binding is scoped elsewhere.
     */
    public static SettingsConfiguration provideSettingsConfiguration() {
        return new SettingsConfiguration();
    }
}
