package ch.melrivel.payment.injection.component;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Handler;

import app.AppSettings;
import app.CrashReporter;
import app.CrashReportingConfig;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;

import ch.melrivel.issuing.walletapp.model.AuthenticationResponse;
import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseListenerService;
import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseRegistrationService;
import ch.melrivel.payment.business.inapplinks.AppLink;
import ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus;
import ch.melrivel.payment.injection.applicationscoped.modules.ProvidedServicesModule;
import ch.melrivel.payment.injection.applicationscoped.modules.ProvidedServicesModule_ProvideCameraPermissionHandlerFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.ProvidedServicesModule_ProvideContactsPermissionHandlerFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.ProvidedServicesModule_ProvideHandlerFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.ProvidedServicesModule_ProvideLocationPermissionHandlerLocationFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.ProvidedServicesModule_ProvideNotificationMangerFactory;
import ch.melrivel.payment.injection.contextscoped.modules.ContextScopedProvidedModule;
import ch.melrivel.payment.injection.contextscoped.modules.ContextScopedProvidedModule_ProvideDialogContentForCameraFactory;
import ch.melrivel.payment.injection.contextscoped.modules.ContextScopedProvidedModule_ProvideDialogContentForContactsFactory;
import ch.melrivel.payment.injection.contextscoped.modules.ContextScopedProvidedModule_ProvideRationaleDialogBuilderForCameraFactory;
import ch.melrivel.payment.injection.contextscoped.modules.ContextScopedProvidedModule_ProvideRationaleDialogBuilderForContactsFactory;
import ch.melrivel.payment.ui.activities.closeaccount.CloseAccountActivity;
import ch.melrivel.payment.ui.activities.onboarding.newuser.OnboardingSuccessActivity;

import common.DialogHelper;
import common.WhitelabelPinResetReboardingDialog;
import common.EncryptedPreferencesManager;
import common.PermissionHandler;
import common.PermissionRequester;

import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import o.AccountActivationHelper;
import o.ActivityClassProvider;
import o.AuthManager;
import o.BeaconPairingHelper;
import o.CameraDialogContent;
import o.ContactsPermissionTexts;
import o.FirebaseTokenSender;
import o.InstanceIdWrapper;
import o.IntentFactory;
import o.LockStateManager;
import o.Logger;
import o.NotificationBuilderHolder;
import o.NotificationProxy;
import o.PinResetRepository;
import o.PlaybackStateCompatApi22;
import o.PushNotificationHandler;
import o.RationaleDialogBuilder;
import o.RationaleLabels;
import o.RationaleMode;
import o.ScreenModelFactory;
import o.ShortcutInfoFactory;
import o.ShortcutsController;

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

    /** The system services, the main-thread handler and the runtime permission handlers. */
    final ProvidedServicesModule providedServicesModule = new ProvidedServicesModule();

    /** The main-thread handler (ProvidedServicesModule.provideHandler). */
    final Provider<Handler> handlerProvider;

    final Provider<NotificationManager> notificationManagerProvider;

    /** The camera permission (the QR code scanners). */
    final Provider<PermissionHandler> cameraPermissionHandlerProvider;

    /** The contacts read permission (the P2P recipient search). */
    final Provider<PermissionHandler> contactsPermissionHandlerProvider;

    /** The fine location permission (the identification success screen, home's location check). */
    final Provider<PermissionHandler> locationPermissionHandlerProvider;

    /** The camera and contacts permission rationale dialogs, built for each screen (its @UIContext). */
    final ContextScopedProvidedModule contextScopedProvidedModule = new ContextScopedProvidedModule();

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

    /**
     * The security library's auth manager (not in the tree) that the push handler and the app-switch screen are given: a
     * stand-in that does nothing with the outcomes.
     */
    final AuthManager authManager = new AuthManager() {
        @Override
        public void onAuthenticationResponse(AuthenticationResponse response, TokenStatus status) {
        }

        @Override
        public void onAuthenticationCancelled() {
        }

        @Override
        public void onAuthenticationError(Throwable error) {
        }
    };

    /** @ApplicationScoped: the in-app messages the push handler hands to the screens. */
    final Provider<NotificationProxy> notificationProxyProvider;

    /**
     * @ApplicationScoped: the app's lock state over its settings. The security core's relay that is
     * told of each change has no implementation in the tree: this one only logs.
     */
    final Provider<LockStateManager> lockStateManagerProvider;

    /**
     * @ApplicationScoped: the push handler (FirebaseListenerService's receiver, the start screen's
     * for a push it is opened with), built by its factory o.ScreenModelFactory. Its session owner and session provider are reached only
     * through hidden lookups (o.ClassResolver, table not in the tree) and its session handler is
     * implemented nowhere: stand-ins that do nothing stand in for them.
     */
    final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

    StartBindings(DaggerApplicationComponent component) {
        this.component = component;
        this.dialogHelperProvider = DoubleCheck.provider(() -> component.library.dialogHelperProvider.get());
        this.crashReporterProvider = DoubleCheck.provider(() -> new CrashReporter(
                new AppSettings(component.security.encryptedPreferencesHolderProvider.get()),
                new CrashReportingConfig()));
        this.handlerProvider = ProvidedServicesModule_ProvideHandlerFactory.create(providedServicesModule);
        this.notificationManagerProvider = ProvidedServicesModule_ProvideNotificationMangerFactory.create(
                providedServicesModule, component.contextProvider);
        this.cameraPermissionHandlerProvider = ProvidedServicesModule_ProvideCameraPermissionHandlerFactory.create(
                providedServicesModule, PermissionRequester::new);
        this.contactsPermissionHandlerProvider = ProvidedServicesModule_ProvideContactsPermissionHandlerFactory.create(
                providedServicesModule, PermissionRequester::new);
        this.locationPermissionHandlerProvider = ProvidedServicesModule_ProvideLocationPermissionHandlerLocationFactory.create(
                providedServicesModule, PermissionRequester::new);
        this.beaconPairingHelperProvider = DoubleCheck.provider(BeaconPairingHelper::new);
        this.notificationProxyProvider = DoubleCheck.provider(NotificationProxy::new);
        this.lockStateManagerProvider = DoubleCheck.provider(() -> new LockStateManager(
                () -> Logger.log("UI", "Lock state changed"), new Object(),
                new PlaybackStateCompatApi22(component.security.preferencesProvider.get())));
        this.pushNotificationHandlerProvider = DoubleCheck.provider(() -> (PushNotificationHandler) ScreenModelFactory.Companion.create(
                () -> new ResourceProvider(component.contextProvider.get()), Object::new,
                () -> authManager,
                () -> lockStateManagerProvider.get(), () -> component.backend.appLifecycleServiceProvider.get(),
                handlerProvider, notificationProxyProvider, IntentFactory::new, NotificationBuilderHolder::new,
                notificationManagerProvider,
                () -> () -> Logger.log("UI", "Jalleria refresh asked; no session handler in the tree")).get());
    }

    /** The camera's rationale dialog for one screen. */
    RationaleDialogBuilder cameraRationaleDialogBuilder(Activity activity) {
        return ContextScopedProvidedModule_ProvideRationaleDialogBuilderForCameraFactory.create(contextScopedProvidedModule,
                ContextScopedProvidedModule_ProvideDialogContentForCameraFactory.create(contextScopedProvidedModule,
                        () -> new CameraDialogContent(activity)), RationaleMode::new, RationaleLabels::new).get();
    }

    /** The contacts' rationale dialog for one screen. */
    RationaleDialogBuilder contactsRationaleDialogBuilder(Activity activity) {
        return ContextScopedProvidedModule_ProvideRationaleDialogBuilderForContactsFactory.create(contextScopedProvidedModule,
                ContextScopedProvidedModule_ProvideDialogContentForContactsFactory.create(contextScopedProvidedModule,
                        () -> new ContactsPermissionTexts(activity)), RationaleMode::new, RationaleLabels::new).get();
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        StartScreenInjection.addInjectorFactories(component, factories);
        HomeInjection.addInjectorFactories(component, factories);
        DeepLinkInjection.addInjectorFactories(component, factories);
        DemoInjection.addInjectorFactories(component, factories);
        // The white-label PIN reset while re-boarding (FragmentInjectorModule's): as the PIN reset dialog.
        factories.put(WhitelabelPinResetReboardingDialog.class, () -> (AndroidInjector.Factory<WhitelabelPinResetReboardingDialog>) instance -> dialog -> {
            PinDialogsInjection.injectSecurityDialog(component, dialog, PinDialogsInjection.pinManager(component, dialog));
            dialog.pinResetStateManager = component.security.pinResetStateManager;
            dialog.userPinResetService = new PinResetRepository(WhitelabelSecurityInjection.whitelabelBackend(component));
        });
        // The last onboarding screen (the pager's end): its shortcuts service as the white-label final step's.
        factories.put(OnboardingSuccessActivity.class, () -> (AndroidInjector.Factory<OnboardingSuccessActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.shortcutsService = new ShortcutsController(new IntentFactory(),
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()),
                    new AccountActivationHelper(), new ShortcutInfoFactory(), component.contextProvider.get());
            activity.analyticsService = new NoTrackingAnalyticsService();
        });
        factories.put(FirebaseListenerService.class, () -> (AndroidInjector.Factory<FirebaseListenerService>) instance -> service -> {
            service.handler = handlerProvider.get();
            service.notificationReceiver = pushNotificationHandlerProvider.get();
        });
        // Its o.AppConfiguration and o.TokenService have no implementation in the build; they stay unset.
        factories.put(FirebaseRegistrationService.class, () -> (AndroidInjector.Factory<FirebaseRegistrationService>) instance -> service -> {
            service.encryptedPreferencesManager = new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get());
            service.instanceIDWrapper = new InstanceIdWrapper();
            service.firebaseTokenSender = new FirebaseTokenSender();
        });
    }
}
