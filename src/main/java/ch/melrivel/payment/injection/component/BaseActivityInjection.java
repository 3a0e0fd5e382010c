package ch.melrivel.payment.injection.component;

import android.content.Context;

import app.BasePresenter;
import app.ContextResources;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.business.securitylibrary.twl.OperationControllerError;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.components.inappnotifications.InAppNotificationFactory_Factory;
import ch.melrivel.walletapp.lib.modules.coderesolver.CodeResolverModuleException;
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions;
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.OperationType;
import ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions.OperationProcessorException;

import common.BaseIntentHelper;
import common.CustomTabController;
import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.GoogleApiWrapper;
import common.InAppAlertErrorsHandler;
import common.LocationPermissionHandler;
import common.NfcHelperService;
import common.Notification171Dialog;
import common.PairingNotificationPresenter;
import common.PendingPaymentDialog;
import common.ResolveCodeHelper;

import app.CustomTabLauncher;

import dagger.Lazy;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import internal.AppLinkProcessor_Factory;

import o.ActionBarVisibilityCallbackFactory;
import o.ActivityProvider;
import o.BaseActivityInjector;
import o.ContextProvider;
import o.ContextServiceFactory;
import o.ErrorMessageResolver;
import o.ErrorMessageResolverFactory;
import o.ImageLoaderConfig;
import o.LocationSettingsChecker;
import o.NetworkErrorPresenter;
import o.NotificationInjector;

/**
 * Injects what every screen's base (BaseActivity) asks for, as each activity subcomponent's
 * members injector does before the screen's own fields. The screen is its own @UIContext.
 * Not bound yet: AppConfiguration (common.AppConfiguration has no implementation; the tree's
 * o.AppConfigurationImpl is another type, behind hidden lookups and a missing delegate), which
 * stays unset.
 */
final class BaseActivityInjection {
    private BaseActivityInjection() {
    }

    static void inject(DaggerApplicationComponent component, BaseActivity activity) {
        Context appContext = component.contextProvider.get();
        ContextResources resources = (ContextResources) ContextServiceFactory.create(() -> activity).get();
        activity.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
        BaseActivityInjector.setBasePresenter(activity, new BasePresenter(resources));
        BaseActivityInjector.setSecurityDialogHelper(activity, component.security.securityDialogHelper(activity));
        BaseActivityInjector.setInAppNotificationFactoryLazy(activity,
                DoubleCheck.lazy(InAppNotificationFactory_Factory.create()));
        activity.nfcHelperService = new NfcHelperService(appContext);
        activity.encryptedPreferencesManager = new EncryptedPreferencesManager(
                component.security.encryptedPreferencesHolderProvider.get());
        BaseActivityInjector.setFragmentOpenHelper(activity, new FragmentOpenHelper());
        BaseActivityInjector.setContextWrapper(activity, resources);
        BaseActivityInjector.setBaseIntentHelper(activity, new BaseIntentHelper(activity));
        BaseActivityInjector.setHandlerLazy(activity, DoubleCheck.lazy(component.start.handlerProvider));
        BaseActivityInjector.setGoogleApiWrapper(activity, new GoogleApiWrapper(appContext));
        activity.appCenterHelper = component.start.crashReporterProvider.get();
        activity.customTabController = new CustomTabController(new CustomTabLauncher(activity));
        BaseActivityInjector.setActivityRegistry(activity, new ActivityProvider());
        BaseActivityInjector.setInAppAlertErrorsHandlerLazy(activity, inAppAlertErrorsHandler(component, activity));
        activity.appLinkProcessorLazy = DoubleCheck.lazy(() -> AppLinkProcessor_Factory.newInstance(
                component.start.activityClassProvider, new CustomTabLauncher(activity)));
    }

    /**
     * The screen's in-app alerts (o.NetworkErrorPresenter, built by its factory
     * o.ActionBarVisibilityCallbackFactory): its strings are the screen's, the foreground check is
     * the app's lifecycle service, missing-connection alerts go to the tracker stand-in. Its overlay
     * mode is implemented nowhere (none of its members is called). The screen's fragments that ask
     * for the handler get one from here.
     */
    static Lazy<InAppAlertErrorsHandler> inAppAlertErrorsHandler(DaggerApplicationComponent component,
            BaseActivity activity) {
        return DoubleCheck.lazy(() -> (NetworkErrorPresenter) ActionBarVisibilityCallbackFactory.create(
                component.start.handlerProvider, () -> activity, () -> new ImageLoaderConfig().stringFor(activity), () -> null,
                () -> component.backend.appLifecycleServiceProvider.get(), NoTrackingAnalyticsService::new).get());
    }

    /**
     * A notification screen's fields after its base's. Not bound yet: the ESR client (o.SmartphoneNetworkClient,
     * whose request goes through a hidden lookup and needs the two targets it resolves).
     */
    static void inject(DaggerApplicationComponent component, NotificationBaseActivity activity) {
        inject(component, (BaseActivity) activity);
        activity.notification171_172DialogLazy = DoubleCheck.lazy(
                () -> new Notification171Dialog(activity, activity.dialogHelperLazy));
        activity.notificationPresenter = new PairingNotificationPresenter(
                component.start.beaconPairingHelperProvider.get());
        activity.pendingPaymentDialogLazy = DoubleCheck.lazy(
                () -> new PendingPaymentDialog(activity, activity.dialogHelperLazy.get()));
        NotificationInjector.injectBeaconPairingHelper(activity,
                DoubleCheck.lazy(component.start.beaconPairingHelperProvider));
        activity.locationPermissionHandler = new LocationPermissionHandler();
        activity.defaultPaymentServiceListener = component.payment.defaultPaymentServiceListenerProvider.get();
        activity.locationServiceHelperLazy = DoubleCheck.lazy(
                () -> new LocationSettingsChecker(new ContextProvider(component.contextProvider.get())));
        activity.errorKeyToMessageResolverLazy = DoubleCheck.lazy(
                () -> (ErrorMessageResolver) ErrorMessageResolverFactory.create(
                        () -> new ImageLoaderConfig().stringFor(activity)).get());
        activity.resolveCodeHelperLazy = DoubleCheck.lazy(() -> codeResolver(component));
    }

    /**
     * The code a screen's QR code link carries goes to the library's operation controller as a typed code does
     * (o.ManualCodePagePresenter): the backend resolves it into the payment the library's payment module then holds. A
     * code the controller refuses at once (another operation running) is reported to the listener as failed.
     */
    static ResolveCodeHelper codeResolver(DaggerApplicationComponent component) {
        return (code, origin, confirmed, listener) -> {
            try {
                component.library.operationControllerProvider.get().startPayment(code, origin, new PaymentOptions(), listener, false);
            } catch (OperationProcessorException | CodeResolverModuleException e) {
                listener.onOperationFailed(OperationType.UNKNOWN, new OperationControllerError(OperationType.UNKNOWN, origin,
                        e.getErrorKey(), e.getMessage()), origin);
            }
        };
    }

    /**
     * A navigation screen's fields after its bases': the tracker is the stand-in; the file service
     * (o.FileService) is implemented nowhere and stays unset.
     */
    static void inject(DaggerApplicationComponent component, NavigationBaseActivity activity) {
        inject(component, (NotificationBaseActivity) activity);
        activity.analyticsService = new NoTrackingAnalyticsService();
    }

    /**
     * A screen that hosts fragments: its base's fields, as inject gives them for the type the screen
     * is passed as, and the injector its fragments are injected through.
     */
    static void injectHost(DaggerApplicationComponent component, BaseActivity activity) {
        inject(component, activity);
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
    }

    static void injectHost(DaggerApplicationComponent component, NotificationBaseActivity activity) {
        inject(component, activity);
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
    }

    static void injectHost(DaggerApplicationComponent component, NavigationBaseActivity activity) {
        inject(component, activity);
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
    }
}
