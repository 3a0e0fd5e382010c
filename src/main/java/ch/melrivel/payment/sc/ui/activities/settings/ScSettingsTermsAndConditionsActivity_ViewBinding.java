/*
 * Binds ScSettingsTermsAndConditionsActivity to its layout with ButterKnife: the constructor finds
 * views under a root, stores two in activity fields, gives each of the three link views a
 * debouncing click listener and loads the third-party link text from resources. unbind nulls those
 * view fields and detaches the listeners, once per instance. The base
 * NavigationBaseActivity_ViewBinding handles inherited views, so its constructor runs first and
 * its unbind last.
 */
package ch.melrivel.payment.sc.ui.activities.settings;

import android.content.Context;
import android.view.View;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public final class ScSettingsTermsAndConditionsActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    private ScSettingsTermsAndConditionsActivity target;

    private View dataProtectionWebsiteView;

    /**
     * The conditions-of-use view is not stored on the activity, so this field is unbind's only
     * reference for detaching its listener.
     */
    private View conditionOfUseWebsiteView;

    private View thirdPartySoftwareWebsiteView;

    public ScSettingsTermsAndConditionsActivity_ViewBinding(ScSettingsTermsAndConditionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScSettingsTermsAndConditionsActivity_ViewBinding(final ScSettingsTermsAndConditionsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the given description if an id is
        // absent, so a layout lacking any of these views fails at bind time.
        target.dataProtection = Utils.findRequiredView(source, R.id.dataProtection, "field 'dataProtection'");
        view = Utils.findRequiredView(source, R.id.dataProtectionWebsite, "field 'dataProtectionWebsite' and method 'onClickDataProtectionClicked'");
        target.dataProtectionWebsite = view;
        dataProtectionWebsiteView = view;
        view.setOnClickListener(new ScSettingsTermsAndConditionsActivity_ViewBinding$3(target));
        view = Utils.findRequiredView(source, R.id.conditionOfUseWebsite, "method 'onTermsAndConditionsClicked'");
        conditionOfUseWebsiteView = view;
        view.setOnClickListener(new ScSettingsTermsAndConditionsActivity_ViewBinding$2(target));
        view = Utils.findRequiredView(source, R.id.thirdPartySoftwareWebsite, "method 'onThirdPartySoftwareClicked'");
        thirdPartySoftwareWebsiteView = view;
        view.setOnClickListener(new ScSettingsTermsAndConditionsActivity_ViewBinding$5(target));
        Context context = source.getContext();
        target.thirdPartySoftware = context.getResources().getString(R.string.pkapp_moreThirdPartySoftware_linkAndroid);
    }

    @Override
    public final void unbind() {
        ScSettingsTermsAndConditionsActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataProtection = null;
        target.dataProtectionWebsite = null;

        dataProtectionWebsiteView.setOnClickListener(null);
        dataProtectionWebsiteView = null;
        conditionOfUseWebsiteView.setOnClickListener(null);
        conditionOfUseWebsiteView = null;
        thirdPartySoftwareWebsiteView.setOnClickListener(null);
        thirdPartySoftwareWebsiteView = null;

        super.unbind();
    }
}
