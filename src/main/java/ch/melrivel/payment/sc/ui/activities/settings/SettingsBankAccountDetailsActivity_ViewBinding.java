/*
 * Binds SettingsBankAccountDetailsActivity to its layout with ButterKnife: after the base
 * navigation binding runs, the constructor fills four TextView fields, three SectionTitle fields
 * and the remove-account Button from views found under the root, and hooks a debouncing click
 * listener to the button. unbind nulls each of those fields, detaches the listener and then lets
 * the base unbind its views; it may run only once.
 */
package ch.melrivel.payment.sc.ui.activities.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;
import ch.melrivel.payment.ui.components.styleguide.list.SectionTitle;

public final class SettingsBankAccountDetailsActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    private SettingsBankAccountDetailsActivity target;

    /**
     * Holds the button as a plain View so unbind can still detach the listener after the
     * activity's field has been nulled.
     */
    private View removeAccountButtonView;

    public SettingsBankAccountDetailsActivity_ViewBinding(SettingsBankAccountDetailsActivity target) {
        // Defaults the search root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsBankAccountDetailsActivity_ViewBinding(final SettingsBankAccountDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.ibanText = Utils.findRequiredViewAsType(source, R.id.ibanText, "field 'ibanText'", TextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionText'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
        target.ibanTitle = Utils.findRequiredViewAsType(source, R.id.ibanTitle, "field 'ibanTitle'", SectionTitle.class);
        target.descriptionTitle = Utils.findRequiredViewAsType(source, R.id.descriptionTitle, "field 'descriptionTitle'", SectionTitle.class);
        target.statusTitle = Utils.findRequiredViewAsType(source, R.id.statusTitle, "field 'statusTitle'", SectionTitle.class);
        // The button is fetched once as a View and then cast, so the same object receives both the
        // typed field and the click listener; castView throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.removeAccountButton, "field 'removeAccountButton' and method 'onRemoveAccountButton'");
        target.removeAccountButton = Utils.castView(view, R.id.removeAccountButton, "field 'removeAccountButton'", Button.class);
        removeAccountButtonView = view;
        view.setOnClickListener(new SettingsBankAccountDetailsActivity_ViewBinding$1(target));
        target.removalInfoText = Utils.findRequiredViewAsType(source, R.id.removalInfoText, "field 'removalInfoText'", TextView.class);
    }

    @Override
    public final void unbind() {
        SettingsBankAccountDetailsActivity target = this.target;
        // A second unbind fails here, as target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibanText = null;
        target.descriptionText = null;
        target.statusText = null;
        target.ibanTitle = null;
        target.descriptionTitle = null;
        target.statusTitle = null;
        target.removeAccountButton = null;
        target.removalInfoText = null;

        removeAccountButtonView.setOnClickListener(null);
        removeAccountButtonView = null;

        super.unbind();
    }
}
