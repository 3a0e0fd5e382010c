package ch.melrivel.payment.injection.component;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.AppSettings;
import app.CrashReporter;
import app.CrashReportingConfig;

import ch.melrivel.payment.business.inapplinks.AppLink;
import ch.melrivel.payment.ui.activities.closeaccount.CloseAccountActivity;

import common.DialogHelper;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import o.ActivityClassProvider;
import o.BeaconPairingHelper;

import javax.inject.Provider;

/**
 * The start part's bindings: the start screen, routing and deep links, with the activity-scoped
 * subcomponents that inject them, and what every screen (BaseActivity) shares.
 */
final class StartBindings {
    private final DaggerApplicationComponent component;

    /** One dialog helper for every screen: it tracks the one dialog shown. */
    final Provider<DialogHelper> dialogHelperProvider;

    /** @ApplicationScoped: the AppCenter crash reporter and its settings. */
    final Provider<CrashReporter> crashReporterProvider;

    /** The main-thread handler (ProvidedServicesModule.provideHandler). */
    final Provider<Handler> handlerProvider;

    /** @ApplicationScoped: the beacon pairing state the notification screens follow. */
    final Provider<BeaconPairingHelper> beaconPairingHelperProvider;

    /**
     * The screens the link processor opens through its provider, those of the default app (the
     * provider in the tree, app.ActivityProvider, names the white-label ones): the links' own
     * targets and the close-account screen. The default app has no marketing screen of that name.
     */
    final ActivityClassProvider activityClassProvider = new ActivityClassProvider() {
        @Override
        public Class<? extends Activity> getMarketingActivity() {
            return null;
        }

        @Override
        public Class<? extends Activity> getThirdPartyOfferActivity() {
            return AppLink.SETTINGS_THIRD_PARTY.target;
        }

        @Override
        public Class<? extends Activity> getSecuritySettingsActivity() {
            return AppLink.SETTINGS_SECURITY.target;
        }

        @Override
        public Class<? extends Activity> getTermsActivity() {
            return AppLink.TERMS_OF_USE.target;
        }

        @Override
        public Class<? extends Activity> getCloseAccountActivity() {
            return CloseAccountActivity.class;
        }
    };

    StartBindings(DaggerApplicationComponent component) {
        this.component = component;
        this.dialogHelperProvider = DoubleCheck.provider(DialogHelper::new);
        this.crashReporterProvider = DoubleCheck.provider(() -> new CrashReporter(
                new AppSettings(component.security.encryptedPreferencesHolderProvider.get()),
                new CrashReportingConfig()));
        this.handlerProvider = () -> new Handler(Looper.getMainLooper());
        this.beaconPairingHelperProvider = DoubleCheck.provider(BeaconPairingHelper::new);
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        StartScreenInjection.addInjectorFactories(component, factories);
        HomeInjection.addInjectorFactories(component, factories);
        DeepLinkInjection.addInjectorFactories(component, factories);
    }
}
