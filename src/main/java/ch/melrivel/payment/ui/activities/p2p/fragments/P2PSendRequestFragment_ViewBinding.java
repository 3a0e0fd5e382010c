/*
 * Adds the send/request fragment's contact row, split amount input, remove-contact button, contact
 * view and emoji list to the fields bound by the base P2P binding. The super constructor binds the
 * shared inputs first, so the layout must satisfy both sets of required ids. Unbind clears these
 * five fields and then delegates up the chain.
 */
package ch.melrivel.payment.ui.activities.p2p.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.contact.ContactView;

public class P2PSendRequestFragment_ViewBinding extends BaseP2PFragment_ViewBinding {
    private P2PSendRequestFragment target;

    public P2PSendRequestFragment_ViewBinding(P2PSendRequestFragment target, View source) {
        super(target, source);

        this.target = target;

        // selectedContactRowView and splitAmountInput are bound as untyped View, so the layout may
        // use any view class for them.
        target.selectedContactRowView = Utils.findRequiredView(source, R.id.selectedContactRow, "field 'selectedContactRowView'");
        target.splitAmountInput = Utils.findRequiredView(source, R.id.splitAmountInput, "field 'splitAmountInput'");
        target.removeSelectedContactButton = Utils.findRequiredViewAsType(source, R.id.removeContactButton, "field 'removeSelectedContactButton'", ImageButton.class);
        target.selectedContactView = Utils.findRequiredViewAsType(source, R.id.contactView, "field 'selectedContactView'", ContactView.class);
        target.emojiRecyclerView = Utils.findRequiredViewAsType(source, R.id.emojiRecyclerView, "field 'emojiRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        P2PSendRequestFragment target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.selectedContactRowView = null;
        target.splitAmountInput = null;
        target.removeSelectedContactButton = null;
        target.selectedContactView = null;
        target.emojiRecyclerView = null;

        // Delegates to the base binding, which clears the shared P2P inputs and then the loader
        // binding's views.
        super.unbind();
    }
}
