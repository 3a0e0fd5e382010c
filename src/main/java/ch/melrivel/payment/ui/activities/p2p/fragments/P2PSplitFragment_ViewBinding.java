/*
 * Binds the split fragment's snackbar anchor, add-contact and split-equally buttons,
 * selected-contacts list and remaining-contacts label on top of the shared P2P fragment views.
 * Both the class and its unbind are final, so this binding cannot be extended further.
 * Construction binds the base views first, and unbind clears these fields before delegating
 * upward.
 */
package ch.melrivel.payment.ui.activities.p2p.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class P2PSplitFragment_ViewBinding extends BaseP2PFragment_ViewBinding {
    private P2PSplitFragment target;

    public P2PSplitFragment_ViewBinding(
            P2PSplitFragment target,
            View source
    ) {
        super(target, source);

        this.target = target;

        // The field name and the id differ here, and the anchor is taken from snackBarContainer as
        // a plain View with no type check.
        target.snackBarAnchor = Utils.findRequiredView(source, R.id.snackBarContainer, "field 'snackBarAnchor'");
        target.addContactButton = Utils.findRequiredViewAsType(source, R.id.addContactButton, "field 'addContactButton'", Button.class);
        target.splitEquallyButton = Utils.findRequiredViewAsType(source, R.id.splitEquallyButton, "field 'splitEquallyButton'", Button.class);
        target.selectedContactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectedContactsRecyclerView, "field 'selectedContactsRecyclerView'", RecyclerView.class);
        target.remainingContactsLabel = Utils.findRequiredViewAsType(source, R.id.remainingContactsLabel, "field 'remainingContactsLabel'", TextView.class);
    }

    @Override
    public final void unbind() {
        P2PSplitFragment target = this.target;
        // Throws on a repeated unbind, since the first call nulled target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.snackBarAnchor = null;
        target.addContactButton = null;
        target.splitEquallyButton = null;
        target.selectedContactsRecyclerView = null;
        target.remainingContactsLabel = null;

        // This must follow the local clearing, so the shared P2P fields and then the loader's
        // views are released after the split-specific ones.
        super.unbind();
    }
}
