/*
 * Static setters that write dependencies straight into BaseActivity's fields, in the style of
 * Dagger members injection, with one field per method. Each setter only assigns, with no null
 * check, so whatever value is passed becomes the field. The fields are independent of each other,
 * so the setters can run in any order, but each must run before the activity reads its field. The
 * Handler, the in-app alert error handler and the in-app notification factory are stored as Lazy
 * wrappers, so the activity gets each instance only when it calls get() on the wrapper.
 */
package o;

import android.os.Handler;

import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.components.inappnotifications.InAppNotificationFactory;

import dagger.Lazy;

import app.AppContextWrapper;
import common.ActivityRegistry;
import common.AppConfiguration;
import common.BaseContract;
import common.BaseIntentHelper;
import common.FragmentOpenHelper;
import common.GoogleApiWrapper;
import common.InAppAlertErrorsHandler;
import common.SecurityDialogHelper;

public final class BaseActivityInjector {
    public static void setSecurityDialogHelper(BaseActivity baseActivity, SecurityDialogHelper securityDialog) {
        baseActivity.securityDialogHelper = securityDialog;
    }

    public static void setBaseIntentHelper(BaseActivity baseActivity, BaseIntentHelper baseIntent) {
        baseActivity.baseIntentHelper = baseIntent;
    }

    public static void setBasePresenter(BaseActivity baseActivity, BaseContract.Presenter basePresenter) {
        // The presenter is typed by the BaseContract.Presenter interface, so any implementation
        // can be injected.
        baseActivity.basePresenter = basePresenter;
    }

    public static void setContextWrapper(BaseActivity baseActivity, AppContextWrapper contextWrapper) {
        baseActivity.contextWrapper = contextWrapper;
    }

    public static void setGoogleApiWrapper(BaseActivity baseActivity, GoogleApiWrapper googleApiWrapper) {
        baseActivity.googleApiWrapper = googleApiWrapper;
    }

    /**
     * A Dagger Lazy computes its value on the first get() and returns the same instance after
     * that, so creating the handler is put off until first use.
     */
    public static void setInAppAlertErrorsHandlerLazy(BaseActivity baseActivity, Lazy<InAppAlertErrorsHandler> inAppAlertErrorsHandlerLazy) {
        baseActivity.inAppAlertErrorsHandlerLazy = inAppAlertErrorsHandlerLazy;
    }

    public static void setConfiguration(BaseActivity baseActivity, AppConfiguration configuration) {
        baseActivity.configuration = configuration;
    }

    public static void setInAppNotificationFactoryLazy(BaseActivity baseActivity, Lazy<InAppNotificationFactory> inAppNotificationFactoryLazy) {
        baseActivity.inAppNotificationFactoryLazy = inAppNotificationFactoryLazy;
    }

    public static void setActivityRegistry(BaseActivity baseActivity, ActivityRegistry activityRegistry) {
        baseActivity.activityRegistry = activityRegistry;
    }

    /**
     * The Handler is also wrapped in Lazy, so the activity must call get() instead of reading a
     * Handler directly.
     */
    public static void setHandlerLazy(BaseActivity baseActivity, Lazy<Handler> handlerLazy) {
        baseActivity.handlerLazy = handlerLazy;
    }

    /**
     * The parameter is named openFragment but is stored in fragmentOpenHelper.
     */
    public static void setFragmentOpenHelper(BaseActivity baseActivity, FragmentOpenHelper openFragment) {
        baseActivity.fragmentOpenHelper = openFragment;
    }
}
