package ch.melrivel.payment.ui.activities.onboarding;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

/**
 * Unbinder for OnboardingIntroActivity that holds one activity reference between bind and unbind.
 */
public class OnboardingIntroActivity_ViewBinding implements Unbinder {
    private OnboardingIntroActivity target;

    /**
     * The one-argument constructor uses the window's decor view as the root searched for both ids.
     */
    public OnboardingIntroActivity_ViewBinding(OnboardingIntroActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OnboardingIntroActivity_ViewBinding(OnboardingIntroActivity target, View source) {
        this.target = target;

        // Both lookups are required, so a layout lacking either id, or holding a view of another
        // type, fails at bind time with an exception naming the field.
        target.continueButtons = Utils.findRequiredViewAsType(source, R.id.continueButtons, "field 'continueButtons'", TwoButtons.class);
        target.titleImage = Utils.findRequiredViewAsType(source, R.id.titleImage, "field 'titleImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        OnboardingIntroActivity target = this.target;
        // A second unbind throws because the first one nulled target. The local copy lets the
        // fields be cleared after the binding has dropped its own reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.continueButtons = null;
        target.titleImage = null;
    }
}
