/*
 * View binding for the new-user layout, a LinearLayout root holding two radio buttons, yes and no.
 * inflate builds the view tree, looks up both buttons by ID, and returns a binding that holds
 * direct references to them, so callers skip later findViewById calls.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

public final class FragmentNewUserBinding implements ViewBinding {

    public final RadioButton yes;
    public final LinearLayout rootView;

    public final RadioButton no;

    private FragmentNewUserBinding(LinearLayout linearLayout, RadioButton radioButton, RadioButton radioButton2) {
        this.rootView = linearLayout;
        this.no = radioButton;
        this.yes = radioButton2;
    }

    /**
     * Looks up "no" first, then "yes". If either is absent, it throws at once with the resource
     * name of the first missing ID instead of returning a partial binding.
     */
    public static FragmentNewUserBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false inflates without attaching to viewGroup. viewGroup only supplies layout
        // parameters, and the caller attaches the root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_new_user, viewGroup, false);
        int id;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.no);
        if (radioButton != null) {
            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.yes);
            if (radioButton2 != null) {
                // The root cast assumes the layout's top element is a LinearLayout.
                return new FragmentNewUserBinding((LinearLayout) inflate, radioButton, radioButton2);
            }
            id = R.id.yes;
        } else {
            id = R.id.no;
        }
        // The message uses getResourceName, so it shows the readable ID name rather than the
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
