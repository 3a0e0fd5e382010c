/*
 * Extends the pager activity's view binding with the identification step progress bar. The
 * superclass binds its own views first, and unbinding clears this class's field before handing off
 * to the superclass.
 */
package ch.melrivel.payment.ui.activities.identification;

import android.view.View;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.FragmentPagerActivity_ViewBinding;
import ch.melrivel.payment.ui.components.StepProgressBar;

public final class IdentificationActivity_ViewBinding extends FragmentPagerActivity_ViewBinding {
    private IdentificationActivity target;

    public IdentificationActivity_ViewBinding(IdentificationActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public IdentificationActivity_ViewBinding(IdentificationActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is absent or the view is not a StepProgressBar.
        target.stepProgressBar = Utils.findRequiredViewAsType(source, R.id.stepProgressBar, "field 'stepProgressBar'", StepProgressBar.class);
    }

    @Override
    public final void unbind() {
        IdentificationActivity target = this.target;
        // A second unbind throws before the superclass is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stepProgressBar = null;

        // Called last, so the superclass bindings are cleared only after this class's field.
        super.unbind();
    }
}
