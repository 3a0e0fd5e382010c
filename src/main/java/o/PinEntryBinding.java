/*
 * View binding for the PIN entry layout. inflate builds the layout without attaching it, then
 * looks up the PIN field, the forgotten-PIN link and the PIN input layout. It returns a binding
 * that holds the root LinearLayout and the first two views. If any of the three is absent, it
 * throws a NullPointerException naming that view's resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.styleguide.button.ButtonLinkSmall;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PinEntryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputEditText pin;
    public final ButtonLinkSmall pinForgottenButton;

    private PinEntryBinding(LinearLayout linearLayout, TextInputEditText textInputEditText, ButtonLinkSmall buttonLinkSmall) {
        this.rootView = linearLayout;
        this.pin = textInputEditText;
        this.pinForgottenButton = buttonLinkSmall;
    }

    public static PinEntryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot false, the caller must add the root to a parent; viewGroup only
        // supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_pin_entry, viewGroup, false);
        // i holds the id being looked up, so the error below names the first view that was not
        // found.
        int i = R.id.pin;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.pin);
        if (textInputEditText != null) {
            i = R.id.pinForgottenButton;
            ButtonLinkSmall buttonLinkSmall = (ButtonLinkSmall) ViewBindings.findChildViewById(inflate, R.id.pinForgottenButton);
            if (buttonLinkSmall != null) {
                // The input layout must exist, but the binding does not keep it.
                if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.pinLayout)) != null) {
                    return new PinEntryBinding((LinearLayout) inflate, textInputEditText, buttonLinkSmall);
                }
                i = R.id.pinLayout;
            }
        }
        // Reached only after a failed lookup. getResourceName returns a name of the form
        // package:id/entry.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
