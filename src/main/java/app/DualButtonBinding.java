/*
 * View binding for a layout holding a primary and a secondary material button. bind finds both
 * children under a root view and keeps them together with that root.
 */
package app;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

import com.google.android.material.button.MaterialButton;

public final class DualButtonBinding implements ViewBinding {
    private final View rootView;
    public final MaterialButton btnPrimary;
    public final MaterialButton btnSecondary;

    private DualButtonBinding(View rootView, MaterialButton btnPrimary, MaterialButton btnSecondary) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks for the primary button first. The first ID that is not found is turned into its
     * resource name and reported in a NullPointerException, so a layout missing both buttons names
     * only btnPrimary.
     */
    public static DualButtonBinding bind(View view) {
        MaterialButton btnSecondary;
        int id;
        MaterialButton btnPrimary = ViewBindings.findChildViewById(view, R.id.btnPrimary);
        if (btnPrimary == null) {
            id = R.id.btnPrimary;
        } else if ((btnSecondary = ViewBindings.findChildViewById(view, R.id.btnSecondary)) == null) {
            id = R.id.btnSecondary;
        } else {
            return new DualButtonBinding(view, btnPrimary, btnSecondary);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
