/*
 * Looks up the fragment's list view and expired-explanation view by id under the given root and
 * stores them in its fields. unbind clears them and can run only once.
 */
package ch.melrivel.payment.ui.activities.settings.uof;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class UOFConnectionsFragment_ViewBinding implements Unbinder {

    private UOFConnectionsFragment target;

    public UOFConnectionsFragment_ViewBinding(UOFConnectionsFragment target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.connections = Utils.findRequiredViewAsType(view, R.id.connections, "field 'connections'", RecyclerView.class);
        target.expiredExplanationText = Utils.findRequiredViewAsType(view, R.id.infoExpiredExplanation, "field 'expiredExplanationText'", TextView.class);
    }

    @Override
    public void unbind() {
        UOFConnectionsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping the target first makes any later unbind call fail at the null check above.
        this.target = null;

        target.connections = null;
        target.expiredExplanationText = null;
    }
}
