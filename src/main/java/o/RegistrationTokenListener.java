package o;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Passes the token of a successful Firebase token request to its listener.
 */
public final class RegistrationTokenListener implements OnSuccessListener<String> {
    private final FirebaseTokenSender.Listener listener;

    public RegistrationTokenListener(FirebaseTokenSender.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String token) {
        listener.onTokenReceived(token);
    }
}
