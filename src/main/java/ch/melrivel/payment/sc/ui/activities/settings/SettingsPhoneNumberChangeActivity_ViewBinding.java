/*
 * Routes taps on the call-support view to SettingsPhoneNumberChangeActivity.callSupport. The view
 * is held only in the binding so unbind can detach the listener.
 */
package ch.melrivel.payment.sc.ui.activities.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

/**
 * Binds the screen's button to its @OnClick method.
 */
public final class SettingsPhoneNumberChangeActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    /**
     * Non-null only while bound; unbind checks it to reject a second call.
     */
    private View callSupportView;

    public SettingsPhoneNumberChangeActivity_ViewBinding(SettingsPhoneNumberChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingsPhoneNumberChangeActivity_ViewBinding(final SettingsPhoneNumberChangeActivity target, View source) {
        super(target, source);

        // Any View type is accepted; only the view's presence in source is required.
        callSupportView = Utils.findRequiredView(source, R.id.callSupport, "method 'callSupport'");
        // Taps that arrive right after a handled tap are dropped, so callSupport does not run
        // twice from a double tap.
        callSupportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.callSupport();
            }
        });
    }

    @Override
    public void unbind() {
        if (callSupportView == null) throw new IllegalStateException("Bindings already cleared.");
        callSupportView.setOnClickListener(null);
        callSupportView = null;

        super.unbind();
    }
}
