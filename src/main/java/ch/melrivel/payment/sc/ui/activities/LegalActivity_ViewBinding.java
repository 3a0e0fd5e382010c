/*
 * Attaches LegalActivity's legalText to its TextView after the base binding runs, and detaches it
 * on unbind.
 */
package ch.melrivel.payment.sc.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public class LegalActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    private LegalActivity target;

    public LegalActivity_ViewBinding(LegalActivity legalActivity) {
        this(legalActivity, legalActivity.getWindow().getDecorView());
    }

    public LegalActivity_ViewBinding(LegalActivity legalActivity, View view) {
        super(legalActivity, view);
        this.target = legalActivity;
        // findRequiredViewAsType throws, naming field 'legalText', when the view is missing or is
        // not a TextView.
        legalActivity.legalText = Utils.findRequiredViewAsType(view, R.id.legalText, "field 'legalText'", TextView.class);
    }

    @Override
    public void unbind() {
        LegalActivity legalActivity = this.target;
        // A null target means unbind already ran, so a second call throws instead of unbinding the
        // base class twice.
        if (legalActivity != null) {
            this.target = null;
            legalActivity.legalText = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
