package o;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

/** Hears the delete button of a merchant connection row. */
public interface UofConnectionListener {
    void onDeleteClicked(UofConnectionResponse connection);
}
