/*
 * View binding for the phone-entry layout: a LinearLayout root with a phone number text field, its
 * Material TextInputLayout wrapper, and a terms-and-conditions TextView. inflate builds the tree,
 * resolves all three children by ID, and keeps direct references for callers.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPhoneEntryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView termsAndConditions;
    public final TextInputEditText phoneNumber;
    public final TextInputLayout phoneNumberLayout;

    private FragmentPhoneEntryBinding(LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView) {
        this.rootView = linearLayout;
        this.phoneNumber = textInputEditText;
        this.phoneNumberLayout = textInputLayout;
        this.termsAndConditions = textView;
    }

    /**
     * Resolves the children in the order phoneNumber, phoneNumberLayout, termsAndConditions. Each
     * lookup runs only after the previous one succeeds, so the exception names the first missing
     * view. If both phoneNumber and termsAndConditions are absent, only phoneNumber is reported.
     */
    public static FragmentPhoneEntryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // false keeps the inflated tree detached. viewGroup only supplies layout parameters, and
        // the caller is responsible for attaching the root.
        View inflate = layoutInflater.inflate(R.layout.fragment_phone_entry, viewGroup, false);
        int id;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.phoneNumber);
        if (textInputEditText != null) {
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.phoneNumberLayout);
            if (textInputLayout != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.termsAndConditions);
                if (textView != null) {
                    // The binding is built only once all three lookups are non-null. The root is
                    // cast on the assumption that the layout's top element is a LinearLayout.
                    return new FragmentPhoneEntryBinding((LinearLayout) inflate, textInputEditText, textInputLayout, textView);
                }
                id = R.id.termsAndConditions;
            } else {
                id = R.id.phoneNumberLayout;
            }
        } else {
            id = R.id.phoneNumber;
        }
        // The readable resource name of the missing ID goes into the NullPointerException message,
        // so a layout and binding mismatch fails fast when the view is inflated.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
