/*
 * Routes taps on the open-external-limits button to
 * SettingsExternalLimitsActivity.showConfirmationDialog. The view is kept only in the binding and
 * is never assigned to the activity.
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
public final class SettingsExternalLimitsActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    /**
     * This view also works as the bound flag: it stays non-null until unbind runs.
     */
    private View openExternalLimitsButtonView;

    public SettingsExternalLimitsActivity_ViewBinding(SettingsExternalLimitsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingsExternalLimitsActivity_ViewBinding(final SettingsExternalLimitsActivity target, View source) {
        super(target, source);

        // Looked up without a type check; ButterKnife throws if the id is missing from source.
        openExternalLimitsButtonView = Utils.findRequiredView(source, R.id.openExternalLimitsButton, "method 'showConfirmationDialog'");
        // Debounced against quick repeated taps.
        openExternalLimitsButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showConfirmationDialog();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here because the first one set the view to null.
        if (openExternalLimitsButtonView == null) throw new IllegalStateException("Bindings already cleared.");
        openExternalLimitsButtonView.setOnClickListener(null);
        openExternalLimitsButtonView = null;

        super.unbind();
    }
}
