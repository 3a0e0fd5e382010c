/*
 * Connects the three check boxes of the relationship fragment to its layout and clears them again.
 * The parent binding class is set up first, then these fields; on unbind these fields are cleared
 * first, then the parent's.
 */
package ch.melrivel.payment.ui.activities.identification.fragments;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment_ViewBinding;

public class IdentificationRelationToSwitzerlandFragment_ViewBinding extends BaseRegistrationFragment_ViewBinding {
    private IdentificationRelationToSwitzerlandFragment target;

    public IdentificationRelationToSwitzerlandFragment_ViewBinding(IdentificationRelationToSwitzerlandFragment target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not a CheckBox,
        // so a layout mismatch fails at bind time and not later.
        target.cbWork = Utils.findRequiredViewAsType(source, R.id.cbWork, "field 'cbWork'", CheckBox.class);
        target.cbFriends = Utils.findRequiredViewAsType(source, R.id.cbFriends, "field 'cbFriends'", CheckBox.class);
        target.cbTourism = Utils.findRequiredViewAsType(source, R.id.cbTourism, "field 'cbTourism'", CheckBox.class);
    }

    @Override
    public void unbind() {
        IdentificationRelationToSwitzerlandFragment target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cbWork = null;
        target.cbFriends = null;
        target.cbTourism = null;
        super.unbind();
    }
}
