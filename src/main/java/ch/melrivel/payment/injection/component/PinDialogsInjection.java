package ch.melrivel.payment.injection.component;

import app.LaunchSwitcherPresenter;

import ch.bcv.melrivel.standins.NoBiometricPinService;
import ch.bcv.melrivel.standins.NoSecurityCorePinManager;
import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.ui.activities.launchswitcher.LaunchSwitcherActivity;
import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog;
import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.PinEntryContract;
import common.PinEntryPresenter;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.AuthManager;
import o.ImageLoaderConfig;
import o.PinValidator;

/**
 * The injectors of the app-switch screen (LaunchSwitcherActivity) and the PIN entry and one-time
 * PIN dialogs. The screen gets what BaseActivity asks for, its presenter and the analytics
 * stand-in; its auth manager (the security library's, reached only through the hidden lookup
 * o.ClassLookup) is a plain stand-in. The PIN entry dialog gets its presenter over the PIN rules
 * (o.PinValidator) and the security library's PIN manager, which is not in the tree
 * (NoSecurityCorePinManager, also the dialog base's PIN manager), and the no-sensor biometric
 * stand-in; the one-time PIN dialog its validator (its submit goes to the PIN manager through the
 * hidden lookup common.ClassResolver). Not bound: the dialog base's connectivity helper, lock
 * manager and token service (no implementation in the tree; these dialogs do not call them).
 * SecurityBindings adds them.
 */
final class PinDialogsInjection {
    private PinDialogsInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(LaunchSwitcherActivity.class, () -> (AndroidInjector.Factory<LaunchSwitcherActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.presenter = new LaunchSwitcherPresenter();
            activity.authManager = new AuthManager() {
                @Override
                public void onAuthenticationResponse(ch.melrivel.issuing.walletapp.model.AuthenticationResponse response,
                        ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus tokenStatus) {
                }

                @Override
                public void onAuthenticationCancelled() {
                }

                @Override
                public void onAuthenticationError(Throwable error) {
                }
            };
            activity.analyticsService = new NoTrackingAnalyticsService();
        });
        factories.put(PinEntryDialog.class, () -> (AndroidInjector.Factory<PinEntryDialog>) instance -> dialog -> {
            PinEntryContract.PinManager pinManager = new NoSecurityCorePinManager();
            injectSecurityDialog(component, dialog, pinManager);
            dialog.pinValidator = new PinValidator(new ImageLoaderConfig().stringFor(dialog));
            dialog.presenter = new PinEntryPresenter(dialog.pinValidator, pinManager);
            dialog.biometricService = new NoBiometricPinService();
        });
        factories.put(OneTimePinEntryDialog.class, () -> (AndroidInjector.Factory<OneTimePinEntryDialog>) instance -> dialog -> {
            injectSecurityDialog(component, dialog, new NoSecurityCorePinManager());
            dialog.pinValidator = new PinValidator(new ImageLoaderConfig().stringFor(dialog));
        });
    }

    private static void injectSecurityDialog(DaggerApplicationComponent component, FullScreenSecurityDialog dialog,
            Object pinManager) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(dialog, component.dispatchingAndroidInjector());
        dialog.fragmentOpenHelper = new FragmentOpenHelper();
        dialog.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
        dialog.encryptedPreferencesManager = new EncryptedPreferencesManager(
                component.security.encryptedPreferencesHolderProvider.get());
        dialog.pinManager = pinManager;
    }
}
