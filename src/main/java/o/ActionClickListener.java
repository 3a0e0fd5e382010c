/*
 * Click handler for a single connection row's action button that reports a delete request for that
 * row's connection to the owning binder's listener.
 */
package o;

import android.view.View;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

public final class ActionClickListener implements View.OnClickListener {
    private ConnectionStateBinder owner;
    private UofConnectionResponse response;

    @Override
    public final void onClick(View view) {
        ConnectionStateBinder owner = this.owner;
        UofConnectionResponse response = this.response;
        // Reads the listener at click time, so it uses whatever listener the owner holds when the
        // user taps.
        owner.listener.onDeleteClicked(response);
    }

    public ActionClickListener(ConnectionStateBinder owner,UofConnectionResponse response) {
        this.owner = owner;
        this.response = response;
    }
}
