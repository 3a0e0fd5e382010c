/*
 * View binding for the phone-number-change layout: inflate creates the layout without attaching
 * it, looks up the required child views and wraps them with the root LinearLayout, which getRoot
 * returns. If any required view is missing, inflate throws a NullPointerException that names its
 * resource instead of returning a binding.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class PhoneNumberChangeBinding implements ViewBinding {
    public final MaterialButton btnPrimary;
    public final MaterialButton callSupport;
    public final TextView hotlineHint;
    public final LinearLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    private PhoneNumberChangeBinding(LinearLayout rootView, MaterialButton btnPrimary, MaterialButton callSupport, TextView hotlineHint) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.callSupport = callSupport;
        this.hotlineHint = hotlineHint;
    }

    public static PhoneNumberChangeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_phone_number_change, parent, false);
        // Starts at btnPrimary so that a failed first lookup reports that ID; each later branch
        // overwrites it with the view that was actually missing.
        int missingId = R.id.btnPrimary;
        MaterialButton btnPrimary = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnPrimary);
        if (btnPrimary != null) {
            // btnSecondary must exist but is not kept in a field; if it is absent, inflate still
            // fails.
            if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSecondary) != null) {
                MaterialButton callSupport = (MaterialButton) ViewBindings.findChildViewById(view, R.id.callSupport);
                TextView hotlineHint = (TextView) ViewBindings.findChildViewById(view, R.id.hotlineHint);
                if (callSupport != null && hotlineHint != null) {
                    return new PhoneNumberChangeBinding((LinearLayout) view, btnPrimary, callSupport, hotlineHint);
                }
                // If both are missing, callSupport is checked first, so it is the one reported.
                missingId = callSupport == null ? R.id.callSupport : R.id.hotlineHint;
            } else {
                missingId = R.id.btnSecondary;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
