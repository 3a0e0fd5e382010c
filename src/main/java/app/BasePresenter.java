package app;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import common.BaseContract;
import common.PermissionCallback;
import common.ScreenView;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * The presenter every BaseActivity gets (DefaultUIModule binds BaseContract.Presenter to it). It
 * tracks the screen's fragments while attached, answers an obscured touch with the screen-obscured
 * error, maps a module error to its dialog (as o.ScreenshotController does for its screens) and
 * runs the screens' permission requests.
 */
public class BasePresenter implements BaseContract.Presenter {
    /** The last request's code: each request has its own, so that only its callback acts on its answer. */
    private int lastRequest;

    private final AppContextWrapper resources;

    /** The permissions each callback last asked for, checked again by checkPermissions. */
    private final Map<PermissionCallback, String[]> requested = new WeakHashMap<>();

    BaseContract.View view;

    @Inject
    public BasePresenter(AppContextWrapper resources) {
        this.resources = resources;
    }

    @Override
    public void attachView(BaseContract.View view) {
        this.view = view;
        view.registerFragmentCallbacks();
    }

    @Override
    public void detachView() {
        if (view != null) {
            view.unregisterFragmentCallbacks();
            view = null;
        }
    }

    /** The screen's security dialog comes back, and shows if the app is locked. */
    @Override
    public void resume() {
        view.resumeSecurityDialog();
        view.showSecurityDialog();
    }

    @Override
    public void pause() {
    }

    @Override
    public void onScreenResumed(ScreenView screen) {
    }

    @Override
    public void onObscuredTouch() {
        view.showScreenObscuredError(resources.getString(R.string.pkapp_common_error_screenObscured));
    }

    @Override
    public void handleModuleError(ModuleError error, Runnable onBackInvoked, Runnable onClosed) {
        int titleId = R.string.pkapp_commonOverlayOffline_title_noInternet;
        int textId = R.string.pkapp_commonOverlayOffline_text_noInternet;
        int ok = R.string.pkapp_commonOverlayOffline_button_ok;
        int cancel = R.string.pkapp_commonOverlayOffline_button_cancel;
        // A null error or key keeps the no-internet texts; an unknown key asks to retry loading.
        if (error != null && error.key != null) {
            switch (error.key) {
                case "pkapp_twintlibrary_network_error_unexpectedResponse":
                    textId = R.string.pkapp_twintlibrary_network_error_unexpectedResponse;
                    break;
                case "pkapp_twintlibrary_network_error_wrongCertificates":
                    textId = R.string.pkapp_twintlibrary_network_error_wrongCertificates;
                    break;
                case "pkapp_twintlibrary_network_error_technicalErrorLibrary":
                case "pkapp_twintlibrary_network_error_noInternetConnection":
                    break;
                default:
                    titleId = R.string.pkapp_commonLoaderTimeout_alertTitle_RetryLoading;
                    textId = R.string.pkapp_commonLoaderTimeout_alertText_RetryLoading;
                    ok = R.string.pkapp_commonLoaderTimeout_alertButton_retry;
                    cancel = R.string.pkapp_commonLoaderTimeout_alertButton_cancel;
            }
        }
        view.showConfirmation(titleId, textId, cancel, ok, onClosed, onBackInvoked);
    }

    @Override
    public void requestPermissions(PermissionCallback callback, String... permissions) {
        requested.put(callback, permissions);
        BaseActivity activity = (BaseActivity) view;
        int code = ++lastRequest;
        if (allGranted(activity, permissions)) {
            callback.onPermissionGranted();
            return;
        }
        activity.permissionResultCallbacks.add(new ActivityCompat.OnRequestPermissionsResultCallback() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
                // An empty answer (a request the system dropped or cancelled) leaves the callback waiting.
                if (requestCode == code && results.length > 0) {
                    activity.permissionResultCallbacks.remove(this);
                    boolean granted = allGranted(activity, permissions);
                    if (!granted && !anyRationale(activity, permissions)) {
                        // Denied, and the system asks no more (o.PermissionRequester's DENIED_ALWAYS).
                        callback.onPermissionPermanentlyDenied();
                    } else {
                        report(callback, granted);
                    }
                }
            }
        });
        ActivityCompat.requestPermissions(activity, permissions, code);
    }

    @Override
    public void checkPermissions(PermissionCallback callback) {
        String[] permissions = requested.get(callback);
        if (permissions != null) {
            report(callback, allGranted((Activity) view, permissions));
        }
    }

    private static void report(PermissionCallback callback, boolean granted) {
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    private static boolean anyRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
