package ch.melrivel.payment.injection.component;

import android.content.Context;

import app.BasePresenter;
import app.ContextResources;

import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.components.inappnotifications.InAppNotificationFactory;

import common.BaseIntentHelper;
import common.CustomTabController;
import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.GoogleApiWrapper;
import common.NfcHelperService;
import common.SecurityDialogHelper;

import app.CustomTabLauncher;

import dagger.internal.DoubleCheck;

import o.ActivityProvider;
import o.BaseActivityInjector;

/**
 * Injects what every screen's base (BaseActivity) asks for, as each activity subcomponent's
 * members injector does before the screen's own fields. The screen is its own @UIContext.
 * Not bound yet: AppConfiguration (o.AppConfigurationImpl needs the app's
 * ActivityLifecycleCallbacks, which no class of the tree implements) and InAppAlertErrorsHandler
 * (o.NetworkErrorPresenter, out), and the link processor (internal.AppLinkProcessor misses
 * AppLinkEnvironment and WebLinkLauncher); those fields stay unset.
 */
final class BaseActivityInjection {
    private BaseActivityInjection() {
    }

    static void inject(DaggerApplicationComponent component, BaseActivity activity) {
        Context appContext = component.contextProvider.get();
        ContextResources resources = new ContextResources(activity);
        activity.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
        BaseActivityInjector.setBasePresenter(activity, new BasePresenter(resources));
        BaseActivityInjector.setSecurityDialogHelper(activity, new SecurityDialogHelper());
        BaseActivityInjector.setInAppNotificationFactoryLazy(activity,
                DoubleCheck.lazy(InAppNotificationFactory::new));
        activity.nfcHelperService = new NfcHelperService(appContext);
        activity.encryptedPreferencesManager = new EncryptedPreferencesManager(
                component.security.encryptedPreferencesHolderProvider.get());
        BaseActivityInjector.setFragmentOpenHelper(activity, new FragmentOpenHelper());
        BaseActivityInjector.setContextWrapper(activity, resources);
        BaseActivityInjector.setActivityRegistry(activity, new ActivityProvider());
        BaseActivityInjector.setBaseIntentHelper(activity, new BaseIntentHelper(activity));
        BaseActivityInjector.setHandlerLazy(activity, DoubleCheck.lazy(component.start.handlerProvider));
        BaseActivityInjector.setGoogleApiWrapper(activity, new GoogleApiWrapper(appContext));
        activity.appCenterHelper = component.start.crashReporterProvider.get();
        activity.customTabController = new CustomTabController(new CustomTabLauncher(activity));
    }
}
