/*
 * Application-scoped helper around GoogleApiAvailability. One static call asks whether a Play
 * services error code can be fixed by the user, and the other shows the library's error dialog for
 * a code on an activity.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

@ApplicationScoped
public class PlayServicesChecker {

    public final Context context;
    public int lastErrorCode;

    @Inject
    public PlayServicesChecker(@ApplicationContext Context context) {
        this.context = context;
    }

    public static boolean isResolvableError(int errorCode) {
        return GoogleApiAvailability.getInstance().isUserResolvableError(errorCode);
    }

    public static void showErrorDialog(Activity activity, int errorCode) {
        // 9000 is passed as the request code, so the result of the resolution flow comes back to
        // the activity under that code.
        Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, 9000);
        errorDialog.show();
    }
}
