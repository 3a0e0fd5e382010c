/*
 * View binding for the fragment_pin_definition_entry layout. inflate inflates the layout without
 * attaching it to the parent and looks up four views in order: newPinConfirmInput,
 * newPinConfirmLayout, newPinInput, newPinLayout. When all four are found, it wraps them with the
 * root LinearLayout. Otherwise the first missing one ends inflation with a NullPointerException
 * that names its resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPinDefinitionEntryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputEditText newPinInput;
    public final TextInputEditText newPinConfirmInput;
    public final TextInputLayout newPinLayout;
    public final TextInputLayout newPinConfirmLayout;

    /**
     * Parameters come in lookup order (confirm input, confirm layout, new input, new layout), not
     * in field declaration order, so a call must pass them in that sequence.
     */
    private FragmentPinDefinitionEntryBinding(LinearLayout linearLayout, TextInputEditText confirmInput, TextInputLayout confirmLayout, TextInputEditText pinInput, TextInputLayout pinLayout) {
        this.rootView = linearLayout;
        this.newPinConfirmInput = confirmInput;
        this.newPinConfirmLayout = confirmLayout;
        this.newPinInput = pinInput;
        this.newPinLayout = pinLayout;
    }

    public static FragmentPinDefinitionEntryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pin_definition_entry, viewGroup, false);
        // i tracks the ID being looked up, so the throw names the first missing view. For example,
        // with both confirm views present but newPinInput absent, i becomes R.id.newPinInput and
        // the message names it.
        int i = R.id.newPinConfirmInput;
        TextInputEditText confirmInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.newPinConfirmInput);
        if (confirmInput != null) {
            TextInputLayout confirmLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.newPinConfirmLayout);
            if (confirmLayout != null) {
                TextInputEditText pinInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.newPinInput);
                if (pinInput != null) {
                    TextInputLayout pinLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.newPinLayout);
                    if (pinLayout != null) {
                        // The root is cast to LinearLayout only once all four children are found.
                        return new FragmentPinDefinitionEntryBinding((LinearLayout) inflate, confirmInput, confirmLayout, pinInput, pinLayout);
                    }
                    i = R.id.newPinLayout;
                } else {
                    i = R.id.newPinInput;
                }
            } else {
                i = R.id.newPinConfirmLayout;
            }
        }
        // getResourceName gives the resource's full name, in the form package:id/name, rather than
        // the numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
