package o;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

/**
 * Asks Firebase for the app instance's messaging token.
 */
public class InstanceIdWrapper {
    @Inject
    public InstanceIdWrapper() {
    }

    public static Task<String> getToken() {
        return FirebaseMessaging.getInstance().getToken();
    }
}
