package ch.melrivel.payment.injection.component;

import android.os.Handler;
import android.os.Looper;

import app.AppSettings;
import app.CrashReporter;
import app.CrashReportingConfig;

import common.DialogHelper;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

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
    }
}
