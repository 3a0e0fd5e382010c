package o;

import javax.inject.Inject;

/**
 * Hands a newly obtained Firebase token to its listener.
 */
public class FirebaseTokenSender {
    @Inject
    public FirebaseTokenSender() {
    }

    /** Receives the Firebase token once it is obtained. */
    public interface Listener {
        void onTokenReceived(String token);
    }
}
