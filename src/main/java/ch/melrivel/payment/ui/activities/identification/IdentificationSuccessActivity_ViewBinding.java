/*
 * Binds IdentificationSuccessActivity.btnOk to its button in a view tree and clears it on unbind.
 * When no root is given, the activity's decor view is used.
 */
package ch.melrivel.payment.ui.activities.identification;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class IdentificationSuccessActivity_ViewBinding implements Unbinder {
    private IdentificationSuccessActivity target;

    public IdentificationSuccessActivity_ViewBinding(IdentificationSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IdentificationSuccessActivity_ViewBinding(IdentificationSuccessActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view found is not a Button.
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.identification_confirmation_ok, "field 'btnOk'", Button.class);
    }

    @Override
    public void unbind() {
        IdentificationSuccessActivity target = this.target;
        // A second unbind throws. The target reference is dropped before the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
    }
}
