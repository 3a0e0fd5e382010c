package ch.melrivel.payment.injection.component;

import android.content.Context;

import app.BasePresenter;
import app.ContextResources;

import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.components.inappnotifications.InAppNotificationFactory;

import common.BaseIntentHelper;
import common.CustomTabController;
import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.GoogleApiWrapper;
import common.LocationPermissionHandler;
import common.NfcHelperService;
import common.Notification171Dialog;
import common.PairingNotificationPresenter;
import common.PendingPaymentDialog;

import app.CustomTabLauncher;

import dagger.internal.DoubleCheck;

import o.ActivityProvider;
import o.BaseActivityInjector;
import o.ContextProvider;
import o.LocationSettingsChecker;
import o.NotificationInjector;

/**
 * Injects what every screen's base (BaseActivity) asks for, as each activity subcomponent's
 * members injector does before the screen's own fields. The screen is its own @UIContext.
 * Not bound yet: AppConfiguration (o.AppConfigurationImpl needs the app's
 * ActivityLifecycleCallbacks, which no class of the tree implements) and InAppAlertErrorsHandler
 * (o.NetworkErrorPresenter, out), and the link processor (its o.ActivityClassProvider is
 * app.ActivityProvider, out with the screens it names); those fields stay unset.
 */
final class BaseActivityInjection {
    private BaseActivityInjection() {
    }

    static void inject(DaggerApplicationComponent component, BaseActivity activity) {
        Context appContext = component.contextProvider.get();
        ContextResources resources = new ContextResources(activity);
        activity.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
        BaseActivityInjector.setBasePresenter(activity, new BasePresenter(resources));
        BaseActivityInjector.setSecurityDialogHelper(activity, component.security.securityDialogHelper(activity));
        BaseActivityInjector.setInAppNotificationFactoryLazy(activity,
                DoubleCheck.lazy(InAppNotificationFactory::new));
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
    }

    /**
     * A notification screen's fields after its base's. Not bound yet: the code resolver, the ESR client (o.SmartphoneNetworkClient, out) and the error
     * message resolver (no o.StringResources implementation); those fields stay unset, and so do a
     * navigation screen's analytics and file services (no implementation in the tree).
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
    }
}
