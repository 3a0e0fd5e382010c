package o;

import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * The merchant connections (UOF) screen: the list of connections in sections, the cancel dialog of
 * a connection and the note on expired ones; the presenter loads them and cancels a connection.
 */
public interface UOFConnectionsContract {

    /** The screen, whose lifecycle the presenter's loading follows. */
    interface UOFConnectionsView extends LifecycleOwner {
        void showConnections(List<UOFConnectionListItem> connections);

        void notifyConnectionsChanged();

        void showCancelDialog(UofConnectionResponse connectionToCancel);

        void showExpiredExplanation();

        void hideExpiredExplanation();
    }

    interface UOFConnectionsPresenter extends ContentLoaderContract.PresenterProvider, UofConnectionListener {
        void attachView(UOFConnectionsView view);

        void cancelConnection(UofConnectionResponse connection);
    }
}
