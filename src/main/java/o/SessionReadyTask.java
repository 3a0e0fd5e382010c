/*
 * Runnable that, when run, tells the session controller's ready listener that the session is
 * ready.
 */
package o;

public final class SessionReadyTask implements Runnable {
    private SessionController session;

    public SessionReadyTask(SessionController session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.readyListener.onReady();
    }
}
