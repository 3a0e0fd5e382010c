package o;

/**
 * Controls a session and notifies its listener when it is ready.
 */
public class SessionController {
    public ReadyListener readyListener;

    public interface ReadyListener {
        void onReady();
    }
}
