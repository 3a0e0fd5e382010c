/*
 * Binds the three view fields shared by registration steps from the fragment's root view and nulls
 * them on unbind. Subclass bindings call this constructor first and this unbind last.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

public class BaseRegistrationFragment_ViewBinding implements Unbinder {
    private BaseRegistrationFragment target;

    public BaseRegistrationFragment_ViewBinding(BaseRegistrationFragment target, View source) {
        this.target = target;

        // Optional lookups leave a field null when its id is missing from the layout, so users
        // such as setListeners must null-check continueButtons. A view of the wrong type still
        // fails.
        target.continueButtons = Utils.findOptionalViewAsType(source, R.id.continueButtons, "field 'continueButtons'", TwoButtons.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.holder_title, "field 'title'", TextView.class);
        target.bodyText = Utils.findOptionalViewAsType(source, R.id.holder_body_text, "field 'bodyText'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseRegistrationFragment target = this.target;
        // Unbinding twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.continueButtons = null;
        target.title = null;
        target.bodyText = null;
    }
}
