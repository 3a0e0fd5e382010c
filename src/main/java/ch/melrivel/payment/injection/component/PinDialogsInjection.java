package ch.melrivel.payment.injection.component;

import android.content.Context;
import android.net.ConnectivityManager;

import app.LaunchSwitcherPresenter;
import app.LockScreenDialogPresenter;

import ch.bcv.melrivel.standins.NoBiometricPinService;
import ch.bcv.melrivel.standins.SecurityCorePinManager;
import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelLockScreenDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelOneTimePinDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinEntryDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinForgottenDialog;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetWithReboardingDialog;
import ch.melrivel.payment.ui.activities.launchswitcher.LaunchSwitcherActivity;
import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog;
import ch.melrivel.payment.ui.security.dialogs.NewPinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.SecurityContactDialog;
import ch.melrivel.payment.ui.security.dialogs.lockscreen.LockScreenDialog;
import ch.melrivel.payment.ui.security.dialogs.paymentnotpossible.PaymentNotPossibleDialog;
import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.LockManager;
import common.PinEntryContract;
import common.PinEntryPresenter;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.AppResetService;
import o.ImageLoaderConfig;
import o.IntentFactory;
import o.LockScreenPresenterInjector;
import o.LockStateManager;
import o.OfflineLockDialog;
import o.PhoneNumberLauncher;
import o.PinResetChoiceDialog;
import o.PinResetRepository;
import o.PinValidator;

/**
 * The injectors of the app-switch screen (LaunchSwitcherActivity) and the PIN entry and one-time
 * PIN dialogs. The screen gets what BaseActivity asks for, its presenter and the analytics
 * stand-in; its auth manager (the security library's, reached only through the hidden lookup
 * o.ClassLookup) is a plain stand-in. The PIN entry dialog gets its presenter over the PIN rules
 * (o.PinValidator) and the security library's PIN manager, which is not in the tree
 * (its stand-in SecurityCorePinManager, also the dialog base's PIN manager), and the no-sensor biometric
 * stand-in; the one-time PIN dialog its validator (its submit goes to the PIN manager through the
 * hidden lookup common.ClassResolver); the lock screen, security contact and payment-not-possible
 * dialogs and the offline lock dialog the base's members; the new PIN dialog its validator, and an offline warning when it has
 * no connection. The white-label dialogs: the PIN entry and one-time PIN as above, the one-time PIN and the PIN reset
 * (o.PinResetChoiceDialog) the app's one PIN reset state, the reset its request (o.PinResetRepository, the white-label
 * backend's users API), the PIN forgotten dialog the hotline's dialler, the reset with re-boarding the app's reset and the
 * white-label preferences; the lock screen the base's members. Every dialog's base gets the platform's network state and the app's lock state
 * (o.LockStateManager; enabled when the PIN is set). Not bound: the dialog base's token service
 * (no implementation in the tree). SecurityBindings adds them.
 */
final class PinDialogsInjection {
    private PinDialogsInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(LaunchSwitcherActivity.class, () -> (AndroidInjector.Factory<LaunchSwitcherActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, activity);
            activity.presenter = new LaunchSwitcherPresenter();
            activity.authManager = component.start.authManager;
            activity.analyticsService = new NoTrackingAnalyticsService();
        });
        factories.put(PinEntryDialog.class, () -> (AndroidInjector.Factory<PinEntryDialog>) instance -> dialog ->
                injectPinEntry(component, dialog));
        factories.put(OneTimePinEntryDialog.class, () -> (AndroidInjector.Factory<OneTimePinEntryDialog>) instance -> dialog ->
                injectOneTimePin(component, dialog));
        factories.put(WhitelabelPinEntryDialog.class, () -> (AndroidInjector.Factory<WhitelabelPinEntryDialog>) instance -> dialog ->
                injectPinEntry(component, dialog));
        factories.put(WhitelabelOneTimePinDialog.class, () -> (AndroidInjector.Factory<WhitelabelOneTimePinDialog>) instance -> dialog -> {
            injectOneTimePin(component, dialog);
            dialog.pinResetStateManager = component.security.pinResetStateManager;
        });
        factories.put(WhitelabelPinForgottenDialog.class, () -> (AndroidInjector.Factory<WhitelabelPinForgottenDialog>) instance -> dialog -> {
            injectSecurityDialog(component, dialog, pinManager(component, dialog));
            dialog.dialHelper = new PhoneNumberLauncher(dialog.requireContext(), new IntentFactory());
        });
        factories.put(WhitelabelLockScreenDialog.class, () -> (AndroidInjector.Factory<WhitelabelLockScreenDialog>) instance -> dialog ->
                injectLockScreen(component, dialog));
        factories.put(PinResetChoiceDialog.class, () -> (AndroidInjector.Factory<PinResetChoiceDialog>) instance -> dialog -> {
            injectSecurityDialog(component, dialog, pinManager(component, dialog));
            dialog.pinResetStateManager = component.security.pinResetStateManager;
            dialog.userPinResetService = new PinResetRepository(WhitelabelSecurityInjection.whitelabelBackend(component));
        });
        factories.put(WhitelabelPinResetWithReboardingDialog.class, () -> (AndroidInjector.Factory<WhitelabelPinResetWithReboardingDialog>) instance -> dialog -> {
            injectSecurityDialog(component, dialog, pinManager(component, dialog));
            dialog.appResetService = new AppResetService(component.contextProvider.get(), dialog.encryptedPreferencesManager);
            dialog.whitelabelPreferencesManager = component.security.preferencesProvider.get();
        });
        factories.put(NewPinEntryDialog.class, () -> (AndroidInjector.Factory<NewPinEntryDialog>) instance -> dialog -> {
            injectSecurityDialog(component, dialog, pinManager(component, dialog));
            dialog.pinValidator = new PinValidator(new ImageLoaderConfig().stringFor(dialog));
            dialog.setNoConnectionHandler(() -> dialog.dialogHelperLazy.get().showWarning(dialog.getActivity(),
                    dialog.getString(ch.bcv.melrivel.R.string.pkapp_Notifications_inapp_info_1), null));
        });
        factories.put(LockScreenDialog.class, () -> (AndroidInjector.Factory<LockScreenDialog>) instance -> dialog ->
                injectLockScreen(component, dialog));
        factories.put(SecurityContactDialog.class, () -> (AndroidInjector.Factory<SecurityContactDialog>) instance -> dialog ->
                injectSecurityDialog(component, dialog, pinManager(component, dialog)));
        factories.put(OfflineLockDialog.class, () -> (AndroidInjector.Factory<OfflineLockDialog>) instance -> dialog ->
                injectSecurityDialog(component, dialog, pinManager(component, dialog)));
        factories.put(PaymentNotPossibleDialog.class, () -> (AndroidInjector.Factory<PaymentNotPossibleDialog>) instance -> dialog ->
                injectSecurityDialog(component, dialog, pinManager(component, dialog)));
    }

    private static void injectPinEntry(DaggerApplicationComponent component, PinEntryDialog dialog) {
        PinEntryContract.PinManager pinManager = pinManager(component, dialog);
        injectSecurityDialog(component, dialog, pinManager);
        dialog.pinValidator = new PinValidator(new ImageLoaderConfig().stringFor(dialog));
        dialog.presenter = new PinEntryPresenter(dialog.pinValidator, pinManager);
        dialog.biometricService = new NoBiometricPinService();
    }

    private static void injectLockScreen(DaggerApplicationComponent component, LockScreenDialog dialog) {
        injectSecurityDialog(component, dialog, pinManager(component, dialog));
        LockScreenPresenterInjector.bindPresenter(dialog, new LockScreenDialogPresenter(dialog));
    }

    private static void injectOneTimePin(DaggerApplicationComponent component, OneTimePinEntryDialog dialog) {
        injectSecurityDialog(component, dialog, pinManager(component, dialog));
        dialog.pinValidator = new PinValidator(new ImageLoaderConfig().stringFor(dialog));
    }

    /** The security library's PIN manager (its stand-in) for a dialog: it keeps the PIN in the app's preferences and lifts the app's lock. */
    static PinEntryContract.PinManager pinManager(DaggerApplicationComponent component, o.SecurityDialog dialog) {
        return new SecurityCorePinManager(new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()).sharedPreferences,
                component.start.lockStateManagerProvider.get(), dialog);
    }

    static void injectSecurityDialog(DaggerApplicationComponent component, FullScreenSecurityDialog dialog,
            Object pinManager) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(dialog, component.dispatchingAndroidInjector());
        dialog.fragmentOpenHelper = new FragmentOpenHelper();
        dialog.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
        dialog.encryptedPreferencesManager = new EncryptedPreferencesManager(
                component.security.encryptedPreferencesHolderProvider.get());
        dialog.pinManager = pinManager;
        ConnectivityManager connectivity = (ConnectivityManager) component.contextProvider.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        dialog.connectivityHelper = connectivity::getActiveNetworkInfo;
        dialog.lockManager = lockManager(dialog.encryptedPreferencesManager, component.start.lockStateManagerProvider.get());
    }

    /** The app lock: enabled once the PIN is set, locked while the lock state says so. */
    static LockManager lockManager(EncryptedPreferencesManager preferences, LockStateManager lockState) {
        return new LockManager() {
            @Override
            public boolean isEnabled() {
                return preferences.sharedPreferences.getBoolean(o.SettingKey.PinSet.INSTANCE.key, false);
            }

            @Override
            public boolean isLocked() {
                return lockState.hasLockState();
            }
        };
    }
}
