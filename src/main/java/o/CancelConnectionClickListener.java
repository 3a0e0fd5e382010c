package o;

import ch.melrivel.payment.ui.activities.settings.uof.UOFConnectionsFragment;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

/** The cancel dialog's confirm button: cancels the connection it was shown for. */
public final class CancelConnectionClickListener implements Runnable {
    private final UOFConnectionsFragment fragment;
    private final UofConnectionResponse connection;

    public CancelConnectionClickListener(UOFConnectionsFragment fragment, UofConnectionResponse connection) {
        this.fragment = fragment;
        this.connection = connection;
    }

    @Override
    public void run() {
        fragment.presenter.cancelConnection(connection);
    }
}
