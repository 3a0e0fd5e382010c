package ch.melrivel.payment.injection.component;

import android.content.Context;

import app.MaintenanceServiceImpl;

import ch.melrivel.payment.ui.activities.start.StartActivity;

import common.EncryptedPreferencesManager;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.AccountActivationHelper;
import o.DemoModeActivity;
import o.FirebaseAnalyticsTracker;
import o.IntentFactory;
import o.LifecycleContainer;
import o.MetricsInitializer;
import o.PlaybackStateCompatApi22;
import o.ShortcutHandler;
import o.ShortcutInfoFactory;
import o.ShortcutsController;

/**
 * The launcher's injector: what BaseActivity asks for, then the start presenter (o.ShortcutHandler
 * over the app's settings, the session callbacks and the analytics tracker that logs quick
 * actions), the maintenance service and the shortcuts service. The session callbacks are
 * o.LifecycleContainer's (every callback empty): nothing else the build has implements them.
 * The push handler (o.PushNotificationHandler, StartBindings') takes a push the screen is opened
 * with.
 */
final class StartScreenInjection {
    private StartScreenInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(StartActivity.class, () -> (AndroidInjector.Factory<StartActivity>) instance -> activity ->
                injectStart(component, activity));
        // The demo mode's start screen (ActivityInjectorModule's WhitelabelDemoModeStartActivity) starts as the launcher.
        factories.put(DemoModeActivity.class, () -> (AndroidInjector.Factory<DemoModeActivity>) instance -> activity ->
                injectStart(component, activity));
    }

    private static void injectStart(DaggerApplicationComponent component, StartActivity activity) {
        BaseActivityInjection.inject(component, activity);
        Context appContext = component.contextProvider.get();
        activity.presenter = new ShortcutHandler(
                new PlaybackStateCompatApi22(component.security.preferencesProvider.get()),
                new LifecycleContainer() {
                },
                new FirebaseAnalyticsTracker(appContext, new MetricsInitializer()));
        activity.maintenanceService = new MaintenanceServiceImpl();
        activity.notificationReceiverLazy = DoubleCheck.lazy(component.start.pushNotificationHandlerProvider);
        activity.shortcutsServiceLazy = DoubleCheck.lazy(() -> new ShortcutsController(new IntentFactory(),
                new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()),
                new AccountActivationHelper(), new ShortcutInfoFactory(), appContext));
    }
}
