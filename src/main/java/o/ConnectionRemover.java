/*
 * When run, asks the fragment's presenter to cancel the one connection captured at construction,
 * so each run issues one cancel call for that same connection.
 */
package o;

import ch.melrivel.payment.ui.activities.settings.uof.UOFConnectionsFragment;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

public final class ConnectionRemover implements Runnable {
    private UofConnectionResponse connection;
    private UOFConnectionsFragment fragment;

    public ConnectionRemover(UOFConnectionsFragment uOFConnectionsFragment, UofConnectionResponse uofConnectionResponse) {
        this.fragment = uOFConnectionsFragment;
        this.connection = uofConnectionResponse;
    }

    @Override
    public final void run() {
        UOFConnectionsFragment uOFConnectionsFragment = this.fragment;
        UofConnectionResponse uofConnectionResponse = this.connection;
        uOFConnectionsFragment.presenter.cancelConnection(uofConnectionResponse);
    }
}
